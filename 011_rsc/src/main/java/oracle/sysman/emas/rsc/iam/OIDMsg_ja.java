/*
 * Supplies the Japanese-locale display strings for the OIDMsg message bundle family, as one static
 * table of key and value pairs. The `contents` table holds every pair. `getContents` hands that
 * table to the `ListResourceBundle` machinery, which turns it into a key lookup the first time any
 * key is requested. `ResourceBundle.getBundle` chooses this class by its `_ja` suffix when a
 * Japanese locale is asked for. A key absent from this table is then sought in the parent bundle
 * of the same family, if one exists; if no bundle in the chain has it, `getString` throws
 * `MissingResourceException`.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * Contains the implementation of Japanese locale for OIDMsg.java.
 *
*/
public class OIDMsg_ja extends ListResourceBundle
{

  /**
   * Each row must hold exactly two elements, a `String` key followed by its value. When the lookup
   * is built, a `null` key or value makes `ListResourceBundle` throw `NullPointerException`. Rows
   * are put into a map in array order, so a key listed twice resolves to its later row. Apart from
   * that, row order has no effect on lookups. Keys that share a prefix and end in numbers, such as
   * `_0`, `_1`, `_2` or `_1`, `_32`, `_64`, form families, and a key built by appending some other
   * number finds nothing here. Values containing `{0}`, `{1}` or `{2}` need a formatter to fill
   * them. ASCII-only values such as `"SASL"` or `"ldapbind"` are returned exactly as written.
   */
  static final Object[][] contents =
  {
    {"NO_VALUE_KEY", "\u5024\u306a\u3057" },         // <ja>"NO_VALUE_KEY"</ja>
    {"OID_NAME", "Oracle Internet Directory"},               // <ja>"OID_NAME"</ja>
    {"OID_SHORT_NAME", "OID"},                               // <ja>"OID_SHORT_NAME"</ja>

    {"CONFIG_GENERAL_TAB", "\u4e00\u822c" },         // <ja>"CONFIG_GENERAL_TAB"</ja>
    {"CONFIG_PERFORMANCE_TAB", "\u30d1\u30d5\u30a9\u30fc\u30de\u30f3\u30b9" },       // <ja>"CONFIG_PERFORMANCE_TAB"</ja>
    {"CONFIG_SASL_TAB", "SASL" },                    // <ja>"CONFIG_SASL_TAB"</ja>
    {"CONFIG_LOGGING_TAB", "\u30ed\u30ae\u30f3\u30b0" },           // <ja>"CONFIG_LOGGING_TAB"</ja>
    {"CONFIG_NON_SSL_PORT", "\u975eSSL\u30dd\u30fc\u30c8" },    // <ja>"CONFIG_NON_SSL_PORT"</ja>
    {"CONFIG_SSL_PORT", "SSL\u30dd\u30fc\u30c8" },          // <ja>"CONFIG_SSL_PORT"</ja>
    {"CONFIG_ENABLED", "\u6709\u52b9" },                       // <ja>"CONFIG_ENABLED"</ja>
    {"REPOSITORY", "\u30ea\u30dd\u30b8\u30c8\u30ea" },               // <ja>"REPOSITORY"</ja>
    {"CONFIG_AUTO_SELECT", "\u81ea\u52d5\u9078\u629e" },         // <ja>"CONFIG_AUTO_SELECT"</ja>
    {"CONFIG_ANONYMOUS_BINDS_FLAG", "\u533f\u540d\u30d0\u30a4\u30f3\u30c9" }, // <ja>"CONFIG_ANONYMOUS_BINDS_FLAG"</ja>

    { "CONFIG_ORCLSERVERMODE", "\u30b5\u30fc\u30d0\u30fc\u30fb\u30e2\u30fc\u30c9" },         // <ja>"CONFIG_ORCLSERVERMODE"</ja>
    { "CONFIG_ORCLSERVERMODE_R", "\u8aad\u53d6\u308a\u5c02\u7528" },         // <ja>"CONFIG_ORCLSERVERMODE_R"</ja>
    { "CONFIG_ORCLSERVERMODE_RW", "\u8aad\u8fbc\u307f/\u66f8\u8fbc\u307f" },         // <ja>"CONFIG_ORCLSERVERMODE_RW"</ja>
    { "CONFIG_ORCLSERVERMODE_RM", "\u8aad\u53d6\u308a / \u66f4\u65b0" },         // <ja>"CONFIG_ORCLSERVERMODE_RM"</ja>

    { "CONFIG_ORCLSERVERPROCS", "OID LDAP\u30b5\u30fc\u30d0\u30fc\u30fb\u30d7\u30ed\u30bb\u30b9\u6570" },         // <ja>"CONFIG_ORCLSERVERPROCS"</ja>
    { "CONFIG_ORCLMAXCC", "1\u30b5\u30fc\u30d0\u30fc\u30fb\u30d7\u30ed\u30bb\u30b9\u5f53\u305f\u308a\u306eDB\u63a5\u7d9a\u306e\u6570" },         // <ja>"CONFIG_ORCLMAXCC"</ja>
    { "CONFIG_ORCLECACHEENABLED", "\u30a8\u30f3\u30c8\u30ea\u30fb\u30ad\u30e3\u30c3\u30b7\u30e5\u306e\u6709\u52b9\u5316" },         // <ja>"CONFIG_ORCLECACHEENABLED"</ja>
    { "CONFIG_ORCLECACHEMAXENTRIES", "\u30a8\u30f3\u30c8\u30ea\u30fb\u30ad\u30e3\u30c3\u30b7\u30e5\u5185\u306e\u6700\u5927\u30a8\u30f3\u30c8\u30ea" },         // <ja>"CONFIG_ORCLECACHEMAXENTRIES"</ja>
    { "CONFIG_ORCLECACHEMAXENTSIZE", "\u30ad\u30e3\u30c3\u30b7\u30e5\u5185\u306e\u6700\u5927\u30a8\u30f3\u30c8\u30ea\u30fb\u30b5\u30a4\u30ba(\u30d0\u30a4\u30c8)" },         // <ja>"CONFIG_ORCLECACHEMAXENTSIZE"</ja>
    { "CONFIG_ORCLECACHEMAXSIZE", "\u6700\u5927\u30a8\u30f3\u30c8\u30ea\u30fb\u30ad\u30e3\u30c3\u30b7\u30e5\u30fb\u30b5\u30a4\u30ba(MB)" },         // <ja>"CONFIG_ORCLECACHEMAXSIZE"</ja>
    { "CONFIG_ORCLSSLMAXCONNINCACHE", "\u6a29\u9650\u30b0\u30eb\u30fc\u30d7\u306e\u30e1\u30f3\u30d0\u30fc\u30b7\u30c3\u30d7\u30fb\u30ad\u30e3\u30c3\u30b7\u30e5\u5185\u306e\u30e6\u30fc\u30b6\u30fc\u6570" },         // <ja>"CONFIG_ORCLSSLMAXCONNINCACHE"</ja>
    { "CONFIG_ORCLLDAPCONNTIMEOUT", "LDAP\u30a2\u30a4\u30c9\u30eb\u63a5\u7d9a\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8(\u5206)" },         // <ja>"CONFIG_ORCLLDAPCONNTIMEOUT"</ja>
    { "CONFIG_ORCLNWRWTIMEOUT", "OID\u30b5\u30fc\u30d0\u30fc\u30fb\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u8aad\u8fbc\u307f/\u66f8\u8fbc\u307f\u518d\u8a66\u884c\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8(\u79d2)" },         // <ja>"CONFIG_ORCLNWRWTIMEOUT"</ja>
    { "CONFIG_ORCLDISPTHREADS", "1\u30b5\u30fc\u30d0\u30fc\u30fb\u30d7\u30ed\u30bb\u30b9\u5f53\u305f\u308a\u306e\u30c7\u30a3\u30b9\u30d1\u30c3\u30c1\u30e3\u30fb\u30b9\u30ec\u30c3\u30c9\u306e\u6570" },         // <ja>"CONFIG_ORCLDISPTHREADS"</ja>
    { "CONFIG_ORCLMAXLDAPCONNS", "1\u30b5\u30fc\u30d0\u30fc\u30fb\u30d7\u30ed\u30bb\u30b9\u5f53\u305f\u308a\u306eLDAP\u63a5\u7d9a\u306e\u6700\u5927\u6570" },         // <ja>"CONFIG_ORCLMAXLDAPCONNS"</ja>
    { "CONFIG_ORCLPLUGINWORKERS", "1\u30b5\u30fc\u30d0\u30fc\u30fb\u30d7\u30ed\u30bb\u30b9\u5f53\u305f\u308a\u306e\u30d7\u30e9\u30b0\u30a4\u30f3\u30fb\u30b9\u30ec\u30c3\u30c9\u306e\u6570" },         // <ja>"CONFIG_ORCLPLUGINWORKERS"</ja>
    { "CONFIG_ORCLSIZELIMIT", "\u691c\u7d22\u3067\u623b\u3055\u308c\u308b\u6700\u5927\u30a8\u30f3\u30c8\u30ea\u6570" },         // <ja>"CONFIG_ORCLSIZELIMIT"</ja>
    { "CONFIG_ORCLTIMELIMIT", "\u691c\u7d22\u306e\u5b8c\u4e86\u307e\u3067\u306b\u8a31\u53ef\u3055\u308c\u305f\u6700\u5927\u6642\u9593(\u79d2)" },         // <ja>"CONFIG_ORCLTIMELIMIT"</ja>
    { "CONFIG_ORCLREQATTRCASE", "\u691c\u7d22\u30ea\u30af\u30a8\u30b9\u30c8\u3067\u6307\u5b9a\u3057\u305f\u5fc5\u9808\u5c5e\u6027\u540d\u306e\u5927/\u5c0f\u6587\u5b57\u533a\u5225\u3092\u4fdd\u6301" },         // <ja>"CONFIG_ORCLREQATTRCASE"</ja>

    { "CONFIG_ORCLACTIVATEREPLICATION", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u6709\u52b9\u5316" },         // <ja>"CONFIG_ORCLACTIVATEREPLICATION"</ja>
    { "CONFIG_ORCLCHANGELOGGENERATION", "\u5909\u66f4\u30ed\u30b0\u306e\u751f\u6210\u306e\u6709\u52b9\u5316" },         // <ja>"CONFIG_ORCLCHANGELOGGENERATION"</ja>

    { "CONFIG_ORCLSSLENABLE", "SSL\u6709\u52b9\u5316" },         // <ja>"CONFIG_ORCLSSLENABLE"</ja>
    { "CONFIG_ORCLSSLENABLE_0", "\u975eSSL\u306e\u307f" },         // <ja>"CONFIG_ORCLSSLENABLE_0"</ja>
    { "CONFIG_ORCLSSLENABLE_1", "SSL\u306e\u307f" },         // <ja>"CONFIG_ORCLSSLENABLE_1"</ja>
    { "CONFIG_ORCLSSLENABLE_2", "\u975eSSL\u3068SSL\u306e\u4e21\u65b9" },         // <ja>"CONFIG_ORCLSSLENABLE_2"</ja>

    { "CONFIG_ORCLSSLAUTHENTICATION", "SSL\u8a8d\u8a3c" },         // <ja>"CONFIG_ORCLSSLAUTHENTICATION"</ja>
    { "CONFIG_ORCLSSLAUTHENTICATION_1", "SSL\u8a8d\u8a3c\u306a\u3057" },         // <ja>"CONFIG_ORCLSSLAUTHENTICATION_1"</ja>
    { "CONFIG_ORCLSSLAUTHENTICATION_32", "\u4e00\u65b9\u5411\u8a8d\u8a3c" },         // <ja>"CONFIG_ORCLSSLAUTHENTICATION_32"</ja>
    { "CONFIG_ORCLSSLAUTHENTICATION_64", "\u53cc\u65b9\u5411\u8a8d\u8a3c" },         // <ja>"CONFIG_ORCLSSLAUTHENTICATION_64"</ja>

    { "CONFIG_ORCLSSLVERSION", "SSL\u30d0\u30fc\u30b8\u30e7\u30f3" },         // <ja>"CONFIG_ORCLSSLVERSION"</ja>
    { "CONFIG_ORCLSSLCIPHERSUITE", "SSL\u6697\u53f7\u30b9\u30a4\u30fc\u30c8" },         // <ja>"CONFIG_ORCLSSLCIPHERSUITE"</ja>
    { "CONFIG_ORCLSSLWALLET", "SSL\u30a6\u30a9\u30ec\u30c3\u30c8URL" },         // <ja>"CONFIG_ORCLSSLWALLET"</ja>

    { "CONFIG_ORCLSASLMECHANISM", "SASL\u30e1\u30ab\u30cb\u30ba\u30e0" },         // <ja>"CONFIG_ORCLSASLMECHANISM"</ja>
    { "CONFIG_ORCLSASLAUTHENTICATIONMODE", "MD5 SASL\u8a8d\u8a3c\u30e2\u30fc\u30c9" },         // <ja>"CONFIG_ORCLSASLAUTHENTICATIONMODE"</ja>
    { "CONFIG_ORCLSASLAUTHENTICATIONMODE_AUTH", "\u8a8d\u8a3c\u306e\u307f" },         // <ja>"CONFIG_ORCLSASLAUTHENTICATIONMODE_AUTH"</ja>
    { "CONFIG_ORCLSASLAUTHENTICATIONMODE_AUTH_INT", "\u5b8c\u5168\u6027\u4fdd\u8b77\u3067\u306e\u8a8d\u8a3c" },         // <ja>"CONFIG_ORCLSASLAUTHENTICATIONMODE_AUTH_INT"</ja>
    { "CONFIG_ORCLSASLAUTHENTICATIONMODE_AUTH_CONF", "\u5b8c\u5168\u6027\u3068\u30d7\u30e9\u30a4\u30d0\u30b7\u4fdd\u8b77\u3067\u306e\u8a8d\u8a3c" },         // <ja>"CONFIG_ORCLSASLAUTHENTICATIONMODE_AUTH_CONF"</ja>
    { "CONFIG_ORCLSASLCIPHERCHOICE", "\u30d7\u30e9\u30a4\u30d0\u30b7\u4fdd\u8b77\u306e\u305f\u3081\u306eSASL\u6697\u53f7\u9078\u629e" },         // <ja>"CONFIG_ORCLSASLCIPHERCHOICE"</ja>
    { "CONFIG_ORCLSASLCIPHERCHOICE_DES", "DES" },         // <ja>"CONFIG_ORCLSASLCIPHERCHOICE_DES"</ja>
    { "CONFIG_ORCLSASLCIPHERCHOICE_3DES", "3DES" },         // <ja>"CONFIG_ORCLSASLCIPHERCHOICE_3DES"</ja>
    { "CONFIG_ORCLSASLCIPHERCHOICE_RC4", "RC4" },         // <ja>"CONFIG_ORCLSASLCIPHERCHOICE_RC4"</ja>
    { "CONFIG_ORCLSASLCIPHERCHOICE_RC4_40", "RC4-40" },         // <ja>"CONFIG_ORCLSASLCIPHERCHOICE_RC4_40"</ja>
    { "CONFIG_ORCLSASLCIPHERCHOICE_RC4_56", "RC4-56" },         // <ja>"CONFIG_ORCLSASLCIPHERCHOICE_RC4_56"</ja>
    { "CONFIG_ORCLSASLEXTERNALAUTHENTICATIONMODE", "\u5916\u90e8SASL\u8a8d\u8a3c\u30e2\u30fc\u30c9" },         // <ja>"CONFIG_ORCLSASLEXTERNALAUTHENTICATIONMODE"</ja>
    { "CONFIG_ORCLSASLMECHANISMEXTERNAL", "\u5916\u90e8SASL\u8a8d\u8a3c" },         // <ja>"CONFIG_ORCLSASLMECHANISMEXTERNAL"</ja>
    { "CONFIG_ORCLSASLEXTERNALAUTHENTICATIONMODE_TEXT", "Oracle Internet Directory\u306f\u5916\u90e8SASL\u30e1\u30ab\u30cb\u30ba\u30e0\u3068\u3057\u3066SSL\u306e\u307f\u3092\u30b5\u30dd\u30fc\u30c8\u3057\u307e\u3059\u3002\u5916\u90e8SASL\u30e1\u30ab\u30cb\u30ba\u30e0\u3068\u3057\u3066SSL\u3092\u6709\u52b9\u306b\u3059\u308b\u306b\u306f\u3001SSL\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u3068\u30b5\u30fc\u30d0\u30fc\u8a8d\u8a3c\u3092\u5b9f\u884c\u3059\u308b\u3088\u3046\u306bOracle Internet Directory\u3092\u69cb\u6210\u3057\u3066\u304f\u3060\u3055\u3044\u3002" },         // <ja>"CONFIG_ORCLSASLEXTERNALAUTHENTICATIONMODE_TEXT"</ja>
    { "CONFIG_ORCLSASLEXTERNALAUTHENTICATIONMODE_TEXT1", "\u300cSSL\u69cb\u6210\u300d\u30da\u30fc\u30b8\u306e\u300c\u62e1\u5f35SSL\u8a2d\u5b9a\u300d\u30bb\u30af\u30b7\u30e7\u30f3\u3092\u4f7f\u7528" },         // <ja>"CONFIG_ORCLSASLEXTERNALAUTHENTICATIONMODE_TEXT1"</ja>
    { "CONFIG_ORCLSASLEXTERNALAUTHENTICATIONMODE_LINK", "\u300cSSL\u69cb\u6210\u300d\u30da\u30fc\u30b8" },         // <ja>"CONFIG_ORCLSASLEXTERNALAUTHENTICATIONMODE_LINK"</ja>
    { "CONFIG_ORCLDEBUGFORCEFLUSH", "\u5f37\u5236\u30d5\u30e9\u30c3\u30b7\u30e5\u30fb\u30c7\u30d0\u30c3\u30b0\u30fb\u30e1\u30c3\u30bb\u30fc\u30b8" },         // <ja>"CONFIG_ORCLDEBUGFORCEFLUSH"</ja>

    { "CONFIG_ORCLDEBUGFLAG", "\u30c7\u30d0\u30c3\u30b0\u30fb\u30ec\u30d9\u30eb" },         // <ja>"CONFIG_ORCLDEBUGFLAG"</ja>
    { "CONFIG_ORCLDEBUG_ALL", "\u3059\u3079\u3066" },         // <ja>"CONFIG_ORCLDEBUG_ALL"</ja>
    { "CONFIG_ORCLDEBUG_HEAVY_TRACE", "\u5927\u5bb9\u91cf\u30c8\u30ec\u30fc\u30b9\u306e\u30c7\u30d0\u30c3\u30b0" },         // <ja>"CONFIG_ORCLDEBUG_HEAVY_TRACE"</ja>
    { "CONFIG_ORCLDEBUG_PACKET_HANDLING", "\u30d1\u30b1\u30c3\u30c8\u30fb\u30cf\u30f3\u30c9\u30ea\u30f3\u30b0\u306e\u30c7\u30d0\u30c3\u30b0" },         // <ja>"CONFIG_ORCLDEBUG_PACKET_HANDLING"</ja>
    { "CONFIG_ORCLDEBUG_CONNECTIONS", "\u63a5\u7d9a\u7ba1\u7406" },         // <ja>"CONFIG_ORCLDEBUG_CONNECTIONS"</ja>
    { "CONFIG_ORCLDEBUG_SEARCH_FILTER", "\u691c\u7d22\u30d5\u30a3\u30eb\u30bf\u306e\u51e6\u7406" },         // <ja>"CONFIG_ORCLDEBUG_SEARCH_FILTER"</ja>
    { "CONFIG_ORCLDEBUG_ENTRY_PARSING", "\u30a8\u30f3\u30c8\u30ea\u89e3\u6790" },         // <ja>"CONFIG_ORCLDEBUG_ENTRY_PARSING"</ja>
    { "CONFIG_ORCLDEBUG_CONFIG", "\u69cb\u6210\u30d5\u30a1\u30a4\u30eb\u306e\u51e6\u7406" },         // <ja>"CONFIG_ORCLDEBUG_CONFIG"</ja>
    { "CONFIG_ORCLDEBUG_ACI", "\u30a2\u30af\u30bb\u30b9\u5236\u5fa1\u30ea\u30b9\u30c8\u306e\u51e6\u7406" },         // <ja>"CONFIG_ORCLDEBUG_ACI"</ja>
    { "CONFIG_ORCLDEBUG_DB", "\u30d0\u30c3\u30af\u30a8\u30f3\u30c9\u3067\u306e\u901a\u4fe1\u306e\u30ed\u30b0" },         // <ja>"CONFIG_ORCLDEBUG_DB"</ja>
    { "CONFIG_ORCLDEBUG_SCHEMA", "\u30b9\u30ad\u30fc\u30de\u64cd\u4f5c" },         // <ja>"CONFIG_ORCLDEBUG_SCHEMA"</ja>
    { "CONFIG_ORCLDEBUG_REPL", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u64cd\u4f5c" },         // <ja>"CONFIG_ORCLDEBUG_REPL"</ja>
    { "CONFIG_ORCLDEBUG_NET_STAT", "\u3053\u306e\u30b5\u30fc\u30d0\u30fc\u306b\u63a5\u7d9a\u3055\u308c\u3066\u3044\u308b\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u306e\u6570\u3068\u30a2\u30a4\u30c7\u30f3\u30c6\u30a3\u30c6\u30a3" },         // <ja>"CONFIG_ORCLDEBUG_NET_STAT"</ja>
    { "CONFIG_ORCLDEBUG_FUNCTION", "\u30d5\u30a1\u30f3\u30af\u30b7\u30e7\u30f3\u30fb\u30b3\u30fc\u30eb\u306e\u30c8\u30ec\u30fc\u30b9" },         // <ja>"CONFIG_ORCLDEBUG_FUNCTION"</ja>
    { "CONFIG_ORCLDEBUG_TRACE", "\u30d5\u30a1\u30f3\u30af\u30b7\u30e7\u30f3\u30fb\u30b3\u30fc\u30eb\u5f15\u6570\u306e\u30c8\u30ec\u30fc\u30b9" },         // <ja>"CONFIG_ORCLDEBUG_TRACE"</ja>
    { "CONFIG_ORCLDEBUG_PLUGIN_EXTERNAL", "\u5916\u90e8Java Plug-in" },         // <ja>"CONFIG_ORCLDEBUG_PLUGIN_EXTERNAL"</ja>
    { "CONFIG_ORCLDEBUG_PLUGIN_INTERNAL", "\u5185\u90e8Java Plug-in" },         // <ja>"CONFIG_ORCLDEBUG_PLUGIN_INTERNAL"</ja>

    { "CONFIG_ORCLDEBUGOP", "\u30c7\u30d0\u30c3\u30b0\u64cd\u4f5c\u306e\u6709\u52b9\u5316" },         // <ja>"CONFIG_ORCLDEBUGOP"</ja>
    { "CONFIG_ORCLDEBUGOP_BIND", "ldapbind" },         // <ja>"CONFIG_ORCLDEBUGOP_BIND"</ja>
    { "CONFIG_ORCLDEBUGOP_UNBIND", "ldapunbind" },         // <ja>"CONFIG_ORCLDEBUGOP_UNBIND"</ja>
    { "CONFIG_ORCLDEBUGOP_ADD", "ldapadd" },         // <ja>"CONFIG_ORCLDEBUGOP_ADD"</ja>
    { "CONFIG_ORCLDEBUGOP_DELETE", "ldapdelete" },         // <ja>"CONFIG_ORCLDEBUGOP_DELETE"</ja>
    { "CONFIG_ORCLDEBUGOP_MODIFY", "ldapmodify" },         // <ja>"CONFIG_ORCLDEBUGOP_MODIFY"</ja>
    { "CONFIG_ORCLDEBUGOP_MODRDN", "ldapmodrdn" },         // <ja>"CONFIG_ORCLDEBUGOP_MODRDN"</ja>
    { "CONFIG_ORCLDEBUGOP_COMPARE", "ldapcompare" },         // <ja>"CONFIG_ORCLDEBUGOP_COMPARE"</ja>
    { "CONFIG_ORCLDEBUGOP_SEARCH", "ldapsearch" },         // <ja>"CONFIG_ORCLDEBUGOP_SEARCH"</ja>
    { "CONFIG_ORCLDEBUGOP_ABANDON", "ldapabandon" },         // <ja>"CONFIG_ORCLDEBUGOP_ABANDON"</ja>

    { "CONFIG_ORCLLOGGING_TITLE", "\u30ed\u30ae\u30f3\u30b0" },         // <ja>"CONFIG_ORCLLOGGING_TITLE"</ja>
    { "CONFIG_ORCLMAXLOGFILESIZE", "\u6700\u5927\u30ed\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30b5\u30a4\u30ba(MB)" },         // <ja>"CONFIG_ORCLMAXLOGFILESIZE"</ja>
    { "CONFIG_ORCLMAXLOGFILES", "\u30ed\u30fc\u30c6\u30fc\u30b7\u30e7\u30f3\u72b6\u614b\u3092\u4fdd\u3064\u30ed\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u306e\u6700\u5927\u6570" },         // <ja>"CONFIG_ORCLMAXLOGFILES"</ja>
    { "CONFIG_ORCLSASLMECHANISM_DIGEST_MD5", "\u30c0\u30a4\u30b8\u30a7\u30b9\u30c8-MD5"},  // <ja>"CONFIG_ORCLSASLMECHANISM_DIGEST_MD5"</ja>
    { "CONFIG_ORCLSASLMECHANISM_EXTERNAL", "\u5916\u90e8"},                                // <ja>"CONFIG_ORCLSASLMECHANISM_EXTERNAL"</ja>

    { "CONFIG_SERVER_PARAM_HEADER", "\u30b5\u30fc\u30d0\u30fc\u30fb\u30d7\u30ed\u30d1\u30c6\u30a3"},           // <ja>"CONFIG_SERVER_PARAM_HEADER"</ja>
    { "CONFIG_SHARED_SERVER_PARAM_HEADER", "\u5171\u6709\u30d7\u30ed\u30d1\u30c6\u30a3"},             // <ja>"CONFIG_SHARED_SERVER_PARAM_HEADER"</ja>

    { "CONFIG_STATISTICS_TAB", "\u7d71\u8a08"},                                      // <ja>"CONFIG_STATISTICS_TAB"</ja>
    { "CONFIG_ORCL_EVENT_LEVEL", "\u30a4\u30d9\u30f3\u30c8\u30fb\u30ec\u30d9\u30eb"},                       // <ja>"CONFIG_ORCL_EVENT_LEVEL"</ja>
    { "CONFIG_ORCL_EVENTLEVEL_SUPER_USER_LOGIN", "\u30b9\u30fc\u30d1\u30fc\u30fb\u30e6\u30fc\u30b6\u30fc\u30fb\u30ed\u30b0\u30a4\u30f3" },    // <ja>"CONFIG_ORCL_EVENTLEVEL_SUPER_USER_LOGIN"</ja>
    { "CONFIG_ORCL_EVENTLEVEL_PROXY_USER_LOGIN", "\u30d7\u30ed\u30ad\u30b7\u30fb\u30e6\u30fc\u30b6\u30fc\u30fb\u30ed\u30b0\u30a4\u30f3" },    // <ja>"CONFIG_ORCL_EVENTLEVEL_PROXY_USER_LOGIN"</ja>
    { "CONFIG_ORCL_EVENT_LEVEL_REPLICATION_LOGIN", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30ed\u30b0\u30a4\u30f3" },    // <ja>"CONFIG_ORCL_EVENT_LEVEL_REPLICATION_LOGIN"</ja>
    { "CONFIG_ORCL_EVENT_LEVEL_ADD_ACCESS", "\u8ffd\u52a0\u6a29\u9650" },                        // <ja>"CONFIG_ORCL_EVENT_LEVEL_ADD_ACCESS"</ja>
    { "CONFIG_ORCL_EVENT_LEVEL_DELETE_ACCESS", "\u524a\u9664\u6a29\u9650" },                        // <ja>"CONFIG_ORCL_EVENT_LEVEL_DELETE_ACCESS"</ja>
    { "CONFIG_ORCL_EVENT_LEVEL_WRITE_ACCESS", "\u66f8\u8fbc\u307f\u6a29\u9650" },                         // <ja>"CONFIG_ORCL_EVENT_LEVEL_WRITE_ACCESS"</ja>
    { "CONFIG_ORCL_EVENT_LEVEL_CRITICAL_DB_ERROR", "\u30af\u30ea\u30c6\u30a3\u30ab\u30eb\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30a8\u30e9\u30fc" },    // <ja>"CONFIG_ORCL_EVENT_LEVEL_CRITICAL_DB_ERROR"</ja>
    { "CONFIG_ORCL_EVENT_LEVEL_SERVER_TERM_COUNT", "\u30b5\u30fc\u30d0\u30fc\u7d42\u4e86\u30ab\u30a6\u30f3\u30c8" },    // <ja>"CONFIG_ORCL_EVENT_LEVEL_SERVER_TERM_COUNT"</ja>
    { "CONFIG_ORCL_STATS_GENERAL", "\u4e00\u822c" }, // <ja>"CONFIG_ORCL_STATS_GENERAL"</ja>
    { "CONFIG_ORCL_STATS_USER_STATISTICS", "\u30e6\u30fc\u30b6\u30fc\u7d71\u8a08" }, // <ja>"CONFIG_ORCL_STATS_USER_STATISTICS"</ja>
    { "CONFIG_ORCL_STATS_LEVEL_TEXT", "\u3053\u306e\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u306e\u30e6\u30fc\u30b6\u30fc\u7d71\u8a08\u53ce\u96c6\u3092\u6709\u52b9\u306b\u3057\u307e\u3059\u3002\u300c\u5171\u6709\u30d1\u30e9\u30e1\u30fc\u30bf\u300d\u30da\u30fc\u30b8\u306e\u300c\u7d71\u8a08\u300d\u30bb\u30af\u30b7\u30e7\u30f3\u3092\u4f7f\u7528\u3057\u3066\u3001\u7d71\u8a08\u53ce\u96c6\u306e\u30e6\u30fc\u30b6\u30fc\u3092\u5b9a\u7fa9\u3057\u307e\u3059\u3002" }, // <ja>"CONFIG_ORCL_STATS_LEVEL_TEXT"</ja>
    { "CONFIG_ORCL_STATS_LEVEL", "\u30e6\u30fc\u30b6\u30fc\u7d71\u8a08\u53ce\u96c6" }, // <ja>"CONFIG_ORCL_STATS_LEVEL"</ja>
    { "CONFIG_ORCL_STATS_DN", "\u30e6\u30fc\u30b6\u30fcDN" }, // <ja>"CONFIG_ORCL_STATS_DN"</ja>
    { "CONFIG_ORCL_STATS_DN_TEXT", "\u7d71\u8a08\u53ce\u96c6\u306e\u30e6\u30fc\u30b6\u30fcDN\u3092\u3053\u3053\u3067\u5165\u529b\u3057\u307e\u3059\u3002\u300c\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u30fb\u30d1\u30e9\u30e1\u30fc\u30bf\u300d\u30da\u30fc\u30b8\u306e\u300c\u7d71\u8a08\u300d\u30bb\u30af\u30b7\u30e7\u30f3\u3092\u4f7f\u7528\u3057\u3066\u3001\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u306e\u30e6\u30fc\u30b6\u30fc\u7d71\u8a08\u53ce\u96c6\u3092\u6709\u52b9\u306b\u3057\u307e\u3059\u3002" }, // <ja>"CONFIG_ORCL_STATS_DN_TEXT"</ja>
    { "CONFIG_ORCL_STATS_FLAG", "\u7d71\u8a08\u30d5\u30e9\u30b0" }, // <ja>"CONFIG_ORCL_STATS_FLAG"</ja>
    { "CONFIG_ORCL_STATS_PERIODICITY", "\u7d71\u8a08\u983b\u5ea6(\u5206)" }, // <ja>"CONFIG_ORCL_STATS_PERIODICITY"</ja>

    { "CONFIG_OP_TRACK_LEVEL_BIND", "\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u30fb\u30a4\u30d9\u30f3\u30c8\u30fb\u30c8\u30e9\u30c3\u30ad\u30f3\u30b0\u306e\u30d0\u30a4\u30f3\u30c9" }, // <ja>"CONFIG_OP_TRACK_LEVEL_BIND"</ja>
    { "CONFIG_ORCLOPTRACKLEVELBIND_0", "\u306a\u3057" }, // <ja>"CONFIG_ORCLOPTRACKLEVELBIND_0"</ja>
    { "CONFIG_ORCLOPTRACKLEVELBIND_1", "\u30d0\u30a4\u30f3\u30c9DN\u306e\u307f" }, // <ja>"CONFIG_ORCLOPTRACKLEVELBIND_1"</ja>
    { "CONFIG_ORCLOPTRACKLEVELBIND_2", "\u30d0\u30a4\u30f3\u30c9DN\u3068IP\u30a2\u30c9\u30ec\u30b9" }, // <ja>"CONFIG_ORCLOPTRACKLEVELBIND_2"</ja>
    { "CONFIG_OP_TRACK_LEVEL_COMPARE", "\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u30fb\u30a4\u30d9\u30f3\u30c8\u30fb\u30c8\u30e9\u30c3\u30ad\u30f3\u30b0\u306e\u6bd4\u8f03" }, // <ja>"CONFIG_OP_TRACK_LEVEL_COMPARE"</ja>
    { "CONFIG_ORCLOPTRACKLEVELCOMPARE_0", "\u306a\u3057" }, // <ja>"CONFIG_ORCLOPTRACKLEVELCOMPARE_0"</ja>
    { "CONFIG_ORCLOPTRACKLEVELCOMPARE_4", "DN\u306e\u307f\u3092\u6bd4\u8f03" }, // <ja>"CONFIG_ORCLOPTRACKLEVELCOMPARE_4"</ja>
    { "CONFIG_ORCLOPTRACKLEVELCOMPARE_8", "DN\u304a\u3088\u3073IP\u30a2\u30c9\u30ec\u30b9\u3092\u6bd4\u8f03" }, // <ja>"CONFIG_ORCLOPTRACKLEVELCOMPARE_8"</ja>
    { "CONFIG_ORCLOPTRACKLEVELCOMPARE_16", "DN\u3001IP\u30a2\u30c9\u30ec\u30b9\u304a\u3088\u3073\u5931\u6557\u306e\u8a73\u7d30\u3092\u6bd4\u8f03" }, // <ja>"CONFIG_ORCLOPTRACKLEVELCOMPARE_16"</ja>
    { "CONFIG_ORCL_OP_TRACK_LEVEL", "\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u30fb\u30a4\u30d9\u30f3\u30c8\u30fb\u30c8\u30e9\u30c3\u30ad\u30f3\u30b0" }, // <ja>"CONFIG_ORCL_OP_TRACK_LEVEL"</ja>
    { "CONFIG_ORCL_OP_TRACK_LEVEL_VALUE_1", "\u30d0\u30a4\u30f3\u30c9DN\u306e\u307f" }, // <ja>"CONFIG_ORCL_OP_TRACK_LEVEL_VALUE_1"</ja>
    { "CONFIG_ORCL_OP_TRACK_LEVEL_VALUE_2", "\u30d0\u30a4\u30f3\u30c9DN\u3068IP\u30a2\u30c9\u30ec\u30b9" }, // <ja>"CONFIG_ORCL_OP_TRACK_LEVEL_VALUE_2"</ja>
    { "CONFIG_ORCL_OP_TRACK_LEVEL_VALUE_4", "DN\u306e\u307f\u3092\u6bd4\u8f03" }, // <ja>"CONFIG_ORCL_OP_TRACK_LEVEL_VALUE_4"</ja>
    { "CONFIG_ORCL_OP_TRACK_LEVEL_VALUE_8", "DN\u304a\u3088\u3073IP\u30a2\u30c9\u30ec\u30b9\u3092\u6bd4\u8f03" }, // <ja>"CONFIG_ORCL_OP_TRACK_LEVEL_VALUE_8"</ja>
    { "CONFIG_ORCL_OP_TRACK_LEVEL_VALUE_16", "DN\u3001IP\u30a2\u30c9\u30ec\u30b9\u304a\u3088\u3073\u5931\u6557\u306e\u8a73\u7d30\u3092\u6bd4\u8f03" }, // <ja>"CONFIG_ORCL_OP_TRACK_LEVEL_VALUE_16"</ja>

    { "CONFIG_TUNING_TAB", "\u30c1\u30e5\u30fc\u30cb\u30f3\u30b0"}, // <ja>"CONFIG_TUNING_TAB"</ja>
    { "CONFIG_ORCL_SKIP_REFIN_SQL", "\u691c\u7d22\u306e\u53c2\u7167\u306e\u30b9\u30ad\u30c3\u30d7"},  // <ja>"CONFIG_ORCL_SKIP_REFIN_SQL"</ja>
    { "CONFIG_ORCL_SKEWED_ATTRIBUTE", "\u30b9\u30ad\u30e5\u30fc\u5c5e\u6027"}, // <ja>"CONFIG_ORCL_SKEWED_ATTRIBUTE"</ja>
    { "CONFIG_ORCL_MATCH_DN_ENABLED", "\u4e00\u81f4DN"}, // <ja>"CONFIG_ORCL_MATCH_DN_ENABLED"</ja>
    { "CONFIG_ORCL_TLIMIT_MODE", "\u6642\u9593\u5236\u9650\u30e2\u30fc\u30c9"}, // <ja>"CONFIG_ORCL_TLIMIT_MODE"</ja>
    { "CONFIG_ORCL_TLIMIT_MODE_ACCURATE", "\u7cbe\u5ea6"}, // <ja>"CONFIG_ORCL_TLIMIT_MODE_ACCURATE"</ja>
    { "CONFIG_ORCL_TLIMIT_MODE_APPROXIMATE", "\u8fd1\u4f3c"}, // <ja>"CONFIG_ORCL_TLIMIT_MODE_APPROXIMATE"</ja>
    { "CONFIG_ORCL_ANONYMOUS_BINDS_FLAG", "\u533f\u540d\u30d0\u30a4\u30f3\u30c9"}, // <ja>"CONFIG_ORCL_ANONYMOUS_BINDS_FLAG"</ja>
    { "CONFIG_ORCL_ANONYMOUS_BINDS_FLAG_0", "\u62d2\u5426"}, // <ja>"CONFIG_ORCL_ANONYMOUS_BINDS_FLAG_0"</ja>
    { "CONFIG_ORCL_ANONYMOUS_BINDS_FLAG_1", "\u8a31\u53ef"}, // <ja>"CONFIG_ORCL_ANONYMOUS_BINDS_FLAG_1"</ja>
    { "CONFIG_ORCL_ANONYMOUS_BINDS_FLAG_2", "\u30eb\u30fc\u30c8DSE\u3067\u306e\u8aad\u53d6\u308a\u30a2\u30af\u30bb\u30b9\u3092\u9664\u3044\u3066\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093"}, // <ja>"CONFIG_ORCL_ANONYMOUS_BINDS_FLAG_2"</ja>
    { "CONFIG_ORCL_PKI_MATCHING_RULE", "PKI\u4e00\u81f4\u30eb\u30fc\u30eb"}, // <ja>"CONFIG_ORCL_PKI_MATCHING_RULE"</ja>
    { "CONFIG_ORCL_PKI_MATCHING_RULE_EXACT_MATCH", "\u5b8c\u5168\u4e00\u81f4"}, // <ja>"CONFIG_ORCL_PKI_MATCHING_RULE_EXACT_MATCH"</ja>
    { "CONFIG_ORCL_PKI_MATCHING_RULE_CERTIFICATE_SEARCH", "\u8a3c\u660e\u66f8\u691c\u7d22"}, // <ja>"CONFIG_ORCL_PKI_MATCHING_RULE_CERTIFICATE_SEARCH"</ja>
    { "CONFIG_ORCL_PKI_MATCHING_RULE_EXACT_CERTIFICATE_SEARCH", "\u5b8c\u5168\u4e00\u81f4\u3068\u8a3c\u660e\u66f8\u691c\u7d22"}, // <ja>"CONFIG_ORCL_PKI_MATCHING_RULE_EXACT_CERTIFICATE_SEARCH"</ja>
    { "CONFIG_ORCL_PKI_MATCHING_RULE_MAPPING_RULE", "\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30eb\u30fc\u30eb\u306e\u307f"}, // <ja>"CONFIG_ORCL_PKI_MATCHING_RULE_MAPPING_RULE"</ja>
    { "CONFIG_ORCL_PKI_MATCHING_RULE_MAPPING_RULE_EXACT_CERTIFICATE_SEARCH", "\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30eb\u30fc\u30eb\u3001\u8a3c\u660e\u66f8\u691c\u7d22\u304a\u3088\u3073\u5b8c\u5168\u4e00\u81f4"}, // <ja>"CONFIG_ORCL_PKI_MATCHING_RULE_MAPPING_RULE_EXACT_CERTIFICATE_SEARCH"</ja>

    { "CONFIG_ORCL_RI_ENABLED", "\u53c2\u7167\u6574\u5408\u6027"}, // <ja>"CONFIG_ORCL_RI_ENABLED"</ja>
    { "CONFIG_ORCL_RI_ENABLED_DISABLED", "\u7121\u52b9"}, // <ja>"CONFIG_ORCL_RI_ENABLED_DISABLED"</ja>
    { "CONFIG_ORCL_RI_ENABLED_GRP_NAMES", "GroupOfName\u304a\u3088\u3073GroupOfUniqueName\u306e\u6709\u52b9\u5316"}, // <ja>"CONFIG_ORCL_RI_ENABLED_GRP_NAMES"</ja>
    { "CONFIG_ORCL_RI_ENABLED_GRP_NAMES_DN", "GroupOfName\u3001GroupOfUniqueName\u304a\u3088\u3073\u69cb\u6210\u6e08\u306eDN\u5c5e\u6027\u306e\u6709\u52b9\u5316"}, // <ja>"CONFIG_ORCL_RI_ENABLED_GRP_NAMES_DN"</ja>

    { "ERROR_FAILED_CREATE_SERVER_TOPOLOGY_NODE", "\u30b5\u30fc\u30d0\u30fc\u30fb\u30c8\u30dd\u30ed\u30b8\u30fb\u30ce\u30fc\u30c9\u306e\u4f5c\u6210\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002"},               // <ja>"ERROR_FAILED_CREATE_SERVER_TOPOLOGY_NODE"</ja>
    { "ERROR_FAILED_UPDATE_SERVER_TOPOLOGY_NODE", "\u30b5\u30fc\u30d0\u30fc\u30fb\u30c8\u30dd\u30ed\u30b8\u30fb\u30ce\u30fc\u30c9\u306e\u66f4\u65b0\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002"},               // <ja>"ERROR_FAILED_UPDATE_SERVER_TOPOLOGY_NODE"</ja>
    { "ERROR_SERVER_ALREAY_EXISTS", "\u30b5\u30fc\u30d0\u30fc\u30fb\u30c8\u30dd\u30ed\u30b8\u30fb\u30ce\u30fc\u30c9\u306f\u3059\u3067\u306b\u5b58\u5728\u3057\u307e\u3059\u3002"},               // <ja>"ERROR_SERVER_ALREAY_EXISTS"</ja>

    { "CONFIG_ORCL_MAX_FILT_SIZE", "\u6700\u5927\u30d5\u30a3\u30eb\u30bf\u30fb\u30b5\u30a4\u30ba(\u30d0\u30a4\u30c8)"},               // <ja>"CONFIG_ORCL_MAX_FILT_SIZE"</ja>
    { "CONFIG_ORCL_REFRESH_DGR_MEMS", "\u52d5\u7684\u30b0\u30eb\u30fc\u30d7\u30fb\u30e1\u30f3\u30d0\u30fc\u30b7\u30c3\u30d7\u306e\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5"},               // <ja>"CONFIG_ORCL_REFRESH_DGR_MEMS"</ja>


    { "HOME_TITLE_REPLICATION", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3"},               // <ja>"HOME_TITLE_REPLICATION"</ja>
    { "HOME_TITLE_GARBAGE_COLLECTION", "\u30ac\u30d9\u30fc\u30b8\u30fb\u30b3\u30ec\u30af\u30b7\u30e7\u30f3"},               // <ja>"HOME_TITLE_GARBAGE_COLLECTION"</ja>
    
    { "OID_MENU", "Oracle Internet Directory" }, // <ja>"OID_MENU"</ja>
    { "OID_ADMIN_MENU", "\u7ba1\u7406" },         // <ja>"OID_ADMIN_MENU"</ja>
    { "OID_SERVER_PARAM_MENU", "\u30b5\u30fc\u30d0\u30fc\u30fb\u30d7\u30ed\u30d1\u30c6\u30a3"}, // <ja>"OID_SERVER_PARAM_MENU"</ja>
    { "OID_SHARED_SERVER_PARAM_MENU", "\u5171\u6709\u30d7\u30ed\u30d1\u30c6\u30a3"}, // <ja>"OID_SHARED_SERVER_PARAM_MENU"</ja>
    { "OID_SIZING_TUNING_MENU", "\u30c1\u30e5\u30fc\u30cb\u30f3\u30b0\u3068\u30b5\u30a4\u30ba\u8a2d\u5b9a" },     // <ja>"OID_SIZING_TUNING_MENU"</ja>
    { "OID_REPLICATION_MENU", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u7ba1\u7406" },     // <ja>"OID_REPLICATION_MENU"</ja>
    { "OID_ODSM_SCHEMA", "\u30b9\u30ad\u30fc\u30de" },     // <ja>"OID_ODSM_SCHEMA"</ja>
    { "OID_ODSM_SECURITY", "\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3" },     // <ja>"OID_ODSM_SECURITY"</ja>
    { "OID_ODSM_SERVER", "\u62e1\u5f35" },     // <ja>"OID_ODSM_SERVER"</ja>
    { "OID_ODSM_EXTENSIONS", "\u62e1\u5f35" },     // <ja>"OID_ODSM_EXTENSIONS"</ja>
    { "OID_ODSM_DATABROWSER", "\u30c7\u30fc\u30bf\u30fb\u30d6\u30e9\u30a6\u30b6"},     // <ja>"OID_ODSM_DATABROWSER"</ja>
    { "OID_SHARED_USER_DN_HELP", "\u65b0\u898f\u884c\u3054\u3068\u306b\u6709\u52b9\u306aDN\u3092\u5165\u529b\u3057\u307e\u3059\u3002\u4f8b: cn=john doe\u3001ou=people\u3001dc=acme\u3001dc=com" },     // <ja>"OID_SHARED_USER_DN_HELP"</ja>
    { "OID_SHARED_HASHEDATTR_HELP", "\u5404\u30cf\u30c3\u30b7\u30e5\u5c5e\u6027\u3092\u65b0\u3057\u3044\u884c\u306b\u5165\u529b\u3057\u307e\u3059" },     // <ja>"OID_SHARED_HASHEDATTR_HELP"</ja>
    { "OID_SHARED_SKIPREFERAL_HELP", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u53c2\u7167\u30a8\u30f3\u30c8\u30ea\u304c\u306a\u3044\u5834\u5408\u306f\u3001\u3053\u308c\u3092\u6709\u52b9\u306b\u3057\u307e\u3059\u3002\u3053\u308c\u3092\u6709\u52b9\u306b\u3059\u308b\u3068\u3001LDAP\u691c\u7d22\u306e\u30d1\u30d5\u30a9\u30fc\u30de\u30f3\u30b9\u304c\u5927\u5e45\u306b\u5411\u4e0a\u3057\u307e\u3059\u3002" },     // <ja>"OID_SHARED_SKIPREFERAL_HELP"</ja>
    { "OID_SHARED_SKEWEDATTR_HELP", "\u5024\u304c'skewed'\u306eLDAP\u5c5e\u6027\u540d\u3092\u30ea\u30b9\u30c8\u3057\u307e\u3059\u3002\u8a73\u7d30\u306f\u3001OID\u7ba1\u7406\u30ac\u30a4\u30c9\u306e\u30c1\u30e5\u30fc\u30cb\u30f3\u30b0\u306b\u95a2\u3059\u308b\u7ae0\u3092\u53c2\u7167\u3057\u3066\u304f\u3060\u3055\u3044\u3002" },     // <ja>"OID_SHARED_SKEWEDATTR_HELP"</ja>
    { "OID_SHARED_MATCH_DN_HELP", "LDAP\u691c\u7d22\u64cd\u4f5c\u306e\u30d9\u30fc\u30b9DN\u304c\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3067\u898b\u3064\u304b\u3089\u306a\u3044\u5834\u5408\u3001\u6700\u3082\u4e00\u81f4\u3057\u305fDN\u306b\u95a2\u3059\u308b\u8a73\u7d30\u60c5\u5831\u304c\u4e0d\u8981\u3067\u3042\u308c\u3070\u3001LDAP\u691c\u7d22\u306e\u30d1\u30d5\u30a9\u30fc\u30de\u30f3\u30b9\u3092\u5411\u4e0a\u3059\u308b\u305f\u3081\u306b\u3001\u3053\u308c\u3092\u7121\u52b9\u306b\u3057\u307e\u3059\u3002" },     // <ja>"OID_SHARED_MATCH_DN_HELP"</ja>
                         
   { "MSG_UPDATE_NO_INSTANCE_PARAMETER_SUMMARY",  "\u30d1\u30e9\u30e1\u30fc\u30bf\u306f\u66f4\u65b0\u3055\u308c\u307e\u305b\u3093\u3067\u3057\u305f"},  // <ja>"MSG_UPDATE_NO_INSTANCE_PARAMETER_SUMMARY"</ja>
   { "MSG_UPDATE_NO_INSTANCE_PARAMETER_DETAIL",
   "\u5909\u66f4\u304c\u884c\u308f\u308c\u306a\u304b\u3063\u305f\u305f\u3081\u3001\u30d1\u30e9\u30e1\u30fc\u30bf\u306f\u66f4\u65b0\u3055\u308c\u307e\u305b\u3093\u3067\u3057\u305f\u3002"
         },  // <ja>"MSG_UPDATE_NO_INSTANCE_PARAMETER_DETAIL"</ja>
   { "MSG_UPDATE_SUCCESS_INSTANCE_PARAMETER_SUMMARY",  "\u69cb\u6210\u306e\u5909\u66f4\u306f\u6b63\u5e38\u306b\u66f4\u65b0\u3055\u308c\u307e\u3057\u305f\u3002"},  // <ja>"MSG_UPDATE_SUCCESS_INSTANCE_PARAMETER_SUMMARY"</ja>
   { "MSG_UPDATE_SUCCESS_INSTANCE_PARAMETER_DETAIL",  "\u69cb\u6210\u306e\u5909\u66f4\u306f\u6b63\u5e38\u306b\u66f4\u65b0\u3055\u308c\u307e\u3057\u305f\u3002"},  // <ja>"MSG_UPDATE_SUCCESS_INSTANCE_PARAMETER_DETAIL"</ja>
   { "MSG_UPDATE_ERROR_INSTANCE_PARAMETER_SUMMARY",  "\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u30fb\u30d1\u30e9\u30e1\u30fc\u30bf\u306e\u66f4\u65b0\u306b\u5931\u6557\u3057\u307e\u3057\u305f"},  // <ja>"MSG_UPDATE_ERROR_INSTANCE_PARAMETER_SUMMARY"</ja>
   { "MSG_UPDATE_ERROR_INSTANCE_PARAMETER_DETAIL",  "\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u30fb\u30d1\u30e9\u30e1\u30fc\u30bf\u306e\u66f4\u65b0\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002"},  // <ja>"MSG_UPDATE_ERROR_INSTANCE_PARAMETER_DETAIL"</ja>
   { "MSG_UPDATE_WARN_INSTANCE_PARAMETER_SUMMARY",  "\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u306e\u518d\u8d77\u52d5"},  // <ja>"MSG_UPDATE_WARN_INSTANCE_PARAMETER_SUMMARY"</ja>
   { "MSG_UPDATE_WARN_INSTANCE_PARAMETER_DETAIL",  "\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u30fb\u30d1\u30e9\u30e1\u30fc\u30bf\u306f\u6b63\u5e38\u306b\u66f4\u65b0\u3055\u308c\u307e\u3057\u305f\u3002\u66f4\u65b0\u3092\u6709\u52b9\u306b\u3059\u308b\u306b\u306f\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u3092\u518d\u8d77\u52d5\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"},  // <ja>"MSG_UPDATE_WARN_INSTANCE_PARAMETER_DETAIL"</ja>
   { "MSG_INVALID_PORT_NUMBER_SUMMARY",  "\u30dd\u30fc\u30c8\u756a\u53f7\u304c\u7121\u52b9\u3067\u3059"},  // <ja>"MSG_INVALID_PORT_NUMBER_SUMMARY"</ja>
   { "MSG_INVALID_PORT_NUMBER_DETAIL",  "\u30dd\u30fc\u30c8\u756a\u53f7\u306f\u81ea\u7136\u6570(\u305f\u3068\u3048\u3070\u3001389)\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"},  // <ja>"MSG_INVALID_PORT_NUMBER_DETAIL"</ja>

   { "MSG_ACTIVATE_REPL_MSG1", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u3092\u8d77\u52d5\u3059\u308b\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044"},      // <ja>"MSG_ACTIVATE_REPL_MSG1"</ja>

    {"YES", "\u306f\u3044"},	                    // <ja>"YES"</ja>
    {"NO", "\u3044\u3044\u3048"},                      // <ja>"NO"</ja>
	{"NEVER", "\u884c\u308f\u306a\u3044"},                  // <ja>"NEVER"</ja>
	{"AFTER", "\u5f8c"},        	// <ja>"AFTER"</ja>
	{"SECONDS", "\u79d2"},		// <ja>"SECONDS"</ja>
	{"MINUTES", "\u5206"},		// <ja>"MINUTES"</ja>
	{"HOURS", "\u6642\u9593"},			// <ja>"HOURS"</ja>
	{"EVERY", "\u6bce"},			// <ja>"EVERY"</ja>
	{"EVERYDAY", "\u6bce\u65e5"},		// <ja>"EVERYDAY"</ja>
	{"DAYS", "\u65e5"},			// <ja>"DAYS"</ja>
	{"WEEKS", "\u9031"},			// <ja>"WEEKS"</ja>
	{"MONTHS", "\u6708"},		// <ja>"MONTHS"</ja>
	{"YEARS", "\u5e74"},			// <ja>"YEARS"</ja>
	{"ENTRIES", "\u30a8\u30f3\u30c8\u30ea"},		// <ja>"ENTRIES"</ja>
	{"IMMEDIATELY", "\u5373\u6642"},		// <ja>"IMMEDIATELY"</ja>
	{"AT", "\u983b\u5ea6"},			// <ja>"AT"</ja>
	{"NOON", "\u5348\u5f8c"},			// <ja>"NOON"</ja>
	{"SET", "\u8a2d\u5b9a"},			// <ja>"SET"</ja>
	{"KB", "KB"},                      // <ja>"KB"</ja>
	{"MB", "MB"},                      // <ja>"MB"</ja>
	{"GB", "GB"},                      // <ja>"GB"</ja>
	{"TO", "\u5909\u66f4\u5f8c"},			// <ja>"TO"</ja>

    {"BYTES", "\u30d0\u30a4\u30c8"},                      // <ja>"BYTES"</ja>
    {"PER_HOUR", "\u66f4\u65b0/\u6642\u9593"}, // <ja>"PER_HOUR"</ja>
    {"MINUTES_OF_IDLE_TIME", "\u30a2\u30a4\u30c9\u30eb\u6642\u9593(\u5206)"},                      // <ja>"MINUTES_OF_IDLE_TIME"</ja>

    // The 'answer not provided' label
    {"ANSWER_NOT_PROVIDED", "ANSWER NOT PROVIDED"},

    // system label
    {"STR_NUM_OF_CPU", "Oracle Internet Directory\u3092\u5b9f\u884c\u3057\u3066\u3044\u308b\u30b5\u30fc\u30d0\u30fc\u306e\u30d7\u30ed\u30bb\u30c3\u30b5\u6570"},    // <ja>"STR_NUM_OF_CPU"</ja>
    {"STR_MAX_CONCURR_LDAP_CONN", "\u540c\u6642LDAP\u63a5\u7d9a\u306e\u6700\u5927\u6570"},                // <ja>"STR_MAX_CONCURR_LDAP_CONN"</ja>

    // data characteristics
    {"STR_NEED_DETAIL_INFO", "LDAP\u691c\u7d22\u3067\u6307\u5b9a\u3055\u308c\u305f\u30d9\u30fc\u30b9\u30fb\u30a8\u30f3\u30c8\u30ea\u304c\u5b58\u5728\u3057\u306a\u3044\u5834\u5408\u306e\u30b5\u30fc\u30d0\u30fc\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9"},  // <ja>"STR_NEED_DETAIL_INFO"</ja>
    {"NEED_DETAIL_INFO_VALUE1", "\u8a73\u7d30\u60c5\u5831\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"},           // <ja>"NEED_DETAIL_INFO_VALUE1"</ja>
    {"NEED_DETAIL_INFO_VALUE2", "\u8a73\u7d30\u60c5\u5831\u3092\u5165\u529b\u3057\u306a\u3044\u3067\u304f\u3060\u3055\u3044"},           // <ja>"NEED_DETAIL_INFO_VALUE2"</ja>
    
    {"STR_NEED_LDAP_REFERRAL_ENTRIES", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u306fLDAP\u53c2\u7167\u30a8\u30f3\u30c8\u30ea\u304c\u542b\u307e\u308c\u307e\u3059"},   // <ja>"STR_NEED_LDAP_REFERRAL_ENTRIES"</ja>

    // LDAP connection
    {"STR_NEED_IDLE_CONN_CLOSE", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306f\u3001\u30a2\u30a4\u30c9\u30eb\u72b6\u614b\u306eLDAP\u63a5\u7d9a\u3092\u30af\u30ed\u30fc\u30ba\u3057\u307e\u3059"},   // <ja>"STR_NEED_IDLE_CONN_CLOSE"</ja>

    // replication
    {"STR_REPL_CONFIGURED", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u304c\u30c7\u30d7\u30ed\u30a4\u3055\u308c\u307e\u3059"},    // <ja>"STR_REPL_CONFIGURED"</ja>

    // DIP
    {"STR_DIP_CONFIGURED", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u7d71\u5408\u30d7\u30e9\u30c3\u30c8\u30d5\u30a9\u30fc\u30e0\u304c\u30c7\u30d7\u30ed\u30a4\u3055\u308c\u307e\u3059"},    // <ja>"STR_DIP_CONFIGURED"</ja>

    // generate change log
    {"STR_GENERATE_CHANGE_LOG", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u66f8\u8fbc\u307f\u306e\u5909\u66f4\u30ed\u30b0\u306e\u751f\u6210"},    // <ja>"STR_GENERATE_CHANGE_LOG"</ja>

    {"UNIT_ENVISION_ATTRIBUTE_NAMES", "\u30ab\u30f3\u30de\u3092\u4f7f\u7528\u3057\u3066\u533a\u5207\u308a\u307e\u3059"},    // <ja>"UNIT_ENVISION_ATTRIBUTE_NAMES"</ja>
    
    {"STR_TOTAL_SIZE", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306e\u30a8\u30f3\u30c8\u30ea\u6570"},   // <ja>"STR_TOTAL_SIZE"</ja>
    {"STR_NUM_UNIQUE_MEM_ATTRIBUTES", "\u6700\u5927\u30b0\u30eb\u30fc\u30d7\u30fb\u30a8\u30f3\u30c8\u30ea\u306e\u30e1\u30f3\u30d0\u30fc\u6570"},   // <ja>"STR_NUM_UNIQUE_MEM_ATTRIBUTES"</ja>
    {"STR_ENVISION_LDAP_SEARCH", "\u5927\u304d\u3044\u30b0\u30eb\u30fc\u30d7\u30fb\u30a8\u30f3\u30c8\u30ea\u3067\u306eLDAP\u691c\u7d22\u64cd\u4f5c\u3092\u8a08\u753b\u3057\u307e\u3059\u304b"},   // <ja>"STR_ENVISION_LDAP_SEARCH"</ja>
    {"STR_ENVISION_ATTRIBUTES", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u306f\u30b9\u30ad\u30e5\u30fc\u5c5e\u6027\u304c\u542b\u307e\u308c\u307e\u3059"},   // <ja>"STR_ENVISION_ATTRIBUTES"</ja>

    {"STR_MAX_SERVERRSP_TIME",  "\u30b5\u30fc\u30d0\u30fc\u30fb\u30d7\u30ed\u30bb\u30b9\u304c\u30c7\u30a3\u30b9\u30d1\u30c3\u30c1\u30e3\u30fb\u30d7\u30ed\u30bb\u30b9\u306b\u8fd4\u4fe1\u3059\u308b\u6700\u5927\u6642\u9593(\u79d2)"},   // <ja>"STR_MAX_SERVERRSP_TIME"</ja>
    {"STR_ENVISION_ATTRIBUTE_NAMES", "\u30b9\u30ad\u30e5\u30fc\u5c5e\u6027\u306e\u540d\u524d"},   // <ja>"STR_ENVISION_ATTRIBUTE_NAMES"</ja>

    {"HINT_ENVISION_ATTRIBUTE_NAMES", "\u30d2\u30f3\u30c8: \u6307\u5b9a\u3055\u308c\u305f\u5c5e\u6027\u304c'attname'\u3067\u3042\u308b\u5834\u5408\u3001\n\u30d5\u30a3\u30eb\u30bf\"attname=value1\"\u304a\u3088\u3073\"attname=value2\\\u306b\n\u4e00\u81f4\u3059\u308b\u30a8\u30f3\u30c8\u30ea\u306f\u3001\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u5185\u306b\u8907\u6570\u5b58\u5728\u3057\u307e\u3059\u304b\u3002\n\u8907\u6570\u5b58\u5728\u3059\u308b\u5834\u5408\u306f\u3001\u305d\u308c\u3089\u306e\u5c5e\u6027\u540d\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},   // <ja>"HINT_ENVISION_ATTRIBUTE_NAMES"</ja>

    // system
    {"STR_DEPLOY_OID_PLUGIN", "Oracle Internet Directory\u30d7\u30e9\u30b0\u30a4\u30f3\u3092\u30c7\u30d7\u30ed\u30a4\u3057\u307e\u3059\u304b"},   // <ja>"STR_DEPLOY_OID_PLUGIN"</ja>
    {"STR_NUM_OID_PLUGIN_DEPLOYED", "\u30c7\u30d7\u30ed\u30a4\u3059\u308b\u30d7\u30e9\u30b0\u30a4\u30f3\u306e\u6570"},   // <ja>"STR_NUM_OID_PLUGIN_DEPLOYED"</ja>
    {"STR_NUM_PLUGIN_ACCESS_SAME_SERVER", "Oracle Internet Directory"},   // <ja>"STR_NUM_PLUGIN_ACCESS_SAME_SERVER"</ja>

    {"STR_AVAILABLE_RAM_FOR_OID", "Oracle Internet Directory\u3067\u4f7f\u7528\u53ef\u80fd\u306aRAM"},   // <ja>"STR_AVAILABLE_RAM_FOR_OID"</ja>
    {"STR_OID_PW_POLICIES_USED", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u306f\u30d1\u30b9\u30ef\u30fc\u30c9\u30fb\u30dd\u30ea\u30b7\u30fc\u304c\u542b\u307e\u308c\u307e\u3059"},   // <ja>"STR_OID_PW_POLICIES_USED"</ja>
    {"STR_USING_32BIT_OID_SOFTWARE", "32\u30d3\u30c3\u30c8\u30fb\u30d0\u30fc\u30b8\u30e7\u30f3\u306eOracle Internet Directory\u3092\u4f7f\u7528"},   // <ja>"STR_USING_32BIT_OID_SOFTWARE"</ja>
    {"STR_GROUP_ENTRIES_EXISTS_DEPLOY", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u306f\u30b0\u30eb\u30fc\u30d7\u30fb\u30a8\u30f3\u30c8\u30ea\u304c\u542b\u307e\u308c\u307e\u3059"},   // <ja>"STR_GROUP_ENTRIES_EXISTS_DEPLOY"</ja>

    // DB
    {"STR_AVAILABLE_RAM_OID_DB", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3067\u4f7f\u7528\u53ef\u80fd\u306aRAM"},   // <ja>"STR_AVAILABLE_RAM_OID_DB"</ja>
    {"STR_PERFORM_BULKLOAD_OPR", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u4e0a\u3067\u4e00\u62ec\u64cd\u4f5c\u304c\u5b9f\u884c\u3055\u308c\u307e\u3059"},   // <ja>"STR_PERFORM_BULKLOAD_OPR"</ja>
    {"YES_FOR_ONE_TIME", "\u306f\u3044\u3001\u4e00\u5ea6\u306e\u307f"},   // <ja>"YES_FOR_ONE_TIME"</ja>
    {"YES_FOR_ON_GOING", "\u306f\u3044\u3001\u73fe\u5728\u306e\u57fa\u6e96\u3067"},   // <ja>"YES_FOR_ON_GOING"</ja>
    {"STR_PEAK_RATE_UPDATES", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u5bfe\u3059\u308b\u66f4\u65b0\u306e\u30d4\u30fc\u30af\u7387"},   // <ja>"STR_PEAK_RATE_UPDATES"</ja>
    {"STR_DEDICATED_SS_DB_REDO_LOGS", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9REDO\u30ed\u30b0\u306b\u306f\u5c02\u7528\u306e\u30c7\u30a3\u30b9\u30af\u30fb\u30b5\u30d6\u30b7\u30b9\u30c6\u30e0\u304c\u4f7f\u7528\u3055\u308c\u307e\u3059"},   // <ja>"STR_DEDICATED_SS_DB_REDO_LOGS"</ja>
    {"STR_IS_RAC_DEPLOYED_OID", "RAC\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u304c\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u30c7\u30d7\u30ed\u30a4\u3055\u308c\u307e\u3059"},   // <ja>"STR_IS_RAC_DEPLOYED_OID"</ja>
    {"STR_NUM_RAC_DEPLOYED", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u30c7\u30d7\u30ed\u30a4\u3055\u308c\u305fRAC\u30ce\u30fc\u30c9\u306e\u6570"},   // <ja>"STR_NUM_RAC_DEPLOYED"</ja>

    {"STR_UPDATE_CHANGES", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u983b\u5ea6"},   // <ja>"STR_UPDATE_CHANGES"</ja>

    {"STR_PURGING_SCHEDULE", "\u30d1\u30fc\u30b8\u30fb\u30b8\u30e7\u30d6\u306e\u958b\u59cb\u6642\u9593"},   // <ja>"STR_PURGING_SCHEDULE"</ja>
    {"STR_PURGING_SCHEDULE_UNIT", "[\u65e5\u6642\u306b\u306f\u3001Oracle Internet Directory\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3067\u4f7f\u7528\u3055\u308c\u3066\u3044\u308b\u30bf\u30a4\u30e0\u30be\u30fc\u30f3\u304c\u4f7f\u7528\u3055\u308c\u307e\u3059]"},   // <ja>"STR_PURGING_SCHEDULE_UNIT"</ja>
    {"STR_PURGING_FREQUENCY", "\u30d1\u30fc\u30b8\u306e\u547c\u51fa\u3057\u3054\u3068\u306b\u3001\u30d1\u30fc\u30b8\u30fb\u30b8\u30e7\u30d6\u304c\u958b\u59cb\u3055\u308c\u307e\u3059"},   // <ja>"STR_PURGING_FREQUENCY"</ja>
    {"HINT_PURGING_FREQUENCY", "\u30d2\u30f3\u30c8: \u30d1\u30fc\u30b8\u306e\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb\u306f\u30de\u30b7\u30f3\u6642\u9593\u306b\u57fa\u3065\u3044\u3066\u3044\u307e\u3059\u3002"},   // <ja>"HINT_PURGING_FREQUENCY"</ja>
    {"STR_EXPECTED_AVG_UPDATES_PER_DAY", "1\u65e5\u5f53\u305f\u308a\u5b9f\u884c\u3055\u308c\u308b\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u66f4\u65b0\u6570"},   // <ja>"STR_EXPECTED_AVG_UPDATES_PER_DAY"</ja>
    {"STR_NEED_RETAIN_CHANGES", "\u4f7f\u7528\u5f8c\u306e\u5909\u66f4\u30ed\u30b0\u3092\u4fdd\u6301"},   // <ja>"STR_NEED_RETAIN_CHANGES"</ja>
    {"STR_DURATION_RETAIN_CHANGES", "\u5909\u66f4\u30ed\u30b0\u306e\u4fdd\u6301\u671f\u9593"},   // <ja>"STR_DURATION_RETAIN_CHANGES"</ja>

    // data characteristics
    {"STR_LDIF_FILE_SIZE", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u30ed\u30fc\u30c9\u3059\u308bLDIF\u30d5\u30a1\u30a4\u30eb\u306e\u30b5\u30a4\u30ba"},    // <ja>"STR_LDIF_FILE_SIZE"</ja>
    {"STR_ANY_BINARY_ATTR", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u306f\u3001\u30d0\u30a4\u30ca\u30ea\u5c5e\u6027\u304c\u542b\u307e\u308c\u307e\u3059"},  // <ja>"STR_ANY_BINARY_ATTR"</ja>
    {"STR_NUM_BINARY_ATTR", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u5185\u306e\u30d0\u30a4\u30ca\u30ea\u5c5e\u6027\u6570"},   // <ja>"STR_NUM_BINARY_ATTR"</ja>
    {"STR_AVG_SIZE_BINARY_ATTR_VALUES", "\u30d0\u30a4\u30ca\u30ea\u5c5e\u6027\u5024\u306e\u5e73\u5747\u30b5\u30a4\u30ba"},    // <ja>"STR_AVG_SIZE_BINARY_ATTR_VALUES"</ja>

    // feature
    {"STR_CHANGE_LOG_GEN_ENABLED", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u307e\u305f\u306f\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u7d71\u5408\u30d7\u30e9\u30c3\u30c8\u30d5\u30a9\u30fc\u30e0\u304c\u30c7\u30d7\u30ed\u30a4\u3055\u308c\u307e\u3059"},    // <ja>"STR_CHANGE_LOG_GEN_ENABLED"</ja>

    // management
    {"STR_OID_SERVER_STATISTICS_ENABLED", "\u30b5\u30fc\u30d0\u30fc\u7ba1\u7406\u7d71\u8a08\u304c\u53ce\u96c6\u3055\u308c\u307e\u3059"},    // <ja>"STR_OID_SERVER_STATISTICS_ENABLED"</ja>

    // multimaster
    {"STR_PART_OF_MULTIMASTER_GROUP", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306f\u3001\u30de\u30eb\u30c1\u30de\u30b9\u30bf\u30fc\u30fb\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b0\u30eb\u30fc\u30d7\u306e\u4e00\u90e8\u3068\u306a\u308a\u307e\u3059"},   // <ja>"STR_PART_OF_MULTIMASTER_GROUP"</ja>

    {"STR_NUM_MULTIMASTER_REPLICAS", "\u30de\u30eb\u30c1\u30de\u30b9\u30bf\u30fc\u30fb\u30ec\u30d7\u30ea\u30ab\u6570"},   // <ja>"STR_NUM_MULTIMASTER_REPLICAS"</ja>

    // fanout
    {"STR_PART_OF_FANOUT_REPLICA", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306f\u3001\u30d5\u30a1\u30f3\u30a2\u30a6\u30c8\u30fb\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b0\u30eb\u30fc\u30d7\u306e\u4e00\u90e8\u3068\u306a\u308a\u307e\u3059"},   // <ja>"STR_PART_OF_FANOUT_REPLICA"</ja>

    {"STR_NUM_FANOUT_REPLICAS", "\u53cc\u65b9\u5411\u306e\u30d5\u30a1\u30f3\u30a2\u30a6\u30c8\u30fb\u30b5\u30d7\u30e9\u30a4\u30e4/\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u30fb\u30ec\u30d7\u30ea\u30ab\u6570"},   // <ja>"STR_NUM_FANOUT_REPLICAS"</ja>



    //**************SIZING AND TUNING*****************//
    // wizard title
    {"SAT_TITLE", "\u30b5\u30a4\u30ba\u8a2d\u5b9a\u3068\u30c1\u30e5\u30fc\u30cb\u30f3\u30b0\u306e\u63a8\u5968\u30a6\u30a3\u30b6\u30fc\u30c9"},   // <ja>"SAT_TITLE"</ja>
    {"SIZING", "\u30b5\u30a4\u30ba\u8a2d\u5b9a"}, // <ja>"SIZING"</ja>
    {"TUNING", "\u30c1\u30e5\u30fc\u30cb\u30f3\u30b0"}, // <ja>"TUNING"</ja>
    {"BOTH", "\u4e21\u65b9"},   // <ja>"BOTH"</ja>
    {"DUPLICATE_NAME_TITLE", "\u91cd\u8907\u3057\u305f\u540d\u524d"}, // <ja>"DUPLICATE_NAME_TITLE"</ja>
    {"DUPLICATE_NAME_MSG", "\u540c\u3058\u540d\u524d\u306e\u30ec\u30dd\u30fc\u30c8\u304c\u3059\u3067\u306b\u5b58\u5728\u3057\u307e\u3059\u3002"}, // <ja>"DUPLICATE_NAME_MSG"</ja>
    // SAT selection
    {"SAT_TYPE", "\u63a8\u5968\u306e\u9078\u629e"}, // <ja>"SAT_TYPE"</ja>
    {"SAT_TYPE_SEL", "\u63a8\u5968\u30bf\u30a4\u30d7"}, // <ja>"SAT_TYPE_SEL"</ja>

    // SIZING TYPE
    {"SIZING_TYPE", "\u30b5\u30a4\u30ba\u8a2d\u5b9a\u306e\u63a8\u5968\u30ec\u30d9\u30eb"},   // <ja>"SIZING_TYPE"</ja>
    {"COARSE_GRAINED", "\u57fa\u672c"},   // <ja>"COARSE_GRAINED"</ja>
    {"FINE_GRAINED", "\u62e1\u5f35"}, // <ja>"FINE_GRAINED"</ja>

    // general labels
    {"WIZARD_NOTE", "\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u306f\u3001Oracle Internet Directory\u306e\u30b5\u30a4\u30ba\u8a2d\u5b9a\u3068\u30c1\u30e5\u30fc\u30cb\u30f3\u30b0\u306b\u95a2\u3059\u308b\u63a8\u5968\u60c5\u5831\u3092\u63d0\u4f9b\u3057\u307e\u3059\u3002\u30b5\u30a4\u30ba\u8a2d\u5b9a\u3068\u30c1\u30e5\u30fc\u30cb\u30f3\u30b0\u306e\u30bf\u30b9\u30af\u306f\u5b9f\u884c\u3055\u308c\u307e\u305b\u3093\u3002\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u307e\u305f\u306f\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3078\u306e\u30a2\u30af\u30bb\u30b9\u306f\u5fc5\u8981\u3042\u308a\u307e\u305b\u3093\u3002"}, // <ja>"WIZARD_NOTE"</ja>
    {"RESULT_NOTE", "\u4fdd\u5b58\u3055\u308c\u305f\u30ec\u30dd\u30fc\u30c8\u304c\u3042\u308a\u307e\u305b\u3093\u3002\u300c\u4f5c\u6210\u300d\u30a2\u30a4\u30b3\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u3001\u30ec\u30dd\u30fc\u30c8\u3092\u4f5c\u6210\u3057\u3066\u304f\u3060\u3055\u3044"}, // <ja>"RESULT_NOTE"</ja>
    {"SAT_TOOL_TIP", "\u30ec\u30dd\u30fc\u30c8\u306f\u30bb\u30c3\u30b7\u30e7\u30f3\u304c\u671f\u9650\u5207\u308c\u306b\u306a\u308b\u307e\u3067\u4fdd\u5b58\u3055\u308c\u307e\u3059"}, // <ja>"SAT_TOOL_TIP"</ja>
    {"RECOMMENDATION_NOTE", "EM Oracle Internet Directory\u69cb\u6210\u7ba1\u7406\u30da\u30fc\u30b8\u3092\u4f7f\u7528\u3057\u3066\u3001Oracle Internet Directory\u306e\u69cb\u6210\u30d1\u30e9\u30e1\u30fc\u30bf\u3092\u66f4\u65b0\u3067\u304d\u307e\u3059\u3002"}, // <ja>"RECOMMENDATION_NOTE"</ja>
    {"DETAILS", "\u8a73\u7d30\u306e\u8868\u793a"}, // <ja>"DETAILS"</ja>
     
    {"FG_DISK_SPACE_SIZING", "Oracle Internet Directory\u306b\u683c\u7d0d\u4e88\u5b9a\u306eLDAP\u30c7\u30fc\u30bf\u306b\u95a2\u3059\u308b\u6b21\u306e\u8cea\u554f\u306b\u5bfe\u3059\u308b\u7b54\u3048\u3092\u5165\u529b\u3057\u307e\u3059"}, // <ja>"FG_DISK_SPACE_SIZING"</ja>
    //data characteristics
    {"STR_TOTAL_NUM_LDAP_ENTRIES", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306eLDAP\u30a8\u30f3\u30c8\u30ea\u6570"}, // <ja>"STR_TOTAL_NUM_LDAP_ENTRIES"</ja>
    {"STR_AVG_NUM_ATTRS_PER_ENTRY", "1\u30a8\u30f3\u30c8\u30ea\u306b\u542b\u307e\u308c\u308b\u5c5e\u6027\u306e\u5e73\u5747\u6570:"}, // <ja>"STR_AVG_NUM_ATTRS_PER_ENTRY"</ja>
    {"STR_AVG_SIZE_ATTR_VALUE", "\u5c5e\u6027\u5024\u306e\u5e73\u5747\u30b5\u30a4\u30ba"}, // <ja>"STR_AVG_SIZE_ATTR_VALUE"</ja>
    {"STR_AVG_SIZE_ATTR_NAME", "\u5c5e\u6027\u540d\u306e\u5e73\u5747\u30b5\u30a4\u30ba"}, // <ja>"STR_AVG_SIZE_ATTR_NAME"</ja>
    {"STR_AVG_SIZE_DN", "\u8b58\u5225\u540d(DN)\u306e\u5e73\u5747\u30b5\u30a4\u30ba"}, // <ja>"STR_AVG_SIZE_DN"</ja>
    {"STR_NUM_CATALOGED_ATTRS", "\u7d22\u5f15\u4ed8\u304d\u5c5e\u6027\u6570"}, // <ja>"STR_NUM_CATALOGED_ATTRS"</ja>
    {"STR_NUM_OBJCLASS_VALUES_PER_ENTRY", "1\u30a8\u30f3\u30c8\u30ea\u306b\u542b\u307e\u308c\u308b\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30af\u30e9\u30b9\u306e\u5e73\u5747\u6570"}, // <ja>"STR_NUM_OBJCLASS_VALUES_PER_ENTRY"</ja>
    {"STR_TOTAL_NUM_ENTRIES_CONTAIN_CATALOGED_ATTR", "1\u3064\u4ee5\u4e0a\u306e\u7d22\u5f15\u4ed8\u304d\u5c5e\u6027\u3092\u542b\u3080\u30a8\u30f3\u30c8\u30ea\u6570"}, // <ja>"STR_TOTAL_NUM_ENTRIES_CONTAIN_CATALOGED_ATTR"</ja>
    {"STR_EXPECTED_PEAK_RATE_UPDATE_IN_DEPLOY", "\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u5185\u306e\u4e88\u60f3\u3055\u308c\u308b\u6700\u5927\u66f4\u65b0\u7387"}, // <ja>"STR_EXPECTED_PEAK_RATE_UPDATE_IN_DEPLOY"</ja>
    {"STR_NUM_DAYS_RETAIN_CHANGE_LOGS", "\u5909\u66f4\u30ed\u30b0\u306e\u4fdd\u6301\u671f\u9593"}, // <ja>"STR_NUM_DAYS_RETAIN_CHANGE_LOGS"</ja>

    {"OID_SIZING_TUNING_RECOMMENDATIONS", "Oracle Internet Directory\u306e\u30b5\u30a4\u30ba\u8a2d\u5b9a\u3068\u30c1\u30e5\u30fc\u30cb\u30f3\u30b0\u306e\u63a8\u5968\u30a6\u30a3\u30b6\u30fc\u30c9"}, // <ja>"OID_SIZING_TUNING_RECOMMENDATIONS"</ja>  
    {"OID_SIZING_TUNING_REPORT_TABLE", "Oracle Internet Directory\u306e\u30b5\u30a4\u30ba\u8a2d\u5b9a\u3068\u30c1\u30e5\u30fc\u30cb\u30f3\u30b0\u306e\u63a8\u5968\u30ec\u30dd\u30fc\u30c8\u8868"}, // <ja>"OID_SIZING_TUNING_REPORT_TABLE"</ja>
    {"SYSTEM", "\u30cf\u30fc\u30c9\u30a6\u30a7\u30a2"}, // <ja>"SYSTEM"</ja>
    {"LOAD", "\u30ed\u30fc\u30c9"}, // <ja>"LOAD"</ja>
    {"FEATURES", "\u6a5f\u80fd"}, // <ja>"FEATURES"</ja>
    {"DATA_CHARACTERISTICS", "\u30c7\u30fc\u30bf\u7279\u6027"}, // <ja>"DATA_CHARACTERISTICS"</ja>
    {"LDAP_TUNING", "LDAP\u30c1\u30e5\u30fc\u30cb\u30f3\u30b0"}, // <ja>"LDAP_TUNING"</ja>
    {"DB_TUNING", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30c1\u30e5\u30fc\u30cb\u30f3\u30b0"}, // <ja>"DB_TUNING"</ja>
    {"REPL_TUNING", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30c1\u30e5\u30fc\u30cb\u30f3\u30b0"}, // <ja>"REPL_TUNING"</ja>
    {"GARBAGE_TUNING", "\u30ac\u30d9\u30fc\u30b8\u30fb\u30b3\u30ec\u30af\u30b7\u30e7\u30f3\u8a2d\u5b9a"}, // <ja>"GARBAGE_TUNING"</ja>
    {"CG_DS_SIZING", "\u5927\u307e\u304b\u306a\u30c7\u30a3\u30b9\u30af\u9818\u57df\u30b5\u30a4\u30ba\u8a2d\u5b9a"}, // <ja>"CG_DS_SIZING"</ja>
    {"FG_DS_SIZING", "\u30c7\u30a3\u30b9\u30af\u9818\u57df\u30b5\u30a4\u30ba\u306e\u7d30\u304b\u3044\u5909\u66f4"}, // <ja>"FG_DS_SIZING"</ja>
    {"REVIEW", "\u78ba\u8a8d"}, // <ja>"REVIEW"</ja>
    {"DOWNLOAD", "\u30ec\u30dd\u30fc\u30c8\u306e\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9"}, // <ja>"DOWNLOAD"</ja>
    {"PRINT", "\u5370\u5237"}, // <ja>"PRINT"</ja>
    {"DELETE", "\u524a\u9664"}, // <ja>"DELETE"</ja>
    {"CREATE", "\u4f5c\u6210"}, // <ja>"CREATE"</ja>
    {"CREATE_WITH_ELLIPSES", "\u4f5c\u6210..."}, // <ja>"CREATE_WITH_ELLIPSES"</ja>   
    {"NEXT", "\u6b21"}, // <ja>"NEXT"</ja>  
    {"BACK", "\u623b\u308b"}, // <ja>"BACK"</ja>
    {"CANCEL", "\u53d6\u6d88"}, // <ja>"CANCEL"</ja> 
    {"FINISH", "\u7d42\u4e86"}, // <ja>"FINISH"</ja>
    {"RESTORE", "\u30ea\u30b9\u30c8\u30a2"}, // <ja>"RESTORE"</ja>
    {"REPORT_NAME", "\u30ec\u30dd\u30fc\u30c8\u540d"}, // <ja>"REPORT_NAME"</ja>
    {"REPORT_TYPE", "\u63a8\u5968\u30bf\u30a4\u30d7"}, // <ja>"REPORT_TYPE"</ja>
    {"REPORT_MSG", "Report_"}, // <ja>"REPORT_MSG"</ja>
    {"NO_RECOMMENDATIONS", "\u3053\u306e\u30bb\u30af\u30b7\u30e7\u30f3\u306b\u56fa\u6709\u306e\u5165\u529b\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u306a\u304b\u3063\u305f\u305f\u3081\u3001\u63a8\u5968\u9805\u76ee\u306f\u63d0\u4f9b\u3055\u308c\u307e\u305b\u3093\u3067\u3057\u305f"}, // <ja>"NO_RECOMMENDATIONS"</ja>
    {"NOTE", "\u30ce\u30fc\u30c8: \u5fc5\u9808\u30d5\u30a3\u30fc\u30eb\u30c9\u306f*\u3067\u793a\u3055\u308c\u307e\u3059"}, // <ja>"NOTE"</ja>
    {"DATE", "\u65e5\u4ed8"}, // <ja>"DATE"</ja>
    {"REPORT_ERROR_MSG", "\u30ec\u30dd\u30fc\u30c8\u540d\u306fNULL\u306b\u3067\u304d\u307e\u305b\u3093"}, // <ja>"REPORT_ERROR_MSG"</ja>
    {"DELETE_MSG", "\u9078\u629e\u3057\u305f\u30ec\u30dd\u30fc\u30c8\u3092\u524a\u9664\u3057\u307e\u3059\u304b"}, // <ja>"DELETE_MSG"</ja>
    {"SAVE_MSG", "\u63a8\u5968\u3092\u4fdd\u5b58\u3057\u307e\u3059\u304b"}, // <ja>"SAVE_MSG"</ja>
    {"SAVE_DIALOG", "\u30c0\u30a4\u30a2\u30ed\u30b0\u306e\u4fdd\u5b58"}, // <ja>"SAVE_DIALOG"</ja>
    {"DELETE_DIALOG", "\u30c0\u30a4\u30a2\u30ed\u30b0\u306e\u524a\u9664"}, // <ja>"DELETE_DIALOG"</ja>
    // LDAP algorithms
    {"SET_PARAM", 		"\"{0} ({1})\"\u3092{2}\u306b\u8a2d\u5b9a\u3057\u307e\u3059"},
    {"LDAP_ALG3",	"Oracle Internet Directory\u306e\u5909\u66f4\u30ed\u30b0\u751f\u6210\u306e\u7121\u52b9\u5316"},
    {"LDAP_ALG4",	"Oracle Internet Directory\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u30fb\u30dd\u30ea\u30b7\u30fc\u306e\u7121\u52b9\u5316"},
    {"LDAP_ALG7",   "Oracle Internet Directory\u7ba1\u7406\u30ac\u30a4\u30c9\u306eOracle Internet Directory\u306e\u30c1\u30e5\u30fc\u30cb\u30f3\u30b0\u306e\u7ae0\u306b\u542b\u307e\u308c\u308b\u3001\u5927\u304d\u3044\u30b0\u30eb\u30fc\u30d7\u306e\u30c1\u30e5\u30fc\u30cb\u30f3\u30b0\u306b\u95a2\u3059\u308b\u9805\u3067\u63a8\u5968\u3055\u308c\u3066\u3044\u308b\u3068\u304a\u308a\u306b\u3001Oracle Internet Directory\u3092\u30c1\u30e5\u30fc\u30cb\u30f3\u30b0\u3057\u307e\u3059"},
    {"LDAP_ALG8",	"Enterprise Manager\u3067\"{0}\"\u3092\"{1}\"\u306b\u8a2d\u5b9a\u3057\u307e\u3059\u3002\"{1}\"\u306f\u30a8\u30f3\u30c8\u30ea\"cn=dsaconfig,cn=configsets,cn=oracle internet directory\"\u306e\u4e0b\u306b\u30b9\u30ad\u30e5\u30fc\u5c5e\u6027[\"orclskewedattribute\"]\u3068\u3057\u3066\u8a2d\u5b9a\u3055\u308c\u307e\u3059\u3002"},
    //DB algorithms
    {"DB_ALG1", 		"\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u69cb\u6210\u30d1\u30e9\u30e1\u30fc\u30bf{0}\u3092{1}{2}\u306b\u8a2d\u5b9a\u3057\u307e\u3059"},
    {"DB_ALG2",     "Bulkload\u306e\u7d42\u4e86\u5f8c\u3001\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u69cb\u6210\u30d1\u30e9\u30e1\u30fc\u30bf{0}\u3092{1}\u306b\u8a2d\u5b9a\u3057\u307e\u3059"},
    {"DB_ALG3_1", 		"REDO\u30ed\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u306e\u30b5\u30a4\u30ba\u3092\u305d\u308c\u305e\u308c\u6570100MB\u306b\u5897\u52a0\u3057\u3066\u304f\u3060\u3055\u3044"},
    {"DB_ALG3_2",		"UNDO\u8868\u9818\u57df\u306e\u30b5\u30a4\u30ba\u3092\u6570\u767eMB\u306b\u5897\u52a0\u3057\u3066\u304f\u3060\u3055\u3044"},
    {"DB_ALG4",			"\u6700\u9069\u306a\u30d1\u30d5\u30a9\u30fc\u30de\u30f3\u30b9\u3092\u5f97\u308b\u305f\u3081\u306b\u3001REDO\u30ed\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u3092\u5225\u3005\u306e\u30c7\u30a3\u30b9\u30af\u30fb\u30bb\u30c3\u30c8\u306b\u518d\u914d\u7f6e\u3059\u308b\u3053\u3068\u3092\u304a\u85a6\u3081\u3057\u307e\u3059"},
    {"DB_ALG5_HINT",	"\u30d2\u30f3\u30c8: \u63a8\u5968\u3055\u308c\u308b\u69cb\u6210\u30d1\u30e9\u30e1\u30fc\u30bf\u5024\u306f\u6700\u5c0f\u5024\u3067\u3059\u304c\u3001\u5024\u304c\u3059\u3067\u306b\u6700\u5c0f\u5024\u3088\u308a\u5927\u304d\u3044\u5834\u5408\u306f\u3001\u305d\u306e\u5024\u306e\u307e\u307e\u3067\u554f\u984c\u3042\u308a\u307e\u305b\u3093\u3002"},
    //replication algorithms
    {"REPL_ALG1",		"\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u5951\u7d04\u3067\"{0}\"\u3092{1}\u306b\u8a2d\u5b9a\u3057\u307e\u3059"},	
    {"REPL_ALG2", 		"\u30a8\u30f3\u30c8\u30ea \"{2}\"\u306e\"{0}\"\u3092{1}\u306b\u8a2d\u5b9a \u3057\u307e\u3059"},
    //garbage collection algorithms
    {"GARBAGE_ALG1",	"\u30a8\u30f3\u30c8\u30ea \"{2}\"\u306e\"{0}\"\u3092{1}\u306b\u8a2d\u5b9a \u3057\u307e\u3059"},
    //CG DS algorithms
    {"CG_ALG1", 		"\u8868\u9818\u57df{0}\u306e\u30b5\u30a4\u30ba\u3092{1}\u4ee5\u4e0a\u307e\u3067\u5897\u3084\u3057\u3066\u304f\u3060\u3055\u3044"},
    {"CG_ALG3_1", 		"\u8868\u9818\u57dfTEMP\u3001UNDO\u3001SYSTEM\u3001\u304a\u3088\u3073REDO\u30ed\u30b0\u306b\u9069\u5207\u306a\u9818\u57df\u3092\u5272\u308a\u5f53\u3066\u3066\u304f\u3060\u3055\u3044"},
    {"CG_ALG3_2", 		"\u30d0\u30eb\u30af\u30ed\u30fc\u30c9\u3092\u8a08\u753b\u3057\u3066\u3044\u308b\u5834\u5408\u306f\u3001\u30d0\u30eb\u30af\u30ed\u30fc\u30c9\u30fb\u30d7\u30ed\u30bb\u30b9\u3067\u751f\u6210\u3055\u308c\u308b\u300c\u4e2d\u9593\u30d5\u30a1\u30a4\u30eb\u300d\u7528\u306b{0}\u3068\u3044\u3046\u30c7\u30a3\u30b9\u30af\u9818\u57df\u3092\u5272\u308a\u5f53\u3066\u3066\u304f\u3060\u3055\u3044"},

    // popup dialog labels
    {"REPORT_NAME_DEF", "\u3053\u306e\u30ec\u30dd\u30fc\u30c8\u306e\u540d\u524d\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044"}, // <ja>"REPORT_NAME_DEF"</ja>
    {"TYPE_OF_RECO_DEF", "\u5fc5\u8981\u306a\u63a8\u5968\u306e\u30bf\u30a4\u30d7\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044"}, // <ja>"TYPE_OF_RECO_DEF"</ja>
    {"SIZING_DEF", "\u30b5\u30a4\u30ba\u8a2d\u5b9a\u306f\u3001Oracle Internet Directory\u306e\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306b\u8a2d\u5b9a\u3059\u308b\u8868\u9818\u57df\u30b5\u30a4\u30ba\u306e\u63a8\u5968\u5024\u3092\u63d0\u4f9b\u3057\u307e\u3059"}, // <ja>"SIZING_DEF"</ja>
    {"TUNING_DEF", "\u30c1\u30e5\u30fc\u30cb\u30f3\u30b0\u306f\u3001Oracle Internet Directory\u3001\u304a\u3088\u3073Oracle Internet Directory\u3067\u4f7f\u7528\u3059\u308bOracle Database\u306e\u30c1\u30e5\u30fc\u30cb\u30f3\u30b0\u306e\u63a8\u5968\u5024\u3092\u63d0\u4f9b\u3057\u307e\u3059"}, // <ja>"TUNING_DEF"</ja>
    {"SIZING_AND_TUNING_DEF", "\u3044\u305a\u308c\u3082\u30b5\u30a4\u30ba\u8a2d\u5b9a\u3068\u30c1\u30e5\u30fc\u30cb\u30f3\u30b0\u306b\u95a2\u3059\u308b\u63a8\u5968\u5024\u3092\u63d0\u4f9b\u3057\u307e\u3059"}, // <ja>"SIZING_AND_TUNING_DEF"</ja>
    {"LEVEL_OF_RECO_DEF", "\u30b5\u30a4\u30ba\u8a2d\u5b9a\u306e\u63a8\u5968\u306e\u30ec\u30d9\u30eb\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044"}, // <ja>"LEVEL_OF_RECO_DEF"</ja>
    {"ADVANCED_DEF", "\u30a8\u30f3\u30c8\u30ea\u304c100K\u3092\u8d85\u3048\u308b\u8907\u96d1\u306a\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u306b\u306f\u300c\u62e1\u5f35\u300d\u3092\u4f7f\u7528\u3057\u307e\u3059"}, // <ja>"ADVANCED_DEF"</ja>
    {"BASIC_DEF", "\u30a8\u30f3\u30c8\u30ea\u304c100K\u672a\u6e80\u306e\u5358\u7d14\u306a\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u306b\u306f\u300c\u57fa\u672c\u300d\u3092\u4f7f\u7528\u3057\u307e\u3059"}, // <ja>"BASIC_DEF"</ja>
    // system label
    {"STR_NUM_OF_CPU_DEF", "Oracle Internet Directory\u30b5\u30fc\u30d0\u30fc\u304c\u5b9f\u884c\u3055\u308c\u308b\u30b7\u30b9\u30c6\u30e0\u3067\u4f7f\u7528\u53ef\u80fd\u306a\u30d7\u30ed\u30bb\u30c3\u30b5\u6570\u3092\u6307\u5b9a\u3057\u307e\u3059"},  // <ja>"STR_NUM_OF_CPU_DEF"</ja>
    {"STR_MAX_CONCURR_LDAP_CONN_DEF", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30b5\u30fc\u30d0\u30fc\u304c\u4efb\u610f\u306e\u6642\u70b9\u3067\u51e6\u7406\u3067\u304d\u308b\u30a2\u30af\u30c6\u30a3\u30d6\u306a\u63a5\u7d9a\u6570\u3092\u6307\u5b9a\u3057\u307e\u3059"},  // <ja>"STR_MAX_CONCURR_LDAP_CONN_DEF"</ja>

    // data characteristics
    {"STR_NEED_DETAIL_INFO_DEF", "\u30d9\u30fc\u30b9\u30fb\u30a8\u30f3\u30c8\u30ea\u304c\u5b58\u5728\u3057\u306a\u3044\u5834\u5408\u306b\u3001\u4e00\u81f4\u3057\u3066\u3044\u308b\u90e8\u5206\u307e\u3067DN\u3092\u8868\u793a\u3059\u308b\u304b\u3069\u3046\u304b\u3092\u6307\u5b9a\u3057\u307e\u3059"},  // <ja>"STR_NEED_DETAIL_INFO_DEF"</ja>
    {"STR_NEED_LDAP_REFERRAL_ENTRIES_DEF", "\u53c2\u7167\u3068\u306f\u3001\u30ea\u30af\u30a8\u30b9\u30c8\u3055\u308c\u305f\u30a8\u30f3\u30c8\u30ea\u306e\u30b3\u30d4\u30fc\u304c\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u306a\u3044\u3053\u3068(\u3088\u308a\u6b63\u78ba\u306b\u306f\u3001\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u304c\u5b9f\u969b\u306b\u5b58\u5728\u3059\u308b\u5834\u5408\u306b\u3001\u305d\u306e\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u304c\u5b58\u5728\u3059\u308b\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30c4\u30ea\u30fc\u306e\u30bb\u30af\u30b7\u30e7\u30f3\u3092\u4fdd\u6301\u3057\u3066\u3044\u306a\u3044\u3053\u3068)\u3001\u304a\u3088\u3073\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3092\u4fdd\u6301\u3057\u3066\u3044\u308b\u53ef\u80fd\u6027\u304c\u9ad8\u3044\u5834\u6240\u3092\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u30fb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306b\u793a\u3059\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306e\u65b9\u6cd5\u3067\u3059\u3002"},  // <ja>"STR_NEED_LDAP_REFERRAL_ENTRIES_DEF"</ja>

    // LDAP connection
    {"STR_NEED_IDLE_CONN_CLOSE_DEF", "\u30a2\u30a4\u30c9\u30eb\u72b6\u614b\u306eLDAP\u63a5\u7d9a\u306e\u5b58\u7d9a\u6642\u9593"},  // <ja>"STR_NEED_IDLE_CONN_CLOSE_DEF"</ja>



    // replication
    {"STR_REPL_CONFIGURED_DEF", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3068\u306f\u3001\u8907\u6570\u306e\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3067\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30a8\u30f3\u30c8\u30ea\u3092\u30b3\u30d4\u30fc\u304a\u3088\u3073\u7ba1\u7406\u3059\u308b\u30d7\u30ed\u30bb\u30b9\u3067\u3042\u308a\u3001\u5206\u6563\u3055\u308c\u305f\u9ad8\u53ef\u7528\u6027\u3092\u63d0\u4f9b\u3057\u307e\u3059\u30021\u3064\u306e\u30b5\u30a4\u30c8\u306b\u9069\u7528\u3055\u308c\u305f\u5909\u66f4\u306f\u3001\u30ed\u30fc\u30ab\u30eb\u3067\u53d6\u5f97\u304a\u3088\u3073\u683c\u7d0d\u3055\u308c\u305f\u5f8c\u3001\u5404\u30ea\u30e2\u30fc\u30c8\u30fb\u30ed\u30b1\u30fc\u30b7\u30e7\u30f3\u306b\u8ee2\u9001\u3055\u308c\u9069\u7528\u3055\u308c\u307e\u3059\u3002"},  // <ja>"STR_REPL_CONFIGURED_DEF"</ja>

    // DIP
    {"STR_DIP_CONFIGURED_DEF", "Oracle Internet Directory\u306e\u30c7\u30fc\u30bf\u3068\u3001\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u304a\u3088\u3073\u305d\u306e\u4ed6\u306e\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306e\u30c7\u30fc\u30bf\u306e\u4e00\u8cab\u6027\u3092\u4fdd\u3064\u305f\u3081\u306b\u3001\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u7d71\u5408\u30d7\u30e9\u30c3\u30c8\u30d5\u30a9\u30fc\u30e0\u3092\u30c7\u30d7\u30ed\u30a4\u3059\u308b\u304b\u3069\u3046\u304b\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"},  // <ja>"STR_DIP_CONFIGURED_DEF"</ja>

    // system
    {"STR_TOTAL_SIZE_DEF", "\u3053\u306e\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u304c\u4fdd\u6301\u3059\u308b\u30a8\u30f3\u30c8\u30ea\u6570\u3092\u6307\u5b9a\u3057\u307e\u3059"}, // <ja>"STR_TOTAL_SIZE_DEF"</ja>

    {"STR_GROUP_ENTRIES_EXISTS_DEPLOY_DEF", "\u30b0\u30eb\u30fc\u30d7\u30fb\u30a8\u30f3\u30c8\u30ea\u3092\u542b\u3080\u304b\u3069\u3046\u304b\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002\u30b0\u30eb\u30fc\u30d7\u30fb\u30a8\u30f3\u30c8\u30ea\u306b\u306f\u3001\u30e1\u30f3\u30d0\u30fc\u306e\u30ea\u30b9\u30c8\u304c\u542b\u307e\u308c\u307e\u3059\u3002\u30b0\u30eb\u30fc\u30d7\u30fb\u30a8\u30f3\u30c8\u30ea\u306f\u3001\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30af\u30e9\u30b9\"groupofnames\"\u3001\"groupofuniquenames\"\u3001\"orclgroup\"\u307e\u305f\u306f\"orcldynamicgroup\"\u304b\u3089\u69cb\u6210\u3055\u308c\u307e\u3059"}, // <ja>"STR_GROUP_ENTRIES_EXISTS_DEPLOY_DEF"</ja>

    {"STR_NUM_UNIQUE_MEM_ATTRIBUTES_DEF", "\u5404\u30b0\u30eb\u30fc\u30d7\u30fb\u30a8\u30f3\u30c8\u30ea\u306e\u5e73\u5747\u30e1\u30f3\u30d0\u30fc\u6570\u3092\u6307\u5b9a\u3057\u307e\u3059"}, // <ja>"STR_NUM_UNIQUE_MEM_ATTRIBUTES_DEF"</ja>
	{"STR_NUM_UNIQUE_MEM_ATTRIBUTES_SHORTDESC", "\u6b63\u306e\u6574\u6570\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"}, // <ja>"STR_NUM_UNIQUE_MEM_ATTRIBUTES_SHORTDESC"</ja>

    {"STR_ENVISION_ATTRIBUTES_DEF", "\u30b9\u30ad\u30e5\u30fc\u5c5e\u6027\u3068\u306f\u3001\u305d\u306e\u5024\u306b\u3088\u3063\u3066\u691c\u7d22\u7d50\u679c\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593\u304c\u5927\u304d\u304f\u7570\u306a\u308b\u5c5e\u6027\u3067\u3059"}, // <ja>"STR_ENVISION_ATTRIBUTES_DEF"</ja>
    {"STR_ENVISION_ATTRIBUTE_NAMES_DEF", "\u30ab\u30f3\u30de\u3067\u533a\u5207\u3089\u308c\u305f\u30b9\u30ad\u30e5\u30fc\u5c5e\u6027\u306e\u540d\u524d(\u5c5e\u6027\u306forclskewedattribute\u5c5e\u6027\u306e\u5024\u3068\u3057\u3066\u8ffd\u52a0\u3055\u308c\u307e\u3059)"}, // <ja>"STR_ENVISION_ATTRIBUTE_NAMES_DEF"</ja>

    {"STR_AVAILABLE_RAM_FOR_OID_DEF", "Oracle Internet Directory\u30b5\u30fc\u30d0\u30fc\u304c\u5b9f\u884c\u3055\u308c\u308b\u30b7\u30b9\u30c6\u30e0\u3067\u4f7f\u7528\u53ef\u80fd\u306aRAM\u3092\u6307\u5b9a\u3057\u307e\u3059"}, // <ja>"STR_AVAILABLE_RAM_FOR_OID_DEF"</ja>

    {"STR_OID_PW_POLICIES_USED_DEF", "Oracle Internet Directory\u30b5\u30fc\u30d0\u30fc\u306b\u30d1\u30b9\u30ef\u30fc\u30c9\u30fb\u30dd\u30ea\u30b7\u30fc\u3092\u542b\u3081\u308b\u304b\u3069\u3046\u304b\u3092\u6307\u5b9a\u3057\u307e\u3059"}, // <ja>"STR_OID_PW_POLICIES_USED_DEF"</ja>

    {"STR_USING_32BIT_OID_SOFTWARE_DEF", "Oracle Internet Directory\u30b5\u30fc\u30d0\u30fc\u304c32\u30d3\u30c3\u30c8\u306e\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u304b\u3069\u3046\u304b\u3092\u6307\u5b9a\u3057\u307e\u3059"}, // <ja>"STR_USING_32BIT_OID_SOFTWARE_DEF"</ja>

    // DB
    {"STR_AVAILABLE_RAM_OID_DB_DEF", "\u30e1\u30bf\u30c7\u30fc\u30bf\u30fb\u30ea\u30dd\u30b8\u30c8\u30ea\u304c\u5b9f\u884c\u3055\u308c\u308b\u30b7\u30b9\u30c6\u30e0\u3067\u4f7f\u7528\u53ef\u80fd\u306aRAM\u3092\u6307\u5b9a\u3057\u307e\u3059"}, // <ja>"STR_AVAILABLE_RAM_OID_DB_DEF"</ja>
    {"STR_PERFORM_BULKLOAD_OPR_DEF", "bulkload\u3084bulkmodify\u306a\u3069\u306e\u30d0\u30eb\u30af\u30fb\u30c4\u30fc\u30eb\u3092\u4f7f\u7528\u3059\u308b\u304b\u3069\u3046\u304b\u3092\u6307\u5b9a\u3057\u307e\u3059..."}, // <ja>"STR_PERFORM_BULKLOAD_OPR_DEF"</ja>
    {"STR_PEAK_RATE_UPDATES_DEF", "\u66f4\u65b0\u64cd\u4f5c\u306e\u6700\u5927\u6570"}, // <ja>"STR_PEAK_RATE_UPDATES_DEF"</ja>
    {"STR_IS_RAC_DEPLOYED_OID_DEF", "Oracle Internet Directory\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u306bRAC\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3092\u4f7f\u7528\u3059\u308b\u304b\u3069\u3046\u304b\u3092\u6307\u5b9a\u3057\u307e\u3059"}, // <ja>"STR_IS_RAC_DEPLOYED_OID_DEF"</ja>
    {"STR_NUM_RAC_DEPLOYED_DEF", "Real Application Cluster\u306e\u30ce\u30fc\u30c9\u6570\u3092\u6307\u5b9a\u3057\u307e\u3059"}, // <ja>"STR_NUM_RAC_DEPLOYED_DEF"</ja>
    {"STR_NUM_RAC_DEPLOYED_SHORTDESC", "2\u4ee5\u4e0a\u306e\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"}, // <ja>"STR_NUM_RAC_DEPLOYED_SHORTDESC"</ja>
    {"STR_UPDATE_CHANGES_DEF", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u983b\u5ea6\u30aa\u30d7\u30b7\u30e7\u30f3\u3067\u306f\u3001\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u9593\u9694\u3092\u6307\u5b9a\u3067\u304d\u307e\u3059\u3002\u30bc\u30ed\u306e\u5024\u306f\u3001\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u304c\u5e38\u306b\u5373\u6642\u7684\u306b\u767a\u751f\u3059\u308b\u3053\u3068\u3092\u793a\u3057\u307e\u3059\u3002"}, // <ja>"STR_UPDATE_CHANGES_DEF"</ja>
    {"STR_UPDATE_CHANGES_SHORTDESC", "0\u4ee5\u4e0a\u306e\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002\u30bc\u30ed\u306e\u5024\u306f\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u304c\u5373\u6642\u767a\u751f\u3059\u308b\u3053\u3068\u3092\u793a\u3057\u307e\u3059\u3002"}, // <ja>"STR_UPDATE_CHANGES_SHORTDESC"</ja>
    {"STR_PURGING_SCHEDULE_DEF", "\u6700\u521d\u306e\u5909\u66f4\u30ed\u30b0\u30fb\u30d1\u30fc\u30b8\u30fb\u30b8\u30e7\u30d6\u306f\u3001\u3053\u3053\u3067\u6307\u5b9a\u3057\u305f\u6642\u523b\u306b\u8d77\u52d5\u3055\u308c\u307e\u3059"}, // <ja>"STR_PURGING_SCHEDULE_DEF"</ja>
    {"STR_PURGING_SCHEDULE_SHORTDESC", "Oracle Internet Directory\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3067\u4f7f\u7528\u3055\u308c\u308b\u30bf\u30a4\u30e0\u30be\u30fc\u30f3\u3067\u3001\u65e5\u4ed8\u3092\u9577\u3044\u66f8\u5f0f\u3067\u3001\u6642\u9593\u3092\u77ed\u3044\u66f8\u5f0f\u3067\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"}, // <ja>"STR_PURGING_SCHEDULE_SHORTDESC"</ja>
    {"STR_PURGING_FREQUENCY_DEF", "2\u3064\u306e\u5f8c\u7d9a\u306e\u30d1\u30fc\u30b8\u30fb\u30b8\u30e7\u30d6\u306e\u9593\u9694\u3092\u6642\u9593\u306e\u5358\u4f4d\u3067\u6307\u5b9a\u3057\u307e\u3059"}, // <ja>"STR_PURGING_FREQUENCY_DEF"</ja>
    {"INTEGER_HOURS_SHORTDESC", "\u6642\u9593\u6570\u306b\u306f\u6b63\u306e\u6574\u6570\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"}, // <ja>"INTEGER_HOURS_SHORTDESC"</ja>
    {"STR_NEED_RETAIN_CHANGES_DEF", "\u5909\u66f4\u30ed\u30b0\u306e\u3059\u3079\u3066\u306e\u30b5\u30d6\u30b9\u30af\u30e9\u30a4\u30d0\u307e\u305f\u306f\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u306b\u3088\u3063\u3066\u5909\u66f4\u30ed\u30b0\u304c\u4f7f\u7528\u3055\u308c\u305f\u5f8c\u3001\u305d\u306e\u5909\u66f4\u30ed\u30b0\u3092\u4fdd\u6301\u3059\u308b\u671f\u9593\u3092\u6307\u5b9a\u3057\u307e\u3059"}, // <ja>"STR_NEED_RETAIN_CHANGES_DEF"</ja>
    {"STR_DURATION_RETAIN_CHANGES_DEF", "\u5909\u66f4\u30ed\u30b0\u306f\u3001\u3059\u3079\u3066\u306e\u30b5\u30d6\u30b9\u30af\u30e9\u30a4\u30d0\u306b\u3088\u3063\u3066\u4f7f\u7528\u3055\u308c\u308b\u3068\u30ac\u30d9\u30fc\u30b8\u3068\u3057\u3066\u30de\u30fc\u30af\u3055\u308c\u307e\u3059\u3002\u3053\u308c\u3089\u306e\u30ac\u30d9\u30fc\u30b8\u5909\u66f4\u30ed\u30b0\u306f\u3001\u30b8\u30e7\u30d6\u306b\u3088\u3063\u3066\u5b9a\u671f\u7684\u306b\u30d1\u30fc\u30b8\u3055\u308c\u307e\u3059\u3002\u5fc5\u8981\u306b\u5fdc\u3058\u3066\u3001\u305d\u308c\u3089\u306e\u30ac\u30d9\u30fc\u30b8\u5909\u66f4\u30ed\u30b0\u306f\u3001\u30d1\u30fc\u30b8\u3055\u308c\u308b\u524d\u306b\u6307\u5b9a\u3057\u305f\u671f\u9593\u4fdd\u6301\u3067\u304d\u307e\u3059"}, // <ja>"STR_DURATION_RETAIN_CHANGES_DEF"</ja>

    // data characteristics
    {"STR_LDIF_FILE_SIZE_DEF", "Oracle Internet Directory\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306b\u30ed\u30fc\u30c9\u3055\u308c\u308bLDIF\u30d5\u30a9\u30fc\u30de\u30c3\u30c8\u306e\u30a8\u30f3\u30c8\u30ea\u3092\u542b\u3080\u30d5\u30a1\u30a4\u30eb\u306e\u30b5\u30a4\u30ba\u3092MB\u3067\u6307\u5b9a\u3057\u307e\u3059"}, // <ja>"STR_LDIF_FILE_SIZE_DEF"</ja>
    {"STR_LDIF_FILE_SIZE_SHORTDESC", "MB\u306b\u306f\u6b63\u306e\u6574\u6570\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"}, // <ja>"STR_LDIF_FILE_SIZE_SHORTDESC"</ja>
    {"STR_ANY_BINARY_ATTR_DEF", "\u30a8\u30f3\u30c8\u30ea\u306b\u3001jpegphoto\u3001usercertificate\u304a\u3088\u3073photo\u306a\u3069\u306e\u30d0\u30a4\u30ca\u30ea\u5c5e\u6027\u3092\u4f7f\u7528\u3059\u308b\u304b\u3069\u3046\u304b\u3092\u6307\u5b9a\u3057\u307e\u3059"}, // <ja>"STR_ANY_BINARY_ATTR_DEF"</ja>
    {"STR_NUM_BINARY_ATTR_DEF", "1\u30a8\u30f3\u30c8\u30ea\u5f53\u305f\u308a\u306e\u30d0\u30a4\u30ca\u30ea\u5c5e\u6027\u6570\u3092\u6307\u5b9a\u3057\u307e\u3059"}, // <ja>"STR_NUM_BINARY_ATTR_DEF"</ja>
    {"STR_AVG_SIZE_BINARY_ATTR_VALUES_DEF", "\u30d0\u30a4\u30ca\u30ea\u5c5e\u6027\u306e\u5e73\u5747\u30b5\u30a4\u30ba\u3092\u6307\u5b9a\u3057\u307e\u3059"}, // <ja>"STR_AVG_SIZE_BINARY_ATTR_VALUES_DEF"</ja>

    {"STR_CHANGE_LOG_GEN_ENABLED_DEF", "\u9ad8\u53ef\u7528\u6027\u306e\u305f\u3081\u306e\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3092\u69cb\u6210\u3059\u308b\u304b\u3001\u307e\u305f\u306f\u30b5\u30fc\u30c9\u30fb\u30d1\u30fc\u30c6\u30a3\u306e\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u540c\u671f\u306e\u305f\u3081\u306e\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u7d71\u5408\u30d7\u30e9\u30c3\u30c8\u30d5\u30a9\u30fc\u30e0\u3092\u69cb\u6210\u3059\u308b\u304b\u3092\u6307\u5b9a\u3057\u307e\u3059"}, // <ja>"STR_CHANGE_LOG_GEN_ENABLED_DEF"</ja>

    {"STR_OID_SERVER_STATISTICS_ENABLED_DEF", "1\u79d2\u5f53\u305f\u308a\u306e\u691c\u7d22\u64cd\u4f5c\u6570\u306a\u3069\u306e\u30b5\u30fc\u30d0\u30fc\u7ba1\u7406\u7d71\u8a08\u3092\u53ce\u96c6\u3059\u308b\u304b\u3069\u3046\u304b\u3092\u6307\u5b9a\u3057\u307e\u3059"}, // <ja>"STR_OID_SERVER_STATISTICS_ENABLED_DEF"</ja>

    {"STR_PART_OF_MULTIMASTER_GROUP_DEF", "\u3053\u306e\u30ce\u30fc\u30c9\u3092\u30de\u30eb\u30c1\u30de\u30b9\u30bf\u30fc\u30fb\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b0\u30eb\u30fc\u30d7\u306e\u4e00\u90e8\u3068\u3059\u308b\u304b\u3069\u3046\u304b\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"}, // <ja>"STR_PART_OF_MULTIMASTER_GROUP_DEF"</ja>
    {"STR_NUM_MULTIMASTER_REPLICAS_DEF", "\u30de\u30eb\u30c1\u30de\u30b9\u30bf\u30fc\u30fb\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b0\u30eb\u30fc\u30d7\u306b\u542b\u3081\u308b\u30ec\u30d7\u30ea\u30ab\u306e\u6570(\u3053\u306e\u30ec\u30d7\u30ea\u30ab\u3092\u542b\u3080)\u3092\u6307\u5b9a\u3057\u307e\u3059"},   // <ja>"STR_NUM_MULTIMASTER_REPLICAS_DEF"</ja>
    {"STR_NUM_MULTIMASTER_REPLICAS_SHORTDESC", "2\u4ee5\u4e0a\u306e\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"}, // <ja>"STR_NUM_MULTIMASTER_REPLICAS_SHORTDESC"</ja>

              // fanout
    {"STR_PART_OF_FANOUT_REPLICA_DEF", "\u30d5\u30a1\u30f3\u30a2\u30a6\u30c8\u30fb\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306f\u3001point-to-point\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b0\u30eb\u30fc\u30d7\u3068\u3082\u547c\u3070\u308c\u3001\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u306b\u76f4\u63a5\u30ec\u30d7\u30ea\u30b1\u30fc\u30c8\u3059\u308b\u30b5\u30d7\u30e9\u30a4\u30e4\u3092\u6301\u3063\u3066\u3044\u307e\u3059\u3002\u3053\u306e\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u306f1\u3064\u4ee5\u4e0a\u306e\u5225\u306e\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u306b\u30ec\u30d7\u30ea\u30b1\u30fc\u30c8\u3067\u304d\u307e\u3059\u3002\u4e00\u65b9\u5411\u307e\u305f\u306f\u53cc\u65b9\u5411\u306e\u30ec\u30d7\u30ea\u30b1\u30fc\u30c8\u304c\u53ef\u80fd\u3067\u3059\u3002"},   // <ja>"STR_PART_OF_FANOUT_REPLICA_DEF"</ja>

    {"STR_NUM_FANOUT_REPLICAS_DEF", "\u3053\u306e\u30ec\u30d7\u30ea\u30ab\u304c\u30ec\u30d7\u30ea\u30b1\u30fc\u30c8\u3055\u308c\u308b\u53cc\u65b9\u5411\u30d5\u30a1\u30f3\u30a2\u30a6\u30c8\u30fb\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u30fb\u30ec\u30d7\u30ea\u30ab\u6570\u3092\u6307\u5b9a\u3057\u307e\u3059"}, // <ja>"STR_NUM_FANOUT_REPLICAS_DEF"</ja>
    {"STR_NUM_FANOUT_REPLICAS_SHORTDESC", "1\u4ee5\u4e0a\u306e\u6b63\u306e\u6574\u6570\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"}, // <ja>"STR_NUM_FANOUT_REPLICAS_SHORTDESC"</ja>

    {"STR_TOTAL_NUM_LDAP_ENTRIES_DEF", "\u73fe\u5728\u304a\u3088\u3073\u4eca\u5f8c\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3078\u306e\u30ed\u30fc\u30c9\u304c\u4e88\u60f3\u3055\u308c\u308b\u30a8\u30f3\u30c8\u30ea\u6570\u3092\u6307\u5b9a\u3057\u307e\u3059"}, // <ja>"STR_TOTAL_NUM_LDAP_ENTRIES_DEF"</ja>
    {"STR_AVG_NUM_ATTRS_PER_ENTRY_DEF", "\u30a8\u30f3\u30c8\u30ea\u306f\u5c5e\u6027\u5024\u306e\u30da\u30a2\u304b\u3089\u69cb\u6210\u3055\u308c\u307e\u3059\u3002\u5e73\u5747\u7684\u306a\u30a8\u30f3\u30c8\u30ea\u306e\u5c5e\u6027\u6570\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044"}, // <ja>"STR_AVG_NUM_ATTRS_PER_ENTRY_DEF"</ja>
    {"STR_AVG_SIZE_ATTR_VALUE_DEF", "\u975e\u30d0\u30a4\u30ca\u30ea\u5c5e\u6027\u5024\u306e\u5e73\u5747\u9577\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002\u5c5e\u6027\u5024\u306e\u6700\u5927\u6587\u5b57\u6570\u306f4096\u3067\u3059"}, // <ja>"STR_AVG_SIZE_ATTR_VALUE_DEF"</ja>
    {"STR_AVG_SIZE_ATTR_NAME_DEF", "\u5c5e\u6027\u540d\u306e\u5e73\u5747\u9577\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002\u5c5e\u6027\u540d\u306f1\u304b\u3089256\u6587\u5b57\u306e\u7bc4\u56f2\u3067\u6307\u5b9a\u3057\u307e\u3059\u3002\u5c5e\u6027\u540d\u306e\u5e73\u5747\u9577\u306e\u30c7\u30d5\u30a9\u30eb\u30c8\u5024\u306f25\u3067\u3059"}, // <ja>"STR_AVG_SIZE_ATTR_NAME_DEF"</ja>
    {"STR_AVG_SIZE_DN_DEF", "\u30a8\u30f3\u30c8\u30ea\u306e\u8b58\u5225\u540d\u306e\u5e73\u5747\u9577\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002\u8b58\u5225\u540d\u306f\u30a8\u30f3\u30c8\u30ea\u306e\u4e00\u610f\u306e\u8b58\u5225\u5b50\u3067\u3059"}, // <ja>"STR_AVG_SIZE_DN_DEF"</ja>
    {"STR_NUM_CATALOGED_ATTRS_DEF", "1\u30a8\u30f3\u30c8\u30ea\u5f53\u305f\u308a\u306e\u7d22\u5f15\u4ed8\u304d\u5c5e\u6027\u6570\u3001\u3064\u307e\u308a\u691c\u7d22\u30d5\u30a3\u30eb\u30bf\u57fa\u6e96\u306b\u6307\u5b9a\u3067\u304d\u308b\u5c5e\u6027\u6570\u3092\u6307\u5b9a\u3057\u307e\u3059"}, // <ja>"STR_NUM_CATALOGED_ATTRS_DEF"</ja>
    {"STR_NUM_OBJCLASS_VALUES_PER_ENTRY_DEF", "1\u30a8\u30f3\u30c8\u30ea\u306e\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30af\u30e9\u30b9\u306e\u5e73\u5747\u6570\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002\u305f\u3068\u3048\u3070\u3001inetorgperson\u306forgperson\u304b\u3089\u5c0e\u51fa\u3055\u308c\u3001\u305d\u306eorgperson\u306ftop\u304b\u3089\u5c0e\u51fa\u3055\u308c\u308b\u305f\u3081\u3001inetorgperson\u306e\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u30fb\u30af\u30e9\u30b9\u6570\u306f2\u3068\u306a\u308a\u307e\u3059"}, // <ja>"STR_NUM_OBJCLASS_VALUES_PER_ENTRY_DEF"</ja>
    {"STR_TOTAL_NUM_ENTRIES_CONTAIN_CATALOGED_ATTR_DEF", "1\u3064\u4ee5\u4e0a\u306e\u7d22\u5f15\u4ed8\u304d\u5c5e\u6027\u3092\u6301\u3063\u3066\u3044\u308b\u30a8\u30f3\u30c8\u30ea\u6570\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002\u7d22\u5f15\u4ed8\u304d\u5c5e\u6027\u3068\u306f\u3001\u691c\u7d22\u30d5\u30a3\u30eb\u30bf\u57fa\u6e96\u3067\u6307\u5b9a\u3067\u304d\u308b\u5c5e\u6027\u3067\u3059\u3002Oracle Internet Directory\u306f\u3001\u691c\u7d22\u30d5\u30a3\u30eb\u30bf\u57fa\u6e96\u306b\u304a\u3044\u3066\u7d22\u5f15\u4ed8\u304d\u5c5e\u6027\u306e\u307f\u3092\u30b5\u30dd\u30fc\u30c8\u3057\u3066\u3044\u307e\u3059"}, // <ja>"STR_TOTAL_NUM_ENTRIES_CONTAIN_CATALOGED_ATTR_DEF"</ja>
    {"INTEGER_SHORTDESC", "\u6b63\u306e\u6570\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"}, // <ja>"INTEGER_SHORTDESC"</ja>

    {"ERROR_MSG", "\u3053\u306e\u30da\u30fc\u30b8\u3067\u306f\u3001\u3059\u3079\u3066\u306e\u5fc5\u9808\u30d5\u30a3\u30fc\u30eb\u30c9\u306e\u5024\u306f\u63d0\u4f9b\u3055\u308c\u307e\u305b\u3093"},
    {"INTEGER_ERROR_MSG", "\u7121\u52b9\u306a\u6570\u5024\u3067\u3059"},


    {"REPLICATION", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3"}, // <ja>"REPLICATION"</ja>
    {"ONE_WAY_REPLICATION", "\u4e00\u65b9\u5411\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3"},  //<ja>"ONE_WAY_REPLICATION"</ja>
    {"TWO_WAY_REPLICATION", "\u53cc\u65b9\u5411\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3"},  //<ja>"TWO_WAY_REPLICATION"</ja>
    {"MULTI_MASTER_REPLICATION", "\u30de\u30eb\u30c1\u30de\u30b9\u30bf\u30fc\u30fb\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3"},  //<ja>"MULTI_MASTER_REPLICATION"</ja>
    { "REPL_ADD_REPLICA_POPUP_TITLE", "\u30de\u30eb\u30c1\u30fb\u30de\u30b9\u30bf\u30fc\u30fb\u30ec\u30d7\u30ea\u30ab\u306e\u8ffd\u52a0" }, //<ja>"REPL_ADD_REPLICA_POPUP_TITLE"</ja>
    { "REPLICATION_TEXT", "\u30d5\u30a1\u30fc\u30e0\u5185\u306e\u65e2\u5b58\u306e\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u5951\u7d04\u306e\u30ea\u30b9\u30c8"}, //<ja>"REPLICATION_TEXT"</ja>
    { "REPLICATION_AGREEMENTS", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u627f\u8afe" }, //<ja>"REPLICATION_AGREEMENTS"</ja>
    { "AGREEMENT_NAME", "\u30a2\u30b0\u30ea\u30fc\u30e1\u30f3\u30c8\u540d" }, //<ja>"AGREEMENT_NAME"</ja>
    { "REPLICATION_TYPE", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30bf\u30a4\u30d7" }, //<ja>"REPLICATION_TYPE"</ja>
    { "SUPPLIER", "\u4ed5\u5165\u5148" }, //<ja>"SUPPLIER"</ja>
    { "CONSUMER", "\u30b3\u30f3\u30b7\u30e5\u30fc\u30de" }, //<ja>"CONSUMER"</ja>
    { "AGREEMENT_NAME_HELP", "\u3053\u306e\u5951\u7d04\u306b\u4e00\u610f\u306e\u540d\u524d\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044" }, //<ja>"AGREEMENT_NAME_HELP"</ja>
    { "REPLICATION_TYPE_HELP", "\u4e00\u65b9\u5411/\u53cc\u65b9\u5411/\u30de\u30eb\u30c1\u30de\u30b9\u30bf\u30fc" }, //<ja>"REPLICATION_TYPE_HELP"</ja>
    { "SUPPLIER_HELP", "\u30b5\u30d7\u30e9\u30a4\u30e4\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306e\u8a73\u7d30\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044" }, //<ja>"SUPPLIER_HELP"</ja>
    { "CONSUMER_HELP", "\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306e\u8a73\u7d30\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044" }, //<ja>"CONSUMER_HELP"</ja>
    { "STATUS", "\u30b9\u30c6\u30fc\u30bf\u30b9" }, //<ja>"STATUS"</ja>
    { "REPLICATION_TYPE_SELECTION", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30bf\u30a4\u30d7\u306e\u9078\u629e" }, //<ja>"REPLICATION_TYPE_SELECTION"</ja>
    { "REPLICATION_DEFINITION", "\u30ec\u30d7\u30ea\u30ab" }, //<ja>"REPLICATION_DEFINITION"</ja>
    { "INFO_REQUIRED", "* - \u5024\u304c\u5fc5\u8981" }, //<ja>"INFO_REQUIRED"</ja>
    { "REPLICATION_DEFINITION_TW_TEXT", "\u4ed5\u5165\u5148\u304b\u3089\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u3078\u30c7\u30fc\u30bf\u3092\u30ec\u30d7\u30ea\u30b1\u30fc\u30c8\u3057\u307e\u3059" }, //<ja>"REPLICATION_DEFINITION_TW_TEXT"</ja>
    { "REPLICATION_DEFINITION_MM_TEXT", "\u30d7\u30e9\u30a4\u30de\u30ea\u306e\u30ec\u30d7\u30ea\u30ab\u306f\u3001\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u627f\u8afe\u304c\u5b58\u5728\u3059\u308bOracle Internet Directory\u3067\u3059" }, //<ja>"REPLICATION_DEFINITION_MM_TEXT"</ja>
    { "SCHEDULE", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u69cb\u6210" }, //<ja>"SCHEDULE"</ja>
    { "SCOPE", "\u6709\u52b9\u7bc4\u56f2" }, //<ja>"SCOPE"</ja>
    { "SUCCESS", "\u6210\u529f" }, //<ja>"SUCCESS"</ja>
    { "SCOPE_TEXT", "\u30cd\u30fc\u30df\u30f3\u30b0\u30fb\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u3092\u8ffd\u52a0\u3057\u3066\u3001\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u7bc4\u56f2\u3092\u5b9a\u7fa9\u3057\u307e\u3059" }, //<ja>"SCOPE_TEXT"</ja>
    { "SUMMARY", "\u30b5\u30de\u30ea\u30fc" }, //<ja>"SUMMARY"</ja>
    { "HOST", "\u30db\u30b9\u30c8" }, //<ja>"HOST"</ja>
    { "PORT", "\u30dd\u30fc\u30c8" }, //<ja>"PORT"</ja>
    { "HOST_HELP_INST", "\u30db\u30b9\u30c8\u540d\u307e\u305f\u306fIP\u30a2\u30c9\u30ec\u30b9\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044" }, //<ja>"HOST_HELP_INST"</ja>
    { "PORT_HELP_INST", "\u30dd\u30fc\u30c8\u756a\u53f7\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044" }, //<ja>"PORT_HELP_INST"</ja>
    { "USERNAME", "\u30e6\u30fc\u30b6\u30fc\u540d" }, //<ja>"USERNAME"</ja>
    { "PASSWORD", "\u30d1\u30b9\u30ef\u30fc\u30c9" }, //<ja>"PASSWORD"</ja>
    { "PASSWORD_HELP_INST", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3DN\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044" }, //<ja>"PASSWORD_HELP_INST"</ja>
    { "REPLICAS", "\u30ec\u30d7\u30ea\u30ab" }, //<ja>"REPLICAS"</ja>
    { "VALIDATE", "\u691c\u8a3c" }, //<ja>"VALIDATE"</ja>
    { "GET_DN_HEADER", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3DN\u306e\u53d6\u5f97" }, //<ja>"GET_DN_HEADER"</ja>
    { "GET_LABEL", "\u53d6\u5f97" }, //<ja>"GET_LABEL"</ja>
    { "NODE_TYPE", "\u30ce\u30fc\u30c9\u30fb\u30bf\u30a4\u30d7" }, //<ja>"NODE_TYPE"</ja>
    { "MAKE_PRIMARY_NODE", "\u30d7\u30e9\u30a4\u30de\u30ea\u30fb\u30ce\u30fc\u30c9\u306e\u4f5c\u6210" }, //<ja>"MAKE_PRIMARY_NODE"</ja>
    { "PRIMARY_NODE", "\u30d7\u30e9\u30a4\u30de\u30ea\u30fb\u30ce\u30fc\u30c9" }, //<ja>"PRIMARY_NODE"</ja>
    { "SECONDARY_NODE", "\u30bb\u30ab\u30f3\u30c0\u30ea\u30fb\u30ce\u30fc\u30c9" }, //<ja>"SECONDARY_NODE"</ja>
    { "MAKE_PRIMARY_ERROR", "\u5909\u66f4\u3059\u308b\u30a8\u30f3\u30c8\u30ea\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002\u5951\u7d04\u3092\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5\u3059\u308b\u304b\u7ba1\u7406\u8005\u306b\u9023\u7d61\u3057\u3066\u304f\u3060\u3055\u3044" }, //<ja>"MAKE_PRIMARY_ERROR"</ja>
    { "REPLICATION_PROTOCOL", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30d7\u30ed\u30c8\u30b3\u30eb" }, //<ja>"REPLICATION_PROTOCOL"</ja>
    { "LDAP_CONNECTION", "LDAP\u63a5\u7d9a" }, //<ja>"LDAP_CONNECTION"</ja>
    { "REPLICATION_FREQUENCY", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u983b\u5ea6" }, //<ja>"REPLICATION_FREQUENCY"</ja>
    { "HIQ_SCHEDULE", "\u7ba1\u7406\u8005\u64cd\u4f5c\u30ad\u30e5\u30fc\u30fb\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb" }, //<ja>"HIQ_SCHEDULE"</ja>
    { "KEEP_ALIVE", "\u30ad\u30fc\u30d7\u30fb\u30a2\u30e9\u30a4\u30d6" }, //<ja>"KEEP_ALIVE"</ja>
    { "NEW_CONNECTION", "\u5e38\u306b\u65b0\u898f\u306e\u63a5\u7d9a\u3092\u4f7f\u7528" }, //<ja>"NEW_CONNECTION"</ja>
    { "PRIMARY_NAMING_CONTEXTS", "\u30d7\u30e9\u30a4\u30de\u30ea\u30fb\u30cd\u30fc\u30df\u30f3\u30b0\u30fb\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8" }, //<ja>"PRIMARY_NAMING_CONTEXTS"</ja>
    { "EMTPY_PRIMARY_NAMING_CONTEXT", "\u5b9a\u7fa9\u3055\u308c\u305f\u30d7\u30e9\u30a4\u30de\u30ea\u30fb\u30cd\u30fc\u30df\u30f3\u30b0\u30fb\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u304c\u3042\u308a\u307e\u305b\u3093" }, //<ja>"EMTPY_PRIMARY_NAMING_CONTEXT"</ja>
    { "PRIMARY_NAMING_CONTEXT", "\u5305\u542b\u3055\u308c\u305f\u30cd\u30fc\u30df\u30f3\u30b0\u30fb\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8" }, //<ja>"PRIMARY_NAMING_CONTEXT"</ja>
    { "NULL_PRI_NAM_CTXT_MSG", "\u5305\u542b\u3055\u308c\u305f\u30cd\u30fc\u30df\u30f3\u30b0\u30fb\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u306fnull\u306b\u3067\u304d\u307e\u305b\u3093" }, //<ja>"NULL_PRI_NAM_CTXT_MSG"</ja>
    { "SECONDARY_NAMING_CONTEXTS", "\u30bb\u30ab\u30f3\u30c0\u30ea\u30fb\u30cd\u30fc\u30df\u30f3\u30b0\u30fb\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8" }, //<ja>"SECONDARY_NAMING_CONTEXTS"</ja>
    { "SECONDARY_NAMING_CONTEXTS_TO_EXCLUDE", "\u9664\u5916\u3059\u308b\u30bb\u30ab\u30f3\u30c0\u30ea\u30fb\u30cd\u30fc\u30df\u30f3\u30b0\u30fb\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8" }, //<ja>"SECONDARY_NAMING_CONTEXTS_TO_EXCLUDE"</ja>
    { "SELECT_PRIMARY_NAMING_CONTEXT", "\u30d7\u30e9\u30a4\u30de\u30ea\u30fb\u30cd\u30fc\u30df\u30f3\u30b0\u30fb\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u306e\u9078\u629e" }, //<ja>"SELECT_PRIMARY_NAMING_CONTEXT"</ja>
    { "EXCLUDED_SECONDARY_NAMING_CONTEXTS", "\u9664\u5916\u3055\u308c\u305f\u30cd\u30fc\u30df\u30f3\u30b0\u30fb\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8" }, //<ja>"EXCLUDED_SECONDARY_NAMING_CONTEXTS"</ja>
    { "SELECT_EXCLUDED_SECONDARY_NAMING_CONTEXTS", "\u9664\u5916\u3059\u308b\u30bb\u30ab\u30f3\u30c0\u30ea\u30fb\u30cd\u30fc\u30df\u30f3\u30b0\u30fb\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u306e\u9078\u629e" }, //<ja>"SELECT_EXCLUDED_SECONDARY_NAMING_CONTEXTS"</ja>
    { "EXCLUDED_ATTRIBUTES", "\u9664\u5916\u3055\u308c\u305f\u5c5e\u6027" }, //<ja>"EXCLUDED_ATTRIBUTES"</ja>
    { "SELECT_EXCLUDED_ATTRIBUTES", "\u9664\u5916\u3059\u308b\u5c5e\u6027\u306e\u9078\u629e" }, //<ja>"SELECT_EXCLUDED_ATTRIBUTES"</ja>
    { "EMPTY_EXCLUDED_NC", "\u9664\u5916\u3055\u308c\u305f\u30cd\u30fc\u30df\u30f3\u30b0\u30fb\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u304c\u3042\u308a\u307e\u305b\u3093" }, //<ja>"EMPTY_EXCLUDED_NC"</ja>
    { "EMPTY_EXCLUDED_ATTBS", "\u9664\u5916\u3055\u308c\u305f\u5c5e\u6027\u304c\u3042\u308a\u307e\u305b\u3093" }, //<ja>"EMPTY_EXCLUDED_ATTBS"</ja>
    { "SELECT_EXCLUDED_ATTRIBUTES", "\u9664\u5916\u3059\u308b\u5c5e\u6027\u306e\u9078\u629e" }, //<ja>"SELECT_EXCLUDED_ATTRIBUTES"</ja>
    { "ATTRIBUTES", "\u5c5e\u6027" }, //<ja>"ATTRIBUTES"</ja>
    { "DELETE_REPL_AGREEMENT", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u5951\u7d04\u306e\u524a\u9664" }, //<ja>"DELETE_REPL_AGREEMENT"</ja>
    { "TITLE_DELETE_PNC", "\u30d7\u30e9\u30a4\u30de\u30ea\u30fb\u30cd\u30fc\u30df\u30f3\u30b0\u30fb\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u306e\u524a\u9664" }, //<ja>"TITLE_DELETE_PNC"</ja>
    { "TITLE_DELETE_REPLICA", "\u30ec\u30d7\u30ea\u30ab\u306e\u524a\u9664" }, //<ja>"TITLE_DELETE_REPLICA"</ja>
    
    { "REPLSTATE_BOOTSTRAP", "\u30d6\u30fc\u30c8\u30b9\u30c8\u30e9\u30c3\u30d7" },  //<ja>"REPLSTATE_BOOTSTRAP"</ja>
    { "REPLSTATE_ONLINE", "\u30aa\u30f3\u30e9\u30a4\u30f3" }, //<ja>"REPLSTATE_ONLINE"</ja>
    { "REPLSTATE_OFFLINE", "\u30aa\u30d5\u30e9\u30a4\u30f3" }, //<ja>"REPLSTATE_OFFLINE"</ja>
    { "REPLSTATE_BOOT_IN_PROG", "\u30d6\u30fc\u30c8\u9032\u884c\u4e2d" }, //<ja>"REPLSTATE_BOOT_IN_PROG"</ja>
    { "REPLSTATE_ORCLCTX_DONE", "Oracle\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u7d42\u4e86" }, //<ja>"REPLSTATE_ORCLCTX_DONE"</ja>
    { "REPLSTATE_BOOT_FAILED", "\u30d6\u30fc\u30c8\u5931\u6557" }, //<ja>"REPLSTATE_BOOT_FAILED"</ja>
    { "REPLSTATE_DBCOPYNODE", "DB\u30b3\u30d4\u30fc\u30fb\u30ce\u30fc\u30c9" }, //<ja>"REPLSTATE_DBCOPYNODE"</ja>
    { "REPLSTATE_SYNCSCHEMA", "\u30b9\u30ad\u30fc\u30de\u306e\u540c\u671f\u5316" }, //<ja>"REPLSTATE_SYNCSCHEMA"</ja>
    { "REPLSTATE_BOOTSTRAP_WO_SCHEMA_SYNC", "\u30b9\u30ad\u30fc\u30de\u540c\u671f\u5316\u306e\u306a\u3044\u30d6\u30fc\u30c8\u30b9\u30c8\u30e9\u30c3\u30d7" }, //<ja>"REPLSTATE_BOOTSTRAP_WO_SCHEMA_SYNC"</ja>
    { "HEADER_START_SERVERS", "\u30b5\u30fc\u30d0\u30fc\u306e\u8d77\u52d5" }, //<ja>"HEADER_START_SERVERS"</ja>
    { "HEADER_START_DETAILS", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u8d77\u52d5\u8a73\u7d30" }, //<ja>"HEADER_START_DETAILS"</ja>
    { "REPLICA_ID", "\u30ec\u30d7\u30ea\u30abID" }, //<ja>"REPLICA_ID"</ja>
    { "COL_START_SERVER", "\u30b5\u30fc\u30d0\u30fc\u306e\u8d77\u52d5" }, //<ja>"COL_START_SERVER"</ja>
    { "COL_INSTANCE", "\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u540d" }, //<ja>"COL_INSTANCE"</ja>
    { "COL_COMPONENT", "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u540d" }, //<ja>"COL_COMPONENT"</ja>
    { "COL_ENABLE_BOOTSTRAP", "\u30d6\u30fc\u30c8\u30b9\u30c8\u30e9\u30c3\u30d7\u306e\u6709\u52b9\u5316" }, //<ja>"COL_ENABLE_BOOTSTRAP"</ja>
    { "ERROR_UNABLE_START", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u3092\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093 -" }, //<ja>"ERROR_UNABLE_START"</ja>
    { "ERROR_UNABLE_STOP", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u3092\u505c\u6b62\u3067\u304d\u307e\u305b\u3093 -" }, //<ja>"ERROR_UNABLE_STOP"</ja>
    { "FIND", "\u691c\u7d22" }, //<ja>"FIND"</ja>
    { "SAVE", "\u4fdd\u5b58" }, //<ja>"SAVE"</ja>
    { "QUEUE_STATISTICS", "\u30ad\u30e5\u30fc\u7d71\u8a08" }, //<ja>"QUEUE_STATISTICS"</ja>
    { "SEARCH", "\u691c\u7d22" }, //<ja>"SEARCH"</ja>
    { "ATTRIBUTE_NAME", "\u5c5e\u6027\u540d" }, //<ja>"ATTRIBUTE_NAME"</ja>
    { "FROM", "From" }, //<ja>"FROM"</ja>
    { "REPL_TO", "To" }, //<ja>"REPL_TO"</ja>
    { "LAST_APPLIED_CHANGE", "\u524d\u56de\u9069\u7528\u3055\u308c\u305f\u5909\u66f4" }, //<ja>"LAST_APPLIED_CHANGE"</ja>
    { "LAST_TRANSPORTED_CHANGE", "\u524d\u56de\u79fb\u9001\u3055\u308c\u305f\u5909\u66f4" }, //<ja>"LAST_TRANSPORTED_CHANGE"</ja>
    { "SCOPE_DIRECTION", "\u7bc4\u56f2\u306e\u65b9\u5411" }, //<ja>"SCOPE_DIRECTION"</ja>
    { "BIDIRECTIONAL", "\u53cc\u65b9\u5411" }, //<ja>"BIDIRECTIONAL"</ja>
    { "SUPPLIER_TO_CONSUMER", "\u4ed5\u5165\u5148\u304b\u3089\u30b3\u30f3\u30b7\u30e5\u30fc\u30de" }, //<ja>"SUPPLIER_TO_CONSUMER"</ja>
    { "CONSUMER_TO_SUPPLIER", "\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u304b\u3089\u4ed5\u5165\u5148" }, //<ja>"CONSUMER_TO_SUPPLIER"</ja>
    { "EDIT", "\u7de8\u96c6" }, //<ja>"EDIT"</ja>
    { "EDIT_WITH_ELLIPSES", "\u7de8\u96c6..." }, //<ja>"EDIT_WITH_ELLIPSES"</ja>
    { "REPL_WARNING_POPUP_TITLE", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u8b66\u544a\u30c0\u30a4\u30a2\u30ed\u30b0" }, //<ja>"REPL_WARNING_POPUP_TITLE"</ja>
    { "REPL_LOGIN_POPUP_TITLE", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30ed\u30b0\u30a4\u30f3\u30fb\u30c0\u30a4\u30a2\u30ed\u30b0" }, //<ja>"REPL_LOGIN_POPUP_TITLE"</ja>
    { "LIVE", "\u30e9\u30a4\u30d6" }, //<ja>"LIVE"</ja>
    { "CANNOT_DELETE_REPLICA", "\u9078\u629e\u3057\u305f\u30ec\u30d7\u30ea\u30ab\u3092\u524a\u9664\u3067\u304d\u307e\u305b\u3093" }, //<ja>"CANNOT_DELETE_REPLICA"</ja>
    { "REPL_TYPE_CHANGE_WARNING_MSG", "\u30bf\u30a4\u30d7\u3092\u5909\u66f4\u3057\u305f\u305f\u3081\u3001\u3059\u3079\u3066\u306e\u30c7\u30fc\u30bf\u304c\u5931\u308f\u308c\u307e\u3057\u305f" }, //<ja>"REPL_TYPE_CHANGE_WARNING_MSG"</ja>
    { "ANONYMOUS_BIND_ERROR", "LDAP\u30b5\u30fc\u30d0\u30fc\u304c\u8d77\u52d5\u3057\u3066\u3044\u306a\u3044\u304b\u3001\u533f\u540d\u30d0\u30a4\u30f3\u30c9\u304c\u7121\u52b9\u3067\u3042\u308b\u305f\u3081\u3001\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3DN\u3092\u53d6\u5f97\u3067\u304d\u307e\u305b\u3093\u3002" }, //<ja>"ANONYMOUS_BIND_ERROR"</ja>
    { "OK", "OK" }, //<ja>"OK"</ja>
    { "APPLY", "\u9069\u7528" }, //<ja>"APPLY"</ja>
    { "INCLUDE", "\u542b\u3080" }, //<ja>"INCLUDE"</ja>
    { "EXCLUDE", "\u9664\u5916" }, //<ja>"EXCLUDE"</ja>
    { "SELECT", "\u9078\u629e" }, //<ja>"SELECT"</ja>
    { "SELECT_WITH_ELLIPSES", "\u9078\u629e..." }, //<ja>"SELECT_WITH_ELLIPSES"</ja>
    { "CREATE_PRIMARY_NAMING_CONTEXT", "\u5305\u542b\u3055\u308c\u305f\u30cd\u30fc\u30df\u30f3\u30b0\u30fb\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u306e\u4f5c\u6210" }, //<ja>"CREATE_PRIMARY_NAMING_CONTEXT"</ja>
    { "EDIT_PRIMARY_NAMING_CONTEXT", "\u5305\u542b\u3055\u308c\u305f\u30cd\u30fc\u30df\u30f3\u30b0\u30fb\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u306e\u7de8\u96c6" }, //<ja>"EDIT_PRIMARY_NAMING_CONTEXT"</ja>
    { "NEW_CHANGES", "\u65b0\u898f\u306e\u5909\u66f4" }, //<ja>"NEW_CHANGES"</ja>
    { "RETRY_CHANGES", "\u5909\u66f4\u306e\u518d\u8a66\u884c" }, //<ja>"RETRY_CHANGES"</ja>
    { "PURGE_CHANGES", "\u5909\u66f4\u306e\u30d1\u30fc\u30b8" }, //<ja>"PURGE_CHANGES"</ja>
    { "HIQ_CHANGES", "HIQ\u306e\u5909\u66f4" }, //<ja>"HIQ_CHANGES"</ja>
    { "REPL_EDIT_POPUP_TITLE", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u8a2d\u5b9a\u306e\u7de8\u96c6" }, //<ja>"REPL_EDIT_POPUP_TITLE"</ja>
    { "SELECT_TYPE", "\u69cb\u6210\u306e\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30bf\u30a4\u30d7\u306e\u9078\u629e" }, //<ja>"SELECT_TYPE"</ja>
    { "REPLICATION_CONFIGURATION_TEXT", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3092\u69cb\u6210\u304a\u3088\u3073\u7ba1\u7406\u3059\u308b\u306b\u306f\u3001\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3DN\u3067\u30ed\u30b0\u30a4\u30f3\u3057\u3066\u304f\u3060\u3055\u3044" }, //<ja>"REPLICATION_CONFIGURATION_TEXT"</ja>
    { "LOGIN", "\u30ed\u30b0\u30a4\u30f3" }, //<ja>"LOGIN"</ja>
    { "WARNING", "\u8b66\u544a" }, //<ja>"WARNING"</ja>
    { "LOGIN_ERROR", "{0}\u306e\u30ed\u30b0\u30a4\u30f3\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002\u63a5\u7d9a\u8a73\u7d30\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044" }, //<ja>"LOGIN_ERROR"</ja>
    { "ADD", "\u8ffd\u52a0" }, //<ja>"ADD"</ja>
    { "REFRESH", "\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5" }, //<ja>"REFRESH"</ja>
    { "REPL_DELETE_MSG", "\"{0}\"\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u5951\u7d04\u3092\u524a\u9664\u3057\u307e\u3059\u304b\u3002" }, //<ja>"REPL_DELETE_MSG"</ja>
    { "REPL_NOT_FOUND_MSG", "\u524a\u9664\u3059\u308b\u5951\u7d04\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002\u300c\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5\u300d\u30dc\u30bf\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u3001\u6700\u65b0\u306e\u30c7\u30fc\u30bf\u3092\u30d5\u30a7\u30c3\u30c1\u3057\u3066\u304f\u3060\u3055\u3044\u3002" }, //<ja>"REPL_NOT_FOUND_MSG"</ja>
    { "PNC_DELETE_MSG", "\"{0}\"\u30d7\u30e9\u30a4\u30de\u30ea\u30fb\u30cd\u30fc\u30df\u30f3\u30b0\u30fb\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u3092\u524a\u9664\u3057\u307e\u3059\u304b\u3002" }, //<ja>"PNC_DELETE_MSG"</ja>
    { "REPLICA_DELETE_MSG", "\u30db\u30b9\u30c8\"{0}\"\u306e\u30ec\u30d7\u30ea\u30ab\u3092\u524a\u9664\u3057\u307e\u3059\u304b\u3002" }, //<ja>"REPLICA_DELETE_MSG"</ja>
    { "STEPS_DETAILS_MESSAGE", "\u30b9\u30c6\u30c3\u30d7{0}/{1}" }, //<ja>"STEPS_DETAILS_MESSAGE"</ja>
    { "ADD_EMPTY_ROW", "\u884c\u306e\u8ffd\u52a0" }, //<ja>"ADD_EMPTY_ROW"</ja>
    { "REPL_DN", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3DN" }, //<ja>"REPL_DN"</ja>
    { "REPL_DN_HELP_INST", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30b5\u30fc\u30d0\u30fc(\u30ec\u30d7\u30ea\u30ab)\u306e\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3DN\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044" }, //<ja>"REPL_DN_HELP_INST"</ja>
    { "REPL_DN_HELP_DEFN", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u3068\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30c4\u30fc\u30eb\u306f\u3001\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3DN\u3068\u547c\u3070\u308c\u308b\u4e00\u610f\u306e\u30a2\u30a4\u30c7\u30f3\u30c6\u30a3\u30c6\u30a3\u3068\u305d\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u4f7f\u7528\u3057\u3066\u3001\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30b5\u30fc\u30d0\u30fc\u3078\u306e\u8a8d\u8a3c\u3092\u884c\u3044\u307e\u3059\u3002\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30d0\u30a4\u30f3\u30c9DN\u306e\u5f62\u5f0f\u306f\u3001\"cn=replication dn,orclreplicaid=<unique_replica_identifier>,cn=replication configuration\"\u3067\u3059\u3002\u533f\u540d\u30d0\u30a4\u30f3\u30c9\u304c\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30b5\u30fc\u30d0\u30fc\u306b\u3088\u3063\u3066\u8a31\u53ef\u3055\u308c\u3066\u3044\u308b\u5834\u5408\u3001\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30d0\u30a4\u30f3\u30c9DN\u306f\u81ea\u52d5\u7684\u306b\u79fb\u5165\u3055\u308c\u307e\u3059\u3002" }, //<ja>"REPL_DN_HELP_DEFN"</ja>
    { "ONE_WAY_DESC", "\u4e00\u65b9\u5411\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3067\u306f\u3001\u30b5\u30d7\u30e9\u30a4\u30e4\u30fb\u30ec\u30d7\u30ea\u30ab\u3067\u884c\u308f\u308c\u305f\u5909\u66f4\u304c\u3001\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u30fb\u30ec\u30d7\u30ea\u30ab\u306b\u30ec\u30d7\u30ea\u30b1\u30fc\u30c8\u3055\u308c\u307e\u3059\u3002\u5909\u66f4\u306f\u3001\u30b5\u30d7\u30e9\u30a4\u30e4\u30fb\u30ec\u30d7\u30ea\u30ab\u3067\u306e\u307f\u884c\u3048\u307e\u3059\u3002\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u30fb\u30ec\u30d7\u30ea\u30ab\u306f\u8aad\u53d6\u308a\u5c02\u7528\u306e\u30ec\u30d7\u30ea\u30ab\u3068\u3057\u3066\u69cb\u6210\u3055\u308c\u307e\u3059\u3002\u3057\u305f\u304c\u3063\u3066\u3001\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u3067\u306f\u5909\u66f4\u3092\u884c\u3048\u307e\u305b\u3093\u3002\u3053\u306e\u30e2\u30fc\u30c9\u3067\u306f\u3001\u30b5\u30d7\u30e9\u30a4\u30e4\u30fb\u30ec\u30d7\u30ea\u30ab\u304c\u6301\u3066\u308b\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u30fb\u30ec\u30d7\u30ea\u30ab\u306e\u6570\u306b\u5236\u9650\u306f\u3042\u308a\u307e\u305b\u3093\u304c\u3001\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u304c\u6301\u3066\u308b\u30b5\u30d7\u30e9\u30a4\u30e4\u30fb\u30ec\u30d7\u30ea\u30ab\u306f1\u3064\u306e\u307f\u3067\u3059\u3002" }, //<ja>"ONE_WAY_DESC"</ja>
    { "TWO_WAY_DESC", "\u53cc\u65b9\u5411\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3067\u306f\u3001\u30b5\u30d7\u30e9\u30a4\u30e4\u30fb\u30ec\u30d7\u30ea\u30ab\u3067\u884c\u308f\u308c\u305f\u5909\u66f4\u306f\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u30fb\u30ec\u30d7\u30ea\u30ab\u306b\u30ec\u30d7\u30ea\u30b1\u30fc\u30c8\u3055\u308c\u3001\u307e\u305f\u305d\u306e\u9006\u3082\u540c\u69d8\u306b\u884c\u308f\u308c\u307e\u3059\u3002\u3053\u306e\u30e2\u30fc\u30c9\u3067\u306f\u3001\u30b5\u30d7\u30e9\u30a4\u30e4\u30fb\u30ec\u30d7\u30ea\u30ab\u304c\u6301\u3066\u308b\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u30fb\u30ec\u30d7\u30ea\u30ab\u306e\u6570\u306b\u5236\u9650\u306f\u3042\u308a\u307e\u305b\u3093\u304c\u3001\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u304c\u6301\u3066\u308b\u30b5\u30d7\u30e9\u30a4\u30e4\u30fb\u30ec\u30d7\u30ea\u30ab\u306f1\u3064\u306e\u307f\u3067\u3059\u3002" }, //<ja>"TWO_WAY_DESC"</ja>
    { "MULTI_MASTER_DESC", "\u30d4\u30a2\u30c4\u30fc\u30d4\u30a2\u307e\u305f\u306fn-way\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3068\u3082\u547c\u3070\u308c\u308b\u30de\u30eb\u30c1\u30de\u30b9\u30bf\u30fc\u30fb\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3067\u306f\u3001\u540c\u7b49\u306e\u30d4\u30a2\u3068\u3057\u3066\u7a3c\u50cd\u3059\u308b\u8907\u6570\u306e\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3067\u3001\u30ec\u30d7\u30ea\u30b1\u30fc\u30c8\u3055\u308c\u305f\u30a8\u30f3\u30c8\u30ea\u30fb\u30b0\u30eb\u30fc\u30d7\u3092\u7ba1\u7406\u3067\u304d\u307e\u3059\u3002\u30de\u30eb\u30c1\u30de\u30b9\u30bf\u30fc\u30fb\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u74b0\u5883\u306e\u5404\u30b5\u30a4\u30c8\u304c\u30de\u30b9\u30bf\u30fc\u30fb\u30b5\u30a4\u30c8\u3067\u3042\u308a\u3001\u5404\u30b5\u30a4\u30c8\u306f\u5225\u306e\u30de\u30b9\u30bf\u30fc\u30fb\u30b5\u30a4\u30c8\u3068\u901a\u4fe1\u3057\u307e\u3059\u3002" }, //<ja>"MULTI_MASTER_DESC"</ja>
    { "REPL_AGREEMENT_EMPTY_TEXT", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u5951\u7d04\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093" }, //<ja>"REPL_AGREEMENT_EMPTY_TEXT"</ja>
    { "REPL_WIZARD_TITLE", "Oracle Internet Directory\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u69cb\u6210\u30a6\u30a3\u30b6\u30fc\u30c9" }, //<ja>"REPL_WIZARD_TITLE"</ja>
    { "REPL_AGREEMENTNAME_ERR_MSG", "\u5951\u7d04\u540d\u306fnull\u306b\u3067\u304d\u307e\u305b\u3093\u3002" }, //<ja>"REPL_AGREEMENTNAME_ERR_MSG"</ja>
    { "CON_HOST_HELP_INSTN", "\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u30fb\u30ec\u30d7\u30ea\u30ab(\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30b5\u30fc\u30d0\u30fc)\u306e\u30db\u30b9\u30c8\u540d\u307e\u305f\u306fIP\u30a2\u30c9\u30ec\u30b9\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044" }, //<ja>"CON_HOST_HELP_INSTN"</ja>
    { "CON_PORT_HELP_INSTN", "\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u30fb\u30ec\u30d7\u30ea\u30ab(\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30b5\u30fc\u30d0\u30fc)\u306e\u30dd\u30fc\u30c8\u756a\u53f7\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044" }, //<ja>"CON_PORT_HELP_INSTN"</ja>
    { "CON_REPL_DN_HELP_INSTN", "\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u30fb\u30ec\u30d7\u30ea\u30ab(\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30b5\u30fc\u30d0\u30fc)\u306e\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3DN\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044" }, //<ja>"CON_REPL_DN_HELP_INSTN"</ja>
    { "CON_PWD_HELP_INSTN", "\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u30fb\u30ec\u30d7\u30ea\u30ab\u306e\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30d0\u30a4\u30f3\u30c9DN\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044" }, //<ja>"CON_PWD_HELP_INSTN"</ja>
    { "SUP_HOST_HELP_INSTN", "\u30b5\u30d7\u30e9\u30a4\u30e4\u30fb\u30ec\u30d7\u30ea\u30ab(\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30b5\u30fc\u30d0\u30fc)\u306e\u30db\u30b9\u30c8\u540d\u307e\u305f\u306fIP\u30a2\u30c9\u30ec\u30b9\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044" }, //<ja>"SUP_HOST_HELP_INSTN"</ja>
    { "SUP_PORT_HELP_INSTN", "\u30b5\u30d7\u30e9\u30a4\u30e4\u30fb\u30ec\u30d7\u30ea\u30ab(\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30b5\u30fc\u30d0\u30fc)\u306e\u30dd\u30fc\u30c8\u756a\u53f7\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044" }, //<ja>"SUP_PORT_HELP_INSTN"</ja>
    { "SUP_REPL_DN_HELP_INSTN", "\u30b5\u30d7\u30e9\u30a4\u30e4\u30fb\u30ec\u30d7\u30ea\u30ab(\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30b5\u30fc\u30d0\u30fc)\u306e\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3DN\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044" }, //<ja>"SUP_REPL_DN_HELP_INSTN"</ja>
    { "SUP_PWD_HELP_INSTN", "\u30b5\u30d7\u30e9\u30a4\u30e4\u30fb\u30ec\u30d7\u30ea\u30ab\u306e\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30d0\u30a4\u30f3\u30c9DN\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044" }, //<ja>"SUP_PWD_HELP_INSTN"</ja>
    { "LDAP_CONN_HELP_INSTN", "LDAP\u63a5\u7d9a\u8a2d\u5b9a\u3092\u6307\u5b9a\u3057\u307e\u3059" }, //<ja>"LDAP_CONN_HELP_INSTN"</ja>
    { "REPL_FREQ_HELP_INSTN", "0\u4ee5\u4e0a\u306e\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044" }, //<ja>"REPL_FREQ_HELP_INSTN"</ja>
    { "REPL_FREQ_HELP_DEFN", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u983b\u5ea6\u30aa\u30d7\u30b7\u30e7\u30f3\u3067\u306f\u3001\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u9593\u9694\u3092\u6307\u5b9a\u3067\u304d\u307e\u3059\u3002\u30bc\u30ed\u306e\u5024\u306f\u3001\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u304c\u5e38\u306b\u5373\u6642\u7684\u306b\u767a\u751f\u3059\u308b\u3053\u3068\u3092\u793a\u3057\u307e\u3059\u3002" }, //<ja>"REPL_FREQ_HELP_DEFN"</ja>
    { "QUEUE_SCHEDULE_HELP_INSTN", "1\u4ee5\u4e0a\u306e\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044" }, //<ja>"QUEUE_SCHEDULE_HELP_INSTN"</ja>
    { "QUEUE_SCHEDULE_HELP_DEFN", "\u7ba1\u7406\u8005\u64cd\u4f5c\u30ad\u30e5\u30fc\u30fb\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb\u30fb\u30aa\u30d7\u30b7\u30e7\u30f3\u3067\u306f\u3001\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u306b\u3088\u308b\u7ba1\u7406\u8005\u64cd\u4f5c\u30ad\u30e5\u30fc\u306e\u5909\u66f4\u30ed\u30b0\u306e\u51e6\u7406\u9593\u9694\u3092\u6307\u5b9a\u3067\u304d\u307e\u3059\u3002" }, //<ja>"QUEUE_SCHEDULE_HELP_DEFN"</ja>
    { "PRI_CONTEXT_HELP_DEFN", "\u3053\u306e\u30a8\u30f3\u30c8\u30ea\u3068\u3053\u306e\u30a8\u30f3\u30c8\u30ea\u306e\u3059\u3079\u3066\u306e\u5f93\u5c5e\u90e8\u5206\u306f\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306b\u542b\u307e\u308c\u307e\u3059\u3002" }, //<ja>"PRI_CONTEXT_HELP_DEFN"</ja>
    { "PRI_CONTEXT_HELP_INSTN", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30c8\u3055\u308c\u308b\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u60c5\u5831\u30c4\u30ea\u30fc\u306e\u30eb\u30fc\u30c8\u30fb\u30a8\u30f3\u30c8\u30ea\u306e\u8b58\u5225\u540d(DN)\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002" }, //<ja>"PRI_CONTEXT_HELP_INSTN"</ja>
    { "EXCLUDE_CONTEXT_HELP_DEFN", "\u4e0a\u3067\u9078\u629e\u3057\u305f\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u60c5\u5831\u30c4\u30ea\u30fc(DIT)\u306e1\u3064\u4ee5\u4e0a\u306e\u7b87\u6240\u3092\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u304b\u3089\u9664\u5916\u3067\u304d\u307e\u3059\u3002DN\u3067\u7279\u5b9a\u3055\u308c\u308b\u30a8\u30f3\u30c8\u30ea\u3068\u305d\u306e\u5f93\u5c5e\u90e8\u5206\u306f\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u304b\u3089\u9664\u5916\u3055\u308c\u307e\u3059\u3002\u3053\u306eDN\u306f\u3001\u30d7\u30e9\u30a4\u30de\u30ea\u30fb\u30cd\u30fc\u30df\u30f3\u30b0\u30fb\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u3067\u6307\u5b9a\u3055\u308c\u308bDIT\u306e\u5b50\u306b\u306a\u308a\u307e\u3059\u3002" }, //<ja>"EXCLUDE_CONTEXT_HELP_DEFN"</ja>
    { "EXCLUDE_CONTEXT_HELP_INSTN", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u304b\u3089\u9664\u5916\u3055\u308c\u308bDN\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002" }, //<ja>"EXCLUDE_CONTEXT_HELP_INSTN"</ja>
    { "EXCLUDE_ATTRS_HELP_DEFN", "\u30a8\u30f3\u30c8\u30ea\u304c\u30b5\u30d7\u30e9\u30a4\u30e4\u304b\u3089\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u306b\u30ec\u30d7\u30ea\u30b1\u30fc\u30c8\u3055\u308c\u308b\u3068\u3001\u3053\u308c\u3089\u306e\u5c5e\u6027\u3092\u9664\u304f\u30a8\u30f3\u30c8\u30ea\u306e\u3059\u3079\u3066\u306e\u5c5e\u6027\u304c\u30ec\u30d7\u30ea\u30b1\u30fc\u30c8\u3055\u308c\u307e\u3059\u3002\u5fc5\u8981\u306b\u5fdc\u3058\u3066\u30011\u3064\u4ee5\u4e0a\u306e\u5c5e\u6027\u3092\u30ec\u30d7\u30ea\u30b1\u30fc\u30c8\u3055\u308c\u306a\u3044\u3088\u3046\u9664\u5916\u3067\u304d\u307e\u3059" }, //<ja>"EXCLUDE_ATTRS_HELP_DEFN"</ja>
    { "EXCLUDE_ATTRS_HELP_INSTN", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u304b\u3089\u9664\u5916\u3059\u308b\u5c5e\u6027\u304c\u3042\u308b\u5834\u5408\u3001\u305d\u306e\u5c5e\u6027\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044" }, //<ja>"EXCLUDE_ATTRS_HELP_INSTN"</ja>
    { "HOST_HELP_DEFN", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30b5\u30fc\u30d0\u30fc(\u30ec\u30d7\u30ea\u30ab)\u304c\u7a3c\u50cd\u3057\u3066\u3044\u308b\u30db\u30b9\u30c8\u306e\u540d\u524d\u307e\u305f\u306fIP\u30a2\u30c9\u30ec\u30b9\u3067\u3059\u3002\u3053\u306e\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30b5\u30fc\u30d0\u30fc\u306f\u7ba1\u7406\u5bfe\u8c61\u306e\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b0\u30eb\u30fc\u30d7\u306b\u542b\u307e\u308c\u307e\u3059\u3002" }, //<ja>"HOST_HELP_DEFN"</ja>
    { "PORT_HELP_DEFN", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30b5\u30fc\u30d0\u30fc(\u30ec\u30d7\u30ea\u30ab)\u304c\u53d7\u4fe1\u30ea\u30af\u30a8\u30b9\u30c8\u3092\u30ea\u30b9\u30cb\u30f3\u30b0\u3057\u3066\u3044\u308b\u30dd\u30fc\u30c8\u756a\u53f7\u3067\u3059\u3002" }, //<ja>"PORT_HELP_DEFN"</ja>
    { "PWD_HELP_DEFN", "\u4e0a\u3067\u6307\u5b9a\u3057\u305f\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3DN\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u3067\u3059\u3002\u30d1\u30b9\u30ef\u30fc\u30c9\u306f\u3053\u306e\u30c4\u30fc\u30eb\u306b\u3088\u3063\u3066\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30b5\u30fc\u30d0\u30fc\u3078\u306e\u8a8d\u8a3c\u306b\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002" }, //<ja>"PWD_HELP_DEFN"</ja>
    { "ONE_WAY_HELP_INSTN", "\u30b5\u30d7\u30e9\u30a4\u30e4\u3068\u3057\u3066\u5272\u308a\u5f53\u3066\u3089\u308c\u305fOID\u3067\u884c\u308f\u308c\u305f\u5909\u66f4\u3092\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u3068\u3057\u3066\u5272\u308a\u5f53\u3066\u3089\u308c\u305fOID\u306b\u30ec\u30d7\u30ea\u30b1\u30fc\u30c8\u3059\u308b\u5834\u5408\u3001\u3053\u306e\u30e2\u30fc\u30c9\u3092\u9078\u629e\u3057\u307e\u3059\u3002" }, //<ja>"ONE_WAY_HELP_INSTN"</ja>
    { "TWO_WAY_HELP_INSTN", "\u5909\u66f4\u3092\u30b5\u30d7\u30e9\u30a4\u30e4\u3068\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u9593\u3067\u53cc\u65b9\u5411\u306b\u30ec\u30d7\u30ea\u30b1\u30fc\u30c8\u3059\u308b\u5834\u5408\u3001\u3053\u306e\u30e2\u30fc\u30c9\u3092\u9078\u629e\u3057\u307e\u3059\u3002" }, //<ja>"TWO_WAY_HELP_INSTN"</ja>
    { "MULTI_MASTER_HELP_INSTN", "\u8907\u6570\u306e\u30ec\u30d7\u30ea\u30ab\u3067\u540c\u3058\u60c5\u5831\u3092\u7ba1\u7406\u3057\u3001\u5404\u30ec\u30d7\u30ea\u30ab\u304c\u540c\u7b49\u306e\u30d4\u30a2\u3068\u3057\u3066\u7a3c\u50cd\u3059\u308b\u5834\u5408\u3001\u3053\u306e\u30e2\u30fc\u30c9\u3092\u9078\u629e\u3057\u307e\u3059\u3002" }, //<ja>"MULTI_MASTER_HELP_INSTN"</ja>
    { "AGREEMENT_NAME_HELP_DEFN", "\u5951\u7d04\u540d\u306f\u3001\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u5951\u7d04\u306e\u8b58\u5225\u306b\u4f7f\u7528\u3055\u308c\u307e\u3059" }, //<ja>"AGREEMENT_NAME_HELP_DEFN"</ja>
    { "SUP_HELP_DEFN", "\u30b5\u30d7\u30e9\u30a4\u30e4\u30fb\u30ec\u30d7\u30ea\u30ab(\u30c7\u30a3\u30ec\u30af\u30c8\u30ea)\u306e\u8a73\u7d30\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002\u4e00\u65b9\u5411\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3067\u306f\u3001\u30b5\u30d7\u30e9\u30a4\u30e4\u30fb\u30ec\u30d7\u30ea\u30ab\u306f\u5909\u66f4\u304c\u884c\u308f\u308c\u308b\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3067\u3059\u3002\u53cc\u65b9\u5411\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3067\u306f\u3001\u30b5\u30d7\u30e9\u30a4\u30e4\u30fb\u30ec\u30d7\u30ea\u30ab\u306f\u5927\u90e8\u5206\u306e\u5909\u66f4\u304c\u884c\u308f\u308c\u308b\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3067\u3059\u3002" }, //<ja>"SUP_HELP_DEFN"</ja>
    { "CON_HOST_HELP_DEFN", "\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30b5\u30fc\u30d0\u30fc(\u30ec\u30d7\u30ea\u30ab)\u304c\u7a3c\u50cd\u3057\u3066\u3044\u308b\u30db\u30b9\u30c8\u306e\u540d\u524d\u307e\u305f\u306fIP\u30a2\u30c9\u30ec\u30b9\u3067\u3059\u3002" }, //<ja>"CON_HOST_HELP_DEFN"</ja>
    { "CON_PORT_HELP_DEFN", "\u30b3\u30f3\u30b7\u30e5\u30fc\u30de\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30b5\u30fc\u30d0\u30fc(\u30ec\u30d7\u30ea\u30ab)\u304c\u53d7\u4fe1\u30ea\u30af\u30a8\u30b9\u30c8\u3092\u30ea\u30b9\u30cb\u30f3\u30b0\u3057\u3066\u3044\u308b\u30dd\u30fc\u30c8\u756a\u53f7\u3067\u3059\u3002" }, //<ja>"CON_PORT_HELP_DEFN"</ja>
    { "CON_PWD_HELP_DEFN", "\u4e0a\u3067\u6307\u5b9a\u3057\u305f\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3DN\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u3067\u3059\u3002\u30d1\u30b9\u30ef\u30fc\u30c9\u306f\u3053\u306e\u30c4\u30fc\u30eb\u306b\u3088\u3063\u3066\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30b5\u30fc\u30d0\u30fc\u3078\u306e\u8a8d\u8a3c\u306b\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002" }, //<ja>"CON_PWD_HELP_DEFN"</ja>
    { "SUP_HOST_HELP_DEFN", "\u30b5\u30d7\u30e9\u30a4\u30e4\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30b5\u30fc\u30d0\u30fc(\u30ec\u30d7\u30ea\u30ab)\u304c\u7a3c\u50cd\u3057\u3066\u3044\u308b\u30db\u30b9\u30c8\u306e\u540d\u524d\u307e\u305f\u306fIP\u30a2\u30c9\u30ec\u30b9\u3067\u3059\u3002" }, //<ja>"SUP_HOST_HELP_DEFN"</ja>
    { "SUP_PORT_HELP_DEFN", "\u30b5\u30d7\u30e9\u30a4\u30e4\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30b5\u30fc\u30d0\u30fc(\u30ec\u30d7\u30ea\u30ab)\u304c\u53d7\u4fe1\u30ea\u30af\u30a8\u30b9\u30c8\u3092\u30ea\u30b9\u30cb\u30f3\u30b0\u3057\u3066\u3044\u308b\u30dd\u30fc\u30c8\u756a\u53f7\u3067\u3059\u3002" }, //<ja>"SUP_PORT_HELP_DEFN"</ja>
    { "SUP_PWD_HELP_DEFN", "\u4e0a\u3067\u6307\u5b9a\u3057\u305f\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3DN\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u3067\u3059\u3002\u30d1\u30b9\u30ef\u30fc\u30c9\u306f\u3053\u306e\u30c4\u30fc\u30eb\u306b\u3088\u3063\u3066\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30b5\u30fc\u30d0\u30fc\u3078\u306e\u8a8d\u8a3c\u306b\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002" }, //<ja>"SUP_PWD_HELP_DEFN"</ja>
    { "LDAP_CONN_HELP_DEFN", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u3067\u306f\u3001\u30ea\u30af\u30a8\u30b9\u30c8\u3054\u3068\u306b\u65b0\u3057\u3044\u63a5\u7d9a\u3092\u4f7f\u7528\u3059\u308b\u3053\u3068\u3082\u3001\u8907\u6570\u306e\u30ea\u30af\u30a8\u30b9\u30c8\u306b\u540c\u3058\u63a5\u7d9a\u3092\u4f7f\u7528\u3059\u308b\u3053\u3068\u3082\u3067\u304d\u307e\u3059\u3002\u8907\u6570\u306e\u30ea\u30af\u30a8\u30b9\u30c8\u306b\u540c\u3058\u63a5\u7d9a\u3092\u4f7f\u7528\u3059\u308b\u5834\u5408\u3001\u300c\u30ad\u30fc\u30d7\u30fb\u30a2\u30e9\u30a4\u30d6\u300d\u3092\u9078\u629e\u3057\u307e\u3059\u3002\u30ea\u30af\u30a8\u30b9\u30c8\u3054\u3068\u306b\u65b0\u3057\u3044\u63a5\u7d9a\u3092\u4f7f\u7528\u3059\u308b\u5834\u5408\u300c\u5e38\u306b\u65b0\u898f\u306e\u63a5\u7d9a\u3092\u4f7f\u7528\u300d\u3092\u9078\u629e\u3057\u307e\u3059\u3002" }, //<ja>"LDAP_CONN_HELP_DEFN"</ja>
    { "REPL_AGREEMENT_HELP_DEFN", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u5951\u7d04\u306e\u540d\u524d" }, //<ja>"REPL_AGREEMENT_HELP_DEFN"</ja>
    { "CONFIG_LOGGING_TAB_TEXT", "\u3053\u306e\u30da\u30fc\u30b8\u3067\u306f\u3001\u30ed\u30ae\u30f3\u30b0\u30fb\u30d1\u30e9\u30e1\u30fc\u30bf\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002\u30ed\u30b0{0}\u3092\u8868\u793a\u3059\u308b\u306b\u306f\u3001\u3053\u3053\u3067{1}\u3092\u30af\u30ea\u30c3\u30af\u3057\u307e\u3059" }, //<ja>"CONFIG_LOGGING_TAB_TEXT"</ja>
    { "CONFIG_LOGGING_TAB_DEBUG_ALL", "\u3059\u3079\u3066\u30c7\u30d0\u30c3\u30b0" }, //<ja>"CONFIG_LOGGING_TAB_DEBUG_ALL"</ja>
    { "HOME_AVG_RESPONSE_LOAD", "\u5e73\u5747\u30ec\u30b9\u30dd\u30f3\u30b9\u304a\u3088\u3073\u8ca0\u8377" }, //<ja>"HOME_AVG_RESPONSE_LOAD"</ja>
    { "REPL_UP_SINCE", "\u7a3c\u50cd\u958b\u59cb" }, //<ja>"REPL_UP_SINCE"</ja>
    { "LDAP_SERVER_PORT", "LDAP\u30b5\u30fc\u30d0\u30fc:\u30dd\u30fc\u30c8" }, //<ja>"LDAP_SERVER_PORT"</ja>
    { "LDAP_SUPPLIER_REPLICA_NAME", "\u30b5\u30d7\u30e9\u30a4\u30e4\u30fb\u30ec\u30d7\u30ea\u30ab\u540d" }, //<ja>"LDAP_SUPPLIER_REPLICA_NAME"</ja>
    { "LDAP_REPLICA_BACKLOG", "\u30d0\u30c3\u30af\u30ed\u30b0" }, //<ja>"LDAP_REPLICA_BACKLOG"</ja>
    { "CONFIG_REVERT", "\u5143\u306b\u623b\u3059" }, //<ja>"CONFIG_REVERT"</ja>
    { "CONFIG_APPLY", "\u9069\u7528" }, //<ja>"CONFIG_APPLY"</ja>
    { "CONFIG_REQUIRES_RESTART", "\u30b5\u30fc\u30d0\u30fc\u306e\u518d\u8d77\u52d5\u304c\u5fc5\u8981\u3067\u3059" }, //<ja>"CONFIG_REQUIRES_RESTART"</ja>
    { "CONFIG_OID_PORT_NUMBERS", "\u30dd\u30fc\u30c8\u756a\u53f7" }, //<ja>"CONFIG_OID_PORT_NUMBERS"</ja>
    { "CONFIG_CHANGE_SSL_SETTINGS", "SSL\u8a2d\u5b9a\u306e\u5909\u66f4" }, //<ja>"CONFIG_CHANGE_SSL_SETTINGS"</ja>
    { "SHARED_CONFIG_SEARCH_FILTERS", "\u30e1\u30e2\u30ea\u30fc\u3067\u51e6\u7406\u3055\u308c\u308b\u691c\u7d22\u30d5\u30a3\u30eb\u30bf" }, //<ja>"SHARED_CONFIG_SEARCH_FILTERS"</ja>
    { "SHARED_CONFIG_HASHEDATTRIBUTES", "\u30cf\u30c3\u30b7\u30e5\u5c5e\u6027" }, //<ja>"SHARED_CONFIG_HASHEDATTRIBUTES"</ja>
    { "SHARED_CONFIG_CHANGE_SUPERUSER", "\u30b9\u30fc\u30d1\u30fc\u30e6\u30fc\u30b6\u30fc\u30fb\u30d1\u30b9\u30ef\u30fc\u30c9\u306e\u5909\u66f4" }, //<ja>"SHARED_CONFIG_CHANGE_SUPERUSER"</ja>
    { "SHARED_CONFIG_CHANGE_SUPERUSER_TEXT", "cn=orcladmin\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u5909\u66f4" }, //<ja>"SHARED_CONFIG_CHANGE_SUPERUSER_TEXT"</ja>
    { "SHARED_CONFIG_CHANGE_SUPERUSER_OLDPASSWD", "\u65e7\u30d1\u30b9\u30ef\u30fc\u30c9" }, //<ja>"SHARED_CONFIG_CHANGE_SUPERUSER_OLDPASSWD"</ja>
    { "SHARED_CONFIG_CHANGE_SUPERUSER_NEWPASSWD", "\u65b0\u898f\u30d1\u30b9\u30ef\u30fc\u30c9" }, //<ja>"SHARED_CONFIG_CHANGE_SUPERUSER_NEWPASSWD"</ja>
    { "SHARED_CONFIG_CHANGE_SUPERUSER_CONFIRMPASSWD", "\u30d1\u30b9\u30ef\u30fc\u30c9\u306e\u78ba\u8a8d" }, //<ja>"SHARED_CONFIG_CHANGE_SUPERUSER_CONFIRMPASSWD"</ja>
    { "SHARED_CONFIG_REPLCONFIGSET", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b3\u30f3\u30d5\u30a3\u30b0\u30bb\u30c3\u30c8" }, //<ja>"SHARED_CONFIG_REPLCONFIGSET"</ja>
    { "SHARED_CONFIG_REPL_CHANGERETRYCOUNT", "\u5909\u66f4\u518d\u8a66\u884c\u56de\u6570" }, //<ja>"SHARED_CONFIG_REPL_CHANGERETRYCOUNT"</ja>
    { "SHARED_CONFIG_REPL_MAXWORKERS", "\u6700\u5927\u30ef\u30fc\u30ab\u30fc\u6570" }, //<ja>"SHARED_CONFIG_REPL_MAXWORKERS"</ja>
    { "SHARED_CONFIG_REPL_AUTOTUNE", "\u81ea\u52d5\u30c1\u30e5\u30fc\u30cb\u30f3\u30b0\u30fb\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3" }, //<ja>"SHARED_CONFIG_REPL_AUTOTUNE"</ja>
    { "SHARED_CONFIG_REPL_NOOFAPPLYTHREADS", "\u30b5\u30d7\u30e9\u30a4\u30e4\u5f53\u305f\u308a\u306e\u9069\u7528\u30b9\u30ec\u30c3\u30c9\u6570" }, //<ja>"SHARED_CONFIG_REPL_NOOFAPPLYTHREADS"</ja>
    { "SHARED_CONFIG_REPL_NOOFTRANSPORTTHREADS", "\u30b5\u30d7\u30e9\u30a4\u30e4\u5f53\u305f\u308a\u306e\u79fb\u9001\u30b9\u30ec\u30c3\u30c9\u6570" }, //<ja>"SHARED_CONFIG_REPL_NOOFTRANSPORTTHREADS"</ja>
    { "SHARED_CONFIG_REPL_NOOFENTRIESREPLCYCLE", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30a4\u30af\u30eb\u5f53\u305f\u308a\u306b\u51e6\u7406\u3059\u308b\u6700\u5927\u9805\u76ee\u6570" }, //<ja>"SHARED_CONFIG_REPL_NOOFENTRIESREPLCYCLE"</ja>
    { "SHARED_CONFIG_REPL_AUTORESOLVECONFLICTS", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u7af6\u5408\u306e\u81ea\u52d5\u89e3\u6c7a" }, //<ja>"SHARED_CONFIG_REPL_AUTORESOLVECONFLICTS"</ja>
    { "SHARED_CONFIG_REPL_GENSTACKDUMP", "\u30b9\u30bf\u30c3\u30af\u30fb\u30c0\u30f3\u30d7\u306e\u751f\u6210" }, //<ja>"SHARED_CONFIG_REPL_GENSTACKDUMP"</ja>
    { "SHARED_CONFIG_REPL_SASLREPLBIND", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30d0\u30a4\u30f3\u30c9\u7528SASL" }, //<ja>"SHARED_CONFIG_REPL_SASLREPLBIND"</ja>
    { "SHARED_CONFIG_REPL_SASLMODE1", "\u306a\u3057" }, //<ja>"SHARED_CONFIG_REPL_SASLMODE1"</ja>
    { "SHARED_CONFIG_REPL_SASLMODE2", "\u8a8d\u8a3c\u306e\u307f" }, //<ja>"SHARED_CONFIG_REPL_SASLMODE2"</ja>
    { "SHARED_CONFIG_REPL_SASLMODE3", "\u5b8c\u5168\u6027\u4fdd\u8b77\u3067\u306e\u8a8d\u8a3c" }, //<ja>"SHARED_CONFIG_REPL_SASLMODE3"</ja>
    { "SHARED_CONFIG_REPL_SASLMODE4", "\u5b8c\u5168\u6027\u3068\u30d7\u30e9\u30a4\u30d0\u30b7\u4fdd\u8b77\u3067\u306e\u8a8d\u8a3c" }, //<ja>"SHARED_CONFIG_REPL_SASLMODE4"</ja>
    { "SHARED_CONFIG_REPL_LOGFILESIZE", "\u6700\u5927\u30ed\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30b5\u30a4\u30ba(MB)" }, //<ja>"SHARED_CONFIG_REPL_LOGFILESIZE"</ja>
    { "SHARED_CONFIG_REPL_LOGFILES", "\u30ed\u30fc\u30c6\u30fc\u30b7\u30e7\u30f3\u72b6\u614b\u3092\u4fdd\u3064\u30ed\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u306e\u6700\u5927\u6570" }, //<ja>"SHARED_CONFIG_REPL_LOGFILES"</ja>
    { "SHARED_CONFIG_REPL_CONFLICT_RESOLUTION", "\u5909\u66f4\u64cd\u4f5c\u306e\u7af6\u5408\u89e3\u6c7a" }, //<ja>"SHARED_CONFIG_REPL_CONFLICT_RESOLUTION"</ja>
    { "SHARED_CONFIG_REPL_CONFLICT_RESOLUTION_VAL1", "\u5909\u66f4\u306e\u30bf\u30a4\u30e0\u30b9\u30bf\u30f3\u30d7" }, //<ja>"SHARED_CONFIG_REPL_CONFLICT_RESOLUTION_VAL1"</ja>
    { "SHARED_CONFIG_REPL_CONFLICT_RESOLUTION_VAL2", "\u5c5e\u6027\u30d0\u30fc\u30b8\u30e7\u30f3" }, //<ja>"SHARED_CONFIG_REPL_CONFLICT_RESOLUTION_VAL2"</ja>
    { "SHARED_CONFIG_REPL_DEBUGREPLPROCESS", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30d7\u30ed\u30bb\u30b9" }, //<ja>"SHARED_CONFIG_REPL_DEBUGREPLPROCESS"</ja>
    { "SHARED_CONFIG_REPL_DEBUGTRACEFUNCCALLS", "\u30d5\u30a1\u30f3\u30af\u30b7\u30e7\u30f3\u30fb\u30b3\u30fc\u30eb\u306e\u30c8\u30ec\u30fc\u30b9" }, //<ja>"SHARED_CONFIG_REPL_DEBUGTRACEFUNCCALLS"</ja>
    { "SHARED_CONFIG_REPL_DEBUGPERFLOG", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30d1\u30d5\u30a9\u30fc\u30de\u30f3\u30b9\u30fb\u30ed\u30b0" }, //<ja>"SHARED_CONFIG_REPL_DEBUGPERFLOG"</ja>
    { "SHARED_CONFIG_REPL_DEBUGHEAVYTRACE", "\u5927\u5bb9\u91cf\u30c8\u30ec\u30fc\u30b9\u306e\u30c7\u30d0\u30c3\u30b0" }, //<ja>"SHARED_CONFIG_REPL_DEBUGHEAVYTRACE"</ja>
    { "SHARED_CONFIG_REPL_STATUS", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u30fb\u30b9\u30c6\u30fc\u30bf\u30b9" }, //<ja>"SHARED_CONFIG_REPL_STATUS"</ja>
    { "SHARED_CONFIG_REPL_STATUS1", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b9\u30c6\u30fc\u30bf\u30b9" }, //<ja>"SHARED_CONFIG_REPL_STATUS1"</ja>
    { "SHARED_CONFIG_REPL_ACTIVEON", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3092\u30a2\u30af\u30c6\u30a3\u30d6\u5316" }, //<ja>"SHARED_CONFIG_REPL_ACTIVEON"</ja>
    { "SHARED_CONFIG_REPL_REPLICADETAILS", "\u30ec\u30d7\u30ea\u30ab\u8a73\u7d30" }, //<ja>"SHARED_CONFIG_REPL_REPLICADETAILS"</ja>
    { "SHARED_CONFIG_REPL_REPLICAID", "\u30ec\u30d7\u30ea\u30abID" }, //<ja>"SHARED_CONFIG_REPL_REPLICAID"</ja>
    { "SHARED_CONFIG_REPL_PRIMARYREPLICAURI", "\u30ec\u30d7\u30ea\u30ab1\u6b21URI" }, //<ja>"SHARED_CONFIG_REPL_PRIMARYREPLICAURI"</ja>
    { "SHARED_CONFIG_REPL_SECONDARYREPLICAURI", "\u30ec\u30d7\u30ea\u30ab2\u6b21URI" }, //<ja>"SHARED_CONFIG_REPL_SECONDARYREPLICAURI"</ja>
    { "SHARED_CONFIG_REPL_REPLICASTATE", "\u30ec\u30d7\u30ea\u30ab\u72b6\u614b" }, //<ja>"SHARED_CONFIG_REPL_REPLICASTATE"</ja>
    { "SHARED_CONFIG_REPL_REPLICASTATE1", "\u30d6\u30fc\u30c8\u30b9\u30c8\u30e9\u30c3\u30d7" }, //<ja>"SHARED_CONFIG_REPL_REPLICASTATE1"</ja>
    { "SHARED_CONFIG_REPL_REPLICASTATE2", "\u30aa\u30f3\u30e9\u30a4\u30f3" }, //<ja>"SHARED_CONFIG_REPL_REPLICASTATE2"</ja>
    { "SHARED_CONFIG_REPL_REPLICASTATE3", "DB\u30b3\u30d4\u30fcAddNode" }, //<ja>"SHARED_CONFIG_REPL_REPLICASTATE3"</ja>
    { "SHARED_CONFIG_REPL_REPLICATYPE", "\u30ec\u30d7\u30ea\u30ab\u30fb\u30bf\u30a4\u30d7" }, //<ja>"SHARED_CONFIG_REPL_REPLICATYPE"</ja>
    { "SHARED_CONFIG_REPL_REPLICATYPE1", "\u8aad\u53d6\u308a/\u66f8\u8fbc\u307f" }, //<ja>"SHARED_CONFIG_REPL_REPLICATYPE1"</ja>
    { "SHARED_CONFIG_REPL_REPLICATYPE2", "\u8aad\u53d6\u308a\u5c02\u7528" }, //<ja>"SHARED_CONFIG_REPL_REPLICATYPE2"</ja>
    { "SHARED_CONFIG_REPL_REPLICATYPE3", "\u30d1\u30a4\u30ed\u30c3\u30c8" }, //<ja>"SHARED_CONFIG_REPL_REPLICATYPE3"</ja>
    { "SHARED_CONFIG_REPL_ACTIVATE", "\u30a2\u30af\u30c6\u30a3\u30d6\u5316" }, //<ja>"SHARED_CONFIG_REPL_ACTIVATE"</ja>
    { "SHARED_CONFIG_REPL_INACTIVATE", "\u975e\u30a2\u30af\u30c6\u30a3\u30d6\u5316" }, //<ja>"SHARED_CONFIG_REPL_INACTIVATE"</ja>
    { "SHARED_CONFIG_REPL_ACTIVE", "{0}\u3067\u30a2\u30af\u30c6\u30a3\u30d6" }, //<ja>"SHARED_CONFIG_REPL_ACTIVE"</ja>
    { "SHARED_CONFIG_REPL_INACTIVE", "\u975e\u30a2\u30af\u30c6\u30a3\u30d6" }, //<ja>"SHARED_CONFIG_REPL_INACTIVE"</ja>
    { "SHARED_CONFIG_REPL_INACTIVE_ON", "{0}\u3067\u975e\u30a2\u30af\u30c6\u30a3\u30d6" }, //<ja>"SHARED_CONFIG_REPL_INACTIVE_ON"</ja>
    { "UPDATE_FAILED", "\u69cb\u6210\u30d1\u30e9\u30e1\u30fc\u30bf\u306e\u66f4\u65b0\u306b\u5931\u6557\u3057\u307e\u3057\u305f" }, //<ja>"UPDATE_FAILED"</ja>
    { "UPDATE_FAILED_MSG", "\u69cb\u6210\u30d1\u30e9\u30e1\u30fc\u30bf\u3092\u6b63\u5e38\u306b\u66f4\u65b0\u3067\u304d\u307e\u305b\u3093: \u7406\u7531{0}" }, //<ja>"UPDATE_FAILED_MSG"</ja>
    { "UPDATE_FAILED_MSG_REPL", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b9\u30c6\u30fc\u30bf\u30b9\u3092\u6b63\u5e38\u306b\u66f4\u65b0\u3067\u304d\u307e\u305b\u3093: \u7406\u7531{0}" }, //<ja>"UPDATE_FAILED_MSG_REPL"</ja>
    { "REFRESH_DYNAMIC_GRPS", "\u52d5\u7684\u30b0\u30eb\u30fc\u30d7\u30fb\u30e1\u30f3\u30d0\u30fc\u30b7\u30c3\u30d7\u304c\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5\u3055\u308c\u307e\u3057\u305f" }, //<ja>"REFRESH_DYNAMIC_GRPS"</ja>
    { "REFRESH_DYNAMIC_GRPS_MSG", "\u52d5\u7684\u30b0\u30eb\u30fc\u30d7\u30fb\u30e1\u30f3\u30d0\u30fc\u30b7\u30c3\u30d7\u306e\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5\u306b\u6210\u529f\u3057\u307e\u3057\u305f\u3002" }, //<ja>"REFRESH_DYNAMIC_GRPS_MSG"</ja>
    { "HOME_PERF_AVGOPER", "\u5e73\u5747\u64cd\u4f5c\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593(\u30df\u30ea\u79d2)" }, //<ja>"HOME_PERF_AVGOPER"</ja>
    { "HOME_PERF_MSGSRHRSP", "\u30e1\u30c3\u30bb\u30fc\u30b8\u691c\u7d22\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593(\u30df\u30ea\u79d2)" }, //<ja>"HOME_PERF_MSGSRHRSP"</ja>
    { "HOME_PERF_BINDRSP", "\u30d0\u30a4\u30f3\u30c9\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593(\u30df\u30ea\u79d2)" }, //<ja>"HOME_PERF_BINDRSP"</ja>
    { "HOME_LOAD_TOTLDAPCONN", "LDAP\u63a5\u7d9a\u306e\u5408\u8a08" }, //<ja>"HOME_LOAD_TOTLDAPCONN"</ja>
    { "HOME_LOAD_TOTOPSCOMP", "\u64cd\u4f5c\u5b8c\u4e86" }, //<ja>"HOME_LOAD_TOTOPSCOMP"</ja>
    { "HOME_LOAD_TOTOPSPROG", "\u64cd\u4f5c\u9032\u884c\u4e2d" }, //<ja>"HOME_LOAD_TOTOPSPROG"</ja>
    { "HOME_SECURITY_FAILBINDOPS", "\u5931\u6557\u3057\u305f\u30d0\u30a4\u30f3\u30c9\u64cd\u4f5c" }, //<ja>"HOME_SECURITY_FAILBINDOPS"</ja>
    { "HOME_SECURITY_FAILSULOGINS", "\u30b9\u30fc\u30d1\u30fc\u30fb\u30e6\u30fc\u30b6\u30fc\u306e\u5931\u6557\u3057\u305f\u30ed\u30b0\u30a4\u30f3\u6570" }, //<ja>"HOME_SECURITY_FAILSULOGINS"</ja>
    { "HOME_SECURITY_SUCESSSULOGINS", "\u30b9\u30fc\u30d1\u30fc\u30fb\u30e6\u30fc\u30b6\u30fc\u306e\u6b63\u5e38\u306a\u30ed\u30b0\u30a4\u30f3" }, //<ja>"HOME_SECURITY_SUCESSSULOGINS"</ja>
    { "HOME_REPLICA_TABLE_SUMMARY", "\u30ec\u30d7\u30ea\u30ab\u8a73\u7d30" }, //<ja>"HOME_REPLICA_TABLE_SUMMARY"</ja>
    { "REPL_CONFIG_INFOMSG", "\u3053\u306e\u30da\u30fc\u30b8\u3092\u4f7f\u7528\u3057\u3066OID\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u306e\u30d7\u30ed\u30d1\u30c6\u30a3\u3092\u8a2d\u5b9a\u3057\u307e\u3059\u3002\u3053\u306e\u30d7\u30ed\u30d1\u30c6\u30a3\u3092\u6709\u52b9\u306b\u3059\u308b\u306b\u306f\u3001OID\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u3092\u518d\u8d77\u52d5\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002\u300c\u30c7\u30d0\u30c3\u30b0\u30fb\u30ec\u30d9\u30eb\u300d\u304a\u3088\u3073\u300c\u30ec\u30d7\u30ea\u30ab\u8a73\u7d30\u300d\u30d7\u30ed\u30d1\u30c6\u30a3\u306f\u5909\u66f4\u5f8c\u306b\u3059\u3050\u6709\u52b9\u306b\u306a\u308b\u305f\u3081\u3001\u4f8b\u5916\u3067\u3059\u3002" }, //<ja>"REPL_CONFIG_INFOMSG"</ja>
    { "OID_UPDATECONF_RESTART", "\u69cb\u6210\u306e\u5909\u66f4\u304c\u4fdd\u5b58\u3055\u308c\u307e\u3057\u305f\u3002\u69cb\u6210\u30d1\u30e9\u30e1\u30fc\u30bf\u306b\u306f\u3001\u30a4\u30f3\u30bf\u30fc\u30cd\u30c3\u30c8\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306e\u518d\u8d77\u52d5\u304c\u5fc5\u8981\u306a\u3082\u306e\u304c\u3042\u308a\u307e\u3059\u3002" }, //<ja>"OID_UPDATECONF_RESTART"</ja>
    { "OID_SVRCONFIGINIT_FAILED", "\u30b5\u30fc\u30d0\u30fc\u69cb\u6210\u306e\u30ed\u30fc\u30c9\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002\u30a4\u30f3\u30bf\u30fc\u30cd\u30c3\u30c8\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30b5\u30fc\u30d0\u30fc\u306e\u30ed\u30b0\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002\u8003\u3048\u3089\u308c\u308b\u30a8\u30e9\u30fc: \"{0}\"" }, //<ja>"OID_SVRCONFIGINIT_FAILED"</ja>
    { "OID_ADMINPORT", "\u69cb\u6210\u306e\u5909\u66f4\u304c\u4fdd\u5b58\u3055\u308c\u307e\u3057\u305f\u3002LDAP\u30dd\u30fc\u30c8\u756a\u53f7\u304c\u5909\u66f4\u3055\u308c\u307e\u3057\u305f\u3002\u3055\u3089\u306b\u5909\u66f4\u3092\u52a0\u3048\u308b\u524d\u306b\u3001\u30a4\u30f3\u30bf\u30fc\u30cd\u30c3\u30c8\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fb\u30b5\u30fc\u30d0\u30fc\u3092\u518d\u8d77\u52d5\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" }, //<ja>"OID_ADMINPORT"</ja>
    { "OID_REPLUP", "\u7a3c\u50cd\u4e2d" }, //<ja>"OID_REPLUP"</ja>
    { "OID_REPLDOWN", "\u505c\u6b62\u4e2d" }, //<ja>"OID_REPLDOWN"</ja>
    { "ERROR_POPUP_TITLE", "\u30a8\u30e9\u30fc" }, //<ja>"ERROR_POPUP_TITLE"</ja>
    { "SHOW_ERROR_DETAILS", "\u8a73\u7d30" }, //<ja>"SHOW_ERROR_DETAILS"</ja>
    { "HIDE_ERROR_DETAILS", "\u975e\u8868\u793a" }, //<ja>"HIDE_ERROR_DETAILS"</ja>
    { "OID_GROUP_MENU", "Oracle Internet Directory\u30b0\u30eb\u30fc\u30d7" }, //<ja>"OID_GROUP_MENU"</ja>
    { "TRAIN_TYPE_SELECTION", "\u30bf\u30a4\u30d7\u9078\u629e" }, //<ja>"TRAIN_TYPE_SELECTION"</ja>
    { "TRAIN_SIZING", "\u30b5\u30a4\u30ba\u8a2d\u5b9a" }, //<ja>"TRAIN_SIZING"</ja>
    { "TRAIN_HARDWARE", "\u30cf\u30fc\u30c9\u30a6\u30a7\u30a2" }, //<ja>"TRAIN_HARDWARE"</ja>
    { "TRAIN_FEATURES", "\u6a5f\u80fd" }, //<ja>"TRAIN_FEATURES"</ja>
    { "TRAIN_LOAD", "\u30ed\u30fc\u30c9" }, //<ja>"TRAIN_LOAD"</ja>
    { "TRAIN_DC", "\u30c7\u30fc\u30bf\u7279\u6027" }, //<ja>"TRAIN_DC"</ja>
    { "TRAIN_GC", "\u30ac\u30d9\u30fc\u30b8\u30fb\u30b3\u30ec\u30af\u30b7\u30e7\u30f3" }, //<ja>"TRAIN_GC"</ja>
    { "TRAIN_REVIEW", "\u78ba\u8a8d" }, //<ja>"TRAIN_REVIEW"</ja>
    { "TRAIN_REPL_TYPE", "\u30bf\u30a4\u30d7" }, //<ja>"TRAIN_REPL_TYPE"</ja>
    { "TRAIN_REPL_REPLICAS", "\u30ec\u30d7\u30ea\u30ab" }, //<ja>"TRAIN_REPL_REPLICAS"</ja>
    { "TRAIN_REPL_SETTINGS", "\u8a2d\u5b9a" }, //<ja>"TRAIN_REPL_SETTINGS"</ja>
    { "TRAIN_REPL_SCOPE", "\u6709\u52b9\u7bc4\u56f2" }, //<ja>"TRAIN_REPL_SCOPE"</ja>
    { "TRAIN_REPL_SUMMARY", "\u30b5\u30de\u30ea\u30fc" }, //<ja>"TRAIN_REPL_SUMMARY"</ja>
    { "REPLICATION_PERF", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u30d1\u30d5\u30a9\u30fc\u30de\u30f3\u30b9" }, //<ja>"REPLICATION_PERF"</ja>
    { "REPLICATION_QUEUE", "\u30ec\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30ad\u30e5\u30fc" }, //<ja>"REPLICATION_QUEUE"</ja>
    { "TOTAL_LOCAL_CHANGE_LOGS", "\u30ed\u30fc\u30ab\u30eb\u5909\u66f4\u30ed\u30b0\u7dcf\u6570" }, //<ja>"TOTAL_LOCAL_CHANGE_LOGS"</ja>
    { "TOTAL_NEW_CHANGE_LOGS", "\u65b0\u898f\u5909\u66f4\u30ed\u30b0\u7dcf\u6570" }, //<ja>"TOTAL_NEW_CHANGE_LOGS"</ja>
    { "TOTAL_RETRY_CHANGE_LOGS", "\u518d\u8a66\u884c\u5909\u66f4\u30ed\u30b0\u7dcf\u6570" }, //<ja>"TOTAL_RETRY_CHANGE_LOGS"</ja>
    { "TOTAL_HIQ_CHANGE_LOGS", "\u7ba1\u7406\u8005\u64cd\u4f5c\u30ad\u30e5\u30fc(HIQ)\u5909\u66f4\u30ed\u30b0\u7dcf\u6570" }, //<ja>"TOTAL_HIQ_CHANGE_LOGS"</ja>
    { "CHANGE_LOG_PURGE_QUEUE", "\u5909\u66f4\u30ed\u30b0\u30fb\u30d1\u30fc\u30b8\u30fb\u30ad\u30e5\u30fc" }, //<ja>"CHANGE_LOG_PURGE_QUEUE"</ja>
    { "LOCAL", "\u30ed\u30fc\u30ab\u30eb" }, //<ja>"LOCAL"</ja>
    { "REMOTE", "\u30ea\u30e2\u30fc\u30c8" } //<ja>"REMOTE"</ja>

  };

  
  /**
   * `ListResourceBundle` calls this once, when its lookup is first needed, and keeps the map it
   * builds from the result. Changes made to the array after that point are therefore not seen by
   * later `getString` or `getObject` calls on the same bundle instance.
   */
  @Override
  public Object[][] getContents()
  {
    // The static array itself is returned, not a copy, so every instance of this class and every
    // caller of this method share one table object.
    return contents;
  }
  
  

}
