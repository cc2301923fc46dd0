package unnamed;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

/**
 * A named group of the score registry and the names of its members.
 */
public class Team2 {
    private final ResourceRegistry owner;
    private final String name;
    private final Set<String> members = Sets.newHashSet();

    public Team2(ResourceRegistry owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public Collection<String> getMembers() {
        return this.members;
    }
}
