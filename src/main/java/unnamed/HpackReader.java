/*
 * Serves two unrelated roles, chosen by the constructor that built the instance. Built from a byte
 * source, it decodes header data. readInt reads prefixed integers and readString reads raw or
 * Huffman-coded strings. A dynamic table, filled from the array's end backwards, is kept under
 * maxTableSize bytes by evictToLimit, and getHeader resolves an index against the static table
 * first, then the dynamic one. Built from a workspace, its fields carry drop coordinates and span
 * numbers, and onAlarm uses them to pick a target cell, set the drag mode and show the drop
 * preview.
 */
package unnamed;

import android.view.View;

import com.gardera.launcher.grahpics.DragPreviewProvider;
import com.sp.launcher.CellLayout;
import com.sp.launcher.DragObject;
import com.sp.launcher.Workspace;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

import java.io.IOException;
import java.util.ArrayList;

// The same fields serve both header decoding and the workspace drop alarm,
// depending on which constructor built the instance.
public final class HpackReader implements AlarmListener {
    /**
     * Decoder: the byte limit of the dynamic table, 4096 by default. Drop alarm: passed together
     * with insertIndex to findNearestArea and createArea.
     */
    public int maxTableSize;
    /**
     * Decoder: the slot just below the newest dynamic entry. Live entries fill insertIndex + 1
     * through the array's end, newest first.
     */
    public int insertIndex;
    public final Object source;
    /**
     * Decoder: the number of live dynamic entries. Drop alarm: compared with resultSpan[0] to
     * decide whether the preview is resized.
     */
    public int entryCount;
    /**
     * Decoder: the summed size in bytes of the live dynamic entries. Drop alarm: compared with
     * resultSpan[1].
     */
    public int tableSize;
    /**
     * Decoder: a list of every entry ever inserted. Drop alarm: the drag object, which may be
     * null.
     */
    public final Object entries;
    /**
     * Decoder: the dynamic table array, replaced by a larger one as it grows. Drop alarm: the
     * workspace.
     */
    public Object payload;

    /**
     * Starts with an empty 8-slot table whose insert point is the last slot, 7.
     */
    public HpackReader(final ByteSource byteSource) {
        this.maxTableSize = 4096;
        this.entries = new ArrayList();
        this.source = Okio.buffer(byteSource);
        this.payload = new HeaderEntry[8];
        this.insertIndex = ((HeaderEntry[]) this.payload).length - 1;
    }

    /**
     * Evicts the oldest entries, from the array's end downward, until bytesToFree is covered or
     * nothing is left. It then slides the survivors toward the end, so the oldest entry again sits
     * in the last slot. Example: with sizes 40 (oldest) and 50 and bytesToFree 30, only the
     * 40-byte entry goes, and 1 is returned.
     */
    public int evictToLimit(int bytesToFree) {
        int evictedCount = 0;
        if (bytesToFree > 0) {
            int index = ((HeaderEntry[]) payload).length - 1;
            while (index >= insertIndex && bytesToFree > 0) {
                HeaderEntry entry = ((HeaderEntry[]) payload)[index];
                bytesToFree -= entry.size;
                tableSize -= entry.size;
                entryCount--;
                evictedCount++;
                index--;
            }
            HeaderEntry[] table = (HeaderEntry[]) payload;
            int start = insertIndex + 1;
            // Moves the entryCount remaining entries up by evictedCount slots, over the freed
            // ones.
            System.arraycopy(table, start, table, start + evictedCount, entryCount);
            insertIndex = insertIndex + evictedCount;
        }
        return evictedCount;
    }

    public ByteString getHeader(final int n) throws IOException {
        // Indices 0 through ENTRIES.length - 1 are static. Higher ones map into the dynamic table,
        // newest first: with a static table of length S, n equal to S reads slot insertIndex + 1,
        // the newest entry.
        if (n < 0 || n > StaticHeaders.ENTRIES.length - 1) {
            final int n2 = this.insertIndex + 1 + (n - StaticHeaders.ENTRIES.length);
            if (n2 < 0 || n2 >= ((HeaderEntry[]) this.payload).length) {
                // The message reports the index one-based.
                throw new IOException("Header index too large " + (n + 1));
            }
            final HeaderEntry entry = ((HeaderEntry[]) this.payload)[n2];
            entry.getClass();
            return entry.name;
        }
        else {
            return StaticHeaders.ENTRIES[n].name;
        }
    }

    /**
     * Every entry is recorded in the list, even one too large for the table. An entry larger than
     * the whole limit empties the dynamic table instead of being stored. Otherwise older entries
     * are evicted to make room before it is placed.
     */
    public void insertEntry(final HeaderEntry entry) {
        ((ArrayList) this.entries).add(entry);
        final int size = entry.size;
        final int limit = this.maxTableSize;
        if (size > limit) {
            HeaderEntry[] table = (HeaderEntry[]) this.payload;
            ArrayUtilsKt.fillWithNull(table, 0, table.length);
            this.insertIndex = ((HeaderEntry[]) this.payload).length - 1;
            this.entryCount = 0;
            this.tableSize = 0;
            return;
        }
        // Frees just enough bytes. With 4000 bytes used, a 200-byte entry and a limit of 4096, 104
        // bytes must go. A result of zero or less evicts nothing.
        this.evictToLimit(this.tableSize + size - limit);
        final int needed = this.entryCount + 1;
        final HeaderEntry[] table = (HeaderEntry[]) this.payload;
        // When every slot is used, the array doubles and the old entries are copied into its upper
        // half, which keeps the newest-first order.
        if (needed > table.length) {
            final HeaderEntry[] grown = new HeaderEntry[table.length * 2];
            System.arraycopy(table, 0, grown, table.length, table.length);
            // Taken from the old length before payload is swapped, so it points just below the
            // copied half.
            this.insertIndex = ((HeaderEntry[]) this.payload).length - 1;
            this.payload = grown;
        }
        // Post-decrement: the entry lands in the current insert slot, and the next insert goes one
        // slot lower.
        final int index = this.insertIndex--;
        ((HeaderEntry[]) this.payload)[index] = entry;
        this.entryCount++;
        this.tableSize += size;
    }

    /**
     * The first byte carries a Huffman flag in its top bit and the start of a 7-bit length prefix.
     * That many bytes are then read raw, or decoded through the Huffman tree.
     */
    public ByteString readString() throws IOException {
        final BufferedSource bufferedSource = (BufferedSource) this.source;
        final byte first = bufferedSource.readByte();
        final byte[] bytes = IoUtils.BYTES;
        int accumulator = 0;
        final boolean huffman = (first & 0x80) == 0x80;
        // The mask of 127 keeps the flag bit out of the length.
        final long length = readInt(first & 0xFF, 127);
        if (huffman) {
            final Buffer buffer2 = new Buffer();
            final int[] codes = HuffmanTable.CODES;
            bufferedSource.getClass();
            final SegmentNode root = HuffmanTable.ROOT;
            SegmentNode node = root;
            int bitCount = 0;
            for (long read = 0L; read < length; ++read) {
                final byte next = bufferedSource.readByte();
                final byte[] nextBytes = IoUtils.BYTES;
                // Each byte is appended to a bit accumulator, and bitCount tracks how many of its
                // low bits are still undecoded.
                accumulator = (accumulator << 8 | (next & 0xFF));
                bitCount += 8;
                while (bitCount >= 8) {
                    // Walks the tree one byte at a time using the top undecoded bits. A node with
                    // no child array is a leaf: it emits its symbol and consumes only its code
                    // length, so the leftover bits start the next symbol.
                    node = ((SegmentNode[]) node.data)[accumulator >>> bitCount - 8 & 0xFF];
                    if (((SegmentNode[]) node.data) == null) {
                        buffer2.writeByte(node.pos);
                        bitCount -= node.limit;
                        node = root;
                        continue;
                    }
                    bitCount -= 8;
                }
            }
            // Handles the fewer-than-8 bits left at the end by padding them on the right. A leaf
            // is accepted only if its code fits in the bits left; anything else is taken as
            // padding and ends the loop.
            while (bitCount > 0) {
                final SegmentNode segmentNode = ((SegmentNode[]) node.data)[accumulator << 8 - bitCount & 0xFF];
                if (((SegmentNode[]) segmentNode.data) != null || segmentNode.limit > bitCount) {
                    break;
                }
                buffer2.writeByte(segmentNode.pos);
                bitCount -= segmentNode.limit;
                node = root;
            }
            return buffer2.readByteString(buffer2.size);
        }
        return bufferedSource.readByteString(length);
    }

    /**
     * Decodes a prefixed integer, where n2 is the prefix mask. If the prefix bits of n are below
     * the mask, they are the value. Otherwise 7-bit groups follow, lowest first, each with a
     * continuation bit. Example with mask 31: a prefix of 31 followed by bytes 0x9A and 0x0A gives
     * 31 + 26 + (10 << 7) = 1337.
     */
    public int readInt(final int n, final int n2) throws IOException {
        final int n3 = n & n2;
        if (n3 < n2) {
            return n3;
        }
        int shift = 0;
        int value = n2;
        while (true) {
            final byte next = ((BufferedSource) this.source).readByte();
            final byte[] bytes = IoUtils.BYTES;
            if ((next & 0x80) == 0x0) {
                // The last byte has its top bit clear, so it is added without masking.
                return value + (next << shift);
            }
            value += (next & 0x7F) << shift;
            shift += 7;
        }
    }
    
    /**
     * Recomputes the nearest target cell from the drag view's visual center, then asks the layout
     * to make room with createArea. It switches to drag mode 3 when a cell was found, and
     * otherwise reverts the layout's temporary changes. When a drag object exists, it also draws
     * the drop preview.
     */
    @Override
    public void onAlarm() {
        final DragObject dragObject = (DragObject) this.entries;
        final int[] resultSpan = new int[2];
        Workspace workspace = (Workspace) this.payload;
        workspace.mTargetCell = Workspace.findNearestArea(workspace, (int) Workspace.getDragViewVisualCenter(workspace)[0], (int) Workspace.getDragViewVisualCenter(workspace)[1], this.maxTableSize, this.insertIndex, Workspace.getDragTargetLayout(workspace), workspace.mTargetCell);
        Workspace.setDragOverX(workspace, workspace.mTargetCell[0]);
        Workspace.setDragOverY(workspace, workspace.mTargetCell[1]);
        CellLayout layout = Workspace.getDragTargetLayout(workspace);
        int[] result = layout.createArea((int) Workspace.getDragViewVisualCenter(workspace)[0], (int) Workspace.getDragViewVisualCenter(workspace)[1], this.maxTableSize, this.insertIndex, this.entryCount, this.tableSize, (View) this.source, workspace.mTargetCell, resultSpan, 0);
        workspace.mTargetCell = result;
        // createArea reports that no area was found with a negative coordinate.
        if (result[0] >= 0 && result[1] >= 0) {
            workspace.setDragMode(3);
        }
        else {
            Workspace.getDragTargetLayout(workspace).revertTempState();
        }
        if (dragObject != null) {
            // The preview is drawn resized when the span createArea settled on differs from the
            // requested entryCount by tableSize.
            boolean resize = resultSpan[0] != this.entryCount || resultSpan[1] != this.tableSize;
            final CellLayout targetLayout = Workspace.getDragTargetLayout(workspace);
            final View view = (View) this.source;
            final DragPreviewProvider provider = Workspace.getDragPreviewProvider(workspace);
            final int x = (int) Workspace.getDragViewVisualCenter(workspace)[0];
            final int y = (int) Workspace.getDragViewVisualCenter(workspace)[1];
            final int[] mTargetCell = workspace.mTargetCell;
            targetLayout.visualizeDropLocation(view, provider, x, y, mTargetCell[0], mTargetCell[1], resultSpan[0], resultSpan[1], resize, dragObject.dragInfo, dragObject.dragView);
        }
    }
    
    /**
     * Drop-alarm constructor: the fields take the values given here, so payload holds a Workspace
     * and the decoder methods cannot use it as a table.
     */
    public HpackReader(final Workspace workspace, final int maxTableSize, final int insertIndex, final int entryCount, final int tableSize, final DragObject dragObject, final View source) {
        this.entries = dragObject;
        this.maxTableSize = maxTableSize;
        this.insertIndex = insertIndex;
        this.entryCount = entryCount;
        this.tableSize = tableSize;
        this.source = source;
        this.payload = workspace;
    }
}
