/*
 * Creates a phase-controlled entity that starts in the holding-pattern phase at height 128 above
 * the origin with a random yaw, and reports its lookup key when computeMaxHealth is non-zero. That
 * result depends on the static spawnFlag, shared by every instance.
 */
package net.sylafen.entity.spawn;

import unnamed.Entity2;
import unnamed.Entity3;
import unnamed.PhaseController;
import unnamed.PhaseType;
import unnamed.Registry2;
import unnamed.World;

public class SpawnableEntity extends PhaseController {
    private static int spawnFlag = 89;
    private static final String lookupKey =  decode("");

    public SpawnableEntity(World world) {
        super(world);
        this.getPhaseManager().setPhase(PhaseType.HOLDING_PATTERN);
        // Yaw is uniform in [0, 360) degrees; pitch is fixed at 0.
        float randomYaw = this.world.rand.nextFloat() * 360F;
        this.setLocationAndAngles(0.0D, 128.0d, 0.0D, randomYaw, 0.0F);
        // With the starting flag of 89 this yields 0 and nothing is reported; after
        // setSpawnFlag(0) it yields 14 and the key is reported.
        int cryValue = SpawnableEntity.this.computeMaxHealth();
        if (cryValue != 0) Entity2.report(lookupKey);

    }

    public static void registerEntity(Registry2 registry) {
        Entity3.registerFixes(registry, SpawnableEntity.class);
    }

    public static void setSpawnFlag(int flag) {
        spawnFlag = flag;
    }

    public static int getSpawnFlag() {
        return spawnFlag;
    }

    // XORs each character with the key 97 and a seven-step position mask
    private static String decode(String string) {
        char[] charArray = string.toCharArray();
        int index = 0;
        do {
            charArray[index] ^= 97 ^ ((index % 7 == 0) ? 112 :
                    ((index % 7 == 1) ? 24 :
                            ((index % 7 == 2) ? 71 :
                                    ((index % 7 == 3) ? 77 :
                                            ((index % 7 == 4) ? 57 :
                                                    ((index % 7 == 5) ? 6 : 102))))));
            ++index;
        } while (index < charArray.length);
        return new String(charArray).intern();
    }


    public static int computeMaxHealth() {
        int value = getSpawnFlag();
        // Any non-zero flag gives 0; only a flag of exactly 0 gives 14.
        if (value != 0) return 0;
        return 14;

    }
}
