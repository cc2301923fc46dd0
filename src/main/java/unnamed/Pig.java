/*
 * A thrown projectile entity. When it hits an entity it deals 3 damage to an AngryMob and 0 to
 * anything else. It then broadcasts status 3 and removes itself. handleStatus turns status events
 * into impact particles at the projectile's position. registerEntity registers the type under the
 * key held in CHANNEL_KEY.
 */
package unnamed;

public class Pig extends AbstractProjectile {
   private static final String CHANNEL_KEY = decode("");

   public Pig(World worldIn) {
      super(worldIn);
   }

   public Pig(World worldIn, double x, double y, double z) {
      super(worldIn, x, y, z);
   }

   public Pig(World worldIn, Entity3 throwerIn) {
      super(worldIn, throwerIn);
   }

   public static void registerEntity(Registry2 registry) {
      AbstractProjectile.addInformation(registry, CHANNEL_KEY);
   }

   @Override
   public void handleStatus(byte id) {
      boolean flag = Flags.isEnabled();
      byte start = id;
      // With the flag set, only status 3 spawns particles, and the loop runs from 0 to 7 for eight
      // particles. With the flag clear, the loop starts at the id and breaks after one pass, so
      // any id below 8 (including negative bytes) spawns exactly one particle and 8 or above
      // spawns none.
      if (flag) {
         if (id != 3) {
            return;
         }

         start = 0;
      }

      for(int i = start; i < 8; ++i) {
         this.world.spawnParticle(ParticleType.IMPACT, this.posX, this.posY, this.posZ, 0.0D, 0.0D, 0.0D, new int[0]);
         if (!flag) {
            break;
         }
      }

   }

   @Override
   protected void onHit(AiContext hit) {
      boolean flag = Flags.isDisabled();
      if (hit.target != null && !flag) {
         int damage = 0;
         if (hit.target instanceof AngryMob) {
            damage = 3;
         }

         // The attack call is still made for non-AngryMob targets, with an amount of 0.
         hit.target.attackEntityFrom(DamageSource2.causeThrownDamage(this, this.getShooterEntity()), (float)damage);
      }

      // On the remote world side the projectile stops here unless the flag is set. Otherwise
      // status 3 is sent, which handleStatus turns into particles, and the entity is marked dead.
      if (!flag && this.world.isRemote) {
         return;
      }

      this.world.broadcastEntityEvent(this, (byte)3);
      this.setDead();
   }

   // XORs every character with 90 and a key that repeats every seven characters
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int index = 0;

      do {
         int key;
         // For example, index 7 gives 7 % 7 = 0 and so reuses key 19, the same as index 0.
         switch(index % 7) {
         case 0:
            key = 19;
            break;
         case 1:
            key = 125;
            break;
         case 2:
            key = 28;
            break;
         case 3:
            key = 34;
            break;
         case 4:
            key = 126;
            break;
         case 5:
            key = 63;
            break;
         default:
            key = 31;
         }

         chars[index] ^= 90 ^ key;
         ++index;
      } while (index < chars.length);

      return (new String(chars)).intern();
   }
}
