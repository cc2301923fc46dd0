/*
 * Hands each received Finder2 straight to the static Registry3.register.
 */
package unnamed;

final class ForwardingListener
implements Packet3 {
    @Override
    public void accept(Finder2 finder) {
        Registry3.register(finder);
    }
}
