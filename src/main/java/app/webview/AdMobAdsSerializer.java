package app.webview;

import java.util.List;

/**
 * Decoder for AdMobAds, with a single "data" field at index 0.
 */
public final class AdMobAdsSerializer implements ac.w_2 {
   public static final AdMobAdsSerializer instance;
   public static final ac.n0_2 descriptor;

    @Override
   public void a() {
   }

    @Override
   public xb.b_2[] c() {
      return new xb.b_2[]{c8.t_2.g(AdMobAds.childSerializers[0])};
   }

    @Override
   public Object b(zb.b_2 decoder) {
      p6.h_2.k(decoder, "decoder");
      ac.n0_2 desc = descriptor;
      zb.a_2 input = decoder.v(desc);
      xb.b_2[] serializers = AdMobAds.childSerializers;
      int reading = 1;
      input.w();
      int mask = 0;
      List list = null;

      while(reading != 0) {
         int index = input.b(desc);
         if (index == -1) {
            reading = 0;
         } else {
            // Only index 0 exists; -1 ends the loop and any other index throws.
            if (index != 0) {
               throw new xb.e_2(index);
            }

            list = (List)input.n(desc, 0, serializers[0], list);
            // Bit 1 tells AdMobAds that data was present. Input without the field gives mask 0 and
            // a null list.
            mask |= 1;
         }
      }

      input.t(desc);
      return new AdMobAds(mask, list);
   }

    @Override
   public yb.f_2 d() {
      return descriptor;
   }

   static {
      // instance is assigned first because the descriptor is built with the serializer.
      AdMobAdsSerializer serializer = new AdMobAdsSerializer();
      instance = serializer;
      ac.n0_2 desc = new ac.n0_2("com.web2native.AdMobAds", serializer, 1);
      desc.l("data", true);
      descriptor = desc;
   }
}
