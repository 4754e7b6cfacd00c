package app.programs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import org.lorneren.canlitv.networking.models.ChannelProgram;

import app.repository.ProgramRepository;

/**
 * The program list the splash screen stores before it fetches the config.
 */
public class ProgramListViewModel extends ViewModel {

    public MutableLiveData<List<ChannelProgram>> programsLiveData;

    /**
     * Swaps in a fresh LiveData that the repository fills later, so observers must subscribe
     * after calling this.
     */
    public void loadPrograms() {
        programsLiveData = ProgramRepository.getInstance().loadPrograms();
    }
}
