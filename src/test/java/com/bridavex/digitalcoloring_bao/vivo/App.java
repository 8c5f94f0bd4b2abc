/*
 * Drives the app through Robolectric's activity controllers. openGame chains launch, idle and
 * closeAd, then builds the activity that the splash asked for. Ad stubs answer through main-looper
 * posts, so idle must follow any call whose reply is posted. closeAd relies on the newest dialog
 * being an AlertDialog with a positive button.
 */
package com.bridavex.digitalcoloring_bao.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays Android's and the user's part under Robolectric: starts activities from their intents,
 * lets the main looper answer and closes the ad on screen.
 */
final class App {
    static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        // The intent needs an explicit component, whose class is loaded by name; setup takes the
        // activity through create, start and resume.
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup();
    }

    /** The launcher activity that the manifest names, started as the launcher would. */
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Launches the app, closes the splash ad and starts the game screen that the splash asks for. */
    static Activity openGame() throws ClassNotFoundException {
        Activity splash = launch().get();
        idle();
        closeAd();
        // Robolectric only records the intent that the splash started, so the game activity is
        // built here from that intent.
        return start(shadowOf(splash).getNextStartedActivity()).get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses Close on the ad dialog on screen. */
    static void closeAd() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dismiss listener and whatever it triggers arrive as posts, so the looper is drained
        // before returning.
        idle();
    }

    /** What the game's scripts received through UnitySendMessage. */
    static List<String> unity() {
        return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
