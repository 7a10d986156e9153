/*
 * A fragment that routes its creation, resume and view-creation callbacks to managed code through
 * the Mono runtime. Class loading registers the three handlers named in __md_methods. For direct
 * instances, each constructor activates the matching managed object. The overrides pass their
 * arguments to native methods unchanged. refList keeps runtime-supplied references reachable until
 * monodroidClearReferences empties it.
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

public class WeekProgramListView extends BaseFragment_1 implements IGCUserPeer {
    /**
     * Three entries of "name:JNI signature:handler getter", each ending in a newline. They must
     * match the native methods below. register receives them.
     */
    public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onResume:()V:GetOnResumeHandler\nn_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n";
    private ArrayList refList;

    // Registers the managed peer type and its overridden methods with the Mono runtime
    static {
        // Registration has to happen before any native method is used. The static initializer
        // guarantees this because it runs before the first construction.
        mono.android.Runtime.register("PriteVel.Droid.Views.WeekProgramListView, PriteVel.Droid",
                WeekProgramListView.class, __md_methods);
    }

    public WeekProgramListView() {
        if (getClass() == WeekProgramListView.class) {
            // An empty signature string selects the parameterless managed constructor and goes
            // with an empty argument array.
            TypeManager.Activate("PriteVel.Droid.Views.WeekProgramListView, PriteVel.Droid", "", this, new Object[0]);
        }
    }

    public WeekProgramListView(int contentLayoutId) {
        super(contentLayoutId);
        // For a subclass, getClass() differs from this class, so activation here is skipped.
        if (getClass() == WeekProgramListView.class) {
            TypeManager.Activate("PriteVel.Droid.Views.WeekProgramListView, PriteVel.Droid", "System.Int32, mscorlib",
                    this, new Object[]{contentLayoutId});
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved-state bundle is null on a fresh start and non-null after recreation; it passes
        // through as is.
        n_onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Takes no arguments, matching the ()V signature registered for n_onResume.
        n_onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return n_onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void monodroidAddReference(Object reference) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        // Duplicates are kept, so the list grows with each call until it is cleared.
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }

    private native void n_onCreate(Bundle savedInstanceState);

    private native View n_onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    private native void n_onResume();
}
