package unnamed;

/** Gets a slider's new value, keyed by the slider's name ("angle", "scale", ...). */
public interface SliderValueListener {
    void applySliderValue(String key, float value);
}
