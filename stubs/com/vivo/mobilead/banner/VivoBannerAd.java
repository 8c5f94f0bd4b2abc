package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * Stand-in for the vivo ad SDK's banner: a non-empty position id gets a placeholder view, which
 * the user closes by tapping it; an empty one gets no view and a failure on the main looper.
 */
public class VivoBannerAd {
    private final TextView adView;

    public VivoBannerAd(Activity activity, String posId, IAdListener listener) {
        adView = posId.isEmpty() ? null : new TextView(activity);
        if (adView != null) {
            adView.setText("Banner ad");
            adView.setTextColor(Color.WHITE);
            adView.setBackgroundColor(Color.BLUE);
            adView.setOnClickListener(v -> {
                destroy();
                listener.onAdClosed();
            });
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adView == null) {
                listener.onAdFailed(new VivoAdError("empty position id"));
                return;
            }
            listener.onAdReady();
            // A view runs what it is posted once it is attached to the window, that is, shown.
            adView.post(listener::onAdShow);
        });
    }

    public TextView getAdView() {
        return adView;
    }

    public void destroy() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
