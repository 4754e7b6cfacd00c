/*
 * Hosts the program list screen. It pairs a RecyclerView and ProgramAdapter with a
 * swipe-to-refresh layout and a fragment-scoped ProgramsViewModel. Observers on the view model's
 * LiveData drop programs whose title contains "beIN". They hand the rest to the adapter, stop the
 * refresh spinner and keep the unfiltered list in the programs field. A swipe detaches the
 * observers, swaps in a freshly loaded LiveData and observes it the same way. ItemListener lets
 * click handlers reach this fragment and opens the detail activity for a chosen program.
 */
package programs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.networking.models.ChannelProgram;
import org.lorneren.canlitv.ui.program_detail.ProgramDetailActivity;

import ads.config.AdsPrefs;

public class ProgramListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public SwipeRefreshLayout refreshLayout;
    /**
     * Holds the unfiltered data from the latest update. The adapter is given its own list, because
     * the local in onCreateView shadows this field.
     */
    public ArrayList<ChannelProgram> programs = new ArrayList<>();
    public ProgramsViewModel viewModel;
    public ProgramAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_program_list, container, false);
        // Scoped to this fragment, so the same view model and its loaded LiveData are reused while
        // the fragment lives.
        viewModel = new ViewModelProvider(this).get(ProgramsViewModel.class);
        Context context = view.getContext();

        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        requireContext();
        ArrayList<ChannelProgram> programs = new ArrayList<>();
        adapter = new ProgramAdapter(programs, AdsPrefs.isEnabled(requireContext()));
        recyclerView.setAdapter(adapter);
        // ProgramClickListener casts this listener to ItemListener to reach the fragment.
        adapter.listener = new ItemListener();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // re-added with a new view.
        viewModel.programs.observe(getViewLifecycleOwner(), new Observer<List<ChannelProgram>>() {
            @Override
            public void onChanged(List<ChannelProgram> data) {
                ArrayList<ChannelProgram> filteredData = new ArrayList<>();
                for(ChannelProgram channelProgram: data) {
                    // The match is case-sensitive, and a null title throws NullPointerException.
                    if (!channelProgram.getTitle().contains("beIN")) {
                        filteredData.add(channelProgram);
                    }
                }

                // The adapter's list is replaced rather than edited, so a full
                // notifyDataSetChanged is used.
                adapter.programs = filteredData;
                adapter.notifyDataSetChanged();

                refreshLayout.setRefreshing(false);
                // The field receives all programs, including those filtered out of the adapter.
                programs.clear();
                programs.addAll(data);

            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // The field is reassigned, so a new observer is attached; the earlier one is removed from
        // whatever the field held before.
        viewModel.programs.removeObservers(getViewLifecycleOwner());
        viewModel.programs = viewModel.repository.loadPrograms();
        // Keep this observer in step with the one in onViewCreated: same filter, same updates.
        viewModel.programs.observe(getViewLifecycleOwner(), new Observer<List<ChannelProgram>>() {
            @Override
            public void onChanged(List<ChannelProgram> data) {
                ArrayList<ChannelProgram> filteredData = new ArrayList<>();
                for(ChannelProgram channelProgram: data) {
                    if (!channelProgram.getTitle().contains("beIN")) {
                        filteredData.add(channelProgram);
                    }
                }

                adapter.programs = filteredData;
                adapter.notifyDataSetChanged();

                refreshLayout.setRefreshing(false);
                programs.clear();
                programs.addAll(data);

            }
        });
    }

    // Gives the item click handler access to this fragment; a selected program opens its week timeline.
    public class ItemListener implements ProgramAdapter.ItemClickListener {

        public ProgramListFragment getFragment() {
            return ProgramListFragment.this;
        }

        @Override
        public void onProgramSelected(ChannelProgram program) {
            // The whole program goes in the extra under the key "program", so ChannelProgram must
            // be a type that putExtra accepts, such as Serializable or Parcelable.
            Intent intent = new Intent(requireContext(), ProgramDetailActivity.class);
            intent.putExtra("program", program);
            startActivity(intent);
        }
    }

}
