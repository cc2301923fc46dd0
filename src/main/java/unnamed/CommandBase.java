package unnamed;

import com.google.common.base.Functions;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.primitives.Doubles;
import com.google.gson.JsonParseException;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

import org.apache.commons.lang3.exception.ExceptionUtils;

public abstract class CommandBase implements ICommand {

   private static Handler2 output;
   private static final Splitter commaSplitter;
   private static final Splitter equalsSplitter;
   private static final String[] encodedStrings;
   private static final String[] decodedStrings;

   static {
      // Unpacks the encrypted string table that decodeString reads from.
      String[] strings = new String[22];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char partLength = '\u0002';
      int index = -1;
      int key = 60;
      boolean lastPart = false;

      while(true) {
         ++index;
         char[] chars = data.substring(index, index + partLength).toCharArray();
         int position = 0;

         do {
            int mask;
            switch(position % 7) {
            case 0:
               mask = 98;
               break;
            case 1:
               mask = 80;
               break;
            case 2:
               mask = 89;
               break;
            case 3:
               mask = 98;
               break;
            case 4:
               mask = 77;
               break;
            case 5:
               mask = 92;
               break;
            default:
               mask = 117;
               break;
            }

            chars[position] = (char)(chars[position] ^ (key ^ mask));
            ++position;
         } while(position < chars.length);

         strings[count++] = new String(chars).intern();
         if((index += partLength) < dataLength) {
            partLength = data.charAt(index);
            continue;
         }

         if(lastPart) {
            break;
         }

         data = "";
         dataLength = "".length();
         partLength = '#';
         index = -1;
         key = 113;
         lastPart = true;
      }

      encodedStrings = strings;
      decodedStrings = new String[22];
      commaSplitter = Splitter.on(',');
      equalsSplitter = Splitter.on('=').limit(2);
   }

   protected static CommandException2 wrapParseException(JsonParseException exception) {
      Throwable cause = ExceptionUtils.getRootCause(exception);
      String message = "";
      boolean flag = Flags.isFlagQ();
      Throwable current = cause;
      boolean finished = !flag && current == null;

      while(true) {
         if(finished) {
            current = new CommandException2(decodeString(9973, 18484), new Object[]{message});
            if(!flag) {
               return (CommandException2)current;
            }

            finished = false;
            continue;
         }

         message = current.getMessage();
         String marker = decodeString(9972, 19587);
         if(flag) {
            message = message.substring(marker.indexOf(decodeString(9969, 32766)) + 10);
         } else if(message.contains(marker)) {
            message = message.substring(message.indexOf(decodeString(9969, 32766)) + 10);
         }

         finished = true;
      }
   }

   public static NbtCompound serializeNbt(Entity entity) {
      boolean flag = Flags.isFlagC();
      NbtCompound tag = entity.saveToNbt(new NbtCompound());
      if(flag && !(entity instanceof EntityPlayer)) {
         return tag;
      }

      ItemStack held = ((EntityPlayer)entity).inventory.getSelected();
      if(!held.isEmpty()) {
         tag.put(decodeString(9974, 8085), held.write(new NbtCompound()));
      }

      return tag;
   }

   public int getRequiredPermissionLevel() {
      return 4;
   }

   @Override
   public List getAliases() {
      return Collections.emptyList();
   }

   @Override
   public boolean canUse(MinecraftServer server, ICommandSender sender) {
      return sender.canUseCommand(this.getRequiredPermissionLevel(), this.getName());
   }

   @Override
   public List getTabCompletions(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
      return Collections.emptyList();
   }

   public static int parseInt(String input) throws FormattedException {
      try {
         return Integer.parseInt(input);
      } catch (NumberFormatException e) {
         throw new FormattedException(decodeString(9975, -5596), new Object[]{input});
      }
   }

   public static int parseMinInt(String input, int min) throws FormattedException {
      return parseBoundedInt(input, min, Integer.MAX_VALUE);
   }

   public static int parseBoundedInt(String input, int min, int max) throws FormattedException {
      boolean flag = Flags.isFlagC();
      int value = parseInt(input);
      if(flag && value < min) {
         throw new FormattedException(decodeString(9978, 2757), new Object[]{value, min});
      }

      if(value > (flag ? max : min)) {
         throw new FormattedException(decodeString(9966, -9209), new Object[]{value, max});
      }

      return value;
   }

   public static long parseLong(String input) throws FormattedException {
      try {
         return Long.parseLong(input);
      } catch (NumberFormatException e) {
         throw new FormattedException(decodeString(9975, -5596), new Object[]{input});
      }
   }

   public static long parseBoundedLong(String input, long min, long max) throws FormattedException {
      boolean flag = Flags.isFlagC();
      long value = parseLong(input);
      if(flag && value < min) {
         throw new FormattedException(decodeString(9978, 2757), new Object[]{value, min});
      }

      if(value > (flag ? max : min)) {
         throw new FormattedException(decodeString(9966, -9209), new Object[]{value, max});
      }

      return value;
   }

   public static BlockPos2 parseBlockPos(ICommandSender sender, String[] args, int index, boolean centerBlock) throws FormattedException {
      BlockPos position = sender.getPosition();
      return new BlockPos2(parseCoordinateBounded(position.getX(), args[index], -30000000, 30000000, centerBlock), parseCoordinateBounded(position.getY(), args[index + 1], 0, 256, false), parseCoordinateBounded(position.getZ(), args[index + 2], -30000000, 30000000, centerBlock));
   }

   public static double parseDouble(String input) throws FormattedException {
      boolean flag = Flags.isFlagC();

      try {
         double value = Double.parseDouble(input);
         if(!flag) {
            return value;
         }

         if(!Doubles.isFinite(value)) {
            throw new FormattedException(decodeString(9975, -5596), new Object[]{input});
         }

         return value;
      } catch (NumberFormatException e) {
         throw new FormattedException(decodeString(9975, -5596), new Object[]{input});
      }
   }

   public static double parseMinDouble(String input, double min) throws FormattedException {
      return parseBoundedDouble(input, min, Double.MAX_VALUE);
   }

   public static double parseBoundedDouble(String input, double min, double max) throws FormattedException {
      boolean flag = Flags.isFlagQ();
      double value = parseDouble(input);
      if(flag) {
         if(!(value <= min)) {
            throw new FormattedException(decodeString(9966, -9209), new Object[]{String.format(decodeString(9967, 5572), value), String.format(decodeString(9967, 5572), max)});
         }

         return value;
      }

      if(value < min) {
         throw new FormattedException(decodeString(9978, 2757), new Object[]{String.format(decodeString(9967, 5572), value), String.format(decodeString(9967, 5572), min)});
      }

      if(value > max) {
         throw new FormattedException(decodeString(9966, -9209), new Object[]{String.format(decodeString(9967, 5572), value), String.format(decodeString(9967, 5572), max)});
      }

      return value;
   }

   public static boolean parseBoolean(String input) throws FormattedException {
      boolean flag = Flags.isFlagQ();
      boolean matches = decodeString(9968, -13331).equals(input);
      if(flag) {
         return matches;
      }

      if(matches || "".equals(input)) {
         return true;
      }

      if(decodeString(9977, -30099).equals(input) || "".equals(input)) {
         return false;
      }

      throw new FormattedException(decodeString(9970, 32004), new Object[]{input});
   }

   public static Player3 getCommandSenderAsPlayer(ICommandSender sender) throws FormattedException3 {
      boolean flag = Flags.isFlagC();
      if(!flag || sender instanceof Player3) {
         return (Player3)sender;
      }

      throw new FormattedException3(decodeString(9980, 9852));
   }

   public static List getPlayersMatching(MinecraftServer server, ICommandSender sender, String selector) throws FormattedException {
      List players = CommandSelector.selectPlayers(sender, selector);
      boolean flag = Flags.isFlagC();
      if(!flag || !players.isEmpty()) {
         return players;
      }

      return Lists.newArrayList(new Player3[]{findPlayer(server, null, selector)});
   }

   public static Player3 getPlayer(MinecraftServer server, ICommandSender sender, String selector) throws FormattedException {
      return findPlayer(server, CommandSelector.selectPlayer(sender, selector), selector);
   }

   private static Player3 findPlayer(MinecraftServer server, @Nullable Player3 player, String selector) throws FormattedException {
      boolean flag = Flags.isFlagQ();
      if(flag) {
         return player;
      }

      if(player == null) {
         try {
            player = server.getPlayerList().getPlayerByUuid(UUID.fromString(selector));
         } catch (IllegalArgumentException e) {
            // not a UUID, the name lookup below takes over
         }
      }

      if(player == null) {
         player = server.getPlayerList().getPlayerByName(selector);
      }

      if(player == null) {
         throw new FormattedException3(decodeString(9960, 12779), new Object[]{selector});
      }

      return player;
   }

   public static Entity getEntity(MinecraftServer server, ICommandSender sender, String selector) throws FormattedException {
      return findEntity(server, sender, selector, Entity.class);
   }

   public static Entity findEntity(MinecraftServer server, ICommandSender sender, String selector, Class type) throws FormattedException {
      boolean flag = Flags.isFlagC();
      Entity entity = CommandSelector.selectEntity(sender, selector, type);
      if(flag) {
         if(entity == null) {
            entity = server.getPlayerList().getPlayerByName(selector);
         }

         if(entity == null) {
            try {
               UUID uuid = UUID.fromString(selector);
               entity = server.getEntityByUuid(uuid);
               if(entity == null) {
                  entity = server.getPlayerList().getPlayerByUuid(uuid);
               }
            } catch (IllegalArgumentException e) {
               if(selector.split("").length == 5) {
                  throw new FormattedException2(decodeString(9976, -7390), new Object[]{selector});
               }
            }
         }
      }

      if(entity == null || !type.isAssignableFrom(entity.getClass())) {
         throw new FormattedException2(selector);
      }

      return entity;
   }

   public static List getEntities(MinecraftServer server, ICommandSender sender, String selector) throws FormattedException {
      boolean flag = Flags.isFlagC();
      boolean isSelector = CommandSelector.isSelector(selector);
      if(flag && isSelector) {
         return CommandSelector.selectEntities(sender, selector, Entity.class);
      }

      Entity[] entities = new Entity[flag || isSelector ? 1 : 0];
      entities[0] = getEntity(server, sender, selector);
      return Lists.newArrayList(entities);
   }

   public static String getEntityNameOrKeep(MinecraftServer server, ICommandSender sender, String selector) throws FormattedException {
      boolean flag = Flags.isFlagQ();

      try {
         return getPlayer(server, sender, selector).getName();
      } catch (FormattedException e) {
         if(flag || !CommandSelector.isSelector(selector)) {
            return selector;
         }

         throw e;
      }
   }

   public static String getEntityName(MinecraftServer server, ICommandSender sender, String selector) throws FormattedException {
      boolean flag = Flags.isFlagC();

      try {
         return getPlayer(server, sender, selector).getName();
      } catch (FormattedException3 e) {
         try {
            return getEntity(server, sender, selector).getEntityName();
         } catch (FormattedException2 e2) {
            if(!flag || !CommandSelector.isSelector(selector)) {
               return selector;
            }

            throw e2;
         }
      }
   }

   public static Packet2 getChatComponent(ICommandSender sender, String[] args, int start) throws FormattedException {
      return getChatComponentFromArgs(sender, args, start, false);
   }

   public static Packet2 getChatComponentFromArgs(ICommandSender sender, String[] args, int start, boolean selectors) throws FormattedException {
      boolean flag = Flags.isFlagQ();
      Packet2 result = new ErrorWithMessage("");
      int index = start;

      while(index < args.length) {
         if(index > start) {
            result.appendText(" ");
         }

         ErrorWithMessage part;
         do {
            part = new ErrorWithMessage(args[index]);
         } while(flag);

         Packet2 component = part;
         if(selectors) {
            Packet2 selected = CommandSelector.matchEntitiesToComponent(sender, args[index]);
            if(selected != null) {
               component = selected;
            } else if(CommandSelector.isSelector(args[index])) {
               throw new FormattedException3(decodeString(9982, 25645), new Object[]{args[index]});
            }
         }

         result.append(component);
         ++index;
         if(flag) {
            break;
         }
      }

      return result;
   }

   public static String joinArgs(String[] args, int start) {
      StringBuilder builder = new StringBuilder();
      boolean flag = Flags.isFlagQ();
      int index = start;

      while(index < args.length) {
         try {
            if(index > start) {
               builder.append(" ");
            }
         } catch (NumberFormatException e) {
            throw wrapException(e);
         }

         do {
            String arg = args[index];
            builder.append(arg);
         } while(flag);

         ++index;
         if(flag) {
            break;
         }
      }

      return builder.toString();
   }

   public static Reading parseRelativeCoordinate(double base, String arg, boolean centerBlock) throws FormattedException {
      return parseRelativeCoordinateBounded(base, arg, -30000000, 30000000, centerBlock);
   }

   public static Reading parseRelativeCoordinateBounded(double base, String arg, int min, int max, boolean centerBlock) throws FormattedException {
      boolean relative = arg.startsWith("");
      boolean flag = Flags.isFlagC();
      double offset;

      do {
         if(flag ? relative && Double.isNaN(base) : relative) {
            throw new FormattedException(decodeString(9975, -5596), new Object[]{base});
         }

         offset = 0.0D;
      } while(!flag);

      if(!relative || arg.length() > 1) {
         boolean hasDot = arg.contains("");
         if(relative) {
            arg = arg.substring(1);
         }

         offset += parseDouble(arg);
         if(!hasDot && !relative && centerBlock) {
            offset += 0.5D;
         }
      }

      double value = offset + (relative ? base : 0.0D);
      if(min != 0 || max != 0) {
         if(value < min) {
            throw new FormattedException(decodeString(9978, 2757), new Object[]{String.format(decodeString(9967, 5572), value), min});
         }

         if(value > max) {
            throw new FormattedException(decodeString(9966, -9209), new Object[]{String.format(decodeString(9967, 5572), value), max});
         }
      }

      return new Reading(value, offset, relative);
   }

   public static double parseCoordinate(double base, String arg, boolean centerBlock) throws FormattedException {
      return parseCoordinateBounded(base, arg, -30000000, 30000000, centerBlock);
   }

   public static double parseCoordinateBounded(double base, String arg, int min, int max, boolean centerBlock) throws FormattedException {
      boolean flag = Flags.isFlagQ();
      boolean relative = arg.startsWith("");
      if(!flag && relative && Double.isNaN(base)) {
         throw new FormattedException(decodeString(9975, -5596), new Object[]{base});
      }

      double value = relative ? base : 0.0D;
      if(flag) {
         int comparison = relative ? 1 : 0;

         while(true) {
            if(comparison > 0) {
               throw new FormattedException(decodeString(9966, -9209), new Object[]{String.format(decodeString(9967, 5572), value), max});
            }

            comparison = value < min ? -1 : (value == min ? 0 : 1);
         }
      }

      if(!relative || arg.length() > 1) {
         boolean hasDot = arg.contains("");
         if(relative) {
            arg = arg.substring(1);
         }

         value += parseDouble(arg);
         if(!hasDot && !relative && centerBlock) {
            value += 0.5D;
         }
      }

      if(min != 0 || max != 0) {
         if(value < min) {
            throw new FormattedException(decodeString(9978, 2757), new Object[]{String.format(decodeString(9967, 5572), value), min});
         }

         if(value > max) {
            throw new FormattedException(decodeString(9966, -9209), new Object[]{String.format(decodeString(9967, 5572), value), max});
         }
      }

      return value;
   }

   public static Item getBlockByName(ICommandSender sender, String name) throws FormattedException {
      NamespacedId id = new NamespacedId(name);
      boolean flag = Flags.isFlagQ();
      Item item = Item.byName(id.getPath());
      if(flag || item != null) {
         return item;
      }

      throw new FormattedException(decodeString(9971, -7544), new Object[]{id});
   }

   public static Block getCommandByName(ICommandSender sender, String name) throws FormattedException {
      boolean flag = Flags.isFlagC();
      NamespacedId id = new NamespacedId(name);
      if(flag && !Block.blockRegistry.containsKey(id)) {
         throw new FormattedException(decodeString(9964, -1513), new Object[]{id});
      }

      return (Block)Block.blockRegistry.getObject(id);
   }

   public static BlockState getBlockState(Block block, String state) throws FormattedException, LocalizedException {
      boolean flag = Flags.isFlagC();

      try {
         int meta = Integer.parseInt(state);
         if(flag && meta < 0) {
            throw new FormattedException(decodeString(9978, 2757), new Object[]{meta, 0});
         }

         if(meta > 15) {
            throw new FormattedException(decodeString(9966, -9209), new Object[]{meta, 15});
         }

         return block.getStateFromMeta(Integer.parseInt(state));
      } catch (RuntimeException e) {
         try {
            Map properties = getBlockProperties(block, state);
            BlockState blockState = block.getDefaultState();

            for(Map.Entry entry : (Set<Map.Entry>)properties.entrySet()) {
               BlockState next = withProperty(blockState, (NameLookup)entry.getKey(), (Comparable)entry.getValue());
               if(!flag) {
                  return next;
               }

               blockState = next;
            }

            return blockState;
         } catch (RuntimeException e2) {
            throw new LocalizedException(decodeString(9961, -4593), new Object[]{state, Block.blockRegistry.getNameForObject(block)});
         }
      }
   }

   private static BlockState withProperty(BlockState state, NameLookup property, Comparable value) {
      return state.withProperty(property, value);
   }

   public static Predicate getBlockPredicate(Block block, String state) throws LocalizedException {
      boolean flag = Flags.isFlagQ();
      boolean wildcard = "".equals(state);
      if(!flag && (wildcard || decodeString(9979, 9417).equals(state))) {
         return Predicates.alwaysTrue();
      }

      Predicate predicate;
      try {
         int meta = flag ? (wildcard ? 1 : 0) : Integer.parseInt(state);
         predicate = new MetaPredicate(meta);
      } catch (RuntimeException e) {
         Map properties = getBlockProperties(block, state);
         return new BlockStatePredicate(block, properties);
      }

      return predicate;
   }

   private static Map getBlockProperties(Block block, String state) throws LocalizedException {
      Map properties = Maps.newHashMap();
      boolean flag = Flags.isFlagQ();
      if(decodeString(9965, 11391).equals(state) || flag) {
         return block.getDefaultState().getProperties();
      }

      BlockStateContainer container = block.getBlockStateContainer();

      for(String pair : commaSplitter.split(state)) {
         Iterator parts = equalsSplitter.split(pair).iterator();
         if(parts.hasNext()) {
            NameLookup property = container.getProperty((String)parts.next());
            if(property != null && parts.hasNext()) {
               Comparable value = getPropertyValue(property, (String)parts.next());
               if(value != null) {
                  properties.put(property, value);
                  continue;
               }
            }
         }

         throw new LocalizedException(decodeString(9961, -4593), new Object[]{state, Block.blockRegistry.getNameForObject(block)});
      }

      return properties;
   }

   @Nullable
   private static Comparable getPropertyValue(NameLookup property, String value) {
      return (Comparable)property.parseValue(value).orNull();
   }

   public static String joinObjects(Object[] objects) {
      boolean flag = Flags.isFlagC();
      StringBuilder builder = new StringBuilder();

      for(int index = 0; index < objects.length; ++index) {
         String text = objects[index].toString();
         if(!flag) {
            return text;
         }

         if(index > 0) {
            if(index == objects.length - 1) {
               builder.append(decodeString(9983, 856));
            } else {
               builder.append(decodeString(9981, -14747));
            }
         }

         builder.append(text);
      }

      return builder.toString();
   }

   public static Packet2 joinComponents(List components) {
      boolean flag = Flags.isFlagC();
      Packet2 result = new ErrorWithMessage("");

      for(int index = 0; index < components.size(); ++index) {
         if(flag && index > 0 && index == components.size() - 1) {
            result.appendText(decodeString(9983, 856));
         } else if(index > 0) {
            result.appendText(decodeString(9981, -14747));
         }

         do {
            result.append((Packet2)components.get(index));
         } while(!flag);
      }

      return result;
   }

   public static String joinCollection(Collection objects) {
      return joinObjects(objects.toArray(new String[objects.size()]));
   }

   public static List getBlockPosCompletions(String[] args, int index, @Nullable BlockPos pos) {
      boolean flag = Flags.isFlagC();
      int size = 1;
      if(pos != null) {
         int last = args.length - 1;
         if(flag) {
            if(last == index) {
               return Lists.newArrayList(new String[]{Integer.toString(pos.getX())});
            }

            if(last == index + 1) {
               return Lists.newArrayList(new String[]{Integer.toString(pos.getY())});
            }

            if(last == index + 2) {
               return Lists.newArrayList(new String[]{Integer.toString(pos.getZ())});
            }

            return Collections.emptyList();
         }

         size = last;
      }

      String[] completions = new String[size];
      completions[0] = "";
      return Lists.newArrayList(completions);
   }

   public static List getPositionCompletions(String[] args, int index, @Nullable BlockPos pos) {
      boolean flag = Flags.isFlagC();
      int size = 1;
      if(pos != null) {
         int last = args.length - 1;
         if(flag) {
            if(last == index) {
               return Lists.newArrayList(new String[]{Integer.toString(pos.getX())});
            }

            if(last == index + 1) {
               return Lists.newArrayList(new String[]{Integer.toString(pos.getZ())});
            }

            return Collections.emptyList();
         }

         size = last;
      }

      String[] completions = new String[size];
      completions[0] = "";
      return Lists.newArrayList(completions);
   }

   public static boolean startsWithIgnoreCase(String prefix, String text) {
      return text.regionMatches(true, 0, prefix, 0, prefix.length());
   }

   public static List getMatchingCompletions(String[] args, String[] candidates) {
      return getMatchingCompletionsFromCollection(args, Arrays.asList(candidates));
   }

   public static List getMatchingCompletionsFromCollection(String[] args, Collection candidates) {
      boolean flag = Flags.isFlagC();
      String last = args[args.length - 1];
      List matches = Lists.newArrayList();
      if(!flag) {
         Iterator iterator = candidates.iterator();
         if(iterator.hasNext()) {
            startsWithIgnoreCase(last, (String)iterator.next());
         }

         while(true) {
         }
      }

      if(candidates.isEmpty()) {
         return matches;
      }

      for(Object candidate : Iterables.transform(candidates, Functions.toStringFunction())) {
         String text = (String)candidate;
         if(startsWithIgnoreCase(last, text)) {
            matches.add(text);
         }
      }

      if(matches.isEmpty()) {
         for(Object candidate : candidates) {
            if(candidate instanceof NamespacedId && startsWithIgnoreCase(last, ((NamespacedId)candidate).getPath())) {
               matches.add(String.valueOf(candidate));
            }
         }
      }

      return matches;
   }

   @Override
   public boolean isUsernameIndex(String[] args, int index) {
      return false;
   }

   public static void notifyCommandListener(ICommandSender sender, ICommand command, String key, Object... args) {
      notifyCommandListenerAt(sender, command, 0, key, args);
   }

   public static void notifyCommandListenerAt(ICommandSender sender, ICommand command, int flags, String key, Object[] args) {
      boolean flag = Flags.isFlagQ();
      if(!flag && output == null) {
         return;
      }

      output.handle(sender, command, flags, key, args);
   }

   public static void setOutput(Handler2 out) {
      output = out;
   }

   public int compareNames(ICommand command) {
      return this.getName().compareTo(command.getName());
   }

   @Override
   public int compareTo(Object other) {
      return this.compareNames((ICommand)other);
   }

   private static <T extends Exception> T wrapException(T exception) {
      return exception;
   }

   // Decrypts and caches one entry of the string table.
   private static String decodeString(int index, int key) {
      int slot = (index ^ 0x26fd) & 0xffff;
      if(decodedStrings[slot] == null) {
         char[] chars = encodedStrings[slot].toCharArray();
         int seed;
         switch(chars[0] & 255) {
         case 0:
            seed = 141;
            break;
         case 1:
            seed = 233;
            break;
         case 2:
            seed = 95;
            break;
         case 3:
            seed = 22;
            break;
         case 4:
            seed = 13;
            break;
         case 5:
            seed = 152;
            break;
         case 6:
            seed = 112;
            break;
         case 7:
            seed = 242;
            break;
         case 8:
            seed = 47;
            break;
         case 9:
            seed = 245;
            break;
         case 10:
            seed = 174;
            break;
         case 11:
            seed = 239;
            break;
         case 12:
            seed = 231;
            break;
         case 13:
            seed = 59;
            break;
         case 14:
            seed = 144;
            break;
         case 15:
            seed = 170;
            break;
         case 16:
            seed = 117;
            break;
         case 17:
            seed = 30;
            break;
         case 18:
            seed = 146;
            break;
         case 19:
            seed = 161;
            break;
         case 20:
            seed = 10;
            break;
         case 21:
            seed = 134;
            break;
         case 22:
            seed = 184;
            break;
         case 23:
            seed = 46;
            break;
         case 24:
            seed = 98;
            break;
         case 25:
            seed = 211;
            break;
         case 26:
            seed = 76;
            break;
         case 27:
            seed = 113;
            break;
         case 28:
            seed = 64;
            break;
         case 29:
            seed = 128;
            break;
         case 30:
            seed = 165;
            break;
         case 31:
            seed = 194;
            break;
         case 32:
            seed = 196;
            break;
         case 33:
            seed = 72;
            break;
         case 34:
            seed = 43;
            break;
         case 35:
            seed = 201;
            break;
         case 36:
            seed = 137;
            break;
         case 37:
            seed = 190;
            break;
         case 38:
            seed = 65;
            break;
         case 39:
            seed = 234;
            break;
         case 40:
            seed = 74;
            break;
         case 41:
            seed = 33;
            break;
         case 42:
            seed = 212;
            break;
         case 43:
            seed = 175;
            break;
         case 44:
            seed = 216;
            break;
         case 45:
            seed = 115;
            break;
         case 46:
            seed = 12;
            break;
         case 47:
            seed = 75;
            break;
         case 48:
            seed = 147;
            break;
         case 49:
            seed = 28;
            break;
         case 50:
            seed = 204;
            break;
         case 51:
            seed = 38;
            break;
         case 52:
            seed = 148;
            break;
         case 53:
            seed = 119;
            break;
         case 54:
            seed = 189;
            break;
         case 55:
            seed = 68;
            break;
         case 56:
            seed = 139;
            break;
         case 57:
            seed = 58;
            break;
         case 58:
            seed = 171;
            break;
         case 59:
            seed = 203;
            break;
         case 60:
            seed = 219;
            break;
         case 61:
            seed = 168;
            break;
         case 62:
            seed = 126;
            break;
         case 63:
            seed = 187;
            break;
         case 64:
            seed = 225;
            break;
         case 65:
            seed = 32;
            break;
         case 66:
            seed = 90;
            break;
         case 67:
            seed = 237;
            break;
         case 68:
            seed = 145;
            break;
         case 69:
            seed = 66;
            break;
         case 70:
            seed = 14;
            break;
         case 71:
            seed = 0;
            break;
         case 72:
            seed = 153;
            break;
         case 73:
            seed = 164;
            break;
         case 74:
            seed = 42;
            break;
         case 75:
            seed = 24;
            break;
         case 76:
            seed = 120;
            break;
         case 77:
            seed = 235;
            break;
         case 78:
            seed = 208;
            break;
         case 79:
            seed = 94;
            break;
         case 80:
            seed = 107;
            break;
         case 81:
            seed = 125;
            break;
         case 82:
            seed = 57;
            break;
         case 83:
            seed = 118;
            break;
         case 84:
            seed = 35;
            break;
         case 85:
            seed = 229;
            break;
         case 86:
            seed = 73;
            break;
         case 87:
            seed = 63;
            break;
         case 88:
            seed = 101;
            break;
         case 89:
            seed = 185;
            break;
         case 90:
            seed = 61;
            break;
         case 91:
            seed = 121;
            break;
         case 92:
            seed = 1;
            break;
         case 93:
            seed = 31;
            break;
         case 94:
            seed = 44;
            break;
         case 95:
            seed = 241;
            break;
         case 96:
            seed = 17;
            break;
         case 97:
            seed = 232;
            break;
         case 98:
            seed = 81;
            break;
         case 99:
            seed = 214;
            break;
         case 100:
            seed = 197;
            break;
         case 101:
            seed = 109;
            break;
         case 102:
            seed = 160;
            break;
         case 103:
            seed = 97;
            break;
         case 104:
            seed = 140;
            break;
         case 105:
            seed = 179;
            break;
         case 106:
            seed = 6;
            break;
         case 107:
            seed = 215;
            break;
         case 108:
            seed = 250;
            break;
         case 109:
            seed = 227;
            break;
         case 110:
            seed = 88;
            break;
         case 111:
            seed = 34;
            break;
         case 112:
            seed = 78;
            break;
         case 113:
            seed = 166;
            break;
         case 114:
            seed = 52;
            break;
         case 115:
            seed = 228;
            break;
         case 116:
            seed = 71;
            break;
         case 117:
            seed = 205;
            break;
         case 118:
            seed = 158;
            break;
         case 119:
            seed = 213;
            break;
         case 120:
            seed = 188;
            break;
         case 121:
            seed = 104;
            break;
         case 122:
            seed = 54;
            break;
         case 123:
            seed = 5;
            break;
         case 124:
            seed = 172;
            break;
         case 125:
            seed = 252;
            break;
         case 126:
            seed = 200;
            break;
         case 127:
            seed = 151;
            break;
         case 128:
            seed = 67;
            break;
         case 129:
            seed = 123;
            break;
         case 130:
            seed = 83;
            break;
         case 131:
            seed = 9;
            break;
         case 132:
            seed = 92;
            break;
         case 133:
            seed = 169;
            break;
         case 134:
            seed = 192;
            break;
         case 135:
            seed = 207;
            break;
         case 136:
            seed = 221;
            break;
         case 137:
            seed = 11;
            break;
         case 138:
            seed = 48;
            break;
         case 139:
            seed = 198;
            break;
         case 140:
            seed = 40;
            break;
         case 141:
            seed = 254;
            break;
         case 142:
            seed = 177;
            break;
         case 143:
            seed = 102;
            break;
         case 144:
            seed = 50;
            break;
         case 145:
            seed = 149;
            break;
         case 146:
            seed = 60;
            break;
         case 147:
            seed = 131;
            break;
         case 148:
            seed = 114;
            break;
         case 149:
            seed = 39;
            break;
         case 150:
            seed = 180;
            break;
         case 151:
            seed = 253;
            break;
         case 152:
            seed = 56;
            break;
         case 153:
            seed = 162;
            break;
         case 154:
            seed = 191;
            break;
         case 155:
            seed = 251;
            break;
         case 156:
            seed = 167;
            break;
         case 157:
            seed = 154;
            break;
         case 158:
            seed = 132;
            break;
         case 159:
            seed = 223;
            break;
         case 160:
            seed = 37;
            break;
         case 161:
            seed = 186;
            break;
         case 162:
            seed = 19;
            break;
         case 163:
            seed = 84;
            break;
         case 164:
            seed = 130;
            break;
         case 165:
            seed = 41;
            break;
         case 166:
            seed = 93;
            break;
         case 167:
            seed = 20;
            break;
         case 168:
            seed = 210;
            break;
         case 169:
            seed = 55;
            break;
         case 170:
            seed = 91;
            break;
         case 171:
            seed = 182;
            break;
         case 172:
            seed = 25;
            break;
         case 173:
            seed = 249;
            break;
         case 174:
            seed = 183;
            break;
         case 175:
            seed = 244;
            break;
         case 176:
            seed = 87;
            break;
         case 177:
            seed = 206;
            break;
         case 178:
            seed = 236;
            break;
         case 179:
            seed = 103;
            break;
         case 180:
            seed = 86;
            break;
         case 181:
            seed = 111;
            break;
         case 182:
            seed = 108;
            break;
         case 183:
            seed = 238;
            break;
         case 184:
            seed = 99;
            break;
         case 185:
            seed = 18;
            break;
         case 186:
            seed = 136;
            break;
         case 187:
            seed = 157;
            break;
         case 188:
            seed = 138;
            break;
         case 189:
            seed = 142;
            break;
         case 190:
            seed = 226;
            break;
         case 191:
            seed = 243;
            break;
         case 192:
            seed = 155;
            break;
         case 193:
            seed = 82;
            break;
         case 194:
            seed = 36;
            break;
         case 195:
            seed = 3;
            break;
         case 196:
            seed = 70;
            break;
         case 197:
            seed = 23;
            break;
         case 198:
            seed = 110;
            break;
         case 199:
            seed = 247;
            break;
         case 200:
            seed = 218;
            break;
         case 201:
            seed = 224;
            break;
         case 202:
            seed = 202;
            break;
         case 203:
            seed = 133;
            break;
         case 204:
            seed = 2;
            break;
         case 205:
            seed = 8;
            break;
         case 206:
            seed = 27;
            break;
         case 207:
            seed = 209;
            break;
         case 208:
            seed = 85;
            break;
         case 209:
            seed = 89;
            break;
         case 210:
            seed = 248;
            break;
         case 211:
            seed = 96;
            break;
         case 212:
            seed = 45;
            break;
         case 213:
            seed = 159;
            break;
         case 214:
            seed = 143;
            break;
         case 215:
            seed = 106;
            break;
         case 216:
            seed = 193;
            break;
         case 217:
            seed = 150;
            break;
         case 218:
            seed = 26;
            break;
         case 219:
            seed = 176;
            break;
         case 220:
            seed = 230;
            break;
         case 221:
            seed = 163;
            break;
         case 222:
            seed = 49;
            break;
         case 223:
            seed = 240;
            break;
         case 224:
            seed = 16;
            break;
         case 225:
            seed = 51;
            break;
         case 226:
            seed = 105;
            break;
         case 227:
            seed = 77;
            break;
         case 228:
            seed = 173;
            break;
         case 229:
            seed = 246;
            break;
         case 230:
            seed = 220;
            break;
         case 231:
            seed = 4;
            break;
         case 232:
            seed = 122;
            break;
         case 233:
            seed = 195;
            break;
         case 234:
            seed = 181;
            break;
         case 235:
            seed = 29;
            break;
         case 236:
            seed = 156;
            break;
         case 237:
            seed = 53;
            break;
         case 238:
            seed = 217;
            break;
         case 239:
            seed = 79;
            break;
         case 240:
            seed = 80;
            break;
         case 241:
            seed = 222;
            break;
         case 242:
            seed = 100;
            break;
         case 243:
            seed = 62;
            break;
         case 244:
            seed = 69;
            break;
         case 245:
            seed = 21;
            break;
         case 246:
            seed = 255;
            break;
         case 247:
            seed = 135;
            break;
         case 248:
            seed = 124;
            break;
         case 249:
            seed = 129;
            break;
         case 250:
            seed = 15;
            break;
         case 251:
            seed = 127;
            break;
         case 252:
            seed = 7;
            break;
         case 253:
            seed = 199;
            break;
         case 254:
            seed = 178;
            break;
         default:
            seed = 116;
         }

         int evenKey = (key & 255) - seed;
         if(evenKey < 0) {
            evenKey += 256;
         }

         int oddKey = ((key & 0xffff) >>> 8) - seed;
         if(oddKey < 0) {
            oddKey += 256;
         }

         for(int i = 0; i < chars.length; ++i) {
            if(i % 2 == 0) {
               chars[i] = (char)(chars[i] ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
            } else {
               chars[i] = (char)(chars[i] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
            }
         }

         decodedStrings[slot] = new String(chars).intern();
      }

      return decodedStrings[slot];
   }
}
