/*
 * Handles a pick from an app list shown in an alert dialog. It dismisses the dialog, reads the
 * chosen AppItem, and lets the host's kind decide what happens next. For kind 25, an edit-info
 * activity opens the icon selection screen for that app. Every other kind goes to the icon edit
 * dialog behind a media-pick listener, which either applies the launcher's own icon or opens icon
 * selection from the launcher.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.welrovan.editlib.ChangeIconSelectActivity;
import com.welrovan.editlib.EditInfoActivity;
import com.sp.launcher.Launcher;

import java.util.ArrayList;

public final class IconPickerClickListener implements android.widget.AdapterView.OnItemClickListener
{
    /**
     * Holds a kind code and a target whose type depends on that code, so the cast in onItemClick
     * must match the kind.
     */
    public final ControllerHost host;
    public final AlertDialog dialog;
    public final ArrayList items;

    public IconPickerClickListener(AlertDialog dialog, ControllerHost viewModel, ArrayList arrayList) {
        this.dialog = dialog;
        this.host = viewModel;
        this.items = arrayList;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ControllerHost viewModel;
        IconEditDialog iconEditViewModel;
        Launcher launcher;
        AlertDialog alertDialog = this.dialog;
        // Dismissed first, so the dialog closes whichever branch runs.
        alertDialog.dismiss();
        ArrayList arrayList = this.items;
        Object item = arrayList.get(position);
        int kind = this.host.kind;
        viewModel = this.host;
        switch (kind) {
            case 25:
                EditInfoActivity editInfoActivity = (EditInfoActivity) viewModel.target;
                AppItem appItem = (AppItem) item;
                String str = appItem.packageName;
                try {
                    editInfoActivity.getApplicationContext();
                } catch (Exception unused) {
                }
                Intent intent = new Intent(editInfoActivity.getApplicationContext(), ChangeIconSelectActivity.class);
                intent.putExtra("package_name", appItem.packageName);
                intent.putExtra("app_name", appItem.label);
                intent.putExtra("component_name", editInfoActivity.componentName);
                // Request code 17, unlike 16 in the launcher branch, identifies this flow when the
                // result comes back; the component name is sent along with the package and label.
                editInfoActivity.startActivityForResult(intent, 17);
                break;
            default:
                iconEditViewModel = ((MediaPickClickListener) viewModel.target).owner;
                AppItem appItem2 = (AppItem) item;
                // Picking the launcher's own package skips the selection screen and applies its
                // icon directly.
                if (appItem2.packageName.equals("com.sp.launcher")) {
                    IconEditDialog.applySelfIcon(iconEditViewModel);
                    break;
                } else {
                    launcher = iconEditViewModel.launcher;
                    // With no launcher attached, nothing happens after the dismissal.
                    if (launcher != null) {
                        Intent intent2 = new Intent(launcher, ChangeIconSelectActivity.class);
                        intent2.putExtra("package_name", appItem2.packageName);
                        intent2.putExtra("app_name", appItem2.label);
                        launcher.startActivityForResult(intent2, 16);
                        break;
                    }
                }
                break;
        }
    }
}
