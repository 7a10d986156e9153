/*
 * A fragment that lets managed code build its view and set it up afterwards, through the Mono
 * runtime. Registration happens at class load with the two handlers in __md_methods. Constructors
 * activate a managed peer for direct instances only. onCreateView and onViewCreated forward to
 * native methods, and refList holds references the runtime asks the fragment to retain.
 */
package pritevel.droid.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import crc64b886420dacf8b29c.BaseFragment_1;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MenuView extends BaseFragment_1 implements IGCUserPeer {
    /**
     * Two newline-terminated entries of name, JNI signature and handler getter, one for each
     * native method declared below.
     */
    public static final String __md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\nn_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n";
    private ArrayList refList;

    // Registers the managed peer type and its overridden methods with the Mono runtime
    static {
        // Performed once per class load, before any instance exists.
        mono.android.Runtime.register("PriteVel.Droid.Views.MenuView, PriteVel.Droid", MenuView.class,
                __md_methods);
    }

    public MenuView() {
        if (getClass() == MenuView.class) {
            // Skipped for subclasses because getClass() then returns the subclass.
            TypeManager.Activate("PriteVel.Droid.Views.MenuView, PriteVel.Droid", "", this, new Object[0]);
        }
    }

    public MenuView(int contentLayoutId) {
        super(contentLayoutId);
        if (getClass() == MenuView.class) {
            TypeManager.Activate("PriteVel.Droid.Views.MenuView, PriteVel.Droid", "System.Int32, mscorlib", this,
                    new Object[]{contentLayoutId});
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns exactly what the managed handler produces; no view is inflated here.
        return n_onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Android calls this after onCreateView returns, passing the view it produced.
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
        // Does nothing when no reference was ever added, since the list is only created then.
        if (refList != null) {
            refList.clear();
        }
    }

    private native View n_onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    private native void n_onViewCreated(View view, Bundle savedInstanceState);
}
