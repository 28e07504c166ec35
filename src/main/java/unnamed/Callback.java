package unnamed;

/** Told the position of the row a list's user acted on (DecorationAdapter's select and action taps). */
public interface Callback {
    void invoke(int position);
}
