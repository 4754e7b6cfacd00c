/*
 * Ad listener created for one chosen station. It dismisses the fragment's loading dialog on every
 * ad outcome. It then either shows the loaded interstitial or, once the ad closes or fails to
 * load, posts the station to the view model's selectedStation.
 */
package app.radio.channels;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.lorneren.canlitv.radio.room.models.RadioStation;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;

/**
 * Each callback dismisses the loading dialog only while getActivity() is not finishing.
 */
public class StationActionCallback extends AdListener {
    public final InterstitialAd interstitialAd;
    public final RadioListFragment fragment;
    public final RadioStation station;

    public StationActionCallback(RadioListFragment radioListFragment, InterstitialAd interstitialAd, RadioStation radioStation) {
        this.fragment = radioListFragment;
        this.interstitialAd = interstitialAd;
        this.station = radioStation;
    }

    @Override
    public void onAdLoaded() {
        if (!this.fragment.getActivity().isFinishing()) {
            this.fragment.loadingDialog.dismiss();
        }
        // This path shows the loaded ad instead of selecting the station.
        this.interstitialAd.show();
    }

    @Override
    public void onAdClosed() {
        if (!this.fragment.getActivity().isFinishing()) {
            this.fragment.loadingDialog.dismiss();
        }
        // postValue hands the station over asynchronously, and observers receive it on the main
        // thread.
        this.fragment.stationViewModel.selectedStation.postValue(this.station);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        if (!this.fragment.getActivity().isFinishing()) {
            this.fragment.loadingDialog.dismiss();
        }
        // A load failure leads to the same selection as a closed ad, so the station is still
        // chosen without the ad.
        this.fragment.stationViewModel.selectedStation.postValue(this.station);
    }
}
