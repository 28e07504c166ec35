/*
 * Shows one launcher tile for a saved contact and places a phone call when tapped. On creation it
 * reads the record stored for its widget id through ContactWidgetFactory. With a record it shows
 * the saved photo and name. Without one it shows an add placeholder and registers updateWidget.
 * Tapping the placeholder opens ContactsSelectActivity in update mode, which saves a record and
 * broadcasts ACTION_CONTACT_UPDATE_EVENT with this id. The receiver then redraws the tile, clears
 * isAdd and unregisters. The constructor, receiver, attach hook and click listener all share the
 * isAdd flag.
 */
package com.sp.customwidget.contact;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sp.customwidget.rahmen.util.FileUtil;
import com.sp.launcher.BubbleTextView;
import com.sp.launcher.R;

import unnamed.DragPreview;
import unnamed.DragPreviewImpl;
import unnamed.DraggableWidgetHostView;

public class ContactWidget extends DraggableWidgetHostView {
    public static String ACTION_CONTACT_UPDATE_EVENT = "com.sp.customwidget.contact.ACTION_CONTACT_UPDATE_EVENT";
    public static String ACTION_SELECT_CREATE_CONTACT = "com.sp.widget.ACTION_SELECT_CREATE_CONTACT";
    public static int WIDGET_ID_DEFAULT = -1;
    /**
     * Id of the record this tile shows; the receiver only reacts to broadcasts that carry the same
     * id.
     */
    private int widget_id = WIDGET_ID_DEFAULT;
    public static String EXTRA_IS_UPDATE_WIDGET = "is_update_widget";
    public static String EXTRA_WIDGET_ID = "widget_id";
    public static String EXTRA_IS_DROP_WIDGET = "is_drop_widget";

    private ContactWidgetFactory factory;
    /**
     * True while no record exists and the tile acts as an add placeholder. It decides whether a
     * tap opens the picker or dials, and whether attaching registers the receiver again.
     */
    private boolean isAdd;
    private BubbleTextView mBubbleTextView;

    private BroadcastReceiver updateWidget = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both the action and the id must match, so a picker finishing for another tile does
            // not change this one. A broadcast with no id extra reads as WIDGET_ID_DEFAULT.
            if (intent != null && TextUtils.equals(intent.getAction(),
                    ACTION_CONTACT_UPDATE_EVENT) && intent.getIntExtra(
                    EXTRA_WIDGET_ID, WIDGET_ID_DEFAULT) == widget_id) {
                ContactWidgetInfo contactsInfo = factory
                        .getContactWidgetInfo(widget_id);
                // The record is read back from storage, not from the intent. If it cannot be
                // parsed, the tile stays a placeholder and keeps listening.
                if (contactsInfo != null) {
                    showSavePhoto(contactsInfo);
                    isAdd = false;
                    // Once filled, the tile needs no more updates. unregisterReceiver throws
                    // IllegalArgumentException when the receiver is not registered, and the empty
                    // catch absorbs it.
                    try {
                        getContext().unregisterReceiver(updateWidget);
                    } catch (Exception e) {
                    }
                }
            }
        }
    };

    public ContactWidget(Context context, int id) {
        super(context);
        widget_id = id;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.contact_widget_application, this);
        mBubbleTextView = (BubbleTextView) view.findViewById(R.id.contact_bubble_id);
        factory = new ContactWidgetFactory(context);
        ContactWidgetInfo contactsInfo = factory.getContactWidgetInfo(widget_id);
        if (contactsInfo != null) {
            showSavePhoto(contactsInfo);
            isAdd = false;
        } else {
            mBubbleTextView.applyBitmapAndTitle(BitmapFactory.decodeResource(getResources(), R.drawable.contact_photo_add), getResources().getString(R.string.contact_widget_title));
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
            ContextCompat.registerReceiver(context, updateWidget,
                    new IntentFilter(ACTION_CONTACT_UPDATE_EVENT),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
            isAdd = true;
        }
        // The listener reads isAdd at tap time, so a tile that the receiver has filled dials on
        // the next tap without a new listener.
        mBubbleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdd) {
                    // Passes isDropWidget false and isUpdateWidget true, so the picker answers
                    // with ACTION_CONTACT_UPDATE_EVENT, the broadcast that updateWidget waits for.
                    // The context must be an Activity for this cast to succeed.
                    ContactsSelectActivity.startActivityWithWidgetId((Activity) context, widget_id, false, true);
                } else {
                    // The record is read again on every tap, so the number dialed is the latest
                    // one saved for this id.
                    ContactWidgetInfo contactsInfo = factory.getContactWidgetInfo(widget_id);
                    if (contactsInfo != null) {
                        String number = contactsInfo.getContactNum();
                        Intent intent = new Intent("android.intent.action.CALL",
                                Uri.parse("tel:" + number));
                        // The call needs the user's leave (CALL_PHONE); until given, the tap asks for it.
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                                == PackageManager.PERMISSION_GRANTED) {
                            context.startActivity(intent);
                        } else {
                            ActivityCompat.requestPermissions((Activity) context,
                                    new String[]{Manifest.permission.CALL_PHONE}, 0);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A placeholder listens again after being re-attached; any earlier registration is
        // dropped first so the receiver is held only once.
        if (isAdd) {
            try {
                getContext().unregisterReceiver(updateWidget);
            } catch (Exception e) {
            }
            ContextCompat.registerReceiver(getContext(), updateWidget,
                    new IntentFilter(ACTION_CONTACT_UPDATE_EVENT),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters without checking, because a filled tile may never have registered; in that
        // case the catch absorbs the exception.
        try {
            getContext().unregisterReceiver(updateWidget);
        } catch (Exception e) {
        }
    }


    /**
     * Draws the avatar from the file named in the record, or the default contact photo when the
     * path is null or empty. In both cases the title is the stored contact name.
     */
    public void showSavePhoto(ContactWidgetInfo contactsInfo) {
        String filename = contactsInfo.getFilePath();
        Bitmap bitmap;
        if (filename != null && !filename.equals("")) {
            bitmap = FileUtil.getRahmenBitmap(getContext(), filename);
            mBubbleTextView.applyBitmapAndTitle(bitmap, contactsInfo.getWidgetName());
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.contact_photo_default);
            mBubbleTextView.applyBitmapAndTitle(bitmap, contactsInfo.getWidgetName());
        }

    }

    /**
     * This hook and the text, icon, bounce, dot and animator hooks below do nothing or return
     * null. The tile draws its icon and title through mBubbleTextView instead.
     */
    @Override
    public void setTextVisibility(boolean visible) {

    }

    @Override
    public Drawable getIcon() {
        return null;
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

    @Override
    public void setIconVisible(boolean visible) {

    }

    @Override
    public void setForceHideDot(boolean hide) {

    }

    @Override
    public ObjectAnimator createTextAlphaAnimator(boolean fadeIn) {
        return null;
    }

    @Override
    public float getScaleToResize() {
        return 1;
    }

    @Override
    public String getTitle() {
        // Returns the fixed widget title, not the contact name shown on the tile.
        return getContext().getString(R.string.contact_widget_title);
    }

    @Override
    public void getSourceVisualDragBounds(Rect bounds) {
        // Reports the same bounds that are used for workspace drags.
        getWorkspaceVisualDragBounds(bounds);
    }

    @NonNull
    @Override
    public DragPreview prepareDrawDragView() {
        return new DragPreviewImpl(1);
    }
}
