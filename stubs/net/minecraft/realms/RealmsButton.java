/*
 * Stand-in for a class of the outside online-worlds (realms) library: a button of its screens, shown
 * through the client's unnamed.RealmsButtonWrapper, which hands it the clicks and asks it how to look.
 * Only the members the project calls; a button that does nothing when pressed and always takes clicks.
 */
package net.minecraft.realms;

public class RealmsButton {
    public void clicked(int mouseX, int mouseY) {
    }

    public void released(int mouseX, int mouseY) {
    }

    /** Draws what the button shows besides its face and label: nothing. */
    public void renderBg(int mouseX, int mouseY) {
    }

    /** The row of the button picture: 2 under the mouse, else 1. */
    public int getYImage(boolean mouseOver) {
        return mouseOver ? 2 : 1;
    }
}
