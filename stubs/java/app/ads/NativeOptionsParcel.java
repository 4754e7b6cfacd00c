// Stand-in for the native ad options parcel (no fields are used here) of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Skips every field on reading and writes none, where the SDK's class reads and writes its fields.
 */
public final class NativeOptionsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NativeOptionsParcel> CREATOR = new Parcelable.Creator<NativeOptionsParcel>() {
        @Override
        public NativeOptionsParcel createFromParcel(Parcel p) {
            p.setDataPosition(SafeParcelReader.validateObjectHeader(p));
            return new NativeOptionsParcel();
        }

        @Override
        public NativeOptionsParcel[] newArray(int size) {
            return new NativeOptionsParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
