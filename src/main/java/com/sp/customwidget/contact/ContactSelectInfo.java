/*
 * Holds one row of the contact picker: a display name, one phone number and the photo bitmap shown
 * beside them. ContactsSelectActivity fills it from the contacts query, sorts by the name and
 * passes the fields to the list and the saved widget record.
 */
package com.sp.customwidget.contact;

import android.graphics.Bitmap;

public class ContactSelectInfo {
    //联系人姓名
    private String mContactsName;
    //联系人电话号码
    private String mContactsNumber;
    //联系人头像
    private Bitmap mContactsPhonto;

    public String getmContactsName() {
        return mContactsName;
    }

    public void setContactsName(String contactsName) {
        this.mContactsName = contactsName;
    }

    public String getmContactsNumber() {
        return mContactsNumber;
    }

    public void setContactsNumber(String contactsNumber) {
        this.mContactsNumber = contactsNumber;
    }

    public Bitmap getmContactsPhonto() {
        return mContactsPhonto;
    }

    public void setContactsPhonto(Bitmap contactsPhonto) {
        this.mContactsPhonto = contactsPhonto;
    }
}
