/*
 * Maps each `Direction2` constant's ordinal to a switch index: EAST 1, SOUTH 2, WEST 3, NORTH 4,
 * with any other constant left at 0. Each assignment has its own try, so a `NoSuchFieldError` for
 * one constant skips only that entry.
 */
package unnamed;

class EnumOrdinalMap4
{
   static final int[] ordinalIndex = new int[Direction2.values().length];

   static
   {
      try
      {
         ordinalIndex[Direction2.EAST.ordinal()] = 1;
      }
      catch (NoSuchFieldError ignored1)
      {
      }

      try
      {
         ordinalIndex[Direction2.SOUTH.ordinal()] = 2;
      }
      catch (NoSuchFieldError ignored2)
      {
      }

      try
      {
         ordinalIndex[Direction2.WEST.ordinal()] = 3;
      }
      catch (NoSuchFieldError ignored3)
      {
      }

      try
      {
         ordinalIndex[Direction2.NORTH.ordinal()] = 4;
      }
      catch (NoSuchFieldError ignored4)
      {
      }
   }
}
