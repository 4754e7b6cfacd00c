// Stand-in for the ad size parcel (no fields are used here) of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SizeParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SizeParcel> CREATOR = new Parcelable.Creator<SizeParcel>() {
        @Override
        public SizeParcel createFromParcel(Parcel p) {
            p.setDataPosition(SafeParcelReader.validateObjectHeader(p));
            return new SizeParcel();
        }

        @Override
        public SizeParcel[] newArray(int size) {
            return new SizeParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
