/*
 * Runs the Screen test through JUnitCore from a plain main, exiting with status 0 on success and 1
 * on failure. The test starts MainActivity, names the application and activity classes, then walks
 * the window's view tree depth-first and prints every non-empty text that is shown.
 */
package com.tk.exchangerate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tk.exchangerate.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric as its launcher would (MyApplication, then MainActivity) and
 * prints each text that the screen shows: README's start command.
 */
public class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Screen.class);
        for (Failure failure : result.getFailures()) {
            // Failures go to stderr with their stack traces, apart from the screen texts on
            // stdout.
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Screen {
        @Test
        public void show() {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Runs the fragment transaction committed in onCreate, so the rates tab is in the view
            // tree before printing.
            ShadowLooper.idleMainLooper();
            System.out.println("== " + activity.getApplication().getClass().getSimpleName()
                    + " / " + activity.getClass().getSimpleName() + " ==");
            print(activity.getWindow().getDecorView());
        }

        private static void print(View view) {
            // isShown is false for a hidden view or one under a hidden parent, so returning here
            // skips that whole subtree.
            if (!view.isShown()) {
                return;
            }
            // Empty texts are skipped; buttons and edit boxes are TextViews too, so their texts
            // print as well.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i));
                }
            }
        }
    }
}
