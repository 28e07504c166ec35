/*
 * Shows one launcher folder's items and handles renaming, recolouring, dragging and opening for
 * it, in one of three layouts picked by the "pref_folder_style" preference. The default style lays
 * items out in a single CellLayout (contentLayout); the galaxy and oneui3 styles use a
 * FolderPagedView (pagedView), so most methods branch on which of the two is non-null. bind()
 * loads a FolderInfo2's contents into item views and registers the folder as that info's listener,
 * so later onAdd/onRemove calls keep views and the database in step. The drag callbacks share
 * draggedItem, draggedView, dragRank and emptyCell, which onLongClick sets and onDropCompleted or
 * onDragEnd clears. The constructor sets static style flags that onFinishInflate, measuring and
 * layout all read, so they must be set before the child views are looked up.
 */
package com.sp.launcher;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.AutoScrollHelper;
import androidx.window.layout.WindowMetrics;
import androidx.window.layout.WindowMetricsCalculator;

import com.reveal.widget.RevealBackgroundView;
import com.sp.launcher.folder.FolderBgView;
import com.sp.launcher.folder.FolderPagedView;
import com.sp.launcher.views.ColorListView;
import com.sp.launcher.views.ColorView;
import com.sp.launcher.views.PreviewImageView;
import com.sp.launcher.widget.SimpleSpinner;
import com.gardera.launcher.DragControllerLib;
import com.gardera.launcher.DragOptions;
import com.gardera.launcher.DropTargetLib;
import com.gardera.launcher.InsettableFrameLayout;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.model.data.WorkspaceItemInfo;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import unnamed.ActionModeCallback;
import unnamed.ActivityHelper;
import unnamed.AnimatorFactory;
import unnamed.AppInfo;
import unnamed.AppNameComparator;
import unnamed.BezierInterpolator;
import unnamed.CallbackRunnable;
import unnamed.ColorPickerAnimatorListener;
import unnamed.DeviceProfile;
import unnamed.DeviceUtils;
import unnamed.DispatchHolder;
import unnamed.DragController;
import unnamed.DragObject;
import unnamed.DragSource;
import unnamed.DragTarget;
import unnamed.DropDownAdapter;
import unnamed.DropTarget;
import unnamed.EditKeyListener;
import unnamed.FolderAnimatorListener;
import unnamed.FolderBackgroundHelper;
import unnamed.FolderColor;
import unnamed.FolderColorClickListener;
import unnamed.DragPreviewView;
import unnamed.DrawableHost;
import unnamed.FolderMenuListener;
import unnamed.FolderOpenInterpolator;
import unnamed.FolderReorderAlarm;
import unnamed.FolderRunnable;
import unnamed.FolderInfo2;
import unnamed.FolderListener;
import unnamed.FolderAnimationListener;
import unnamed.HeaderFadeListener;
import unnamed.HeaderShowListener;
import unnamed.HideViewAnimationListener;
import unnamed.HoverAlarm;
import unnamed.IconCache;
import unnamed.ItemOrderComparator;
import unnamed.ItemSelection;
import unnamed.ItemsUpdateTask;
import unnamed.LauncherAppState;
import unnamed.LauncherCallbacks;
import unnamed.LauncherIdleRunnable;
import unnamed.LauncherLookup;
import unnamed.LauncherShortcutInfo;
import unnamed.LauncherUtils;
import unnamed.LockedDialogHelper;
import unnamed.PrefsHelper;
import unnamed.ScrollAutoHelper;
import unnamed.SimpleAnimatorListener;
import unnamed.SpinnerItem;

public class Folder extends RevealBackgroundView implements
      DragSource, View.OnClickListener, View.OnLongClickListener, DropTarget, DragControllerLib.DragListenerLib,
      FolderListener, TextView.OnEditorActionListener, View.OnFocusChangeListener {
   /**
    * Loaded once from resources by the first constructor and shared by all instances; a title
    * equal to it is shown as empty text so the hint appears instead.
    */
   public static String defaultFolderName;
   public static String folderHintText;
   /**
    * Static style flags shared by every Folder; each constructor clears both and sets at most one
    * from the preference, so creating a new Folder changes them for existing ones too.
    */
   public static boolean oneUiStyle;
   /**
    * The initial true is overwritten by the constructor before any instance method can read it.
    */
   public static boolean galaxyStyle = true;
   /**
    * Shared scratch rectangle; animateOpen fills it with the folder icon's bounds and uses it only
    * within that call.
    */
   public static final Rect tempRect = new Rect();
   /**
    * Set by animateOpen when the folder holds exactly one item; dissolveFolder adds the last
    * item's view to the workspace only while it is set, and clears it there only on the animated
    * path.
    */
   public static boolean pendingShowOnWorkspace = false;
   /**
    * Smaller of the horizontal and vertical icon-to-content ratios computed in animateOpen for the
    * paged styles.
    */
   public float previewScale;
   /**
    * Bitmap copy of the folder icon placed on the drag layer; animateOpen computes the scale and
    * translation that would make it cover the open folder.
    */
   public DragPreviewView iconPreview;
   public float iconPreviewTranslationX;
   public float iconPreviewTranslationY;
   public float iconPreviewScaleX;
   public float iconPreviewScaleY;
   /**
    * Rank under the drag point in the paged styles; startPageScroll resets it to dragRank so a
    * page change does not keep a rank from the page being left.
    */
   public int targetRank;
   public FolderEditText editName;
   /**
    * Last rank that armed the reorder alarm; onDragEnter sets it to -1 so the first onDragOver
    * always arms it.
    */
   public int prevTargetRank;
   public float folderIconPivotX;
   /**
    * Rank the dragged item held when the long press started; onDrop divides it by itemsPerPage to
    * find the page it came from.
    */
   public int dragRank;
   public float folderIconPivotY;
   /**
    * Galaxy-only spacing read in onFinishInflate; twice this value is subtracted from the
    * available width for the border and header minimum width.
    */
   public int borderMargin;
   public int contentMinHeight;
   public boolean destroyed;
   public int contentMinMargin;
   public ScrollAutoHelper autoScrollHelper;
   /**
    * Half the drag region's width minus the drag's touch x offset, set in onDragEnter;
    * getHitRectRelativeToDragLayer widens the hit area by it on both sides.
    */
   public int dragOffsetX;
   public DragTarget dragTarget;
   public LinearLayout actionBar;
   public SimpleSpinner menuButton;
   /**
    * Header height used to offset content and drop coordinates; galaxy measures it from the header
    * view, oneUi derives it from the screen height.
    */
   public int headerHeight;
   public int actionBarHeight;
   public int footerHeight;
   /**
    * Set by animateOpen to a FolderRunnable variant chosen by which content view the reveal or
    * zoom animation put on a hardware layer; cleared first on every animated open.
    */
   public Runnable onCompleteRunnable;
   public int addButtonHeight;
   public int addButtonMargin;
   public DragController dragController;
   public FolderPagedView pagedView;
   public View headerView;
   public FolderInfo2 folderInfo;
   public View contentContainer;
   public View bottomLineView;
   public View footerView;
   public View addButtonContainer;
   public CellLayout contentLayout;
   public View borderView;
   public ScrollView scrollView;
   public View addButton;
   public View folderView;
   /**
    * Maps each FolderColor to its swatch ImageView; filled only for the galaxy style, and
    * showView, hideView and bind read it only when a colour picker exists.
    */
   public HashMap colorViews;
   public View colorPickerView;
   public View optionButton;
   public FolderBackgroundHelper backgroundHelper;
   /**
    * CellLayout that last got onDragEnter, so the next enter or exit can send onDragExit to the
    * same layout.
    */
   public CellLayout dragOverLayout;
   public FolderIcon folderIcon;
   public View iosBackground;
   public ImageView appsMenuView;
   public ColorView colorView;
   public ColorListView colorListView;
   public View closeColorView;
   public PreviewImageView previewImage;
   public LauncherShortcutInfo draggedItem;
   public BezierInterpolator openInterpolator;
   public View draggedView;
   public BezierInterpolator closeInterpolator;
   public float previewTranslationX;
   public float previewTranslationY;
   public float previewScaleX;
   /**
    * Starts at -1 and is set to 0 when an animated open starts; onRemove treats the value 1 as a
    * reason to defer relayout until close.
    */
   public int folderState = -1;
   /**
    * Set when items are removed while relayout is deferred, and by reset(); onCloseComplete relays
    * out once and clears it.
    */
   public boolean rearrangeOnClose = false;
   /**
    * Cache of item views in reading order, reused by getItemViews until itemsInvalidated is set or
    * the item count changes.
    */
   public final ArrayList itemsInReadingOrder = new ArrayList<>();
   /**
    * Any change to the item views must set this so the next getItemViews call rebuilds the cache.
    */
   public boolean itemsInvalidated = false;
   /**
    * While set, onAdd only marks the cache stale and makes no view, because the view for the added
    * item already exists.
    */
   public boolean suppressOnAdd = false;
   /**
    * Cell found under the drag point in the default style; previousTargetCell keeps the last one
    * that armed the reorder alarm, so the alarm is re-armed only when the cell changes.
    */
   public int[] targetCell = new int[2];
   public final int[] previousTargetCell = new int[2];
   /**
    * Cell the dragged item occupied when picked up; onDrop puts the view back there when the item
    * returns to this folder in the default style.
    */
   public final int[] emptyCell = new int[2];
   /**
    * Four independent delay alarms: reorder after hovering, exit handling after leaving, page
    * scroll in the paged styles, and dragScrollAlarm, which blocks paged drag-over handling while
    * pending.
    */
   public final HoverAlarm reorderAlarm = new HoverAlarm();
   public final HoverAlarm onExitAlarm = new HoverAlarm();
   public final HoverAlarm scrollPageAlarm = new HoverAlarm();
   public final HoverAlarm dragScrollAlarm = new HoverAlarm();
   public final Rect iconRect = new Rect();
   public boolean dragInProgress = false;
   /**
    * Set by onCloseComplete when a folder left with one item must be dissolved but a drag is still
    * running; onDropCompleted does the dissolve and clears it.
    */
   public boolean deleteFolderOnDropCompleted = false;
   /**
    * One-shot guard that stops onCloseComplete from dissolving the folder; set when a failed drop
    * goes elsewhere and cleared on every close.
    */
   public boolean suppressFolderDeletion = false;
   public boolean itemAddedBackToSelfViaIcon = false;
   public boolean isEditingName = false;
   /**
    * Value dragOutState takes once a drawer folder's item has been dragged out; dragOutState
    * returns to 0 on drag exit so the next drag can do it again.
    */
   public final int dragOutCompleteState;
   public int dragOutState;
   public boolean defaultStyle;
   /**
    * Content and whole-folder rectangles computed by updateLayout, in drag layer coordinates;
    * animateOpen reads them to scale the icon preview.
    */
   public final Rect contentBounds;
   public final Rect folderBounds;
   public final ActionModeCallback selectionCallback;
   public final FolderReorderAlarm reorderAlarmListener;
   public final FolderReorderAlarm onExitAlarmListener;
   public final int animationDuration;
   public int scrollHintDirection;
   public int pendingScrollDirection;
   public final LayoutInflater inflater;
   public final IconCache iconCache;
   /**
    * Column count comes from the device profile; rowCount is the number of rows needed to hold
    * maxItems in that many columns.
    */
   public final int columnCount;
   public final int rowCount;
   public final int maxItems;
   public final InputMethodManager inputManager;
   /**
    * Open-animation timings read from integer resources: the zoom duration, and the reveal
    * duration and start delay.
    */
   public final int folderAnimDuration;
   public final int folderExpandDuration;
   public final int folderExpandStagger;
   public final LauncherCallbacks launcherHost;

   /**
    * Reads the folder style first because the static flags it sets drive every later setup step,
    * then caches grid limits, animation timings, the default folder name and the launcher host.
    */
   public Folder(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.dragOutCompleteState = 2;
      this.dragOutState = 0;
      this.defaultStyle = false;
      this.contentBounds = new Rect();
      this.folderBounds = new Rect();
      this.selectionCallback = new ActionModeCallback(1);
      this.reorderAlarmListener = new FolderReorderAlarm(this, 0);
      this.onExitAlarmListener = new FolderReorderAlarm(this, 1);
      this.animationDuration = 300;
      this.scrollHintDirection = -1;
      this.pendingScrollDirection = -1;
      this.defaultStyle = false;
      // Both flags are cleared first so a style change made since the last Folder was created
      // takes effect; any preference value other than the two known styles falls to defaultStyle.
      galaxyStyle = false;
      oneUiStyle = false;
      String folderStyle = PrefsHelper.getInstance(context).getString(PrefsHelper.getPrefName(context), "pref_folder_style", "android_native_style");
      if (TextUtils.equals(folderStyle, "galaxy_style")) {
         galaxyStyle = true;
      } else if (TextUtils.equals(folderStyle, "oneui3_style")) {
         oneUiStyle = true;
      } else {
         this.defaultStyle = true;
      }

      LauncherAppState appState = LauncherAppState.getInstance(getContext());
      DeviceProfile grid = (DeviceProfile) appState.profile.target;

      setAlwaysDrawnWithCacheEnabled(false);
      this.inflater = LayoutInflater.from(context);
      this.iconCache = appState.iconCache;
      Resources res = getResources();

      this.columnCount = grid.maxFolderColumns;
      // rows needed for 300 items, rounded up
      int rows = 300 / this.columnCount;
      // Adds one row when the division leaves a remainder: with 4 columns 300/4 is exactly 75,
      // giving 75 rows; with 7 columns 300/7 is 42 remainder 6, giving 43 rows.
      this.rowCount = rows + (300.0f / this.columnCount - rows > 0.0f ? 1 : 0);
      this.maxItems = 300;

      this.inputManager = (InputMethodManager) getContext().getSystemService("input_method");

      this.folderAnimDuration = res.getInteger(R.integer.config_folderAnimDuration);
      this.folderExpandDuration = res.getInteger(R.integer.config_materialFolderExpandDuration);
      this.folderExpandStagger = res.getInteger(R.integer.config_materialFolderExpandStagger);
      // Both strings are static, so they are loaded by the first Folder only and shared
      // afterwards.
      if (defaultFolderName == null) {
         defaultFolderName = res.getString(R.string.folder_name);
      }
      if (folderHintText == null) {
         folderHintText = res.getString(R.string.folder_hint_text);
      }
      this.launcherHost = (LauncherCallbacks) LauncherLookup.from(context);

      // Focusable in touch mode lets the folder take focus back from the name field, as
      // commitRename does with requestFocus.
      setFocusableInTouchMode(true);

      // The galaxy style starts with a fill colour of 0, all channels zero, which is fully
      // transparent.
      if (galaxyStyle) {
         setFillPaintColor(0);
      }
      setBackgroundRoundCorner(getResources().getDimensionPixelSize(R.dimen.round_corner_28));
   }

   /**
    * Picks the layout matching the same style preference the constructor reads, so the inflated
    * views and the static style flags agree as long as the preference does not change in between.
    */
   public static Folder fromXml(Launcher launcher) {
      String folderStyle = PrefsHelper.getInstance(launcher).getString(PrefsHelper.getPrefName(launcher), "pref_folder_style", "android_native_style");
      int layoutId;
      switch (folderStyle) {
         case "oneui3_style":
            layoutId = R.layout.user_folder_oneui3;
            break;
         case "galaxy_style":
            layoutId = R.layout.user_folder_s;
            break;
         default:
            layoutId = R.layout.user_folder;
            break;
      }
      return (Folder) LayoutInflater.from(launcher).inflate(layoutId, null);
   }

   /**
    * Turns the drag's visual centre into folder-content coordinates and asks the paged view for
    * the insertion rank; pagedView must be set, so this serves only the galaxy and oneUi styles.
    */
   public final int getTargetRank(DragObject dragObject, float[] recycle) {
      float[] center = dragObject.getVisualCenter(recycle);
      if (oneUiStyle) {
         FolderPagedView fpv = this.pagedView;
         int xOffset;
         // With four or more columns in oneUi, the page is centred within the shorter screen side,
         // so that centring offset is taken off x; for example a 1080-wide screen and a 1000-wide
         // page give (1080 - 1000) / 2 = 40, and a negative result is clamped to 0.
         if (fpv.columns >= 4) {
            int pageWidth;
            if (fpv.getPageCount() > 0) {
               int desiredWidth = ((CellLayout) fpv.getChildAt(0)).getDesiredWidth();
               int withLeft = fpv.getPaddingLeft() + desiredWidth;
               pageWidth = fpv.getPaddingRight() + withLeft;
            } else {
               pageWidth = 0;
            }
            int widthPixels = fpv.getResources().getDisplayMetrics().widthPixels;
            xOffset = (Math.min(fpv.getResources().getDisplayMetrics().heightPixels, widthPixels) - pageWidth) / 2;
            if (xOffset <= 0) {
               xOffset = 0;
            }
         } else {
            xOffset = 0;
         }
         return this.pagedView.getInsertPosition((int) center[0] - xOffset, (int) center[1] - this.headerHeight);
      }
      // In the non-oneUi paged style the header height is taken off y inside the array itself,
      // then the folder's padding is subtracted on both axes.
      center[1] -= (float) this.headerHeight;
      return this.pagedView.getInsertPosition((int) center[0] - getPaddingLeft(), (int) center[1] - getPaddingTop());
   }

   /**
    * Finds the view whose tag is the very same ItemInfo object (identity, not equals) by scanning
    * every cell; returns null when no view carries it.
    */
   public final View findViewForItem(LauncherShortcutInfo info) {
      ViewGroup fpv = this.pagedView;
      View child = null;
      if (fpv != null) {
         for (int i = 0; i < fpv.getChildCount(); i++) {
            CellLayout cl = (CellLayout) fpv.getChildAt(i);
            for (int y = 0; y < cl.getCountY(); y++) {
               for (int x = 0; x < cl.getCountX(); x++) {
                  View v = cl.getChildAt(x, y);
                  if (v != null && (ItemInfo) v.getTag() == info) {
                     return v;
                  }
               }
            }
         }
         return child;
      }
      for (int y = 0; y < this.contentLayout.getCountY(); y++) {
         for (int x = 0; x < this.contentLayout.getCountX(); x++) {
            View v = this.contentLayout.getChildAt(x, y);
            if (v != null && v.getTag() == info) {
               return v;
            }
         }
      }
      return null;
   }

   /**
    * Commits the name field as the folder title, tells every listener, saves the folder record and
    * ends editing; the hint is restored only when the new title equals the default name.
    */
   public final void saveFolderName() {
      String newTitle = this.editName.getText().toString();
      FolderInfo2 info = this.folderInfo;
      ArrayList listeners = info.listeners;
      info.title = newTitle;
      // Listeners include this folder once bind has run, so onTitleChanged below is among those
      // called.
      for (int i = 0; i < listeners.size(); i++) {
         ((FolderListener) listeners.get(i)).onTitleChanged(newTitle);
      }
      LauncherModel.updateItemInDatabase(getContext(), this.folderInfo);
      this.editName.setHint(defaultFolderName.contentEquals(newTitle) ? folderHintText : null);
      this.editName.clearFocus();
      // Collapsing the selection to 0 clears the select-all that setSelectAllOnFocus applied when
      // editing began.
      Selection.setSelection(this.editName.getText(), 0, 0);
      this.isEditingName = false;
   }

   /**
    * Finishes a close: detaches the folder from its DragLayer parent, stops it being a drop
    * target, hands focus to the folder icon, applies any deferred relayout, then dissolves a
    * folder left with one item or fewer.
    */
   public final void onCloseComplete() {
      mIsOpen = false;
      ViewGroup parent = (DragLayer) getParent();
      if (parent != null) {
         parent.removeView(this);
      }
      this.dragController.removeDropTarget(this);
      clearFocus();
      this.folderIcon.requestFocus();
      if (this.rearrangeOnClose) {
         relayout(getItemCount());
         this.rearrangeOnClose = false;
      }
      // Drawer and fixed-grid folders are never dissolved; otherwise dissolving happens now, or is
      // deferred to onDropCompleted through deleteFolderOnDropCompleted while a drag is running,
      // or is skipped once when suppressFolderDeletion is set.
      if (getItemCount() <= 1) {
         FolderInfo2 info = this.folderInfo;
         if (!info.isDrawerFolder && !info.isFixedGrid) {
            boolean dragging = this.dragInProgress;
            if (!dragging && !this.suppressFolderDeletion) {
               replaceFolderWithFinalItem(false);
            } else if (dragging) {
               this.deleteFolderOnDropCompleted = true;
            }
         }
      }
      this.suppressFolderDeletion = false;
      // The colour picker is hidden without animation and the name field shown again, so the next
      // open starts on the name.
      View colorPicker = this.colorPickerView;
      if (colorPicker != null) {
         hideView(colorPicker, false);
         showView(this.editName);
      }
   }

   /**
    * Sorts the items and then rewrites every item's cellX and cellY in the new order; an empty
    * list leaves nothing to change.
    */
   public final void sortItems(ArrayList list) {
      int size = list.size();
      // A folder whose id string is in the "pref_sort_folder_set" set is sorted by app name;
      // onDropCompleted removes the id when the user drops inside the folder.
      boolean sortByName = PreferenceManager.getDefaultSharedPreferences(getContext())
            .getStringSet("pref_sort_folder_set", new HashSet<>()).contains("" + this.folderInfo.id);
      int i = 0;
      if (sortByName) {
         HandlerThread workerThread = LauncherModel.workerThread;
         Collator collator = Collator.getInstance();
         Collections.sort(list, new AppNameComparator(collator, 1));
      } else {
         // Otherwise ItemOrderComparator gets one more than the largest stored cellX; for stored
         // cellX values 0 to 3 it gets 4.
         int maxX = 0;
         for (int j = 0; j < size; j++) {
            int cellX = ((LauncherShortcutInfo) list.get(j)).cellX;
            if (cellX > maxX) {
               maxX = cellX;
            }
         }
         Collections.sort(list, new ItemOrderComparator(maxX + 1, 0));
      }
      // The columns come from the content grid when it exists, else from columnCount for the paged
      // styles.
      CellLayout cellLayout = this.contentLayout;
      int countX;
      if (cellLayout != null) {
         countX = cellLayout.getCountX();
      } else {
         countX = this.columnCount;
      }
      // Reading-order placement: with 4 columns the item at index 5 goes to cellX 1, cellY 1.
      for (; i < size; i++) {
         int newX = i % countX;
         int newY = i / countX;
         ItemInfo item = (LauncherShortcutInfo) list.get(i);
         item.cellX = newX;
         item.cellY = newY;
      }
   }

   /**
    * Turns the folder back into its one remaining item using the first item view; when no such
    * view exists nothing is scheduled, yet the folder is still marked destroyed.
    */
   public final void replaceFolderWithFinalItem(boolean immediately) {
      FolderRunnable onComplete = new FolderRunnable(this, 0);
      View finalView = getItemView(0);
      if (finalView != null) {
         // The immediate path dissolves at once; the other path hands the item's top compound
         // drawable to the icon's preview style, passing 200 and a callback that wraps
         // FolderRunnable mode 0.
         if (immediately) {
            dissolveFolder(immediately);
         } else {
            FolderIcon icon = this.folderIcon;
            Drawable topDrawable = ((TextView) finalView).getCompoundDrawables()[1];
            int intrinsicWidth = topDrawable.getIntrinsicWidth();
            int measuredWidth = finalView.getMeasuredWidth();
            icon.getPreviewStyle().setSize(intrinsicWidth, measuredWidth);
            CallbackRunnable callback = new CallbackRunnable(onComplete, 7);
            icon.getPreviewStyle().bindDrawable(topDrawable, 200, new DrawableHost(callback, 7));
         }
      }
      this.destroyed = true;
   }

   /**
    * Sends text as an accessibility event only when the launcher's announcement flag is on and the
    * system accessibility manager is enabled.
    */
   public final void sendAccessibilityAnnouncement(String text) {
      if (Launcher.accessibilityAnnounce) {
         AccessibilityManager am = (AccessibilityManager) getContext().getSystemService("accessibility");
         if (am.isEnabled()) {
            // 32 is the platform constant TYPE_WINDOW_STATE_CHANGED; the folder initialises the
            // event as its source before adding the text.
            AccessibilityEvent ev = AccessibilityEvent.obtain(32);
            onInitializeAccessibilityEvent(ev);
            ev.getText().add(text);
            am.sendAccessibilityEvent(ev);
         }
      }
   }

   /**
    * Only the default style takes the given fill colour; the galaxy and oneUi styles are always
    * given 0, transparent.
    */
   public final void applyFillColor(int fillColor) {
      if (!galaxyStyle && !oneUiStyle) {
         setFillPaintColor(fillColor);
         return;
      }
      setFillPaintColor(0);
   }

   /**
    * Places the item views in reading order; the paged styles rearrange across pages, while the
    * default style first resizes its grid to fit count and then re-adds every view.
    */
   public final void layoutItems(int count) {
      if (this.pagedView != null) {
         ArrayList views = getItemViews();
         // Math.max(-1, size) is just the view count, since a size is never negative.
         this.pagedView.rearrangeItems(views, Math.max(-1, views.size()), true);
         this.itemsInvalidated = true;
         return;
      }
      ArrayList list = getItemViews();
      int countX = this.contentLayout.getCountX();
      int countY = this.contentLayout.getCountY();
      boolean done = false;
      int maxCountX;
      // grow or shrink the grid one step at a time until it fits the items
      while (true) {
         maxCountX = this.columnCount;
         if (done) {
            break;
         }
         int newX;
         int newY;
         if (countX * countY < count) {
            int maxCountY = this.rowCount;
            // Rows are added when the grid is already wider than tall and below the row limit, or
            // when the column limit is reached; otherwise a column is added first, so the grid
            // grows column, then row, then column.
            if (countX > countY && countY != maxCountY || countX >= maxCountX) {
               if (countY < maxCountY) {
                  newY = countY + 1;
                  newX = countX;
               } else {
                  newX = countX;
                  newY = countY;
               }
            } else {
               newX = countX + 1;
               newY = countY;
            }
            // A grid of zero rows gets its first row together with its first column, so 0x0
            // becomes 1x1 in one pass.
            if (newY == 0) {
               newY++;
            }
         } else {
            int fewerY = countY - 1;
            // Shrinking drops a row only while the grid is at least as tall as wide and still
            // holds count; otherwise it drops a column if the rest still holds count.
            if (fewerY * countX >= count && countY >= countX) {
               newY = Math.max(0, fewerY);
               newX = countX;
            } else {
               int fewerX = countX - 1;
               if (fewerX * countY >= count) {
                  newX = Math.max(0, fewerX);
               } else {
                  newX = countX;
               }
               newY = countY;
            }
         }
         done = newX == countX && newY == countY;
         countY = newY;
         countX = newX;
      }
      // A fixed-grid folder ignores the fitted size and uses columnCount columns with as many rows
      // as needed: 10 items in 4 columns give (10 + 3) / 4 = 3 rows.
      boolean fixedGrid = this.folderInfo.isFixedGrid;
      CellLayout cellLayout = this.contentLayout;
      if (fixedGrid) {
         cellLayout.setGridSize(maxCountX, (count + maxCountX - 1) / maxCountX);
      } else {
         cellLayout.setGridSize(countX, countY);
      }
      // The views were gathered before removeAllViews, so they are re-added in their old reading
      // order, each into the next vacant cell.
      int[] vacant = new int[2];
      if (list == null) {
         list = getItemViews();
      }
      this.contentLayout.removeAllViews();
      for (int i = 0; i < list.size(); i++) {
         View v = (View) list.get(i);
         this.contentLayout.getVacantCell(vacant, 1, 1);
         CellLayout.LayoutParams lp = (CellLayout.LayoutParams) v.getLayoutParams();
         lp.cellX = vacant[0];
         lp.cellY = vacant[1];
         ItemInfo info = (ItemInfo) v.getTag();
         // Only items whose cell really changed are written to the database, with this folder's id
         // as container and screen 0.
         if (info.cellX != vacant[0] || info.cellY != vacant[1]) {
            info.cellX = vacant[0];
            info.cellY = vacant[1];
            LauncherModel.moveItemInDatabase(getContext(), info, this.folderInfo.id, 0L, info.cellX, info.cellY);
         }
         this.contentLayout.addViewToCellLayout(v, -1, (int) info.id, lp, true);
      }
      this.itemsInvalidated = true;
   }

   /**
    * Lays the items out and then sizes and positions the folder; updateLayout writes into
    * DragLayer.LayoutParams, so custom-positioned ones are created first when none exist.
    */
   public final void relayout(int count) {
      layoutItems(count);
      if ((DragLayer.LayoutParams) getLayoutParams() == null) {
         DragLayer.LayoutParams lp = new DragLayer.LayoutParams(0, 0);
         lp.customPosition = true;
         setLayoutParams(lp);
      }
      updateLayout();
   }

   /**
    * Called when the drag nears a page edge; direction 0 goes toward the previous page and 1
    * toward the next.
    */
   public final void startPageScroll(int direction, DragObject dragObject) {
      // The hint scroll to the next page is shown only once per direction, so holding at the same
      // edge does not keep stepping.
      if (this.scrollHintDirection != direction) {
         this.pagedView.scrollToAdjacentPage(direction);
         this.scrollHintDirection = direction;
      }
      HoverAlarm alarm = this.scrollPageAlarm;
      // An alarm already pending for the same direction is left to run; otherwise it is re-armed
      // for 500 ms and the reorder alarm is cancelled so no reorder fires for the page being left.
      if (alarm.alarmPending && this.pendingScrollDirection == direction) {
         return;
      }
      this.pendingScrollDirection = direction;
      alarm.cancelAlarm();
      alarm.alarmListener = new DispatchHolder(this, 14, dragObject, false);
      alarm.setAlarm(500L);
      this.reorderAlarm.cancelAlarm();
      this.targetRank = this.dragRank;
   }

   /**
    * Swaps between the name field and the colour picker; visibility 0 is View.VISIBLE, so a
    * showing picker is hidden and the name field is enabled again.
    */
   public final void toggleColorPicker() {
      int visibility = this.colorPickerView.getVisibility();
      View nameView = this.editName;
      if (visibility == 0) {
         nameView.setEnabled(true);
         showView(this.editName);
         hideView(this.colorPickerView, true);
         return;
      }
      nameView.setEnabled(false);
      hideView(this.editName, true);
      showView(this.colorPickerView);
   }

   /**
    * Applies a folder colour to the oneUi controls that exist: the rounded background, the colour
    * button and the swatch list.
    */
   public final void applyColor(int color) {
      // The background is a 38 dp rounded rectangle filled with the colour at alpha 61 out of 255,
      // about 24 percent opacity.
      int radius = DeviceUtils.dpToPx(38.0f, getResources().getDisplayMetrics());
      if (this.iosBackground != null) {
         float f = radius;
         float[] radii = {f, f, f, f, f, f, f, f};
         RoundRectShape rectShape = new RoundRectShape(radii, null, null);
         ShapeDrawable shapeDrawable = new ShapeDrawable(rectShape);
         shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
         shapeDrawable.getPaint().setColor(ColorUtils.setAlphaComponent(color, 61));
         this.iosBackground.setBackgroundDrawable(shapeDrawable);
      }
      ColorView colorView = this.colorView;
      if (colorView != null) {
         colorView.active = true;
         colorView.invalidate();
         ColorView colorView2 = this.colorView;
         colorView2.color = color;
         colorView2.invalidate();
      }
      ColorListView colorListView = this.colorListView;
      if (colorListView != null) {
         colorListView.selectedColor = color;
         // Every swatch is compared with the chosen colour, so exactly the swatches of that colour
         // are marked active and selected and the rest are cleared.
         for (int i = 0; i < colorListView.getChildCount(); i++) {
            View v = colorListView.getChildAt(i);
            if (v instanceof ColorView) {
               ColorView cv = (ColorView) v;
               cv.active = cv.color == colorListView.selectedColor;
               cv.invalidate();
               cv.selected = cv.color == colorListView.selectedColor;
               cv.invalidate();
            }
         }
      }
   }

   /**
    * Renders the folder icon into the preview image's bitmap with its title hidden, then restores
    * the title's previous visibility.
    */
   public final void updatePreview() {
      FolderIcon icon = this.folderIcon;
      if (icon != null && this.previewImage != null) {
         boolean textVisible = icon.titleView.getVisibility() == View.VISIBLE;
         this.folderIcon.setTextVisibility(false);
         PreviewImageView previewImageView = this.previewImage;
         View iconView = this.folderIcon;
         int viewWidth = iconView.getMeasuredWidth();
         int viewHeight = iconView.getMeasuredHeight();
         // An icon not yet measured has width or height 0, so 200 px is used instead; the bitmap
         // and canvas are made again only when the size differs from the last render.
         if (viewWidth <= 0) {
            viewWidth = 200;
         }
         if (viewHeight <= 0) {
            viewHeight = 200;
         }
         Bitmap bitmap = previewImageView.previewBitmap;
         if (bitmap == null || bitmap.getWidth() != viewWidth || previewImageView.previewBitmap.getHeight() != viewHeight) {
            previewImageView.previewBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            previewImageView.previewCanvas = new Canvas(previewImageView.previewBitmap);
         }
         // Clearing with PorterDuff CLEAR wipes the previous render so the reused bitmap shows
         // only the new drawing.
         previewImageView.previewCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
         iconView.draw(previewImageView.previewCanvas);
         previewImageView.setImageBitmap(previewImageView.previewBitmap);
         this.folderIcon.setTextVisibility(textVisible);
      }
   }

   /**
    * Saves every item's place in one batch: items are taken in reading order, stamped with this
    * folder's id as container and screen 0, and their cells written to ContentValues for a
    * worker-thread update.
    */
   public final void persistItems() {
      ArrayList views = getItemViews();
      ArrayList items = new ArrayList<>();
      int i = 0;
      for (int j = 0; j < views.size(); j++) {
         items.add((ItemInfo) ((View) views.get(j)).getTag());
      }
      Context context = getContext();
      long container = this.folderInfo.id;
      HandlerThread workerThread = LauncherModel.workerThread;
      ArrayList valuesList = new ArrayList<>();
      int count = items.size();
      for (; i < count; i++) {
         ItemInfo item = (ItemInfo) items.get(i);
         // Container and screen are changed on the in-memory items too, not only in the written
         // values.
         item.container = container;
         item.screenId = 0L;
         ContentValues values = new ContentValues();
         // Only container, cellX, cellY and screen are written; the cells are taken as they are,
         // so callers must lay items out first.
         values.put("container", Long.valueOf(item.container));
         values.put("cellX", Integer.valueOf(item.cellX));
         values.put("cellY", Integer.valueOf(item.cellY));
         values.put("screen", Long.valueOf(item.screenId));
         valuesList.add(values);
      }
      ContentResolver contentResolver = context.getContentResolver();
      StackTraceElement[] stackTrace = ActivityHelper.currentStackTrace();
      LauncherModel.runOnWorkerThread(new ItemsUpdateTask(items, valuesList, stackTrace, contentResolver, 3));
   }

   /**
    * Points all four focus directions of the name field at the last item view, so keyboard
    * navigation leaves the name for the items.
    */
   public final void updateFocusLinks() {
      View view = getItemView(getItemCount() - 1);
      if (view != null) {
         this.editName.setNextFocusDownId(view.getId());
         this.editName.setNextFocusRightId(view.getId());
         this.editName.setNextFocusLeftId(view.getId());
         this.editName.setNextFocusUpId(view.getId());
      }
   }

   /**
    * Keeps the views in step when an item leaves the folder; the item being dragged is skipped,
    * since onDragStart already removed its view.
    */
   @Override
   public final void onRemove(LauncherShortcutInfo item, boolean animate) {
      this.itemsInvalidated = true;
      if (item != this.draggedItem) {
         View v = findViewForItem(item);
         FolderPagedView fpv = this.pagedView;
         if (fpv != null) {
            fpv.removeViewFromAllPages(v);
         } else {
            this.contentLayout.removeView(v);
         }
         // While folderState is 1 the relayout is deferred to onCloseComplete through
         // rearrangeOnClose instead of happening at once.
         if (this.folderState == 1) {
            this.rearrangeOnClose = true;
         } else {
            relayout(getItemCount());
         }
         // Non-drawer, non-fixed-grid folders left with one item or fewer are turned back into
         // that item, animated as the caller asks.
         if (getItemCount() <= 1) {
            FolderInfo2 info = this.folderInfo;
            if (!info.isDrawerFolder && !info.isFixedGrid) {
               replaceFolderWithFinalItem(animate);
            }
         }
      }
   }

   /**
    * Accepts only item types 0 and 1, and only while the folder holds fewer than maxItems (300)
    * items.
    */
   @Override
   public final boolean acceptDrop(DragObject d) {
      int itemType = d.dragInfo.itemType;
      return (itemType == 0 || itemType == 1) && getItemCount() < this.maxItems;
   }

   /**
    * Empty because the name field already holds the title when this folder is the one renaming
    * itself.
    */
   @Override
   public final void onTitleChanged(CharSequence title) {}

   /**
    * Returning true tells the platform the event is fully populated, so child views add none of
    * their own text.
    */
   @Override
   public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
      return true;
   }

   /**
    * Gives a newly added item a view and a database record, unless suppressOnAdd says the view
    * already exists.
    */
   @Override
   public final void onAdd(LauncherShortcutInfo item) {
      this.itemsInvalidated = true;
      if (this.suppressOnAdd) {
         return;
      }
      FolderPagedView fpv = this.pagedView;
      if (fpv != null) {
         // Paged styles append the item at the next free rank, possibly on a new page; the default
         // style looks for a free cell, and when the grid is full grows it by one item and tries
         // again.
         int rank = fpv.appendSlot();
         fpv.bindItemToCell(fpv.createItemView(item), item, rank);
         this.itemsInvalidated = true;
      } else {
         if (!placeInFreeCell(item)) {
            relayout(getItemCount() + 1);
            placeInFreeCell(item);
         }
         bindItem(item);
      }
      // The item's cell is saved with this folder's id as container and screen 0.
      LauncherModel.addOrMoveItemInDatabase(getContext(), item, this.folderInfo.id, 0L, item.cellX, item.cellY);
   }

   @Override
   public final void onItemsChanged() {
      updateFocusLinks();
   }

   /**
    * Fades a view in over animationDuration; the colour picker uses its own appear animation and
    * starts an item animation on each swatch.
    */
   public final void showView(View view) {
      if (view != null) {
         // Showing the name field commits any pending rename and hides the keyboard first, so a
         // half-typed name is not left unsaved.
         if (view.equals(this.editName)) {
            hideKeyboardAndSave();
            this.editName.clearFocus();
         }
         boolean isColorPicker = view.equals(this.colorPickerView);
         int duration = this.animationDuration;
         if (isColorPicker) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.folder_colorpicker_appear);
            Iterator iterator = this.colorViews.values().iterator();
            while (iterator.hasNext()) {
               View colorItem = (ImageView) iterator.next();
               if (colorItem != null) {
                  colorItem.startAnimation(AnimationUtils.loadAnimation(getContext(),
                        R.anim.folder_colorpicker_item_appear));
               }
            }
            animation.setDuration(duration);
            view.setVisibility(View.VISIBLE);
            view.startAnimation(animation);
            return;
         }
         Animation animation = new AlphaAnimation(0.0f, 1.0f);
         animation.setDuration(duration);
         view.setVisibility(View.VISIBLE);
         view.startAnimation(animation);
      }
   }

   /**
    * Builds the drop hit area: the header is excluded at the top, each side widens by dragOffsetX,
    * and oneUi also excludes the footer. Hit rect (100,200,900,1200) with header 150 and offset 30
    * gives (70,350,930,1200).
    */
   @Override
   public final void getHitRectRelativeToDragLayer(Rect rect) {
      getHitRect(rect);
      rect.top += this.headerHeight;
      int left = rect.left;
      int offset = this.dragOffsetX;
      rect.left = left - offset;
      rect.right += offset;
      if (oneUiStyle) {
         rect.bottom -= this.footerHeight;
      }
   }

   /**
    * Switches the oneUi header between the name and the colour controls; showing refreshes the
    * icon preview, runs a 150 ms value animation from 1 to 0 and fades the name out, while hiding
    * fades out the close button and the preview.
    */
   public final void animateColorPicker(boolean show) {
      if (show) {
         updatePreview();
         ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
         animator.addUpdateListener(new FolderAnimationListener(this, 0));
         animator.addListener(new ColorPickerAnimatorListener(this, show));
         animator.setDuration(150L);
         animator.start();
         // The preview is made visible at alpha 0 so its animation can fade it in rather than
         // having it appear at once.
         if (this.previewImage.getVisibility() != View.VISIBLE) {
            this.previewImage.setAlpha(0.0f);
            this.previewImage.setVisibility(View.VISIBLE);
         }
         this.editName.animate().alpha(0.0f).setDuration(150L).setListener(new FolderAnimatorListener(this, 0)).start();
         return;
      }
      this.closeColorView.animate().alpha(0.0f).scaleX(0.0f).scaleY(0.0f).scaleX(0.0f).setDuration(200L)
            .setListener(new FolderAnimatorListener(this, 1)).start();
      this.previewImage.animate().alpha(0.0f).setDuration(150L).setListener(new FolderAnimatorListener(this, 2)).start();
   }

   /**
    * Closing is delegated to the Launcher, which is the only host type handled here.
    */
   @Override
   public final void handleClose(boolean animate) {
      LauncherCallbacks launcherCallbacks = this.launcherHost;
      if (launcherCallbacks instanceof Launcher) {
         ((Launcher) launcherCallbacks).closeFolder(this);
      }
   }

   /**
    * Hides a view, with animation or at once; the colour picker is always hidden, while other
    * views are hidden only if currently visible.
    */
   public final void hideView(View view, boolean withAnimation) {
      if (view != null) {
         if (view.equals(this.colorPickerView)) {
            if (withAnimation) {
               Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.folder_colorpicker_dismiss);
               for (View colorItem : (Collection<View>) this.colorViews.values()) {
                  if (colorItem != null) {
                     colorItem.startAnimation(AnimationUtils.loadAnimation(getContext(),
                           R.anim.folder_colorpicker_item_dismiss));
                  }
               }
               // The animated paths leave visibility to HideViewAnimationListener, which is given
               // the view to hide.
               animation.setAnimationListener(new HideViewAnimationListener(view, 0));
               view.startAnimation(animation);
               return;
            }
            view.setVisibility(View.INVISIBLE);
            return;
         }
         if (view.getVisibility() == View.VISIBLE) {
            if (withAnimation) {
               Animation animation = new AlphaAnimation(1.0f, 0.0f);
               animation.setDuration(this.animationDuration);
               animation.setAnimationListener(new HideViewAnimationListener(view, 1));
               view.startAnimation(animation);
               return;
            }
            view.setVisibility(View.INVISIBLE);
         }
      }
   }

   @Override
   public final boolean isDropEnabled() {
      return true;
   }

   /**
    * Matches any type value with bit 1 set.
    */
   @Override
   public final boolean isOfType(int type) {
      return (type & 1) != 0;
   }

   /**
    * Opens the folder: resets oneUi header controls, then either jumps to the final state or plays
    * a reveal, zoom or icon-expand animation depending on style and preference.
    */
   public final void animateOpen() {
      FolderBackgroundHelper helper = this.backgroundHelper;
      ObjectAnimator iconAnimator;
      if (helper != null) {
         iconAnimator = helper.createIconAnimator(this);
      } else {
         iconAnimator = null;
      }
      // A folder opened with exactly one item sets pendingShowOnWorkspace so a later dissolve puts
      // that item back on the workspace.
      if (this.folderInfo.contents.size() == 1) {
         pendingShowOnWorkspace = true;
      }
      // In oneUi the header is reset to its name-editing state: colour and apps buttons shown at
      // full size, close button, swatch list and preview hidden.
      if (oneUiStyle) {
         View colorView = this.colorView;
         if (colorView != null) {
            colorView.setAlpha(1.0f);
            this.colorView.setScaleX(1.0f);
            this.colorView.setScaleY(1.0f);
            this.colorView.setVisibility(View.VISIBLE);
         }
         View appsMenu = this.appsMenuView;
         if (appsMenu != null) {
            appsMenu.setAlpha(1.0f);
            this.appsMenuView.setScaleX(1.0f);
            this.appsMenuView.setScaleY(1.0f);
            this.appsMenuView.setVisibility(View.VISIBLE);
         }
         View closeView = this.closeColorView;
         if (closeView != null) {
            closeView.setAlpha(0.0f);
            this.closeColorView.setScaleX(0.0f);
            this.closeColorView.setScaleY(0.0f);
            this.closeColorView.setVisibility(View.GONE);
         }
         View colorList = this.colorListView;
         if (colorList != null) {
            colorList.setAlpha(0.0f);
            this.colorListView.setVisibility(View.GONE);
         }
         View preview = this.previewImage;
         if (preview != null) {
            preview.setAlpha(0.0f);
         }
         this.editName.setAlpha(1.0f);
         this.editName.setVisibility(View.VISIBLE);
      }
      // Nothing more happens unless the folder is already attached to a DragLayer; being open is
      // recorded only on this path.
      if (getParent() instanceof DragLayer) {
         mIsOpen = true;
         PowerManager powerManager;
         boolean animate;
         // Power-save mode, when supported, counts the same as disabled animations: the folder
         // jumps to its final size, position and opacity, and the icon animator runs with 0
         // duration.
         if (DeviceUtils.supportsPowerSaveMode && (powerManager = (PowerManager) getContext().getSystemService("power")) != null
               && powerManager.isPowerSaveMode()) {
            animate = false;
         } else {
            animate = true;
         }
         if (!DeviceUtils.areAnimationsEnabled(getContext()) || !animate) {
            setToFinishedFrame();
            updateLayout();
            setTranslationX(0.0f);
            setTranslationY(0.0f);
            setAlpha(1.0f);
            setScaleX(1.0f);
            setScaleY(1.0f);
            this.folderView.setAlpha(1.0f);
            if (iconAnimator != null) {
               iconAnimator.setDuration(0L);
               iconAnimator.start();
            }
            invalidate();
            return;
         }
         updateLayout();
         // Cleared first so a runnable from an earlier open cannot run after this one.
         this.onCompleteRunnable = null;
         AnimatorSet set;
         if (!galaxyStyle && !oneUiStyle) {
            // The default style reads "pref_folder_transition_animation"; "Circle" and "SlideUp"
            // use the reveal path, and any other value, including the default "Zoom", uses the
            // zoom path.
            String transition = PreferenceManager.getDefaultSharedPreferences(getContext())
                  .getString("pref_folder_transition_animation", "Zoom");
            boolean reveal = TextUtils.equals(transition, "Circle") || TextUtils.equals(transition, "SlideUp");
            int duration = this.folderAnimDuration;
            if (reveal) {
               setLayerType(View.LAYER_TYPE_HARDWARE, null);
               setScaleX(1.0f);
               setScaleY(1.0f);
               setAlpha(1.0f);
               this.folderState = 0;
               int paddingLeft = getPaddingLeft();
               int padding = getPaddingRight() + paddingLeft;
               FolderPagedView fpv = this.pagedView;
               int width;
               if (fpv != null) {
                  width = fpv.getContentWidth();
               } else {
                  width = this.contentLayout.getDesiredWidth() + padding;
               }
               int height = getFolderHeight();
               // The start offset is 7.5 percent of the distance from the folder's centre to its
               // pivot, negated: width 800 and pivotX 600 give (400 - 600) * -0.075 = 15 px.
               float transX = (width / 2 - getPivotX()) * -0.075f;
               float transY = (height / 2 - getPivotY()) * -0.075f;
               setTranslationX(transX);
               setTranslationY(transY);
               PropertyValuesHolder tx = PropertyValuesHolder.ofFloat("translationX", transX, 0.0f);
               PropertyValuesHolder ty = PropertyValuesHolder.ofFloat("translationY", transY, 0.0f);
               int radiusX = (int) Math.max(Math.max(width - getPivotX(), 0.0f), getPivotX());
               int radiusY = (int) Math.max(Math.max(height - getPivotY(), 0.0f), getPivotY());
               Math.sqrt(radiusY * radiusY + radiusX * radiusX);
               set = AnimatorFactory.createAnimatorSet();
               int[] pivot = {(int) getPivotX(), (int) getPivotY()};
               int expandDuration = this.folderExpandDuration;
               setDuration(expandDuration);
               setToFinishedFrame();
               set.playTogether(startFromLocationWithWH(pivot, -100, width, height));
               this.folderView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
               // The content fades in over the expand duration after the stagger delay,
               // accelerating, while the translation eases back to 0 over the same timing.
               this.folderView.setAlpha(0.0f);
               Animator alphaAnimator = AnimatorFactory.ofFloat(this.folderView, "alpha", 0.0f, 1.0f);
               long expand = expandDuration;
               alphaAnimator.setDuration(expand);
               long stagger = this.folderExpandStagger;
               alphaAnimator.setStartDelay(stagger);
               alphaAnimator.setInterpolator(new AccelerateInterpolator(1.5f));
               set.play(alphaAnimator);
               Animator translateAnimator = AnimatorFactory.ofPropertyValuesHolder(this, tx, ty);
               translateAnimator.setDuration(expand);
               translateAnimator.setStartDelay(stagger);
               translateAnimator.setInterpolator(new FolderOpenInterpolator(60));
               set.play(translateAnimator);
               if (iconAnimator != null) {
                  iconAnimator.setDuration(duration);
                  set.playTogether(iconAnimator);
               }
               // The content view is put on a hardware layer for the animation, and the completion
               // runnable chosen matches which content view that is.
               View pagedContent = this.pagedView;
               if (pagedContent != null) {
                  pagedContent.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                  this.onCompleteRunnable = new FolderRunnable(this, 1);
               } else {
                  this.contentLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                  this.onCompleteRunnable = new FolderRunnable(this, 2);
               }
            } else {
               // The zoom path starts at 80 percent scale and alpha 0 and animates to full size
               // and opacity over folderAnimDuration, together with the icon animator.
               setToFinishedFrame();
               setScaleX(0.8f);
               setScaleY(0.8f);
               setAlpha(0.0f);
               this.folderState = 0;
               ObjectAnimator zoomAnimator = AnimatorFactory.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat("alpha", 1.0f),
                     PropertyValuesHolder.ofFloat("scaleX", 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f));
               long zoomDuration = duration;
               zoomAnimator.setDuration(zoomDuration);
               set = AnimatorFactory.createAnimatorSet();
               set.setDuration(zoomDuration);
               set.play(zoomAnimator);
               if (iconAnimator != null) {
                  iconAnimator.setDuration(zoomDuration);
                  set.playTogether(iconAnimator);
               }
               setLayerType(View.LAYER_TYPE_HARDWARE, null);
               this.onCompleteRunnable = new FolderRunnable(this, 3);
            }
         } else {
            // The paged styles compute the geometry that maps the folder icon onto the open folder
            // before starting a single progress animation.
            LauncherCallbacks launcherCallbacks = this.launcherHost;
            if (launcherCallbacks instanceof Launcher) {
               Rect contentRect = this.contentBounds;
               int contentWidth = contentRect.width();
               int contentHeight = contentRect.height();
               Rect folderRect = this.folderBounds;
               int folderWidth = folderRect.width();
               int folderHeight = folderRect.height();
               FolderIcon icon = this.folderIcon;
               Rect iconBounds = Folder.tempRect;
               int offsetY;
               int offsetX;
               if (icon != null) {
                  Launcher launcher = (Launcher) launcherCallbacks;
                  launcher.dragLayer.getDescendantRectRelativeToSelf(icon, iconBounds);
                  DeviceProfile profile = (DeviceProfile) LauncherAppState.getInstance(getContext()).profile.target;
                  int iconSize = profile.iconPx;
                  int iconContentHeight = profile.cellHeight;
                  // The icon's box is cut to the icon image: cell bounds 300 px tall with
                  // cellHeight 260 and a 180 px icon give offsetY 20 and a bottom inset of 100,
                  // leaving a 180 px box 20 px below the top.
                  offsetY = (iconBounds.height() - iconContentHeight) / 2;
                  int bottomInset = iconBounds.height() - offsetY - iconSize;
                  iconBounds.top += offsetY;
                  iconBounds.bottom -= bottomInset;
                  // The same cut horizontally: a 270 px wide cell and a 180 px icon give offsetX
                  // 45 on each side.
                  offsetX = (iconBounds.width() - iconSize) / 2;
                  iconBounds.left += offsetX;
                  iconBounds.right -= offsetX;
                  int halfFolderWidth = folderWidth / 2;
                  // The icon centre is mapped into the folder's box and clamped to its width, then
                  // scaled to the icon's measured width as folderIconPivotX; folderIconPivotY is
                  // always 0 here.
                  int pivotX = iconBounds.centerX() + halfFolderWidth - folderRect.centerX();
                  int halfFolderTop = folderHeight / 2 + contentRect.top;
                  int pivotY = iconBounds.centerY() + halfFolderTop - folderRect.centerY();
                  int clampedX = Math.min(folderWidth, Math.max(0, pivotX));
                  Math.min(folderHeight, Math.max(0, pivotY));
                  this.folderIconPivotX = (int) (clampedX * 1.0f / folderWidth * this.folderIcon.getMeasuredWidth());
                  this.folderIcon.getMeasuredHeight();
                  this.folderIconPivotY = 0.0f;
               } else {
                  offsetY = 0;
                  offsetX = 0;
               }
               setPivotX(0.0f);
               setPivotY(0.0f);
               // halfIcon is a quarter of the icon width; the preview scale is half the icon size
               // over the content size, e.g. a 180 px icon over 900x1200 content gives 0.1 across,
               // 0.075 down, and previewScale 0.075.
               float halfIcon = iconBounds.width() * 0.5f / 2.0f;
               this.previewScaleX = iconBounds.width() * 0.5f / contentWidth;
               float scaleY = this.previewScale = iconBounds.height() * 0.5f / contentHeight;
               float scale = this.previewScale = Math.min(this.previewScaleX, scaleY);
               float scaledLeft = contentRect.left * this.previewScaleX;
               float scaledTop = contentRect.top * scale;
               // These translations place the scaled content's top-left a quarter-icon inside the
               // icon box, relative to the folder's top-left.
               this.previewTranslationX = iconBounds.left + halfIcon - folderRect.left - scaledLeft;
               this.previewTranslationY = iconBounds.top + halfIcon - folderRect.top - scaledTop;

               // draw the folder icon into a preview image placed on the drag layer
               FolderIcon sourceIcon = this.folderIcon;
               Context context = sourceIcon.getContext();
               int previewState = DragPreviewView.MODE_NONE;
               DragLayer layer = (DragLayer) ActivityHelper.lookup(context).getDragLayer();
               int previewTagId = R.id.preview_image_id;
               // One preview view is kept per drag layer under the R.id.preview_image_id tag and
               // reused on later opens.
               DragPreviewView preview = (DragPreviewView) layer.getTag(previewTagId);
               if (preview == null) {
                  preview = new DragPreviewView(layer);
                  layer.setTag(previewTagId, preview);
               }
               DragLayer previewLayer = preview.dragLayer;
               boolean textVisible = sourceIcon.titleView.getVisibility() == View.VISIBLE;
               sourceIcon.setTextVisibility(false);
               Rect previewBounds = preview.bounds;
               int measuredWidth = sourceIcon.getMeasuredWidth();
               int measuredHeight = sourceIcon.getMeasuredHeight();
               if (measuredWidth <= 0) {
                  measuredWidth = 200;
               }
               if (measuredHeight <= 0) {
                  measuredHeight = 200;
               }
               Bitmap bitmap = preview.bitmap;
               if (bitmap == null || bitmap.getWidth() != measuredWidth || preview.bitmap.getHeight() != measuredHeight) {
                  preview.bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
                  preview.canvas = new Canvas(preview.bitmap);
               }
               DragLayer.LayoutParams previewLp;
               if (preview.getLayoutParams() instanceof DragLayer.LayoutParams) {
                  previewLp = (DragLayer.LayoutParams) preview.getLayoutParams();
               } else {
                  previewLp = new DragLayer.LayoutParams(measuredWidth, measuredHeight);
               }
               // The preview is placed at the icon's position on the layer and sized by the scale
               // the layer reports for the icon.
               float iconScale = previewLayer.getDescendantRectRelativeToSelf(sourceIcon, previewBounds);
               previewLp.customPosition = true;
               previewLp.x = previewBounds.left;
               previewLp.y = previewBounds.top;
               previewLp.width = (int) (iconScale * measuredWidth);
               previewLp.height = (int) (iconScale * measuredHeight);
               preview.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
               sourceIcon.draw(preview.canvas);
               preview.setImageBitmap(preview.bitmap);
               // A view already in the layer is removed first, because adding a view that still
               // has a parent throws.
               if (previewLayer.indexOfChild(preview) != -1) {
                  previewLayer.removeView(preview);
               }
               previewLayer.addView(preview, previewLp);
               // When the icon's own folder exists, the preview pivots at that folder's icon pivot
               // and the folder is brought above it.
               Folder iconFolder = sourceIcon.folder;
               if (iconFolder != null) {
                  preview.setPivotX(iconFolder.folderIconPivotX);
                  preview.setPivotY(sourceIcon.folder.folderIconPivotY);
                  sourceIcon.folder.bringToFront();
               }
               sourceIcon.setTextVisibility(textVisible);
               this.iconPreview = preview;
               bringToFront();
               this.iconPreview.setPivotX(0.0f);
               this.iconPreview.setPivotY(0.0f);
               DragLayer.LayoutParams iconPreviewLp = (DragLayer.LayoutParams) this.iconPreview.getLayoutParams();
               // The preview scales by folder width over icon width on both axes, e.g. 1000 / 180,
               // about 5.56, and its translation moves the scaled icon box onto the folder's
               // content area.
               float ratio = folderWidth * 1.0f / iconBounds.width();
               this.iconPreviewScaleX = ratio;
               this.iconPreviewScaleY = ratio;
               this.iconPreviewTranslationX = folderRect.left - iconPreviewLp.x - offsetX * ratio;
               this.iconPreviewTranslationY = folderRect.top - iconPreviewLp.y - offsetY * ratio + contentRect.top;
            }
            // A linear 0-to-1 progress animation of 300 ms, with FolderAnimationListener mode 1
            // handling each frame, is played with the icon animator; the open curve is created
            // once and kept.
            set = new AnimatorSet();
            ValueAnimator progressAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            if (this.openInterpolator == null) {
               this.openInterpolator = new BezierInterpolator(new PointF(0.15f, 0.97f), new PointF(0.52f, 0.97f));
            }
            progressAnimator.addUpdateListener(new FolderAnimationListener(this, 1));
            progressAnimator.addListener(new SimpleAnimatorListener());
            progressAnimator.setDuration(300L);
            progressAnimator.setInterpolator(new LinearInterpolator());
            set.play(progressAnimator);
            if (iconAnimator != null) {
               iconAnimator.setDuration(300L);
               set.playTogether(iconAnimator);
            }
         }
         // The same completion listener (mode 4) is attached on every animated path.
         set.addListener(new FolderAnimatorListener(this, 4));
         set.start();
         // When the folder opens during a drag, the drop target is looked up again at the last
         // touch point so the folder can take the drag without waiting for the next move.
         if (this.dragController.isDragging()) {
            DragController controller = this.dragController;
            int[] coordinates = controller.lastCoordinates;
            Point lastTouch = controller.lastTouch;
            DropTarget dropTarget = controller.findDropTarget(lastTouch.x, lastTouch.y, coordinates);
            DragObject dragObject = controller.dragObject;
            dragObject.x = coordinates[0];
            dragObject.y = coordinates[1];
            controller.checkTouchMove(dropTarget);
         }
      }
   }

   /**
    * Loads a folder's contents: records the info, builds the item views, deletes items that do not
    * fit, sets the name field and menu, and saves every item's position.
    */
   public final void bind(FolderInfo2 info) {
      this.folderInfo = info;
      // oneUi folders show the background colour stored for this folder id.
      if (oneUiStyle) {
         applyColor(LauncherUtils.getFolderBackgroundColor(getContext(), this.folderInfo.id));
      }
      ArrayList children = info.contents;
      ArrayList overflow = new ArrayList<>();
      // Paged styles sort first so ranks follow the sort order; createAndArrangeItems returns the
      // items it could not place.
      if (this.pagedView != null) {
         sortItems(children);
         overflow = this.pagedView.createAndArrangeItems(children);
         if ((DragLayer.LayoutParams) getLayoutParams() == null) {
            DragLayer.LayoutParams lp = new DragLayer.LayoutParams(0, 0);
            lp.customPosition = true;
            setLayoutParams(lp);
         }
         updateLayout();
         if (this.optionButton != null) {
            FolderInfo2 folderInfo = this.folderInfo;
            Context context = getContext();
            long id = info.id;
            // The galaxy option button is tinted with the colour stored under "folder_icon_color_"
            // plus the folder id, read as 0 when absent.
            folderInfo.folderColor = context.getSharedPreferences("pref_folder_preview_icon", 0).getInt("folder_icon_color_" + id, 0);
            Drawable drawable = ((ImageView) this.optionButton).getDrawable();
            if (drawable instanceof BitmapDrawable) {
               Drawable tinted = new BitmapDrawable(((BitmapDrawable) drawable).getBitmap());
               tinted.setColorFilter(this.folderInfo.folderColor, PorterDuff.Mode.SRC_ATOP);
               ((ImageView) this.optionButton).setImageDrawable(tinted);
               int color = this.folderInfo.folderColor;
               // Each of four stored colour values marks its own swatch as selected; any other
               // value, including 0, marks FOLDER_COLOR_1.
               if (color == -6630913) {
                  ((ImageView) this.colorViews.get(FolderColor.FOLDER_COLOR_2))
                        .setImageResource(R.drawable.homescreen_folder_color_selected);
               } else if (color == -8985682) {
                  ((ImageView) this.colorViews.get(FolderColor.FOLDER_COLOR_3))
                        .setImageResource(R.drawable.homescreen_folder_color_selected);
               } else {
                  HashMap colorViews = this.colorViews;
                  if (color == -1131138) {
                     ((ImageView) colorViews.get(FolderColor.FOLDER_COLOR_4))
                           .setImageResource(R.drawable.homescreen_folder_color_selected);
                  } else if (color == -794227) {
                     ((ImageView) colorViews.get(FolderColor.FOLDER_COLOR_5))
                           .setImageResource(R.drawable.homescreen_folder_color_selected);
                  } else {
                     ((ImageView) colorViews.get(FolderColor.FOLDER_COLOR_1))
                           .setImageResource(R.drawable.homescreen_folder_color_selected);
                  }
               }
            }
         }
      } else {
         // The default style sizes the grid for all children first, so bindItem's range check
         // passes, then binds, counting successes, and finally fits the grid to the number bound.
         relayout(children.size());
         sortItems(children);
         int count = 0;
         for (int i = 0; i < children.size(); i++) {
            LauncherShortcutInfo child = (LauncherShortcutInfo) children.get(i);
            if (!bindItem(child)) {
               overflow.add(child);
            } else {
               count++;
            }
         }
         relayout(count);
      }
      // Items that found no place are removed from the folder info and deleted from the database.
      for (LauncherShortcutInfo item : (ArrayList<LauncherShortcutInfo>) overflow) {
         this.folderInfo.remove(item, false);
         LauncherModel.deleteItemFromDatabase(getContext(), item);
      }
      this.itemsInvalidated = true;
      updateFocusLinks();
      // The folder registers as a listener of its info only after those removals have been made.
      this.folderInfo.listeners.add(this);
      // A title equal to the default name leaves the field empty so the hint is shown.
      boolean isDefaultName = defaultFolderName.contentEquals(this.folderInfo.title);
      TextView nameView = this.editName;
      if (!isDefaultName) {
         nameView.setText(this.folderInfo.title);
      } else {
         nameView.setText("");
      }
      ArrayList views = getItemViews();
      // Every bound item's current cell is saved with this folder's id, so positions chosen by
      // sorting or layout are kept.
      for (int i = 0; i < views.size(); i++) {
         ItemInfo item = (ItemInfo) ((View) views.get(i)).getTag();
         LauncherModel.addOrMoveItemInDatabase(getContext(), item, this.folderInfo.id, 0L, item.cellX, item.cellY);
      }
      if (this.menuButton == null) {
         this.menuButton = (SimpleSpinner) findViewById(R.id.menu_button);
      }
      // The menu always offers add and sort; the third entry, labelled cover or folder by
      // newStyle, is left out when hideCoverOption is set.
      if (this.menuButton != null) {
         Resources res = getResources();
         ArrayList menuItems = new ArrayList<>();
         menuItems.add(new SpinnerItem(0, res.getString(R.string.folder_inside_menu_add)));
         menuItems.add(new SpinnerItem(1, res.getString(R.string.folder_inside_menu_sort)));
         FolderInfo2 folderInfo = this.folderInfo;
         int makeName = folderInfo.newStyle ? R.string.folder_make_cover : R.string.folder_make_folder;
         if (!folderInfo.hideCoverOption) {
            menuItems.add(new SpinnerItem(2, res.getString(makeName)));
         }
         SimpleSpinner spinner = this.menuButton;
         DropDownAdapter adapter = spinner.dropDownAdapter = new DropDownAdapter(getContext(), menuItems);
         ((ListPopupWindow) spinner.popup).setAdapter(adapter);
         FolderMenuListener menuListener = new FolderMenuListener();
         menuListener.folder = this;
         spinner.selectionListener = menuListener;
         // Drawer folders hide the menu button and the add button.
         if (this.folderInfo.isDrawerFolder) {
            spinner.setVisibility(View.GONE);
            this.menuButton.folder = this;
         } else {
            spinner.setVisibility(View.VISIBLE);
         }
      }
      View addButton = this.addButton;
      if (addButton != null && this.folderInfo.isDrawerFolder) {
         addButton.setVisibility(View.GONE);
      }
   }

   /**
    * Folder height from content height: padding, content, header and footer, plus the add button
    * and its margin in galaxy style. Content 1000, header 150, footer 100, add 120+20, no padding
    * gives 1390.
    */
   public final int computeHeight(int contentHeight) {
      int paddingTop = getPaddingTop();
      return getPaddingBottom() + paddingTop + contentHeight + this.headerHeight + this.footerHeight
            + (galaxyStyle ? this.addButtonHeight + this.addButtonMargin : 0);
   }

   /**
    * Sets the folder's size and position in the DragLayer and records contentBounds and
    * folderBounds; it needs a Launcher host whose workspace has at least one page, otherwise
    * nothing changes.
    */
   public final void updateLayout() {
      LauncherCallbacks launcherCallbacks = this.launcherHost;
      if (launcherCallbacks != null && launcherCallbacks.getWorkspace() != null && launcherCallbacks.getWorkspace().getChildCount() >= 1
            && launcherCallbacks instanceof Launcher) {
         WindowMetrics metrics = WindowMetricsCalculator.Companion.getOrCreate()
               .computeCurrentWindowMetrics(getContext());
         DragLayer.LayoutParams lp = (DragLayer.LayoutParams) getLayoutParams();
         DeviceProfile grid = (DeviceProfile) LauncherAppState.getInstance(getContext()).profile.target;
         DragLayer dragLayer = launcherCallbacks.getDragLayer();
         boolean isDefault = this.defaultStyle;
         int padding;
         int desiredWidth;
         // Width is the content width plus the folder's horizontal padding: the grid's desired
         // width in the default style, the paged view's content width otherwise.
         if (isDefault) {
            int paddingLeft = getPaddingLeft();
            padding = getPaddingRight() + paddingLeft;
            desiredWidth = this.contentLayout.getDesiredWidth();
         } else {
            int paddingLeft = getPaddingLeft();
            padding = getPaddingRight() + paddingLeft;
            desiredWidth = this.pagedView.getContentWidth();
         }
         int width = desiredWidth + padding;
         int height = getFolderHeight();
         int contentWidth = getContentWidth();
         int contentHeight = getContentHeight();
         // Galaxy spans the full screen width at left 0 and is centred vertically ignoring the
         // footer: screen height 2340, folder 1400 and footer 100 give top (2340 - 1300) / 2 =
         // 520. Its icon pivots are the icon centre.
         if (galaxyStyle) {
            Point screenSize = new Point();
            DeviceUtils.getScreenSize(getContext(), screenSize);
            DragLayer.LayoutParams screenLp = (DragLayer.LayoutParams) getLayoutParams();
            Point screenSize2 = new Point();
            DeviceUtils.getScreenSize(getContext(), screenSize2);
            int newWidth = screenSize2.x;
            int newHeight = computeHeight(getContentHeight());
            int footer = this.footerHeight;
            int left = (screenSize.x - newWidth) / 2;
            int top = (screenSize.y - (newHeight - footer)) / 2;
            screenLp.width = newWidth;
            screenLp.height = newHeight;
            screenLp.x = left;
            screenLp.y = top;
            View container = this.addButtonContainer;
            if (container != null) {
               FrameLayout.LayoutParams containerLp = (FrameLayout.LayoutParams) container.getLayoutParams();
               containerLp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
               containerLp.topMargin = 0;
               containerLp.bottomMargin = 0;
               containerLp.leftMargin = 0;
            }
            this.folderIconPivotX = (int) (this.folderIcon.getMeasuredWidth() * 0.5f);
            this.folderIconPivotY = (int) (this.folderIcon.getMeasuredHeight() * 0.5f);
         } else if (isDefault) {
            // The default style centres the folder on the folder icon's centre, then clamps it
            // inside the current workspace page's shortcut area.
            FolderIcon icon = this.folderIcon;
            Rect iconBounds = this.iconRect;
            float scale = dragLayer.getDescendantRectRelativeToSelf(icon, iconBounds);
            float iconLeft = iconBounds.left;
            int centerX = (int) (iconBounds.width() * scale / 2.0f + iconLeft);
            float iconTop = iconBounds.top;
            int centerY = (int) (iconBounds.height() * scale / 2.0f + iconTop);
            int halfWidth = width / 2;
            int centeredLeft = centerX - halfWidth;
            int halfHeight = height / 2;
            int centeredTop = centerY - halfHeight;
            Workspace workspace = launcherCallbacks.getWorkspace();
            // The page's bounds are read between setFinalScrollForPageChange and
            // resetFinalScrollForPageChange for the page being shown.
            int currentPage = workspace.getNextPage();
            workspace.setFinalScrollForPageChange(currentPage);
            CellLayout currentLayout = (CellLayout) workspace.getChildAt(currentPage);
            // Without a page at that index the method returns before writing any layout values.
            if (currentLayout == null) {
               return;
            }
            ShortcutsAndWidgetsContainer boundingLayout = currentLayout.getShortcutsAndWidgets();
            Rect bounds = new Rect();
            dragLayer.getDescendantRectRelativeToSelf(boundingLayout, bounds);
            workspace.resetFinalScrollForPageChange(currentPage);
            // Clamping: bounds from 0 to 1080, width 800 and centred left 500 give max(0, 500) =
            // 500 and then min(500, 1080 - 800) = 280.
            int clampedLeft = Math.max(bounds.left, centeredLeft);
            int boundsLeft = bounds.left;
            int newLeft = Math.min(clampedLeft, bounds.width() + boundsLeft - width);
            int clampedTop = Math.max(bounds.top, centeredTop);
            int boundsTop = bounds.top;
            int newTop = Math.min(clampedTop, bounds.height() + boundsTop - height);
            // For container -200 the top is kept at 200 px or lower down the screen.
            if (this.folderInfo.container == -200L) {
               newTop = Math.max(200, newTop);
            }
            int spaceLeft;
            // In a transposed landscape profile with less than one icon width to spare, the folder
            // is centred in the screen width; otherwise a folder at least as wide as the page is
            // centred on the page, even if that puts its left edge before the page.
            if (grid.isLandscapeTransposed() && (spaceLeft = grid.screenWidth - width) < grid.iconPx) {
               newLeft = spaceLeft / 2;
            } else if (width >= bounds.width()) {
               newLeft = bounds.left + (bounds.width() - width) / 2;
            }
            if (height >= bounds.height()) {
               int top = bounds.top;
               newTop = (bounds.height() - height) / 2 + top;
            }
            // The pivot is the icon centre relative to the folder's final top-left: centred left
            // 500, new left 280 and half width 400 give pivotX 620.
            int pivotYOffset = centeredTop - newTop + halfHeight;
            float pivotX = centeredLeft - newLeft + halfWidth;
            setPivotX(pivotX);
            float pivotY = pivotYOffset;
            setPivotY(pivotY);
            // The icon pivots are the same point as a fraction of the folder size, mapped onto the
            // icon's measured size.
            this.folderIconPivotX = (int) (pivotX * 1.0f / width * this.folderIcon.getMeasuredWidth());
            this.folderIconPivotY = (int) (pivotY * 1.0f / height * this.folderIcon.getMeasuredHeight());
            lp.width = width;
            lp.height = height;
            lp.x = newLeft;
            lp.y = newTop;
            LinearLayout.LayoutParams folderLayoutParams = new LinearLayout.LayoutParams(lp.width, lp.height);
            this.folderView.setLayoutParams(folderLayoutParams);
         }
         // oneUi overrides any earlier position and centres the folder in the current window.
         if (oneUiStyle) {
            lp.x = (metrics.getBounds().width() - width) / 2;
            lp.y = (metrics.getBounds().height() - height) / 2;
            lp.width = width;
            lp.height = height;
         }
         // The content box is centred horizontally and starts below the top padding and header;
         // the folder box is the layout position with the computed size.
         int contentLeft = (width - contentWidth) / 2;
         Rect contentRect = this.contentBounds;
         contentRect.left = contentLeft;
         contentRect.right = (contentWidth + width) / 2;
         contentRect.bottom = (contentRect.top = getPaddingTop() + this.headerHeight) + contentHeight;
         contentRect.toShortString();
         int folderLeft = lp.x;
         Rect folderRect = this.folderBounds;
         folderRect.left = folderLeft;
         folderRect.right = folderLeft + width;
         folderRect.bottom = (folderRect.top = lp.y) + height;
         folderRect.toShortString();
      }
   }

   /**
    * Clears drag bookkeeping after a drop lands elsewhere and asks for a relayout on the next
    * close.
    */
   public final void reset() {
      LauncherCallbacks launcherCallbacks = this.launcherHost;
      if (launcherCallbacks instanceof Launcher) {
         ((Launcher) launcherCallbacks).resetDragState();
      }
      this.draggedItem = null;
      this.draggedView = null;
      this.suppressOnAdd = false;
      this.rearrangeOnClose = true;
   }

   /**
    * Replaces a folder holding one item or fewer with that item; folders in container -200 and
    * drawer or fixed-grid folders are left as they are.
    */
   public final void dissolveFolder(boolean animate) {
      LauncherCallbacks launcherCallbacks = this.launcherHost;
      if (launcherCallbacks instanceof Launcher) {
         Launcher launcher = (Launcher) launcherCallbacks;
         ItemInfo item = this.folderInfo;
         CellLayout cellLayout = launcher.getCellLayout(item.container, item.screenId);
         if (this.folderInfo.container != -200L) {
            View finalView;
            // A final view is made only when exactly one item remains; that item is moved in the
            // database to the folder's own container, screen and cell.
            if (getItemCount() == 1 && this.folderInfo.contents.size() >= 1) {
               FolderInfo2 folderInfo = this.folderInfo;
               if (!folderInfo.isDrawerFolder && !folderInfo.isFixedGrid) {
                  LauncherShortcutInfo finalItem = (LauncherShortcutInfo) folderInfo.contents.get(0);
                  finalView = launcher.createShortcut(finalItem);
                  if (cellLayout != null && cellLayout.mHotseatScreenId >= 1000L) {
                     Context context = getContext();
                     ItemInfo folderItem = this.folderInfo;
                     LauncherModel.moveItemInDatabase(context, finalItem, folderItem.container, folderItem.screenId, folderItem.cellX, folderItem.cellY);
                  } else {
                     Context context = getContext();
                     ItemInfo folderItem = this.folderInfo;
                     LauncherModel.moveItemInDatabase(context, finalItem, folderItem.container, folderItem.screenId, folderItem.cellX, folderItem.cellY);
                  }
               } else {
                  finalView = null;
               }
            } else {
               finalView = null;
            }
            // The folder record is deleted, its icon taken off the cell layout and dropped as a
            // drop target, and the launcher told to forget the folder.
            if (getItemCount() <= 1) {
               FolderInfo2 folderInfo = this.folderInfo;
               if (!folderInfo.isDrawerFolder && !folderInfo.isFixedGrid) {
                  LauncherModel.deleteItemFromDatabase(getContext(), this.folderInfo);
                  if (cellLayout != null) {
                     cellLayout.removeView(this.folderIcon);
                  }
                  FolderIcon icon = this.folderIcon;
                  if (icon instanceof DropTarget) {
                     this.dragController.removeDropTarget((DropTarget) icon);
                  }
                  launcher.removeFolder(this.folderInfo);
               }
            }
            // The final view goes onto the workspace at the folder's cell only while
            // pendingShowOnWorkspace is set; only an animated dissolve clears that flag.
            if (finalView != null && Folder.pendingShowOnWorkspace) {
               if (animate) {
                  Folder.pendingShowOnWorkspace = false;
               }
               Workspace workspace = launcher.workspace;
               ItemInfo folderItem = this.folderInfo;
               workspace.addInScreenFromBind(finalView, folderItem.container, folderItem.screenId, folderItem.cellX, folderItem.cellY, 1, 1);
            }
         }
      }
   }

   /**
    * Routes taps: item taps toggle selection or launch, and the header controls, menu and add
    * button each do their own action.
    */
   @Override
   public final void onClick(View v) {
      Object tag = v.getTag();
      int id = v.getId();
      // The shared ItemSelection is created lazily; while selection mode is active a tap on an
      // item view toggles its selection instead of launching it.
      if (ItemSelection.lastInstance == null) {
         ItemSelection.lastInstance = new ItemSelection();
      }
      ItemSelection itemSelection = ItemSelection.lastInstance;
      if (itemSelection.active && v instanceof BubbleTextView && tag instanceof LauncherShortcutInfo) {
         itemSelection.toggleSelection((BubbleTextView) v);
         v.invalidate();
         return;
      }
      LauncherCallbacks launcherCallbacks = this.launcherHost;
      if (launcherCallbacks instanceof Launcher) {
         Launcher launcher = (Launcher) launcherCallbacks;
         if (tag instanceof LauncherShortcutInfo) {
            launcher.onClick(v);
            return;
         }
         // The menu list is rebuilt on every tap so changes to the cover option since bind are
         // picked up; inside the else branch the cover entry is always added, as hideCoverOption
         // is false there.
         if (v == this.menuButton) {
            Resources res = getResources();
            if (this.folderInfo.hideCoverOption) {
               ArrayList menuItemList = new ArrayList<>();
               menuItemList.add(new SpinnerItem(0, res.getString(R.string.folder_inside_menu_add)));
               menuItemList.add(new SpinnerItem(1, res.getString(R.string.folder_inside_menu_sort)));
               SimpleSpinner simpleSpinner = this.menuButton;
               DropDownAdapter dropDownAdapter = simpleSpinner.dropDownAdapter = new DropDownAdapter(getContext(), menuItemList);
               ((ListPopupWindow) simpleSpinner.popup).setAdapter(dropDownAdapter);
            } else {
               ArrayList menuItemList = new ArrayList<>();
               menuItemList.add(new SpinnerItem(0, res.getString(R.string.folder_inside_menu_add)));
               menuItemList.add(new SpinnerItem(1, res.getString(R.string.folder_inside_menu_sort)));
               FolderInfo2 folderInfo = this.folderInfo;
               int makeName = folderInfo.newStyle ? R.string.folder_make_cover : R.string.folder_make_folder;
               if (!folderInfo.hideCoverOption) {
                  menuItemList.add(new SpinnerItem(2, res.getString(makeName)));
               }
               SimpleSpinner simpleSpinner = this.menuButton;
               DropDownAdapter dropDownAdapter = simpleSpinner.dropDownAdapter = new DropDownAdapter(getContext(), menuItemList);
               ((ListPopupWindow) simpleSpinner.popup).setAdapter(dropDownAdapter);
            }
            this.menuButton.show(v);
            return;
         }
         if (id == R.id.color_view) {
            animateColorPicker(true);
            return;
         }
         if (id == R.id.close_colorView) {
            animateColorPicker(false);
            return;
         }
         if (id == R.id.folder_header) {
            launcher.closeFolder(this);
            return;
         }
         // The add button opens the add-apps screen, unless the desktop is locked and
         // LauncherUtils.isCacheFresh() returns false, in which case the locked dialog is shown
         // instead.
         if (v == this.addButton) {
            if (LauncherUtils.isDesktopLocked(getContext())) {
               getContext();
               if (!LauncherUtils.isCacheFresh()) {
                  LockedDialogHelper.show(getContext(), launcher.rootView);
                  return;
               }
            }
            launcher.showAddAppsToFolder(this.folderInfo);
         }
      }
   }

   /**
    * Handles only ACTION_DOWN; a consumed touch does not reach the views under it.
    */
   @Override
   public final boolean onControllerInterceptTouchEvent(MotionEvent ev) {
      if (ev.getAction() == MotionEvent.ACTION_DOWN) {
         DragLayer parent = (DragLayer) getParent();
         // While the name is being edited, a touch outside the name field hides the keyboard and
         // saves through the field's folder reference; otherwise a touch outside the folder closes
         // it.
         if (this.isEditingName) {
            if (!parent.isEventOverView(this.editName, ev)) {
               FolderEditText nameView = this.editName;
               ((InputMethodManager) nameView.getContext().getSystemService("input_method"))
                     .hideSoftInputFromWindow(nameView.getWindowToken(), 0);
               Folder folder = nameView.folder;
               if (folder != null) {
                  folder.saveFolderName();
               }
               return true;
            }
         } else if (!parent.isEventOverView(this, ev)) {
            close(true);
            return true;
         }
      }
      return false;
   }

   /**
    * Removes the drag listener onLongClick added and drops the drag references.
    */
   @Override
   public final void onDragEnd() {
      this.dragController.removeDragListener(this);
      this.draggedItem = null;
      this.draggedView = null;
   }

   /**
    * Prepares the folder as a drop target: clears the previous targets so the first move arms the
    * reorder alarm, and cancels a pending exit so a quick return does not run exit handling.
    */
   @Override
   public final void onDragEnter(DragObject dragObject) {
      this.prevTargetRank = -1;
      int[] previous = this.previousTargetCell;
      previous[0] = -1;
      previous[1] = -1;
      this.onExitAlarm.cancelAlarm();
      FolderBackgroundHelper helper = this.backgroundHelper;
      if (helper != null) {
         FolderBgView bgView = helper.bgView;
         if (bgView != null) {
            bgView.setAlphaAnimated(300, true, true);
         }
         // The help text position is computed once, while helpTextBottom is still 0 or less: the
         // folder's top in the drag layer plus the header height minus a margin, e.g. 400 + 150 -
         // 30 = 520.
         if (helper.helpTextBottom <= 0) {
            int[] pos = new int[2];
            DragLayer layer = helper.dragLayer;
            DeviceUtils.getDescendantCoordRelativeToAncestor(this, layer, pos, false);
            int margin = helper.host.getResources()
                  .getDimensionPixelSize(R.dimen.open_folder_edit_help_text_margin_from_folder_content);
            int top = pos[1];
            int helpTextBottom = this.headerView.getHeight() + top - margin;
            helper.helpTextBottom = helpTextBottom;
            FolderBgView background = helper.bgView;
            if (background != null) {
               FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) background.helpText.getLayoutParams();
               if (lp != null && helpTextBottom >= 0) {
                  lp.height = helpTextBottom - background.helpContainer.getMeasuredHeight();
               }
               background.helpText.setGravity(Gravity.BOTTOM);
            }
         }
         View header = this.headerView;
         // The header fades out over the helper's duration while a drag is over the folder;
         // onDragExit fades it back in.
         ObjectAnimator anim = ObjectAnimator.ofFloat(header, View.ALPHA.getName(), new float[]{1.0f, 0.0f});
         anim.setDuration(helper.duration);
         anim.addListener(new HeaderFadeListener(header, 0));
         anim.start();
      }
      // Drag region 200 px wide touched 60 px from its left gives dragOffsetX 200 / 2 - 60 = 40.
      this.dragOffsetX = dragObject.dragView.dragRegion.width() / 2 - dragObject.xOffset;
      View addButton = this.addButton;
      if (addButton != null) {
         hideView(addButton, true);
      }
      // The paged styles use the page now shown; the previous layout gets onDragExit before the
      // new one gets onDragEnter.
      CellLayout cl = this.contentLayout;
      if (cl == null) {
         FolderPagedView fpv = this.pagedView;
         cl = (CellLayout) fpv.getChildAt(fpv.getNextPage());
      }
      CellLayout previousLayout = this.dragOverLayout;
      if (previousLayout != null) {
         previousLayout.onDragExit();
      }
      this.dragOverLayout = cl;
      if (cl != null) {
         cl.onDragEnter();
      }
   }

   /**
    * Undoes drag-over state when the drag leaves: auto scroll off, alarms cancelled, any hinted
    * page scroll snapped back, header and add button shown again.
    */
   @Override
   public final void onDragExit(DropTargetLib.DragObjectLib dragObjectLib) {
      DragObject dragObject = (DragObject) dragObjectLib;
      AutoScrollHelper helper = this.autoScrollHelper;
      if (helper != null) {
         helper.setEnabled(false);
      }
      // Unless the drag has already been dropped, exit handling runs after 800 ms, so a drag that
      // re-enters within that time cancels it in onDragEnter.
      if (!dragObject.dragComplete) {
         FolderReorderAlarm listener = this.onExitAlarmListener;
         HoverAlarm alarm = this.onExitAlarm;
         alarm.alarmListener = listener;
         alarm.setAlarm(800L);
      }
      this.reorderAlarm.cancelAlarm();
      this.scrollPageAlarm.cancelAlarm();
      this.dragScrollAlarm.cancelAlarm();
      FolderPagedView fpv = this.pagedView;
      if (fpv != null && this.scrollHintDirection != -1) {
         if (fpv.getScrollX() != fpv.getScrollForPage(fpv.getNextPage())) {
            fpv.snapToPage(fpv.getNextPage());
         }
         this.scrollHintDirection = -1;
      }
      // Resetting the drag-out state lets a drawer folder's item be dragged out again on the next
      // exit.
      this.dragOutState = 0;
      FolderBackgroundHelper bgHelper = this.backgroundHelper;
      if (bgHelper != null) {
         FolderBgView bgView = bgHelper.bgView;
         if (bgView != null) {
            bgView.setAlphaAnimated(300, false, true);
         }
         View header = this.headerView;
         ObjectAnimator anim = ObjectAnimator.ofFloat(header, View.ALPHA.getName(), new float[]{0.0f, 1.0f});
         anim.setDuration(bgHelper.duration);
         anim.addListener(new HeaderShowListener(header, 1, this, false));
         anim.start();
      }
      CellLayout cl = this.dragOverLayout;
      if (cl != null) {
         cl.onDragExit();
      }
      this.dragOverLayout = null;
      View addButton = this.addButton;
      if (addButton != null) {
         FolderInfo2 info = this.folderInfo;
         if (info != null && !info.isDrawerFolder) {
            showView(addButton);
         }
      }
   }

   /**
    * Tracks the drop position: the default style finds a cell and auto-scrolls, the paged styles
    * find a rank and scroll pages near the edges; both arm the reorder alarm 250 ms after the
    * target changes.
    */
   @Override
   public final void onDragOver(DropTargetLib.DragObjectLib dragObjectLib) {
      LauncherCallbacks launcherCallbacks = this.launcherHost;
      if (launcherCallbacks instanceof Launcher) {
         DragObject dragObject = (DragObject) dragObjectLib;
         boolean galaxy = Folder.galaxyStyle;
         FolderReorderAlarm listener = this.reorderAlarmListener;
         HoverAlarm alarm = this.reorderAlarm;
         if (!galaxy && !oneUiStyle) {
            DragView dragView = dragObject.dragView;
            View scroll = this.scrollView;
            // The scroll offset is added later so cells below the visible part of the scroll view
            // can be hit.
            int scrollY = scroll != null ? scroll.getScrollY() : 0;
            float[] dragPoint = dragObject.getVisualCenter(new float[2]);
            dragPoint[0] -= (float) this.folderView.getPaddingLeft();
            dragPoint[1] -= (float) this.folderView.getPaddingTop();
            long eventTime = SystemClock.uptimeMillis();
            // A synthetic ACTION_MOVE (action 2) at the drag position drives the auto-scroll
            // helper, re-enabled if an exit turned it off; the event is recycled straight after.
            MotionEvent ev = MotionEvent.obtain(eventTime, eventTime, 2, dragObject.x, dragObject.y, 0);
            AutoScrollHelper helper = this.autoScrollHelper;
            if (helper != null && !helper.isEnabled()) {
               this.autoScrollHelper.setEnabled(true);
            }
            AutoScrollHelper scrollHelper = this.autoScrollHelper;
            boolean handled = scrollHelper != null && scrollHelper.onTouch(this, ev);
            ev.recycle();
            Rect hitRect = new Rect();
            this.contentLayout.getHitRect(hitRect);
            Launcher launcher = (Launcher) launcherCallbacks;
            // The drag-out runs once per exit, tracked by dragOutState, when launcherState is not
            // 4 and the drag point leaves the content grid; tag-less drags are still marked
            // handled.
            if (launcher.launcherState != 4 && this.folderInfo.isDrawerFolder) {
               int outState = this.dragOutState;
               int completeState = this.dragOutCompleteState;
               // A drawer folder's app dragged outside the content: the drawer keeps it, the drop gets a copy
               if (outState != completeState && launcher.canDragOutOfFolder() && !hitRect.contains((int) dragPoint[0], (int) dragPoint[1])) {
                  View dragged = this.draggedView;
                  AppInfo appInfo = null;
                  Object tag;
                  if (dragged != null) {
                     tag = dragged.getTag();
                  } else {
                     tag = null;
                  }
                  if (tag != null) {
                     if (tag instanceof LauncherShortcutInfo) {
                        WorkspaceItemInfo info = (LauncherShortcutInfo) tag;
                        // The drag is switched to the drawer's AppInfo with the same component;
                        // when several match, the last one found wins.
                        for (AppInfo app : (ArrayList<AppInfo>) launcher.model.allAppsList.data) {
                           if (app.componentName.compareTo(info.intent.getComponent()) == 0) {
                              appInfo = app;
                           }
                        }
                        if (appInfo != null) {
                           dragObject.dragInfo = appInfo;
                        }
                     }
                     // The dragged item is put back into the folder and the drawer refreshed 150
                     // ms later.
                     this.folderInfo.add(this.draggedItem);
                     launcher.workspace.isNeedRefreshDrawer = true;
                     postDelayed(new LauncherIdleRunnable(launcher), 150L);
                     this.dragOutState = completeState;
                  }
                  handled = true;
               }
            }
            // Once auto scroll or drag-out has handled the move, reordering is cancelled and no
            // target cell is picked for this move.
            if (handled) {
               alarm.cancelAlarm();
               return;
            }
            this.targetCell = this.contentLayout.findNearestArea((int) dragPoint[0], (int) dragPoint[1] + scrollY, 1, 1, this.targetCell);
            // In right-to-left layout the column is mirrored: with 4 columns, found column 0
            // becomes 3.
            if (ViewCompat.getLayoutDirection(this) == 1) {
               this.targetCell[0] = this.contentLayout.getCountX() - this.targetCell[0] - 1;
            }
            int[] target = this.targetCell;
            int targetX = target[0];
            int[] previous = this.previousTargetCell;
            // The reorder alarm is re-armed only when the cell changes, so it fires after the drag
            // rests 250 ms on one cell.
            if (targetX != previous[0] || target[1] != previous[1]) {
               alarm.cancelAlarm();
               alarm.alarmListener = listener;
               alarm.setAlarm(250L);
               int[] current = this.targetCell;
               previous[0] = current[0];
               previous[1] = current[1];
               return;
            }
         } else if (!this.dragScrollAlarm.alarmPending) {
            DragView dragView = dragObject.dragView;
            // Drags whose drag-region bottom is above the content area (below the header) or below
            // the folder's bottom are ignored.
            float dragBottom = dragView.getTranslationY() + dragView.dragRegion.height() - dragView.registrationPoint.y;
            if (!(dragBottom < getTop() + this.headerHeight)) {
               int height = getHeight();
               if (!(dragBottom > getTop() + height)) {
                  float[] center = new float[2];
                  if ((this.targetRank = getTargetRank(dragObject, center)) != this.prevTargetRank) {
                     alarm.cancelAlarm();
                     alarm.alarmListener = listener;
                     alarm.setAlarm(250L);
                     this.prevTargetRank = this.targetRank;
                  }
                  float x = center[0];
                  int nextPage = this.pagedView.getNextPage();
                  FolderPagedView fpv = this.pagedView;
                  // The edge zones are 45 percent of a cell's width, e.g. 112.5 px for a 250 px
                  // cell; in RTL the edges swap meaning.
                  float edgeWidth = ((CellLayout) fpv.getChildAt(fpv.getNextPage())).getCellWidth() * 0.45f;
                  boolean nearLeft = x < edgeWidth;
                  boolean nearRight = x > getWidth() - edgeWidth;
                  if (nextPage > 0 && (this.pagedView.isRtl ? nearRight : nearLeft)) {
                     startPageScroll(0, dragObject);
                     return;
                  }
                  if (nextPage < this.pagedView.getPageCount() - 1 && (this.pagedView.isRtl ? nearLeft : nearRight)) {
                     startPageScroll(1, dragObject);
                     return;
                  }
                  // Away from both edges, any pending page scroll is cancelled and a hinted page
                  // is snapped back to the current page.
                  this.scrollPageAlarm.cancelAlarm();
                  if (this.scrollHintDirection != -1) {
                     FolderPagedView pages = this.pagedView;
                     if (pages.getScrollX() != pages.getScrollForPage(pages.getNextPage())) {
                        pages.snapToPage(pages.getNextPage());
                     }
                     this.scrollHintDirection = -1;
                  }
               }
            }
         }
      }
   }

   /**
    * Acts only for drags started by this folder: the item's view and the item itself are removed
    * at once, so onRemove later ignores the item because it is draggedItem.
    */
   @Override
   public final void onDragStart(DropTargetLib.DragObjectLib dragObjectLib, DragOptions options) {
      if (!(dragObjectLib instanceof DragObject) || ((DragObject) dragObjectLib).dragSource != this) {
         return;
      }
      FolderPagedView fpv = this.pagedView;
      if (fpv != null) {
         fpv.removeViewFromAllPages(this.draggedView);
      } else {
         this.contentLayout.removeView(this.draggedView);
      }
      this.folderInfo.remove(this.draggedItem, false);
   }

   /**
    * Places a dropped item: AppInfo drops become a new 1x1 shortcut, and the folder's own dragged
    * item gets its view back.
    */
   @Override
   public final void onDrop(DragObject d, DragOptions options) {
      FolderPagedView fpv = this.pagedView;
      if (fpv != null) {
         // If the page shown is not the page the item came from (dragRank / itemsPerPage, e.g.
         // rank 20 with 16 per page is page 1), the rank is recomputed and the reorder runs now,
         // and pending page changes are completed.
         if (this.dragRank / fpv.itemsPerPage != fpv.getNextPage()) {
            this.targetRank = getTargetRank(d, null);
            this.reorderAlarmListener.onAlarm();
            this.scrollPageAlarm.cancelAlarm();
            this.dragScrollAlarm.cancelAlarm();
         }
         this.pagedView.completePendingPageChanges();
      }
      ItemInfo dragInfo = d.dragInfo;
      LauncherShortcutInfo item;
      if (dragInfo instanceof AppInfo) {
         AppInfo appInfo = (AppInfo) dragInfo;
         item = new LauncherShortcutInfo(appInfo);
         item.spanX = 1;
         item.spanY = 1;
      } else {
         item = (LauncherShortcutInfo) dragInfo;
      }
      // An item dropped back into this folder reuses its old view, at dragRank or at the cell it
      // left, and suppressOnAdd is set so the add below makes no second view.
      if (item == this.draggedItem) {
         FolderPagedView pages = this.pagedView;
         View dragged = this.draggedView;
         if (pages != null) {
            pages.bindItemToCell(dragged, item, this.dragRank);
         } else {
            ItemInfo info = (LauncherShortcutInfo) dragged.getTag();
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) this.draggedView.getLayoutParams();
            int[] cell = this.emptyCell;
            info.cellX = lp.cellX = cell[0];
            info.cellY = lp.cellY = cell[1];
            this.contentLayout.addViewToCellLayout(this.draggedView, -1, (int) item.id, lp, true);
         }
         // A drag view that has drawn animates into place; otherwise the view is just shown and
         // the drag view is not kept for cleanup after an animation.
         if (d.dragView.hasDrawn) {
            this.launcherHost.getDragLayer().animateViewIntoPosition(d.dragView, this.draggedView, -1, null, null);
         } else {
            d.deferDragViewCleanupPostAnimation = false;
            this.draggedView.setVisibility(View.VISIBLE);
         }
         this.itemsInvalidated = true;
         layoutItems(getItemCount());
         this.suppressOnAdd = true;
      }
      // Other items reach the folder through onAdd, which creates their views.
      this.folderInfo.add(item);
   }

   /**
    * Cleans up after a drag this folder started: dissolves a folder emptied during the drag,
    * restores the item when the drop failed, and saves all positions.
    */
   @Override
   public final void onDropCompleted(View target, DropTargetLib.DragObjectLib d, boolean isFlingToDelete, boolean success) {
      boolean hasDragTarget = this.dragTarget != null;
      // A drop counts as successful only when no dragTarget is set.
      boolean successful = success && !hasDragTarget;
      if (successful) {
         if (this.deleteFolderOnDropCompleted && !this.itemAddedBackToSelfViaIcon) {
            replaceFolderWithFinalItem(false);
         }
      } else if (this.pagedView != null) {
         DragObject dragObject = (DragObject) d;
         LauncherShortcutInfo item = (LauncherShortcutInfo) dragObject.dragInfo;
         View dragged = this.draggedView;
         // The dragged view is reused if it still carries the item, otherwise a new view is made;
         // it goes back at its rank, clamped to the list end, so rank 7 with 5 views inserts at 5.
         View v = dragged != null && dragged.getTag() == item ? this.draggedView : this.pagedView.createItemView(item);
         ArrayList views = getItemViews();
         views.add(Math.min(views.size(), item.rank), v);
         this.pagedView.rearrangeItems(views, views.size(), true);
         this.itemsInvalidated = true;
         // The view is back already, so the icon's putting the item back must not add another.
         this.suppressOnAdd = true;
         this.folderIcon.onDropItem(dragObject);
      } else {
         // In the default style the grid is relaid out and the item handed to the folder icon to
         // put back.
         relayout(getItemCount());
         this.folderIcon.onDropItem((DragObject) d);
      }
      // For a drop elsewhere, a still-pending exit alarm is cancelled and its cleanup done here;
      // after a failed drop the next close skips dissolving.
      if (target != this) {
         HoverAlarm alarm = this.onExitAlarm;
         if (alarm.alarmPending) {
            alarm.cancelAlarm();
            if (!successful) {
               this.suppressFolderDeletion = true;
            }
            this.dragScrollAlarm.cancelAlarm();
            reset();
         }
      } else {
         // A drop onto the folder itself is a manual arrangement, so the folder's id is taken out
         // of the sort-by-name set and later sorts keep stored positions.
         Set idSet = PreferenceManager.getDefaultSharedPreferences(getContext())
               .getStringSet("pref_sort_folder_set", new HashSet<>());
         if (idSet.contains("" + this.folderInfo.id) && idSet.remove("" + this.folderInfo.id)) {
            LauncherUtils.setSortFolderSet(getContext(), idSet);
         }
      }
      // All drag flags are cleared before positions are saved, and this runs for every drop
      // outcome.
      this.deleteFolderOnDropCompleted = false;
      this.dragInProgress = false;
      this.itemAddedBackToSelfViaIcon = false;
      this.draggedItem = null;
      this.draggedView = null;
      this.suppressOnAdd = false;
      persistItems();
   }

   /**
    * The keyboard's Done action hides the keyboard and commits the rename, consuming the action.
    */
   @Override
   public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
         hideKeyboardAndSave();
         return true;
      }
      return false;
   }

   /**
    * Looks up and configures the child views for the style chosen in the constructor; which fields
    * get set depends on galaxyStyle, oneUiStyle and defaultStyle.
    */
   @Override
   public final void onFinishInflate() {
      super.onFinishInflate();
      if ((this.folderView = findViewById(R.id.folder_view)) == null) {
         this.folderView = findViewById(R.id.folder_container);
      }
      this.scrollView = (ScrollView) findViewById(R.id.scroll_view);
      this.iosBackground = findViewById(R.id.folder_ios_background);
      boolean isDefault = this.defaultStyle;
      int navBarHeight = 0;
      // Only the default style has a content grid: cells are folder size with height scaled by 1.2
      // (200 px becomes 240), it starts at 0x0 until layoutItems sizes it, and motion event
      // splitting is off.
      if (isDefault) {
         DeviceProfile grid = (DeviceProfile) LauncherAppState.getInstance(getContext()).profile.target;
         (this.contentLayout = (CellLayout) findViewById(R.id.folder_content)).setCellDimensions(grid.folderCellWidth, (int) (grid.folderCellHeight * 1.2f));
         this.contentLayout.setGridSize(0, 0);
         this.contentLayout.getShortcutsAndWidgets().setMotionEventSplittingEnabled(false);
         this.contentLayout.setInvertIfRtl(true);
      }
      int appsMenuId = R.id.folder_apps_menu;
      ImageView imageView = (ImageView) findViewById(appsMenuId);
      this.appsMenuView = imageView;
      if (imageView != null) {
         imageView.setOnClickListener(this);
      }
      FolderEditText extendedEditText = (FolderEditText) findViewById(R.id.folder_name);
      this.editName = extendedEditText;
      // The name field keeps a reference back to this folder so touch handling can save through
      // it.
      extendedEditText.folder = this;
      extendedEditText.setOnFocusChangeListener(this);
      LinearLayout linearLayout = (LinearLayout) findViewById(R.id.action_bar);
      this.actionBar = linearLayout;
      if (linearLayout != null) {
         // A measure spec of 0 is size 0 in UNSPECIFIED mode, so the bar measures to its natural
         // height.
         linearLayout.measure(0, 0);
         this.actionBarHeight = this.actionBar.getMeasuredHeight();
         this.menuButton = (SimpleSpinner) this.actionBar.findViewById(R.id.menu_button);
      }
      this.editName.setCustomSelectionActionModeCallback(this.selectionCallback);
      this.editName.setOnEditorActionListener(this);
      this.editName.setSelectAllOnFocus(true);
      TextView nameView = this.editName;
      // no suggestions, capitalize words
      nameView.setInputType(nameView.getInputType() | 0x82000);
      this.editName.setSingleLine(true);
      this.editName.setMaxLines(1);
      if (this.scrollView != null) {
         this.autoScrollHelper = new ScrollAutoHelper(this.scrollView);
      }
      this.footerView = findViewById(R.id.folder_footer);
      this.headerView = findViewById(R.id.folder_header);
      View footer = this.footerView;
      if (footer != null) {
         footer.measure(0, 0);
         this.footerHeight = this.footerView.getMeasuredHeight();
      }
      View header = this.headerView;
      if (header != null) {
         header.measure(0, 0);
      }
      LauncherCallbacks launcherCallbacks = this.launcherHost;
      DeviceProfile deviceProfile = (DeviceProfile) LauncherAppState.getInstance(getContext()).profile.target;
      // Galaxy uses the paged view, colour picker, option button, border and an inflated add
      // button; in portrait with a hotseat the border and header get a minimum width of available
      // width minus two border margins, otherwise the margin and paged padding are set to 0.
      if (galaxyStyle) {
         this.bottomLineView = findViewById(R.id.bottom_line_color);
         this.colorPickerView = findViewById(R.id.folder_colorpicker);
         (this.pagedView = (FolderPagedView) findViewById(R.id.folder_content)).attachFolder(this);
         this.contentContainer = findViewById(R.id.folder_content_container);
         (this.optionButton = findViewById(R.id.folder_option_btn)).setOnClickListener(new FolderColorClickListener(this, 0));
         this.addButtonContainer = findViewById(R.id.folder_outer_add_button_container);
         this.borderView = findViewById(R.id.folder_border);
         this.borderMargin = getResources().getDimensionPixelSize(R.dimen.open_folder_border_margin);
         this.contentMinHeight = getResources().getDimensionPixelSize(R.dimen.open_folder_content_min_height);
         this.contentMinMargin = getResources().getDimensionPixelSize(R.dimen.open_folder_content_min_margin);
         int minWidth = ((DeviceProfile) LauncherAppState.getInstance(getContext()).profile.target).availableWidth - this.borderMargin * 2;
         if (launcherCallbacks instanceof Launcher) {
            Launcher launcher = (Launcher) launcherCallbacks;
            if (launcher.getHotseat() != null && !((DeviceProfile) LauncherAppState.getInstance(getContext()).profile.target).isLandscape) {
               this.borderView.setMinimumWidth(minWidth);
               this.headerView.setMinimumWidth(minWidth);
            } else {
               this.contentMinMargin = 0;
               this.pagedView.setPadding(0, 0, 0, 0);
            }
         }
         this.headerView.measure(0, 0);
         this.headerHeight = this.headerView.getMeasuredHeight();
         this.footerView.measure(0, 0);
         this.footerHeight = this.footerView.getMeasuredHeight();
         this.addButtonContainer.measure(0, 0);
         this.addButtonHeight = this.addButtonContainer.getMeasuredHeight();
         this.addButtonMargin = getResources().getDimensionPixelSize(R.dimen.open_folder_outer_add_button_container_margin);
         // The add button is inflated from a stub here and made visible only if a non-drawer
         // folder info is already set.
         View inflated = ((ViewStub) findViewById(R.id.folder_outer_add_button_stub)).inflate();
         inflated.setOnClickListener(this);
         this.addButton = inflated;
         FolderInfo2 info = this.folderInfo;
         if (info != null && !info.isDrawerFolder) {
            inflated.setVisibility(View.VISIBLE);
         }
         // The five swatches are keyed by FolderColor and share one click handler.
         HashMap colors = this.colorViews = new HashMap<>();
         ImageView color1 = (ImageView) findViewById(R.id.folder_color_1);
         colors.put(FolderColor.FOLDER_COLOR_1, color1);
         HashMap colors2 = this.colorViews;
         ImageView color2 = (ImageView) findViewById(R.id.folder_color_2);
         colors2.put(FolderColor.FOLDER_COLOR_2, color2);
         HashMap colors3 = this.colorViews;
         ImageView color3 = (ImageView) findViewById(R.id.folder_color_3);
         colors3.put(FolderColor.FOLDER_COLOR_3, color3);
         HashMap colors4 = this.colorViews;
         ImageView color4 = (ImageView) findViewById(R.id.folder_color_4);
         colors4.put(FolderColor.FOLDER_COLOR_4, color4);
         HashMap colors5 = this.colorViews;
         ImageView color5 = (ImageView) findViewById(R.id.folder_color_5);
         colors5.put(FolderColor.FOLDER_COLOR_5, color5);
         for (ImageView colorItem : (Collection<ImageView>) this.colorViews.values()) {
            colorItem.setOnClickListener(new FolderColorClickListener(this, 1));
         }
      } else if (oneUiStyle) {
         applyFillColor(0);
         (this.pagedView = (FolderPagedView) findViewById(R.id.folder_content)).attachFolder(this);
         this.footerView.setOnClickListener(this);
         this.headerView.setOnClickListener(this);
         if (DeviceUtils.hasWindowInsetsApi) {
            navBarHeight = WindowMetricsCalculator.Companion.getOrCreate().computeCurrentWindowMetrics(getContext())
                  .getWindowInsets().getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
         }
         this.headerHeight = (int) ((deviceProfile.screenHeight - navBarHeight - this.footerHeight - getPaddingBottom() - getPaddingTop()) / 4.0f);
         ColorView colorViewFound = (ColorView) findViewById(R.id.color_view);
         this.colorView = colorViewFound;
         if (colorViewFound != null) {
            colorViewFound.setOnClickListener(this);
         }
         View closeView = findViewById(R.id.close_colorView);
         this.closeColorView = closeView;
         if (closeView != null) {
            closeView.setOnClickListener(this);
         }
         ColorListView colorListViewFound = (ColorListView) findViewById(R.id.color_list_view);
         this.colorListView = colorListViewFound;
         if (colorListViewFound != null) {
            colorListViewFound.folder = this;
         }
         this.previewImage = (PreviewImageView) findViewById(R.id.folder_preview);
         this.menuButton = (SimpleSpinner) findViewById(appsMenuId);
      }
   }

   /**
    * Gaining focus on the name field clears its hint and marks editing, which the touch intercept
    * checks.
    */
   @Override
   public final void onFocusChange(View v, boolean hasFocus) {
      TextView nameView = this.editName;
      if (v == nameView && hasFocus) {
         nameView.setHint("");
         this.isEditingName = true;
      }
   }

   /**
    * Starts dragging a long-pressed item; returns false only when the desktop is locked or the
    * view is not in touch mode, and true otherwise.
    */
   @Override
   public final boolean onLongClick(View v) {
      LauncherCallbacks launcherCallbacks = this.launcherHost;
      if (launcherCallbacks instanceof Launcher) {
         Launcher launcher = (Launcher) launcherCallbacks;
         LauncherModel launcherModel = launcher.model;
         Object lock = launcherModel.lock;
         boolean loading;
         // The loader state is read under the model's lock; while a loader task exists and the
         // workspace is not loaded, no drag starts.
         synchronized (lock) {
            Runnable loaderTask = launcherModel.loaderTask;
            if (loaderTask != null) {
               // The loader is still at work until the workspace is loaded.
               loading = !launcherModel.workspaceLoaded;
            } else {
               loading = false;
            }
         }
         if (!loading) {
            if (LauncherUtils.isDesktopLocked(getContext())) {
               getContext();
               if (!LauncherUtils.isCacheFresh()) {
                  LockedDialogHelper.show(getContext(), launcher.rootView);
                  return false;
               }
            }
            Object tag = v.getTag();
            if (tag instanceof LauncherShortcutInfo) {
               LauncherShortcutInfo item = (LauncherShortcutInfo) tag;
               if (!v.isInTouchMode()) {
                  return false;
               }
               this.dragController.addDragListener(this);
               DeviceProfile profile = (DeviceProfile) LauncherAppState.getInstance(getContext()).profile.target;
               DragOptions options = new DragOptions();
               float iconScale = LauncherUtils.getDesktopIconScale(launcher);
               // The item's cell, rank, item and view are recorded before the shared drag begins,
               // as the drag callbacks read them.
               int[] cell = this.emptyCell;
               cell[0] = item.cellX;
               cell[1] = item.cellY;
               this.draggedItem = item;
               this.draggedView = v;
               this.dragRank = item.rank;
               this.dragInProgress = true;
               this.itemAddedBackToSelfViaIcon = false;
               launcher.workspace.beginDragShared(v, this, options);
               return true;
            }
         }
      }
      return true;
   }

   /**
    * Measures children with exact specs; the default style sizes the folder from its grid, the
    * paged styles from the content size, screen width and header height.
    */
   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      if (!galaxyStyle && !oneUiStyle) {
         int paddingLeft = this.folderView.getPaddingLeft();
         int padding = this.folderView.getPaddingRight() + paddingLeft;
         int width = this.contentLayout.getDesiredWidth() + padding;
         int height = getFolderHeight();
         // The default content grid is fixed at its desired size, and the scroll view and action
         // bar get the grid's width.
         int contentWidthSpec = View.MeasureSpec.makeMeasureSpec(this.contentLayout.getDesiredWidth(), View.MeasureSpec.EXACTLY);
         int contentHeightSpec = View.MeasureSpec.makeMeasureSpec(getContentHeight(), View.MeasureSpec.EXACTLY);
         this.folderView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
               View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
         CellLayout cellLayout = this.contentLayout;
         cellLayout.setFixedSize(cellLayout.getDesiredWidth(), this.contentLayout.getDesiredHeight());
         this.folderView.getPaddingLeft();
         this.contentLayout.getDesiredWidth();
         View scroll = this.scrollView;
         if (scroll != null) {
            scroll.measure(contentWidthSpec, contentHeightSpec);
         }
         View bar = this.actionBar;
         if (bar != null) {
            bar.measure(contentWidthSpec, View.MeasureSpec.makeMeasureSpec(this.actionBarHeight, View.MeasureSpec.EXACTLY));
         }
         setMeasuredDimension(width, height);
         return;
      }
      int contentWidth = getContentWidth();
      int contentHeight = getContentHeight();
      // The header is at least as wide as the content, and the border covers header plus content
      // height.
      int headerWidth = Math.max(this.headerView.getMeasuredWidth(), getContentWidth());
      int borderHeight = this.headerHeight + contentHeight;
      Point screenSize = new Point();
      DeviceUtils.getScreenSize(getContext(), screenSize);
      int screenWidth = screenSize.x;
      int folderHeight = computeHeight(contentHeight);
      int contentWidthSpec = View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY);
      int contentHeightSpec = View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.EXACTLY);
      int headerWidthSpec = View.MeasureSpec.makeMeasureSpec(headerWidth, View.MeasureSpec.EXACTLY);
      int borderHeightSpec = View.MeasureSpec.makeMeasureSpec(borderHeight, View.MeasureSpec.EXACTLY);
      int screenWidthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
      int folderHeightSpec = View.MeasureSpec.makeMeasureSpec(folderHeight, View.MeasureSpec.EXACTLY);
      View container = this.folderView;
      if (container != this) {
         container.measure(screenWidthSpec, folderHeightSpec);
      }
      FolderPagedView fpv = this.pagedView;
      int paddingLeft = fpv.getPaddingLeft();
      // Every page is fixed at the content size minus the paged view's padding.
      int pageWidth = contentWidth - (fpv.getPaddingRight() + paddingLeft);
      int paddingTop = fpv.getPaddingTop();
      int pageHeight = contentHeight - (fpv.getPaddingBottom() + paddingTop);
      for (int i = fpv.getChildCount() - 1; i >= 0; i--) {
         ((CellLayout) fpv.getChildAt(i)).setFixedSize(pageWidth, pageHeight);
      }
      if (this.iosBackground != null) {
         int backgroundWidthSpec = View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY);
         int backgroundHeightSpec = View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.EXACTLY);
         this.iosBackground.measure(backgroundWidthSpec, backgroundHeightSpec);
      }
      View contentHolder = this.contentContainer;
      if (contentHolder != null) {
         contentHolder.measure(contentWidthSpec, contentHeightSpec);
      }
      this.pagedView.measure(contentWidthSpec, contentHeightSpec);
      View border = this.borderView;
      if (border != null) {
         border.measure(headerWidthSpec, borderHeightSpec);
      }
      if (oneUiStyle) {
         DeviceProfile profile = (DeviceProfile) LauncherAppState.getInstance(getContext()).profile.target;
         CellLayout firstPage = (CellLayout) this.pagedView.getChildAt(0);
         // oneUi indents the header by the icon's inset in a cell so the title lines up with the
         // first icon: cell 270 and icon 180 give 45 px plus the paged view's left padding.
         int iconInset = ((firstPage != null ? firstPage.getCellWidth() : 0) - profile.iconPx) / 2;
         int sidePadding = this.pagedView.getPaddingLeft() + iconInset;
         View header = this.headerView;
         header.setPadding(sidePadding, header.getPaddingTop(), sidePadding, this.headerView.getPaddingBottom());
      }
      this.headerView.measure(headerWidthSpec, View.MeasureSpec.makeMeasureSpec(this.headerHeight, View.MeasureSpec.EXACTLY));
      this.footerView.measure(headerWidthSpec, View.MeasureSpec.makeMeasureSpec(this.footerHeight, View.MeasureSpec.EXACTLY));
      View addContainer = this.addButtonContainer;
      if (addContainer != null) {
         addContainer.measure(0, View.MeasureSpec.makeMeasureSpec(this.addButtonHeight, View.MeasureSpec.EXACTLY));
      }
      // oneUi wraps its content plus header, footer and padding; galaxy takes the full screen
      // width and the height from computeHeight.
      if (oneUiStyle) {
         int left = getPaddingLeft();
         int measuredWidth = getPaddingRight() + left + contentWidth;
         int top = getPaddingTop();
         setMeasuredDimension(measuredWidth, getPaddingBottom() + top + contentHeight + this.footerHeight + this.headerHeight);
         return;
      }
      Point screenSize2 = new Point();
      DeviceUtils.getScreenSize(getContext(), screenSize2);
      setMeasuredDimension(screenSize2.x, computeHeight(contentHeight));
   }

   /**
    * Touches on the open folder are consumed so they never reach the views behind it.
    */
   @Override
   public final boolean onTouchEvent(MotionEvent ev) {
      return true;
   }

   /**
    * Creates and places the icon view for one item in the default content grid; returns false when
    * the item's cell is unusable and no free cell exists, which bind treats as overflow.
    */
   public final boolean bindItem(LauncherShortcutInfo item) {
      int layoutId = R.layout.application;
      BubbleTextView textView = (BubbleTextView) this.inflater.inflate(layoutId, this, false);
      textView.applyFromShortcutInfo(item, LauncherAppState.getInstance(getContext()).iconCache);
      IconCache cache = this.iconCache;
      // Items whose component the new-apps tracker reports as new are added to the launcher's
      // new-app views.
      if (cache.newAppsTracker != null) {
         Intent intent = item.intent;
         if (intent != null && intent.getComponent() != null && cache.newAppsTracker.isNewApp(item.intent.getComponent())) {
            LauncherCallbacks launcherCallbacks = this.launcherHost;
            if (launcherCallbacks instanceof Launcher) {
               ((Launcher) launcherCallbacks).newAppViews.add(textView);
            }
         }
      }
      DeviceProfile grid = (DeviceProfile) LauncherAppState.getInstance(getContext()).profile.target;
      // A folderTextSize of 0 (the 0% text-size setting) leaves the label at size 0, so it does not
      // show, and the colour and typeface preferences are not applied.
      if (grid.folderTextSize == 0.0f) {
         textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, grid.folderTextSize * 0.0001f);
      } else {
         textView.setTextColor(PreferenceManager.getDefaultSharedPreferences(getContext())
               .getInt("pref_folder_icon_label_color", -16777216));
         textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, grid.folderTextSize);
         Typeface typeface = grid.typeface;
         if (typeface != null) {
            textView.setTypeface(typeface, grid.defaultFontStyle);
         }
      }
      // Label visibility follows the launcher's hide-folder-labels setting, and the label shadow
      // is cleared.
      textView.hideLabel = Launcher.hideFolderLabels;
      textView.getPaint().clearShadowLayer();
      textView.invalidate();
      textView.setOnClickListener(this);
      textView.setOnLongClickListener(this);
      // An occupied or out-of-grid stored cell is logged and replaced with the first free cell;
      // the layout parameters then use the item's cell and span.
      if (this.contentLayout.getChildAt(item.cellX, item.cellY) != null || item.cellX < 0 || item.cellY < 0
            || item.cellX >= this.contentLayout.getCountX() || item.cellY >= this.contentLayout.getCountY()) {
         Log.e("Launcher.Folder", "Folder order not properly persisted during bind");
         if (!placeInFreeCell(item)) {
            return false;
         }
      }
      CellLayout.LayoutParams lp = new CellLayout.LayoutParams(item.cellX, item.cellY, item.spanX, item.spanY);
      textView.setOnKeyListener(new EditKeyListener(1));
      this.contentLayout.addViewToCellLayout(textView, -1, (int) item.id, lp, true);
      return true;
   }

   /**
    * Hides the soft keyboard for this window, then commits the rename.
    */
   public final void hideKeyboardAndSave() {
      IBinder token = getWindowToken();
      this.inputManager.hideSoftInputFromWindow(token, 0);
      commitRename();
   }

   /**
    * Commits the name like saveFolderName but always restores the hint, announces the new name and
    * moves focus to the folder; a failure collapsing the selection is ignored.
    */
   public final void commitRename() {
      this.editName.setHint(folderHintText);
      String newTitle = this.editName.getText().toString();
      FolderInfo2 info = this.folderInfo;
      ArrayList listeners = info.listeners;
      info.title = newTitle;
      for (int i = 0; i < listeners.size(); i++) {
         ((FolderListener) listeners.get(i)).onTitleChanged(newTitle);
      }
      LauncherModel.updateItemInDatabase(getContext(), this.folderInfo);
      sendAccessibilityAnnouncement(String.format(getContext().getString(R.string.folder_renamed), newTitle));
      requestFocus();
      try {
         Selection.setSelection(this.editName.getText(), 0, 0);
      } catch (Exception e) {
      }
      this.isEditingName = false;
   }

   /**
    * Finds a free area of the item's span in the content grid and writes it into the item; leaves
    * the item unchanged and returns false when none exists.
    */
   public final boolean placeInFreeCell(LauncherShortcutInfo info) {
      int[] cell = new int[2];
      if (this.contentLayout.findCellForSpan(cell, info.spanX, info.spanY)) {
         info.cellX = cell[0];
         info.cellY = cell[1];
         return true;
      }
      return false;
   }

   /**
    * Height of the content area by style: oneUi takes a share of the screen, galaxy the first
    * page's height capped by the screen, the default style its grid capped by
    * getDesiredHeightOther.
    */
   public final int getContentHeight() {
      DeviceProfile grid = (DeviceProfile) LauncherAppState.getInstance(getContext()).profile.target;
      boolean oneUi = oneUiStyle;
      int pageHeight = 0;
      int contentAreaHeight;
      if (oneUi) {
         // oneUi uses 60 percent of the height left over on screens taller than 1.92:1, else two
         // thirds; 1080x2340 is about 2.17:1, so 0.6 of 2340 - 200 footer = 1284.
         float ratio = grid.screenHeight * 1.0f / grid.screenWidth > 1.92f ? 0.6f : 0.6666667f;
         int navBarHeight;
         if (DeviceUtils.hasWindowInsetsApi) {
            navBarHeight = WindowMetricsCalculator.Companion.getOrCreate().computeCurrentWindowMetrics(getContext())
                  .getWindowInsets().getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
         } else {
            navBarHeight = 0;
         }
         contentAreaHeight = (int) ((grid.screenHeight - navBarHeight - this.footerHeight - getPaddingBottom() - getPaddingTop()) * ratio);
      } else if (galaxyStyle) {
         contentAreaHeight = grid.screenHeight - this.footerHeight - this.headerHeight;
      } else {
         contentAreaHeight = this.contentLayout.getDesiredHeight();
      }
      if (oneUiStyle) {
         return contentAreaHeight;
      }
      if (galaxyStyle) {
         FolderPagedView fpv = this.pagedView;
         // Galaxy is 0 when there are no pages, since the smaller of the two heights is returned.
         if (fpv.getPageCount() > 0) {
            int desiredHeight = ((CellLayout) fpv.getChildAt(0)).getDesiredHeight();
            int withTop = fpv.getPaddingTop() + desiredHeight;
            pageHeight = fpv.getPaddingBottom() + withTop;
         }
         return Math.min(contentAreaHeight, pageHeight);
      }
      return Math.min(contentAreaHeight, this.contentLayout.getDesiredHeightOther());
   }

   /**
    * Content width from the paged view or the grid, never less than 5 px.
    */
   public final int getContentWidth() {
      FolderPagedView fpv = this.pagedView;
      if (fpv != null) {
         return Math.max(fpv.getContentWidth(), 5);
      }
      return Math.max(this.contentLayout.getDesiredWidth(), 5);
   }

   /**
    * Whole folder height by style; galaxy returns its measured height once measured.
    */
   public final int getFolderHeight() {
      if (galaxyStyle) {
         int measuredHeight = getMeasuredHeight();
         if (measuredHeight != 0) {
            return measuredHeight;
         }
         int minHeight = this.contentMinHeight;
         FolderPagedView fpv = this.pagedView;
         int pageCount = fpv.getPageCount();
         int pageHeight = 0;
         if (pageCount > 0) {
            int desiredHeight = ((CellLayout) fpv.getChildAt(0)).getDesiredHeight();
            pageHeight = fpv.getPaddingTop() + desiredHeight + fpv.getPaddingBottom();
         }
         int margin = this.contentMinMargin;
         // Unmeasured galaxy height: page height plus margin plus the larger of margin and
         // add-button space, at least contentMinHeight; page 900, margin 40 and add space 140 give
         // 1080.
         return Math.max(minHeight, Math.max(margin, this.addButtonHeight + this.addButtonMargin) + (pageHeight + margin));
      }
      if (oneUiStyle) {
         int contentHeight = getContentHeight();
         int paddingTop = getPaddingTop();
         return getPaddingBottom() + paddingTop + contentHeight + this.footerHeight + this.headerHeight;
      }
      int paddingTop = getPaddingTop();
      int padding = getPaddingBottom() + paddingTop;
      return getContentHeight() + padding + this.actionBarHeight;
   }

   /**
    * The paged styles only tell first from last on the page shown: index 0 gives the first item
    * and any other index the last one there; the default style looks up by child index.
    */
   public final View getItemView(int index) {
      FolderPagedView fpv = this.pagedView;
      if (fpv != null) {
         if (index == 0) {
            if (fpv.getChildCount() >= 1) {
               ShortcutsAndWidgetsContainer container = ((CellLayout) fpv.getChildAt(fpv.getNextPage())).getShortcutsAndWidgets();
               if (fpv.columns > 0) {
                  return container.getChildAt(0, 0);
               }
               return container.getChildAt(0);
            }
         } else if (fpv.getChildCount() >= 1) {
            ShortcutsAndWidgetsContainer container = ((CellLayout) fpv.getChildAt(fpv.getNextPage())).getShortcutsAndWidgets();
            int last = container.getChildCount() - 1;
            int countX = fpv.columns;
            if (countX > 0) {
               // With 6 items in 4 columns the last is index 5, at column 5 % 4 = 1, row 5 / 4 =
               // 1.
               return container.getChildAt(last % countX, last / countX);
            }
            return container.getChildAt(last);
         }
         return null;
      }
      return this.contentLayout.getShortcutsAndWidgets().getChildAt(index);
   }

   /**
    * The paged count treats every page before the last as full: 3 pages of 16 with 5 on the last
    * give 2 * 16 + 5 = 37.
    */
   public final int getItemCount() {
      FolderPagedView fpv = this.pagedView;
      if (fpv != null) {
         int lastPage = fpv.getChildCount() - 1;
         if (lastPage < 0) {
            return 0;
         }
         int lastPageCount = ((CellLayout) fpv.getChildAt(lastPage)).getShortcutsAndWidgets().getChildCount();
         return lastPage * fpv.itemsPerPage + lastPageCount;
      }
      return this.contentLayout.getShortcutsAndWidgets().getChildCount();
   }

   /**
    * Returns the shared cache list itself, so a caller that changes it must set itemsInvalidated,
    * as onDropCompleted does.
    */
   public final ArrayList getItemViews() {
      boolean invalidated = this.itemsInvalidated;
      ArrayList items = this.itemsInReadingOrder;
      if (!invalidated && getItemCount() == items.size()) {
         return items;
      }
      // Rebuilt in reading order: page by page, then row by row, then column by column.
      items.clear();
      ViewGroup fpv = this.pagedView;
      if (fpv != null) {
         for (int i = 0; i < fpv.getChildCount(); i++) {
            CellLayout page = (CellLayout) fpv.getChildAt(i);
            for (int y = 0; y < page.getCountY(); y++) {
               for (int x = 0; x < page.getCountX(); x++) {
                  View v = page.getChildAt(x, y);
                  if (v != null) {
                     ItemInfo info = (ItemInfo) v.getTag();
                     items.add(v);
                  }
               }
            }
         }
      } else {
         for (int y = 0; y < this.contentLayout.getCountY(); y++) {
            for (int x = 0; x < this.contentLayout.getCountX(); x++) {
               View v = this.contentLayout.getChildAt(x, y);
               if (v != null) {
                  items.add(v);
               }
            }
         }
      }
      this.itemsInvalidated = false;
      return items;
   }
}
