/*
 * Loads certification reference data into the repository in one transaction. It downloads two XML
 * feeds over HTTP, the components feed and the certifications feed, and parses each with DOM. It
 * compares the root md5_sum attribute with a checksum stored per component type, and it loads only
 * when they differ. For each ctype section present, it deletes the matching table rows and
 * re-inserts them from the XML. It then calls a PL/SQL post-load procedure and commits. The static
 * m_bRefresh and the instance m_bDataChanged flags decide whether that procedure runs.
 */
package oracle.sysman.emmos.impl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.sysman.emInternalSDK.core.patch.CountInputStream;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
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

/**
 * One instance can serve several loads, but m_bRefresh is static and is therefore shared by every
 * instance in the JVM. m_bDataChanged is set on an instance and is never reset, so a later call on
 * the same object sees a true value left by an earlier call.
 */
public class RFMPlugIn_Certifications
{

  /**
   * Typed as Object and cast to a log4j Category when used. It is created lazily in logMsg(String)
   * and is shared by all instances.
   */
  private static Object s_log = null ;
  /**
   * Set from the bRefresh argument at the start of each feed load. A true value makes processData
   * run the post-load procedure even when no checksum changed, and it stops logMsg(String) from
   * creating the log4j category.
   */
  private static boolean m_bRefresh = false;
  /**
   * Becomes true once any feed reports changed data during a load, and nothing in this class sets
   * it back to false.
   */
  boolean m_bDataChanged = false;

  /**
   * The ctype names are compared case-insensitively against the name attribute of each ctype
   * element when loadData picks a section loader.
   */
  private static String PRODUCT_CTYPE                   = "PRODUCT";
  private static String PLATFORM_CTYPE                  = "PLATFORM";
  private static String PRODUCT_RELEASE_CTYPE           = "RELEASE";
  private static String PLATFORM_VERSION_CTYPE          = "PLATFORM-VERSION";
  private static String WILDCARD_RELEASE_CTYPE          = "WILDCARD-RELEASE";
  private static String CONFIG_GROUP_CTYPE              = "CONFIG-GROUP";
  private static String RELEASE_COMPONENT_CTYPE         = "RELEASE-COMPONENT";
  private static String CERTIFICATION_CTYPE             = "CERTIFICATION";
  private static String CODE_LIST_CTYPE                 = "CODE_LIST";
  /**
   * This root-element attribute holds the feed checksum that updateCheckSum compares with
   * MGMT_ARU_CERT_CHECKSUMS. The generated_date element is read only when that checksum changed.
   */
  private static final String MD5_SUM            = "md5_sum";
  private static final String GENERATED_DATE_TAG = "generated_date";
  private static String CTYPE_TAG                       = "ctype";
  private static String NAME_ATTR                       = "name";
  private static String COMPONENT_TAG                   = "component";
  private static String COMPONENT_GROUP_TAG             = "component_group";
  private static String ARTICLE_ID_TAG                  = "article_id";
  private static String CODE_TAG                        = "code";
  private static String GROUP_TAG                       = "group";
  private static String CID_ATTR                        = "cid";
  private static String PARENT_CID_ATTR                 = "parent_cid";
  private static String PRODUCT_CID_ATTR                = "product_cid";
  private static String CERT_STATUS_ATTR                = "status";
  /**
   * This status is stored for a certification whose component_group status attribute is empty or
   * only blanks.
   */
  private static String CERT_STATUS_PUBLISHED           = "31";
  private static String PLATFORM_CID_ATTR               = "platform_cid";
  private static String REAL_CID_ATTR                   = "real_release_cid";
  private static String CHILD_CID_ATTR                  = "child_cid";
  private static String VALUE_ATTR                      = "value";
  private static String CERT_DATE_TYPE                  = "cert";
  private static String COMMENTS_TAG                    = "comments";
  private static String COMMENT_TAG                     = "comment";
  private static String INTERNAL_COMMENT_TYPE           = "INTERNAL";
  private static String ExTERNAL_COMMENT_TYPE           = "EXTERNAL";
  private static String TAG_TAG                         = "tag";
  private static String UPDATE_LEVEL_TAG                = "update_level";
  private static String NAME_TAG                        = "name";
  private static String VERSION_TAG                     = "version";
  private static String REGEXP_TAG                      = "regexp";
  private static String TYPE_TAG                        = "type";
  private static String EM_TARGET_TAG_TAG               = "em_target_tag";
  private static String CATEGORY_TAG                    = "category";
  /**
   * Used when a product has no category child, together with UNKNOWN, which is used when a product
   * has no em_target_tag child.
   */
  private static String OTHER_CATEGORY                  = "20";
  private static String UNKNOWN                         = "UnKnown";
  private static String PLATFORM_TAG                    = "platform";
  private static String BUG_DB_TAG                      = "bugdb";
  private static String PLATFORM_VERSION_ID_ATTR        = "platform_version_id";
  /**
   * Product type texts are matched case-insensitively and stored as one letter: REAL becomes R,
   * CERT becomes C and EXTERNAL becomes E. Any other text, or no type at all, becomes U.
   */
  private static String PRODUCT_TYPE_CERT               = "CERT";
  private static String PRODUCT_TYPE_REAL               = "REAL";
  private static String PRODUCT_TYPE_EXTERNAL           = "EXTERNAL";
  private static String ALIASES_ATTR                    = "aliases";

  /** Expressing which upgrade features the product supports*/
  private static String FEATURE_ATTR                   = "em_feature";
  /**Expressing which upgrade features the product does NOT support.*/
  private static String NOT_FEATURE_ATTR               = "not_em_feature";
  private static String OUI_COMPONENT_ATTR             = "oui_component";
  private static String COLLECTED_VERSION_ATTR         = "collected_version";
  private static String ORACLE_OWNED_ATTR              = "oracle_owned";
  private static String PRODUCT_TAG                    = "product";
  private static String RELEASE_TAG                    = "release";
  private static String LIFECYCLE_TAG                  = "lifecycle";
  private static String UA_ENABLED_FLAG_ATTR           = "ua_enabled";
  private static String CC_ENABLED_FLAG_ATTR           = "cc_enabled";
  private static String TERMINAL_FLAG_ATTR             = "terminal_yn";
  private static String LC_DATE_TAG                    = "date";
  private static String LC_EXCEPTIONS_TAG              = "eol_exceptions";
  private static String LC_EXCEPTION_TAG               = "exception";
  private static String TYPE_ATTR                      = "type";
  private static String IN_EPOCH_MS_ATTR               = "in_epoch_ms";
  /**
   * These values of a lifecycle date's type attribute choose which DATE column receives the
   * in_epoch_ms value.
   */
  private static String LC_TYPE_VALUE_PREMIUM          = "eol_premium";
  private static String LC_TYPE_VALUE_EXTENDED         = "eol_extended";
  private static String LC_TYPE_VALUE_ERROR            = "eol_error";
  private static String LC_TYPE_VALUE_SUSTAIN          = "eol_sustain";
  private static String LC_TYPE_VALUE_BASE_RTM         = "base_rtm";
  private static String ID_ATTR                        = "id";
  private static String CODE_ATTR                      = "code";
  private static String RUN_MODE_TAG                   = "run_mode";
  private static String CHILD_RUN_MODE_ATTR            = "child_run_mode";
  private static String PARENT_ATTR                    = "parent";
  private static String CHILD_ATTR                     = "child";
  /**
   * These are the run-mode texts as they appear in the XML. The byte constants below are bit flags
   * that are added together when both run modes apply.
   */
  private static String RUN_MODE_32_BIT                = "32";
  private static String RUN_MODE_64_BIT                = "64";
  /**
   * 0x1 is 1 and 0x10 is 16, so the two flags never overlap. A child that is certified in both
   * modes adds up to 17, and this is stored as the text "17".
   */
  private static byte   RUN_MODE_32                    = 0x1;
  private static byte   RUN_MODE_64                    = 0x10;
  /**
   * These values are spliced into the SQL below. They keep software rows (0) apart from platform
   * rows (2) in tables that both loaders share, so each delete touches only its own kind.
   */
  private static String SOFTWARE_TYPE                  = "0";
  private static String HARDWARE_TYPE                  = "1";
  private static String PLATFORM_TYPE                  = "2";

  /**
   * Anonymous PL/SQL block with one bind variable, the load timestamp. processData runs it after
   * both feeds have been loaded.
   */
  private static final String S_CERT_POST_LOAD                      = "BEGIN CSP_CERTIFICATION.POST_DATA_LOAD( P_LOAD_TIMESTAMP => ?); END;";

  /**
   * Deletes only software products. Platform rows in the same table are deleted separately by
   * S_DELETE_CERT_PLATFORMS.
   */
  private static final String S_DELETE_CERT_PRODUCTS = "DELETE FROM MGMT_ARU_CERT_PRODUCT where product_type = " + SOFTWARE_TYPE;
  private static final String S_DELETE_CERT_PLATFORMS = "DELETE FROM MGMT_ARU_CERT_PRODUCT where product_type = " + PLATFORM_TYPE;
  /**
   * Takes eleven bind values, filled in the order loadProducts builds its params array.
   * PRODUCT_TYPE is fixed to the software type inside the SQL text.
   */
  private static final String S_INSERT_CERT_PRODUCT = "INSERT INTO MGMT_ARU_CERT_PRODUCT " +
      "(PRODUCT_COMP_ID, NAME, TYPE, TARGET_TYPE, CATEGORY, PRODUCT_ID, ALIASES, ORACLE_OWNED, FEATURE, NOT_FEATURE, OUI_COMPONENT, PRODUCT_TYPE) " +
      "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + SOFTWARE_TYPE + ")";
  private static final String S_DELETE_CERT_WILDCARD_RELEASE = "DELETE FROM MGMT_ARU_CERT_WILDCARD_RELEASE";
  private static final String S_INSERT_CERT_WILDCARD_RELEASE = "INSERT INTO MGMT_ARU_CERT_WILDCARD_RELEASE" +
      "(RELEASE_COMP_ID,PRODUCT_COMP_ID, NAME, VERSION,REGEXP)" +
      "VALUES (?, ?, ?, ?, ?)";
  /**
   * Both association kinds live in one table and are told apart by TYPE: C for config groups and H
   * for release components. Each loader deletes only its own type.
   */
  private static final String S_DELETE_CERT_CONFIG_GROUP = "DELETE FROM MGMT_ARU_CERT_ASSOCIATION where TYPE='C'";
  private static final String S_DELETE_CERT_RELEASE_COMPONENT = "DELETE FROM MGMT_ARU_CERT_ASSOCIATION  where TYPE='H'";
  private static final String S_INSERT_CERT_ASSOCIATION = "INSERT INTO MGMT_ARU_CERT_ASSOCIATION" +
      "(PARENT_COMP_ID, CHILD_COMP_ID, TYPE, CHILD_RUN_MODE)" +
      "VALUES (?, ?, ?, ?)";
  /**
   * CATEGORY is written as the literal 18 for every platform row, and PRODUCT_TYPE is the platform
   * type. The four bind values come from loadPlatform.
   */
  private static final String S_INSERT_CERT_PLATFORM = "INSERT INTO MGMT_ARU_CERT_PRODUCT " +
      "(PRODUCT_COMP_ID, NAME, TARGET_TYPE,PLATFORM_ID,CATEGORY, RUN_MODE, PRODUCT_TYPE)" +
      "VALUES (?, ?, ?, ? , 18, ?, " + PLATFORM_TYPE + ")";
  private static final String S_DELETE_CERT_PROD_RELEASE = "DELETE FROM MGMT_ARU_CERT_RELEASE where type = " + SOFTWARE_TYPE;
  private static final String S_DELETE_CERT_PLATFORM_RELEASE = "DELETE FROM MGMT_ARU_CERT_RELEASE where type = " + PLATFORM_TYPE;
  private static final String S_INSERT_CERT_PROD_RELEASE = "INSERT INTO MGMT_ARU_CERT_RELEASE " +
      "(RELEASE_COMP_ID, PRODUCT_COMP_ID, NAME, VERSION, COLLECTED_VERSION, PRODUCT_ID, RELEASE_ID, UA_ENABLED, CC_ENABLED, REAL_RELEASE_COMP_ID, TARGET_TYPE, FEATURE, NOT_FEATURE, OUI_COMPONENT, " +
      "RUN_MODE_32, RUN_MODE_64, TYPE) VALUES " +
      "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + SOFTWARE_TYPE + ")";
  private static final String S_DELETE_CERT_PROD_REL_LC = "DELETE FROM MGMT_ARU_CERT_RELEASE_LC";
  /**
   * Each date bind is in epoch milliseconds. Dividing by 86,400,000 turns it into days, which
   * Oracle adds to midnight on 1970-01-01. For example, 86400000 gives 1970-01-02 00:00:00 and
   * 43200000 gives 1970-01-01 12:00:00.
   */
  private static final String S_INSERT_CERT_PROD_REL_LC = "INSERT INTO MGMT_ARU_CERT_RELEASE_LC " +
      " (RELEASE_COMP_ID, PREMIUM_DATE,EXTENDED_DATE,SUSTAIN_DATE,ERROR_DATE,RTM_DATE,IS_TERMINAL,HAS_EXCEPTIONS)" +
      "VALUES (?, to_date('1970-01-01 00:00:00', 'yyyy-mm-dd hh24:mi:ss') + ? / (24 * 60 * 60 * 1000), to_date('1970-01-01 00:00:00', 'yyyy-mm-dd hh24:mi:ss') + ? / (24 * 60 * 60 * 1000),"  +
      "to_date('1970-01-01 00:00:00', 'yyyy-mm-dd hh24:mi:ss') + ? / (24 * 60 * 60 * 1000), to_date('1970-01-01 00:00:00', 'yyyy-mm-dd hh24:mi:ss') + ? / (24 * 60 * 60 * 1000),"  +
      "to_date('1970-01-01 00:00:00', 'yyyy-mm-dd hh24:mi:ss') + ? / (24 * 60 * 60 * 1000), ?, ?)" ;
  private static final String S_DELETE_CERT_PROD_REL_LC_EXCEP = "DELETE FROM MGMT_ARU_CERT_RELEASE_LC_EXCEP";
  private static final String S_INSERT_CERT_PROD_REL_LC_EXCEP = "INSERT INTO MGMT_ARU_CERT_RELEASE_LC_EXCEP " +
      " (RELEASE_COMP_ID, PLATFORM_COMP_ID, PREMIUM_DATE,EXTENDED_DATE,SUSTAIN_DATE,ERROR_DATE)" +
      "VALUES (?, ?, to_date('1970-01-01 00:00:00', 'yyyy-mm-dd hh24:mi:ss') + ? / (24 * 60 * 60 * 1000)," +
      "to_date('1970-01-01 00:00:00', 'yyyy-mm-dd hh24:mi:ss') + ? / (24 * 60 * 60 * 1000)," +
      "to_date('1970-01-01 00:00:00', 'yyyy-mm-dd hh24:mi:ss') + ? / (24 * 60 * 60 * 1000)," +
      "to_date('1970-01-01 00:00:00', 'yyyy-mm-dd hh24:mi:ss') + ? / (24 * 60 * 60 * 1000))" ;
  private static final String S_INSERT_CERT_PLATFORM_RELEASE = "INSERT INTO MGMT_ARU_CERT_RELEASE " +
      " (RELEASE_COMP_ID,PRODUCT_COMP_ID, NAME, VERSION,PLATFORM_VERSION_ID, TYPE)" +
      "VALUES (?, ?, ?, ?, ?, " + PLATFORM_TYPE + ")";
  private static final String S_DELETE_CERTIFICATION = "DELETE FROM MGMT_ARU_CERTIFICATION";
  /**
   * Sixteen bind values, with CERT_DATE converted from epoch milliseconds in the same way as the
   * lifecycle inserts. The order must match the params array built in loadCertification.
   */
  private static final String S_INSERT_CERTIFICATION = "INSERT INTO MGMT_ARU_CERTIFICATION " +
      " (PARENT_COMP_ID, CHILD_COMP_ID, HAS_RESTRICTIONS,STATUS,ARTICLE_ID,\n  " +
      "INTERNAL_COMMENT,EXTERNAL_COMMENT,CERT_DATE,TAG_COMP_ID, TAG_ID,\n  " +
      "UPDATE_CODE, UPDATE_LEVEL, PARENT_RUN_MODE_32, CHILD_RUN_MODE_FOR_32,\n  " +
      "PARENT_RUN_MODE_64, CHILD_RUN_MODE_FOR_64)\n" +
      "VALUES (?, ?, ?, ?, ?, ?, ?, \n        to_date('1970-01-01 00:00:00', 'yyyy-mm-dd hh24:mi:ss') + ? / (24 * 60 * 60 * 1000),\n        ?, ?, ?, ?, ?, ?, ?, ?)";
  private static final String S_DELETE_CERT_RESTRICTION = "DELETE FROM MGMT_ARU_CERT_RESTRICTION";
  private static final String S_INSERT_CERT_RESTRICTION = "INSERT INTO MGMT_ARU_CERT_RESTRICTION " +
      " (PARENT_COMP_ID, CHILD_COMP_ID, RESTRICTED_COMP_ID,STATUS,CERT_DATE)" +
      "VALUES (?, ?, ?, ?, to_date('1970-01-01 00:00:00', 'yyyy-mm-dd hh24:mi:ss') + ? / (24 * 60 * 60 * 1000))";
  private static final String S_DELETE_CODES = "DELETE FROM MGMT_ARU_CERT_CODES";
  /**
   * Each code row is keyed by the component name that loadCodes uses as the code type, plus the
   * code's id attribute.
   */
  private static final String S_INSERT_CODE = "INSERT INTO MGMT_ARU_CERT_CODES " +
      " (CODE_TYPE, CODE_ID, DESCRIPTION) VALUES (?, ?, ?)";

  /**
   * Relative service path. The full URL is formed by MOS_RFMPlugIn.fetchXMLAsInputStream.
   */
  private String ARU_CERT_BASE_URI = "/Orion/Services/components?ctype=";
  /**
   * One request asks for all the component ctypes together, so a single document returns the
   * products, releases, platforms, wildcard releases, associations and code lists that loadData
   * dispatches on.
   */
  private String ARU_CERT_PRODUCT_URI = ARU_CERT_BASE_URI +
    "product,release,platform,platform_version,wildcard-release,config-group,release-component,code_list" ;

  /**
   * The certifications are fetched in a separate second request, which has its own checksum key,
   * ARU_CERT_CERTIFICATION.
   */
  private String ARU_CERT_CERTIFICATION_URI = ARU_CERT_BASE_URI +
    "certification";

  public RFMPlugIn_Certifications()
  {
  }

  /**
   * Returns data needed from ARU
   * @return ARU Data info
   */
  public ARUXMLInfo[] getARUXMLInfos()
  {
    // Two descriptors, in the same order as the URIs in the HTTP loadData loop: the component feed
    // first, then the certifications feed. Each names a resource-bundle key for display.
    ARUXMLInfo[] aruXMLInfos = new ARUXMLInfo[2];

    aruXMLInfos[0] = new ARUXMLInfo( "components",
                                     ARU_CERT_PRODUCT_URI,
                                     "ARU_CERTIFICATION_PRODUCTS",
                                     "oracle.sysman.emmos.resources.EMMOSResourceBundle"   );
    aruXMLInfos[1] = new ARUXMLInfo( "certifications",
                                     ARU_CERT_CERTIFICATION_URI,
                                     "ARU_CERTIFICATION_DETAILS",
                                     "oracle.sysman.emmos.resources.EMMOSResourceBundle"  );
    return aruXMLInfos;
  }


  /**
   * public method to load_data for command manager, using the current time as load timestamp.
   */
  public void loadData(EMHTTPConnection httpConn, Connection conn, CommandManager manager, StringBuffer msgout, Map<String,Object> commandParams)
    throws SAXException, IOException, ParseException, SQLException
  {
    // The commandParams map is not used. The current time becomes the load timestamp, and the
    // refresh flag is false, so processData runs only if a checksum changed.
    loadData(httpConn,conn, new Timestamp(new Date().getTime()), manager, msgout, false);
  }

  /**
   * public method to load_data
   * Can be used from the command managers as well as stand-alone java programs
   */
  public void loadData(EMHTTPConnection httpConn, Connection conn, Timestamp timeStamp, CommandManager manager, StringBuffer msgout, Map<String,Object> commandParams)
    throws SAXException, IOException, ParseException, SQLException
  {
    loadData(httpConn, conn, timeStamp, manager, msgout, false);
  }

  /**
   * Loads both feeds and runs the post-load procedure on the caller's connection as one unit of
   * work. Any failure is logged to msgout and rethrown as an IOException that carries only the
   * message, and all uncommitted changes are rolled back.
   */
  public void loadData(EMHTTPConnection httpConn, Connection conn, Timestamp timeStamp, CommandManager manager, StringBuffer msgout, boolean bRefresh)
    throws SAXException, IOException, ParseException, SQLException
  {
    // The caller's auto-commit setting is saved so that the finally block can restore it whatever
    // the outcome.
    boolean       lastAutoCommitState = conn.getAutoCommit();
    // Stored in a static field, so a concurrent load on another instance would see this value too.
    m_bRefresh                 = bRefresh;

    // Index i of certFiles pairs with index i of certComponentType. The component type is the
    // checksum key in MGMT_ARU_CERT_CHECKSUMS, so renaming one of them makes the next load treat
    // its feed as changed.
    String[] certFiles = new String[ 2 ];
    certFiles[0] = ARU_CERT_PRODUCT_URI;
    certFiles[1] = ARU_CERT_CERTIFICATION_URI;

    String[] certComponentType = new String[ 2 ];
    certComponentType[0] = "ARU_CERT_PRODUCT";
    certComponentType[1] = "ARU_CERT_CERTIFICATION";


    CountInputStream xmlStream = null;

    long startMS = System.currentTimeMillis();

    msgout.append("\n---------------------------------------------------");
    msgout.append("\n[" + PAUtils.getCurrentTimeStamp()+"] [RFMPlugIn_Cert] Certification Data Load Details");
    msgout.append("\n[" + PAUtils.getCurrentTimeStamp()+"] [RFMPlugIn_Cert] " + PAUtils.getMemoryUsageInfo() );
    msgout.append("\n---------------------------------------------------");
    logMsg(msgout,manager);

    try
    {
      // With auto-commit off, the table deletes and inserts for both feeds stay invisible until
      // the single commit below. A failure partway through leaves the old data in place.
      conn.setAutoCommit(false);
      for (int i = 0; i < certFiles.length; i++)
      {
        long loopStartMS = System.currentTimeMillis();


        msgout.append("\n[" + PAUtils.getCurrentTimeStamp()+"] [RFMPlugIn_Cert] " + PAUtils.getMemoryUsageInfo() );
        msgout.append("\n[" + PAUtils.getCurrentTimeStamp() +"] [RFMPlugIn_Cert] Loading from...");
        msgout.append(certFiles[i]);
        logMsg(msgout,manager);

        // CountInputStream wraps the HTTP stream so that the inner loadData can report how many
        // bytes were parsed. That inner method casts the byte stream back to CountInputStream, so
        // the wrapper is required.
        xmlStream = new CountInputStream(MOS_RFMPlugIn.fetchXMLAsInputStream(httpConn,conn, certFiles[i]));

        InputSource inputSource = new InputSource(xmlStream);
        // The feed is decoded as ISO-8859-1, set on the InputSource before parsing.
        inputSource.setEncoding( "ISO-8859-1");

        msgout.append(certFiles[i]);
        logMsg(msgout,manager);
        // Returns true only when the feed's checksum differs from the stored one. In that case the
        // feed's sections have already replaced their tables within this transaction.
        boolean tempDataChanged = loadData(conn, inputSource, certComponentType[i], timeStamp, manager, msgout);
        msgout.append(certFiles[i]);
        logMsg(msgout,manager);
        if ( tempDataChanged )
        {
          msgout.append("\n[" + PAUtils.getCurrentTimeStamp() +"] [RFMPlugIn_Cert] Data Loading End.");
          msgout.append("\n[" + PAUtils.getCurrentTimeStamp()+"] [RFMPlugIn_Cert] " + PAUtils.getMemoryUsageInfo() );
          msgout.append("\n[" + PAUtils.getCurrentTimeStamp() +"] [RFMPlugIn_Cert] Load Time : ");
          msgout.append(convertMs2Str(System.currentTimeMillis() - loopStartMS) );
          msgout.append("\n\n");
          logMsg(msgout,manager);

          // This assignment and the one a few lines below both only ever set the flag to true. A
          // later feed that did not change cannot clear a change seen in an earlier feed.
          m_bDataChanged = tempDataChanged;
        }
        else
        {
          msgout.append("\n[" + PAUtils.getCurrentTimeStamp() +"] [RFMPlugIn_Cert] There is no change to the data.");
          msgout.append("\n[" + PAUtils.getCurrentTimeStamp()+"] [RFMPlugIn_Cert] " + PAUtils.getMemoryUsageInfo() );
          logMsg(msgout,manager);
        }

        if (tempDataChanged)
            m_bDataChanged = tempDataChanged;
      }

      // Runs after both feeds are loaded, so the PL/SQL procedure sees the new rows for both
      // within the same transaction.
      processData(conn, timeStamp, manager, msgout);

      // This is the only commit. Everything inserted by the section loaders and by the post-load
      // procedure becomes visible at once.
      conn.commit();

      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() +"] [RFMPlugIn_Cert] loadData() Done; Time taken = " + convertMs2Str(System.currentTimeMillis() - startMS) );
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp()+"] [RFMPlugIn_Cert] " + PAUtils.getMemoryUsageInfo() );
      msgout.append("\n---------------------------------------------------");
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp()+"] [RFMPlugIn_Cert] END");
      msgout.append("\n---------------------------------------------------");
      logMsg(msgout,manager);
    }
    catch(Exception e)
    {
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp()+"] [RFMPlugIn_Cert] Exception caught in loadData(): ");
      msgout.append(e.getMessage());
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp()+"] [RFMPlugIn_Cert] " + PAUtils.getMemoryUsageInfo() );
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp()+"] [RFMPlugIn_Cert] Rolling back...");
      logMsg(msgout,manager);
      // The original exception type and stack are not carried over; callers receive an IOException
      // with the same message text.
      throw new IOException(e.getMessage());
    }
    finally
    {
      // Only the stream held by xmlStream is closed here, which after the loop is the one opened
      // in the last iteration that ran.
      if ( xmlStream != null )
        xmlStream.close();

      // On failure this discards the partial deletes and inserts. After a successful commit there
      // is nothing left for it to undo.
      conn.rollback();
      // The caller's auto-commit setting is restored last, after the rollback, so that restoring
      // it cannot commit the abandoned work.
      conn.setAutoCommit(lastAutoCommitState);
    }
   }

  /**
   * Executes the plsql stored procedure for the given time stamp
   */
  void processData(Connection conn, Timestamp timestamp, CommandManager manager, StringBuffer msgout) throws SQLException
  {
    // The post-load computation is skipped unless some feed changed in this load or refresh mode
    // was requested. A false m_bDataChanged from an unchanged pair of feeds therefore costs no
    // PL/SQL call.
    if ( !m_bDataChanged && !m_bRefresh )
    {
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_Cert] Nothing to do, certification data did not change." );
      logMsg(msgout,manager);
      return;
    }

    PreparedStatement stmt = null;

    try
    {
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_Cert] Computing Certification: Start" );
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_Cert] " + PAUtils.getMemoryUsageInfo() );
      logMsg(msgout,manager);

      long startMS = System.currentTimeMillis();
      //Execute pl sql post load script
      stmt = conn.prepareStatement(S_CERT_POST_LOAD);
      // The same timestamp that was stored as LOAD_TIMESTAMP for changed checksums is passed to
      // the procedure.
      stmt.setTimestamp(1,timestamp);
      stmt.executeUpdate();

      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_Cert] Computing Certification: Complete. " );
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_Cert] " + PAUtils.getMemoryUsageInfo() );
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_Cert] Compute time : ");
      msgout.append(convertMs2Str(System.currentTimeMillis() - startMS) );
      msgout.append("\n\n");
      logMsg(msgout,manager);
    }
    catch(SQLException f)
    {
      msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_Cert] Exception raised in processData(): " + f.getMessage());
      logMsg(msgout,manager);
      throw f;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * With a command manager, the buffer text goes to the job output and the buffer is left as it
   * is. Without one, it is printed to standard output and then emptied, so the next call prints
   * only new text.
   */
  private void logMsg(StringBuffer buf, CommandManager manager)
  {
    if( manager!= null)
    {
      CommandHelper.writeOutput (manager, buf.toString ());
    }
    else
    {
      System.out.println(buf);
      buf.setLength(0);
    }
  }


  /**
   * Writes a one-line message with a timestamp prefix to standard output. When a log4j category is
   * available, it also writes the message at error level.
   */
  private void logMsg(String msg)
  {
    // The category is looked up only when not in refresh mode. In a refresh-only run where no
    // earlier call created it, messages go to standard output alone.
    if( !m_bRefresh && s_log == null)
      s_log = Category.getInstance("em.jobs");

    if ( s_log != null )
      ((Category) s_log).error("[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_Cert] " + msg);

    System.out.println("[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_Cert] " + msg);
  }

  /**
   * public method to load_data
   * Can be called from inside the program , to load string rather than xml.
   */
  public boolean loadData(Connection conn, String xml)
    throws SAXException, IOException, ParseException, SQLException
  {
    // Loads an XML string under the checksum key ARU_CERT_PRODUCT_CERT, which is separate from the
    // two keys used by the HTTP path. It returns whether that checksum changed. No commit is made
    // here, so the caller's connection settings decide when the rows persist.
    Timestamp timestamp = new Timestamp(new Date().getTime());

    // The string is turned into bytes with the platform default charset, and then wrapped in a
    // CountInputStream as the inner loadData expects.
    ByteArrayInputStream xmlStream = new ByteArrayInputStream(xml.getBytes());
    return loadData(conn, new InputSource(new CountInputStream(xmlStream)), "ARU_CERT_PRODUCT_CERT", timestamp);
  }

  /**
   * public method to load_data from an input source, without a command manager.
   */
  public boolean loadData(Connection conn, InputSource inputSource, String componentType, Timestamp timestamp)
    throws SAXException, IOException, ParseException, SQLException
  {
    // A fresh StringBuffer and a null manager send progress messages through the no-manager path
    // of logMsg, which prints them to standard output.
    return loadData(conn, inputSource, componentType, timestamp, null, new StringBuffer());
  }

  /**
   * public method to load_data
   */
  public boolean loadData(Connection conn, InputSource inputSource, String componentType, Timestamp timestamp, CommandManager manager, StringBuffer msgout)
    throws SAXException, IOException, ParseException, SQLException
  {
    // Parses one feed, updates its checksum row, and, only when the checksum changed, replaces
    // each table whose ctype section appears in the document. It returns that changed flag. The
    // InputSource must wrap a CountInputStream byte stream.
    DocumentBuilder parser;

    try
    {
      // External general and parameter entities are turned off before the builder is created, so
      // the parser does not fetch outside resources named in the downloaded XML.
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // Do not resolve external entities from the downloaded XML
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      parser = factory.newDocumentBuilder();
    }
    catch (ParserConfigurationException e)
    {
      throw new IOException(e.getMessage());
    }

    Date             startDate   = new Date();
    // The whole document is parsed into memory before any database work starts, so a malformed
    // feed throws SAXException without touching any table.
    Document         doc         = parser.parse(inputSource);

    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_Cert] XML Downloaded. " );

    // Reading the byte count after parsing gives the number of bytes the parser consumed, which is
    // reported with the elapsed parse time.
    CountInputStream ins = (CountInputStream)inputSource.getByteStream();
    long time = new Date().getTime() - startDate.getTime();

    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_Cert] " + PAUtils.getFileSizeInfo(String.valueOf(ins.getCount()),time) );
    msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_Cert] " + PAUtils.getMemoryUsageInfo() );
    logMsg(msgout,manager);

    Element certs              = doc.getDocumentElement();

    // The checksum is stored before any section is loaded, within the same transaction. If a later
    // step fails, the rollback also undoes the stored checksum, and the next run loads the feed
    // again.
    String checksum = certs.getAttribute(MD5_SUM);
    // When the stored checksum equals the feed's, nothing below runs and the method returns false.
    // The tables keep their earlier contents.
    boolean cheksumChanged = updateCheckSum(checksum, componentType, timestamp, conn);

    String generated_date = null;

   if (cheksumChanged)
    {

      //Use getElementsByTagName to retrieve the generated date.
      NodeList nList = certs.getElementsByTagName(GENERATED_DATE_TAG);
      int numNodes = nList.getLength();

      //Assuming there is only one element tag.This is a hack incase the generated date locates
      // below some other node in the future.
      for (int i = 0; i< numNodes; i++)
      {
        // getElementsByTagName already returns only generated_date elements, from anywhere under
        // the root. The first one with a child node supplies the date, and the loop then stops.
        Element e = (Element)nList.item(i);
        String nodeName = e.getNodeName();
        if (nodeName.equals(GENERATED_DATE_TAG))
        {
          //Assuming one tag value
          generated_date = e.getFirstChild().getNodeValue();
          break;
        }
      }

      // Each ctype element found anywhere in the document is dispatched in document order. A name
      // that matches no constant is skipped without any error.
      nList = certs.getElementsByTagName(CTYPE_TAG);
      numNodes = nList.getLength();

      for (int i = 0; i< numNodes; i++)
      {
        Element e = (Element)nList.item(i);
        String ctypeName = e.getAttribute(NAME_ATTR);
        // Each loader starts by deleting its whole slice of the table. If a feed held two ctype
        // elements with the same name, the second would replace the rows written by the first.
        if ( PRODUCT_CTYPE.equalsIgnoreCase(ctypeName) )
          loadProducts(conn, e);
        else if ( PLATFORM_CTYPE.equalsIgnoreCase(ctypeName) )
          loadPlatform(conn, e);
        else if ( PRODUCT_RELEASE_CTYPE.equalsIgnoreCase(ctypeName) )
          loadProductRelease(conn, e);
        else  if ( PLATFORM_VERSION_CTYPE.equalsIgnoreCase(ctypeName) )
          loadPlatformRelease(conn, e);
        else if ( WILDCARD_RELEASE_CTYPE.equalsIgnoreCase(ctypeName) )
          loadWildCardRelease(conn, e);
        else if ( CONFIG_GROUP_CTYPE.equalsIgnoreCase(ctypeName) )
          loadConfigGroup(conn, e);
        else if ( RELEASE_COMPONENT_CTYPE.equalsIgnoreCase(ctypeName) )
          loadReleaseComponent(conn, e);
        else if ( CERTIFICATION_CTYPE.equalsIgnoreCase(ctypeName) )
        {
          // A failure to record the generated date is only logged, and loading of the
          // certifications continues. In contrast, every SQL error inside a section loader stops
          // the load.
          try
          {
            if (msgout != null)
            {
              msgout.append("\n[" + PAUtils.getCurrentTimeStamp() + "] [RFMPlugIn_Cert] " + PAUtils.getMemoryUsageInfo());
              msgout.append("\n[RFMPlugIn_Certifications] Generated Date: "); msgout.append(generated_date);
            }
            // generated_date stays null here when the feed has no generated_date element with a
            // child.
            MOS_RFMPlugIn.update_generated_date(conn, generated_date, CERTIFICATION_CTYPE);
         }
          catch (SQLException f)
          {
            logMsg("\n[RFMPlugIn_Certifications] update generated date() - Exception raised in updating generated date:\n  recom GENERATED_DATE = "+
                generated_date+
                "  COMPONENT_TYPE = "+
                CERTIFICATION_CTYPE+
                "\nexception message = "+
                f.getMessage());
          }

          // The certifications are loaded after the generated date is recorded, within the same
          // transaction.
          loadCertification(conn, e);
        }
        else if ( CODE_LIST_CTYPE.equalsIgnoreCase(ctypeName) )
          loadCodes(conn, e);
      }
      // Both return paths yield the checksum comparison result, so true means the tables for this
      // feed were rebuilt.
      return cheksumChanged;
    }
    return cheksumChanged;
  }

  /**
   * Binds every value as a string by its 1-based position and runs the statement. Numbers such as
   * "-1" are left to the database to convert. A null params array runs the statement with no
   * binds.
   */
  private static void executeUpdate(Connection repConn, String[] params, PreparedStatement stmt) throws SQLException
  {
    if ( stmt == null )
    {
      System.out.println("PreparedStatement is null");
      return;
    }

    // The array's length must equal the statement's placeholder count. Fewer values leave a
    // placeholder unbound, and more values cause an index error from the driver.
    if ( params != null )
    {
      for ( int i=0;  i<params.length; i++)
        stmt.setString(i+1,params[i]);
    }

    stmt.executeUpdate();
  }


  /**
   * Prepares, runs and closes a statement in one call. This is used for the parameterless DELETE
   * statements, where the statement is not reused.
   */
  private static void executeUpdate(Connection repConn, String[] params, String sql) throws SQLException
  {
    PreparedStatement stmt = null;
    try
    {
    stmt = repConn.prepareStatement(sql);
    executeUpdate(repConn, params, stmt);
  }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Replaces every platform row: it deletes all rows of the platform product type, then inserts
   * one row for each component element under the ctype.
   */
  private void loadPlatform ( Connection conn, Element e) throws SQLException
  {
    try
    {
      // The delete and the inserts run in the caller's transaction, so a failed insert rolls back
      // to the old platform rows.
      executeUpdate(conn, null, S_DELETE_CERT_PLATFORMS);
    }
    catch(SQLException f)
    {
      logMsg("Exception raised in deleting platforms:" + f.getMessage());
      throw f;
    }

    PreparedStatement stmt = null;

    try
    {
      // One prepared statement is reused for every component, and it is closed in the finally
      // block.
      stmt = conn.prepareStatement(S_INSERT_CERT_PLATFORM);

      // getElementsByTagName searches all descendants, so component elements at any depth under
      // this ctype each become a row.
      NodeList prodList = e.getElementsByTagName(COMPONENT_TAG);
      int numProds = prodList.getLength();

      for ( int j=0; j< numProds;j++)
      {
        Element ctypeElem = (Element)prodList.item(j);
        String cid = ctypeElem.getAttribute(CID_ATTR);

        NodeList childNodes = ctypeElem.getChildNodes();
        int numChild = childNodes.getLength();

        // These are declared inside the component loop, so each component starts from null, and
        // platform_id starts from -1, without inheriting values from the previous component.
        String name = null;
        String target_tag = null;
        String run_mode = null;
        int    platform_id = -1;

        for ( int ch=0; ch<numChild; ch++)
        {
          Node child = childNodes.item(ch);
          if ( child.getNodeName().equals(NAME_TAG) )
            name =  child.getFirstChild().getNodeValue();
          else if ( child.getNodeName().equals(EM_TARGET_TAG_TAG) )
            target_tag = child.getFirstChild().getNodeValue();
          else if ( child.getNodeName().equals(PLATFORM_TAG) )
          {
           Element prod = (Element) child;
           // parseInt yields -1 for a missing, blank or non-numeric id, and that -1 is stored as
           // the PLATFORM_ID text.
           platform_id = parseInt(prod.getAttribute(ID_ATTR));
          }
          else if ( child.getNodeName().equals(RUN_MODE_TAG) )
          {
            run_mode = child.getFirstChild().getNodeValue();
          }
        }
        String[] params = new String [5];
        params[0] = cid;
        params[1] = name;
        params[2] = target_tag;
        // Concatenation with an empty string turns the int into its decimal text, for example 123
        // becomes "123", because executeUpdate binds only strings.
        params[3] = "" + platform_id;
        params[4] = run_mode;
        executeUpdate(conn, params, stmt);
      }
    }
    catch(SQLException f)
    {
      logMsg("Exception raised in inserting a platform:" + f.getMessage());
      throw f;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }


  //Maps the attributeTag value of each itemTag child to the child's text
 public static HashMap getDataForAnAtttribute(
    Element e, // has to be the immidiate parent of the element where we are getting the data
    String itemTag, // element we want the value for.
    String attributeTag // the attribute for which the data is required.
    )
  {
    // Only direct children of e named itemTag are read. Each one adds a map entry whose key is its
    // attributeTag value and whose value is its first child's text. A later element with the same
    // attribute value overwrites an earlier one. Each matching element must have at least one
    // child node.
    HashMap dataMap = new HashMap();
    String type = null;
    String data = null;

    NodeList childNodes = e.getChildNodes();
    int numChild = childNodes.getLength();

    for ( int lcCh = 0; lcCh<numChild; lcCh++)
    {
      Node lcChild = childNodes.item( lcCh );

      if ( lcChild.getNodeName().equals(itemTag) )
      {
        Element dataElem = (Element) lcChild;
        // getAttribute gives the DOM's result for a missing attribute, and that result becomes the
        // map key.
        type = dataElem.getAttribute(attributeTag);

        NodeList dataNodes = dataElem.getChildNodes();
        int dataNumChild = dataNodes.getLength();

        for(int i=0; i<dataNumChild; i++)
        {
          dataNodes.item(i);
        }
        // Only the first child node is read. An element whose text is split across several nodes
        // contributes just the first part.
        data = dataElem.getFirstChild().getNodeValue();
        dataMap.put(type, data);
      }
    }
    return dataMap;
  }

  /**
   * Rebuilds the release-component associations, stored with TYPE H. Only rows of type H are
   * deleted, so the config-group rows of type C stay.
   */
  private void loadReleaseComponent(Connection conn, Element e) throws SQLException
  {
    try
    {
      executeUpdate(conn, null, S_DELETE_CERT_RELEASE_COMPONENT);
    }
    catch(SQLException f)
    {
      logMsg("Exception raised in deleting product releases:" + f.getMessage());
      throw f;
    }

    // Insertion is shared with config groups, and the type letter passed here is written into
    // every new row.
    loadCertAssociation(conn, e, "H");
  }


  /**
   * Rebuilds the config-group associations, stored with TYPE C, leaving the release-component rows
   * of type H in place.
   */
  private void loadConfigGroup( Connection conn, Element e) throws SQLException
  {
    try
    {
      executeUpdate(conn, null, S_DELETE_CERT_CONFIG_GROUP);
    }
    catch(SQLException f)
    {
      logMsg("Exception raised in deleting config groups:" + f.getMessage());
      throw f;
    }

    loadCertAssociation(conn, e, "C");
  }

  /**
   * Inserts one association row for each group element under e, found at any depth. It uses the
   * parent_cid, child_cid and child_run_mode attributes, plus the type letter passed in.
   */
  private void loadCertAssociation( Connection conn, Element e, String type) throws SQLException
  {
    PreparedStatement stmt = null;
    String parentCID = null;
    String child_cid = null;

    try
    {
      stmt = conn.prepareStatement(S_INSERT_CERT_ASSOCIATION);

      // This method handles no duplicates: two group elements with the same parent and child
      // produce two inserts, and any rejection comes from the table.
      NodeList configGroupList = e.getElementsByTagName(GROUP_TAG);
      int numProds = configGroupList.getLength();

      for ( int j=0; j< numProds;j++)
      {
        Element compGroupElem = (Element)configGroupList.item(j);

        child_cid = compGroupElem.getAttribute(CHILD_CID_ATTR);
        parentCID = compGroupElem.getAttribute(PARENT_CID_ATTR);
        // A child_run_mode of "32" is stored as "1" and "64" as "16", the same flag values that
        // loadCertification adds together. Any other value is stored as it is.
        String child_run_mode = compGroupElem.getAttribute(CHILD_RUN_MODE_ATTR);
        if(RUN_MODE_32_BIT.equals(child_run_mode))
          child_run_mode = Integer.toString(RUN_MODE_32);
        else if(RUN_MODE_64_BIT.equals(child_run_mode))
          child_run_mode = Integer.toString(RUN_MODE_64);

        String[] params = new String [4];
        params[0] = parentCID;
        params[1] = child_cid;
        params[2] = type;
        params[3] = child_run_mode;
        executeUpdate(conn, params, stmt);
      }
    }
    catch(SQLException f)
    {
      logMsg("Exception raised in inserting cert association: " +
                              "parentCID =" + parentCID +
                              " child_cid =" +child_cid+
                              " type =" + type +
                              f.getMessage());
      throw f;
    }
    finally { JDBCUtil.close(stmt); }
  }

  /**
   * Replaces every code. For each component with at least one name descendant, the first name's
   * text becomes the code type, and each code descendant becomes a row with that type, its id
   * attribute and its text.
   */
  private void loadCodes(Connection conn, Element e) throws SQLException
  {
    PreparedStatement stmt = null;
    String comp_name = null;
    String id = null;
    String description = null;
    try
    {
      // The delete is unconditional, so a feed whose code_list section has no components leaves
      // the codes table empty.
      executeUpdate(conn, null, S_DELETE_CODES);
    }
    catch(SQLException f)
    {
      logMsg("Exception raised in deleting codes:" + f.getMessage());
      throw f;
    }

    try
    {
      stmt = conn.prepareStatement(S_INSERT_CODE);

      NodeList compList = e.getElementsByTagName(COMPONENT_TAG);
      int numComps = compList.getLength();

      for ( int i=0; i<numComps; i++)
      {
        Element compElem = (Element)compList.item(i);

        // Components with no name element are skipped completely, including any code elements
        // inside them.
        NodeList names = compElem.getElementsByTagName(NAME_TAG);
        if ( names.getLength() > 0 )
        {
          Node name = names.item(0);
          comp_name = name.getFirstChild().getNodeValue();

          // Code elements are searched at any depth within the component, not only among its
          // direct children.
          NodeList codeList = compElem.getElementsByTagName(CODE_TAG);
          int numCodes = codeList.getLength();
          for ( int j=0; j< numCodes;j++)
          {
            Element code = (Element)codeList.item(j);
            id = code.getAttribute(ID_ATTR);
            description = code.getFirstChild().getNodeValue();
            String[] params = new String [3];
            params[0] = comp_name;
            params[1] = id;
            params[2] = description;
            executeUpdate(conn, params, stmt);
          }
        }
      }
    }
    catch(SQLException f)
    {
      logMsg("Exception raised in inserting code : " +
                              "code_type =" + comp_name +
                              " code_id =" +id +
                              " description =" + description +
                              " - " + f.getMessage());
      throw f;
    }
    finally { JDBCUtil.close(stmt); }
  }


  /**
   * Replaces all certifications and restrictions. For each component_group it first inserts
   * restriction rows for the nested components, then one certification row whose HAS_RESTRICTIONS
   * is Y when any were found.
   */
  private void loadCertification ( Connection conn, Element e) throws SQLException
  {
    try
    {
      // Both tables are cleared before any insert, so the restrictions never outlive the
      // certification rows they describe.
      executeUpdate(conn, null, S_DELETE_CERTIFICATION);
      executeUpdate(conn, null, S_DELETE_CERT_RESTRICTION);
    }
    catch(SQLException f)
    {
      logMsg("Exception raised in deleting all certifications cert association:" + f.getMessage());
      throw f;
    }

    // Each component_group found at any depth becomes exactly one certification row, and its
    // nested components become restriction rows.
    NodeList certList = e.getElementsByTagName(COMPONENT_GROUP_TAG);
    int numProds = certList.getLength();

    PreparedStatement stmtInsCertRest = null;
    PreparedStatement stmtInsCert = null;

    try
    {
      stmtInsCertRest = conn.prepareStatement(S_INSERT_CERT_RESTRICTION);
      stmtInsCert = conn.prepareStatement(S_INSERT_CERTIFICATION);

      for ( int j=0; j< numProds;j++)
      {
        Element compGroupElem = (Element)certList.item(j);

        // Parent and child ids come from the group's attributes and are shared by the
        // certification row and by all of its restriction rows.
        String child_cid = compGroupElem.getAttribute(CHILD_CID_ATTR);
        String parentCID = compGroupElem.getAttribute(PARENT_CID_ATTR);
        String status = compGroupElem.getAttribute(CERT_STATUS_ATTR);

        // Nested component elements are the restrictions. Their count also decides the Y or N
        // written to HAS_RESTRICTIONS.
        NodeList onlyChildCertList = compGroupElem.getElementsByTagName(COMPONENT_TAG);
        int numOnlyChild =  onlyChildCertList.getLength();
        if ( numOnlyChild > 0 )
        {
          for ( int ch=0; ch<numOnlyChild; ch++)
          {
            Element compElem = (Element)onlyChildCertList.item(ch);

            // Each restriction carries its own status and cert date, taken from the component
            // element rather than from the group.
            String child_status = compElem.getAttribute(CERT_STATUS_ATTR);

            NodeList childNodes = compElem.getChildNodes();
            int numChild = childNodes.getLength();

            String cert_date = null;

            for ( int oCh=0; oCh<numChild; oCh++  )
            {
              Node child = childNodes.item( oCh );
              if ( child.getNodeName().equals(LC_DATE_TAG) )
              {
               Element date = (Element) child;
               String dateType =  date.getAttribute(TYPE_ATTR);
               if (CERT_DATE_TYPE.equals(dateType))
                cert_date = date.getAttribute(IN_EPOCH_MS_ATTR);
              }
            }

            // The five values follow S_INSERT_CERT_RESTRICTION: parent, child, the restricted
            // component's cid, its status, and its cert date in epoch milliseconds. The date is
            // null when the component has no date child of type cert.
            String[] params = new String [5];
            params[0] = parentCID;
            params[1] = child_cid;
            params[2] = compElem.getAttribute(CID_ATTR);
            params[3] = child_status;
            params[4] = cert_date;
            try
            {
              executeUpdate(conn, params, stmtInsCertRest);
            }
            catch(SQLException f)
            {
              logMsg("Exception raised in inserting certification restriction: " +
                                      "parentCID =" + parentCID +
                                      " child_cid =" +child_cid+
                                      " has exceptions =" + compElem.getAttribute(CID_ATTR) +
                                      " child_status =" + child_status +
                                      " cert_date =" + cert_date +
                                      f.getMessage());
              throw f;
            }
          }
        }


        // These stay null when the group has no run_mode element, so all four run-mode columns are
        // then written as null.
        String parent_run_mode_32 = null;
        String child_run_mode_for_32 = null;

        String parent_run_mode_64 = null;
        String child_run_mode_for_64 = null;

        int child_32 = 0;
        int child_64 = 0;

        // getElementsByTagName searches all descendants, so run_mode elements nested inside the
        // group's component elements are counted together with the group's own.
        NodeList runModes = compGroupElem.getElementsByTagName(RUN_MODE_TAG);
        int numRunModes = runModes.getLength();

        if (numRunModes > 0)
        {
          for(int rm= 0; rm< numRunModes; rm++)
          {

            Element runModeElem = (Element)runModes.item(rm);
            String parent_run_mode = runModeElem.getAttribute(PARENT_ATTR);
            String child_run_mode = runModeElem.getAttribute(CHILD_ATTR);

            // For each parent mode, the child flags are added up. For example, run_mode elements
            // (parent 32, child 32) and (parent 32, child 64) give child_32 = 1 + 16 = 17, and
            // parent_run_mode_32 = "32".
            if(RUN_MODE_32_BIT.equals(parent_run_mode))
            {

              parent_run_mode_32 = RUN_MODE_32_BIT;

              if(RUN_MODE_32_BIT.equals(child_run_mode))
                child_32 +=RUN_MODE_32;
              else if (RUN_MODE_64_BIT.equals(child_run_mode))
                child_32 +=RUN_MODE_64;
            }
            else if(RUN_MODE_64_BIT.equals(parent_run_mode))
            {
              parent_run_mode_64 = RUN_MODE_64_BIT;

              if(RUN_MODE_32_BIT.equals(child_run_mode))
                  child_64 +=RUN_MODE_32;
               else if (RUN_MODE_64_BIT.equals(child_run_mode))
                  child_64 +=RUN_MODE_64;
            }
          }

          // A sum of 0 means no matching child mode was seen for that parent mode, and it is
          // stored as null rather than "0".
          if(child_32 == 0)
           child_run_mode_for_32 = null;
          else
             child_run_mode_for_32 = Integer.toString(child_32);

          if(child_64 == 0)
           child_run_mode_for_64 = null;
          else
             child_run_mode_for_64 = Integer.toString(child_64);

        }



        // Only direct children of the group are scanned for the article, cert date, comments, tag
        // and update level.
        NodeList childNodes = compGroupElem.getChildNodes();
        int numChild = childNodes.getLength();

        String article_id = null;
        String internal_comment = null;
        String external_comment = null;
        String cert_date = null;
        // "-1" is stored for both tag columns when the group has no tag element.
        String tag_comp_id = "-1";
        String tag_id = "-1";
        String update_code = null;
        String update_level = null;

        for ( int ch=0; ch<numChild; ch++  )
        {
          Node child = childNodes.item( ch );
          // The unbraced if covers only the article assignment. The if-else chain below it is
          // tested for every child, whatever its name.
          if  ( child.getNodeName().equals(ARTICLE_ID_TAG) )
            article_id = child.getFirstChild().getNodeValue();
            // Only a date whose type attribute is cert is used. Later cert dates overwrite earlier
            // ones, so the last one in document order wins.
            if ( child.getNodeName().equals(LC_DATE_TAG) )
            {
              Element date = (Element) child;
              String dateType =  date.getAttribute(TYPE_ATTR);
              if (CERT_DATE_TYPE.equals(dateType))
                cert_date = date.getAttribute(IN_EPOCH_MS_ATTR);
            }
            else if ( child.getNodeName().equals(COMMENTS_TAG) )
            {
             // The comment map is keyed by each comment's type attribute. Only the INTERNAL and
             // EXTERNAL entries are stored, and both stay null when no comment of that type is
             // present.
             HashMap commentsMap = getDataForAnAtttribute((Element) child, COMMENT_TAG, TYPE_ATTR) ;
             Iterator iter = commentsMap.keySet().iterator();

             while(iter.hasNext())
             {
               String s = (String)iter.next();
             }
            internal_comment = (String)(commentsMap.get(INTERNAL_COMMENT_TYPE));
            external_comment = (String)(commentsMap.get(ExTERNAL_COMMENT_TYPE));
            }
            else if ( child.getNodeName().equals(TAG_TAG) )
            {
              // The tag's cid attribute and its text replace the "-1" defaults. The text is read
              // from the first child node.
              tag_comp_id = ((Element)child).getAttribute(CID_ATTR);
              tag_id = child.getFirstChild().getNodeValue();
            }
            else if ( child.getNodeName().equals(UPDATE_LEVEL_TAG) )
            {
              // The update level's code attribute and its text fill two separate columns.
              update_code = ((Element)child).getAttribute(CODE_ATTR);
              update_level = child.getFirstChild().getNodeValue();
            }
          }

          String[] params = new String [16];
          params[0] = parentCID;
          params[1] = child_cid;
          // Y is written when at least one nested component produced a restriction row above.
          params[2] = (numOnlyChild > 0) ? "Y" : "N";

          // A missing or blank status falls back to CERT_STATUS_PUBLISHED. For example, status="
          // " stores "31", and status="5" stores "5".
          params[3] = ((status != null) && (status.trim().length() > 0)) ? status : CERT_STATUS_PUBLISHED;
          params[4] = article_id;
          params[5] = internal_comment;
          params[6] = external_comment;
          params[7] = cert_date;
          params[8] = tag_comp_id;
          params[9] = tag_id;
          params[10] = update_code;
          params[11] = update_level;

          params[12] = parent_run_mode_32;
          params[13] = child_run_mode_for_32;

          params[14] = parent_run_mode_64;
          params[15] = child_run_mode_for_64;

          try
          {
            executeUpdate(conn, params, stmtInsCert);
          }
          catch(SQLException f)
          {
            logMsg( "Exception raised in inserting a certification: " +
                                    "parentCID =" + parentCID +
                                    " child_cid =" +child_cid+
                                    " has exceptions =" + ((numOnlyChild > 0) ? "Y" : "N") +
                                    " status =" + (((status != null) && (status.trim().length() > 0)) ? status : CERT_STATUS_PUBLISHED) +
                                    " article_id =" + article_id +
                                    " internal_comment =" + internal_comment +
                                    " external_comment =" + external_comment +
                                    f.getMessage());
            throw f;
          }
        }
      }
    catch(SQLException f)
    {
      throw f;
    }
    finally
    {
      JDBCUtil.close(stmtInsCert);
      JDBCUtil.close(stmtInsCertRest);
    }
  }


  /**
   * Replaces every platform-version release: it deletes the releases of the platform type, then
   * inserts one row per component. The row uses the component's cid, its platform_cid, its name
   * and version, and the bugdb platform_version_id.
   */
  private void loadPlatformRelease(Connection conn, Element e) throws SQLException
  {
    try
    {
      executeUpdate(conn, null, S_DELETE_CERT_PLATFORM_RELEASE);
    }
    catch(SQLException f)
    {
      logMsg("Exception raised in deleting platform releases:" + f.getMessage());
      throw f;
    }

    NodeList prodList = e.getElementsByTagName(COMPONENT_TAG);
    int numProds = prodList.getLength();

    PreparedStatement stmt = null;
    String cid     = null;
    String parentCID = null;
    String name = null;
    String version= null;
    // These are declared before the try block so that the catch block can report the values of the
    // component whose insert failed.
    int platform_version_id    = -1;

    try
    {
      stmt = conn.prepareStatement(S_INSERT_CERT_PLATFORM_RELEASE);

      for ( int j=0; j< numProds;j++)
      {
        Element ctypeElem = (Element)prodList.item(j);
        cid = ctypeElem.getAttribute(CID_ATTR);
        // For platform releases the parent is the platform_cid attribute, while product releases
        // use product_cid.
        parentCID = ctypeElem.getAttribute(PLATFORM_CID_ATTR);

        NodeList childNodes = ctypeElem.getChildNodes();
        int numChild = childNodes.getLength();

        for ( int ch=0; ch<numChild; ch++  )
        {
          Node child = childNodes.item( ch );
          if ( child.getNodeName().equals(NAME_TAG) )
            name =  child.getFirstChild().getNodeValue();
          else if ( child.getNodeName().equals(VERSION_TAG) )
            version =  child.getFirstChild().getNodeValue();
          else if ( child.getNodeName().equals(BUG_DB_TAG) )
          {
            Element prod = (Element) child;
            // parseInt turns a missing, blank or non-numeric id into -1.
            platform_version_id = parseInt(prod.getAttribute(PLATFORM_VERSION_ID_ATTR));
          }
        }

        String[] params = new String [5];
        params[0] = cid;
        params[1] = parentCID;
        params[2] = name;
        params[3] = version;
        params[4] = "" + platform_version_id;
        executeUpdate(conn, params, stmt);
      }
    }
    catch(SQLException f)
    {
      logMsg("Exception raised in inserting a platform release: " +
                              "cid =" + cid +
                              " parentCID =" + parentCID +
                              " name =" + name +
                              " version =" + version +
                              " platform_version_id =" + platform_version_id +
                              f.getMessage());
      throw f;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Replaces every wildcard release. Each component gives a row with its cid, its product_cid, its
   * name and version, and a regular-expression text.
   */
  private void loadWildCardRelease(Connection conn, Element e) throws SQLException
  {
    try
    {
      executeUpdate(conn, null, S_DELETE_CERT_WILDCARD_RELEASE);
    }
    catch(SQLException f)
    {
      logMsg("Exception raised in deleting wild card releases:" + f.getMessage());
      throw f;
    }

    NodeList prodList = e.getElementsByTagName(COMPONENT_TAG);
    int numProds = prodList.getLength();

    PreparedStatement stmt = null;
    String cid = null;
    String parentCID = null;
    String name = null;
    String version = null;
    String regexp = null;

    try
    {
      stmt = conn.prepareStatement(S_INSERT_CERT_WILDCARD_RELEASE);
      for ( int j=0; j< numProds;j++)
      {
        Element prodElem = (Element)prodList.item(j);
        cid = prodElem.getAttribute(CID_ATTR);
        // The parent product comes from the product_cid attribute, which links the wildcard to a
        // row loaded by loadProducts.
        parentCID = prodElem.getAttribute(PRODUCT_CID_ATTR);

        NodeList prodChildNodes = prodElem.getChildNodes();
        int numChild = prodChildNodes.getLength();

        for ( int ch=0; ch<numChild; ch++  )
        {
          Node child = prodChildNodes.item( ch );
          if ( child.getNodeName().equals(NAME_TAG) )
            name =  child.getFirstChild().getNodeValue();
          else if ( child.getNodeName().equals(VERSION_TAG) )
            version =  child.getFirstChild().getNodeValue();
          else if ( child.getNodeName().equals(REGEXP_TAG) )
          {
            NodeList dataNodes = child.getChildNodes();
            int dataNumChild = dataNodes.getLength();

            // Take the first CDATA section as the regexp
            for(int i=0; i<dataNumChild; i++)
            {
              Node childNode = dataNodes.item(i);
              // Node type 4 is the DOM CDATA section constant. Plain text nodes inside regexp are
              // ignored, and the first CDATA section found supplies the value.
              if(4 == childNode.getNodeType() )
              {
                regexp = childNode.getNodeValue();
                break;
              }
            }
          }
         }
        String[] prodDetails_params = new String [5];
        prodDetails_params[0] = cid;
        prodDetails_params[1] = parentCID;
        prodDetails_params[2] = name;
        prodDetails_params[3] = version;
        prodDetails_params[4] = "" + regexp;
        executeUpdate(conn,prodDetails_params,stmt);
      }
    }
    catch(SQLException f)
    {
      logMsg("Exception raised in inserting a wild card release: " +
                              "cid =" + cid +
                              " parentCID =" + parentCID +
                              " name =" + name +
                              " version =" + version +
                              " regexp =" + regexp
                              + "\nexception message="+
                              f.getMessage());

      throw f;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Replaces the software releases and all lifecycle data. For each component it inserts a
   * lifecycle row and any exception rows while scanning the children, and then the release row.
   */
  private void loadProductRelease ( Connection conn, Element e ) throws SQLException
  {
    try
    {
      // Three deletes: the software releases only, then every lifecycle row and every lifecycle
      // exception row. After this the lifecycle tables are rebuilt entirely from this feed.
      executeUpdate(conn, null, S_DELETE_CERT_PROD_RELEASE);
      executeUpdate(conn, null, S_DELETE_CERT_PROD_REL_LC);
      executeUpdate(conn, null, S_DELETE_CERT_PROD_REL_LC_EXCEP);
    }
    catch(SQLException f)
    {
      logMsg("Exception raised in deleting product release:"+
                              "\nexception message=" + f.getMessage());
      throw f;
    }

    NodeList prodList = e.getElementsByTagName(COMPONENT_TAG);
    int numProds = prodList.getLength();

    PreparedStatement stmtInsCertProdRelLC = null;
    PreparedStatement stmtInsCertProdRelLCExcep = null;
    PreparedStatement stmtInsCertProdRel = null;

    try
    {
      // Three statements are prepared once and reused for every component, and all are closed in
      // the finally block even when an insert fails.
      stmtInsCertProdRelLC = conn.prepareStatement(S_INSERT_CERT_PROD_REL_LC);
      stmtInsCertProdRelLCExcep = conn.prepareStatement(S_INSERT_CERT_PROD_REL_LC_EXCEP);
      stmtInsCertProdRel = conn.prepareStatement(S_INSERT_CERT_PROD_RELEASE);

      for ( int j=0; j< numProds;j++)
      {
        Element prodElem = (Element)prodList.item(j);
        String cid     = prodElem.getAttribute(CID_ATTR);
        String parentCID = prodElem.getAttribute(PRODUCT_CID_ATTR);
        // real_release_cid is copied straight into REAL_RELEASE_COMP_ID without any check.
        String realCID = prodElem.getAttribute(REAL_CID_ATTR);

        NodeList prodChildNodes = prodElem.getChildNodes();
        int numChild = prodChildNodes.getLength();

        String name    = null;
        String version = null;
        String collected_version = null;
        String terminalFlag = null;
        // The enable flags default to N when the component has no ua_enabled or cc_enabled child.
        // When the child exists, its value attribute is stored as it is.
        String ua_enabled = "N";
        String cc_enabled = "N";
        String target_tag = null;
        String feature = null;
        String not_feature = null;
        String oui_component = null;
        // At most one run-mode column is set per run_mode child. A release with two run_mode
        // children of 32 and 64 sets both columns.
        String run_mode_32 = null;
        String run_mode_64 = null;
        int    product_id    = -1;
        // release_id is kept as text rather than parsed, so any value is stored unchanged, and -1
        // when there is no release child.
        String release_id    = "-1";
        HashMap lcDateMap = null;
        for ( int ch=0; ch<numChild; ch++  )
        {
          Node child = prodChildNodes.item( ch );
          if ( child.getNodeName().equals(NAME_TAG) )
            name =  child.getFirstChild().getNodeValue();
          else if ( child.getNodeName().equals(RUN_MODE_TAG) )
          {
            String mode =  child.getFirstChild().getNodeValue();
            // Run-mode texts other than "32" or "64" are ignored.
            if(RUN_MODE_32_BIT.equals(mode))
              run_mode_32 = RUN_MODE_32_BIT;
            else if(RUN_MODE_64_BIT.equals(mode))
              run_mode_64 = RUN_MODE_64_BIT;

          }
          else if ( child.getNodeName().equals(VERSION_TAG) )
            version = child.getFirstChild().getNodeValue();
          else if ( child.getNodeName().equals(UA_ENABLED_FLAG_ATTR) )
          {
            Element ua_enabledElem = (Element)child;
            ua_enabled = ua_enabledElem.getAttribute(VALUE_ATTR);
          }
          else if ( child.getNodeName().equals(CC_ENABLED_FLAG_ATTR) )
          {
            Element cc_enabledElem = (Element)child;
            cc_enabled = cc_enabledElem.getAttribute(VALUE_ATTR);
          }
          else if ( child.getNodeName().equals(EM_TARGET_TAG_TAG) )
          {
            // The em_target_tag text is the target type. Its attributes also supply the collected
            // version, the feature lists and the OUI component.
            target_tag = child.getFirstChild().getNodeValue();
            Element target_tagElem = (Element)child;
            collected_version = target_tagElem.getAttribute(COLLECTED_VERSION_ATTR);
            feature = target_tagElem.getAttribute(FEATURE_ATTR);
            not_feature = target_tagElem.getAttribute(NOT_FEATURE_ATTR);
            oui_component = target_tagElem.getAttribute(OUI_COMPONENT_ATTR);
          }
          else if ( child.getNodeName().equals(PRODUCT_TAG) )
          {
            Element prod = (Element) child;
            product_id = parseInt(prod.getAttribute(ID_ATTR));
          }
          else if ( child.getNodeName().equals(RELEASE_TAG) )
          {
            Element prod = (Element) child;
            release_id = prod.getAttribute(ID_ATTR);
          }
          else if ( child.getNodeName().equals(LIFECYCLE_TAG) )
          {
            Element lc = (Element) child;
            // Each lifecycle element writes its own lifecycle row right away, before the release
            // row for this component is inserted.
            terminalFlag = lc.getAttribute(TERMINAL_FLAG_ATTR);
            NodeList childNodes= lc.getChildNodes();
            int numlcChild = childNodes.getLength();
            String premium_date = null;
            String extended_date = null;
            String sustain_date = null;
            String error_date = null;
            String rtm_date = null;

            //lc_params: Cid, premium, extended, sustain, error, rtm, isTerminal, hasExceptions

            for(int lcCh = 0; lcCh < numlcChild; lcCh++)
            {
              Node lsChild = childNodes.item(lcCh);
              if ( lsChild.getNodeName().equals(LC_DATE_TAG) )
              {
                Element date = (Element) lsChild;
                String dateType =  date.getAttribute(TYPE_ATTR);
                if ( LC_TYPE_VALUE_PREMIUM.equals(dateType) )
                  premium_date = date.getAttribute(IN_EPOCH_MS_ATTR);
                else if ( LC_TYPE_VALUE_EXTENDED.equals(dateType) )
                  extended_date = date.getAttribute(IN_EPOCH_MS_ATTR);
                else if ( LC_TYPE_VALUE_SUSTAIN.equals(dateType) )
                  sustain_date = date.getAttribute(IN_EPOCH_MS_ATTR);
                else if ( LC_TYPE_VALUE_ERROR.equals(dateType) )
                  error_date = date.getAttribute(IN_EPOCH_MS_ATTR);
                else if ( LC_TYPE_VALUE_BASE_RTM.equals(dateType) )
                  rtm_date = date.getAttribute(IN_EPOCH_MS_ATTR);
              }
            }

            // Only the presence of eol_exceptions, searched at any depth within the lifecycle,
            // sets HAS_EXCEPTIONS to Y. The rows themselves come from the exception elements
            // inside it.
            NodeList lcExcepNodeList = lc.getElementsByTagName(LC_EXCEPTIONS_TAG);
            int numLCExcepChild = lcExcepNodeList.getLength();

            // Dates that are missing from the lifecycle stay null. The insert converts each
            // epoch-millisecond text into a DATE, as in S_INSERT_CERT_PROD_REL_LC.
            String[] lc_params = new String [8];
            lc_params[0] = "" + cid;
            lc_params[1] = premium_date;
            lc_params[2] = extended_date;
            lc_params[3] = sustain_date;
            lc_params[4] = error_date;
            lc_params[5] = rtm_date;
            lc_params[6] = terminalFlag;
            lc_params[7] = (numLCExcepChild > 0) ? "Y" : "N";

            try
            {
              executeUpdate(conn, lc_params, stmtInsCertProdRelLC);
            }
            catch(SQLException f)
            {
              logMsg("Exception raised in inserting a product release" +
                                      " lifecycle dates:" +

                                      " cid =" +cid +
                                      " premium_date =" + premium_date+
                                      " extended_date =" + extended_date +
                                      " sustain_date =" + sustain_date +
                                      " error_date =" + error_date +
                                      " rtm_date =" + rtm_date +
                                      " terminalFlag =" + terminalFlag +
                                      " hasExceptions =" + ((numLCExcepChild > 0) ? "Y" : "N")+
                                      "\nexception message="+
                                      f.getMessage());
              throw f;
            }

            // Each exception element inside each eol_exceptions container becomes one row. It is
            // keyed by the release cid and the exception's platform_cid, and it carries four dates
            // but no rtm date.
            for ( int lcExcpCh=0; lcExcpCh<numLCExcepChild; lcExcpCh++)
            {
              Element lcExcepElem = (Element)lcExcepNodeList.item(lcExcpCh);
              NodeList lcExcepCompNodeList = lcExcepElem.getElementsByTagName(LC_EXCEPTION_TAG);
              int numlcExcepComp = lcExcepCompNodeList.getLength();
              for ( int lcExcepComp=0; lcExcepComp<numlcExcepComp; lcExcepComp++)
              {
                Element lcExcepCompElem = (Element) lcExcepCompNodeList.item(lcExcepComp);
                // platform_cid identifies the platform to which these exception dates apply for
                // this release.
                String excepCID = lcExcepCompElem.getAttribute(PLATFORM_CID_ATTR);

                NodeList excpChildNodes = lcExcepCompElem.getChildNodes();
                int numlcExcpChild = excpChildNodes.getLength();
                String excep_premium_date = null;
                String excep_extended_date = null;
                String excep_sustain_date = null;
                String excep_error_date = null;

                for(int lcCh = 0; lcCh < numlcExcpChild; lcCh++)
                {
                  Node lsChild = excpChildNodes.item(lcCh);
                  if ( lsChild.getNodeName().equals(LC_DATE_TAG) )
                  {
                    Element date = (Element) lsChild;
                    String dateType =  date.getAttribute(TYPE_ATTR);
                    if ( LC_TYPE_VALUE_PREMIUM.equals(dateType) )
                      excep_premium_date = date.getAttribute(IN_EPOCH_MS_ATTR);
                    else if ( LC_TYPE_VALUE_EXTENDED.equals(dateType) )
                      excep_extended_date = date.getAttribute(IN_EPOCH_MS_ATTR);
                    else if ( LC_TYPE_VALUE_SUSTAIN.equals(dateType) )
                      excep_sustain_date = date.getAttribute(IN_EPOCH_MS_ATTR);
                    else if ( LC_TYPE_VALUE_ERROR.equals(dateType) )
                      excep_error_date = date.getAttribute(IN_EPOCH_MS_ATTR);
                  }
                }

                String[] lcExcep_params = new String [6];
                lcExcep_params[0] = "" + cid;
                lcExcep_params[1] = excepCID;
                lcExcep_params[2] = excep_premium_date;
                lcExcep_params[3] = excep_extended_date;
                lcExcep_params[4] = excep_sustain_date;
                lcExcep_params[5] = excep_error_date;

                try
                {
                  executeUpdate(conn, lcExcep_params, stmtInsCertProdRelLCExcep);
                }
                catch(SQLException f)
                {
                  logMsg("Exception raised in inserting a product release" +
                                          " lifecycle dates exception:" +

                                          " cid ="+cid+
                                          " excepCID =" + excepCID +
                                          " premium_date =" + premium_date +
                                          " extended_date =" + extended_date +
                                          " sustain_date =" + sustain_date +
                                          " error_date =" + error_date+
                                          "\nexception message="+
                                          f.getMessage());

                  throw f;
                }
              }
            }
          }
        }
        //Insert into Cert Product release

        String[] prodDetails_params = new String [16];
        // The sixteen values follow the column order of S_INSERT_CERT_PROD_RELEASE. product_id and
        // release_id are turned into text, so missing ones are stored as "-1".
        prodDetails_params[0] = cid;
        prodDetails_params[1] = parentCID;
        prodDetails_params[2] = name;
        prodDetails_params[3] = version;
        prodDetails_params[4] = collected_version;
        prodDetails_params[5] = "" + product_id;
        prodDetails_params[6] = "" + release_id;
        prodDetails_params[7] = ua_enabled;
        prodDetails_params[8] = cc_enabled;
        prodDetails_params[9] = realCID;
        prodDetails_params[10] = target_tag;
        prodDetails_params[11] = feature;
        prodDetails_params[12] = not_feature;
        prodDetails_params[13] = oui_component;
        prodDetails_params[14] = run_mode_32;
        prodDetails_params[15] = run_mode_64;
        try
        {
        executeUpdate(conn, prodDetails_params, stmtInsCertProdRel);
        }
        catch(SQLException f)
        {
          logMsg( "Exception raised in inserting a product release " +
                                  ": cid =" + cid +
                                  " parentCID =" + parentCID +
                                  " name =" + name +
                                  " version =" + version +
                                  " collected_version =" + collected_version +
                                  " product_id =" + product_id +
                                  " release_id =" + release_id +
                                  " ua_enabled =" + ua_enabled +
                                  " cc_enabled =" + cc_enabled +
                                  " realCID =" + realCID +
                                  " target_tag =" + target_tag +
                                  " feature =" + feature +
                                  " not_feature =" + not_feature +
                                  " oui_component =" + oui_component +
                                  "\nexception message="+
                                  f.getMessage());
          throw f;
        }
      }
    }
    finally
    {
      JDBCUtil.close(stmtInsCertProdRelLC);
      JDBCUtil.close(stmtInsCertProdRelLCExcep);
      JDBCUtil.close(stmtInsCertProdRel);
    }
  }


  /**
   * Replaces every software product. Each component becomes one row, and missing values are given
   * defaults before the insert.
   */
  private void loadProducts ( Connection conn, Element e) throws SQLException
  {
    try
    {
      executeUpdate(conn, null, S_DELETE_CERT_PRODUCTS);
    }
    catch(SQLException f)
    {
      logMsg("Exception raised in deleting products:" +
                              "\nexception message="+
                              f.getMessage());
      throw f;
    }

    NodeList prodList = e.getElementsByTagName(COMPONENT_TAG);
    int numProds = prodList.getLength();

    PreparedStatement stmt = null;
    String prodCID = null;
    String name = null;
    String type = null;
    String target_tag = null;
    String category = null;
    String aliases = null;
    String feature = null;
    String not_feature = null;
    String oui_component = null;
    int    product_id    = -1;

    try
    {
      stmt = conn.prepareStatement(S_INSERT_CERT_PRODUCT);

      for ( int j=0; j< numProds;j++)
      {
        // These are reset for each component, so a component with no name, type or target tag does
        // not inherit the previous component's value.
        name = null;
        type = null;
        target_tag = null;
        category = null;
        aliases = null;
        feature = null;
        not_feature = null;
        oui_component = null;

        Element prodElem = (Element)prodList.item(j);
        prodCID = prodElem.getAttribute(CID_ATTR);

        NodeList prodChildNodes = prodElem.getChildNodes();
        int numChild = prodChildNodes.getLength();
        // oracle_owned starts as Y and is replaced by the name element's oracle_owned attribute
        // when a name child exists.
        String oracle_owned = "Y";
        product_id    = -1;

        for ( int ch=0; ch<numChild; ch++  )
        {
          Node child = prodChildNodes.item( ch );
          if ( child.getNodeName().equals(NAME_TAG) )
          {
            name =  child.getFirstChild().getNodeValue();
            Element nameElem = (Element) child;
            aliases = nameElem.getAttribute(ALIASES_ATTR);
            oracle_owned = nameElem.getAttribute(ORACLE_OWNED_ATTR);
          }
          else if ( child.getNodeName().equals(TYPE_TAG) )
            type = child.getFirstChild().getNodeValue();
          else if ( child.getNodeName().equals(EM_TARGET_TAG_TAG) )
          {
            target_tag = child.getFirstChild().getNodeValue();
            Element target_tagElem = (Element)child;
            feature = target_tagElem.getAttribute(FEATURE_ATTR);
            not_feature = target_tagElem.getAttribute(NOT_FEATURE_ATTR);
            oui_component = target_tagElem.getAttribute(OUI_COMPONENT_ATTR);
          }
          else if ( child.getNodeName().equals(CATEGORY_TAG) )
            category = child.getFirstChild().getNodeValue();
          else if ( child.getNodeName().equals(PRODUCT_TAG) )
          {
            Element prod = (Element) child;
            product_id = parseInt(prod.getAttribute(ID_ATTR));
          }
        }
        String[] params = new String [11];
        params[0] = prodCID;
        params[1] = name;
        // Matched case-insensitively. For example, type "real" stores R, "Cert" stores C, and
        // "other" or no type element stores U.
        params[2] = PRODUCT_TYPE_REAL.equalsIgnoreCase(type) ? "R" : PRODUCT_TYPE_CERT.equalsIgnoreCase(type) ? "C" :
                        PRODUCT_TYPE_EXTERNAL.equalsIgnoreCase(type) ? "E" : "U";
        // Products without em_target_tag are stored under the target type "UnKnown", and those
        // without category under category "20".
        params[3] = (target_tag != null) ? target_tag : UNKNOWN;
        params[4] = (category != null) ? category : OTHER_CATEGORY;
        params[5] = "" + product_id;
        params[6] = aliases;
        // The Y fallback applies only when oracle_owned is null, which happens here only when no
        // name child was seen.
        params[7] = (oracle_owned == null) ? "Y" : oracle_owned;
        params[8] = feature;
        params[9] = not_feature;
        params[10] = oui_component;
        executeUpdate(conn, params, stmt);
      }
    }
    catch(SQLException f)
    {
      logMsg( "Exception raised in inserting a product : " +
                              "prodCID =" + prodCID +
                              " name =" + name +
                              " productType =" + type +
                              " storedType =" + (PRODUCT_TYPE_REAL.equalsIgnoreCase(type) ? "R" : PRODUCT_TYPE_CERT.equalsIgnoreCase(type) ? "C" :
                              PRODUCT_TYPE_EXTERNAL.equalsIgnoreCase(type) ? "E" : "U") +
                              " target_tag =" + target_tag +
                              " storedTarget_tag =" + ((target_tag != null) ? target_tag : UNKNOWN) +

                              " category =" + category +
                              " storedCategory =" + ((category != null) ? category : OTHER_CATEGORY) +
                              " product_id =" + product_id +
                              " aliases =" + aliases +
                              " feature =" + feature +
                              " not_feature =" + not_feature +
                              " oui_component =" + oui_component +
                              "\nexception message="+
                              f.getMessage());
      throw f;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }

  }


  /**
   * Converts text to an int and returns -1 for null, empty, blank or non-numeric input, so callers
   * never see NumberFormatException. For example, " 42 " gives 42 and "4x" gives -1 with a logged
   * message.
   */
  private int parseInt(String intStr)
  {
    int intVal = -1;

    try
    {
      // Trimming before parsing lets padded values such as " 7 " parse. Blank input skips the
      // parse and keeps -1.
      if ( intStr != null && intStr.trim().length() > 0 )
        intVal = Integer.parseInt(intStr.trim());
    }
    catch(NumberFormatException e)
    {
      logMsg("Number format exception:" + intStr);
    }

    return intVal;
  }


  /**
   * Returns true and stores the new checksum with the load timestamp when the given checksum
   * differs from the one stored for componentType. It returns false when they match or
   * componentType is null. The checksum must not be null, because it is compared by calling equals
   * on it.
   */
  public boolean updateCheckSum ( String checksum, String componentType, Timestamp timestamp, Connection repConn) throws SQLException
  {
    PreparedStatement    stmt   = null;
    ResultSet              result = null;
    String                sql    = "select CHECKSUM from MGMT_ARU_CERT_CHECKSUMS where COMPONENT_TYPE = ?";
    String                storedChecksum = null;
    boolean               checksumExists = true;

    // A null componentType returns before any query, so no checksum row is read or written.
    if(componentType == null)
      return false;

    try
    {
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1,componentType);
      result = stmt.executeQuery();
      // With no stored row, storedChecksum stays null. Any non-null checksum then differs from it,
      // and the MERGE below inserts the first row for that type.
      if ( (result != null) && (result.next()) )
        storedChecksum = result.getString(1);
      else
        checksumExists = false;
    }
    finally {JDBCUtil.close(stmt,result);  }

    logMsg("storedChecksum :" + storedChecksum + " new checksum=" + checksum+ " componentType="+componentType+ " timestamp="+timestamp );

    // An exact, case-sensitive string comparison. Even a change in letter case in the md5_sum
    // attribute counts as changed data.
    if (! checksum.equals(storedChecksum))
    {
      stmt = null;
      // MERGE updates the existing row for the component type or inserts one if it is missing, so
      // one statement covers both the first load and later loads.
      sql = "MERGE INTO MGMT_ARU_CERT_CHECKSUMS c USING\n" +
            "(\n select ? COMPONENT_TYPE, ? CHECKSUM, ? LOAD_TIMESTAMP from dual\n) n\n" +
            "ON (n.COMPONENT_TYPE = c.COMPONENT_TYPE)\n" +
            "WHEN NOT MATCHED THEN\n  " +
            "INSERT \n  " +
            "(COMPONENT_TYPE,CHECKSUM,LOAD_TIMESTAMP)\n  " +
            "VALUES\n  " +
            "(n.COMPONENT_TYPE,n.CHECKSUM,n.LOAD_TIMESTAMP)" +
            "WHEN MATCHED THEN\n  " +
            "UPDATE SET c.CHECKSUM = n.CHECKSUM,\n             " +
            "c.LOAD_TIMESTAMP = n.LOAD_TIMESTAMP\n";

        try
        {
          stmt = repConn.prepareStatement(sql);
          stmt.setString(1,componentType);
          stmt.setString(2,checksum);
          stmt.setTimestamp(3,timestamp);
          stmt.execute();
        }
        catch(SQLException f)
        {
          logMsg("Exception raised in updating checksum : " +
                                  "componentType =" + componentType +
                                  " checksum =" + checksum +
                                  " timestamp =" + timestamp+
                                  "\nexception message="+
                                  f.getMessage());
          throw f;
        }
        finally {JDBCUtil.close(stmt);}
        // The change is not committed here. It persists only if the caller commits the
        // connection's transaction.
        return true;
      }
    return false;
  }


  /**
   * Formats a duration. Under one second it gives milliseconds, for example 999 gives "[999ms]".
   * From one second up it gives hours and minutes only when non-zero, followed by seconds.
   */
  private String convertMs2Str(long timeMs)
  {
    long time = timeMs/1000;
    // The whole-second value is computed above, but the millisecond form is chosen here first,
    // from the raw value.
    if ( timeMs < 1000 )
    {
      String fmtTime = "["+String.valueOf(timeMs)+"ms]";
      return fmtTime;
    }

    // For 3725000 ms, time is 3725, so ss = 5, mm = 125 / 60 = 2 and hh = 1, giving "[1h2m5s]".
    // For 60000 ms, the zero hours are left out, giving "[1m0s]".
    int ss = (int)(time%60);
    int mm = (int)((time%3600)/60);
    int hh = (int)(time/3600);

    String fmtTime = "[";

    if ( hh != 0 )
      fmtTime += Integer.toString(hh) + "h";
    if ( mm != 0 )
      fmtTime += Integer.toString(mm) + "m";

    fmtTime += Integer.toString(ss) + "s]";

    return fmtTime;
  }

}
