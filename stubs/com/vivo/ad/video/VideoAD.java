package com.vivo.ad.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the vivo ad SDK's reward video: a load answers on the main looper, with a video
 * for a non-empty position id and a failure for an empty one.
 */
public class VideoAD implements ActivityBridge {
    private final String posId;
    private final VideoAdListener listener;

    public VideoAD(Activity activity, String posId, VideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (posId.isEmpty()) {
                listener.onAdFailed("empty position id");
            } else {
                listener.onAdLoad(new VideoADResponse(listener));
            }
        });
    }
}
