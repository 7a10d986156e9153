package pritevel.droid;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: under Robolectric, does what Android does when the app is launched, and prints what
 * reached the managed side and the screen's state. Run it with {@code mvn -q test -Dtest=Launch}.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /** Asks the package manager for the app's launch intent and starts that activity. */
    static FragmentActivity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(FragmentActivity.class), intent)
                .setup().get();
    }

    @Test
    public void start() throws ClassNotFoundException {
        FragmentActivity activity = launch();
        System.out.println(Managed.log());
        System.out.println(activity.getClass().getName() + " is " + activity.getLifecycle().getCurrentState());
    }
}
