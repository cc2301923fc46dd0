/*
 * Holds one configuration node: public lists of items, children, tags and events, a weight, a
 * title and an enabled flag that starts true. A static mode value is set to 111 when the class
 * loads and raised by Option.hashCode. Through getDefaultMode, it decides whether the constructor
 * reports errorMessage through Entity2.
 */
package net.sylafen.game.config;

import java.util.ArrayList;
import java.util.List;

import unnamed.Entity2;

public class Config {
	/**
	 * The constructor does not assign this one, so it stays null until a caller sets it, unlike
	 * the three lists created there.
	 */
	public List items;
	public List children;
	public List tags;
	public List events;
	public Double weight;
	public String title;
	public boolean enabled = true;
        private static int mode;
    private static final String errorMessage;

    static {
            setMode(111);
                StringBuilder post = new StringBuilder();
                char base = (char)0;
                char input[] = "".toCharArray();
                int offset = 0;
                // decodes the message in place, one character per step
                do {
                        int m = offset % 7;
                        switch (m) {
                                case 0:
                                        base = (char) (109);
                                        break;
                                case 1:
                                        base = (char) 126;
                                        break;
                                case 2:
                                        base = (char) (116);
                                        break;
                                case 3:
                                        base = (char) (13);
                                        break;
                                case 4:
                                        base = (char) 126;
                                        break;
                                case 5:
                                        base = (char) (11);
                                        break;
                                case 6:
                                        base = (char) (21);
                                        break;
                        }
                        // Each character is XORed with 26 combined with the table value for offset
                        // % 7, so the key repeats every seven positions.
                        input[offset] = (char) (input[offset] ^ (26 ^ base));
                        offset++;
                } while (offset < input.length);
                post.append(input);

                 Object _post = post.toString().intern();
                 errorMessage = (String)_post;
        }

	public Config() {
                // True only when mode is 0, because getDefaultMode then returns 71; at the loaded
                // value of 111 it returns 0 and nothing is reported.
                boolean obfRetVal = getDefaultMode() != 0;
                children  = new ArrayList();
		tags      = new ArrayList();
		events    = new ArrayList();
		
		if (obfRetVal) {
                    Entity2.report(errorMessage);
                }
	}

    public static void setMode(int mode) {
        Config.mode = mode;
    }

    public static int getMode() {
        return Config.mode;
    }

    /**
     * Maps mode 0 to 71 and any other mode to 0, so a nonzero result means mode has been set to
     * zero.
     */
    public static int getDefaultMode() {
        int prime = 71;
        int other = 0;
        return getMode() == 0 ? prime:other;
    }
	
	
}
