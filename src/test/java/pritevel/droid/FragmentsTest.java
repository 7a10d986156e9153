/*
 * Adds each fragment peer to a launched NavControllerView and checks in Managed.log() which
 * constructor and lifecycle calls were forwarded. The checks use contains rather than endsWith,
 * because the host activity's own lines share the log.
 */
package pritevel.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import priteVel.droid.views.WarrantyExtensionView;
import priteVel.droid.views.WeekProgramListView;
import pritevel.droid.views.MenuView;
import pritevel.droid.views.NavControllerView;

@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {
    /**
     * A platform layout whose root is a TextView with id text1, so finding that id on the
     * fragment's view proves the given layout was inflated.
     */
    private static final int LAYOUT = android.R.layout.simple_list_item_1;

    /** Hosts the fragment in the launcher activity, as the app does. */
    private static void host(Fragment fragment) {
        Robolectric.buildActivity(NavControllerView.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void fragmentsBuiltWithALayoutIdShowItAndBindToIt() {
        // Both types use the layout-id constructor, which is logged with an Int32 signature and
        // the id as its only argument.
        for (Fragment fragment : List.of(new MenuView(LAYOUT), new WarrantyExtensionView(LAYOUT))) {
            host(fragment);
            View view = fragment.getView();
            assertEquals(android.R.id.text1, view.getId());
            String managed = Managed.view(fragment.getClass());
            String log = Managed.log();
            assertTrue(log.contains("new " + managed + "(System.Int32, mscorlib) [" + LAYOUT + "]"));
            // Only the prefix is checked, because the inflater, container and state arguments have
            // no fixed text.
            assertTrue(log.contains(managed + " n_onCreateView ["));
            // The view passed on is the one the fragment shows, with a null saved state.
            assertTrue(log.contains(managed + " n_onViewCreated [" + view + ", null]"));
        }
    }

    @Test
    public void weekProgramListForwardsCreateResumeAndCreateViewOnly() {
        WeekProgramListView fragment = new WeekProgramListView();
        host(fragment);
        // commitNow brings the fragment up to the resumed host's state before it returns.
        assertEquals(Lifecycle.State.RESUMED, fragment.getLifecycle().getCurrentState());
        String managed = Managed.view(WeekProgramListView.class);
        String log = Managed.log();
        assertTrue(log.contains("new " + managed + "() []"));
        assertTrue(log.contains(managed + " n_onCreate [null]"));
        assertTrue(log.contains(managed + " n_onCreateView ["));
        assertTrue(log.contains(managed + " n_onResume []"));
        // Unlike the fragments built with a layout id, this type must not forward onViewCreated.
        assertFalse(log.contains(managed + " n_onViewCreated"));
    }
}
