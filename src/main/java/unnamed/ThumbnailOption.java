/*
 * A color option whose thumbnail clears the tint filter of every preview color image, then hides
 * one icon and shows another with a fixed image. It counts as active only while themed icon
 * preview is off in the palette dispatcher, and it is never a prime option.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import com.android.customization.model.color.ColorOption;

import java.util.HashMap;

public final class ThumbnailOption extends ColorOption {
   public ThumbnailOption(String title, HashMap map, ColorVariant variant, int index) {
      super(title, map, variant, index);
   }

   @Override
   public final void bindThumbnailTile(View view) {
      int i = 0;

      // Walks mPreviewColorIds in order; each id must resolve to an ImageView that has a drawable,
      // or the call throws.
      while(true) {
         int[] previewColorIds = this.mPreviewColorIds;
         if (i >= previewColorIds.length) {
            break;
         }

         ((ImageView)view.findViewById(previewColorIds[i])).getDrawable().setColorFilter(0, PorterDuff.Mode.SRC_IN);
         ++i;
      }

      ImageView hiddenIcon = (ImageView)view.findViewById(2131362199);
      // Both icons are optional in the tile layout, and any that is missing is skipped.
      if (hiddenIcon != null) {
         hiddenIcon.setVisibility(View.GONE);
      }

      ImageView shownIcon = (ImageView)view.findViewById(2131362200);
      if (shownIcon != null) {
         shownIcon.setVisibility(View.VISIBLE);
         shownIcon.setImageResource(2131231538);
      }
   }

   @Override
   public final boolean isActive(OptionsSaver saver) {
      // saver must be a ColorSettingsStore, whose context selects the dispatcher instance.
      PaletteDispatcher dispatcher = PaletteDispatcher.getInstance(((ColorSettingsStore)saver).context);
      return !dispatcher.isThemedIconPreviewEnabled();
   }

   @Override
   public final boolean isPrimeOption() {
      return false;
   }
}
