package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class ResourceRegistry {
    private final Map itemsByName = Maps.newHashMap();
    private final Map itemsByCategory = Maps.newHashMap();
    private final Map bindingsByName = Maps.newHashMap();
    private final NamedSetting[] slots = new NamedSetting[19];
    private final Map groupsByName = Maps.newHashMap();
    private final Map groupByMember = Maps.newHashMap();
    private static String[] slotNames;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    @Nullable
    public NamedSetting getItem(String name) {
        return (NamedSetting)this.itemsByName.get(name);
    }

    public NamedSetting addItem(String name, Category2 criteria) {
        boolean inverted = Flags.isInverted();
        if (name.length() > 16) {
            throw new IllegalArgumentException(decode(21186, 15349) + name + decode(21187, 29454));
        }

        NamedSetting item = this.getItem(name);
        Object found;
        if (inverted) {
            found = item;
        } else {
            if (item != null) {
                throw new IllegalArgumentException(decode(21199, 28636) + name + decode(21190, -2604));
            }

            item = new NamedSetting(this, name, criteria);
            found = this.itemsByCategory.get(criteria);
        }

        List list = (List)found;
        if (!inverted) {
            if (list == null) {
                list = Lists.newArrayList();
                this.itemsByCategory.put(criteria, list);
            }

            list.add(item);
            this.itemsByName.put(name, item);
        }

        this.onItemAdded(item);
        return item;
    }

    public Collection getItemsByCategory(Category2 criteria) {
        boolean inverted = Flags.isInverted();
        Collection items = (Collection)this.itemsByCategory.get(criteria);
        if (!inverted && items == null) {
            return Lists.newArrayList();
        }

        return Lists.newArrayList(items);
    }

    public boolean containsBinding(String name, NamedSetting item) {
        boolean inverted = Flags.isInverted();
        Map bindings = (Map)this.bindingsByName.get(name);
        Object found;
        if (inverted) {
            found = bindings;
        } else {
            if (bindings == null) {
                return false;
            }

            found = bindings.get(item);
        }

        TrackedCounter counter = (TrackedCounter)found;
        return counter != null;
    }

    public TrackedCounter getOrCreateBinding(String name, NamedSetting item) {
        boolean inverted = Flags.isInverted();
        Object found;
        if (inverted) {
            found = name;
        } else {
            if (name.length() > 40) {
                throw new IllegalArgumentException(decode(21185, -8614) + name + decode(21187, 29454));
            }

            found = this.bindingsByName.get(name);
        }

        Map bindings = (Map)found;
        if (inverted) {
            found = bindings;
        } else {
            if (bindings == null) {
                bindings = Maps.newHashMap();
                this.bindingsByName.put(name, bindings);
            }

            found = bindings.get(item);
        }

        TrackedCounter counter = (TrackedCounter)found;
        if (!inverted && counter == null) {
            counter = new TrackedCounter(this, item, name);
            bindings.put(item, counter);
        }

        return counter;
    }

    public Collection getBindingsFor(NamedSetting item) {
        boolean standard = Flags.isStandard();
        List counters = Lists.newArrayList();

        for (Map bindings : (Collection<Map>)this.bindingsByName.values()) {
            TrackedCounter counter = (TrackedCounter)bindings.get(item);
            if (!standard) {
                return counters;
            }

            if (counter != null) {
                counters.add(counter);
            }
        }

        Collections.sort(counters, TrackedCounter.COMPARATOR);
        return counters;
    }

    public Collection getAllItems() {
        return this.itemsByName.values();
    }

    public Collection getItemNames() {
        return this.bindingsByName.keySet();
    }

    public void removeBinding(String name, NamedSetting item) {
        boolean inverted = Flags.isInverted();
        Object found = item;
        Object removed = null;
        int step;
        if (inverted) {
            step = 2;
        } else if (item != null) {
            step = 1;
        } else {
            removed = this.bindingsByName.remove(name);
            step = 0;
        }

        while (true) {
            if (step == 0) {
                if (removed != null) {
                    this.onNameCleared(name);
                }

                if (!inverted) {
                    return;
                }

                step = 1;
            } else if (step == 1) {
                found = this.bindingsByName.get(name);
                step = 2;
            } else {
                Map bindings = (Map)found;
                removed = bindings;
                if (!inverted) {
                    if (bindings == null) {
                        return;
                    }

                    TrackedCounter counter = (TrackedCounter)bindings.remove(item);
                    if (bindings.size() < 1) {
                        // the last binding for this name is gone, drop the name itself
                        if (this.bindingsByName.remove(name) != null) {
                            this.onNameCleared(name);
                        }

                        return;
                    }

                    if (counter != null) {
                        this.onBindingChanged(name, item);
                    }

                    return;
                }

                step = 0;
            }
        }
    }

    public Collection getAllBindings() {
        Collection all = this.bindingsByName.values();
        List counters = Lists.newArrayList();
        boolean standard = Flags.isStandard();

        for (Map bindings : (Collection<Map>)all) {
            if (!standard) {
                return counters;
            }

            counters.addAll(bindings.values());
        }

        return counters;
    }

    public Map getBindingsByName(String name) {
        boolean standard = Flags.isStandard();
        Map bindings = (Map)this.bindingsByName.get(name);
        if (!standard) {
            return bindings;
        }

        if (bindings == null) {
            bindings = Maps.newHashMap();
        }

        return bindings;
    }

    public void removeItem(NamedSetting item) {
        this.itemsByName.remove(item.getKey());
        boolean standard = Flags.isStandard();

        for (int slot = 0; slot < 19; slot++) {
            if (!standard) {
                this.setSlot(slot, null);
                break;
            }

            if (this.getSlot(slot) == item) {
                this.setSlot(slot, null);
            }
        }

        List list = (List)this.itemsByCategory.get(item.getSource());
        if (!standard || list != null) {
            list.remove(item);
        }

        for (Map bindings : (Collection<Map>)this.bindingsByName.values()) {
            bindings.remove(item);
            if (!standard) {
                return;
            }
        }

        this.onItemRemoved(item);
    }

    public void setSlot(int slot, NamedSetting item) {
        this.slots[slot] = item;
    }

    @Nullable
    public NamedSetting getSlot(int slot) {
        return this.slots[slot];
    }

    public Team2 getGroup(String name) {
        return (Team2)this.groupsByName.get(name);
    }

    public Team2 addGroup(String name) {
        boolean inverted = Flags.isInverted();
        if (name.length() > 16) {
            throw new IllegalArgumentException(decode(21196, 3991) + name + decode(21187, 29454));
        }

        Team2 group = this.getGroup(name);
        if (inverted) {
            return group;
        }

        if (group != null) {
            throw new IllegalArgumentException(decode(21192, 12830) + name + decode(21190, -2604));
        }

        group = new Team2(this, name);
        this.groupsByName.put(name, group);
        this.onGroupAdded(group);
        return group;
    }

    public void removeGroup(Team2 group) {
        boolean inverted = Flags.isInverted();
        this.groupsByName.remove(group.getName());

        for (String member : group.getMembers()) {
            this.groupByMember.remove(member);
            if (inverted) {
                return;
            }
        }

        this.onGroupRemoved(group);
    }

    public boolean addMember(String member, String groupName) {
        boolean standard = Flags.isStandard();
        int length = member.length();
        if (standard) {
            if (length > 40) {
                throw new IllegalArgumentException(decode(21185, -8614) + member + decode(21187, 29454));
            }

            if (!this.groupsByName.containsKey(groupName)) {
                return false;
            }
        } else if (length == 0) {
            return false;
        }

        Team2 group = this.getGroup(groupName);
        Team2 current = this.findGroup(member);
        boolean adding;
        if (!standard) {
            adding = true;
        } else {
            if (current != null) {
                this.removeMember(member);
            }

            adding = false;
        }

        while (true) {
            if (adding) {
                current.getMembers().add(member);
                if (standard) {
                    return true;
                }

                adding = false;
            } else {
                this.groupByMember.put(member, group);
                current = group;
                adding = true;
            }
        }
    }

    public boolean removeMember(String member) {
        boolean standard = Flags.isStandard();
        Team2 group = this.findGroup(member);
        if (!standard) {
            return true;
        }

        if (group == null) {
            return false;
        }

        this.removeMemberFromGroup(member, group);
        return true;
    }

    public void removeMemberFromGroup(String member, Team2 group) {
        boolean standard = Flags.isStandard();
        Team2 current = this.findGroup(member);
        if (standard) {
            if (current != group) {
                throw new IllegalStateException(decode(21198, 20049) + group.getName() + decode(21189, -15354));
            }

            this.groupByMember.remove(member);
            current = group;
        }

        current.getMembers().remove(member);
    }

    public Collection getGroupNames() {
        return this.groupsByName.keySet();
    }

    public Collection getGroups() {
        return this.groupsByName.values();
    }

    @Nullable
    public Team2 findGroup(String member) {
        return (Team2)this.groupByMember.get(member);
    }

    public void onItemAdded(NamedSetting item) {
    }

    public void onItemUpdated(NamedSetting item) {
    }

    public void onItemRemoved(NamedSetting item) {
    }

    public void onBindingAdded(TrackedCounter counter) {
    }

    public void onNameCleared(String name) {
    }

    public void onBindingChanged(String name, NamedSetting item) {
    }

    public void onGroupAdded(Team2 group) {
    }

    public void onGroupChanged(Team2 group) {
    }

    public void onGroupRemoved(Team2 group) {
    }

    public static String lookupString(int index) {
        boolean inverted = Flags.isInverted();
        if (!inverted) {
            switch (index) {
                case 0:
                    return decode(21188, 4470);
                case 1:
                    return decode(21184, 17299);
                case 2:
                    return decode(21197, -25624);
                default:
                    break;
            }

            if (index < 3) {
                return null;
            }

            if (index > 18) {
                return null;
            }
        }

        // slots 3..18 map onto the formats by index
        ChatFormat format = ChatFormat.fromIndex(index - 3);
        if (!inverted && format == null) {
            return null;
        }

        if (format != ChatFormat.RESET) {
            return decode(21191, -26168) + format.getName();
        }

        return null;
    }

    public static int typeIdOf(String name) {
        boolean standard = Flags.isStandard();
        boolean matches = decode(21188, 4470).equalsIgnoreCase(name);
        if (!standard) {
            return matches ? 1 : 0;
        }

        if (matches) {
            return 0;
        }

        if (decode(21184, 17299).equalsIgnoreCase(name)) {
            return 1;
        }

        if (decode(21197, -25624).equalsIgnoreCase(name)) {
            return 2;
        }

        String prefix = decode(21191, -26168);
        if (!name.startsWith(prefix)) {
            return -1;
        }

        ChatFormat format = ChatFormat.byName(name.substring(prefix.length()));
        if (format == null) {
            return -1;
        }

        if (format.getIndex() < 0) {
            return -1;
        }

        return format.getIndex() + 3;
    }

    public static String[] getSlotNames() {
        boolean inverted = Flags.isInverted();
        String[] names = slotNames;
        if (inverted) {
            return names;
        }

        if (names == null) {
            names = new String[19];
            slotNames = names;

            for (int slot = 0; slot < 19; slot++) {
                slotNames[slot] = lookupString(slot);
            }
        }

        return slotNames;
    }

    public void unregister(Entity2 entity) {
        boolean standard = Flags.isStandard();
        if (standard && entity == null) {
            return;
        }

        if (entity instanceof EntityPlayer) {
            return;
        }

        if (standard && entity.isAlive()) {
            return;
        }

        String name = entity.getScoreName();
        this.removeBinding(name, null);
        this.removeMember(name);
    }

    // decodes and caches one of the packed strings, keyed by id
    private static String decode(int id, int key) {
        int slot = (id ^ 0x52c4) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int seed;
            switch (chars[0] & 0xff) {
                case 0:
                    seed = 129;
                    break;
                case 1:
                    seed = 78;
                    break;
                case 2:
                    seed = 232;
                    break;
                case 3:
                    seed = 41;
                    break;
                case 4:
                    seed = 136;
                    break;
                case 5:
                    seed = 18;
                    break;
                case 6:
                    seed = 25;
                    break;
                case 7:
                    seed = 176;
                    break;
                case 8:
                    seed = 157;
                    break;
                case 9:
                    seed = 156;
                    break;
                case 10:
                    seed = 131;
                    break;
                case 11:
                    seed = 76;
                    break;
                case 12:
                    seed = 223;
                    break;
                case 13:
                    seed = 98;
                    break;
                case 14:
                    seed = 149;
                    break;
                case 15:
                    seed = 229;
                    break;
                case 16:
                    seed = 243;
                    break;
                case 17:
                    seed = 206;
                    break;
                case 18:
                    seed = 148;
                    break;
                case 19:
                    seed = 231;
                    break;
                case 20:
                    seed = 114;
                    break;
                case 21:
                    seed = 201;
                    break;
                case 22:
                    seed = 123;
                    break;
                case 23:
                    seed = 121;
                    break;
                case 24:
                    seed = 90;
                    break;
                case 25:
                    seed = 162;
                    break;
                case 26:
                    seed = 194;
                    break;
                case 27:
                    seed = 249;
                    break;
                case 28:
                    seed = 100;
                    break;
                case 29:
                    seed = 110;
                    break;
                case 30:
                    seed = 17;
                    break;
                case 31:
                    seed = 241;
                    break;
                case 32:
                    seed = 51;
                    break;
                case 33:
                    seed = 79;
                    break;
                case 34:
                    seed = 83;
                    break;
                case 35:
                    seed = 142;
                    break;
                case 36:
                    seed = 36;
                    break;
                case 37:
                    seed = 77;
                    break;
                case 38:
                    seed = 246;
                    break;
                case 39:
                    seed = 193;
                    break;
                case 40:
                    seed = 147;
                    break;
                case 41:
                    seed = 208;
                    break;
                case 42:
                    seed = 191;
                    break;
                case 43:
                    seed = 238;
                    break;
                case 44:
                    seed = 46;
                    break;
                case 45:
                    seed = 190;
                    break;
                case 46:
                    seed = 167;
                    break;
                case 47:
                    seed = 169;
                    break;
                case 48:
                    seed = 117;
                    break;
                case 49:
                    seed = 177;
                    break;
                case 50:
                    seed = 181;
                    break;
                case 51:
                    seed = 196;
                    break;
                case 52:
                    seed = 244;
                    break;
                case 53:
                    seed = 28;
                    break;
                case 54:
                    seed = 251;
                    break;
                case 55:
                    seed = 27;
                    break;
                case 56:
                    seed = 9;
                    break;
                case 57:
                    seed = 111;
                    break;
                case 58:
                    seed = 224;
                    break;
                case 59:
                    seed = 219;
                    break;
                case 60:
                    seed = 226;
                    break;
                case 61:
                    seed = 113;
                    break;
                case 62:
                    seed = 233;
                    break;
                case 63:
                    seed = 197;
                    break;
                case 64:
                    seed = 80;
                    break;
                case 65:
                    seed = 67;
                    break;
                case 66:
                    seed = 70;
                    break;
                case 67:
                    seed = 252;
                    break;
                case 68:
                    seed = 185;
                    break;
                case 69:
                    seed = 173;
                    break;
                case 70:
                    seed = 245;
                    break;
                case 71:
                    seed = 225;
                    break;
                case 72:
                    seed = 104;
                    break;
                case 73:
                    seed = 103;
                    break;
                case 74:
                    seed = 15;
                    break;
                case 75:
                    seed = 63;
                    break;
                case 76:
                    seed = 184;
                    break;
                case 77:
                    seed = 166;
                    break;
                case 78:
                    seed = 74;
                    break;
                case 79:
                    seed = 211;
                    break;
                case 80:
                    seed = 116;
                    break;
                case 81:
                    seed = 170;
                    break;
                case 82:
                    seed = 13;
                    break;
                case 83:
                    seed = 86;
                    break;
                case 84:
                    seed = 97;
                    break;
                case 85:
                    seed = 212;
                    break;
                case 86:
                    seed = 96;
                    break;
                case 87:
                    seed = 151;
                    break;
                case 88:
                    seed = 120;
                    break;
                case 89:
                    seed = 140;
                    break;
                case 90:
                    seed = 137;
                    break;
                case 91:
                    seed = 205;
                    break;
                case 92:
                    seed = 101;
                    break;
                case 93:
                    seed = 240;
                    break;
                case 94:
                    seed = 161;
                    break;
                case 95:
                    seed = 230;
                    break;
                case 96:
                    seed = 6;
                    break;
                case 97:
                    seed = 29;
                    break;
                case 98:
                    seed = 85;
                    break;
                case 99:
                    seed = 188;
                    break;
                case 100:
                    seed = 220;
                    break;
                case 101:
                    seed = 11;
                    break;
                case 102:
                    seed = 145;
                    break;
                case 103:
                    seed = 189;
                    break;
                case 104:
                    seed = 2;
                    break;
                case 105:
                    seed = 62;
                    break;
                case 106:
                    seed = 40;
                    break;
                case 107:
                    seed = 133;
                    break;
                case 108:
                    seed = 20;
                    break;
                case 109:
                    seed = 242;
                    break;
                case 110:
                    seed = 22;
                    break;
                case 111:
                    seed = 203;
                    break;
                case 112:
                    seed = 109;
                    break;
                case 113:
                    seed = 179;
                    break;
                case 114:
                    seed = 200;
                    break;
                case 115:
                    seed = 23;
                    break;
                case 116:
                    seed = 55;
                    break;
                case 117:
                    seed = 99;
                    break;
                case 118:
                    seed = 154;
                    break;
                case 119:
                    seed = 222;
                    break;
                case 120:
                    seed = 134;
                    break;
                case 121:
                    seed = 119;
                    break;
                case 122:
                    seed = 118;
                    break;
                case 123:
                    seed = 124;
                    break;
                case 124:
                    seed = 1;
                    break;
                case 125:
                    seed = 144;
                    break;
                case 126:
                    seed = 47;
                    break;
                case 127:
                    seed = 95;
                    break;
                case 128:
                    seed = 174;
                    break;
                case 129:
                    seed = 31;
                    break;
                case 130:
                    seed = 8;
                    break;
                case 131:
                    seed = 16;
                    break;
                case 132:
                    seed = 43;
                    break;
                case 133:
                    seed = 209;
                    break;
                case 134:
                    seed = 228;
                    break;
                case 135:
                    seed = 139;
                    break;
                case 136:
                    seed = 92;
                    break;
                case 137:
                    seed = 171;
                    break;
                case 138:
                    seed = 94;
                    break;
                case 139:
                    seed = 58;
                    break;
                case 140:
                    seed = 130;
                    break;
                case 141:
                    seed = 49;
                    break;
                case 142:
                    seed = 38;
                    break;
                case 143:
                    seed = 143;
                    break;
                case 144:
                    seed = 199;
                    break;
                case 145:
                    seed = 204;
                    break;
                case 146:
                    seed = 234;
                    break;
                case 147:
                    seed = 61;
                    break;
                case 148:
                    seed = 172;
                    break;
                case 149:
                    seed = 198;
                    break;
                case 150:
                    seed = 39;
                    break;
                case 151:
                    seed = 187;
                    break;
                case 152:
                    seed = 207;
                    break;
                case 153:
                    seed = 132;
                    break;
                case 154:
                    seed = 106;
                    break;
                case 155:
                    seed = 91;
                    break;
                case 156:
                    seed = 236;
                    break;
                case 157:
                    seed = 108;
                    break;
                case 158:
                    seed = 60;
                    break;
                case 159:
                    seed = 24;
                    break;
                case 160:
                    seed = 152;
                    break;
                case 161:
                    seed = 52;
                    break;
                case 162:
                    seed = 71;
                    break;
                case 163:
                    seed = 183;
                    break;
                case 164:
                    seed = 239;
                    break;
                case 165:
                    seed = 42;
                    break;
                case 166:
                    seed = 221;
                    break;
                case 167:
                    seed = 125;
                    break;
                case 168:
                    seed = 112;
                    break;
                case 169:
                    seed = 30;
                    break;
                case 170:
                    seed = 150;
                    break;
                case 171:
                    seed = 250;
                    break;
                case 172:
                    seed = 127;
                    break;
                case 173:
                    seed = 128;
                    break;
                case 174:
                    seed = 45;
                    break;
                case 175:
                    seed = 0;
                    break;
                case 176:
                    seed = 57;
                    break;
                case 177:
                    seed = 35;
                    break;
                case 178:
                    seed = 126;
                    break;
                case 179:
                    seed = 33;
                    break;
                case 180:
                    seed = 93;
                    break;
                case 181:
                    seed = 102;
                    break;
                case 182:
                    seed = 255;
                    break;
                case 183:
                    seed = 75;
                    break;
                case 184:
                    seed = 66;
                    break;
                case 185:
                    seed = 227;
                    break;
                case 186:
                    seed = 237;
                    break;
                case 187:
                    seed = 214;
                    break;
                case 188:
                    seed = 4;
                    break;
                case 189:
                    seed = 155;
                    break;
                case 190:
                    seed = 12;
                    break;
                case 191:
                    seed = 81;
                    break;
                case 192:
                    seed = 82;
                    break;
                case 193:
                    seed = 217;
                    break;
                case 194:
                    seed = 247;
                    break;
                case 195:
                    seed = 253;
                    break;
                case 196:
                    seed = 68;
                    break;
                case 197:
                    seed = 180;
                    break;
                case 198:
                    seed = 178;
                    break;
                case 199:
                    seed = 186;
                    break;
                case 200:
                    seed = 88;
                    break;
                case 201:
                    seed = 14;
                    break;
                case 202:
                    seed = 73;
                    break;
                case 203:
                    seed = 87;
                    break;
                case 204:
                    seed = 105;
                    break;
                case 205:
                    seed = 254;
                    break;
                case 206:
                    seed = 216;
                    break;
                case 207:
                    seed = 69;
                    break;
                case 208:
                    seed = 192;
                    break;
                case 209:
                    seed = 7;
                    break;
                case 210:
                    seed = 182;
                    break;
                case 211:
                    seed = 26;
                    break;
                case 212:
                    seed = 64;
                    break;
                case 213:
                    seed = 89;
                    break;
                case 214:
                    seed = 159;
                    break;
                case 215:
                    seed = 21;
                    break;
                case 216:
                    seed = 84;
                    break;
                case 217:
                    seed = 37;
                    break;
                case 218:
                    seed = 32;
                    break;
                case 219:
                    seed = 50;
                    break;
                case 220:
                    seed = 5;
                    break;
                case 221:
                    seed = 168;
                    break;
                case 222:
                    seed = 48;
                    break;
                case 223:
                    seed = 213;
                    break;
                case 224:
                    seed = 215;
                    break;
                case 225:
                    seed = 54;
                    break;
                case 226:
                    seed = 115;
                    break;
                case 227:
                    seed = 153;
                    break;
                case 228:
                    seed = 195;
                    break;
                case 229:
                    seed = 248;
                    break;
                case 230:
                    seed = 19;
                    break;
                case 231:
                    seed = 164;
                    break;
                case 232:
                    seed = 202;
                    break;
                case 233:
                    seed = 165;
                    break;
                case 234:
                    seed = 158;
                    break;
                case 235:
                    seed = 138;
                    break;
                case 236:
                    seed = 3;
                    break;
                case 237:
                    seed = 235;
                    break;
                case 238:
                    seed = 10;
                    break;
                case 239:
                    seed = 122;
                    break;
                case 240:
                    seed = 107;
                    break;
                case 241:
                    seed = 44;
                    break;
                case 242:
                    seed = 146;
                    break;
                case 243:
                    seed = 53;
                    break;
                case 244:
                    seed = 141;
                    break;
                case 245:
                    seed = 160;
                    break;
                case 246:
                    seed = 59;
                    break;
                case 247:
                    seed = 218;
                    break;
                case 248:
                    seed = 210;
                    break;
                case 249:
                    seed = 72;
                    break;
                case 250:
                    seed = 135;
                    break;
                case 251:
                    seed = 175;
                    break;
                case 252:
                    seed = 56;
                    break;
                case 253:
                    seed = 34;
                    break;
                case 254:
                    seed = 163;
                    break;
                default:
                    seed = 65;
                    break;
            }

            // even and odd positions each use their own rolling key
            int evenKey = (key & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }

            int oddKey = ((key & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }

            for (int pos = 0; pos < chars.length; pos++) {
                if (pos % 2 == 0) {
                    chars[pos] = (char)(chars[pos] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[pos] = (char)(chars[pos] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }

            decodedStrings[slot] = new String(chars).intern();
        }

        return decodedStrings[slot];
    }

    static {
        String[] strings = new String[13];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        char chunkLength = '\u0004';
        int index = -1;

        // the packed data is a sequence of length-prefixed, masked chunks
        readChunks:
        while (true) {
            int key = 123;
            index++;
            String chunk = data.substring(index, index + chunkLength);
            int phase = -1;

            while (true) {
                char[] chars = chunk.toCharArray();
                int pos = 0;
                do {
                    int mask;
                    switch (pos % 7) {
                        case 0:
                            mask = 124;
                            break;
                        case 1:
                            mask = 58;
                            break;
                        case 2:
                            mask = 33;
                            break;
                        case 3:
                            mask = 107;
                            break;
                        case 4:
                            mask = 67;
                            break;
                        case 5:
                            mask = 60;
                            break;
                        default:
                            mask = 33;
                            break;
                    }

                    chars[pos] = (char)(chars[pos] ^ (key ^ mask));
                    pos++;
                } while (pos < chars.length);

                String value = new String(chars).intern();
                strings[count++] = value;
                index += chunkLength;
                if (phase == 0) {
                    if (index >= dataLength) {
                        break readChunks;
                    }

                    chunkLength = data.charAt(index);
                } else {
                    if (index < dataLength) {
                        chunkLength = data.charAt(index);
                        continue readChunks;
                    }

                    // switch over to the second block of packed data
                    data = "";
                    dataLength = data.length();
                    chunkLength = '\u001c';
                    index = -1;
                }

                key = 89;
                index++;
                chunk = data.substring(index, index + chunkLength);
                phase = 0;
            }
        }

        encodedStrings = strings;
        decodedStrings = new String[13];
    }
}
