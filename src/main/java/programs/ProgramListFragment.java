package programs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.n_2;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.networking.models.ChannelProgram;

import ads.config.AdsPrefs;

/**
 * Shows channel programs in a list with pull-to-refresh; the fragment is its own refresh listener.
 */
public class ProgramListFragment extends n_2 implements SwipeRefreshLayout.h_2 {

    public SwipeRefreshLayout refreshLayout;
    public ArrayList<ChannelProgram> programs = new ArrayList<>();
    public ProgramsViewModel viewModel;
    public ProgramAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_program_list, container, false);
        // Scoped to this fragment, so the view model and its data outlive view recreation.
        viewModel = new ViewModelProvider(this).get(ProgramsViewModel.class);
        Context context = view.getContext();

        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        l();
        // This local hides the field: the adapter starts with its own empty list, separate from
        // the field.
        ArrayList<ChannelProgram> programs = new ArrayList<>();
        adapter = new ProgramAdapter(programs, AdsPrefs.isEnabled(l()));
        recyclerView.setAdapter(adapter);
        adapter.listener = new ItemListener();
        return view;
    }

    @Override
    public void a0(View view, Bundle savedInstanceState) {
        viewModel.programs.observe(E(), new Observer<List<ChannelProgram>>() {
            @Override
            public void onChanged(List<ChannelProgram> data) {
                // Titles containing the filtered substring are hidden. Every title must be
                // non-null or contains throws. The field below keeps the full, unfiltered data.
                ArrayList<ChannelProgram> filteredData = new ArrayList<>();
                for(ChannelProgram channelProgram: data) {
                    if (!channelProgram.getTitle().contains("beIN")) {
                        filteredData.add(channelProgram);
                    }
                }

                // The adapter gets a new list on each update, so later changes to the field never
                // reach it.
                adapter.programs = filteredData;
                adapter.a.b();

                // Stops the pull-to-refresh spinner whenever data arrives, including the first
                // load.
                refreshLayout.setRefreshing(false);
                programs.clear();
                programs.addAll(data);

            }

        });
    }

    @Override
    public void N(Bundle savedInstanceState) {
        super.N(savedInstanceState);
    }

    @Override
    public void d() {
        // The field is reassigned, so a new observer is attached. The one added in a0 stays on
        // whatever the field held before.
        viewModel.programs = viewModel.repository.loadPrograms();
        // Keep this observer in step with the one in a0: same filter, same updates.
        viewModel.programs.observe(E(), new Observer<List<ChannelProgram>>() {
            @Override
            public void onChanged(List<ChannelProgram> data) {
                ArrayList<ChannelProgram> filteredData = new ArrayList<>();
                for(ChannelProgram channelProgram: data) {
                    if (!channelProgram.getTitle().contains("beIN")) {
                        filteredData.add(channelProgram);
                    }
                }

                adapter.programs = filteredData;
                adapter.a.b();

                refreshLayout.setRefreshing(false);
                programs.clear();
                programs.addAll(data);

            }
        });
    }

    // Gives the item click handler access to this fragment.
    public class ItemListener implements ProgramAdapter.ItemClickListener {

        public ProgramListFragment getFragment() {
            return ProgramListFragment.this;
        }
    }

}
