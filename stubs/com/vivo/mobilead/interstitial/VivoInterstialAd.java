package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * Stand-in for the vivo ad SDK's interstitial: a load answers on the main looper, ready for a
 * non-empty position id and failed for an empty one; the ad shows as a dialog that the user closes.
 */
public class VivoInterstialAd {
    private final Activity activity;
    private final String posId;
    private final IAdListener listener;

    public VivoInterstialAd(Activity activity, String posId, IAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (posId.isEmpty()) {
                listener.onAdFailed(new VivoAdError("empty position id"));
            } else {
                listener.onAdReady();
            }
        });
    }

    public void showAd() {
        new AlertDialog.Builder(activity).setMessage("Interstitial ad").setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> listener.onAdClosed()).show();
        listener.onAdShow();
    }
}
