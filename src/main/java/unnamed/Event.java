package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * One player's advancement progress ({@link PlayerManager#getPlayerAdvancements}): the criteria granted
 * so far, by advancement, kept in the player's file in the world's folder, and the listeners that
 * the player's criteria have put on the triggers.
 */
public class Event {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final MinecraftServer server;
    private final File file;
    private Player3 player;
    private final Map<NamespacedId, Set<String>> granted = new LinkedHashMap<>();
    private final List<AdapterFactory<?>> triggers = new ArrayList<>();

    public Event(MinecraftServer server, File file, Player3 player) {
        this.server = server;
        this.file = file;
        this.player = player;
        // Loads at once. With no file nothing is granted.
        this.load();
    }

    /** The player (a new entity after a respawn or a change of world) whose progress this is. */
    public void update(Player3 player) {
        this.player = player;
        // Points the new entity back at this progress, so both sides agree.
        player.setEvent(this);
    }

    public Player3 getPlayer() {
        return this.player;
    }

    /** Puts a criterion's listener on its trigger for this player. */
    public <T extends SectionPos> void listen(AdapterFactory<T> trigger, ModelKey<T> listener) {
        trigger.track(this, listener);
        // Each trigger is listed once however many listeners go on it, so cancel forgets each only
        // once.
        if (!this.triggers.contains(trigger)) {
            this.triggers.add(trigger);
        }
    }

    /** The player left: every listener the progress has on a trigger is dropped. */
    public void cancel() {
        for (AdapterFactory<?> trigger : this.triggers) {
            trigger.forget(this);
        }
        // Cleared so that a second cancel does nothing.
        this.triggers.clear();
    }

    /** Grants the advancement's criterion; answers whether it was not granted before. */
    public boolean grantCriterion(NamespacedId advancement, String criterion) {
        // The set is made on the first grant for an advancement. add answers false for a criterion
        // already held.
        return this.granted.computeIfAbsent(advancement, id -> new LinkedHashSet<>()).add(criterion);
    }

    public boolean isGranted(NamespacedId advancement, String criterion) {
        Set<String> criteria = this.granted.get(advancement);
        return criteria != null && criteria.contains(criterion);
    }

    private void load() {
        if (!this.file.isFile()) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(this.file.toPath(), StandardCharsets.UTF_8)) {
            JsonObject object = GSON.fromJson(reader, JsonObject.class);
            // Gson gives null for an empty file, which leaves nothing granted.
            if (object == null) {
                return;
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                Set<String> criteria = new LinkedHashSet<>();
                // A value that is not an array throws IllegalStateException, caught below.
                // Advancements read before it stay granted.
                for (JsonElement criterion : entry.getValue().getAsJsonArray()) {
                    criteria.add(criterion.getAsString());
                }
                this.granted.put(new NamespacedId(entry.getKey()), criteria);
            }
        } catch (IOException | JsonParseException | IllegalStateException e) {
            // The exception as the last argument makes log4j print its stack trace.
            LOGGER.error("the advancements of {} could not be read from {}", this.player == null ? null : this.player.getName(), this.file, e);
        }
    }

    /** Writes the granted criteria to the player's file. */
    public void save() {
        JsonObject object = new JsonObject();
        for (Map.Entry<NamespacedId, Set<String>> entry : this.granted.entrySet()) {
            JsonArray criteria = new JsonArray();
            for (String criterion : entry.getValue()) {
                criteria.add(criterion);
            }
            // Keys are written with toString and read back through new NamespacedId, so the two
            // must round-trip.
            object.add(entry.getKey().toString(), criteria);
        }
        File folder = this.file.getParentFile();
        if (folder != null) {
            // The result of mkdirs is not checked. A folder that could not be made shows up as the
            // IOException below.
            folder.mkdirs();
        }
        // Replaces the whole file. Advancements are written in the order they were loaded or first
        // granted.
        try (Writer writer = Files.newBufferedWriter(this.file.toPath(), StandardCharsets.UTF_8)) {
            GSON.toJson(object, writer);
        } catch (IOException e) {
            LOGGER.error("the advancements could not be written to {}", this.file, e);
        }
    }
}
