package net.sylafen.actions;

import unnamed.Entity2;

/** The guard array the action items read before their work; nothing sets it, so it stays null. */
public class Context3 {
    private static Entity2[] entities;

    public static Entity2[] getEntities() {
        return entities;
    }
}
