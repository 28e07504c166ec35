/*
 * Persists each widget's image paths and name as one delimited string in shared preferences keyed
 * by the widget id, and rebuilds a PhotoWidgetInfo from it. saveWidgetInfo writes the string,
 * getPhotoWidgetInfo parses it back, and deleteWidgetInfo reads the entry before dropping the key
 * so it can then remove the stored image files.
 */
package com.sp.customwidget.rahmen.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper functions for PhotoWidget
 */
public class PhotoWidgetFactory {

    private static String RAHMEN_SHARE_PRE = "rahmen_share_pre";

    private SharedPreferences shared;

    public PhotoWidgetFactory(Context context) {
        shared = context.getSharedPreferences(RAHMEN_SHARE_PRE, Context.MODE_MULTI_PROCESS);
    }

    /**
     * delete widget info.
     */
    public void deleteWidgetInfo(Context context, int widgetId) {
        // Read before the key is removed, since afterwards the stored paths could no longer be
        // found to delete their files.
        PhotoWidgetInfo widgetInfo = getPhotoWidgetInfo(widgetId);
        shared.edit().remove("" + widgetId).commit();
        if (widgetInfo != null) {
            List<String> filePaths = widgetInfo.getFilePathList();
            if (filePaths != null) {
                for (int i = 0; i < filePaths.size(); i++) {
                    FileUtil.deleteRahmenImage(context, filePaths.get(i));
                }
            }
        }
    }

    /**
     * get widget info.
     */
    public PhotoWidgetInfo getPhotoWidgetInfo(int widgetId) {
        String infoStr = shared.getString("" + widgetId, "");
        // A missing id yields the empty default, so null means no widget was saved under this id.
        if (!infoStr.equals("")) {
            PhotoWidgetInfo widgetInfo = new PhotoWidgetInfo();
            widgetInfo.setWidgetId(widgetId);
            String widgetName;
            int indexName = infoStr.lastIndexOf("|");
            // Index 0 means only the leading separator is present, as in "|Home", so there are no
            // paths and the list stays the empty default; -1 takes the whole string as the name.
            if (indexName <= 0) {
                widgetName = infoStr.substring(indexName + 1);
            } else {
                widgetName = infoStr.substring(indexName + 1);
                String filePaths = infoStr.substring(0, indexName);
                String[] filePathArr = filePaths.split("\\|");
                List<String> filePathsList = new ArrayList<String>();
                // Starts at 1 because the leading separator makes element 0 empty:
                // "|a.jpg|b.jpg|Home" gives the name "Home", and the prefix "|a.jpg|b.jpg" splits
                // into "", "a.jpg", "b.jpg".
                for (int i = 1; i < filePathArr.length; i++) {
                    filePathsList.add(filePathArr[i]);
                }
                widgetInfo.setFilePathList(filePathsList);
            }
            widgetInfo.setWidgetName(widgetName);
            return widgetInfo;
        }
        return null;
    }

    /**
     * save widget info.
     * Stored as "|path1|path2|...|name".
     */
    public void saveWidgetInfo(PhotoWidgetInfo info) {
        List<String> filePaths = info.getFilePathList();
        String widgetName = info.getWidgetName();
        int widgetId = info.getWidgetId();
        StringBuilder filePathBuilder = new StringBuilder("|");
        for (int i = 0; i < filePaths.size(); i++) {
            String filePath = filePaths.get(i);
            filePathBuilder.append(filePath).append("|");
        }

        String pathWithName = filePathBuilder.toString() + widgetName;
        shared.edit().putString("" + widgetId, pathWithName).commit();
    }
}
