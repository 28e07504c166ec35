package unnamed;

/** Told which entry of a drop-down menu the user picked. */
public interface SelectionListener2 {
    void onItemSelected(SpinnerItem item);
}
