/*
 * Produces one formatted text line from a tile grid's X, Y and zoom and the renderer client's
 * display width and height, and hands it back as the result of a callable task. The format
 * template is built once in the static initializer by XORing each character with a key that cycles
 * through seven values. call() delegates to formatDebugInfo, which reads the grid and client only
 * when the task runs, so the text reflects their state at that moment, not at construction.
 */
package unnamed;

class FormattedInfoCallable implements CallableTask
{
    final TileGrid scaledresolution;
    final GameRenderer entityManager;
    private static final String formatTemplate;
    
    static {
        // Decodes the obfuscated format string in place
        final char[] charArray = "".toCharArray();
        int i = 0;
        do {
            int mask;
            // The mask repeats every seven characters, so positions 0, 7, 14 and so on share a
            // mask; each mask is further combined with 105 before the XOR.
            switch (i % 7) {
                case 0: {
                    mask = 96;
                    break;
                }
                case 1: {
                    mask = 90;
                    break;
                }
                case 2: {
                    mask = 21;
                    break;
                }
                case 3: {
                    mask = 126;
                    break;
                }
                case 4: {
                    mask = 43;
                    break;
                }
                case 5: {
                    mask = 12;
                    break;
                }
                default: {
                    mask = 49;
                    break;
                }
            }
            charArray[i] = (char)(charArray[i] ^ (105 ^ mask));
            ++i;
        } while (i < charArray.length);
        // Interning makes the template the canonical shared instance of its value.
        formatTemplate = new String(charArray).intern();
    }
    
    FormattedInfoCallable(final GameRenderer entityManager, final TileGrid scaledresolution) {
        super();
        this.entityManager = entityManager;
        this.scaledresolution = scaledresolution;
    }
    
    public String formatDebugInfo() throws Exception {
        // Arguments must stay in this order (grid X, grid Y, width, height, zoom) to line up with
        // the template's placeholders; a mismatch makes String.format throw.
        return String.format(FormattedInfoCallable.formatTemplate, this.scaledresolution.getGridX(), this.scaledresolution.getGridY(), this.entityManager.client.displayWidth, this.entityManager.client.displayHeight, this.scaledresolution.getZoom());
    }
    
    @Override
    public Object call() throws Exception {
        // Any exception from formatting propagates to whoever runs the task.
        return this.formatDebugInfo();
    }
}
