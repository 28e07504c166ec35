package unnamed;

/** Told when a label of the icon editor's grid (an effect such as "Blur" or "Stroke") is tapped. */
public interface LabelClickListener {
    void onLabelClick(EditLabel label);
}
