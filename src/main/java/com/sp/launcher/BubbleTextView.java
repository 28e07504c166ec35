package com.sp.launcher;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.model.data.ItemInfoWithIcon;
import com.gardera.launcher.model.data.PackageItemInfo;
import com.gardera.launcher.notification.UnreadCounts;
import com.welrovan.lib.theme.KKStoreTabHostActivity;

import unnamed.BlurHelper;
import unnamed.BitmapInfo;
import unnamed.CacheEntry;
import unnamed.BitmapIconDrawable;
import unnamed.BubbleTask;
import unnamed.DeviceProfile;
import unnamed.DispatchHolder;
import unnamed.DrawableHost;
import unnamed.IconBindable;
import unnamed.IconCache;
import unnamed.IconUtils;
import unnamed.ItemRemovalTask;
import unnamed.ItemSelection;
import unnamed.LauncherFiles;
import unnamed.LauncherAppState;
import unnamed.LauncherShortcutInfo;
import unnamed.LauncherUtils;
import unnamed.LauncherUtils2;
import unnamed.CoreUtils;
import unnamed.SelectionListener;
import unnamed.AppInfo;

public class BubbleTextView extends com.gardera.launcher.BubbleTextView implements IconBindable, SelectionListener {

    public static final int NONE = 0;

    public boolean iconOnlyMode = true;
    public boolean textVisible = true;
    public Drawable backgroundDrawable;
    public boolean frameChanged;

    public final Canvas blurCanvas = new Canvas();
    public BlurHelper blurHelper;
    public int outlineColor;
    public int outlineColorAlt;
    public final Rect drawingRect = new Rect();
    public Bitmap focusBitmap;
    public boolean focusBitmapStale;

    public int lastAlpha = -1;
    public int textColor;
    public Bitmap selectedBubble, unselectedBubble;
    public final Rect iconBounds = new Rect();
    public final Resources resources;

    public Drawable customIcon, pressedIcon;
    public boolean customIconEnabled;
    public int iconSize;

    public DispatchHolder pendingIconLoad;

    public ObjectAnimator pressAnimator;

    public BubbleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        resources = getResources();
        init();
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resources = getResources();
        init();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The callback is set on attach and cleared on detach so the background holds no reference
        // to a detached view.
        if (backgroundDrawable != null)
            backgroundDrawable.setCallback(this);
        if (ItemSelection.lastInstance == null)
            ItemSelection.lastInstance = new ItemSelection();
        ItemSelection selection = ItemSelection.lastInstance;
        // The contains check keeps the listener from being added twice when the view is attached
        // again.
        if (!selection.listeners.contains(this))
            selection.listeners.add(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (backgroundDrawable != null)
            backgroundDrawable.setCallback(null);
        // The shared instance is created even on detach, so the remove below always has a list to
        // work on.
        if (ItemSelection.lastInstance == null)
            ItemSelection.lastInstance = new ItemSelection();
        ItemSelection.lastInstance.listeners.remove(this);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        DeviceProfile profile = (DeviceProfile) LauncherAppState.getInstance(getContext())
                .profile.target;
        // The label is shown only when the text size is non-zero and the hide-label preference is
        // off. Otherwise it is made transparent, and its color is still remembered.
        if (profile.desktopTextSize != 0.0f &&
                !PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getBoolean("pref_desktop_hide_icon_label", false)) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, profile.desktopTextSize);
            setTextColor(LauncherUtils.getDesktopIconLabelColor(getContext()));

            // When true, draw() takes the background and shadow path instead of the badge-only
            // path.
            iconOnlyMode = Launcher.iconShadowEnabled;
            getPaint().clearShadowLayer();
            invalidate();
            final Typeface typeface = profile.typeface;
            if (typeface != null) {
                setTypeface(typeface, profile.defaultFontStyle);
            }
        } else
            setTextVisibility(false);
        // The fractional part of the dp size is dropped.
        iconSize = (int) profile.iconSizeDp;
    }

    @Override
    public final boolean onSetAlpha(int alpha) {
        // Remembers the last alpha so that a repeated value skips the super call. Returning true
        // tells the framework this view applies the alpha itself.
        if (lastAlpha != alpha) {
            lastAlpha = alpha;
            super.onSetAlpha(alpha);
        }
        return true;
    }

    @Override
    public final void draw(Canvas canvas) {
        if (!iconOnlyMode) {
            super.draw(canvas);
            Object info = getTag();
            // In this branch a badge is only drawn for items whose container is -100. The shadow
            // branch below checks only for a click listener.
            boolean isApp = (info instanceof ItemInfo) && (((ItemInfo) info).container == Launcher.CONTAINER_DESKTOP);
            if (ItemSelection.lastInstance == null)
                ItemSelection.lastInstance = new ItemSelection();
            if (ItemSelection.lastInstance.active && isApp && hasOnClickListeners()) {
                if (isSelected()) {
                    // Each bubble bitmap is decoded on first use and then kept for the life of the
                    // view.
                    if (selectedBubble == null)
                        selectedBubble = BitmapFactory.decodeResource(getResources(),
                                R.drawable.bubble_select);
                    drawBadge(canvas, selectedBubble);
                } else {
                    if (unselectedBubble == null)
                        unselectedBubble = BitmapFactory.decodeResource(getResources(),
                                R.drawable.bubble_unselect);
                    drawBadge(canvas, unselectedBubble);
                }
            }
        } else {
            final Drawable background = backgroundDrawable;
            if (background != null) {
                final int scrollX = getScrollX();
                final int scrollY = getScrollY();

                // The background bounds are only recomputed after setFrame has seen one of the
                // edges move.
                if (frameChanged) {
                    background.setBounds(0, 0, getRight() - getLeft(), getBottom() - getTop());
                    frameChanged = false;
                }

                // One test checks that both scroll offsets are zero. When the view is scrolled,
                // the canvas is shifted by the scroll so the background stays fixed to the view
                // while the content moves.
                if ((scrollX | scrollY) == 0) {
                    background.draw(canvas);
                } else {
                    canvas.translate(scrollX, scrollY);
                    background.draw(canvas);
                    canvas.translate(-scrollX, -scrollY);
                }
            }
            // A transparent label would still cast its shadow, so the shadow is cleared and the
            // view is drawn once.
            if (getCurrentTextColor() == getResources().getColor(android.R.color.transparent)) {
                getPaint().clearShadowLayer();
                super.draw(canvas);
                return;
            }
            // This is the first pass, with a wide offset shadow. The second pass below is clipped
            // to start at the extended top padding, so only the label area gets the extra tight
            // shadow and the icon above it is not drawn twice.
            getPaint().setShadowLayer(4.0f, 0.0f, 2.0f, 0xDD000000);
            super.draw(canvas);
            canvas.save();

            // If the padding lookup throws, the clip starts at the top of the view.
            int extendedPaddingTop = NONE;
            try {
                extendedPaddingTop = getExtendedPaddingTop();
            } catch (Exception ignored) {
            }
            canvas.clipRect(getScrollX(), getScrollY() + extendedPaddingTop,
                    getScrollX() + getWidth(),
                    getScrollY() + getHeight(), Region.Op.INTERSECT);
            getPaint().setShadowLayer(1.75f, 0.0f, 0.0f, 0xCC000000);
            super.draw(canvas);
            canvas.restore();
            if (ItemSelection.lastInstance == null)
                ItemSelection.lastInstance = new ItemSelection();
            if (ItemSelection.lastInstance.active && hasOnClickListeners()) {
                if (isSelected()) {
                    if (selectedBubble == null)
                        selectedBubble = BitmapFactory.decodeResource(getResources(),
                                R.drawable.bubble_select);
                    drawBadge(canvas, selectedBubble);
                } else {
                    if (unselectedBubble == null)
                        unselectedBubble = BitmapFactory.decodeResource(getResources(),
                                R.drawable.bubble_unselect);
                    drawBadge(canvas, unselectedBubble);
                }
            }
        }
    }

    /**
     * The badge sits at the top-left corner of the icon. In landscape that is the left compound
     * drawable (index 0), otherwise the top one (index 1). The offset is a third of the bubble
     * width. For example, with view width 100, drawable width 48 and bubble width 30, left = 50 -
     * 24 - 10 = 16.
     */
    public final void drawBadge(Canvas canvas, Bitmap bubble) {
        final Drawable[] drawables = getCompoundDrawables();
        if (drawables[1] != null || drawables[0] != null) {
            int width = getWidth();
            int offset = bubble.getWidth() / 3;
            int left, top, availableHeight, drawableWidth, drawableHeight;
            DeviceProfile profile = (DeviceProfile) LauncherAppState.getInstance(getContext())
                    .profile.target;
            if (profile.isLandscape) {
                // In landscape no badge is drawn for a tag of the platform PackageItemInfo type.
                if (getTag() instanceof android.content.pm.PackageItemInfo)
                    return;
                if (drawables[0] == null)
                    return;
                drawableWidth = drawables[0].getBounds().width();
                drawableHeight = drawables[0].getBounds().height();
                left = getScrollX() + drawableWidth - offset;
                availableHeight = drawableHeight;
            } else {
                if (drawables[1] == null)
                    return;
                drawableWidth = drawables[1].getBounds().width();
                drawableHeight = drawables[1].getBounds().height();
                left = width / 2 - drawableWidth / 2 - offset;
                // The clamp comes before the scroll is added, so a drawable wider than the view
                // still keeps the badge at the view's left edge.
                if (left < 0) left = 0;
                left += getScrollX();
                availableHeight = drawableHeight;
            }
            // The top is never above the current scroll, so the badge cannot rise past the view's
            // top edge.
            top = Math.max(getScrollY(), getScrollY() + getCompoundPaddingTop() - getCompoundDrawablePadding() - availableHeight - offset);

            int right = left + bubble.getWidth();
            // The badge is square. Its height also comes from the bitmap width.
            int bottom = top + bubble.getWidth();
            iconBounds.set(left, top, right, bottom);
            canvas.drawBitmap(bubble, null, iconBounds, null);
        }
    }

    @Override
    public final void drawableStateChanged() {
        if (isPressed()) {
            String currentThemePkg = LauncherUtils.getThemePackageName(getContext());
            // For this theme package the method returns before the background state update and the
            // super call at the end.
            if (TextUtils.equals(currentThemePkg, "launcher.super.p.launcher.wallpaper_adapter"))
                return;

            // In this branch the result goes only to pressedIcon. customIcon stays as it was.
            if (customIconEnabled && customIcon == null) {
                Drawable customIcon = null;
                String currentTheme = LauncherUtils.getThemeFileName(getContext());
                // A theme file is only searched when the theme package is not installed and a
                // theme file name is set. The internal theme folder is tried before the external
                // one.
                if (!LauncherUtils2.isPackageInstalled(getContext(), currentThemePkg)
                        && !TextUtils.isEmpty(currentTheme)) {
                    String drawablePath = KKStoreTabHostActivity.getThemePlayDir()
                            + currentTheme + "/allapps_pressed.png";
                    if (!LauncherFiles.fileExists(drawablePath))
                        drawablePath = KKStoreTabHostActivity.getThemeDir()
                                + currentTheme + "/allapps_pressed.png";
                    if (LauncherFiles.fileExists(drawablePath)) {
                        BitmapDrawable drawable = new BitmapDrawable(
                                getContext().getResources(), drawablePath);
                        // A null bitmap means the file could not be decoded, so the drawable is
                        // used as it is.
                        if (drawable.getBitmap() != null) {
                            Bitmap b = IconUtils.drawableToIconBitmap(drawable, getContext());
                            customIcon = new BitmapIconDrawable(b, Color.TRANSPARENT, false);
                            IconUtils.setBadgeBounds(getContext(), 3, customIcon);
                        } else {
                            customIcon = drawable;
                        }
                    } // No drawable from installed theme search folders
                }
                if (customIcon == null) {
                    if (TextUtils.equals(currentThemePkg, "com.sp.launcher.android.S.unity")) {
                        Bitmap b = IconUtils.drawableToIconBitmap(getContext()
                                .getResources().getDrawable(R.drawable.s9_theme_ic_allapps), getContext());
                        customIcon = IconUtils.createBadgeDrawable(getContext(), b, 3);
                    } else {
                        Drawable defaultIcon;
                        if (TextUtils.equals(currentThemePkg, "com.sp.launcher.android.S")) {
                            defaultIcon = getContext().getResources().getDrawable(R.drawable.s9_theme_ic_allapps);
                        } else if (TextUtils.equals(currentThemePkg, "com.sp.launcher.androidL")
                                || TextUtils.equals(currentThemePkg, "com.sp.launcher.androidN_1")) {
                            defaultIcon = getContext().getResources().getDrawable(R.drawable.l_allapps);
                            if (IconUtils.isSuper13Launcher) {
                                final IconCache iconCache = LauncherAppState.getInstance(getContext()).iconCache;
                                final CacheEntry holder = new CacheEntry();
                                holder.bitmap = ((BitmapDrawable) (defaultIcon = getContext().getResources()
                                        .getDrawable(R.drawable.l_allapps))).getBitmap();
                                CoreUtils.runOnBackgroundThread(new BubbleTask(this,
                                        iconCache, holder, 0));
                            }
                        } else
                            defaultIcon = getContext().getResources().getDrawable(R.drawable.l_allapps);
                        Bitmap b = IconUtils.drawableToIconBitmap(defaultIcon, getContext());
                        customIcon = IconUtils.createBadgeDrawable(getContext(), b, 3);
                    }
                }
                pressedIcon = customIcon;
                if (this.customIcon instanceof BitmapDrawable) {
                    this.customIcon = new BitmapIconDrawable(((BitmapDrawable) this.customIcon)
                            .getBitmap(), Color.TRANSPARENT, false);
                }
                // The cast needs pressedIcon to be a BitmapIconDrawable.
                setIcon((BitmapIconDrawable) pressedIcon);
            }
        } else {
            // Unless the bitmap is marked stale, it is dropped here and only rebuilt below while
            // the view has focus.
            if (!focusBitmapStale)
                focusBitmap = null;
            if (isFocused()) {
                if (getLayout() == null) {
                    focusBitmap = null;
                } else {
                    final int color = outlineColor;
                    final int altColor = outlineColorAlt;
                    final int padding = blurHelper.padding;
                    Bitmap b = null;
                    try {
                        try {
                            // The buffer is enlarged by the blur padding so the outline has room
                            // around the content. ARGB_8888 is tried first and RGB_565 on an
                            // exception. An Error leaves the bitmap null.
                            b = Bitmap.createBitmap(getWidth() + padding, getHeight() + padding,
                                    Bitmap.Config.ARGB_8888);
                        } catch (Exception ignored) {
                            b = Bitmap.createBitmap(getWidth() + padding, getHeight() + padding,
                                    Bitmap.Config.RGB_565);
                        }
                    } catch (Error ignored) {
                    }
                    final Canvas blurCanvas = this.blurCanvas;
                    blurCanvas.setBitmap(b);
                    // Draw the area above the label onto the buffer, then blur it.
                    final Rect drawingRect = this.drawingRect;
                    getDrawingRect(drawingRect);
                    int padTop = NONE;
                    try {
                        padTop = getExtendedPaddingTop();
                    } catch (Exception ignored) {
                    }
                    // The bottom of the clip is three pixels above the first line of text, so only
                    // the icon area goes into the buffer. For example, a line top of 0 and a
                    // padding of 60 give a bottom of 57.
                    drawingRect.bottom = getLayout().getLineTop(NONE) + padTop - 3;
                    blurCanvas.save();
                    // The scale is applied around the centre of the buffer so the copy matches the
                    // view's current scale. The translate centres the content within the padding.
                    blurCanvas.scale(getScaleX(), getScaleY(), (getWidth() + padding) / 2,
                            (getHeight() + padding) / 2);
                    blurCanvas.translate(-getScrollX() + padding / 2, -getScrollY() + padding / 2);
                    blurCanvas.clipRect(drawingRect);
                    draw(blurCanvas);
                    blurCanvas.restore();

                    final BlurHelper helper = blurHelper;
                    try {
                        helper.applyOutlineWithBlur(b, blurCanvas, color, altColor, 2, true);
                    } catch (Error ignored) {
                    } catch (Exception ignored) {
                    }
                    // The shared canvas lets go of the bitmap once the outline has been applied.
                    blurCanvas.setBitmap(null);
                    focusBitmap = b;
                }
                focusBitmapStale = false;
            }

            String currentThemePkg = LauncherUtils.getThemePackageName(getContext());
            if (TextUtils.equals(currentThemePkg, "launcher.super.p.launcher.wallpaper_adapter"))
                return;

            // The icon found here is cached in customIcon, so the theme lookup runs once until
            // setCustomAllAppsIcon replaces it.
            if (customIconEnabled) {
                if (customIcon == null) {
                    Drawable customIcon = null;
                    String currentTheme = LauncherUtils.getThemeFileName(getContext());
                    if (!LauncherUtils2.isPackageInstalled(getContext(), currentThemePkg)
                            && !TextUtils.isEmpty(currentTheme)) {
                        String drawablePath = KKStoreTabHostActivity.getThemePlayDir() + currentTheme + "/allapps.png";
                        if (!LauncherFiles.fileExists(drawablePath))
                            drawablePath = KKStoreTabHostActivity.getThemeDir() + currentTheme + "/allapps.png";
                        if (LauncherFiles.fileExists(drawablePath)) {
                            BitmapDrawable drawable = new BitmapDrawable(
                                    getContext().getResources(), drawablePath);
                            if (drawable.getBitmap() != null) {
                                Bitmap b = IconUtils.drawableToIconBitmap(drawable, getContext());
                                customIcon = new BitmapDrawable(getContext().getResources(), b);
                                IconUtils.setBadgeBounds(getContext(), 3, customIcon);
                            } else {
                                customIcon = drawable;
                            }
                        }// No drawable from installed theme search folders
                    }
                    if (customIcon == null) {
                        if (TextUtils.equals(currentThemePkg, "com.sp.launcher.android.S.unity")) {
                            customIcon = getResources().getDrawable(R.drawable.s9_theme_ic_allapps);
                            IconUtils.setBadgeBounds(getContext(), 3, customIcon);
                            Bitmap b = IconUtils.drawableToIconBitmap(customIcon, getContext());
                            customIcon = IconUtils.createBadgeDrawable(getContext(), b, 3);
                        } else {
                            Drawable defaultIcon;
                            if (TextUtils.equals(currentThemePkg, "com.sp.launcher.android.S"))
                                defaultIcon = getResources().getDrawable(R.drawable.s9_theme_ic_allapps);
                            else if (TextUtils.equals(currentThemePkg, "com.sp.launcher.androidL")
                                    || TextUtils.equals(currentThemePkg, "com.sp.launcher.androidN_1")) {
                                defaultIcon = getContext().getResources().getDrawable(R.drawable.l_allapps);
                                if (IconUtils.isSuper13Launcher) {
                                    final IconCache iconCache = LauncherAppState.getInstance(getContext()).iconCache;
                                    final CacheEntry holder = new CacheEntry();
                                    holder.bitmap = ((BitmapDrawable) defaultIcon).getBitmap();
                                    CoreUtils.runOnBackgroundThread(new BubbleTask(this,
                                            iconCache, holder, 1));
                                }
                            } else
                                defaultIcon = getResources().getDrawable(R.drawable.l_allapps);

                            Bitmap b = IconUtils.drawableToIconBitmap(defaultIcon, getContext());
                            customIcon = IconUtils.createBadgeDrawable(getContext(), b, 3);
                        }
                    }
                    this.customIcon = customIcon;
                }
                // Plain BitmapDrawables are wrapped so the cast below succeeds.
                if (this.customIcon instanceof BitmapDrawable) {
                    this.customIcon = new BitmapIconDrawable(((BitmapDrawable) this.customIcon)
                            .getBitmap(), Color.TRANSPARENT, false);
                }
                setIcon((BitmapIconDrawable) this.customIcon);
            }
        }
        final Drawable d = backgroundDrawable;
        // This keeps the background, whose callback is set on attach, in step with the pressed and
        // focused state.
        if (d != null && d.isStateful()) d.setState(getDrawableState());
        super.drawableStateChanged();
    }

    /**
     * All views share one BlurHelper, created on first use. Both outline colors start from the
     * same resource.
     */
    public final void init() {
        backgroundDrawable = getBackground();
        Context context = getContext();
        if (BlurHelper.instance == null) {
            BlurHelper.instance = new BlurHelper(context);
        }
        blurHelper = BlurHelper.instance;
        outlineColor = outlineColorAlt = getContext().getResources().getColor(R.color.outline_color);
        setShadowLayer(4.0f, 0.0f, 2.0f, 0xDD000000);
    }

    @Override
    public final void applyFromItemInfo(ItemInfoWithIcon info) {
        // A load whose item no longer matches this view's tag is ignored, because the view has
        // been rebound since it started.
        if (getTag() != info)
            return;
        pendingIconLoad = null;
        if (info instanceof AppInfo) {
            AppInfo appInfo = (AppInfo) info;
            BitmapIconDrawable icon = IconUtils.createBadgeDrawable(getContext(), appInfo.iconBitmap, 2);
            int size = (int) (IconUtils.getScaleForSize(2, getContext()) * (float) IconUtils.iconWidth);
            if (size != -1) {
                icon.setBounds(0, 0, size, size);
            }
            setIcon(icon);
            setText(appInfo.title);
            // super.setTag is used on purpose so that rebinding the same item queues no
            // ItemRemovalTask.
            super.setTag(appInfo);
            reapplyLoad();
        } else if (info instanceof LauncherShortcutInfo) {
            applyShortcut((LauncherShortcutInfo) info, LauncherAppState.getInstance(getContext())
                    .iconCache);
        } else if (info instanceof PackageItemInfo) {
            PackageItemInfo packageInfo = (PackageItemInfo) info;
            BitmapIconDrawable icon = new BitmapIconDrawable(packageInfo.bitmap.icon, Color.TRANSPARENT, false);
            icon.setFilterBitmap(true);
            // The default size comes from IconUtils. iconSize from the device profile overrides it
            // unless it is -1.
            icon.setBounds(0, 0, IconUtils.iconWidth, IconUtils.iconHeight);
            if (iconSize != -1) {
                icon.setBounds(0, 0, iconSize, iconSize);
            }
            setIcon(icon);
            setText(packageInfo.title);
            setTextColor(getResources().getColor(R.color.widgets_view_section_text_color));
            CharSequence contentDescription = packageInfo.contentDescription;
            if (contentDescription != null) {
                setContentDescription(contentDescription);
            }
            super.setTag(packageInfo);
            reapplyLoad();
        }
    }

    public final void applyIconAndLabel(Bitmap b, String label) {
        if (b != null) {
            DeviceProfile profile = (DeviceProfile) LauncherAppState.getInstance(getContext())
                    .profile.target;
            setIcon(IconUtils.createBadgeDrawable(getContext(), b, 1));
            updatePadding(profile);
        }
        setText(label);
    }

    public final void applyAppInfo(AppInfo info) {
        Bitmap b = info.iconBitmap;
        DeviceProfile profile = (DeviceProfile) LauncherAppState.getInstance(getContext())
                .profile.target;
        setIcon(IconUtils.createBadgeDrawable(getContext(), b, 5));
        // The padding is half the gap between the page spacing and the icon size. For example,
        // (120 - 80) / 2 = 20.
        setCompoundDrawablePadding((int) ((profile.pageSpacing - profile.iconPx) / 2f));
        setText(info.title);
        setTag(info);
        reapplyLoad();
    }

    public final void applyShortcut(LauncherShortcutInfo info, IconCache iconCache) {
        Bitmap b = info.getIcon(iconCache);
        DeviceProfile profile = (DeviceProfile) LauncherAppState.getInstance(getContext())
                .profile.target;
        // Label type depends on the item's container
        long container = info.container;
        // An icon on a page or in the dock carries its app's count (missed calls, unread messages,
        // notifications), drawn on a copy: the cached icon stays plain.
        int count = container == Launcher.CONTAINER_DESKTOP || container == Launcher.CONTAINER_HOTSEAT ? UnreadCounts.getCount(getContext(), info) : 0;
        if (count > 0 && b != null) {
            b = IconUtils.drawBadgeCount(getContext(), b.copy(Bitmap.Config.ARGB_8888, true), count, 1.0f);
        }
        // The badge kind depends on the container: -101 gives 3, -100 gives 1, and anything else
        // gives 4.
        setIcon(container == Launcher.CONTAINER_HOTSEAT ? IconUtils.createBadgeDrawable(getContext(), b, 3)
                : container == Launcher.CONTAINER_DESKTOP ? IconUtils.createBadgeDrawable(getContext(), b, 1)
                : IconUtils.createBadgeDrawable(getContext(), b, 4));
        updatePadding(profile);
        setText(info.title);
        setTag(info);
        reapplyLoad();
    }

    public final void applyFromShortcutInfo(LauncherShortcutInfo info, IconCache iconCache) {
        applyShortcut(info, iconCache);
    }

    public final void applyFromShortcutInfo(LauncherShortcutInfo info) {
        applyShortcut(info, LauncherAppState.getInstance(getContext()).iconCache);
    }

    public final void applyBitmapAndTitle(Bitmap b, String label) {
        applyIconAndLabel(b, label);
    }

    public final void applyShortcutWithSize(LauncherShortcutInfo info, IconCache iconCache, int size) {
        Bitmap b = info.getIcon(iconCache);
        LauncherAppState app = LauncherAppState.getInstance(getContext());
        setIcon(IconUtils.createBadgeDrawable(getContext(), b, size));
        updatePadding((DeviceProfile) app.profile.target);
        setText(info.title);
        setTag(info);
        reapplyLoad();
    }

    @Override
    public final void setTag(Object tag) {
        if (tag != null) {
            // A non-null tag must be an ItemInfo, or the cast throws. Each one queues an
            // ItemRemovalTask on the worker thread. A null tag queues nothing.
            LauncherModel.runOnWorkerThread(new ItemRemovalTask(((ItemInfo) tag).id, (ItemInfo) tag));
        }
        super.setTag(tag);
    }

    @Override
    public final boolean setFrame(int left, int top, int right, int bottom) {
        // The flag is only set when an edge actually moves, so the background bounds are not
        // redone on every layout pass.
        if (getLeft() != left || getRight() != right || getTop() != top || getBottom() != bottom)
            frameChanged = true;
        return super.setFrame(left, top, right, bottom);
    }

    @Override
    public final void reapplyLoad() {
        // Any queued load is removed first, so each view has at most one pending icon load.
        if (pendingIconLoad != null) {
            ((Handler) pendingIconLoad.secondary).removeCallbacks((Runnable) pendingIconLoad
                    .primary);
            pendingIconLoad = null;
        }
        if (getTag() instanceof AppInfo) {
            AppInfo info = (AppInfo) getTag();
            if (info.usingLowResIcon) {
                LauncherAppState app = LauncherAppState.getInstance(getContext());
                pendingIconLoad = toHolder(app.iconCache.updateIconInBackground(this, info));
            }
        } else if (getTag() instanceof LauncherShortcutInfo) {
            // Shortcut icons are not reloaded here.
        } else if (getTag() instanceof PackageItemInfo) {
            PackageItemInfo packageItemInfo = (PackageItemInfo) getTag();
            // This compares references: only the shared low-res placeholder bitmap triggers a
            // reload.
            if (BitmapInfo.LOW_RES_ICON == packageItemInfo.bitmap.icon) {
                LauncherAppState app = LauncherAppState.getInstance(getContext());
                pendingIconLoad = toHolder(app.iconCache.updateIconInBackground(this, packageItemInfo));
            }
        }
    }

    /** The pending load as reapplyLoad keeps it: primary the runnable, secondary its handler. */
    public static DispatchHolder toHolder(android.util.Pair<Runnable, Handler> load) {
        DispatchHolder holder = new DispatchHolder(26);
        holder.primary = load.first;
        holder.secondary = load.second;
        return holder;
    }

    @Override
    public final void setTextColor(int color) {
        // The color is stored even while the label is hidden, so setTextVisibility(true) can
        // restore it.
        textColor = color;
        if (textVisible)
            super.setTextColor(color);
        else
            super.setTextColor(resources.getColor(android.R.color.transparent));
    }

    @Override
    public final void setTextVisibility(boolean visible) {
        if (visible) {
            super.setTextColor(textColor);
        } else {
            super.setTextColor(resources.getColor(android.R.color.transparent));
        }
        textVisible = visible;
    }

    // Used for overriding allApps icon
    public final void setCustomAllAppsIcon(Drawable d, boolean loadIcon) {
        // A null drawable leaves customIcon empty, so the next state change loads it from the
        // theme when loadIcon is true.
        customIconEnabled = loadIcon;
        customIcon = d;
        if (d != null) {
            Bitmap b = IconUtils.drawableToIconBitmap(customIcon, getContext());
            customIcon = new BitmapIconDrawable(b, Color.TRANSPARENT, false);
            IconUtils.setBadgeBounds(getContext(), 3, customIcon);
        }
    }

    public final void updatePadding(DeviceProfile profile) {
        if (profile.isLandscape) {
            setCompoundDrawablePadding(0);
        } else {
            setCompoundDrawablePadding((int) ((profile.pageSpacing - profile.iconPx) / 2f));
        }
    }

    @Override
    public final boolean verifyDrawable(Drawable who) {
        // Without this, invalidation requests from the background drawable would be rejected.
        return who == backgroundDrawable || super.verifyDrawable(who);
    }

    @Override
    public final void applySelection(View view, boolean selected) {
        // Every registered view hears each selection change, but only the view it names reacts.
        if (view == this) {
            setSelected(selected);
            invalidate();
        }
    }

    public final void playPressAnimation() {
        // Only the X animator is stored, so a later press cancels only that one. Both scale
        // animators run 1.0 → 0.9 → 1.0 over 150 ms.
        if (pressAnimator != null)
            pressAnimator.cancel();
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        pressAnimator = ObjectAnimator.ofFloat(this, View.SCALE_X, new float[]{1.0f, 0.9f, 1.0f});
        pressAnimator.setDuration(150);
        pressAnimator.addListener(new DrawableHost(this, 1));
        ObjectAnimator pressScaleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, new float[]{1.0f, 0.9f, 1.0f});
        pressScaleY.setDuration(150);
        pressAnimator.start();
        pressScaleY.start();
    }
}
