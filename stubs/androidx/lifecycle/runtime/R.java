// Stand-in for the R class that Android's build generates for the lifecycle-runtime AAR: AARs ship none, and
// ComponentActivity sets this id as a view tag.
package androidx.lifecycle.runtime;

public final class R {
   public static final class id {
      public static final int view_tree_lifecycle_owner = 0x7f0a0001;
   }
}
