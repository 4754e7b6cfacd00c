/*
 * Binder interface type for the ad service, with no methods of its own.
 */
package app.ads;

import android.os.IInterface;

public interface AdServiceInterface extends IInterface {}
