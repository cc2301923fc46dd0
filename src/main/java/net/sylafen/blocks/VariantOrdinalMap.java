/*
 * Fills three int tables, indexed by the ordinals of Rotation, PatternStyle and Axis, with small
 * case numbers. Slots that are not assigned stay 0, the Java array default. Each store sits in its
 * own try block, so a constant missing at run time raises a NoSuchFieldError that is caught, and
 * only that slot is left at 0.
 */
package net.sylafen.blocks;

import unnamed.Rotation;
import unnamed.Axis;

// Lookup tables mapping enum ordinals to switch case numbers.
class VariantOrdinalMap {
   static final int[] facingOrdinals;
   static final int[] lineOrdinals;
   /**
    * This table is sized at its declaration, so it exists before the static block writes to it;
    * the other two tables are sized inside the block.
    */
   static final int[] rotationOrdinals = new int[Rotation.values().length];

   static {
      try {
         rotationOrdinals[Rotation.COUNTERCLOCKWISE_90.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         rotationOrdinals[Rotation.CLOCKWISE_90.ordinal()] = 2;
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

      facingOrdinals = new int[Axis.values().length];

      try {
         facingOrdinals[Axis.Z.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         facingOrdinals[Axis.X.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         facingOrdinals[Axis.Y.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }
   }
}
