/*
 * Shows a light stick image picked from three intent extras, keeping the screen on while it is
 * visible. selectNeonStickName fills the lit and unlit image fields, then startBlink's timer swaps
 * between them every second through the handler, with isOn tracking which one is shown. onDestroy
 * stops that timer.
 */
package com.norvevex.park.exolightstick;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;

public class LightActivity extends AppCompatActivity {

    /**
     * These defaults stay in place when selectNeonStickName finds no matching color pair.
     */
    int neonStickName = R.drawable.stick_black_gray;
    int offStickName = R.drawable.stick_black;
    /**
     * Starts true because the lit image is shown first; the first tick switches to the unlit one.
     */
    boolean isOn = true;
    /**
     * Posts the blink ticks. onDestroy removes the pending tick, so the timer ends with the screen.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        String neonColor = getIntent().getStringExtra("neonColor");
        // Missing or empty extras fall back to gray, black and not blinking.
        if (neonColor == null || neonColor.isEmpty()) neonColor = "gray";

        String stickColor = getIntent().getStringExtra("stickColor");
        if (stickColor == null || stickColor.isEmpty()) stickColor = "black";

        String blinkType = getIntent().getStringExtra("blinkType");
        if (blinkType == null || blinkType.isEmpty()) blinkType = "not_blink";

        ImageView stickView = (ImageView) findViewById(R.id.stickView);
        stickView.setImageResource(selectNeonStickName(neonColor, stickColor));

        if ("blink".equals(blinkType)) {
            startBlink();
        }
    }

    /**
     * Sets both image fields the timer swaps, so it must run before startBlink. An unknown stick
     * color leaves both fields as they are; an unknown neon on a known stick keeps the old lit
     * image, e.g. white with green keeps stick_black_gray lit and stick_white unlit.
     */
    private int selectNeonStickName(String neonColor, String stickColor) {
        if ("black".equals(stickColor)) {
            if ("blue".equals(neonColor)) {
                neonStickName = R.drawable.stick_black_blue;
            } else if ("gray".equals(neonColor)) {
                neonStickName = R.drawable.stick_black_gray;
            } else if ("red".equals(neonColor)) {
                neonStickName = R.drawable.stick_black_red;
            } else if ("yellow".equals(neonColor)) {
                neonStickName = R.drawable.stick_black_yellow;
            }
            offStickName = R.drawable.stick_black;
        }

        if ("white".equals(stickColor)) {
            if ("blue".equals(neonColor)) {
                neonStickName = R.drawable.stick_white_blue;
            } else if ("gray".equals(neonColor)) {
                neonStickName = R.drawable.stick_white_gray;
            } else if ("red".equals(neonColor)) {
                neonStickName = R.drawable.stick_white_red;
            } else if ("yellow".equals(neonColor)) {
                neonStickName = R.drawable.stick_white_yellow;
            }
            offStickName = R.drawable.stick_white;
        }
        return neonStickName;
    }

    /**
     * Each tick posts the next one 1000 ms later, so only one tick is pending at a time and a full
     * on-off cycle takes two seconds.
     */
    private void startBlink() {
        Runnable timer = new Runnable() {
            @Override
            public void run() {
                if (isOn) {
                    ((ImageView) findViewById(R.id.stickView)).setImageResource(offStickName);
                    isOn = false;
                } else {
                    ((ImageView) findViewById(R.id.stickView)).setImageResource(neonStickName);
                    isOn = true;
                }
                startBlink();
            }
        };
        handler.postDelayed(timer, 1000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, ending the tick chain.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
