/*
 * Finds a BottomActionBar once the fragment's view exists, resets it and wires its peek-card
 * button to the activity's back action. The bar comes from the hosting activity when that activity
 * is a BottomBarOwner, and otherwise from this fragment's own layout.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.android.wallpaper.widget.BottomActionBar;
import com.sp.launcher.R;

public class BottomBarFragment extends Fragment {
    public BottomActionBar actionBar;

    public boolean shouldShowBottomBar() {
        return false;
    }

    public void setBottomBar(BottomActionBar bottomActionBar) {
        this.actionBar = bottomActionBar;
        final FragmentActivity activity = getActivity();
        // The activity is captured when the bar is set, not when the button is pressed.
        bottomActionBar.findViewById(R.id.action_peek_card_button).setOnClickListener(v -> activity.onBackPressed());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        BottomActionBar bottomActionBar;
        FragmentActivity activity = getActivity();
        if (activity instanceof BottomBarOwner) {
            bottomActionBar = ((CustomizationPickerActivity) activity).bottomActionBar;
        } else {
            View root = getView();
            // With no view, or no bar in the layout, actionBar stays null and setup is skipped.
            bottomActionBar = root != null ? (BottomActionBar) root.findViewById(R.id.bottom_actionbar) : null;
        }
        this.actionBar = bottomActionBar;
        if (bottomActionBar != null) {
            bottomActionBar.reset();
            setBottomBar(this.actionBar);
        }
    }
}
