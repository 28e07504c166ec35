package com.sp.customwidget.rahmen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.sp.customwidget.rahmen.util.FileUtil;
import com.sp.customwidget.rahmen.util.MySurfaceView;
import com.sp.customwidget.rahmen.util.PhotoWidgetFactory;
import com.sp.customwidget.rahmen.util.PhotoWidgetInfo;
import com.sp.launcher.R;

import java.util.List;

/**
 * Crops the chosen photo to a frame's mask, draws the frame over it, saves the result as the
 * widget's image and tells the widget to refresh.
 */
public class CropPhotoActivity extends Activity
{
	private MySurfaceView view;
	private Uri uri;
	private int icon;
	private int cutedge;
   
	private PhotoWidgetInfo wInfo;
	private PhotoWidgetFactory factory;
	
	private int widgetId;

	/**
	 * Returns {front drawable, mask drawable} for "Love" or "Frame". Any other name gives {0, 0};
	 * typeName must not be null.
	 */
	public static int[] getCutEdgeResource(String typeName)
	{
		int[] res = new int[2];
		if (typeName.equals("Love"))
		{
			res[0] = R.drawable.photo_frame_heart_front;
			res[1] = R.drawable.photo_frame_heart_mask;
		}
		else if (typeName.equals("Frame"))
		{
			res[0] = R.drawable.photo_frame_rectangle_front;
			res[1] = R.drawable.photo_frame_rectangle_mask;
		}
		return res;

	}

	private View.OnClickListener listener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			// Any other button (cancel) skips straight to finish().
			if (v.getId() == R.id.action)
			{
				Bitmap mask = BitmapFactory.decodeResource(
						CropPhotoActivity.this.getResources(), cutedge);
				Bitmap image = view.getSurfaceViewBitmap();
				// Centers the mask on the surface image, e.g. image 800 wide and mask 600 gives x
				// = 100. The image must be at least as large as the mask or createBitmap throws.
				int x = (image.getWidth() - mask.getWidth()) / 2;
				int y = (image.getHeight() - mask.getHeight()) / 2;
				Bitmap crop = Bitmap.createBitmap(image, x, y, mask.getWidth(),
						mask.getHeight());
				int w = mask.getWidth();
				int h = mask.getHeight();
				Rect dst = new Rect(0, 0, w, h);
				// mergeMask recycles crop, so crop is not recycled below.
				Bitmap bg = mergeMask(crop, mask, dst);
				Bitmap frame = BitmapFactory.decodeResource(
						CropPhotoActivity.this.getResources(), icon);
				int width = frame.getWidth();
				int height = frame.getHeight();

				// Output takes the frame's size. The masked photo is drawn first at the origin so
				// the frame lies on top.
				Bitmap output = Bitmap.createBitmap(width, height,
						Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(output);
				Matrix matrix = new Matrix();
				canvas.drawBitmap(bg, matrix, null);
				canvas.drawBitmap(frame, matrix, null);
				
				
				String path = FileUtil.saveBitmap(CropPhotoActivity.this, output);
				List<String> filePathList = wInfo.getFilePathList();
				// Only the first path slot is used: the old file is deleted before its path is
				// replaced.
				if (filePathList.size()>0) {
					String oldPath = filePathList.get(0);
					FileUtil.deleteRahmenImage(CropPhotoActivity.this, oldPath);
					filePathList.set(0, path);
				} else {
					filePathList.add(path);
				}
				wInfo.setFilePathList(filePathList);
				factory.saveWidgetInfo(wInfo);
				
				Intent intent = new Intent(FrameRahmenWidgetView.ACTION_SHOW_RAHMEN_UPDATE_EVENT);
				// Limits the broadcast to this package, matching the receiver registered as not
				// exported.
				intent.setPackage("launcher.super.p.launcher");
				sendBroadcast(intent);
				
				if (!mask.isRecycled()) {
					mask.recycle();
				}
				if (bg != null && !bg.isRecycled()) {
					bg.recycle();
				}
				if (!frame.isRecycled()) {
					frame.recycle();
				}
				if (output != null && !output.isRecycled()) {
					output.recycle();
				}
			}
			CropPhotoActivity.this.finish();
		}

	};

	/**
	 * Returns bg unchanged if fg is null or recycled. Otherwise bg is recycled and must not be
	 * used after the call.
	 */
	private static Bitmap mergeMask(Bitmap bg, Bitmap fg, Rect rect)
	{
		if (bg == null || fg == null || fg.isRecycled())
		{
			return bg;
		}

		int w = bg.getWidth();
		int h = bg.getHeight();
		Bitmap newBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newBmp);
		Paint paint = new Paint();

		int fg_w = fg.getWidth();
		int fg_h = fg.getHeight();
		Rect base = new Rect(0, 0, w, h);
		// Draws bg into rect, then DST_OUT with the mask stretched over the whole bitmap clears
		// pixels wherever the mask is opaque.
		canvas.drawBitmap(bg, base, rect, paint);

		Rect dst = new Rect(0, 0, fg_w, fg_h);
		newBmp.setHasAlpha(true);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		canvas.drawBitmap(fg, dst, base, paint);
		if (!bg.isRecycled())
		{
			bg.recycle();
		}
		return newBmp;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rahmen_crop_photo);

		uri = getIntent().getData();
		if (uri == null)
		{ // 数据有问题
			finish();
			return;
		}
		
		// A missing extra falls back to id 0. Without stored info for the id there is no frame
		// type, so the screen closes.
		widgetId = getIntent().getIntExtra(FrameRahmenWidgetView.EXTRA_WIDGET_ID, 0);
		factory = new PhotoWidgetFactory(this);
		wInfo = factory.getPhotoWidgetInfo(widgetId);
		if (wInfo == null) {
			finish();
			return;
		}
		
		int[] res = getCutEdgeResource(wInfo.getWidgetName());
		icon = res[0];
		cutedge = res[1];

		view = (MySurfaceView) findViewById(R.id.rahmen_panel);
		ImageView ivFrame = (ImageView) findViewById(R.id.rahmen);
		ivFrame.setImageResource(icon);

		((Button) findViewById(R.id.action)).setOnClickListener(listener);
		((Button) findViewById(R.id.cancel)).setOnClickListener(listener);
		view.setMinScale(0f);
		view.setImageUri(uri);
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

}
