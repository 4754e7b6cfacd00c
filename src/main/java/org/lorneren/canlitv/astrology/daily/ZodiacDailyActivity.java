/*
 * Shows the daily reading for one zodiac sign. The sign index from the launching intent picks the
 * title, header image and request key from ZodiacData. The text is fetched asynchronously and
 * written into the public views by ZodiacResponseHandler. The views are looked up before the
 * request starts because the handler uses contentText and progressBar.
 */
package org.lorneren.canlitv.astrology.daily;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.zodiac.http.ZodiacResponseHandler;
import app.zodiac2.ZodiacData;

import com.loopj.android.http.AsyncHttpClient;

import org.lorneren.canlitv.R;

public class ZodiacDailyActivity extends AppCompatActivity {

    public TextView contentText;
    public ImageView headerImage;

    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zodiac_daily);

        // A missing extra falls back to index 0, the first entry; the index must fit all three
        // ZodiacData tables read below.
        int index = getIntent().getIntExtra("index", 0);

        contentText = findViewById(R.id.txtContent);
        headerImage = findViewById(R.id.imgHeader);
        progressBar = findViewById(R.id.progressBar);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(ZodiacData.zodiacNames.get(index));

        headerImage.setImageResource(ZodiacData.zodiacLargeIconIds[index]);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get("https://api-host.example/api/service/public/index.php/zodiac/" + ZodiacData.zodiacKeys[index], new ZodiacResponseHandler(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes the activity; other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
