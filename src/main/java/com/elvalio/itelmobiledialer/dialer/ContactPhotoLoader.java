package com.elvalio.itelmobiledialer.dialer;

import android.net.Uri;

import com.elvalio.itelmobiledialer.util.ContactPhotoUris;
import com.elvalio.itelmobiledialer.util.ImageUtil;
import com.elvalio.itelmobiledialer.util.UriUtil;
import com.elvalio.mobiledialer.clickonvoiz_1533644977667_10000.R;

/**
 * Loads the contact picture for the current call number into the call screen.
 */
public final class ContactPhotoLoader implements Runnable {
    public final CallFrameGUIActivity activity;

    public ContactPhotoLoader(CallFrameGUIActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        Uri uri = UriUtil.getContactPhotoUri(activity, activity.phoneNumber);
        String sURI = null;
        if (uri != null) {
            sURI = uri.toString();
        }

        // Falls back to the stored photo URIs when the phone has no contact photo; a null result
        // still shows the default person image.
        if(sURI == null){
            sURI = ContactPhotoUris.byNumber.get(activity.phoneNumber);
        }

        ImageUtil.loadImage(activity, sURI, activity.contactImage, R.drawable.person);
    }


}
