/*
 * Builds the game screen: onCreate wraps a new UnityPlayer view in a new FrameLayout, sets that
 * layout as the content view, and publishes the activity and the layout through static fields,
 * which each later onCreate overwrites.
 */
package com.bridavex.digitalcoloring_bao.vivo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;
import com.vivo.ad.video.ActivityBridge;

/**
 * 游戏主界面，承载Unity播放器
 */
public class UnityPlayerActivity extends Activity {
    public static Activity CurrentActivity;
    public static FrameLayout MFrameLayout;
    public static ActivityBridge mActivityBridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CurrentActivity = this;
        UnityPlayer unityPlayer = new UnityPlayer(this);
        MFrameLayout = new FrameLayout(this);
        MFrameLayout.addView(unityPlayer);
        setContentView(MFrameLayout);
    }
}
