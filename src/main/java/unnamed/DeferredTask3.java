/*
 * Packs one of several deferred actions into a single Runnable. Each constructor fills target,
 * payload, holder and position and sets a mode, and run switches on that mode to cast the fields
 * back. Modes 0 and 1 store newly made icon bitmaps in the config activity's caches and show them
 * only if the view holder is still bound to the same position. Mode 2 dismisses a dialog and
 * passes the chosen icon pack to a listener. Mode 3 and every other value forward the fields to an
 * upload routine and an adapter-error routine. The casts in run must match the constructor that
 * set the mode.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.iconpack.IconPack2Option;
import com.solririo.iconpack.activity.IconPackConfigActivity;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

import java.util.ArrayList;
import java.util.HashMap;

public final class DeferredTask3 implements Runnable {
	
	public final Object target;
	public final Object payload;
	/**
	 * Holds a view holder in modes 0 and 1, the chosen option in mode 2, a Runnable in mode 3 and
	 * a String in every other mode.
	 */
	public final Object holder;
	public final int position;
	public final int mode;

	public DeferredTask3(ArrayList arrayList, IconPackConfigActivity iconPackConfigActivity, int pos, 
	RecyclerView.ViewHolder viewHolder) {
		mode = 1;
		payload = arrayList;
		target = iconPackConfigActivity;
		position = pos;
		holder = viewHolder;
	}

	public DeferredTask3(IconPackConfigActivity iconPackConfigActivity, int pos, MutableRef mutableRef, RecyclerView.ViewHolder viewHolder) {
		mode = 0;
		target = iconPackConfigActivity;
		position = pos;
		payload = mutableRef;
		holder = viewHolder;
	}

	public DeferredTask3(IconPackCallbackHolder iconPackCallbackHolder, IconPackDialogFragment dialog, IconPack2Option iconPack2Option, int exp) {
		mode = 2;
		target = iconPackCallbackHolder;
		payload = dialog;
		holder = iconPack2Option;
		position = exp;
	}

	/**
	 * General form used for modes 3 and above; the argument order must match the casts in run, and
	 * position is passed on as the int argument.
	 */
	public DeferredTask3(Object obj, Object obj2, int exp, Object obj3, int num) {
		mode = num;
		target = obj;
		payload = obj2;
		position = exp;
		holder = obj3;
	}

	@Override
	public final void run() {
		int num = mode;
		Object obj = holder;
		int exp = position;
		Object obj2 = payload;
		Object obj3 = target;
		switch(num) {
			case 0: {
				IconPackConfigActivity iconPackConfigActivity = (IconPackConfigActivity) obj3;
				MutableRef mutableRef = (MutableRef) obj2;
				RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
				// The bitmap is cached before the binding check, so it is kept even when the
				// holder now shows another position.
				iconPackConfigActivity.bitmapCache.put(exp, mutableRef.value);
				PreviewViewHolder previewViewHolder = (PreviewViewHolder) viewHolder;
				// A holder rebound to a different position keeps its current image.
				if (previewViewHolder.getBindingAdapterPosition() == exp) {
					previewViewHolder.imageView.setImageBitmap((Bitmap) mutableRef.value);
				}
				return;
			}
			case 1: {
				ArrayList list = (ArrayList) obj2;
				IconPackConfigActivity iconPackConfigActivity = (IconPackConfigActivity) obj3;
				RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
				// Only complete rows of eight icons are cached and shown.
				if (list.size() == 8) {
					HashMap iconRows = iconPackConfigActivity.drawableCache;
					Integer key = exp;
					int i = 0;
					// A row's bitmaps are cached as an array under the row position.
					iconRows.put(key, list.toArray(new Bitmap[0]));
					GridViewHolder rowHolder = (GridViewHolder) viewHolder;
					if (rowHolder.getBindingAdapterPosition() == exp) {
						Bitmap[] bitmaps = (Bitmap[]) list.toArray(new Bitmap[0]);
						// The size check guarantees eight bitmaps; the holder must also have at
						// least eight image views.
						for (; i < 8; i++) {
							rowHolder.imageViews[i].setImageBitmap(bitmaps[i]);
						}
					}
				}
				return;
			}
			case 2: {
				IconPackCallbackHolder iconPackCallbackHolder = (IconPackCallbackHolder) obj3;
				DialogFragment dialog = (IconPackDialogFragment) obj2;
				IconPack2Option iconPack2Option = (IconPack2Option) obj;
				try {
					// An exception from dismiss is ignored so that the selection still reaches the
					// listener.
					dialog.dismiss();
				} catch (Exception e) {}
				iconPackCallbackHolder.listener.onIconPackSelected(iconPack2Option, exp);
				return;
			}
			case 3:
				Uploader.i((Uploader) obj3, (TransportContext) obj2, exp, (Runnable) obj);
				return;
			default:
				// Every mode other than 0 to 3 takes this branch.
				com.ironsource.z.g((com.ironsource.z) obj3, (AdapterErrorType) obj2, exp, (String) obj);
				return;
		}
	}
}
