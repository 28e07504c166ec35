package unnamed;

/** A hue rule of a colour scheme's tonal palette: the hue (degrees) it takes from a seed colour. */
public interface ReadingSource {
    double evaluate(Cam16Color color);
}
