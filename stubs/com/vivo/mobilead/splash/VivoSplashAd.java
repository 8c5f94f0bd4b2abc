package com.vivo.mobilead.splash;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashADListener;

/**
 * Stand-in for the vivo ad SDK's splash ad: fetched on creation, it answers on the main looper
 * with a dialog showing the params' title and desc for a non-empty position id, and with no ad
 * for an empty one.
 */
public class VivoSplashAd {
    public VivoSplashAd(Activity activity, String posId, SplashADListener listener, SplashAdParams params) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (posId.isEmpty()) {
                listener.onNoAD(new AdError("empty position id"));
                return;
            }
            new AlertDialog.Builder(activity).setTitle(params.title).setMessage(params.desc)
                    .setPositiveButton("Close", null).setOnDismissListener(dialog -> listener.onADDismissed()).show();
            listener.onADPresent();
        });
    }
}
