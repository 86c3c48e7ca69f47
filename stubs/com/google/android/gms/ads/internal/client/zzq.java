/* Stand-in for the Google Mobile Ads SDK's parcelable ad size (the SDK is not served here). */
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzq implements Parcelable {
    public static final Creator<zzq> CREATOR = new Creator<zzq>() {
        @Override
        public zzq createFromParcel(Parcel in) {
            return new zzq(in.readInt(), in.readInt());
        }

        @Override
        public zzq[] newArray(int size) {
            return new zzq[size];
        }
    };

    public final int width;
    public final int height;

    public zzq(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(width);
        out.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
