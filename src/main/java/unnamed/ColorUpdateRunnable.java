/*
 * Runs one of three deferred updates, chosen by type. Types 0 and 1 push the boolean into a color
 * manager's live value, copy the manager's current selection into the current GridPageAttacher,
 * and refresh the current and previous adapters. Both then clear the manager's static pending
 * option I. Type 1 also refreshes the other registered attachers when that pending option is a
 * SeedColorOption. Any other type forwards the boolean and two strings to a static method on the
 * target.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;

public final class ColorUpdateRunnable implements Runnable {

   public final int type;

   public final Object target;

   public final boolean value;

   public final Object first;

   public final Object second;

   public ColorUpdateRunnable(int type, Object target, Object first, Object second, boolean value) {
      this.type = type;
      this.target = target;
      this.value = value;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      Object second = this.second;
      Object first = this.first;
      boolean value = this.value;
      Object target = this.target;
      switch(this.type) {
      case 0: {
         AnimationTracker tracker = (AnimationTracker) target;
         GridPageAttacher current = (GridPageAttacher) first;
         GridPageAttacher previous = (GridPageAttacher) second;
         // Type 0 reaches the manager through the tracker owner's d field; type 1 below treats the
         // owner itself as the manager.
         com.android.customization.model.color.d manager = ((com.android.customization.model.color.c) tracker.owner).d;
         manager.D.a().setValue(value);
         try {
            current.selection = manager.o;
            current.adapter.notifyDataSetChanged();
            // The previous grid is refreshed only when it is a different object, so the same
            // adapter is not notified twice.
            if (previous != null && previous != current) {
               previous.adapter.notifyDataSetChanged();
            }
         } catch (IllegalArgumentException e) {
            Log.e("\u6d4b\u8bd5", "onSuccess: ", e);
         }
         com.android.customization.model.color.d.I = null;
         return;
      }
      case 1: {
         AnimationTracker tracker = (AnimationTracker) target;
         GridPageAttacher current = (GridPageAttacher) first;
         GridPageAttacher previous = (GridPageAttacher) second;
         com.android.customization.model.color.d manager = (com.android.customization.model.color.d) tracker.owner;
         manager.D.a().setValue(value);
         try {
            current.selection = manager.o;
            current.adapter.notifyDataSetChanged();
            if (previous != null && previous != current) {
               previous.adapter.notifyDataSetChanged();
            }
            if (com.android.customization.model.color.d.I instanceof SeedColorOption) {
               for (GridPageAttacher attacher : (HashSet<GridPageAttacher>) manager.H) {
                  // Skips the previous attacher, which was already refreshed, and manager.p.
                  if (attacher != previous && attacher != manager.p) {
                     attacher.adapter.notifyDataSetChanged();
                  }
               }
            }
         } catch (IllegalArgumentException e) {
            Log.e("\u6d4b\u8bd5", "onSuccess: ", e);
         }
         com.android.customization.model.color.d.I = null;
         return;
      }
      default:
         // For this path, first and second must be Strings, or the casts throw ClassCastException.
         com.ironsource.sdk.controller.v.r.c((com.ironsource.sdk.controller.v.r) target, value, (String) first, (String) second);
         return;
      }
   }
}
