package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user add an image of their own to the icon editor: the picked image is copied into
 * icon_studio/&lt;selectType&gt; of the app's external files, where TextureViewModel lists it (as a
 * TextureItem of type 1) the next time the editor opens.
 */
public final class ImageSelectDialog extends DialogFragment {
    /** The folder under icon_studio the image goes to, e.g. "texture". */
    public String selectType = "texture";

    private final ActivityResultLauncher<String> picker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPicked);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("Add an image")
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog stays up while the picker runs: a dismissed fragment would get no result.
        ((AlertDialog) requireDialog()).getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> picker.launch("image/*"));
    }

    /** Copies the picked image and closes; nothing is copied when the user picked none. */
    void onPicked(Uri uri) {
        if (uri == null || getContext() == null) {
            return;
        }
        File root = requireContext().getExternalFilesDir(null);
        File dir = new File(root, "icon_studio/" + selectType);
        String name = uri.getLastPathSegment() == null ? "image" : new File(uri.getLastPathSegment()).getName();
        File target = new File(dir, System.currentTimeMillis() + "_" + name);
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            if (in == null || (!dir.isDirectory() && !dir.mkdirs())) {
                throw new java.io.IOException("cannot copy " + uri);
            }
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (java.io.IOException e) {
            target.delete();
            Toast.makeText(requireContext(), "The image could not be added", Toast.LENGTH_SHORT).show();
        }
        dismissAllowingStateLoss();
    }
}
