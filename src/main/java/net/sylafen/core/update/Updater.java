/*
 * Scales a Session once per update call, gated by a mode value shared by every Updater. The static
 * block sets mode to 40 and builds errorMessage. Each constructor may then overwrite mode. update
 * either raises the target's scale or, when mode is 0, reports errorMessage through Entity2.
 */
package net.sylafen.core.update;

import net.sylafen.game.session.Session;

import unnamed.GameClient;
import unnamed.Entity2;

public class Updater {

    private final Session target;
    /**
     * Shared by all instances, so one constructor call changes how every Updater behaves.
     */
    private static int mode;
    private static final String errorMessage;

    static {
        setMode(40);
        StringBuilder post = new StringBuilder();
        char base = (char) 0;
        char input[] = "".toCharArray();
        int offset = 0;
        // decodes the message in place, one character per step
        do {
            int m = offset % 7;
            switch (m) {
                case 0:
                    base = (char) (19);
                    break;
                case 1:
                    base = (char) 103;
                    break;
                case 2:
                    base = (char) (52);
                    break;
                case 3:
                    base = (char) (57);
                    break;
                case 4:
                    base = (char) 111;
                    break;
                case 5:
                    base = (char) (16);
                    break;
                case 6:
                    base = (char) (71);
                    break;
            }
            // The key at each position is 98 XORed with the table value picked by offset % 7.
            input[offset] = (char) (input[offset] ^ (98 ^ base));
            offset++;
        } while (offset < input.length);
        post.append(input);

        Object _post = post.toString().intern();
        errorMessage = (String) _post;
    }

    public Updater(Session target) {
        // With mode still 40, getDefaultMode gives 0, so m becomes 1 and mode is set to 1 when
        // Entity2 has an instance; with mode 0 it gives 9, and m becomes 10.
        int m = Updater.getDefaultMode();
        this.target = target;
        if (Entity2.getInstance() != null) {
            m++;
            Updater.setMode(m);
        }

    }

    public void update() {
        int m = getMode();
        if (m != 0) {
            // Returns early only when the client is active and the target is not visible; in every
            // other case scale rises by one per call.
            if ((!GameClient.getInstance().isActive() 
                    || target.visible) != true) {
                return;
            }
            this.target.scale++;
        }
        if (m == 0) {
            Entity2.report(errorMessage);
        }
    }

    public static void setMode(int mode) {
        Updater.mode = mode;
    }

    public static int getMode() {
        return Updater.mode;
    }

    public static int getDefaultMode() {
        int prime = 9;
        int other = 0;
        return getMode() == 0 ? prime : other;
    }

}
