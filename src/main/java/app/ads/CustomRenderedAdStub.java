/*
 * Binder stub that answers remote calls for a custom-rendered ad by transaction code, reading from
 * the concrete CustomRenderedAd it casts itself to. Codes 1 and 2 reply with its two text fields.
 * Code 3 attaches a View and raises a rendered event, code 4 reports an impression and code 5 a
 * click. Other codes return false as unhandled.
 */
package app.ads;

import android.os.Parcel;
import android.view.View;

import core.AdManagerImpl;
import core.AdState;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public abstract class CustomRenderedAdStub extends BaseStub implements CustomRenderedAdInterface {
    public CustomRenderedAdStub() {
        super("com.google.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Each branch casts this to CustomRenderedAd, so a subclass that is not one fails with
        // ClassCastException on the first call.
        if (code == 1) {
            String text = ((CustomRenderedAd) this).primaryText;
            reply.writeNoException();
            reply.writeString(text);
        } else if (code == 2) {
            String text = ((CustomRenderedAd) this).secondaryText;
            reply.writeNoException();
            reply.writeString(text);
        } else if (code == 3) {
            // A null binder gives a null wrapper; then no view is stored and no event fires, but
            // the reply still reports success.
            IObjectWrapper wrapped = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
            CustomRenderedAd ad = (CustomRenderedAd) this;
            if (wrapped != null) {
                View view = (View) ObjectWrapper.unwrap(wrapped);
                AdManagerImpl manager = (AdManagerImpl) ad.delegate;
                AdState state = manager.state;
                state.customView = view;
                manager.dispatchEvent(new RenderedAdEvent(state.currentAd));
            }
            reply.writeNoException();
        } else if (code == 4) {
            ((AdManagerImpl) ((CustomRenderedAd) this).delegate).handleImpression();
            reply.writeNoException();
        } else if (code != 5) {
            return false;
        } else {
            AdManagerImpl manager = (AdManagerImpl) ((CustomRenderedAd) this).delegate;
            manager.handleClick();
            manager.onClickHandled();
            reply.writeNoException();
        }
        return true;
    }
}
