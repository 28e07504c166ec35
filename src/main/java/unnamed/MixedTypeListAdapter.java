/*
 * Serves eight different lists through one BaseAdapter and picks its behaviour by viewType: 0
 * calendar events, 1 app selection with checkboxes, 2 notification-app selection with radio
 * buttons, 3 font choices, 4 menu containers, 5 launcher shortcuts, 6 preference entries with
 * summaries and icons, and any other value city search results. The owner object holds the data
 * for its type and is cast on every call, so its class must match viewType. getCount, getItem,
 * getItemId and getView each switch on that value and read the owner's fields as they are at call
 * time.
 */
package unnamed;

import android.content.ComponentName;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solririo.preferencelib.preferences.SummaryListMDPreference;
import com.welrovan.sidebar.widget.BaseContainer;
import com.sp.launcher.ChoseAppsActivity;
import com.sp.launcher.R;
import com.sp.launcher.ShortcutActivity;
import com.sp.launcher.hide.ChoseNotificationAppActivity;
import com.sp.launcher.setting.sub.FontListPreference;
import com.dalnorio.lib.calendar.CalendarWidgetView;

import java.util.ArrayList;

public final class MixedTypeListAdapter extends BaseAdapter {
    /**
     * Chooses the branch in every method; fixed at construction.
     */
    public final int viewType;
    /**
     * Data source for the chosen branch; a class that does not match viewType makes the casts
     * throw.
     */
    public final Object owner;

    /**
     * City-search form: viewType 7 falls to the default branch in each switch. An empty result
     * list is created when the panel has none, so getCount can size it at once.
     */
    public MixedTypeListAdapter(CitySearchPanel citySearchPanel) {
        this.viewType = 7;
        this.owner = citySearchPanel;
        if (citySearchPanel.searchResults == null) {
            citySearchPanel.searchResults = new ArrayList(1);
        }
    }

    @Override
    public final int getCount() {

        int count = 0;

        // Types 1 and 2 report 0 while their app list is null; the other types read their owner's
        // collection with no null check.
        switch (this.viewType) {

            case 1:

                ChoseAppsActivity choseAppsActivity = (ChoseAppsActivity) this.owner;

                ArrayList arrayList = (ArrayList)choseAppsActivity.appInfos;

                if (arrayList != null) {

                    count = arrayList.size();

                }

                return count;

            case 2:

                ChoseNotificationAppActivity notificationActivity = (ChoseNotificationAppActivity) this.owner;
                ArrayList arrayList1 = (ArrayList) notificationActivity.appList2;

                if (arrayList1 != null) {

                    count = arrayList1.size();

                }

                return count;

            default:

                return ((CitySearchPanel)this.owner).searchResults.size();

            case 6:

                return ((SummaryListMDPreference) this.owner).entries.length;

            case 5:

                return ((ShortcutActivity) this.owner).shortcuts.size();

            case 4:

                return ((FragmentHost) this.owner).containers.size();

            case 3:

                return ((FontListPreference) this.owner).fontItems.size();

            case 0:

                return ((CalendarWidgetView) this.owner).events.size();

        }

    }

    @Override
    public final Object getItem(int position) {

        Object obj = null;

        // Type 6 returns the position itself, type 3 the font's name rather than the item, types 1
        // and 2 null while their list is unloaded, and type 0 always null.
        switch (this.viewType) {

            default:

                return ((CitySearchPanel)this.owner).searchResults.get(position);

            case 6:

                return (Integer)position;

            case 5:

                return ((ShortcutActivity) this.owner).shortcuts.get(position);

            case 4:

                FragmentHost host = (FragmentHost) this.owner;
                return host.containers.get(position);

            case 3:

                return ((FontItem) ((FontListPreference) this.owner).fontItems.get(position)).name;

            case 2:

                ChoseNotificationAppActivity notificationActivity = (ChoseNotificationAppActivity) this.owner;
                ArrayList arrayList = notificationActivity.appList2;

                if (arrayList != null) {

                    obj = arrayList.get(position);

                }

                return obj;

            case 1:

                ChoseAppsActivity choseAppsActivity = (ChoseAppsActivity) this.owner;
                ArrayList arrayList1 = (ArrayList) choseAppsActivity.appInfos;

                if (arrayList1 != null) {

                    obj = arrayList1.get(position);

                }

                return obj;

            case 0:

                return null;

        }

    }

    @Override
    public final long getItemId(int position) {

        // Calendar rows all share id 0; every other type uses the position.
        switch (this.viewType) {

            case 0:

                return 0L;

            default:

                return (long) position;

        }

    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        FontListPreference fontPreference;
        TextView titleView;
        switch(this.viewType) {
            default: {
                // City result row: the text joins name and region with a comma, and the result is
                // stored as the tag of the view whose click listener is the panel.
                View itemView = convertView;
                CitySearchPanel panel = (CitySearchPanel)this.owner;

                if(itemView == null) {
                    itemView = LayoutInflater.from(panel.context).inflate(2131559153, parent, false);
                }

                ContentItem item = ((ContentItem)panel.searchResults.get(position));
                TextView textView = (TextView)itemView.findViewById(2131363490);
                textView.setText(item.name + "," + item.region);
                textView.setTag(item);
                textView.setOnClickListener(((View.OnClickListener)panel));
                return itemView;
            }
            case 6: {
                // Preference row with a holder kept in the tag: views are looked up once when
                // inflated, and recycled rows read them back.
                View itemView = convertView;
                SummaryListMDPreference preference = (SummaryListMDPreference)this.owner;
                CharSequence[] summaries = preference.summaries;
                PreferenceViewHolder holder;
                if(itemView == null) {
                    itemView = LayoutInflater.from(preference.context).inflate(preference.layoutRes, parent, false);
                    holder = new PreferenceViewHolder();
                    holder.title = (TextView)itemView.findViewById(android.R.id.title);
                    holder.summary = (TextView)itemView.findViewById(android.R.id.summary);
                    holder.icon = (ImageView)itemView.findViewById(android.R.id.icon);
                    holder.checkbox = (CheckedTextView)itemView.findViewById(android.R.id.checkbox);
                    if(preference.iconCentered) {
                        holder.icon.setScaleType(ImageView.ScaleType.CENTER);
                    }

                    itemView.setTag(holder);
                } else {
                    holder = (PreferenceViewHolder)itemView.getTag();
                }

                TextView entryView = holder.title;
                if(entryView != null) {
                    entryView.setText(preference.entries[position]);
                }

                // A summary, when present, also becomes the icon's content description; without
                // summaries the summary view is GONE so it takes no space.
                if(summaries != null && holder.summary != null) {
                    holder.summary.setText(summaries[position]);
                    holder.icon.setContentDescription(summaries[position]);
                }
                else if(holder.summary != null) {
                    holder.summary.setVisibility(View.GONE);
                }

                int selectedIndex = preference.selectedIndex;
                CheckedTextView checkbox = holder.checkbox;
                // Only the row at selectedIndex is checked; others are unchecked explicitly
                // because a recycled row may still be checked.
                if(checkbox != null && position == selectedIndex) {
                    checkbox.setChecked(true);
                }
                else if(checkbox != null) {
                    checkbox.setChecked(false);
                }

                // Icons are read by the same position as entries, so the array must be at least as
                // long as entries, which getCount counts.
                Drawable[] icons = preference.icons;
                if(icons != null && holder.icon != null) {
                    holder.icon.setImageDrawable(icons[position]);
                }

                return itemView;
            }
            case 5: {
                View itemView = convertView;
                ShortcutActivity activity = (ShortcutActivity)this.owner;

                if(itemView == null) {
                    itemView = LayoutInflater.from(activity).inflate(R.layout.activity_shortcut_one, null);
                }

                // Any failure while filling the shortcut row, such as a missing view or a bad
                // cast, is swallowed and the row is returned as it stands.
                try {
                    LauncherActionShortcut shortcut = (LauncherActionShortcut)activity.shortcuts.get(position);
                    ((TextView)itemView.findViewById(R.id.shortcutText)).setText(shortcut.label);
                    ((ImageView)itemView.findViewById(R.id.shortcutIcon)).setImageResource(shortcut.iconRes);
                    ((ImageView)itemView.findViewById(R.id.list_prime)).setVisibility(View.INVISIBLE);
                }
                catch(Exception e) {
                }

                return itemView;
            }
            case 4: {
                View itemView = convertView;
                FragmentHost host = (FragmentHost)this.owner;

                if(itemView == null) {
                    itemView = LayoutInflater.from(host.context).inflate(R.layout.slidingmenu_list_item, parent, false);
                }

                try {
                    BaseContainer container = (BaseContainer)host.containers.get(position);
                    // A recycled row is emptied first. A view can have only one parent, so the
                    // container is then detached from its old parent before being added to this row.
                    ((ViewGroup)itemView).removeAllViews();
                    if(container.getParent() != null) {
                        ((ViewGroup)container.getParent()).removeView(container);
                    }

                    ((ViewGroup)itemView).addView(((View)container));
                }
                catch(Exception e) {
                }

                return itemView;
            }
            case 3: {
                View itemView = convertView;
                fontPreference = (FontListPreference)this.owner;
                CheckedTextView checkView;
                if(itemView == null || !(itemView instanceof CheckedTextView)) {
                    itemView = LayoutInflater.from(fontPreference.getContext()).inflate(R.layout.font_listview_row, parent, false);
                    titleView = (TextView)itemView.findViewById(R.id.titleId);
                    checkView = (CheckedTextView)itemView.findViewById(R.id.checkboxId);
                }
                else {
                    titleView = null;
                    checkView = null;
                }

                if(titleView != null) {

                    titleView.setText(((FontItem) fontPreference.fontItems.get(position)).name);
                    ArrayList typefaces = fontPreference.typefaces;
                    // A prepared typeface list is used first; if it is empty, or reading this
                    // position throws, for example because the list is shorter, the typeface is
                    // built from the font item instead.
                    if(typefaces != null && !typefaces.isEmpty() && fontPreference.typefaces.size() != 0) {
                        try {
                            titleView.setTypeface(((StyledTypeface) fontPreference.typefaces.get(position)).typeface, ((StyledTypeface) fontPreference.typefaces.get(position)).style);
                        }
                        catch(Exception e) {
                            this.applyFontPreview(titleView, position);
                        }
                    }
                    else {
                        this.applyFontPreview(titleView, position);
                    }

                    // Marks only the font at checkedIndex.
                    checkView.setChecked(fontPreference.checkedIndex == position);
                }

                return itemView;
            }
            case 2: {
                View itemView = convertView;
                ChoseNotificationAppActivity activity = (ChoseNotificationAppActivity)this.owner;

                if(itemView == null) {
                    itemView = activity.getLayoutInflater().inflate(R.layout.notification_app_list_item, parent, false);
                }

                ArrayList appList = activity.appList2;
                if(appList != null) {
                    AppInfo info = (AppInfo) appList.get(position);
                    ImageView iconView = itemView.findViewById(R.id.iconNotification);
                    RadioButton radioButton = itemView.findViewById(R.id.markNotification);
                    ((TextView)itemView.findViewById(R.id.appNameNotification)).setText(info.title);
                    // Icon: the app's own bitmap when it is present and not recycled; otherwise
                    // the default entry, found by its title, shows no icon and the rest show the
                    // shared appIcon.
                    if(info.iconBitmap != null && !info.iconBitmap.isRecycled()) {
                        iconView.setImageBitmap(info.iconBitmap);
                    }
                    else if(activity.isSetDefault(info.title)) {
                        iconView.setImageDrawable(null);
                    }
                    else {
                        iconView.setImageDrawable(((Drawable)activity.appIcon));
                    }

                    ArrayList selectedItems = activity.selectedItems;
                    // The default entry is checked when nothing is selected; any other app is
                    // checked only when extraValue is set and selectedItems holds its component
                    // description. With selectedItems empty, only the default row is on.
                    radioButton.setChecked((!activity.isSetDefault(info.title) ? (activity.extraValue == null ? false : selectedItems.contains(ChoseNotificationAppActivity.describeComponent(info))) : (selectedItems == null || selectedItems.isEmpty() || selectedItems.size() == 0)));
                    // Binding a checked row records its title in savedExtras, so the last checked
                    // row bound decides the value.
                    if(radioButton.isChecked()) {
                        activity.savedExtras = ((String)info.title);
                    }

                    itemView.setTag(info);
                }

                return itemView;
            }
            case 1: {
                View itemView = convertView;
                ChoseAppsActivity activity = (ChoseAppsActivity)this.owner;
                if(itemView == null) {
                    itemView = activity.getLayoutInflater().inflate(R.layout.hidden_app_list_item, parent, false);
                }

                ArrayList appInfos = (ArrayList)activity.appInfos;
                if(appInfos != null) {
                    AppInfo info = (AppInfo) appInfos.get(position);
                    ImageView iconView = (ImageView)itemView.findViewById(R.id.icon);
                    CheckBox checkBox = (CheckBox)itemView.findViewById(R.id.mark);
                    ((TextView)itemView.findViewById(R.id.appName)).setText(info.title);
                    // Falls back to the activity's shared icon when the bitmap is missing or
                    // recycled, since drawing a recycled bitmap throws.
                    if(info.iconBitmap != null && !info.iconBitmap.isRecycled()) {
                        iconView.setImageBitmap((info.iconBitmap));
                    }
                    else {
                        iconView.setImageDrawable(((Drawable)activity.icon));
                    }

                    // With selectedPackage set, a row is checked when its package name is in
                    // selectedPackages, so all components of one package share the mark; otherwise
                    // it needs its exact component in selectedApps and stays unchecked while that
                    // list is null.
                    ComponentName componentName = info.componentName;
                    boolean checked = true;
                    if(activity.selectedPackage != null) {
                        if(!((ArrayList)activity.selectedPackages).contains(componentName.getPackageName())) {
                            checked =  false;

                        }
                    }
                    else {
                        checked = activity.selectedApps != null ? ((ArrayList) activity.selectedApps).contains(componentName) : false;

                    }

                    checkBox.setChecked(checked);
                    itemView.setTag(info);
                }

                return itemView;
            }
            case 0: {

                CalendarWidgetView calendarView = (CalendarWidgetView)this.owner;
                // Calendar event row with a holder kept in the tag, built only when a row is
                // inflated.
                View itemView = convertView;
                if(itemView == null) {
                    itemView = LayoutInflater.from(calendarView.getContext()).inflate(R.layout.calendar_event_list_item, parent, false);
                    ItemViewHolder newHolder = new ItemViewHolder();
                    newHolder.mItemRowLayout  = (itemView);
                    newHolder.titleView  = (itemView.findViewById(R.id.titleTextView));
                    newHolder.abstractView  = (itemView.findViewById(R.id.hoursTextView));
                    newHolder.mItemLinkImageView  = (itemView.findViewById(R.id.circleIconView));
                    itemView.setTag(newHolder);
                }

                ItemViewHolder holder = (ItemViewHolder)itemView.getTag();
                View rootView = holder.mItemRowLayout;
                TextView subtitleView = holder.abstractView;
                TextView eventTitleView = holder.titleView;
                ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                int itemHeight = calendarView.itemHeight;
                // An itemHeight of 0 keeps the layout's own height; any other value forces every
                // row to it.
                if(itemHeight != 0) {
                    layoutParams.height = (itemHeight);
                }

                rootView.setLayoutParams(layoutParams);
                CalendarEntry entry = (CalendarEntry) calendarView.events.get(position);
                String title = entry.title;
                String hours = entry.hours;
                eventTitleView.setText(title);
                eventTitleView.setTypeface(calendarView.typeface);
                // Events without hours hide the second line with GONE, so the row gives that space
                // back; a recycled row gets it back as VISIBLE below.
                if(TextUtils.isEmpty(hours)) {
                    subtitleView.setVisibility(View.GONE);
                }
                else {
                    subtitleView.setVisibility(View.VISIBLE);
                    subtitleView.setText(hours);
                }

                // The dot is tinted with the event's own colour.
                holder.mItemLinkImageView.setColorFilter(entry.color);
                return rootView;
            }
        }
    }

    /**
     * Fallback for font rows: builds the typeface from the item's path, style name, package, asset
     * name and type, and applies the style parsed from the style name. A null result leaves the
     * view's current typeface in place.
     */
    public void applyFontPreview(TextView textView, int position) {

        FontListPreference preference = (FontListPreference)this.owner;
        Typeface typeface = ItemSelection.createThemeTypeface(preference.getContext(), ((FontItem) preference.fontItems.get(position)).path, ((FontItem) preference.fontItems.get(position)).styleName, ((FontItem) preference.fontItems.get(position)).packageName, ((FontItem) preference.fontItems.get(position)).assetName, ((FontItem) preference.fontItems.get(position)).type, null);
        if(typeface != null) {
            textView.setTypeface(typeface, ItemSelection.parseFontStyle(((FontItem) preference.fontItems.get(position)).styleName));
        }

    }

    /**
     * General form: unlike the city-search constructor it prepares no data, so for types 0 and 3
     * to 6 the owner's collections must already exist, since getCount reads them without null
     * checks.
     */
    public MixedTypeListAdapter(Object owner, int viewType) {

        super();
        this.viewType = viewType;
        this.owner = owner;
    }
}
