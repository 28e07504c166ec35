package unnamed;

/** A fragment that opened the colour picker dialog and takes the colour confirmed in it. */
public interface OnColorPickedListener {
    void onColorPicked(int color);
}
