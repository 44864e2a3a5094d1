/*
 * Checks under Robolectric that the app opens on its login screen. The test asks the package
 * manager for the launch intent the manifest declares, loads that component's class, then builds
 * and sets up the activity with that intent. It walks the window's view tree through describe,
 * prints one line per visible text view, and only then asserts the launcher class and the
 * mobile-number field.
 */
package com.example.maomaoshare;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.maomaoshare.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: opens the launcher activity that the manifest names and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // same sandbox as the screen tests (one app class loader in the JVM)
public class AppStartTest {

    @Test
    public void startsOnTheLoginScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException if the manifest's launcher component is not an
        // Activity, so the test stops before any activity is built.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        StringBuilder screen = new StringBuilder();
        // The screen is printed before the assertions run, so its contents show in the output even
        // when the launcher is the wrong class.
        describe(activity.getWindow().getDecorView(), screen);
        System.out.println("Screen of " + launcher.getName() + ":\n" + screen);
        assertEquals(LoginActivity.class, launcher);
        assertTrue(activity.findViewById(R.id.m_login_mobile_edittext) instanceof EditText);
    }

    /** One line per shown text view: its id, its text and its hint. */
    static void describe(View view, StringBuilder out) {
        // A hidden or gone view ends the walk for its whole subtree, because the children of a
        // hidden group are never visited.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Views with no id (View.NO_ID is -1) have no resource entry, so they print an empty
            // id instead of throwing NotFoundException.
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            out.append(view.getClass().getSimpleName()).append(' ').append(id).append(": ").append(text.getText());
            if (text.getHint() != null) out.append(" [").append(text.getHint()).append(']');
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
