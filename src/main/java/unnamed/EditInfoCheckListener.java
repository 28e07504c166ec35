/*
 * Reacts to two check boxes of EditInfoActivity, chosen by mode. Mode 0 only stores the checked
 * state. Any other mode stores it as roundedMode. When checked, it draws the current preview
 * bitmap shrunk to 80 percent onto a new filled bitmap of the same size, shows it and keeps it as
 * roundedBitmap. When unchecked, it puts originalBitmap back in the preview.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.welrovan.editlib.EditInfoActivity;

public final class EditInfoCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final EditInfoActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EditInfoActivity editInfoActivity = activity;
        switch (mode) {
            case 0:
                editInfoActivity.checkedFlag = isChecked;
                return;
            default:
                editInfoActivity.roundedMode = isChecked;
                ImageView imageView = editInfoActivity.previewView;
                if (isChecked) {
                    Drawable drawable = imageView.getDrawable();
                    // Only BitmapDrawable and StateListDrawable previews update sourceBitmap. For
                    // a StateListDrawable, the current state's drawable must be a BitmapDrawable
                    // or the cast fails. Any other drawable leaves the earlier sourceBitmap in
                    // place.
                    if (drawable instanceof BitmapDrawable) {
                        editInfoActivity.sourceBitmap = ((BitmapDrawable) editInfoActivity.previewView.getDrawable()).getBitmap();
                    } else if (drawable instanceof StateListDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable.getCurrent();
                        editInfoActivity.sourceBitmap = bitmapDrawable.getBitmap();
                    }
                    Bitmap createBitmap = Bitmap.createBitmap(editInfoActivity.sourceBitmap.getWidth(), editInfoActivity.sourceBitmap.getHeight(), editInfoActivity.sourceBitmap.getConfig());
                    createBitmap.eraseColor(-1);
                    Paint paint = new Paint();
                    paint.setColor(-12434878);
                    paint.setAntiAlias(true);
                    Canvas canvas = new Canvas(createBitmap);
                    // Flags 3 combine Paint.ANTI_ALIAS_FLAG (1) and Paint.FILTER_BITMAP_FLAG (2),
                    // which smooths the scaled bitmap.
                    PaintFlagsDrawFilter paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, 3);
                    canvas.setDrawFilter(paintFlagsDrawFilter);
                    canvas.drawARGB(0, 0, 0, 0);
                    float width = editInfoActivity.sourceBitmap.getWidth() * 0.8f;
                    canvas.save();
                    // The offset centres the 80 percent copy horizontally. Example: for a 100 by
                    // 100 source, the scaled width is 80, the offset is (100 - 80) / 2 = 10, and
                    // the image covers 10 to 90 on both axes.
                    float width2 = width < ((float) createBitmap.getWidth()) ? (int) ((createBitmap.getWidth() - width) / 2.0f) : 1;
                    canvas.translate(width2, width2);
                    canvas.scale(0.8f, 0.8f);
                    canvas.drawBitmap(editInfoActivity.sourceBitmap, 0.0f, 0.0f, paint);
                    canvas.restore();
                    editInfoActivity.previewView.setImageBitmap(createBitmap);
                    editInfoActivity.roundedBitmap = createBitmap;
                    canvas.setBitmap(null);
                } else {
                    imageView.setImageBitmap(editInfoActivity.originalBitmap);
                }
                return;
        }
    }

    public EditInfoCheckListener(EditInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
