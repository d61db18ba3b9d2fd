/*
 * Loads a patch-recommendation XML feed into database tables and, when asked, turns the loaded
 * recommendations into per-target patch advice through stored procedures. The public loadData
 * either fetches and parses the feed or runs processData. The inner loadData walks the root's
 * child sections and hands each one to a section loader, which in turn handles the nested
 * elements. Most levels build an MD5-based key, compare the element's md5_sum attribute with the
 * stored checksum row, and then either refresh last-seen timestamps only or reload the element and
 * record a COMPLETE or PARTIAL load status. The prepared statements kept in instance fields are
 * opened and closed inside the inner loadData, so the loaders work only while that call is
 * running. Rows whose last-seen timestamp falls behind the run timestamp are deleted at the end,
 * which is why unchanged data still has its timestamps refreshed.
 */
package oracle.sysman.emmos.impl;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.CLOB;
import oracle.sql.RAW;
import oracle.sysman.emInternalSDK.core.patch.CountInputStream;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.PatchHelperFactory;
import oracle.sysman.emInternalSDK.core.patch.recom.PatchRecomHelper;
import oracle.sysman.emInternalSDK.core.patch.rfm.ARUXMLInfo;
import oracle.sysman.emSDK.core.job.CommandHelper;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.util.http.EMHTTPConnection;

import org.apache.log4j.Category;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class RFMPlugIn_PatchAdvice {
    /**
     * Created lazily by logMsg(String) as the "em.jobs" log4j Category. The field is typed Object,
     * so every use casts it back. It is shared by every instance.
     */
    private static Object s_log =null;
  
    /**
     * Gates processData, which returns at once while this is false. It is set true at the end of a
     * reload in the inner loadData, and it is forced true before processData in the generate_recom
     * path.
     */
    boolean                             m_bDataChanged                       = false;
    /**
     * The path requested from the feed server and reported through getARUXMLInfos. The constructor
     * replaces it with a version carrying a consumer query parameter when a consumer name is
     * configured.
     */
    private              String             patchXmlUri                            = "/Orion/Services/recommended_patches";
    /*
     * Return values of the load methods
     */
    private static final int RETURN_SUCCESS = 0;
    /**
     * Results returned by the section loaders. loadData compares them with RETCODE_SUCCESS, which
     * works only because both success values are 0.
     */
    private static final int RETURN_FAILURE = 1;
    //
    // Return codes of the MOS_PA_PATCH_RECOM procedures
    //
    private static final int    RETCODE_SUCCESS                      = 0;
    /**
     * Return code from GENERATE_FINAL_PATCH_ADVICE that processData logs as an informational
     * no-match rather than as an error.
     */
    private static final int RETCODE_NO_APPL_CONTEXT              = 5;
    /**
     * Return code from INIT_DATA_FOR_RFM_RUN that processData accepts as success and then stops
     * early, with nothing to evaluate.
     */
    private static final int        RETCODE_NO_RECOMS_TO_EVALUATE        = 22;
  /*
   * For the Patch Advisor
   */
  private static final String ARU_PATCH_RECOM_URI = "/Orion/Services/recommended_patches" ;
  /**
   * Compared exactly and case-sensitively with the isExternal and isMandatory attributes. Only
   * "Yes" becomes 1 in the database and anything else becomes 0.
   */
  private static final String STRING_YES = "Yes";
  private static final String STRING_NO =  "No";
  /**
   * Platform id stored for a patch with no platform element or an empty id attribute.
   * processRecommendationNode also uses "0" for an other section.
   */
  private static final String STRING_ZERO = "0";
  /**
   * getAttribute returns this empty string, not null, for a missing attribute, so the code checks
   * for it to detect absent values.
   */
  private static final String STRING_EMPTY = "";
  /**
   * needToReload forces a reload when the stored status is UNKNOWN or PARTIAL, or when there is no
   * row at all. S_UPDATE_CHECKSUM writes UNKNOWN whenever a checksum row is inserted or changed.
   */
  private static final String LOAD_STATUS_UNKNOWN = "UNKNOWN";   
  private static final String LOAD_STATUS_PARTIAL = "PARTIAL";   
  /**
   * A COMPLETE or IGNORE row with an unchanged checksum is skipped. These two statuses are the
   * only ones S_DELETE_OLD_CHECKSUMS removes once stale.
   */
  private static final String LOAD_STATUS_COMPLETE = "COMPLETE";   
  private static final String LOAD_STATUS_IGNORE = "IGNORE";   
  /**
   * Checksum types are the first part of the string hashed by computeRecomUid and are stored in
   * CHECKSUM_TYPE. SYSTEM and SYSTEM_GROUP also pick which child rows get refreshed in bulk when
   * their parent section is unchanged.
   */
  private static final String CKSUM_TYPE_RESULTS = "RESULTS";   
  private static final String CKSUM_TYPE_PATCHES = "PATCHES";
  private static final String CKSUM_TYPE_RELEASE = "RELEASE";
  private static final String CKSUM_TYPE_OTHER = "OTHER";
  private static final String CKSUM_TYPE_SYSTEMS = "SYSTEMS";
  private static final String CKSUM_TYPE_SYSTEM = "SYSTEM";
  private static final String CKSUM_TYPE_SYSTEM_GROUPS = "SYSTEM_GROUPS";
  private static final String CKSUM_TYPE_SYSTEM_GROUP = "SYSTEM_GROUP";
  private static final String CKSUM_TYPE_SYSGROUP_PATCHES = "SYSGROUP_PATCHES";
  /**
   * Root child holding the feed's generation date. It is stored through
   * MOS_RFMPlugIn.update_generated_date under GENERATED_DATE_COMPONENT_TYPE.
   */
  private static final String GENERATED_DATE_TAG = "generated_date";
  private static final String GENERATED_DATE_COMPONENT_TYPE = "PATCH_RECOMMENDATIONS";
  /**
   * Names of the root's child sections dispatched in the inner loadData. Child elements with other
   * names are ignored.
   */
  private static final String PATCHES_SECTION = "patches";
  private static final String STANDALONE_RECOMS_SECTION = "standalone_recommendations";
  private static final String COMPONENT_RECOMS_SECTION = "components_recommendations";
  private static final String SYSTEMS_SECTION = "systems";
  private static final String SYSTEM_GROUPS_SECTION = "system_groups";
  private static final String SYSTEM_STANDALONE_RECOMS_SECTION = "system_standalone_recommendations";
  private static final String SYSTEM_COMPONENT_RECOMS_SECTION = "system_components_recommendations";
  /**
   * The wildcard for getElementsByTagName. It matches every descendant element in document order,
   * at any depth.
   */
  private static final String MATCH_ALL_ELEMENTS = "*";
  private static final String PATCH_TAG = "patch";
  private static final String PLATFORM_TAG = "platform";
  private static final String MD5_SUM_ATTR = "md5_sum";
  private static final String ID_ATTR = "id";
  private static final String UID_ATTR = "uid";
  private static final String CID_ATTR = "cid";
  private static final String NAME_ATTR = "name";
  private static final String PATCH_IS_EXTERNAL_ATTR = "isExternal";
  private static final String PATCH_PLUGIN_VERSION = "version";
  private static final String PATCH_PLUGIN_OPT_REQ = "opt_req";
  private static final String PATCH_CATEGORY_TAG = "category";
  private static final String PATCH_REQUEST_ID_TAG = "request_id";
  private static final String PATCH_BUG_TAG = "bug";
  private static final String PATCH_NUMBER_TAG = "number";
  private static final String PATCH_ID_TAG = "patch_id";
  private static final String PATCH_NAME_TAG = "name";
  private static final String PATCH_TYPE_TAG = "type";
  private static final String PATCH_PRODUCT_TAG = "product";
  private static final String PATCH_RELEASE_TAG = "release";
  private static final String PATCH_EM_APPLICABLE_TAG = "em_applicable";
  private static final String PATCH_PLUGINS_TAG = "plugins";
  private static final String PATCH_PLUGIN_TAG = "plugin";
  private static final String PATCH_LANGUAGE_TAG = "language";
  private static final String PATCH_CLASSIFICATION_TAG = "classification";
  private static final String PATCH_ABSTRACT_TAG = "abstract";
  private static final String PATCH_FIXES_BUGS_TAG = "fixes_bugs";
  private static final String PATCH_BUG_NUMBER_TAG = "number";
  private static final String SYSTEM_TAG = "system";
  private static final String SYSTEM_GROUP_TAG = "system_group";
  private static final String PATCH_REC_SYSGROUP_PATCHES_TAG = "sysgroup_patches";
  private static final String EM_TARGET_TAG = "em_target_tag";
  private static final String CID_TAG = "cid";
  private static final String MEMBER_OF_UID_ATTR = "member_of_uid";
  private static final String NOT_MEMBER_OF_UID_ATTR = "not_member_of_uid";
  private static final String PATCH_REC_RELEASE_TAG = "release";
  private static final String PATCH_REC_GROUP_TAG = "group";
  private static final String PATCH_REC_OTHER_TAG = "other";
  private static final String PARENT_CID_ATTR = "parent_cid";
  private static final String CHILD_CID_ATTR = "child_cid";
  private static final String PATCH_REC_IS_MAND_ATTR = "isMandatory";
  /**
   * Passed as P_DATA_SECTION to POST_DATA_LOAD after patch metadata has been reloaded.
   */
  private static final String SECTION_PATCH_METADATA  = "PATCHES";

  /**
   * PL/SQL block with the function result as parameter 1 (an OUT INTEGER) and the data section
   * name as parameter 2.
   */
  private static final String S_PA_POST_LOAD = "begin ? := MOS_PA_PATCH_RECOM.POST_DATA_LOAD(P_DATA_SECTION => ?); end;" ;  
  /* Patch Advisor related */
  private static final String S_INIT_DATA_FOR_RFM = "begin ? := MOS_PA_PATCH_RECOM.INIT_DATA_FOR_RFM_RUN(); end;";
  /**
   * Parameter 1 is the INTEGER result, parameter 2 is the recommendation key bound as RAW, and
   * parameter 3 is a NUMERIC OUT target count read back with getInt.
   */
  private static final String S_GEN_FINAL_PATCH_ADVICE = "begin ? := MOS_PA_PATCH_RECOM.GENERATE_FINAL_PATCH_ADVICE\n" +
                                                      "                                  (\n" +
                                                      "                                   P_RECOM_UID    => ?,\n" +
                                                      "                                   P_TARGET_COUNT => ?\n" +
                                                      "                                  ); end;" ; 
  /**
   * Prepared once per processData run, reused for every recommendation row, and closed in
   * processData's finally block.
   */
  private OracleCallableStatement     stmt_GEN_FINAL_PATCH_ADVICE;
  /**
   * Rows to evaluate, read by column position 1 to 22 in processData. The ordering groups rows by
   * release, then child, then parent target type and version, so the log follows that order.
   */
  private static final String S_GET_ALL_RECOMS_TO_EVAL = "select RECOM_UID, RECOM_TYPE,\n" +
                                                      "       P_AC_ID, P_TARGET_TYPE, P_VERSION, P_FEATURE, P_NOT_FEATURE, P_OUI_COMPONENT,\n" +
                                                      "       C_AC_ID, C_TARGET_TYPE, C_VERSION, C_FEATURE, C_NOT_FEATURE, C_OUI_COMPONENT,\n" +
                                                      "       R_AC_ID, R_TARGET_TYPE, R_VERSION, R_FEATURE, R_NOT_FEATURE, R_OUI_COMPONENT,\n" +
                                                      "       MEMBER_OF_UID, NOT_MEMBER_OF_UID\n" +
                                                      "from MOS_PA_RECOMS_TO_EVAL\n" +
                                                      "order by R_TARGET_TYPE, R_VERSION, C_TARGET_TYPE, C_VERSION, P_TARGET_TYPE, P_VERSION\n";
  
  /**
   * Upsert keyed on PATCH_UID. An insert sets LOAD_TIMESTAMP and LAST_SEEN_TIMESTAMP to the run
   * timestamp. An update changes every column except LOAD_TIMESTAMP, which keeps the first load
   * time.
   */
  private static final String S_INSERT_UPDATE_PATCH_MD = "merge into MGMT_ARU_PATCH_RECOM_MD p using\n" +
                                                         "  (\n" +
                                                         "   select ? as PATCH_UID,   ? as IS_EXTERNAL,\n" +
                                                         "          ? as CATEGORY,    ? as REQUEST_ID,\n" +
                                                         "          ? as PATCH_ID,    ? as PATCH_NAME,\n" +
                                                         "          ? as PATCH_TYPE,  ? as PLATFORM_ID,\n" +
                                                         "          ? as PRODUCT_ID,  ? as RELEASE_ID,\n" +
                                                         "          ? as LANGUAGE_ID, ? as CLASSIFICATION_ID,\n" +
                                                         "          ? as ABSTRACT,    ? as RFM_TIMESTAMP,\n" +
                                                         "          ? as TEXT_CONTENT from dual\n" +
                                                         "  ) n\n" +
                                                         "on (n.PATCH_UID = p.PATCH_UID)\n" +
                                                         "when not matched then\n" +
                                                         "  insert \n" +
                                                         "  (PATCH_UID, IS_EXTERNAL, CATEGORY, REQUEST_ID,\n" +
                                                         "   PATCH_ID, PATCH_NAME, PATCH_TYPE, PLATFORM_ID,\n" +
                                                         "   PRODUCT_ID, RELEASE_ID, LANGUAGE_ID, CLASSIFICATION_ID,\n" +
                                                         "   ABSTRACT, LOAD_TIMESTAMP, LAST_SEEN_TIMESTAMP, TEXT_CONTENT)\n" +
                                                         "  values\n" +
                                                         "  (n.PATCH_UID, n.IS_EXTERNAL, n.CATEGORY, n.REQUEST_ID,\n" +
                                                         "   n.PATCH_ID, n.PATCH_NAME, n.PATCH_TYPE, n.PLATFORM_ID,\n" +
                                                         "   n.PRODUCT_ID, n.RELEASE_ID, n.LANGUAGE_ID, n.CLASSIFICATION_ID,\n" +
                                                         "   n.ABSTRACT, n.RFM_TIMESTAMP, n.RFM_TIMESTAMP, n.TEXT_CONTENT)\n" +
                                                         "when matched then\n" +
                                                         "  update set p.IS_EXTERNAL         = n.IS_EXTERNAL,\n" +
                                                         "             p.CATEGORY            = n.CATEGORY,\n" +
                                                         "             p.REQUEST_ID          = n.REQUEST_ID,\n" +
                                                         "             p.PATCH_ID            = n.PATCH_ID,\n" +
                                                         "             p.PATCH_NAME          = n.PATCH_NAME,\n" +
                                                         "             p.PATCH_TYPE          = n.PATCH_TYPE,\n" +
                                                         "             p.PLATFORM_ID         = n.PLATFORM_ID,\n" +
                                                         "             p.PRODUCT_ID          = n.PRODUCT_ID,\n" +
                                                         "             p.RELEASE_ID          = n.RELEASE_ID,\n" +
                                                         "             p.LANGUAGE_ID         = n.LANGUAGE_ID,\n" +
                                                         "             p.CLASSIFICATION_ID   = n.CLASSIFICATION_ID,\n" +
                                                         "             p.ABSTRACT            = n.ABSTRACT,\n" +
                                                         "             p.LAST_SEEN_TIMESTAMP = n.RFM_TIMESTAMP,\n" +
                                                         "             p.TEXT_CONTENT        = n.TEXT_CONTENT\n" ;
 
  /**
   * Prepared only in the reload branch of the inner loadData, and closed in that branch's finally
   * block.
   */
  private OraclePreparedStatement stmt_INSERT_UPDATE_PATCH_MD;
  /**
   * Filled after S_DELETE_PATCH_PLUGINS has cleared the patch's rows, so each reload replaces the
   * whole plugin list of a patch.
   */
  private static final String S_INSERT_PATCH_PLUGINS = "insert into MGMT_ARU_PATCH_RECOM_PLUGINS (PATCH_UID, PLUGIN_VERSION, " + 
    "PLUGIN_OPT_REQ, PLUGIN_NAME) values (?,?,?,?)";
  private OraclePreparedStatement stmt_INSERT_PATCH_PLUGINS;
  /**
   * Delete and re-insert keep MGMT_ARU_PATCH_RECOM_PLUGINS equal to the latest XML for each
   * reloaded patch.
   */
  private static final String S_DELETE_PATCH_PLUGINS = "delete from MGMT_ARU_PATCH_RECOM_PLUGINS where PATCH_UID = ?";
  private OraclePreparedStatement stmt_DELETE_PATCH_PLUGINS;
  /**
   * Delete and re-insert keep MGMT_ARU_PATCH_FIXES_BUGS equal to the latest fixes_bugs list for
   * each reloaded patch.
   */
  private static final String S_DELETE_PATCH_FIXES_BUGS = "delete from MGMT_ARU_PATCH_FIXES_BUGS where PATCH_UID = ?";
  private OraclePreparedStatement stmt_DELETE_PATCH_FIXES_BUGS;
  private static final String S_INSERT_PATCH_FIXES_BUGS = "insert into MGMT_ARU_PATCH_FIXES_BUGS (PATCH_UID, BUG_NUMBER) values (?,?)";
  private OraclePreparedStatement stmt_INSERT_PATCH_FIXES_BUGS;
  /**
   * Upsert keyed on SYSTEM_CID. On a match NAME, TARGET_TYPE and the two timestamps are set
   * from the current XML.
   */
  private static final String S_INSERT_UPDATE_SYSTEM_MD = "merge into MGMT_ARU_PA_SYSTEM s using \n" +
                                                          "  ( \n" +
                                                          "   select ? as SYSTEM_CID,  ? as NAME, \n" +
                                                          "          ? as TARGET_TYPE, ? as RFM_TIMESTAMP \n" +
                                                          "    from dual \n" +
                                                          "  ) n \n" +
                                                          "on (n.SYSTEM_CID = s.SYSTEM_CID) \n" +
                                                          "when not matched then \n" +
                                                          "  insert \n" +
                                                          "  (SYSTEM_CID, NAME, TARGET_TYPE, LOAD_TIMESTAMP, LAST_SEEN_TIMESTAMP) \n" +
                                                          "  values \n" +
                                                          "  (n.SYSTEM_CID, n.NAME, n.TARGET_TYPE, n.RFM_TIMESTAMP, n.RFM_TIMESTAMP) \n" +
                                                          "when matched then \n" +
                                                          "  update set s.NAME = n.NAME, \n" +
                                                          "             s.TARGET_TYPE = n.TARGET_TYPE, \n" +
                                                          "             s.LOAD_TIMESTAMP = n.RFM_TIMESTAMP, \n" +
                                                          "             s.LAST_SEEN_TIMESTAMP = n.RFM_TIMESTAMP \n" ;
  /**
   * Bound with the system cid as a plain string, not RAW, unlike the patch and group keys.
   */
  private OraclePreparedStatement stmt_INSERT_UPDATE_SYSTEM_MD;
  /**
   * Removes every member row of one group before processSystemGroupNode inserts the current
   * members.
   */
  private static final String S_DELETE_SYSTEM_GROUP_MD = "delete from MGMT_ARU_PA_SYSTEM_GROUP where SYSTEM_GROUP_UID = ?";
  private OraclePreparedStatement stmt_DELETE_SYSTEM_GROUP_MD;
  /**
   * Both timestamps are bound to the run timestamp, because each reload recreates every member
   * row.
   */
  private static final String S_INSERT_SYSTEM_GROUP_MD = "insert into MGMT_ARU_PA_SYSTEM_GROUP \n" +
                                                         "(SYSTEM_GROUP_UID, SYSTEM_CID, LOAD_TIMESTAMP, LAST_SEEN_TIMESTAMP) \n" +
                                                         "VALUES (?,?,?,?)";
  private OraclePreparedStatement stmt_INSERT_SYSTEM_GROUP_MD;
  /**
   * Keyed on recommendation, platform and patch. A matched row only has LAST_SEEN_TIMESTAMP moved,
   * so IS_MANDATORY keeps the value from its first insert.
   */
  private static final String S_INSERT_UPDATE_PATCH_REC = "merge into MGMT_ARU_PATCH_RECOM p using\n" +
                                                         "  (\n" +
                                                         "   select ? as RECOM_UID,      ? as PLATFORM_ID,\n" +
                                                         "          ? as PATCH_UID,      ? as IS_MANDATORY,\n" +
                                                         "          ? as RFM_TIMESTAMP\n" +
                                                         "    from dual\n" +
                                                         "  ) n\n" +
                                                         "on (n.RECOM_UID = p.RECOM_UID\n" +
                                                         "    and n.PLATFORM_ID = p.PLATFORM_ID\n" +
                                                         "    and n.PATCH_UID = p.PATCH_UID)\n" +
                                                         "when not matched then\n" +
                                                         "  insert \n" +
                                                         "  (RECOM_UID, PLATFORM_ID, PATCH_UID,\n" +
                                                         "   IS_MANDATORY, LOAD_TIMESTAMP, LAST_SEEN_TIMESTAMP)\n" +
                                                         "  values\n" +
                                                         "  (n.RECOM_UID, n.PLATFORM_ID, n.PATCH_UID,\n" +
                                                         "   n.IS_MANDATORY, n.RFM_TIMESTAMP, n.RFM_TIMESTAMP)\n" +
                                                         "when matched then\n" +
                                                         "  update set p.LAST_SEEN_TIMESTAMP = n.RFM_TIMESTAMP\n" ;
 
  private OraclePreparedStatement stmt_INSERT_UPDATE_PATCH_REC;
  /**
   * No WHERE clause: it touches every checksum row. It runs only when the whole results checksum
   * is unchanged and no reload is needed.
   */
  private static final String S_UPDATE_ALL_CKSUM_LAST_SEEN_TS = "update MGMT_ARU_PATCH_CHECKSUM\n" +   
                                                               "    set LAST_SEEN_TIMESTAMP = ?"; 
  /**
   * Refreshes one checksum row by its RAW key. Every unchanged branch of the loaders uses it.
   */
  private static final String S_UPDATE_CKSUM_LAST_SEEN_TS = "update MGMT_ARU_PATCH_CHECKSUM\n" +   
                                                            "    set LAST_SEEN_TIMESTAMP = ?\n" +  
                                                            "  where RECOM_UID = ?" ;
  private OraclePreparedStatement stmt_UPDATE_CKSUM_LAST_SEEN_TS;
  /**
   * Refreshes all rows of one checksum type. It keeps the per-system and per-group rows alive when
   * their enclosing section is skipped and the rows are not visited one by one.
   */
  private static final String S_UPDATE_CKSUM_LAST_SEEN_TS_FOR_CKSUM_TYPE = "update MGMT_ARU_PATCH_CHECKSUM\n" +   
                                                                           "    set LAST_SEEN_TIMESTAMP = ?\n" +  
                                                                           "  where CHECKSUM_TYPE = ?\n";
  private OraclePreparedStatement stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_CKSUM_TYPE;
  /**
   * Matches SYSGROUP_PATCHES rows of one release with null parent and child cids. It is used when
   * a standalone release element is unchanged, so its nested sysgroup rows are not visited.
   */
  private static final String S_UPDATE_CKSUM_LAST_SEEN_TS_FOR_SYSGRP_SA = "update MGMT_ARU_PATCH_CHECKSUM\n" +   
                                                                           "    set LAST_SEEN_TIMESTAMP = ?\n" +  
                                                                           "  where CHECKSUM_TYPE = 'SYSGROUP_PATCHES' \n" +
                                                                           "    and PARENT_CID is NULL\n" +
                                                                           "    and CHILD_CID is NULL\n" +
                                                                           "    and RELEASE_CID = ?\n";
  private OraclePreparedStatement stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_SYSGRP_SA;
  /**
   * Component version of the sysgroup refresh, matching parent, child and release cids.
   * processRecommendationNode uses it when both parent and child are non-empty.
   */
  private static final String S_UPDATE_CKSUM_LAST_SEEN_TS_FOR_SYSGRP_COMP = "update MGMT_ARU_PATCH_CHECKSUM\n" +   
                                                                            "    set LAST_SEEN_TIMESTAMP = ?\n" +  
                                                                            "  where CHECKSUM_TYPE = 'SYSGROUP_PATCHES' \n" +
                                                                            "    and PARENT_CID = ?\n" + 
                                                                            "    and CHILD_CID = ?\n" + 
                                                                            "    and RELEASE_CID = ?\n";
  private OraclePreparedStatement stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_SYSGRP_COMP;
  /**
   * Bulk refresh of every system row, run when the whole results or the whole systems section is
   * unchanged.
   */
  private static final String S_UPDATE_ALL_SYSTEM_LAST_SEEN_TS  = "update MGMT_ARU_PA_SYSTEM\n" +   
                                                                  "    set LAST_SEEN_TIMESTAMP = ?";
  private static final String S_UPDATE_SYSTEM_LAST_SEEN_TS  = "update MGMT_ARU_PA_SYSTEM\n" +   
                                                              "    set LAST_SEEN_TIMESTAMP = ?\n" +  
                                                              "  where SYSTEM_CID = ?";
  /**
   * Refreshes one system row by its cid string, in the unchanged branch of processSystemNode.
   */
  private OraclePreparedStatement stmt_UPDATE_SYSTEM_LAST_SEEN_TS;
  /**
   * Bulk refresh of every system-group member row.
   */
  private static final String S_UPDATE_ALL_SYSTEM_GROUP_LAST_SEEN_TS = "update MGMT_ARU_PA_SYSTEM_GROUP\n" +   
                                                                       "    set LAST_SEEN_TIMESTAMP = ?";
  private static final String S_UPDATE_SYSTEM_GROUP_LAST_SEEN_TS = "update MGMT_ARU_PA_SYSTEM_GROUP\n" +   
                                                                   "    set LAST_SEEN_TIMESTAMP = ?\n" +  
                                                                   "  where SYSTEM_GROUP_UID = ?";
  /**
   * Bound with the group uid as a string, while the delete and insert statements bind it as RAW.
   */
  private OraclePreparedStatement stmt_UPDATE_SYSTEM_GROUP_LAST_SEEN_TS;
  /**
   * Bulk refresh of every recommendation row, used only in the unchanged-results path of the inner
   * loadData.
   */
  private static final String S_UPDATE_ALL_RECOM_LAST_SEEN_TS  = "update MGMT_ARU_PATCH_RECOM\n" +   
                                                                 "    set LAST_SEEN_TIMESTAMP = ?";
  private static final String S_UPDATE_RECOM_LAST_SEEN_TS  = "update MGMT_ARU_PATCH_RECOM\n" +   
                                                             "    set LAST_SEEN_TIMESTAMP = ?\n" +  
                                                             "  where RECOM_UID = ?";
  /**
   * Refreshes every platform and patch row under one recommendation key.
   */
  private OraclePreparedStatement stmt_UPDATE_RECOM_LAST_SEEN_TS;
  /**
   * Refreshes recommendation rows that belong to the standalone sysgroup checksum rows of a
   * release, found through the checksum table.
   */
  private static final String S_UPDATE_RECOM_LAST_SEEN_TS_FOR_SYSGRP_SA = "update MGMT_ARU_PATCH_RECOM\n" +   
                                                                          "    set LAST_SEEN_TIMESTAMP = ?\n" +  
                                                                          "  where RECOM_UID in \n" +
                                                                          "        (select RECOM_UID from MGMT_ARU_PATCH_CHECKSUM \n" +
                                                                          "         where CHECKSUM_TYPE = 'SYSGROUP_PATCHES' \n" +
                                                                          "           and PARENT_CID is NULL \n" +
                                                                          "           and CHILD_CID is NULL \n" +
                                                                          "           and RELEASE_CID = ?) \n";
  private OraclePreparedStatement stmt_UPDATE_RECOM_LAST_SEEN_TS_FOR_SYSGRP_SA;
  /**
   * Same as the standalone version, but for component sysgroup rows matched by parent, child and
   * release cids.
   */
  private static final String S_UPDATE_RECOM_LAST_SEEN_TS_FOR_SYSGRP_COMP = "update MGMT_ARU_PATCH_RECOM\n" +   
                                                                            "    set LAST_SEEN_TIMESTAMP = ?\n" +  
                                                                            "  where RECOM_UID in \n" +
                                                                            "        (select RECOM_UID from MGMT_ARU_PATCH_CHECKSUM \n" +
                                                                            "         where CHECKSUM_TYPE = 'SYSGROUP_PATCHES' \n" +
                                                                            "           and PARENT_CID = ? \n" +
                                                                            "           and CHILD_CID = ? \n" +
                                                                            "           and RELEASE_CID = ?) \n";

  private OraclePreparedStatement stmt_UPDATE_RECOM_LAST_SEEN_TS_FOR_SYSGRP_COMP;
  /**
   * Refreshes every patch metadata row, whether or not the patch appears in the current XML.
   */
  private static final String S_UPDATE_ALL_PATCH_MD_LAST_SEEN_TS = "update MGMT_ARU_PATCH_RECOM_MD\n" +
                                                                   "    set LAST_SEEN_TIMESTAMP = ?\n";
  /**
   * Called after the patch loop with the run timestamp. A result other than 0 marks the patches
   * section PARTIAL.
   */
  private static final String S_DELETE_OLD_PATCH_MD = "begin ? := MOS_PA_PATCH_RECOM.CLEANUP_OLD_PATCH_MD(P_LAST_SEEN_TIMESTAMP => ?); end;";
  /**
   * Called by processData after all advice has been generated. Its result is only logged.
   */
  private static final String S_CLEANUP_OLD_RECOMS  = "begin ? := MOS_PA_PATCH_RECOM.CLEANUP_OLD_RECOMS; end;";
  /**
   * Strictly-less comparison: rows touched in this run carry exactly the run timestamp and
   * survive.
   */
  private static final String S_DELETE_OLD_SYSTEMS  = "delete from MGMT_ARU_PA_SYSTEM\n" +
                                                      "  where LAST_SEEN_TIMESTAMP < ?";
  private static final String S_DELETE_OLD_SYSTEM_GROUPS  = "delete from MGMT_ARU_PA_SYSTEM_GROUP\n" +
                                                            "  where LAST_SEEN_TIMESTAMP < ?";
  /**
   * Stale PARTIAL and UNKNOWN rows are kept, so their pending reload is never lost.
   */
  private static final String S_DELETE_OLD_CHECKSUMS = "delete from MGMT_ARU_PATCH_CHECKSUM\n" +
                                                       "  where LAST_SEEN_TIMESTAMP < ?\n" +
                                                       "    and LOAD_STATUS in \n" + 
                                                       "    (\'COMPLETE\', \'IGNORE\')";
  /**
   * Uses the positional bind ":1", set through setTimestamp(1). It deletes advice rows last
   * evaluated before this run, except those evaluated by 'SYS_RECOM', whose target type differs
   * from the release target type of an evaluated recommendation for the same patch.
   */
  private static final String S_DEL_PA_FOR_OLD_TTYPES = "delete from MOS_PA_FINAL_RECOM fr where fr.last_evaluated < :1 and (fr.target_guid, fr.patch_uid) in " +
                                                        "(select distinct f.target_guid, f.patch_uid from MOS_PA_FINAL_RECOM f, MOS_PA_RECOMS_TO_EVAL e, MGMT_ARU_PATCH_RECOM r, MGMT_TARGETS t " + 
                                                        "where f.last_evaluated_by != 'SYS_RECOM' and r.RECOM_UID = e.RECOM_UID and r.PATCH_UID = f.PATCH_UID and " +
                                                        "t.TARGET_GUID = f.TARGET_GUID and t.TARGET_TYPE != e.R_TARGET_TYPE) ";
  
  /**
   * Upsert keyed on RECOM_UID. Insert and update both set LOAD_STATUS to UNKNOWN, so a load that
   * fails before updateLoadStatus runs is reloaded on the next run. On update the cid and member
   * columns are left as first inserted.
   */
  private static final String S_UPDATE_CHECKSUM = "merge into MGMT_ARU_PATCH_CHECKSUM c using\n" +
                                                  "  (\n" +
                                                  "   select ? as RECOM_UID, ? as CHECKSUM, ? as CHECKSUM_TYPE,\n" +
                                                  "          ? as LOAD_TIMESTAMP, ? as PARENT_CID,\n" +
                                                  "          ? as CHILD_CID, ? as RELEASE_CID,\n" +
                                                  "          ? as MEMBER_OF_UID, ? as NOT_MEMBER_OF_UID\n" +
                                                  "   from dual\n" +
                                                  "  ) n\n" +
                                                  "on (n.RECOM_UID = c.RECOM_UID)\n" +
                                                  "when not matched then\n" +
                                                  "  insert \n" +
                                                  "  (RECOM_UID, CHECKSUM, CHECKSUM_TYPE, LOAD_TIMESTAMP,\n" +
                                                  "   LOAD_STATUS, LAST_SEEN_TIMESTAMP, PARENT_CID,\n" +
                                                  "   CHILD_CID, RELEASE_CID, MEMBER_OF_UID, NOT_MEMBER_OF_UID)\n" +
                                                  "  values\n" +
                                                  "  (n.RECOM_UID, n.CHECKSUM, n.CHECKSUM_TYPE, n.LOAD_TIMESTAMP,\n" +
                                                  "   \'UNKNOWN\', n.LOAD_TIMESTAMP, n.PARENT_CID,\n" +
                                                  "   n.CHILD_CID, n.RELEASE_CID, n.MEMBER_OF_UID, n.NOT_MEMBER_OF_UID)" +
                                                  "when matched then\n" +
                                                  "  update set c.CHECKSUM            = n.CHECKSUM,\n" +
                                                  "             c.LOAD_TIMESTAMP      = n.LOAD_TIMESTAMP,\n" +
                                                  "             c.LOAD_STATUS         = \'UNKNOWN\',\n" +
                                                  "             c.LAST_SEEN_TIMESTAMP = n.LOAD_TIMESTAMP\n";
  /**
   * Prepared at the start of the inner loadData and used by updateCheckSum at every nesting level.
   */
  private OraclePreparedStatement stmt_UPDATE_CHECKSUM;

  /**
   * Sets status and last-seen together. updateLoadStatus binds it, and a missing row is updated
   * zero times without error.
   */
  private static final String S_UPDATE_LOAD_STATUS = "update MGMT_ARU_PATCH_CHECKSUM\n" +
                                                     "    set LOAD_STATUS         = ?,\n" +
                                                     "        LAST_SEEN_TIMESTAMP = ?\n" + 
                                                     "  where RECOM_UID = ?";
  /**
   * Prepared beside stmt_UPDATE_CHECKSUM and closed in the outermost finally block of the inner
   * loadData.
   */
  private OraclePreparedStatement stmt_UPDATE_LOAD_STATUS;

  /**
   * Resolves the feed path once per instance, so a later change of the consumer name has no effect
   * on an existing instance.
   */
  public RFMPlugIn_PatchAdvice()
  {
    // The RFM URI for retrieving the patch recommendation XML changes if the
    // consumer is set
    final String consumerName = PAUtils.getConsumerName();
    // A null name keeps the default path. A non-null name is appended as given, without URL
    // encoding.
    if (consumerName != null)
        patchXmlUri = "/Orion/Services/recommended_patches?consumer=" + consumerName;
        
  }
  /**
   * Describes a single feed: its name, the current patchXmlUri, a component key and a resource
   * bundle name, in a one-element array.
   */
  public ARUXMLInfo[] getARUXMLInfos()
  {
    ARUXMLInfo[] aruXMLInfos = new ARUXMLInfo[1];
    aruXMLInfos[0] = new ARUXMLInfo("patch_recommendations", patchXmlUri,
                                    "ARU_PATCH_RECOM", "oracle.sysman.emmos.resources.EMMOSResourceBundle");
    
    return aruXMLInfos;
  }

  /**
   * Entry point for one run. Without generate_recom it fetches and loads the XML. With it set true
   * it skips loading and, if recommendations are enabled, computes advice. All database work runs
   * with auto-commit off and is committed at the end. Any exception is logged and rethrown as
   * IOException, and the connection's auto-commit mode is restored in every case.
   */
  public void loadData( EMHTTPConnection httpConn,
                        Connection conn,
                        Timestamp timeStamp,
                        CommandManager manager,
                        StringBuffer msgout,
                        Map<String, Object> commandParams)
      throws SAXException, IOException, ParseException, SQLException
  {
    // Saved so the finally block can put the pooled connection back exactly as received.
    boolean lastAutoCommitState = conn.getAutoCommit();
     CountInputStream xmlStream = null ;
     long startMS = System.currentTimeMillis();
     boolean generateRecom = false;
     //
     // If this is true, only the patch advice is computed; the XML is not loaded
     //
     final String GENERATE_RECOM = "generate_recom";
     // The value must be a Boolean. Another type throws ClassCastException here, before the try,
     // so no rollback or restore is needed. A missing key leaves generateRecom false.
     if (commandParams.get(GENERATE_RECOM) != null)
         generateRecom = (Boolean) commandParams.get(GENERATE_RECOM);
     
     if (!generateRecom)
     {
         msgout.append("\n---------------------------------------------------");
         msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                       "Loading patch metadata and recommended patches");
         msgout.append("\n---------------------------------------------------");
         msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                       PAUtils.getMemoryUsageInfo());
         msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                       "Loading from: ");
         msgout.append(patchXmlUri);
         logMsg(msgout, manager);
     }
     
     try
     {
       // Turned off so the loaders can commit per item and roll back single failures.
       conn.setAutoCommit(false);

       if (!generateRecom)
       {
          // The stream is wrapped so the inner loadData can cast getByteStream back to
          // CountInputStream and log the byte count. Any other stream type would fail that cast.
          xmlStream  = new CountInputStream( MOS_RFMPlugIn.fetchXMLAsInputStream(httpConn, conn,
                                                                                 patchXmlUri) );
          InputSource inputSource = new InputSource( xmlStream );
          // Tells the parser to decode the byte stream as ISO-8859-1.
          inputSource.setEncoding("ISO-8859-1");
          loadData( inputSource, conn, timeStamp, manager, msgout );
       }
       
      if (generateRecom)
      {
        PatchRecomHelper paRecomHelper = PatchHelperFactory.getPatchRecomHelper();
        // When disabled, nothing is computed and only a message is written. The commit below still
        // runs, with nothing pending.
        if (paRecomHelper.isPatchRecomEnabled(conn))
        {
            // 
            // Set to true to always regenerate patch advice !
            //
            m_bDataChanged = true;
            processData(conn, timeStamp, manager, msgout);
        }
        else
        {
            msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                          "Patch Recommendations Computation is disabled ... skipping");
            logMsg(msgout, manager);
        }
      }

      // Reached only when neither branch threw. Loader methods commit along the way, so this
      // covers what is left.
      conn.commit();
     } catch (Exception e)
     {
         // Any exception, checked or unchecked, ends here. It is rethrown as IOException with only
         // the original message text.
         msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                       "Exception caught in loadData(): ");
         msgout.append(e.getMessage());
         msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                          "Rolling back...");
        logMsg(msgout, manager);
        throw new IOException(e.getMessage()) ;
     } finally
     {
       // ensure that the conn object returns to the pool in its original state
      //
      conn.rollback() ;
      // The rollback just above runs even after a successful commit, where it has nothing to
      // discard. On failure it drops uncommitted work before auto-commit is restored.
      conn.setAutoCommit(lastAutoCommitState) ;
     }
    // Elapsed time covers fetch, parse, load or advice generation, formatted by convertMs2Str.
    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  "loadData() Done; Time taken = ");
    msgout.append(convertMs2Str( (System.currentTimeMillis() - startMS) ) );
    msgout.append("\n---------------------------------------------------");
    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  PAUtils.getMemoryUsageInfo());
    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  "END");
    msgout.append("\n---------------------------------------------------");
    logMsg(msgout, manager);
    

  }

  /*
   * Turns off the resolution of external entities and DTDs; features the
   * parser does not know are skipped.
   */
  private static void disableExternalEntities(DocumentBuilderFactory factory)
  {
    // Each pair is a parser feature name and its value, turning off general entities, parameter
    // entities and external DTD loading. Boolean.parseBoolean turns "false" into false.
    String[][] features = {
      { "http://xml.org/sax/features/external-general-entities", "false" },
      { "http://xml.org/sax/features/external-parameter-entities", "false" },
      { "http://apache.org/xml/features/nonvalidating/load-external-dtd", "false" }
    };
    for (String[] feature : features)
    {
      try
      {
        // A parser that does not know a feature throws ParserConfigurationException. That feature
        // is skipped and the remaining ones are still tried.
        factory.setFeature(feature[0], Boolean.parseBoolean(feature[1]));
      } catch (ParserConfigurationException e)
      {
        // feature not supported by this parser
      }
    }
    // These two settings are applied unconditionally after the feature loop, whatever the features
    // did.
    factory.setXIncludeAware(false);
    factory.setExpandEntityReferences(false);
  }

  /**
   * Parses the whole feed into a DOM and loads it. The root md5_sum is compared with the stored
   * RESULTS checksum. If it is unchanged and the load was complete, only timestamps are refreshed.
   * Otherwise each known section is loaded, the results status is set COMPLETE or PARTIAL, and
   * stale systems, groups and checksums are deleted. The input source must wrap a CountInputStream
   * and the connection must have auto-commit off.
   */
  void loadData( InputSource inputSource, 
                  Connection conn, 
                  Timestamp timeStamp, 
                  CommandManager manager,
                  StringBuffer msgout)
      throws SAXException, IOException, ParseException, SQLException
  {
    DocumentBuilder parser;
    try
    {
      // A new factory per call, hardened by disableExternalEntities before the builder is created.
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      disableExternalEntities(factory);
      parser =
          factory.newDocumentBuilder();
    } catch (ParserConfigurationException e)
    {
      // Configuration failure is reported as IOException, matching the declared exceptions of the
      // caller.
      throw new IOException(e.getMessage()) ;
    }

    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  "XML File Download Start. ");
    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  PAUtils.getMemoryUsageInfo());
    logMsg(msgout, manager);

    Date startDate = new Date();

    // The whole document is held in memory, and every loader below reads from this tree.
    Document doc = parser.parse( inputSource );
    /* Compute Input Stream Stats */
    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  "XML Downloaded. ");
    // Requires the InputSource to carry a CountInputStream. A character-stream InputSource would
    // return null here and fail on getCount.
    CountInputStream ins = (CountInputStream) inputSource.getByteStream();
    // Time measured from just before parsing, so it covers the download and the parse together.
    long time           = (new Date()).getTime() - startDate.getTime();
    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  PAUtils.getFileSizeInfo(String.valueOf(ins.getCount()), time) );
    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  PAUtils.getMemoryUsageInfo());
    logMsg(msgout, manager);

    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  "Loading Data End. ");
    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  PAUtils.getMemoryUsageInfo());
    logMsg(msgout, manager);
      /*
      * Process XML
      */  
    Element recoms = doc.getDocumentElement();
    
    /*
     * Get main checksum and compute recom_uid
     */
    String mainChecksum = recoms.getAttribute(MD5_SUM_ATTR);
    // A missing md5_sum attribute yields "", which fails the hex pattern, so the run stops before
    // any statement is prepared.
    if (!validChecksum(mainChecksum))
      throw new IOException("Invalid checksum for <results> - " + mainChecksum);
    try 
    {
      // Both statements are used by updateCheckSum and updateLoadStatus in every nested loader, so
      // they must exist before the first of those calls.
      stmt_UPDATE_CHECKSUM            = (OraclePreparedStatement) conn.prepareStatement(S_UPDATE_CHECKSUM);
      stmt_UPDATE_LOAD_STATUS         = (OraclePreparedStatement) conn.prepareStatement(S_UPDATE_LOAD_STATUS);

      /*
       * Compute the recom uid of the whole <results> section
       */
      String mainRecomUid = computeRecomUid(CKSUM_TYPE_RESULTS, null, null, null, null, null);
      /* Check to see if a reload is needed */
      boolean reLoad = needToReload(mainRecomUid, conn);
      /* 
       * Check to see if checksum has changed. 
       * If checksum changes, then something has changed in the RFM service 
       */
      boolean cksumChanged = updateCheckSum(mainRecomUid, mainChecksum, CKSUM_TYPE_RESULTS, 
                                            timeStamp, null, null, null, null, null, conn) ;
    
      /*
       * If main checksum did not change and we don't need to reload, then nothing to do
       * Otherwise need process the RFM XML file
       */
      if (!cksumChanged && !reLoad)
      {
        // Unchanged path: the root checksum matches and the stored status is COMPLETE or IGNORE,
        // so nothing is parsed further.
        OraclePreparedStatement opstmt = null; 
        // none of the sections in the results file have changed from the last time we processed
        // the XML. Update the last seen timestamp for everything.
        try
        {
          opstmt = null;
          // The five bulk refreshes keep every row's last-seen timestamp at this run, so later
          // cleanups by timestamp keep all data.
          opstmt = (OraclePreparedStatement) conn.prepareStatement(S_UPDATE_ALL_CKSUM_LAST_SEEN_TS) ;
          opstmt.setTimestamp(1, timeStamp) ;
          executeUpdateAndCloseStmt(opstmt, S_UPDATE_ALL_CKSUM_LAST_SEEN_TS);
          
          opstmt = null;
          opstmt = (OraclePreparedStatement) conn.prepareStatement(S_UPDATE_ALL_PATCH_MD_LAST_SEEN_TS) ;
          opstmt.setTimestamp(1, timeStamp) ;
          executeUpdateAndCloseStmt(opstmt, S_UPDATE_ALL_PATCH_MD_LAST_SEEN_TS);
          
          opstmt = null;
          opstmt = (OraclePreparedStatement) conn.prepareStatement(S_UPDATE_ALL_SYSTEM_LAST_SEEN_TS) ;
          opstmt.setTimestamp(1, timeStamp) ;
          executeUpdateAndCloseStmt(opstmt, S_UPDATE_ALL_SYSTEM_LAST_SEEN_TS);
          
          opstmt = null;
          opstmt = (OraclePreparedStatement) conn.prepareStatement(S_UPDATE_ALL_SYSTEM_GROUP_LAST_SEEN_TS) ;
          opstmt.setTimestamp(1, timeStamp) ;
          executeUpdateAndCloseStmt(opstmt, S_UPDATE_ALL_SYSTEM_GROUP_LAST_SEEN_TS);
          
          opstmt = null;
          opstmt = (OraclePreparedStatement) conn.prepareStatement(S_UPDATE_ALL_RECOM_LAST_SEEN_TS) ;
          opstmt.setTimestamp(1, timeStamp) ;
          executeUpdateAndCloseStmt(opstmt, S_UPDATE_ALL_RECOM_LAST_SEEN_TS);
        } catch (SQLException e)
        {
          // The error is logged and rethrown unchanged. The public loadData then rolls back and
          // converts it.
          msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                        "loadData() - ");
          msgout.append("Exception while refreshing all last_seen_timestamps for this RFM run: ");
          msgout.append(e.getMessage());
          logMsg(msgout, manager);
          throw e;
        }
        // Written only after all five refreshes succeeded.
        msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                      "No change in patch metadata & recommendations ...");
        msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " + 
                      "Nothing to do for <results> ...");
        logMsg(msgout, manager);
      }
      else
      {
        // Each section keeps its own result. A section missing from the XML keeps RETCODE_SUCCESS
        // and cannot make the load PARTIAL.
        int retCodeLoadingPatchMD                   = RETCODE_SUCCESS;
        int retCodeLoadingSystemsMD                 = RETCODE_SUCCESS;
        int retCodeLoadingSystemGroupsMD            = RETCODE_SUCCESS;
        int retCodeLoadingSARecs                    = RETCODE_SUCCESS;
        int retCodeLoadingCompRecs                  = RETCODE_SUCCESS;
        int retCodeLoadingSystemSARecs              = RETCODE_SUCCESS;
        int retCodeLoadingSystemCompRecs            = RETCODE_SUCCESS;
        // Since we're going to reload/insert/update some values in 
        // the recommendation engine tables, let's commit this transaction
        conn.commit();
        // SQLException and other exceptions in this block both mark the results row PARTIAL and
        // commit that status before rethrowing.
        try 
        {

          // Prepared once here and reused for every element of every section. The finally block
          // below closes each one that was created.
          stmt_INSERT_UPDATE_PATCH_MD         = (OraclePreparedStatement) conn.prepareStatement(S_INSERT_UPDATE_PATCH_MD);
          stmt_DELETE_PATCH_FIXES_BUGS        = (OraclePreparedStatement) conn.prepareStatement(S_DELETE_PATCH_FIXES_BUGS);
          stmt_INSERT_PATCH_FIXES_BUGS        = (OraclePreparedStatement) conn.prepareStatement(S_INSERT_PATCH_FIXES_BUGS);
          stmt_DELETE_PATCH_PLUGINS           = (OraclePreparedStatement) conn.prepareStatement(S_DELETE_PATCH_PLUGINS);
          stmt_INSERT_PATCH_PLUGINS           = (OraclePreparedStatement) conn.prepareStatement(S_INSERT_PATCH_PLUGINS);
          stmt_INSERT_UPDATE_SYSTEM_MD        = (OraclePreparedStatement) conn.prepareStatement(S_INSERT_UPDATE_SYSTEM_MD);
          stmt_DELETE_SYSTEM_GROUP_MD         = (OraclePreparedStatement) conn.prepareStatement(S_DELETE_SYSTEM_GROUP_MD);
          stmt_INSERT_SYSTEM_GROUP_MD         = (OraclePreparedStatement) conn.prepareStatement(S_INSERT_SYSTEM_GROUP_MD);
          stmt_INSERT_UPDATE_PATCH_REC        = (OraclePreparedStatement) conn.prepareStatement(S_INSERT_UPDATE_PATCH_REC);
          stmt_UPDATE_CKSUM_LAST_SEEN_TS      = (OraclePreparedStatement) conn.prepareStatement(S_UPDATE_CKSUM_LAST_SEEN_TS);
          stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_CKSUM_TYPE = (OraclePreparedStatement) conn.prepareStatement(S_UPDATE_CKSUM_LAST_SEEN_TS_FOR_CKSUM_TYPE);
          stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_SYSGRP_SA = (OraclePreparedStatement) conn.prepareStatement(S_UPDATE_CKSUM_LAST_SEEN_TS_FOR_SYSGRP_SA);
          stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_SYSGRP_COMP = (OraclePreparedStatement) conn.prepareStatement(S_UPDATE_CKSUM_LAST_SEEN_TS_FOR_SYSGRP_COMP);
          stmt_UPDATE_SYSTEM_LAST_SEEN_TS     = (OraclePreparedStatement) conn.prepareStatement(S_UPDATE_SYSTEM_LAST_SEEN_TS);
          stmt_UPDATE_SYSTEM_GROUP_LAST_SEEN_TS = (OraclePreparedStatement) conn.prepareStatement(S_UPDATE_SYSTEM_GROUP_LAST_SEEN_TS);
          stmt_UPDATE_RECOM_LAST_SEEN_TS      = (OraclePreparedStatement) conn.prepareStatement(S_UPDATE_RECOM_LAST_SEEN_TS);
          stmt_UPDATE_RECOM_LAST_SEEN_TS_FOR_SYSGRP_SA = (OraclePreparedStatement) conn.prepareStatement(S_UPDATE_RECOM_LAST_SEEN_TS_FOR_SYSGRP_SA);
          stmt_UPDATE_RECOM_LAST_SEEN_TS_FOR_SYSGRP_COMP = (OraclePreparedStatement) conn.prepareStatement(S_UPDATE_RECOM_LAST_SEEN_TS_FOR_SYSGRP_COMP);

          
          NodeList nList = recoms.getChildNodes();
          // Only direct children of the root are dispatched. Nested section content is handled by
          // the section loaders.
          int numNodes = nList.getLength();
          //
          // Next begin processing all the XML data !
          //
          for (int i = 0; i < numNodes; i++)
          {
            // Type 1 is an element node, so text and whitespace between sections are skipped.
            if (nList.item(i).getNodeType() == 1)
            {
              Element el = (Element) nList.item(i);
              String nodeName = el.getNodeName();
              //
              // Process the different sections one-by-one
              //
              if (nodeName.equals(GENERATED_DATE_TAG))
              {
                  //
                  // Get the generated date and store it
                  //
                  String generated_date = el.getFirstChild().getNodeValue();
                  // An empty generated_date element has no first child, and the line above throws
                  // NullPointerException, which ends up in the generic catch below.
                  msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                                "Generated Date: ");
                  msgout.append(generated_date);
                  logMsg(msgout, manager);
                  // A database failure storing the date is only logged, so the sections after it
                  // are still loaded.
                  try
                  {
                    MOS_RFMPlugIn.update_generated_date(conn, generated_date, GENERATED_DATE_COMPONENT_TYPE);
                  } catch (SQLException f)
                  {
                    logMsg( new StringBuilder().append("\n[")
                                               .append(PAUtils.getCurrentTimeStamp())
                                               .append("] [RFMPlugIn_PA] ")
                                               .append("update generated date() - Exception raised in updating generated date:\n")
                                               .append("  recom GENERATED_DATE = ").append(generated_date)
                                               .append("  COMPONENT_TYPE = ").append(GENERATED_DATE_COMPONENT_TYPE)
                                               .append("\nexception message = ").append(f.getMessage())
                                               .toString() );
                  }
                }
                else if (nodeName.equals(PATCHES_SECTION))
                {
                   // loadPatchesMetadata and the systems and groups loaders throw IOException on
                   // an invalid section checksum, which stops the whole walk through the catch
                   // below. The two recommendation loaders return failure instead.
                   retCodeLoadingPatchMD = loadPatchesMetadata(el, conn, timeStamp, manager, msgout);
                }
                else if (nodeName.equals(SYSTEMS_SECTION))
                {
                  retCodeLoadingSystemsMD = loadAllSystemsMetadata(el, conn, timeStamp, manager, msgout );
                }
                else if (nodeName.equals(SYSTEM_GROUPS_SECTION))
                {
                  retCodeLoadingSystemGroupsMD = loadAllSystemGroupsMetadata(el, conn, timeStamp, manager, msgout );
                }
                else if (nodeName.equals(STANDALONE_RECOMS_SECTION))
                {
                  // The standalone and system standalone sections share one handler but keep separate
                  // result variables; the element name is passed for logging.
                  retCodeLoadingSARecs = loadStandalonePatchRecs(el, conn, timeStamp, manager, msgout, nodeName);
                }
                else if (nodeName.equals(COMPONENT_RECOMS_SECTION))
                {
                  // Component and system component sections share one handler, with the section
                  // name passed in for logging only.
                  retCodeLoadingCompRecs = loadComponentPatchRecs(el, conn, timeStamp, manager, msgout, nodeName);
                }
                else if (nodeName.equals(SYSTEM_STANDALONE_RECOMS_SECTION))
                {
                  retCodeLoadingSystemSARecs = loadStandalonePatchRecs(el, conn, timeStamp, manager, msgout, nodeName);
                }
                else if (nodeName.equals(SYSTEM_COMPONENT_RECOMS_SECTION))
                {
                  retCodeLoadingSystemCompRecs = loadComponentPatchRecs(el, conn, timeStamp, manager, msgout, nodeName);
                }
            }
          }  // for each section in RFM XML

        }
        catch (SQLException e)
        {
          // Marking the results row PARTIAL makes needToReload force a full pass next run, even if
          // the root checksum stays the same.
          updateLoadStatus(mainRecomUid, LOAD_STATUS_PARTIAL, timeStamp, conn);
          conn.commit();
          msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                        "loadData() - SQLException - ");
          msgout.append(e.getMessage());
          logMsg(msgout, manager);
          // SQL errors and XML errors are both rethrown as IOException carrying only the message.
          throw new IOException(e.getMessage()) ;
        }
        catch (Exception e)
        {
          updateLoadStatus(mainRecomUid, LOAD_STATUS_PARTIAL, timeStamp, conn);
          conn.commit();
          msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                        "loadData() - Error processing XML - ");
          msgout.append(e.getMessage());
          logMsg(msgout, manager);
          throw new IOException(e.getMessage()) ;
        }
        finally
        {
          // Closes each reload statement that was prepared, whether the walk completed or failed
          // partway.
          if (stmt_INSERT_UPDATE_PATCH_MD != null)
            JDBCUtil.close(stmt_INSERT_UPDATE_PATCH_MD);
          if (stmt_DELETE_PATCH_FIXES_BUGS != null)
            JDBCUtil.close(stmt_DELETE_PATCH_FIXES_BUGS);
          if (stmt_INSERT_PATCH_FIXES_BUGS != null)
           JDBCUtil.close(stmt_INSERT_PATCH_FIXES_BUGS);
          if (stmt_DELETE_PATCH_PLUGINS != null)
            JDBCUtil.close(stmt_DELETE_PATCH_PLUGINS);
          if (stmt_INSERT_PATCH_PLUGINS != null)
            JDBCUtil.close(stmt_INSERT_PATCH_PLUGINS);
          if (stmt_INSERT_UPDATE_SYSTEM_MD != null)
            JDBCUtil.close(stmt_INSERT_UPDATE_SYSTEM_MD);
          if (stmt_DELETE_SYSTEM_GROUP_MD != null)
            JDBCUtil.close(stmt_DELETE_SYSTEM_GROUP_MD);
          if (stmt_INSERT_SYSTEM_GROUP_MD != null)
            JDBCUtil.close(stmt_INSERT_SYSTEM_GROUP_MD);
          if (stmt_INSERT_UPDATE_PATCH_REC != null)
            JDBCUtil.close(stmt_INSERT_UPDATE_PATCH_REC);
          if (stmt_UPDATE_CKSUM_LAST_SEEN_TS != null)
            JDBCUtil.close(stmt_UPDATE_CKSUM_LAST_SEEN_TS);
          if (stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_CKSUM_TYPE != null)
            JDBCUtil.close(stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_CKSUM_TYPE);
          if (stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_SYSGRP_SA != null)
            JDBCUtil.close(stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_SYSGRP_SA);
          if (stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_SYSGRP_COMP != null)
            JDBCUtil.close(stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_SYSGRP_COMP);
          if (stmt_UPDATE_SYSTEM_LAST_SEEN_TS != null)
            JDBCUtil.close(stmt_UPDATE_SYSTEM_LAST_SEEN_TS);
          if (stmt_UPDATE_SYSTEM_GROUP_LAST_SEEN_TS != null)
            JDBCUtil.close(stmt_UPDATE_SYSTEM_GROUP_LAST_SEEN_TS);
          if (stmt_UPDATE_RECOM_LAST_SEEN_TS != null)
            JDBCUtil.close(stmt_UPDATE_RECOM_LAST_SEEN_TS);
          if (stmt_UPDATE_RECOM_LAST_SEEN_TS_FOR_SYSGRP_SA != null)
            JDBCUtil.close(stmt_UPDATE_RECOM_LAST_SEEN_TS_FOR_SYSGRP_SA);
          if (stmt_UPDATE_RECOM_LAST_SEEN_TS_FOR_SYSGRP_COMP != null)
            JDBCUtil.close(stmt_UPDATE_RECOM_LAST_SEEN_TS_FOR_SYSGRP_COMP);
            
        }
        // COMPLETE only when all seven section results are 0. Example: systems returns 1 and
        // everything else 0, giving PARTIAL.
        String loadStatus = RETCODE_SUCCESS == retCodeLoadingPatchMD &&
                            RETCODE_SUCCESS == retCodeLoadingSystemsMD &&
                            RETCODE_SUCCESS == retCodeLoadingSystemGroupsMD &&
                            RETCODE_SUCCESS == retCodeLoadingSARecs &&
                            RETCODE_SUCCESS == retCodeLoadingCompRecs &&
                            RETCODE_SUCCESS == retCodeLoadingSystemSARecs &&
                            RETCODE_SUCCESS == retCodeLoadingSystemCompRecs ? LOAD_STATUS_COMPLETE : LOAD_STATUS_PARTIAL ;
        // The status is committed before the cleanups, so a cleanup failure leaves a correct
        // status behind.
        updateLoadStatus(mainRecomUid, loadStatus, timeStamp, conn);
        conn.commit();
        //
        // Cleanup System, System Groups and checksum metadata if it is old !
        //
        cleanupOldMetaData(conn, timeStamp, S_DELETE_OLD_SYSTEMS);
        // Systems and groups not refreshed by this run have LAST_SEEN_TIMESTAMP below timeStamp
        // and are deleted, and each delete commits on its own.
        cleanupOldMetaData(conn, timeStamp, S_DELETE_OLD_SYSTEM_GROUPS);
        cleanupOldMetaData(conn, timeStamp, S_DELETE_OLD_CHECKSUMS);
        
        // Set only after a reload. The unchanged path leaves the flag as it was.
        m_bDataChanged = true;  
      } // if XML data has changed

      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                    "Loading Data End. ");
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                    PAUtils.getMemoryUsageInfo());
      logMsg(msgout, manager);
 
    } finally
     {
       // Outermost finally block, so the checksum statements close even when the unchanged path
       // throws.
       if (stmt_UPDATE_CHECKSUM != null)
         JDBCUtil.close(stmt_UPDATE_CHECKSUM);
       if (stmt_UPDATE_LOAD_STATUS != null)
         JDBCUtil.close(stmt_UPDATE_LOAD_STATUS);
     }
  }

  /**
   * Computes advice in three steps. INIT_DATA_FOR_RFM_RUN prepares the data.
   * GENERATE_FINAL_PATCH_ADVICE then runs once per row of MOS_PA_RECOMS_TO_EVAL, each committed
   * alone. Finally the two cleanups run. The host-target map is read before and after, and the
   * changed entries go to the compliance evaluation. Returns early, without that evaluation, when
   * m_bDataChanged is false or nothing needs evaluating.
   */
  void processData( Connection conn, Timestamp timeStamp, 
                    CommandManager manager,
                    StringBuffer msgout)
                throws SQLException
  {
    msgout.append("\n---------------------------------------------------");
    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  "Computing patch advice");
    msgout.append("\n---------------------------------------------------");
    logMsg(msgout, manager);

    PatchRecomHelper paRecomHelper  = PatchHelperFactory.getPatchRecomHelper();
    // The snapshot is taken before the early-return check, so it is read even when nothing is
    // computed.
    Map<String, String> before = paRecomHelper.getRecomHostTargets(conn);

    if (!m_bDataChanged)
    {
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                    "Nothing to do, patch advice data did not change.");
      logMsg(msgout, manager);
      return;
    }

    long startMS = System.currentTimeMillis();
    String curTime = new Date().toString();
    // Holds the init result first, then each generate result, then the cleanup result.
    int retCode = RETURN_SUCCESS;
    OracleCallableStatement ocstmt = null; 
    OracleCallableStatement ocstmt1 = null;
    try
    {
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                    "Starting to init data; current time = ");
      msgout.append(curTime);
      logMsg(msgout, manager);
                  
      ocstmt = null; 
      // Freshly prepared and closed in the finally block below, whatever the outcome.
      ocstmt = (OracleCallableStatement)conn.prepareCall(S_INIT_DATA_FOR_RFM); 
      ocstmt.registerOutParameter(1, Types.INTEGER);
      ocstmt.execute();
      retCode = ocstmt.getInt(1);
     
      curTime = new Date().toString();
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                    "Completed init data; current time = ");
      msgout.append(curTime);
    
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                    "Time taken to init data  = ");
      msgout.append(convertMs2Str( (System.currentTimeMillis() - startMS) ) );
      logMsg(msgout, manager);

      // 0 and 22 are accepted. Any other code is logged and turned into an SQLException, which the
      // catch logs again and rethrows.
      if (retCode != RETCODE_SUCCESS &&
          retCode != RETCODE_NO_RECOMS_TO_EVALUATE) 
      {
        msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                      "Return Code = ");
        msgout.append(retCode);
        logMsg(msgout, manager);
        throw new SQLException("Error in mos_pa_patch_recom.init_data_for_rfm_run()");
      }
    } catch (SQLException e)
    {
       msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                     "processData() - ");
       msgout.append("Exception while initializing data for this RFM run: ");
       msgout.append(e.getMessage());
       logMsg(msgout, manager);
       throw e;
    } finally
    {
      if (ocstmt != null)
        JDBCUtil.close(ocstmt);
    }
       
    // The init statement is already closed here. This return skips the whole evaluation loop and
    // the compliance step.
    if (retCode == RETCODE_NO_RECOMS_TO_EVALUATE)
    {
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  "No recommendations needed to be evaluated");
      logMsg(msgout, manager);
      return;
    }
    
    /* 
     * OK, fetch all the RECOM_UIDs to evaluate. For each RECOM_UID, 
     * the recommended patches should 
     * be calculated for those matching ac's 
     * and marked as "recommended" 
     * and persisted in MOS_PA_FINAL_RECOM table 
     */    
    ocstmt = null; 
    ResultSet result = null;
    try 
    {
      int numTargetsEval = 0;
      // Timing for how long the Advisor takes for this run of RFM
      long paStartMS = System.currentTimeMillis();
      // Prepare the query for getting the AC definitions for all the 
      // recom uids to be evaluated.
      ocstmt = (OracleCallableStatement)conn.prepareCall(S_GET_ALL_RECOMS_TO_EVAL); 
      // Every row drives one procedure call. An empty result set skips the loop and goes straight
      // to the cleanups.
      result = ocstmt.executeQuery();
      curTime = new Date().toString();
    
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                    "Getting all AC's to be evaluated; current time = ");
      msgout.append(curTime);
      logMsg(msgout, manager);
                    
      // Initialize all the callable statements for generating the final recommendations
      stmt_GEN_FINAL_PATCH_ADVICE = (OracleCallableStatement)conn.prepareCall(S_GEN_FINAL_PATCH_ADVICE);

      // Loop through each recom uid to be evaluated (i.e. for which a AC 
      // definition was found for either the parent/child or release)
      while (result != null && result.next()) 
      {
        // Per-row timer and target count. The count is reset, so a failed call logs 0 targets.
        long loopStartMS = System.currentTimeMillis();
        numTargetsEval = 0;
        // Columns are read in the order of S_GET_ALL_RECOMS_TO_EVAL: key and type, then the
        // parent, child and release groups of six, then the two member uids.
        String recomUid = result.getString(1);
        String recomType = result.getString(2);
        String parentAcId = result.getString(3);
        String parentTargetType = result.getString(4);
        String parentVersion = result.getString(5);
        String parentFeature = result.getString(6);
        String parentNotFeature = result.getString(7);
        String parentOuiComp = result.getString(8);
        String childAcId = result.getString(9);
        String childTargetType = result.getString(10);
        String childVersion = result.getString(11);
        String childFeature = result.getString(12);
        String childNotFeature = result.getString(13);
        String childOuiComp = result.getString(14);
        String releaseAcId = result.getString(15);
        String releaseTargetType = result.getString(16);
        String releaseVersion = result.getString(17);
        String releaseFeature = result.getString(18);
        String releaseNotFeature = result.getString(19);
        String releaseOuiComp = result.getString(20);
        String memberOfUid = result.getString(21); 
        String notMemberOfUid = result.getString(22); 

        curTime = new Date().toString();
        msgout.append("\n\nRecomUid: ");
        msgout.append(recomUid);
        // The literal text "null" is treated like SQL NULL, so neither prints in the log.
        if (memberOfUid != null && 
             !memberOfUid.equals("null"))
        {
          msgout.append(" MemberOf: ");
          msgout.append(memberOfUid);
        }
        if (notMemberOfUid != null && 
             !notMemberOfUid.equals("null"))
        {
          msgout.append(" NotMemberOf: ");
          msgout.append(notMemberOfUid);
        }
        msgout.append("\n ");
        msgout.append(curTime);
        // A parent, child or release line is printed only when its target type is present, and
        // feature, not-feature and OUI parts only when set.
        if (parentTargetType != null && 
             !parentTargetType.equals("null"))
        {
          msgout.append("\n P: ");
          msgout.append(parentAcId);
          msgout.append("/");
          msgout.append(parentTargetType);
          msgout.append("/");
          msgout.append(parentVersion);
          if (parentFeature != null && 
               !parentFeature.equals("null"))
          {
            msgout.append("/F=");
            msgout.append(parentFeature);
          }
          if (parentNotFeature != null && 
               !parentNotFeature.equals("null"))
          {
            msgout.append("/NF=");
            msgout.append(parentNotFeature);
          }
          if (parentOuiComp != null && 
               !parentOuiComp.equals("null"))
          {
            msgout.append("/OUI=");
            msgout.append(parentOuiComp);
          }
        }
        if (childTargetType != null && 
             !childTargetType.equals("null"))
        {
          msgout.append("\n C: ");
          msgout.append(childAcId);
          msgout.append("/");
          msgout.append(childTargetType);
          msgout.append("/");
          msgout.append(childVersion);
          if (childFeature != null && 
               !childFeature.equals("null"))
          {
            msgout.append("/F=");
            msgout.append(childFeature);
          }
          if (childNotFeature != null && 
               !childNotFeature.equals("null"))
          {
            msgout.append("/NF=");
            msgout.append(childNotFeature);
          }
          if (childOuiComp != null && 
               !childOuiComp.equals("null"))
          {
            msgout.append("/OUI=");
            msgout.append(childOuiComp);
          }
        }
        if (releaseTargetType != null && 
             !releaseTargetType.equals("null"))
        {
          msgout.append("\n R: ");
          msgout.append(releaseAcId);
          msgout.append("/");
          msgout.append(releaseTargetType);
          msgout.append("/");
          msgout.append(releaseVersion);
          if (releaseFeature != null && 
               !releaseFeature.equals("null"))
          {
            msgout.append("/F=");
            msgout.append(releaseFeature);
          }
          if (releaseNotFeature != null && 
               !releaseNotFeature.equals("null"))
          {
            msgout.append("/NF=");
            msgout.append(releaseNotFeature);
          }
          if (releaseOuiComp != null && 
               !releaseOuiComp.equals("null"))
          {
            msgout.append("/OUI=");
            msgout.append(releaseOuiComp);
          }
        }
        logMsg(msgout, manager);
        
        /* First determine all the patches to be recommended for this RECOM_UID
         * across the relevant platforms. Store/persist the patches to be
         * recommended for this RECOM_UID in MOS_PA_FINAL_RECOM
         */
        try
        {
          // OUT parameters are registered again on each iteration before the same statement is
          // executed.
          stmt_GEN_FINAL_PATCH_ADVICE.registerOutParameter(1, Types.INTEGER);
          // The key comes back from the view as a hex string and is bound as RAW. computeRecomUid
          // produces the same uppercase hex form.
          stmt_GEN_FINAL_PATCH_ADVICE.setRAW(2, new RAW(RAW.hexString2Bytes(recomUid)));
          stmt_GEN_FINAL_PATCH_ADVICE.registerOutParameter(3, Types.NUMERIC);

          // Each recommendation is committed alone, so a later failure does not undo earlier
          // advice.
          stmt_GEN_FINAL_PATCH_ADVICE.execute();
          retCode = stmt_GEN_FINAL_PATCH_ADVICE.getInt(1);
          numTargetsEval = stmt_GEN_FINAL_PATCH_ADVICE.getInt(3);
          // OK, commit this unit of work (i.e. all patch advice for one recom uid)
          conn.commit();  
        }
        catch (SQLException e)
        {
          // A failure for one key is logged and the loop goes on to the next row, leaving that
          // key's work uncommitted until a later commit.
          msgout.append("\n\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                        "processData() - Exception ");
          msgout.append("while computing patch advice for recom_uid: ");
          msgout.append(recomUid);
          msgout.append(" : ");
          msgout.append(e.getMessage());
          logMsg(msgout, manager);
          // Try to compute advice for the next recom_uid
        }
        // Code 5 is reported as informational. Any other non-zero code is reported with its value.
        if (retCode == RETCODE_NO_APPL_CONTEXT)
        {
          msgout.append("\n****INFO: No AC definition matched this recom_uid****");
        }
        else if (retCode != RETCODE_SUCCESS)
        {
          msgout.append("\n****ERROR in GENERATE_FINAL_PATCH_ADVICE()****");
          msgout.append("\n\tReturn code=");
          msgout.append(retCode);
        }
        msgout.append("\n");
        msgout.append(numTargetsEval);
        msgout.append(" targets in ");
        msgout.append(convertMs2Str( (System.currentTimeMillis() - loopStartMS) ) );
        logMsg(msgout, manager);
      } // for each recom uid to be evaluated

      /*
       * Step 2: Cleanup old or stale patch recommendations
       */
      long loopEndMS = System.currentTimeMillis();
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " + 
                    "Cleaning up old patch recommendations");
      logMsg(msgout, manager);
      // Runs after every row has been tried. A non-zero result is only logged and the commit still
      // happens.
      ocstmt1 = (OracleCallableStatement)conn.prepareCall(S_CLEANUP_OLD_RECOMS); 
      ocstmt1.registerOutParameter(1, Types.INTEGER);
      ocstmt1.execute();
      retCode = ocstmt1.getInt(1);
      ocstmt1.close();
      if (retCode != RETCODE_SUCCESS)
      {
          msgout.append("Error while cleaning up old patch recoms");
          logMsg(msgout, manager);
      }
      conn.commit();
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                    "Time taken to clear patch advice for old recommendations = ");
      msgout.append(convertMs2Str( (System.currentTimeMillis() - loopEndMS) ) );
      logMsg(msgout, manager);

      /*
       * Step 3: Cleanup patch advice for target types that are different from 
       * for the recommendation; just delete these rows
       *
       * Start by deleting patch advice rows in the MOS_PA_FINAL_RECOM table
       * with older last_evaluated timestamp than the one generated this time.
       */
      loopEndMS = System.currentTimeMillis();
      ocstmt1 = null;
      // A plain DELETE prepared through prepareCall. The callable statement is a prepared
      // statement, so executeUpdateAndCloseStmt can run and close it.
      ocstmt1 = (OracleCallableStatement)conn.prepareCall(S_DEL_PA_FOR_OLD_TTYPES); 
      ocstmt1.setTimestamp(1, timeStamp);
      executeUpdateAndCloseStmt(ocstmt1, S_DEL_PA_FOR_OLD_TTYPES);
      // Committed apart from the other steps, so the deletes remain even if a later step fails.
      conn.commit();
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " + 
                    "Time taken to clear patch advice for old target types = ");
      msgout.append(convertMs2Str( (System.currentTimeMillis() - loopEndMS) ) );
      logMsg(msgout, manager);

      /* 
       * Done computing all patch advice, let's see the commulative timing
       */
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                    "Time taken to compute patch advice = ");
      // Covers only the evaluation loop and the two cleanups, not the init step timed above.
      msgout.append(convertMs2Str( (System.currentTimeMillis() - paStartMS) ) );
      logMsg(msgout, manager);
    }
    catch (SQLException e)
    {
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " + 
                    "processData() - Exception: ");
      msgout.append(e.getMessage());
      logMsg(msgout, manager);
      throw e;
    } finally
    {
      // Closes the query together with its result set, then the cleanup and generation statements.
      // Statements already closed earlier are passed to JDBCUtil.close again.
      if (ocstmt != null)
        JDBCUtil.close(ocstmt, result);
      if (ocstmt1 != null)
        JDBCUtil.close(ocstmt1);
      if (stmt_GEN_FINAL_PATCH_ADVICE != null)
        JDBCUtil.close(stmt_GEN_FINAL_PATCH_ADVICE);
    } // finally
    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " + 
                  "processData() Done; Time taken = ");
    msgout.append(convertMs2Str( (System.currentTimeMillis() - startMS) ) );
    logMsg(msgout, manager);

    // Reached only when every step above succeeded. Only entries that differ between the two
    // snapshots go to the compliance evaluation.
    Map<String, String> after = paRecomHelper.getRecomHostTargets(conn);
    paRecomHelper.evaluatePatchRecomComplianceStandards(conn, manager, msgout, paRecomHelper.getChangedRecomHostTargets(before, after));
  }

  /**
   * Loads the patches section. An unchanged, complete section only refreshes timestamps for every
   * patch row. Otherwise each patch element is parsed, validated and upserted with its bugs and
   * plugins, and committed on its own, so one bad patch rolls back only itself. After the loop,
   * old metadata is cleaned and POST_DATA_LOAD is run. Returns RETURN_FAILURE if any patch or
   * procedure failed, and throws IOException on an invalid section checksum or any other error.
   */
  private int loadPatchesMetadata( Element el,
                           Connection conn, 
                           Timestamp timeStamp, 
                           CommandManager manager,
                           StringBuffer msgout)
          throws SQLException, IOException
  {
    long startMS = System.currentTimeMillis();
    boolean errorLoadingPatchMD = false;
    msgout.append("\n---------------------------------------------------");
    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  "loadPatchesMetadata()");
    msgout.append("\n---------------------------------------------------");
    logMsg(msgout, manager);

    OracleCallableStatement ocstmt = null;
    try 
    {
      // The section key is the same on every run, because it is built from the type and null cids
      // only.
      String patchesChecksum = el.getAttribute(MD5_SUM_ATTR);
      if (!validChecksum(patchesChecksum))
        throw new IOException("Invalid checksum for <patches> - " + patchesChecksum);

      /* Compute the recom uid of the <patches> section */
      String patchesRecomUid = computeRecomUid(CKSUM_TYPE_PATCHES, null, null, null, null, null);
      /* Check to see if a reload is needed for whatever reason */
      boolean reLoad = needToReload(patchesRecomUid, conn);
      /* 
       * Check to see if checksum has changed since the last time loaded.
       * If checksum has changed, then something has changed in the RFM service 
       */
      boolean cksumChanged = updateCheckSum(patchesRecomUid, patchesChecksum, CKSUM_TYPE_PATCHES, 
                                            timeStamp, null, null, null, null, null, conn) ;

      /*
       * If checksum did not change and we don't need to reload, then nothing to do
       */
      if (!cksumChanged && !reLoad)
      {
        // The checksum of <patches> has not changed since the last time we processed
        // the XML. Update the last seen timestamp for this recommendation checksum in the 
        // MGMT_ARU_PATCH_CHECKSUM table and in the base patch metadata table 
        stmt_UPDATE_CKSUM_LAST_SEEN_TS.setTimestamp(1, timeStamp) ;
        // Refreshes the patches checksum row. Every patch metadata row is refreshed by the bulk
        // statement below.
        stmt_UPDATE_CKSUM_LAST_SEEN_TS.setRAW(2, new RAW(RAW.hexString2Bytes(patchesRecomUid)));
        stmt_UPDATE_CKSUM_LAST_SEEN_TS.executeUpdate() ;

        // Also, set the last_seen_timestamp for all rows in the BASE metadata table 
        OraclePreparedStatement opstmt = (OraclePreparedStatement) conn.prepareStatement(S_UPDATE_ALL_PATCH_MD_LAST_SEEN_TS) ;
        opstmt.setTimestamp(1, timeStamp) ;
        executeUpdateAndCloseStmt(opstmt, S_UPDATE_ALL_PATCH_MD_LAST_SEEN_TS);
        msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                     "Nothing to do for <patches> ...");
        logMsg(msgout, manager);
      }
      else
      {
        // Since we may insert/update rows into the RECOM tables, let's commit this transaction
        conn.commit();

        /*
         * Need to process this section of the XML into the recommendation tables
         */
        /* Get all the patches for processing them one-by-one */
        NodeList patchList = el.getElementsByTagName(PATCH_TAG);
        // Matches patch elements at any depth under the section, in document order.
        int numPatches = patchList.getLength();
        int numPatchesProcessed = 0;
        int numPatchesFailed = 0;
        
        for (int j=0; j < numPatches; j++) 
        {
          String patchUid = null;
          String isExternal = null;
          String category = null ;
          String requestId = null ;
          String patchId = null;
          String patchName = null ;
          String patchType = null;
          // Reset for every patch, so an omitted platform never carries over from the previous
          // patch.
          String platformId = STRING_ZERO; // platform element is optional
          String productId = null  ;
          String releaseId = null;
          String languageId = null;
          String classificationId = null ;
          String patchAbstract = null ;
          String textContent = null ;
          ArrayList bugsFixed = new ArrayList() ;
          List<ApplicablePlugin> plugins = new ArrayList<ApplicablePlugin>() ;
        
          try
          {
            Node patchNode = patchList.item(j);
            Element patchElem = (Element) patchNode;
            patchUid = patchElem.getAttribute(UID_ATTR);
            isExternal = patchElem.getAttribute(PATCH_IS_EXTERNAL_ATTR);
            // A missing attribute gives "", which is stored as "No" and then written as 0.
            if (isExternal == null || isExternal.equals(STRING_EMPTY))
              isExternal = STRING_NO;
            /* Get all the pieces of metadata for this patch */
            NodeList childNodes = patchElem.getChildNodes();
            int numChild = childNodes.getLength();
            for (int k=0; k < numChild; k++) 
            {
              // Only element children are read. Text between tags is skipped.
              if (childNodes.item(k).getNodeType() == 1) 
              {
                Element patchMdElem = (Element) childNodes.item(k);
                String nodeName = patchMdElem.getNodeName();
                if (nodeName.equals(PATCH_CATEGORY_TAG)) 
                  category = patchMdElem.getFirstChild().getNodeValue();
                else if (nodeName.equals(PATCH_REQUEST_ID_TAG)) 
                  requestId = patchMdElem.getFirstChild().getNodeValue();
                else if (nodeName.equals(PATCH_BUG_TAG))
                {
                  NodeList bugNodes = patchMdElem.getChildNodes() ;
                  int numBugNodes = bugNodes.getLength() ;
                  for (int l = 0; l < numBugNodes; l++) 
                  {
                    if (bugNodes.item(l).getNodeType() == 1)
                    {
                      Element bugMdElem = (Element) bugNodes.item(l) ;
                      String bugNodeName = bugMdElem.getNodeName() ;
                      // For a non-external patch the bug number becomes the patch id. For an
                      // external patch a patch_id element can also set it, and whichever comes
                      // later in the XML wins.
                      if (bugNodeName.equals(PATCH_NUMBER_TAG))
                        patchId = bugMdElem.getFirstChild().getNodeValue() ;
                      else if (bugNodeName.equals(PATCH_ABSTRACT_TAG))
                        patchAbstract = bugMdElem.getFirstChild().getNodeValue() ;
                    }
                  }
                }
                else if (nodeName.equals(PATCH_ID_TAG) && STRING_YES.equals(isExternal))
                  patchId = patchMdElem.getFirstChild().getNodeValue();
                else if (nodeName.equals(PATCH_NAME_TAG)) 
                  patchName = patchMdElem.getFirstChild().getNodeValue();
                else if (nodeName.equals(PATCH_TYPE_TAG))
                  patchType = patchMdElem.getFirstChild().getNodeValue();
                else if (nodeName.equals(PLATFORM_TAG)) 
                {
                  // An empty id falls back to "0". The product, release, language and
                  // classification ids below fall back to null instead.
                  platformId = patchMdElem.getAttribute(ID_ATTR);
                  if (platformId.equals(STRING_EMPTY)) 
                     platformId = STRING_ZERO;
                }
                else if (nodeName.equals(PATCH_PRODUCT_TAG)) 
                { 
                  productId = patchMdElem.getAttribute(ID_ATTR);
                  if (productId.equals(STRING_EMPTY)) 
                  {
                    productId = null;
                  }
                }
                else if (nodeName.equals(PATCH_RELEASE_TAG)) 
                {
                  releaseId = patchMdElem.getAttribute(ID_ATTR);
                  if (releaseId.equals(STRING_EMPTY)) 
                  {
                    releaseId = null;
                  }
                }
                else if (nodeName.equals(PATCH_LANGUAGE_TAG)) 
                {
                  languageId = patchMdElem.getAttribute(ID_ATTR);
                  if (languageId.equals(STRING_EMPTY)) 
                  {
                    languageId = null;
                  }
                }
                else if (nodeName.equals(PATCH_CLASSIFICATION_TAG)) 
                {
                  classificationId = patchMdElem.getAttribute(ID_ATTR);
                  if (classificationId.equals(STRING_EMPTY)) 
                  {
                    classificationId = null;
                  }
                }
                else if (nodeName.equals(PATCH_FIXES_BUGS_TAG)) 
                {
                  /* get all the bugs fixed by this patch */
                  NodeList fixedBugsNodes = patchMdElem.getElementsByTagName(PATCH_BUG_TAG);
                  int numFixedBugsNodes = fixedBugsNodes.getLength();
                  for (int m=0; m < numFixedBugsNodes; m++)
                  {
                    // Each bug must contain a number element with text. Otherwise a
                    // NullPointerException fails the whole patch, which is rolled back.
                    Element bugElem = (Element) fixedBugsNodes.item(m) ;
                    Element bugNumber = (Element) bugElem.getElementsByTagName(PATCH_BUG_NUMBER_TAG).item(0);
                    bugsFixed.add(bugNumber.getFirstChild().getNodeValue());
                  } // for each bugfix
                }
                else if (nodeName.equals(PATCH_EM_APPLICABLE_TAG)) 
                {
                  /* Get all the em plugins applicable to this patch */
                  NodeList pluginsNodes = patchMdElem.getElementsByTagName(PATCH_PLUGINS_TAG);
                  // Only the first plugins element under em_applicable is used. Its plugin
                  // elements give name from text, version and opt_req from attributes.
                  if (pluginsNodes != null && pluginsNodes.getLength() > 0)
                  {
                    Element pluginsElem = (Element) pluginsNodes.item(0);
                    NodeList pluginNodes = pluginsElem.getElementsByTagName(PATCH_PLUGIN_TAG);
                    int pluginsNum = pluginNodes.getLength();
                    for (int n=0; n < pluginsNum; n++) 
                    {
                      Element pluginElem = (Element) pluginNodes.item(n);
                      ApplicablePlugin plugin = new ApplicablePlugin() ;
                      plugin.setName(pluginElem.getFirstChild().getNodeValue());
                      plugin.setOpt_req(pluginElem.getAttribute(PATCH_PLUGIN_OPT_REQ));
                      plugin.setVersion(pluginElem.getAttribute(PATCH_PLUGIN_VERSION));
                      plugins.add(plugin);
                    } // for each em plugin applicable to this patch
                  }
                }
              } // if child is an element
            } // for each child of <patch>
            /* 
             * store the entire <patch> section as a clob 
             */
            StringWriter sw = new StringWriter();
            // Serializes the complete patch element, without the XML declaration, into the
            // TEXT_CONTENT CLOB.
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            t.transform(new DOMSource(patchNode), new StreamResult(sw));
            textContent = sw.toString();

            /*
             * Now we have all the metadata about this patch
             * First check to make sure all "not null" columns are present !
             */
            if (patchUid == null || patchUid.equals(""))
              throw new IOException("Patch UID is null");
            // patchId stays null for a non-external patch without bug/number, and for an external
            // patch without either source. The patch is then counted as failed.
            if (patchId == null)
              throw new IOException("Patch ID is null");
            if (patchName == null)
              throw new IOException("Patch Name is null");
            // Load data into metadata table for patch
            stmt_INSERT_UPDATE_PATCH_MD.setRAW(1, new RAW(RAW.hexString2Bytes(patchUid)));
            // Parameters follow the order of the select list in S_INSERT_UPDATE_PATCH_MD, with the
            // CLOB as 15.
            stmt_INSERT_UPDATE_PATCH_MD.setInt(2, STRING_YES.equals(isExternal) ? 1 : 0) ;
            stmt_INSERT_UPDATE_PATCH_MD.setString(3, category);
            stmt_INSERT_UPDATE_PATCH_MD.setString(4, requestId);
            stmt_INSERT_UPDATE_PATCH_MD.setString(5, patchId);
            stmt_INSERT_UPDATE_PATCH_MD.setString(6, patchName);
            stmt_INSERT_UPDATE_PATCH_MD.setString(7, patchType);
            stmt_INSERT_UPDATE_PATCH_MD.setString(8, platformId);
            stmt_INSERT_UPDATE_PATCH_MD.setString(9, productId);
            stmt_INSERT_UPDATE_PATCH_MD.setString(10, releaseId) ;
            stmt_INSERT_UPDATE_PATCH_MD.setString(11, languageId) ;
            stmt_INSERT_UPDATE_PATCH_MD.setString(12, classificationId) ;
            stmt_INSERT_UPDATE_PATCH_MD.setString(13, patchAbstract) ;
            stmt_INSERT_UPDATE_PATCH_MD.setTimestamp(14, timeStamp) ;
            // The temporary CLOB is freed after the merge, whether the merge succeeded or threw.
            CLOB textClob = getCLOB(textContent, conn);
            try
            {
              stmt_INSERT_UPDATE_PATCH_MD.setCLOB(15, textClob);
              stmt_INSERT_UPDATE_PATCH_MD.executeUpdate(); 
            }
            finally
            {
              textClob.freeTemporary();
            }
            // bugs
            stmt_DELETE_PATCH_FIXES_BUGS.setRAW(1, new RAW(RAW.hexString2Bytes(patchUid))) ; 
            // Old bug rows are deleted before inserting the new list, so a patch with no
            // fixes_bugs ends with none.
            stmt_DELETE_PATCH_FIXES_BUGS.executeUpdate() ; 
            for (int n = 0; n < bugsFixed.size(); n++)
            {
              stmt_INSERT_PATCH_FIXES_BUGS.setRAW(1, new RAW(RAW.hexString2Bytes(patchUid))) ;
              // Bug numbers are parsed as Long. Non-numeric text throws NumberFormatException and
              // fails this patch.
              stmt_INSERT_PATCH_FIXES_BUGS.setLong(2, new Long((String)bugsFixed.get(n))) ;
              stmt_INSERT_PATCH_FIXES_BUGS.executeUpdate() ;
            }
            // applicable plugins
            stmt_DELETE_PATCH_PLUGINS.setRAW(1, new RAW(RAW.hexString2Bytes(patchUid))); 
            stmt_DELETE_PATCH_PLUGINS.executeUpdate() ; 
            for (ApplicablePlugin plugin : plugins)
            {
              stmt_INSERT_PATCH_PLUGINS.setRAW(1, new RAW(RAW.hexString2Bytes(patchUid)));
              stmt_INSERT_PATCH_PLUGINS.setString(2, plugin.getVersion());
              stmt_INSERT_PATCH_PLUGINS.setString(3, plugin.getOpt_req());
              stmt_INSERT_PATCH_PLUGINS.setString(4, plugin.getName());
              stmt_INSERT_PATCH_PLUGINS.executeUpdate();
            }

            // commit this transaction so that if there's an exception later 
            // these rows persist
            conn.commit() ;
            // Counted only after this patch's commit succeeded.
            numPatchesProcessed++;
          }
          catch (Exception e)
          {
            // Earlier patches are already committed, so the rollback undoes only this patch's
            // rows. The loop continues with the next one.
            errorLoadingPatchMD = true;
            numPatchesFailed++;
            conn.rollback();
            msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                          "Error loading metadata for patch: ");
            msgout.append("\nPatch #: " + (j+1));
            msgout.append("\n\tpatch uid = " + patchUid + "; isExternal = " + isExternal);
            msgout.append("\n\tcategory = " + category + "; request id = " + requestId) ;
            msgout.append("\n\tpatch id = " + patchId + "; patch name = " + patchName) ;
            msgout.append("\n\tpatch type = " + patchType + "; platform id = " + platformId) ;
            msgout.append("\n\tproduct id = " + productId + "; release id = " + releaseId);
            msgout.append("\n\tlanguage id = " + languageId + "; classification id = " + classificationId);
            msgout.append("\n\tpatch abstract = " + patchAbstract);
            msgout.append("\nException message: " + e.getMessage());
            logMsg(msgout, manager);
          }
        } // for each <patch>
        msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                      "No of <patches> loaded = ");
        msgout.append(numPatchesProcessed);
        msgout.append(", failed = ");
        msgout.append(numPatchesFailed);
        logMsg(msgout, manager);

        //
        // Cleanup patch md if it is old !
        //
        msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                      "Cleaning up old patch metadata");
        logMsg(msgout, manager);

        ocstmt = null; 
        // Runs only in the reload branch, after all patches have had their last-seen timestamp set
        // to this run.
        ocstmt = (OracleCallableStatement)conn.prepareCall(S_DELETE_OLD_PATCH_MD); 
        ocstmt.registerOutParameter(1, Types.INTEGER);
        ocstmt.setTimestamp(2, timeStamp) ;
        ocstmt.execute();
        int retCode = ocstmt.getInt(1);
        ocstmt.close();
        if (retCode != RETCODE_SUCCESS)
        {
            errorLoadingPatchMD = true;
            msgout.append("Error while cleaning up old patch metadata");
            logMsg(msgout, manager);
        }

        msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                      "Refreshing patch metadata-related MVs");
        logMsg(msgout, manager);
        ocstmt = null; 
        // A non-zero result from the post-load call also makes the section PARTIAL, but the status
        // is still written.
        ocstmt = (OracleCallableStatement)conn.prepareCall(S_PA_POST_LOAD); 
        ocstmt.registerOutParameter(1, Types.INTEGER);
        ocstmt.setString(2, SECTION_PATCH_METADATA);
        ocstmt.execute();
        retCode = ocstmt.getInt(1) ;
        ocstmt.close(); 
        if (RETCODE_SUCCESS != retCode)
        {
          errorLoadingPatchMD = true;
          msgout.append("Error in mos_pa_patch_recom.post_data_load(PATCHES)");
          logMsg(msgout, manager);
        }
        //
        // Update the LOAD_STATUS column and LAST_SEEN_TIMESTAMP column 
        // in the CHECKSUM table
        //
        String loadStatus = errorLoadingPatchMD ? LOAD_STATUS_PARTIAL : LOAD_STATUS_COMPLETE;
        // Written to the patches checksum row and committed before returning.
        updateLoadStatus(patchesRecomUid, loadStatus, timeStamp, conn) ;
        conn.commit();
      }
    } catch (Exception e)
    {
      // Any exception from this loader reaches the caller as IOException, and the inner loadData
      // then marks the whole results row PARTIAL.
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                    "loadPatchesMetadata() - ");
      msgout.append(e.getMessage());
      throw new IOException(e.getMessage()) ;
    } finally
    {
      if (ocstmt != null)
        JDBCUtil.close(ocstmt);
    }
    // Also commits the refreshes done in the unchanged branch.
    conn.commit();

    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  "loadPatchesMetadata() - Done; Time taken = ");
    msgout.append(convertMs2Str( (System.currentTimeMillis() - startMS) ) );
    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  PAUtils.getMemoryUsageInfo());
    logMsg(msgout, manager);

    // 1 when any patch failed or either procedure returned non-zero, else 0.
    return errorLoadingPatchMD ? RETURN_FAILURE : RETURN_SUCCESS;

  }

   /**
    * One em plugin applicable to a patch: name, version and opt_req, copied into
    * MGMT_ARU_PATCH_RECOM_PLUGINS. Equality and hashing use all three fields, with null fields
    * allowed.
    */
   private class ApplicablePlugin
   {
     String name ;
     String version ;
     String opt_req ;
     
     @Override
     public boolean equals(Object object)
     {
       // Two plugins are equal when each field is null in both or equal by String.equals.
       if (this == object)
         return true;
       if (!(object instanceof ApplicablePlugin))
         return false;
       ApplicablePlugin other = (ApplicablePlugin) object;
       if (this.name == null ? other.name != null : !this.name.equals(other.name))
         return false;
       if (this.version == null ? other.version != null : !this.version.equals(other.version))
         return false;
       if (this.opt_req == null ? other.opt_req != null : !this.opt_req.equals(other.opt_req))
         return false;
       return true;
     }

     @Override
     public int hashCode()
     {
       // Example: with all three fields null, result goes 1, then 37, then 1369, then 50653.
       final int PRIME = 37;
       int result = 1;
       result = PRIME * result + ((this.name == null) ? 0 : this.name.hashCode());
       result = PRIME * result + ((this.version == null) ? 0 : this.version.hashCode());
       result = PRIME * result + ((this.opt_req == null) ? 0 : this.opt_req.hashCode());
       return result;
     }

     public void setName(String name)
     {
       this.name = name;
     }

     public String getName()
     {
       return name;
     }

     public void setVersion(String version)
     {
       this.version = version;
     }

     public String getVersion()
     {
       return version;
     }

     public void setOpt_req(String opt_req)
     {
       this.opt_req = opt_req;
     }

     public String getOpt_req()
     {
       return opt_req;
     }
   }

  /**
   * Loads the systems section. When the section checksum is unchanged and complete, every system
   * row and every SYSTEM checksum row is refreshed in bulk. Otherwise each system element goes to
   * processSystemNode and is committed. A failure is counted, rolled back and skipped. Returns
   * RETURN_FAILURE when any system failed, and throws IOException on an invalid section checksum.
   */
  private int loadAllSystemsMetadata(Element el,
                         Connection conn,
                         Timestamp timeStamp,
                         CommandManager manager,
                         StringBuffer msgout)
          throws SQLException, IOException
  {
    msgout.append("\n---------------------------------------------------");
    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  "loadAllSystemsMetadata()");
    msgout.append("\n---------------------------------------------------");
    logMsg(msgout, manager);

    long startMS = System.currentTimeMillis();
    boolean errorLoadingAllSystemsMD = false;
    int numSystemsProcessed = 0;
    int numSystemsFailed = 0;
    OraclePreparedStatement opstmt = null; 
    String allSystemsChecksum = el.getAttribute(MD5_SUM_ATTR);
    // Unlike the recommendation loaders, an invalid checksum here throws, which stops the whole
    // XML walk.
    if (!validChecksum(allSystemsChecksum))
      throw new IOException("Invalid checksum for <systems> - " + allSystemsChecksum);
    
    /* Compute the recom uid of the <systems> section */
      String allSystemsRecomUid = computeRecomUid(CKSUM_TYPE_SYSTEMS, null, null, null, null, null);
    /* Check to see if a reload is needed for whatever reason */
    boolean reLoad = needToReload(allSystemsRecomUid, conn) ;
    /* 
     * Check to see if checksum has changed since the last time loaded.
     * If checksum has changed, then something has changed in the RFM service 
     */
    boolean cksumChanged = updateCheckSum(allSystemsRecomUid, allSystemsChecksum, CKSUM_TYPE_SYSTEMS, 
                                          timeStamp, null, null, null, null, null, conn) ;

    /*
     * If checksum did not change and we don't need to reload, then nothing to do
     */
    if (!cksumChanged && !reLoad)
    {
      /* 
       * The checksum of <systems> has not changed since the last time we processed
       * the XML. Update the last seen timestamp for every system in the 
       * MGMT_ARU_PA_SYSTEM table and for this recommendation in the MGMT_ARU_PATCH_CHECKSUM table
       */
      opstmt = (OraclePreparedStatement) conn.prepareStatement(S_UPDATE_ALL_SYSTEM_LAST_SEEN_TS) ;
      // The bulk statement is prepared, run and closed in one call to executeUpdateAndCloseStmt.
      opstmt.setTimestamp(1, timeStamp) ;
      executeUpdateAndCloseStmt(opstmt, S_UPDATE_ALL_SYSTEM_LAST_SEEN_TS);

      stmt_UPDATE_CKSUM_LAST_SEEN_TS.setTimestamp(1, timeStamp) ;
      stmt_UPDATE_CKSUM_LAST_SEEN_TS.setRAW(2, new RAW(RAW.hexString2Bytes(allSystemsRecomUid)));
      stmt_UPDATE_CKSUM_LAST_SEEN_TS.executeUpdate() ;

      // Refreshes every SYSTEM checksum row, since the individual system elements are not visited
      // on this path.
      stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_CKSUM_TYPE.setTimestamp(1, timeStamp) ;
      stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_CKSUM_TYPE.setString(2, CKSUM_TYPE_SYSTEM);
      stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_CKSUM_TYPE.executeUpdate() ;
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                     "Nothing to do for <systems> ...");
      logMsg(msgout, manager);
    }
    else
    {
      // Since we may insert/update rows into the RECOM tables, let's commit this transaction
      conn.commit();

      /*
       * Need to process this section of the XML into the recommendation tables
       */
      /* Get all the systems for processing them one-by-one */
      NodeList systemsList = el.getElementsByTagName(SYSTEM_TAG);
      int numSystems = systemsList.getLength();

      // Each system is handled alone, so one bad system does not stop the others.
      for (int j=0; j < numSystems; j++) 
      {
        String systemCid = null;
        String systemName = null;
        try
        {
          Element systemElem = (Element) systemsList.item(j);
          systemCid = systemElem.getAttribute(CID_ATTR);
          systemName = systemElem.getAttribute(NAME_ATTR);
          // A system without a cid attribute fails here, before any checksum row is created for
          // it.
          if (systemCid == null || systemCid.equals(""))
            throw new IOException("System CID is null");

          // true means the system was not loaded. processSystemNode has already recorded PARTIAL
          // for it when its data failed.
          boolean errLoading = processSystemNode(systemElem, systemCid, systemName,
                                                 conn, timeStamp, manager, msgout) ;
          if (errLoading)
          {
            errorLoadingAllSystemsMD = errLoading;
            numSystemsFailed++;
          }
          else
          {
            numSystemsProcessed++;
          }
        }
        catch (Exception e)
        {
          // Discards this system's uncommitted work. Systems committed earlier stay loaded.
          conn.rollback();
          errorLoadingAllSystemsMD = true;
          numSystemsFailed++;
          msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                        "loadAllSystemsMetadata() - ");
          msgout.append(e.getMessage());
          continue;
        }
        // Skipped through continue when an exception was caught.
        conn.commit() ;
      } // for each <system>
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                    "No of <system>'s loaded = ");
      msgout.append(numSystemsProcessed);
      msgout.append(", failed = ");
      msgout.append(numSystemsFailed);
      logMsg(msgout, manager);
      //
      // Update the LOAD_STATUS column and LAST_SEEN_TIMESTAMP column 
      // in the CHECKSUM table
      //
      String loadStatus = errorLoadingAllSystemsMD ? LOAD_STATUS_PARTIAL : LOAD_STATUS_COMPLETE;
      updateLoadStatus(allSystemsRecomUid, loadStatus, timeStamp, conn) ;
      conn.commit() ;
    }
    // Also commits the refreshes done in the unchanged branch.
    conn.commit();
    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  "loadAllSystemsMetadata() - Done; Time taken = ");
    msgout.append(convertMs2Str( (System.currentTimeMillis() - startMS) ) );
    logMsg(msgout, manager);
    return (errorLoadingAllSystemsMD ? RETURN_FAILURE : RETURN_SUCCESS);
  }

  /**
   * Handles one system element. It validates the checksum and keys the element by its cid. If
   * unchanged and complete, it refreshes the system and checksum rows. Otherwise it reads the
   * target type and upserts the system, then sets COMPLETE, or sets PARTIAL after a failure.
   * Returns true on any failure and false otherwise.
   */
  private boolean processSystemNode( Element el, String systemCid, String systemName,
                                     Connection conn, Timestamp timeStamp,
                                     CommandManager manager, StringBuffer msgout )
             throws SQLException, IOException
  {
    String systemNodeName = el.getNodeName();
    // Any element not named system counts as a failure without touching the database.
    if (!SYSTEM_TAG.equals(systemNodeName))
    {
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                    "Was expecting <" + SYSTEM_TAG + ">; Invalid node encountered - ");
      msgout.append(systemNodeName);
      logMsg(msgout, manager);
      return true ;
    }
    
    /* Get the md5 checksum for this particular <system> */
    String checksum = el.getAttribute(MD5_SUM_ATTR);
    boolean errLoading = false;
    String systemTargetType = null ;
    
    // An invalid checksum counts as a failure but does not throw, so the loop moves to the next
    // system.
    if (!validChecksum(checksum))
    {
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                    "Invalid checksum for <" + SYSTEM_TAG + "> - ");
      msgout.append(checksum);
      msgout.append("\nMoving on to the next node");
      logMsg(msgout, manager);
      return true;
    }
    
    /* Compute the recom uid of this <system> */
    String recomUid = computeRecomUid(CKSUM_TYPE_SYSTEM, null, null, systemCid, null, null);
    /* Check to see if a reload is needed for whatever reason */
    boolean reLoad = needToReload(recomUid, conn) ;
    /* 
     * Check to see if checksum has changed since the last time loaded.
     * If checksum has changed, then something has changed in the RFM service 
     */
    boolean cksumChanged = updateCheckSum(recomUid, checksum, CKSUM_TYPE_SYSTEM, 
                                          timeStamp, systemCid, null, null, null, null, conn) ;
    /*
     * If checksum did not change and we don't need to reload, then nothing to do
     */
    if (!cksumChanged && !reLoad)
    {
      /* 
       * The checksum of this <system> has not changed since the last time we processed
       * the XML. Update the last seen timestamp for this system in the 
       * MGMT_ARU_PA_SYSTEM table and for this recommendation in the MGMT_ARU_PATCH_CHECKSUM table
       */
      stmt_UPDATE_SYSTEM_LAST_SEEN_TS.setTimestamp(1, timeStamp) ;
      // The cid is bound as a string, matching the VARCHAR bind of the merge below.
      stmt_UPDATE_SYSTEM_LAST_SEEN_TS.setString(2, systemCid);
      stmt_UPDATE_SYSTEM_LAST_SEEN_TS.executeUpdate() ;

      stmt_UPDATE_CKSUM_LAST_SEEN_TS.setTimestamp(1, timeStamp) ;
      stmt_UPDATE_CKSUM_LAST_SEEN_TS.setRAW(2, new RAW(RAW.hexString2Bytes(recomUid)));
      stmt_UPDATE_CKSUM_LAST_SEEN_TS.executeUpdate() ;
    }
    else
    {
      // Commits the checksum row written by updateCheckSum before the system data is changed.
      try
      {
        // There is some information about this system, lets commit this transaction
        conn.commit();
        
        NodeList childNodes = el.getElementsByTagName(EM_TARGET_TAG);
        // only the first <em_target_tag> is read
        for (int k=0; k < 1; k++) 
        {
          // When the system has no em_target_tag, item(0) returns null and the next line throws
          // NullPointerException, which is caught below as a failure.
          Element cidElem = (Element) childNodes.item(k);
          systemTargetType = cidElem.getFirstChild().getNodeValue();
        }

        /* Now we have all the metadata about this system, 
         * check to make sure all "not null" columns are present !
         */
        if (systemTargetType == null || systemTargetType.equals(""))
        {
          // The target type is required, so an empty tag also fails the system.
          throw new IOException("System target type is null");
        }
        
        // Parameters follow the order of the select list in S_INSERT_UPDATE_SYSTEM_MD.
        stmt_INSERT_UPDATE_SYSTEM_MD.setString(1, systemCid);
        stmt_INSERT_UPDATE_SYSTEM_MD.setString(2, systemName);
        stmt_INSERT_UPDATE_SYSTEM_MD.setString(3, systemTargetType);
        stmt_INSERT_UPDATE_SYSTEM_MD.setTimestamp(4, timeStamp);
        stmt_INSERT_UPDATE_SYSTEM_MD.executeUpdate(); 
      }
      catch (Exception e)
      {
        // Undoes the failed merge, then commits the PARTIAL status so the next run reloads this
        // system.
        conn.rollback();
        // If we got an exception process data, set the load status to partial
        updateLoadStatus(recomUid, LOAD_STATUS_PARTIAL, timeStamp, conn);
        conn.commit();
        msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                      "Error loading metadata for <" + SYSTEM_TAG + ">: ");
        msgout.append("\n\tsystem cid = " + systemCid);
        msgout.append("\n\tsystem name = " + systemName);
        msgout.append("\n\tsystem target type = " + systemTargetType);
        msgout.append("\n\tchecksum = " + checksum);
        msgout.append("\nException message: " + e.getMessage());
        logMsg(msgout, manager);
      
        // The PARTIAL load status makes the next run reload this system
        return true;
      }
    
      // If we reach here, we can mark the load status of this system as "COMPLETE"
      updateLoadStatus(recomUid, LOAD_STATUS_COMPLETE, timeStamp, conn);
      // Committed right away, so the COMPLETE status stays even if a later system fails.
      conn.commit();
    }  
    conn.commit();
    return false;
  }

  /**
   * Loads the system_groups section in the same way as the systems section. On an unchanged,
   * complete section it refreshes all member rows and every SYSTEM_GROUP checksum row. Otherwise
   * it loads each system_group through processSystemGroupNode. Returns RETURN_FAILURE if any group
   * failed, and throws IOException on an invalid section checksum.
   */
  private int loadAllSystemGroupsMetadata( Element el,
                                           Connection conn,
                                           Timestamp timeStamp,
                                           CommandManager manager,
                                           StringBuffer msgout)
             throws SQLException, IOException
  {
    msgout.append("\n---------------------------------------------------");
    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  "loadAllSystemGroupsMetadata()");
    msgout.append("\n---------------------------------------------------");
    logMsg(msgout, manager);

    long startMS = System.currentTimeMillis();
    boolean errorLoadingAllSystemGroupsMD = false;
    int numSystemGroupsProcessed = 0;
    int numSystemGroupsFailed = 0;
    OraclePreparedStatement opstmt = null; 
    String allSystemGroupsChecksum = el.getAttribute(MD5_SUM_ATTR);
    // An empty or non-hex checksum throws, which stops the whole walk and marks the results row
    // PARTIAL.
    if (!validChecksum(allSystemGroupsChecksum))
      throw new IOException("Invalid checksum for <system_groups> - " + allSystemGroupsChecksum);
    
    /* Compute the recom uid of the <system_groups> section */
    String allSystemGroupsRecomUid = computeRecomUid(CKSUM_TYPE_SYSTEM_GROUPS, null, null, null, null, null);
    /* Check to see if a reload is needed for whatever reason */
    boolean reLoad = needToReload(allSystemGroupsRecomUid, conn) ;
    /* 
     * Check to see if checksum has changed since the last time loaded.
     * If checksum has changed, then something has changed in the RFM service 
     */
    boolean cksumChanged = updateCheckSum(allSystemGroupsRecomUid, allSystemGroupsChecksum, CKSUM_TYPE_SYSTEM_GROUPS, 
                                          timeStamp, null, null, null, null, null, conn) ;

    /*
     * If checksum did not change and we don't need to reload, then nothing to do
     */
    if (!cksumChanged && !reLoad)
    {
      /* 
       * The checksum of <system_groups> has not changed since the last time we processed
       * the XML. Update the last seen timestamp for every system group in the 
       * MGMT_ARU_PA_SYSTEM_GROUP table and for this recommendation in the MGMT_ARU_PATCH_CHECKSUM table
       */
      opstmt = (OraclePreparedStatement) conn.prepareStatement(S_UPDATE_ALL_SYSTEM_GROUP_LAST_SEEN_TS) ;
      // The bulk refresh statement is prepared, run and closed in one call.
      opstmt.setTimestamp(1, timeStamp) ;
      executeUpdateAndCloseStmt(opstmt, S_UPDATE_ALL_SYSTEM_GROUP_LAST_SEEN_TS);

      stmt_UPDATE_CKSUM_LAST_SEEN_TS.setTimestamp(1, timeStamp) ;
      stmt_UPDATE_CKSUM_LAST_SEEN_TS.setRAW(2, new RAW(RAW.hexString2Bytes(allSystemGroupsRecomUid)));
      stmt_UPDATE_CKSUM_LAST_SEEN_TS.executeUpdate() ;

      // Refreshes every SYSTEM_GROUP checksum row, since the individual group elements are not
      // visited on this path.
      stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_CKSUM_TYPE.setTimestamp(1, timeStamp) ;
      stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_CKSUM_TYPE.setString(2, CKSUM_TYPE_SYSTEM_GROUP);
      stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_CKSUM_TYPE.executeUpdate() ;
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                     "Nothing to do for <system_groups> ...");
      logMsg(msgout, manager);
    }
    else
    {
      // We may insert/update rows into the RECOM tables, let's commit this transaction
      conn.commit();

      /*
       * Need to process this section of the XML into the recommendation tables
       */
      /* Get all the system groups for processing them one-by-one */
      NodeList systemGroupsList = el.getElementsByTagName(SYSTEM_GROUP_TAG);
      int numSystemGroups = systemGroupsList.getLength();

      for (int j=0; j < numSystemGroups; j++) 
      {
        String systemGroupUid = null;
        try
        {
          Element systemGroupElem = (Element) systemGroupsList.item(j);
          systemGroupUid = systemGroupElem.getAttribute(UID_ATTR);

          // A group without a uid attribute fails before any of its rows are touched.
          if (systemGroupUid == null || systemGroupUid.equals(""))
            throw new IOException("System Group UID is null");

          // true means the group failed. PARTIAL has already been recorded for it when its members
          // failed to load.
          boolean errLoading = processSystemGroupNode(systemGroupElem, systemGroupUid,
                                                 conn, timeStamp, manager, msgout) ;
          if (errLoading)
          {
            errorLoadingAllSystemGroupsMD = errLoading;
            numSystemGroupsFailed++;
          }
          else
          {
            numSystemGroupsProcessed++;
          }
        }
        catch (Exception e)
        {
          // Only this group's uncommitted work is undone. The loop continues with the next group.
          conn.rollback();
          errorLoadingAllSystemGroupsMD = true;
          numSystemGroupsFailed++;
          msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                        "loadAllSystemGroupsMetadata() - ");
          msgout.append(e.getMessage());
          continue;
        }
        conn.commit() ;
      } // for each <system_group>
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                    "No of <system_group>'s loaded = ");
      msgout.append(numSystemGroupsProcessed);
      msgout.append(", failed = ");
      msgout.append(numSystemGroupsFailed);
      logMsg(msgout, manager);
      //
      // Update the LOAD_STATUS column and LAST_SEEN_TIMESTAMP column 
      // in the CHECKSUM table
      //
      String loadStatus = errorLoadingAllSystemGroupsMD ? LOAD_STATUS_PARTIAL : LOAD_STATUS_COMPLETE;
      updateLoadStatus(allSystemGroupsRecomUid, loadStatus, timeStamp, conn) ;
      conn.commit() ;
    }
    // Commits the unchanged-branch refreshes as well.
    conn.commit();

    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  "loadAllSystemGroupsMetadata() - Done; Time taken = ");
    msgout.append(convertMs2Str( (System.currentTimeMillis() - startMS) ) );
    logMsg(msgout, manager);

    return errorLoadingAllSystemGroupsMD ? RETURN_FAILURE : RETURN_SUCCESS;
  }


  /**
   * Handles one system_group element. It validates the checksum and keys the element by its uid.
   * If unchanged and complete, it refreshes its member and checksum rows. Otherwise it replaces
   * all member rows with the cid elements found and sets COMPLETE, or sets PARTIAL on failure.
   * Returns true on any failure.
   */
  private boolean processSystemGroupNode(Element el,
                                   String systemGroupUid,
                                   Connection conn, 
                                   Timestamp timeStamp, 
                                   CommandManager manager,
                                   StringBuffer msgout)
          throws SQLException, IOException
  {
    String systemGroupNodeName = el.getNodeName();
    // An element with another name counts as a failure and nothing is written.
    if (!SYSTEM_GROUP_TAG.equals(systemGroupNodeName))
    {
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                    "Was expecting <" + SYSTEM_GROUP_TAG + ">; Invalid node encountered - ");
      msgout.append(systemGroupNodeName);
      logMsg(msgout, manager);
      return true ;
    }
    
    /* Get the md5 checksum for this particular <system_group> */
    String checksum = el.getAttribute(MD5_SUM_ATTR);
    boolean errLoading = false;

    // An invalid checksum is logged and counted as a failure, and processing moves on to the next
    // group.
    if (!validChecksum(checksum))
    {
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                    "Invalid checksum for <" + SYSTEM_GROUP_TAG + "> - ");
      msgout.append(checksum);
      msgout.append("\nMoving on to the next node");
      logMsg(msgout, manager);
      return true;
    }
    
    /* Compute the recom uid of this <system_group> */
    String recomUid = computeRecomUid(CKSUM_TYPE_SYSTEM_GROUP, null, null, systemGroupUid, null, null);
    /* Check to see if a reload is needed for whatever reason */
    boolean reLoad = needToReload(recomUid, conn) ;
    /* 
     * Check to see if checksum has changed since the last time loaded.
     * If checksum has changed, then something has changed in the RFM service 
     */
    boolean cksumChanged = updateCheckSum(recomUid, checksum, CKSUM_TYPE_SYSTEM_GROUP, 
                                          timeStamp, null, null, null, null, null, conn) ;
    /*
     * If checksum did not change and we don't need to reload, then nothing to do
     */
    if (!cksumChanged && !reLoad)
    {
      /* 
       * The checksum of this <system_group> has not changed since the last time we processed
       * the XML. Update the last seen timestamp for this system group in the 
       * MGMT_ARU_PA_SYSTEM_GROUP table and for this recommendation in the MGMT_ARU_PATCH_CHECKSUM table
       */
      stmt_UPDATE_SYSTEM_GROUP_LAST_SEEN_TS.setTimestamp(1, timeStamp) ;
      // The uid is bound as a string here, while the delete and insert below bind it as RAW.
      stmt_UPDATE_SYSTEM_GROUP_LAST_SEEN_TS.setString(2, systemGroupUid);
      stmt_UPDATE_SYSTEM_GROUP_LAST_SEEN_TS.executeUpdate() ;

      stmt_UPDATE_CKSUM_LAST_SEEN_TS.setTimestamp(1, timeStamp) ;
      stmt_UPDATE_CKSUM_LAST_SEEN_TS.setRAW(2, new RAW(RAW.hexString2Bytes(recomUid)));
      stmt_UPDATE_CKSUM_LAST_SEEN_TS.executeUpdate() ;
    }
    else
    {
      try
      {
        // We're going to do a bunch of stuff as a unit, lets commit this transaction
        conn.commit();
        
        // First delete any earlier entries of this system group from the MGMT_ARU_PA_SYSTEM_GROUP
        stmt_DELETE_SYSTEM_GROUP_MD.setRAW(1, new RAW(RAW.hexString2Bytes(systemGroupUid)));
        // Deleting first gives replace semantics: members missing from the current XML disappear
        // from the table.
        stmt_DELETE_SYSTEM_GROUP_MD.executeUpdate();

        // Now go ahead and load the system(s) in this system group
        NodeList childNodes = el.getElementsByTagName(CID_TAG);
        // Counts cid elements at any depth inside the group.
        int numChild = childNodes.getLength();
        for (int k=0; k < numChild; k++) 
        {
          Element cidElem = (Element) childNodes.item(k);
          // A cid element with no text throws NullPointerException. An empty value throws
          // IOException. Both roll back the deletes and inserts.
          String systemCid = cidElem.getFirstChild().getNodeValue();
        
          /* Now we have all the metadata about this <system>, 
           * check to make sure all "not null" columns are present !
           */
          if (systemCid == null || systemCid.equals(""))
          {
            throw new IOException("System CID is null");
          }
        
          // Both timestamps get the run timestamp, because every member row is recreated on
          // reload.
          stmt_INSERT_SYSTEM_GROUP_MD.setRAW(1, new RAW(RAW.hexString2Bytes(systemGroupUid)));
          stmt_INSERT_SYSTEM_GROUP_MD.setString(2, systemCid);
          stmt_INSERT_SYSTEM_GROUP_MD.setTimestamp(3, timeStamp);
          stmt_INSERT_SYSTEM_GROUP_MD.setTimestamp(4, timeStamp);
          stmt_INSERT_SYSTEM_GROUP_MD.executeUpdate(); 
        } 
      }
      catch (Exception e)
      {
        // Rolls back the deletes too, so the previous member rows return, and commits the PARTIAL
        // status.
        conn.rollback();
        // If we got an exception process data, set the load status to partial
        updateLoadStatus(recomUid, LOAD_STATUS_PARTIAL, timeStamp, conn);
        conn.commit();
        msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                      "Error loading metadata for <" + SYSTEM_GROUP_TAG + ">: ");
        msgout.append("\n\tsystem group uid = " + systemGroupUid);
        msgout.append("\n\tchecksum = " + checksum);
        msgout.append("\nException message: " + e.getMessage());
        logMsg(msgout, manager);
      
        // The PARTIAL load status makes the next run reload this system group
        return true;
      }
    
      // If we reach here, we can mark the load status of this system group as "COMPLETE"
      updateLoadStatus(recomUid, LOAD_STATUS_COMPLETE, timeStamp, conn);
      conn.commit();
    }  
    conn.commit();
    return false;
  }

  /**
   * Loads a standalone recommendations section, either the plain one or the system one depending
   * on the caller. It checks only the section checksum and stores no row for the section itself.
   * Each release element is passed to processRecommendationNode with null parent and child cids.
   * Returns RETURN_FAILURE on an invalid checksum or any failed release, and never throws for a
   * single bad release.
   */
  private int loadStandalonePatchRecs(Element el,
                                      Connection conn,
                                      Timestamp timeStamp,
                                      CommandManager manager,
                                      StringBuffer msgout,
                                      String nodeName)
          throws SQLException, IOException
  {
    long startMS = System.currentTimeMillis();
    msgout.append("\n---------------------------------------------------");
    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  "loadStandalonePatchRecs(<" + nodeName + ">)");
    msgout.append("\n---------------------------------------------------");
    logMsg(msgout, manager);
    // Validate the MD5 checksum for the entire standalone_recommendations section
    String saPatchRecChecksum = el.getAttribute(MD5_SUM_ATTR);
    // Invalid checksum: the section is skipped with a failure result instead of an exception, so
    // later sections still load.
    if (!validChecksum(saPatchRecChecksum))
    {
        msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                      "Invalid checksum for <" + nodeName + "> - ");
        msgout.append(saPatchRecChecksum);
        msgout.append("\nMoving on to the next section");
        logMsg(msgout, manager);
        return RETURN_FAILURE ;
    }
    // At least the checksum is valid, so lets go ahead and process it
    boolean errorLoadingSARecs = false;
    int numSARecsProcessed = 0;
    int numSARecsFailed = 0;
    // Get a list of all the <release>'s element in this part of the results file
    NodeList saRecsList = el.getElementsByTagName(PATCH_REC_RELEASE_TAG);
    // Release elements are matched at any depth within the section.
    int numSARecs = saRecsList.getLength();
        
    for (int j=0; j < numSARecs; j++) 
    {
      String releaseCid = null;
      try
      {
        // Process this particular <release> ac definition clauses and 
        // associated patches to be used in the recommendation engine
        Element releaseElem = (Element) saRecsList.item(j);
        // The release cid becomes part of the recommendation key. A missing cid fails this release
        // only.
        releaseCid = releaseElem.getAttribute(CID_ATTR);
      
        if (releaseCid == null || releaseCid.equals(""))
          throw new IOException("Release CID is null");
      
        // Null parent and child make the key "RELEASE:null:null:<cid>" before hashing.
        boolean errLoading = processRecommendationNode(releaseElem, null, null, releaseCid, 
                                                       conn, timeStamp, manager, msgout);
        if (errLoading)
        {
          errorLoadingSARecs = errLoading;
          numSARecsFailed++;
        }
        else
        {
          numSARecsProcessed++;
        }
      }
      catch (Exception e)
      {
        // Undoes this release's uncommitted work and continues with the next one.
        conn.rollback();
        errorLoadingSARecs = true;
        numSARecsFailed++;
        msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                      "loadStandalonePatchRecs(<" + nodeName + ">) - ");
        msgout.append(e.getMessage());
        continue;
      }
      // Reached only when no exception was caught for this release.
      conn.commit() ;
    } // for each <release>
    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  "No of <" +nodeName + "> loaded = ");
    msgout.append(numSARecsProcessed);
    msgout.append(", failed = ");
    msgout.append(numSARecsFailed);

    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  "loadStandalonePatchRecs(<" + nodeName + ">) - Done; Time taken = ");
    msgout.append(convertMs2Str( (System.currentTimeMillis() - startMS) ) );
    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  PAUtils.getMemoryUsageInfo());
    logMsg(msgout, manager);
    return (errorLoadingSARecs ? RETURN_FAILURE : RETURN_SUCCESS);
  }

  /**
   * Handles one release or other element. The key is built from the element type and the parent,
   * child and release cids. If the checksum is unchanged and complete, it refreshes the checksum
   * and recommendation rows and the nested sysgroup rows. Otherwise it stores the patch lists by
   * platform and any sysgroup_patches children, then writes the resulting status. Returns true on
   * any failure.
   */
  private boolean processRecommendationNode( Element el, String parentCid, String childCid,
                                             String releaseCid, Connection conn,
                                             Timestamp timeStamp, CommandManager manager,
                                             StringBuffer msgout)
          throws SQLException, IOException
  {
    String nodeName = el.getNodeName();
    
    /* Get the md5 checksum for this particular <release> or <other> */
    String checksum = el.getAttribute(MD5_SUM_ATTR);
    // Remains null for an element that is neither release nor other. StringBuffer then writes
    // "null" as the type part of the key.
    String cksumType = null;
    boolean errorLoadingRecs = false;

    // An invalid checksum returns failure without touching the database.
    if (!validChecksum(checksum))
    {
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                    "Invalid checksum for <" + nodeName + "> - ");
      msgout.append(checksum);
      msgout.append("\nMoving on to the next node");
      logMsg(msgout, manager);
      return true;
    }
    
    if (PATCH_REC_RELEASE_TAG.equals(nodeName))
    {
      cksumType = CKSUM_TYPE_RELEASE;
    }
    else if (PATCH_REC_OTHER_TAG.equals(nodeName))
    {
      cksumType = CKSUM_TYPE_OTHER;
    }
  
    /* Compute the recom uid of this node */
    String recomUid = computeRecomUid(cksumType, parentCid, childCid, releaseCid, null, null);
    /* Check to see if a reload is needed for whatever reason */
    boolean reLoad = needToReload(recomUid, conn) ;
    /* 
     * Check to see if checksum has changed since the last time loaded.
     * If checksum has changed, then something has changed in the RFM service 
     */
    boolean cksumChanged = updateCheckSum(recomUid, checksum, cksumType, timeStamp, 
                                          parentCid, childCid, releaseCid, null, null, conn) ;
    /*
     * If checksum did not change and we don't need to reload, then nothing to do
     */
    if (!cksumChanged && !reLoad)
    {
      /* 
       * The checksum of this <node> has not changed since the last time we processed
       * the XML. Update the last seen timestamp in the MGMT_ARU_PATCH_CHECKSUM table
       * and for the patches in this recommendation.
       */
      stmt_UPDATE_CKSUM_LAST_SEEN_TS.setTimestamp(1, timeStamp) ;
      // Marks this key's checksum row as seen, so S_DELETE_OLD_CHECKSUMS keeps it.
      stmt_UPDATE_CKSUM_LAST_SEEN_TS.setRAW(2, new RAW(RAW.hexString2Bytes(recomUid)));
      stmt_UPDATE_CKSUM_LAST_SEEN_TS.executeUpdate() ;

      // With both parent and child cids, the component sysgroup rows are refreshed. Otherwise the
      // standalone ones are refreshed by release cid, because nested sysgroup_patches elements are
      // not visited on this path.
      if (parentCid != null && !parentCid.equals("") && childCid != null && !childCid.equals(""))
      {
        stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_SYSGRP_COMP.setTimestamp(1, timeStamp) ;
        stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_SYSGRP_COMP.setString(2, parentCid);
        stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_SYSGRP_COMP.setString(3, childCid);
        stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_SYSGRP_COMP.setString(4, releaseCid);
        stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_SYSGRP_COMP.executeUpdate();

        stmt_UPDATE_RECOM_LAST_SEEN_TS_FOR_SYSGRP_COMP.setTimestamp(1, timeStamp) ;
        stmt_UPDATE_RECOM_LAST_SEEN_TS_FOR_SYSGRP_COMP.setString(2, parentCid);
        stmt_UPDATE_RECOM_LAST_SEEN_TS_FOR_SYSGRP_COMP.setString(3, childCid);
        stmt_UPDATE_RECOM_LAST_SEEN_TS_FOR_SYSGRP_COMP.setString(4, releaseCid);
        stmt_UPDATE_RECOM_LAST_SEEN_TS_FOR_SYSGRP_COMP.executeUpdate();
      }
      else
      {
        stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_SYSGRP_SA.setTimestamp(1, timeStamp) ;
        stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_SYSGRP_SA.setString(2, releaseCid);
        stmt_UPDATE_CKSUM_LAST_SEEN_TS_FOR_SYSGRP_SA.executeUpdate();

        stmt_UPDATE_RECOM_LAST_SEEN_TS_FOR_SYSGRP_SA.setTimestamp(1, timeStamp) ;
        stmt_UPDATE_RECOM_LAST_SEEN_TS_FOR_SYSGRP_SA.setString(2, releaseCid);
        stmt_UPDATE_RECOM_LAST_SEEN_TS_FOR_SYSGRP_SA.executeUpdate();
      }

      // Refreshes every platform and patch row stored under this key.
      stmt_UPDATE_RECOM_LAST_SEEN_TS.setTimestamp(1, timeStamp) ;
      stmt_UPDATE_RECOM_LAST_SEEN_TS.setRAW(2, new RAW(RAW.hexString2Bytes(recomUid)));
      stmt_UPDATE_RECOM_LAST_SEEN_TS.executeUpdate();
    }
    else
    {
      // Starts as COMPLETE and can be changed by the sysgroup branch below before updateLoadStatus
      // writes it.
      String loadStatus = LOAD_STATUS_COMPLETE;
      try
      {
        // We may process data insert/update data in the tables, lets commit this transaction
        conn.commit();
        
        // Release elements carry platform children, and possibly sysgroup_patches children with
        // their own key.
        if (PATCH_REC_RELEASE_TAG.equals(nodeName))
        {
          /* Get all the elements that need to be processed in this checksum section */
          NodeList list = el.getElementsByTagName(MATCH_ALL_ELEMENTS);
          // The wildcard list holds every descendant element in document order. Only
          // sysgroup_patches and platform elements are acted on, and the rest are passed over.
          int numList = list.getLength() ;
          for (int i=0; i < numList; i++) 
          {
            Element rec = (Element) list.item(i);
            String elName = rec.getNodeName();
            if (PATCH_REC_SYSGROUP_PATCHES_TAG.equals(elName))
            {
              // The nested element is keyed and status-tracked on its own, using the same parent,
              // child and release cids.
              boolean errLoading = processSystemGroupPatchNode(rec, parentCid, childCid, 
                                                               releaseCid, conn, timeStamp, manager, msgout);
              if (errLoading)
              {
                errorLoadingRecs = errLoading;
                loadStatus = LOAD_STATUS_PARTIAL;
              }
              loadStatus = LOAD_STATUS_IGNORE;
            }
            else if (PLATFORM_TAG.equals(elName))
            {
              // A platform without an id throws, which rolls back and marks this key PARTIAL.
              String platId = rec.getAttribute(ID_ATTR);
              if (platId == null || platId.equals(""))
              {
                throw new IOException("Platform ID is null");
              }
              // Patch rows are upserted under this key and the platform's id.
              processPatchRecNodes(rec, recomUid, platId, conn, timeStamp, manager, msgout);  
            }
          }
        }
        else if (PATCH_REC_OTHER_TAG.equals(nodeName))
        {
          // An other element is stored as a single platform "0", with its patch elements read from
          // any depth.
          processPatchRecNodes(el, recomUid, "0", conn, timeStamp, manager, msgout);  
        }
      }
      catch (Exception e)
      {
        // Rolls back this node's patch rows, then commits the PARTIAL status so the next run
        // reloads it.
        conn.rollback();
        // If we got an exception process data, set the load status to partial
        updateLoadStatus(recomUid, LOAD_STATUS_PARTIAL, timeStamp, conn);
        conn.commit();
        msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                      "Error loading metadata for patch rec: ");
        msgout.append("\nNode type: " + nodeName);
        msgout.append("\n\tparent cid = " + parentCid);
        msgout.append("\n\tchild cid = " + childCid);
        msgout.append("\n\trelease cid = " + releaseCid);
        msgout.append("\n\tchecksum = " + checksum);
        msgout.append("\nException message: " + e.getMessage());
        logMsg(msgout, manager);
      
        // The PARTIAL load status makes the next run reload this recommendation
        return true;
      }
      // Written but not committed here. The commit just below covers it.
      updateLoadStatus(recomUid, loadStatus, timeStamp, conn);
    } // for valid checksum section
    conn.commit();
    return errorLoadingRecs;
  }
  
  /**
   * Upserts one MGMT_ARU_PATCH_RECOM row per patch element found at any depth under el, using the
   * given key and platform. Exceptions are left to the caller, which rolls back.
   */
  private void processPatchRecNodes(Element el,
                             String recomUid, String platId,
                             Connection conn,
                             Timestamp timeStamp,
                             CommandManager manager,
                             StringBuffer msgout)
          throws SQLException, IOException
  {
    /* Get all the <patch> clauses in this section <platform> */
    NodeList patchRecList = el.getElementsByTagName(PATCH_TAG);
    int numPatchRecs = patchRecList.getLength();
                
    for (int j=0; j < numPatchRecs; j++) 
    {
      Element patchEl = (Element) patchRecList.item(j);
      String patchUid = patchEl.getAttribute(UID_ATTR);
      if (patchUid.equals(""))
        patchUid = null;
      String isMandatory = patchEl.getAttribute(PATCH_REC_IS_MAND_ATTR);
      // A missing isMandatory attribute counts as "No" and is stored as 0.
      if (isMandatory.equals(""))
        isMandatory = STRING_NO;
                  
      // The key and patch uid are hex strings bound as RAW. The platform is bound as a string.
      stmt_INSERT_UPDATE_PATCH_REC.setRAW(1, new RAW(RAW.hexString2Bytes(recomUid))) ;
      stmt_INSERT_UPDATE_PATCH_REC.setString(2, platId) ;
      stmt_INSERT_UPDATE_PATCH_REC.setRAW(3, new RAW(RAW.hexString2Bytes(patchUid))) ;
      stmt_INSERT_UPDATE_PATCH_REC.setInt(4, STRING_YES.equals(isMandatory) ? 1 : 0) ;
      stmt_INSERT_UPDATE_PATCH_REC.setTimestamp(5, timeStamp) ;
      // On a repeated key, platform and patch only the last-seen timestamp moves, so IS_MANDATORY
      // keeps its first value.
      stmt_INSERT_UPDATE_PATCH_REC.executeUpdate(); 
    }

  }

  /**
   * Handles one sysgroup_patches element under a release. Its key also includes the member_of_uid
   * and not_member_of_uid attributes, so different group filters of one release get separate rows.
   * If unchanged and complete, it refreshes its checksum and recommendation rows. Otherwise it
   * stores patch rows for every platform inside it. Returns true on any failure.
   */
  private boolean processSystemGroupPatchNode(Element el, 
                                              String parentCid, String childCid,
                                              String releaseCid, Connection conn,
                                              Timestamp timeStamp,
                                              CommandManager manager,
                                              StringBuffer msgout)
          throws SQLException, IOException
  {
    /* Get the md5 checksum for this particular <sysgroup_patches> */
    String systemGroupPatchChecksum = el.getAttribute(MD5_SUM_ATTR);

    // An invalid checksum returns failure to processRecommendationNode without throwing.
    if (!validChecksum(systemGroupPatchChecksum))
    {
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                    "Invalid checksum for <" + PATCH_REC_SYSGROUP_PATCHES_TAG + "> - ");
      msgout.append(systemGroupPatchChecksum);
      msgout.append("\nMoving on to the next node");
      logMsg(msgout, manager);
      return true;
    }
     
    // Missing attributes yield empty strings, which enter the key as empty segments rather than as
    // "null".
    String memberOfUid = el.getAttribute(MEMBER_OF_UID_ATTR);
    String notMemberOfUid = el.getAttribute(NOT_MEMBER_OF_UID_ATTR);
    
    /* Compute the recom uid of this <sysgroup_patches> */
    String recomUid = computeRecomUid(CKSUM_TYPE_SYSGROUP_PATCHES, parentCid, childCid, 
                                      releaseCid, memberOfUid, notMemberOfUid);
    /* Check to see if a reload is needed for whatever reason */
    boolean reLoad = needToReload(recomUid, conn) ;
    /* 
     * Check to see if checksum has changed since the last time loaded.
     * If checksum has changed, then something has changed in the RFM service 
     */
    boolean cksumChanged = updateCheckSum(recomUid, systemGroupPatchChecksum, CKSUM_TYPE_SYSGROUP_PATCHES, 
                                          timeStamp, parentCid, childCid, releaseCid, 
                                          memberOfUid, notMemberOfUid, conn) ;
    /*
     * If checksum did not change and we don't need to reload, then nothing to do
     */
    if (!cksumChanged && !reLoad)
    {
      /* 
       * The checksum of this <sysgroup_patches> has not changed since the last 
       * time we processed the XML. Update the last seen timestamp in the
       * MGMT_ARU_PATCH_CHECKSUM table and for the patches in this recommendation.
       */
      stmt_UPDATE_CKSUM_LAST_SEEN_TS.setTimestamp(1, timeStamp) ;
      // Refreshes only this key's rows. processRecommendationNode refreshes other sysgroup keys by
      // cid when their parent is unchanged.
      stmt_UPDATE_CKSUM_LAST_SEEN_TS.setRAW(2, new RAW(RAW.hexString2Bytes(recomUid)));
      stmt_UPDATE_CKSUM_LAST_SEEN_TS.executeUpdate() ;

      // Refreshes every platform and patch row stored under this sysgroup key.
      stmt_UPDATE_RECOM_LAST_SEEN_TS.setTimestamp(1, timeStamp) ;
      stmt_UPDATE_RECOM_LAST_SEEN_TS.setRAW(2, new RAW(RAW.hexString2Bytes(recomUid)));
      stmt_UPDATE_RECOM_LAST_SEEN_TS.executeUpdate();
    }
    else
    {
      try
      {
        // We all the data as a group to process, lets commit this transaction
        conn.commit();

        /* Get all the <platform> clauses in the <sysgroup_patches> section */
        NodeList platList = el.getElementsByTagName(PLATFORM_TAG) ;
        int numPlats = platList.getLength() ;
        // Platform elements are matched at any depth, and each must have an id.
        for (int i = 0; i < numPlats; i++)
        {
          Element platEl = (Element) platList.item(i) ;
          String platId = platEl.getAttribute(ID_ATTR) ;
          if (platId == null || platId.equals(""))
             throw new IOException("Platform ID is null") ;
          processPatchRecNodes(platEl, recomUid, platId, conn,
                               timeStamp, manager, msgout);
        }
      }
      catch (Exception e)
      {
        // Undoes the patch rows written for this element and commits the PARTIAL status.
        conn.rollback();
        updateLoadStatus(recomUid, LOAD_STATUS_PARTIAL, timeStamp, conn);
        conn.commit();
        msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                      "Error loading metadata for sysgroup patch rec: ");
        msgout.append("\n\tparent cid = " + parentCid);
        msgout.append("\n\tchild cid = " + childCid);
        msgout.append("\n\trelease cid = " + releaseCid);
        msgout.append("\n\tmember of uid = " + memberOfUid);
        msgout.append("\n\tnot member of uid = " + notMemberOfUid);
        msgout.append("\n\tchecksum = " + systemGroupPatchChecksum);
        msgout.append("\nException message: " + e.getMessage());
        logMsg(msgout, manager);
      
        // The PARTIAL load status makes the next run reload this recommendation
        return true;
      }
      // Committed by the line just below.
      updateLoadStatus(recomUid, LOAD_STATUS_COMPLETE, timeStamp, conn);
    } // for valid checksum section
    conn.commit();
    return false;
  }

  /**
   * Loads a component recommendations section. It checks the section checksum, then passes every
   * group element, which has a parent_cid and a child_cid, to processGroupNode. No checksum row is
   * kept for the section itself. Returns RETURN_FAILURE on an invalid checksum or when any group
   * failed.
   */
  private int loadComponentPatchRecs(Element el,
                                  Connection conn,
                                  Timestamp timeStamp,
                                  CommandManager manager,
                                  StringBuffer msgout,
                                  String nodeName)
          throws SQLException, IOException
  {
    long startMS = System.currentTimeMillis();
    msgout.append("\n---------------------------------------------------");
    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  "loadComponentPatchRecs(<" + nodeName + ">)");
    msgout.append("\n---------------------------------------------------");
    logMsg(msgout, manager);
    // Validate the MD5 checksum for the entire component_recommendations section
    String compPatchRecChecksum = el.getAttribute(MD5_SUM_ATTR);
    // An invalid checksum skips the section with a failure result, so later sections still run.
    if (!validChecksum(compPatchRecChecksum))
    {
        msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                      "Invalid checksum for <" + nodeName + "> - ");
        msgout.append(compPatchRecChecksum);
        msgout.append("\nMoving on to the next section");
        logMsg(msgout, manager);
        return RETURN_FAILURE ;
    }
    // At least the checksum is valid, so lets go ahead and process it
    boolean errorLoadingCompRecs = false;
    int numCompRecsProcessed = 0;
    int numCompRecsFailed = 0;
    // Get a list of all the <groups>'s element in this part of the results file
    NodeList compRecsList = el.getElementsByTagName(PATCH_REC_GROUP_TAG);
    // Group elements are matched at any depth in the section.
    int numCompRecs = compRecsList.getLength();
        
    for (int j=0; j < numCompRecs; j++) 
    {
      try
      {
        Element groupElem = (Element) compRecsList.item(j);
        // Both cids are required. A group missing either fails alone.
        String parentCid = groupElem.getAttribute(PARENT_CID_ATTR);
        String childCid = groupElem.getAttribute(CHILD_CID_ATTR);
      
        if (parentCid == null || parentCid.equals(""))
          throw new IOException("Parent CID is null");
        if (childCid == null || childCid.equals(""))
          throw new IOException("Child CID is null");
      
        // processGroupNode commits or rolls back its own work, so this loop needs no commit of its
        // own.
        boolean errLoading = processGroupNode(groupElem, parentCid, childCid,
                                                       conn, timeStamp, manager, msgout);
        if (errLoading)
        {
          errorLoadingCompRecs = errLoading;
          numCompRecsFailed++;
        }
        else
        {
          numCompRecsProcessed++;
        }
      }
      catch (Exception e)
      {
        // Undoes this group's uncommitted work. The loop continues with the next group.
        conn.rollback();
        errorLoadingCompRecs = true;
        numCompRecsFailed++;
        msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                      "loadComponentPatchRecs(<" + nodeName + ">) - ");
        msgout.append(e.getMessage());
      } // for each <group>
    }
    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  "No of <" +nodeName + "> loaded = ");
    msgout.append(numCompRecsProcessed);
    msgout.append(", failed = ");
    msgout.append(numCompRecsFailed);

    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                  "loadComponentPatchRecs(<" + nodeName + ">) - Done; Time taken = ");
    msgout.append(convertMs2Str( (System.currentTimeMillis() - startMS) ) );
    logMsg(msgout, manager);
    return (errorLoadingCompRecs ? RETURN_FAILURE : RETURN_SUCCESS);
  }

  /**
   * Handles one group element. Each direct release or other child is passed to
   * processRecommendationNode with this group's parent and child cids. Returns true when the group
   * checksum is invalid or any child failed. Children that succeeded stay committed, because
   * processRecommendationNode commits them itself.
   */
  private boolean processGroupNode(Element el,
                                   String parentCid,
                                   String childCid,
                                   Connection conn, 
                                   Timestamp timeStamp, 
                                   CommandManager manager,
                                   StringBuffer msgout)
          throws SQLException, IOException
  {
    /* Get the md5 checksum for this particular <group> */
    String checksum = el.getAttribute(MD5_SUM_ATTR);
    String cksumType = null;
    boolean errLoadingGroup = false;

    // An invalid group checksum returns failure before any child is processed. No checksum row is
    // stored for the group.
    if (!validChecksum(checksum))
    {
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                    "Invalid checksum for <" + PATCH_REC_GROUP_TAG + "> - ");
      msgout.append(checksum);
      msgout.append("\nMoving on to the next <" + PATCH_REC_GROUP_TAG + ">");
      logMsg(msgout, manager);
      return true;
    }
    
    // Keeps the last release cid seen. An other element is always passed a null release cid.
    String releaseCid = null;
    /* Get all the release and other tags processed inside this <group> */
    NodeList nodesInGroup = el.getChildNodes();
    // Only direct children are visited, unlike the descendant searches used elsewhere.
    int numNodesInGroup = nodesInGroup.getLength();
    for (int j = 0; j < numNodesInGroup; j++) 
    {
      boolean errLoading = false;
      try
      {
        // Type 1 is an element node. Text and comments are skipped.
        if (nodesInGroup.item(j).getNodeType() != 1) // only element nodes
        {
          continue;
        }
        Element elemInGroup = (Element) nodesInGroup.item(j);
        String nodeName = elemInGroup.getNodeName();
      
        if (nodeName.equals(PATCH_REC_RELEASE_TAG))
        {
          // A release without a cid throws, which the catch counts as a failure for this child.
          releaseCid = elemInGroup.getAttribute(CID_ATTR);
          if (releaseCid == null || releaseCid.equals(""))
            throw new IOException("Release CID is null");
        
          errLoading = processRecommendationNode(elemInGroup, parentCid, childCid,
                                                         releaseCid, conn, timeStamp, manager,
                                                         msgout);
        }
        else if (nodeName.equals(PATCH_REC_OTHER_TAG))
        {
          errLoading = processRecommendationNode(elemInGroup, parentCid, childCid,
                                                         null, conn, timeStamp, manager,
                                                         msgout);
        }
      }
      catch (Exception e)
      {
        // Undoes only this child's uncommitted work and keeps going, so one bad child does not
        // stop the others.
        conn.rollback();
        errLoading = true;
        msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                      "processGroupNode() - error node #");
        msgout.append(j);
        msgout.append(" - ");
        msgout.append(e.getMessage());
      }
      if (errLoading)
          errLoadingGroup = true;
    }
    
    if (errLoadingGroup)
    {
        // Rolls back only what is still uncommitted. Children that loaded successfully are already
        // committed.
        conn.rollback();
        msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_PA] " +
                      "Error loading metadata for <" + PATCH_REC_GROUP_TAG + ">");
        logMsg(msgout, manager);
        return true;
    }
    // Commits when every child succeeded.
    conn.commit();

    return false;
  }
  
  /**
   * Builds the string "type:parent:child:release" from the arguments and, for SYSGROUP_PATCHES,
   * adds ":member:notMember". A null argument is written as "null". The result is the MD5 of that
   * text as 32 uppercase hex digits. Example: CKSUM_TYPE_RESULTS with all nulls hashes
   * "RESULTS:null:null:null". The key is the same for every run and changes only with the type and
   * cids.
   */
  private String computeRecomUid(String cksumType, String parentCID, String childCID, String releaseCID,
                                 String memberOfUID, String notMemberOfUID)
                     throws IOException
  {
    String recomUid = null ;
    try
    {
      // A missing MD5 provider is reported as IOException.
      MessageDigest md = MessageDigest.getInstance("MD5");
      StringBuffer msgBuf = new StringBuffer(512) ;
      msgBuf.append(cksumType) ;
      msgBuf.append(":") ;
      msgBuf.append(parentCID) ;
      msgBuf.append(":") ;
      msgBuf.append(childCID) ;
      msgBuf.append(":") ;
      msgBuf.append(releaseCID) ;
      // Only this type takes the member parts, so two sysgroup filters of one release get
      // different keys.
      if (CKSUM_TYPE_SYSGROUP_PATCHES.equals(cksumType))
      {
        msgBuf.append(":") ;
        msgBuf.append(memberOfUID) ;
        msgBuf.append(":") ;
        msgBuf.append(notMemberOfUID) ;
      }
      String msg = msgBuf.toString() ;
      // Bytes come from the platform's default charset, so non-ASCII cids give keys that depend on
      // that charset.
      byte byteMD5[] = md.digest(msg.getBytes(Charset.defaultCharset()));
      StringBuffer sb = new StringBuffer(512);
      // Each byte becomes two hex digits. Example: byte -5 masks to 251, giving "fb". Byte 10
      // gives "a", which is padded to "0a".
      for(int i = 0; i < byteMD5.length; i++)  {
       int ndata = byteMD5[i] &0xff;
       String str = Integer.toHexString(ndata) ;
       if (str.length() == 1)
         str = "0" + str ;
        sb.append(str) ;
      }
      // normalized all Raw UIDs to be uppercase
      return sb.toString().toUpperCase() ;
    } catch (NoSuchAlgorithmException e)
    {
      throw new IOException( "Unable to get MD5 RECOM UID - " + e.getMessage() ) ;
    }
      
  }
  
  /**
   * Reads the stored checksum for the key and compares it with the one from the XML. When they
   * differ, or no row exists, it upserts the row through stmt_UPDATE_CHECKSUM, which also resets
   * LOAD_STATUS to UNKNOWN, and returns true. Returns false on a match. stmt_UPDATE_CHECKSUM must
   * already be prepared.
   */
  private boolean updateCheckSum( String recomUid, String checksum, String cksumType,
                                  Timestamp timeStamp, String parentCID,
                                  String childCID, String releaseCID,
                                  String memberOfUID, String notMemberOfUID,
                                  Connection conn )
                  throws IOException, SQLException
  {
    OraclePreparedStatement opstmt = null; 
    ResultSet result = null ;
    // A fresh statement per call, closed in the finally block together with its result set.
    String sql = "select CHECKSUM from MGMT_ARU_PATCH_CHECKSUM where RECOM_UID = ?" ;
    String storedChecksum = null ;

    // Null arguments are rejected before any SQL runs.
    if (recomUid == null)
      throw new IOException("Recom UID passed was null");
    if (checksum == null)
      throw new IOException("Checksum passed was null");
    try
    {
      opstmt = (OraclePreparedStatement) conn.prepareStatement(sql) ;
      opstmt.setRAW(1, new RAW(RAW.hexString2Bytes(recomUid)));
      result = opstmt.executeQuery() ;
      // Without a row, storedChecksum stays null, the comparison below reports a change, and the
      // merge inserts a new row.
      if (result != null && result.next())
      {
        storedChecksum = result.getString(1) ;
      }
    } catch (SQLException e)
    {
      logMsg("Query was: " + sql + "\n");
      throw e ;
    } finally
    {
      if (opstmt != null)
        JDBCUtil.close(opstmt, result);
    }
    
    // The comparison is exact and case-sensitive, so the same hex digits in another case count as
    // a change.
    if (!checksum.equals(storedChecksum))
    {
      /*
       * checksum has changed, so update the checksum 
       * along with the load timestamp in the cksum table
       */
      try
      {
        // Parameters follow the select list of S_UPDATE_CHECKSUM: key, checksum, type, timestamp,
        // three cids and two member uids.
        stmt_UPDATE_CHECKSUM.setRAW(1, new RAW(RAW.hexString2Bytes(recomUid)));
        stmt_UPDATE_CHECKSUM.setString(2, checksum);
        stmt_UPDATE_CHECKSUM.setString(3, cksumType);
        stmt_UPDATE_CHECKSUM.setTimestamp(4, timeStamp);
        stmt_UPDATE_CHECKSUM.setString(5, parentCID);
        stmt_UPDATE_CHECKSUM.setString(6, childCID);
        stmt_UPDATE_CHECKSUM.setString(7, releaseCID);
        // A null member uid is bound as SQL NULL. A non-null one is converted from hex to RAW.
        stmt_UPDATE_CHECKSUM.setRAW(8, memberOfUID == null ? null : new RAW(RAW.hexString2Bytes(memberOfUID)));
        stmt_UPDATE_CHECKSUM.setRAW(9, memberOfUID == null ? null : new RAW(RAW.hexString2Bytes(notMemberOfUID)));
        stmt_UPDATE_CHECKSUM.executeUpdate();
      }
      catch (SQLException f)
      {
        // Logs all inputs before rethrowing, so the failing key can be found in the log.
        logMsg( new StringBuilder()
                   .append("\n[")
                   .append(PAUtils.getCurrentTimeStamp())
                   .append("] [RFMPlugIn_PA] ")
                   .append("updateCheckSum() - Exception raised in updating checksum:\n")
                   .append("  recom UID = ").append(recomUid)
                   .append("  checksum = ").append(checksum)
                   .append("  checksum type = ").append(cksumType)
                   .append("  timestamp = ").append(timeStamp)
                   .append("  parent CID = ").append(parentCID)
                   .append("  child CID = ").append(childCID)
                   .append("  release CID = ").append(releaseCID)
                   .append("  member of UID = ").append(memberOfUID)
                   .append("  not member of UID = ").append(notMemberOfUID)
                   .append("\nexception message = ").append(f.getMessage())
                   .toString() ) ;

        throw f ;
      }
      // The caller uses true to decide on a reload, even though the status is now UNKNOWN.
      return true ;
    }
    return false ;   
  }

  /**
   * Reads LOAD_STATUS for the key. Returns true when there is no row, or the status is PARTIAL or
   * UNKNOWN. Returns false for COMPLETE, IGNORE or any other stored value.
   */
  private boolean needToReload( String recomUid, Connection conn )
                  throws IOException, SQLException
  {
    OraclePreparedStatement opstmt = null; 
    ResultSet result = null ;
    String sql = "select LOAD_STATUS from MGMT_ARU_PATCH_CHECKSUM where RECOM_UID = ?" ;
    String storedLoadStatus = null ;

    // A null key is rejected before the query.
    if (recomUid == null)
      throw new IOException("Recom UID passed was null");
    try
    {
      opstmt = (OraclePreparedStatement) conn.prepareStatement(sql) ;
      opstmt.setRAW(1, new RAW(RAW.hexString2Bytes(recomUid)));
      result = opstmt.executeQuery() ;
      if (result != null && result.next())
      {
        storedLoadStatus = result.getString(1) ;
      }
    } 
    catch (SQLException e)
    {
      logMsg("Query was: " + sql + "\n");
      throw e ;
    } 
    finally
    {
      if (opstmt != null)
        JDBCUtil.close(opstmt, result);
    }
    // No row counts as needing a reload, so an element seen for the first time is always loaded.
    if (storedLoadStatus == null || 
        LOAD_STATUS_PARTIAL.equals(storedLoadStatus) ||
        LOAD_STATUS_UNKNOWN.equals(storedLoadStatus))
    {
      return true;
    }
    return false ;   
  }

  /**
   * Sets the status and last-seen timestamp of an existing checksum row. It never inserts, so a
   * key without a row is updated zero times without error. Requires stmt_UPDATE_LOAD_STATUS to be
   * prepared.
   */
  private void updateLoadStatus( String recomUid, String loadStatus,
                                      Timestamp timeStamp, Connection conn )
          throws IOException, SQLException
  {
    if (recomUid == null)
      throw new IOException("Recom UID passed was null");
    // A null status is stored as UNKNOWN, which makes needToReload force a reload on the next run.
    stmt_UPDATE_LOAD_STATUS.setString(1, loadStatus == null ? LOAD_STATUS_UNKNOWN : loadStatus);
    stmt_UPDATE_LOAD_STATUS.setTimestamp(2, timeStamp);
    stmt_UPDATE_LOAD_STATUS.setRAW(3, new RAW(RAW.hexString2Bytes(recomUid)));
    stmt_UPDATE_LOAD_STATUS.executeUpdate();
  }

  /**
   * Accepts null and any non-empty run of hex digits, of any length and in either case. Examples:
   * null gives true, "9aF0" gives true, "" gives false, "xyz" gives false.
   */
  private static boolean validChecksum( String cksum )
  {
    final String regEx = "[0-9a-fA-F]+" ;
    if (cksum == null)
      return true ;
    else 
      return cksum.matches(regEx);
  }

  /*
   * If PA metadata last seen timestamp is older than what we're looking for, 
   * delete the corresponding rows
   */
  private void cleanupOldMetaData( Connection conn, Timestamp timeStamp,
                                 String cleanupQuery )
          throws SQLException
  {
    // The query must have exactly one timestamp bind. The statement is closed after execution and
    // the deletes are committed at once.
    OraclePreparedStatement opstmt = (OraclePreparedStatement)conn.prepareStatement(cleanupQuery) ;
    opstmt.setTimestamp(1, timeStamp) ;
    executeUpdateAndCloseStmt(opstmt, cleanupQuery);
    conn.commit();
  }
  
  /**
   * Runs a single update and always closes the statement, whether or not it failed. On failure the
   * SQL state and text are logged and the exception is rethrown. A null statement is skipped.
   */
  private void executeUpdateAndCloseStmt( OraclePreparedStatement opstmt, String sql )
          throws SQLException
  {
    try
    {
      if (opstmt != null)
      {
        opstmt.executeUpdate() ;
      }
    }
    catch (SQLException e)
    {
      // Goes to the log4j category and the console through logMsg(String).
      logMsg( "SQL State: " + e.getSQLState());
      logMsg( "SQL query was: " + sql);
      throw e;
    }
    finally
    {
      if (opstmt != null)
        JDBCUtil.close(opstmt);
    }
  }

  /**
   * Copies the string into a session-duration temporary CLOB and returns it closed and ready to
   * bind. The caller must free it, which loadPatchesMetadata does in its finally block.
   */
  private CLOB getCLOB(String xmlData, Connection conn)
     throws SQLException, IOException
  {
    CLOB tmpClob=null;
    try
    {
      // Session duration keeps the CLOB valid across the commits made during loading, until it is
      // freed.
      tmpClob = CLOB.createTemporary(conn, true, CLOB.DURATION_SESSION);

      // Opened read-write for the writer, then closed before return so it can be bound.
      tmpClob.open(CLOB.MODE_READWRITE);
      Writer tmpClobWriter = tmpClob.getCharacterOutputStream();
      tmpClobWriter.write(xmlData);
      tmpClobWriter.flush();
      tmpClobWriter.close();
      tmpClob.close();
      return tmpClob;
    }
    catch (SQLException e)
    {
      // Frees the temporary CLOB before rethrowing, so a failed write leaves no temporary in the
      // session.
      tmpClob.freeTemporary();
      throw e;
    }
    catch (IOException e)
    {
      tmpClob.freeTemporary();
      throw e;
    }
  }

  /**
   * With a manager, the whole buffer is handed to CommandHelper.writeOutput and left unchanged.
   * Without one, it is printed to the console and then cleared.
   */
  private void logMsg(StringBuffer buf, CommandManager manager)
  {
    if (manager != null)
    {
      CommandHelper.writeOutput(manager, buf.toString());
    }
    else
    {
      System.out.println(buf);
      buf.setLength(0);
    }
  }

/* General Utility methods */
    private void logMsg(String msg)
    {
        // Created on first use. The null check below guards the logging call.
        if (s_log == null)
        {
                s_log = Category.getInstance("em.jobs");
        }
        // Logged at error level to the category and always printed to the console as well.
        if (s_log != null)
                ((Category)s_log).error("[RFMPlugIn_PA] " + msg);
        System.out.println("[RFMPlugIn_PA] " + msg);
    }
  /**
   * Formats a duration in milliseconds. Below 1000 it gives "[Nms]", for example 999 gives
   * "[999ms]". Otherwise hours and minutes appear only when non-zero and seconds always appear.
   * Example: 3725000 ms is 3725 s, giving "[1h2m5s]". Example: 3600000 gives "[1h0s]".
   */
  private String convertMs2Str(long timeMs)
  {
    String  fmtTime ;
    // Whole seconds. Leftover milliseconds are dropped once the value reaches one second.
    long    time = timeMs / 1000 ;

    /* Time < 1 sec. */
    if (timeMs < 1000)
    {
      fmtTime = "[" + String.valueOf(timeMs) + "ms]" ;
      return fmtTime ;
    }

    // 3725 seconds gives ss 5, mm 2 from 125/60, and hh 1 from 3725/3600.
    int ss      = (int)(time%60) ;
    int mm      = (int)((time%3600) / 60) ;
    int hh      = (int)(time / 3600);

    fmtTime = "[" ;
    if (hh != 0)
      fmtTime    += Integer.toString(hh) + "h" ;
    if (mm != 0)
      fmtTime    += Integer.toString(mm) + "m" ;
    fmtTime      += Integer.toString(ss) + "s]" ;

    return fmtTime ;
  }
}
