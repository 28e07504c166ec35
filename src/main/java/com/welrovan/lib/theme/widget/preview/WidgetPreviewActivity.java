package com.welrovan.lib.theme.widget.preview;

import com.sp.launcher.R;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.math.MathUtils;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.welrovan.lib.theme.widget.BuiltinWidgetInfo;
import com.welrovan.lib.theme.widget.model.WidgetEntry;
import com.lib.request.PrefUtils;
import com.lib.request.Request;
import com.liblauncher.ToolbarActivity;

import java.io.File;

import kotlin.text.StringsKt;

import unnamed.ApplyClickListener;
import unnamed.BuiltinWidgets;
import unnamed.CoroutineLaunch;
import unnamed.EventBus;
import unnamed.LoadWidgetPreview;
import unnamed.Logger;
import unnamed.ObserverCallback;
import unnamed.KotlinIntrinsics;
import unnamed.PreviewLoading;
import unnamed.PreviewReady;
import unnamed.WidgetPreviewViewModel;
import unnamed.WidgetUtils;

public final class WidgetPreviewActivity extends ToolbarActivity {
    public static final int $stable = 0;
    public WidgetPreviewViewModel viewModel;
    public AppCompatImageView previewImage;
    public ProgressBar progressBar;
    public Button applyButton;
    public WidgetEntry entry;

    @Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.widget_preview_activity);

        // 初始化视图
        previewImage = findViewById(R.id.previewImage);
		progressBar = findViewById(R.id.progressBar);
        applyButton = findViewById(R.id.applyButton);

        // 获取传递的 Widget Entry
		String entryJson = getIntent().getStringExtra("extra_widget_entry");
		// Any Gson parse error is caught and handled the same way as an absent extra.
		entry = null;
		if (entryJson != null) {
			try {
				entry = new Gson().fromJson(entryJson, WidgetEntry.class);
			} catch (Throwable e) {
				entry = null;
			}
		}
		// Every later step reads entry, so the activity closes when it has none.
		if (entry == null) {
            finish();
            return;
        }

        // 初始化 ViewModel
        viewModel = new ViewModelProvider(this).get(WidgetPreviewViewModel.class);

        // Only reload when the widget type or name changed
        WidgetEntry currentEntry = viewModel.currentEntry;
        // Entries match when both widget type and name are equal. A null currentEntry gives null
        // for each side, so the first launch counts as a match only if the entry's type and name
        // are both null.
        boolean sameEntry = KotlinIntrinsics.areEqual(currentEntry != null ? currentEntry.getWidgetType() : null, entry.getWidgetType())
                && KotlinIntrinsics.areEqual(currentEntry != null ? currentEntry.getWidgetName() : null, entry.getWidgetName());
        if (!sameEntry) {
            viewModel.currentEntry = entry;
            MutableLiveData state = viewModel.mutablePreviewState;
            String widgetType = entry.getWidgetType();
            if (widgetType != null
                    && (StringsKt.startsWith(widgetType, "flow_internal_", false) || StringsKt.startsWith(widgetType, "builtin_", false))) {
                Logger.INSTANCE.tag("WidgetPreview.VM");
                WidgetUtils.describe(entry.getWidgetType());
                state.postValue(PreviewReady.INSTANCE);
            } else {
                String downloadUrl = entry.getDownloadUrl();
                if (downloadUrl != null && StringsKt.startsWith(downloadUrl, "builtin://", false)) {
                    Logger.INSTANCE.tag("WidgetPreview.VM");
                    WidgetUtils.describe(entry.getWidgetType());
                    state.postValue(PreviewReady.INSTANCE);
                } else {
                    File widgetDir;
                    try {
                        // A failure while resolving the widget directory is handled like a missing
                        // config file.
                        widgetDir = PrefUtils.Companion.getWidgetDir(viewModel.application, entry.getWidgetType(), entry.getWidgetName());
                    } catch (Throwable e) {
                        widgetDir = null;
                    }
                    File configFile = widgetDir != null ? new File(widgetDir, "layer_cfg.json") : null;
                    // A widget counts as present when layer_cfg.json exists in its directory;
                    // otherwise the loading state is posted first and the load is started after
                    // it.
                    if (widgetDir != null && configFile != null && configFile.exists()) {
                        Logger.INSTANCE.tag("WidgetPreview.VM");
                        WidgetUtils.describe(widgetDir.getAbsolutePath());
                        state.postValue(PreviewReady.INSTANCE);
                    } else {
                        state.postValue(PreviewLoading.INSTANCE);
                        // The load runs in the view model's scope, so it is tied to the view
                        // model's life rather than to this activity instance.
                        CoroutineLaunch.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                                new LoadWidgetPreview(viewModel, entry, null, 19), 3);
                    }
                }
            }
        }

        // 设置布局尺寸
        updateLayoutSize();

        // 加载预览图（适配不同来源的资源）
        loadPreview();

        // Observed with this activity as lifecycle owner, so callbacks stop once it is destroyed.
        viewModel.previewState.observe(this, new ObserverCallback(this, 0));

        // 应用按钮点击事件
        applyButton.setOnClickListener(new ApplyClickListener(this, 24));

		// Apply results arrive through the event bus keys WIDGET_APPLY_SUC and WIDGET_APPLY_REPEAT
		// and are observed with the same lifecycle owner.
		EventBus.with("WIDGET_APPLY_SUC").observe(this, new ObserverCallback(this, 1));

		EventBus.with("WIDGET_APPLY_REPEAT").observe(this, new ObserverCallback(this, 2));
	}

	/**
	 * 动态调整预览尺寸
	 */
	private void updateLayoutSize() {
		int spanX = entry.getDisplaySpanX();
		int spanY = entry.getDisplaySpanY();

		// 宽度比例 = 0.2 + spanX * 0.15 (最大0.8)
		float widthRatio = spanX * 0.15f + 0.2f;
		// Example: spanX 2 gives 0.2 + 0.3 = 0.5 of the container width, spanX 4 gives 0.8, and 5
		// or more is clamped to 0.8. With spanY 2 and spanX 4 the ratio "4:2" makes the height
		// half the width.
		widthRatio = MathUtils.clamp(widthRatio, 0.2f, 0.8f);

		// 宽高比 = spanX : spanY
		String ratio = spanX + ":" + spanY;

		// previewImage must sit directly inside a ConstraintLayout, or this cast throws. Cloning
		// the current constraints keeps every other rule, so only the width percent and the ratio
		// change.
		ConstraintLayout container = (ConstraintLayout)previewImage.getParent();
		ConstraintSet constraintSet = new ConstraintSet();
		constraintSet.clone(container);
		// 动态设置 layout_constraintWidth_percent
		constraintSet.constrainPercentWidth(previewImage.getId(), widthRatio);
		// 动态设置 layout_constraintDimensionRatio
		constraintSet.setDimensionRatio(previewImage.getId(), ratio);
		// 应用动态属性
		constraintSet.applyTo(container);
	}

	/**
	 * 加载预览图（自动判断资源来源）
	 */
	private void loadPreview() {
		// Picks one image source. A drawable resource from the builtin widget list is used when
		// the entry's type matches, otherwise the preview URL mapped by Request.localUrl; with
		// neither, nothing is loaded.
		RequestManager requestBuilder = null;
		Object model = null;

		// 获取预览配置
		int previewDrawableResId = 0;
		// The first builtin whose widgetType equals the entry's type is used; 0 means that no
		// builtin preview was found.
		if (entry.getWidgetType() != null) {
			for (Object widget : BuiltinWidgets.getAll()) {
				if (KotlinIntrinsics.areEqual(((BuiltinWidgetInfo) widget).widgetType, entry.getWidgetType())) {
					previewDrawableResId = ((BuiltinWidgetInfo) widget).previewDrawableResId;
					break;
				}
			}
		}

		// 处理 showPreviewBg 属性
		if (!entry.getShowPreviewBg()) {
			previewImage.setBackground(null);
		}

		// 判断资源来源
		if (previewDrawableResId != 0) {
			// A builtin resource id takes priority over any preview URL. The URL branch sets model
			// inside its condition and leaves requestBuilder null when localUrl returns null.
			requestBuilder = Glide.with(this);
			model = previewDrawableResId;
		} else if (entry.getPreviewUrl() != null && !StringsKt.isBlank(entry.getPreviewUrl())
				&& (model = Request.localUrl(entry.getPreviewUrl())) != null) {
			// Remote previews come from the stand-in server (Request.localUrl), never from outside.
			requestBuilder = Glide.with(this);
		}


		// showPreviewBg also selects the decoding: with a background the image is loaded as a
		// plain drawable, and without one it is requested as a GIF.
		if (entry.getShowPreviewBg()) {
			if (requestBuilder != null) {
				requestBuilder.asDrawable().load(model).into(previewImage);
			}
		} else {
			if (requestBuilder != null) {
				requestBuilder.asGif().load(model).into(previewImage);
			}
		}
	}
}
