/*
 * Exercises the peers outside an activity. It covers the drawer layout's three constructors and
 * its drawer behaviour, the reference holding that every peer offers through IGCUserPeer, and the
 * fact that anonymous subclasses of peers log no activation. The reference test uses weak
 * references and repeated System.gc() calls to see when a peer stops holding an object.
 */
package pritevel.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import mono.android.IGCUserPeer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import priteVel.droid.views.WarrantyExtensionView;
import priteVel.droid.views.WeekProgramListView;
import pritevel.droid.controls.FullWidthDrawerLayout;
import pritevel.droid.views.AppInternalWebView;
import pritevel.droid.views.AppSyncView;
import pritevel.droid.views.MenuView;
import pritevel.droid.views.NavControllerView;

@RunWith(RobolectricTestRunner.class)
public class PeersTest {
    /**
     * The drawer lives in the Controls namespace, so its managed name is spelled out here instead
     * of being built with Managed.view.
     */
    private static final String DRAWER = "PriteVel.Droid.Controls.FullWidthDrawerLayout, PriteVel.Droid";
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void drawerLayoutActivatesEachConstructorAndOpensAndClosesItsDrawer() {
        // An empty attribute set, which appears in the log through its toString.
        AttributeSet attrs = Robolectric.buildAttributeSet().build();
        new FullWidthDrawerLayout(context);
        new FullWidthDrawerLayout(context, attrs, 0);
        FullWidthDrawerLayout layout = new FullWidthDrawerLayout(context, attrs);
        // Lines appear in call order; each constructor signature joins its managed parameter types
        // with a colon, and the three-argument form logs its style value of 0 as given.
        assertEquals("new " + DRAWER + "(Android.Content.Context, Mono.Android) [" + context + "]\n"
                + "new " + DRAWER + "(Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android"
                + ":System.Int32, mscorlib) [" + context + ", " + attrs + ", 0]\n"
                + "new " + DRAWER + "(Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android) ["
                + context + ", " + attrs + "]", Managed.log());

        layout.addView(new View(context));
        // The second child, 100 pixels wide with START gravity, becomes the drawer; the first
        // child, with no gravity, is the content.
        layout.addView(new View(context), new DrawerLayout.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START));
        // Passing false skips the animation, so the open state is set at once and can be asserted
        // straight away.
        layout.openDrawer(GravityCompat.START, false);
        assertTrue(layout.isDrawerOpen(GravityCompat.START));
        layout.closeDrawer(GravityCompat.START, false);
        assertFalse(layout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void referencesStayAliveUntilCleared() {
        for (IGCUserPeer peer : List.of(new NavControllerView(), new AppSyncView(), new AppInternalWebView(),
                new MenuView(), new WarrantyExtensionView(), new WeekProgramListView(),
                new FullWidthDrawerLayout(context))) {
            WeakReference<Object> reference = add(peer);
            System.gc();
            // The object is still reachable after a collection, so the peer holds it strongly.
            assertNotNull(reference.get());
            peer.monodroidClearReferences();
            // System.gc() is only a request, so collection is retried up to 20 times before the
            // reference is expected to be gone.
            for (int i = 0; i < 20 && reference.get() != null; i++) {
                System.gc();
            }
            assertNull(reference.get());
        }
    }

    /**
     * Creating the object here leaves the peer holding the only strong reference, with none left
     * in the test's own frame.
     */
    private static WeakReference<Object> add(IGCUserPeer peer) {
        Object reference = new Object();
        peer.monodroidAddReference(reference);
        return new WeakReference<>(reference);
    }

    @Test
    public void subclassesOfPeersActivateNoManagedPeer() {
        new NavControllerView() {
        };
        new MenuView(android.R.layout.simple_list_item_1) {
        };
        new FullWidthDrawerLayout(context, Robolectric.buildAttributeSet().build()) {
        };
        // No activation line is logged for any of the three subclasses, not even from their peer
        // superclass constructors.
        assertEquals("", Managed.log());
    }
}
