package unnamed;

import app.geometry.Guard;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class ResourceLoader2
{
	private static ItemOverride[][] groups;
	private static ItemOverride[][] extraGroups;
	private static Map variantMap;
	private static ModelLayerBuilder layerBuilder;
	private static boolean enabled;
	private static boolean flipped;
	private static final int[][] emptyIndices;
	private static final Map flagsByName;
	private static final String[] encryptedStrings;
	private static final String[] decodedStrings;

	static
	{
		String[] strings = new String[70];
		int count = 0;
		String data = "";
		int length = "".length();
		char chunkLength = '\u000f';
		int pos = -1;
		int key = 104;
		boolean secondBlock = false;

		// Both string blocks are made of length-prefixed chunks xored with a 7-byte pattern
		while (true)
		{
			pos++;
			char[] chars = data.substring(pos, pos + chunkLength).toCharArray();

			for (int i = 0; i < chars.length; i++)
			{
				int mask;

				switch (i % 7)
				{
					case 0:
						mask = 62;
						break;

					case 1:
						mask = 18;
						break;

					case 2:
						mask = 33;
						break;

					case 3:
						mask = 72;
						break;

					case 4:
						mask = 108;
						break;

					case 5:
						mask = 89;
						break;

					default:
						mask = 122;
						break;
				}

				chars[i] = (char)(chars[i] ^ (key ^ mask));
			}

			strings[count++] = new String(chars).intern();
			pos += chunkLength;

			if (pos < length)
			{
				chunkLength = data.charAt(pos);
				continue;
			}

			if (secondBlock)
			{
				break;
			}

			data = "";
			length = "".length();
			chunkLength = '\u001c';
			pos = -1;
			key = 69;
			secondBlock = true;
		}

		encryptedStrings = strings;
		decodedStrings = new String[70];
		groups = null;
		extraGroups = null;
		variantMap = null;
		layerBuilder = new ModelLayerBuilder();
		enabled = true;
		flipped = false;
		emptyIndices = new int[0][];
		flagsByName = buildFlagMap();
	}

	public static void reload()
	{
		groups = null;
		extraGroups = null;
		enabled = true;

		if (!Log.featureEnabled())
		{
			return;
		}

		loadSettings(decodeString(18805, 31703));
		ResourcePack[] packs = Log.getResourcePacks();

		for (int i = packs.length - 1; i >= 0; i--)
		{
			loadResourcePacks(packs[i]);
		}

		loadResourcePacks(Log.getDefaultPack());

		if (groups.length <= 0)
		{
			groups = null;
		}

		if (extraGroups.length <= 0)
		{
			extraGroups = null;
		}
	}

	private static void loadSettings(String path)
	{
		try
		{
			NamespacedId id = new NamespacedId(path);
			InputStream in = Log.openStream(id);

			if (in == null)
			{
				return;
			}

			Log.log(decodeString(18758, -12997) + path);
			Properties props = new Properties();
			props.load(in);
			in.close();
			enabled = Log.parseBoolean(props.getProperty(decodeString(18753, 28107)), true);
		}
		catch (FileNotFoundException e)
		{
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	private static void loadResourcePacks(ResourcePack pack)
	{
		String[] names = ResourceLoader.listMatches(pack, decodeString(18808, 15815), decodeString(18748, 21463), null);
		Map mappings = loadMappings(pack);

		if (mappings.size() > 0)
		{
			Set keys = mappings.keySet();
			String[] keyArray = (String[]) keys.toArray(new String[keys.size()]);
			names = org.apache.commons.lang3.ArrayUtils.addAll(names, keyArray);
		}

		Arrays.sort(names);
		List itemLists = toLists(groups);
		List enchantmentLists = toLists(extraGroups);

		for (int i = 0; i < names.length; i++)
		{
			String name = names[i];
			Log.log(decodeString(18792, 9325) + name);

			try
			{
				ItemOverride entry = null;

				if (mappings.containsKey(name))
				{
					entry = (ItemOverride) mappings.get(name);
				}

				if (entry == null)
				{
					NamespacedId id = new NamespacedId(name);
					InputStream in = pack.openStream(id);

					if (in == null)
					{
						Log.warn(decodeString(18787, 11679) + name);
						continue;
					}

					Properties props = new Properties();
					props.load(in);
					in.close();
					entry = new ItemOverride(props, name);
				}

				if (entry.isValid(name))
				{
					addByItemIds(entry, itemLists);
					addFiltered(entry, enchantmentLists);
				}
			}
			catch (FileNotFoundException e)
			{
				Log.warn(decodeString(18787, 11679) + name);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		groups = toArrays(itemLists);
		extraGroups = toArrays(enchantmentLists);
		Comparator comparator = getComparator();

		for (int i = 0; i < groups.length; i++)
		{
			ItemOverride[] entries = groups[i];

			if (entries != null)
			{
				Arrays.sort(entries, comparator);
			}
		}

		for (int i = 0; i < extraGroups.length; i++)
		{
			ItemOverride[] entries = extraGroups[i];

			if (entries != null)
			{
				Arrays.sort(entries, comparator);
			}
		}
	}

	private static Comparator getComparator()
	{
		Comparator comparator = new LayerComparator();
		return comparator;
	}

	public static void updateConfig(ConfigSource source)
	{
		List entries = collectEntries();
		Iterator iterator = entries.iterator();

		while (iterator.hasNext())
		{
			ItemOverride entry = (ItemOverride) iterator.next();
			entry.applyConfig(source);
		}
	}

	public static void registerParticles(ParticleManager particles)
	{
		List entries = collectEntries();
		Iterator iterator = entries.iterator();

		while (iterator.hasNext())
		{
			ItemOverride entry = (ItemOverride) iterator.next();
			entry.addParticles(particles);
		}
	}

	public static void updateAll()
	{
		List entries = collectEntries();
		Iterator iterator = entries.iterator();

		while (iterator.hasNext())
		{
			ItemOverride entry = (ItemOverride) iterator.next();

			if (entry.type != 1)
			{
				continue;
			}

			ConfigSource source = GameClient.getInstance().getConfigSource();
			entry.build(source, layerBuilder);
			entry.finish();
		}
	}

	private static List collectEntries()
	{
		List entries = new ArrayList();
		addEntries(groups, entries);
		addEntries(extraGroups, entries);
		return entries;
	}

	private static void addEntries(ItemOverride[][] arrays, List out)
	{
		if (arrays == null)
		{
			return;
		}

		for (int i = 0; i < arrays.length; i++)
		{
			ItemOverride[] entries = arrays[i];

			if (entries == null)
			{
				continue;
			}

			for (int j = 0; j < entries.length; j++)
			{
				ItemOverride entry = entries[j];

				if (entry != null)
				{
					out.add(entry);
				}
			}
		}
	}

	private static Map loadMappings(ResourcePack pack)
	{
		Map mappings = new HashMap();
		mappings.putAll(loadMappingsFor(pack, decodeString(18749, -17086), Item.getId(Items.POTION)));
		mappings.putAll(loadMappingsFor(pack, decodeString(18802, 149), Item.getId(Items.SPLASH_POTION)));
		mappings.putAll(loadMappingsFor(pack, decodeString(18786, -3827), Item.getId(Items.LINGERING_POTION)));
		return mappings;
	}

	private static Map loadMappingsFor(ResourcePack pack, String type, int itemId)
	{
		Map result = new HashMap();
		String base = type + "";
		String[] prefixes = {decodeString(18807, 32141) + base, decodeString(18815, 14926) + base};
		String[] suffixes = {decodeString(18814, -3005)};
		String[] files = ResourceLoader.listMatchesWithoutExclusions(pack, prefixes, suffixes);

		for (int i = 0; i < files.length; i++)
		{
			String path = files[i];
			String name = StringUtils2.removeAffixes(path, prefixes, suffixes);
			Properties props = buildProperties(name, type, itemId, path);

			if (props == null)
			{
				continue;
			}

			String key = StringUtils2.removeSuffixes(path, suffixes) + decodeString(18748, 21463);
			ItemOverride entry = new ItemOverride(props, key);
			result.put(key, entry);
		}

		return result;
	}

	private static Properties buildProperties(String name, String type, int itemId, String path)
	{
		if (StringUtils2.matchesAny(name, new String[] {decodeString(18750, -9289), decodeString(18782, -8644)}))
		{
			return null;
		}

		if (name.equals(decodeString(18780, 22270)) && type.equals(decodeString(18749, -17086)))
		{
			itemId = Item.getId(Items.GLASS_BOTTLE);
			Properties props = new Properties();
			props.put(decodeString(18796, -19698), decodeString(18791, 3570));
			props.put(decodeString(18795, -24771), "" + itemId);
			return props;
		}

		int[] damages = (int[]) getVariantMap().get(name);

		if (damages == null)
		{
			Log.warn(decodeString(18798, -7076) + path);
			return null;
		}

		StringBuffer damageList = new StringBuffer();

		for (int i = 0; i < damages.length; i++)
		{
			int damage = damages[i];

			if (type.equals(decodeString(18802, 149)))
			{
				damage = damage | 0x4000;
			}

			if (i > 0)
			{
				damageList.append(" ");
			}

			damageList.append(damage);
		}

		int mask = 16447;

		if (name.equals(decodeString(18809, -2224)) || name.equals(decodeString(18788, -21882)))
		{
			mask = mask | 0x40;
		}

		Properties props = new Properties();
		props.put(decodeString(18796, -19698), decodeString(18791, 3570));
		props.put(decodeString(18795, -24771), "" + itemId);
		props.put(decodeString(18813, 4973), "" + damageList.toString());
		props.put(decodeString(18763, 12420), "" + mask);

		if (type.equals(decodeString(18802, 149)))
		{
			props.put(decodeString(18744, -29318), name);
		}
		else
		{
			props.put(decodeString(18803, 8229), name);
		}

		return props;
	}

	private static Map getVariantMap()
	{
		if (variantMap != null)
		{
			return variantMap;
		}

		variantMap = new LinkedHashMap();
		variantMap.put(decodeString(18809, -2224), singleOffset(0, 0));
		variantMap.put(decodeString(18757, -4335), singleOffset(0, 1));
		variantMap.put(decodeString(18777, 23178), singleOffset(0, 2));
		variantMap.put(decodeString(18759, -15893), singleOffset(0, 3));
		variantMap.put(decodeString(18810, 12530), quadOffsets(1));
		variantMap.put(decodeString(18745, -292), quadOffsets(2));
		variantMap.put(decodeString(18761, 10244), quadOffsets(3));
		variantMap.put(decodeString(18756, 1048), quadOffsets(4));
		variantMap.put(decodeString(18797, -12320), quadOffsets(5));
		variantMap.put(decodeString(18790, -1997), quadOffsets(6));
		variantMap.put(decodeString(18794, -8946), singleOffset(7, 0));
		variantMap.put(decodeString(18764, 24872), singleOffset(7, 1));
		variantMap.put(decodeString(18793, 10174), singleOffset(7, 2));
		variantMap.put(decodeString(18771, -14814), singleOffset(7, 3));
		variantMap.put(decodeString(18811, -25892), quadOffsets(8));
		variantMap.put(decodeString(18760, -26506), quadOffsets(9));
		variantMap.put(decodeString(18752, -13549), quadOffsets(10));
		variantMap.put(decodeString(18783, 14565), quadOffsets(11));
		variantMap.put(decodeString(18785, 21838), quadOffsets(12));
		variantMap.put(decodeString(18779, 32203), quadOffsets(13));
		variantMap.put(decodeString(18762, 32734), quadOffsets(14));
		variantMap.put(decodeString(18755, 16621), singleOffset(15, 0));
		variantMap.put(decodeString(18768, 28719), singleOffset(15, 1));
		variantMap.put(decodeString(18778, 16483), singleOffset(15, 2));
		variantMap.put(decodeString(18806, 29744), singleOffset(15, 3));
		variantMap.put(decodeString(18788, -21882), singleOffset(0, 4));
		variantMap.put(decodeString(18765, -31508), variantMap.get(decodeString(18745, -292)));
		variantMap.put(decodeString(18812, 30874), variantMap.get(decodeString(18761, 10244)));
		variantMap.put(decodeString(18776, 5297), variantMap.get(decodeString(18797, -12320)));
		variantMap.put(decodeString(18774, -2032), variantMap.get(decodeString(18790, -1997)));
		variantMap.put(decodeString(18801, 9703), variantMap.get(decodeString(18760, -26506)));
		variantMap.put(decodeString(18789, 28025), variantMap.get(decodeString(18752, -13549)));
		variantMap.put(decodeString(18775, 22918), variantMap.get(decodeString(18785, 21838)));
		variantMap.put(decodeString(18804, 15443), variantMap.get(decodeString(18779, 32203)));
		return variantMap;
	}

	private static int[] quadOffsets(int base)
	{
		return new int[] {base, base + 16, base + 32, base + 48};
	}

	private static int[] singleOffset(int base, int row)
	{
		return new int[] {base + row * 16};
	}

	private static List toLists(ItemOverride[][] arrays)
	{
		List lists = new ArrayList();

		if (arrays != null)
		{
			for (int i = 0; i < arrays.length; i++)
			{
				ItemOverride[] entries = arrays[i];
				List list = null;

				if (entries != null)
				{
					list = new ArrayList(Arrays.asList(entries));
				}

				lists.add(list);
			}
		}

		return lists;
	}

	private static ItemOverride[][] toArrays(List lists)
	{
		ItemOverride[][] arrays = new ItemOverride[lists.size()][];

		for (int i = 0; i < lists.size(); i++)
		{
			List list = (List) lists.get(i);

			if (list == null)
			{
				continue;
			}

			ItemOverride[] entries = (ItemOverride[]) list.toArray(new ItemOverride[list.size()]);
			Arrays.sort(entries, new SortKeyComparator2());
			arrays[i] = entries;
		}

		return arrays;
	}

	private static void addByItemIds(ItemOverride entry, List lists)
	{
		if (entry.itemIds == null)
		{
			return;
		}

		for (int i = 0; i < entry.itemIds.length; i++)
		{
			int id = entry.itemIds[i];

			if (id > 0)
			{
				addAt(entry, lists, id);
			}
			else
			{
				Log.warn(decodeString(18769, 17089) + id);
			}
		}
	}

	private static void addFiltered(ItemOverride entry, List lists)
	{
		if (entry.type != 2)
		{
			return;
		}

		if (entry.enchantmentIds == null)
		{
			return;
		}

		for (int id = 0; id < 256; id++)
		{
			if (entry.enchantmentIds.matches(id))
			{
				addAt(entry, lists, id);
			}
		}
	}

	private static void addAt(ItemOverride entry, List lists, int index)
	{
		while (index >= lists.size())
		{
			lists.add(null);
		}

		List list = (List) lists.get(index);

		if (list == null)
		{
			list = new ArrayList();
			lists.set(index, list);
		}

		list.add(entry);
	}

	public static ConfigValue resolveConfig(ItemStack stack, ConfigValue model, NamespacedId id, boolean override)
	{
		if (!override && model.isSealed())
		{
			return model;
		}

		if (groups == null)
		{
			return model;
		}

		ItemOverride entry = findEntry(stack, 1);

		if (entry == null)
		{
			return model;
		}

		ConfigValue result = entry.getConfig(id, override);

		if (result != null)
		{
			return result;
		}

		return model;
	}

	public static boolean hasOverride(ItemStack stack, EquipmentSlot slot, String overlay)
	{
		if (groups == null)
		{
			return false;
		}

		NamespacedId texture = findOverrideFile(stack, slot, overlay);

		if (texture == null)
		{
			return false;
		}

		Log.getTextureManager().bindTexture(texture);
		return true;
	}

	private static NamespacedId findOverrideFile(ItemStack stack, EquipmentSlot slot, String overlay)
	{
		ItemOverride entry = findEntry(stack, 3);

		if (entry == null)
		{
			return null;
		}

		if (entry.textures == null)
		{
			return entry.texture;
		}

		Item item = stack.getItem();

		if (!(item instanceof Attachable))
		{
			return null;
		}

		Attachable armor = (Attachable) item;
		String material = armor.getMaterial().getName();
		int layer = slot == EquipmentSlot.LEGS ? 2 : 1;
		StringBuffer key = new StringBuffer();
		key.append(decodeString(18751, -518));
		key.append(material);
		key.append(decodeString(18781, -20854));
		key.append(layer);

		if (overlay != null)
		{
			key.append("");
			key.append(overlay);
		}

		NamespacedId texture = entry.textures.get(key.toString());

		if (texture == null)
		{
			return entry.texture;
		}

		return texture;
	}

	public static NamespacedId resolveFile(ItemStack stack, NamespacedId fallback)
	{
		if (groups == null)
		{
			return fallback;
		}

		ItemOverride entry = findEntry(stack, 4);

		if (entry == null)
		{
			return fallback;
		}

		if (entry.texture == null)
		{
			return fallback;
		}

		return entry.texture;
	}

	private static ItemOverride findEntry(ItemStack stack, int type)
	{
		if (groups == null)
		{
			return null;
		}

		if (stack == null)
		{
			return null;
		}

		Item item = stack.getItem();
		int id = Item.getId(item);

		if (id < 0)
		{
			return null;
		}

		if (id >= groups.length)
		{
			return null;
		}

		ItemOverride[] entries = groups[id];

		if (entries == null)
		{
			return null;
		}

		for (int i = 0; i < entries.length; i++)
		{
			ItemOverride entry = entries[i];

			if (entry.type != type)
			{
				continue;
			}

			if (matches(entry, stack, (int[][]) null))
			{
				return entry;
			}
		}

		return null;
	}

	private static boolean matches(ItemOverride entry, ItemStack stack, int[][] enchantments)
	{
		Item item = stack.getItem();

		if (entry.damage != null)
		{
			int damage = computeFlags(stack);

			if (damage < 0)
			{
				return false;
			}

			if (entry.damageMask != 0)
			{
				damage = damage & entry.damageMask;
			}

			if (entry.damagePercent)
			{
				int maxDamage = item.getMaxDamage();
				damage = (int) ((double) (damage * 100) / maxDamage);
			}

			if (!entry.damage.matches(damage))
			{
				return false;
			}
		}

		if (entry.stackSize != null && !entry.stackSize.matches(stack.getCount()))
		{
			return false;
		}

		if (entry.enchantmentIds != null)
		{
			if (enchantments == null)
			{
				enchantments = computeIndices(stack);
			}

			boolean found = false;

			for (int i = 0; i < enchantments.length; i++)
			{
				if (entry.enchantmentIds.matches(enchantments[i][0]))
				{
					found = true;
					break;
				}
			}

			if (!found)
			{
				return false;
			}
		}

		if (entry.enchantmentLevels != null)
		{
			if (enchantments == null)
			{
				enchantments = computeIndices(stack);
			}

			boolean found = false;

			for (int i = 0; i < enchantments.length; i++)
			{
				if (entry.enchantmentLevels.matches(enchantments[i][1]))
				{
					found = true;
					break;
				}
			}

			if (!found)
			{
				return false;
			}
		}

		if (entry.nbtMatchers != null)
		{
			NbtCompound tag = stack.getTag();

			for (int i = 0; i < entry.nbtMatchers.length; i++)
			{
				PathPattern pattern = entry.nbtMatchers[i];

				if (!pattern.matchesNegatable(tag))
				{
					return false;
				}
			}
		}

		// hand 1 only applies when not flipped, hand 2 only when flipped
		if (entry.hand == 1 && flipped)
		{
			return false;
		}

		if (entry.hand == 2 && !flipped)
		{
			return false;
		}

		return true;
	}

	private static int computeFlags(ItemStack stack)
	{
		Item item = stack.getItem();

		if (item instanceof ItemBlockEntity)
		{
			return computeVariant(stack);
		}

		return stack.getDamage();
	}

	private static int computeVariant(ItemStack stack)
	{
		NbtCompound tag = stack.getTag();

		if (tag == null)
		{
			return 0;
		}

		String name = tag.getString(decodeString(18754, 26345));

		if (name == null || name.equals(""))
		{
			return 0;
		}

		Integer flags = (Integer) flagsByName.get(name);

		if (flags == null)
		{
			return -1;
		}

		int value = flags;

		if (stack.getItem() == Items.SPLASH_POTION)
		{
			value = value | 0x4000;
		}

		return value;
	}

	private static Map buildFlagMap()
	{
		Map map = new HashMap();
		putFlag(decodeString(18809, -2224), 0, false, map);
		putFlag(decodeString(18757, -4335), 16, false, map);
		putFlag(decodeString(18777, 23178), 32, false, map);
		putFlag(decodeString(18788, -21882), 64, false, map);
		putFlag(decodeString(18810, 12530), 1, true, map);
		putFlag(decodeString(18767, -4624), 2, true, map);
		putFlag(decodeString(18812, 30874), 3, true, map);
		putFlag(decodeString(18756, 1048), 4, true, map);
		putFlag(decodeString(18766, 9193), 5, true, map);
		putFlag(decodeString(18774, -2032), 6, true, map);
		putFlag(decodeString(18811, -25892), 8, true, map);
		putFlag(decodeString(18801, 9703), 9, true, map);
		putFlag(decodeString(18789, 28025), 10, true, map);
		putFlag(decodeString(18783, 14565), 11, true, map);
		putFlag(decodeString(18773, -30311), 12, true, map);
		putFlag(decodeString(18804, 15443), 13, true, map);
		putFlag(decodeString(18762, 32734), 14, true, map);
		return map;
	}

	private static void putFlag(String name, int value, boolean extended, Map map)
	{
		if (extended)
		{
			value |= 8192;
		}

		map.put(decodeString(18772, -31313) + name, value);

		if (extended)
		{
			int strong = value | 32;
			map.put(decodeString(18799, 13306) + name, strong);
			int longer = value | 64;
			map.put(decodeString(18784, 16746) + name, longer);
		}
	}

	private static int[][] computeIndices(ItemStack stack)
	{
		Item item = stack.getItem();
		ListTag list;

		if (item == Items.ENCHANTED_BOOK)
		{
			list = EnchantNbt.getStoredEnchantments(stack);
		}
		else
		{
			list = stack.getEnchantmentTagList();
		}

		if (list == null)
		{
			return emptyIndices;
		}

		if (list.size() <= 0)
		{
			return emptyIndices;
		}

		int[][] indices = new int[list.size()][2];

		for (int i = 0; i < list.size(); i++)
		{
			NbtCompound tag = list.getCompound(i);
			int id = tag.getInt(decodeString(18800, -24747));
			int level = tag.getInt(decodeString(18770, -31045));
			indices[i][0] = id;
			indices[i][1] = level;
		}

		return indices;
	}

	public static boolean renderLayer(IconRenderer renderer, ItemStack stack, ConfigValue model)
	{
		if (extraGroups == null)
		{
			return false;
		}

		if (stack == null)
		{
			return false;
		}

		int[][] enchantments = computeIndices(stack);

		if (enchantments.length <= 0)
		{
			return false;
		}

		Set seenIds = null;
		boolean rendered = false;
		TextureManager textureManager = Log.getTextureManager();

		for (int i = 0; i < enchantments.length; i++)
		{
			int enchantmentId = enchantments[i][0];

			if (enchantmentId < 0 || enchantmentId >= extraGroups.length)
			{
				continue;
			}

			ItemOverride[] entries = extraGroups[enchantmentId];

			if (entries == null)
			{
				continue;
			}

			for (int j = 0; j < entries.length; j++)
			{
				ItemOverride entry = entries[j];

				if (seenIds == null)
				{
					seenIds = new HashSet();
				}

				if (!seenIds.add(enchantmentId))
				{
					continue;
				}

				if (!matches(entry, stack, enchantments))
				{
					continue;
				}

				if (entry.texture == null)
				{
					continue;
				}

				textureManager.bindTexture(entry.texture);
				float size = entry.getTextureSize(textureManager);

				if (!rendered)
				{
					rendered = true;
					GlStateManager.depthMask(false);
					GlStateManager.depthFunc(514);
					GlStateManager.disableLighting();
					GlStateManager.matrixMode(5890);
				}

				BlendModes.setup(entry.blend, 1.0F);
				GlStateManager.pushMatrix();
				GlStateManager.scale(size / 2.0F, size / 2.0F, size / 2.0F);
				float offset = entry.speed * (GameClient.getSystemTime() % 3000L) / 3000.0F / 8.0F;
				GlStateManager.translate(offset, 0.0F, 0.0F);
				GlStateManager.rotate(entry.rotation, 0.0F, 0.0F, 1.0F);
				renderer.renderModel(model, -1);
				GlStateManager.popMatrix();
			}
		}

		if (rendered)
		{
			GlStateManager.enableAlphaTest();
			GlStateManager.enableBlend();
			GlStateManager.blendFunc(770, 771);
			GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
			GlStateManager.matrixMode(5888);
			GlStateManager.enableLighting();
			GlStateManager.depthFunc(515);
			GlStateManager.depthMask(true);
			textureManager.bindTexture(ConfigSource.BLOCKS_TEXTURE);
		}

		return rendered;
	}

	public static boolean renderTranslucent(Entity entity, ItemStack stack, ModelBase model, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float headYaw, float headPitch, float scale)
	{
		if (extraGroups == null)
		{
			return false;
		}

		if (Log.isEnabled() && Guard.skipEffects)
		{
			return false;
		}

		if (stack == null)
		{
			return false;
		}

		int[][] enchantments = computeIndices(stack);

		if (enchantments.length <= 0)
		{
			return false;
		}

		Set seenIds = null;
		boolean rendered = false;
		TextureManager textureManager = Log.getTextureManager();

		for (int i = 0; i < enchantments.length; i++)
		{
			int enchantmentId = enchantments[i][0];

			if (enchantmentId < 0 || enchantmentId >= extraGroups.length)
			{
				continue;
			}

			ItemOverride[] entries = extraGroups[enchantmentId];

			if (entries == null)
			{
				continue;
			}

			for (int j = 0; j < entries.length; j++)
			{
				ItemOverride entry = entries[j];

				if (seenIds == null)
				{
					seenIds = new HashSet();
				}

				if (!seenIds.add(enchantmentId))
				{
					continue;
				}

				if (!matches(entry, stack, enchantments))
				{
					continue;
				}

				if (entry.texture == null)
				{
					continue;
				}

				textureManager.bindTexture(entry.texture);
				float size = entry.getTextureSize(textureManager);

				if (!rendered)
				{
					rendered = true;

					if (Log.isEnabled())
					{
						Guard.enter();
					}

					GlStateManager.enableBlend();
					GlStateManager.depthFunc(514);
					GlStateManager.depthMask(false);
				}

				BlendModes.setup(entry.blend, 1.0F);
				GlStateManager.disableLighting();
				GlStateManager.matrixMode(5890);
				GlStateManager.loadIdentity();
				GlStateManager.rotate(entry.rotation, 0.0F, 0.0F, 1.0F);
				float scaled = size / 8.0F;
				GlStateManager.scale(scaled, scaled / 2.0F, scaled);
				float offset = entry.speed * (GameClient.getSystemTime() % 3000L) / 3000.0F / 8.0F;
				GlStateManager.translate(0.0F, offset, 0.0F);
				GlStateManager.matrixMode(5888);
				model.render(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
			}
		}

		if (rendered)
		{
			GlStateManager.enableAlphaTest();
			GlStateManager.enableBlend();
			GlStateManager.blendFunc(770, 771);
			GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
			GlStateManager.matrixMode(5890);
			GlStateManager.loadIdentity();
			GlStateManager.matrixMode(5888);
			GlStateManager.enableLighting();
			GlStateManager.depthMask(true);
			GlStateManager.depthFunc(515);
			GlStateManager.disableBlend();

			if (Log.isEnabled())
			{
				Guard.exit();
			}
		}

		return rendered;
	}

	public static boolean isEnabled()
	{
		return enabled;
	}

	public static void setFlipped(boolean value)
	{
		flipped = value;
	}

	private static String decodeString(int id, int seed)
	{
		int index = (id ^ 0x497c) & 0xffff;

		if (decodedStrings[index] == null)
		{
			char[] chars = encryptedStrings[index].toCharArray();
			int shift;

			switch (chars[0] & 0xff)
			{
				case 0: shift = 132; break;
				case 1: shift = 196; break;
				case 2: shift = 243; break;
				case 3: shift = 235; break;
				case 4: shift = 65; break;
				case 5: shift = 33; break;
				case 6: shift = 70; break;
				case 7: shift = 135; break;
				case 8: shift = 177; break;
				case 9: shift = 40; break;
				case 10: shift = 78; break;
				case 11: shift = 36; break;
				case 12: shift = 174; break;
				case 13: shift = 223; break;
				case 14: shift = 46; break;
				case 15: shift = 225; break;
				case 16: shift = 169; break;
				case 17: shift = 204; break;
				case 18: shift = 14; break;
				case 19: shift = 211; break;
				case 20: shift = 176; break;
				case 21: shift = 224; break;
				case 22: shift = 18; break;
				case 23: shift = 151; break;
				case 24: shift = 148; break;
				case 25: shift = 160; break;
				case 26: shift = 73; break;
				case 27: shift = 163; break;
				case 28: shift = 202; break;
				case 29: shift = 121; break;
				case 30: shift = 12; break;
				case 31: shift = 233; break;
				case 32: shift = 111; break;
				case 33: shift = 15; break;
				case 34: shift = 159; break;
				case 35: shift = 52; break;
				case 36: shift = 240; break;
				case 37: shift = 106; break;
				case 38: shift = 123; break;
				case 39: shift = 110; break;
				case 40: shift = 66; break;
				case 41: shift = 191; break;
				case 42: shift = 127; break;
				case 43: shift = 247; break;
				case 44: shift = 104; break;
				case 45: shift = 195; break;
				case 46: shift = 38; break;
				case 47: shift = 157; break;
				case 48: shift = 170; break;
				case 49: shift = 99; break;
				case 50: shift = 80; break;
				case 51: shift = 220; break;
				case 52: shift = 74; break;
				case 53: shift = 234; break;
				case 54: shift = 136; break;
				case 55: shift = 212; break;
				case 56: shift = 254; break;
				case 57: shift = 161; break;
				case 58: shift = 200; break;
				case 59: shift = 207; break;
				case 60: shift = 217; break;
				case 61: shift = 4; break;
				case 62: shift = 219; break;
				case 63: shift = 5; break;
				case 64: shift = 239; break;
				case 65: shift = 28; break;
				case 66: shift = 142; break;
				case 67: shift = 229; break;
				case 68: shift = 113; break;
				case 69: shift = 173; break;
				case 70: shift = 250; break;
				case 71: shift = 55; break;
				case 72: shift = 126; break;
				case 73: shift = 118; break;
				case 74: shift = 150; break;
				case 75: shift = 48; break;
				case 76: shift = 188; break;
				case 77: shift = 213; break;
				case 78: shift = 152; break;
				case 79: shift = 165; break;
				case 80: shift = 193; break;
				case 81: shift = 54; break;
				case 82: shift = 116; break;
				case 83: shift = 64; break;
				case 84: shift = 214; break;
				case 85: shift = 210; break;
				case 86: shift = 47; break;
				case 87: shift = 53; break;
				case 88: shift = 131; break;
				case 89: shift = 232; break;
				case 90: shift = 60; break;
				case 91: shift = 166; break;
				case 92: shift = 76; break;
				case 93: shift = 147; break;
				case 94: shift = 44; break;
				case 95: shift = 88; break;
				case 96: shift = 68; break;
				case 97: shift = 20; break;
				case 98: shift = 13; break;
				case 99: shift = 255; break;
				case 100: shift = 137; break;
				case 101: shift = 45; break;
				case 102: shift = 128; break;
				case 103: shift = 56; break;
				case 104: shift = 133; break;
				case 105: shift = 155; break;
				case 106: shift = 230; break;
				case 107: shift = 168; break;
				case 108: shift = 190; break;
				case 109: shift = 162; break;
				case 110: shift = 97; break;
				case 111: shift = 120; break;
				case 112: shift = 98; break;
				case 113: shift = 81; break;
				case 114: shift = 9; break;
				case 115: shift = 61; break;
				case 116: shift = 114; break;
				case 117: shift = 206; break;
				case 118: shift = 183; break;
				case 119: shift = 209; break;
				case 120: shift = 231; break;
				case 121: shift = 222; break;
				case 122: shift = 22; break;
				case 123: shift = 208; break;
				case 124: shift = 175; break;
				case 125: shift = 145; break;
				case 126: shift = 252; break;
				case 127: shift = 26; break;
				case 128: shift = 251; break;
				case 129: shift = 129; break;
				case 130: shift = 51; break;
				case 131: shift = 94; break;
				case 132: shift = 164; break;
				case 133: shift = 221; break;
				case 134: shift = 41; break;
				case 135: shift = 42; break;
				case 136: shift = 242; break;
				case 137: shift = 122; break;
				case 138: shift = 156; break;
				case 139: shift = 85; break;
				case 140: shift = 100; break;
				case 141: shift = 109; break;
				case 142: shift = 29; break;
				case 143: shift = 186; break;
				case 144: shift = 32; break;
				case 145: shift = 75; break;
				case 146: shift = 25; break;
				case 147: shift = 154; break;
				case 148: shift = 0; break;
				case 149: shift = 139; break;
				case 150: shift = 34; break;
				case 151: shift = 8; break;
				case 152: shift = 149; break;
				case 153: shift = 50; break;
				case 154: shift = 244; break;
				case 155: shift = 31; break;
				case 156: shift = 96; break;
				case 157: shift = 1; break;
				case 158: shift = 205; break;
				case 159: shift = 141; break;
				case 160: shift = 30; break;
				case 161: shift = 189; break;
				case 162: shift = 43; break;
				case 163: shift = 182; break;
				case 164: shift = 134; break;
				case 165: shift = 35; break;
				case 166: shift = 7; break;
				case 167: shift = 203; break;
				case 168: shift = 158; break;
				case 169: shift = 144; break;
				case 170: shift = 108; break;
				case 171: shift = 138; break;
				case 172: shift = 167; break;
				case 173: shift = 2; break;
				case 174: shift = 39; break;
				case 175: shift = 83; break;
				case 176: shift = 95; break;
				case 177: shift = 90; break;
				case 178: shift = 218; break;
				case 179: shift = 112; break;
				case 180: shift = 79; break;
				case 181: shift = 11; break;
				case 182: shift = 215; break;
				case 183: shift = 105; break;
				case 184: shift = 201; break;
				case 185: shift = 92; break;
				case 186: shift = 72; break;
				case 187: shift = 178; break;
				case 188: shift = 130; break;
				case 189: shift = 198; break;
				case 190: shift = 179; break;
				case 191: shift = 77; break;
				case 192: shift = 226; break;
				case 193: shift = 58; break;
				case 194: shift = 228; break;
				case 195: shift = 238; break;
				case 196: shift = 248; break;
				case 197: shift = 187; break;
				case 198: shift = 59; break;
				case 199: shift = 236; break;
				case 200: shift = 86; break;
				case 201: shift = 57; break;
				case 202: shift = 103; break;
				case 203: shift = 49; break;
				case 204: shift = 194; break;
				case 205: shift = 16; break;
				case 206: shift = 6; break;
				case 207: shift = 63; break;
				case 208: shift = 27; break;
				case 209: shift = 197; break;
				case 210: shift = 71; break;
				case 211: shift = 185; break;
				case 212: shift = 180; break;
				case 213: shift = 62; break;
				case 214: shift = 115; break;
				case 215: shift = 10; break;
				case 216: shift = 199; break;
				case 217: shift = 245; break;
				case 218: shift = 107; break;
				case 219: shift = 24; break;
				case 220: shift = 93; break;
				case 221: shift = 253; break;
				case 222: shift = 3; break;
				case 223: shift = 172; break;
				case 224: shift = 140; break;
				case 225: shift = 19; break;
				case 226: shift = 192; break;
				case 227: shift = 84; break;
				case 228: shift = 101; break;
				case 229: shift = 119; break;
				case 230: shift = 124; break;
				case 231: shift = 17; break;
				case 232: shift = 246; break;
				case 233: shift = 37; break;
				case 234: shift = 181; break;
				case 235: shift = 89; break;
				case 236: shift = 67; break;
				case 237: shift = 241; break;
				case 238: shift = 227; break;
				case 239: shift = 87; break;
				case 240: shift = 216; break;
				case 241: shift = 237; break;
				case 242: shift = 69; break;
				case 243: shift = 23; break;
				case 244: shift = 153; break;
				case 245: shift = 91; break;
				case 246: shift = 184; break;
				case 247: shift = 117; break;
				case 248: shift = 125; break;
				case 249: shift = 82; break;
				case 250: shift = 21; break;
				case 251: shift = 249; break;
				case 252: shift = 102; break;
				case 253: shift = 143; break;
				case 254: shift = 146; break;
				default: shift = 171; break;
			}

			int evenKey = (seed & 0xff) - shift;

			if (evenKey < 0)
			{
				evenKey += 256;
			}

			int oddKey = ((seed & 0xffff) >>> 8) - shift;

			if (oddKey < 0)
			{
				oddKey += 256;
			}

			// Even and odd characters use separate rolling keys fed by the decoded output
			for (int i = 0; i < chars.length; i++)
			{
				if (i % 2 == 0)
				{
					chars[i] = (char)(chars[i] ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
				}
				else
				{
					chars[i] = (char)(chars[i] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
				}
			}

			decodedStrings[index] = new String(chars).intern();
		}

		return decodedStrings[index];
	}
}
