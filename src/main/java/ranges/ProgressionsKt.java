/*
 * Finds the last value an int or long progression reaches without passing its end, using modular
 * arithmetic instead of iterating.
 */
package ranges;

public abstract class ProgressionsKt {
   /**
    * Gives (a - b) mod modulus in the range [0, modulus); both inputs are reduced first, e.g.
    * a=10, b=1, modulus 3 gives (1-1) mod 3 = 0.
    */
   private static final int differenceModulo(int a, int b, int modulus) {
      return positiveMod(positiveMod(a, modulus) - positiveMod(b, modulus), modulus);
   }

   private static final long differenceModuloLong(long a, long b, long modulus) {
      return positiveModLong(positiveModLong(a, modulus) - positiveModLong(b, modulus), modulus);
   }

   // Last value reached when stepping from start towards end by step
   public static final int lastProgressionElement(int start, int end, int step) {
      if (step > 0) {
         // With start 1, end 11 and step 3, differenceModulo(11,1,3)=1 gives 10, as in 1,4,7,10;
         // when start is at or past end, end is returned unchanged.
         return start >= end ? end : end - differenceModulo(end, start, step);
      } else if (step < 0) {
         // This mirrors the positive case: start 10, end 1, step -4 gives
         // differenceModulo(10,1,4)=1, so the result is 2, as in 10,6,2.
         return start <= end ? end : end + differenceModulo(start, end, -step);
      } else {
         throw new IllegalArgumentException("Step is zero.");
      }
   }

   public static final long lastProgressionElementLong(long start, long end, long step) {
      if (step > 0L) {
         return start >= end ? end : end - differenceModuloLong(end, start, step);
      } else if (step < 0L) {
         return start <= end ? end : end + differenceModuloLong(start, end, -step);
      } else {
         throw new IllegalArgumentException("Step is zero.");
      }
   }

   // Remainder that is never negative for a positive modulus
   private static final int positiveMod(int value, int modulus) {
      // Java's % keeps the dividend's sign, so -7 % 3 is -1, and adding 3 gives 2.
      value %= modulus;
      if (value < 0) {
         value += modulus;
      }

      return value;
   }

   private static final long positiveModLong(long value, long modulus) {
      value %= modulus;
      if (value < 0L) {
         value += modulus;
      }

      return value;
   }
}
