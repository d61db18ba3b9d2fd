/*
 * Supplies the Japanese text for a set of user-interface labels, prompts and status messages, each
 * under a fixed key such as HOST, CANCEL or DISCOVERY_FAILED. ResourceBundle.getBundle picks this
 * class by its _ja suffix when the locale is Japanese. ListResourceBundle then calls getContents
 * to build its key-to-value map, and getString looks keys up in that map. This table and the
 * Korean one beside it hold the same keys in the same order, so callers can ask for any key and
 * get the text in whichever language the locale selects.
 */
package oracle.sysman.emas.rsc.iam.dsee;

import java.util.ListResourceBundle;

/**
 * The class name is the bundle base name plus _ja, so the lookup chain places it beneath any less
 * specific bundle with the same base name. A key this table lacks is then searched for in that
 * parent. A key absent from the whole chain makes getString throw MissingResourceException. Keys
 * are case-sensitive, so "Host" would not find the HOST entry.
 */
public class DiscoveryMsg_ja extends ListResourceBundle
{
  static final Object[][] contents = {
    {
    "DSEE",
    "Oracle Directory Server Enterprise Edition"
    }
    ,
    {
    "ADD_DSEE_FIND_TGTS",
    "Oracle Directory Server Enterprise Edition\u306E\u8FFD\u52A0: \u30BF\u30FC\u30B2\u30C3\u30C8\u306E\u691C\u7D22"
    }
    ,
    {
    "ADD_DSEE_ADD_TGTS",
    "Oracle Directory Server Enterprise Edition\u306E\u8FFD\u52A0: \u30BF\u30FC\u30B2\u30C3\u30C8\u306E\u8FFD\u52A0"
    }
    ,
    {
    "REFRESH_DSEE_ADD_TGTS",
    "Oracle Directory Server Enterprise Edition\u306E\u66F4\u65B0: \u30BF\u30FC\u30B2\u30C3\u30C8\u306E\u8FFD\u52A0"
    }
    ,
    {
    "CONTINUE",
    "\u7D9A\u884C"
    }
    ,
    {
    "CANCEL",
    "\u53D6\u6D88"
    }
    ,
    {
    "DSEE_DISCOVERY_ADD_HELP",
    "Enterprise Manager\u306F\u3001\u8FFD\u52A0\u306EOracle Directory Server Enterprise Edition (ODSEE)\u3092\u7BA1\u7406\u3059\u308B\u3088\u3046\u69CB\u6210\u3067\u304D\u307E\u3059\u3002Oracle Directory Server Enterprise Edition\u30EC\u30B8\u30B9\u30C8\u30EA\u304C\u914D\u7F6E\u3055\u308C\u3066\u3044\u308B\u30DB\u30B9\u30C8\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002\u30ED\u30FC\u30AB\u30EB\u306EEM\u30A8\u30FC\u30B8\u30A7\u30F3\u30C8\u304C\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u3001\u9069\u5207\u306B\u69CB\u6210\u3055\u308C\u3066\u3044\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"
    }
    ,
    {
    "DSCC_REGISTRY_HOST",
    "Oracle Directory Server Enterprise Edition\u306E\u30EC\u30B8\u30B9\u30C8\u30EA\u30FB\u30DB\u30B9\u30C8"
    }
    ,
    {
    "DSCC_REGISTRY_HOST_SEARCH_DSEC",
    "Oracle Directory Server Enterprise Edition\u30EC\u30B8\u30B9\u30C8\u30EA\u304C\u914D\u7F6E\u3055\u308C\u3066\u3044\u308B\u30DB\u30B9\u30C8\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
    }
    ,
    {
    "DSCC_REGISTRY_PORT",
    "Oracle Directory Server Enterprise Edition\u306E\u30EC\u30B8\u30B9\u30C8\u30EA\u30FB\u30DD\u30FC\u30C8"
    }
    ,
    {
    "SSL_ENABLED",
    "SSL\u6709\u52B9"
    }
    ,
    {
    "CERT_LOC",
    "\u8A3C\u660E\u66F8\u306E\u5834\u6240"
    }
    ,
    {
    "DEFAULT_DN",
    "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FB\u30B5\u30FC\u30D0\u30FC\u306E\u30E6\u30FC\u30B6\u30FC\u540D"
    }
    ,
    {
    "DEFAULT_DN_PWD",
    "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FB\u30B5\u30FC\u30D0\u30FC\u306E\u30E6\u30FC\u30B6\u30FC\u30FB\u30D1\u30B9\u30EF\u30FC\u30C9"
    }
    ,
    {
    "HOST_USERNAME",
    "\u30DB\u30B9\u30C8\u30FB\u30E6\u30FC\u30B6\u30FC\u540D"
    }
    ,
    {
    "HOST_PWD",
    "\u30DB\u30B9\u30C8\u306E\u30E6\u30FC\u30B6\u30FC\u30FB\u30D1\u30B9\u30EF\u30FC\u30C9"
    }
    ,
    {
    "HOST",
    "\u30DB\u30B9\u30C8"
    }
    ,
    {
    "STATUS",
    "\u30B9\u30C6\u30FC\u30BF\u30B9"
    }
    ,
    {
    "NAME",
    "\u540D\u524D"
    }
    ,
    {
    "VERSION",
    "\u30D0\u30FC\u30B8\u30E7\u30F3"
    }
    ,
    {
    "SECURE_PORT",
    "\u30BB\u30AD\u30E5\u30A2\u30FB\u30DD\u30FC\u30C8"
    }
    ,
    {
    "EM_AGENT",
    "EM\u30A8\u30FC\u30B8\u30A7\u30F3\u30C8"
    }
    ,
    {
    "DSEE_HOME",
    "Oracle Directory Server Enterprise Edition\u306E\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u30FB\u30DB\u30FC\u30E0"
    }
    ,
    {
    "MEMBERS",
    "\u30E1\u30F3\u30D0\u30FC"
    }
    ,
    {
    "DISCOVERY_FAILED",
    "Oracle Directory Server Enterprise Edition\u306E\u691C\u51FA\u304C\u5931\u6557\u3057\u307E\u3057\u305F\u3002\u7406\u7531: {0}"
    }
    ,
    {
    "DISCOVERY_SAVE_FAILED",
    "\u30BF\u30FC\u30B2\u30C3\u30C8\u3092\u4FDD\u5B58\u3067\u304D\u307E\u305B\u3093\u3002\u539F\u56E0: {0}"
    }
    ,
    {
    "TGTS_FOUND",
    "\u30BF\u30FC\u30B2\u30C3\u30C8\u304C\u898B\u3064\u304B\u308A\u307E\u3057\u305F"
    }
    ,
    {
    "PORT",
    "\u30DD\u30FC\u30C8"
    }
    ,
    {
    "AGENT",
    "\u69CB\u6210\u6E08\u306E\u30A8\u30FC\u30B8\u30A7\u30F3\u30C8"
    }
    ,
    {
    "UNIQUE_DEP",
    "\u4E00\u610F\u306E\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u8B58\u5225\u5B50"
    }
    ,
    {
    "PLUGIN_NOT_DEPLOYED",
    "oracle.sysman.emas\u691C\u51FA\u30D7\u30E9\u30B0\u30A4\u30F3\u304C\u3001\u30A8\u30FC\u30B8\u30A7\u30F3\u30C8{0}\u306B\u30C7\u30D7\u30ED\u30A4\u3055\u308C\u3066\u3044\u307E\u305B\u3093"
    }
    ,
    {
    "REFRESH_DEPLOYMENT",
    "\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u306E\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5"
    }
    ,
    {
    "REFRESH_DSEE",
    "Oracle Directory Server Enterprise Edition\u306E\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5"
    }
    ,
    {
    "REFRESH_DSEE_MSG",
    "\u300COracle Directory Server Enterprise Edition\u306E\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5\u300D\u3067\u306F\u3001\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u306E\u5909\u66F4\u306B\u57FA\u3065\u3044\u3066\u3001\u30BF\u30FC\u30B2\u30C3\u30C8\u3092\u8FFD\u52A0\u307E\u305F\u306F\u65E2\u5B58\u306E\u30BF\u30FC\u30B2\u30C3\u30C8\u3092\u66F4\u65B0\u3057\u307E\u3059\u3002\u30BF\u30FC\u30B2\u30C3\u30C8\u3092\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u304B\u3089\u524A\u9664\u3059\u308B\u5834\u5408\u306F\u3001\u300C\u3059\u3079\u3066\u306E\u30BF\u30FC\u30B2\u30C3\u30C8\u300D\u307E\u305F\u306F\u30A8\u30FC\u30B8\u30A7\u30F3\u30C8\u306E\u30DA\u30FC\u30B8\u3067\u524A\u9664\u3067\u304D\u307E\u3059\u3002"
    }
    ,
    {
    "TARGET_NEW",
    "\u65B0\u898F\u30BF\u30FC\u30B2\u30C3\u30C8"
    }
    ,
    {
    "TARGET_EXISTS",
    "\u30BF\u30FC\u30B2\u30C3\u30C8\u304C\u5B58\u5728\u3057\u307E\u3059"
    }
    ,
    {
    "TARGET_MODIFIED",
    "\u5909\u66F4\u3055\u308C\u305F\u30BF\u30FC\u30B2\u30C3\u30C8\u304C\u898B\u3064\u304B\u308A\u307E\u3057\u305F"
    }
    ,
    {
    "DELETE_DSEE_ENT",
    "Oracle Directory Server Enterprise Edition\u306E\u524A\u9664"
    }
    ,
    {
    "DELETE_DSEE_ENT_CONFIRM",
    "{0} (Directory Server Enterprise)\u306E\u524A\u9664\u3092\u9078\u629E\u3057\u307E\u3057\u305F\u3002\u7D9A\u884C\u3057\u307E\u3059\u304B\u3002"
    }
    ,
    {
    "DELETE_DSEE_ENT_DSEC",
    "Cloud Control\u304B\u3089Directory Server Enterprise\u3092\u524A\u9664\u3059\u308B\u3068\u3001\u3053\u308C\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u3059\u3079\u3066\u306E\u30BF\u30FC\u30B2\u30C3\u30C8\u3082\u524A\u9664\u3055\u308C\u307E\u3059\u3002"
    }
    ,
    {
    "DELETE_DSEE_ENT_INFO",
    "\u30BF\u30FC\u30B2\u30C3\u30C8{0} (Directory Server Enterprise)\u3068\u3053\u308C\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u3059\u3079\u3066\u306E\u30BF\u30FC\u30B2\u30C3\u30C8\u304C\u524A\u9664\u3055\u308C\u307E\u3057\u305F\u3002"
    }
    ,
    {
    "DELETE_DSEE_ENT_FAILED",
    "\u30BF\u30FC\u30B2\u30C3\u30C8{0} (Directory Server Enterprise)\u3068\u3053\u308C\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305F\u3059\u3079\u3066\u306E\u30BF\u30FC\u30B2\u30C3\u30C8\u306E\u524A\u9664\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002\u8A73\u7D30\u306F\u30ED\u30B0\u3092\u78BA\u8A8D\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
    }

  };

  /**
   * This is the one abstract method ListResourceBundle requires. The base class reads the returned
   * array once, the first time a key or the key set is needed, and keeps the resulting map. Later
   * getString calls on the same bundle instance use that map and do not call this method again.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy, so every instance of this bundle reads
    // the same pairs.
    return contents;
  }

}
