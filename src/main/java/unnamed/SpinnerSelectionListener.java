package unnamed;

/** Told which entry of a drop-down menu the user picked. */
public interface SpinnerSelectionListener {
    void onItemSelected(SpinnerItem item);
}
