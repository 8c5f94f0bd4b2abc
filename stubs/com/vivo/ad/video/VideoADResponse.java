package com.vivo.ad.video;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the vivo ad SDK: a loaded reward video. Playing shows a dialog in place of the
 * video, played to its end; closing it is the close after completion.
 */
public class VideoADResponse {
    private final VideoAdListener listener;

    VideoADResponse(VideoAdListener listener) {
        this.listener = listener;
    }

    public void playVideoAD(Activity activity) {
        listener.onVideoStart();
        new AlertDialog.Builder(activity).setMessage("Reward video").setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> listener.onVideoCloseAfterComplete()).show();
        listener.onVideoCompletion();
    }
}
