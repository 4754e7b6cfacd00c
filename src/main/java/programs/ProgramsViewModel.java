/*
 * Holds the repository singleton and the program LiveData for the list screen. Loading starts in
 * the constructor, and ProgramListFragment may later replace the programs field on refresh.
 */
package programs;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.lorneren.canlitv.networking.models.ChannelProgram;

import app.repository.ProgramRepository;

public class ProgramsViewModel extends AndroidViewModel {

    public MutableLiveData<List<ChannelProgram>> programs;
    public ProgramRepository repository;

    public ProgramsViewModel(Application application) {
        super(application);

        repository = ProgramRepository.getInstance();
        programs = repository.loadPrograms();
    }

}
