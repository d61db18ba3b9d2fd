/*
 * Static helpers for the sharded-database and global-data-services screens. They read the
 * management repository and catalog databases over JDBC to fill data beans for regions, shard
 * directors, shardspaces, shardgroups and shards, and they also test and save credentials, run
 * Perl checks on remote hosts, launch metric collections, and build paging and sort SQL and links
 * for the list REST API. Most methods take a connection or get the repository one through
 * getRepConnection, run prepared statements, and close statements and result sets in finally
 * blocks. Catalog rows from gsmadmin_internal tables are then matched to repository targets to
 * mark them discovered. Several UI helpers read the current FacesContext, so they work only inside
 * a JSF request.
 */
package oracle.sysman.ha.gds.ui.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

import javax.faces.application.FacesMessage;
import javax.faces.application.ViewHandler;
import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.jbo.uicli.binding.JUIteratorBinding;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.ARRAY;
import oracle.sysman.db.util.CredsUtil;
import oracle.sysman.db.util.dbclone.DBCloneUtil;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.core.sec.credstore.TestDBCredsContext;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredential;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svc.EMServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.StorageManager;
import oracle.sysman.emSDK.swlib.storage.StorageManagerFactory;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emo.config.dbconfig.SwlibProvisionContext;
import oracle.sysman.emo.config.util.ConfigUtil;
import oracle.sysman.emo.gds.util.GdsUtil;
import oracle.sysman.emo.hamanager.HAUtil;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.DBVerifyRemoteOp;
import oracle.sysman.ha.gds.ui.CatalogDataBean;
import oracle.sysman.ha.gds.ui.DatabaseDataBean;
import oracle.sysman.ha.gds.ui.GsmDataBean;
import oracle.sysman.ha.gds.ui.HaGdsSQLList;
import oracle.sysman.ha.gds.ui.MetricCollectionStatus;
import oracle.sysman.ha.gds.ui.RegionDataBean;
import oracle.sysman.ha.gds.ui.SDBDataBean;
import oracle.sysman.ha.gds.ui.ShardGdsDataBean;
import oracle.sysman.ha.gds.ui.ShardgroupDataBean;
import oracle.sysman.ha.gds.ui.ShardspaceDataBean;
import oracle.sysman.ha.gds.ui.admin.GdsAdminException;
import oracle.sysman.ha.gds.ui.lcm.PrimaryShardDataBean;
import oracle.sysman.ha.gds.ui.lcm.ShardDataBean;
import oracle.sysman.ha.gds.ui.lcm.StandbyShardDataBean;
import oracle.sysman.ha.gds.ui.webservice.ServiceConstants;
import oracle.sysman.ha.gds.ui.webservice.dao.DataLayer;
import oracle.sysman.ha.gds.ui.webservice.dao.GenericResultSet;
import oracle.sysman.ha.gds.ui.webservice.dao.SDBDataLayerFactory;
import oracle.sysman.ha.gds.ui.webservice.pojo.Links;
import oracle.sysman.ha.gds.ui.webservice.pojo.ListResponse;
import oracle.sysman.targetauth.intg.TestDBCredentialHandler;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * Holds only static members apart from the nested refresh runner; an instance carries no state of
 * its own.
 */
public class HaGdsUtil
{
  private static final int DEFAULT_COLLECTION_TIMEOUT = 300;

  /**
   * Name of the Perl helper file that getGdsCloneUtilPerlScript reads from the getOMSPerlPath
   * directory; isOwnerOfOracleHome builds the same path with a literal copy of this name.
   */
  private static final String CLONE_UTIL_10_2_PL = "clone_util_10_2.pl";
  /**
   * Perl require statement placed in front of the helper script text in isOwnerOfOracleHome, so
   * the remote script loads clone_util.pl before any of its own statements run.
   */
  private static final String REQ_CLONE_UTIL_PL =
    "require \"db/dbclone/clone_util.pl\";\n";

  /**
   * Shared logger; most read helpers log their failures here and return a default value instead of
   * throwing.
   */
  private static final Logger s_log = Logger.getLogger(HaGdsUtil.class);
  /**
   * Loaded once, when the class initializes, with the client locale of that moment.
   * getBundleMessage and updatePrimaryShardListFromRepos reuse it, while isDBQualifiedForAdd and
   * getNLSedPrefCredName load the bundle again on each call with the current client locale.
   */
  private static ResourceBundle m_gdsRB =
    ResourceBundle.getBundle("oracle.sysman.ha.gds.ui.HaGdsUiMsg",
                             NLSUtil.getClientLocale());
                             
  /**
   * EL expression for the operation entry in the inter-page message bean parameters. getOperation
   * evaluates it and falls back to the request parameter when it yields nothing;
   * updateIpmBeanParams writes the same key.
   */
  public static final String IPM_BEAN_OPERATION_PARAM = "#{sdk_ipmbean.params.operation}";

  public HaGdsUtil()
  {
    super();
  }

  /**
   * Treats null, the empty string and whitespace-only text alike, so "  " returns true and " a "
   * returns false; the list overload below checks only null and size.
   */
  public static boolean isNullOrEmpty(String val)
  {
    if (val == null || val.trim().equals(""))
    {
      return true;
    }
    return false;
  }
  
  /**
   * A list that holds only null elements still counts as non-empty here.
   */
  public static boolean isNullOrEmpty(List< ? > valList)
  {
    return valList == null || valList.isEmpty();
  }

  /**
   * Resolves a credential reference bound to one target. When no guid is given but a target type
   * and credential set name are, the set's current reference guid is created from an empty
   * extra-info map and the default activity. The reference is then fetched by guid and
   * HAUtil.updateCredRef binds it to targetName. Returns null whenever no guid can be found or
   * targetName is null, even if a guid was given.
   */
  public static EMCredentialReference getCredsReference(String credGuid,
                                                        String targetName,
                                                        String targetType,
                                                        String credSetName) throws EMCredentialException
  {

    EMCredentialReference credRef = null;
    EMCredentialService cs =
      EMSecurityContext.getCredentialService();

    //If we have targetType and credSetName, we always want to get the latest credRef
    if (credGuid == null && targetType != null && credSetName != null)
    {
      HashMap<String, String> map = new HashMap<String, String>();
      EMCredsExtraInfo extrainfo =
        EMCredentialObjectFactory.createEMCredsExtraInfo(map);
      EMActivity activity =
        EMCredentialObjectFactory.createDefaultActivity();
      EMCredentialReferenceForCredSet ref =
        EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType,
                                                                        credSetName,
                                                                        extrainfo,
                                                                        activity);
      credGuid = ref.getReferenceGuid();
    }

    // Needs both a guid and a target name; a guid with a null target name leaves credRef null.
    if (credGuid != null && targetName != null)
    {
      credRef =
          cs.getCredentialReference(credGuid);
      HAUtil.updateCredRef(credRef, targetName);
    }
    return credRef;
  }

  /**
   * Returns true when the login in dbCred holds GSMADMIN_ROLE on the catalog database. For a
   * gds_pool target without that role, it reconnects with the repository's DBCredsMonitoring
   * credential and checks whether the same user is listed as an administrator of the pool. The
   * pool's internal name comes from GdsTargetService. A null or closed connection at either step
   * returns false; query errors propagate.
   */
  public static boolean checkValidRole(String catDBName, String catDBType,
                                       EMCredential dbCred, String targetName,
                                       String targetType) throws Exception
  {
    Connection dbConn = null;
    OraclePreparedStatement stmt = null;
    OracleResultSet rs = null;
    try {
     dbConn = createTargetConnection(catDBName, catDBType, dbCred);
      // createTargetConnection returns null when any of its arguments is null, so a missing
      // credential ends here with false.
      if(dbConn == null || dbConn.isClosed()) return false;
      stmt = (OraclePreparedStatement)dbConn.prepareStatement("select count(1) from user_role_privs where granted_role='GSMADMIN_ROLE'");
      rs = (OracleResultSet) stmt.executeQuery();
      // Role holders pass at once, and the pool check below is not reached.
      if(rs.next() && rs.getInt(1) > 0) return true;
      // Only pool targets get the second check; every other type without the role is rejected.
      if(!targetType.equals("gds_pool")) return false;
      // The first connection is closed before the monitoring one is opened. Nulling the handles
      // keeps the finally block from closing them a second time.
      JDBCUtil.close(dbConn, stmt, rs);
      dbConn = null; stmt = null; rs = null;
      Connection repConn = getRepConnection();
      // The pool admin table is read with the stored monitoring credential for the catalog, not
      // with dbCred.
      EMCredential creds = EMSecurityContext
          .getCredentialService().getMonitoringCredential(repConn,
              catDBName, catDBType,
              "DBCredsMonitoring");
      dbConn = createTargetConnection(catDBName, catDBType, creds);
      if(dbConn == null || dbConn.isClosed()) return false;
      stmt = (OraclePreparedStatement)dbConn.prepareStatement("select count(1) from gsmadmin_internal.database_pool_admin where pool_name = ? and upper(user_name) = ?");
      stmt.setString(1, GdsTargetService.getPoolInternalName(repConn, targetName));
      // The column is upper-cased in SQL but this value is not, so only an upper-case user name in
      // dbCred can match a row.
      stmt.setString(2, dbCred.getTargetUsername());
      rs = (OracleResultSet) stmt.executeQuery();
      return rs.next() && rs.getInt(1) > 0;
    } finally {
      JDBCUtil.close(dbConn, stmt, rs);
    }
  }
  
  // validates catalog user credentials
  public static boolean validateGDSDBCredentials(String target, String targetType,
                                                 EMCredential dbCred) throws EMCredentialException
  {

    // Tests a database credential with the "basic" test context and returns true only on exit code
    // 0. A null credential gives false without any test.
    EMTestResult result = null;
    TestDBCredentialHandler dbTestCred =
      new TestDBCredentialHandler();
    if (dbCred == null)
    {
      return false;
    }

    // Only these three types are tested; every other type returns false. targetType must not be
    // null, because equals is called on it.
    if (targetType.equals("oracle_database") || targetType.equals("rac_database") || targetType.equals("oracle_pdb"))
    {
      TestDBCredsContext testContext =
        new TestDBCredsContext("basic");
      result =
          dbTestCred.testCredential(target, targetType, dbCred, testContext);
      if (result.getExitCode() == 0)
      {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Connects to the catalog through the GDS credential and counts gsmadmin_internal.cloud rows
   * whose replication_type is 0 or 2, the codes that updateGdsCatalogDetails labels DATA_GUARD and
   * Raft. A null or closed connection and a zero count both return false. SQL errors propagate to
   * the caller after the finally block closes everything.
   */
  public static boolean isDGReplication(String targetName, String targetType,
                                        EMCredential dbCred) throws Exception
  {
    Connection dbConn = null;
    OraclePreparedStatement stmt = null;
    OracleResultSet rs = null;
    try
    {
      dbConn =
          GdsTargetService.getConnectionFromGdsCred(dbCred,
                                                    getRepConnection(),
                                                    targetName, targetType);
      if (dbConn == null || dbConn.isClosed())
        return false;
      stmt =
        (OraclePreparedStatement)dbConn.prepareStatement("select count(1) from gsmadmin_internal.cloud where replication_type in ( 0 , 2)");
      rs = (OracleResultSet)stmt.executeQuery();
      if (!rs.next())
      {
        return false;
      }
      int count = rs.getInt(1);
      if (count <= 0)
      {
        return false;
      }
      return true;
    }
    finally
    {
      JDBCUtil.close(dbConn, stmt, rs);
    }
  }
  
  /**
   * Uses the same connection path as isDGReplication, but any row at all in
   * gsmadmin_internal.cloud makes the database count as a catalog. A zero count, or no usable
   * connection, gives false; other failures while connecting or querying propagate.
   */
  public static boolean isCatalogDB(String targetName, String targetType,
                                    EMCredential dbCred) throws Exception
  {
    Connection dbConn = null;
    OraclePreparedStatement stmt = null;
    OracleResultSet rs = null;
    try
    {
      dbConn =
          GdsTargetService.getConnectionFromGdsCred(dbCred,
                                                    getRepConnection(),
                                                    targetName, targetType);
      if (dbConn == null || dbConn.isClosed())
        return false;
      stmt =
        (OraclePreparedStatement)dbConn.prepareStatement("select count(1) from gsmadmin_internal.cloud");
      rs = (OracleResultSet)stmt.executeQuery();
      if (!rs.next())
      {
        return false;
      }
      int count = rs.getInt(1);
      if (count <= 0)
      {
        return false;
      }
      return true;
    }
    finally
    {
      JDBCUtil.close(dbConn, stmt, rs);
    }
  }

  /**
   * Reads sharding_type from the first row of gsmadmin_internal.cloud. A missing row or a null
   * value gives false, and "0", the code that updateGdsCatalogDetails labels NONE, also gives
   * false. Any other value, such as "1" for SYSTEM, returns true.
   */
  public static boolean isSharded122Config(String targetName,
                                           String targetType, EMCredential dbCred) throws Exception
  {
    Connection dbConn = null;
    OraclePreparedStatement stmt = null;
    OracleResultSet rs = null;
    try
    {
      dbConn =
          GdsTargetService.getConnectionFromGdsCred(dbCred, getRepConnection(),
                                                    targetName, targetType);
      if (dbConn == null || dbConn.isClosed())
        return false;
      stmt =
        (OraclePreparedStatement)dbConn.prepareStatement("select sharding_type from gsmadmin_internal.cloud");
      rs = (OracleResultSet)stmt.executeQuery();
      if (!rs.next())
      {
        return false;
      }
      String shardingType = rs.getString(1);
      if (shardingType == null)
      {
        return false;
      }
      return !shardingType.equals("0");
    }
    finally
    {
      JDBCUtil.close(dbConn, stmt, rs);
    }
  }

  // host credential validation
  public static boolean validateHostCredential(String targetName,
                                               String targetType,
                                               String hostName,
                                               EMCredentialReference hostCredRef) throws Exception
  {
    // Tests host credentials against hostName. A credential-set reference is first bound to the
    // target name and type, so getCredential(targetName) resolves that target's member of the set;
    // a plain reference returns its one credential. Exit code 0 returns true, and a non-zero code
    // raises GdsAdminException with the test's error text. Returns false without testing when the
    // reference, target name or type is null.
    EMTestResult result = null;
    TestHostCredential hostTestCreds =
      new TestHostCredential();

    if (hostCredRef != null && targetName != null && targetType != null)
    {
      try
      {
        EMCredential hostCred = null;
        if (hostCredRef.getCredReferenceType() ==
            EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)
        {
          EMCredentialReferenceForCredSet hostCredSet =
            (EMCredentialReferenceForCredSet)hostCredRef;
          hostCredSet.setTargetName(targetName, targetType);
          hostCred = hostCredSet.getCredential(targetName);
        }
        else
        {
          hostCred = hostCredRef.getCredential();
        }
        result = hostTestCreds.testCredential(hostName, "host", hostCred);

        if (result.getExitCode() == 0)
        {
          return true;
        }
        else
        {

          throw new GdsAdminException(result.getError());
        }
      }
      catch (Exception e)
      {
        // Also catches the GdsAdminException thrown just above and rewraps it, so callers always
        // get a GdsAdminException that holds only the original message.
        throw new GdsAdminException(e.getMessage());
      }
    }
    return false;
  }

  /**
   * Needs a live FacesContext, because the servlet context comes from the current faces request;
   * outside one, getCurrentInstance returns null.
   */
  private static String getOMSPerlPath()
  {
    ServletContext servletContext =
      (ServletContext)FacesContext.getCurrentInstance().getExternalContext().getContext();
    return DBVerifyRemoteOp.getOMSPerlPath(servletContext, null);
  }

  /**
   * Returns the whole text of clone_util_10_2.pl from the getOMSPerlPath directory, joined with
   * the platform file separator. checkFreePort appends its own Perl statements to this text.
   */
  public static String getGdsCloneUtilPerlScript() throws IOException
  {
    return DBVerifyRemoteOp.getFileContent(getOMSPerlPath() +
                                           System.getProperty("file.separator") +
                                           CLONE_UTIL_10_2_PL);
  }

  /**
   * Asks a remote host whether a port is free by running the helper script plus an isPortFree call
   * through GdsRemoteCtrl. A blank port counts as free, and anything other than digits with
   * optional surrounding whitespace counts as not free; neither case makes a remote call. The
   * remote output must be exactly "true". A non-empty error text, or any other failure, is raised
   * as GdsAdminException.
   */
  public static boolean checkFreePort(String port, String host,
                                      EMCredentialReference hostCredRef) throws GdsAdminException
  {
    String[] args = null;
    try
    {
      // The repository connection and the script text are fetched before the blank-port check, so
      // an unreadable script file fails even for a blank port.
      Connection repConn = getRepConnection();
      StringBuilder sb =
        new StringBuilder(HaGdsUtil.getGdsCloneUtilPerlScript());
      if (HaGdsUtil.isNullOrEmpty(port))
      {
        return true;
      }
      // For example, " 1522 " passes and goes into the script as is, while "15a2" or "-1" returns
      // false. This check is what limits the text inserted into the script to a number.
      if (!port.matches("\\s*\\d+\\s*"))
      {
        return false;
      }
      // Appends statements that store isPortFree's result, print it and exit 0, so the printed
      // output carries only that return value.
      sb.append("my $retVal = isPortFree(").append(port).append(");\nprint \"$retVal\";\n exit 0;\n");
      ArrayList msgs =
        GdsRemoteCtrl.runRemoteOperation(repConn, host, hostCredRef,
                                         sb.toString(), "host",
                                         args);
      // Index 3 of the remote result list holds the printed output and index 2 the error text, the
      // same layout isOwnerOfOracleHome reads.
      String output = (String)msgs.get(3);
      String errMsg = (String)msgs.get(2);
      if (!HaGdsUtil.isNullOrEmpty(errMsg))
      {
        throw new GdsAdminException(errMsg);
      }
      if (!output.equals("true"))
      {
        return false;
      }
    }
    catch (Exception e)
    {
      // Every failure, including the GdsAdminException thrown above for error text, is rewrapped
      // here with its message only.
      throw new GdsAdminException(e.getMessage());
    }
    return true;
  }

  /**
   * Opens a direct JDBC connection to a database target. The connect descriptor is read from the
   * repository through DBJobObject and formatted by CredsUtil. Returns null, without touching the
   * repository, when any argument is null. The caller owns the returned connection and must close
   * it.
   */
  public static Connection createTargetConnection(String targetName,
                                                  String targetType,
                                                  EMCredential credential) throws Exception
  {
    if (targetName != null && targetType != null && credential != null)
    {
      String tnsaddr =
        DBJobObject.getConnectDescriptor(targetName, targetType,
                                         getRepConnection());
      return DBJobObject.createConnection(CredsUtil.formDescriptor(tnsaddr),
                                          credential);
    }
    return null;
  }

  /**
   * Returns the repository connection held by the security context for the current request.
   */
  public static Connection getRepConnection() throws SQLException
  {
    EMSecurityContext.getSecurityContext();
    return EMSecurityContext.getConnection();
  }
  
  public static void runCollection(String targetName, String targetType, String collName) throws Exception
  {
    // Wraps the single collection name in a one-element ArrayList, because the overload takes an
    // ArrayList, not any List.
    runCollection(targetName, targetType, new ArrayList<String>(Arrays.asList(collName)));
  }
  
  // run collection per target
  public static void runCollection(String targetName, String targetType, ArrayList<String> collList)
    throws Exception
  {
    // Runs the named on-demand collections for one target through GdsUtil; its exceptions reach
    // the caller unchanged.
    GdsUtil.runOnDemandCollection(targetName, targetType, collList);
  }
  

  
  /**
   * Queues a FacesMessage on the current faces context for the given component client id. Under
   * JSF rules, a null id makes it a global message.
   */
  public static void addMessage(String componentId,
                                FacesMessage.Severity severity,
                                String errSummaryMsg, String errMsgDesc)
  {
    FacesMessage fm = new FacesMessage();
    fm.setSeverity(severity);
    fm.setDetail(errMsgDesc);
    fm.setSummary(errSummaryMsg);
    FacesContext.getCurrentInstance().addMessage(componentId, fm);
  }
  
  /**
   * Resolves an EL variable name to the page's iterator binding; the cast throws
   * ClassCastException if the name resolves to another kind of object.
   */
  public static JUIteratorBinding getIteratorBinding(String bindingName) 
  {
    return (JUIteratorBinding)AdfUtil.resolveVariable(bindingName);
  }
  
  /**
   * Builds a new view from the current view id and installs it as the view root. The page is then
   * rendered again from its definition, and component state held in the old tree is dropped.
   */
  public static void refreshPage()
  {
    FacesContext fc = FacesContext.getCurrentInstance();
    //Retrieve the current view id
    String refreshpage =
      fc.getViewRoot().getViewId();
  ViewHandler ViewH =
      fc.getApplication().getViewHandler();
  UIViewRoot UIV =
      ViewH.createView(fc, refreshpage);
  UIV.setViewId(refreshpage);
  fc.setViewRoot(UIV);
  }
    // function to get page info object from ADF
  public static PageInfo getPageInfo()
  {
    // Wraps the current faces request in a PageInfo built from the servlet path, the request and
    // parameter maps, the servlet context, and the request and response. Because of the casts, it
    // works only within a servlet-based JSF request.
    ExternalContext ec =
      FacesContext.getCurrentInstance().getExternalContext();

    return new PageInfo(ec.getRequestServletPath(), ec.getRequestMap(),
                        ec.getRequestParameterMap(),
                        (ServletContext)ec.getContext(),
                        (HttpServletRequest)ec.getRequest(),
                        (HttpServletResponse)ec.getResponse());
  }
  
  /**
   * Reads the target name of the page context from the current request's EMContext.
   */
  public static String getTargetNameFromEmPageContext()
  {
    EMContext emContext = EMContext.getCurrentEMContext();
    ContextObject pageContext = emContext.getPageContext();
    String targetName = pageContext.getName();
    return targetName;
  }
  
  /**
   * Writes target, type and operation into the inter-page message bean parameters and keeps any
   * other entries already there. A new map is created only when the bean has none. getOperation
   * later reads the operation entry back.
   */
  public static void updateIpmBeanParams(String targetName, String targetType, String operation)
  {
    InterPageMessageBean ipmBean =
      InterPageMessageBean.getCurrentInstance();
    Map params = ipmBean.getParams();
    if (null == params)
    {
      params = new HashMap();
    }
    params.put("target", targetName);
    params.put("type", targetType);
    params.put("operation", operation);
    ipmBean.setParams(params);
  }
  
  /**
   * Finds the target that holds the given target through an application_contains association and
   * returns its name; getGsmTargets uses the same association from a sharded database to its shard
   * directors. Returns "" when no association exists or a SQL error occurs, and only the first row
   * is used.
   */
  public static String getCloudTargetName(String targetName, String targetType) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String cloudTargetName = "";
    try
    {
      Connection repConn = getRepConnection();
      stmt =
          repConn.prepareStatement("SELECT s.target_name FROM GC_ASSOC_INSTANCES i, mgmt_targets s, mgmt_targets d "
                                   +
                                   "WHERE i.source_me_guid = s.target_guid AND i.dest_me_guid = d.target_guid " +
                                   "AND i.assoc_type= 'application_contains' AND d.target_name=? AND d.target_type=?");
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();

      if (rs.next())
      {
        cloudTargetName = rs.getString(1);
      }
    }
    catch (SQLException e)
    {
      s_log.severe("Exception during getting Cloud TargetName: " + e, new Object[0]);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return cloudTargetName;
  }

  /**
   * Runs a metric collection in the repository on the current repository connection.
   * refreshShardGdsConfig uses it for the service distribution and service status metrics.
   */
  public static void repositoryMetricCollection(String targetName,
                                       String targetType, String metricName,
                                       String collectionName
                                       ) throws SQLException
  {
    GdsUtil.runRepositoryMetricCollection(targetName, targetType, metricName, collectionName, getRepConnection());
  }

  /**
   * Returns the target user name from the referenced credential. Gives null when the reference or
   * its credential is missing or cannot be read; read errors are logged, not thrown.
   */
  public static String getGdsUserName(EMCredentialReference credRef)
  {
    if (credRef == null)
      return null;
    try
    {
      EMCredential emc = credRef.getCredential();
      if (emc == null)
        return null;
      return emc.getTargetUsername();
    } catch (EMCredentialException e) {
      s_log.severe("Cannot get Gds Username:", e.getMessage());
      return null;
    }
  }

  /**
   * Only credential-set references are changed, by setting their target name; a plain reference or
   * null is left as it is.
   */
  public static void updateCredRef(EMCredentialReference credRef, String targetName) throws EMCredentialException{
    if(credRef != null && credRef.getCredReferenceType() == 
        EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET){
      EMCredentialReferenceForCredSet credRefSet=
       (EMCredentialReferenceForCredSet) credRef;
       credRefSet.setTargetName(targetName);
    }
  }
  
  /**
   * Reads the DBPassword attribute through getAttributeValue, so an absent or empty attribute
   * gives null, not an empty string.
   */
  public static String getGdsPassword(EMCredentialReference credRef)
  {
    return HaGdsUtil.getAttributeValue(credRef, "DBPassword");
  }

  /**
   * Same lookup for the DBRole attribute; an unset role gives null.
   */
  public static String getGdsRole(EMCredentialReference credRef)
  {
    return HaGdsUtil.getAttributeValue(credRef, "DBRole");
  }

  /**
   * Resolves the reference's credential, then defers to the credential overload. A missing
   * reference or credential, or a read error, gives null.
   */
  private static String getAttributeValue(EMCredentialReference credRef,
                                          String name)
  {
    if (credRef == null)
      return null;
    try
    {
      EMCredential emc = credRef.getCredential();
      if (emc == null)
        return null;
      return HaGdsUtil.getAttributeValue(emc, name);
    } catch (EMCredentialException e) {
      s_log.severe("Cannot get Gds Attribute ", e.getMessage());
      return null;
    }
  }

  /**
   * Returns the attribute as text only when its byte value is non-null and non-empty; new
   * String(byte[]) decodes it with the platform default charset. A read failure is logged and also
   * gives null.
   */
  private static String getAttributeValue(EMCredential emCred, String name)
  {
    if (emCred == null)
      return null;
    try
    {
      if (emCred.getAttributeValue(name) != null &&
          emCred.getAttributeValue(name).length > 0)
      {
        return new String(emCred.getAttributeValue(name));
      }
    } catch (EMCredentialException e) {
      s_log.severe("Cannot get Gds Attribute Valuie: ", e.getMessage());
    }
    return null;
  }

  /**
   * Searches from the view root using the JSF findComponent expression syntax, for example
   * "form1:table1"; returns null when nothing matches.
   */
  public static UIComponent findComponent(String comPath)
  {
    FacesContext facesCtx = FacesContext.getCurrentInstance();
    //Get Viewroot
    UIViewRoot root = facesCtx.getViewRoot();
    UIComponent comp = root.findComponent(comPath);

    return comp;

  }

  /**
   * Chooses the summary collection by type: gds_sharded_database runs ha_shard_gds_summary, and
   * every other type, null included, runs ha_gds_summary. Because run() is called directly, the
   * collection runs on the caller's thread and no new thread starts, so the call returns only
   * after the collection ends. A failure is logged inside run() and not thrown.
   */
  public static void refreshGdsMembers(String targetName,  String targetType)
  {
    String collName = targetType != null && targetType.equals("gds_sharded_database")?"ha_shard_gds_summary":
                                           "ha_gds_summary";
    new RefreshGdsMembership(targetName, targetType, collName).run();
  }
  
  public static void refreshConfiguration(String targetName,  String targetType, String collName)
  {
    // Same synchronous run, with a collection name chosen by the caller.
    new RefreshGdsMembership(targetName, targetType, collName).run();
  }

  /**
   * A Thread subclass that runs one on-demand collection and logs any exception instead of
   * throwing it. A failed refresh never reaches the caller, whether run() is called directly or
   * the thread is started.
   */
  public static class RefreshGdsMembership extends Thread
  {
    private String targetName;
    private String targetType;
    private String collName;

    /**
     * Leaves all three fields null, so run() passes nulls on to runCollection.
     */
    public RefreshGdsMembership()
    {
      super();
    }

    public RefreshGdsMembership(String targetName, String targetType,
                                String collName)
    {
      this.targetName = targetName;
      this.targetType = targetType;
      this.collName = collName;
    }

    public void run()
    {
      try
      {
        HaGdsUtil.runCollection(this.targetName, this.targetType,
                                this.collName);
      }
      catch (Exception e)
      {
        s_log.warning("Exception refreshing Gds Membership: ", e);
      }
    }
  }
  
  /**
   * Resolves a host name to its textual IP address after trimming it and lower-casing it with the
   * fixed US locale. Returns null for a null name or an unknown host. Resolution goes through
   * InetAddress.getByName, so it can block on a DNS lookup.
   */
  public static String getIPAddr(String hostname) {
    if(hostname == null) return null;
    hostname = hostname.trim().toLowerCase(Locale.US);
    try{
      String iaddr = InetAddress.getByName(hostname).getHostAddress();
      return iaddr;
    }catch(UnknownHostException e){
      s_log.warning("HaGdsUtil.getIPAddr: unknown host exception for "+hostname, new Object[0]);
    }
    return null;
  }

  /**
   * checks if a db exists in another pool
   * @param repConn Connection
   * @param params database name, catalog database target name and catalog database target type
   * @return String
   **/
  public static String isDBQualifiedForAdd(Connection repConn, String...params)
  {
    // params[0] is the database name, and params[1] and params[2] are the catalog database target
    // name and type. Returns a localized error naming the configuration that already holds the
    // database, or null when both checks pass. The second check runs only when all three values
    // are given. It reports a configuration tied to this catalog whose name also appears under
    // another target guid. SQL errors are logged and also give null.
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    // The bundle is loaded here with the current client locale, not taken from the static m_gdsRB.
    ResourceBundle gdsRB =
      ResourceBundle.getBundle("oracle.sysman.ha.gds.ui.HaGdsUiMsg",
                               NLSUtil.getClientLocale());

    try
    {
      if (repConn == null || repConn.isClosed())
      {
        s_log.warning("HaGdsUtil.isDBQualifiedForAdd: Repository connection is null or closed.", new Object[0]);
        return null;
      }
      pstmt =
          repConn.prepareStatement("select d.cm_target_name from db_ha_gds_db_ecm_v d, db_ha_gds_ecm_v g where d.CM_TARGET_NAME=g.CM_TARGET_NAME and database_name=?");
      if(params.length > 0)
        pstmt.setString(1, params[0]);
      rset = pstmt.executeQuery();
      // The first row is enough: any configuration that already lists this database name makes it
      // unqualified.
      if (rset.next())
      {
        String cmTargetName = rset.getString(1);
        return MessageFormat.format(gdsRB.getString("DB_EXISTS_IN_ANOTHER_POOL_ERROR"), cmTargetName);
      }
    }
    catch (SQLException se)
    {
      s_log.warning("Cannot get DB Info from repository: " + se.getMessage(),
                    new Object[0]);
      return null;
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }
    try {
      // With two or fewer params, only the database-name check above applies.
      if(params.length <= 2) return null;
      // Self-join on the view: a configuration row bound to the given catalog is reported when the
      // same configuration name occurs under a different cm_target_guid.
      pstmt = repConn.prepareStatement("SELECT g1.cm_target_name FROM DB_HA_GDS_ECM_V g1 WHERE catalog_db_target_name = ? AND catalog_db_target_type = ? "+
          "AND g1.cm_target_name in (SELECT g2.cm_target_name FROM DB_HA_GDS_ECM_V g2 WHERE g2.cm_target_guid != g1.cm_target_guid)");
      pstmt.setString(1, params[1]);
      pstmt.setString(2, params[2]);
      rset = pstmt.executeQuery();
      if (!rset.next()) return null;
      String cmTargetName = rset.getString(1);
      return MessageFormat.format(gdsRB.getString("DB_EXISTS_IN_ANOTHER_POOL_ERROR"), cmTargetName);
    } catch (SQLException e) {
      s_log.warning("Cannot check if db exists in another pool: " + e.getMessage(), new Object[0]);
    } finally {
      JDBCUtil.close(pstmt, rset);
    }
    return null;
  }
  
  /**
   * Runs a caller-supplied query that must take exactly two string parameters. Returns the first
   * column of its first row, or null when nothing matches or the query fails; later rows are
   * ignored.
   */
  public static String targetExists(Connection repConn, String query, String param1, String param2)
  {
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    
    try
    {
      pstmt =
          repConn.prepareStatement(query);
      pstmt.setString(1, param1);
      pstmt.setString(2, param2);
      rset = pstmt.executeQuery();
      if (!rset.next())
      {
        return null;
      }
      return rset.getString(1);
    }
    catch (SQLException e)
    {
      s_log.warning("Cannot get GDS Info from repository: " + e.getMessage(),
                    new Object[0]);
      return null;
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }
  }
  
  /**
   * Chooses the repository view by target type, ignoring case. Shard director, shardspace and
   * shardgroup types have their own views and name columns, and every other type is looked up as a
   * configuration in DB_HA_SHARD_GDS_ECM_V by cm_target_name. Returns true when the count is above
   * zero, and false otherwise or on a SQL error.
   */
  public static boolean objectExistsInSDB(Connection repConn, String targetName, String targetType)
  {
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    try
    {
      String sql = "select count(1) from DB_HA_SHARD_GDS_ECM_V where cm_target_name = ?";
      if(targetType.equalsIgnoreCase("gds_shard_director"))
      {
        sql = "select count(1) from DB_HA_GDS_SD_ECM_V where sd_target_name = ?";
      }
      else if(targetType.equalsIgnoreCase("gds_shardspace"))
      {
        sql = "select count(1) from DB_HA_GDS_SHARDSPACE_ECM_V where shardspace_target_name = ?";
      }
      else if(targetType.equalsIgnoreCase("gds_shardgroup"))
      {
        sql = "select count(1) from DB_HA_GDS_SHARDGROUP_ECM_V where shardgroup_target_name = ?";
      }
      pstmt =
          repConn.prepareStatement(sql);
      pstmt.setString(1, targetName);
      
      rset = pstmt.executeQuery();
      if (!rset.next())
      {
        return false;
      }
      
      int result = rset.getInt(1);
      if(result > 0)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    catch (SQLException e)
    {
      s_log.warning("Cannot get SDB Info from repository: " + e.getMessage(), new Object[0]);
      return false;
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }
  }
  
  /**
   * Returns true when the caller's one-parameter query returns at least one row, whatever the row
   * holds. No row, or a SQL error, gives false.
   */
  public static boolean gdsCompExists(Connection dbConn,
                                      String query, String param1)
  {
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    try
    {
      pstmt =
          dbConn.prepareStatement(query);
      pstmt.setString(1, param1);
      rset = pstmt.executeQuery();
      if (!rset.next())
      {
        return false;
      }
    }
    catch (SQLException e)
    {
      s_log.warning("Cannot get GDS Info from GDS repository: " + e.getMessage(), new Object[0]);
      return false;
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }
    return true;
  }

  /**
   * The inter-page bean parameter wins. Only when it is null or blank is the HTTP request
   * parameter named operation used, and that can itself be null.
   */
  public static String getOperation()
  {
    String operation =
      (String)AdfUtil.evaluateExpression(IPM_BEAN_OPERATION_PARAM,
                                    String.class);
    if (HaGdsUtil.isNullOrEmpty(operation))
    {
      HttpServletRequest request =
        (HttpServletRequest)FacesContext.getCurrentInstance().getExternalContext().getRequest();
      operation = request.getParameter("operation");
    }
    return operation;

  }

  /**
   * Checks on a remote host whether a user owns the executable in oracleHome. The Perl text is the
   * require line, the clone helper body, three statements that read $ARGV[0..2], and a call to
   * isOwnerOfOracleExecutable. That call uses the run-as user when one is set, or else the
   * credential's host user. Any error text from the remote run returns false; otherwise any
   * printed value other than "NOK" counts as ownership.
   */
  public static boolean isOwnerOfOracleHome(String oracleHome,
                                            EMCredentialReference credRef,
                                            String hostName) throws Exception
  {
    //get perl script
    String clone_util_10_2_pl =
      DBVerifyRemoteOp.getFileContent(new StringBuffer(
                                                       getOMSPerlPath()).append(System.getProperty("file.separator")).append("clone_util_10_2.pl").toString());

    // The privilege-delegation run-as user comes first; when it is blank, the credential's user
    // name takes its place in the third argument.
    String runAsUser = DBVerifyRemoteOp.getPDPRunAsUser(credRef);
    if (runAsUser == null || runAsUser.trim().equals(""))
    {
      runAsUser = DBVerifyRemoteOp.getUserName(credRef);
    }

    StringBuffer script =
      new StringBuffer(REQ_CLONE_UTIL_PL).append(clone_util_10_2_pl).append("my $oracleHome = $ARGV[0];\n").append("my $user = $ARGV[1];\n").append("my $runAsUser = $ARGV[2];\n");

    // runAsUser was already replaced above when blank, so this branch is taken whenever either
    // source gave a name.
    if (runAsUser != null && runAsUser.length() > 0)
    {
      script =
          script.append("my $retVal .= isOwnerOfOracleExecutable($runAsUser, $oracleHome);\n");
    }
    else
    {
      script =
          script.append("my $retVal .= isOwnerOfOracleExecutable($user, $oracleHome);\n");
    }

    script.append("print \"$retVal\";\n").append("exit 0;\n");

    String username = DBCloneUtil.getHostUserName(credRef);
    // The arguments are positional and must match the $ARGV order in the script: home, host user,
    // run-as user.
    String[] arguments =
    {
      oracleHome, username, runAsUser
    };

    // The result list holds the exit value at index 0, severity at 1, error text at 2 and printed
    // output at 3.
    ArrayList params =
      DBVerifyRemoteOp.runPerlScript(getRepConnection(), hostName,
                                     "host", credRef,
                                     script.toString(), arguments, ":::",
                                     NLSUtil.getClientLocale());

    String exitVal = (String)params.get(0);
    String severity = (String)params.get(1);
    String errMsg = (String)params.get(2);

    // A non-empty error text returns false before the printed output is read.
    if (errMsg.length() != 0)
    {
      return false;
    }
    String isOwner = (String)params.get(3);
    // A null output also gives false; "NOK" is the only printed value read as a negative answer.
    if (isOwner != null && !isOwner.equals("NOK"))
      return true;
    return false;
  }
  
  /**
   * Builds a default name from an optional prefix, an optional target name and a twelve-digit
   * MMddyyHHmmss stamp of the current time, joined by underscores. For prefix "add" and target
   * "db1" the result is "add_db1_" plus the stamp. Prefix "add_" gives the same result, because an
   * existing trailing underscore is not doubled. A null prefix with a blank target leaves only the
   * stamp.
   */
  public static String getDefaultProcedureName(String prefix, String targetName)
  {
    SimpleDateFormat formatter =
      new SimpleDateFormat("MMddyyHHmmss");
    String dateString = formatter.format(new Date());

    if (prefix == null || prefix.length() == 0)
    {
      prefix = "";
    }
    else if (!prefix.endsWith("_"))
    {
      prefix += "_";
    }
    StringBuffer buf = new StringBuffer(prefix);

    if (!isNullOrEmpty(targetName))
    {
      buf.append(targetName).append("_");
    }
    buf.append(dateString);

    return buf.toString();
  }
  
  /**
   * Returns the spfile value from v$parameter on the given database connection. Gives null when
   * conn is null, no row exists or the value is null; SQL errors propagate after the statement is
   * closed.
   */
  public static String getSPFile(Connection conn) throws SQLException
  {
    if (conn == null)
    {
      return null;
    }
    PreparedStatement stmt = null;
    ResultSet result = null;
    String spFile = null;

    try
    {
      stmt =
          conn.prepareStatement("SELECT value FROM v$parameter WHERE UPPER(name) = 'SPFILE'");
      if (stmt != null)
      {
        result = stmt.executeQuery();

        if (result != null && result.next())
        {
          spFile = result.getString(1);
        }
      }
    }finally {
      JDBCUtil.close(stmt, result);
    }
    return spFile;
  }
  
  /**
   * Saves the credential reference held by the credentials segment bean only when it has no
   * reference guid yet; a reference that already has a guid is returned unchanged. Returns null
   * when the bean or connection is missing or the connection is closed.
   */
  public static EMCredentialReference saveCredentials(OracleConnection repConn,
                                    EMCredsSegmentBean credBean)
                             throws CredentialException,
                                    EMCredentialException, SQLException
  {
    if (credBean == null || repConn == null ||
        ((Connection)repConn).isClosed())
    {
      return null;
    }
    EMCredentialService credSvc = EMSecurityContext.getCredentialService();
    EMCredentialReference credRef = null;
    
    credRef = credBean.getCredentialReference();
    if (credRef.getReferenceGuid() == null)
      credSvc.saveCredentialReference(repConn, credRef);
    return credRef;

  }
  /**
   * Applies the same save rule to a reference passed in directly. A null reference or an unusable
   * connection is skipped without error.
   */
  public static void saveCredentials(OracleConnection repConn,
                                    EMCredentialReference credRef)
                             throws CredentialException,
                                    EMCredentialException, SQLException
  {
    if (credRef == null || repConn == null ||
        ((Connection)repConn).isClosed())
    {
      return;
    }
    EMCredentialService credSvc = EMSecurityContext.getCredentialService();
    if (credRef.getReferenceGuid() == null)
      credSvc.saveCredentialReference(repConn, credRef);
    return;

  }
  
  /**
   * Lists catalog regions sorted by name, each with the name of its buddy region. The left join
   * keeps regions without a buddy, whose buddy is then null. A null or closed connection gives an
   * empty list; SQL errors propagate.
   */
  public static ArrayList<RegionDataBean>
    fetchRegionList(Connection dbConn) throws Exception
  {
    ArrayList<RegionDataBean> regionList = new ArrayList<RegionDataBean>();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    if (dbConn == null || dbConn.isClosed())
      return regionList;

    try
    {
      stmt =
          dbConn.prepareStatement("select r1.name, r2.name as buddy from gsmadmin_internal.region r1 left join gsmadmin_internal.region r2 on r1.buddy_region = r2.num order by name");
      rs = stmt.executeQuery();
      while (rs != null && rs.next())
      {
        RegionDataBean regInfo = new RegionDataBean();
        regInfo.setName(rs.getString("NAME"));
        regInfo.setBuddyRegion(rs.getString("BUDDY"));
        regionList.add(regInfo);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return regionList;
  }
  
  public static ArrayList<GsmDataBean>
    fetchGsmList(Connection dbConn, Connection repConn) throws Exception
  {
    // Defaults to the sharded form, so each bean gets the gds_shard_director target type.
    return fetchGsmList(dbConn, repConn, true);
  }

  /**
   * Reads each shard director from the catalog with its home directory, host and region, then asks
   * the repository for a matching target. A match marks the bean discovered, sets its target name
   * and replaces the catalog host with the repository host target name. A lookup error is logged
   * and the bean stays undiscovered. Every bean is added whether or not a match was found.
   */
  public static ArrayList<GsmDataBean>
    fetchGsmList(Connection dbConn, Connection repConn, boolean shardedConfig) throws Exception
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    ArrayList<GsmDataBean> gsmList = new ArrayList<GsmDataBean>();
    try
    {
      if (dbConn == null || dbConn.isClosed())
        return gsmList;
  
      stmt =
        dbConn.prepareStatement("select g.name, g.oracle_home, g.hostname, r.name as region from gsmadmin_internal.gsm g " +
                                "left join gsmadmin_internal.region r on g.region_num=r.num order by name");
      rs = stmt.executeQuery();
      // shardedConfig decides the target type used for the repository match: gds_shard_director
      // for sharded configurations, gds_gsm otherwise.
      String targetType = shardedConfig ?  "gds_shard_director" : "gds_gsm";
      gsmList = new ArrayList<GsmDataBean>();

      while (rs != null && rs.next())
      {
        GsmDataBean gsmInfo = new GsmDataBean();
        gsmInfo.setName(rs.getString("NAME"));
        gsmInfo.setHost(rs.getString("HOSTNAME"));
        gsmInfo.setOracleHome(rs.getString("ORACLE_HOME"));
        gsmInfo.setRegion(rs.getString("REGION"));
        gsmInfo.setTargetType(targetType);

        String targetName = "";

        try
        {
          targetName = GdsTargetService.getGsmTargetName(getRepConnection(),
                                                         gsmInfo);
        }
        catch (SQLException se)
        {
          s_log.warning("Cannot get GSM Target Name: ", se.getMessage());
        }

        if (!isNullOrEmpty(targetName))
        {
          gsmInfo.setDiscovered(true);
          gsmInfo.setTargetName(targetName);
          // Runs after setTargetName, because updateGSMHost looks the host up by the bean's target
          // name and type.
          updateGSMHost(gsmInfo, repConn);
        }
        // isGSMOnDiscoveredHost receives the bean after any host replacement above.
        gsmInfo.setDiscoveredHost(GdsTargetService.isGSMOnDiscoveredHost(gsmInfo));
        gsmList.add(gsmInfo);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return gsmList;
  }
  
  /**
   * Replaces the bean's host with the repository host target of its shard director target; when
   * none is found, the catalog host name stays. repConn must be an OracleConnection, because it is
   * cast before the lookup.
   */
  public static void updateGSMHost(GsmDataBean dataBean, Connection repConn)
  {
    String hostTargetName =
      GdsTargetService.getGSMHostTarget((OracleConnection)repConn,
                                        dataBean.getTargetName(),
                                        dataBean.getTargetType());
    if (!isNullOrEmpty(hostTargetName))
    {
      dataBean.setHost(hostTargetName);
    }
  }
  
  /**
   * Scans the catalog's database pools and returns at the first one whose pool_type is "1",
   * labelled SHARDED. If no such pool exists the method returns null, even though the bean was
   * filled from the rows it read. A null or closed connection returns an empty bean instead.
   */
  public static SDBDataBean
    fetchSDBDetails(Connection dbConn) throws Exception
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    SDBDataBean sdbInfo = new SDBDataBean();
    try {
      if (dbConn == null || dbConn.isClosed())
        return sdbInfo;

      stmt =
        dbConn.prepareStatement("select name, pool_type from GSMADMIN_INTERNAL.DATABASE_POOL");
      rs = stmt.executeQuery();
      while (rs != null && rs.next())
      {
        sdbInfo.setName(rs.getString("NAME"));
        String poolType = rs.getString("POOL_TYPE");
        // "1" is the only value labelled SHARDED; every other value is labelled GDS.
        sdbInfo.setPoolType(poolType.equals("1") ? "SHARDED" : "GDS");
        if (poolType.equals("1"))
          return sdbInfo;
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return null;
  }
  
  /**
   * Lists catalog shardspaces by name, with chunk counts, status, id and owning pool. Protection
   * mode maps null or blank to NONE, "0" to MAXPROTECTION, "1" to MAXAVAILABILITY and "2" to
   * MAXPERFORMANCE; any other code leaves it unset. Each bean is then matched to a repository
   * target scoped by gdsTargetName and is marked discovered only when a name comes back. A failed
   * lookup is logged and the bean is still added.
   */
  public static ArrayList<ShardspaceDataBean> fetchShardspaceList(Connection dbConn, String gdsTargetName) throws Exception
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    ArrayList<ShardspaceDataBean> ssList = new ArrayList<ShardspaceDataBean>();
    try
    {
      if (dbConn == null || dbConn.isClosed())
        return ssList;

      stmt =
          dbConn.prepareStatement("select name, chunks, chunks_created, protection_mode, database_pool, status, shardspace_id from gsmadmin_internal.shard_space order by name");
      rs = stmt.executeQuery();
      while (rs != null && rs.next())
      {
        ShardspaceDataBean ssInfo = new ShardspaceDataBean();
        ssInfo.setName(rs.getString("NAME"));
        ssInfo.setChunks(rs.getString("CHUNKS"));
        ssInfo.setChunksCreated(rs.getString("CHUNKS_CREATED"));
        ssInfo.setStatus(rs.getString("STATUS"));
        ssInfo.setShardspaceId(rs.getString("SHARDSPACE_ID"));
        String protectionMode = rs.getString("PROTECTION_MODE");

        if (isNullOrEmpty(protectionMode))
        {
          ssInfo.setProtectionMode("NONE");
        }
        else if (protectionMode.equals("0"))
        {
          ssInfo.setProtectionMode("MAXPROTECTION");
        }
        else if (protectionMode.equals("1"))
        {
          ssInfo.setProtectionMode("MAXAVAILABILITY");
        }
        else if (protectionMode.equals("2"))
        {
          ssInfo.setProtectionMode("MAXPERFORMANCE");
        }

        ssInfo.setShardedDBName(rs.getString("DATABASE_POOL"));
        String targetName = "";

        try
        {
          targetName =
              GdsTargetService.getShardSpaceTargetName(getRepConnection(),
                                                       ssInfo,
                                                       gdsTargetName);
        }
        catch (SQLException se)
        {
          s_log.warning("Cannot get Shardspace Target Name: ", se.getMessage());
        }

        if (!isNullOrEmpty(targetName))
        {
          ssInfo.setDiscovered(true);
          ssInfo.setTargetName(targetName);
        }

        ssList.add(ssInfo);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return ssList;
  }

  /**
   * Lists shardgroups with their shardspace and region, ordered by shardspace name. Because of the
   * inner joins, a shardgroup whose shardspace or region row is missing is left out. deploy_as
   * "0", "1" and "2" become PRIMARY, STANDBY and ACTIVE_STANDBY; other codes leave it unset. The
   * target lookup and discovered flag work as in fetchShardspaceList.
   */
  public static ArrayList<ShardgroupDataBean> fetchShardgroupList(Connection dbConn, String gdsTargetName) throws Exception
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    ArrayList<ShardgroupDataBean> sgList = new ArrayList<ShardgroupDataBean>();
    try
    {
      if (dbConn == null || dbConn.isClosed())
        return sgList;

      stmt =
          dbConn.prepareStatement("select g.name as NAME, s.name SHARDSPACE_NAME, r.name as REGION_NAME, g.deploy_as, g.status from gsmadmin_internal.shard_group g, " +
                                  "gsmadmin_internal.shard_space s, gsmadmin_internal.region r where g.shardspace_id=s.shardspace_id and r.num=g.region_num order by s.name");
      rs = stmt.executeQuery();
      while (rs != null && rs.next())
      {
        ShardgroupDataBean sgInfo = new ShardgroupDataBean();
        sgInfo.setName(rs.getString("NAME"));
        sgInfo.setShardspace(rs.getString("SHARDSPACE_NAME"));
        sgInfo.setRegion(rs.getString("REGION_NAME"));
        String deployAs = rs.getString("DEPLOY_AS");
        if (deployAs.equals("0"))
        {
          sgInfo.setDeployAs("PRIMARY");
        }
        else if (deployAs.equals("1"))
        {
          sgInfo.setDeployAs("STANDBY");
        }
        else if (deployAs.equals("2"))
        {
          sgInfo.setDeployAs("ACTIVE_STANDBY");
        }
        String targetName = "";

        try
        {
          targetName =
              GdsTargetService.getShardgroupTargetName(getRepConnection(),
                                                       sgInfo, gdsTargetName);
        }
        catch (SQLException se)
        {
          s_log.warning("Cannot get Shardgroup Target Name: ", se.getMessage());
        }

        if (!isNullOrEmpty(targetName))
        {
          sgInfo.setDiscovered(true);
          sgInfo.setTargetName(targetName);
        }

        sgList.add(sgInfo);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return sgList;
  }
  
  /**
   * Returns a new Object[] one element longer than the input, with obj at the end: {a, b} plus c
   * gives {a, b, c}. The result is always typed Object[], even when the input had a narrower
   * element type, and the input array is not changed.
   */
  public static Object[] appendValuesToArray(Object[] objArray, Object obj)
  {
    ArrayList<Object> temp = new ArrayList<Object>(Arrays.asList(objArray));
    temp.add(obj);
    return temp.toArray();
  }
  
  /**
   * Fills the configuration bean from the first gsmadmin_internal.cloud row and marks its catalog
   * as DB122. Sharding codes 0 to 3 become NONE, SYSTEM, USER and COMPOSITE, and replication codes
   * 0 to 2 become DATA_GUARD, OGG and Raft. Protection mode maps as in fetchShardspaceList, and
   * autovncr "1" enables VNCR. Unmatched codes leave the earlier value. A null or closed
   * connection, or no row, leaves the bean unchanged.
   */
  public static void updateGdsCatalogDetails(Connection dbConn,
                                             ShardGdsDataBean dataBean) throws Exception
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      if (dbConn == null || dbConn.isClosed())
        return;

      stmt =
          dbConn.prepareStatement("select c.name, c.sharding_type, c.replication_type, c.protection_mode, c.autovncr from gsmadmin_internal.cloud c");
      rs = stmt.executeQuery();

      if (rs != null && rs.next())
      {
        CatalogDataBean catBean = dataBean.getCatalogDataBean();
        catBean.setDB122(true);
        String name = rs.getString("NAME");
        dataBean.getCatalogDataBean().setCloudName(name);
        String shardingType = rs.getString("SHARDING_TYPE");
        if (shardingType.equals("0"))
        {
          dataBean.setShardingType("NONE");
        }
        else if (shardingType.equals("1"))
        {
          dataBean.setShardingType("SYSTEM");
        }
        else if (shardingType.equals("2"))
        {
          dataBean.setShardingType("USER");
        }
        else if (shardingType.equals("3"))
        {
          dataBean.setShardingType("COMPOSITE");
        }

        String replicationType = rs.getString("REPLICATION_TYPE");
        if (replicationType.equals("0"))
        {
          dataBean.setReplicationType("DATA_GUARD");
        }
        else if (replicationType.equals("1"))
        {
          dataBean.setReplicationType("OGG");
        }
        else if (replicationType.equals("2"))
        {
          dataBean.setReplicationType("Raft");
        }
        
        String protectionMode = rs.getString("PROTECTION_MODE");
        if (isNullOrEmpty(protectionMode))
        {
          dataBean.setProtectionMode("NONE");
        }
        else if (protectionMode.equals("0"))
        {
          dataBean.setProtectionMode("MAXPROTECTION");
        }
        else if (protectionMode.equals("1"))
        {
          dataBean.setProtectionMode("MAXAVAILABILITY");
        }
        else if (protectionMode.equals("2"))
        {
          dataBean.setProtectionMode("MAXPERFORMANCE");
        }
        
        String autovncr = rs.getString("AUTOVNCR");
        dataBean.setEnableVNCR(autovncr.equals("1"));
        
        // The catalog bean must already hold the catalog target name and type; that target's
        // DBName property becomes the unique name.
        TargetInstance targetInstance =
          TargetManager.getInstance().getTargetInstance(catBean.getCatalogDBName(),
                                                        catBean.getCatalogDBType());
        catBean.setDbUniqueName(targetInstance.getProperty("DBName"));
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Joins the two values with an underscore, so ("db1", "east") gives "db1_east"; a null on either
   * side gives null.
   */
  public static String prependGdsName(String dbUniqueName, String name)
  {
    if (dbUniqueName != null && name != null)
      return new StringBuilder(dbUniqueName).append("_").append(name).toString();
    else
      return null;
  }
  
  /**
   * Maps the known credential set names, such as HostCredsNormal or GdsAdminCreds, to their
   * localized labels, loading the bundle with the current client locale on each call. Matching is
   * exact and case-sensitive. Null, blank or unknown names are returned unchanged.
   */
  public static String getNLSedPrefCredName(String credName)
  {
    ResourceBundle gdsRB =
      ResourceBundle.getBundle("oracle.sysman.ha.gds.ui.HaGdsUiMsg",
                               NLSUtil.getClientLocale());

    if (credName == null || credName.trim().equals(""))
    {
      return credName;
    }
    else if (credName.equals("HostCredsNormal"))
    {
      return gdsRB.getString("CRED_SET_HOST_CREDS_NORMAL");
    }
    else if (credName.equals("HostCredsPriv"))
    {
      return gdsRB.getString("CRED_SET_HOST_CREDS_PRIV");
    }
    else if (credName.equals("DBCredsNormal"))
    {
      return gdsRB.getString("CREDS_SET_DB_CREDS_NORMAL");
    }
    else if (credName.equals("DBCredsSYSDBA"))
    {
      return gdsRB.getString("CRED_SET_DB_CREDS_SYSDBA");
    }
    else if (credName.equals("GdsMonCreds"))
    {
      return gdsRB.getString("GDS_CLOUD_MON_CRED_SET");
    }
    else if (credName.equals("GdsAdminCreds"))
    {
      return gdsRB.getString("GDS_ADMIN_CRED_SET");
    }
    return credName;
  }

  /**
   * Puts the credential segment into view or edit mode for the given reference; view mode first
   * clears the segment's current selection. Nothing happens when either argument is null.
   */
  public static void setCredentialMode(EMCredentialReference credRef, 
                                EMCredsSegmentBean credBean, boolean viewMode) throws EMCredentialException {
    if(credRef != null && credBean != null) {
      EMCredsSegmentBean.CredSegmentMode mode = EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE;
      if(viewMode) {
        credBean.clearCurrentSelection();
        mode = EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_VIEW_MODE;
      }
      credBean.setCredentialReference(credRef, mode);
    }
  }

  /**
   * Returns a map of property name to value for the fixed set of database properties of one
   * target, read from the repository. An unknown target or a SQL error gives an empty or partial
   * map, and errors are logged, not thrown. The repository connection is closed in finally along
   * with the statement.
   */
  public static Map< String, String > getDBTargetProperties(String targetName, String targetType)
  {
    HashMap< String, String > props = new HashMap<String, String>();
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    Connection repConn = null;
    
    try
    {
      repConn = getRepConnection();
      pstmt =
          repConn.prepareStatement("select property_name, property_value from mgmt_target_properties where property_name in (" +
                                   "'MachineName', 'OracleHome', 'Port', 'PreferredConnectString', 'SID', 'DBName', 'Version') and target_guid in " +
                                   "(select target_guid from mgmt_targets where target_type=? and target_name=?)");
      pstmt.setString(1, targetType);
      pstmt.setString(2, targetName);
      rset = pstmt.executeQuery();
      while (rset.next())
      {
        props.put(rset.getString(1), rset.getString(2));
      }
    }
    catch (SQLException e)
    {
      s_log.warning("Cannot get Target Info from repository: " + e.getMessage(),
                    new Object[0]);
           // The return in catch still runs the finally block first, so the statement and
           // connection are closed on this path too.
           return props;
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
      JDBCUtil.close(repConn);
    }
    return props;
  }


  /**
   * Same lookup for PDB targets, with ServiceName, Name and container_name added and DBName left
   * out; the repository connection is likewise closed at the end.
   */
  public static Map< String, String > getPDBTargetProperties(String targetName, String targetType)
  {
    HashMap< String, String > props = new HashMap<String, String>();
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    Connection repConn = null;
    
    try
    {
      repConn = getRepConnection();
      pstmt =
          repConn.prepareStatement("select property_name, property_value from mgmt_target_properties where property_name in (" +
                                   "'MachineName', 'OracleHome', 'Port', 'PreferredConnectString', 'ServiceName', 'SID', 'Name','container_name', 'Version') and target_guid in " +
                                   "(select target_guid from mgmt_targets where target_type=? and target_name=?)");
      pstmt.setString(1, targetType);
      pstmt.setString(2, targetName);
      rset = pstmt.executeQuery();
      while (rset.next())
      {
        props.put(rset.getString(1), rset.getString(2));
      }
    }
    catch (SQLException e)
    {
      s_log.warning("Cannot get Target Info from repository: " + e.getMessage(),
                    new Object[0]);
           return props;
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
      JDBCUtil.close(repConn);
    }
    return props;
  }

  /**
   * Finds the container database of a PDB through its app_composite_contains association. Returns
   * a bean holding the container's DBName property as its name, plus the container's target name
   * and type. Only the first row is used; no match, or any error, gives null.
   */
  public static DatabaseDataBean getCBDForPDB(String pdbTargetName)
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    DatabaseDataBean databaseInfo = null;
    try
    {
      Connection repConn = getRepConnection();
      stmt =
          repConn.prepareStatement("select p.PROPERTY_VALUE cdb_name, t1.target_name, t1.target_type  from GC_ASSOC_INSTANCES gc, " +
                                   "mgmt_target_properties p, mgmt_targets t,mgmt_targets t1\n " +
                                   "where gc.DEST_ME_GUID=t.target_guid  \n " +
                                   "and t.target_name = ? \n and t.target_type='oracle_pdb'\n " +
                                   "and gc.ASSOC_TYPE='app_composite_contains' and p.TARGET_GUID=gc.SOURCE_ME_GUID and p.PROPERTY_NAME='DBName'\n " +                                   
                                   "and p.target_guid=t1.target_guid");
      stmt.setString(1, pdbTargetName);
      rset = stmt.executeQuery();
      if(rset.next())
      {
        databaseInfo = new DatabaseDataBean();
        databaseInfo.setName(rset.getString(1));
        databaseInfo.setTargetName(rset.getString(2));
        databaseInfo.setTargetType(rset.getString(3));
      }
    }
    catch (Exception e)
    {
      s_log.severe("Exception while retrieving CBD for pdb " + pdbTargetName + "  from re: " +
                       e, new Object[0]);
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    return databaseInfo;
  }

  
  /**
   * Reads the OracleHome, GsmName and HostName properties of a shard director target. The type is
   * fixed to gds_shard_director, so a name of another type gives an empty map; errors are logged
   * and also give an empty map.
   */
  public static Map< String, String > getGsmTargetProperties(String gsmName)
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    HashMap< String, String > props = new HashMap<String, String>();
    
    try
    {
      Connection repConn = getRepConnection();
      stmt =
          repConn.prepareStatement("select p.property_name, p.property_value from mgmt_target_properties p, " +
                                   "mgmt_targets t where p.target_guid=t.target_guid and t.target_name=? " +
                                   "and t.target_type=? and p.property_name in('OracleHome','GsmName','HostName')");
      stmt.setString(1, gsmName);
      stmt.setString(2, "gds_shard_director");
      rset = stmt.executeQuery();
      while (rset.next())
      {
        props.put(rset.getString(1), rset.getString(2));
      }
    }
    catch (Exception e)
    {
      s_log.severe("Exception while retrieving GSM Host/Home from re: " + e,
                       new Object[0]);
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    return props;
  }

  public static List<String> getGsmTargets(String targetName)
  {
    // Defaults to the sharded database type, which leaves the results in no set order.
    return getGsmTargets(targetName, "gds_sharded_database");
  }
  
  /**
   * Lists the shard director targets contained in the named sharded database through
   * application_contains associations. The query always looks for a gds_sharded_database source.
   * targetType only decides ordering: gds_cloud adds ORDER BY 1. SQL errors are logged and give
   * whatever was read so far.
   */
  public static List<String> getGsmTargets(String targetName, String targetType)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    List<String> gsmTargets = new ArrayList<String>();
    try
    {

      String sql = "SELECT d.target_name FROM GC_ASSOC_INSTANCES i, mgmt_targets s, mgmt_targets d " + "WHERE i.source_me_guid = s.target_guid AND i.dest_me_guid = d.target_guid "
                                  + "AND i.assoc_type= 'application_contains' AND s.target_name=? AND s.target_type='gds_sharded_database' AND d.target_type = 'gds_shard_director'";
      
      if(targetType.equals("gds_cloud"))
        sql = sql+" ORDER BY 1";
      
      Connection repConn = getRepConnection();
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, targetName);
      rs = stmt.executeQuery();

      while (rs.next())
      {
        gsmTargets.add(rs.getString(1));
      }
    }
    catch (SQLException e)
    {
      s_log.severe("Exception during getting Gsm Targets: " + e, new Object[0]);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return gsmTargets;
  }
  
  /**
   * Each of these three getters runs the full property query again through getGsmTargetProperties.
   */
  public static String getGsmHostTarget(String gsmName)
  {
    Map< String, String > props = getGsmTargetProperties(gsmName);
    return props.get("HostName");
  }
  
  public static String getGsmOracleHome(String gsmName)
  {
    Map< String, String > props = getGsmTargetProperties(gsmName);
    return props.get("OracleHome");
  }

  public static String getGsmName(String gsmName)
  {
    Map< String, String > props = getGsmTargetProperties(gsmName);
    return props.get("GsmName");
  }
  
  /**
   * Returns the host_name of a repository target, or "" when none matches or the query fails.
   */
  public static String getHostname(String targetName, String targetType) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String hostName = "";
    try
    {
      Connection repConn = getRepConnection();
      stmt =
          repConn.prepareStatement ("SELECT host_name FROM MGMT_TARGETS WHERE target_name=? and target_type=?");
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();

      if (rs.next())
      {
        hostName = rs.getString(1);
      }
    }
    catch (SQLException e)
    {
      s_log.severe("Exception during getting Host name: " + e, new Object[0]);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return hostName;
  }
  
  public static ShardGdsDataBean getShardGdsData(String gdsTargetName)
  {
    // No connection is passed, so the overload opens its own catalog connection and closes it at
    // the end.
    return getShardGdsData(gdsTargetName, null);
  }
  
  /**
   * Builds the configuration summary in four steps: the repository summary row, then the catalog
   * shardspaces, shardgroups and character sets. Each step logs its own SQL error, so a failure
   * leaves that part empty and the later steps still run. Without a catalog connection, only the
   * summary is returned. A connection passed in stays open for the caller, while one opened here
   * from the monitoring credential is closed at the end.
   */
  public static ShardGdsDataBean getShardGdsData(String gdsTargetName, Connection dbConn)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    ArrayList<ShardspaceDataBean> ssList = null;
    ssList = new ArrayList<ShardspaceDataBean>();
    ShardGdsDataBean shardGdsBean = new ShardGdsDataBean();

    Connection repConn = null;
    Connection catdbConn = null;
    // The monitoring connection is opened before the repository query, and it is null when the
    // catalog lookup fails.
    if (dbConn != null)
      catdbConn = dbConn;
    else
      catdbConn = getGdsMonitoringConnection(gdsTargetName);

    try
    {
      repConn = getRepConnection();
      stmt =
          repConn.prepareStatement(" SELECT gds_cloud_name configName, \n" +
                                   "        DECODE(sharding_type, 0, 'NONE', 1, 'SYSTEM', 2, 'USER', 3, 'COMPOSITE'),\n" +
                                   "        chunk_count CHUNKS,\n" +
                                   "        DECODE (replication_type, 0, 'DATA_GUARD', 1, 'OGG'),\n" +
                                   "        DECODE(protection_mode, 0, 'MAXPERFORMANCE', 1, 'MAXPROTECTION', 2, 'MAXAVAILABILITY')\n" +
                                   "   FROM DB_HA_SHARD_GDS_ECM_V \n" +
                                   "  WHERE cm_target_name = ? and CM_TARGET_TYPE=?");
      stmt.setString(1, gdsTargetName);
      stmt.setString(2, "gds_sharded_database");
      rs = stmt.executeQuery();
      // The loop keeps the last row if the view returns more than one.
      while (rs.next())
      {
        shardGdsBean.setName(rs.getString(1));
        shardGdsBean.setShardingType(rs.getString(2));
        shardGdsBean.setChunks(rs.getString(3));
        shardGdsBean.setReplicationType(rs.getString(4));
        shardGdsBean.setProtectionMode(rs.getString(5));
      }
    }
    catch (SQLException e)
    {
      s_log.severe("Exception getting Catalog Database Information: " + e,
                   new Object[0]);
    }
    finally
    {
      // The repository connection is closed here, so the later steps use only the catalog
      // connection.
      JDBCUtil.close(repConn, stmt, rs);
    }

    if (catdbConn == null)
      return shardGdsBean;

    try
    {
      stmt =
          catdbConn.prepareStatement(" SELECT name FROM gsmadmin_internal.shard_space");
      rs = stmt.executeQuery();

      ShardspaceDataBean shardspace = null;
      List<ShardspaceDataBean> shardspaceList =
        new ArrayList<ShardspaceDataBean>();

      while (rs.next())
      {
        shardspace = new ShardspaceDataBean();
        shardspace.setName(rs.getString(1));
        shardspaceList.add(shardspace);
      }
      shardGdsBean.setShardspaceList(shardspaceList);
    }
    catch (SQLException e)
    {
      s_log.severe("Exception gettting Shardspace List information: " + e,
                   new Object[0]);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    try
    {
      stmt =
          catdbConn.prepareStatement(" SELECT sg.name, sg.deploy_as, r.name region, ss.name shardspace FROM gsmadmin_internal.shard_group sg, " +
                                     "gsmadmin_internal.shard_space ss, gsmadmin_internal.region r WHERE sg.shardspace_id = ss.shardspace_id AND sg.region_num = r.num");
      rs = stmt.executeQuery();

      ShardgroupDataBean shardgroup = null;
      List<ShardgroupDataBean> shardgroupList =
        new ArrayList<ShardgroupDataBean>();
      while (rs.next())
      {
        shardgroup = new ShardgroupDataBean();
        shardgroup.setName(rs.getString(1));

      // deploy_as is read as an int here: 0, 1 and 2 give PRIMARY, STANDBY and ACTIVE_STANDBY, and
      // other values leave it unset.
      int deployAs = rs.getInt(2);
      if (deployAs == 0)
      {
        shardgroup.setDeployAs("PRIMARY");
      }
      else if (deployAs == 1)
      {
        shardgroup.setDeployAs("STANDBY");
      }
      else if (deployAs == 2)
      {
        shardgroup.setDeployAs("ACTIVE_STANDBY");
      }
      
      shardgroup.setRegion(rs.getString(3));

      String shardspace = rs.getString(4);
      shardgroup.setShardspace(shardspace);
      shardgroupList.add(shardgroup);

      // Each shardgroup is also attached to the shardspace bean with the same name, linking the
      // two lists built by these steps.
      for (ShardspaceDataBean shardspaceDataBean :  shardGdsBean.getShardspaceList())
      {
        if(shardspace.equals(shardspaceDataBean.getName()))
        {
          shardspaceDataBean.getShardgroupList().add(shardgroup);
        }
      }
    }
      
      shardGdsBean.setShardgroupList(shardgroupList);
      
    }
    catch (SQLException e)
    {
      s_log.severe("Exception getting Shardgroups information: " + e, new Object[0]);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    try
    {
      // Both character sets come from a single row of dual, through two scalar subqueries.
      stmt =
          catdbConn.prepareStatement("SELECT (select value from nls_database_parameters where parameter='NLS_CHARACTERSET') char_set," +
                                     "(select value from nls_database_parameters where parameter='NLS_NCHAR_CHARACTERSET') national_charset FROM dual");
      rs = stmt.executeQuery();
      while (rs.next())
      {
        shardGdsBean.setDbCharacterSet(rs.getString(1));
        shardGdsBean.setNationalCharacterSet(rs.getString(2));
      }
    }
    catch (SQLException e)
    {
      s_log.severe("Exception getting Catalog database character sets information: " +
                   e, new Object[0]);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
      // Only a connection opened by this method is closed.
      if(dbConn == null)
        JDBCUtil.close(catdbConn);
    }
    return shardGdsBean;
  } 

  /**
   * Opens a monitoring connection to the catalog, reads the primary shards through it, and closes
   * it whether or not the read succeeds.
   */
  public static ArrayList<PrimaryShardDataBean> getPrimaryShardList(String gdsTargetName) throws Exception
  {
    Connection dbConn = getGdsMonitoringConnection(gdsTargetName);
    try
    {
      return getPrimaryShardList(gdsTargetName, dbConn);
    }
    finally
    {
      JDBCUtil.close(dbConn);
    }
  }

  /**
   * With deploy_as 0, getShardList builds only PrimaryShardDataBean objects, which is why this
   * cast holds.
   */
  public static ArrayList<PrimaryShardDataBean> getPrimaryShardList(String gdsTargetName, Connection dbConn) throws Exception
  {
    ArrayList<ShardDataBean> shardList = getShardList(gdsTargetName, 0, dbConn);
    ArrayList<PrimaryShardDataBean> primaryShardList =
      new ArrayList<PrimaryShardDataBean>();
     
    for (ShardDataBean shardDataBean : shardList)
    {
      primaryShardList.add((PrimaryShardDataBean)shardDataBean);
    }

    return primaryShardList;
  }

  public static ArrayList<StandbyShardDataBean> getStandbyShardList(String gdsTargetName) throws Exception
  {
    Connection dbConn = getGdsMonitoringConnection(gdsTargetName);
    try
    {
      return getStandbyShardList(gdsTargetName, dbConn);
    }
    finally
    {
      JDBCUtil.close(dbConn);
    }
  }

  /**
   * Combines the deploy_as 1 and 2 results, plain standbys first and then those with active
   * standby enabled. Either call can throw the undiscovered-shard exception from
   * updatePrimaryShardListFromRepos, so one undiscovered standby fails the whole list.
   */
  public static ArrayList<StandbyShardDataBean> getStandbyShardList(String gdsTargetName, Connection dbConn) throws Exception
  {
    ArrayList<ShardDataBean> shardList = getShardList(gdsTargetName, 1, dbConn);
    ArrayList<StandbyShardDataBean> standbyShardList =
      new ArrayList<StandbyShardDataBean>();

    for (ShardDataBean shardDataBean : shardList)
    {
      standbyShardList.add((StandbyShardDataBean)shardDataBean);
    }

    shardList = getShardList(gdsTargetName, 2, dbConn);
    for (ShardDataBean shardDataBean : shardList)
    {
      standbyShardList.add((StandbyShardDataBean)shardDataBean);
    }

    return standbyShardList;
  }

  /**
   * Reads the catalog shards with one deploy_as value and builds typed beans: 0 gives primaries, 1
   * standbys, and 2 standbys with active standby enabled. Any other value returns an empty list.
   * The shardgroup is outer-joined, so shards without one still appear, with a null group. Query
   * errors are logged and leave a partial list.
   */
  public static ArrayList<ShardDataBean> getShardList(String gdsTargetName, int deployAs, Connection dbConn) throws Exception
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;

    ArrayList<ShardDataBean> shardList = new ArrayList<ShardDataBean>();
    try
    {
      // DECODE here maps protection mode 0, 1 and 2 to MAXPERFORMANCE, MAXPROTECTION and
      // MAXAVAILABILITY.
      stmt = dbConn.prepareStatement("SELECT s.name shard, r.name region, ss.name shardspace, DECODE(ss.protection_mode, 0, 'MAXPERFORMANCE', " +
                                     "1, 'MAXPROTECTION', 2, 'MAXAVAILABILITY') protection_mode, sg.name shardgroup " +
                                     "FROM gsmadmin_internal.region r, gsmadmin_internal.shard_group sg, gsmadmin_internal.shard_space ss, " +
                                     "gsmadmin_internal.database s where s.deploy_as = ? AND s.region_num = r.num " +
                                     "AND s.shardspace_id = ss.shardspace_id " +
                                     "AND s.shardgroup_id = sg.shardgroup_id(+) ORDER BY s.name");
      stmt.setInt(1, deployAs);
      rs = stmt.executeQuery();
     
      shardList = new ArrayList<ShardDataBean>();
      // build shard beans for the requested deploy role
      switch (deployAs)
      {
        case 0:
          PrimaryShardDataBean primaryShard = null;
          while (rs.next())
          {
            String name = rs.getString(1);
            primaryShard = new PrimaryShardDataBean();
            primaryShard.setName(name);
            // The SID starts as the shard name and is overwritten with the repository SID when a
            // match is found; for a PDB match, that SID is null.
            primaryShard.setSid(name);
            primaryShard.setRegion(rs.getString(2));
            primaryShard.setShardSpace(rs.getString(3));
            primaryShard.setProtectionMode(rs.getString(4));
            primaryShard.setShardGroup(rs.getString(5));
            shardList.add(primaryShard);
          }
          break;
        case 1:
          StandbyShardDataBean standbyShard = null;
          while (rs.next())
          {
            String name = rs.getString(1);

            standbyShard = new StandbyShardDataBean();
            standbyShard.setName(name);
            standbyShard.setSid(name);
            standbyShard.setRegion(rs.getString(2));
            standbyShard.setShardSpace(rs.getString(3));
            standbyShard.setProtectionMode(rs.getString(4));
            standbyShard.setShardGroup(rs.getString(5));
            standbyShard.setEnableActiveDG(false);
            shardList.add(standbyShard);
          }
          break;
        case 2:
          // get all active standby shards
          while (rs.next())
          {
            String name = rs.getString(1);

            StandbyShardDataBean activeStandbyShard =
              new StandbyShardDataBean();
            activeStandbyShard.setName(name);
            activeStandbyShard.setSid(name);
            activeStandbyShard.setRegion(rs.getString(2));
            activeStandbyShard.setShardSpace(rs.getString(3));
            activeStandbyShard.setProtectionMode(rs.getString(4));
            activeStandbyShard.setShardGroup(rs.getString(5));
            activeStandbyShard.setEnableActiveDG(true);

            shardList.add(activeStandbyShard);
          }
          break;
      }
    }
    catch (Exception e)
    {
      s_log.severe("Exception getting Primary Shards Information: " + e, new Object[0]);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    // An empty list skips the repository step, so no undiscovered-shard exception can arise. The
    // call sits outside the try, so that exception reaches the caller.
    if(shardList.size() != 0) {
      // get shards information from em repository
      shardList = updatePrimaryShardListFromRepos(shardList);
    }
    return shardList;
  }
  
  /**
   * Matches catalog shards to repository database targets by unique name and returns only the
   * matched ones. Each is filled with host, target name and type, SID, service name and version.
   * If any shard is left without a target name, an exception listing those names is thrown
   * instead. SQL errors are logged and the list matched so far is returned.
   */
  public static ArrayList<ShardDataBean> updatePrimaryShardListFromRepos(ArrayList<ShardDataBean> shardList)
                                               throws Exception{
    Connection repConn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    ArrayList<ShardDataBean> updatedPrimaryShardList = new ArrayList<ShardDataBean>();
    try
    {
      repConn = getRepConnection();

      List<String> dbUniqueNames = new ArrayList<String>();
      for (ShardDataBean shard : shardList)
      {
        // Names are lower-cased before binding, so shard "SH1" is sent as "sh1".
        dbUniqueNames.add(shard.getName().toLowerCase());
      }

      ARRAY dbUniqueNamesArray =
        JDBCUtil.getArray(repConn, "MGMT_SHORT_STRING_ARRAY",
                          dbUniqueNames.toArray());

      // The first branch matches database and cluster database targets whose DBName property
      // equals a lower-cased name exactly. The second builds a PDB's name from its container's
      // DBName, an underscore and the PDB Name, then compares it lower-cased: container "cdb1"
      // with PDB "pdb1" gives "cdb1_pdb1", matching shard "CDB1_PDB1". The same array is bound to
      // both placeholders.
      stmt = repConn.prepareStatement("SELECT t.target_name, t.target_type, tp1.property_value dbuniquename, tp2.property_value SID, tp3.property_value version, t.host_name, null as service_name \n" + 
                                      "       FROM MGMT_TARGET_PROPERTIES tp1,\n" + 
                                      "            MGMT_TARGET_PROPERTIES tp2, MGMT_TARGET_PROPERTIES tp3,  MGMT_TARGETS t \n" +
                                      "      WHERE\n" + 
                                      "        tp1.property_name = 'DBName' AND tp1.property_value  IN (SELECT column_value from TABLE(CAST(? AS MGMT_SHORT_STRING_ARRAY))) \n" +
                                      "        AND t.target_guid = tp1.target_guid AND t.target_type IN ('oracle_database', 'rac_database')\n" +
                                      "        AND t.target_guid = tp2.target_guid AND tp2.property_name = 'SID' \n" +
                                      "        AND t.target_guid = tp3.target_guid AND tp3.property_name = 'Version' \n" +
                                      "union\n" +
                                      "select target_name, target_type, dbuniquename, null as SID, version, host_name, service_name from(        \n" +
                                      "select  t.target_name, t.target_type, p.PROPERTY_VALUE||\'_\'||tp1.PROPERTY_VALUE dbuniquename, tp3.property_value service_name, tp2.property_value version, t.host_name\n" +                                   
                                      "from GC_ASSOC_INSTANCES gc, mgmt_target_properties p, mgmt_targets t,  mgmt_target_properties tp1, MGMT_TARGET_PROPERTIES tp2, MGMT_TARGET_PROPERTIES tp3 \n" +
                                      "where \n" +
                                      "gc.DEST_ME_GUID=t.target_guid  and t.target_type=\'oracle_pdb\'\n" +
                                      "and gc.ASSOC_TYPE=\'app_composite_contains\' and p.TARGET_GUID=gc.SOURCE_ME_GUID and p.PROPERTY_NAME=\'DBName\'\n" +
                                      "and t.target_guid = tp1.TARGET_GUID and tp1.PROPERTY_NAME=\'Name\'\n" +
                                      "AND t.target_guid = tp2.target_guid AND tp2.property_name = \'Version\' \n" +
                                      "AND t.target_guid = tp3.target_guid AND tp3.property_name = \'ServiceName\'  ) where lower(dbuniquename)  IN (SELECT column_value from TABLE(CAST(? AS MGMT_SHORT_STRING_ARRAY)))");
      stmt.setArray(1, dbUniqueNamesArray);
      stmt.setArray(2, dbUniqueNamesArray);
      rs = stmt.executeQuery();

      while (rs.next())
      {
        String targetName = rs.getString(1);
        String targetType = rs.getString(2);
        String dbUniqueName = rs.getString(3);
        String sid = rs.getString(4);
        String version = rs.getString(5);
        String hostName = rs.getString(6);
        String serviceName = rs.getString(7);
        for (ShardDataBean shard : shardList)
        {
          // Each row updates the first shard whose name equals the row's unique name, ignoring
          // case.
          if (dbUniqueName != null && dbUniqueName.equalsIgnoreCase(shard.getName()))
          {
            shard.setHostName(hostName);
            shard.setTargetName(targetName);
            shard.setTargetType(targetType);
            shard.setSid(sid);
            shard.setServiceName(serviceName);
            shard.setVersion(version);
            updatedPrimaryShardList.add(shard);
            break;
          }
        }
      }
        
      StringBuffer undiscoveredShards = new StringBuffer(); 
      for (ShardDataBean shard : shardList)
      {
        // Unmatched shards are still in shardList with a null target name, which is how they are
        // found here.
        if (shard.getTargetName() == null)
          undiscoveredShards.append(shard.getName()).append(", ");
      }

      // Two characters is the length of one trailing ", ", so a longer buffer means at least one
      // name. For "s1, s2, " the trailing separator is cut to give "s1, s2", which holds a comma
      // and so uses the plural message. "s1" alone uses the singular one.
      if (undiscoveredShards.length() > 2)
      {
        String undiscoveredShardsStr = new String(undiscoveredShards);
        undiscoveredShardsStr =
            undiscoveredShardsStr.substring(0, undiscoveredShardsStr.length() -
                                            2);
        String msg = "";
        if (undiscoveredShardsStr.indexOf(",") > 0)
          msg =
              MessageFormat.format(m_gdsRB.getString("UNDISCOVERED_SHARDS"),
                                   undiscoveredShardsStr);
        else
          msg =
              MessageFormat.format(m_gdsRB.getString("UNDISCOVERED_SHARD"),
                                   undiscoveredShardsStr);

        // This is not a SQLException, so the catch below lets it through to the caller after
        // finally closes the statement.
        throw new Exception(msg);
      }
    }
    catch (SQLException e)
    {
      s_log.severe("Exception getting Primary Shards Information from EM Repository: " +
                   e, new Object[0]);
    }
      finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return updatedPrimaryShardList;
  }
  
  /**
   * Merges the new and existing standby candidates into one list, then matches against all of
   * them.
   */
  public static ArrayList<StandbyShardDataBean>
    getStandbyShardInPrimary(PrimaryShardDataBean primaryShard, List<StandbyShardDataBean> standbyShardList,
                             List<StandbyShardDataBean>  existingStandbyShardList)
  {
    List<StandbyShardDataBean> allStandbyShardList = new ArrayList<StandbyShardDataBean>();
    allStandbyShardList.addAll(standbyShardList);
    allStandbyShardList.addAll(existingStandbyShardList);
    return getStandbyShardInPrimary(primaryShard, allStandbyShardList);
  }

  /**
   * Reads the comma-separated standby list from the primary's row in mgmt$ha_dg_target_summary.
   * regexp_substr with CONNECT BY splits it into distinct lower-case names, so "SB1,sb2" gives sb1
   * and sb2. Each name is compared exactly, case included, with the candidate standby bean names.
   * Errors are logged and leave whatever was collected.
   */
  public static ArrayList<StandbyShardDataBean>
    getStandbyShardInPrimary(PrimaryShardDataBean primaryShard, List<StandbyShardDataBean> standbyShardList)
  {
    PreparedStatement stmt = null;
    ResultSet rs =  null;
    ArrayList<StandbyShardDataBean> shardList = new ArrayList<StandbyShardDataBean>();
    
    Connection repConn = null;
    String primaryTargetName = primaryShard.getTargetName();
    String primaryTargetType = primaryShard.getTargetType();
    try
    {
      repConn = getRepConnection();
      stmt = repConn.prepareStatement("SELECT DISTINCT lower(regexp_substr(stby_list,'[^,]+', 1, level)) FROM mgmt$ha_dg_target_summary " +
                                      "WHERE target_guid = (SELECT target_guid from mgmt_targets " +
                                      "where target_name = ? and target_type = ?) " +
                                      "CONNECT BY lower(regexp_substr(stby_list, '[^,]+', 1, level)) IS NOT NULL");
      stmt.setString(1, primaryTargetName);
      stmt.setString(2, primaryTargetType);
      rs = stmt.executeQuery();
      
      while (rs.next())
      {
        String shardName = rs.getString(1);

        for (StandbyShardDataBean standbyShard : standbyShardList)
        {
          if (shardName.equals(standbyShard.getName()))
          {
            shardList.add(standbyShard);
          }          
        }
      }
      // Standbys already recorded on the primary bean are appended after the matched ones.
      shardList.addAll(primaryShard.getStandbyShardList());
    } catch(Exception e) {
      s_log.severe("Exception while getting standby shards for primary shard: "+primaryTargetName+"::"+
                   primaryTargetType+e.getMessage(), new Object[0]);
    }
    finally
    {
      JDBCUtil.close(repConn, stmt, rs);
    }

    return shardList;
  }
  
  /**
   * Finds the primary shard bean for a standby. For a PDB standby, the query maps it to its
   * container, finds the container's primary through PRMY_DB_UNIQUE_NAME, and returns that primary
   * container's non-root PDBs. Otherwise it returns the primary database target directly. When
   * several rows come back, only the last is kept. Returns the bean with the same target name and
   * type, or null when none matches or an error occurs.
   */
  public static PrimaryShardDataBean getPrimaryForStandby(StandbyShardDataBean standbyShard,
                                                          ArrayList<PrimaryShardDataBean> allPrimaryShards)
  {
    PreparedStatement stmt = null;
    ResultSet rs =  null;
    Connection repConn = null;
    String standbyTargetName = standbyShard.getTargetName();
    String standbyTargetType = standbyShard.getTargetType();
    String primaryTargetName = "";
    String primaryTargetType = "";
    PrimaryShardDataBean primaryForStandby = null;

    try
    {
      repConn = getRepConnection();
      if(standbyShard.isPdbShard()) {
      stmt = repConn.prepareStatement(    "select  pdb.target_name target_name, PDB.TARGET_TYPE TARGET_TYPE from \n" +
                                              "mgmt$ha_dg_target_summary p, mgmt$ha_dg_target_summary s, \n" +
                                      "      mgmt_targets pt, mgmt_targets st, GC_ASSOC_INSTANCES gc, mgmt_targets pdb, \n" +
                                      " ( select p.PROPERTY_VALUE cdb_name, t1.target_name target_name, t1.target_type target_type  \n" +
                                      " from GC_ASSOC_INSTANCES gc, mgmt_target_properties p, mgmt_targets t,mgmt_targets t1  \n" +
                                      "   where gc.DEST_ME_GUID=t.target_guid  \n" +
                                      "   and t.target_name = ?   and t.target_type= ? \n" +
                                      "   and gc.ASSOC_TYPE='app_composite_contains' and p.TARGET_GUID=gc.SOURCE_ME_GUID and p.PROPERTY_NAME='DBName' \n" +
                                      "   and p.target_guid=t1.target_guid ) cdb \n" +
                                      "   where s.PRMY_DB_UNIQUE_NAME = p.DB_UNIQUE_NAME \n" + 
                                      " AND  pt.target_guid = p.target_guid \n" + 
                                      " AND  st.target_guid = s.target_guid \n" + 
                                      " AND  st.target_name = CDB.TARGET_NAME \n" + 
                                      " AND  st.target_type = CDB.TARGET_TYPE \n" + 
                                      " and  gc.source_me_guid=PT.TARGET_GUID and gc.assoc_type = 'app_composite_contains' and gc.dest_me_guid=pdb.target_guid \n" + 
                                      " minus \n" +
                                      " SELECT t.target_name, t.target_type \n" +
                                      "  FROM mgmt_targets t, mgmt_target_properties p \n" + 
                                      "  WHERE t.target_type  ='oracle_pdb' \n" + 
                                      "     AND t.target_guid    = p.target_guid AND (p.property_name = 'IS_ROOT' AND p.property_value = 'YES')");

      } else {

      stmt = repConn.prepareStatement("       SELECT pt.target_name, pt.target_type\n" +
                                      "        FROM mgmt$ha_dg_target_summary p, mgmt$ha_dg_target_summary s,\n" +
                                      "             mgmt_targets pt, mgmt_targets st \n" + 
                                      "       WHERE s.PRMY_DB_UNIQUE_NAME = p.DB_UNIQUE_NAME \n" + 
                                      "       AND  pt.target_guid = p.target_guid \n" +
                                      "       AND  st.target_guid = s.target_guid \n" +
                                      "       AND  st.target_name = ? \n" +
                                      "       AND  st.target_type = ? ");
      }
      stmt.setString(1, standbyTargetName);
      stmt.setString(2, standbyTargetType);
      rs = stmt.executeQuery();
      while (rs.next())
      {
        primaryTargetName = rs.getString(1);
        primaryTargetType = rs.getString(2);
      }

      for (PrimaryShardDataBean primaryShard : allPrimaryShards)
      {
        if (primaryTargetName.equals(primaryShard.getTargetName()) &&
            primaryTargetType.equals(primaryShard.getTargetType()))
        {
          primaryForStandby = primaryShard;
          break;
        }
      }
    }           
    catch (Exception e)
    {
      s_log.severe("Exception while finding primary shard for standby: "+standbyTargetName+"::"+
                   standbyTargetType+e.getMessage(), new Object[0]);
    }
    finally
    {
      JDBCUtil.close(repConn, stmt, rs);
    }
    return primaryForStandby;
  }

  /**
   * Opens a catalog database connection for a sharded database target. The catalog name and type
   * come from the target's properties, the credential is the repository's DBCredsMonitoring
   * monitoring credential, and the TNS address comes from CredsUtil. Any failure, including a
   * missing catalog, is logged and gives null. The caller owns the returned connection and must
   * close it.
   */
  private static Connection getGdsMonitoringConnection(String gdsTargetName)
  {
    Connection dbConn = null;
    Connection repConn = null;
    try
    {
      repConn = getRepConnection();
      CatalogDataBean catDbBean = getCatalogDBBean(repConn, gdsTargetName);
      EMCredential creds = EMSecurityContext
          .getCredentialService().getMonitoringCredential(repConn,
                                                          catDbBean.getCatalogDBName(),
                                                          catDbBean.getCatalogDBType(),
                                                          "DBCredsMonitoring");
      ConnectionService connSrv =
        (ConnectionService)EMServiceUtil.getEMService(ConnectionService.class.getName());
      
      String connDesc = CredsUtil.getTNSAddr(getRepConnection(),
                                           catDbBean.getCatalogDBName(),
                                             catDbBean.getCatalogDBType());
      dbConn = connSrv.createConnection(connDesc, creds, false, false);
    }
    catch (Exception e)
    {
      s_log.severe("Exception while getting catalog database connection: " +
                   e.getMessage(), new Object[0]);
    }
    finally
    {
      JDBCUtil.close(repConn);
    }

    return dbConn;
  }

  /**
   * Maps each host name to the osm_instance target hosted on it through hosted_by associations. A
   * host with several such targets keeps the last one read, and hosts with none are absent. SQL
   * errors are logged and rethrown.
   */
  public static HashMap<String, String> getHostASMMap(List<String> hostList) throws Exception{
    Connection repConn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    HashMap<String, String> asmTargetsMap = new HashMap<String, String>();
 
    try
    {
      repConn = getRepConnection();

      ARRAY hostNamesArray =
        JDBCUtil.getArray(repConn, "MGMT_SHORT_STRING_ARRAY",
                          hostList.toArray());

      stmt =
          repConn.prepareStatement( "SELECT s.target_name asm_target_name, d.target_name host_name FROM GC_ASSOC_INSTANCES i, mgmt_targets s, mgmt_targets d \n " +
                                   "WHERE i.source_me_guid = s.target_guid AND i.dest_me_guid = d.target_guid AND i.assoc_type= 'hosted_by' AND s.target_type=\'osm_instance\' \n"+
                                  "   AND d.target_name IN (SELECT column_value FROM TABLE(CAST(? AS MGMT_SHORT_STRING_ARRAY)))");

      
      stmt.setArray(1, hostNamesArray);
      rs = stmt.executeQuery();
      
      while(rs.next()) {
        String asmTargetName = rs.getString(1);
        String hostName = rs.getString(2);
        asmTargetsMap.put(hostName, asmTargetName);
      } 
    } catch (SQLException e) { 
      s_log.severe("Exception getting ASM Targets Information from EM Repository: " +
             e, new Object[0]);
      throw e;
    } finally  {  
      JDBCUtil.close(stmt, rs);
    }
    return asmTargetsMap;
 
  }

  /**
   * Reads the catalogDBTargetName and catalogDBTargetType properties of a gds_sharded_database
   * target into a new bean. Returns null when the target is unknown or the query fails, and keeps
   * the last row when there are several.
   */
  private static CatalogDataBean getCatalogDBBean(Connection repConn,
                                                  String catalogTargetName)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    CatalogDataBean catdb = null;
    try
    {
      stmt =
          repConn.prepareStatement("select p1.property_value as catDBName, p2.property_value as catDBType from mgmt_targets t, " +
                                   "mgmt_target_properties p1, mgmt_target_properties p2 where p1.target_guid = t.target_guid and " +
                                   "p1.property_name='catalogDBTargetName' and t.target_type = ? and " +
                                   "p2.property_name='catalogDBTargetType' and p2.target_guid=t.target_guid and t.target_name=?");
      stmt.setString(1, "gds_sharded_database");
      stmt.setString(2, catalogTargetName);

      rs = stmt.executeQuery();
      while (rs.next())
      {
        catdb = new CatalogDataBean();
        catdb.setCatalogDBName(rs.getString(1));
        catdb.setCatalogDBType(rs.getString(2));
      }
    }
    catch (Exception e)
    {
      s_log.severe("Exception getting Catalog Databean details: "+e, new Object[0]);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return catdb;
  }
  
  /**
   * Returns the DBVersion property of a target, or "" when the connection is unusable, the
   * property is missing or the query fails.
   */
  public static String fetchCatDbVersion(String targetName, String targetType)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String version = "";
    try
    {
      Connection repConn = getRepConnection();
      if (repConn == null || repConn.isClosed())
        return "";
      stmt = repConn.prepareStatement("select p.property_value from mgmt_targets t, mgmt_target_properties p " +
                                    "where t.target_guid=p.target_guid and t.target_name=? and t.target_type=? " +
                                    "and p.property_name='DBVersion'");
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();
      if (rs != null && rs.next())
      {
        version = rs.getString("PROPERTY_VALUE");
      }
    }
    catch (SQLException e)
    {
      s_log.severe("GdsCloudHomePageViewBean:getCatDbVersion: SQLException",
                   e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return version;
  }
  
  // fetch a list of shards
   public static ArrayList<DatabaseDataBean> fetchShardList(Connection dbConn,
                                                            String targetName,
                                                            String targetType)
     throws SQLException
   {
     // Lists catalog shards with connection, deployment and threshold details. A null targetName
     // lists every shard, ordered by shardspace. Otherwise targetType must be gds_shardspace or
     // gds_shardgroup, which selects that shardspace's or shardgroup's shards, ordered by shard
     // name; no statement is prepared for any other type. Each shard is matched to a repository
     // target, and a lookup error is logged while the shard is kept.
     PreparedStatement stmt = null;
     ResultSet rs = null;
     ArrayList<DatabaseDataBean> shardList = new ArrayList<DatabaseDataBean>();
     try
     {
       if (dbConn == null || dbConn.isClosed())
         return shardList;
       if (targetName == null)
       {
         stmt =
             dbConn.prepareStatement("select g.name as NAME, s.name SHARDSPACE_NAME, r.name as REGION_NAME, g.database_num, g.deploy_as, g.gsm_password," +
                                     " g.connect_string, g.scan_address, g.ons_port, g.dpl_status, g.cpu_thresh, g.srlat_thresh, g.error_info, g.rack" +
                                     " from gsmadmin_internal.database g, gsmadmin_internal.shard_space s, gsmadmin_internal.region r" +
                                     " where g.shardspace_id=s.shardspace_id and r.num=g.region_num order by s.name");
       }
       else if (targetType.equals("gds_shardspace"))
       {
         stmt =
             dbConn.prepareStatement("select g.name as NAME, s.name SHARDSPACE_NAME, r.name as REGION_NAME, g.database_num, g.deploy_as, g.gsm_password, " +
                                     "g.connect_string, g.scan_address, g.ons_port, g.dpl_status, g.cpu_thresh, g.srlat_thresh, g.error_info, g.rack" +
                                     " from gsmadmin_internal.database g, gsmadmin_internal.shard_space s, gsmadmin_internal.region r" +
                                     " where g.shardspace_id=s.shardspace_id and r.num=g.region_num and s.name=? order by g.name");
         stmt.setString(1, targetName);
       }
       else if (targetType.equals("gds_shardgroup"))
       {
         stmt =
             dbConn.prepareStatement("select g.name as NAME, s.name SHARDGROUP_NAME, r.name as REGION_NAME, g.database_num, g.deploy_as, g.gsm_password," +
                                     " g.connect_string, g.scan_address, g.ons_port, g.dpl_status, g.cpu_thresh, g.srlat_thresh, g.error_info, g.rack" +
                                     " from gsmadmin_internal.database g, gsmadmin_internal.shard_group s, gsmadmin_internal.region r" +
                                     " where g.shardgroup_id=s.shardgroup_id and r.num=g.region_num and s.name=? order by g.name");
         stmt.setString(1, targetName);
       }

       rs = stmt.executeQuery();
       while (rs != null && rs.next())
       {
         DatabaseDataBean shardInfo = new DatabaseDataBean();
         shardInfo.setName(rs.getString("NAME"));
         // REGION_NAME is read from every query form; the shardgroup form names its group column
         // SHARDGROUP_NAME, and that column is not read here.
         shardInfo.setRegion(rs.getString("REGION_NAME"));
         shardInfo.setGsmUsrPwd(rs.getString("GSM_PASSWORD"));
         shardInfo.setConnDesc(rs.getString("CONNECT_STRING"));
         shardInfo.setScanAdd(rs.getString("SCAN_ADDRESS"));
         shardInfo.setDatabaseNum(rs.getInt("DATABASE_NUM"));
         shardInfo.setDplStatus(rs.getInt("DPL_STATUS"));
         shardInfo.setCpuThreshold(rs.getInt("CPU_THRESH"));
         shardInfo.setDiskThreshold(rs.getInt("SRLAT_THRESH"));
         shardInfo.setErrorInfo(rs.getString("ERROR_INFO"));
         shardInfo.setRack(rs.getString("RACK"));
         String onsPort = rs.getString("ONS_PORT");
         // An ONS port of "0" or null is stored as an empty string.
         if (onsPort != null && !onsPort.equals("0"))
         {
           shardInfo.setOnsPort(onsPort);
         }
         else
         {
           shardInfo.setOnsPort("");
         }
         // Here 0 gives primary, 1 gives active physical standby and 2 gives physical standby;
         // other values leave the role unset.
         int deployAs = rs.getInt("DEPLOY_AS");
         if (deployAs == 0)
         {
           shardInfo.setDGRole("primary");
         }
         else if (deployAs == 1)
         {
           shardInfo.setDGRole("active physical standby");
         }
         else if (deployAs == 2)
         {
           shardInfo.setDGRole("physical standby");
         }
                  try
          {
            // A null array, returned for an unusable connection or no match, leaves the target
            // name and type unset.
            String[] returnArray = getShardTargetNameAndType(getRepConnection(), shardInfo);
             if(returnArray != null) {
                 shardInfo.setTargetName(returnArray[0]);
                 shardInfo.setTargetType(returnArray[1]);
             }
             
          }
          catch (SQLException se)
          {
             s_log.warning("Exception getting shard target name and type for: "+shardInfo.getName(), se);
          }
         shardList.add(shardInfo);
       }

     }
     finally
     {
       JDBCUtil.close(stmt, rs);
     }
     return shardList;
   }
   
  /**
   * Finds the repository target for a shard name. The first branch matches database or cluster
   * database targets whose DBName or SID property equals the name exactly. The second matches PDBs
   * whose container DBName, underscore and PDB Name equal it, ignoring case. Both branches join
   * current availability, so a target without an availability row is not found. Returns [name,
   * type, status, sub-status] from the first row, or null.
   */
  public static String[] getShardTargetNameAndType(Connection repConn, DatabaseDataBean dataBean) throws SQLException
   {
     PreparedStatement stmt = null;
     ResultSet rset = null;
     String[] returnArray = null;
     try
     {       
       if (repConn == null || repConn.isClosed())
         return returnArray;

       stmt =
           repConn.prepareStatement("select t.target_name, t.target_type, a.current_status, a.current_sub_status from" + 
                                    " mgmt_targets t, mgmt_target_properties p, mgmt_current_availability a" +
                                    " where p.property_name in ('DBName','SID') and p.property_value=?" +
                                    " and p.target_guid=t.target_guid and t.target_type in ('oracle_database', 'rac_database')" +
                                    " and p.target_guid=a.target_guid " + 
                                    " union select t.target_name, t.target_type,  a.current_status, a.current_sub_status   \n" +
                                    "from GC_ASSOC_INSTANCES gc, mgmt_target_properties p,mgmt_target_properties p1," +
                                    " mgmt_targets t,mgmt_targets t1, mgmt_current_availability a" +
                                    "\nwhere gc.DEST_ME_GUID=t.target_guid " +
                                    " \nand t.target_type='oracle_pdb'" +
                                    "\nand gc.ASSOC_TYPE='app_composite_contains' and p.TARGET_GUID=gc.SOURCE_ME_GUID and p.PROPERTY_NAME='DBName'" +
                                    "\nand p.target_guid=t1.target_guid" +
                                    "\nand gc.DEST_ME_GUID = p1.TARGET_GUID" +
                                    "\nand t.target_guid = a.TARGET_GUID" +
                                    "\nand p1.PROPERTY_NAME='Name' and lower(p.PROPERTY_VALUE||\'_\'||  p1.PROPERTY_VALUE) =lower(?)");

       stmt.setString(1, dataBean.getName());
       stmt.setString(2, dataBean.getName());
       rset = stmt.executeQuery();
       if (rset.next())
       {
         returnArray = new String[4];
         returnArray[0] = rset.getString(1); //target name
         returnArray[1] = rset.getString(2); //target type
         returnArray[2] = rset.getString(3); //target status
         returnArray[3] = rset.getString(4); //target subStatus
       }

     }
    
     finally
     {
       JDBCUtil.close(stmt, rset);
     }
     return returnArray;
   }
   
   /**
    * A null shardspace lists all shardgroups, ordered by shardspace; otherwise only that
    * shardspace's groups are listed, in no set order. The deploy_as mapping, status and discovered
    * flag work as in fetchShardgroupList.
    */
   public static ArrayList<ShardgroupDataBean>
     fetchShardgroupsForShardspace(Connection dbConn, String gdsTargetName, String shardspace) throws Exception
   {
     PreparedStatement stmt = null;
     ResultSet rs = null;
     ArrayList<ShardgroupDataBean> sgList =
       new ArrayList<ShardgroupDataBean>();
     try
     {
       if (dbConn == null || dbConn.isClosed())
         return sgList;
       if(shardspace == null)
       {
       stmt =
           dbConn.prepareStatement("select g.name as NAME, s.name SHARDSPACE_NAME, r.name as REGION_NAME, g.deploy_as, g.status from " +
                                   "gsmadmin_internal.shard_group g, gsmadmin_internal.shard_space s, gsmadmin_internal.region r " +
                                   "where g.shardspace_id=s.shardspace_id and r.num=g.region_num order by s.name");
       }
       else
       {
         stmt =
           dbConn.prepareStatement("select g.name as NAME, s.name SHARDSPACE_NAME, r.name as REGION_NAME, g.deploy_as, g.status from " +
                                   "gsmadmin_internal.shard_group g, gsmadmin_internal.shard_space s, gsmadmin_internal.region r " +
                                   "where g.shardspace_id=s.shardspace_id and r.num=g.region_num and s.name=?");
           stmt.setString(1, shardspace);
       }
       rs = stmt.executeQuery();
       while (rs != null && rs.next())
       {
         ShardgroupDataBean sgInfo = new ShardgroupDataBean();
         sgInfo.setName(rs.getString("NAME"));
         sgInfo.setShardspace(rs.getString("SHARDSPACE_NAME"));
         sgInfo.setRegion(rs.getString("REGION_NAME"));
         sgInfo.setStatus(rs.getString("STATUS"));
         String deployAs = rs.getString("DEPLOY_AS");
         
         if (deployAs.equals("0"))
         {
           sgInfo.setDeployAs("PRIMARY");
         }
         else if (deployAs.equals("1"))
         {
           sgInfo.setDeployAs("STANDBY");
         }
         else if (deployAs.equals("2"))
         {
           sgInfo.setDeployAs("ACTIVE_STANDBY");
         }
         String targetName = "";

         try
         {
           targetName =
               GdsTargetService.getShardgroupTargetName(getRepConnection(),
                                                        sgInfo, gdsTargetName);
         }
         catch (SQLException se)
         {
           s_log.warning("Cannot get Shardgroup Target Name: ", se);
         }

         if (!isNullOrEmpty(targetName))
         {
           sgInfo.setDiscovered(true);
           sgInfo.setTargetName(targetName);
         }
         sgList.add(sgInfo);
       }
     }
     finally
     {
       JDBCUtil.close(stmt, rs);
     }
     return sgList;
   }
   
  /**
   * Reads the sharded database row for a configuration target. With no row, or on error, an empty
   * bean is returned, not null.
   */
  public static SDBDataBean getShardGdsSdbData(String gdsTargetName) 
  {
    SDBDataBean bean = new SDBDataBean();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    
      try {
       Connection repConn = getRepConnection();
       stmt = repConn.prepareStatement("select sdb_target_name, sdb_name, replication_type, pool_type from db_ha_gds_sdb_ecm_v where cm_target_name=? and CM_TARGET_TYPE=?");
       stmt.setString(1, gdsTargetName);
       stmt.setString(2, "gds_sharded_database");
       rs = stmt.executeQuery();

        if(rs.next()) {
          bean.setTargetName(rs.getString("SDB_TARGET_NAME"));
          bean.setName(rs.getString("SDB_NAME"));
          bean.setPoolType(rs.getString("POOL_TYPE"));
          bean.setReplicationType(rs.getString("REPLICATION_TYPE"));
          
        }
      }catch (SQLException e)
      {
        s_log.severe("Exception getting SDB Data information: "+e, new Object[0]);
      }
      finally 
       {
         JDBCUtil.close(stmt, rs);
       } 
      return bean;
    }

  /**
   * Reverse lookup from a sharded database target name to its configuration target name; null when
   * none exists or the query fails.
   */
  public static String getSdbConfigNameForShardedDb(String shardedDb) {
    String name = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    
      try {
       Connection repConn = getRepConnection();
       stmt = repConn.prepareStatement("select cm_target_name from db_ha_gds_sdb_ecm_v where sdb_target_name=? and CM_TARGET_TYPE=?");
       stmt.setString(1, shardedDb);
       stmt.setString(2, "gds_sharded_database");
       rs = stmt.executeQuery();

        if(rs.next()) {
          name = rs.getString(1);
        }
      }catch (SQLException e) {
        s_log.severe("Exception getting sdb config name", e);
      }
      finally 
       {
         JDBCUtil.close(stmt, rs);
       }
      return name;
  }
    
  /**
   * Fills a caller's bean like getShardGdsData but without the character-set step. Shardspaces and
   * shardgroups are read through dbConn, which must be an open catalog connection and is left
   * open. Each of the three steps logs its own SQL error and lets the next one run.
   */
  public static void initShardGdsBean(String gdsTargetName, Connection dbConn,                                      
                                      ShardGdsDataBean shardGdsBean) {
    shardGdsBean.setTargetName(gdsTargetName);
    Connection repConn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      repConn = getRepConnection();
      stmt =
          repConn.prepareStatement(" SELECT gds_cloud_name configName, \n" +
                                   "        DECODE(sharding_type, 0, 'NONE', 1, 'SYSTEM', 2, 'USER', 3, 'COMPOSITE'),\n" +
                                   "        chunk_count CHUNKS,\n" +
                                   "        DECODE (replication_type, 0, 'DATA_GUARD', 1, 'OGG'),\n" +
                                   "        DECODE(protection_mode, 0, 'MAXPERFORMANCE', 1, 'MAXPROTECTION', 2, 'MAXAVAILABILITY')\n" +
                                   "   FROM DB_HA_SHARD_GDS_ECM_V \n" +
                                   "  WHERE cm_target_name = ? and CM_TARGET_TYPE=?");
      stmt.setString(1, gdsTargetName);
      stmt.setString(2, "gds_sharded_database");
      rs = stmt.executeQuery();
      // Only the first summary row is used; with none, the bean holds only the target name set
      // above.
      if (rs.next())
      {
        shardGdsBean.setName(rs.getString(1));
        shardGdsBean.setShardingType(rs.getString(2));
        shardGdsBean.setChunks(rs.getString(3));
        shardGdsBean.setReplicationType(rs.getString(4));
        shardGdsBean.setProtectionMode(rs.getString(5));
      }
    }
    catch (SQLException e)
    {
      s_log.severe("Exception getting basic shard gds info", e);
    } finally {
      JDBCUtil.close(repConn, stmt, rs);
    }
    
    try
    {
      stmt = dbConn.prepareStatement(" SELECT name FROM gsmadmin_internal.shard_space");
      rs = stmt.executeQuery();

      ShardspaceDataBean shardspace = null;
      List<ShardspaceDataBean> shardspaceList =
        new ArrayList<ShardspaceDataBean>();

      while (rs.next())
      {
        shardspace = new ShardspaceDataBean();
        shardspace.setName(rs.getString(1));
        shardspaceList.add(shardspace);
      }
      shardGdsBean.setShardspaceList(shardspaceList);
    }
    catch (SQLException e)
    {
      s_log.severe("Exception getting shardspace info", e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    try
    {
      stmt =
          dbConn.prepareStatement(" SELECT sg.name, sg.deploy_as, r.name region, ss.name shardspace FROM gsmadmin_internal.shard_group sg, " +
                                     "gsmadmin_internal.shard_space ss, gsmadmin_internal.region r WHERE sg.shardspace_id = ss.shardspace_id AND sg.region_num = r.num");
      rs = stmt.executeQuery();

      ShardgroupDataBean shardgroup = null;
      List<ShardgroupDataBean> shardgroupList =
        new ArrayList<ShardgroupDataBean>();
      while (rs.next())
      {
        shardgroup = new ShardgroupDataBean();
        shardgroup.setName(rs.getString(1));

        int deployAs = rs.getInt(2);
        if (deployAs == 0)
        {
          shardgroup.setDeployAs("PRIMARY");
        }
        else if (deployAs == 1)
        {
          shardgroup.setDeployAs("STANDBY");
        }
        else if (deployAs == 2)
        {
          shardgroup.setDeployAs("ACTIVE_STANDBY");
        }

        shardgroup.setRegion(rs.getString(3));

        String shardspace = rs.getString(4);
        shardgroup.setShardspace(shardspace);
        shardgroupList.add(shardgroup);

        for (ShardspaceDataBean shardspaceDataBean : shardGdsBean.getShardspaceList())
        {
          if (shardspace.equals(shardspaceDataBean.getName()))
          {
            shardspaceDataBean.getShardgroupList().add(shardgroup);
          }
        }
      }

      shardGdsBean.setShardgroupList(shardgroupList);

    }
    catch (SQLException e)
    {
      s_log.severe("Exception getting shardgroup info", e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }
  
  /**
   * Returns the configuration's sharding type label. The DECODE default maps unknown codes to
   * NONE, and a missing row or SQL error also gives NONE.
   */
  public static String getShardingTypeForSDBConfig(String gdsTargetName) {
    Connection repConn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    
    try
    {
      repConn = getRepConnection();
      stmt = repConn.prepareStatement("select decode(sharding_type, 0, 'NONE', 1, 'SYSTEM', 2, 'USER', 3, 'COMPOSITE', 'NONE') sharding_type from db_ha_shard_gds_ecm_v where cm_target_name=?"+
                                                       " and CM_TARGET_TYPE=?");
      stmt.setString(1, gdsTargetName);
      stmt.setString(2, "gds_sharded_database");
      rs = stmt.executeQuery();
      
      if(!rs.next()) return "NONE";
      
      return rs.getString("SHARDING_TYPE");
    } catch (SQLException e) {
      s_log.warning("Exception getting sharding type", e);
      return "NONE";
    } finally {
      JDBCUtil.close(repConn, stmt, rs);
    }
  }
  
  /**
   * Deletes the repository row for the shardgroup's target name. No commit is issued here, so
   * whether the delete persists depends on the connection's commit mode. Errors are logged, not
   * thrown.
   */
  public static void deleteShardgroupFromSDBConfig(ShardgroupDataBean bean)
  {
    Connection repConn = null;
    PreparedStatement stmt = null;
    
    try
    {
      repConn = getRepConnection();
      stmt =
          repConn.prepareStatement("delete from db_ha_gds_shardgroup_ecm_e where shardgroup_target_name=?");
      stmt.setString(1, bean.getTargetName());

      stmt.executeUpdate();
    }
    catch (SQLException e)
    {
      s_log.warning("Exception deleting shardgroup: " + bean.getName(), e);
    }
    finally
    {
      JDBCUtil.close(repConn, stmt);
    }
  }
  
  /**
   * Returns the sharded database name for a configuration target, or "" when there is none or the
   * query fails.
   */
  public static String getShardedDatabaseName(String targetName)
  {
    Connection repConn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      repConn = getRepConnection();
      stmt =
          repConn.prepareStatement("select sdb_name from db_ha_gds_sdb_ecm_v where cm_target_name=?"+
                                   " and CM_TARGET_TYPE=?");
      stmt.setString(1, targetName);
      stmt.setString(2, "gds_sharded_database");
      rs = stmt.executeQuery();

      if (!rs.next())
        return "";

      return rs.getString("SDB_NAME");
    }
    catch (SQLException e)
    {
      s_log.warning("Exception getting sharded database name", e);
      return "";
    }
    finally
    {
      JDBCUtil.close(repConn, stmt, rs);
    }
  }
  
  /**
   * Installs a software library provisioning context built from the execution context's
   * connection. It then gets the storage manager from the factory and reports whether writeable
   * storage is configured; a null manager gives false. The context stays set on
   * ProvisioningRequest after the call.
   */
  public static boolean isSoftwareLibraryConfigured() throws Exception
  {

    EMConnection conn = null;
    StorageManager smgr = null;
    SwlibProvisionContext ctx = null;

    boolean configured = false;

    conn =
        (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
    ctx = new SwlibProvisionContext(conn);
    ProvisioningRequest.setContext(ctx);

    smgr = StorageManagerFactory.getInstance().getStorageManager();

    if ((smgr != null) && (smgr.isWriteableStorageConfigured() == true))
    {
      configured = true;
    }

    return configured;
  }

  public static String getBundleMessage(String key)
  {
    // Passing null as the whole varargs array skips MessageFormat, so the text is returned exactly
    // as stored, quotes and braces included.
    return getBundleMessage(key,null);
  }

  /**
   * Formats the bundle text with MessageFormat when params is non-null: "Shard {0} missing" with
   * "s1" gives "Shard s1 missing". A missing key makes the bundle throw MissingResourceException.
   */
  public static String getBundleMessage(String key, Object... params)
  {
    String message = m_gdsRB.getString(key);
    if (null != params)
    {
      message = MessageFormat.format(message, params);
    }

    return message;
  }
  
/** Searches the sharded database component targets (sharded database, shardspace,
 * shardgroup and shard director) associated with the given target instance.
 * @param targetName
 * @param targetType
 * @param repConn
 * @return
 */
  public static Set<ManageableEntity> getSDBAssociatedTargets(String targetName, String targetType, Connection repConn)
{
  // For a gds_sharded_database, only application_contains associations are followed; for other
  // types, null is passed as the association filter.
  Set<ManageableEntity> assocTargets = new HashSet<ManageableEntity>();
  String[] assocTypes = null;

  if(targetType.equalsIgnoreCase("gds_sharded_database"))
  {
    assocTypes = new String[] { "application_contains" }; 
  }
  
  String[] excludedTypes = {"internal_contains", "host", "oracle_database", "rac_database", "oracle_dbsys", "oracle_home"};
  
  // Check if target with targetType exists.
  if(!objectExistsInSDB(repConn, targetName, targetType)) return assocTargets;
    
  AssociationManager amgr = AssociationManager.instance();
  ArrayList<AssocInstance> retAssoc = new ArrayList<AssocInstance>();
  try
  {
    // Traverses two levels from the root and skips the excluded types, then keeps only
    // destinations whose type is one of the four sharding types, compared ignoring case. Traversal
    // errors are logged, and the set built so far is returned.
    amgr.traverseFromRoot(repConn, targetName, targetType, null, null, assocTypes, 2, true, excludedTypes, false, false, retAssoc);
    for(AssocInstance assoc: retAssoc)
    {
      String destTargetType = assoc.getDestination().getType();
      if(destTargetType != null && (destTargetType.equalsIgnoreCase("gds_sharded_database") || 
                                     destTargetType.equalsIgnoreCase("gds_shardspace") ||
                                     destTargetType.equalsIgnoreCase("gds_shardgroup") ||   
                                     destTargetType.equalsIgnoreCase("gds_shard_director")))
      assocTargets.add(assoc.getDestination());
    }
  }
  catch (Exception e)
  {
    s_log.warning("Cannot get associated targets: ", e.getMessage());
  }
  
  return assocTargets;
}

  /**
   * Maps the four sharding target types, ignoring case, to their localized names; any other type
   * is returned as given.
   */
  public static String getTargetTypeNls(String targetType)
  {
    String targetTypeNls = targetType;
    if (targetType.equalsIgnoreCase("gds_shard_director"))
    {
      targetTypeNls = getBundleMessage("SHARD_DIRECTOR_TARGET_TYPE");
    }
    else if (targetType.equalsIgnoreCase("gds_shardspace"))
    {
      targetTypeNls = getBundleMessage("SHARDSPACE_TARGET_TYPE");
    }
    else if (targetType.equalsIgnoreCase("gds_shardgroup"))
    {
      targetTypeNls = getBundleMessage("SHARDGROUP_TARGET_TYPE");
    }
    else if (targetType.equalsIgnoreCase("gds_sharded_database"))
    {
      targetTypeNls = getBundleMessage("SHARDED_DATABASE_TARGET_TYPE");
    }
  
    return targetTypeNls;
  }

  /**
   * Returns the DB system target that contains a PDB through an internal_contains association, or
   * null when none exists. dbConn must reach the repository tables mgmt_targets and
   * gc_assoc_instances. SQL errors are logged and rethrown.
   */
  public static String getDBSystemTargetNameForPDB(Connection dbConn, String pdbTargetName) throws SQLException
  {
    
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = dbConn.prepareStatement(  "select st.target_name system " +
                                        "    from " +
                                        "      mgmt_targets st, " +
                                        "      mgmt_targets dt, " +                                      
                                        "      gc_assoc_instances a " +
                                        "    where " +
                                        "       a.dest_me_guid=dt.target_guid " +                                    
                                        "      and dt.target_name = ? " +
                                        "      and dt.target_type = 'oracle_pdb' " +
                                        "      and a.assoc_type='internal_contains' " +
                                        "      and a.source_me_guid=st.target_guid " +     
                                        "      and st.target_type='oracle_dbsys'");
      
      stmt.setString(1, pdbTargetName);
      
      rs = stmt.executeQuery();
      
      if (rs == null || rs.isClosed())
      {
        return null;
      }
      
      if (!rs.next())
      {
        return null;
      }
      
      return rs.getString("system");
      
    }
    catch (SQLException e)
    {
      s_log.warning("Unable to retrieve the DB System target name for pdb.", e.getStackTrace());
      throw e;
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
  }
  
  /**
   * Runs five collections one after another, each in its own try, so a failure is recorded and the
   * next still runs. ha_shard_gds_summary and shard_details run on the target,
   * global_service_performance on the master shard director, and the service distribution and
   * status collections in the repository. Returns one status entry per attempted collection, or
   * null when the target name or type is blank. When no master is found, the performance
   * collection is skipped and gets no entry.
   */
  public static List<MetricCollectionStatus> refreshShardGdsConfig(String targetName, String targetType) {

    List<MetricCollectionStatus> metricCollStatus = null;
    if ((isNullOrEmpty(targetName)) || (isNullOrEmpty(targetType)))
    {

      return metricCollStatus;
    }

    metricCollStatus = new ArrayList<MetricCollectionStatus>();

    //**************************************
    // Run catalog/GSM config metric.
    //**************************************
    // run ha_shard_gds_summary 
    if (s_log.isFineEnabled())
    {
      s_log.fine("Launch config metric for target/type/metric: " + targetName +
                 "/" + targetType + "/" + "ha_shard_gds_summary");
    }

    // launch ha_shard_gds_summary against the given target
    try
    {
      HaGdsUtil.runCollection(targetName, targetType,
                              new ArrayList<String>(Arrays.asList(new String[]{"ha_shard_gds_summary"})));

      metricCollStatus.add(new MetricCollectionStatus(targetName, targetType,
                                                      "ha_shard_gds_summary",
                                                      true, null));
    }
    catch (Exception e)
    {
      metricCollStatus.add(new MetricCollectionStatus(targetName, targetType,
                                                      "ha_shard_gds_summary",
                                                      false, e));
    }

    // run shard_details metric.
    if (s_log.isFineEnabled())
    {
      s_log.fine("Launch config metric for target/type/metric: " + targetName +
                 "/" + targetType + "/" + "shard_details");
    }
    // launch shard_details against the given target.
    try
    {
      HaGdsUtil.runCollection(targetName, targetType,
                              new ArrayList<String>(Arrays.asList(new String[]{"shard_details"})));

      metricCollStatus.add(new MetricCollectionStatus(targetName, targetType,
                                                      "shard_details",
                                                      true, null));
    }
    catch (Exception e)
    {
      metricCollStatus.add(new MetricCollectionStatus(targetName, targetType,
                                                      "shard_details",
                                                      false, e));

    }

    String gsmTargetName = null;

    // run global_service_performance collection against the master shard director
    try
    {
      OracleConnection repConn = (OracleConnection)getRepConnection();

      if (repConn != null && !repConn.isClosed())
      {
        gsmTargetName =
            GdsTargetService.getMasterGSM(repConn, targetName, true);
  
        if (isNullOrEmpty(gsmTargetName)) {
          s_log.severe("Unable to get Master GSM for : " + targetName, new Object[0]);
        } else {
          if (s_log.isFineEnabled()) {
            s_log.fine("runMetricCollections: run global service performance metric for: " +
                       gsmTargetName + "/" + "gds_shard_director" +
                       "/" + "global_service_performance");
          }
              
          HaGdsUtil.runCollection(gsmTargetName, "gds_shard_director",
                                  new ArrayList<String>(Arrays.asList(new String[]{"global_service_performance"})));
          metricCollStatus.add(new MetricCollectionStatus(gsmTargetName,
                                                          "gds_shard_director",
                                                          "global_service_performance",
                                                          true, null));
        }
      }
    }
    catch (Exception e)
    {
      metricCollStatus.add(new MetricCollectionStatus(gsmTargetName,
                                                      "gds_shard_director",
                                                      "global_service_performance",
                                                      false, e));
    }

    // Run global_service_dist_collection as a repository collection.
    try
    {
      if (s_log.isFineEnabled()) {
        s_log.fine("runMetricCollections: run service distribution metric for: " +
                   targetName +
                   "global_service_dist" + "/" +
                   "global_service_dist_collection");
      }
          
      // The repository collections always use type gds_sharded_database, while the status entry
      // records the caller's targetType.
      repositoryMetricCollection(targetName, "gds_sharded_database",
                                 "global_service_dist",
                                 "global_service_dist_collection");
      metricCollStatus.add(new MetricCollectionStatus(targetName,
                                                      targetType,
                                                      "global_service_dist" +
                                                      "/" +
                                                      "global_service_dist_collection",
                                                      true, null));
    }
    catch (Exception e)
    {
      metricCollStatus.add(new MetricCollectionStatus(targetName, targetType,
                                                      "global_service_dist" +
                                                      "/" +
                                                      "global_service_dist_collection",
                                                      false, e));
    }

    // run global_service_status collection.
    try
    {
      if (s_log.isFineEnabled()) {
        s_log.fine("runMetricCollections: run service status metric for: " +
                   targetName +
                   "global_service_status" + "/" +
                   "global_service_status_collection");
      }
          
      repositoryMetricCollection(targetName, "gds_sharded_database",
                                 "global_service_status",
                                 "global_service_status_collection");
      metricCollStatus.add(new MetricCollectionStatus(targetName,
                                                      targetType,
                                                      "global_service_status" +
                                                      "/" +
                                                      "global_service_status_collection",
                                                      true, null));
    }
    catch (Exception e)
    {
      metricCollStatus.add(new MetricCollectionStatus(targetName, targetType,
                                                      "global_service_status" +
                                                      "/" +
                                                      "global_service_status_collection",
                                                      false, e));
    }

    return metricCollStatus;
  }

  /**
   * Uses the current repository connection for the non-remote lookup.
   */
  public static String getAgentDBPluginHome(String host) throws SQLException 
  {
    Connection repConn = getRepConnection();
    return getAgentDBPluginHome(host, repConn);
  }

  /**
   * For a remotely monitored host, the agent is asked directly, and any failure is raised as
   * SQLException. Otherwise the repository gives the deployed database plugin home on the agent
   * whose URL contains the deployment destination name and whose host target matches host. No row
   * gives "". conn is not closed here.
   */
  public static String getAgentDBPluginHome(String host, Connection conn) throws SQLException 
  {
    String agentDBPluginHome = "";
    if (ConfigUtil.isTargetRemoteMonitored(host, "host"))
    {
      try
      {
        return getAgentDBPluginHomeEmra(host, "host");
      }
      catch (Exception e)
      {
        s_log.severe("Error getting plugin root from agent", e);
        throw new SQLException("Error getting plugin root from agent", e);
      }
    }
  
    PreparedStatement ps = null;
    ResultSet rs = null;
    try 
    {
      ps = conn.prepareStatement("SELECT cdp.plugin_home FROM gc_current_deployed_plugin cdp, gc$target t " +
                                  "WHERE cdp.plugin_id='oracle.sysman.db' " + 
                                  "AND cdp.destination_type='Agent' AND cdp.content_type='Plugin' AND " +
                                  "t.emd_url like '%'||cdp.destination_name||'%' AND t.target_type='host' " + 
                                  "AND t.host_name=?");
      ps.setString(1, host);
      
      rs = ps.executeQuery();
      if(rs.next())
      {
        agentDBPluginHome = rs.getString(1);
      }
    }
    
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    return agentDBPluginHome;
  }
 
  /**
   * Asks the agent for the host's environment and builds the plugin home from PLUGIN_ROOT, "/../"
   * and the remote plugin directory name. For example, "/a/plugins" and "dbp" give
   * "/a/plugins/../dbp". Failures are logged and rethrown.
   */
  private static String getAgentDBPluginHomeEmra(String targetName, String targetType) throws Exception 
  {
    String agentDBPluginHome = "";
    try 
    {
      TMClient destClient = TMClientFactory.getTMClient(TargetID.generateID(targetType, targetName));
      Map<String,String> agentProps =destClient.getTargetEnvironment(TargetID.generateID(targetType, targetName));
      String pluginRoot = agentProps.get("PLUGIN_ROOT");
      String pluginDirName = ConfigUtil.getRemoteAgentDBPluginDirName(targetName, targetType);
      agentDBPluginHome = pluginRoot + "/../" + pluginDirName;
      s_log.fine("PluginHome " + agentDBPluginHome + " for target:" + targetName);
    } 
    catch(Exception e)
    {
      s_log.severe("Error getting plugin root from agent", e);
      throw e;
    }
  
    return agentDBPluginHome;
  }

  /*
   * Parses the TNS/EZ Connect String to get the key values present in the connect string
   * Returns the value for the first occurrence of the input 'key' in the connect string.
   **/
  public static String getConnectStringKeyValue(String connStr, String key) throws GdsAdminException
  {
    // Splits on '(', ')' and '=' and returns the token that follows the first token equal to key,
    // ignoring case. For "(ADDRESS=(HOST=h1)(PORT=5000))" and key "port", the tokens run ADDRESS,
    // HOST, h1, PORT, 5000, so "5000" is returned. Blank input or a missing key gives null. A key
    // that is the last token makes nextToken fail, which is raised as GdsAdminException. A string
    // without these delimiters is one token.
    String resVal = null;
    
    try
    {
      if (!isNullOrEmpty(connStr))
      {
        StringTokenizer st = new StringTokenizer(connStr, "()=");
        while (st.hasMoreTokens())
        {
          String token = st.nextToken();
          if (token.trim().equalsIgnoreCase(key))
          {
            resVal = st.nextToken().trim();
            break;
          }
        }
      }
    }
    catch (Exception e)
    {
      s_log.severe("HaGdsUtil.getConnectStringKeyValue:: Unable to parse the connect string " + connStr, new Object[0]);
      GdsAdminException gae = new GdsAdminException("HaGdsUtil.getConnectStringKeyValue :: Unable to parse the connect string " + connStr + ". Please check the emoms logs for details.");
      throw gae;
    }
    
    return resVal;
  }
  
  /*
   * Utility method to call the Database HA - GDS stored procedure ha_gds.check_and_update_gds_shard_mem
   * to refresh the Shard GDS configuration information from repository.
   */
  public static void refreshConfigJob(Connection conn, String targetName, String targetType) throws GdsAdminException
  {
    // Passes the target name and type as the two procedure parameters. A null connection, or a
    // blank name or type, is logged and skipped without error. Any failure during the call is
    // logged and raised as GdsAdminException. The connection is left open; only the statement is
    // closed.
    CallableStatement callSt = null;
    try
    {
      if (conn == null)
      {
        s_log.warning("Unable to get the connection in refreshConfigJob.", new Object[0]);
        return;
      }
      
      if(HaGdsUtil.isNullOrEmpty(targetName) || HaGdsUtil.isNullOrEmpty(targetType))
      {
        s_log.warning("Returned from refreshConfigJob without executing ha_gds.check_and_update_gds_shard_mem for targetName:" + targetName + ", targetType:" + targetType, new Object[0]);
        return;
      }
      
      callSt = conn.prepareCall("{call ha_gds.check_and_update_gds_shard_mem(?,?)}");
      callSt.setString(1, targetName);
      callSt.setString(2, targetType);
      
      callSt.execute();
    }
    catch (Exception e)
    {
      s_log.severe("HaGdsUtil.refreshConfigJob execution failed with an exception.", e.getMessage());
      e.printStackTrace();
      GdsAdminException gae = new GdsAdminException("HaGdsUtil.refreshConfigJob execution failed with an exception. Please check the emoms logs for details.");
      throw gae;
    }
    finally 
    {
      JDBCUtil.close(callSt);
    }
  }
  
  /**
   * Capitalizes the first letter of each space-separated word and lower-cases the rest, so "SHARD
   * DIRECTOR" gives "Shard Director". The empty piece between the double spaces is skipped and the
   * trailing space is trimmed. Null or blank input gives "". Only the space character separates
   * words, so a tab stays inside a word.
   */
  public static String toCamelCase(String str) 
  {  
    if(isNullOrEmpty(str))
      return "";
    
      StringBuffer sb = new StringBuffer();
      for(String s: str.split(" ")) 
      {
          if (s.isEmpty())
            continue;
          sb.append(Character.toUpperCase(s.charAt(0)));
          if(s.length() > 1)
          sb.append(s.substring(1, s.length()).toLowerCase());
          sb.append(' ');
    }
    return sb.toString().trim();
  }
  
  /**
   * Maps a sharding key to catalog data. Type "shard" lists the databases holding the key's chunk
   * as read-write or read-only, "chunk" returns the chunk id, and "tablespace" returns the chunk's
   * tablespaces. DBMS_GSM_UTILITY.getChunkUniqueIdByText finds the chunk from the key text. type
   * must be one of these three, since no statement is prepared otherwise. A null or closed
   * connection gives null; a SQL error gives the list read so far.
   */
  public static List<String> fetchShardOrChunkForKey(Connection conn, String shardKey, 
                                             String type)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    List<String> m_chunkIdsMap = new ArrayList<String>();
    try
    {
      if (conn == null || conn.isClosed())
        return null;
      
        if (conn == null)
          return m_chunkIdsMap;
  
        if(type != null && type.equals("shard"))
          stmt =
              conn.prepareStatement("select  db.name from gsmadmin_internal.chunks ch, GSMADMIN_INTERNAL.database db where ch.chunk_number=( select \n"+
                  "gsmadmin_internal.DBMS_GSM_UTILITY.getChunkUniqueIdByText( ? ) from dual) and \n"+
                  "db.database_num in (ch.rw_dbnum, ch.ro_dbnum)");
        else if(type != null && type.equals("chunk"))
          stmt =
              conn.prepareStatement("select gsmadmin_internal.DBMS_GSM_UTILITY.getChunkUniqueIdByText( ? ) chunk_Id from dual");
        else if(type != null && type.equals("tablespace"))
          stmt =
              conn.prepareStatement("Select TABLESPACE_NAME from GSMADMIN_INTERNAL.SHARD_TS where chunk_number= \n" +
            		  "(select gsmadmin_internal.DBMS_GSM_UTILITY.getChunkUniqueIdByText( ? ) chunk_Id from dual)");
        stmt.setString(1, shardKey);
        
        rs =
            stmt.executeQuery();
    
        while (rs != null && rs.next())
        {
          String shardName = rs.getString(1);
          m_chunkIdsMap.add(shardName);
        }
    }
    catch (SQLException e)
    {
      s_log.severe("HaGdsUtil::get Shard for key SQLException", e);
      return m_chunkIdsMap;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return m_chunkIdsMap;
  }
  
  /**
   * Matches a wildcard pattern against the whole string, ignoring case: * and % match any run of
   * characters, ? matches exactly one, and . is literal. like("Shard01", "sh*") tests "shard01"
   * against "sh.*" and returns true, while "sh?" matches only three-character strings. Other regex
   * characters in expr keep their regex meaning.
   */
  public static boolean like(String str, String expr) 
  { 
    expr = expr.toLowerCase(); 
    // Dots are escaped before the wildcard replacements, because those replacements add dots that
    // must stay regex wildcards.
    expr = expr.replace(".", "\\.");
    expr = expr.replace("?", "."); 
    expr = expr.replace("*", ".*");
    expr = expr.replace("%", ".*");
    str = str.toLowerCase();
    return str.matches(expr); 
  }
  
  /**
   * Runs the named query GET_SHARDS_FOR_SQLID_SQL with sql_id bound by name. Each shard id maps to
   * a two-item list: the shard's SQL id and the elapsed time as text. A repeated shard id keeps
   * the last row. A null or closed connection gives null; SQL errors are logged and return the map
   * built so far.
   */
  public static HashMap<Integer, List<String>> fetchShardsForSQLId(Connection conn, String sqlId)
  {
    OraclePreparedStatement stmt = null;
    ResultSet rs = null;
    HashMap<Integer, List<String>> ret = null;
    List<String> values = null;
    try
    {
      if (conn == null || conn.isClosed())
        return null;
  
      stmt =
              (OraclePreparedStatement)conn.prepareStatement(HaGdsSQLList.EnumSDBSql.GET_SHARDS_FOR_SQLID_SQL.getValue());
        stmt.setStringAtName("sql_id", sqlId);    
        rs =
            stmt.executeQuery();
  
        int shardId = 0;
        String shardSQLId = null;
        Integer elapsedTimeInMilli = 0;
        if (rs != null)
        {
          ret = new HashMap<Integer, List<String>>();
        
          while (rs.next())
          {
            values = new ArrayList<String>();
            shardId = rs.getInt(1);
            shardSQLId = rs.getString(2);
            elapsedTimeInMilli = rs.getInt(3);
            values.add(shardSQLId);
            values.add(elapsedTimeInMilli.toString());
            ret.put(shardId, values);
          }
        }
    }
    catch (SQLException e)
    {
      s_log.severe("HaGdsUtil::get Shards for SQLId SQLException", e);
      return ret;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return ret;
  }

  /**
   * Returns the index of the first object in the array that has element as one of its keys, or -1
   * when none does or the array is null. Every entry must be a JSONObject, because each one is
   * cast.
   */
  public static int getElementKeyIndex(JSONArray array, String element) throws JSONException
  {
    if(array != null)
    {
      JSONObject obj;
      Iterator itr;
      for(int index = 0; index < array.length(); index++)
      {
        obj = (JSONObject) array.get(index);
        itr = obj.keys();
        while(itr.hasNext())
        {
          if(element.equals(itr.next()))
          {
            return index;
          }
        }
      }            
    }
    return -1;
  }

  /**
   * Returns true when any entry, read as a string, equals element exactly; a null array gives
   * false.
   */
  public static boolean hasElement(JSONArray array, String element) throws JSONException
  {
    if(array != null)
    {
      for(int index = 0; index < array.length(); index++)
      {
        if(array.getString(index).equals(element))
        {
          return true;
        }
      }            
    }
    return false;
  }
  
  
  /**
   * Uses the repository sharding type unless the test-mode file property is set. In test mode, the
   * JSON data layer answers the SHARD_DD_SDB_TYPE query from that file, and sdbName is not used.
   * No row, or any error, gives NONE.
   */
  public static String getShardingType(String sdbName)
  {
    SDBDataLayerFactory dlFactory = new SDBDataLayerFactory();
    DataLayer dlSQL = null;
    GenericResultSet gRset = null;
    try {
      if(HaGdsUtil.getTestModeFilePath() == null) {
        return getShardingTypeForSDBConfig(sdbName);
      }
      dlSQL = dlFactory.getDataLayer("JSON");
      gRset = dlSQL.executeQuery(HaGdsUtil.getTestModeFilePath(), "SHARD_DD_SDB_TYPE", null);
      
      if(gRset == null || !gRset.next())
        return "NONE";
        
        return gRset.getString(1);
    }catch (Exception e) {
      s_log.severe("Exception in getShardingType : ", e);
      return "NONE";
    }    
  }
  
  /**
   * Reads the usesdbmetrics configuration flag; false when it is unset.
   */
  public static boolean getUseSDBMetricsProp()
  {    
    ConfigManager cm = ConfigManager.getInstance();
    boolean useSDBMetrics = cm.getBooleanProperty("oracle.sysman.db.ha.sdb.dd.usesdbmetrics", false);
      
    return useSDBMetrics;
  }

  /**
   * Path of the test data file; null when the property is unset, which getShardingType treats as
   * normal mode.
   */
  public static String getTestModeFilePath()
  {
    ConfigManager cm = ConfigManager.getInstance();
    String testPath = cm.getProperty("oracle.sysman.db.ha.sdb.dd.testmode");
    
    return testPath;
  }
  
  /**
   * Demo-mode configuration flag; false when it is unset.
   */
  public static boolean getDemoModeProp()
  {
    ConfigManager cm = ConfigManager.getInstance();
    boolean demoMode = cm.getBooleanProperty("oracle.sysman.db.ha.sdb.dd.demomode", false);
     
    return demoMode;
  }

  /**
   * Returns true when a gds_sharded_database target with this name exists in the repository; an
   * unusable connection, no row or any error gives false.
   */
  public static boolean checkSDBTarget(Connection conn, String sdbTargetName) {
      OraclePreparedStatement stmt = null;
      ResultSet rs = null;
      try
      {
        if (conn == null || conn.isClosed())
          return false;
    
        stmt =
                (OraclePreparedStatement)conn.prepareStatement("SELECT host_name FROM MGMT_TARGETS WHERE target_name=? and target_type=?");
          
          stmt.setString(1, sdbTargetName);
          stmt.setString(2, "gds_sharded_database");
          rs =
              stmt.executeQuery();
    
          if (rs == null || !rs.next())
          {
            return false;
          }
      }catch (Exception e) {
        s_log.severe("Exception in getShardingType : ", e);
        return false;
      } finally
      {
        JDBCUtil.close(stmt, rs);
      }
      return true;

  }

  // Builds the list API query with optional sort and limit clauses
  public static String buildListApiQuery(String sql, Set<String> sort, int offset, int limit)
  {
    // Appends an ORDER BY built from the sort set and, when limit is positive, an offset/fetch
    // clause. With sort {"p:DESC"}, where p is a param listed in ServiceConstants.EnumSort, offset
    // 20 and limit 10, the text gains " order by p DESC ,name asc " and then "offset 20 rows fetch
    // next 10 rows only". A limit of 0 or less adds no paging. Sort values reach the SQL text only
    // after prepareSortQuery checks them against the EnumSort list.
    StringBuffer sqlSb = new StringBuffer(sql);
    sqlSb.append(sort != null ? prepareSortQuery(sort) : ""); 
    sqlSb.append(limit > 0 ? prepareLimitQuery(offset, limit) : "");
    
    return sqlSb.toString();
  }
  
  /**
   * Checks every entry, written as "param" or "param:ORDER", against the EnumSort params. ORDER
   * must be exactly ASC or DESC, and a bare param means ASC. Returns null as soon as one entry
   * fails, for example "p:asc" in lower case. Otherwise returns the param and order of the last
   * entry checked; a null or empty set gives {null, null}.
   */
  public static String[] validateSortParam(Set<String> sort)
  {
    String sortParam = null, sortOrder = null;
    if (sort != null) {
      String[] sortTokens = new String[0];
      for (String sortElem : sort)
      {
        boolean foundSortParam = false;
        sortTokens = sortElem.split(":");

        for (ServiceConstants.EnumSort enumSort : ServiceConstants.EnumSort.values())
        {
          sortParam = enumSort.getSortParam();
          if (sortParam.equals(sortTokens[0]))
          {
            if (sortTokens.length == 1)
              sortOrder = "ASC";
            else
              sortOrder = sortTokens[1];
            
            if (sortTokens.length == 1) {
              foundSortParam = true;
              break;
            }
            else 
              if (sortTokens.length == 2 && (sortOrder.equals("ASC") || sortOrder.equals("DESC"))) {
                foundSortParam = true;
                break;
              }
          }
        }
        if(!foundSortParam) return null;
      }
    }    
    return new String[]{sortParam, sortOrder};
  }
 
  /**
   * Decodes a Base64 page token of the form offset:N and returns N, so the encoding of "offset:20"
   * gives 20. A null token gives 0. Bad Base64, a wrong prefix, a token that does not split into
   * exactly two parts, or a non-numeric N gives -1; NumberFormatException is an
   * IllegalArgumentException, so the same catch handles it. A negative N is returned as is.
   */
  public static int validatePageParam(String page)
  {
    String[] pageTokens = new String[0];
     if(page != null) 
       try {
         page = new String(Base64.getDecoder().decode(page));
         pageTokens = page.split(":");
         if(pageTokens.length != 2 || !pageTokens[0].equals("offset")) return -1;
         
         return Integer.parseInt(pageTokens[1]); 
    } catch (IllegalArgumentException e) {
      return -1;
     }
     return 0;                                              
  }
  
  /**
   * Builds text in the form " order by a,b DESC ,name asc " from {"a", "b:DESC"}. Entries naming
   * an unknown param, holding more than one colon, or giving an order other than ASC or DESC are
   * skipped rather than rejected. When nothing remains, the result is "". The order follows the
   * set's iteration order.
   */
  public static String prepareSortQuery(Set<String> sortSet)
  {
    String[] sortTokens = new String[0];
    String sortParam = null, sortOrder = null;
    StringBuffer sbSortQuery = null;

    for (String sort : sortSet)
    {
      sortTokens = sort.split(":");
      if (!isSortParam(sortTokens[0]))
        continue;
      if (sortTokens.length == 1)
      {
        if (sbSortQuery == null)
          sbSortQuery = new StringBuffer();
        sbSortQuery.append(sortTokens[0] + ",");
      }
      else if (sortTokens.length == 2) {
        sortParam = sortTokens[0];
        sortOrder = sortTokens[1];
        if (!sortOrder.equals("ASC") && !sortOrder.equals("DESC"))
          continue;
        if(sbSortQuery == null)
          sbSortQuery = new StringBuffer();
        sbSortQuery.append(sortParam +" "+sortOrder+",");
      }
    }
    if (sbSortQuery != null && sbSortQuery.length() > 0)
    {
      // Drops the trailing comma left by the last appended entry.
      sbSortQuery.setLength(sbSortQuery.length() - 1);
      sbSortQuery.insert(0, " order by ");
      // name asc is always the last ordering key, after the requested ones.
      sbSortQuery.append(" ,name asc ");
    }    
    return sbSortQuery != null ? sbSortQuery.toString() : "";               
  }

  /**
   * Exact, case-sensitive match against the params that ServiceConstants.EnumSort lists.
   */
  private static boolean isSortParam(String param)
  {
    for (ServiceConstants.EnumSort enumSort : ServiceConstants.EnumSort.values())
    {
      if (enumSort.getSortParam().equals(param))
        return true;
    }
    return false;
  }
  
  /**
   * Row-limiting clause with the offset and limit written into the text; (20, 10) gives "offset 20
   * rows fetch next 10 rows only".
   */
  public static String prepareLimitQuery(int offset, int limit)
  {
    return "offset "+offset+" rows fetch next "+limit+" rows only";
  }
  
  /**
   * The list is expected to hold up to limit + 1 items, and an extra item means another page
   * exists. Only then is that item removed and a next link added at offset + limit, plus a
   * previous link at offset - limit unless offset is 0. For limit 10, offset 20 and 11 items, the
   * eleventh item is dropped, next points to offset:30 and previous to offset:10, each
   * Base64-encoded. With limit or fewer items, no links are set.
   */
  public static void setPaginationLinks(ListResponse listResonse, String uri)
  {
    if(listResonse == null) return;
    
    List<Object> items = listResonse.getItems();
    int limit = listResonse.getLimit();
    int offset = listResonse.getOffset();
    String offsetEncoded = null;
    if(items != null && items.size() == limit +1) {
      String newOffset = Base64.getEncoder().encodeToString(("offset"+":"+(offset+limit)).getBytes());
      items.remove(limit); 
      listResonse.setItems(items);
      HashMap<String, Links.Link> mapLinks = listResonse.getLinks();
      Links links = new Links();
      Links.Link link = links.new Link();
      Links.Link prevLink = null;
      int prevOffset = offset-limit;
      String prevOffsetEncoded = Base64.getEncoder().encodeToString(("offset"+":"+prevOffset).getBytes());
     
      // The page parameter is joined with & when the uri already has a query part, and with ?
      // otherwise.
      if(uri != null && (uri.contains("&") || uri.contains("?"))) 
      {
        //Set prev link only if it is not the first page
        if(offset != 0)
        { 
          prevLink = links.new Link();
          prevLink.setHref(uri+"&"+"page"+"="+prevOffsetEncoded);
        }
        link.setHref(uri+"&"+"page"+"="+newOffset);
      }
      else {
        //Set prev link only if it is not the first page
        if(offset != 0)
        {
          prevLink = links.new Link();
          prevLink.setHref(uri+"?"+"page"+"="+prevOffsetEncoded);
        }
        link.setHref(uri+"?"+"page"+"="+newOffset);
      }
      // Existing links in the map are kept; next and previous are added or replaced.
      if(mapLinks == null)
        mapLinks = new HashMap<String, Links.Link>();

      listResonse.setLinks(mapLinks);
      mapLinks.put("next",link);
      if(prevLink != null)
        mapLinks.put("previous", prevLink);
    }  
  }
  
  /**
   * Returns true when any GDS configuration in the repository lists a database with this name,
   * using the same query as the first check in isDBQualifiedForAdd. A null or closed connection,
   * no row or a SQL error gives false.
   */
  public static boolean isShardExists(Connection repConn, String shardName)
  {
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    try
    {
      if (repConn == null || repConn.isClosed())
      {
        s_log.warning(" Repository connection is null or closed.", new Object[0]);
        return false;
      }
      pstmt =
        repConn.prepareStatement("select d.cm_target_name from db_ha_gds_db_ecm_v d, db_ha_gds_ecm_v g where d.CM_TARGET_NAME=g.CM_TARGET_NAME and database_name=?");
      pstmt.setString(1, shardName);
      rset = pstmt.executeQuery();
      if (!rset.next())
      {
        return false;
      }
      String cmTargetName = rset.getString(1);
      return true;
    }
    catch (SQLException se)
    {
      s_log.warning("Cannot get DB Info from repository: " + se.getMessage(),
                  new Object[0]);
    return false;
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }
}
   
}
