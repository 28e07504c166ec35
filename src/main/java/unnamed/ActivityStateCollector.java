/*
 * Reacts to values emitted to it for a MainActivity, and kind decides how each value is read. Kind
 * 0 takes an IconConfig and hands it to every IconGridFragment currently held. Kind 1 takes a
 * string key and opens an EditorDialog for it. Kind 2 takes the entry list, enables the action
 * button and picks an entry to select, and kind 3 takes an AppEntry and shows its bitmap in the
 * preview. Any other kind rebuilds the view pager adapter, and every branch returns cl1.a once its
 * work is done.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.iconlib.edit.studio.MainActivity;
import com.iconlib.edit.studio.bean.IconConfig;

import java.util.Objects;

import java.util.Iterator;
import java.util.List;

public final class ActivityStateCollector implements u00
{
    /**
     * Fixed at construction; 0 to 3 each pick their own branch in emit, and any other value falls
     * to the default branch.
     */
    public final int kind;
    public final MainActivity activity;

    public ActivityStateCollector(MainActivity mainActivity, int i)
    {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object emit(Object obj, cl continuation)
    {
        int i = this.kind;
        cl1 unit = cl1.a;
        MainActivity mainActivity = this.activity;
        switch (i)
        {
            case 2:
                List list = (List) obj;
                mainActivity.getBinding().actionButton.setEnabled(!list.isEmpty());
                Iterator iterator = list.iterator();
                // Walks the list until it runs out or finds an entry whose icon is an
                // AltLayerDrawable or whose component string is already a key in the editor
                // dialog's entries. With [A plain and unknown, B with an AltLayerDrawable] it
                // stops at B; an empty list ends with obj null, so the button is disabled and
                // nothing is selected.
                do
                {
                    if (iterator.hasNext())
                    {
                        obj = (Object) iterator.next();
                    }
                    else
                    {
                        obj = null;
                    }
                }
                while (obj != null && !(((AppEntry) obj).icon instanceof AltLayerDrawable) && !((EditorDialog) mainActivity.getEditorDialogHolder().getValue()).getEntries().containsKey(((AppEntry) obj).component.toString()));
                list.size();
                Objects.toString((AppEntry) obj);
                if (obj != null)
                {
                    mainActivity.selectedEntry.update((AppEntry) obj);
                    return unit;
                }
                else return unit;

            case 3:
                obj = (AppEntry) obj;
                Object value = mainActivity.selectedEntry.getValue();
                Objects.toString(obj);
                Objects.toString(value);
                // Only an entry that has a bitmap updates the preview; a null entry or a null
                // bitmap leaves it as it is.
                if ((obj != null ? ((AppEntry) obj).bitmap : null) != null)
                {
                    ActivityMainBinding activitymainbinding = mainActivity.getBinding();
                    activitymainbinding.previewImage.setImageBitmap(((AppEntry) obj).bitmap);
                    mainActivity.refreshPreview();
                    return unit;
                }
                else return unit;

            default:
                List list1 = (List) obj;
                FragmentManager fragmentmanager = mainActivity.getSupportFragmentManager();
                fragmentmanager.getClass();
                // A new adapter is built on every emission, so the pager is reset each time a list
                // arrives.
                tr0 pageradapter = new tr0(mainActivity, fragmentmanager);
                mainActivity.getBinding().viewPager.setAdapter(pageradapter);
                return unit;

            case 1:
                String s = (String) obj;
                if (s != null)
                {
                    DialogHost dialoghost = mainActivity.getDialogHost();
                    EditorDialog editordialog = new EditorDialog(mainActivity);
                    editordialog.key = s;
                    IconConfig config = (IconConfig) mainActivity.configHolder.configFlow.getValue();
                    String title;
                    // A missing config or a missing title leaves the dialog with an empty title.
                    if (config == null || (title = config.getTitle()) == null)
                    {
                        title = "";
                    }
                    editordialog.title = title;
                    // Key and title are set and the dialog attached before it is published through
                    // the dialog host, so whoever reads that value gets a filled-in dialog.
                    editordialog.attach(mainActivity);
                    mainActivity.refreshPreview();
                    ((MutableStateFlowImpl) dialoghost).setValue(editordialog);
                    return unit;
                }
                return unit;

            case 0:
                IconConfig iconConfig = (IconConfig) obj;
                Objects.toString(iconConfig);
                // The same config instance goes to every fragment in the list at this moment;
                // fragments added later are not reached by this emission.
                Iterator fragments = ((Iterable) mainActivity.iconFragments.getValue()).iterator();
                while (fragments.hasNext())
                {
                    ((IconGridFragment) fragments.next()).iconConfig = iconConfig;
                }
                return unit;
        }
    }
}
