package unnamed;

/** Which option of a section is selected: its index in the section's options (-1 for none). */
public final class SelectionHolder {
    public int index = -1;
}
