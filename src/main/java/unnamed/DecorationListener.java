package unnamed;

/**
 * Takes the values of the icon edit sheet's seek bars for the selected decoration: its scale and
 * its offsets (in half icon widths).
 */
public interface DecorationListener {
    void setDecScale(float decScale);

    void setOffsetX(float offsetX);

    void setOffsetY(float offsetY);
}
