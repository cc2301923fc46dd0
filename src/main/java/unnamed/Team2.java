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
    /**
     * Names only, in no set order; getMembers hands out this set itself, so changes made through
     * it change the team.
     */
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

    /** The team's settings that the team packet sends; a new team has the packet's own defaults. */
    public String getDescription() {
        // Every getter below returns a constant, so every team sends the same values.
        return "";
    }

    public String getVersion() {
        return "";
    }

    public String getAuthor() {
        return "";
    }

    public int getLevel() {
        return 0;
    }

    public ModeType getType() {
        return ModeType.DEFAULT;
    }

    public Outcome2 getTier() {
        return Outcome2.DEFAULT;
    }

    /** The team's colour; RESET (index -1) for none. */
    public ChatFormat getSlot() {
        return ChatFormat.RESET;
    }
}
