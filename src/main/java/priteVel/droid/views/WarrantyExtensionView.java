/*
 * A fragment whose view creation and post-creation setup are carried out by managed code through
 * the Mono runtime. When the class loads, it registers with the runtime. A constructor links each
 * directly built instance to its managed counterpart. After that, onCreateView and onViewCreated
 * hand their arguments unchanged to the native methods listed in __md_methods. refList holds
 * objects the runtime asks this peer to keep reachable until it clears them.
 */
package priteVel.droid.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import crc64b886420dacf8b29c.BaseFragment_1;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class WarrantyExtensionView extends BaseFragment_1 implements IGCUserPeer {
    /**
     * One entry per forwarded method, in the form "name:JNI signature:handler getter", each ending
     * in a newline. register below receives it.
     */
    public static final String __md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\nn_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n";
    /**
     * Created lazily by the first monodroidAddReference call, so it stays null for instances that
     * never receive a reference.
     */
    private ArrayList refList;

    // Registers the managed peer type and its overridden methods with the Mono runtime
    static {
        // Runs once, at class initialization and before any constructor, so the native methods are
        // bound before a callback can reach them.
        mono.android.Runtime.register("PriteVel.Droid.Views.WarrantyExtensionView, PriteVel.Droid",
                WarrantyExtensionView.class, __md_methods);
    }

    public WarrantyExtensionView() {
        // The exact-class check skips activation when a subclass is being constructed, so only
        // direct instances activate here.
        if (getClass() == WarrantyExtensionView.class) {
            TypeManager.Activate("PriteVel.Droid.Views.WarrantyExtensionView, PriteVel.Droid", "", this, new Object[0]);
        }
    }

    public WarrantyExtensionView(int contentLayoutId) {
        super(contentLayoutId);
        if (getClass() == WarrantyExtensionView.class) {
            // The signature string names one managed Int32 parameter, matching the single value in
            // the argument array.
            TypeManager.Activate("PriteVel.Droid.Views.WarrantyExtensionView, PriteVel.Droid", "System.Int32, mscorlib",
                    this, new Object[]{contentLayoutId});
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The managed handler alone produces the returned view; no layout is inflated on the Java
        // side.
        return n_onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        n_onViewCreated(view, savedInstanceState);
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
            refList.clear();
        }
    }

    private native View n_onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    private native void n_onViewCreated(View view, Bundle savedInstanceState);
}
