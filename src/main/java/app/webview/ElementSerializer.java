package app.webview;

/**
 * Decoder for Element. The descriptor's six names fix the element indices 0 to 5 that b reads.
 */
public final class ElementSerializer implements ac.w_2 {
   public static final ElementSerializer instance = new ElementSerializer();
   public static final ac.n0_2 descriptor;

   static {
      ac.n0_2 desc = new ac.n0_2("com.web2native.Element", instance, 6);
      // Name order sets the indices used in b and c; reordering these lines shifts which field
      // each value lands in.
      desc.l("fontSize", true);
      desc.l("fontWeight", true);
      desc.l("textColor", true);
      desc.l("type", true);
      desc.l("fileName", true);
      desc.l("value", true);
      descriptor = desc;
   }

    @Override
   public xb.b_2[] c() {
      ac.b0_2 intSerializer = ac.b0_2.a;
      ac.x0_2 stringSerializer = ac.x0_2.a;
      // Same order as the descriptor: two integer fields, then four string fields.
      return new xb.b_2[]{c8.t_2.g(intSerializer), c8.t_2.g(intSerializer), c8.t_2.g(stringSerializer), c8.t_2.g(stringSerializer), c8.t_2.g(stringSerializer), c8.t_2.g(stringSerializer)};
   }

    @Override
   public yb.f_2 d() {
      return descriptor;
   }

    @Override
   public Object b(zb.b_2 decoder) {
      p6.h_2.k(decoder, "decoder");
      ac.n0_2 desc = descriptor;
      zb.a_2 input = decoder.v(desc);
      input.w();
      int mask = 0;
      Integer fontSize = null;
      Integer fontWeight = null;
      String textColor = null;
      String type = null;
      String fileName = null;
      String value = null;
      int reading = 1;

      // Each decoded element sets its bit in mask so the constructor can tell present from absent fields.
      while(reading != 0) {
         int index = input.b(desc);
         switch (index) {
         case -1:
            reading = 0;
            continue;
         case 0:
            fontSize = (Integer)input.n(desc, 0, ac.b0_2.a, fontSize);
            mask |= 1;
            continue;
         case 1:
            fontWeight = (Integer)input.n(desc, 1, ac.b0_2.a, fontWeight);
            mask |= 2;
            continue;
         case 2:
            textColor = (String)input.n(desc, 2, ac.x0_2.a, textColor);
            mask |= 4;
            continue;
         case 3:
            type = (String)input.n(desc, 3, ac.x0_2.a, type);
            mask |= 8;
            continue;
         case 4:
            fileName = (String)input.n(desc, 4, ac.x0_2.a, fileName);
            mask |= 16;
            continue;
         case 5:
            value = (String)input.n(desc, 5, ac.x0_2.a, value);
            mask |= 32;
            continue;
         default:
            // An index outside 0 to 5 throws instead of being skipped.
            throw new xb.e_2(index);
         }
      }

      input.t(desc);
      // Example: input with only fontSize and type gives mask 1 | 8 = 9, so Element keeps those
      // two and nulls the rest.
      return new Element(mask, fontSize, fontWeight, textColor, type, fileName, value);
   }

    @Override
   public void a() {
   }
}
