/*
 * Hosts the zodiac list and the shared loading dialog that the zodiac click listeners and ad
 * callbacks show and dismiss. onCreateView attaches a ZodiacAdapter whose listener is this
 * fragment, and onViewCreated then builds the dialog. So loadingDialog stays null until the view
 * exists, and each new view replaces the dialog.
 */
package app.zodiac;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.lorneren.canlitv.R;

public class ZodiacListFragment extends Fragment implements ZodiacAdapter.ZodiacSelectionListener{
    /**
     * The dialog is not cancelable, so it stays up until an ad callback or the error path in a
     * click listener dismisses it.
     */
    public AlertDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_zodiac_list, container, false);
        // The adapter is attached only when the inflated root is itself a RecyclerView; any other
        // root gets no list.
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;

                recyclerView.setLayoutManager(new LinearLayoutManager(context));

            ZodiacAdapter adapter = new ZodiacAdapter();
            // Setting the listener is what makes row taps work; ZodiacItemClickListener ignores
            // taps while it is null.
            adapter.listener = this;
            recyclerView.setAdapter(adapter);
        }
        return view;
    }

    public ZodiacListFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Padding values are raw pixels, so the spacing differs with screen density.
        linearLayout.setPadding(30, 30, 30, 30);
        linearLayout.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(layoutParams);

        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        // The right padding spaces the spinner from the loading text beside it in the horizontal
        // row.
        progressBar.setPadding(0, 0, 30, 0);
        progressBar.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.gravity = Gravity.CENTER;

        TextView textView = new TextView(getContext());
        textView.setText(R.string.loading);
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setTextSize(20);
        textView.setLayoutParams(textLayoutParams);

        linearLayout.addView(progressBar);
        linearLayout.addView(textView);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setView(linearLayout);
        loadingDialog = builder.create();


                // Width and height are set to wrap content so the window shrinks to the spinner
                // and text; the guard skips this when the dialog has no window.
                if (loadingDialog.getWindow() != null) {
                    WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
                    windowParams.copyFrom(loadingDialog.getWindow().getAttributes());
                    windowParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    windowParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;

                    loadingDialog.getWindow().setAttributes(windowParams);
                }

    }
}
