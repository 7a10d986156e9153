package pritevel.droid;

import java.util.stream.Collectors;

import org.robolectric.shadows.ShadowLog;

/** What reached the managed side, as the Mono runtime stand-in logs it. */
final class Managed {
    private Managed() {
    }

    /** The managed type of a view peer, as the peers name it. */
    static String view(Class<?> peer) {
        return "PriteVel.Droid.Views." + peer.getSimpleName() + ", PriteVel.Droid";
    }

    static String log() {
        return ShadowLog.getLogsForTag(mono.android.Runtime.TAG).stream().map(item -> item.msg)
                .collect(Collectors.joining("\n"));
    }
}
