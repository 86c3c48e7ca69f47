/* Stand-in for the Google Mobile Ads SDK's parcelable video options (the SDK is not served here). */
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzfg implements Parcelable {
    public final boolean startMuted;

    public zzfg(boolean startMuted) {
        this.startMuted = startMuted;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(startMuted ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
