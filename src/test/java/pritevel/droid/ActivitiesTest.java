/*
 * Starts each activity peer under Robolectric and checks, through Managed.log(), which activations
 * and forwarded lifecycle, input and permission calls reach the managed side, together with the
 * result Android sees for each. The launcher is found from the manifest through Launch.launch(),
 * and the other activities are built directly from an intent or class. Exact equality is used only
 * where the whole log is predictable. Elsewhere endsWith checks the newest entries, because
 * earlier activities in the same test leave their lines behind.
 */
package pritevel.droid;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import pritevel.droid.views.AppInternalWebView;
import pritevel.droid.views.AppSyncView;
import pritevel.droid.views.NavControllerView;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    /**
     * Managed name of the launcher peer, "PriteVel.Droid.Views.NavControllerView, PriteVel.Droid",
     * which prefixes each of its forwarded-call lines.
     */
    private static final String NAV = Managed.view(NavControllerView.class);

    @Test
    public void launchFromTheManifestActivatesAndResumes() throws ClassNotFoundException {
        FragmentActivity activity = Launch.launch();
        assertEquals(NavControllerView.class, activity.getClass());
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        // The log holds exactly three lines: the no-argument activation, then onCreate with a null
        // saved state, then onResume; no start call appears between them.
        assertEquals("new " + NAV + "() []\n" + NAV + " n_onCreate [null]\n" + NAV + " n_onResume []", Managed.log());
    }

    @Test
    public void otherActivitiesOpenFromAnIntent() {
        Context context = RuntimeEnvironment.getApplication();
        // The log keeps growing across iterations, so only its tail is compared.
        for (Class<? extends FragmentActivity> type : List.of(AppSyncView.class, AppInternalWebView.class)) {
            FragmentActivity activity = Robolectric.buildActivity(type, new Intent(context, type)).setup().get();
            assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
            String managed = Managed.view(type);
            // These two types forward onCreate but nothing after it, so the log ends there even
            // though setup() resumed them.
            assertTrue(Managed.log().endsWith("new " + managed + "() []\n" + managed + " n_onCreate [null]"));
        }
    }

    @Test
    public void touchAndMenuAnswersComeBackToAndroid() {
        NavControllerView activity = Robolectric.buildActivity(NavControllerView.class).setup().get();
        View button = new View(activity);
        button.setClickable(true);
        activity.setContentView(button);
        // Runs the work queued on the main looper so the new content view is in place before the
        // touch is dispatched.
        shadowOf(Looper.getMainLooper()).idle();
        // A press at (5, 5) lands inside the clickable view that fills the content area, so
        // dispatch reports it as handled.
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);
        RoboMenuItem item = new RoboMenuItem(7);

        assertTrue(activity.dispatchTouchEvent(touch));
        // Item id 7 matches no menu entry, and the false comes back as the framework's own result
        // returned through the forwarded call.
        assertFalse(activity.onOptionsItemSelected(item));
        assertTrue(Managed.log().endsWith(NAV + " n_dispatchTouchEvent [" + touch + "]\n"
                + NAV + " n_onOptionsItemSelected [" + item + "]"));
    }

    @Test
    public void backPressClosesTheScreen() {
        NavControllerView activity = Robolectric.buildActivity(NavControllerView.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(Managed.log().endsWith(NAV + " n_onBackPressed []"));
    }

    @Test
    public void permissionResultsReachTheManagedSideAsGiven() {
        for (Class<? extends Activity> type : List.of(NavControllerView.class, AppSyncView.class,
                AppInternalWebView.class)) {
            // Request code 3 with CAMERA granted (0) and RECORD_AUDIO denied (-1); the logged
            // arrays keep that order, showing the values arrive unchanged.
            Robolectric.buildActivity(type).setup().get().onRequestPermissionsResult(3,
                    new String[]{CAMERA, RECORD_AUDIO}, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
            assertTrue(Managed.log().endsWith(Managed.view(type) + " n_onRequestPermissionsResult"
                    + " [3, [android.permission.CAMERA, android.permission.RECORD_AUDIO], [0, -1]]"));
        }
    }
}
