/*
 * Maps each `Cell` constant's ordinal to a 1-based index: UP 1, NORTH 2, SOUTH 3, WEST 4, EAST 5,
 * DOWN 6; unlisted constants stay 0.
 */
package unnamed;

class EnumOrdinalMapB
{
   /**
    * The array is sized by `values().length`, so every ordinal is in range. A constant missing at
    * runtime throws `NoSuchFieldError` only inside its own try, leaving its slot 0 without
    * stopping the rest.
    */
   static final int[] ordinalIndex = new int[Cell.values().length];

   static
   {
      try
      {
         ordinalIndex[Cell.UP.ordinal()] = 1;
      }
      catch (NoSuchFieldError ignored1)
      {
      }

      try
      {
         ordinalIndex[Cell.NORTH.ordinal()] = 2;
      }
      catch (NoSuchFieldError ignored2)
      {
      }

      try
      {
         ordinalIndex[Cell.SOUTH.ordinal()] = 3;
      }
      catch (NoSuchFieldError ignored3)
      {
      }

      try
      {
         ordinalIndex[Cell.WEST.ordinal()] = 4;
      }
      catch (NoSuchFieldError ignored4)
      {
      }

      try
      {
         ordinalIndex[Cell.EAST.ordinal()] = 5;
      }
      catch (NoSuchFieldError ignored5)
      {
      }

      try
      {
         ordinalIndex[Cell.DOWN.ordinal()] = 6;
      }
      catch (NoSuchFieldError ignored6)
      {
      }
   }
}
