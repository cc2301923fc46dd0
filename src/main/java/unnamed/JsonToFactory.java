/*
 * Guava function that turns a JSON element into a PredicateFactory by passing its object form to
 * PredicateRegistry.create. A null element gives null.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.gson.JsonElement;

import javax.annotation.Nullable;

final class JsonToFactory implements Function {
    @Nullable
    public PredicateFactory parse(@Nullable JsonElement element) {
        // Gson's getAsJsonObject throws IllegalStateException for an element that is not a JSON
        // object.
        return element == null?null: PredicateRegistry.create(element.getAsJsonObject());
    }

    @Nullable
    public Object apply(@Nullable Object obj) {
        return parse((JsonElement) obj);
    }

}
