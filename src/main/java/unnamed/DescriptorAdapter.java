/*
 * Supplies Adapter instances from JSON under one fixed NamespacedId key. deserialize delegates to
 * createAdapter, which ignores both the object and the context and returns a new Adapter. The
 * track, untrack and forget callbacks have empty bodies, so the factory keeps no per-event state.
 * The key is built once, when the class initializes, by XORing each character of a literal with a
 * position-dependent mask.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

public class DescriptorAdapter implements AdapterFactory<Adapter> {

    @Override
    public Adapter deserialize(JsonObject object, JsonDeserializationContext context) {
        return this.createAdapter(object, context);
    }

    @Override
    public NamespacedId getKey() {
        return descriptor;
    }

    @Override
    public void track(Event event, ModelKey<Adapter> key) {
    }

    @Override
    public void untrack(Event event, ModelKey<Adapter> key) {
    }

    @Override
    public void forget(Event event) {
    }

    public Adapter createAdapter(JsonObject object, JsonDeserializationContext context) {
        return new Adapter();
    }

    static final NamespacedId descriptor;

    // Decodes the descriptor name in place.
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // For arrays longer than one element, the first pass skips decoding and only sets the
        // flag, so every index from 0 to length - 1 is still decoded exactly once before index
        // reaches length.
        boolean decodeNext = length <= 1;

        while (true) {
            if (decodeNext) {
                int key;
                // The key repeats every seven characters, so index 8 uses the same key as index 1.
                switch (index % 7) {
                    case 0:
                        key = 72;
                        break;
                    case 1:
                        key = 126;
                        break;
                    case 2:
                        key = 54;
                        break;
                    case 3:
                        key = 31;
                        break;
                    case 4:
                        key = 30;
                        break;
                    case 5:
                        key = 56;
                        break;
                    default:
                        key = 110;
                        break;
                }

                // The mask is 44 ^ key; for index 0 that is 44 ^ 72 = 100.
                chars[index] = (char) (chars[index] ^ (44 ^ key));
                ++index;
            }

            if (length <= index) {
                break;
            }

            decodeNext = true;
        }

        // Interning makes the name share the JVM's canonical String instance for equal text.
        descriptor = new NamespacedId(new String(chars).intern());
    }


}
