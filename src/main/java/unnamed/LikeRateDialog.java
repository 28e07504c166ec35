/*
 * Dialog showing the like_rate_dialog layout, whose two buttons share RateDialogClickListener,
 * with mode 0 for the rate button and 1 for close.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.sp.launcher.R;

public final class LikeRateDialog extends Dialog {
    public LikeRateDialog(Context context) {
        super(context);
    }

    public View goToRateButton;
    public View closeButton;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.like_rate_dialog);
        // The views exist only after setContentView, so both fields stay null until onCreate runs.
        goToRateButton = findViewById(R.id.like_go_to_rate);
        closeButton = findViewById(R.id.rate_close);

        goToRateButton.setOnClickListener(new RateDialogClickListener(this, 0));
        closeButton.setOnClickListener(new RateDialogClickListener(this, 1));
    }
}
