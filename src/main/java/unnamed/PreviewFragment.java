package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;

/**
 * A fragment that a launcher layout names in a fragment tag and that can also be drawn in an
 * offscreen preview: there PreviewContext creates it by hand, sets previewContext and calls
 * onCreateView, with no activity behind it. getContext() then answers the preview's context.
 */
public abstract class PreviewFragment extends Fragment {
    /** The preview's context while the fragment is drawn in a preview, else null. */
    public Context previewContext;

    @Override
    public Context getContext() {
        return previewContext != null ? previewContext : getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInit(savedInstanceState);
    }

    /** Set-up shared by the real and the preview form. */
    public void onInit(Bundle savedInstanceState) {
    }

    public boolean isInPreviewMode() {
        return previewContext != null;
    }
}
