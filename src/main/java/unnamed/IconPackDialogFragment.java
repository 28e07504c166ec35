/*
 * Shows a dialog for picking an icon pack. onCreateDialog gives the window a rounded background
 * tinted with the theme's bright surface color. onCreateView inflates the binding and creates the
 * adapter, sets up a vertical RecyclerView and submits a "Default" entry. Any .zip files found in
 * an "iconpack" folder follow it, under the directory whose tree URI is saved as
 * "icon_studio_dir_uri" in the "app_prefs" preferences. The binding and adapter fields are set in
 * onCreateView and are checked for null before each use, which throws if either is missing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.R;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.io.File;
import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class IconPackDialogFragment extends DialogFragment {
    public IconPackSelectBinding binding;
    /**
     * Absolute path of an icon_studio folder inside the shared Pictures directory.
     */
    public final String iconStudioDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "icon_studio").getAbsolutePath();
    public UiCallback iconPackListener;
    /**
     * DocumentFile for the relative path "Default". It is always the first list item, so the list
     * is never empty, even with no packs.
     */
    public final DocumentFile rootDocument;
    public DocumentFileAdapter adapter;

    public IconPackDialogFragment() {
        DocumentFile fromFile = DocumentFile.fromFile(new File("Default"));
        this.rootDocument = fromFile;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable();
        // Converts 24 dp to pixels with the system density, truncating the result. For example, a
        // density of 2.75 gives a 66 px corner radius.
        materialShapeDrawable.setCornerSize(new AbsoluteCornerSize((int) (24 * Resources.getSystem().getDisplayMetrics().density)));
        materialShapeDrawable.setPaintStyle(Paint.Style.FILL);
        Context context = requireContext();
        int surfaceColor;
        if (context == null) {
            surfaceColor = -1;
        } else {
            // Reads colorSurfaceBright from the context's theme. If the theme doesn't define it,
            // the default 0 makes the tint fully transparent.
            TypedArray array = context.obtainStyledAttributes(new int[]{R.attr.colorSurfaceBright});
            surfaceColor = array.getColor(0, 0);
            // The TypedArray goes back to the shared pool here, so it must not be read after this
            // line.
            array.recycle();
        }
        materialShapeDrawable.setTint(surfaceColor);
        Window window = onCreateDialog.getWindow();
        window.setBackgroundDrawable(materialShapeDrawable);
        return onCreateDialog;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment's container adds the returned root view
        // itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, 2131558770, container, false);
        this.binding = (IconPackSelectBinding) inflate;
        this.adapter = new DocumentFileAdapter(new UiCallback(this, 3));

        IconPackSelectBinding iconPackBinding = this.binding;
        if (iconPackBinding == null) {
            MiscHelpers.throwUninitialized("binding");
            throw null;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        iconPackBinding.recyclerView.setLayoutManager(layoutManager);
        IconPackSelectBinding iconPackBinding2 = this.binding;
        if (iconPackBinding2 == null) {
            MiscHelpers.throwUninitialized("binding");
            throw null;
        } else {
            DocumentFileAdapter documentFileAdapter = this.adapter;
            if (documentFileAdapter != null) {
                iconPackBinding2.recyclerView.setAdapter(documentFileAdapter);
                ArrayList packFiles = null;
                new File(CommonUtils.concatPair(this.iconStudioDir, "/iconpack/"));
                Context context = requireContext();
                // When the key was never saved, the default is an empty string, so the length
                // check decides whether a tree URI is parsed at all.
                String string = context.getSharedPreferences("app_prefs", 0).getString("icon_studio_dir_uri", "");
                DocumentFile fromTreeUri = string.length() > 0 ? DocumentFile.fromTreeUri(context, Uri.parse(string)) : null;
                // If no directory is stored, or the stored one no longer exists, the list shows
                // only the Default entry.
                if (fromTreeUri == null || !fromTreeUri.exists()) {
                  DocumentFileAdapter listAdapter = this.adapter;
                  if (listAdapter != null) {
                      listAdapter.submitList(ListUtils.arrayListOf(new DocumentFile[]{this.rootDocument}));
                  } else {
                      MiscHelpers.throwUninitialized("adapter");
                      throw null;
                  }
                } else {
                  // Looks for a direct child named "iconpack". If it is absent or can't be listed,
                  // packFiles stays null and the list falls back to Default alone.
                  DocumentFile findFile = fromTreeUri.findFile("iconpack");
                  DocumentFile[] listFiles;
                  if (findFile != null && (listFiles = findFile.listFiles()) != null) {
                    ArrayList arrayList = new ArrayList();
                    for (DocumentFile next : listFiles) {
                      String name = next.getName();
                      // The match is case sensitive and skips unnamed files: "pack.zip" is kept,
                      // while "PACK.ZIP" is dropped.
                      if (name != null && StringsKt.endsWith(name, ".zip", false)) {
                          arrayList.add(next);
                      }
                    }
                    // Copies the matches into a second list with the same items in the same order,
                    // casting each one to DocumentFile on the way.
                    ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
                    for (Object next : arrayList) {
                      arrayList2.add((DocumentFile) next);
                    }
                    packFiles = arrayList2;
                  }
                  DocumentFileAdapter listAdapter2 = this.adapter;
                  if (packFiles == null) {
                      if (listAdapter2 != null) {
                        listAdapter2.submitList(ListUtils.arrayListOf(new DocumentFile[]{this.rootDocument}));
                      } else {
                        MiscHelpers.throwUninitialized("adapter");
                        throw null;
                      }
                  } else if (listAdapter2 != null) {
                      // Default comes first, then the zips in listFiles order. For example, a.zip,
                      // b.txt and c.zip give [Default, a.zip, c.zip], and an empty iconpack folder
                      // gives [Default].
                      listAdapter2.submitList(CollectionUtils.plus(ListUtils.arrayListOf(new DocumentFile[]{this.rootDocument}), packFiles));
                  } else {
                      MiscHelpers.throwUninitialized("adapter");
                      throw null;
                  }
                }
                IconPackSelectBinding iconPackBinding3 = this.binding;
                if (iconPackBinding3 == null) {
                    MiscHelpers.throwUninitialized("binding");
                    throw null;
                } else {
                  return iconPackBinding3.getRoot();
                }
            } else {
                MiscHelpers.throwUninitialized("adapter");
                throw null;
            }
        }
    }
}
