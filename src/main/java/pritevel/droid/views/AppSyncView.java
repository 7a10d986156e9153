/*
 * An activity that passes its creation and permission-result callbacks to managed code through the
 * Mono runtime. Loading the class registers two handlers. A constructor then ties each directly
 * built instance to its managed peer. onCreate and onRequestPermissionsResult forward to the
 * matching native methods, and refList keeps runtime-supplied references reachable between
 * monodroidAddReference and monodroidClearReferences.
 */
package pritevel.droid.views;

import android.os.Bundle;

import crc6466d8e86b1ec8bfa8.MvxActivity_1;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class AppSyncView extends MvxActivity_1 implements IGCUserPeer {
    /**
     * Given to register. An entry with no matching native method leaves that
     * callback unbound.
     */
    public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onRequestPermissionsResult:(I[Ljava/lang/String;[I)V:GetOnRequestPermissionsResult_IarrayLjava_lang_String_arrayIHandler\n";
    private ArrayList refList;

    // Registers the managed peer type and its overridden methods with the Mono runtime
    static {
        // The first argument is the assembly-qualified managed type name that this Java class is
        // tied to.
        mono.android.Runtime.register("PriteVel.Droid.Views.AppSyncView, PriteVel.Droid", AppSyncView.class,
                __md_methods);
    }

    public AppSyncView() {
        if (getClass() == AppSyncView.class) {
            // An empty signature with an empty argument array selects the managed parameterless
            // constructor.
            TypeManager.Activate("PriteVel.Droid.Views.AppSyncView, PriteVel.Droid", "", this, new Object[0]);
        }
    }

    public AppSyncView(int contentLayoutId) {
        super(contentLayoutId);
        if (getClass() == AppSyncView.class) {
            // The layout id goes both to the superclass constructor and, as an Int32, to the
            // managed constructor.
            TypeManager.Activate("PriteVel.Droid.Views.AppSyncView, PriteVel.Droid", "System.Int32, mscorlib", this,
                    new Object[]{contentLayoutId});
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Nothing runs on the Java side besides this call; the bundle reaches managed code
        // unchanged.
        n_onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        n_onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void monodroidAddReference(Object reference) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        // The same reference can be added more than once; each call appends.
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences() {
        // Cleared if a list was ever created.
        if (refList != null) {
            refList.clear();
        }
    }

    private native void n_onCreate(Bundle savedInstanceState);

    private native void n_onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
