/*
 * A Kotlin Function1 callback that takes an AppEntry; its mode picks what happens. Mode 0 opens
 * the icon editor for that app: it finds the sub-config key mapped to the component or builds one,
 * finds or creates the matching SubConfigs entry, backs up the current IconConfig and publishes
 * the config to edit. It then publishes the selection and swaps the list panel for the edit panel.
 * Any other mode only records the entry as the selected app. Both return Unit.
 */
package unnamed;

import android.content.ComponentName;

import com.iconlib.edit.studio.MainActivity;
import com.iconlib.edit.studio.bean.IconConfig;
import com.iconlib.edit.studio.bean.SubConfigs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SubConfigLoader implements Function1 {
    /**
     * 0 selects the open-editor branch, and any other value only records the selected app.
     */
    public final int mode;
    public final MainActivity activity;

    public SubConfigLoader(MainActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        AppEntry appEntry = (AppEntry) obj;
        switch (this.mode) {
            case 0:
                int i = MainActivity.staticState;
                // Throws NullPointerException for a null entry before any state is touched.
                appEntry.getClass();
                MutableStateFlowImpl subConfigsFlow = mainActivity.subConfigs;
                MutableStateFlowImpl iconConfigFlow = mainActivity.iconConfig;
                // The editor state's current value supplies the icon mapping, keyed by the
                // component's toString() form.
                EditorDialog editorDialog = (EditorDialog) ((MutableStateFlowImpl) mainActivity.getEditorState()).getValue();
                ComponentName componentName = appEntry.componentName;
                List list = (List) editorDialog.getIconMapping().get(componentName.toString());
                String str = list != null ? (String) CollectionUtils.elementOrNull(list) : null;
                // When no name is mapped, or the mapped name is empty, the key is built from the
                // component's package and class names with "_".
                if (str == null || str.length() == 0) {
                    str = incIndentLevel.concat(componentName.getPackageName(), "_", componentName.getClassName());
                }
                // Linear search. obj ends as the first SubConfigs whose key matches str, or null
                // if none does. obj is reused as the result holder.
                Iterator it = ((Iterable) subConfigsFlow.getValue()).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (EdgeSingleRequester.equalsNullSafe(((SubConfigs) obj).getKey(), str)) {
                        break;
                    }
                }
                IconConfig iconConfig = (IconConfig) iconConfigFlow.getValue();
                // Taken before iconConfig is replaced below, so it holds the config from before
                // this app was opened. It is null when there was no config.
                mainActivity.backupConfig = iconConfig != null ? iconConfig.deepCopy() : null;
                if (obj == null) {
                    // A new entry stores its config under "sub_configs_" + key + ".json", so key
                    // "a_b" gives "sub_configs_a_b.json".
                    obj = new SubConfigs(str, "sub_configs_" + str + ".json");
                    // The flow gets a new list with the entry appended, rather than having its
                    // current value changed in place.
                    ArrayList arrayList = new ArrayList();
                    arrayList.addAll((Collection) subConfigsFlow.getValue());
                    arrayList.add(obj);
                    subConfigsFlow.update(arrayList);
                    Object current = iconConfigFlow.getValue();
                    current.getClass();
                    // A new sub-config starts from the current config, which must not be null.
                    iconConfigFlow.update(current);
                } else {
                    // An existing entry's config is read from configDir by its file name. If that
                    // gives null, a deepCopy of the current config is used instead.
                    IconConfig loaded = CollectionsBase.loadIconConfig(mainActivity, mainActivity.configDir, ((SubConfigs) obj).getName());
                    if (loaded == null) {
                        Object current = iconConfigFlow.getValue();
                        current.getClass();
                        loaded = ((IconConfig) current).deepCopy();
                    }
                    iconConfigFlow.update(loaded);
                }
                mainActivity.currentSubConfig.update(obj);
                mainActivity.selectedApp.update(appEntry);
                // 0 is View.VISIBLE and 8 is View.GONE, so the edit panel replaces the list panel.
                mainActivity.getBinding().editPanel.setVisibility(0);
                mainActivity.getBinding().listPanel.setVisibility(8);
                return unit;
            default:
                int i2 = MainActivity.staticState;
                appEntry.getClass();
                MutableStateFlowImpl selectedAppFlow = mainActivity.selectedApp;
                selectedAppFlow.update(appEntry);
                AppEntry selected = (AppEntry) selectedAppFlow.getValue();
                return unit;
        }
    }
}
