/*
 * A Kotlin coroutine body, created through create and run by invoke, that works on MainActivity's
 * state flows and never suspends. Both branches rewrite sub_configs.json from the sub-config list
 * under <external files dir>/icon_studio/configs/<configName>. Saving also rewrites the
 * sub-config's own file with the current IconConfig, while removal deletes that file. Afterwards,
 * any pendingIconConfig is applied and the first matching app entry is selected.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.iconlib.edit.studio.MainActivity;
import com.iconlib.edit.studio.bean.IconConfig;
import com.iconlib.edit.studio.bean.SubConfigs;

import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

// Drops the selected sub-config's entry from the editor state, then either re-saves its files (saveToFile)
// or removes it from the sub-config list and deletes its file.
public final class SubConfigRemover extends SuspendLambda implements Function2 {

    public final MainActivity activity;
    public final boolean saveToFile;

    public SubConfigRemover(MainActivity activity, boolean saveToFile, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.saveToFile = saveToFile;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubConfigRemover(activity, saveToFile, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance through create and runs its body at once; the result is always
        // Unit.
        SubConfigRemover create = (SubConfigRemover) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows if the resumed value carries a failure, before any state is touched.
            ResultKt.throwOnFailure(obj);
            MainActivity mainActivity = this.activity;
            MutableStateFlow editorState = mainActivity.getEditorState();
            StateFlowImpl subConfigListState = mainActivity.subConfigListState;
            ReadonlyStateFlow subConfigsFlow = mainActivity.subConfigs;
            HashMap configMap = ((EditorDialog) ((StateFlowImpl) editorState).getValue()).configMap;
            ReadonlyStateFlow selectedSubConfigFlow = mainActivity.selectedSubConfig;
            SubConfigs subConfigs = (SubConfigs) selectedSubConfigFlow.a.getValue();
            Object obj3 = null;
            // With nothing selected the key is null, and HashMap.remove(null) removes only an
            // entry stored under the null key.
            String key = subConfigs != null ? subConfigs.getKey() : null;
            TypeIntrinsics.asMutableMap(configMap).remove(key);
            if (this.saveToFile) {
                String str = mainActivity.configName;
                List list = (List) subConfigsFlow.a.getValue();
                Object value = selectedSubConfigFlow.a.getValue();
                // The getClass() calls act as null checks: a missing selection or IconConfig
                // throws NullPointerException before any file is written, though configMap has
                // already been changed.
                value.getClass();
                SubConfigs subConfigs2 = (SubConfigs) value;
                Object value2 = mainActivity.iconConfig.a.getValue();
                value2.getClass();
                IconConfig iconConfig = (IconConfig) value2;
                str.getClass();
                list.getClass();
                File externalFilesDir = mainActivity.getExternalFilesDir(null);
                File file = new File(CommonUtils.concatPair(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null, "/icon_studio/configs"), str);
                File file2 = new File(file, "sub_configs.json");
                // Delete then createNewFile gives a fresh file; an IOException from createNewFile
                // reaches the catch and is rethrown.
                if (file2.exists()) {
                    file2.delete();
                }
                File parentFile = file2.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                file2.createNewFile();
                // Written as pretty-printed JSON here, while the removal branch writes compact
                // JSON with a plain Gson.
                String json = new GsonBuilder().setPrettyPrinting().create().toJson(list);
                json.getClass();
                FileIoKt.writeText(file2, json);
                // The sub-config's file is named by getName(), not by the key removed from
                // configMap.
                File file3 = new File(file, subConfigs2.getName());
                if (file3.exists()) {
                    file3.delete();
                }
                file3.createNewFile();
                String json2 = new GsonBuilder().setPrettyPrinting().create().toJson(iconConfig);
                json2.getClass();
                FileIoKt.writeText(file3, json2);
            } else {
                ArrayList arrayList = new ArrayList();
                arrayList.addAll((Collection) subConfigListState.getValue());
                Object value3 = selectedSubConfigFlow.a.getValue();
                TypeIntrinsics.asMutableCollection(arrayList);
                // Removes the selected entry by equals from a new copy, so the list object held by
                // subConfigListState is not changed by this removal.
                arrayList.remove(value3);
                subConfigListState.c(arrayList);
                String str2 = mainActivity.configName;
                List list2 = (List) subConfigsFlow.a.getValue();
                Object value4 = selectedSubConfigFlow.a.getValue();
                value4.getClass();
                SubConfigs subConfigs3 = (SubConfigs) value4;
                str2.getClass();
                list2.getClass();
                File externalFilesDir2 = mainActivity.getExternalFilesDir(null);
                File file4 = new File(CommonUtils.concatPair(externalFilesDir2 != null ? externalFilesDir2.getAbsolutePath() : null, "/icon_studio/configs"), str2);
                File file5 = new File(file4, "sub_configs.json");
                if (file5.exists()) {
                    file5.delete();
                }
                File parentFile2 = file5.getParentFile();
                if (parentFile2 != null) {
                    parentFile2.mkdirs();
                }
                String json3 = new Gson().toJson(list2);
                json3.getClass();
                FileIoKt.writeText(file5, json3);
                // In this branch the sub-config's file is only deleted, not recreated.
                File file6 = new File(file4, subConfigs3.getName());
                if (file6.exists()) {
                    file6.delete();
                }
            }
            IconConfig iconConfig2 = mainActivity.pendingIconConfig;
            // The pending config is applied only when one is set, and pendingCount is reset to 0
            // along with it.
            if (iconConfig2 != null) {
                mainActivity.iconConfigState.c(iconConfig2);
                mainActivity.pendingIconConfig = null;
                mainActivity.pendingCount = 0;
                StateFlowImpl selectedEntry = mainActivity.selectedEntry;
                // Select the first entry that has a layered icon or an entry in the icon map.
                for (Object next : (Iterable) mainActivity.appEntries.a.getValue()) {
                    AppEntry appEntry = (AppEntry) next;
                    if (appEntry.icon instanceof AltLayerDrawable || ((EditorDialog) mainActivity.getEditorStateFlow().getValue()).getIconMap().containsKey(appEntry.component.toString())) {
                        obj3 = next;
                        break;
                    }
                }
                // obj3 stays null when no entry matches, so null is passed on in that case.
                selectedEntry.c(obj3);
                mainActivity.refresh();
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Rethrows the original Throwable unchanged, checked exceptions such as IOException
            // included, without wrapping it.
            throw rethrow(th);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable escape undeclared; the RuntimeException
     * return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
