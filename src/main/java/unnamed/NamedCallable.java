package unnamed;

/**
 * Task whose result is the text of the held value.
 */
class NamedCallable
implements CallableTask {
    final Dragon value;
    final Owner owner;

    NamedCallable(Owner owner, Dragon dragon) {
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
