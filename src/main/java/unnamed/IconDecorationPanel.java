package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.wallpaper.picker.SectionView;
import com.lib.request.NodeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The icon decoration section of the customization picker: the decorations of the remote themed
 * icon config (its marks tagged "dec"), two to a row, the count chosen, and the edit sheet for the
 * selected one's scale and offsets. Every change is stored as the preview.
 */
public final class IconDecorationPanel implements CustomizationSectionController {
    public ArrayList options;
    public ArrayList selectedOptions;
    public IconDecorManager manager;
    public FragmentActivity activity;
    public Context appContext;
    /** The screen the section is shown in. */
    public Context context;
    public WallpaperViewModel wallpaperViewModel;
    public StoreViewModel storeViewModel;
    public LifecycleOwner lifecycleOwner;
    public OptionsFetchedListener optionsListener;
    /** Takes the edit sheet's values for the selected decoration. */
    public DecorationListener editListener;
    /** The decoration the edit sheet changes. */
    public IconDecOption selectedOption;
    /** The decorations the edit sheet can change: the chosen ones. */
    public ArrayList icons;
    /** Told whether the section is available (a Boolean); none by default. */
    public java.util.function.Consumer listener;
    public SectionView view;
    public RecyclerView panelView;
    public RecyclerView.Adapter adapter;
    public TextView countText;

    /** Stores the chosen decorations as the preview and redraws the rows. */
    public static void refresh(IconDecorationPanel panel) {
        panel.manager.preview = true;
        panel.manager.saveOptions(panel.selectedOptions, panel.optionsListener);
        if (panel.adapter != null) {
            panel.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public SectionView createSectionView(Context context) {
        this.context = context;
        this.icons = selectedOptions;
        this.editListener = optionsListener;
        view = new SectionView(context);
        view.setOrientation(LinearLayout.VERTICAL);
        countText = new TextView(context);
        countText.setText("Icon decoration");
        view.addView(countText);
        panelView = new RecyclerView(context);
        panelView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new IconGridAdapter(this);
        panelView.setAdapter(adapter);
        view.addView(panelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((MutableLiveData) storeViewModel.store.getValue()).observe(lifecycleOwner, nodes -> optionsListener.onOptionsLoaded(toOptions((List) nodes)));
        return view;
    }

    /** One decoration a "dec" mark of the config. */
    static ArrayList toOptions(List nodes) {
        ArrayList result = new ArrayList();
        if (nodes == null) {
            return result;
        }
        FilterPredicate isDecoration = new FilterPredicate(2);
        for (Object o : nodes) {
            if (isDecoration.test(o)) {
                NodeBean node = (NodeBean) o;
                IconDecOption option = new IconDecOption();
                option.decTitle = node.name;
                option.iconMarkBean = (IconMarkBean) node.resources;
                result.add(option);
            }
        }
        return result;
    }
}
