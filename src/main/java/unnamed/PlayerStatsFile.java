package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.server.MinecraftServer;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * One player's statistics file in the world's save (PlayerManager.getPlayerData): the counts read
 * from it, and on saving those together with the counts its player made since, by statistic id.
 */
public class PlayerStatsFile {
    private static final Logger LOGGER = LogManager.getLogger();
    private final File file;
    /**
     * A TreeMap, so the saved file lists the statistics sorted by id.
     */
    private final Map<String, Integer> values = new TreeMap<>();
    private EntityPlayer owner;
    /** Set when every count is to be sent to the player again, not only those that changed. */
    private boolean sendAll;

    /** The file of a player of the server. */
    public PlayerStatsFile(MinecraftServer server, File file) {
        this.file = file;
    }

    /** Reads the counts of the file, when there is one. */
    public void load() {
        if (!this.file.isFile()) {
            return;
        }
        try {
            // A file that is not valid JSON or not a JSON object is logged by the catch below and
            // adds no counts.
            JsonElement root = new JsonParser().parse(new String(Files.readAllBytes(this.file.toPath()), StandardCharsets.UTF_8));
            for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject().entrySet()) {
                // Only primitive values are kept; objects and arrays are skipped. getAsInt throws
                // on a non-numeric string, which is logged, and the counts read before it stay.
                if (entry.getValue().isJsonPrimitive()) {
                    this.values.put(entry.getKey(), entry.getValue().getAsInt());
                }
            }
        } catch (IOException | RuntimeException e) {
            LOGGER.error("Statistics file {} not read", this.file, e);
        }
    }

    /** The player whose counts this file keeps from now on. */
    public void setOwner(EntityPlayer owner) {
        this.owner = owner;
    }

    public void markAllDirty() {
        this.sendAll = true;
    }

    /** Writes the counts, the player's added to those read. */
    public void saveAll() {
        JsonObject root = new JsonObject();
        // Works on a copy, so saving twice does not add the player's counts into the read ones
        // twice.
        Map<String, Integer> all = new TreeMap<>(this.values);
        if (this.owner != null) {
            for (Map.Entry<SortValue, Integer> entry : this.owner.getStats().entrySet()) {
                // Example: the file held 5 for an id and the player made 3 since: 8 is written.
                all.merge(entry.getKey().id, entry.getValue(), Integer::sum);
            }
        }
        for (Map.Entry<String, Integer> entry : all.entrySet()) {
            root.addProperty(entry.getKey(), entry.getValue());
        }
        try {
            File parent = this.file.getParentFile();
            if (parent != null) {
                // Creates missing folders of the save; if that fails, the write below throws and
                // is logged.
                parent.mkdirs();
            }
            Files.write(this.file.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LOGGER.error("Statistics file {} not saved", this.file, e);
        }
    }
}
