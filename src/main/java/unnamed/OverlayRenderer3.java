/*
 * Draws a colored overlay layer on an entity. When the layer is enabled and the entity has a
 * color, it binds the texture picked by that color's index and draws a half-scale model copied
 * from the main model. The sixteen texture ids are built once, in the static initializer, by
 * decoding two character segments into a path array and reordering them into the table. The
 * generic render entry casts its entity and forwards to the typed one.
 */
package unnamed;

public class OverlayRenderer3 implements ModelHook<Entity3> {
	 public OverlayRenderer3(VariantRenderer renderer) {
		 this.renderer = renderer;
	 }

	 private static final NamespacedId[] stateTable;

	 static {
		 // The second segment starts writing at the count returned by the first, so between them
		 // they fill all sixteen slots.
		 String[] paths = new String[16];
		 int count = decodeSegment("", ',', 60, paths, 0);
		 decodeSegment("", '-', 110, paths, count);
		 stateTable = new NamespacedId[] {
				 new NamespacedId(paths[9]),
				 new NamespacedId(paths[2]),
				 new NamespacedId(paths[14]),
				 new NamespacedId(paths[13]),
				 new NamespacedId(paths[0]),
				 new NamespacedId(paths[4]),
				 new NamespacedId(paths[3]),
				 new NamespacedId(paths[12]),
				 new NamespacedId(paths[1]),
				 new NamespacedId(paths[10]),
				 new NamespacedId(paths[6]),
				 new NamespacedId(paths[5]),
				 new NamespacedId(paths[11]),
				 new NamespacedId(paths[8]),
				 new NamespacedId(paths[15]),
				 new NamespacedId(paths[7])
		 };
	 }
	 
	 private final VariantRenderer renderer;
	 /**
	  * A separate model at scale 0.5 that takes its pose from the renderer's main model on every
	  * draw.
	  */
	 private final HorseModel scaler = new HorseModel(.5f);

	 public void render(FuelSource sheep2, float limbSwing, float limbSwingAmount, float appear, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		 if (!Flags.isDisabled() && sheep2.hasColor()) {
			 // The color index picks one of sixteen table entries, so it must lie in 0 to 15.
			 renderer.bindTexture( stateTable[sheep2.getColor().getIndex()]);
			 // Copying first keeps the overlay in line with the main model's current pose.
			 scaler.copyFrom(renderer.getMainModel());
			 scaler.render(sheep2, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		 }
	 }

	 public boolean combinesTextures() {
		 return false;
	 }

	 @Override
	 public boolean isActive() {
		 return true;
	 }

	 @Override
     public void render( Entity3 entitylivingbaseIn, float limbSwing, float limbSwingAmount,
			float partialTicks, float ageInTicks, float netHeadYaw,
			float headPitch, float scale) {
		// Throws ClassCastException unless the entity is a FuelSource.
		this.render( (FuelSource) entitylivingbaseIn, limbSwing, limbSwingAmount,
				partialTicks, ageInTicks, netHeadYaw,
				headPitch, scale) ;
	 }

	 // Splits the data into chunks, each preceded by its length, and decodes every chunk with the key.
	 private static int decodeSegment(String data, int firstLength, int key, String[] out, int count) {
		 int length = data.length();
		 int chunkLength = firstLength;
		 int index = 0;
		 while (true) {
			 out[count++] = decodeChunk(data.substring(index, index + chunkLength), key);
			 index += chunkLength;
			 if (index >= length)
				 return count;
			 // After the first chunk, whose length is passed in, each chunk's length is the code
			 // of the character just before it.
			 chunkLength = data.charAt(index);
			 index++;
		 }
	 }

	 /**
	  * XORs each character with the key combined with one of seven masks chosen by position mod 7,
	  * so a second pass with the same key restores the input. The result is interned.
	  */
	 private static String decodeChunk(String chunk, int key) {
		 char[] chars = chunk.toCharArray();
		 int index = 0;
		 do {
			 int mask;
			 switch (index % 7) {
			 case 0:
				 mask = 119;
				 break;
			 case 1:
				 mask = 102;
				 break;
			 case 2:
				 mask = 107;
				 break;
			 case 3:
				 mask = 71;
				 break;
			 case 4:
				 mask = 75;
				 break;
			 case 5:
				 mask = 34;
				 break;
			 default:
				 mask = 15;
				 break;
			 }
			 chars[index] = (char) (chars[index] ^ (key ^ mask));
			 index++;
		 } while (index < chars.length);
		 return new String(chars).intern();
	 }
}
