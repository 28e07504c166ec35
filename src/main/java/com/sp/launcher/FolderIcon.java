/*
 * Shows a launcher folder as a FrameLayout and handles drops onto it. Each static factory inflates
 * the icon's layout, builds a Folder from XML with the saved background colour, binds it to the
 * FolderInfo2 and registers the icon in info.icons. The preview is drawn in one of two ways:
 * updatePreviewImages copies the first item views' top icons into up to four image slots, or a
 * renderer that getPreviewStyle builds from preferences and caches in previewStyle draws it. Drops
 * go through canAcceptDrop or isAcceptableItem, then acceptDropItem and cancelAcceptAnimation for
 * the accept feedback, and onDropItem and addItemAnimated for the add. showExpandLayout can swap
 * the preview square for an inline RecyclerView grid of the items.
 */
package com.sp.launcher;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.folder.FolderPagedView;
import com.gardera.launcher.dragndrop.DraggableView;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.popup.ArrowPopupAnchorView;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AnimationPool;
import unnamed.AppInfo;
import unnamed.BindingErrors;
import unnamed.BitmapIconDrawable;
import unnamed.DelayedRunner;
import unnamed.DeviceProfile;
import unnamed.DispatchRunnable2;
import unnamed.DragObject;
import unnamed.DragPreview;
import unnamed.DragPreviewImpl;
import unnamed.DrawableHost;
import unnamed.FolderExpandAdapter;
import unnamed.FolderIconBackground;
import unnamed.FolderInfo2;
import unnamed.FolderItemDecoration;
import unnamed.FolderIconAnimation;
import unnamed.FolderListener;
import unnamed.FolderLongClickListener;
import unnamed.FolderPlacementRunnable;
import unnamed.FolderPreview;
import unnamed.FolderPreviewRenderer;
import unnamed.FolderGrid3PreviewRenderer;
import unnamed.FolderCoverPreviewRenderer;
import unnamed.FolderClipPreviewRenderer;
import unnamed.IconTouchListener;
import unnamed.IconUtils;
import unnamed.CommonHelpers;
import unnamed.ItemOrderComparator;
import unnamed.LauncherAppState;
import unnamed.LauncherShortcutInfo;
import unnamed.LauncherUtils;
import unnamed.PendingFolder;
import unnamed.SwitchClickListener;

public class FolderIcon extends FrameLayout implements FolderListener, DraggableView, ArrowPopupAnchorView {
   /**
    * Static, so one flag is shared by every instance; onSaveInstanceState sets it to true and
    * nothing in this class sets it back to false.
    */
   public static boolean stateSaved = true;
   public FolderInfo2 folderInfo;
   public ImageView previewBackground;
   public Launcher launcher;
   public BubbleTextView titleView;
   public Folder folder;
   public FolderExpandLayout expandLayout;
   /**
    * Renderer cache filled lazily by getPreviewStyle. dispatchDraw and acceptDropItem read this
    * field directly, so they see null until getPreviewStyle has run once.
    */
   public AnimationPool previewStyle;
   /**
    * Created by each factory. acceptDropItem fills in its cell position and layout, and
    * cancelAcceptAnimation clears it.
    */
   public PendingFolder pendingFolder = null;
   /**
    * Holds items whose drop animation is still running. Each one is removed 400 ms after
    * addItemAnimated queues it.
    */
   public final ArrayList pendingItems = new ArrayList();
   /**
    * When false, onTouchEvent plays the release animation on ACTION_UP or ACTION_CANCEL.
    */
   public boolean touchAnimateEnabled = true;
   /**
    * Scheduled on ACTION_DOWN. It is cancelled on up, on cancel and in cancelLongPress, so the
    * delayed press action only fires while a touch is still held.
    */
   public final DelayedRunner pressRunner = new DelayedRunner(this);
   /**
    * Its grow animation is the accept feedback used when the renderer is a
    * FolderClipPreviewRenderer.
    */
   public FolderIconBackground iconBackground = new FolderIconBackground(this);

   public FolderIcon(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * Builds the plain variant, which neither sets the title text nor looks up previewBackground.
    * icon.folder must be assigned before the final updatePreviewImages call, because that method
    * reads the folder's item views.
    */
   public static FolderIcon inflateFolderIcon(int layoutId, Launcher launcher, ViewGroup parent, FolderInfo2 info) {
      FolderIcon icon = (FolderIcon)LayoutInflater.from(launcher).inflate(layoutId, parent, false);
      icon.setClipToPadding(false);
      icon.titleView = icon.findViewById(R.id.folder_icon_name);
      icon.setTag(info);
      icon.folderInfo = info;
      icon.launcher = launcher;

      // Any exception from getting or formatting the string is swallowed, so a bad format string
      // leaves the description unset instead of stopping inflation.
      try {
         icon.setContentDescription(String.format(launcher.getString(R.string.folder_name_format), info.title));
      } catch (Exception e) {
      }

      Folder folder = Folder.fromXml(launcher);
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
      // -1 is the default returned when the key is absent. A stored colour of -1 (opaque white as
      // an ARGB int) is therefore treated as unset and not applied.
      int backgroundColor = prefs.getInt("pref_folder_background_color", -1);
      if (backgroundColor != -1) {
         folder.applyFillColor(backgroundColor);
      }

      // The drag controller and the back-reference to the icon are set before bind(info), so the
      // folder has both while it binds the items.
      folder.dragController = launcher.dragController;
      folder.folderIcon = icon;
      folder.bind(info);
      icon.folder = folder;
      icon.pendingFolder = new PendingFolder(launcher, icon);
      // Every factory call adds another entry, so inflating twice for the same info registers two
      // icons.
      info.icons.add(icon);
      updatePreviewImages(launcher, icon);
      return icon;
   }

   /**
    * Builds the variant with a square preview background. Its side is profile.pageSpacing times
    * the preview scale, so pageSpacing 120 at scale 0.9 gives 108 px.
    */
   public static FolderIcon inflateWithPreview(int layoutId, Launcher launcher, ViewGroup parent, FolderInfo2 info) {
      FolderIcon icon = (FolderIcon)LayoutInflater.from(launcher).inflate(layoutId, parent, false);
      icon.setClipToPadding(false);
      icon.titleView = icon.findViewById(R.id.folder_icon_name);
      icon.titleView.setText(info.title);
      icon.previewBackground = icon.findViewById(R.id.preview_background);
      DeviceProfile profile = (DeviceProfile)LauncherAppState.getInstance(launcher).profile.target;
      if (icon.previewBackground != null) {
         MarginLayoutParams params = (MarginLayoutParams)icon.previewBackground.getLayoutParams();
         params.topMargin = profile.negativeEdgeMargin;
         float scale;
         if (launcher.scaleIconsEnabled) {
            scale = getPreviewScale((int)info.previewMode, launcher);
         } else {
            scale = 1.0F;
         }

         float size = (float)profile.pageSpacing;
         params.height = (int)(size * scale);
         params.width = (int)(size * scale);
      }

      if (launcher.scaleIconsEnabled) {
         getPreviewScale((int)info.previewMode, launcher);
      }

      icon.titleView.setIconVisible(false);
      icon.setTag(info);
      icon.setOnClickListener(launcher);
      icon.folderInfo = info;
      icon.launcher = launcher;

      try {
         icon.setContentDescription(String.format(launcher.getString(R.string.folder_name_format), info.title));
      } catch (Exception e) {
      }

      Folder folder = Folder.fromXml(launcher);
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
      int backgroundColor = prefs.getInt("pref_folder_background_color", -1);
      if (backgroundColor != -1) {
         folder.applyFillColor(backgroundColor);
      }

      folder.dragController = launcher.dragController;
      folder.folderIcon = icon;
      folder.bind(info);
      // Passing true means updatePreview never calls getPreviewDrawable. That matters because
      // getPreviewDrawable can read this.folder, which is only assigned on the next line.
      icon.updatePreview(info, true);
      icon.folder = folder;
      icon.pendingFolder = new PendingFolder(launcher, icon);
      info.icons.add(icon);
      return icon;
   }

   /**
    * Builds the cover variant. The layout must contain preview_background and preview_image_1,
    * because both are dereferenced without a null check. The square is profile.iconPx times the
    * scale, so 96 px at scale 1.25 gives 120 px.
    */
   public static FolderIcon inflateWithCover(int layoutId, Launcher launcher, ViewGroup parent, FolderInfo2 info) {
      FolderIcon icon = (FolderIcon)LayoutInflater.from(launcher).inflate(layoutId, parent, false);
      icon.setClipToPadding(false);
      icon.titleView = icon.findViewById(R.id.folder_icon_name);
      icon.titleView.setText(info.title);
      icon.previewBackground = icon.findViewById(R.id.preview_background);
      DeviceProfile profile = (DeviceProfile)LauncherAppState.getInstance(launcher).profile.target;
      MarginLayoutParams params = (MarginLayoutParams)icon.previewBackground.getLayoutParams();
      float scale;
      if (launcher.scaleIconsEnabled) {
         scale = getPreviewScale((int)info.previewMode, launcher);
      } else {
         scale = 1.0F;
      }

      icon.titleView.setIconVisible(false);
      params.height = (int)((float)profile.iconPx * scale);
      params.width = (int)((float)profile.iconPx * scale);
      // The preview images share the square's place (and its top margin, see setPadding), two by two.
      ((View)icon.findViewById(R.id.preview_image_1).getParent()).setLayoutParams(params);
      // The cover key is matched as ":<id>;", so folder 7 with stored keys ":3;:7;" gets newStyle
      // false and the cover renderer.
      long folderId = info.id;
      String coverKeys = PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_folder_make_cover_key", "");
      boolean newStyle;
      // folders listed in the cover key use the cover style instead of the new preview style
      if (coverKeys.contains(":" + folderId + ";")) {
         newStyle = false;
      } else {
         newStyle = true;
      }

      info.newStyle = newStyle;
      // The hidden and locked flags are re-read from preferences on every inflation, overwriting
      // whatever the info held.
      info.hidden = FolderInfo2.isHiddenFor(launcher, info.id);
      info.locked = FolderInfo2.isLockedFor(launcher, info.id);
      icon.setTag(info);
      icon.setOnClickListener(launcher);
      icon.folderInfo = info;
      icon.launcher = launcher;

      try {
         icon.setContentDescription(String.format(launcher.getString(R.string.folder_name_format), info.title));
      } catch (Exception e) {
      }

      Folder folder = Folder.fromXml(launcher);
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
      int backgroundColor = prefs.getInt("pref_folder_background_color", -1);
      if (backgroundColor != -1) {
         folder.applyFillColor(backgroundColor);
      }

      folder.dragController = launcher.dragController;
      folder.folderIcon = icon;
      folder.bind(info);
      icon.folder = folder;
      // This call comes after icon.folder is set, because with newStyle false getPreviewDrawable
      // reads the folder's item views.
      icon.updatePreview(info, false);
      // The preview shows the bound apps before the icon is first drawn.
      updatePreviewImages(launcher, icon);
      icon.pendingFolder = new PendingFolder(launcher, icon);
      info.icons.add(icon);
      // An expanded folder replaces its preview with the grid straight away. With viewType 2 the
      // label text is also hidden, matching setTextVisibility.
      if (info.expanded) {
         icon.showExpandLayout();
         if (info.viewType == 2) {
            icon.titleView.setTextVisibility(false);
         }
      }

      return icon;
   }

   /**
    * Maps the mode to a scale. -200 uses the drawer icon scale, -100 the desktop icon scale, and
    * any other value returns 1.0 without reading the context.
    */
   public static float getPreviewScale(int previewMode, Context context) {
      float scale;
      if (previewMode != -200) {
         if (previewMode != -100) {
            return 1.0F;
         }

         scale = LauncherUtils.getDesktopIconScale(context);
      } else {
         scale = LauncherUtils.getDrawerIconScale(context);
      }

      return scale * 1.0F;
   }

   public static float getFolderScale(Context context, FolderInfo2 info) {
      return getPreviewScale((int)info.previewMode, context);
   }

   /**
    * Pairs the slots found in the layout, in order 1 to 4, with the folder's item views in order.
    * With 2 items and 4 slots, slots 1 and 2 are filled and slots 3 and 4 are cleared. A layout
    * with no slots does nothing.
    */
   public static void updatePreviewImages(Launcher launcher, FolderIcon icon) {
      ImageView image1 = (ImageView)icon.findViewById(R.id.preview_image_1);
      ImageView image2 = (ImageView)icon.findViewById(R.id.preview_image_2);
      ImageView image3 = (ImageView)icon.findViewById(R.id.preview_image_3);
      ImageView image4 = (ImageView)icon.findViewById(R.id.preview_image_4);
      // The item views come from icon.folder, which must already be set.
      ArrayList itemViews = icon.folder.getItemViews();
      ArrayList images = new ArrayList();
      if (image1 != null) {
         images.add(image1);
      }

      if (image2 != null) {
         images.add(image2);
      }

      if (image3 != null) {
         images.add(image3);
      }

      if (image4 != null) {
         images.add(image4);
      }

      int count = Math.min(itemViews.size(), images.size());

      int index;
      for(index = 0; index < count; ++index) {
         ImageView image = (ImageView)images.get(index);
         TextView itemView = (TextView)itemViews.get(index);
         // Index 1 of getCompoundDrawables() is the top drawable, where the item's icon sits.
         Drawable drawable = itemView.getCompoundDrawables()[1];
         // The icon's picture, not the folder's drawable: an ImageView sets its drawable's bounds,
         // which would resize the icon in the open folder.
         if (drawable instanceof BitmapIconDrawable) {
            image.setImageBitmap(((BitmapIconDrawable)drawable).bitmap);
         } else {
            image.setImageDrawable(drawable);
         }
         // The slot takes the item's tag, so the launcher's click handler, set on the next line,
         // treats a tap on the slot like a tap on that item.
         image.setTag(itemView.getTag());
         image.setOnClickListener(launcher);
         // A fresh touch listener is created on every call. Since dispatchDraw calls this method,
         // new listeners are made on each draw.
         IconTouchListener touchListener = new IconTouchListener(launcher, 0);
         image.setOnTouchListener(touchListener);
         // A long press on a filled slot is the folder's long press (its menu, then the drag); the lift then starts no app.
         image.setOnLongClickListener(v -> icon.performLongClick());
      }

      // clear the preview slots that have no item left
      if (count < images.size()) {
         for(index = count; index < images.size(); ++index) {
            ImageView image = (ImageView)images.get(index);
            image.setImageDrawable(null);
            image.setTag(null);
            image.setOnClickListener(null);
            image.setOnLongClickListener(null);
            // An empty slot leaves the touch to the folder.
            image.setClickable(false);
            image.setLongClickable(false);
            image.setOnTouchListener(null);
         }
      }

   }

   @Override
   public final void onRemove(LauncherShortcutInfo item, boolean animate) {
      this.invalidate();
      this.requestLayout();
   }

   @Override
   public final void onTitleChanged(CharSequence title) {
      // The label and the accessibility description are both rebuilt from the new title. A
      // formatting exception leaves the old description in place.
      this.titleView.setText(title.toString());

      try {
         String format = this.getContext().getString(R.string.folder_name_format);
         this.setContentDescription(String.format(format, title));
      } catch (Exception e) {
      }

   }

   /**
    * Uses the same test as the guard at the top of acceptDropItem: the folder is not destroyed and
    * isAcceptableItem passes. The cast throws if dragInfo is not an ItemInfo.
    */
   public final boolean canAcceptDrop(Object dragInfo) {
      ItemInfo item = (ItemInfo)dragInfo;
      boolean accept;
      if (!this.folder.destroyed && this.isAcceptableItem(item)) {
         accept = true;
      } else {
         accept = false;
      }

      return accept;
   }

   @Override
   public final boolean canShowView() {
      // A hidden folder reports that its view should not be shown.
      return !this.folderInfo.hidden;
   }

   @Override
   public final void cancelLongPress() {
      super.cancelLongPress();
      // Cancelling the press runner too stops its delayed action from firing after the framework
      // has dropped the long press.
      this.pressRunner.cancel();
   }

   @Override
   public final ObjectAnimator createTextAlphaAnimator(boolean fadeIn) {
      // No label fade is provided, so callers get null instead of an animator.
      return null;
   }

   /**
    * The expand layout is inflated once and reused. It is detached from any current parent before
    * addView, because a view that still has a parent cannot be added again.
    */
   public final void showExpandLayout() {
      if (this.expandLayout == null) {
         this.expandLayout = (FolderExpandLayout)LayoutInflater.from(this.getContext()).inflate(R.layout.folder_expand_layout, this, false);
      }

      ViewParent parent = this.expandLayout.getParent();
      if (parent != null) {
         ((ViewGroup)parent).removeView(this.expandLayout);
      }

      this.expandLayout.folderIcon = this;
      FolderExpandLayout layout = this.expandLayout;
      FolderInfo2 info = this.folderInfo;
      layout.folderInfo = info;
      int viewType = info.viewType;
      layout.expandStyle = viewType;
      // The span count follows viewType: 0 gives 3 columns, 1 gives 4, and any other value 6.
      // Orientation 1 is vertical, and the layout is not reversed.
      if (viewType == 0) {
         layout.recycler.setLayoutManager(new GridLayoutManager(layout.getContext(), 3, 1, false));
      } else if (viewType == 1) {
         layout.recycler.setLayoutManager(new GridLayoutManager(layout.getContext(), 4, 1, false));
      } else {
         layout.recycler.setLayoutManager(new GridLayoutManager(layout.getContext(), 6, 1, false));
      }

      if (layout.expandStyle == 2) {
         // Removes earlier FolderItemDecoration instances from the end backwards before adding
         // one, so repeated calls leave exactly one and the indices stay valid while removing.
         for (int i = layout.recycler.getItemDecorationCount() - 1; i >= 0; --i) {
            if (layout.recycler.getItemDecorationAt(i) instanceof FolderItemDecoration) {
               layout.recycler.removeItemDecorationAt(i);
            }
         }
         layout.recycler.addItemDecoration(new FolderItemDecoration());
      }

      FolderExpandAdapter adapter = new FolderExpandAdapter(layout, layout.folderInfo.items);
      layout.recycler.setAdapter(adapter);
      int visibility;
      // Visibility 0 is VISIBLE and 8 is GONE, so the header title only shows for expand style 2.
      if (layout.expandStyle == 2) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      layout.header.title.setVisibility(visibility);
      TextView titleView = this.titleView;
      // The header copies the label's size in pixels, so both texts match whatever scale the label
      // was given.
      layout.header.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleView.getTextSize());
      layout.header.title.setText(layout.folderInfo.title);
      layout.header.title.setTextColor(LauncherUtils.getDesktopIconLabelColor(layout.getContext()));
      layout.header.title.getTextColors().getDefaultColor();
      layout.recycler.setOnLongClickListener(new FolderLongClickListener(layout, this));
      layout.header.title.setOnClickListener(new SwitchClickListener(1, layout, this));
      this.addView(this.expandLayout);
      // previewBackground must be non-null here. The preview square is hidden but keeps its space,
      // and its top margin is copied so the grid starts where the square did.
      this.previewBackground.setVisibility(View.INVISIBLE);
      FolderExpandLayout expandLayout = this.expandLayout;
      MarginLayoutParams expandParams = (MarginLayoutParams)expandLayout.getLayoutParams();
      ImageView previewBackground = this.previewBackground;
      MarginLayoutParams previewParams = (MarginLayoutParams)previewBackground.getLayoutParams();
      expandParams.topMargin = previewParams.topMargin;
      this.requestLayout();
   }

   @Override
   public final void dispatchDraw(Canvas canvas) {
      super.dispatchDraw(canvas);
      // For container 2, the renderer draws the preview unless the expand grid is attached. In
      // that case only the renderer's width is synced to the first item's icon, and only if a
      // renderer is already cached.
      if (this.folderInfo.container == 2) {
         View expandLayout = this.expandLayout;
         if (expandLayout == null || expandLayout.getParent() != this) {
            this.getPreviewStyle().drawContent(canvas);
            return;
         }

         if (this.previewStyle != null && this.folderInfo.items.size() > 0) {
            BitmapDrawable drawable = new BitmapDrawable(((LauncherShortcutInfo)this.folderInfo.items.get(0)).getIcon(null));
            this.previewStyle.syncWidth(drawable);
         }
      } else {
         Folder folder = this.folder;
         // For other containers, the slot images are re-bound on every draw as long as the folder
         // holds items. An empty folder keeps whatever the slots last showed.
         if (folder != null && folder.getItemCount() != 0) {
            updatePreviewImages(this.launcher, this);
            return;
         }
      }

   }

   @Override
   public final void onAdd(LauncherShortcutInfo item) {
      this.invalidate();
      this.requestLayout();
   }

   @Override
   public final void onItemsChanged() {
      // The preview follows the apps added or removed in every container.
      updatePreviewImages(this.launcher, this);

      // getPreviewStyle may build the renderer here if none is cached yet.
      AnimationPool style = this.getPreviewStyle();
      if (style instanceof FolderClipPreviewRenderer) {
         ((FolderClipPreviewRenderer)style).setActive(true);
      }

      FolderExpandLayout layout = this.expandLayout;
      if (layout != null) {
         RecyclerView recycler = layout.recycler;
         if (recycler != null) {
            FolderExpandAdapter adapter = (FolderExpandAdapter)recycler.getAdapter();
            if (adapter != null) {
               // Sorts a copy into sortedItems, so adapter.items keeps its order and only the
               // displayed list is reordered before the refresh.
               ArrayList sorted = new ArrayList(adapter.items);
               adapter.sortedItems = sorted;
               Collections.sort(sorted, new ItemOrderComparator(3, 0));
               adapter.notifyDataSetChanged();
            }
         }
      }

      this.invalidate();
      this.requestLayout();
   }

   public final void addItem(LauncherShortcutInfo item) {
      // Delegates to the info; the views are refreshed through the listener callbacks, not here.
      this.folderInfo.add(item);
   }

   @Override
   public final Drawable getIcon() {
      // Returns the same drawable getPreviewDrawable builds, which can be null.
      return this.getPreviewDrawable(this.getContext());
   }

   @Override
   public final float getScaleToResize() {
      return 1.0F;
   }

   @Override
   public final void getSourceVisualDragBounds(Rect bounds) {
      // Source bounds equal the workspace bounds, so a drag shows the same outline wherever it
      // starts.
      this.getWorkspaceVisualDragBounds(bounds);
   }

   @Override
   public final String getTitle() {
      // The StringBuilder turns the label's CharSequence into a String, and an empty label gives
      // "".
      StringBuilder builder = new StringBuilder();
      builder.append(this.titleView.getText());
      return builder.toString();
   }

   @Override
   public final View getView() {
      return this;
   }

   @Override
   public final void getWorkspaceVisualDragBounds(Rect bounds) {
      View view = this.expandLayout;
      if (view != null) {
         bounds.set(view.getLeft(), this.expandLayout.getTop(), this.expandLayout.getRight(), this.expandLayout.getBottom());
      } else {
         view = this.previewBackground;
         if (view != null) {
            bounds.set(view.getLeft(), this.previewBackground.getTop(), this.previewBackground.getRight(), this.previewBackground.getBottom());
         } else {
            bounds.set(0, 0, this.getWidth(), this.getHeight());
         }
      }

      IconUtils.scaleRectAroundCenter(bounds, 1.075F);
   }

   public final void prepareAppear() {
      // Starts fully transparent at zero scale, then starts the animator Launcher.createAnimator
      // returns for this view.
      this.setAlpha(0.0F);
      this.setScaleX(0.0F);
      this.setScaleY(0.0F);
      Launcher.createAnimator(0, this).start();
   }

   @Override
   public final void setForceHideDot(boolean forceHide) {
   }

   @Override
   public final void setIconVisible(boolean visible) {
   }

   @Override
   public final void setPadding(int left, int top, int right, int bottom) {
      if (top > 0) {
         this.titleView.setPadding(left, top, right, bottom);
         if (this.previewBackground != null) {
            MarginLayoutParams params = (MarginLayoutParams)this.previewBackground.getLayoutParams();
            params.topMargin = top;
            View expandLayout = this.expandLayout;
            if (expandLayout != null) {
               params = (MarginLayoutParams)expandLayout.getLayoutParams();
               params.topMargin = top;
            }

            // the top offset is applied as margin instead of padding
            top = 0;
         } else if (this.findViewById(R.id.preview_image_1) != null) {
            top = 0;
         }
      }

      super.setPadding(left, top, right, bottom);
   }

   @Override
   public final void setTextVisibility(boolean visible) {
      BubbleTextView titleView = this.titleView;
      if (titleView != null) {
         if (this.folderInfo.viewType != 2) {
            titleView.setTextVisibility(visible);
         } else {
            titleView.setTextVisibility(false);
         }

      }
   }

   @Override
   public final boolean shouldTextBeVisible() {
      // Without a label the text counts as visible.
      BubbleTextView titleView = this.titleView;
      if (titleView != null) {
         return titleView.shouldTextBeVisible();
      }
      return true;
   }

   @Override
   public final void stopBounce() {
   }

   public final AnimationPool getPreviewStyle() {
      // The style id is read from preferences on every call, so a changed preference takes effect
      // on the next draw or drop.
      int styleId = LauncherUtils.getFolderPreviewStyleId(this.getContext());
      AnimationPool current = this.previewStyle;
      // Styles 1 and 3 are drawn by the renderers of styles 0 and 4.
      int drawnId = styleId == 1 ? 0 : (styleId == 3 ? 4 : styleId);
      // && binds tighter than ||, so a renderer is rebuilt when none exists yet, or when the
      // id drawn for the preference no longer matches the cached renderer's getRowCount() and the folder uses
      // the new style. A cover-style folder keeps its first renderer even after the preference
      // changes.
      if (current == null || current.getRowCount() != drawnId && this.folderInfo.newStyle) {
         AnimationPool style;
         // Each renderer's getRowCount() is the style id it draws (see LauncherUtils
         // getFolderPreviewStyleId); a cover folder (not newStyle) uses the cover renderer.
         // The first commit has no renderer of its own for "fan" (1) and "grid2x3" (3): they
         // use the stack and the 3-column grid.
         if (this.folderInfo.newStyle) {
            switch(styleId) {
            case 0:
            case 1:
               style = new FolderPreview(this);
               break;
            case 2:
               style = new FolderPreviewRenderer(this);
               break;
            case 3:
            case 4:
               style = new FolderGrid3PreviewRenderer(this);
               break;
            case 5:
               style = new FolderIconAnimation(this);
               break;
            case 6:
               style = new FolderClipPreviewRenderer(this);
               break;
            default:
               style = new FolderPreview(this);
            }
         } else {
            style = new FolderCoverPreviewRenderer(this);
         }

         this.previewStyle = style;
         boolean needsSoftwareLayer = style instanceof FolderClipPreviewRenderer;

         // Layer types 1 and 0 are software and none. FolderClipPreviewRenderer gets a software
         // layer, and the layer type is left alone when iconFeatureEnabled is set.
         if (!IconUtils.iconFeatureEnabled) {
            if (needsSoftwareLayer) {
               this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } else {
               this.setLayerType(View.LAYER_TYPE_NONE, null);
            }
         }
      }

      // Every branch above assigns a renderer, so the error log is only reached if the cache is
      // still null.
      AnimationPool result = this.previewStyle;
      if (result != null) {
         return result;
      } else {
         BindingErrors.logError("FolderPreviewStyleProvider is null");
         return null;
      }
   }

   /**
    * New-style folders, or empty folders of any style, get a background chosen by preference.
    * Other folders get a copy of the first item's top icon. The renderer's getColumnCount() is
    * checked before the switch, so a value of 0 or less returns null for every background choice.
    */
   public final Drawable getPreviewDrawable(Context context) {
      Drawable drawable = null;
      if (this.folderInfo.newStyle || this.folder.getItemViews().size() == 0) {
         int backgroundStyle = CommonHelpers.getPreviewBackgroundStyle(context, "pref_key_folder_preview_background", "1");
         if (this.getPreviewStyle().getColumnCount() <= 0) {
            return null;
         }

         switch(backgroundStyle) {
         case 1:
            // In case 1 the renderer's getColumnCount() is used as the drawable's resource id.
            drawable = this.getResources().getDrawable(this.getPreviewStyle().getColumnCount());
            break;
         case 2:
            drawable = this.getResources().getDrawable(R.drawable.portal_square_inner_holo);
            break;
         case 3:
            drawable = this.getResources().getDrawable(R.drawable.portal_disc_inner_holo);
            break;
         case 4:
            drawable = this.getResources().getDrawable(R.drawable.portal_ring_inner_holo_dark);
            break;
         case 5: {
            Drawable ring = this.getResources().getDrawable(R.drawable.portal_ring_inner_holo_dark);
            int width = ring.getIntrinsicWidth();
            int height = ring.getIntrinsicHeight();
            // Case 5 decodes temp.png at the ring's intrinsic size, trying the hidden wallpapers
            // directory first and the wallpapers directory second. If both decodes give null, the
            // result stays null.
            String path = LauncherUtils.getHiddenWallpapersDir() + "/temp.png";
            Bitmap bitmap = LauncherUtils.decodeSampledBitmap(width, height, path);
            if (bitmap == null) {
               bitmap = LauncherUtils.decodeSampledBitmap(width, height, LauncherUtils.getWallpapersDir() + "/temp.png");
            }

            if (bitmap != null) {
               drawable = new BitmapDrawable(bitmap);
            }
            break;
         }
         case 6: {
            // Cases 6 and 7 are rendered into icon-sized bitmaps so they match the other icons'
            // size.
            Drawable source = this.getResources().getDrawable(R.drawable.portal_galaxys_style_default);
            drawable = new BitmapDrawable(IconUtils.drawableToIconBitmap(source, this.getContext()));
            break;
         }
         case 7: {
            Drawable source = this.getResources().getDrawable(R.drawable.portal_ring_pixel);
            drawable = new BitmapDrawable(IconUtils.drawableToIconBitmap(source, this.getContext()));
            break;
         }
         case 8:
            drawable = this.getResources().getDrawable(R.drawable.portal_round_square_inner_holo);
            break;
         // An unknown background value leaves the drawable null.
         default:
            break;
         }
      } else {
         ArrayList itemViews = this.folder.getItemViews();
         if (itemViews.size() > 0) {
            drawable = ((TextView)itemViews.get(0)).getCompoundDrawables()[1];
         }
      }

      // hand out a copy so the shared bitmap drawable is not changed by the caller
      if (drawable instanceof BitmapDrawable) {
         Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
         drawable = new BitmapDrawable(bitmap);
      }

      return drawable;
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      BubbleTextView titleView = this.titleView;
      if (titleView != null) {
         MarginLayoutParams params = (MarginLayoutParams)titleView.getLayoutParams();
         int height = MeasureSpec.getSize(heightMeasureSpec);
         View expandLayout = this.expandLayout;
         if (expandLayout != null && expandLayout.getParent() == this && this.expandLayout.expandStyle == 0) {
            int halfHeight = height / 2;
            params.height = halfHeight;
            this.titleView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(halfHeight, MeasureSpec.EXACTLY));
         } else {
            params.height = height;
            this.titleView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
         }
      }

   }

   @Override
   public final Parcelable onSaveInstanceState() {
      // Marks the shared static flag before the framework saves the state.
      stateSaved = true;
      return super.onSaveInstanceState();
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      // The result of super.onTouchEvent is returned unchanged on every path; this method only
      // adds side effects. Move events return right after it.
      boolean handled = super.onTouchEvent(event);
      int action = event.getAction();
      DelayedRunner pressRunner = this.pressRunner;
      if (action != MotionEvent.ACTION_DOWN) {
         if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return handled;
         }

         // The release animation is kept at its end state, and the release action runs 100 ms
         // later on the decor view's handler. The cast requires the context to be an Activity.
         if (!this.touchAnimateEnabled) {
            Animation animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.menu_customize_icon_up);
            animation.setFillAfter(true);
            Runnable releaseAction = new DispatchRunnable2(this, 21);
            this.startAnimation(animation);
            ((Activity)this.getContext()).getWindow().getDecorView().getHandler().removeCallbacks(releaseAction);
            ((Activity)this.getContext()).getWindow().getDecorView().getHandler().postDelayed(releaseAction, 100L);
         }

         pressRunner.cancel();
         return handled;
      } else {
         pressRunner.schedule();
         return handled;
      }
   }

   public final void acceptDropItem(ItemInfo item) {
      // The guard matches canAcceptDrop, so a refused item changes nothing.
      if (this.folder.destroyed || !this.isAcceptableItem(item)) {
         return;
      }

      Folder folder = this.folder;
      FolderPagedView pagedView = folder.pagedView;
      if (pagedView != null) {
         // A free slot is appended and its rank kept as the folder's drag rank, so the dropped
         // item has a place waiting.
         folder.dragRank = pagedView.appendSlot();
      }

      // Container -2 only shows the pressed state. cancelAcceptAnimation clears it for the same
      // container.
      if (this.folderInfo.container == -2) {
         this.setPressed(true);
         return;
      }

      CellLayout.LayoutParams params = (CellLayout.LayoutParams)this.getLayoutParams();
      // Precondition: the icon's grandparent is a CellLayout; the cast throws otherwise.
      CellLayout cellLayout = (CellLayout)this.getParent().getParent();
      // Reads the cached field, not getPreviewStyle, so before the first draw the pendingFolder
      // branch is always taken.
      AnimationPool style = this.previewStyle;
      // FolderClipPreviewRenderer shows acceptance by growing the icon background. Every other
      // renderer hands the cell position to pendingFolder, which the cell layout then draws.
      // cancelAcceptAnimation undoes both paths.
      if (style != null && style instanceof FolderClipPreviewRenderer) {
         FolderIconBackground background = this.iconBackground;
         int cellX = params.cellX;
         int cellY = params.cellY;
         background.animateTo(1.25F, 1.5F, new FolderPlacementRunnable(background, cellLayout, cellX, cellY, 0), null);
      } else {
         PendingFolder pendingFolder = this.pendingFolder;
         int cellX = params.cellX;
         int cellY = params.cellY;
         pendingFolder.cellX = cellX;
         pendingFolder.cellY = cellY;
         pendingFolder.layout = cellLayout;
         pendingFolder.prepare();
         cellLayout.showFolderAccept(this.pendingFolder);
      }
   }

   @Override
   public final DragPreview prepareDrawDragView() {
      return new DragPreviewImpl(1);
   }

   public final void cancelAcceptAnimation() {
      // Both accept paths are undone on every call. The background animates back to scale 1 at the
      // cell position it last recorded, and pendingFolder is cleared even when it was never
      // prepared.
      FolderIconBackground background = this.iconBackground;
      FolderPlacementRunnable placement = new FolderPlacementRunnable(background, background.cellLayout, background.lastLeft, background.lastTop, 1);
      DispatchRunnable2 onEnd = new DispatchRunnable2(background, 22);
      background.animateTo(1.0F, 1.0F, placement, onEnd);
      this.pendingFolder.clear();
      if (this.folderInfo.container == -2) {
         this.setPressed(false);
      }
   }

   /**
    * An AppInfo is wrapped in a new shortcut; any other item is cast to LauncherShortcutInfo,
    * which throws for other types.
    */
   public final void onDropItem(DragObject dragObject) {
      ItemInfo item = dragObject.item;
      LauncherShortcutInfo shortcut;
      if (item instanceof AppInfo) {
         AppInfo appInfo = (AppInfo)item;
         shortcut = new LauncherShortcutInfo(appInfo);
      } else {
         shortcut = (LauncherShortcutInfo)item;
      }

      Folder folder = this.folder;
      if (folder.dragInProgress) {
         // Dropping an item back onto the folder it was dragged from is recorded on the folder.
         folder.itemAddedBackToSelfViaIcon = true;
      }

      // The target index is the item count before the add, so with 5 items the new one animates to
      // preview position 5.
      this.addItemAnimated(shortcut, dragObject.dragView, (Rect)null, 1.0F, this.folderInfo.items.size(), dragObject.onComplete);
   }

   public final void addItemAnimated(LauncherShortcutInfo item, DragView dragView, Rect finalRect, float scale, int index, Runnable onComplete) {
      // Cell coordinates are reset to -1, so the item's place comes from the folder and not from
      // an old grid cell.
      item.cellX = -1;
      item.cellY = -1;
      if (dragView != null) {
         DragLayer dragLayer = this.launcher.dragLayer;
         Rect startRect = new Rect();
         dragLayer.getRectFor(dragView, startRect);
         // Without a target rect, getDragScale fills one for this icon and returns the scale to
         // use.
         if (finalRect == null) {
            finalRect = new Rect();
            scale = dragLayer.getDragScale(this, finalRect);
         }

         // The animation starts before the item is added. The item's view in the open folder is
         // hidden until the animation is over.
         this.getPreviewStyle().startAnimation(dragLayer, dragView, startRect, finalRect, scale, index, onComplete);
         this.addItem(item);
         this.pendingItems.add(item);
         View itemView = this.folder.findViewForItem(item);
         if (itemView != null) {
            itemView.setVisibility(View.INVISIBLE);
         }

         // After a fixed 400 ms, the item leaves pendingItems and its folder view is shown again.
         // The view is looked up again because it may have been rebuilt in the meantime.
         this.postDelayed(() -> {
            this.pendingItems.remove(item);
            View shown = this.folder.findViewForItem(item);
            if (shown != null) {
               shown.setVisibility(View.VISIBLE);
            }
            this.invalidate();
         }, 400L);
      } else {
         // Without a drag view the item is added at once and no animation starts.
         this.addItem(item);
      }

   }

   /**
    * Only items whose type is 0 or 1 (apps and shortcuts) are accepted, and only while the folder
    * is below maxItems. The folder itself, a folder pending removal and a folder whose container is -4 are
    * refused. For example, with maxItems 16 and 16 items present, every drop is refused.
    */
   public final boolean isAcceptableItem(ItemInfo item) {
      int itemType = item.itemType;
      if (itemType == 0 || itemType == 1) {
         Folder folder = this.folder;
         // The item count is checked against maxItems before the identity check, so a full folder
         // refuses even a valid drag.
         if (folder.getItemCount() < folder.maxItems) {
            FolderInfo2 info = this.folderInfo;
            if (item != info && !info.pendingRemoval && info.container != -4) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Used when one item is dropped onto another item's view to make a folder. The renderer is
    * sized from the target icon's intrinsic width and the view's measured width and given that
    * icon. destItem is added first, taking position 0, and the dragged item then animates to index
    * 1. destView must be a TextView with a top drawable.
    */
   public final void addItemFromView(LauncherShortcutInfo destItem, View destView, LauncherShortcutInfo item, DragView dragView, Rect finalRect, float scale, Runnable onComplete) {
      TextView textView = (TextView)destView;
      Drawable drawable = textView.getCompoundDrawables()[1];
      int iconWidth = drawable.getIntrinsicWidth();
      int viewWidth = textView.getMeasuredWidth();
      this.getPreviewStyle().setSize(iconWidth, viewWidth);
      DrawableHost host = new DrawableHost(null, 7);
      this.getPreviewStyle().bindDrawable(drawable, 350, host);
      this.addItem(destItem);
      this.addItemAnimated(item, dragView, finalRect, scale, 1, onComplete);
   }

   public final void setLabelColor(int color) {
      // Without a label the call does nothing.
      BubbleTextView titleView = this.titleView;
      if (titleView != null) {
         titleView.setTextColor(color);
      }

   }

   public final void updatePreview(FolderInfo2 info, boolean privateFolder) {
      Drawable drawable;
      // A custom icon takes priority over both other paths. The private-folder drawable is used
      // only when privateFolder is true and no custom icon is set.
      if (info.useCustomIcon) {
         drawable = new BitmapDrawable(info.customIconBitmap);
      } else if (!privateFolder) {
         drawable = this.getPreviewDrawable(this.getContext());
         Context context = this.getContext();
         if (this.folderInfo.newStyle) {
            ImageView previewBackground = this.previewBackground;
            if (previewBackground != null) {
               MarginLayoutParams params = (MarginLayoutParams)previewBackground.getLayoutParams();
               int width = params.width;
               Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_key_folder_preview_background", "1"));
            }
         }

         if (drawable != null) {
            // A non-zero folder colour tints the drawable with SRC_ATOP, so only its opaque pixels
            // are recoloured. A colour of 0 leaves it untinted. A null drawable, for example from
            // an unknown background choice, is skipped.
            int backgroundColor = this.folderInfo.backgroundColor;
            if (backgroundColor != 0) {
               drawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
            }
         }
      } else {
         drawable = this.getResources().getDrawable(R.drawable.edit_mode_private_folder_preview);
      }

      ImageView previewBackground = this.previewBackground;
      if (previewBackground != null) {
         // Any exception from setting the drawable is swallowed, so the old image stays.
         try {
            previewBackground.setImageDrawable(drawable);
         } catch (Exception e) {
         }
      }

   }

   /** A folder shown in the app drawer: its Folder keeps it with one item and hides the add button. */
   public final void setInAppDrawer(boolean inAppDrawer) {
      this.folderInfo.isDrawerFolder = inAppDrawer;
   }

   public final void setTitleVisible(boolean visible) {
      // Container -2 always hides the label. INVISIBLE, not GONE, keeps the label's space in the
      // layout.
      if (visible && this.folderInfo.container != -2) {
         this.titleView.setVisibility(View.VISIBLE);
      } else {
         this.titleView.setVisibility(View.INVISIBLE);
      }

   }
}
