/*
 * Stand-in for the Mono runtime's mono.android.IGCUserPeer: the runtime's GC bridge calls these on
 * every Java peer to hold and release the references that keep managed objects' Java sides alive.
 */
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object reference);

    void monodroidClearReferences();
}
