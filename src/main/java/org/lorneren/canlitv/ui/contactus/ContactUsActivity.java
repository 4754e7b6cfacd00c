/*
 * Shows a full-screen contact form, validates the name, email and message fields, then posts them
 * with the stored user id as a multipart form over OkHttp. A cancelable loading dialog covers the
 * request, which is enqueued with a ContactCallback holding this activity. The postResult observer
 * dismisses that dialog and either keeps the form open or finishes the activity.
 */
package org.lorneren.canlitv.ui.contactus;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;

import ads.config.AdsPrefs;

import contact.ContactCallback;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.lorneren.canlitv.R;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ContactUsActivity extends AppCompatActivity {

    public static final int DEFAULT_INT = 0;
    /**
     * Any value other than "error" counts as success and finishes the activity; either way the
     * loading dialog is dismissed, and "error" keeps the form open.
     */
    public MutableLiveData<String> postResult = new MutableLiveData<>();
    /**
     * Replaced on each valid submit and dismissed by the postResult observer, which relies on a
     * submit having set it before any result arrives.
     */
    public AlertDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Hides the status and navigation bars; IMMERSIVE keeps them hidden until the user swipes
        // from an edge.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);// hide status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and up the layout also extends into the display cutout along the short
            // edges.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams
                    .LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        setContentView(R.layout.activity_contact_us);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The toolbar was just installed as the support action bar, so getSupportActionBar() is
        // expected to be non-null here; the up arrow is handled in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.contact_form);
        // Tied to this activity's lifecycle, so results are delivered only while it is started and
        // the observer is removed on destroy.
        postResult.observe(this, result -> {
            if (result.equals("error")) {
                loadingDialog.dismiss();
                Toast.makeText(getApplicationContext(), R.string.error,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(getApplicationContext(), R.string.contact_posted,
                    Toast.LENGTH_SHORT).show();
            // The dialog is dismissed before finish() so its window is not left attached to the
            // finishing activity.
            loadingDialog.dismiss();
            finish();
        });
        final EditText yourName = findViewById(R.id.your_name);
        final EditText yourEmail = findViewById(R.id.your_email);
        final EditText yourMessage = findViewById(R.id.your_message);
        Button postButton = findViewById(R.id.post_message);
        postButton.setOnClickListener(v -> {
            String name = yourName.getText().toString();
            String email = yourEmail.getText().toString();
            String message = yourMessage.getText().toString();
            // Fields are checked in the order name, email, message; the first failure shows an
            // error on that field and returns, so nothing is sent.
            if (TextUtils.isEmpty(name)) {
                yourName.setError("Enter Your Name");
                yourName.requestFocus();
                return;
            }
            if (!Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
                    .matcher(email).matches()) {
                yourEmail.setError("Invalid Email");
                return;
            }
            if (TextUtils.isEmpty(message)) {
                yourMessage.setError("Enter Your Message");
                yourMessage.requestFocus();
                return;
            }
            //=================================================================
            //============= start post data=====================
            //Alert Dialog
            LinearLayout dialogLayout = new LinearLayout(ContactUsActivity.this);
            dialogLayout.setOrientation(LinearLayout.HORIZONTAL);
            dialogLayout.setPadding(30, 30, 30, 30);
            dialogLayout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            dialogLayout.setLayoutParams(layoutParams);
            ProgressBar progressBar = new ProgressBar(ContactUsActivity.this);
            progressBar.setIndeterminate(true);
            progressBar.setPadding(0, 0, 30, 0);
            progressBar.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.gravity = Gravity.CENTER;
            TextView loadingText = new TextView(ContactUsActivity.this);
            loadingText.setText("Loading ...");
            loadingText.setTextColor(Color.parseColor("#000000"));
            loadingText.setTextSize(20);
            loadingText.setLayoutParams(textParams);
            dialogLayout.addView(progressBar);
            dialogLayout.addView(loadingText);
            AlertDialog.Builder loadingDialogBuilder = new AlertDialog.Builder(ContactUsActivity.this);
            // Back or an outside tap can dismiss the dialog, but the request keeps running.
            loadingDialogBuilder.setCancelable(true);
            loadingDialogBuilder.setView(dialogLayout);
            loadingDialog = loadingDialogBuilder.create();
            loadingDialog.show();
            // Attributes are changed after show(), when the window exists, so the dialog wraps the
            // spinner and text instead of taking the default width.
            if (loadingDialog.getWindow() != null) {
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(loadingDialog.getWindow().getAttributes());
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                loadingDialog.getWindow().setAttributes(params);
            }
            //Network Builder
            final OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            httpClientBuilder.followRedirects(true);
            httpClientBuilder.followSslRedirects(true);
            httpClientBuilder.retryOnConnectionFailure(true);
            int timeout = 30;
            httpClientBuilder.connectTimeout(timeout, TimeUnit.SECONDS);
            httpClientBuilder.readTimeout(timeout, TimeUnit.SECONDS);
            httpClientBuilder.writeTimeout(timeout, TimeUnit.SECONDS);
            // Applied to the builder before build(), so whatever it sets reaches this client.
            AdsPrefs.configureCipherSuites(httpClientBuilder);
            final OkHttpClient httpClient = httpClientBuilder.build();
            final Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url("https://service.example/api/contact.php?app=YOUR_APP_ID");
            final MultipartBody.Builder body = new MultipartBody.Builder();
            body.setType(MultipartBody.FORM);
            body.addFormDataPart("name", name);
            body.addFormDataPart("email", email);
            body.addFormDataPart("user_id", AdsPrefs.getUserId(getApplicationContext()));
            body.addFormDataPart("message", message);
            requestBuilder.method("POST", body.build());
            Request request = requestBuilder.build();
            Call call = httpClient.newCall(request);
            // enqueue() returns at once and the call runs on OkHttp's dispatcher thread. Tapping
            // again sends another request and replaces loadingDialog, leaving the earlier dialog
            // without a reference.
            call.enqueue(new ContactCallback(ContactUsActivity.this));
            //============= start post data=====================
            //=================================================================
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; it closes the form like back.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
