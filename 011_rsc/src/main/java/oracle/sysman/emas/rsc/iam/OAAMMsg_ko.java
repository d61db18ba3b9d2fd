/*
 * Korean labels for the OAAM home and cluster pages, served through ResourceBundle: getBundle
 * picks this class by its _ko suffix, ListResourceBundle calls getContents when it first needs its
 * key map, and getString then answers from that map. The static table is shared by every instance.
 * A key absent here is sought in the parent bundle, and getString throws MissingResourceException
 * when no bundle in the chain has it.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * With Locale.KOREA, getBundle tries a class suffixed _ko_KR before this one, so a Korean locale
 * with no bundle of its own for the country lands here.
 */
public class OAAMMsg_ko extends ListResourceBundle{    
  static final Object[][] contents = {

  {"OAAM_HOME_PAGETITLE", "Oracle Adaptive Access Manager"},


  {"OAAM_CLUSTER_HOME_PAGETITLE", "Oracle Adaptive Access Manager \ud074\ub7ec\uc2a4\ud130"},


  {"KEY_METRICS", "\uc8fc\uc694 \uce21\uc815\ud56d\ubaa9"},
  
  /* Home Platform - Metrics Table Column Headings - UX */
  {"LOGINS_HEADER","\ub85c\uadf8\uc778"},
  {"LOGINS_PER_MINUTE","\ucd08\ub2f9 \uc131\uacf5\ud55c \ub85c\uadf8\uc778"},
  {"LOGINS_TOTAL","\ucd1d \ub85c\uadf8\uc778"},
  {"LOGINS_FAILED","\uc2e4\ud328\ud55c \ub85c\uadf8\uc778"},
  {"LOGINS_SUCCESSFULL","\uc131\uacf5\ud55c \ub85c\uadf8\uc778"},
  {"KBA_CHALLENGES_PER_MINUTE","\ubd84\ub2f9 KBA \uc2dc\ub3c4 "},
  {"TRANSACTIONS_PER_MINUTE","\ubd84\ub2f9 \ud2b8\ub79c\uc7ad\uc158 \uc218\uc785\ub2c8\ub2e4."},
  {"OTP_CHALLENGES_PER_MINUTE","\ubd84\ub2f9 OTP \uc2dc\ub3c4 \uc218\uc785\ub2c8\ub2e4."},
  {"LOGIN_RATE_PCT","\ub85c\uadf8\uc778 \ube44\uc728(%)"},


  /* Home Platform - Metrics Table Column Headings - UX */
  {"RUNTIME_HEADER","\uccb4\ud06c\ud3ec\uc778\ud2b8"},
  {"RUNTIME_ACTIVE_THREAD", "\ud65c\uc131 \uc2a4\ub808\ub4dc"},
  {"RUNTIME_AVG_EXECUTION", "\ud3c9\uade0 \ucc98\ub9ac \uc2dc\uac04(\ubc00\ub9ac\ucd08)"},
  {"RUNTIME_COMPLETED", "\ucc98\ub9ac\ub41c \uccb4\ud06c\ud3ec\uc778\ud2b8 \uc218"},
  {"OTP_CHALLENGES_PER_MINUTE","\ubd84\ub2f9 OTP \uc2dc\ub3c4 \uc218\uc785\ub2c8\ub2e4."},

  /* Home Platform - Metrics Table Column Headings - UX */
  {"RULES_HEADER","\uaddc\uce59 \uc2e4\ud589 \uce21\uc815\ud56d\ubaa9"},
  {"RULES_ACTIVE_THREAD", "\ud65c\uc131 \uc2a4\ub808\ub4dc"},
  {"RULES_AVG_EXECUTION", "\ud3c9\uade0 \uc2e4\ud589 \uc2dc\uac04(\ubc00\ub9ac\ucd08)"},
  {"RULES_COMPLETED", "\uc644\ub8cc\ub41c \uaddc\uce59 \uc2e4\ud589 \uc218"},

  /* Home Platform - Metrics Table Column Headings - UX */
  {"POLICY_HEADER","\uc815\ucc45"},
  {"POLICY_ACTIVE_THREAD", "\ud65c\uc131 \uc2a4\ub808\ub4dc"},
  {"POLICY_AVG_EXECUTION", "\ud3c9\uade0 \uc815\ucc45 \ucc98\ub9ac \uc2dc\uac04(\ubc00\ub9ac\ucd08)"},
  {"POLICY_COMPLETED", "\ucc98\ub9ac\ub41c \uc815\ucc45 \uc218"},

  /* Home Platform - Metrics Table Column Headings - UX */
  {"RESPONSE_LOAD_HEADER","\uc751\ub2f5 \ubc0f \ub85c\ub4dc"},
  {"HOME_RESPONSE_LOAD","\ubd84\ub2f9 \ub85c\uadf8\uc778 \ubc0f \ud2b8\ub79c\uc7ad\uc158"},

  /*Home Platform - Data Store Table UX */
  {"DATA_STORE_HEADER","\ub370\uc774\ud130 \uc800\uc7a5\uc18c "},
  {"DATA_STORE_HOST_NAME","\ud638\uc2a4\ud2b8 \uc774\ub984"},
  {"DATA_STORE_PORT","\ud3ec\ud2b8"},
  {"DATA_STORE_SERVICEID","\uc11c\ube44\uc2a4 ID"},

  /* Home Platform - Cluster Members List */
  {"OAAM_CLUSTER_MEMBERS","\uba64\ubc84"},
  {"OAAM_CLUSTER_MEMBER_NAME","\uba64\ubc84 \uc774\ub984"},

  /* Home Platform - Deployments List */
  {"DEPLOYMENTS_HEADER","\ubc30\uce58"},
  {"DEPLOYMENT_INSTANCE_NAME","\uc778\uc2a4\ud134\uc2a4 \uc774\ub984"},
  {"DEPLOYMENT_STATUS","\uc0c1\ud0dc"},
  {"NO_DEPLOYMENTS_FOUND","\ubc30\uce58\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
  {"DEPLOYMENTS_TABLE_SUMMARY_TEXT","\uc774 OAAM \uc124\uce58\uc5d0 \ub300\ud55c \ubaa8\ub4e0 \ubc30\uce58\uc758 \ubaa9\ub85d\uc785\ub2c8\ub2e4."},

  /* Home Platform - Graphs */
  {"SERVER_RESOURCE_USAGE","\uc11c\ubc84 \ub9ac\uc18c\uc2a4 \uc0ac\uc6a9\ub7c9"},
  {"CPU_USAGE","CPU \ud65c\uc6a9\ub960(%)"},
  {"MEMORY_USAGE","\uba54\ubaa8\ub9ac \ud65c\uc6a9\ub960(%)"},



  };




  /**
   * ListResourceBundle calls this lazily, when a key is first looked up, and keeps the map it
   * builds from the result for every later lookup.
   */
  public Object[][] getContents()

  {

      // Hands back the static array itself rather than a copy.
      return contents;

  }

}
