/*
 * Guava predicate over Shape values that rejects certain corner shapes; apply casts its argument
 * and delegates to matches.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class TypeFilter implements Predicate {

   /**
    * With the flag active it returns false for NORTH_EAST, NORTH_WEST, SOUTH_EAST and SOUTH_WEST
    * and true for anything else, null included; with the flag off none of the guarded blocks run,
    * so only NORTH_EAST is rejected.
    */
   public boolean matches(@Nullable Shape shape) {
      boolean frustumCheckShadow = Flags.isActive();
      boolean result = true;

      check: {
         Shape excluded;
         Shape current;
         try {
            current = shape;
            excluded = Shape.NORTH_EAST;
            // Each guarded block tests current against one excluded shape, then moves excluded on
            // to the next shape, so the final comparison checks the last one.
            if(frustumCheckShadow || frustumCheckShadow) {
               current = shape;
               excluded = Shape.NORTH_EAST;
               if(current == excluded) {
                  result = false;
                  break check;
               }

               current = shape;
               excluded = Shape.NORTH_WEST;
            }

            if((frustumCheckShadow || frustumCheckShadow) && frustumCheckShadow || frustumCheckShadow || frustumCheckShadow || frustumCheckShadow) {
               if(current == excluded) {
                  result = false;
                  break check;
               }

               current = shape;
               excluded = Shape.SOUTH_EAST;
            }

            if((frustumCheckShadow || frustumCheckShadow || frustumCheckShadow || frustumCheckShadow) && frustumCheckShadow) {
               if(current == excluded) {
                  result = false;
                  break check;
               }

               current = shape;
               excluded = Shape.SOUTH_WEST;
            }
         } catch (ErrorWrapper frustumCheckShadow2) {
            throw rethrow(frustumCheckShadow2);
         }

         try {
            // Reached only when no guarded check rejected; e.g. with the flag active and
            // SOUTH_WEST, excluded is SOUTH_WEST here and the result is false.
            result = current != excluded;
         } catch (ErrorWrapper e) {
            throw rethrow(e);
         }
      }

      return result;
   }

   @Override
   public boolean apply(@Nullable Object shape) {
      return this.matches((Shape)shape);
   }

   private static ErrorWrapper rethrow(ErrorWrapper error) {
      return error;
   }
}
