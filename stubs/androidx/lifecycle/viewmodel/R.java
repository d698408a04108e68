// Stand-in for the R class that Android's build generates for the lifecycle-viewmodel AAR: AARs ship none, and
// ComponentActivity sets this id as a view tag.
package androidx.lifecycle.viewmodel;

public final class R {
   public static final class id {
      public static final int view_tree_view_model_store_owner = 0x7f0a0002;
   }
}
