/*
 * Describes one batch of GameProfile objects: capacity and offset are fixed when built, while the
 * profile array starts null until setProfiles stores it, and getProfiles returns that same array
 * reference.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

public class ProfileBatch
{
    private final int capacity;
    private final int offset;
    private GameProfile[] profiles;
    
    public ProfileBatch(final int capacity, final int offset) {
        this.capacity = capacity;
        this.offset = offset;
    }
    
    public int getCapacity() {
        return this.capacity;
    }
    
    public int getOffset() {
        return this.offset;
    }
    
    public GameProfile[] getProfiles() {
        return this.profiles;
    }
    
    public void setProfiles(final GameProfile[] profiles) {
        this.profiles = profiles;
    }
}
