package net.sylafen.key;

public class RenderEvent {
    public Renderable owner;
    public RenderPhase event;
    public Object[] args = new Object[] {};

    public RenderEvent(Renderable renderer, RenderPhase event) {
        this.owner = renderer;
        this.event = event;
    }

    public RenderEvent withArgs(Object[] args2) {
        this.args = args2;
        return this;
    }
}
