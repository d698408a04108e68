// Stand-in for the R class that Android's build generates for the savedstate AAR: AARs ship none, and
// ComponentActivity sets this id as a view tag.
package androidx.savedstate;

public final class R {
   public static final class id {
      public static final int view_tree_saved_state_registry_owner = 0x7f0a0003;
   }
}
