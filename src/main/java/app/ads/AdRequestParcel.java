/*
 * Holds the fields of one ad request in final fields that can be compared, hashed and written to a
 * Parcel in the SafeParcel format. The constructor takes every field as given, except that a null
 * extras or networkExtras becomes an empty Bundle, so those two are never null afterwards.
 * copyWithExtras builds a second instance from the same values with a swapped extras bundle.
 * writeToParcel writes each field under a fixed numeric id, and equals and hashCode cover the same
 * eighteen fields.
 */
package app.ads;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.Objects;

@AdsComponent
public final class AdRequestParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new AdRequestParcelCreator();
    public final int versionCode;
    public final long timeMillis;
    public final Bundle extras;
    public final int category;
    public final List<String> keywords;
    public final boolean testFlag;
    public final int tagValue;
    public final boolean manualFlag;
    public final String publisherId;
    public final RequestExtraParcel extraRequest;
    public final Location location;
    public final String contentUrl;
    public final Bundle networkExtras;
    public final Bundle customTargeting;
    public final List<String> exclusions;
    public final String requestAgent;
    public final String requestPackage;
    public final boolean familyFlag;

    public AdRequestParcel(int versionCode, long timeMillis, Bundle extras, int category, List<String> keywords, boolean testFlag, int tagValue, boolean manualFlag, String publisherId, RequestExtraParcel extraRequest, Location location, String contentUrl, Bundle networkExtras, Bundle customTargeting, List<String> exclusions, String requestAgent, String requestPackage, boolean familyFlag) {
        this.versionCode = versionCode;
        this.timeMillis = timeMillis;
        // Defaulting to an empty Bundle lets copyWithExtras and callers read extras without a null
        // check; keywords, customTargeting, exclusions and the strings are stored as passed and
        // may be null.
        this.extras = extras == null ? new Bundle() : extras;
        this.category = category;
        this.keywords = keywords;
        this.testFlag = testFlag;
        this.tagValue = tagValue;
        this.manualFlag = manualFlag;
        this.publisherId = publisherId;
        this.extraRequest = extraRequest;
        this.location = location;
        this.contentUrl = contentUrl;
        // Same defaulting as extras, which copyWithExtras relies on when it calls getBundle and
        // putBundle on this field.
        this.networkExtras = networkExtras == null ? new Bundle() : networkExtras;
        this.customTargeting = customTargeting;
        this.exclusions = exclusions;
        this.requestAgent = requestAgent;
        this.requestPackage = requestPackage;
        this.familyFlag = familyFlag;
    }

    /**
     * Returns a new request whose extras are the adapter bundle found in networkExtras, or else
     * this request's own extras. In the second case the lookup also writes into this object's
     * networkExtras, and the same Bundle is passed to the copy, so both instances see that entry.
     * Example: with an empty networkExtras and extras {a=1}, the copy's extras is {a=1}, and
     * networkExtras on both maps the adapter key to {a=1}.
     */
    public final AdRequestParcel copyWithExtras() {
        // Without an adapter-specific bundle, the plain extras are stored under the adapter key.
        Bundle bundle = this.networkExtras.getBundle("com.google.ads.mediation.admob.AdMobAdapter");
        if (bundle == null) {
            bundle = this.extras;
            this.networkExtras.putBundle("com.google.ads.mediation.admob.AdMobAdapter", bundle);
        }
        return new AdRequestParcel(this.versionCode, this.timeMillis, bundle, this.category, this.keywords, this.testFlag, this.tagValue, this.manualFlag, this.publisherId, this.extraRequest, this.location, this.contentUrl, this.networkExtras, this.customTargeting, this.exclusions, this.requestAgent, this.requestPackage, this.familyFlag);
    }

    @Override
    public final boolean equals(Object obj) {
        // A null argument fails the instanceof test, so it returns false without a separate null
        // check.
        if (!(obj instanceof AdRequestParcel)) {
            return false;
        }
        AdRequestParcel adRequestParcel = (AdRequestParcel) obj;
        // Primitives are compared with == and references with Objects.equal, which counts two
        // nulls as equal.
        return this.versionCode == adRequestParcel.versionCode && this.timeMillis == adRequestParcel.timeMillis && Objects.equal(this.extras, adRequestParcel.extras) && this.category == adRequestParcel.category && Objects.equal(this.keywords, adRequestParcel.keywords) && this.testFlag == adRequestParcel.testFlag && this.tagValue == adRequestParcel.tagValue && this.manualFlag == adRequestParcel.manualFlag && Objects.equal(this.publisherId, adRequestParcel.publisherId) && Objects.equal(this.extraRequest, adRequestParcel.extraRequest) && Objects.equal(this.location, adRequestParcel.location) && Objects.equal(this.contentUrl, adRequestParcel.contentUrl) && Objects.equal(this.networkExtras, adRequestParcel.networkExtras) && Objects.equal(this.customTargeting, adRequestParcel.customTargeting) && Objects.equal(this.exclusions, adRequestParcel.exclusions) && Objects.equal(this.requestAgent, adRequestParcel.requestAgent) && Objects.equal(this.requestPackage, adRequestParcel.requestPackage) && this.familyFlag == adRequestParcel.familyFlag;
    }

    @Override
    public final int hashCode() {
        // Hashes the same eighteen values that equals compares, so equal instances get equal
        // hashes; primitives are boxed to fit the one Object array, and null entries hash as 0.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.versionCode), Long.valueOf(this.timeMillis), this.extras, Integer.valueOf(this.category), this.keywords, Boolean.valueOf(this.testFlag), Integer.valueOf(this.tagValue), Boolean.valueOf(this.manualFlag), this.publisherId, this.extraRequest, this.location, this.contentUrl, this.networkExtras, this.customTargeting, this.exclusions, this.requestAgent, this.requestPackage, Boolean.valueOf(this.familyFlag)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here goes to finishObjectHeader, which fills in the object's
        // total length once every field is written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 1 to 18 follow the field declaration order, and the false argument means a null
        // value is left out instead of being written as an explicit null entry.
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeLong(parcel, 2, this.timeMillis);
        SafeParcelWriter.writeBundle(parcel, 3, this.extras, false);
        SafeParcelWriter.writeInt(parcel, 4, this.category);
        SafeParcelWriter.writeStringList(parcel, 5, this.keywords, false);
        SafeParcelWriter.writeBoolean(parcel, 6, this.testFlag);
        SafeParcelWriter.writeInt(parcel, 7, this.tagValue);
        SafeParcelWriter.writeBoolean(parcel, 8, this.manualFlag);
        SafeParcelWriter.writeString(parcel, 9, this.publisherId, false);
        // The incoming parcel flags are passed on, so nested Parcelables such as location are
        // written with the same flags.
        SafeParcelWriter.writeParcelable(parcel, 10, this.extraRequest, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 11, this.location, flags, false);
        SafeParcelWriter.writeString(parcel, 12, this.contentUrl, false);
        SafeParcelWriter.writeBundle(parcel, 13, this.networkExtras, false);
        SafeParcelWriter.writeBundle(parcel, 14, this.customTargeting, false);
        SafeParcelWriter.writeStringList(parcel, 15, this.exclusions, false);
        SafeParcelWriter.writeString(parcel, 16, this.requestAgent, false);
        SafeParcelWriter.writeString(parcel, 17, this.requestPackage, false);
        SafeParcelWriter.writeBoolean(parcel, 18, this.familyFlag);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
