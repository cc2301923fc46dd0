package net.sylafen.ui;

/**
 * Marks the screens of the client's own option menus, which need more room than the plain screens.
 */
public interface Listener
{
}
