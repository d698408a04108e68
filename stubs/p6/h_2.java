// Stand-in for the shortened Kotlin runtime class the first commit calls as p6.h_2: it hands each
// call on to kotlin.jvm.internal.Intrinsics.
package p6;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
   public static boolean e(Object first, Object second) {
      return Intrinsics.areEqual(first, second);
   }

   public static void h(Object value) {
      Intrinsics.checkNotNull(value);
   }

   public static void k(Object value, String name) {
      Intrinsics.checkNotNullParameter(value, name);
   }
}
