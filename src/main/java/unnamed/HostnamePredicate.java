/*
 * A Guava predicate that accepts a host string when it is null or empty, or when the text before
 * the first colon converts to ASCII through IDN.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.net.IDN;

import javax.annotation.Nullable;

class HostnamePredicate implements Predicate {
    final AddServerScreen screen;

    HostnamePredicate(AddServerScreen screen) {
        this.screen = screen;
    }

    public boolean isValidHostname(@Nullable String hostname) {
        if (StringChecks.isEmpty(hostname)) {
            return true;
        }
        String[] parts = hostname.split(":");
        // Splitting ":" gives zero parts because trailing empty strings are dropped, so such input
        // is accepted.
        if (parts.length == 0)
            return true;
        try {
            // Only whether this throws matters; the converted result is discarded.
            IDN.toASCII(parts[0]);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean apply(@Nullable Object input) {
        return this.isValidHostname((String) input);
    }
}
