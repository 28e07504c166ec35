package unnamed;

public final class SegmentNode {
    public final Object data;   // SegmentNode[256]、byte[] 或 null
    public final int pos;
    public final int limit;

    /** 构造一个带 256 个子节点槽位的节点，pos 与 limit 为 0 */
    public SegmentNode() {
        this.data = new SegmentNode[256];
        this.pos = 0;
        this.limit = 0;
    }

    /** 构造一个持有 byte[] 数据的节点 */
    public SegmentNode(byte[] data, int pos, int limit) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
    }

    /** 构造一个无数据的节点，limit 取 optionSymbol 的低 3 位 */
    public SegmentNode(int pos, int optionSymbol) {
        this.data = null;
        this.pos = pos;
        int mask = optionSymbol & 0x7; // 取低 3 位
        // Only the low 3 bits are kept, so limit is always 1 to 8; a zero value becomes 8, never
        // 0.
        this.limit = mask == 0 ? 0x8 : mask; // 若为 0 则设为 8
    }
}
