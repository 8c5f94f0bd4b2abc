package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity engine's player: a plain view that renders nothing. UnitySendMessage
 * writes what the game's scripts would receive to the log, tag "Unity".
 */
public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Unity calls the named GameObject's method; this stub only logs.
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
