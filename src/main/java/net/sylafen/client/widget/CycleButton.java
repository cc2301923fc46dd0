/*
 * A button that steps through a map's entries on each press, showing the entry's value as its
 * label and exposing its key. The constructor leaves the shared iterator just past the selected
 * entry, and each press advances it, restarting when it runs out.
 */
package net.sylafen.client.widget;

import java.util.Iterator;
import java.util.Map;

import unnamed.GameClient;

public class CycleButton extends BaseWidget {

    private final Map entries;
    private String selectedKey;
    private Iterator iterator;
    private static final String defaultKey;

    public CycleButton(int id, int x, int y, int width, int height, Map options, String selected) {
        super(id, x, y, width, height, "");
        this.entries = options;
        this.iterator = options.entrySet().iterator();
        while (this.iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.iterator.next();
            // Throws NullPointerException if selected is null and the map is non-empty. For
            // ordered entries a, b, c with selected "b", the loop stops after b, so the first
            // press shows c and the second wraps to a.
            if (selected.equals(entry.getKey())) {
                this.selectedKey = (String) entry.getKey();
                this.label = (String) entry.getValue();
                break;
            }
        }
        // When no key matched, the iterator is exhausted, so the first press wraps to the first
        // entry. An empty map makes next() throw NoSuchElementException.
        if (this.selectedKey == null) {
            this.selectedKey = (String) options.keySet().iterator().next();
        }
        if (this.label == null) {
            this.label = defaultKey;
        }
    }

    @Override
    public boolean mousePressed(GameClient gameClient, int mouseX, int mouseY) {
        boolean pressed = super.mousePressed(gameClient, mouseX, mouseY);
        if (pressed) {
            Map.Entry entry;
            if (this.iterator.hasNext()) {
                entry = (Map.Entry) this.iterator.next();
            } else {
                // Wrap around to the first entry
                this.iterator = this.entries.entrySet().iterator();
                entry = (Map.Entry) this.iterator.next();
            }
            this.selectedKey = (String) entry.getKey();
            this.label = (String) entry.getValue();
        }
        return pressed;
    }

    public String getSelectedKey() {
        return this.selectedKey;
    }

    static {
        // Decodes the obfuscated string constant
        char[] chars = "".toCharArray();
        // Each character of the literal is XORed with 55 XOR a mask chosen by its index mod 7, and
        // the interned result becomes the fallback label.
        int index = 0;
        do {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 112;
                    break;
                case 1:
                    mask = 28;
                    break;
                case 2:
                    mask = 20;
                    break;
                case 3:
                    mask = 18;
                    break;
                case 4:
                    mask = 36;
                    break;
                case 5:
                    mask = 83;
                    break;
                default:
                    mask = 62;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (55 ^ mask));
            index++;
        } while (index < chars.length);
        defaultKey = new String(chars).intern();
    }
}
