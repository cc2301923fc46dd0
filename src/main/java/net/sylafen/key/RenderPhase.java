package net.sylafen.key;

/**
 * When a {@link RenderEvent} is sent: before or after a group or the whole of a renderable.
 */
public enum RenderPhase {
    /**
     * Each PRE phase pairs with the POST phase of the same scope, group or all.
     */
    PRE_RENDER_GROUP,
    POST_RENDER_GROUP,
    PRE_RENDER_ALL,
    POST_RENDER_ALL
}
