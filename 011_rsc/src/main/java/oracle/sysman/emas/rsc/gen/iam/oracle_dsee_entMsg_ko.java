/*
 * Supplies Korean display strings as a java.util.ListResourceBundle, selected by
 * ResourceBundle.getBundle for a Korean locale. It carries the same 44 keys as the Japanese
 * bundle, in the same order. The table holds command-response templates, column labels,
 * instance-property labels and alert texts with their cleared forms. Keys missing here fall back
 * to the parent bundle of the locale chain, if there is one.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * getBundle picks this class only while its fully qualified name is the bundle base name plus the
 * _ko suffix. It shares no code with the Japanese bundle, so a key added to one is not visible
 * through the other and must be added to each table separately.
 */
public class oracle_dsee_entMsg_ko extends ListResourceBundle
{
  /**
   * Each inner array is a String key followed by its value, and keys are case-sensitive, so
   * Response_Status and Response_status stay distinct. Placeholders are matched by index. In
   * EMAGENT_DEFAULT_MESSAGE_WITH_KEY, {1} is placed before {0} and {2}, so the arguments ("A",
   * "B", "C") appear as B, then A, then C. Replication_*_alert entries use three arguments and
   * ReplicationSummary_*_alert entries use two. Each _clear entry keeps its alert's arguments
   * behind a translated prefix. The oracle_dsee_ent value is identical to the Japanese one, and
   * the dms_*_iprop entries and InstallHome repeat the text of their non-dms counterparts.
   */
  static final Object[][] contents =
    new Object[][]
      {

//====Command Section============Multi-Row Command Response Message===
        {
            "EMAGENT_DEFAULT_MESSAGE", 
            "{0}\uC758 \uAC12\uC740 {1}\uC785\uB2C8\uB2E4."
        },
        {
            "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", 
            "{1}\uC5D0 \uB300\uD55C {0}\uC758 \uAC12\uC740 {2}\uC785\uB2C8\uB2E4."
        },
        {
            "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", 
            "{0}\uC758 \uACBD\uBCF4\uAC00 \uD574\uC81C\uB418\uC5C8\uC2B5\uB2C8\uB2E4."
        },
        {
            "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", 
            "{1}\uC5D0 \uB300\uD55C {0}\uC758 \uACBD\uBCF4\uAC00 \uD574\uC81C\uB418\uC5C8\uC2B5\uB2C8\uB2E4."
        },

// ====Table Section==============Alarm Section======================
        {
            "oracle_dsee_ent", 
            "Directory Server Enterprise"
        },
        
        {
            "Response", 
            "\uC751\uB2F5"
        },
        {
            "Response_Status", 
            "\uC0C1\uD0DC"
        },
        {
            "Replication", 
            "\uBCF5\uC81C"
        },
        {
            "Replication_Suffix", 
            "\uBCF5\uC81C \uC811\uBBF8\uC5B4 \uC774\uB984"
        },
        {
            "Replication_Server", 
            "\uC11C\uBC84 \uC774\uB984"
        },
        {
            "Replication_Role", 
            "\uBCF5\uC81C \uB864"
        },
        {
            "Replication_Entry", 
            "\uBCF5\uC81C \uD56D\uBAA9"
        },
        {
            "Replication_Agmt", 
            "\uBCF5\uC81C \uB3D9\uC758 \uBC88\uD638"
        },
        {
            "Replication_State", 
            "\uC791\uC5C5 \uC0C1\uD0DC"
        },
        {
            "Replication_NMC", 
            "\uBCF5\uC81C\uC758 \uBCC0\uACBD \uB204\uB77D"
        },
        {
            "Replication_AMC", 
            "\uAC00\uC7A5 \uC624\uB798\uB41C \uBCC0\uACBD \uB204\uB77D \uAE30\uAC04(\uCD08)"
        },
        {
            "Replication_Status", 
            "\uBCF5\uC81C \uC0C1\uD0DC"
        },
        {
            "ReplicationSummary", 
            "\uBCF5\uC81C \uC694\uC57D"
        },
        {
            "ReplicationSummary_Suffix", 
            "\uBCF5\uC81C \uC811\uBBF8\uC5B4 \uC774\uB984"
        },
        {
            "ReplicationSummary_NMC", 
            "\uCD1D \uBCC0\uACBD \uB204\uB77D"
        },
        {
            "ReplicationSummary_AMC", 
            "\uAC00\uC7A5 \uC624\uB798\uB41C \uBCC0\uACBD \uB204\uB77D\uC758 \uCD5C\uB300 \uAE30\uAC04(\uCD08)"
        },
        {
            "LDAPHostName_iprop", 
            "Directory Registry Server \uD638\uC2A4\uD2B8"
        },
        {
            "LDAPPort_iprop", 
            "Directory Registry Server \uD3EC\uD2B8"
        },
        {
            "authCreds_iprop", 
            "Directory Registry Server \uC778\uC99D\uC11C"
        },
        {
            "authUser_iprop", 
            "Directory Registry Server \uC0AC\uC6A9\uC790 \uC774\uB984"
        },
        {
            "authPasswd_iprop", 
            "Directory Registry Server \uBE44\uBC00\uBC88\uD638"
        },
        {
            "InstallHome_iprop", 
            "Directory Registry Server \uC124\uCE58 \uD648"
        },
        {
            "ldap_dsee_ent_down_cond", 
            "Directory Enterprise\uC758 \uC791\uB3D9\uC774 \uC911\uC9C0\uB418\uC5C8\uC2B5\uB2C8\uB2E4."
        },
        {
            "ldap_dsee_ent_down_cond_clear", 
            "Directory Enterprise\uAC00 \uC791\uB3D9 \uC911\uC785\uB2C8\uB2E4."
        },        
        {
            "Replication_NMC_alert", 
            "{1} \uC11C\uBC84\uC758 \uBCF5\uC81C \uC811\uBBF8\uC5B4 {0}\uC5D0 \uB300\uD55C \uBCC0\uACBD \uB204\uB77D \uAC1C\uC218\uB294 {2}\uC785\uB2C8\uB2E4."
        },
        {
            "Replication_NMC_alert_clear",
            "\uCC98\uB9AC - {1} \uC11C\uBC84\uC758 \uBCF5\uC81C \uC811\uBBF8\uC5B4 {0}\uC5D0 \uB300\uD55C \uBCC0\uACBD \uB204\uB77D \uAC1C\uC218\uB294 {2}\uC785\uB2C8\uB2E4."
        },
        {
            "Replication_AMC_alert", 
            "{1} \uC11C\uBC84\uC758 \uBCF5\uC81C \uC811\uBBF8\uC5B4 {0}\uC5D0 \uB300\uD55C \uAC00\uC7A5 \uC624\uB798\uB41C \uBCC0\uACBD \uB204\uB77D \uAE30\uAC04(\uCD08)\uC774 {2}\uC785\uB2C8\uB2E4."
        },
        {
            "Replication_AMC_alert_clear", 
            "\uCC98\uB9AC - {1} \uC11C\uBC84\uC758 \uBCF5\uC81C \uC811\uBBF8\uC5B4 {0}\uC5D0 \uB300\uD55C \uAC00\uC7A5 \uC624\uB798\uB41C \uBCC0\uACBD \uB204\uB77D \uAE30\uAC04(\uCD08)\uC774 {2}\uC785\uB2C8\uB2E4."
        },
        {
            "ReplicationSummary_NMC_alert", 
            "\uBCF5\uC81C \uC811\uBBF8\uC5B4 {0}\uC5D0 \uB300\uD55C \uCD1D \uBCC0\uACBD \uB204\uB77D \uAC1C\uC218\uB294 {1}\uC785\uB2C8\uB2E4."
        },
        {
            "ReplicationSummary_NMC_alert_clear", 
            "\uCC98\uB9AC - \uBCF5\uC81C \uC811\uBBF8\uC5B4 {0}\uC5D0 \uB300\uD55C \uCD1D \uBCC0\uACBD \uB204\uB77D \uAC1C\uC218\uB294 {1}\uC785\uB2C8\uB2E4."
        },
        {
            "ReplicationSummary_AMC_alert", 
            "\uBCF5\uC81C \uC811\uBBF8\uC5B4 {0}\uC5D0 \uB300\uD55C \uAC00\uC7A5 \uC624\uB798\uB41C \uBCC0\uACBD \uB204\uB77D\uC758 \uCD5C\uB300 \uAE30\uAC04(\uCD08)\uC774 {1}\uC785\uB2C8\uB2E4."
        },
        {
            "ReplicationSummary_AMC_alert_clear", 
            "\uCC98\uB9AC - \uBCF5\uC81C \uC811\uBBF8\uC5B4 {0}\uC5D0 \uB300\uD55C \uAC00\uC7A5 \uC624\uB798\uB41C \uBCC0\uACBD \uB204\uB77D\uC758 \uCD5C\uB300 \uAE30\uAC04(\uCD08)\uC774 {1}\uC785\uB2C8\uB2E4."
        },
	    {
            "dms_LDAPPort_iprop", 
            "Directory Registry Server \uD3EC\uD2B8"
        },
	    {
            "dms_authUser_iprop", 
            "Directory Registry Server \uC0AC\uC6A9\uC790 \uC774\uB984"
        },
	    {
            "dms_authPasswd_iprop", 
            "Directory Registry Server \uBE44\uBC00\uBC88\uD638"
        },
        {
            "Response_status", 
            "\uC0C1\uD0DC"
        },
        {
            "Replication_suffix", 
            "\uC811\uBBF8\uC5B4 \uC774\uB984"
        },
        {
            "InstallHome", 
            "Directory Registry Server \uC124\uCE58 \uD648"
        },
        {
           "oracle_ent_version_iprop", 
		   "Directory Registry Server \uBC84\uC804"
        }
      };

  
  /**
   * The base class calls this when the table is first needed and loads all pairs into its own
   * lookup map, so it is not called on every string lookup.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array, not a copy. If a key were listed twice, the later pair
    // would replace the earlier one when the map is built.
    return contents;
  }
}
