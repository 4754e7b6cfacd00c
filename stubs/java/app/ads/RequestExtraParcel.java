// Stand-in for the extra request parcel (no fields are used here) of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Skips every field on reading and writes none, where the SDK's class reads and writes its fields.
 */
public final class RequestExtraParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RequestExtraParcel> CREATOR = new Parcelable.Creator<RequestExtraParcel>() {
        @Override
        public RequestExtraParcel createFromParcel(Parcel p) {
            p.setDataPosition(SafeParcelReader.validateObjectHeader(p));
            return new RequestExtraParcel();
        }

        @Override
        public RequestExtraParcel[] newArray(int size) {
            return new RequestExtraParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
