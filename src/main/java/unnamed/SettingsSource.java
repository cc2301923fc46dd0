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
}
