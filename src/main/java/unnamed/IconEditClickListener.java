/*
 * Dialog button handler whose behaviour is chosen by kind, with the five Object fields cast to
 * different types per kind. Kind 0 reacts to a launcher icon menu by opening either the icon pack
 * configuration screen or the icon info editor. Kind 1 reads a name from a text field, optionally
 * backs up the current config, and either imports straight away or asks before overwriting an
 * existing folder. That overwrite prompt builds a kind 2 listener whose click runs the import with
 * cleanup on the IO dispatcher.
 */
package unnamed;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.solririo.iconpack.activity.IconPackConfigActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.iconlib.edit.studio.MainActivity;
import com.iconlib.edit.studio.bean.IconConfig;
import com.welrovan.editlib.EditInfoActivity;
import com.sp.launcher.Launcher;
import com.gardera.launcher.model.data.ItemInfo;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class IconEditClickListener implements DialogInterface.OnClickListener {
    /**
     * 0, 1 or anything else (the overwrite path); decides how first to fifth are cast in onClick,
     * so constructor arguments must be in the order that kind's branch expects or a
     * ClassCastException follows.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public IconEditClickListener(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                Launcher launcher = (Launcher) this.first;
                ComponentName cn = (ComponentName) this.second;
                ItemInfo itemInfo = (ItemInfo) this.third;
                Bitmap source = (Bitmap) this.fourth;
                Bitmap origin = (Bitmap) this.fifth;
                BitmapDrawable bitmapDrawable = Launcher.defaultIconDrawable;

                // which is the index of the tapped item: 0 opens the icon pack config screen, 1
                // the info editor, and any other index is ignored.
                if (i == 0) {
                    // String concatenation turns a null title into the text "null" rather than
                    // failing.
                    String iconTitle = itemInfo.title + "";
                    long iconId = itemInfo.id;
                    Intent intent = new Intent(launcher, (Class<?>) IconPackConfigActivity.class);
                    intent.putExtra("component_name", cn);
                    intent.putExtra("source", source);
                    intent.putExtra("origin", origin);
                    intent.putExtra("icon_id", iconId);
                    intent.putExtra("icon_title", iconTitle);
                    launcher.startActivity(intent);
                    return;
                }
                if (i != 1) {
                    return;
                }
                EditInfoActivity.start(launcher, itemInfo.id, itemInfo.title.toString(), source, origin, cn, true, false);
                return;
            case 1:
                MutableRef nameRef = (MutableRef) this.first;
                EditText editText = (EditText) this.second;
                MainActivity mainActivity = (MainActivity) this.third;
                String parentPath = (String) this.fourth;
                MainActivity hostActivity = (MainActivity) this.fifth;
                int flag = MainActivity.companionFlag;
                // The trimmed name is stored in nameRef before validation so the later import or
                // overwrite step reads the same value; an all-whitespace entry trims to empty and
                // is rejected with a toast.
                String name = StringsKt.trim((CharSequence) editText.getText().toString()).toString();
                nameRef.value = name;
                if (name.length() == 0) {
                    Toast.makeText(mainActivity, "请输入有效的名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                File target = new File(parentPath, (String) nameRef.value);
                File backupDir = null;
                // Only an existing config gets a backup; for a new config backupDir stays null and
                // is passed on as null.
                if (!hostActivity.isNewConfig) {
                    // Back up the current config into a "temp" folder before it is replaced
                    File externalFilesDir = mainActivity.getExternalFilesDir(null);
                    File tempDir = new File(CommonUtils.concatPair(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null, "/icon_studio/configs"), "temp");
                    File externalFilesDir2 = mainActivity.getExternalFilesDir(null);
                    IconConfig config = (IconConfig) hostActivity.viewModel.currentConfig.getValue();
                    File configDir = new File(CommonUtils.concatPair(externalFilesDir2 != null ? externalFilesDir2.getAbsolutePath() : null, "/icon_studio/configs"), config != null ? config.getTitle() : null);
                    // copyRecursively runs with overwrite false, so an old temp folder is deleted
                    // first; otherwise files already there would be reported to the error handler
                    // instead of replaced.
                    if (tempDir.exists()) {
                        FilesKt.deleteRecursively(tempDir);
                    }
                    tempDir.mkdirs();
                    FilesKt.copyRecursively(configDir, tempDir, false, CopyErrorHandler.INSTANCE);
                    backupDir = tempDir;
                }
                if (target.exists()) {
                    // Arguments are ordered for the default branch: owner activity, target folder,
                    // caller activity, name reference, backup folder. The cancel button just
                    // closes the dialog.
                    new MaterialAlertDialogBuilder(hostActivity, 2132017543).setTitle("警告").setMessage("该名称已存在，是否覆盖？").setPositiveButton("覆盖", (DialogInterface.OnClickListener) new IconEditClickListener(hostActivity, target, mainActivity, nameRef, backupDir, 2)).setNegativeButton("取消", (DialogInterface.OnClickListener) null).show();
                    return;
                } else {
                    // No name clash: import on the IO dispatcher inside the activity's lifecycle
                    // scope, which cancels the work if the activity is destroyed.
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(hostActivity);
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    final File newBackupDir = backupDir;
                    BuildersKt.launch(lifecycleScope, dispatcher, CoroutineStart.DEFAULT, (scope, continuation) -> new ImportIconPackCoroutine().importWithoutCleanup(hostActivity, mainActivity, target, nameRef, newBackupDir, continuation));
                    return;
                }
            default:
                // Reached from the overwrite confirmation built in kind 1; runs the import variant
                // with cleanup, also on IO in the activity's lifecycle scope.
                MainActivity ownerActivity = (MainActivity) this.first;
                File overwriteTarget = (File) this.second;
                MainActivity callerActivity = (MainActivity) this.third;
                MutableRef overwriteNameRef = (MutableRef) this.fourth;
                File overwriteBackupDir = (File) this.fifth;
                int overwriteFlag = MainActivity.companionFlag;
                LifecycleCoroutineScope ownerScope = LifecycleOwnerKt.getLifecycleScope(ownerActivity);
                CoroutineDispatcher ownerDispatcher = Dispatchers.getIO();
                BuildersKt.launch(ownerScope, ownerDispatcher, CoroutineStart.DEFAULT, (scope, continuation) -> new ImportIconPackCoroutine().importWithCleanup(ownerActivity, callerActivity, overwriteTarget, overwriteNameRef, overwriteBackupDir, continuation));
                return;
        }
    }
}
