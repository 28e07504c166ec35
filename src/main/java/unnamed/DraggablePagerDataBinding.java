/*
 * Data-binding class for a layout with a draggable pager, a loading bar, a page indicator and
 * cancel and done buttons. A static table maps each view id to a slot number, and one dirty-flag
 * word tracks pending work under this object's lock. invalidateAll sets the flag and asks for a
 * rebind, hasPendingBindings reports whether the flag is nonzero, and executeBindings only clears
 * it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.sp.draggablegridviewpager.DraggableGridViewPager;
import com.sp.draggablegridviewpager.PageIndicator;
import com.sp.launcher.R;

public final class DraggablePagerDataBinding extends BindingBase {
   /**
    * Filled once when the class loads, mapping eight view ids to the slot numbers 1 through 8.
    */
   public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
   /**
    * Zero means nothing is pending. Every read and write of this field happens inside synchronized
    * (this).
    */
   public long dirtyFlags;

   static {
      viewIdIndexMap.put(R.id.tips, 1);
      viewIdIndexMap.put(R.id.frame_layout, 2);
      viewIdIndexMap.put(R.id.draggable_grid_view_pager, 3);
      viewIdIndexMap.put(R.id.loading, 4);
      viewIdIndexMap.put(R.id.page_indicator, 5);
      viewIdIndexMap.put(R.id.button_layout, 6);
      viewIdIndexMap.put(R.id.cancel, 7);
      viewIdIndexMap.put(R.id.done, 8);
   }

   public DraggablePagerDataBinding(DataBindingComponent component, View root, Button cancelButton, Button doneButton, DraggableGridViewPager pager, FrameLayout frameLayout, ProgressBar loading, PageIndicator pageIndicator) {
      super(component, root, cancelButton, doneButton, pager, frameLayout, loading, pageIndicator);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      // The flag is set before the rebind is requested, so hasPendingBindings reports true until
      // executeBindings clears it.
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Always returns false, so no field change ever schedules a rebind here.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Returns true for every variable id and keeps nothing.
      return true;
   }
}
