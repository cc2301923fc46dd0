/*
 * Registers MarkerAdapter with Gson for Address and its subtypes. It checks that targets are read
 * from and written as their lowercase JSON string names, and that an unknown name is rejected.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.jupiter.api.Test;

class MarkerAdapterTest {
    // registered the way the loot tables' reader registers it
    private final Gson gson = new GsonBuilder().registerTypeHierarchyAdapter(Address.class, new MarkerAdapter()).create();

    @Test
    void lootConditionTargetIsReadAndWrittenByName() {
        assertEquals(Address.KILLER_PLAYER, this.gson.fromJson("\"killer_player\"", Address.class));
        assertEquals("\"this\"", this.gson.toJson(Address.THIS, Address.class));
    }

    @Test
    void unknownTargetIsRefused() {
        // "owner" names no Address, so fromJson is expected to throw IllegalArgumentException
        // instead of returning a value.
        assertThrows(IllegalArgumentException.class, () -> this.gson.fromJson("\"owner\"", Address.class));
    }
}
