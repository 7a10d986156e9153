/*
 * An activity that hands its lifecycle, touch, menu, back-button and permission callbacks to
 * managed code through the Mono runtime. Loading the class registers the six handlers in
 * __md_methods. A constructor ties each directly built instance to its managed peer. Each override
 * then forwards its arguments to a native method and, where one exists, returns that method's
 * result. refList keeps runtime-supplied references reachable until cleared.
 */
package pritevel.droid.views;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;

import crc6466d8e86b1ec8bfa8.MvxActivity_1;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class NavControllerView extends MvxActivity_1 implements IGCUserPeer {
    /**
     * Six newline-terminated entries of name, JNI signature and handler getter. A signature ending
     * in Z returns a boolean, one ending in V returns nothing.
     */
    public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_dispatchTouchEvent:(Landroid/view/MotionEvent;)Z:GetDispatchTouchEvent_Landroid_view_MotionEvent_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\nn_onBackPressed:()V:GetOnBackPressedHandler\nn_onResume:()V:GetOnResumeHandler\nn_onRequestPermissionsResult:(I[Ljava/lang/String;[I)V:GetOnRequestPermissionsResult_IarrayLjava_lang_String_arrayIHandler\n";
    private ArrayList refList;

    // Registers the managed peer type and its overridden methods with the Mono runtime
    static {
        // Runs once, before the first instance, so all six native methods are bound before any
        // callback can arrive.
        mono.android.Runtime.register("PriteVel.Droid.Views.NavControllerView, PriteVel.Droid", NavControllerView.class,
                __md_methods);
    }

    public NavControllerView() {
        if (getClass() == NavControllerView.class) {
            // Only the exact class activates; a subclass instance skips this.
            TypeManager.Activate("PriteVel.Droid.Views.NavControllerView, PriteVel.Droid", "", this, new Object[0]);
        }
    }

    public NavControllerView(int contentLayoutId) {
        super(contentLayoutId);
        if (getClass() == NavControllerView.class) {
            TypeManager.Activate("PriteVel.Droid.Views.NavControllerView, PriteVel.Droid", "System.Int32, mscorlib",
                    this, new Object[]{contentLayoutId});
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        n_onCreate(savedInstanceState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The managed result is returned as is; true tells the framework the event was consumed.
        return n_dispatchTouchEvent(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True from the managed handler marks the menu item as handled.
        return n_onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back presses are handled entirely by the managed handler.
        n_onBackPressed();
    }

    @Override
    public void onResume() {
        n_onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults[i] holds the outcome for permissions[i]; both arrays pass through
        // unchanged.
        n_onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void monodroidAddReference(Object reference) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        // Created on first use; duplicates are kept until monodroidClearReferences runs.
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }

    /**
     * Each native declaration must match the name and JNI signature of one __md_methods entry.
     */
    private native boolean n_dispatchTouchEvent(MotionEvent event);

    private native void n_onBackPressed();

    private native void n_onCreate(Bundle savedInstanceState);

    private native boolean n_onOptionsItemSelected(MenuItem item);

    private native void n_onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    private native void n_onResume();
}
