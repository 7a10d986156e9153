/*
 * An activity whose creation and permission-result callbacks are handled by managed code through
 * the Mono runtime. The class registers two handlers when it loads. Constructors activate the
 * managed peer only for direct instances. onCreate and onRequestPermissionsResult forward their
 * arguments to native methods, and refList stores the references the runtime hands over.
 */
package pritevel.droid.views;

import android.os.Bundle;

import crc6466d8e86b1ec8bfa8.MvxActivity_1;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class AppInternalWebView extends MvxActivity_1 implements IGCUserPeer {
    /**
     * Two newline-terminated entries of name, JNI signature and handler getter. The
     * (I[Ljava/lang/String;[I)V signature matches the int, String array and int array parameters
     * of n_onRequestPermissionsResult.
     */
    public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onRequestPermissionsResult:(I[Ljava/lang/String;[I)V:GetOnRequestPermissionsResult_IarrayLjava_lang_String_arrayIHandler\n";
    private ArrayList refList;

    // Registers the managed peer type and its overridden methods with the Mono runtime
    static {
        mono.android.Runtime.register("PriteVel.Droid.Views.AppInternalWebView, PriteVel.Droid",
                AppInternalWebView.class, __md_methods);
    }

    public AppInternalWebView() {
        // Only the exact class activates here; a subclass instance skips this.
        if (getClass() == AppInternalWebView.class) {
            TypeManager.Activate("PriteVel.Droid.Views.AppInternalWebView, PriteVel.Droid", "", this, new Object[0]);
        }
    }

    public AppInternalWebView(int contentLayoutId) {
        super(contentLayoutId);
        if (getClass() == AppInternalWebView.class) {
            TypeManager.Activate("PriteVel.Droid.Views.AppInternalWebView, PriteVel.Droid", "System.Int32, mscorlib",
                    this, new Object[]{contentLayoutId});
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        n_onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The two arrays are parallel: grantResults[i] is the outcome for permissions[i]. Both go
        // to managed code unchanged.
        n_onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void monodroidAddReference(Object reference) {
        if (refList == null) {
            // Lazy creation leaves the field null for instances that never receive a reference.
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

    private native void n_onCreate(Bundle savedInstanceState);

    private native void n_onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
