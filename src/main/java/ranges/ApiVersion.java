package ranges;

import N6.a_2;
import N6.b_2;

public enum ApiVersion {
   LANGUAGE_VERSION,
   COMPILER_VERSION,
   API_VERSION;

   /**
    * Filled once from values(), when the enum is initialised.
    */
   private static final a_2 entries = b_2.a(values());

}
