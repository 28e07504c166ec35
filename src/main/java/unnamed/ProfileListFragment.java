/*
 * Settings fragment that, on creation, records whether the premium check passes and obtains a
 * DeviceProfile. It takes the profile from the app's ControllerHost when one exists, and otherwise
 * builds one from the default display's sizes. When its view is created it restyles the standard
 * list view. The flag and profile stay in protected fields for subclasses and later callbacks.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

public class ProfileListFragment extends SettingsPreferenceFragment {
    protected boolean isCharge = false;
    protected DeviceProfile mProfile = null;

    public ProfileListFragment() {
        super(0);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isCharge = LauncherUtils2.isPremium(getActivity());

        LauncherAppState app = LauncherAppState.getInstance(getActivity());
        ControllerHost idp = app.profile;

        // mContext is set before the profile branch because the fallback createDeviceProfile call
        // takes it.
        mContext = getActivity().getApplicationContext();

        // idp.target is cast to DeviceProfile without a check, so a target of another type throws
        // ClassCastException.
        if(idp != null)
            mProfile = (DeviceProfile) idp.target;
        else{
            // Fallback: the min and max sizes are fixed at 1 and 1000, so the Math.min calls pass
            // 1 and 1000; smallestSize receives the display's real size in pixels, and the metrics
            // supply the width and height in pixels.
            Point minSize = new Point();
            Point maxSize = new Point();
            Point smallestSize = new Point();

            minSize.x = 1;
            minSize.y = 1;

            maxSize.x = 1000;
            maxSize.y = 1000;

            Display display = getActivity().getWindowManager().getDefaultDisplay();
            display.getRealSize(smallestSize);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);

            mProfile = app.createDeviceProfile(mContext, Math.min(minSize.x, minSize.y), Math.min(maxSize.x, maxSize.y),
                    smallestSize.x, smallestSize.y, displayMetrics.widthPixels, displayMetrics.heightPixels, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both the view and the list are null-checked, so a layout without android.R.id.list is
        // left alone; otherwise the divider becomes 1 pixel and the scrollbar is hidden.
        if (view != null) {
            ListView listView = (ListView) view.findViewById(android.R.id.list);
            if (listView != null) {
                listView.setDividerHeight(1);
                listView.setVerticalScrollBarEnabled(false);
            }
        }
    }
}
