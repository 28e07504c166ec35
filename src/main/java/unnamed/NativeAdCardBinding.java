/*
 * Data binding for an ad card made of a root view, an image view, a card view and an included
 * medium template binding. Its own dirty flags are combined with the template's: invalidation,
 * pending checks, execution and the lifecycle owner are all passed on to the template as well.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class NativeAdCardBinding extends AdCardBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * -1 sets every bit, so the binding counts as dirty until the first executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts( 3);
        // The view at index 1 includes the template layout, and that layout's binding goes into
        // slot 2 of the mapped bindings.
        INCLUDES.setIncludes( 1,  new String[]{"gnt_medium_template_view"},  new int[]{2},  new int[]{2131558668});
    }

    public NativeAdCardBinding(DataBindingComponent bindingComponent, View[] views) {
        this(bindingComponent, views, mapBindings(bindingComponent, views, 3, INCLUDES, null));
    }

    private NativeAdCardBinding(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], (ImageView) bindings[0], (MediumTemplateBinding) bindings[2]);
        this.imageView.setTag(null);
        ((CardView) bindings[1]).setTag(null);
        this.setContainedBinding(this.templateBinding);
        this.setRootTag(views);
        // Starts dirty and requests a first rebind once the contained binding and root tag are
        // set.
        this.invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.templateBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return (templateBinding.hasPendingBindings());
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.templateBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        // Only local field 0, the template binding, is watched. Field id 0 on it sets bit 1 and
        // reports a change; anything else is ignored.
        if (n != 0) {
            return false;
        }
        MediumTemplateBinding template = (MediumTemplateBinding) object;
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.templateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        return true;
    }
}
