/*
 * Lets the user choose neon color, stick color and blinking, then opens the light screen. onCreate
 * loads the saved choice through DBManager and init highlights it; each option button updates a
 * field and marks itself by alpha, keeping one marked button per group. The on/off button saves
 * the three fields and passes them to LightActivity as extras. A banner ad is also loaded.
 */
package com.norvevex.park.exolightstick;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Map;

public class MainActivity extends AppCompatActivity {

    /**
     * Opened in onCreate; the on/off listener writes the current choice through it.
     */
    DBManager dbManager;

    /**
     * These defaults are overwritten in onCreate by the saved row.
     */
    String neonColor = "gray";
    String stickColor = "black";
    String blinkType = "not_blink";

    /**
     * Marked buttons use alphaOn and the rest alphaOff, so a dimmed button reads as unselected.
     */
    float alphaOn = 1.0f;
    float alphaOff = 0.5f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On first open the helper's onCreate seeds row 1 with gray, black and not_blink, so
        // select returns all three keys.
        dbManager = new DBManager(getApplicationContext(), "recent_spec.db", null, 1);
        Map<String, String> recentSpec = dbManager.select();
        neonColor = recentSpec.get("neon");
        stickColor = recentSpec.get("stick");
        blinkType = recentSpec.get("blink");
        Log.i("###", neonColor);
        Log.i("###", stickColor);
        Log.i("###", blinkType);

        // Lets the screen time out normally here, unlike the light screen, which keeps it on.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ((ImageButton) findViewById(R.id.btnNeonBlue)).setOnClickListener(btnNeonBlueOnClick);
        ((ImageButton)findViewById(R.id.btnNeonGray)).setOnClickListener(btnNeonGrayOnClick);
        ((ImageButton)findViewById(R.id.btnNeonRed)).setOnClickListener(btnNeonRedOnClick);
        ((ImageButton)findViewById(R.id.btnNeonYellow)).setOnClickListener(btnNeonYellowOnClick);
        ((ImageButton)findViewById(R.id.btnStickBlack)).setOnClickListener(btnStickBlackOnClick);
        ((ImageButton)findViewById(R.id.btnStickWhite)).setOnClickListener(btnStickWhiteOnClick);
        ((ImageButton)findViewById(R.id.btnBlinkOff)).setOnClickListener(btnBlinkOffOnClick);
        ((ImageButton)findViewById(R.id.btnBlinkOn)).setOnClickListener(btnBlinkOnOnClick);
        ((ImageButton)findViewById(R.id.btnOnOff)).setOnClickListener(btnOnOffOnClick);

        // Runs after the listeners are set; it only changes alpha and reads its arguments, not the
        // fields.
        init(neonColor, stickColor, blinkType);

        // The banner view is looked up from the layout and sent a default ad request.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Dims all four neon buttons first, then raises the clicked one; in the other order the
     * clicked button would end up dimmed too. The other option listeners follow the same pattern.
     */
    View.OnClickListener btnNeonBlueOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            neonColor = "blue";
            neonAllClose();
            ((ImageButton)findViewById(R.id.btnNeonBlue)).setAlpha(alphaOn);
            Log.i("###2", neonColor);
        }
    };

    View.OnClickListener btnNeonGrayOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            neonColor = "gray";
            neonAllClose();
            ((ImageButton)findViewById(R.id.btnNeonGray)).setAlpha(alphaOn);
            Log.i("###2", neonColor);

        }
    };

    View.OnClickListener btnNeonRedOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            neonColor = "red";
            neonAllClose();
            ((ImageButton)findViewById(R.id.btnNeonRed)).setAlpha(alphaOn);
            Log.i("###2", neonColor);

        }
    };

    View.OnClickListener btnNeonYellowOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            neonColor = "yellow";
            neonAllClose();
            ((ImageButton)findViewById(R.id.btnNeonYellow)).setAlpha(alphaOn);
            Log.i("###2", neonColor);

        }
    };

    /**
     * Only the field and highlight change; nothing is saved until the on/off button is pressed.
     */
    View.OnClickListener btnStickBlackOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            stickColor = "black";
            stickAllClose();
            ((ImageButton)findViewById(R.id.btnStickBlack)).setAlpha(alphaOn);
        }
    };

    View.OnClickListener btnStickWhiteOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            stickColor = "white";
            stickAllClose();
            ((ImageButton)findViewById(R.id.btnStickWhite)).setAlpha(alphaOn);
        }
    };

    /**
     * Stores "not_blink", which LightActivity treats as steady light, as it does any value other
     * than "blink".
     */
    View.OnClickListener btnBlinkOffOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            blinkType = "not_blink";
            blinkClose();
            ((ImageButton)findViewById(R.id.btnBlinkOff)).setAlpha(alphaOn);
        }
    };

    View.OnClickListener btnBlinkOnOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            blinkType = "blink";
            blinkClose();
            ((ImageButton)findViewById(R.id.btnBlinkOn)).setAlpha(alphaOn);
        }
    };

    /**
     * Saving first means the next launch of this screen shows the same choice. The extra keys must
     * match the names LightActivity reads.
     */
    View.OnClickListener btnOnOffOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Log.i("###0", neonColor);
            Log.i("###0", stickColor);
            Log.i("###0", blinkType);
            dbManager.update(neonColor, stickColor, blinkType);
            Intent intent = new Intent(MainActivity.this, LightActivity.class);
            intent.putExtra("neonColor", neonColor);
            intent.putExtra("stickColor", stickColor);
            intent.putExtra("blinkType", blinkType);
            startActivity(intent);
        }
    };

    /**
     * Each group falls back to its default button for any other value: neon "green" marks gray,
     * any stick but "white" marks black, and any blink but "blink" marks off.
     */
    private void init(String neon, String stick, String blink) {
        neonAllClose();
        stickAllClose();
        blinkClose();

        if (neon.equals("blue")) {
            ((ImageButton)findViewById(R.id.btnNeonBlue)).setAlpha(alphaOn);
        } else if (neon.equals("red")) {
            ((ImageButton)findViewById(R.id.btnNeonRed)).setAlpha(alphaOn);
        } else if (neon.equals("yellow")) {
            ((ImageButton)findViewById(R.id.btnNeonYellow)).setAlpha(alphaOn);
        } else {
            ((ImageButton)findViewById(R.id.btnNeonGray)).setAlpha(alphaOn);
        }

        if (stick.equals("white")) {
            ((ImageButton)findViewById(R.id.btnStickWhite)).setAlpha(alphaOn);
        } else {
            ((ImageButton)findViewById(R.id.btnStickBlack)).setAlpha(alphaOn);
        }

        if (blink.equals("blink")) {
            ((ImageButton)findViewById(R.id.btnBlinkOn)).setAlpha(alphaOn);
        } else {
            ((ImageButton)findViewById(R.id.btnBlinkOff)).setAlpha(alphaOn);
        }
    }

    /**
     * Dims every neon button; callers then raise the chosen one.
     */
    private void neonAllClose() {
        ((ImageButton)findViewById(R.id.btnNeonBlue)).setAlpha(alphaOff);
        ((ImageButton)findViewById(R.id.btnNeonGray)).setAlpha(alphaOff);
        ((ImageButton)findViewById(R.id.btnNeonRed)).setAlpha(alphaOff);
        ((ImageButton)findViewById(R.id.btnNeonYellow)).setAlpha(alphaOff);
    }

    /**
     * Dims both stick buttons before one is raised.
     */
    private void stickAllClose() {
        ((ImageButton)findViewById(R.id.btnStickBlack)).setAlpha(alphaOff);
        ((ImageButton)findViewById(R.id.btnStickWhite)).setAlpha(alphaOff);

    }

    /**
     * Dims both blink buttons before one is raised.
     */
    private void blinkClose() {
        ((ImageButton)findViewById(R.id.btnBlinkOff)).setAlpha(alphaOff);
        ((ImageButton)findViewById(R.id.btnBlinkOn)).setAlpha(alphaOff);
    }
}
