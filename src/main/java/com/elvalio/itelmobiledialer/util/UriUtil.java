/*
 * Looks up a phone number's contact photo URI through the contacts provider's phone lookup.
 */
package com.elvalio.itelmobiledialer.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.PhoneLookup;

public final class UriUtil {
    /**
     * The contacts provider's photo of the number, null when it has none or may not be read.
     */
    public static Uri getContactPhotoUri(Context context, String number) {
        // Returns null rather than querying without READ_CONTACTS, because such a query throws a
        // SecurityException.
        if (context.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        // The number is encoded so that characters such as '#' stay part of the lookup path.
        Uri lookup = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        // try-with-resources closes the cursor; only the first matching row's photo is used.
        try (Cursor cursor = context.getContentResolver().query(lookup, new String[]{PhoneLookup.PHOTO_URI}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return Uri.parse(cursor.getString(0));
            }
        }
        return null;
    }
}
