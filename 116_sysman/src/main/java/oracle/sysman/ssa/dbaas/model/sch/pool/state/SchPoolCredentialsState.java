/*
 * Restores and emits the host, root, grid infrastructure and database credential choices for a
 * schema pool. loadData fetches the named host and database credential lists.
 * loadDataFromProcedure then reads the "POOL_CREDS" map stored with a pool and matches each GUID
 * either to the "pref_creds" marker or to an entry of those lists. Each resolved choice goes into
 * credsToBeTested, which is published on the runtime bean as "TEST_CREDENTIALS_MAP".
 * getCredentialsAsTargetProperties writes the current choices back in the same key/value form.
 * Whether GI credentials are required follows from the pool members' target types, with a SIHA
 * lookup for single-instance databases.
 */
package oracle.sysman.ssa.dbaas.model.sch.pool.state;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.common.pool.beans.DatabaseTargetBean;
import oracle.sysman.ssa.dbaas.model.common.pool.rb.PoolCreationMsg;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolCredentialsRegionState;
import oracle.sysman.ssa.dbaas.model.sch.pool.SchaasPoolModel;

public class SchPoolCredentialsState extends AbstractPoolCredentialsRegionState
{
  /**
   * Starts true and is set false by loadDataFromProcedure only when a stored pool yields neither a
   * named nor a preferred host credential.
   */
  private boolean                                               credAccessible   = true;                   //if credentials are accessible from emCore repository.

  /**
   * Set true by loadDataFromProcedure when a GI GUID is stored, and by the target-type checks;
   * only updateCredentialRequirements can set it back to false.
   */
  private boolean                                               giCredRequired   = false;                  //if GI credential is required for pool creation.
  private ResourceBundle                                        rb               = null;

  /**
   * type of the credential currently selected ("pref_creds" or "named_creds")
   */
  protected String                                              credentialType   = "named_creds";

  /**
   * Uses "priv_creds" for the preferred privileged host credential, not "pref_creds";
   * getCredentialsAsTargetProperties tests for "priv_creds" when writing the root entry.
   */
  protected String                                              rootcredentialType   = "named_creds";

  private static final Logger                                   logger           = Logger.getLogger(SchPoolCredentialsState.class);

  public SchPoolCredentialsState(final String stateId, final Locale locale)
  {
    super(stateId, locale);
    rb = ResourceBundle.getBundle(PoolCreationMsg.class.getName(), locale);
  }

  @Override
  public void loadData()
  {
    super.loadData();
    // Filling both named lists lets loadDataFromProcedure match stored GUIDs; if the lists are
    // still empty when it runs, only preferred markers are restored.
    super.fetchDbNamedCredentialList();
    super.fetchHostNamedCredentialList();
  }

  @Override
  public void loadDataFromProcedure(final StateRuntimeBean runtimeBean)
  {
    super.loadDataFromProcedure(runtimeBean);
    @SuppressWarnings("unchecked")
    Map<String, String> credsFromPool = (Map<String, String>) runtimeBean.getCustomAttribute("POOL_CREDS");
    // With no stored map nothing is restored, but the test map is still published below.
    if (!SsaCommonUtil.isNullOrEmpty(credsFromPool)) {
      String credGuid = null;
      // Without a named host credential list only preferred credentials can be restored; a missing
      // host GUID is skipped here.
      if (SsaCommonUtil.isNullOrEmpty(hostCredList)) {
        credGuid = credsFromPool.get("host_credential_guid");
        if ("pref_creds".equals(credGuid)) {
          setCredentialType("pref_creds");
          setPrefHostCred("Normal Host Credentials");
          credsToBeTested.put(PoolCredType.HOST_CRED, "pref_creds");
        }
        // In this branch, root and GI entries are honored only when they hold "pref_creds"; a
        // named GUID has no list to match and is dropped.
        credGuid = credsFromPool.get("root_credential_guid");
        if (!SsaCommonUtil.isNullOrEmpty(credGuid)) {
          if (credGuid.equals("pref_creds")) {
            setRootcredentialType("priv_creds");
            setPrivHostCred("Privileged Host Credentials");
            credsToBeTested.put(PoolCredType.ROOT_CRED, credGuid);
          }
        }
        credGuid = credsFromPool.get("gi_credential_guid");
        if (!SsaCommonUtil.isNullOrEmpty(credGuid)) {
          if (credGuid.equals("pref_creds")) {
            setGridCredentialType("pref_creds");
            setPrefGICred("Normal Host Credentials");
            credsToBeTested.put(PoolCredType.GI_CRED, credGuid);
          }
        }
      } //hostCredList IS NULL OR EMPTY
      //else create correct EMCredentialInfo objects
      else if (hostCredList != null) {
        // The preferred check repeats on each pass but can only succeed on the first, e.g. a
        // stored "pref_creds" breaks at once with type "pref_creds". Otherwise the type becomes
        // "named_creds" and the loop stops at the first entry whose GUID matches; with no match,
        // selectedHostCred keeps its earlier value. List values must be EMCredentialInfo for the
        // cast to work.
        for (SelectItem cred : hostCredList) {
          credGuid = credsFromPool.get("host_credential_guid");
          if ("pref_creds".equals(credGuid)) {
            setCredentialType("pref_creds");
            setPrefHostCred("Normal Host Credentials");
            credsToBeTested.put(PoolCredType.HOST_CRED, credGuid);
            break;
          }
          setCredentialType("named_creds");
          if (((EMCredentialInfo) cred.getValue()).getCredentialGuid().equals(credsFromPool.get("host_credential_guid"))) {
            selectedHostCred = (EMCredentialInfo) cred.getValue();
            credsToBeTested.put(PoolCredType.HOST_CRED, selectedHostCred.getCredentialGuid());
            break;
          }
        }
        if (!SsaCommonUtil.isNullOrEmpty(credsFromPool.get("root_credential_guid"))) {
          // Same matching as the host loop, except that a stored "pref_creds" sets the root type
          // to "priv_creds".
          for (SelectItem cred : hostCredList) {
            credGuid = credsFromPool.get("root_credential_guid");
            if (credGuid.equals("pref_creds")) {
              setRootcredentialType("priv_creds");
              setPrivHostCred("Privileged Host Credentials");
              credsToBeTested.put(PoolCredType.ROOT_CRED, credGuid);
              break;
            }
            setRootcredentialType("named_creds");
            if (credsFromPool.get("root_credential_guid").equals(((EMCredentialInfo) cred.getValue()).getCredentialGuid())) {
              selectedRootCred = (EMCredentialInfo) cred.getValue();
              credsToBeTested.put(PoolCredType.ROOT_CRED, selectedRootCred.getCredentialGuid());
              break;
            }
          }
        }
        if (!SsaCommonUtil.isNullOrEmpty(credsFromPool.get("gi_credential_guid"))) {
          for (SelectItem cred : hostCredList) {
            credGuid = credsFromPool.get("gi_credential_guid");
            if (credGuid.equals("pref_creds")) {
              setGridCredentialType("pref_creds");
              setPrefGICred("Normal Host Credentials");
              credsToBeTested.put(PoolCredType.GI_CRED, credGuid);
              break;
            }
            setGridCredentialType("named_creds");
            if (credsFromPool.get("gi_credential_guid").equals(((EMCredentialInfo) cred.getValue()).getCredentialGuid())) {
              selectedGiCred = (EMCredentialInfo) cred.getValue();
              credsToBeTested.put(PoolCredType.GI_CRED, selectedGiCred.getCredentialGuid());
              break;
            }
          }
          // The flag is set whenever a GI GUID was stored, whether or not it matched a list entry.
          giCredRequired = true;
        }
      }
      // Database credentials are restored only when the named database list is non-empty; then
      // "pref_creds" selects the preferred SYSDBA credential, otherwise the first entry with a
      // matching GUID is selected.
      if (!SsaCommonUtil.isNullOrEmpty(dbCredList)) {
        credGuid = credsFromPool.get("database_credential_guid");
        if (!SsaCommonUtil.isNullOrEmpty(credGuid) && credGuid.equals("pref_creds")) {
          setDbCredentialType("pref_creds");
          setPrefDBCred("SYSDBA Database Credentials");
          credsToBeTested.put(PoolCredType.DB_CRED, credGuid);
        }
        else {
          for (SelectItem cred : dbCredList) {
            credGuid = credsFromPool.get("database_credential_guid");
            setDbCredentialType("named_creds");
            if (((EMCredentialInfo) cred.getValue()).getCredentialGuid()
                .equals(credsFromPool.get("database_credential_guid"))) {
              selectedDbCred = (EMCredentialInfo) cred.getValue();
              credsToBeTested.put(PoolCredType.DB_CRED, selectedDbCred.getCredentialGuid());
              break;
            }
          }
        }
      }
      //no host credential could be resolved, so credentials are not accessible
      if (selectedHostCred == null && m_prefHostCred == null) {
        credAccessible = false;
        // Turning override off makes getCredentialsAsTargetProperties return an empty map for this
        // pool.
        setOverrideCreds(false);
      }
      //determine if Grid Infra credential is required
      setGIRequiredFlag(runtimeBean);
    }
    //keep a copy of credential guids to be tested
    runtimeBean.addCustomAttribute("TEST_CREDENTIALS_MAP", credsToBeTested);

  }

  /**
   * Sets flag for displaying GI credentials.  Gi creds are needed for 
   * GI targets. (examine pool members)
   * @param runtimeBean
   */
  private void setGIRequiredFlag(final StateRuntimeBean runtimeBean)
  {
    // Can only set giCredRequired to true, never clear it: "rac_database" always sets it,
    // "oracle_database" sets it when a member is SIHA-managed, and other types leave it unchanged.
    String targetType = null;
    @SuppressWarnings("unchecked")
    List<DatabaseTargetBean> databaseTargets = (List<DatabaseTargetBean>) runtimeBean.getCustomAttribute("POOL_MEMBERS");
    if (databaseTargets != null && !databaseTargets.isEmpty()) {
      // Only the first member's type is examined, so a mixed pool is judged by whichever member is
      // first.
      targetType = databaseTargets.get(0).getType();
    }

    // The zone name is read only in the "oracle_database" branch, and is passed with the
    // "self_service_zone" type to the SIHA lookup.
    final ZonesAndPools zone = (ZonesAndPools) runtimeBean.getCustomAttribute("POOL_PARENT_ZONE");
    final SchaasPoolModel poolModel = new SchaasPoolModel();
    // targetType is taken from the first pool member, if any.
    if (!SsaCommonUtil.isNullOrEmpty(targetType)) {
      try {
        if (targetType.equals("rac_database")) {
          giCredRequired = true;
        }
        else if (targetType.equals("oracle_database") && (databaseTargets != null) && (databaseTargets.size() > 0)) {
          //for oracle_database check if SIHA is part of pool.
          if (poolModel.checkIfPoolTgtIsManagedBySiha(databaseTargets, zone.getZoneName(), "self_service_zone")) {
            giCredRequired = true;
          }
        }
      }
      catch (SQLException e) {
        logger.warning("Unable to check for SIHA targets in zone. " + e.getMessage(), e);
      }
    }
  }

  /**
   * map to be used as pool target properties map when storing credentials to the db.
   */
  @Override
  protected Map<String, String> getCredentialsAsTargetProperties()
  {
    Map<String, String> props = null;

    // Stays empty when override is off. Root and GI always get a key in the named case, with an
    // empty string when nothing is selected. Database and host keys are omitted when nothing is
    // selected.
    props = new HashMap<String, String>(3);
    if (isOverrideCreds()) {
      // A root type of "priv_creds" writes the "pref_creds" marker only if a privileged host
      // credential is set; otherwise no root key is written.
      if ((!SsaCommonUtil.isNullOrEmpty(getRootcredentialType())) && getRootcredentialType().equalsIgnoreCase("priv_creds")) {
        if (m_privHostCred != null) {
          props.put("root_credential_guid", "pref_creds");
        }
      }
      else {
        if (selectedRootCred != null) {
          props.put("root_credential_guid", selectedRootCred.getCredentialGuid());
        }
        else {
          props.put("root_credential_guid", "");
        }
      }
      // Database entry: the "pref_creds" type writes the marker only if a preferred SYSDBA
      // credential is set; any other type writes the selected GUID if there is one.
      if ((!SsaCommonUtil.isNullOrEmpty(getDbCredentialType())) && getDbCredentialType().equalsIgnoreCase("pref_creds")) {
        if (m_prefDBCred != null) {
          props.put("database_credential_guid", "pref_creds");
        }
      }
      else {
        if (selectedDbCred != null) {
          props.put("database_credential_guid", selectedDbCred.getCredentialGuid());
        }
      }

      // The host type is compared without the empty check used for the other types; it starts as
      // "named_creds".
      if (getCredentialType().equalsIgnoreCase("pref_creds")) {
        if (m_prefHostCred != null) {
          props.put("host_credential_guid", "pref_creds");
        }
      }
      else {
        if (selectedHostCred != null) {
          props.put("host_credential_guid", selectedHostCred.getCredentialGuid());
        }
      }
      // The GI entry follows the same pattern as root, with "pref_creds" as its preferred type.
      if ((!SsaCommonUtil.isNullOrEmpty(getGridCredentialType())) && getGridCredentialType().equalsIgnoreCase("pref_creds")) {
        if (m_prefGICred != null) {
          props.put("gi_credential_guid", "pref_creds");
        }
      }
      else {
        if (selectedGiCred != null) {
          props.put("gi_credential_guid", selectedGiCred.getCredentialGuid());
        }
        else {
          props.put("gi_credential_guid", "");
        }
      }
    }
    return props;
  }

  @Override
  public void updateCredentialRequirements(final List<DatabaseTargetBean> dbtgts, final ZonesAndPools zone)
  {
    // for oracle_database targets the Grid Inf. Cred is required only if a target is managed by SIHA
    if (dbtgts.get(0).getType().equals("oracle_database")) {
      // Unlike setGIRequiredFlag, this path can also reset the flag to false when no member is
      // SIHA-managed. The type is read from dbtgts.get(0), so the list must be non-empty.
      final SchaasPoolModel poolModel = new SchaasPoolModel();
      try {
        if (poolModel.checkIfPoolTgtIsManagedBySiha(dbtgts, zone.getZoneName(), "self_service_zone")) {
          giCredRequired = true;
        }
        else {
          giCredRequired = false;
        }
      }
      catch (SQLException e) {
        // On a lookup failure the flag keeps its previous value.
        logger.warning("Unable to check for SIHA targets in zone. " + e.getMessage(), e);
      }
    }
    else {//if there are any grid infra targets selected make grid infra credential required
      // Any first-member type other than "oracle_database" makes GI credentials required.
      giCredRequired = true;
    }
  }

  @Override
  public boolean isShowCredentials()
  {
    return true;
  }

  @Override
  public boolean isShowRootCredentials()
  {
    return true;
  }

  @Override
  public boolean isShowASMCredentials()
  {
    // Every credential region is shown except ASM.
    return false;
  }

  @Override
  public boolean isShowGiCredentials()
  {
    return true;
  }

  @Override
  public boolean isShowDbCredentials()
  {
    return true;
  }

  @Override
  public boolean isCredAccessible()
  {
    return credAccessible;
  }

  @Override
  public boolean isGiCredRequired()
  {
    return giCredRequired;
  }

  @Override
  public String getCredPopupHeader()
  {
    // Only DB_CRED gets the database header; HOST_CRED, GI_CRED, ROOT_CRED and any other value
    // fall through to the host header.
    switch (getCurrentlyLaunchedCredType()) {
      case DB_CRED:
        return rb.getString("DB_CRED_POPUP_HDR");
      case HOST_CRED:
      case GI_CRED:
      case ROOT_CRED:
      default:
        return rb.getString("HOST_CRED_POPUP_HDR");
    }

  }

  @Override
  public String getRegionDescription()
  {
    return rb.getString("SCH_CRED_REGION_DESC");
  }

  @Override
  public String getHideCredentialDescription()
  {
    // Returns null, so no hide-credential description is provided.
    return null;
  }

  @Override
  public void setCredentialType(final String credentialType)
  {
    this.credentialType = credentialType;

  }

  @Override
  public String getCredentialType()
  {
    return credentialType;
  }

  public void setRootcredentialType(final String rootcredentialType)
  {
    this.rootcredentialType = rootcredentialType;
  }

  public String getRootcredentialType()
  {
    return rootcredentialType;
  }
}
