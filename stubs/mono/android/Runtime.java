/*
 * Stand-in for the Mono runtime's mono.android.Runtime, which loads the managed assembly and binds
 * the peers' natives to it. Here register binds every n_* native of a peer class (through
 * runtime.c) to the managed base implementation: the Java superclass's method of the same name
 * without "n_" and the same signature, called non-virtually on the same object. Each forwarded
 * call is logged under TAG.
 */
package mono.android;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.invoke.MethodHandles;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Runtime {
    public static final String TAG = "mono";
    private static final Map<Class<?>, String> MANAGED_TYPES = new ConcurrentHashMap<>();
    private static final StackWalker STACK = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    static {
        // A library can be loaded by one class loader only, and each Robolectric sandbox has its
        // own: every loader of this class loads its own copy.
        try (InputStream library = Runtime.class.getResourceAsStream("libmonoruntime.so")) {
            Path copy = Files.createTempFile("monoruntime", ".so");
            copy.toFile().deleteOnExit();
            Files.copy(library, copy, StandardCopyOption.REPLACE_EXISTING);
            System.load(copy.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Runtime() {
    }

    /** methods holds one "n_name:JNI signature:handler getter" line per forwarded method. */
    public static void register(String managedType, Class<?> javaClass, String methods) {
        MANAGED_TYPES.put(javaClass, managedType);
        methods.lines().map(line -> line.split(":")).forEach(entry -> bind(javaClass, entry[0], entry[1],
                entry[1].replaceAll("\\[*L[^;]*;|\\[+[ZBCSIJFD]", "L")));
    }

    /** Binds javaClass's native name to runtime.c's forwarder of that shape, e.g. "(ILL)V". */
    private static native void bind(Class<?> javaClass, String name, String signature, String shape);

    /** Called by runtime.c from within the peer's native n_* method, whose frame is the caller's. */
    private static Object forward(Object self, Object[] arguments) throws Throwable {
        StackWalker.StackFrame peer = STACK.walk(frames -> frames.skip(1).findFirst()).orElseThrow();
        Class<?> peerClass = peer.getDeclaringClass();
        Log.i(TAG, MANAGED_TYPES.get(peerClass) + " " + peer.getMethodName() + " " + Arrays.deepToString(arguments));
        return MethodHandles.privateLookupIn(peerClass, MethodHandles.lookup())
                .findSpecial(peerClass.getSuperclass(), peer.getMethodName().substring(2), peer.getMethodType(),
                        peerClass)
                .bindTo(self).invokeWithArguments(arguments);
    }
}
