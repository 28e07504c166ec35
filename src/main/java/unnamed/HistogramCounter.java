/*
 * Counts how many times each int value appears and keeps that value-to-count map in counts,
 * replacing any earlier map. It then builds one SwatchKey per distinct value and sorts them.
 */
package unnamed;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class HistogramCounter {
    public HashMap counts;

    public final void computeCounts(int bucketCount, int[] intValues) {
        HashMap counts = new HashMap();

        for (int colorValue : intValues) {
            // SumFunction adds each extra 1 to the stored count, so [5, 5, 7] yields {5=2, 7=1}.
            counts.merge(colorValue, 1, new SumFunction());
        }

        this.counts = counts;

        ArrayList keys = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            keys.add(
                    new SwatchKey(
                            (Integer) entry.getKey(),
                            (Integer) entry.getValue()
                    )
            );
        }

        new SwatchSorter(keys).sort();
    }
}
