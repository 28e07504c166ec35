package com.sp.customwidget.rahmen;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sp.customwidget.rahmen.util.FileUtil;
import com.sp.customwidget.rahmen.util.PhotoWidgetFactory;
import com.sp.customwidget.rahmen.util.PhotoWidgetInfo;
import com.sp.launcher.R;

import unnamed.DraggableWidgetHostView;
import unnamed.DragPreview;
import unnamed.DragPreviewImpl;

/**
 * Launcher item that shows the saved frame photo for one widget id and reloads it on
 * ACTION_SHOW_RAHMEN_UPDATE_EVENT.
 */
public class FrameRahmenWidgetView extends DraggableWidgetHostView {

	
	private View mView;
	public FrameRahmenWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context);
		// Views built from XML always use widget id 1.
		init(1);
	}
	public static String ACTION_SHOW_RAHMEN_UPDATE_EVENT = "com.sp.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT";

	
	public static String EXTRA_WIDGET_ID = "widget_id";
	public static int WIDGET_ID_DEFAULT = -1;
    private int widget_id = WIDGET_ID_DEFAULT;
    
    public static int REQUESTCODE_SELECT_RAHMEN = 1201;
    
    public static String EXTRA_IS_DROP_WIDGET = "is_drop_widget";
    public static String ACTION_SELECT_RAHMEN_TO_PHOTO = "com.sp.rahmen.ACTION_SELECT_RAHMEN_TO_PHOTO";
    
    
    public FrameRahmenWidgetView(Context context, int widgetId) {
		super(context);
		init(widgetId);
	}

	public FrameRahmenWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
	public FrameRahmenWidgetView(Context context) {
        this(context, null);
    }
	
	
	private PhotoWidgetFactory factory;
	
	private void init(int widgetId) {
		Context ctx = getContext();
		widget_id = widgetId;
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.rahmen_photo_widget, this);
		View prevButton = mView.findViewById(R.id.frame_view);
		prevButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				fillWidgetPanel(getContext(), widget_id);
			}
		});
		factory = new PhotoWidgetFactory(ctx);
		setWidgetId(widget_id);
	}
	
	private BroadcastReceiver updateWidget = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				if (TextUtils.equals(intent.getAction(), ACTION_SHOW_RAHMEN_UPDATE_EVENT)) {
					// Reads the current widget_id at delivery time, so a later setWidgetId changes
					// which info is reloaded.
					PhotoWidgetInfo wi = factory.getPhotoWidgetInfo(widget_id);
					if (wi != null) {
						showSavePhoto(wi);
					}
				}
			}
		}
	};

	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Not exported, so only broadcasts from this app, such as the one sent by
		// CropPhotoActivity, reach the receiver.
		ContextCompat.registerReceiver(getContext(), updateWidget, new IntentFilter(ACTION_SHOW_RAHMEN_UPDATE_EVENT), ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Unregistering a receiver that is not registered throws; that case is ignored.
		try {
			getContext().unregisterReceiver(updateWidget);
		} catch (Exception e) {}
	}
	
	@Override
	public ObjectAnimator createTextAlphaAnimator(boolean fadeIn) {
		return null;
	}

	@Override
	public Drawable getIcon() {
		return null;
	}

	@Override
	public float getScaleToResize() {
		return 1;
	}
	
	/**
	 * Opens photo selection for the given widget id; the id travels as EXTRA_WIDGET_ID.
	 */
	public static void fillWidgetPanel(Context ctx, int widgetId) {
		Intent intent = new Intent(ctx, SelectPhotoHideActivity.class);
		intent.putExtra(FrameRahmenWidgetView.EXTRA_WIDGET_ID, widgetId);
		ctx.startActivity(intent);
	}

	@Override
	public void getSourceVisualDragBounds(Rect bounds) {
		getWorkspaceVisualDragBounds(bounds);
	}

	@Override
	public String getTitle() {
		return getContext().getString(R.string.frame_widget_title);
	}

	@NonNull
	@Override
	public DragPreview prepareDrawDragView() {
		return new DragPreviewImpl(1);
	}

	@Override
	public void setForceHideDot(boolean forceHideDot) {
	}

	@Override
	public void setIconVisible(boolean visible) {
	}

	@Override
	public void setTextVisibility(boolean visible) {
	}
	
	/**
	 * Also reloads the image at once when stored info exists for the new id.
	 */
	public void setWidgetId(int widgetId) {
		this.widget_id = widgetId;
		PhotoWidgetInfo wi = factory.getPhotoWidgetInfo(widget_id);
		if (wi != null) {
			showSavePhoto(wi);
		}
	}
	
	public void showSavePhoto(PhotoWidgetInfo wi) {
		String p = null;
		// An empty path list leaves p null, which falls back to the frame's front drawable.
		try {
			p = (String) wi.getFilePathList().get(0);
		} catch (IndexOutOfBoundsException e) {
		}
		ImageView iv = (ImageView) mView.findViewById(R.id.rahmen);
		if (p != null &&!p.equals("")) {
			Bitmap bm = FileUtil.getRahmenBitmap(getContext(), p);
			iv.setImageBitmap(bm);
		} else {
			// Index 0 is the front drawable; an unknown widget name yields resource 0.
			int cutEdgeResource = CropPhotoActivity.getCutEdgeResource(wi.getWidgetName())[0];
			iv.setImageResource(cutEdgeResource);
		}
		
	}

	@Override
	public boolean shouldTextBeVisible() {
		return false;
	}

	public void startBounce() {
	}

	@Override
	public void stopBounce() {
	}

}
