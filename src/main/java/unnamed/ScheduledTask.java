/*
 * Render listener that counts update calls and builds one progress panel after enough of them. The
 * panel is built in the default game mode and added to the parent's toast list. In any other mode
 * each update swaps the backend with CLOSE instead. close completes the panel and drops the
 * reference, while restart swaps the backend with OPEN. The panel's two messages are translation
 * components built once in the static block from strings it decodes, and all instances share them.
 */
package unnamed;

public class ScheduledTask implements RenderListener {
    private static final Packet2 noArgHandle;
    private static final Packet2 argHandle;

    // Decodes the packed string constants.
    static {
        String[] decoded = new String[3];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        int chunkLength = '#';
        int offset = -1;
        while (true) {
            char[] chars = packed.substring(++offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 25;
                        break;
                    case 1:
                        key = 53;
                        break;
                    case 2:
                        key = 123;
                        break;
                    case 3:
                        key = 78;
                        break;
                    case 4:
                        key = 120;
                        break;
                    case 5:
                        key = 14;
                        break;
                    default:
                        key = 101;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (43 ^ key));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(offset);
        }

        // decoded[1] gives the message without arguments, while decoded[0] takes a single
        // argument, a failure holder built from decoded[2].
        noArgHandle = new ChatComponentTranslation(decoded[1], new Object[0]);
        argHandle = new ChatComponentTranslation(decoded[0], new Object[]{DelegatingHolder.newFailure(decoded[2])});
    }
    
    private final DelegatingHolder context;
    /**
     * Null until the panel is built, and set back to null by close.
     */
    private ProgressBarPanel request;
    /**
     * Counts update calls since construction and is never reset, so only the first 600 calls make
     * up the wait.
     */
    private int tickCount;
    public ScheduledTask(DelegatingHolder context) {
        this.context = context;
    }
    
    @Override
    public void update() {
        this.tickCount++;
        
        if (!Flags.isDisabled()) {
            // Outside the default mode, the backend is closed on every update and the timer logic
            // is skipped, though tickCount has already advanced.
            if (this.context.getHeaders() != GameMode.DEFAULT) {
                this.context.swapBackend(HostAction.CLOSE);
                return;
            }
            // Waits 600 updates and never builds a second panel while one exists; at tick 599 it
            // returns, and at tick 600 with no panel it builds one.
            if (this.tickCount < 600 || this.request != null) {
                return;
            }
            this.request = new ProgressBarPanel(PanelIcon.DEFAULT, noArgHandle, argHandle, false);
        }
        
        this.context.getParent().getToasts().add(this.request);
    }
    
    @Override
    public void close() {
        if (Flags.isFlagB() && this.request == null) {
            return;
        }
        
        // The panel is completed before the reference is cleared, so a later update past 600 can
        // build a fresh one.
        this.request.complete();
        this.request = null;
    }
    
    @Override
    public void restart() {
        this.context.swapBackend(HostAction.OPEN);
    }
}
