/*
 * Data-binding class for a layout that includes a progress bar. A static table maps eight view ids
 * to the slot numbers 1 through 8, and a dirty flag is guarded by this object's lock.
 * invalidateAll sets the flag and requests a rebind, hasPendingBindings reports whether it is
 * nonzero, and executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.ironsource.sdk.mediation.R;

public final class ProgressDataBinding extends ProgressLayoutBinding {
   public static final SparseIntArray idIndexMap = new SparseIntArray();
   /**
    * Zero means nothing is pending. Every read and write of this field happens inside synchronized
    * (this).
    */
   public long dirtyFlags;

   static {
      idIndexMap.put(2131363939, 1);
      idIndexMap.put(2131363936, 2);
      idIndexMap.put(2131363937, 3);
      idIndexMap.put(R.id.progressBar, 4);
      idIndexMap.put(2131363938, 5);
      idIndexMap.put(2131362793, 6);
      idIndexMap.put(2131362077, 7);
      idIndexMap.put(2131362076, 8);
   }

   public ProgressDataBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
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
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Always returns false, so a field change never schedules a rebind.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Returns true for any variable id and stores nothing.
      return true;
   }
}
