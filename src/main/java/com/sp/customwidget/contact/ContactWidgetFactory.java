/*
 * Stores and reads the contact chosen for each widget id in the preference file named by
 * CONTACT_SHARE_PRE. Each record is one string, name;number;path;, keyed by the widget id.
 * saveWidgetInfo writes it, getContactWidgetInfo parses it back, and deleteWidgetInfo removes it
 * along with the saved avatar image. Reads go through the SharedPreferences opened here, while
 * writes and removals go through PrefsHelper with the same file name.
 */
package com.sp.customwidget.contact;

import android.content.Context;
import android.content.SharedPreferences;

import com.sp.customwidget.rahmen.util.FileUtil;
import com.sp.launcher.LauncherApplication;

import unnamed.PrefsHelper;
import unnamed.ViewUtils2;

@Deprecated
public class ContactWidgetFactory {
    private static String CONTACT_SHARE_PRE = "contact_share_pre";


    private SharedPreferences shared;

    public ContactWidgetFactory(Context context) {
        shared = context.getSharedPreferences(CONTACT_SHARE_PRE, Context.MODE_MULTI_PROCESS);
    }

    public ContactWidgetInfo getContactWidgetInfo(int widgetId) {
        // A missing key returns the empty default, and the method then returns null.
        String str = shared.getString("" + widgetId, "");
        if (!str.equals("")) {
            ContactWidgetInfo contactsInfo = new ContactWidgetInfo();
            contactsInfo.setWidgetId(widgetId);
            // String.split drops trailing empty parts, so the trailing separator written by
            // saveWidgetInfo adds no fourth part: Ann;555;a.png; splits into three. Any other
            // count, such as a name that holds a semicolon, makes the method return null.
            String[] data = str.split(";");
            if (data != null && data.length == 3) {
                contactsInfo.setWidgetName(data[0]);
                contactsInfo.setContactNum(data[1]);
                contactsInfo.setFilePath(data[2]);
                return contactsInfo;
            }
        }
        return null;
    }

    public void deleteWidgetInfo(Context context, int widgetId) {
        // The record is read before removal because its file path is needed to delete the image
        // afterwards.
        ContactWidgetInfo contactsInfo = getContactWidgetInfo(widgetId);
        PrefsHelper.getInstance(LauncherApplication.instance).remove(CONTACT_SHARE_PRE, "" + widgetId);
        if (contactsInfo == null) {
            return;
        }
        String filename = contactsInfo.getFilePath();
        FileUtil.deleteRahmenImage(context, filename);
    }

    public void saveWidgetInfo(ContactWidgetInfo contactsInfo) {
        int widgetId = contactsInfo.getWidgetId();
        String name = contactsInfo.getWidgetName();
        String number = contactsInfo.getContactNum();
        String filePath = contactsInfo.getFilePath();
        StringBuffer sb = new StringBuffer();
        sb.append(name).append(";").append(number).append(";").append(filePath).append(";");
        PrefsHelper.getInstance(LauncherApplication.instance).putString(CONTACT_SHARE_PRE, ViewUtils2.concatIntFirst(widgetId, ""), sb.toString());
    }
}
