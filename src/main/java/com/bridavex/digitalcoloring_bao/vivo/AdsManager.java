/*
 * Shows vivo banner, interstitial and rewarded-video ads over a Unity activity; the ad entry
 * points are static so the Unity side can call them directly. Every ad object is built inside
 * runOnUiThread on UnityPlayerActivity.CurrentActivity, and the banner view goes into
 * UnityPlayerActivity.MFrameLayout, so both must be set before any call. The static flags
 * bannerShow, iadReady and vedioReady are written by SDK listener callbacks and read by the next
 * call to choose between loading and showing. Rewards return to Unity through UnitySendMessage,
 * with UnlockItem sent to GlobalControl.
 */
package com.bridavex.digitalcoloring_bao.vivo;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAD;
import com.vivo.ad.video.VideoADResponse;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.VivoInterstialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class AdsManager {
    private static AdsManager instance;

    /**
     * Every construction overwrites the shared instance, so a direct new AdsManager() replaces
     * what CreateInstance returns.
     */
    public AdsManager (){
        instance = this;
    }

    /**
     * Returns the shared instance, creating it on first call; it carries no ad state because all
     * ad fields are static.
     */
    public static AdsManager CreateInstance(){

        if(instance == null){
            instance = new AdsManager();
        }
        return instance;
    }


    /**
     * Ad position ids handed to the vivo SDK constructors below.
     */
    static String bannerId = "YOUR_BANNER_POSITION_ID";
    static String iadId = "YOUR_INTERSTITIAL_POSITION_ID";
    static String vedioId = "YOUR_VIDEO_POSITION_ID";
    static View adView;
    static VivoBannerAd bannerAd = null;
    /**
     * Set by onAdShow and cleared by onAdFailed, onAdClosed and RemoveBannerAds; while it is true,
     * AddBannerAds returns without doing anything.
     */
    static boolean bannerShow = false;
    public static void AddBannerAds(){
        if(bannerShow){
            return;
        }
        // This destroy runs on the caller's thread before the UI-thread runnable replaces
        // bannerAd.
        if(bannerAd != null){
            bannerAd.destroy();
        }
        UnityPlayerActivity.CurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The listener only tracks bannerShow; the ready and click callbacks change
                // nothing.
                bannerAd = new VivoBannerAd(UnityPlayerActivity.CurrentActivity, bannerId, new IAdListener() {
                    @Override
                    public void onAdReady() {
                        //广告数据加载成功回调
                    }

                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        //广告加载失败回调
                        //参考VivoAdError，获取广告的错误码。
                        Log.i("Banner", "onAdFailed: " );
                        Log.i("Banner", vivoAdError.toString() );
                        bannerShow = false;
                    }

                    @Override
                    public void onAdShow() {
                        //广告曝光回调
                        Log.i("Banner", "onAdShow: " );
                        bannerShow = true;
                    }

                    @Override
                    public void onAdClick() {
                        //广告被点击回调
                    }

                    @Override
                    public void onAdClosed() {
                        //广告被用户手动关闭时回调
                        bannerShow = false;
                        Log.i("Banner", "onAdClosed: " );
                    }
                });
                // If getAdView returns null, no view is added, but bannerAd still holds the new
                // banner.
                adView = bannerAd.getAdView();
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                //以居中底部为例，可参考Gravity类，设置适合的位置
                lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                if (adView != null) {
                    UnityPlayerActivity.MFrameLayout.addView(adView, lp);
                    }
            }

        });

        // Also starts preloading an interstitial so a later ShowInt can find one ready; InitIntAds
        // returns at once if one already is.
        InitIntAds();


    }


    /**
     * Destroys the banner on the UI thread and clears bannerShow, so the next AddBannerAds builds
     * a fresh banner.
     */
    public static void RemoveBannerAds(){
        UnityPlayerActivity.CurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(bannerAd != null){
                    Log.i("Banner", "destory " + bannerShow);
                    bannerAd.destroy();
                    bannerShow = false;
                }
            }
        });
    }

    static VivoInterstialAd iad = null;
    /**
     * A boxed Boolean, auto-unboxed wherever it is tested.
     */
    static Boolean iadReady = false;

    /**
     * Does nothing while an interstitial is ready; otherwise builds and loads a new one. iadReady
     * turns true on onAdReady and false on failure, click or close, so a shown ad is followed by a
     * fresh load on the next call.
     */
    public static void InitIntAds(){
        if(iadReady){
            return;
        }

        UnityPlayerActivity.CurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                iad = new VivoInterstialAd(UnityPlayerActivity.CurrentActivity, iadId, new IAdListener() {
                    @Override
                    public void onAdReady() {
                        //广告数据加载成功回调
                        Log.i("qwe", "IntAdReady" );
                        iadReady = true;
                    }

                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        //广告加载失败回调
                        //参考VivoAdError，获取广告的错误码。
                        Log.i("qwe", "IntAdFailed: " + vivoAdError );
                        iadReady = false;
                    }

                    @Override
                    public void onAdShow() {
                        //广告曝光回调
                        iadReady = true;
                    }

                    @Override
                    public void onAdClick() {
                        //广告被点击回调
                        iadReady = false;
                    }

                    @Override
                    public void onAdClosed() {
                        //广告被用户手动关闭时回调
                        if(watchType== 1){
                            UnityPlayer.UnitySendMessage("GlobalControl", "UnlockItem", "");
                        }
                        iadReady = false;
                    }
                });
                iad.load();
            }
        });




    }


    /**
     * Written by ShowInt and read when the interstitial is shown and when it closes; only the
     * value 1 triggers Unity messages.
     */
    public static int watchType = 0;
    /**
     * If nothing is ready, this only starts a load and shows nothing, so the caller must call
     * again later. Example: ShowInt(1) with an ad ready shows it, sends CompleteAd to
     * RewardVideoButton, then sends UnlockItem when the user closes it.
     */
    public static void ShowInt(int tp){
        watchType = tp;
        if(!iadReady)
        {
            InitIntAds();
        }
        else {
            UnityPlayerActivity.CurrentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    iad.showAd();
                    if(watchType == 1){
                        UnityPlayer.UnitySendMessage("RewardVideoButton", "CompleteAd", "");
                    }
                }
            });
        }

    }

    static VideoAD mVideoAD = null;
    /**
     * Cached from onAdLoad so ShowRewardVideo can play the loaded video later.
     */
    static VideoADResponse mVideoADResponse;
    static Boolean vedioReady = false;
    /**
     * Returns while a video is ready; otherwise it first warms an interstitial as the fallback,
     * then creates and loads a VideoAD on the UI thread.
     */
    public static void InitRewardVideo(){

        if(vedioReady)
        {
            return;
        }


        InitIntAds();

        UnityPlayerActivity.CurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mVideoAD = new VideoAD(UnityPlayerActivity.CurrentActivity, vedioId, new VideoAdListener() {
                    @Override
                    public void onAdLoad(VideoADResponse ad) {
                        Log.i(TAG, "广告请求成功");
                        vedioReady = true;
                        mVideoADResponse = ad;//缓存VideoADResponse
                    }
                    @Override
                    public void onAdFailed(String msg) {
                        Log.i(TAG, "广告请求失败");
                        vedioReady = false;
                    }
                    @Override
                    public void onVideoStart() {

                    }@Override
                    public void onVideoCompletion() {
                        Log.i(TAG, "视频播放完成，奖励发放成功");
                    }
                    @Override
                    public void onVideoClose(int type) {//视频播放被用户中断时回调
                        Log.i(TAG, "视频播放被用户中断");
                        // Close, error and frequency callbacks all clear vedioReady, so the next
                        // ShowRewardVideo requests a new video.
                        vedioReady = false;
                    }
                    @Override
                    public void onVideoCloseAfterComplete() {
                        vedioReady = false;

                        // The reward is sent only after a completed video is closed; an
                        // interrupted close through onVideoClose grants nothing.
                        UnityPlayer.UnitySendMessage("GlobalControl", "UnlockItem", "");
                    }
                    @Override
                    public void onVideoError(String msg) {
                        Log.i(TAG, "视频播放错误");
                        vedioReady = false;
                    }
                    @Override
                    public void onFrequency() {
                        //广告请求过于频繁
                        vedioReady = false;
                        Log.i(TAG, "广告请求过于频繁");
                    }
                    // A network error leaves vedioReady unchanged.
                    @Override
                    public void onNetError(String msg) {
                        //网络出错回调

                        Log.i(TAG, msg);
                    }
                });
                mVideoAD.loadAd();
            }
        });




    }
    /**
     * Hands the VideoAD to the activity as its ActivityBridge; ShowRewardVideo does this before
     * playing.
     */
    public static void setActivityBridge(ActivityBridge activityBridge) {
        UnityPlayerActivity.mActivityBridge = activityBridge;
    }

    static String TAG = "qweqwe";
    /**
     * With no ready video, this starts a new video load and falls back to an interstitial with
     * watchType 1, so closing that interstitial unlocks the item.
     */
    public static void ShowRewardVideo(){
        UnityPlayerActivity.CurrentActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // A cached response with vedioReady false, as after an earlier video was closed,
                // reloads and falls back to the interstitial; with vedioReady true it plays the
                // cached video.
                if (mVideoADResponse != null) {
                    setActivityBridge(mVideoAD);
                    if(!vedioReady){
                        InitRewardVideo();
                        ShowInt(1);
                        return;
                    }
                    mVideoADResponse.playVideoAD(UnityPlayerActivity.CurrentActivity);
                } else {
                    Log.i(TAG, "本地没有广告");//进行一次广告的请求作为，下次播放使用
                    InitRewardVideo();
                    ShowInt(1);
                }
            }
        });


    }


}
