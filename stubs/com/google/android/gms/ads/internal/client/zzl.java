/* Stand-in for the Google Mobile Ads SDK's parcelable ad request (the SDK is not served here). */
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzl implements Parcelable {
    public final String contentUrl;

    public zzl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(contentUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
