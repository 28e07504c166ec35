package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of a binding whose layout holds an element frame and a constraint root.
 */
public abstract class ConstraintLayoutBindingBase extends ViewDataBinding {
    public final FrameLayout elements;
    public final ConstraintLayout adFrame;

    public ConstraintLayoutBindingBase(DataBindingComponent component, View root, FrameLayout elements, ConstraintLayout adFrame) {
        super(component, root, 0);
        this.elements = elements;
        this.adFrame = adFrame;
    }
}
