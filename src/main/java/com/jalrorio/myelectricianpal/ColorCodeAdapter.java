/*
 * Fills a fixed list of rows. Each row shows two consecutive circuit numbers and the name of their
 * phase colour, with one background colour behind all four labels. onCreateViewHolder inflates
 * layout_color_code into a ColorCodeHolder. onBindViewHolder works out the circuit numbers and a
 * phase index from the position, then picks a colour resource from that index and the mode given
 * at construction. It hands that resource to bindBandColors, which sets the backgrounds, the
 * colour name and a readable text colour.
 */
package com.jalrorio.myelectricianpal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorCodeAdapter extends RecyclerView.Adapter {

    /**
     * Used only to turn colour resources into text colours in bindBandColors.
     */
    Context context;
    /**
     * Selects the colour set: 1 and 2 each have their own branch in every case, and any other
     * value falls through to the third set.
     */
    int mode;

    public ColorCodeAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_color_code, parent, false);
        return new ColorCodeHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (position != RecyclerView.NO_POSITION) {

            // The cast holds because onCreateViewHolder only ever creates ColorCodeHolder.
            ColorCodeHolder colorCodeHolder = (ColorCodeHolder) holder;
            // Row p shows circuits 2p+1 and 2p+2, so row 0 gives 1 and 2 and row 20 gives 41 and
            // 42.
            colorCodeHolder.circuitOneText.setText(String.valueOf(position * 2 + 1));
            colorCodeHolder.circuitTwoText.setText(String.valueOf(position * 2 + 2));

            // The phase colour follows the row's odd circuit number, repeating every six circuits
            int lvl = position * 2 + 1;

            // Adding 6 before the second modulo keeps the index in 0..5 even for a negative value.
            // Row 0 has lvl 1 and gives phase 1, row 1 gives 3, row 2 gives 5, and row 3 has lvl 7
            // and gives 1 again, so the colours cycle every three rows.
            int phase = ((lvl % 6) + 6) % 6;
            // With mode 1 the three-row cycle runs red, black, blue; with mode 2 it runs black,
            // red, blue; otherwise brown, orange, yellow.
            switch (phase) {
                case 5:
                case 0:
                    if (mode == 1) {
                        bindBandColors(colorCodeHolder, R.color.elect_blue);
                    } else if (mode == 2) {
                        bindBandColors(colorCodeHolder, R.color.elect_blue);
                    } else {
                        bindBandColors(colorCodeHolder, R.color.elect_yellow);
                    }
                    break;
                case 1:
                case 2:
                    if (mode == 1) {
                        bindBandColors(colorCodeHolder, R.color.elect_red);
                    } else if (mode == 2) {
                        bindBandColors(colorCodeHolder, R.color.elect_black);
                    } else {
                        bindBandColors(colorCodeHolder, R.color.elect_brown);
                    }

                    break;
                case 3:
                case 4:
                    if (mode == 1) {
                        bindBandColors(colorCodeHolder, R.color.elect_black);
                    } else if (mode == 2) {
                        bindBandColors(colorCodeHolder, R.color.elect_red);
                    } else {
                        bindBandColors(colorCodeHolder, R.color.elect_orange);
                    }
                    break;
                default:
                    break;
            }


        }
    }

    /**
     * Applies one colour resource to all four labels, then switches on the same resource id to
     * choose the name shown in both phase labels. A resource outside the six listed leaves the
     * phase text unchanged and the text white.
     */
    private void bindBandColors(ColorCodeHolder colorCodeHolder, int color) {
        colorCodeHolder.phaseOneText.setBackgroundResource(color);
        colorCodeHolder.phaseTwoText.setBackgroundResource(color);
        colorCodeHolder.circuitOneText.setBackgroundResource(color);
        colorCodeHolder.circuitTwoText.setBackgroundResource(color);

        int textColor = context.getResources().getColor(R.color.white);
        switch (color) {
            case R.color.elect_red:
                colorCodeHolder.phaseOneText.setText("RED");
                colorCodeHolder.phaseTwoText.setText("RED");
                break;
            case R.color.elect_orange:
                colorCodeHolder.phaseOneText.setText("ORANGE");
                colorCodeHolder.phaseTwoText.setText("ORANGE");
                break;
            case R.color.elect_yellow:
                colorCodeHolder.phaseOneText.setText("YELLOW");
                colorCodeHolder.phaseTwoText.setText("YELLOW");
                // Yellow is the only background that switches the text to black; every other
                // colour keeps white.
                textColor = context.getResources().getColor(R.color.black);
                break;
            case R.color.elect_blue:
                colorCodeHolder.phaseOneText.setText("BLUE");
                colorCodeHolder.phaseTwoText.setText("BLUE");
                break;
            case R.color.elect_black:
                colorCodeHolder.phaseOneText.setText("BLACK");
                colorCodeHolder.phaseTwoText.setText("BLACK");
                break;
            case R.color.elect_brown:
                colorCodeHolder.phaseOneText.setText("BROWN");
                colorCodeHolder.phaseTwoText.setText("BROWN");
                break;
            default:
                break;
        }
        // Text colour is set last, so the yellow override above reaches all four labels.
        colorCodeHolder.phaseOneText.setTextColor(textColor);
        colorCodeHolder.phaseTwoText.setTextColor(textColor);
        colorCodeHolder.circuitOneText.setTextColor(textColor);
        colorCodeHolder.circuitTwoText.setTextColor(textColor);
    }

    /** A 42-circuit panel: each row holds two circuits. */
    @Override
    public final int getItemCount() {
        return 21;
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same row.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Holds the four labels of one row, looked up once when the row view is created.
     */
    public final class ColorCodeHolder extends RecyclerView.ViewHolder {
        public TextView phaseTwoText;
        public TextView circuitTwoText;
        public TextView circuitOneText;
        public TextView phaseOneText;

        public ColorCodeHolder(View view) {
            super(view);
            phaseTwoText = view.findViewById(R.id.phaseTwo);
            circuitTwoText = view.findViewById(R.id.circuitTwo);
            circuitOneText = view.findViewById(R.id.circuitOne);
            phaseOneText = view.findViewById(R.id.phaseOne);

        }
    }
}
