/*
 * Holds the string keys shared by DbReplayClientProvisioningRB and its callers, so lookups and
 * bundle rows use the same spelling. Each constant's value equals its own name.
 */
package oracle.sysman.pp.dbreplay.dbclient.ui.rb;

public class DbReplayClientProvisioningRBID
{
  /**
   * The private constructor keeps this constant holder from being instantiated.
   */
  private DbReplayClientProvisioningRBID() {
  }

   /**
    * Bundle rows refer to these constants rather than literals, so a changed value carries over to
    * them.
    */
   public static final   String SRC_TGT_SEL_PAGE_HDR = "SRC_TGT_SEL_PAGE_HDR";
   public static final   String REVIEW_PAGE_HDR = "REVIEW_PAGE_HDR";
   public static final   String PROPERTIES_HEADER = "PROPERTIES_HEADER";
   public static final   String SRC_SEL_COMP_DBCLIENT_COMP= "SRC_SEL_COMP_DBCLIENT_COMP";
   public static final   String SRC_SEL_COMP_DBCLIENT_COMP_IM= "SRC_SEL_COMP_DBCLIENT_COMP_IM";
   public static final   String SRC_SEL_COMP_SEL_POUP_HDR = "SRC_SEL_COMP_SEL_POUP_HDR";
   public static final   String TGT_SEL_POUP_HDR = "TGT_SEL_POUP_HDR";
   public static final   String REVIEW_PAGE_INTR_TXT = "REVIEW_PAGE_INTR_TXT";
   public static final   String REVIEW_HEADER_SCHEDULE = "REVIEW_HEADER_SCHEDULE";
   
   public static final   String NAV_BAR = "NAV_BAR";
   public static final   String ERROR = "ERROR";
   public static final   String ERROR_MSG = "ERROR_MSG";
   public static final   String WARN = "WARN";
   public static final   String WARN_MSG = "WARN_MSG";
   public static final   String ERROR_SUBMIT_PROCEDURE = "ERROR_SUBMIT_PROCEDURE";
   
   public static final   String DBCLIENT_INST_HOMESEL_HDR_TXT = "DBCLIENT_INST_HOMESEL_HDR_TXT";
   public static final   String DBCLIENT_INST_HOMESEL_TIP_TEXT = "DBCLIENT_INST_HOMESEL_TIP_TEXT";

   public static final   String DBCLIENT_SRC_SEL_INST_HOME_OPT_TXT = "DBCLIENT_SRC_SEL_INST_HOME_OPT_TXT";
   public static final   String DBCLIENT_INSTR_FILESTOEXCLUDE_TIP="DBCLIENT_INSTR_FILESTOEXCLUDE_TIP";
   public static final   String DBCLIENT_INSTR_WORKINGDIR="DBCLIENT_INSTR_WORKINGDIR";
   public static final   String DBCLIENT_VERSION_TIP = "DBCLIENT_VERSION_TIP";
   
   /**
    * The review controller passes this key as a literal string, so changing the value here would
    * stop that lookup from matching.
    */
   public static final   String NO_VALUE_SPECIFIED =  "NO_VALUE_SPECIFIED";
   
   
  
}
