package app.webview;

import java.util.List;

/**
 * Decoder for RegexInternalExternal, with a single "rules" field at index 0.
 */
public final class RegexInternalExternalSerializer implements ac.w_2 {
   public static final RegexInternalExternalSerializer instance;
   public static final ac.n0_2 descriptor;

    @Override
   public void a() {
   }

    @Override
   public xb.b_2[] c() {
      return new xb.b_2[]{c8.t_2.g(RegexInternalExternal.childSerializers[0])};
   }

    @Override
   public Object b(zb.b_2 decoder) {
      p6.h_2.k(decoder, "decoder");
      ac.n0_2 desc = descriptor;
      zb.a_2 input = decoder.v(desc);
      xb.b_2[] serializers = RegexInternalExternal.childSerializers;
      int reading = 1;
      input.w();
      int mask = 0;
      List rules = null;

      while(reading != 0) {
         int index = input.b(desc);
         if (index == -1) {
            reading = 0;
         } else {
            // Only index 0 exists; -1 ends the loop and any other index throws.
            if (index != 0) {
               throw new xb.e_2(index);
            }

            rules = (List)input.n(desc, 0, serializers[0], rules);
            // Bit 1 tells RegexInternalExternal that rules were present. Input without the field
            // gives mask 0 and a null list.
            mask |= 1;
         }
      }

      input.t(desc);
      return new RegexInternalExternal(mask, rules);
   }

    @Override
   public yb.f_2 d() {
      return descriptor;
   }

   static {
      // instance is assigned first because the descriptor is built with the serializer.
      RegexInternalExternalSerializer serializer = new RegexInternalExternalSerializer();
      instance = serializer;
      ac.n0_2 desc = new ac.n0_2("com.web2native.RegexInternalExternal", serializer, 1);
      desc.l("rules", true);
      descriptor = desc;
   }
}
