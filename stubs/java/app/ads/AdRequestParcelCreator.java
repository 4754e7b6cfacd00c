// Stand-in for the SafeParcel creator of the ad request of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

// Reads what AdRequestParcel.writeToParcel writes, field by field number.
public final class AdRequestParcelCreator implements Parcelable.Creator<AdRequestParcel> {
    @Override
    public AdRequestParcel createFromParcel(Parcel p) {
        int end = SafeParcelReader.validateObjectHeader(p);
        int versionCode = 0;
        long timeMillis = 0L;
        Bundle extras = null;
        int category = 0;
        List<String> keywords = null;
        boolean testFlag = false;
        int tagValue = 0;
        boolean manualFlag = false;
        String publisherId = null;
        RequestExtraParcel extraRequest = null;
        Location location = null;
        String contentUrl = null;
        Bundle networkExtras = null;
        Bundle customTargeting = null;
        List<String> exclusions = null;
        String requestAgent = null;
        String requestPackage = null;
        boolean familyFlag = false;
        while (p.dataPosition() < end) {
            int h = SafeParcelReader.readHeader(p);
            switch (SafeParcelReader.getFieldId(h)) {
                case 1: versionCode = SafeParcelReader.readInt(p, h); break;
                case 2: timeMillis = SafeParcelReader.readLong(p, h); break;
                case 3: extras = SafeParcelReader.createBundle(p, h); break;
                case 4: category = SafeParcelReader.readInt(p, h); break;
                case 5: keywords = SafeParcelReader.createStringList(p, h); break;
                case 6: testFlag = SafeParcelReader.readBoolean(p, h); break;
                case 7: tagValue = SafeParcelReader.readInt(p, h); break;
                case 8: manualFlag = SafeParcelReader.readBoolean(p, h); break;
                case 9: publisherId = SafeParcelReader.createString(p, h); break;
                case 10: extraRequest = SafeParcelReader.createParcelable(p, h, RequestExtraParcel.CREATOR); break;
                case 11: location = SafeParcelReader.createParcelable(p, h, Location.CREATOR); break;
                case 12: contentUrl = SafeParcelReader.createString(p, h); break;
                case 13: networkExtras = SafeParcelReader.createBundle(p, h); break;
                case 14: customTargeting = SafeParcelReader.createBundle(p, h); break;
                case 15: exclusions = SafeParcelReader.createStringList(p, h); break;
                case 16: requestAgent = SafeParcelReader.createString(p, h); break;
                case 17: requestPackage = SafeParcelReader.createString(p, h); break;
                case 18: familyFlag = SafeParcelReader.readBoolean(p, h); break;
                default:
                    SafeParcelReader.skipUnknownField(p, h);
            }
        }
        SafeParcelReader.ensureAtEnd(p, end);
        return new AdRequestParcel(versionCode, timeMillis, extras, category, keywords, testFlag, tagValue, manualFlag, publisherId, extraRequest, location, contentUrl, networkExtras, customTargeting, exclusions, requestAgent, requestPackage, familyFlag);
    }

    @Override
    public AdRequestParcel[] newArray(int size) {
        return new AdRequestParcel[size];
    }
}
