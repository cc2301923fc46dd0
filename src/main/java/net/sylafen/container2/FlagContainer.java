package net.sylafen.container2;

import unnamed.AbstractController;

/**
 * A menu whose flag slots may be neither filled nor emptied while it is read-only or while it is
 * shown as visible.
 */
public abstract class FlagContainer extends AbstractController {
    /**
     * Both flags start false; subclasses and callers set them.
     */
    public boolean readOnly;
    public boolean visible;
}
