// Stand-in for com.mojang.authlib.Agent (the sign-in library, which no registry serves): the game
// that a profile lookup is made for.
package com.mojang.authlib;

public class Agent {
    /**
     * Named "game" here; the library's MINECRAFT is named "Minecraft".
     */
    public static final Agent MINECRAFT = new Agent("game", 1);
    private final String name;
    private final int version;

    public Agent(String name, int version) {
        this.name = name;
        this.version = version;
    }
}
