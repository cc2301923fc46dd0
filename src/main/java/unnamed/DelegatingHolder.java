/*
 * Owns at most one RenderListener for a GameClient and forwards ticker, scroll, level, block and
 * item events to it. The host action in the parent's settings creates the listener and receives
 * this holder, and detach closes the listener and drops it. refresh ties the listener's lifetime
 * to the parent's world, and swapBackend saves a new host action and rebuilds the listener from
 * it. Most forwarding and lifecycle steps are gated by the primary or secondary flag together with
 * a null check on the listener.
 */
package unnamed;

import javax.annotation.Nullable;

public class DelegatingHolder {
    private final GameClient parent;
    /**
     * Null until attach runs and null again after detach; swapBackend can also set it.
     */
    @Nullable
    private RenderListener delegate;

    public DelegatingHolder(GameClient parent) {
        this.parent = parent;
    }

    public void dispatchQf(AbstractTicker ticker) {
        if (!Flags.primary() || this.delegate != null) {
            this.delegate.handleTicker(ticker);
        }
    }

    public void dispatchTi(ScrollEvent event) {
        if (Flags.secondary() || this.delegate != null) {
            this.delegate.handleScroll(event);
        }
    }

    public void dispatchPair(@Nullable World renderer, @Nullable AiContext tag) {
        // Forwards only when the listener and both arguments are present; otherwise the call is
        // dropped without notice.
        if (this.delegate != null && tag != null && renderer != null) {
            this.delegate.handleLevelTag(renderer, tag);
        }

    }

    public void dispatchScaled(World renderer, BlockPos2 pos, BlockState state, float delta) {
        if (Flags.secondary() || this.delegate != null) {
            this.delegate.handleBlock(renderer, pos, state, delta);
        }
    }

    public void detach() {
        if (Flags.secondary() || this.delegate != null) {
            this.delegate.close();
            this.delegate = null;
        }
    }

    public void dispatchBl(ItemStack item) {
        if (!Flags.primary() || this.delegate != null) {
            this.delegate.handleItem(item);
        }
    }

    public void attach() {
        // With the primary flag on, detach closes an existing listener before a new one is
        // created.
        if (Flags.primary() && this.delegate != null) {
            this.detach();
        }
        this.delegate = this.parent.settings.hostAction.createListener(this);
    }

    public void refresh() {
        // Without the primary flag, every refresh builds a new listener, whatever the world state.
        if (!Flags.primary()) {
            this.attach();
            return;
        }

        // keep a listener only while the parent has a level renderer
        if (this.delegate == null) {
            if (this.parent.world != null) {
                this.attach();
            }
        } else if (this.parent.world != null) {
            this.delegate.update();
        } else {
            this.detach();
        }
    }

    public void swapBackend(HostAction action) {
        this.parent.settings.hostAction = action;
        // The flag is read before the settings are saved, and the settings already hold the new
        // action before any listener is rebuilt from it.
        boolean direct = Flags.secondary();
        this.parent.settings.save();
        if (direct || this.delegate != null) {
            this.delegate.close();
            this.delegate = action.createListener(this);
        }

    }

    public void reset() {
        if (!Flags.primary() || this.delegate != null) {
            this.delegate.restart();
        }
    }

    public GameClient getParent() {
        return this.parent;
    }

    public GameMode getHeaders() {
        if (Flags.secondary() || this.parent.controller != null) {
            return this.parent.controller.getGameMode();
        }
        // Returned when the flag and controller check does not pass.
        return GameMode.IDLE;
    }

    public static Packet2 newFailure(String message) {
        // Appends the message to a prefix built once in the static initializer, then marks the new
        // expression's declaration exported before returning it.
        ReferenceExpression failure = new ReferenceExpression(lookupPrefix + message);
        failure.getDeclaration().setExported(true);
        return failure;
    }

    private static final String lookupPrefix;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;

        // the first character is decoded before the length is checked
        do {
            int key;
            switch (index % 7) {
            case 0:
                key = 104;
                break;
            case 1:
                key = 73;
                break;
            case 2:
                key = 82;
                break;
            case 3:
                key = 40;
                break;
            case 4:
                key = 117;
                break;
            case 5:
                key = 71;
                break;
            default:
                key = 5;
                break;
            }

            chars[index] = (char) (chars[index] ^ (85 ^ key));
            ++index;
        } while (index < length);

        lookupPrefix = new String(chars).intern();
    }
}
