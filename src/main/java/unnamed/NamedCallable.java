/*
 * Callable task whose result is the toString of the Netty channel given at construction, computed
 * on each call through render.
 */
package unnamed;

class NamedCallable
implements CallableTask {
    final io.netty.channel.Channel value;
    final Owner owner;

    NamedCallable(Owner owner, io.netty.channel.Channel dragon) {
        this.owner = owner;
        this.value = dragon;
    }

    public String render() throws Exception {
        return ((Object)this.value).toString();
    }

    @Override
    public Object call() throws Exception {
        return this.render();
    }
}
