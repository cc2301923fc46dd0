/*
 * Resolves property names through byName, a linear search that returns null for unknown names.
 * Each constant evaluates by reading the entity that Entity2.getInstance returns at call time, so
 * results follow that entity from call to call, and every constant reads 0 while it is null.
 */
package net.jalnenex.animation;

import unnamed.Entity;
import unnamed.Entity2;

/**
 * Properties of the entity the client views the world from, readable by name in expressions.
 * Properties the entity does not keep read as 0.
 */
public enum WorldSettings2 implements FloatValue {
    LIMB_SWING("limb_swing"),
    LIMB_SWING_SPEED("limb_speed"),
    AGE("age"),
    HEAD_YAW("head_yaw"),
    HEAD_PITCH("head_pitch"),
    SCALE("scale"),
    HEALTH("health"),
    HURT_TIME("hurt_time"),
    IDLE_TIME("idle_time"),
    MAX_HEALTH("max_health"),
    MOVE_FORWARD("move_forward"),
    MOVE_STRAFING("move_strafing"),
    POS_X("pos_x"),
    POS_Y("pos_y"),
    POS_Z("pos_z"),
    REVENGE_TIME("revenge_time"),
    SWING_PROGRESS("swing_progress");

    private final String name;

    WorldSettings2(String name) {
        this.name = name;
    }

    public static WorldSettings2 byName(String name) {
        for (WorldSettings2 value : values()) {
            if (value.name.equals(name)) {
                return value;
            }
        }
        return null;
    }

    @Override
    public float evaluate() {
        Entity2 entity = Entity2.getInstance();
        if (entity == null) {
            return 0.0F;
        }
        // The switch runs on ValueKindMap.kindOrdinals at this constant's ordinal, not on the
        // constant itself, so that table sets which constant reads which field; any number not
        // listed reads 0.
        switch (ValueKindMap.kindOrdinals[ordinal()]) {
            case 3:
                return entity.ticksExisted;
            case 4:
                return entity.rotationYaw;
            case 5:
                return entity.rotationPitch;
            case 6:
                // This case yields a fixed 1, not any entity field.
                return 1.0F;
            case 7:
                // Health needs the Entity subtype; any other Entity2 reads 0.
                return (entity instanceof Entity) ? ((Entity) entity).getHealth() : 0.0F;
            case 10:
                return (entity instanceof Entity) ? ((Entity) entity).getMaxHealth() : 0.0F;
            case 13:
                // Positions are doubles cast to float, which loses precision far from the origin.
                return (float) entity.posX;
            case 14:
                return (float) entity.posY;
            case 15:
                return (float) entity.posZ;
            default:
                return 0.0F;
        }
    }
}
