/*
 * Holds an entry's start index and size; getEnd adds them, so index 4 with size 3 ends at 7. Each
 * node owns a LinkedNode built around itself, and the neighbour getters read the previous or next
 * link from it.
 */
package unnamed;

public class IndexedNode {

	private int index = -1;
	private int size = 0;
	/** Node linking this entry to its neighbours. */
	private LinkedNode links = new LinkedNode(this);

	public int getIndex(){
		return this.index;
	}

	public int getSize(){
		return this.size;
	}

	public int getEnd(){
		return this.index+this.size;
	}

	public void setIndex(int index){
		this.index=index;
	}

	public void setSize(int size){
		this.size=size;
	}

	public LinkedNode getLinks(){
		return this.links;
	}

	public IndexedNode getLeftNeighbor(){
		boolean standard = Flags.isStandard();
		LinkedNode left = this.links.getPrev();
		if(!standard){
			return (IndexedNode)(Object)left;
		}
		// With the standard flag on, the result is the previous link's value, or null when there
		// is no previous link.
		return left!=null?(IndexedNode)left.getValue():null;
	}

	public IndexedNode getRightNeighbor(){
		boolean alternate = Flags.isAlternate();
		LinkedNode neighbor = this.links.getNext();
		if(alternate){
			return (IndexedNode)(Object)neighbor;
		}
		return neighbor!=null?(IndexedNode)neighbor.getValue():null;
	}

	@Override
	public String toString(){
		return ""+this.index+"/"+this.size+"/"+(this.index+this.size);
	}
}
