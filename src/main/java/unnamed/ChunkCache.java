/*
 * Keeps the vertex data of many IndexedNode entries packed in one growable buffer and draws them
 * with a single multiDrawArrays call. Positions are counted in vertices and turned into byte
 * offsets by multiplying by vertexSize. writeData places or replaces a node's vertices, growing
 * the buffer through ensureCapacity and resize, and keeps each placed node's links in the
 * ChunkList nodes. compact then slides nodes left into gaps a few at a time, resuming where
 * compactCursor points. Callers queue nodes with append and issue them together with flush, which
 * also runs compaction; lock binds the buffer and unlock clears that binding.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public class ChunkCache{

	private BlockRenderLayer source = null;
	/**
	 * Created as the object is built and given storage by the constructor. resize replaces it with
	 * a new id, and release sets it to -1.
	 */
	private int bufferId = GL.genBuffer();
	
	/**
	 * Capacity in vertices, not bytes: 0x1000 is 4096 vertices, so the first allocation is 4096
	 * times vertexSize bytes. It only grows, by a factor of 6/4 in resize.
	 */
	private int capacity = 0x1000;
	/**
	 * Vertex index one past the furthest placed node. New and grown nodes are put here, so it
	 * moves forward on each growth. It only falls back when compact reaches the end of the chain
	 * and resets it to the end of the last node.
	 */
	private int usedEnd = 0;
	/**
	 * Sum of the sizes of placed nodes, so usedEnd minus usedSize is space lost to gaps. For
	 * usedSize 1000, compaction starts once usedEnd exceeds 1100 (1000 * 11 / 10).
	 */
	private int usedSize;
	
	/**
	 * Holds the links of every node that has a place in the buffer. compact reads its first entry
	 * to choose where to start and its last entry to find where used space ends.
	 */
	private ChunkList nodes = new ChunkList();
	/**
	 * Node at which the next compact call resumes. It is null after a walk runs off the end, and
	 * it is checked against nodes before use because the node may have been removed meanwhile.
	 */
	private IndexedNode compactCursor = null;
	
	/**
	 * Start index and vertex count of each queued node, filled by append and consumed by flush.
	 * Both hold capacity entries and are recreated whenever resize grows capacity.
	 */
	private IntBuffer indexBuffer = BufferUtil.createIntBuffer(capacity);
	private IntBuffer sizeBuffer = BufferUtil.createIntBuffer(capacity);
	/**
	 * Bytes per vertex, used by toOffset and toIndex to convert between vertex counts and byte
	 * offsets.
	 */
	private final int vertexSize = DrawMode.DEFAULT.getVertexSize();
	
	
	/**
	 * Binds the new buffer and reserves capacity vertices of storage for it. lock and unlock
	 * bracket the call so nothing is left bound afterwards.
	 */
	public ChunkCache(BlockRenderLayer source){
		this.source = source;
		
		lock();
		// With a vertex size of 28, for example, this is 4096 * 28 = 114688 bytes.
		long size =  toOffset(capacity);
		
		GL.bufferData(GL.ARRAY_BUFFER, size, GL.BUFFER_USAGE);
		unlock();
	}
	
	/**
	 * Uploads a node's vertices and moves the node if it grew. A node that shrinks or keeps its
	 * size is rewritten in place. A node that grows gets a fresh slot at usedEnd, and its old
	 * range becomes a gap for compact to reclaim.
	 */
	public void writeData(ByteBuffer vertexBuffer, IndexedNode node){
	    
	    boolean isFinalPart = Flags.enabled();
	   
        // A negative index marks a node with no place in the buffer, which is why the empty case
        // below sets -1.
        int oldIndex = node.getIndex();
        int oldSize = node.getSize();
        
        // limit is in bytes. A limit of 280 at 28 bytes per vertex gives 10 vertices, and a
        // trailing partial vertex is dropped by the integer division.
        int newSize = toIndex(vertexBuffer.limit());

        // with the flag cleared the node's links are removed without end
        if (!isFinalPart){
            while (true){
                this.nodes.remove(node.getLinks());
            }
        }

        // An empty upload frees the node. Only a node that had a place is taken out of the list
        // and has its old size subtracted, so repeating this on a freed node changes nothing.
        if (newSize <= 0){
            if (oldIndex >= 0){
                node.setIndex(-1);
                node.setSize(0);
                this.nodes.remove(node.getLinks());
                this.usedSize -= oldSize;
            }
            return;
        }
        
        // a grown node gets a new place behind the used part of the buffer
        if (newSize > oldSize){
            // Example: with usedEnd 500, old size 8 and new size 12, the node moves to 500..512
            // and usedEnd becomes 512. The 8 old vertices stay inside usedEnd but no longer count
            // in usedSize.
            node.setIndex(usedEnd);
            node.setSize(newSize);
            this.usedEnd += newSize;
            
            // Removing before re-adding keeps each node's links in the list only once.
            if (oldIndex >= 0){
                this.nodes.remove(node.getLinks());
            }
            this.nodes.add(node.getLinks());
        }
        
        // This matters for the shrink and same-size path, where the index is kept; for a grown
        // node it repeats the earlier call.
        node.setSize(newSize);
        // One delta covers every case. Growing from 8 to 12 adds 4. Shrinking from 12 to 5
        // subtracts 7, leaving those 7 vertices as a gap after the node.
        this.usedSize += newSize - oldSize;
        // Checked after placement and before the upload, so resize has already copied the old
        // contents into the larger buffer before new data is written.
        ensureCapacity(node.getEnd());
        
        // The upload goes to whatever lock binds, so the binding must come after any resize, which
        // changes bufferId and leaves ARRAY_BUFFER unbound.
        lock();
        long j = toOffset(node.getIndex());
        GL.bufferSubData(GL.ARRAY_BUFFER, j, vertexBuffer);
        unlock();

        // compact once the buffer holds over a tenth more than is in use
        if (this.usedEnd > this.usedSize * 11 / 10){
            // Only one node is visited per write, which spreads compaction over many calls.
            compact(1);
        }
    }
	
	/**
	 * Visits at most numChunks nodes, starting at compactCursor. k tracks where the next node
	 * would sit if everything before it were packed; it starts at the end of the left neighbour,
	 * or at 0. A node already at k is left alone. A node that fits in the gap between k and its
	 * index is copied down to k. Otherwise the node is copied to usedEnd and moved to the end of
	 * the list, which opens its old range as a gap for the nodes behind it.
	 */
	private void compact(int numChunks){
	    boolean isFinalPart = Flags.enabled();
	        
        // Returning on an empty list keeps getFirst from being read when there are no entries.
        if (isFinalPart && this.nodes.isEmpty()) {
            return;
        }
            
        IndexedNode node = this.compactCursor;
        
        // A cursor whose node has left the list since the last call is dropped, and the walk
        // restarts at the first entry.
        if (isFinalPart && (node == null || !this.nodes.contains(node.getLinks()))){
            node = (IndexedNode)this.nodes.getFirst().getValue();
        }
        
        IndexedNode left = node.getLeftNeighbor();
        
        // with the flag cleared the walk goes left until a neighbour is missing
        while (!isFinalPart){
            left = left.getLeftNeighbor();
        }
        
        int k = 0;
        
        // With no left neighbour the node is the first one, so it may be packed down to index 0.
        if (left != null){
            k = left.getEnd();
        }
        
        int i = 0;
        
        while (node != null && i < numChunks) {
            i++;
            
            // Already packed, so k just moves past it. Each node visited counts toward numChunks,
            // even one that is not moved.
            if (node.getIndex() == k){
                k += node.getSize();
                node = node.getRightNeighbor();
                continue;
            }
            
            // Size of the gap in front of the node. Example: k 100, index 130 and size 20 give m
            // 30, so the node fits, is copied to 100..120, and k becomes 120. With size 40 it
            // would overlap its own old range, so it goes to usedEnd instead.
            int m = node.getIndex() - k;
            
            if (node.getSize() <= m){
                // fits into the gap in front of it
                copyRange(node.getIndex(), k, node.getSize());
                node.setIndex(k);
                k += node.getSize();
                node = node.getRightNeighbor();
            } else {
                // moved behind the used part and to the end of the list
                ensureCapacity(this.usedEnd + node.getSize());
                copyRange(node.getIndex(), this.usedEnd, node.getSize());
                node.setIndex(this.usedEnd);
                this.usedEnd += node.getSize();
                // The right neighbour is read before remove and add, so the walk continues from
                // the node's old position.
                IndexedNode right = node.getRightNeighbor();
                this.nodes.remove(node.getLinks());
                this.nodes.add(node.getLinks());
                node = right;
            }
        }
        
        // When the walk has run off the end of the chain, usedEnd is pulled back to the end of the
        // last list entry, freeing the tail. Example: a last node at 900 with size 50 sets usedEnd
        // to 950.
        if (node == null){
             this.usedEnd = ((IndexedNode)this.nodes.getLast().getValue()).getEnd();
        }
        
        // Saved for the next call. A null value makes the next call start at the first entry.
        this.compactCursor = node;
	}
	
	/**
	 * Grows the buffer so that at least minCapacity vertices fit. While Flags.disabled() is false
	 * this returns early when capacity already suffices. While it is true the early return is
	 * skipped, and resize runs on every call.
	 */
	private void ensureCapacity(int minCapacity){
	    boolean isFinalPart = Flags.disabled();
	    
	    if (isFinalPart ? false : this.capacity >= minCapacity){
	        return;
	    }
	    
        resize(minCapacity);       
	}
	
	/**
	 * Copies vertices within the one buffer by binding it as both copy source and copy target. The
	 * three vertex values are converted to bytes and passed in their given order; compact passes
	 * source index, target index and vertex count. Both copy targets are unbound afterwards.
	 */
	private void copyRange(int newSize, int i, int offset){
        long size = toOffset(newSize);
        long offset2 = toOffset(i);
        long offset3 = toOffset(offset);
        
        GL.bindBuffer(GL.COPY_READ_BUFFER, this.bufferId);
        GL.bindBuffer(GL.COPY_WRITE_BUFFER, this.bufferId);
	    
        GL.copyBufferSubData(GL.COPY_READ_BUFFER, GL.COPY_WRITE_BUFFER, size, offset2, offset3);
        
        // The label comes from decryptString slot 0, because 0x6ea9 ^ 0x6ea9 is 0.
        Log.checkError( decryptString(0x6ea9 ,0x2054) );
        
        GL.bindBuffer(GL.COPY_READ_BUFFER, 0);
        GL.bindBuffer(GL.COPY_WRITE_BUFFER, 0);
	    
	}
	
	/**
	 * Replaces the buffer with a larger one and copies the old contents across. newCapacity starts
	 * at 1.5 times capacity and keeps growing by 6/4 until it reaches newSize. Example: capacity
	 * 4096 and newSize 7000 give 6144, then 9216. When Flags.disabled() is true the loop stops
	 * after at most one more step.
	 */
	private void resize(int newSize){
		
		boolean isFinalPart = Flags.disabled();
		
		int newCapacity = this.capacity * 6 / 4;
		
		while (newCapacity < newSize){
			newCapacity = newCapacity * 6 / 4;
			if (isFinalPart) break;
		}
		
        long oldCapacity = toOffset(this.capacity);
        long capacity = toOffset(newCapacity);
			
        // The new buffer is created and sized before the old one is deleted, so the contents can
        // be copied from one to the other.
        int newId = GL.genBuffer();
			
        GL.bindBuffer(GL.ARRAY_BUFFER, newId);
        GL.bufferData(GL.ARRAY_BUFFER, capacity, GL.BUFFER_USAGE);
        
        // The label comes from slot 2, because 0x6eab ^ 0x6ea9 is 2.
        Log.checkError( decryptString(0x6eab ,0x3c5c) );
        
        GL.bindBuffer(GL.ARRAY_BUFFER, 0);
        GL.bindBuffer(GL.COPY_READ_BUFFER, this.bufferId);
        GL.bindBuffer(GL.COPY_WRITE_BUFFER, newId);
			
        // Copies oldCapacity bytes from offset 0, which is the whole old store, so every node
        // index stays valid in the new buffer.
        GL.copyBufferSubData(GL.COPY_READ_BUFFER, GL.COPY_WRITE_BUFFER, 0, 0, oldCapacity);
        
        // The label comes from slot 1 and is followed by the new size in bytes.
        Log.checkError( decryptString(0x6ea8 ,0x2438) + capacity);
        
        GL.bindBuffer(GL.COPY_READ_BUFFER, 0);
        GL.bindBuffer(GL.COPY_WRITE_BUFFER, 0);
        // The old buffer is deleted only after the copy, and bufferId then takes newId.
        GL.deleteBuffer(this.bufferId);
        	
        // Rebuilt at the new capacity, which discards any entries queued by append since the last
        // flush.
        this.indexBuffer = BufferUtil.createIntBuffer(newCapacity);
        this.sizeBuffer = BufferUtil.createIntBuffer(newCapacity);
        	
        this.bufferId = newId;
        this.capacity = newCapacity;
	}
	
	/**
	 * Binds the buffer to ARRAY_BUFFER. The constructor, writeData and flush call this before
	 * using the buffer, and unlock resets the binding to 0.
	 */
	public void lock(){
		GL.bindBuffer(GL.ARRAY_BUFFER, this.bufferId);
	}
	
	/**
	 * Queues one node for the next flush, advancing both buffers by one entry. IntBuffer.put
	 * throws BufferOverflowException once more than capacity nodes are queued between flushes.
	 */
	public void append(IndexedNode node){
		this.indexBuffer.put(node.getIndex());
		this.sizeBuffer.put(node.getSize());
	}
	
	/**
	 * Draws every queued node with one multiDrawArrays call, passing 0x7 and the starts and counts
	 * collected by append. It then restores both buffers for the next round.
	 */
	public void flush(OffsetRenderer renderer){
	    lock();
		renderer.setupVertexArray();

		// flip sets the limit to the number of queued entries and the position to 0, so only
		// queued nodes are passed to the draw call.
		this.indexBuffer.flip();
		
		boolean isFinalPart = Flags.enabled();
		
		this.sizeBuffer.flip();
		
		GlStateManager.multiDrawArrays(0x7, indexBuffer, sizeBuffer);
		
		// Restoring the limit to capacity lets append write up to the full size again.
		this.indexBuffer.limit(this.indexBuffer.capacity());
		this.sizeBuffer.limit(this.sizeBuffer.capacity());
		
		boolean isBufferFull = this.usedEnd > this.usedSize * 11 / 10;
		
		// While Flags.enabled() is true, compaction runs only past the one-tenth threshold. While
		// it is false, one compaction step runs on every flush.
		if (isFinalPart ? isBufferFull : true){
			this.compact(1);
		}
	}
	
	public void unlock(){
		GL.bindBuffer(GL.ARRAY_BUFFER, 0);
	}
	
	/**
	 * Deletes the buffer and marks it -1, so a second call returns early. When Flags.disabled() is
	 * true that check is skipped.
	 */
	public void release(){
		boolean isFinalPart = Flags.disabled();
		
		if (isFinalPart ? false : this.bufferId < 0){
			return;		
		}
		
		GL.deleteBuffer(this.bufferId);
		this.bufferId = -1;
	}
	
	/**
	 * Converts a vertex index to a byte offset. The index is widened to long before the multiply,
	 * so large indices do not wrap. Example: index 4096 at 28 bytes per vertex gives 114688.
	 */
	private long toOffset(int index){
		return (long)index * vertexSize;
	}
	
	/**
	 * Converts a byte count to whole vertices, rounding down: 290 bytes at 28 bytes per vertex
	 * give 10.
	 */
	private int toIndex(long offset){
		return (int)(offset/vertexSize);
	}
	
	
    /**
     * Filled by the static block. decodedStrings caches each decoded entry by slot and starts as
     * three nulls.
     */
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static {
      // Splits enc into segments. The first segment is 14 chars long, and each later segment's
      // length is the char right after the previous one. Every char is XORed with 127 ^ mask, and
      // each result is interned into the next slot of strings.
      String[] strings = new String[3];
      int counter = 0;
      String enc = "";
      int encLen = "".length();
      int segLen = 14;
      int pos = -1;
      while (true) {
        pos++;
        char[] result = enc.substring(pos, pos + segLen).toCharArray();
        int x = 0;
        do {
          // The mask cycles through seven values by position. Example: position 9 gives key 2 and
          // mask 10, so that char is XORed with 127 ^ 10 = 117.
          int key = x % 7;
          int mask;
          switch(key){
            case 0: 
              mask = 13;
              break;
            case 1: 
              mask = 32;
              break;
            case 2: 
              mask = 10;
              break;
            case 3: 
              mask = 124;
              break;
            case 4: 
              mask = 105;
              break;
            case 5: 
              mask = 102;
              break;
            default :
              mask = 9;
          }
          int code = 127;
          result[x] = (char) (result[x] ^ (code ^ mask));
          x++;
        } while (x < result.length);
        strings[counter++] = new String(result).intern();
        // each further segment is preceded by its length
        if ((pos += segLen) < encLen) {
          segLen = enc.charAt(pos);
        } else {
          break;
        }
      }
      
      encodedStrings = strings;
      decodedStrings = new String[3];
    }

    
    /**
     * Returns the string in slot id ^ 0x6ea9 and caches it. The calls in this class pass 0x6ea9,
     * 0x6ea8 and 0x6eab, which give slots 0, 1 and 2. On first use the low byte of the first char
     * selects a mask, and two keys are derived from code and that mask.
     */
    private static String decryptString(int id, int code) {
      id = (id ^ 0x6ea9) & 0xFFFF;
      String str = decodedStrings[id];
      if (str == null) {
        int o = encodedStrings[id].length();
        char[] encStr = encodedStrings[id].toCharArray();
        int mask;
        // Cases 0 to 254 together with default cover every value of the low byte.
        switch (encStr[0] & 0xFF) {
          case 0: 
            mask = 241;
            break;
          case 1: 
            mask = 14;
            break;
          case 2: 
            mask = 150;
            break;
          case 3: 
            mask = 109;
            break;
          case 4: 
            mask = 71;
            break;
          case 5: 
            mask = 36;
            break;
          case 6: 
            mask = 244;
            break;
          case 7: 
            mask = 172;
            break;
          case 8: 
            mask = 245;
            break;
          case 9: 
            mask = 191;
            break;
          case 10: 
            mask = 255;
            break;
          case 11: 
            mask = 66;
            break;
          case 12: 
            mask = 118;
            break;
          case 13: 
            mask = 78;
            break;
          case 14: 
            mask = 163;
            break;
          case 15: 
            mask = 226;
            break;
          case 16: 
            mask = 227;
            break;
          case 17: 
            mask = 133;
            break;
          case 18: 
            mask = 46;
            break;
          case 19: 
            mask = 170;
            break;
          case 20: 
            mask = 190;
            break;
          case 21: 
            mask = 27;
            break;
          case 22: 
            mask = 132;
            break;
          case 23: 
            mask = 206;
            break;
          case 24: 
            mask = 153;
            break;
          case 25: 
            mask = 240;
            break;
          case 26: 
            mask = 185;
            break;
          case 27: 
            mask = 168;
            break;
          case 28: 
            mask = 199;
            break;
          case 29: 
            mask = 104;
            break;
          case 30: 
            mask = 142;
            break;
          case 31: 
            mask = 167;
            break;
          case 32: 
            mask = 135;
            break;
          case 33: 
            mask = 186;
            break;
          case 34: 
            mask = 232;
            break;
          case 35: 
            mask = 45;
            break;
          case 36: 
            mask = 218;
            break;
          case 37: 
            mask = 9;
            break;
          case 38: 
            mask = 210;
            break;
          case 39: 
            mask = 223;
            break;
          case 40: 
            mask = 22;
            break;
          case 41: 
            mask = 114;
            break;
          case 42: 
            mask = 145;
            break;
          case 43: 
            mask = 0;
            break;
          case 44: 
            mask = 219;
            break;
          case 45: 
            mask = 238;
            break;
          case 46: 
            mask = 53;
            break;
          case 47: 
            mask = 247;
            break;
          case 48: 
            mask = 184;
            break;
          case 49: 
            mask = 162;
            break;
          case 50: 
            mask = 254;
            break;
          case 51: 
            mask = 84;
            break;
          case 52: 
            mask = 47;
            break;
          case 53: 
            mask = 70;
            break;
          case 54: 
            mask = 18;
            break;
          case 55: 
            mask = 222;
            break;
          case 56: 
            mask = 129;
            break;
          case 57: 
            mask = 61;
            break;
          case 58: 
            mask = 38;
            break;
          case 59: 
            mask = 140;
            break;
          case 60: 
            mask = 127;
            break;
          case 61: 
            mask = 253;
            break;
          case 62: 
            mask = 90;
            break;
          case 63: 
            mask = 144;
            break;
          case 64: 
            mask = 237;
            break;
          case 65: 
            mask = 64;
            break;
          case 66: 
            mask = 31;
            break;
          case 67: 
            mask = 91;
            break;
          case 68: 
            mask = 159;
            break;
          case 69: 
            mask = 216;
            break;
          case 70: 
            mask = 101;
            break;
          case 71: 
            mask = 128;
            break;
          case 72: 
            mask = 221;
            break;
          case 73: 
            mask = 173;
            break;
          case 74: 
            mask = 230;
            break;
          case 75: 
            mask = 56;
            break;
          case 76: 
            mask = 177;
            break;
          case 77: 
            mask = 246;
            break;
          case 78: 
            mask = 50;
            break;
          case 79: 
            mask = 23;
            break;
          case 80: 
            mask = 141;
            break;
          case 81: 
            mask = 3;
            break;
          case 82: 
            mask = 204;
            break;
          case 83: 
            mask = 175;
            break;
          case 84: 
            mask = 124;
            break;
          case 85: 
            mask = 165;
            break;
          case 86: 
            mask = 157;
            break;
          case 87: 
            mask = 17;
            break;
          case 88: 
            mask = 75;
            break;
          case 89: 
            mask = 169;
            break;
          case 90: 
            mask = 76;
            break;
          case 91: 
            mask = 57;
            break;
          case 92: 
            mask = 239;
            break;
          case 93: 
            mask = 30;
            break;
          case 94: 
            mask = 176;
            break;
          case 95: 
            mask = 156;
            break;
          case 96: 
            mask = 108;
            break;
          case 97: 
            mask = 6;
            break;
          case 98: 
            mask = 51;
            break;
          case 99: 
            mask = 117;
            break;
          case 100: 
            mask = 147;
            break;
          case 101: 
            mask = 161;
            break;
          case 102: 
            mask = 121;
            break;
          case 103: 
            mask = 125;
            break;
          case 104: 
            mask = 151;
            break;
          case 105: 
            mask = 229;
            break;
          case 106: 
            mask = 138;
            break;
          case 107: 
            mask = 166;
            break;
          case 108: 
            mask = 152;
            break;
          case 109: 
            mask = 225;
            break;
          case 110: 
            mask = 7;
            break;
          case 111: 
            mask = 198;
            break;
          case 112: 
            mask = 179;
            break;
          case 113: 
            mask = 174;
            break;
          case 114: 
            mask = 44;
            break;
          case 115: 
            mask = 126;
            break;
          case 116: 
            mask = 13;
            break;
          case 117: 
            mask = 248;
            break;
          case 118: 
            mask = 34;
            break;
          case 119: 
            mask = 12;
            break;
          case 120: 
            mask = 193;
            break;
          case 121: 
            mask = 106;
            break;
          case 122: 
            mask = 29;
            break;
          case 123: 
            mask = 212;
            break;
          case 124: 
            mask = 207;
            break;
          case 125: 
            mask = 236;
            break;
          case 126: 
            mask = 4;
            break;
          case 127: 
            mask = 103;
            break;
          case 128: 
            mask = 105;
            break;
          case 129: 
            mask = 235;
            break;
          case 130: 
            mask = 113;
            break;
          case 131: 
            mask = 120;
            break;
          case 132: 
            mask = 11;
            break;
          case 133: 
            mask = 200;
            break;
          case 134: 
            mask = 5;
            break;
          case 135: 
            mask = 81;
            break;
          case 136: 
            mask = 92;
            break;
          case 137: 
            mask = 1;
            break;
          case 138: 
            mask = 79;
            break;
          case 139: 
            mask = 80;
            break;
          case 140: 
            mask = 40;
            break;
          case 141: 
            mask = 189;
            break;
          case 142: 
            mask = 89;
            break;
          case 143: 
            mask = 16;
            break;
          case 144: 
            mask = 122;
            break;
          case 145: 
            mask = 52;
            break;
          case 146: 
            mask = 63;
            break;
          case 147: 
            mask = 220;
            break;
          case 148: 
            mask = 183;
            break;
          case 149: 
            mask = 119;
            break;
          case 150: 
            mask = 83;
            break;
          case 151: 
            mask = 115;
            break;
          case 152: 
            mask = 164;
            break;
          case 153: 
            mask = 19;
            break;
          case 154: 
            mask = 131;
            break;
          case 155: 
            mask = 197;
            break;
          case 156: 
            mask = 54;
            break;
          case 157: 
            mask = 86;
            break;
          case 158: 
            mask = 41;
            break;
          case 159: 
            mask = 67;
            break;
          case 160: 
            mask = 130;
            break;
          case 161: 
            mask = 134;
            break;
          case 162: 
            mask = 158;
            break;
          case 163: 
            mask = 20;
            break;
          case 164: 
            mask = 15;
            break;
          case 165: 
            mask = 42;
            break;
          case 166: 
            mask = 62;
            break;
          case 167: 
            mask = 148;
            break;
          case 168: 
            mask = 205;
            break;
          case 169: 
            mask = 249;
            break;
          case 170: 
            mask = 171;
            break;
          case 171: 
            mask = 182;
            break;
          case 172: 
            mask = 112;
            break;
          case 173: 
            mask = 137;
            break;
          case 174: 
            mask = 26;
            break;
          case 175: 
            mask = 139;
            break;
          case 176: 
            mask = 149;
            break;
          case 177: 
            mask = 251;
            break;
          case 178: 
            mask = 208;
            break;
          case 179: 
            mask = 160;
            break;
          case 180: 
            mask = 107;
            break;
          case 181: 
            mask = 116;
            break;
          case 182: 
            mask = 195;
            break;
          case 183: 
            mask = 209;
            break;
          case 184: 
            mask = 85;
            break;
          case 185: 
            mask = 25;
            break;
          case 186: 
            mask = 96;
            break;
          case 187: 
            mask = 224;
            break;
          case 188: 
            mask = 74;
            break;
          case 189: 
            mask = 180;
            break;
          case 190: 
            mask = 243;
            break;
          case 191: 
            mask = 252;
            break;
          case 192: 
            mask = 58;
            break;
          case 193: 
            mask = 110;
            break;
          case 194: 
            mask = 211;
            break;
          case 195: 
            mask = 234;
            break;
          case 196: 
            mask = 49;
            break;
          case 197: 
            mask = 33;
            break;
          case 198: 
            mask = 93;
            break;
          case 199: 
            mask = 68;
            break;
          case 200: 
            mask = 94;
            break;
          case 201: 
            mask = 32;
            break;
          case 202: 
            mask = 8;
            break;
          case 203: 
            mask = 48;
            break;
          case 204: 
            mask = 111;
            break;
          case 205: 
            mask = 88;
            break;
          case 206: 
            mask = 55;
            break;
          case 207: 
            mask = 203;
            break;
          case 208: 
            mask = 155;
            break;
          case 209: 
            mask = 73;
            break;
          case 210: 
            mask = 215;
            break;
          case 211: 
            mask = 233;
            break;
          case 212: 
            mask = 178;
            break;
          case 213: 
            mask = 100;
            break;
          case 214: 
            mask = 194;
            break;
          case 215: 
            mask = 154;
            break;
          case 216: 
            mask = 2;
            break;
          case 217: 
            mask = 231;
            break;
          case 218: 
            mask = 187;
            break;
          case 219: 
            mask = 60;
            break;
          case 220: 
            mask = 181;
            break;
          case 221: 
            mask = 196;
            break;
          case 222: 
            mask = 242;
            break;
          case 223: 
            mask = 10;
            break;
          case 224: 
            mask = 87;
            break;
          case 225: 
            mask = 37;
            break;
          case 226: 
            mask = 213;
            break;
          case 227: 
            mask = 43;
            break;
          case 228: 
            mask = 214;
            break;
          case 229: 
            mask = 228;
            break;
          case 230: 
            mask = 82;
            break;
          case 231: 
            mask = 102;
            break;
          case 232: 
            mask = 146;
            break;
          case 233: 
            mask = 28;
            break;
          case 234: 
            mask = 143;
            break;
          case 235: 
            mask = 21;
            break;
          case 236: 
            mask = 72;
            break;
          case 237: 
            mask = 39;
            break;
          case 238: 
            mask = 35;
            break;
          case 239: 
            mask = 188;
            break;
          case 240: 
            mask = 59;
            break;
          case 241: 
            mask = 217;
            break;
          case 242: 
            mask = 97;
            break;
          case 243: 
            mask = 192;
            break;
          case 244: 
            mask = 202;
            break;
          case 245: 
            mask = 250;
            break;
          case 246: 
            mask = 95;
            break;
          case 247: 
            mask = 123;
            break;
          case 248: 
            mask = 65;
            break;
          case 249: 
            mask = 24;
            break;
          case 250: 
            mask = 136;
            break;
          case 251: 
            mask = 201;
            break;
          case 252: 
            mask = 77;
            break;
          case 253: 
            mask = 99;
            break;
          case 254: 
            mask = 98;
            break;
          default: 
            mask = 69;
        }
        // Low byte of code minus the mask, wrapped into 0..255. Example: a low byte of 0x54 (84)
        // with mask 100 gives -16, which becomes 240.
        int e = (code & 0xFF) - mask;
        if (e < 0) {
          e += 256;
        }
        // Takes the high byte of code's low 16 bits, minus the mask, with the same wrap into
        // 0..255.
        int m = ((code & 0xFFFF) >>> 8) - mask;
        if (m < 0) {
          m += 256;
        }
        // Even positions use key e and odd positions use key m. After each char is XORed, its key
        // is rotated right by 3 within 8 bits and mixed with the result, so each char depends on
        // all earlier chars of the same parity. Example: e of 0x01 rotates to 0x20.
        for (int i = 0; i < o; i++) {
          if (i % 2 == 0) {
            encStr[i] = (char) (encStr[i] ^ e);
            e = (e >>> 3 | e << 5) & 0xFF;
            e ^= encStr[i] & 0xFF;
          } else {
            encStr[i] = (char) (encStr[i] ^ m);
            m = (m >>> 3 | m << 5) & 0xFF;
            m ^= encStr[i] & 0xFF;
          }
        }
        // Interned and cached, so later calls for the same slot skip this work and return the same
        // instance.
        decodedStrings[id] = new String(encStr).intern();
      }
      return decodedStrings[id];
    }
}
