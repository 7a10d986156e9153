/*
 * A DrawerLayout whose instances are paired with a managed object through the Mono runtime, while
 * no Java method is routed to native code. Each of the three constructors first runs the matching
 * DrawerLayout constructor. Then, for direct instances, it activates the managed peer with the
 * same arguments and a signature string listing their managed types. refList holds references the
 * runtime asks this view to keep alive.
 */
package pritevel.droid.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class FullWidthDrawerLayout extends DrawerLayout implements IGCUserPeer {
    /**
     * Empty because no Java method is routed to native code. register receives this empty
     * string.
     */
    public static final String __md_methods = "";
    /**
     * Stays null until monodroidAddReference is first called.
     */
    private ArrayList refList;

    // Registers the managed peer type with the Mono runtime
    static {
        mono.android.Runtime.register("PriteVel.Droid.Controls.FullWidthDrawerLayout, PriteVel.Droid",
                FullWidthDrawerLayout.class, __md_methods);
    }

    public FullWidthDrawerLayout(Context context) {
        super(context);
        if (getClass() == FullWidthDrawerLayout.class) {
            // The super call runs first, so the layout is built before the managed peer is
            // activated.
            TypeManager.Activate("PriteVel.Droid.Controls.FullWidthDrawerLayout, PriteVel.Droid",
                    "Android.Content.Context, Mono.Android", this, new Object[]{context});
        }
    }

    public FullWidthDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getClass() == FullWidthDrawerLayout.class) {
            TypeManager.Activate("PriteVel.Droid.Controls.FullWidthDrawerLayout, PriteVel.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this,
                    new Object[]{context, attrs});
        }
    }

    public FullWidthDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (getClass() == FullWidthDrawerLayout.class) {
            // Three types for three arguments: context, attrs and defStyle keep the order of the
            // signature string.
            TypeManager.Activate("PriteVel.Droid.Controls.FullWidthDrawerLayout, PriteVel.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib",
                    this, new Object[]{context, attrs, defStyle});
        }
    }

    @Override
    public void monodroidAddReference(Object reference) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            // Clearing keeps the list object, so later additions reuse it rather than allocating a
            // new one.
            refList.clear();
        }
    }
}
