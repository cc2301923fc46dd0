/*
 * Pushes the owner Horse toward the wanted position held by the Camera base class, once per tick.
 * It acts only when the secondary flag is off and moving is set. Within one average edge length of
 * the owner's box it stops and halves the owner's motion. Otherwise it accelerates the owner along
 * the unit direction and turns its yaw.
 */
package unnamed;

class ChaseEntityTask extends Camera
{
    /**
     * The horse whose motion and yaw are changed, which may be a different entity from the one
     * given to the base class.
     */
    final Horse owner;

    public ChaseEntityTask(Horse owner1, Horse entity)
    {
        super(entity);
        owner = owner1;
    }

    @Override
    public void tick()
    {
        int toggled = Flags.secondary() ? 1 : 0;

        if (toggled != 0 ? true : moving)
        {
            double d0 = wantedX - owner.posX;
            double d1 = wantedY - owner.posY;
            double d2 = wantedZ - owner.posZ;
            double d3 = d0 * d0 + d1 * d1 + d2 * d2;
            // d3 is the straight-line distance; for example, offsets 3, 0, 4 give 5, so x motion
            // grows by 3/5 * 0.05 * speed.
            d3 = MathUtil2.sqrtDouble(d3);

            if (toggled == 0)
            {
                // The stop check comes first, so the divisions below only see a distance at least
                // as large as the box's average edge length.
                if (d3 < owner.getBoundingBox().getAverageEdgeLength())
                {
                    moving = false;
                    owner.motionX *= 0.5D;
                    owner.motionY *= 0.5D;
                    owner.motionZ *= 0.5D;
                }
                else
                {
                    owner.motionX += d0 / d3 * 0.05D * speed;
                    owner.motionY += d1 / d3 * 0.05D * speed;
                    owner.motionZ += d2 / d3 * 0.05D * speed;

                    if (toggled == 0)
                    {
                        // Face the target if there is one, otherwise the direction of motion
                        if (owner.getTarget() != null)
                        {
                            d0 = owner.getTarget().posX - owner.posX;
                            d2 = owner.getTarget().posZ - owner.posZ;
                        }
                        else
                        {
                            d0 = owner.motionX;
                            d2 = owner.motionZ;
                        }

                        // atan2 of the x and z offsets is negated and turned into degrees to give
                        // the yaw, and bodyYaw copies it so the two angles agree.
                        owner.rotationYaw = -((float)MathUtil2.atan2(d0, d2)) * (180F / (float)Math.PI);
                        owner.bodyYaw = owner.rotationYaw;
                    }
                }
            }
        }
    }
}
