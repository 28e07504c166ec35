package unnamed;

/**
 * A manager that stores one kind of customization option (icon shape, stroke, decoration,
 * colour, ...) for the launcher to read; options ask it whether they are the active one.
 */
public interface OptionsSaver {
}
