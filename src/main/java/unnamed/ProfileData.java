/*
 * Holds a player profile with two property maps, a network proxy and an auth token in public final
 * fields.
 */
package unnamed;

import com.mojang.authlib.properties.PropertyMap;

import java.net.Proxy;

public class ProfileData {

	public final PlayerProfile profile;
	public final PropertyMap properties;
	public final PropertyMap profileProperties;
	public final Proxy proxy;
	public final String authToken;

	/**
	 * Stores each reference as given, with no copying or null checks.
	 */
	public ProfileData(final PlayerProfile profile, final PropertyMap properties, final PropertyMap profileProperties,
	                   final Proxy proxy, final String authToken) {
		this.profile = profile;
		this.properties = properties;
		this.profileProperties = profileProperties;
		this.proxy = proxy;
		this.authToken = authToken;
	}
}
