/*
 * Checks that the app's JSON settings classes decode as expected with kotlinx.serialization's
 * default Json. Given fields are kept, and absent optional fields take their defaults or null. A
 * missing required field or any unknown key makes decoding throw. Each test hands a serializer and
 * a JSON string to decode, then compares the result by equals, toString or a field read.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import org.junit.Test;

public class SettingsDecodingTest {
   /**
    * Uses Json.Default, which refuses unknown keys. Because the serializer is a raw KSerializer,
    * every caller has to cast the result.
    */
   private static Object decode(KSerializer serializer, String text) {
      return Json.Default.decodeFromString(serializer, text);
   }

   @Test
   public void elementKeepsGivenFieldsAndNullsTheRest() {
      Element element = (Element) decode(Element.Companion.serializer(), "{\"fontSize\":14,\"type\":\"text\",\"value\":\"Hi\"}");
      // The leading int has one bit per property position that was present: fontSize (bit 0), type
      // (bit 3) and value (bit 5) give 1|8|32 = 41. The nulls stand for the absent fields.
      assertEquals(new Element(1 | 8 | 32, 14, null, null, "text", null, "Hi"), element);
      assertNull(element.fileName);
   }

   @Test
   public void adListDecodesEntriesWithDefaults() {
      AdMobAds ads = (AdMobAds) decode(AdMobAdsSerializer.instance, "{\"data\":[{\"regex\":\".*\",\"adType\":\"banner\",\"adId\":\"a1\"},"
         + "{\"regex\":\"^https://x\",\"adType\":\"interstitial\",\"adId\":\"a2\",\"initialShowDelay\":5,\"position\":\"TOP\"}]}");
      List data = ads.data;
      assertEquals(2, data.size());
      // The first entry omits initialShowDelay and position, so its text shows their defaults, 0
      // and BOTTOM.
      assertEquals("AdData(regex=.*, initialShowDelay=0, adType=banner, adId=a1, position=BOTTOM)", data.get(0).toString());
      assertEquals("AdData(regex=^https://x, initialShowDelay=5, adType=interstitial, adId=a2, position=TOP)", data.get(1).toString());
      assertNull(((AdMobAds) decode(AdMobAdsSerializer.instance, "{}")).data);
   }

   @Test
   public void pageIndicatorFieldsAreOptional() {
      PageIndicator indicator = (PageIndicator) decode(PageIndicator.Companion.serializer(),
         "{\"activeColor\":\"#fff\",\"inactiveColor\":\"#000\",\"position\":\"bottom\",\"type\":\"dots\"}");
      assertEquals("PageIndicator(activeColor=#fff, inactiveColor=#000, position=bottom, type=dots)", indicator.toString());
      // A mask of 0 marks no property as present, so both sides should carry every default and the
      // "x" arguments are not expected to survive.
      assertEquals(new PageIndicator(0, "x", "x", "x", "x"), decode(PageIndicatorSerializer.instance, "{}"));
   }

   @Test
   public void linkRulesDecodeToRegexList() {
      RegexInternalExternal rules = (RegexInternalExternal) decode(RegexInternalExternalSerializer.instance, "{\"rules\":[\"^https://example\\\\.com/.*\"]}");
      // The JSON text escapes the backslash, so the decoded rule holds a single one before the
      // dot.
      assertEquals(List.of("^https://example\\.com/.*"), rules.rules);
      assertNull(((RegexInternalExternal) decode(RegexInternalExternalSerializer.instance, "{}")).rules);
   }

   @Test
   public void missingRequiredOrUnknownKeysAreRefused() {
      // The entry lacks adId, which has no default, so decoding must raise MissingFieldException.
      assertThrows(MissingFieldException.class, () -> decode(AdMobAdsSerializer.instance, "{\"data\":[{\"regex\":\".*\",\"adType\":\"banner\"}]}"));
      // Each remaining case adds a key the class doesn't declare (size, color, shape, rule), and
      // the default Json rejects it.
      assertThrows(SerializationException.class, () -> decode(ElementSerializer.instance, "{\"size\":1}"));
      assertThrows(SerializationException.class, () -> decode(AdDataSerializer.instance, "{\"regex\":\".*\",\"adType\":\"b\",\"adId\":\"a\",\"color\":\"red\"}"));
      assertThrows(SerializationException.class, () -> decode(PageIndicatorSerializer.instance, "{\"shape\":\"dot\"}"));
      assertThrows(SerializationException.class, () -> decode(RegexInternalExternalSerializer.instance, "{\"rule\":[]}"));
   }
}
