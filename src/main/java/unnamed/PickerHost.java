package unnamed;

/** An activity that hosts the customization picker's sections. */
public interface PickerHost {
}
