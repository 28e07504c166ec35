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

import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.android.wallpaper.picker.SectionView;
import com.lib.request.NodeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The icon background section of the customization picker: the backgrounds of the remote themed
 * icon config (its marks tagged "back"), columns to a row; the one tapped is currentOption, and
 * the chosen ones are stored as the preview.
 */
public final class IconBackPanel implements CustomizationSectionController {
    public ArrayList options;
    public ArrayList selectedOptions;
    public int columns;
    public IconPackManager manager;
    public FragmentActivity activity;
    public Context appContext;
    /** The screen the section is shown in. */
    public Context context;
    public WallpaperViewModel wallpaperViewModel;
    public StoreViewModel storeViewModel;
    public LifecycleOwner lifecycleOwner;
    public IconBackCallback optionsListener;
    public IconBackOption currentOption;
    /** Told whether the section is available (a Boolean); none by default. */
    public java.util.function.Consumer listener;
    public SectionView view;
    public RecyclerView listView;
    public RecyclerView.Adapter adapter;

    /** Stores the chosen backgrounds as the preview and redraws the rows. */
    public static void refresh(IconBackPanel panel) {
        panel.manager.preview = true;
        panel.manager.applyOptions(panel.selectedOptions, panel.optionsListener);
        if (panel.adapter != null) {
            panel.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public SectionView createSectionView(Context context) {
        this.context = context;
        view = new SectionView(context);
        view.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText("Icon background");
        view.addView(title);
        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new IconPackGridAdapter(this);
        listView.setAdapter(adapter);
        view.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((MutableLiveData) storeViewModel.store.getValue()).observe(lifecycleOwner, nodes -> optionsListener.onOptionsLoaded(toOptions((List) nodes)));
        return view;
    }

    /** One background a "back" mark of the config. */
    static ArrayList toOptions(List nodes) {
        ArrayList result = new ArrayList();
        if (nodes == null) {
            return result;
        }
        FilterPredicate isBack = new FilterPredicate(1);
        for (Object o : nodes) {
            if (isBack.test(o)) {
                NodeBean node = (NodeBean) o;
                IconBackOption option = new IconBackOption();
                option.backTitle = node.name;
                option.iconMarkBean = (IconMarkBean) node.resources;
                result.add(option);
            }
        }
        return result;
    }
}
