/*
 * Holds direct references to the views of a data-binding layout so callers can reach them without
 * lookups: a preview image, a container, two rows, a header, an enable switch, an options layout,
 * a grid, a caption and 44 radio buttons. The class is abstract, so instances come only from a
 * subclass, which passes every view through the single constructor. The binding keeps no state
 * beyond these references and watches no observable variables.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Every field is public and final, assigned once in the constructor and read directly by callers,
 * with no getters or setters.
 */
public abstract class RadioOptionsBinding extends ViewDataBinding {
    public final TextView captionText;
    public final SwitchCompat enableSwitch;
    public final GridLayout gridLayout;
    /**
     * Radio fields are listed in string order, so radioOption10 to radioOption19 come before
     * radioOption2, and radioOption30 comes before radioOption4; look fields up by name rather
     * than by position.
     */
    public final RadioButton radioOption1;
    public final RadioButton radioOption10;
    public final RadioButton radioOption11;
    public final RadioButton radioOption12;
    public final RadioButton radioOption13;
    public final RadioButton radioOption14;
    public final RadioButton radioOption15;
    public final RadioButton radioOption16;
    public final RadioButton radioOption17;
    public final RadioButton radioOption18;
    public final RadioButton radioOption19;
    public final RadioButton radioOption2;
    public final RadioButton radioOption20;
    public final RadioButton radioOption21;
    public final RadioButton radioOption22;
    public final RadioButton radioOption23;
    public final RadioButton radioOption24;
    public final RadioButton radioOption25;
    public final RadioButton radioOption26;
    public final RadioButton radioOption27;
    public final RadioButton radioOption28;
    public final RadioButton radioOption29;
    public final RadioButton radioOption3;
    public final RadioButton radioOption30;
    public final RadioButton radioOption31;
    public final RadioButton radioOption32;
    public final RadioButton radioOption33;
    public final RadioButton radioOption34;
    public final RadioButton radioOption35;
    public final RadioButton radioOption36;
    public final RadioButton radioOption37;
    public final RadioButton radioOption38;
    public final RadioButton radioOption39;
    public final RadioButton radioOption4;
    public final RadioButton radioOption40;
    public final RadioButton radioOption41;
    public final RadioButton radioOption42;
    public final RadioButton radioOption43;
    public final RadioButton radioOption44;
    public final RadioButton radioOption5;
    public final RadioButton radioOption6;
    public final RadioButton radioOption7;
    public final RadioButton radioOption8;
    /**
     * There are exactly 44 radio fields, numbered 1 to 44 without gaps.
     */
    public final RadioButton radioOption9;

    /**
     * Parameters run previewImage, container, firstRow, secondRow, headerLayout, enableSwitch,
     * optionsLayout, radio 1–29, gridLayout, radio 30–35, captionText, then radio 36–44. A caller
     * must follow this order, not the field order. Because most neighbouring parameters share the
     * RadioButton type, swapping two of them still compiles and silently binds the wrong buttons.
     */
    public RadioOptionsBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView previewImage, FrameLayout container, LinearLayout firstRow, LinearLayout secondRow,
            RelativeLayout headerLayout, SwitchCompat enableSwitch, LinearLayout optionsLayout,
            RadioButton radioOption1, RadioButton radioOption2, RadioButton radioOption3,
            RadioButton radioOption4, RadioButton radioOption5, RadioButton radioOption6,
            RadioButton radioOption7, RadioButton radioOption8, RadioButton radioOption9,
            RadioButton radioOption10, RadioButton radioOption11, RadioButton radioOption12,
            RadioButton radioOption13, RadioButton radioOption14, RadioButton radioOption15,
            RadioButton radioOption16, RadioButton radioOption17, RadioButton radioOption18,
            RadioButton radioOption19, RadioButton radioOption20, RadioButton radioOption21,
            RadioButton radioOption22, RadioButton radioOption23, RadioButton radioOption24,
            RadioButton radioOption25, RadioButton radioOption26, RadioButton radioOption27,
            RadioButton radioOption28, RadioButton radioOption29, GridLayout gridLayout,
            RadioButton radioOption30, RadioButton radioOption31, RadioButton radioOption32,
            RadioButton radioOption33, RadioButton radioOption34, RadioButton radioOption35,
            TextView captionText,
            RadioButton radioOption36, RadioButton radioOption37, RadioButton radioOption38,
            RadioButton radioOption39, RadioButton radioOption40, RadioButton radioOption41,
            RadioButton radioOption42, RadioButton radioOption43, RadioButton radioOption44) {
        // The cast targets the super constructor that takes the component as Object. The final 0
        // is the count of observable local fields, so none are tracked.
        super((Object) _bindingComponent, _root, 0);
        // Assignments follow field-name order, not parameter order; each of the 53 view parameters
        // is stored exactly once.
        this.captionText = captionText;
        this.container = container;
        this.enableSwitch = enableSwitch;
        this.firstRow = firstRow;
        this.gridLayout = gridLayout;
        this.headerLayout = headerLayout;
        this.optionsLayout = optionsLayout;
        this.previewImage = previewImage;
        // Each button keeps its number, so radioOptionN always holds the Nth radio argument.
        this.radioOption1 = radioOption1;
        this.radioOption10 = radioOption10;
        this.radioOption11 = radioOption11;
        this.radioOption12 = radioOption12;
        this.radioOption13 = radioOption13;
        this.radioOption14 = radioOption14;
        this.radioOption15 = radioOption15;
        this.radioOption16 = radioOption16;
        this.radioOption17 = radioOption17;
        this.radioOption18 = radioOption18;
        this.radioOption19 = radioOption19;
        this.radioOption2 = radioOption2;
        this.radioOption20 = radioOption20;
        this.radioOption21 = radioOption21;
        this.radioOption22 = radioOption22;
        this.radioOption23 = radioOption23;
        this.radioOption24 = radioOption24;
        this.radioOption25 = radioOption25;
        this.radioOption26 = radioOption26;
        this.radioOption27 = radioOption27;
        this.radioOption28 = radioOption28;
        this.radioOption29 = radioOption29;
        this.radioOption3 = radioOption3;
        this.radioOption30 = radioOption30;
        this.radioOption31 = radioOption31;
        this.radioOption32 = radioOption32;
        this.radioOption33 = radioOption33;
        this.radioOption34 = radioOption34;
        this.radioOption35 = radioOption35;
        this.radioOption36 = radioOption36;
        this.radioOption37 = radioOption37;
        this.radioOption38 = radioOption38;
        this.radioOption39 = radioOption39;
        this.radioOption4 = radioOption4;
        this.radioOption40 = radioOption40;
        this.radioOption41 = radioOption41;
        this.radioOption42 = radioOption42;
        this.radioOption43 = radioOption43;
        this.radioOption44 = radioOption44;
        this.radioOption5 = radioOption5;
        this.radioOption6 = radioOption6;
        this.radioOption7 = radioOption7;
        this.radioOption8 = radioOption8;
        this.radioOption9 = radioOption9;
        this.secondRow = secondRow;
    }

    /**
     * These six fields are declared after the constructor, but that position is allowed; they are
     * ordinary final fields, and the constructor assigns each one before it returns.
     */
    public final FrameLayout container;
    public final LinearLayout firstRow;
    public final RelativeLayout headerLayout;
    public final LinearLayout optionsLayout;
    public final ImageView previewImage;
    public final LinearLayout secondRow;

}
