/*
 * Deep-copies a ConfigValue's entry lists into a new WeightedTable: snapshot gathers the
 * direction-free list and one list per direction through copyList, which copies each entry with
 * copyItem.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SnapshotFactory 
{
	public static ConfigValue snapshot(ConfigValue value)
	{
		boolean locked=Flags.isEnabled();
		List<CellData> input=value.getEntries(null, null, 0L);
		List<CellData> inputC=copyList(input);
		Map<Direction2, List<CellData>> mapping=new HashMap<>();
		// When Flags.isEnabled() is false, the loop stops after the first direction in VALUES, so
		// the map holds just that one key.
		for(Direction2 d:Direction2.VALUES)
		{
			List<CellData> list=copyList(value.getEntries(null, d, 0L));
			mapping.put(d, list);
			if(!locked)
				break;
		}
		return new WeightedTable(inputC, mapping, value.isCustom(), value.isRepeatable(), value.getSettings(), value.getRegistry(), value.getContext());
	}
	
	public static List<CellData> copyList(List<CellData> input)
	{
		boolean enabled=Flags.isDisabled();
		List<CellData> copy=new ArrayList<>();
		for(CellData item:input)
		{
			CellData copyItem=copyItem(item);
			if(enabled)
				return copy;
			copy.add(copyItem);
		}
		return copy;
	}
	
	public static CellData copyItem(CellData source)
	{
		// The data array is cloned so the copy shares no array with the source; the other fields
		// are passed on as they are.
		return new CellData(source.getData().clone(), source.getLight(), source.getSide(), source.getSprite(), source.size, source.format);
	}
	
	
}
