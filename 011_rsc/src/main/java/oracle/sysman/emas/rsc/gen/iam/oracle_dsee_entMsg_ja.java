/*
 * Supplies Japanese display strings as a java.util.ListResourceBundle, pairing each lookup key
 * with a text value held in one static table. ResourceBundle.getBundle loads this class when asked
 * for the base name under a Japanese locale. Keys not found here are looked up in the parent
 * bundle of the locale chain, if there is one. The table holds command-response templates, table
 * and column labels, instance-property labels, and alert texts with their cleared counterparts.
 * Values containing {0}, {1} or {2} are templates, and their arguments are matched by index, not
 * by where the placeholder sits in the sentence.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Only getContents has to be supplied, because ListResourceBundle builds getString, getObject and
 * key enumeration on top of it. getBundle selects this class for a Japanese locale only while its
 * fully qualified name is the bundle base name plus the _ja suffix. Each inner array must have
 * exactly two elements, a String key and then its value. A null key or value raises
 * NullPointerException when the table is first loaded. Keys are case-sensitive, so Response_Status
 * and Response_status, and Replication_Suffix and Replication_suffix, resolve as separate entries.
 */
public class oracle_dsee_entMsg_ja extends ListResourceBundle
{
  /**
   * Translations may reorder placeholders. In EMAGENT_DEFAULT_MESSAGE_WITH_KEY, {1} comes first,
   * then {0}, then {2}, so with arguments ("A", "B", "C") the text reads B, then A, then C. Each
   * Replication_*_alert entry takes three arguments and each ReplicationSummary_*_alert entry
   * takes two. Every _clear entry takes the same arguments as its alert and adds a "CLEARED - "
   * prefix. The dms_*_iprop entries and InstallHome repeat the exact text of LDAPPort_iprop,
   * authUser_iprop, authPasswd_iprop and InstallHome_iprop, so a wording change has to be made in
   * both places.
   */
  static final Object[][] contents =
    new Object[][]
      {

//====Command Section============Multi-Row Command Response Message===
        {
            "EMAGENT_DEFAULT_MESSAGE", 
            "{0}\u306E\u5024\u306F{1}\u3067\u3059"
        },
        {
            "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", 
            "{1}\u306E{0}\u306E\u5024\u306F{2}\u3067\u3059"
        },
        {
            "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", 
            "{0}\u306B\u5BFE\u3059\u308B\u30A2\u30E9\u30FC\u30C8\u306F\u30AF\u30EA\u30A2\u3055\u308C\u307E\u3057\u305F"
        },
        {
            "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", 
            "{1}\u306E{0}\u306B\u5BFE\u3059\u308B\u30A2\u30E9\u30FC\u30C8\u306F\u30AF\u30EA\u30A2\u3055\u308C\u307E\u3057\u305F"
        },

// ====Table Section==============Alarm Section======================
        {
            "oracle_dsee_ent", 
            "Directory Server Enterprise"
        },
        
        {
            "Response", 
            "\u30EC\u30B9\u30DD\u30F3\u30B9"
        },
        {
            "Response_Status", 
            "\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
            "Replication", 
            "\u30EC\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3"
        },
        {
            "Replication_Suffix", 
            "\u30EC\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u63A5\u5C3E\u8F9E\u540D"
        },
        {
            "Replication_Server", 
            "\u30B5\u30FC\u30D0\u30FC\u540D"
        },
        {
            "Replication_Role", 
            "\u30EC\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u30FB\u30ED\u30FC\u30EB"
        },
        {
            "Replication_Entry", 
            "\u30EC\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u30FB\u30A8\u30F3\u30C8\u30EA"
        },
        {
            "Replication_Agmt", 
            "\u30EC\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u5951\u7D04\u756A\u53F7"
        },
        {
            "Replication_State", 
            "\u64CD\u4F5C\u306E\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
            "Replication_NMC", 
            "\u30EC\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u306E\u6B20\u843D\u3057\u3066\u3044\u308B\u5909\u66F4"
        },
        {
            "Replication_AMC", 
            "\u6700\u3082\u53E4\u3044\u6B20\u843D\u3057\u3066\u3044\u308B\u5909\u66F4\u306E\u7D4C\u904E\u6642\u9593(\u79D2)"
        },
        {
            "Replication_Status", 
            "\u30EC\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u306E\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
            "ReplicationSummary", 
            "\u30EC\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u30FB\u30B5\u30DE\u30EA\u30FC"
        },
        {
            "ReplicationSummary_Suffix", 
            "\u30EC\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u63A5\u5C3E\u8F9E\u540D"
        },
        {
            "ReplicationSummary_NMC", 
            "\u6B20\u843D\u3057\u3066\u3044\u308B\u5909\u66F4\u306E\u5408\u8A08\u6570"
        },
        {
            "ReplicationSummary_AMC", 
            "\u6700\u3082\u53E4\u3044\u6B20\u843D\u3057\u3066\u3044\u308B\u5909\u66F4\u306E\u6700\u5927\u7D4C\u904E\u6642\u9593(\u79D2)"
        },
        {
            "LDAPHostName_iprop", 
            "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FB\u30EC\u30B8\u30B9\u30C8\u30EA\u30FB\u30B5\u30FC\u30D0\u30FC\u306E\u30DB\u30B9\u30C8"
        },
        {
            "LDAPPort_iprop", 
            "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FB\u30EC\u30B8\u30B9\u30C8\u30EA\u30FB\u30B5\u30FC\u30D0\u30FC\u306E\u30DD\u30FC\u30C8"
        },
        {
            "authCreds_iprop", 
            "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FB\u30EC\u30B8\u30B9\u30C8\u30EA\u30FB\u30B5\u30FC\u30D0\u30FC\u8CC7\u683C\u8A3C\u660E"
        },
        {
            "authUser_iprop", 
            "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FB\u30EC\u30B8\u30B9\u30C8\u30EA\u30FB\u30B5\u30FC\u30D0\u30FC\u306E\u30E6\u30FC\u30B6\u30FC\u540D"
        },
        {
            "authPasswd_iprop", 
            "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FB\u30EC\u30B8\u30B9\u30C8\u30EA\u30FB\u30B5\u30FC\u30D0\u30FC\u306E\u30D1\u30B9\u30EF\u30FC\u30C9"
        },
        {
            "InstallHome_iprop", 
            "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FB\u30EC\u30B8\u30B9\u30C8\u30EA\u30FB\u30B5\u30FC\u30D0\u30FC\u306E\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u30FB\u30DB\u30FC\u30E0"
        },
        {
            "ldap_dsee_ent_down_cond", 
            "Directory Enterprise\u306F\u505C\u6B62\u3057\u3066\u3044\u307E\u3059"
        }, 
        {
            "ldap_dsee_ent_down_cond_clear", 
            "Directory Enterprise\u306F\u7A3C\u50CD\u3057\u3066\u3044\u307E\u3059"
        },        
        {
            "Replication_NMC_alert", 
            "\u30B5\u30FC\u30D0\u30FC{1}\u306E\u30EC\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u63A5\u5C3E\u8F9E{0}\u306E\u6B20\u843D\u3057\u3066\u3044\u308B\u5909\u66F4\u6570\u306F{2}\u3067\u3059"
        }, 
        {
            "Replication_NMC_alert_clear",
            "CLEARED - \u30B5\u30FC\u30D0\u30FC{1}\u306E\u30EC\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u63A5\u5C3E\u8F9E{0}\u306E\u6B20\u843D\u3057\u3066\u3044\u308B\u5909\u66F4\u6570\u306F{2}\u3067\u3059"
        },
        {
            "Replication_AMC_alert", 
            "\u30B5\u30FC\u30D0\u30FC{1}\u306E\u30EC\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u63A5\u5C3E\u8F9E{0}\u306E\u6700\u3082\u53E4\u3044\u6B20\u843D\u3057\u3066\u3044\u308B\u5909\u66F4\u306E\u7D4C\u904E\u6642\u9593(\u79D2\u5358\u4F4D)\u306F{2}\u3067\u3059"
        }, 
        {
            "Replication_AMC_alert_clear", 
            "CLEARED - \u30B5\u30FC\u30D0\u30FC{1}\u306E\u30EC\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u63A5\u5C3E\u8F9E{0}\u306E\u6700\u3082\u53E4\u3044\u6B20\u843D\u3057\u3066\u3044\u308B\u5909\u66F4\u306E\u7D4C\u904E\u6642\u9593(\u79D2\u5358\u4F4D)\u306F{2}\u3067\u3059"
        },
        {
            "ReplicationSummary_NMC_alert", 
            "\u30EC\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u63A5\u5C3E\u8F9E{0}\u306E\u6B20\u843D\u3057\u3066\u3044\u308B\u5909\u66F4\u306E\u5408\u8A08\u6570\u306F{1}\u3067\u3059"
        }, 
        {
            "ReplicationSummary_NMC_alert_clear", 
            "CLEARED - \u30EC\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u63A5\u5C3E\u8F9E{0}\u306E\u6B20\u843D\u3057\u3066\u3044\u308B\u5909\u66F4\u306E\u5408\u8A08\u6570\u306F{1}\u3067\u3059"
        },
        {
            "ReplicationSummary_AMC_alert", 
            "\u30EC\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u63A5\u5C3E\u8F9E{0}\u306E\u6700\u3082\u53E4\u3044\u6B20\u843D\u3057\u3066\u3044\u308B\u5909\u66F4\u306E\u6700\u5927\u7D4C\u904E\u6642\u9593(\u79D2\u5358\u4F4D)\u306F{1}\u3067\u3059"
        }, 
        {
            "ReplicationSummary_AMC_alert_clear", 
            "CLEARED - \u30EC\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u63A5\u5C3E\u8F9E{0}\u306E\u6700\u3082\u53E4\u3044\u6B20\u843D\u3057\u3066\u3044\u308B\u5909\u66F4\u306E\u6700\u5927\u7D4C\u904E\u6642\u9593(\u79D2\u5358\u4F4D)\u306F{1}\u3067\u3059"
        },
	    {
            "dms_LDAPPort_iprop", 
            "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FB\u30EC\u30B8\u30B9\u30C8\u30EA\u30FB\u30B5\u30FC\u30D0\u30FC\u306E\u30DD\u30FC\u30C8"
        },
	    {
            "dms_authUser_iprop", 
            "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FB\u30EC\u30B8\u30B9\u30C8\u30EA\u30FB\u30B5\u30FC\u30D0\u30FC\u306E\u30E6\u30FC\u30B6\u30FC\u540D"
        },
	    {
            "dms_authPasswd_iprop", 
            "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FB\u30EC\u30B8\u30B9\u30C8\u30EA\u30FB\u30B5\u30FC\u30D0\u30FC\u306E\u30D1\u30B9\u30EF\u30FC\u30C9"
        },
        {
            "Response_status", 
            "\u30B9\u30C6\u30FC\u30BF\u30B9"
        },
        {
            "Replication_suffix", 
            "\u63A5\u5C3E\u8F9E\u540D"
        },
        {
            "InstallHome", 
            "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FB\u30EC\u30B8\u30B9\u30C8\u30EA\u30FB\u30B5\u30FC\u30D0\u30FC\u306E\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u30FB\u30DB\u30FC\u30E0"
        },
        {
           "oracle_ent_version_iprop", 
		   "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FB\u30EC\u30B8\u30B9\u30C8\u30EA\u30FB\u30B5\u30FC\u30D0\u30FC\u306E\u30D0\u30FC\u30B8\u30E7\u30F3"
        }
      };

  
  /**
   * ListResourceBundle calls this when a lookup first needs the table, not on every getString. It
   * copies the pairs into its own hash map, and all later lookups for this bundle instance are
   * served from that map.
   */
  public Object[][] getContents()
  {
    // Hands back the static array itself rather than a copy. Entry order has no effect on lookups,
    // except that a key listed twice keeps the later value, because the later put replaces the
    // earlier one in the lookup map.
    return contents;
  }
}
