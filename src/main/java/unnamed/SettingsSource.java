package unnamed;

import javax.annotation.Nullable;

public interface SettingsSource {

	NamespacedId getStorage();

	@Nullable
	public EntityUpdate findEntry(SoundHandler path);

	Shape2 getProperties();

	SoundCategory getSettings();

	boolean isEnabled();

	int getCount();

	float getSpeed();

	float getRange();

	float getFriction();

	float getDrag();

	float getWeight();

	public Mode getOwner();

	/** Where the sound plays: its x, y and z are the three values after its volume and pitch. */
	default float getX() {
		return this.getFriction();
	}

	default float getY() {
		return this.getDrag();
	}

	default float getZ() {
		return this.getWeight();
	}
}
