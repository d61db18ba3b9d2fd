/*
 * Builds the target filters that pick member databases for a schema-as-a-service pool, and checks
 * the credentials given when such a pool is created or updated. getMemberFilters turns the
 * requested platform, version and configuration characteristics into a SQL filter over repository
 * views limited to the parent provider, then adds a second filter of targets already tied to a
 * pool or service instance. validate checks each credential; for a credential given as
 * "pref_creds", the fetch methods resolve each member's preferred credentials and collect GUIDs
 * and credential pairs into two instance fields. setandgrantPrivelegesToCredentials then reads
 * those fields, so it must run after all fetches.
 */
package oracle.sysman.ssa.dbaas.model.sch.pool;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.CfwValidationException;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.Credential;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.MembersFilterParam;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.impl.SelectedTargetFilter;
import oracle.sysman.ssa.dbaas.model.common.pool.AbstractDbaasResourceProviderHandler;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.home.impl.ImpersonateSSAUserAsCloudAdmin;
import oracle.sysman.ssa.dbaas.util.DbaasService;
import oracle.sysman.ssa.dbaas.util.TargetTypeUtil;

/**
 * Pool handler built on the shared DBaaS resource provider base class; its two fields carry state
 * from the credential fetch methods to the grant step inside validate, and since no method of this
 * class clears them, entries from earlier validate calls on the same instance remain.
 */
public class SchaasResourceProviderHandler extends AbstractDbaasResourceProviderHandler {
  private static final Logger LOGGER = Logger.getLogger(SchaasResourceProviderHandler.class);
  /**
   * Pairs each preferred credential-set reference with the named credential it holds for a member
   * target; a later put with an equal key replaces the earlier pairing, and the whole map is
   * applied while running as the cloud engine user.
   */
  private Map<EMCredentialReferenceForCredSet, EMCredentialReferenceForCredName> prefcredGuidMap;
  /**
   * Reference GUIDs of the named credentials found through preferred credentials; a host or home
   * reached through several members is added once per member, and the list is passed whole to the
   * privilege grant.
   */
  private List<String> credGuids;

  public SchaasResourceProviderHandler() {
    prefcredGuidMap = new HashMap<EMCredentialReferenceForCredSet, EMCredentialReferenceForCredName>();
    credGuids = new ArrayList<String>();
  }

  /**
   * Starts from fixed defaults for platform, target type and version, replaces each with the first
   * value of the matching characteristic, then builds the filter list. For example, if
   * isDbVersion18cOrGreater accepts a VERSION of "19.3.0.0.0", the pattern becomes "19%", so any
   * 19 release on a host of the requested platform inside the parent matches.
   */
  public List<AbstractTargetFilter> getMemberFilters(MembersFilterParam membersFilterParam)
      throws CfwException {

    List<AbstractTargetFilter> filters = null;
    // Defaults apply only when the matching characteristic is absent from the filter values.
    String platform = "226";
    String tgtType = "oracle_database";
    String version = "11.2.0.3.0";
    String zoneGuid = null;
    // Names are compared case-insensitively and only element 0 of each value list is read; a
    // characteristic given more than once leaves the last one's value, and other characteristics
    // are ignored.
    for (Characteristic characteristic : membersFilterParam.getFilterValues()) {
      if ("ORACLE.SYSMAN.CFW.PLATFORM".equalsIgnoreCase(characteristic.getSummary().getName())) {
        platform = (String) characteristic.getSimpleValue().getValue().get(0);
      }

      /* Retrieve the VERSION characteristic value */
      else if ("ORACLE.SYSMAN.CFW.VERSION".equalsIgnoreCase(characteristic.getSummary().getName())) {
        version = (String) characteristic.getSimpleValue().getValue().get(0);
      } else if ("ORACLE.SYSMAN.SSA.CONFIGURATION".equalsIgnoreCase(characteristic.getSummary().getName())) {
        tgtType = (String) characteristic.getSimpleValue().getValue().get(0);
      }
    }
    // This GUID is matched against aggregate_target_guid in the query, so only hosts that are flat
    // members of the parent resource provider are searched.
    zoneGuid = membersFilterParam.getParentResourceProvider().getTargetGuid();

    //
    // Get the version string for looking it up in mgmt$target_properties
    //
    boolean isVersion18c = false;
    String versionLike = null;
    try{
      // If the check throws, the exception is logged at info level and isVersion18c stays false,
      // so the pattern falls back to getVersionLikeString.
      isVersion18c = SsaDbaasCommonUtil.isDbVersion18cOrGreater(version);
    }catch(Exception e){
     LOGGER.info("Exception while checking if the database version is greater than or equal to 18c: " + 
                     e.getMessage() , new Object[]{e});  
    }
    if(isVersion18c)
    {
      // Only the first dot-separated component is kept: "18.0.0.0.0" gives "18%", and a version
      // with no dot keeps the whole string before the "%".
      StringTokenizer strToken = new StringTokenizer(version, ".");
      versionLike = strToken.nextToken() + "%";
    }else{
      // Versions the check rejects, and any version it failed on, take their pattern from
      // getVersionLikeString.
      versionLike = SsaDbaasCommonUtil.getVersionLikeString(version);
    }
    
    // Every spliced value passes through escapeSqlLiteral. The joins keep a database only when its
    // DBVersion property matches the LIKE pattern, the host it runs on has an ARUID property equal
    // to the platform, and that host is a flat member of the parent; the selected column is the
    // database target GUID.
    String query =
        "select db.target_guid from mgmt$target db, mgmt$target_properties dbprop, "
            + "mgmt$target_properties hostprop, mgmt$target_flat_members zones where db.target_type = '"
            + escapeSqlLiteral(tgtType)
            + "' and "
            + "dbprop.target_guid = db.target_guid and dbprop.property_name = 'DBVersion' and "
            + "dbprop.property_value like '"
            + escapeSqlLiteral(versionLike)
            + "' and "
            + "hostprop.target_name = db.host_name and hostprop.target_type = 'host' and "
            + "hostprop.property_name = 'ARUID' and hostprop.property_value = '" + escapeSqlLiteral(platform) + "' and "
            + "zones.member_target_name = hostprop.target_name and zones.aggregate_target_guid = '"
            + escapeSqlLiteral(zoneGuid) + "'";

    AbstractTargetFilter filter = new SQLTargetFilter(query);

    // Capacity two: the query filter is always first, and the second filter follows when
    // getExcludeList returns one.
    filters = new ArrayList<AbstractTargetFilter>(2);
    filters.add(filter);

    // add the filter which consists of targets which are either already used in the pool or is a
    // gp_instance target.

    AbstractTargetFilter existingFilter = getExcludeList();
    if (null != existingFilter) {
      filters.add(existingFilter);

    }

    return filters;
  }

  // Doubles single quotes so a value cannot end the SQL string literal it is placed in.
  private static String escapeSqlLiteral(String value) {
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * Collects GUIDs from the pool-to-database associations plus database and RAC service instances
   * into a SelectedTargetFilter. The filter is created before the query, so the method never
   * returns null; on a SQLException it logs and returns whatever members were added before the
   * failure, possibly none. UNION ALL keeps repeats, so a GUID found in both tables is added
   * twice.
   */
  private AbstractTargetFilter getExcludeList() {
    SelectedTargetFilter filter = new SelectedTargetFilter();
    Statement stmt = null;
    ResultSet rs = null;

    try {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      stmt = conn.createStatement();
      rs =
          stmt
              .executeQuery("select target_guid from schaas_pool_db_assoc union all select instance_guid as target_guid from gp_cfw_svc_instances where instance_type = 'oracle_database' or instance_type = 'rac_database'");
      if (rs != null) {
        while (rs.next()) {
          filter.addMember(rs.getString(1));
        }
      }
    } catch (SQLException e) {
      LOGGER.severe("Exception occured while fetching the list of targets that should be excluded. " + e, new Object[] {});
      return filter;
    } finally {
      // Only the statement and result set are closed here; the connection is taken from the
      // execution context.
      JDBCUtil.close(stmt, rs);
    }
    return filter;
  }

  @Override
  public void validate(ResourceProviderOperation resourceProviderOperation)
      throws CfwValidationException {
    // A CfwValidationException from the base class checks propagates before any of the credential
    // work below starts.
    super.validate(resourceProviderOperation);
    OperationContext.OPERATION_TYPE operationType =
        resourceProviderOperation.getOperationType();
    List<String> badReqMembers = new ArrayList<String>();
    List<CfwManagedEntityInfo> memberTargetList = new ArrayList<CfwManagedEntityInfo>();
    // When the operation adds members, only those are resolved for preferred credentials;
    // otherwise every member of the operation is used.
    if (resourceProviderOperation.getMembersAdded().size() > 0) {
      memberTargetList.addAll(resourceProviderOperation.getMembersAdded());
    } else {
      memberTargetList = resourceProviderOperation.getMembers();
    }

    // Credential checks run only for CREATE and UPDATE; other operation types, or a credential
    // list that isNullOrEmpty reports as empty, pass with only the base class checks.
    if (OperationContext.OPERATION_TYPE.CREATE.equals(operationType)
        || OperationContext.OPERATION_TYPE.UPDATE.equals(operationType)) {

      List<Credential> credentialList = resourceProviderOperation.getCredentials();
      boolean valid = false;

      // Fetch the configuration type

      String configType = requestType(resourceProviderOperation);
      if (!(SsaCommonUtil.isNullOrEmpty(credentialList))) {
        // This first pass only proves that some credential is named database_credential_guid, in
        // any case; its GUID is checked in the second pass.
        for (Credential credential : credentialList) {
          // Atleast database credential is required
          if (credential.getInternalName().equalsIgnoreCase(
              "database_credential_guid")) {
            valid = true;
            break;
          }
        }

        if (!valid) {
          throw new CfwValidationException("You must enter a valid Database credential ");
        }

        // Internal names outside this list are skipped; contains is case-sensitive, so only these
        // exact lower-case names reach the checks below.
        List<String> validProps =
            Arrays.asList(new String[] { "host_credential_guid",
                "database_credential_guid", "root_credential_guid", "gi_credential_guid" });

        for (Credential credential : credentialList) {
          String credType = credential.getInternalName();

          if (validProps.contains(credType)) {
            String credGuid = credential.getCredentialGuid();
            try {
              // Checks run in order: an empty database GUID is rejected, the literal "pref_creds"
              // triggers the fetch for that credential type, and any other non-empty GUID must
              // resolve to a credential reference. An empty GUID for the other three types passes
              // unchecked.
              if (credType.equalsIgnoreCase("database_credential_guid")
                  && (SsaCommonUtil.isNullOrEmpty(credGuid))) {
                throw new CfwValidationException("You must select a valid Database credential ");
              } else if ((!SsaCommonUtil.isNullOrEmpty(credGuid))
                  && (credGuid.equalsIgnoreCase("pref_creds"))) {
                // The four ifs are independent, but credType holds one internal name, so exactly
                // one fetch runs; the grid infrastructure fetch also takes configType to decide
                // which hosts need a SIHA credential.
                if (credType.toString().equalsIgnoreCase(
                    "host_credential_guid")) {
                  fetchOraHomeCredentials(memberTargetList);
                }
                if (credType.toString().equalsIgnoreCase(
                    "root_credential_guid")) {
                  fetchHostCredentials(memberTargetList);
                }
                if (credType.toString().equalsIgnoreCase(
                    "database_credential_guid")) {
                  fetchDBCredentials(memberTargetList);
                }
                if (credType.toString().equalsIgnoreCase(
                    "gi_credential_guid")) {
                  fetchGICredentials(memberTargetList, configType);
                }
              } else if ((!SsaCommonUtil.isNullOrEmpty(credGuid))
                  && (SsaCommonUtil.getCredReference(credGuid) == null)) {

                throw new CfwValidationException(LocalizableString
                    .getLocalizableStringWithParams("DBAAS_POOL_CREATION_INVALID_CRED_GUID",
                        DbaasService.getResBundle(), new String[] { credGuid, credType }));
              }

            } catch (EMCredentialException e) {
              // The fetch methods declare only CfwValidationException, so this catch sees failures
              // of the reference lookup alone, reported with the same message as an unresolved
              // GUID.
              throw new CfwValidationException(LocalizableString.getLocalizableStringWithParams(
                  "DBAAS_POOL_CREATION_INVALID_CRED_GUID", DbaasService.getResBundle(),
                  new String[] { credGuid, credType }));
            }

          }

        }
        // Runs once after every credential passed, so grants and preferred-credential updates
        // happen only when the whole list is valid.
        setandgrantPrivelegesToCredentials();
      }
    }

  }

  /**
   * Two steps: grant privileges on every collected GUID over the execution context connection,
   * then, if any pairs were collected, store them as preferred credentials while running as
   * CLOUD_ENGINE_USER. A failure in either step is logged with its cause and rethrown as the same
   * generic CfwValidationException.
   */
  private void setandgrantPrivelegesToCredentials() throws CfwValidationException {
    if (credGuids.size() > 0) {
      try {
        SsaCommonUtil.grantPrivilegesToCredentials(EMExecutionContext.getExecutionContext()
            .getConnection(), credGuids);
      } catch (EMAccessPolicyException e) {
        LOGGER.severe("Exception while setting Cloud Engine View  privelege   \n" + e.getMessage(), e);
        throw new CfwValidationException("Exception while setting Cloud Engine View  privelege");
      } catch (SQLException e) {
        LOGGER.severe("Exception while setting Cloud Engine View  privelege   \n" + e.getMessage(), e);
        throw new CfwValidationException("Exception while setting Cloud Engine View  privelege");
      }

    }

    ImpersonateSSAUserAsCloudAdmin cloudAdminCtxt = null;
    EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
    // Set the collected preferred credentials as the cloud engine user
    if (!(SsaCommonUtil.isNullOrEmpty(prefcredGuidMap)) && prefcredGuidMap.size() > 0) {
      // The impersonation wrapper receives the map itself, so the entries it sets are exactly
      // those the fetch methods collected.
      cloudAdminCtxt =
          new ImpersonateSSAUserAsCloudAdmin(
              ImpersonateSSAUserAsCloudAdmin.OPERATION_TYPE.SET_PREFERRED_CREDENTIAL,
              prefcredGuidMap);
      try {
        ctxt.doWorkAsUser("CLOUD_ENGINE_USER", cloudAdminCtxt);
      } catch (Exception e) {
        LOGGER.severe("Exception while setting Cloud Engine View  privelege   \n" + e.getMessage(), e);
        throw new CfwValidationException("Exception while setting Cloud Engine View  privelege");
      }
    }
  }

  /**
   * For each host of every member's Oracle home, a host that isSIHATarget rejects is skipped when
   * configType is null or oracle_database; otherwise the HAS target on the host is looked up and
   * its SIHA preferred credential set resolved. So a configType such as rac_database resolves on
   * every host, while oracle_database resolves only on SIHA hosts.
   */
  private void fetchGICredentials(List<CfwManagedEntityInfo> oraclehometarget, String configType)
      throws CfwValidationException {
    EMCredentialReference credRef = null;
    // Declared outside the loops, so error messages show the last host and target reached, which
    // may belong to an earlier member or still be null.
    String hostName = null;
    String targetName = null;
    for (CfwManagedEntityInfo tgtList : oraclehometarget) {
      String tgtName = tgtList.getTargetName();
      List<String> ohHostList = new ArrayList<String>();
      try {
        ohHostList = SsaCommonUtil.getOracleHomeHostList(null, tgtName, tgtList.getTargetType());
        for (String hostname : ohHostList) {
          hostName = hostname;
          boolean validateCreds = true;
          if (!(SsaCommonUtil.isSIHATarget(EMSecurityContext.getConnection(), hostname))
              && (configType == null || configType.equalsIgnoreCase("oracle_database"))) {
            validateCreds = false;
          } else {
            targetName = SsaCommonUtil.getHASTarget(EMSecurityContext.getConnection(), hostname);
            TargetTypeUtil targetTypeUtil =
                new TargetTypeUtil(targetName,
                    TargetTypeUtil.PREF_CRED_TARGET_TYPE.SIHA_CREDENTIAL);
            credRef = targetTypeUtil.getOracleHASCreds();
          }
          if (validateCreds) {
            // credRef is set only in the else branch, the only path that leaves validateCreds
            // true, so this cast always sees the reference fetched for the current host.
            EMCredentialReferenceForCredSet prefCred = ((EMCredentialReferenceForCredSet) credRef);
            EMCredentialReference gridCredRef =
                prefCred.getAssociatedNamedCredentialReference(targetName);
            // The named credential GUID goes to the privilege grant, and the same association is
            // stored with its set for the preferred-credential update.
            credGuids.add(gridCredRef.getReferenceGuid());
            EMCredentialReferenceForCredName credSetName =
                prefCred.getAssociatedNamedCredentialReference(targetName);
            prefcredGuidMap.put(prefCred, credSetName);
          }
        }
      } catch (SQLException e) {
        LOGGER.severe(
            "Exception occurred wile fetching the host crdentials for the cluster   \n" + targetName
                + e.getMessage(), e);
        throw new CfwValidationException("Default Preferred Credentials are not set for the target "
            + targetName);
      } catch (EMCredentialException e) {
        LOGGER.severe(
            "Exception occurred wile fetching the host crdentials for the cluster   \n" + targetName
                + "on host " + hostName + e.getMessage(), e);
        throw new CfwValidationException("Default Preferred Credentials are not set for the target "
            + targetName);
      }
    }
  }

  /**
   * Resolves root preferred credentials for each host that getOracleHomeHostList returns for a
   * member; hostName is reset per member, so a SQLException from the host list lookup itself is
   * reported with hostName null.
   */
  private void fetchHostCredentials(List<CfwManagedEntityInfo> oraclehometarget)
      throws CfwValidationException {
    EMCredentialReference credRef = null;

    for (CfwManagedEntityInfo tgtList : oraclehometarget) {
      String tgtName = tgtList.getTargetName();
      String hostName = null;
      List<String> ohHostList = new ArrayList<String>();
      try {
        ohHostList = SsaCommonUtil.getOracleHomeHostList(null, tgtName, tgtList.getTargetType());
        for (String targetName : ohHostList) {
          try {
            hostName = targetName;
            TargetTypeUtil targetTypeUtil =
                new TargetTypeUtil(targetName,
                    TargetTypeUtil.PREF_CRED_TARGET_TYPE.ROOT_CREDENTIAL);
            credRef = targetTypeUtil.getRootCreds();
            EMCredentialReferenceForCredSet prefCred = ((EMCredentialReferenceForCredSet) credRef);
            EMCredentialReference hostCredRef =
                prefCred.getAssociatedNamedCredentialReference(targetName);
            credGuids.add(hostCredRef.getReferenceGuid());
            EMCredentialReferenceForCredName credSetName =
                prefCred.getAssociatedNamedCredentialReference(targetName);
            prefcredGuidMap.put(prefCred, credSetName);
          } catch (EMCredentialException e) {
            LOGGER.severe(
                "Exception occurred wile fetching the host crdentials for the host name   \n"
                    + hostName + e.getMessage(), e);
            throw new CfwValidationException(
                "Default Preferred Credentials are not set for the target " + hostName);
          }
        }
      } catch (SQLException e) {
        LOGGER.severe(
            "Exception occurred wile fetching the host crdentials for the host name   \n" + hostName
                + e.getMessage(), e);
        throw new CfwValidationException("Default Preferred Credentials are not set for the target "
            + hostName);
      }
    }
  }

  // Get DB credentials
  private void fetchDBCredentials(List<CfwManagedEntityInfo> oraclehometarget)
      throws CfwValidationException {
    // Unlike the host and home variants, this works on each member target directly, passing its
    // target type as well; the first failing member ends the loop, with a plain message for
    // credential errors and the localized POOL_INVALID_PREF_CREDS message for SQL errors.
    EMCredentialReference credRef = null;
    String dbName = null;
    for (CfwManagedEntityInfo tgtList : oraclehometarget) {
      try {
        dbName = tgtList.getTargetName();
        TargetTypeUtil targetTypeUtil =
            new TargetTypeUtil(dbName, tgtList.getTargetType(),
                TargetTypeUtil.PREF_CRED_TARGET_TYPE.DB_CREDENTIAL);
        credRef = targetTypeUtil.getDBCreds();
        EMCredentialReferenceForCredSet prefCred = ((EMCredentialReferenceForCredSet) credRef);
        EMCredentialReference dbCredRef =
            prefCred.getAssociatedNamedCredentialReference(dbName);
        credGuids.add(dbCredRef.getReferenceGuid());
        EMCredentialReferenceForCredName credSetName =
            prefCred.getAssociatedNamedCredentialReference(dbName);
        prefcredGuidMap.put(prefCred, credSetName);
      } catch (EMCredentialException e) {
        LOGGER.severe(
            "Exception occurred while fetching the host crdentials for the database targetdt    \n"
                + dbName + e.getMessage(), e);
        throw new CfwValidationException("Default Preferred Credentials are not set for the target "
            + dbName);
      } catch (SQLException e) {
        LOGGER.severe(
            "Exception occurred while fetching the host crdentials for the database targetdt    \n"
                + dbName + e.getMessage(), e);
        throw new CfwValidationException(
            LocalizableString.getLocalizableStringWithParams("POOL_INVALID_PREF_CREDS",
                DbaasService.getResBundle(), new String[] { dbName }));
      }
    }
  }

  /**
   * Resolves Oracle home preferred credentials for each home target name that
   * getOracleHomeTargetName returns for a member; both failure kinds produce the localized
   * POOL_INVALID_PREF_CREDS message naming the last home reached.
   */
  private void fetchOraHomeCredentials(List<CfwManagedEntityInfo> oraclehometarget)
      throws CfwValidationException {
    EMCredentialReference credRef = null;
    String oraclehomeTgtName = null;

    for (CfwManagedEntityInfo tgtList : oraclehometarget) {
      List<String> ohtgtNameList = new ArrayList<String>();
      try {
        ohtgtNameList =
            SsaCommonUtil.getOracleHomeTargetName(null, tgtList.getTargetName(),
                tgtList.getTargetType());
        for (String targetName : ohtgtNameList) {

          try {
            oraclehomeTgtName = targetName;
            TargetTypeUtil targetTypeUtil =
                new TargetTypeUtil(targetName,
                    TargetTypeUtil.PREF_CRED_TARGET_TYPE.HOME_CREDENTIAL);

            credRef = targetTypeUtil.getOracleHomeCreds();
            EMCredentialReferenceForCredSet prefCred = ((EMCredentialReferenceForCredSet) credRef);
            EMCredentialReference hostCredRef =
                prefCred.getAssociatedNamedCredentialReference(targetName);
            EMCredentialReferenceForCredName credSetName =
                prefCred.getAssociatedNamedCredentialReference(targetName);
            // The GUID and the pair are recorded only after both lookups succeed, so a failing
            // home adds nothing to the shared state.
            credGuids.add(hostCredRef.getReferenceGuid());
            prefcredGuidMap.put(prefCred, credSetName);
          } catch (EMCredentialException e) {
            LOGGER
                .severe(
                    "Exception occurred while fetching the host crdentials for the oracle home target    \n"
                        + oraclehomeTgtName + e.getMessage(), e);
            throw new CfwValidationException(
                LocalizableString.getLocalizableStringWithParams("POOL_INVALID_PREF_CREDS",
                    DbaasService.getResBundle(), new String[] { oraclehomeTgtName }));
          }

        }
      } catch (SQLException e) {
        LOGGER.severe(
            "Exception occurred while fetching the host crdentials for the oracle home target    \n"
                + oraclehomeTgtName + e.getMessage(), e);
        throw new CfwValidationException(
            LocalizableString.getLocalizableStringWithParams("POOL_INVALID_PREF_CREDS",
                DbaasService.getResBundle(), new String[] { oraclehomeTgtName }));
      }
    }

  }

  /**
   * Returns null when the configuration characteristic is missing or empty; fetchGICredentials
   * then treats it as a single-instance configuration.
   */
  private String requestType(ResourceProviderOperation resourceProviderOperation) {
    String configType = null;
    List<Characteristic> characterisitcList =
        resourceProviderOperation.getCharacteristics();
    // Stops at the first CONFIGURATION characteristic even if its value list is empty, so a later
    // one with the same name is never read, unlike getMemberFilters, which keeps the last.
    for (Characteristic characteristic : characterisitcList) {
      if ("ORACLE.SYSMAN.SSA.CONFIGURATION".equalsIgnoreCase(characteristic.getSummary().getName())) {
        List<String> reqType = characteristic.getSimpleValue().getValue();
        if (!(SsaCommonUtil.isNullOrEmpty(reqType)))
          configType = reqType.get(0).toString();
        break;
      }
    }
    return configType;
  }
}
