/*
 * Base for the Robolectric screen tests: it starts ServiceStub once per test class and offers
 * helpers to launch an activity, drain the main looper, poll for a condition, find a view by its
 * text and click it. Each helper that acts ends by idling the looper, so posted UI updates are
 * visible to the next assertion.
 */
package com.cybelio.iodomn.translate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the screen tests: the service stand-in, launching, waiting, finding views. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @BeforeClass
    public static void startService() {
        stubs.service.ServiceStub.start(18080);
    }

    /**
     * setup() moves the activity through create, start, resume and visible before the queued
     * main-thread work is drained.
     */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (network answers come from other threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // This runs at most 300 rounds of 50 ms, about 15 s. If the condition never holds it
        // returns quietly, so the caller's own assertion reports the failure.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** The first view under root showing exactly this text. */
    protected static TextView withText(View root, String text) {
        // contentEquals compares characters only, so styled text still matches. The search is
        // depth-first and returns null when nothing matches, which click then rejects.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    protected static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(withText(dialog.getWindow().getDecorView(), text));
    }
}
