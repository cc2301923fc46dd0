/*
 * Starts a structure with an empty allEntries list. The seeded constructor also fills firstList
 * and secondList from PieceFactory's two entry tables.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class RoomLists extends RandomHall {
	public List firstList;
	public List secondList;
	public List allEntries;
	public TimedEntry2 selected;
	
	public RoomLists(){
		this.allEntries = Lists.newArrayList();
	}
	
	public RoomLists(Random rand, int x,int z){
		super(rand,x,z);
		boolean standard = Flags.isStandard();
		this.allEntries = Lists.newArrayList();
		this.firstList = Lists.newArrayList();
		// Counts are reset on the shared table entries themselves; with the standard flag off,
		// only each table's first entry is copied.
		for (TimedEntry2 oneOf:PieceFactory.firstEntries){
			oneOf.count=0;
			this.firstList.add(oneOf);
			if(!standard){
				break;
			}
		}
		this.secondList = Lists.newArrayList();
		for (TimedEntry2 oneOf:PieceFactory.secondEntries){
			oneOf.count=0;
			this.secondList.add(oneOf);
			if(!standard){
				break;
			}
		}
	}
}
