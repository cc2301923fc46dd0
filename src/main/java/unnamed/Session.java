package unnamed;

/**
 * The channel a chat message is in: the player's own channels and the chat and system messages.
 */
public enum Session
{
    /**
     * The constants' order fixes ordinal() and values(), so inserting one shifts every later
     * index.
     */
    GENERAL,
    FACTION,
    COMMERCE,
    RECRUTEMENT,
    CHAT,
    SYSTEM
}
