/*
 * Keeps a fixed table from entity classes to an EntityCategory. It is filled once when the class
 * loads and read through lookup. Most entries are DEFAULT, and SquidEntity and ExplodingMonster
 * are SPECIAL.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

import net.sylafen.ai.Creeper;
import net.sylafen.ai.EquippedMob;
import net.sylafen.ai.GuardMob;
import net.sylafen.ai.ReinforcedMob;
import net.sylafen.ai.WatcherMob;
import net.sylafen.map.marker.MapMarkerEntity;
import net.sylafen.entity.spawn.SpawnableEntity;

public class TypeRegistry {

	/**
	 * A raw map keyed by Class that is written only in the static block, so once class
	 * initialization finishes every thread sees the same entries.
	 */
	private static final Map typeMap;
	
	static {
		// Insertion order plays no part, and a class put twice keeps only its later category.
		typeMap = Maps.newHashMap();
		typeMap.put(Bat.class, EntityCategory.DEFAULT);
		typeMap.put(ExperienceOrb.class, EntityCategory.DEFAULT);
		typeMap.put(BreedableAnimal.class, EntityCategory.DEFAULT);
		typeMap.put(DyeableAnimal.class, EntityCategory.DEFAULT);
		typeMap.put(Mob3.class, EntityCategory.DEFAULT);
		typeMap.put(GroundMob.class, EntityCategory.DEFAULT);
		typeMap.put(WanderingEntity.class, EntityCategory.DEFAULT);
		typeMap.put(NeutralMob.class, EntityCategory.DEFAULT);
		typeMap.put(AmbientMob.class, EntityCategory.DEFAULT);
		typeMap.put(ScaredCreature.class, EntityCategory.DEFAULT);
		typeMap.put(ChargingEntity.class, EntityCategory.DEFAULT);
		typeMap.put(HeightMapSpec.class, EntityCategory.DEFAULT);
		typeMap.put(EntityRegistry.class, EntityCategory.DEFAULT);
		typeMap.put(EntitySheep.class, EntityCategory.DEFAULT);
		typeMap.put(NightMob.class, EntityCategory.DEFAULT);
		// One of the two SPECIAL entries, with ExplodingMonster as the other.
		typeMap.put(SquidEntity.class, EntityCategory.SPECIAL);
		typeMap.put(IgnitingMonster.class, EntityCategory.DEFAULT);
		typeMap.put(GazerEntity.class, EntityCategory.DEFAULT);
		typeMap.put(Entry.class, EntityCategory.DEFAULT);
		typeMap.put(PhaseController.class, EntityCategory.DEFAULT);
		typeMap.put(OrbEntity.class, EntityCategory.DEFAULT);
		typeMap.put(AngryMob.class, EntityCategory.DEFAULT);
		typeMap.put(PassiveMob.class, EntityCategory.DEFAULT);
		typeMap.put(FuseMob.class, EntityCategory.DEFAULT);
		typeMap.put(TeleportingMob.class, EntityCategory.DEFAULT);
		typeMap.put(ClimbingMob.class, EntityCategory.DEFAULT);
		typeMap.put(FlyingMonster.class, EntityCategory.DEFAULT);
		typeMap.put(HostileMob.class, EntityCategory.DEFAULT);
		typeMap.put(ExplodingMonster.class, EntityCategory.SPECIAL);
		typeMap.put(AggressiveMob.class, EntityCategory.DEFAULT);
		typeMap.put(RangedMob.class, EntityCategory.DEFAULT);
		typeMap.put(TargetingMob.class, EntityCategory.DEFAULT);
		typeMap.put(FlyingMob.class, EntityCategory.DEFAULT);
		typeMap.put(ArmoredMount.class, EntityCategory.DEFAULT);
		typeMap.put(AvoidingMob.class, EntityCategory.DEFAULT);
		typeMap.put(Slime.class, EntityCategory.DEFAULT);
		typeMap.put(ForestAnimal.class, EntityCategory.DEFAULT);
		typeMap.put(HostileWalker.class, EntityCategory.DEFAULT);
		typeMap.put(Rideable.class, EntityCategory.DEFAULT);
		typeMap.put(SummonedMob.class, EntityCategory.DEFAULT);
		typeMap.put(GravelSpec.class, EntityCategory.DEFAULT);
		typeMap.put(SpawnableEntity.class, EntityCategory.DEFAULT);
		typeMap.put(WatcherMob.class, EntityCategory.DEFAULT);
		typeMap.put(EquippedMob.class, EntityCategory.DEFAULT);
		typeMap.put(Creeper.class, EntityCategory.DEFAULT);
		typeMap.put(GuardMob.class, EntityCategory.DEFAULT);
		typeMap.put(ReinforcedMob.class, EntityCategory.DEFAULT);
		typeMap.put(MapMarkerEntity.class, EntityCategory.DEFAULT);
	}
	
	/**
	 * Matching is by exact Class, so a subclass of a listed type or any unlisted class returns
	 * null, and callers must handle that; for example, lookup(Slime.class) gives DEFAULT and
	 * lookup(Object.class) gives null.
	 */
	public static EntityCategory lookup(Class type)
	{
		// The map is raw, so the cast is needed, and since only EntityCategory values are ever put
		// it cannot fail.
		return (EntityCategory) typeMap.get(type);
	}
	
}
