package unnamed;

public interface StatefulBlock extends SettingsSource, Container {
	public boolean isOpaque();
}
