/*
 * Carries one scoreboard team change between both sides; read and write use the same field layout,
 * chosen by the action. The name and action are always sent, the display name and colour only for
 * actions 0 and 2, and a count-prefixed list of player names only for actions 0, 3 and 4. The
 * first constructor fills fields from a team by action; the second takes an explicit player list.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

/**
 * A scoreboard team for the players (EntityTracker, the server's scoreboard): by action 0 made,
 * 1 taken away, 2 changed, 3 players joined, 4 players left; the team's name, on 0 and 2 its
 * display name and colour, on 0, 3 and 4 the players' names.
 */
public class GroupPacket implements Streamable {
    private String name = "";
    private String displayName = "";
    private int color;
    private final List<String> players = Lists.newArrayList();
    private int action;

    public GroupPacket() {
    }

    /**
     * Action 2 carries the display name and colour without members; actions 1, 3 and 4 built here
     * carry only the name.
     */
    public GroupPacket(Team2 team, int action) {
        this.name = team.getName();
        this.action = action;
        if (action == 0 || action == 2) {
            this.displayName = team.getDescription();
            this.color = team.getSlot().getIndex();
        }
        if (action == 0) {
            this.players.addAll(team.getMembers());
        }
    }

    /**
     * Sets only name, action and players; display name stays empty and colour 0.
     */
    public GroupPacket(Team2 team, Collection<String> players, int action) {
        this.name = team.getName();
        this.action = action;
        this.players.addAll(players);
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        // The read limits (16, 32 and 40 characters) apply only here; write sends the strings as
        // they are.
        this.name = buf.readString(16);
        this.action = buf.readByte();
        if (this.action == 0 || this.action == 2) {
            this.displayName = buf.readString(32);
            this.color = buf.readByte();
        }
        if (this.action == 0 || this.action == 3 || this.action == 4) {
            // The list is prefixed by its varint count and appended to the existing players.
            int count = buf.readVarInt();
            for (int i = 0; i < count; ++i) {
                this.players.add(buf.readString(40));
            }
        }
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeString(this.name);
        buf.writeByte(this.action);
        if (this.action == 0 || this.action == 2) {
            buf.writeString(this.displayName);
            buf.writeByte(this.color);
        }
        if (this.action == 0 || this.action == 3 || this.action == 4) {
            buf.writeVarInt(this.players.size());
            for (String player : this.players) {
                buf.writeString(player);
            }
        }
    }

    public String getName() {
        return this.name;
    }

    public int getAction() {
        return this.action;
    }

    /**
     * Returns the packet's own list, so changes to it change the packet.
     */
    public Collection<String> getPlayers() {
        return this.players;
    }
}
