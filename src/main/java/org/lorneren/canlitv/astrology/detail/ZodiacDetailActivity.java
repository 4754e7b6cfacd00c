/*
 * Shows the stored description of one zodiac sign without any network request. The intent's index
 * selects the title, the HTML description and the large icon from ZodiacData.
 */
package org.lorneren.canlitv.astrology.detail;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.zodiac2.ZodiacData;

import org.lorneren.canlitv.R;

public class ZodiacDetailActivity extends AppCompatActivity {

    public TextView contentText;
    public ImageView headerImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zodiac_detail);

        // Defaults to 0 when the extra is absent; the same index reads lists and an array, so it
        // must be valid for all of them.
        int index = getIntent().getIntExtra("index", 0);

        contentText = findViewById(R.id.txtContent);
        headerImage = findViewById(R.id.imgHeader);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(ZodiacData.zodiacNames.get(index));

        // Html.fromHtml turns the description's markup into styled text before it is shown.
        contentText.setText(Html.fromHtml(ZodiacData.zodiacDescriptions.get(index)));
        headerImage.setImageResource(ZodiacData.zodiacLargeIconIds[index]);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow finishes the activity, returning to the screen below it.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
