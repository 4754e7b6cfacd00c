package org.lorneren.canlitv.ui.program_detail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.text.SimpleDateFormat;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.networking.models.ChannelProgram;

import app.programdetail.ProgramDetailTabTitleFormatter;
import app.timeline.DayFragment;

/**
 * The week timeline of one channel (the "program" extra): a tab per day, today and the six days
 * after it, each page a DayFragment.
 */
public class ProgramDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_detail);
        ChannelProgram program = (ChannelProgram) getIntent().getSerializableExtra("program");
        TextView txtChannel = findViewById(R.id.txtChannel);
        txtChannel.setText(program.getTitle());

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager2 viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return 7;
            }

            @Override
            public Fragment createFragment(int position) {
                // the timeline protocol counts day 1 as today (as the player asks for it)
                return new DayFragment(program, position + 1);
            }
        });
        new TabLayoutMediator(tabLayout, viewPager, new ProgramDetailTabTitleFormatter(this,
                new SimpleDateFormat("EEEE"), new SimpleDateFormat("d MMMM"))).attach();
    }
}
