package org.lorneren.canlitv.ui.exoplayer;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The TV player, started with the "channel" extra.
 */
public class ExoPlayerActivity extends AppCompatActivity {
}
