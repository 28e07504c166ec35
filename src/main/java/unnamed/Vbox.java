package unnamed;

import android.graphics.Color;

/**
 * A box of the median-cut palette: the colours owner.colors holds from lowerIndex to upperIndex,
 * and the smallest RGB box around them (fitBox), whose volume decides which box is split next.
 */
public final class Vbox {
    public final PaletteDispatcher owner;
    public final int lowerIndex;
    public int upperIndex;
    public int minRed;
    public int maxRed;
    public int minGreen;
    public int maxGreen;
    public int minBlue;
    public int maxBlue;

    public Vbox(PaletteDispatcher owner, int lowerIndex, int upperIndex) {
        this.owner = owner;
        this.lowerIndex = lowerIndex;
        this.upperIndex = upperIndex;
        fitBox();
    }

    /** Shrinks the box to the colours it holds. */
    public void fitBox() {
        int[] colors = (int[]) owner.colors;
        minRed = minGreen = minBlue = 255;
        maxRed = maxGreen = maxBlue = 0;
        for (int i = lowerIndex; i <= upperIndex; i++) {
            int color = colors[i];
            minRed = Math.min(minRed, Color.red(color));
            maxRed = Math.max(maxRed, Color.red(color));
            minGreen = Math.min(minGreen, Color.green(color));
            maxGreen = Math.max(maxGreen, Color.green(color));
            minBlue = Math.min(minBlue, Color.blue(color));
            maxBlue = Math.max(maxBlue, Color.blue(color));
        }
    }

    public int getVolume() {
        return (maxRed - minRed + 1) * (maxGreen - minGreen + 1) * (maxBlue - minBlue + 1);
    }
}
