/*
 * Static array helpers: range copies through System.arraycopy, wrappers whose bit flags replace
 * omitted bounds with 0 or the source length, range fills, null filtering, equality search, random
 * and single-element picks, and list conversions. Errors on empty input go to helper calls, and
 * the return after each runs only if that call comes back.
 */
package unnamed;

import kotlin.random.Random;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class ArrayUtilsKt {
    /**
     * Uses indexOf, so null matches a null slot and other elements are compared with equals.
     */
    public static boolean contains(Object[] array, Object element) {
        return ArrayUtilsKt.indexOf(array, element) >= 0;
    }

    /**
     * Copies source[oldStart, oldEnd) to destination starting at newStart, which is the
     * destination offset. An oldEnd below oldStart gives a negative length, which arraycopy
     * rejects.
     */
    public static void copyInts(int newStart, int oldStart,
                                int oldEnd, int[] source, int[] destination) {
        System.arraycopy(source, oldStart, destination, newStart, oldEnd - oldStart);
    }

    public static void copyBytes(byte[] source, int destStart,
                                 byte[] destination, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destStart, endIndex - startIndex);
    }

    public static void copyFloats(float[] source, int destStart, float[] destination,
                                  int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destStart, endIndex - startIndex);
    }

    /**
     * Unlike its neighbours, this one takes destination before destStart.
     */
    public static void copyLongs(long[] source, long[] destination, int destStart,
                                 int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destStart, endIndex - startIndex);
    }

    public static void copyObjects(Object[] source, int destStart,
                                   Object[] destination, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destStart, endIndex - startIndex);
    }

    /**
     * Bit 2 resets newStart to 0 and bit 8 sets oldEnd to source.length; the source range starts
     * at 0 either way. A mask of 10 copies all of source to destination index 0.
     */
    public static void copyIntsDefault(int newStart, int oldEnd,
                                       int mask, int[] source, int[] destination) {
        if ((mask & 2) != 0) {
            newStart = 0;
        }
        if ((mask & 8) != 0) {
            oldEnd = source.length;
        }

        copyInts(newStart, 0, oldEnd, source, destination);
    }

    /**
     * Bit 2 zeroes newStart, bit 4 zeroes oldStart and bit 8 sets oldEnd to source.length, so
     * defaults of 14 copy the whole source to index 0.
     */
    public static void copyObjectsDefault(Object[] source, Object[] destination,
                                          int newStart, int oldStart, int oldEnd, int defaults) {
        if ((defaults & 2) != 0) {
            newStart = 0;
        }
        if ((defaults & 4) != 0) {
            oldStart = 0;
        }
        if ((defaults & 8) != 0) {
            oldEnd = source.length;
        }

        copyObjects(source, newStart, destination, oldStart, oldEnd);
    }

    public static void fillWithNull(Object[] array, int newSize, int end) {
        Arrays.fill(array, newSize, end, null);
    }

    public static void fillWithDefaultLong(long[] array) {
        Arrays.fill(array, 0, array.length, -9187201950435737472L);
    }

    public static ArrayList filterNotNull(Object[] array) {
        ArrayList list = new ArrayList();
        for (Object obj : array) {
            if (obj != null) {
                list.add(obj);
            }
        }

        return list;
    }

    /**
     * Null is matched by identity in its own loop, so equals is never called on it; otherwise the
     * search object's equals decides. Returns the first match or -1.
     */
    public static int indexOf(Object[] array, Object object) {
        if (object == null) {
            int index = 0;
            int length = array.length;
            while (index < length) {
                if (array[index] == null) {
                    return index;
                }
                index++;
            }
            return -1;
        }

        int index = 0;
        int length = array.length;
        while (index < length) {
            if (object.equals(array[index])) {
                return index;
            }
            index++;
        }

        return -1;
    }

    /**
     * Empty input goes to throwNoSuchElementMessage. The 0 after it is reached only if that call
     * returns.
     */
    public static int randomIntElement(int[] iArr) {
        Random random = Random.Default;
        if (iArr.length == 0) {
            InsetsInterpolator.throwNoSuchElementMessage("Array is empty.");
            return 0;
        }

        return iArr[random.nextInt(iArr.length)];
    }

    public static Object randomElement(Object[] array) {
        Random random = Random.Default;

        if (array.length == 0) {
            InsetsInterpolator.throwNoSuchElementMessage("Array is empty.");
            return null;
        }

        return array[random.nextInt(array.length)];
    }

    /**
     * Returns the sole element. Empty input goes to the no-such-element helper and longer input to
     * the illegal-argument helper; the final 0 is reached only if either of them returns.
     */
    public static char single(char[] array) {
        int length = array.length;
        if (length == 0) {
            InsetsInterpolator.throwNoSuchElementMessage("Array is empty.");
        } else {
            if (length == 1) {
                return array[0];
            }

            CompatHelper.throwIllegalArgument("Array has more than one element.");
        }

        return 0;
    }

    /**
     * Mutability depends on size: an empty or one-element array gives an unmodifiable emptyList or
     * singletonList, and two or more elements give a fresh ArrayList copy.
     */
    public static List asList(Object[] array) {
        int length = array.length;
        if (length == 0) {
            return Collections.emptyList();
        }

        return length != 1 ? asMutableList(array)
                : Collections.singletonList(array[0]);
    }

    public static ArrayList toIntList(int[] iArr) {
        ArrayList list = new ArrayList(iArr.length);

        for (int valueOf : iArr) {
            list.add(Integer.valueOf(valueOf));
        }

        return list;
    }

    /**
     * Copies into a new ArrayList, so the list can grow and edits do not write through to the
     * array.
     */
    public static ArrayList asMutableList(Object[] array) {
        return new ArrayList(Arrays.asList(array));
    }
}
