package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The icon editor's bottom sheets: each effect editor opens as one with show(manager, tag). */
public abstract class BaseFragment extends BottomSheetDialogFragment {
}
