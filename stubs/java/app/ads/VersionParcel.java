// Stand-in for the SDK version parcel (no fields are used here) of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Skips every field on reading and writes none, where the SDK's class reads and writes its fields.
 */
public final class VersionParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionParcel> CREATOR = new Parcelable.Creator<VersionParcel>() {
        @Override
        public VersionParcel createFromParcel(Parcel p) {
            p.setDataPosition(SafeParcelReader.validateObjectHeader(p));
            return new VersionParcel();
        }

        @Override
        public VersionParcel[] newArray(int size) {
            return new VersionParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
