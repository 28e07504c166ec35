/*
 * Groups integer keys, each with an Integer weight in a map, into at most the requested number of
 * clusters by weighted k-means in the three-component space that FeatureExtractor maps keys into.
 * It then turns each final center and its summed weight into a swatch for PaletteBuilder. The
 * constructor converts any starting colors into centers and may supply the weight map. cluster()
 * builds the map from its ids if none was given, seeds centers when there are none, assigns every
 * point to a random cluster, then alternates reassignment and re-centering for up to ten passes.
 * Every call overwrites the public fields and sets result last.
 */
package unnamed;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;

public final class AffinityClusterer {
    /**
     * Cluster centers, one three-component array each, updated in place by each re-centering pass.
     */
    public float[][] centers;
    /**
     * Summed key weights per cluster; when cluster() returns they match the final assignments.
     */
    public int[] clusterSizes;
    public final FeatureExtractor featureSource;
    /**
     * pointKeys[i] is the key behind points[i], and assignments[i] is the cluster index of that
     * point.
     */
    public int[] pointKeys;
    public int[] assignments;
    public float[][] points;
    public AngleKeyframes result;
    /**
     * Weight per key, with Integer keys and Integer values; when null, cluster() builds it from
     * its ids.
     */
    public Map preferences = null;
    /**
     * Center-to-center distances, and per center the center indices in KeySortComparator order;
     * each is reallocated only when the cluster count changes.
     */
    public float[][] similarities = new float[0][];
    public int[][] neighbors = new int[0][];

    public AffinityClusterer(int[] initialColors, FeatureExtractor featureExtractor, Map map) {
        this.featureSource = featureExtractor;
        this.centers = new float[initialColors.length][3];
        int i = 0;
        for (int color : initialColors) {
            this.centers[i] = featureExtractor.fromInt(color);
            i++;
        }
        this.preferences = map;
    }

    /**
     * Each point counts with its weight, in both the starting sizes and the weighted means, so a
     * key with weight 50 pulls its center like 50 copies of one point.
     */
    public final void cluster(int numClusters, int[] ids) {
        if (this.preferences == null) {
            HistogramCounter histogramCounter = new HistogramCounter();
            histogramCounter.computeCounts(numClusters, ids);
            this.preferences = histogramCounter.counts;
        }
        this.points = new float[this.preferences.size()][3];
        this.pointKeys = new int[this.preferences.size()];
        int i = 0;
        for (Object key : this.preferences.keySet()) {
            int keyValue = (Integer) key;
            this.pointKeys[i] = keyValue;
            this.points[i] = this.featureSource.fromInt(keyValue);
            i++;
        }
        // The cluster count is capped by the number of starting centers, when any exist, and by
        // the number of distinct keys: 8 requested, 5 starting colors and 20 keys give 5 clusters.
        int length = this.centers.length;
        if (length > 0) {
            numClusters = Math.min(numClusters, length);
        }
        int min = Math.min(numClusters, this.points.length);
        // Without initial centers, seed them with randomly picked distinct points
        if (this.centers.length <= 0) {
            int needed = min - this.centers.length;
            // A fixed seed makes the picks repeat from run to run, and so does the result for the
            // same input.
            Random random = new Random(272008);
            ArrayList picked = new ArrayList(needed);
            HashSet used = new HashSet();
            for (int k = 0; k < needed; k++) {
                int index = random.nextInt(this.points.length);
                // Redraws while the index is already taken; the size check ends redrawing once
                // every point has been used.
                while (used.contains(Integer.valueOf(index)) && used.size() < this.points.length) {
                    index = random.nextInt(this.points.length);
                }
                used.add(Integer.valueOf(index));
                picked.add(this.points[index]);
            }
            float[][] extra = (float[][]) picked.toArray(new float[0][]);
            // With no existing centers this only allocates min slots, which the picked points then
            // fill.
            float[][] merged = (float[][]) Arrays.copyOf(this.centers, min);
            System.arraycopy(extra, 0, merged, this.centers.length, extra.length);
            this.centers = merged;
        }
        this.assignments = new int[this.pointKeys.length];
        this.clusterSizes = new int[min];
        Random random2 = new Random(272008);
        // Starting sizes add up the weight of each randomly assigned key, using a second generator
        // with the same seed.
        for (int k = 0; k < this.pointKeys.length; k++) {
            this.assignments[k] = random2.nextInt(min);
            this.clusterSizes[this.assignments[k]] += ((Integer) this.preferences.get(Integer.valueOf(this.pointKeys[k]))).intValue();
        }
        // Weighted k-means, at most 10 passes
        for (int iteration = 0; iteration < 10; iteration++) {
            if (this.similarities.length != min) {
                this.similarities = new float[min][min];
            }
            // Fills the symmetric distance table from its upper triangle; the diagonal is never
            // written, so it stays zero after allocation.
            for (int row = 0; row < min + 1; row++) {
                for (int column = row + 1; column < min; column++) {
                    float distance = this.featureSource.distance(this.centers[row], this.centers[column]);
                    float[][] similarities = this.similarities;
                    similarities[column][row] = distance;
                    similarities[row][column] = distance;
                }
            }
            if (this.neighbors.length != min) {
                this.neighbors = new int[min][min];
            }
            for (int row = 0; row < min; row++) {
                ArrayList entries = new ArrayList(min);
                for (int column = 0; column < min; column++) {
                    entries.add(new NeighborEntry(column, this.similarities[row][column]));
                }
                // The early exit in the reassignment scan reads each row in this order.
                entries.sort(new KeySortComparator(7));
                for (int column = 0; column < min; column++) {
                    this.neighbors[row][column] = ((NeighborEntry) entries.get(column)).index;
                }
            }
            boolean changed = false;
            for (int p = 0; p < this.points.length; p++) {
                float[] point = this.points[p];
                int current = this.assignments[p];
                float currentDistance = this.featureSource.distance(point, this.centers[current]);
                float bestDistance = currentDistance;
                int best = -1;
                // Position 0 of the neighbor row is skipped; the scan keeps the closest center
                // seen and stops at the first candidate whose center lies at least four times the
                // point's current distance from the current center.
                for (int n = 1; n < min; n++) {
                    int candidate = this.neighbors[current][n];
                    if (this.similarities[current][candidate] >= 4.0f * currentDistance) {
                        break;
                    }
                    float candidateDistance = this.featureSource.distance(point, this.centers[candidate]);
                    if (candidateDistance < bestDistance) {
                        bestDistance = candidateDistance;
                        best = candidate;
                    }
                }
                // A move needs the square roots of the two distances to differ by more than 3:
                // current 169 and best 64 give 13 - 8 = 5 and move; current 100 and best 64 give
                // 10 - 8 = 2 and stay.
                if (best != -1 && ((float) Math.abs(Math.sqrt(bestDistance) - Math.sqrt(currentDistance))) > 3.0f) {
                    this.assignments[p] = best;
                    changed = true;
                }
            }
            // A pass with no moves ends the loop early, and the sizes and centers from the last
            // update still match the assignments.
            if (!changed) {
                break;
            }
            // Sizes and weighted coordinate sums are rebuilt from scratch from the new
            // assignments.
            this.clusterSizes = new int[min];
            float[] sumX = new float[min];
            float[] sumY = new float[min];
            float[] sumZ = new float[min];
            for (int p = 0; p < this.points.length; p++) {
                int cluster = this.assignments[p];
                float[] point = this.points[p];
                int weight = ((Integer) this.preferences.get(Integer.valueOf(this.pointKeys[p]))).intValue();
                int[] sizes = this.clusterSizes;
                sizes[cluster] = sizes[cluster] + weight;
                sumX[cluster] = sumX[cluster] + (((float) weight) * point[0]);
                sumY[cluster] = sumY[cluster] + (((float) weight) * point[1]);
                sumZ[cluster] = sumZ[cluster] + (((float) weight) * point[2]);
            }
            for (int c = 0; c < min; c++) {
                float size = (float) this.clusterSizes[c];
                // A cluster left with no weight keeps its old center instead of dividing by zero.
                if (size == 0.0f) {
                    continue;
                }
                float[] center = this.centers[c];
                center[0] = sumX[c] / size;
                center[1] = sumY[c] / size;
                center[2] = sumZ[c] / size;
            }
        }
        // Each swatch pairs a center converted back to an int with that cluster's total weight.
        ArrayList swatches = new ArrayList();
        for (int c = 0; c < min; c++) {
            int color = this.featureSource.toInt(this.centers[c]);
            swatches.add(new SwatchKey(color, this.clusterSizes[c]));
        }
        this.result = new PaletteBuilder(swatches).build();
    }
}
