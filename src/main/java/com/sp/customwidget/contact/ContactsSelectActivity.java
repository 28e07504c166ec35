/*
 * Lets the user pick a phone contact for a contact widget. onCreate loads every contact phone
 * number into mContactsInfoList, sorts the list by name, and shows it through MyListAdapter, which
 * reads rows from the same list by position. A tap saves the chosen photo to a file and stores the
 * name, number and path for the widget id from the starting intent. It then broadcasts either a
 * create or an update event and finishes. Code that opens the picker uses
 * startActivityWithWidgetId, which sets the three extras the click handler reads back.
 */
package com.sp.customwidget.contact;

import android.app.Activity;
import android.app.ListActivity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sp.customwidget.rahmen.util.FileUtil;
import com.sp.launcher.R;

import java.io.InputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.DeviceUtils;

@SuppressWarnings("deprecation")
public class ContactsSelectActivity extends ListActivity {

    Context mContext = null;
    /**
     * The column order here sets the four index constants below, so changing one means changing
     * the other.
     */
    private static final String[] PHONES_PROJECTION = new String[]{
            Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID, Phone.CONTACT_ID};
    //联系人显示名称
    private static final int PHONES_DISPLAY_NAME_INDEX = 0;
    //电话号码
    private static final int PHONES_NUMBER_INDEX = 1;
    //头像ID
    private static final int PHONES_PHOTO_ID_INDEX = 2;
    //联系人的ID
    private static final int PHONES_CONTACT_ID_INDEX = 3;
    /**
     * Filled once in onCreate and then only read. The adapter and the click handler both index it
     * by list position, so both depend on its sorted order.
     */
    private List<ContactSelectInfo> mContactsInfoList = new ArrayList<ContactSelectInfo>();
    ListView mListView = null;
    MyListAdapter myAdapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mContext = this;
        mListView = this.getListView();
        //获取通讯录联系人
        getPhoneContacts();
        //对list按照姓名进行排序
        if (mContactsInfoList.size() > 0) {
            // Collator compares the trimmed names by the default locale's rules. When it reports a
            // tie, compareTo on the untrimmed names breaks it by code units: " Ann" and "Ann"
            // collate equal, then the space (32) sorts before A (65), so " Ann" comes first.
            Collections.sort(mContactsInfoList, new Comparator<ContactSelectInfo>() {
                @Override
                public int compare(ContactSelectInfo lhs, ContactSelectInfo rhs) {
                    int value = Collator.getInstance().compare(lhs.getmContactsName().trim(), rhs.getmContactsName().trim());
                    if (value == 0) {
                        value = lhs.getmContactsName().compareTo(rhs.getmContactsName());
                    }
                    return value;
                }
            });

        }

        myAdapter = new MyListAdapter(this);
        this.setListAdapter(myAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a widget id extra, the tap saves nothing and only closes the picker.
                int widgetId = getIntent().getIntExtra(ContactWidget.EXTRA_WIDGET_ID, ContactWidget.WIDGET_ID_DEFAULT);
                if (widgetId != ContactWidget.WIDGET_ID_DEFAULT) {
                    boolean isDropWidget = getIntent().getBooleanExtra(ContactWidget.EXTRA_IS_DROP_WIDGET, false);
                    boolean isUpdateWidget = getIntent().getBooleanExtra(ContactWidget.EXTRA_IS_UPDATE_WIDGET, false);
                    // Writes the row's photo bitmap to storage; the widget later loads the
                    // returned path through FileUtil.
                    String path = FileUtil.saveBitmap(ContactsSelectActivity.this, ((ContactSelectInfo) getContactsInfoList(ContactsSelectActivity.this).get(position)).getmContactsPhonto());
                    // The record must be saved before either broadcast, because receivers read it
                    // back from storage by widget id, not from the intent.
                    saveWidgetById(widgetId,
                            ((ContactSelectInfo) getContactsInfoList(ContactsSelectActivity.this).get(position)).getmContactsName(),
                            ((ContactSelectInfo) getContactsInfoList(ContactsSelectActivity.this).get(position)).getmContactsNumber(),
                            path);
                    // When isUpdateWidget is false, this sends the create action with the drop
                    // flag passed on. When it is true, it sends ACTION_CONTACT_UPDATE_EVENT, which
                    // a placeholder ContactWidget with the same id is waiting for. Both broadcasts
                    // are limited to one named package.
                    if (!isUpdateWidget) {
                        Intent intent = new Intent(ContactWidget.ACTION_SELECT_CREATE_CONTACT);
                        intent.putExtra(ContactWidget.EXTRA_WIDGET_ID, widgetId);
                        intent.putExtra(ContactWidget.EXTRA_IS_DROP_WIDGET, isDropWidget);
                        intent.setPackage("launcher.super.p.launcher");
                        sendBroadcast(intent);
                    } else {
                        Intent intent = new Intent(ContactWidget.ACTION_CONTACT_UPDATE_EVENT);
                        intent.putExtra(ContactWidget.EXTRA_WIDGET_ID, widgetId);
                        intent.setPackage("launcher.super.p.launcher");
                        sendBroadcast(intent);
                    }
                }

                // Finishes on every tap, including when no widget id was supplied.
                finish();
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 得到手机通讯录联系人信息
     **/
    private void getPhoneContacts() {
        // Each Phone row holds one phone number, so a contact with two numbers becomes two entries
        // in the list.
        ContentResolver resolver = mContext.getContentResolver();

        // 获取手机联系人
        Cursor phoneCursor = resolver.query(Phone.CONTENT_URI, PHONES_PROJECTION, null, null, null);

        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {

                //得到手机号码
                String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                //当手机号码为空的或者为空字段 跳过当前循环
                if (TextUtils.isEmpty(phoneNumber))
                    continue;

                //得到联系人名称
                String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);

                //得到联系人ID
                long contactid = phoneCursor.getLong(PHONES_CONTACT_ID_INDEX);

                //得到联系人头像ID
                long photoid = phoneCursor.getLong(PHONES_PHOTO_ID_INDEX);

                //得到联系人头像Bitamp
                Bitmap contactPhoto = null;

                //photoid 大于0 表示联系人有头像 如果没有给此人设置头像则给他一个默认的
                if (photoid > 0) {
                    // A positive photo id means the contact has a photo. Its stream is opened
                    // through the contact URI built from the contact id, not from the photo id.
                    Uri uri2 = ContentUris.withAppendedId(
                            ContactsContract.Contacts.CONTENT_URI, contactid);
                    InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(resolver, uri2);
                    contactPhoto = BitmapFactory.decodeStream(input);
                    // The stream can be null, so it is closed only when present.
                    if (input != null) {
                        DeviceUtils.closeStream(input);
                    }
                } else {
                    // Contacts without a photo get the bundled default image, so every entry has a
                    // bitmap for the list and for saving.
                    contactPhoto = BitmapFactory.decodeResource(getResources(), R.drawable.contact_photo_default);
                }

                ContactSelectInfo contactsInfo = new ContactSelectInfo();
                contactsInfo.setContactsName(contactName);
                contactsInfo.setContactsNumber(phoneNumber);
                contactsInfo.setContactsPhonto(contactPhoto);
                mContactsInfoList.add(contactsInfo);
            }

            // The cursor is closed after the loop; a null cursor from the query leaves the list
            // empty.
            phoneCursor.close();
        }
    }

    /**
     * 得到手机SIM卡联系人人信息
     **/
    private void getSIMContacts() {
        // Works like getPhoneContacts but queries the SIM contacts URI with the same projection.
        // SIM entries have no photo, so each gets the default image.
        ContentResolver resolver = mContext.getContentResolver();
        // 获取Sims卡联系人
        Uri uri = Uri.parse("content://icc/adn");
        Cursor phoneCursor = resolver.query(uri, PHONES_PROJECTION, null, null, null);

        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {

                //得到手机号码
                String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                //当手机号码为空的或者为空字段 跳过当前循环
                if (TextUtils.isEmpty(phoneNumber))
                    continue;
                //得到联系人名称
                String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);

                //Sim卡中没有联系人头像

                ContactSelectInfo contactsInfo = new ContactSelectInfo();
                contactsInfo.setContactsName(contactName);
                contactsInfo.setContactsNumber(phoneNumber);
                contactsInfo.setContactsPhonto(BitmapFactory.decodeResource(getResources(), R.drawable.contact_photo_default));
                mContactsInfoList.add(contactsInfo);
            }

            phoneCursor.close();
        }
    }

    /**
     * Returns the activity's own list, not a copy, so callers see the sorted order and index it by
     * position.
     */
    public static List getContactsInfoList(ContactsSelectActivity mainActive) {
        return mainActive.mContactsInfoList;
    }

    public static void startActivityWithWidgetId(Activity activity, int widgetId, boolean isDropWidget, boolean isUpdateWidget) {
        // The click handler reads these extras back; a widget id of WIDGET_ID_DEFAULT makes the
        // tap save nothing.
        Intent intent = new Intent(activity, ContactsSelectActivity.class);
        intent.putExtra(ContactWidget.EXTRA_WIDGET_ID, widgetId);
        intent.putExtra(ContactWidget.EXTRA_IS_DROP_WIDGET, isDropWidget);
        //如果为false标识从插入Widget入口进来的,反之，从快捷入口进来的
        intent.putExtra(ContactWidget.EXTRA_IS_UPDATE_WIDGET, isUpdateWidget);
        activity.startActivity(intent);
    }

    public void saveWidgetById(int widgetId, String contactName, String contactNum, String fileName) {
        // Packs the choice into a ContactWidgetInfo and lets the factory serialise it under the
        // widget id.
        ContactWidgetFactory factory = new ContactWidgetFactory(this);
        ContactWidgetInfo contactsInfo = new ContactWidgetInfo();
        contactsInfo.setWidgetId(widgetId);
        contactsInfo.setWidgetName(contactName);
        contactsInfo.setContactNum(contactNum);
        contactsInfo.setFilePath(fileName);
        factory.saveWidgetInfo(contactsInfo);
    }

    /**
     * Adapter over mContactsInfoList; each row shows the name, number and photo of the entry at
     * that position.
     */
    public class MyListAdapter extends BaseAdapter {
        public MyListAdapter(Context context) {
            // Overwrites the activity's mContext with the given context.
            mContext = context;
        }

        @Override
        public int getCount() {
            return getContactsInfoList(ContactsSelectActivity.this).size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the entry; the click handler looks entries up in
            // the list directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row view is inflated on every call, and convertView is not reused.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_contacts_list, null);
            ImageView iv = (ImageView) convertView.findViewById(R.id.contacts_list_image);
            TextView tv = (TextView) convertView.findViewById(R.id.contacts_list_title);
            TextView text = (TextView) convertView.findViewById(R.id.contacts_list_text);
            tv.setText(((ContactSelectInfo) getContactsInfoList(ContactsSelectActivity.this).get(position)).getmContactsName());
            text.setText(((ContactSelectInfo) getContactsInfoList(ContactsSelectActivity.this).get(position)).getmContactsNumber());
            iv.setImageBitmap(((ContactSelectInfo) getContactsInfoList(ContactsSelectActivity.this).get(position)).getmContactsPhonto());

            return convertView;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // With false, ListView asks isEnabled for each row, and BaseAdapter answers true for
            // every position.
            return false;
        }
    }
}
