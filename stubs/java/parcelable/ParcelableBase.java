// Stand-in for basement's AbstractSafeParcelable of play-services-basement (its copy is internal to the SDK).
package parcelable;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
