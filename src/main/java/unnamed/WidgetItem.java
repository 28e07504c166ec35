package unnamed;

/** Marks a picker entry that stands for a widget rather than a wallpaper. */
public interface WidgetItem {
}
