/*
 * Checks AdsManager's banner, interstitial and reward video paths, starting every test from a game
 * screen opened by App.openGame. The ad stubs answer loads through main-looper posts, so a test
 * runs App.idle before reading a ready flag. App.closeAd closes the ad on screen, and App.unity
 * lists, in order, the messages that reached the game's scripts.
 */
package com.bridavex.digitalcoloring_bao.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    /**
     * The log line UnitySendMessage writes for object RewardVideoButton, method CompleteAd and an
     * empty message: the object, a dot, then the method with the message in parentheses.
     */
    private static final String COMPLETE = "RewardVideoButton.CompleteAd()";
    private static final String UNLOCK = "GlobalControl.UnlockItem()";

    @Before
    public void openGame() throws Exception {
        // AdsManager keeps its state in static fields, which outlive a test.
        AdsManager.bannerAd = null;
        AdsManager.bannerShow = false;
        AdsManager.iadReady = false;
        AdsManager.mVideoADResponse = null;
        AdsManager.vedioReady = false;
        // Runs after the reset so the game screen starts with no banner and nothing loaded; it
        // also leaves the closed splash dialog as the latest dialog.
        App.openGame();
    }

    @Test
    public void bannerShowsAtBottomCentreOnceAndPreloadsInterstitial() {
        AdsManager.AddBannerAds();
        App.idle();
        View banner = AdsManager.adView;
        assertTrue(AdsManager.bannerShow);
        assertSame(UnityPlayerActivity.MFrameLayout, banner.getParent());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // Adding a banner also loaded an interstitial: iadReady is true though ShowInt was never
        // called.
        assertTrue(AdsManager.iadReady);
        AdsManager.AddBannerAds();
        App.idle();
        assertSame(banner, AdsManager.adView);
        // Two children, the UnityPlayer and one banner, so the second AddBannerAds added no view.
        assertEquals(2, UnityPlayerActivity.MFrameLayout.getChildCount());
    }

    @Test
    public void removeBannerTakesItOffAndWithoutOneDoesNothing() {
        // With no banner yet, this must return without throwing.
        AdsManager.RemoveBannerAds();
        AdsManager.AddBannerAds();
        App.idle();
        AdsManager.RemoveBannerAds();
        assertNull(AdsManager.adView.getParent());
        assertFalse(AdsManager.bannerShow);
    }

    @Test
    public void interstitialOnlyLoadsWhenNotReadyAndShowsWhenReady() {
        AdsManager.ShowInt(0);
        App.idle();
        assertTrue(AdsManager.iadReady);
        // The latest dialog is still the closed splash, so the first ShowInt(0) only loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        AdsManager.ShowInt(0);
        App.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        App.closeAd();
        assertFalse(AdsManager.iadReady);
        // With argument 0 the close sends nothing to the game, unlike ShowInt(1) below.
        assertEquals(List.of(), App.unity());
    }

    @Test
    public void rewardedInterstitialCompletesAtOnceAndUnlocksOnClose() {
        AdsManager.InitIntAds();
        App.idle();
        AdsManager.ShowInt(1);
        // The completion message arrives during ShowInt itself, before the ad is closed; the
        // unlock waits for the close.
        assertEquals(List.of(COMPLETE), App.unity());
        App.closeAd();
        assertEquals(List.of(COMPLETE, UNLOCK), App.unity());
    }

    @Test
    public void rewardVideoPlaysAndUnlocksOnClose() {
        AdsManager.InitRewardVideo();
        App.idle();
        assertTrue(AdsManager.vedioReady);
        AdsManager.ShowRewardVideo();
        // Showing the video leaves that VideoAD in UnityPlayerActivity.mActivityBridge.
        assertSame(AdsManager.mVideoAD, UnityPlayerActivity.mActivityBridge);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        App.closeAd();
        assertEquals(List.of(UNLOCK), App.unity());
        assertFalse(AdsManager.vedioReady);
        AdsManager.ShowRewardVideo();
        App.closeAd();
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
        // With vedioReady false, the second ShowRewardVideo gave the pair a rewarded interstitial
        // sends, completion then unlock, after the first video's unlock.
        assertEquals(List.of(UNLOCK, COMPLETE, UNLOCK), App.unity());
    }

    @Test
    public void rewardVideoWithNothingLoadedLoadsAndShowsRewardedInterstitial() {
        AdsManager.InitIntAds();
        App.idle();
        AdsManager.ShowRewardVideo();
        App.closeAd();
        // Closing the fallback left a video loaded, though InitRewardVideo was never called.
        assertTrue(AdsManager.vedioReady);
        assertEquals(List.of(COMPLETE, UNLOCK), App.unity());
    }

    @Test
    public void emptyPositionIdsLoadNothing() {
        String bannerId = AdsManager.bannerId, iadId = AdsManager.iadId, vedioId = AdsManager.vedioId;
        AdsManager.bannerId = AdsManager.iadId = AdsManager.vedioId = "";
        try {
            AdsManager.AddBannerAds();
            AdsManager.InitRewardVideo();
            App.idle();
            assertFalse(AdsManager.bannerShow);
            // Only the UnityPlayer: the banner stub builds no view for an empty id.
            assertEquals(1, UnityPlayerActivity.MFrameLayout.getChildCount());
            assertFalse(AdsManager.iadReady);
            assertFalse(AdsManager.vedioReady);
        } finally {
            // Restored because these ids are static and would otherwise stay empty for later
            // tests.
            AdsManager.bannerId = bannerId;
            AdsManager.iadId = iadId;
            AdsManager.vedioId = vedioId;
        }
    }
}
