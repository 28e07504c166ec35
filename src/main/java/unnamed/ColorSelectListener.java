package unnamed;

/** Hears the colour a colour picker view is set to. */
public interface ColorSelectListener {
    void onColorSelected(int color);
}
