package unnamed;

/** Told the colour a palette swatch or the picker chose (colour picker dialogs). */
public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
