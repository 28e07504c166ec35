/*
 * Handles a choice from the icon-edit dialog's option list by its index: 0 resets the icon, 1 to 3
 * open the launcher's image-only media picker with different crop settings, and 4 opens an icon
 * pack chooser. The dialog is dismissed after every choice, including indexes that match no case.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.sp.launcher.Launcher;

public final class MediaPickClickListener implements DialogInterface.OnClickListener {

    public final IconEditDialog owner;

    public MediaPickClickListener(IconEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Launcher launcher = owner.launcher;

        switch (which) {
            case 0:
                IconEditDialog.resetIcon(owner);
                break;
            case 1: {
                // pickedImage is set before cropEnabled is derived from it, so choice 1 always
                // leaves cropping disabled.
                owner.pickedImage = true;
                owner.cropEnabled = !owner.pickedImage;
                ActivityResultLauncher pickLauncher = launcher.pickImageLauncher;
                // The launcher's picker may be null; then no picker opens, but the dialog is still
                // dismissed.
                if (pickLauncher != null) {
                    pickLauncher.launch(new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                }
                break;
            }
            case 2: {
                // Choice 2 changes neither pickedImage nor cropEnabled, so the settings from any
                // earlier choice still apply.
                ActivityResultLauncher pickLauncher = launcher.pickImageLauncher;
                if (pickLauncher != null) {
                    pickLauncher.launch(new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                }
                break;
            }
            case 3: {
                // Cropping is enabled only while pickedImage is false, and choice 1 sets it to
                // true.
                owner.cropEnabled = !owner.pickedImage;
                ActivityResultLauncher pickLauncher = launcher.pickImageLauncher;
                if (pickLauncher != null) {
                    pickLauncher.launch(new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                }
                break;
            }
            case 4:
                IconPackChooser iconPackChooser = new IconPackChooser(2);
                // size is set before show, so the chooser opens already configured.
                iconPackChooser.size = 1;
                iconPackChooser.show(launcher, new ControllerHost(this, 26));
                break;
        }

        // Dismissing here, after the switch, closes the dialog whichever option was chosen.
        dialog.dismiss();
    }
}
