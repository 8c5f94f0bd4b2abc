/*
 * Shows a vivo splash ad at launch, then starts UnityPlayerActivity and finishes itself. onCreate
 * requests the ad with a 3000 ms fetch timeout; an exception while requesting, or onNoAD, moves on
 * at once. A dismissed ad goes through next(), where canJump, cleared in onPause and set in
 * onResume, holds the jump until the activity is in the foreground.
 */
package com.bridavex.digitalcoloring_bao.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashADListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VADLog;

/**
 * 应用启动开屏页
 */
public class SplashActivity extends Activity  implements SplashADListener {
    private static final String TAG = "SplashActivity";
    /**
     * True only while the activity is resumed, or after next() has been deferred; next() and
     * onResume read it to decide when to jump.
     */
    public boolean canJump = false;
    private String VIVO_SPLASH_ID = "YOUR_SPLASH_POSITION_ID";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchSplashAD(this,VIVO_SPLASH_ID,this);
    }



    private void fetchSplashAD(Activity activity, String id,SplashADListener listener) {
        try {
            SplashAdParams.Builder builder = new SplashAdParams.Builder();
            // The SDK gives up fetching after 3000 ms.
            builder.setFetchTimeout(3000);
            builder.setTitle("数字填色");
            builder.setDesc("娱乐休闲首选游戏");
            SplashAdParams params = builder.build();
            // Constructing VivoSplashAd starts the request; its outcome arrives through this
            // activity's SplashADListener methods.
            new VivoSplashAd(activity,id,listener, params);
        } catch (Exception e) {
            Log.e("----------", "error", e);
            e.printStackTrace();
            // Any failure while building the request skips the ad and goes straight to the game.
            toNextActivity();
        }
    }

    @Override
    public void onADDismissed() {
        VADLog.d(TAG, "onADDismissed");
        next();
    }

    @Override
    public void onNoAD(AdError adError) {
        VADLog.d(TAG, "onNoAD:" + adError.getErrorMsg());
        showTip("没有广告：" + adError.getErrorMsg());
        toNextActivity();
    }

    @Override
    public void onADPresent() {
        VADLog.d(TAG, "onADPresent");
    }

    @Override
    public void onADClicked() {
        VADLog.d(TAG, "onADClicked");
    }

    /**
     * Example: the ad is dismissed while paused, so canJump is false and is set true; the
     * following onResume sees true and calls next() again, which now jumps. Dismissed while
     * resumed, canJump is already true and it jumps at once.
     */
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        Intent intent = new Intent(SplashActivity.this, UnityPlayerActivity.class);
        startActivity(intent);
        this.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume canJump is still false, so nothing happens here.
        if (canJump) {
            next();
        }
        this.canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //不允许使用返回键和主页键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes the back and home keys so the splash cannot be left early.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showTip(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }





}
