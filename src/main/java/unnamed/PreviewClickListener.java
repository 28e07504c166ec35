package unnamed;

import android.content.Intent;
import android.view.View;

import com.solririo.iconpack.activity.IconPackConfigActivity;
import com.solririo.iconpack.activity.IconPackConfigPreviewActivity;
import com.solririo.iconpack.util.IconPackBean;

import java.io.File;

/** A tapped icon pack preview: opens the pack's preview screen. */
public final class PreviewClickListener implements View.OnClickListener {
    public final File file;
    public final IconPackConfigActivity activity;
    public final IconPackBean info;
    public final int index;

    public PreviewClickListener(File file, IconPackConfigActivity activity, IconPackBean info, int index) {
        this.file = file;
        this.activity = activity;
        this.info = info;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, IconPackConfigPreviewActivity.class);
        intent.putExtra("extra_icon_pack_bean", info);
        activity.startActivity(intent);
    }
}
