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

      VARIANT = unnamed.aS.b(new String(chars).intern(), PatternStyle.class);
   }

   public PatternBlock3() {
      super(LX.E);
      this.r(this.b.d().b(VARIANT, PatternStyle.ORNATE));
      this.b(n0.c);
   }

   @Override
   public Sh b(FD world, ik pos, i9 facing, float hitX, float hitY, float hitZ, int meta, qE placer) {
      // the Y line variant is turned to follow the axis of the clicked face
      if (meta == PatternStyle.LINES_Y.getMeta()) {
         switch (PatternOrdinalMap.modeOrdinalMap[facing.g().ordinal()]) {
            case 1:
               return this.g().b(VARIANT, PatternStyle.LINES_Z);
            case 2:
               return this.g().b(VARIANT, PatternStyle.LINES_X);
            case 3:
               return this.g().b(VARIANT, PatternStyle.LINES_Y);
         }
      }

      return this.g().b(VARIANT, PatternStyle.byMeta(meta));
   }

   @Override
   public int c(Sh state) {
      PatternStyle variant = (PatternStyle) state.a(VARIANT);
      // X and Z line variants count as the Y variant
      return variant != PatternStyle.LINES_X && variant != PatternStyle.LINES_Z ? variant.getMeta() : PatternStyle.LINES_Y.getMeta();
   }

   @Override
   protected BL i(Sh state) {
      PatternStyle variant = (PatternStyle) state.a(VARIANT);
      return variant != PatternStyle.LINES_X && variant != PatternStyle.LINES_Z ? super.i(state) : new BL(adR.b(this), 1, PatternStyle.LINES_Y.getMeta());
   }

   @Override
   public void b(n0 creativeTab, uW list) {
      list.add(new BL(this, 1, PatternStyle.ORNATE.getMeta()));
      list.add(new BL(this, 1, PatternStyle.PANEL.getMeta()));
      list.add(new BL(this, 1, PatternStyle.PRISM.getMeta()));
      list.add(new BL(this, 1, PatternStyle.ROAD.getMeta()));
      list.add(new BL(this, 1, PatternStyle.TILES_LARGE.getMeta()));
      list.add(new BL(this, 1, PatternStyle.TILES_MEDIUM.getMeta()));
      list.add(new BL(this, 1, PatternStyle.TILES_SMALL.getMeta()));
      list.add(new BL(this, 1, PatternStyle.TWISTED.getMeta()));
      list.add(new BL(this, 1, PatternStyle.LINES_Y.getMeta()));
   }

   @Override
   public Uu e(Sh state, _Q inventory, ik pos) {
      return Uu.e;
   }

   @Override
   public Sh b(int meta) {
      return this.g().b(VARIANT, PatternStyle.byMeta(meta));
   }

   @Override
   public int f(Sh state) {
      return ((PatternStyle) state.a(VARIANT)).getMeta();
   }

   @Override
   public Sh b(Sh state, X9 rotation) {
      // quarter turns swap the X and Z line variants
      switch (PatternOrdinalMap.shapeOrdinalMap[rotation.ordinal()]) {
         case 1:
         case 2:
            switch (PatternOrdinalMap.lineOrdinalMap[((PatternStyle) state.a(VARIANT)).ordinal()]) {
               case 1:
                  return state.b(VARIANT, PatternStyle.LINES_Z);
               case 2:
                  return state.b(VARIANT, PatternStyle.LINES_X);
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
