/*
 * Models a game session with effect and link maps, a speed fixed at 30, a public scale, active and
 * visible flags and an untyped data slot. A static strings table, shared with ItemCache, is given
 * a five-slot array when the class loads. Sessions built afterward therefore see it as non-null
 * and skip reporting errorMessage unless a caller clears it.
 */
package net.sylafen.game.session;

import java.util.HashMap;

import net.sylafen.handler.ComponentListener;

import unnamed.Entity2;

public class Session {
	private HashMap effects, links;
	private double speed;
	public float scale;
	public boolean active, visible;
	public Object data;
	private static String[] strings;

	static {
            Session.setStrings(new String[5]);
            StringBuilder post = new StringBuilder();
            char base = (char) 0;
            char input[] = "".toCharArray();
            int offset = 0;
            // decodes the message in place, one character per step
            do {
                int m = offset % 7;
                switch (m) {
                    case 0:
                        base = 28;
                        break;
                    case 1:
                        base = 47;
                        break;
                    case 2:
                        base = 6;
                        break;
                    case 3:
                        base = 71;
                        break;
                    case 4:
                        base = 10;
                        break;
                    case 5:
                        base = 68;
                        break;
                    case 6:
                        base = 69;
                        break;
                }
                // The key at each position is 10 XORed with the table value for offset % 7.
                input[offset] = (char) (input[offset] ^ (10 ^ base));
                offset++;
            } while (offset < input.length);
            post.append(input);
            Object _post = post.toString().intern();
            errorMessage = (String) _post;
    }

	public Session() {
		this.effects = new HashMap();
		this.links = new HashMap();
                
		
		this.active = true;
		this.speed = 30;
		// Starts hidden; Updater.update skips scaling a hidden session while the client is active.
		this.visible = false;
                
		String[] l = getStrings();
		if (l == null) {
			Entity2.report(errorMessage);
		}
	}

    private static final String errorMessage;

	public ComponentListener addEffect(ComponentListener fx) {
		// Keyed by fx.getKey(), so a second listener with the same key replaces the first; the
		// replaced listener is returned, or null if none.
		return (ComponentListener) effects.put(fx.getKey(), fx);
	}
	public double getSpeed() {
		return speed;
	}
	/**
	 * Returns the live map, so a caller's changes affect this session.
	 */
	public HashMap getEffects() {
		return effects;
	}

    public static void setStrings(String[] strings) {
        Session.strings = strings;
    }

    public static String[] getStrings() {
        return strings;
    }

    public HashMap getLinks() {
        return this.links;
    }
}
