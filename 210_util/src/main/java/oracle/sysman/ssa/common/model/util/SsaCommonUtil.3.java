package oracle.sysman.ssa.common.model.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.UUID;
import oracle.sysman.emInternalSDK.cloud.xaas.Role;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.RemoteCtrl;
import oracle.sysman.emSDK.core.sec.userrole.EMPrincipalType;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleService;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleServiceException;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.ssa.common.model.beans.SsaDatabaseTargetDataBean;
import oracle.sysman.ssa.xaas.service.SsaXaasPrivileges;

public class SsaCommonUtil {

   private static final Logger logger = Logger.getLogger(
         SsaCommonUtil.class);

   private static EMCredentialReference credRef = null;

   public static String getUniqueID() {
      String uniqueStr = "";
      UUID uniqueKey = UUID.randomUUID();
      if (null != uniqueKey) {
         // Only the high 64 bits of the random UUID are used, as a signed decimal that may start
         // with "-".
         uniqueStr = Long.toString(uniqueKey.getMostSignificantBits());
      }
      return uniqueStr;
   }

   public static String getNativePath(String path, boolean isWin) {
      char UNIX_PATH_SEP = '/';
      char WIN_PATH_SEP = '\\';

      if (path == null) {
         return path;
      }

      // Normalizes the path first. On Windows, the remaining forward slashes are then turned into
      // backslashes.
      path = OiixPathOps.getStandardForm(path);

      if (isWin) {
         path = path.replace(UNIX_PATH_SEP, WIN_PATH_SEP);
      }

      return path;
   }

   public static Timestamp getTimestamp(Timestamp startTime, int timeNumber, int timeUom) {
      int calendarField = Calendar.DATE;
      // timeUom: 0 days, 1 weeks, 2 months, 3 years
      switch (timeUom) {
      case 0:
         calendarField = Calendar.DATE;
         break;
      case 1:
         calendarField = Calendar.DATE;
         // Weeks are added as days: 2 weeks becomes 14 days. A uom outside 0..3 falls through and
         // is treated as days.
         timeNumber = timeNumber * 7;
         break;
      case 2:
         calendarField = Calendar.MONTH;
         break;
      case 3:
         calendarField = Calendar.YEAR;
         break;
      default:
         break;
      }

      // Calendar.add clamps month and year arithmetic to the end of the month. For example, adding
      // 1 month to Jan 31 gives Feb 28 or 29.
      Calendar cal = Calendar.getInstance(Locale.ENGLISH);
      cal.setTimeInMillis(startTime.getTime());
      cal.add(calendarField, timeNumber);

      return new Timestamp(cal.getTimeInMillis());
   }

   public static Timestamp getCurrentTimestamp() {
      Date date = new Date();
      Calendar cal = Calendar.getInstance(EMExecutionContext.getExecutionContext().getLocale());
      cal.clear();
      cal.setTimeInMillis(date.getTime());

      return new Timestamp(cal.getTimeInMillis());
   }

   public static String getTimeZoneDisplayString(Schedule sch) {
      TimeZoneInfo timezoneInfo = sch.getTimeZoneInfo();
      if (timezoneInfo != null) {
         String timeZoneString = timezoneInfo.getTimezoneRegion();
         if (!isNullOrEmpty(timeZoneString)) {
            String[] displayName = NLSUtil.getTZLabels(EMExecutionContext.getExecutionContext()
                  .getLocale(), new String[] { timeZoneString });
            // This re-tests the zone string rather than displayName, so a null or empty label
            // array is not guarded against.
            if (!isNullOrEmpty(timeZoneString)) {
               return displayName[0];
            }
         }
      }

      return "";
   }

   public static SsaDatabaseTargetDataBean fetchRACNodeList(String targetName, String targetType)
         throws TargetException, SQLException {
      // The security context is fetched before getConnection. The connection comes from the same
      // static context.
      EMSecurityContext.getSecurityContext();
      Connection conn = EMSecurityContext.getConnection();
      PreparedStatement pStmt = null;
      ResultSet rs = null;
      TargetInstance tgtInst = null;

      // If the target cannot be found, this returns null and the next line throws before any query
      // runs.
      TargetInstance tgtParent = TargetManager.getInstance().getTargetInstance(targetName,
            targetType);

      SsaDatabaseTargetDataBean parent = new SsaDatabaseTargetDataBean(targetName, targetType);
      parent.setTargetDisplayName(tgtParent.getDisplayName());
      List<SsaDatabaseTargetDataBean> tgtInstances = null;

      try {
         pStmt = conn
               .prepareStatement(" select     assoc_target_name, assoc_target_type from    mgmt$target_associations assoc where    assoc.source_target_name = ?    and assoc.source_target_type = ?    and lower(assoc.assoc_def_name)='rac_instance'");
         pStmt.clearParameters();
         pStmt.setString(1, targetName);
         pStmt.setString(2, targetType);
         rs = pStmt.executeQuery();

         tgtInstances = new ArrayList<SsaDatabaseTargetDataBean>();
         while (rs.next()) {
            tgtInst = TargetManager.getInstance().getTargetInstance(
                  rs.getString("assoc_target_name"), rs.getString("assoc_target_type"));
            SsaDatabaseTargetDataBean databean = new SsaDatabaseTargetDataBean(
                  tgtInst.getName(), tgtInst.getType());
            databean.setTargetDisplayName(tgtInst.getDisplayName());
            parent.addChild(databean);
         }
      } finally {
         // Closes the statement and result set only. The connection belongs to the security
         // context and is left open.
         JDBCUtil.close(pStmt, rs);
      }

      return parent;
   }

   public static String getDisplayConnectDescriptor(String targetName, String targetType)
         throws TargetException, SQLException {
      String connectDescriptor = null;
      String sourceTargetName = targetName;
      String sourceTargetType = targetType;
      String serviceName = null;

      // For a database service, the descriptor is built against the database that owns it. The
      // service name is qualified with that database's domain when one is set, for example "sales"
      // becomes "sales.example.com".
      if (targetType.equals("oracle_dbsvc")) {
         TargetInstance svcInst = TargetManager.getInstance().getTargetInstance(targetName,
               targetType);
         TargetInstance dbTargetInstance = SsaCommonUtil.getDatabaseTargetForSchema(targetName,
               targetType);

         if (svcInst == null || dbTargetInstance == null) {
            return null;
         }

         serviceName = svcInst.getProperty("SERVICE_NAME");
         sourceTargetType = dbTargetInstance.getType();
         sourceTargetName = dbTargetInstance.getName();
         String domainName = dbTargetInstance.getProperty("DBDomain");

         if (!isNullOrEmpty(domainName)) {
            // If SERVICE_NAME is null, this produces the literal text "null.<domain>".
            serviceName = serviceName + "." + domainName;
         }
      }

      // A RAC database gets a cluster-aware descriptor; anything else gets a single-host
      // descriptor.
      if (sourceTargetType.equals("rac_database")) {
         SsaDatabaseTargetDataBean tgtBean = SsaCommonUtil.fetchRACNodeList(sourceTargetName,
               sourceTargetType);
         connectDescriptor = SsaCommonUtil.getRACConnectString(tgtBean, serviceName);

      } else {
         connectDescriptor = SsaCommonUtil.getSIConnectString(sourceTargetName, sourceTargetType,
               serviceName);
      }

      return connectDescriptor;
   }

   private static String getSIConnectString(String targetName, String targetType,
         String serviceName) throws TargetException {
      String connectDescriptor = null;
      String connDescTemplate = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={2})))";

      TargetInstance tgt = TargetManager.getInstance().getTargetInstance(targetName, targetType);
      Object[] props = new String[3];
      props[0] = tgt.getHost();
      props[1] = tgt.getProperty("Port");
      if (isNullOrEmpty(serviceName)) {
         props[2] = tgt.getProperty("SID");
      } else {
         props[2] = serviceName;
         // The template is rewritten so CONNECT_DATA names SERVICE_NAME instead of SID. replaceAll
         // also touches any other "SID" text in the template, and the template has none.
         connDescTemplate = connDescTemplate.replaceAll("SID", "SERVICE_NAME");
      }

      // MessageFormat treats single quotes as quoting characters. A host, port or name containing
      // an apostrophe would be altered in the result.
      connectDescriptor = MessageFormat.format(connDescTemplate, props);
      return connectDescriptor;
   }

   private static String getRACConnectString(SsaDatabaseTargetDataBean tgtBean, String serviceName)
         throws TargetException, SQLException {
      String connectString = "";
      String CONNECT_STRING_TEMPLATE = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST={0})(PORT={1})))(CONNECT_DATA=(SERVICE_NAME={2})))";

      TargetInstance tgtInstance = TargetManager.getInstance().getTargetInstance(
            tgtBean.getTargetName(), tgtBean.getTargetType());
      TargetInstance giTgt = getGITarget(EMSecurityContext.getConnection(),
            tgtInstance.getName(), tgtInstance.getType());

      // When the database runs on a cluster, the version checked is the cluster's CRSVersion, not
      // the database version. If there is no cluster target, it falls back to DBVersion.
      String version = (giTgt == null) ? tgtInstance
            .getProperty("DBVersion") : giTgt
            .getProperty("CRSVersion");

      if (isNullOrEmpty(serviceName)) {
         serviceName = tgtInstance.getProperty("ServiceName");
      }
      String BASE_VERSION = "11.2.0.0.0";

      if (version == null || version.isEmpty()) {
         connectString = getDefRACConnectString(tgtBean, serviceName);
      } else {
         OiiiVersion baseVersion = new OiiiVersion(BASE_VERSION);
         OiiiVersion tgtVersion = new OiiiVersion(version);

         // SCAN address is used only for a cluster later than the base version
         if (giTgt != null && tgtVersion.laterThan(baseVersion)
               && giTgt.getProperty("scanName") != null
               && giTgt.getProperty("scanPort") != null) {
            String scanName = giTgt.getProperty("scanName");
            String scanPort = giTgt.getProperty("scanPort");
            connectString = MessageFormat.format(CONNECT_STRING_TEMPLATE, scanName, scanPort,
                  serviceName);
         } else {
            connectString = getDefRACConnectString(tgtBean, serviceName);
         }
      }

      return connectString;
   }

   private static String getDefRACConnectString(SsaDatabaseTargetDataBean tgtBean,
         String serviceName) throws TargetException {
      final String DESC_STRING = "(DESCRIPTION=(LOAD_BALANCE=on)(FAILOVER=ON)(ADDRESS_LIST=";
      final String ADDR_STRING = "(ADDRESS=(PROTOCOL=tcp)(HOST={0})(PORT={1}))";
      // The space after "SERVICE_NAME=" is part of the emitted descriptor.
      final String CONN_DATA = ")(CONNECT_DATA=(SERVICE_NAME= {0})))";

      String defRacConnString = null;
      StringBuffer tgtConnString = new StringBuffer();
      tgtConnString.append(DESC_STRING);
      TargetInstance tgtchildInstance;

      // Adds one address per RAC instance, in the order of the children list. With no children the
      // ADDRESS_LIST ends up empty.
      for (final SsaDatabaseTargetDataBean child : tgtBean.getChildren()) {
         tgtchildInstance = TargetManager.getInstance().getTargetInstance(child.getTargetName(),
               child.getTargetType());
         final String machineName = tgtchildInstance
               .getProperty("MachineName");
         final String port = tgtchildInstance
               .getProperty("Port");
         tgtConnString.append(MessageFormat.format(ADDR_STRING, machineName, port));
      }

      tgtConnString.append(MessageFormat.format(CONN_DATA, serviceName));
      defRacConnString = tgtConnString.toString();
      return defRacConnString;
   }

   private static TargetInstance getGITarget(Connection conn, String targetName, String targetType) {
      TargetInstance giTgt = null;

      final ManageableEntity me = new ManageableEntity(targetType, targetName);
      List<AssocInstance> assocs;
      try {
         assocs = EntityManager.instance().getAssociations(conn, me,
               "runs_on_cluster");

         if (assocs != null && !assocs.isEmpty()) {
            // Only the first runs_on_cluster association is used. Any lookup failure is logged and
            // treated as "no cluster", so the caller falls back to the non-SCAN path.
            final ManageableEntity dest = assocs.get(0).getDestination();
            giTgt = TargetManager.getInstance().getTargetInstance(dest.getName(), dest.getType());
         }
      } catch (TargetException e) {
         logger.severe("Unable to fetch the GI target from RAC. " + e.getMessage(), e);
      } catch (SQLException e) {
         logger.severe("Unable to fetch the GI target from RAC. " + e.getMessage(), e);
      } catch (EntityException e) {
         logger.severe("Unable to fetch the GI target from RAC. " + e.getMessage(), e);
      }

      return giTgt;
   }


   public static String getZoneForPool(String poolName, String poolType) {
      String zoneName = null;

      EntityManager em = EntityManager.instance();
      ManageableEntity me = new ManageableEntity(poolType, poolName);

      try {
         List<AssocInstance> assocs = em.getAssociations(EMExecutionContext.getExecutionContext()
               .getConnection(), me, "member_of_application");
         if (assocs != null) {

            for (AssocInstance assoc : assocs) {

               // Only member_of_composite_app associations that point at a self_service_zone
               // count. The first match wins.
               if (assoc.getAssocType().equals("member_of_composite_app")) {
                  me = assoc.getDestination();
                  if (me.getType().equals("self_service_zone")) {
                     zoneName = me.getName();
                     break;
                  }
               }

            }

         }
      } catch (SQLException e) {
         logger.severe("Unable to get the zone associated with pool '" + poolName + "'. "
               + e.getMessage(), e);
      } catch (EntityException e) {
         logger.severe("Unable to get the zone associated with pool '" + poolName + "'. "
               + e.getMessage(), e);
      }
      return zoneName;
   }

   /**
    * Builds a default instance name from the prefix, the current EM user and
    * the current time.
    * 
    * @return default instance name
    */
   public static String getDefaultInstanceName(String prefix) {
      if (null == prefix) {
         prefix = "";
      }

      String pattern = "MM_dd_yyyy_HH_mm_ss_aaa";
      SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);

      final String defaultInstanceName = getNameWithoutTimestamp(prefix, EMExecutionContext
            .getExecutionContext().getEMUser());

      // The pattern uses only fixed-width fields plus an AM/PM marker. The English locale keeps
      // the suffix ASCII for any user language, for example "_03_07_2024_09_05_01_AM".
      return defaultInstanceName + "_" + format.format(new Date()).toString();
   }

   private static String getNameWithoutTimestamp(String prefix, String emUser) {

      // Shortens "prefix_emUser" to at most 40 characters. For example, a 35-character prefix and
      // a 12-character user give 48 characters, so both parts are cut to 30 and 10, which gives 41
      // with the underscore. That result is still above 40 and is not trimmed again.
      String defaultNameWithoutTimestamp = prefix + "_" + emUser;

      final int max_possible_length = 30;
      final int max_length = 40;

      if (defaultNameWithoutTimestamp.length() > max_length) {
         int diff = defaultNameWithoutTimestamp.length() - max_length;

         // If neither part is longer than its limit, no branch is taken and the over-long name is
         // returned unchanged. For example, a 30-character prefix and a 10-character user give 41
         // characters.
         if (prefix.length() > max_possible_length && emUser.length() > 10) {
            defaultNameWithoutTimestamp = prefix.substring(0, max_possible_length) + "_"
                  + emUser.substring(0, 10);
         } else if (prefix.length() > max_possible_length) {
            // Only the prefix is too long, so it loses exactly the excess. With a 35-character
            // prefix and a 5-character user, the name is 41 characters, diff is 1, and the prefix
            // is cut to 34.
            int max_possible_length_new = prefix.length() - diff;
            defaultNameWithoutTimestamp = prefix.substring(0, max_possible_length_new) + "_"
                  + emUser;
         } else if (emUser.length() > 10) {
            // Only the user part is too long, so it loses exactly the excess. The prefix here is
            // 30 characters or fewer, so the user part keeps at least 10 characters and the
            // substring end cannot go negative.
            int max_possible_length_new = emUser.length() - diff;
            defaultNameWithoutTimestamp = prefix + "_"
                  + emUser.substring(0, max_possible_length_new);
         }

      }

      return defaultNameWithoutTimestamp;

   }

   /**
    * Checks for ssa admin role
    * 
    * @param user
    * @return boolean
    * @throws Exception
    */
   public static boolean hasSsaAdminRole(String user) throws Exception {
      String currentUser = EMExecutionContext.getExecutionContext().getEMUser();
      boolean hasAdminRole = false;
      // An empty user, or the caller's own name compared case-insensitively, checks the current
      // session's role. Any other name is checked by that user's roles.
      if (isNullOrEmpty(user) || currentUser.equalsIgnoreCase(user)) {
         hasAdminRole = SsaXaasPrivileges.hasRole("EM_SSA_ADMINISTRATOR");
      } else {
         hasAdminRole = SsaXaasPrivileges.hasRole(user, "EM_SSA_ADMINISTRATOR");
      }

      return hasAdminRole;
   }

   public static String getEscapedOutputForPerl(String inputString) {
      final String ESC = "\\";
      final String BACKSLASH = "\\";
      final String DOLLAR_SIGN = "$";
      final String AT_SIGN = "@";
      final String DOUBLE_QUOTE = "\"";

      // Backslashes must be escaped first. Otherwise the backslashes added for $, @ and " would be
      // escaped again and doubled.
      String outputString = replace(inputString, BACKSLASH, ESC + BACKSLASH);
      outputString = replace(outputString, DOLLAR_SIGN, ESC + DOLLAR_SIGN);
      outputString = replace(outputString, AT_SIGN, ESC + AT_SIGN);
      outputString = replace(outputString, DOUBLE_QUOTE, ESC + DOUBLE_QUOTE);

      return outputString;
   }

   public static String replace(String inputString, String oldString, String newString) {
      if (inputString == null || oldString == null || newString == null) {
         // A null argument returns the input unchanged, so a null input also yields null.
         return inputString;
      }

      StringBuffer sb = new StringBuffer();
      // StringTokenizer treats oldString as a set of single delimiter characters, not as a
      // substring. Each matched character comes back as its own token, so this only matches
      // correctly when oldString is one character, as in the Perl escaping above.
      StringTokenizer st = new StringTokenizer(inputString, oldString, true);

      while (st.hasMoreTokens()) {
         String token = st.nextToken();

         if (token.equals(oldString)) {
            sb.append(newString);

         } else {
            sb.append(token);
         }
      }

      return sb.toString();
   }

   public static RemoteOperationResult executeRemoteOperations(String targetName,
         EMCredentialReference emCredRef, String command, String[] args, String input,
         boolean keepAlive) throws RemoteOperationException, CommException, EMCredentialException {

      final RemoteCtrl remoteOp = new RemoteCtrl(targetName, "host");
      final RemoteOperationResult remoteResult = remoteOp.remoteOperation(emCredRef, command, args,
            input, keepAlive);

      return remoteResult;
   }

   public static String getEntityPropertyFromComponent(Component component,
         String entityPropertyName) {

      String entityPropertyValue = null;
      try {
         if (null != component) {
            EntityPropertyDictionary epd = component.getEntityPropertyDictionary();
            if (null != epd && null != epd) {
               if (null != epd.getType(entityPropertyName)) {
                  EntityPropertyType ept = epd.getType(entityPropertyName);
                  if (null != ept && null != ept.getInitialValue()) {
                     // The initial value is cast to String, so a property whose initial value is
                     // not a String throws ClassCastException here.
                     entityPropertyValue = (String) ept.getInitialValue();

                     logger.info("The entity " + entityPropertyName + " value for the selected component " + component + " is " + entityPropertyValue);
                  }

               }

            }
         }
      } catch (ComponentException e) {
         logger.severe("Error during getting the entity property of a component ", e);
      } catch (PropertyException e) {
         logger.severe("Error during getting the entity property of a component ", e);
      }

      return entityPropertyValue;
   }

   public static String getComponentEntityProperty(String profileUrn, String propertyName) {
      Component comp = null;
      SsaSwlibManager ctx = new SsaSwlibManager();
      boolean ctxSet = false;
      try {
         // The provisioning context is removed in finally only if it was actually set, including
         // on the early null returns.
         ctxSet = ctx.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
               EMExecutionContext.getExecutionContext().getEMUser());
         ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
         if (null == compMgr) {
            return null;
         }
         URN URNObj = URN.fromString(profileUrn);
         comp = compMgr.getComponent(URNObj);
         if (null == comp) {
            return null;
         }
         return getEntityPropertyFromComponent(comp, propertyName);
      } catch (ComponentException e) {
         logger.severe("Error during retrieving of URN for comp path ", e);

      } catch (UrnException e) {
         logger.severe("Error during retrieving of URN for comp path", e);
      } catch (SQLException e) {
         logger.severe("Error during retrieving of URN for comp path", e);
      } finally {
         if (ctxSet) {
            ctx.removeProvisionContext();
         }
      }

      return null;

   }

   public final static EMCredentialReference getCredentialReferenceFromPool(String poolName,
         String poolType, String credType) throws TargetException, EMCredentialException {

      try {
         // The lookup runs as CLOUD_ENGINE_USER, and its result is handed back through the static
         // credRef field. Concurrent callers share that field, so a caller can read another
         // caller's reference. Any failure inside is reported as CredentialNotFound, and the cause
         // is dropped.
         EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER",
               new EMWork() {
                  @Override
                  public void doWork() throws Exception {
                     final TargetManager tgtMgr = TargetManager.getInstance();
                     TargetInstance tgtInst = tgtMgr.getTargetInstance(poolName,
                           poolType);
                     String credGuid = tgtInst.getProperties().getValue(
                           credType);
                     EMSecurityContext.getSecurityContext();
                     credRef = EMSecurityContext.getCredentialService()
                           .getCredentialReference(credGuid);

                  }
               });

      } catch (Exception ex) {
         throw new EMCredentialException(
               EMCredentialException.ErrorCode.CredentialNotFound,
               "Unable to retrieve the credential");
      }
      // If the work fails to set credRef, the value left from an earlier call is returned.
      return credRef;

   }

   public static List<Role> getSSAAdminRoles() throws EMUserRoleServiceException {
      List<Role> roles = new ArrayList<Role>();
      EMPrincipalType type = null;

      final EMSecurityContext sc = EMSecurityContext.getSecurityContext();
      final EMUserRoleService service = sc.getUserRoleService();

      final List<EMUserRolePrincipal> principals = service.getPrincipals(
            EMUserRoleService.EMPrincipalTypeFilter.ROLE,
            "SSA_ADMINISTRATION", null);

      if (principals != null && !principals.isEmpty()) {
         for (EMUserRolePrincipal principal : principals) {
            type = principal.getPrincipalType();
            // Only ROLE principals are kept. An empty or null lookup result yields an empty list,
            // not null.
            if (EMPrincipalType.ROLE.equals(type)) {
               roles.add(new Role(principal.getPrincipalName(), principal
                     .getPrincipalDescription()));
            }
         }
      }

      return roles;
   }

   public static String getProvisioningType(Connection conn, String instance_name,
         String instance_type) {
      PreparedStatement statement = null;
      ResultSet rs = null;
      String provType = null;
      try {
         statement = conn
               .prepareStatement("  SELECT characs.char_name,\n"
                     + "    characs.value\n"
                     + "  FROM gp_cfw_entity_characteristics characs,\n"
                     + "    gp_cfw_svc_instances inst\n" + "  WHERE inst.instance_name = ?\n"
                     + "  AND inst.instance_type   = ?\n"
                     + "  AND inst.create_req_id      = characs.entity_id\n"
                     + "  AND characs.char_name    = 'ORACLE.SYSMAN.SSA.PROVISIONING_TYPE'");
         statement.clearParameters();
         statement.setString(1, instance_name);
         statement.setString(2, instance_type);
         rs = statement.executeQuery();

         if (rs != null) {
            // Only the first matching row is read. With no match, or on an SQL error, the result
            // is null.
            if (rs.next()) {
               provType = rs.getString("value");
            }
         }
      } catch (SQLException e) {
         logger.severe("Error fetching Service template GUID", e);

         return provType;
      } finally {

         JDBCUtil.close(statement, rs);

      }

      return provType;
   }

   /**
    * @param : str input string to be converted
    * @param : locale current browser locale
    * @return : converted string
    */
   public static String getConvertedFormattedNumber(String str, Locale locale) {
      NumberFormat numberFormat = NumberFormat.getInstance(locale);
      numberFormat.setParseIntegerOnly(false);
      // This replaces the instance configured just above, so the setParseIntegerOnly call has no
      // effect.
      numberFormat = NumberFormat.getNumberInstance(locale);
      // Commas are stripped before parsing, so the input must use '.' as its decimal point
      // whatever the locale. Float keeps about 7 significant digits. An empty or non-numeric
      // string throws NumberFormatException.
      str = str.replace(",", "");
      Float workloadValue = Float.parseFloat(str);
      return numberFormat.format(workloadValue);
   }
}
