package unnamed;

/** A chroma rule of a colour scheme's tonal palette: the chroma it takes from a seed colour. */
public interface ForecastSource {
    double getScale(Cam16Color color);
}
