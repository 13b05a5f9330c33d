// Stand-in (stubs/) for Unity's player, a host engine that is not rebuilt: a plain view that takes
// the lifecycle calls and records each UnitySendMessage so that a run can read it.
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {

    private static final List<String[]> SENT_MESSAGES = new ArrayList<>();

    private boolean resumed;
    private boolean destroyed;

    /** lifecycleEvents is not called back: the stand-in never unloads or quits by itself. */
    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        setBackgroundColor(Color.rgb(0x20, 0x20, 0x28));
        setFocusable(true);
        setFocusableInTouchMode(true);
        // A placeholder so that a screenshot shows where the game view is.
        TextView label = new TextView(context);
        label.setText("Unity");
        label.setTextColor(Color.WHITE);
        label.setTextSize(24);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Records a message for a game object, as the engine would receive it. */
    public static void UnitySendMessage(String gameObject, String method, String arg) {
        synchronized (SENT_MESSAGES) {
            SENT_MESSAGES.add(new String[] {gameObject, method, arg});
        }
    }

    /** A copy of the messages sent so far, each {gameObject, method, arg}, oldest first. */
    public static List<String[]> sentMessages() {
        synchronized (SENT_MESSAGES) {
            List<String[]> copy = new ArrayList<>(SENT_MESSAGES.size());
            for (String[] message : SENT_MESSAGES) {
                copy.add(message.clone());
            }
            return copy;
        }
    }

    public static void clearSentMessages() {
        synchronized (SENT_MESSAGES) {
            SENT_MESSAGES.clear();
        }
    }

    public void resume() {
        if (!destroyed) {
            resumed = true;
        }
    }

    public void pause() {
        resumed = false;
    }

    /** Stops the player for good; the lifecycle callbacks are not called. */
    public void destroy() {
        resumed = false;
        destroyed = true;
    }

    public boolean isResumed() {
        return resumed;
    }

    public void newIntent(Intent intent) {
    }

    public void lowMemory() {
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    /** Takes a key event meant for the game; the stand-in drops it. */
    public boolean injectEvent(KeyEvent event) {
        return false;
    }

    /** Takes a touch or generic motion event meant for the game; the stand-in drops it. */
    public boolean injectEvent(MotionEvent event) {
        return false;
    }
}
