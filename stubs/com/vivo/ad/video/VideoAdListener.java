package com.vivo.ad.video;

/**
 * Stand-in for the vivo ad SDK: callbacks of a reward video ad.
 */
public interface VideoAdListener {
    void onAdLoad(VideoADResponse ad);

    void onAdFailed(String msg);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int type);

    void onVideoCloseAfterComplete();

    void onVideoError(String msg);

    void onFrequency();

    void onNetError(String msg);
}
