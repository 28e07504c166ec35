package unnamed;

/** One entry of a drop-down menu: its id and the title shown. */
public final class SpinnerItem {
    public final int id;
    public final String title;

    public SpinnerItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
