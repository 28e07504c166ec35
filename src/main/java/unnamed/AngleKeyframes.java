/*
 * Turns a color's hue into a number by handing the hue and a list of (hue, value) keyframes to
 * CommonHelpers.interpolate. The int constructor picks one of four built-in tables by kind 1 to 4,
 * and each table runs from hue 0 to hue 360. The list constructor takes a caller's list and sets
 * kind 5.
 */
package unnamed;

import kotlin.Pair;

import java.util.List;

public final class AngleKeyframes implements ReadingSource {

    public final int kind;
    public List keyframes;

    public AngleKeyframes(int kind) {
        this.kind = kind;
        // Any kind other than 1 to 4 leaves keyframes null, and evaluate then passes that null to
        // interpolate.
        switch (kind) {
            case 1:
                keyframes = ListUtils.listOf(new Pair[]{new Pair(0, 45), new Pair(21, 95), new Pair(51, 45), new Pair(121, 20), new Pair(151, 45), new Pair(191, 90), new Pair(271, 45), new Pair(321, 45), new Pair(360, 45)});
                break;
            case 2:
                keyframes = ListUtils.listOf(new Pair[]{new Pair(0, 120), new Pair(21, 120), new Pair(51, 20), new Pair(121, 45), new Pair(151, 20), new Pair(191, 15), new Pair(271, 20), new Pair(321, 120), new Pair(360, 120)});
                break;
            case 3:
                keyframes = ListUtils.listOf(new Pair[]{new Pair(0, 18), new Pair(41, 15), new Pair(61, 10), new Pair(101, 12), new Pair(131, 15), new Pair(181, 18), new Pair(251, 15), new Pair(301, 12), new Pair(360, 12)});
                break;
            case 4:
                keyframes = ListUtils.listOf(new Pair[]{new Pair(0, 35), new Pair(41, 30), new Pair(61, 20), new Pair(101, 25), new Pair(131, 30), new Pair(181, 35), new Pair(251, 30), new Pair(301, 25), new Pair(360, 25)});
                break;
            default:
                break;
        }
    }

    /**
     * Each element is cast to SwatchKey, so a list holding anything else throws ClassCastException
     * here.
     */
    public AngleKeyframes(List keyframes) {
        this.kind = 5;
        this.keyframes = keyframes;
        int max = Integer.MIN_VALUE;
        for (int i = 0; i < keyframes.size(); i++) {
            int population = ((SwatchKey) keyframes.get(i)).population;
            if (population > max) {
                max = population;
            }
        }
    }

    @Override
    public final double evaluate(Cam16Color color) {
        // Every kind, listed or not, ends in the same interpolate call over the same keyframes.
        switch (kind) {
            case 1:
            case 2:
            case 3:
                return CommonHelpers.interpolate(color.hue, keyframes);
            default:
                return CommonHelpers.interpolate(color.hue, keyframes);
        }
    }
}
