package app.radio.channels;

import org.lorneren.canlitv.radio.room.models.RadioStation;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;

/**
 * Each callback dismisses the loading dialog only while i() is not finishing.
 */
public class StationActionCallback extends q7.a_2 {
    public final q7.h_2 callback;
    public final RadioListFragment fragment;
    public final RadioStation station;

    public StationActionCallback(RadioListFragment radioListFragment, q7.h_2 callback, RadioStation radioStation) {
        this.fragment = radioListFragment;
        this.callback = callback;
        this.station = radioStation;
    }

    @Override
    public void g() {
        if (!this.fragment.i().isFinishing()) {
            this.fragment.loadingDialog.dismiss();
        }
        // This path notifies the wrapped callback instead of selecting the station.
        this.callback.e();
    }

    @Override
    public void a() {
        if (!this.fragment.i().isFinishing()) {
            this.fragment.loadingDialog.dismiss();
        }
        // postValue hands the station to the main thread, so this callback may run on any thread.
        this.fragment.stationViewModel.selectedStation.postValue(this.station);
    }

    @Override
    public void c(int i) {
        if (!this.fragment.i().isFinishing()) {
            this.fragment.loadingDialog.dismiss();
        }
        this.fragment.stationViewModel.selectedStation.postValue(this.station);
    }
}
