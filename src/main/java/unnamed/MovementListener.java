/*
 * Callbacks that take integer positions: checking and performing a move to a target position,
 * applying a force, and applying a rotation.
 */
package unnamed;

public interface MovementListener {
    boolean canMove(int posX, int posY, int posZ, int targetX, int targetY, int targetZ);

    void moveTo(int posX, int posY, int posZ, int targetX, int targetY, int targetZ);

    void applyForce(int posX, int posY, int posZ, float force);

    void applyRotation(int posX, int posY, int posZ, int startX, int startY, int startZ, int endX, boolean relative, float angle);
}
