package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ProfileUtils {

    static final Logger logger;
    public static final File primaryDir;
    public static final File secondaryDir;
    public static final File tertiaryDir;
    public static final File rootDir;

    private static void lookupProfiles(final MinecraftServer server, final Collection<String> names, final ProfileLookupCallback callback) {
        final String[] lookupNames = Iterators.toArray(Iterators.filter(names.iterator(), new StringPredicate()), String.class);
        if (!Flags.isAltMode() && !server.isOnlineMode()) {
            for (final String s : lookupNames) {
                final UUID uuid = EntityPlayer.getUUID(new GameProfile((UUID) null, s));
                final GameProfile gameprofile = new GameProfile(uuid, s);
                callback.onProfileLookupSucceeded(gameprofile);
            }
        } else {
            server.getProfileRepository().findProfilesByNames(lookupNames, Agent.MINECRAFT, callback);
        }
    }

    public static String nameToUuid(final MinecraftServer server, final String name) {
        if (StringChecks.isNullOrEmpty(name) || Flags.isAltMode() || name.length() > 16) {
            return name;
        }
        final GameProfile gameprofile = server.getUserCache().getProfileByName(name);
        if (gameprofile == null || gameprofile.getId() == null) {
            if (!server.isSinglePlayer() && server.isOnlineMode()) {
                final List<GameProfile> profiles = Lists.newArrayList();
                final ProfileLookupCallback callback = new ProfileListCallback(server, profiles);
                lookupProfiles(server, Lists.newArrayList(new String[]{name}), callback);
                return (!profiles.isEmpty() && profiles.get(0).getId() != null) ? profiles.get(0).getId().toString() : "";
            }
            return EntityPlayer.getUUID(new GameProfile((UUID) null, name)).toString();
        }
        return gameprofile.getId().toString();
    }

    static {
        // decodes the constant strings, read in two parts with their own key
        final String[] decoded = new String[4];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\u000e';
        int index = -1;
        int key = 99;
        boolean lastPart = false;
        while (true) {
            index++;
            final char[] chars = data.substring(index, index + chunkLength).toCharArray();
            int pos = 0;
            do {
                int mask;
                switch (pos % 7) {
                    case 0:
                        mask = 4;
                        break;
                    case 1:
                        mask = 76;
                        break;
                    case 2:
                        mask = 48;
                        break;
                    case 3:
                        mask = 81;
                        break;
                    case 4:
                        mask = 83;
                        break;
                    case 5:
                        mask = 94;
                        break;
                    default:
                        mask = 60;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ (key ^ mask));
                pos++;
            } while (pos < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((index += chunkLength) < dataLength) {
                chunkLength = data.charAt(index);
                continue;
            }
            if (lastPart) {
                break;
            }
            data = "";
            dataLength = "".length();
            chunkLength = '\u0012';
            index = -1;
            key = 1;
            lastPart = true;
        }
        logger = LogManager.getLogger();
        primaryDir = new File(decoded[3]);
        secondaryDir = new File(decoded[2]);
        tertiaryDir = new File(decoded[1]);
        rootDir = new File(decoded[0]);
    }
}
