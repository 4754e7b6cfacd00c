package app.radio.channels;

import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;

/**
 * Holds a reference to the fragment and declares no methods of its own.
 */
public final class RadioListFragmentHolder implements s2.b_2 {
    public final RadioListFragment fragment;

    public RadioListFragmentHolder(RadioListFragment radioListFragment) {
        this.fragment = radioListFragment;
    }
}
