/*
 * Builds four int tables whose length comes from CommonUtils.copyPrefix(3). The static block fills
 * entries 0, 1 and 2 of each with 3, 2 and 1; any entries past index 2 stay 0.
 */
package unnamed;

public abstract class OrientationTables {
    public static final int[] rotationMapA = new int[CommonUtils.copyPrefix(3).length];
    public static final int[] rotationMapB = new int[CommonUtils.copyPrefix(3).length];
    public static final int[] rotationMapC = new int[CommonUtils.copyPrefix(3).length];
    public static final int[] rotationMapD = new int[CommonUtils.copyPrefix(3).length];

    static {
        // All four tables get identical contents: index i maps to 3 - i for i from 0 to 2.
        OrientationTables.rotationMapB[2] = 1;
        OrientationTables.rotationMapB[1] = 2;
        OrientationTables.rotationMapB[0] = 3;
        OrientationTables.rotationMapA[2] = 1;
        OrientationTables.rotationMapA[1] = 2;
        OrientationTables.rotationMapA[0] = 3;
        OrientationTables.rotationMapD[2] = 1;
        OrientationTables.rotationMapD[1] = 2;
        OrientationTables.rotationMapD[0] = 3;
        OrientationTables.rotationMapC[2] = 1;
        OrientationTables.rotationMapC[1] = 2;
        OrientationTables.rotationMapC[0] = 3;
    }
}
