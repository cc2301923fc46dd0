package net.sylafen.blocks;

import unnamed.BL;
import unnamed.FD;
import unnamed.LX;
import unnamed.Sh;
import unnamed.Uu;
import unnamed.X9;
import unnamed._Q;
import unnamed.adR;
import unnamed.i9;
import unnamed.ik;
import unnamed.n0;
import unnamed.om;
import unnamed.qE;
import unnamed.sn;
import unnamed.uW;
import unnamed.v0;

public class PatternBlock3 extends v0 {
   public static final unnamed.aS VARIANT;

   static {
      // decode the XOR-encoded literal, key picked by the character position modulo 7
      char[] chars = "".toCharArray();
      int index = 0;
      do {
         int key;
         switch (index % 7) {
            case 0:
               key = 70;
               break;
            case 1:
               key = 37;
               break;
            case 2:
               key = 12;
               break;
            case 3:
               key = 20;
               break;
            case 4:
               key = 52;
               break;
            case 5:
               key = 75;
               break;
            default:
               key = 34;
               break;
         }

         chars[index] = (char) (chars[index] ^ (85 ^ key));
         index++;
      } while (index < chars.length);

      VARIANT = unnamed.aS.b(new String(chars).intern(), PatternVariant.class);
   }

   public PatternBlock3() {
      super(LX.E);
      this.r(this.b.d().b(VARIANT, PatternVariant.ORNATE));
      this.b(n0.c);
   }

   @Override
   public Sh b(FD world, ik pos, i9 facing, float hitX, float hitY, float hitZ, int meta, qE placer) {
      // the Y line variant is turned to follow the axis of the clicked face
      if (meta == PatternVariant.LINES_Y.getMeta()) {
         switch (PatternOrdinalMap.modeOrdinalMap[facing.g().ordinal()]) {
            case 1:
               return this.g().b(VARIANT, PatternVariant.LINES_Z);
            case 2:
               return this.g().b(VARIANT, PatternVariant.LINES_X);
            case 3:
               return this.g().b(VARIANT, PatternVariant.LINES_Y);
         }
      }

      return this.g().b(VARIANT, PatternVariant.byMeta(meta));
   }

   @Override
   public int c(Sh state) {
      PatternVariant variant = (PatternVariant) state.a(VARIANT);
      // X and Z line variants count as the Y variant
      return variant != PatternVariant.LINES_X && variant != PatternVariant.LINES_Z ? variant.getMeta() : PatternVariant.LINES_Y.getMeta();
   }

   @Override
   protected BL i(Sh state) {
      PatternVariant variant = (PatternVariant) state.a(VARIANT);
      return variant != PatternVariant.LINES_X && variant != PatternVariant.LINES_Z ? super.i(state) : new BL(adR.b(this), 1, PatternVariant.LINES_Y.getMeta());
   }

   @Override
   public void b(n0 creativeTab, uW list) {
      list.add(new BL(this, 1, PatternVariant.ORNATE.getMeta()));
      list.add(new BL(this, 1, PatternVariant.PANEL.getMeta()));
      list.add(new BL(this, 1, PatternVariant.PRISM.getMeta()));
      list.add(new BL(this, 1, PatternVariant.ROAD.getMeta()));
      list.add(new BL(this, 1, PatternVariant.TILES_LARGE.getMeta()));
      list.add(new BL(this, 1, PatternVariant.TILES_MEDIUM.getMeta()));
      list.add(new BL(this, 1, PatternVariant.TILES_SMALL.getMeta()));
      list.add(new BL(this, 1, PatternVariant.TWISTED.getMeta()));
      list.add(new BL(this, 1, PatternVariant.LINES_Y.getMeta()));
   }

   @Override
   public Uu e(Sh state, _Q inventory, ik pos) {
      return Uu.e;
   }

   @Override
   public Sh b(int meta) {
      return this.g().b(VARIANT, PatternVariant.byMeta(meta));
   }

   @Override
   public int f(Sh state) {
      return ((PatternVariant) state.a(VARIANT)).getMeta();
   }

   @Override
   public Sh b(Sh state, X9 rotation) {
      // quarter turns swap the X and Z line variants
      switch (PatternOrdinalMap.shapeOrdinalMap[rotation.ordinal()]) {
         case 1:
         case 2:
            switch (PatternOrdinalMap.lineOrdinalMap[((PatternVariant) state.a(VARIANT)).ordinal()]) {
               case 1:
                  return state.b(VARIANT, PatternVariant.LINES_Z);
               case 2:
                  return state.b(VARIANT, PatternVariant.LINES_X);
               default:
                  return state;
            }
         default:
            return state;
      }
   }

   @Override
   protected sn a_4() {
      return new sn(this, new om[]{VARIANT});
   }
}
