/*
 * Stand-in for the Mono runtime's mono.android.TypeManager. The managed assembly is not here, so
 * activating a managed peer means recording it: its managed type, constructor signature and
 * arguments are logged under Runtime.TAG.
 */
package mono.android;

import android.util.Log;

import java.util.Arrays;

public final class TypeManager {
    private TypeManager() {
    }

    public static void Activate(String typeName, String signature, Object instance, Object[] arguments) {
        Log.i(Runtime.TAG, "new " + typeName + "(" + signature + ") " + Arrays.deepToString(arguments));
    }
}
