package net.sylafen.blocks;

import unnamed.X9;
import unnamed.mF;

// Lookup tables mapping enum ordinals to switch case numbers.
class VariantOrdinalMap {
   static final int[] facingOrdinals;
   static final int[] lineOrdinals;
   static final int[] rotationOrdinals = new int[X9.values().length];

   static {
      try {
         rotationOrdinals[X9.d.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         rotationOrdinals[X9.b.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      lineOrdinals = new int[PatternStyle.values().length];

      try {
         lineOrdinals[PatternStyle.LINES_X.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         lineOrdinals[PatternStyle.LINES_Z.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      facingOrdinals = new int[mF.values().length];

      try {
         facingOrdinals[mF.c.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         facingOrdinals[mF.a.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         facingOrdinals[mF.b.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }
   }
}
