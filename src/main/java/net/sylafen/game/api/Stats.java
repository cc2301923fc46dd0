/*
 * Declares a game entity's stats as float getters and setters, plus a name, an owning EntityState
 * and reset; cooldown and owner can only be read, while depth can only be written.
 */
package net.sylafen.game.api;

import net.sylafen.state2.EntityState;

public interface Stats {
    void setDepth(float depth);
    float getHealth();
    float getMaxHealth();
    float getSpeed();
    float getArmor();
    String getName();
    EntityState getOwner();
    float getDamage();
    float getRange();
    float getCooldown();
    float getWeight();
    void setRange(float range);
    void setWeight(float weight);
    void setScale(float scale);
    void setSpeed(float speed);
    
    void setHealth(float health);
    void setArmor(float armor);
    void setMaxHealth(float maxHealth);
    void setDamage(float damage);
    void setName(String name);
    void reset();
    float getScale();
}
