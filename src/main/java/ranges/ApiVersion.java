/*
 * Three fixed version kinds, whose constants are also held as an EnumEntries list.
 */
package ranges;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApiVersion {
   LANGUAGE_VERSION,
   COMPILER_VERSION,
   API_VERSION;

   private static final EnumEntries<ApiVersion> entries = EnumEntriesKt.enumEntries(values());

}
