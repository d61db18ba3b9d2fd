/*
 * Backs one step of a database service-template wizard. It holds the user's choices for the data
 * source (a software-library profile, a storage test master, or a live database to clone), along
 * with database type, SID and domain naming, standby, zone and reference-host data, and named
 * credentials. loadDataFromProcedure reads procedure variables from a StateRuntimeBean into
 * fields. saveStateData writes the fields back and raises reinitialize or reset flags when the
 * profile, clone source, reference host or clone/full choice has changed. The selector methods
 * build software-library search filters, and populateFromProfile with populateBackupDataDetails
 * turns a chosen component into a content mode and a DataProvComponent. Profile-related accessors
 * delegate to whichever ProfileDataBean setEntityType has made current, and setTemplateModel must
 * run before initialize, loadDataFromProcedure, the selectors or setCreateCDB, which all read
 * m_templateModel.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.states;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.cfw.core.common.Property;
import oracle.sysman.emInternalSDK.cloud.util.ManageableEntityUtil;
import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredFilterCriteria;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.ORFilter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.ssa.common.model.beans.SsaSwlibProvisionContext;
import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesInputParam;
import oracle.sysman.ssa.dbaas.model.dbprov.SsaDbProvisioningFactory;
import oracle.sysman.ssa.dbaas.model.dbprov.SsaThinProvAdapter;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.DbaasPoolModel;
import oracle.sysman.ssa.dbaas.model.dbprov.template.DBServiceTemplateModel;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.DataProvComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.DBZoneAndPoolHandler;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.ProfileDataBean;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.RemoteLocationBean;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.contsync.ContSyncComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.dbcatemplate.DbcaProfileComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.dnfs.DNFSProfileComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.rman.RMANProfileComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyDetailsBean;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov.ThinProfileComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.rb.ServiceTemplateMsg;
import oracle.sysman.ssa.dbaas.model.dbprov.template.validator.ServiceTemplateGenStateValidator;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;
import oracle.sysman.ssa.dbaas.util.DbaasService;

/**
 * A State subclass whose validator is a ServiceTemplateGenStateValidator built over this object
 * and the locale's ServiceTemplateMsg bundle.
 */
public class ServiceTemplateGenState extends State {
  /**
   * Instance count forced by saveStateData whenever the chosen target type is
   * rac_one_node_database, replacing whatever count the user entered.
   */
  private final static String RAC_ONE_INST_COUNT = "1";

  private String m_srvTemplateName;
  private String m_oldName;
  private String m_srvTemplateDesc;

  private String m_targetType = "oracle_database";
  /**
   * Default instance count; loadDataFromProcedure also falls back to it when INSTANCE_COUNT is
   * null or empty.
   */
  private final String INSTCOUNT = "2";
  private String m_instCount = INSTCOUNT;
  private String m_DBDomainName = "";
  /**
   * The constructor replaces this initial prefix with "db" before any data is loaded.
   */
  private String m_SIDPrefix = "orcl";
  /**
   * Set through setEnableStandby, which also resets the Oracle home option to the runtime choice.
   */
  private boolean enableStandby = false;
  /**
   * Filled from the profile's CDB property in saveStateData and from DBAAS_SSA_CREATE_CDB on load;
   * in create mode it picks the CDB or non-CDB profile filter in initProfileSelector.
   */
  private boolean createCDB = false;

  /**
   * True only when the selected software-library component has the SUB_DbProfile subtype, as
   * checked in loadDataFromProcedure and populateFromProfile.
   */
  private boolean showProfileViewer = false;
  private Logger m_Logger;
  private StateValidator m_validator;
  private ResourceBundle m_rb;

  /**
   * Replaced by every call to initProfileSelector or initStorageTestMasterSelector, and null until
   * one of them has run.
   */
  private EntitySelParam entitySelParam;

  /**
   * USE_PROFILE and USE_STORAGE_TM select a library entity; any other value takes the live clone
   * path in saveStateData, which then stores ENTITY_TYPE as USE_DATABASE.
   */
  private String entityType = "USE_PROFILE";
  /**
   * Holds the target GUID of the live clone source: getLiveCloneDBGuid returns it, while
   * getLiveCloneDB returns the display name of m_liveCloneDBTgtInstance instead.
   */
  private String liveCloneDB = "";

  // This is valid only if flow is thru liveClone
  private TargetInstance m_liveCloneDBTgtInstance = null;

  // Flag to set edit or createLike or create flow
  private boolean m_create;

  // Template model object
  private DBServiceTemplateModel m_templateModel;

  // Zone details
  private ZonesInputParam zoneInputParam = null;

  // Remote Location Bean
  private RemoteLocationBean rbean =null;

  // standbyList holds the list of selected standby database configuration details
  private List<StandbyDetailsBean> standbyList = new ArrayList<StandbyDetailsBean>();

  // m_selectedStandbyConfig holds the selected standby database configuration
  private StandbyDetailsBean m_selectedStandbyConfig = new StandbyDetailsBean();

  // m_standbyProtectionMode holds the selected standby database protection mode.
  private String m_standbyProtectionMode = "MAXIMIZE PERFORMANCE";

  // sidOption tells whether the SID Prefix Definition is by prefix or SID
  private String sidOption = "prefix";

  // standbySidOption tells whether the standby SID Prefix Definition is by prefix or SID
  private String standbySidOption = "prefix";

  // disableStandbyCheckbox boolean used to disable Enable standby checkbox
  private boolean disableStandbyCheckbox = true;

  // m_lockEnableStandby stores whether the enablestandby checkbox is selected and locked
  private boolean m_lockEnableStandby = false;

  /**
   * Set by checkTdeConfiguration from the profile, or on load when SRC_WALLET_PWD is non-empty;
   * while true, saveStateData writes SRC_WALLET_PWD.
   */
  private boolean m_srcTdeEnabled = false;

  /**
   * Written to the procedure only while m_srcTdeEnabled is true.
   */
  private String m_srcWalletPassword = null;

  // Whether the domain name is locked
  private boolean m_lockDomainName = false;

  /**
   * Kept as the opposite of selOrclHomeFromReq on load; saveStateData derives
   * SELECT_ORACLE_HOME_OPTION from selOrclHomeFromReq alone.
   */
  private boolean selOrclHomeAtRuntime = true;

  /**
   * True maps to SELECT_ORACLE_HOME_FROM_REQUEST on save, false to SELECT_ORACLE_HOME_AT_RUNTIME.
   */
  private boolean selOrclHomeFromReq = false;

  // Whether database credentials may be used for the source database
  private boolean useDBCredsAllowed = true;

  // Whether the clone or full database choice is shown
  private boolean showCloneOrFullDBRegion = false;

  /**
   * Read by saveStateData only while showCloneOrFullDBRegion is true: true gives
   * CLONE_OR_FULL_DB=CLONE_DB and content mode DNFS, false gives FULL_DB and RMAN.
   */
  private boolean createCloneDB = false;
  private boolean createSparseClone= true;
  /**
   * Holds CLONE_DB or FULL_DB once loaded, saved or set from a DNFS profile; null before that.
   */
  private String cloneOrFullDb;

  // Whether snap clone is used for the live clone database
  private boolean enableLiveSnapClone = true;

  // Possible values USE_SPARSECLONE or USE_SNAPCLONE or USE_FULLCLONE.
  private String liveCloneType = "USE_FULLCLONE";

  // Used only when entityType= USE_PROFILE
  private ProfileDataBean profile;

  // Used only when entityType= USE_STORAGE_TM
  private ProfileDataBean storageTmProfile;

  // Used in all other entityType than above.
  private ProfileDataBean selectedProfile;

  // Fetched Named credentials details
  protected EMCredentialInfo selectedHostCred = null;
  /**
   * Holds only credentials owned by the current EM user; a credential search that returns nothing
   * leaves the previous list in place.
   */
  protected List<SelectItem> hostCredList = null;

  /**
   * May remain null for a USE_SPARSECLONE live clone, the one case where saveStateData accepts a
   * missing database credential.
   */
  protected EMCredentialInfo selectedDBCred = null;
  protected List<SelectItem> dbCredList = null;

  /**
   * Joins credential name and owner for SRC_HOST_CREDS and SRC_DB_CREDS, e.g. "hostcred:user1";
   * getCredentialInfo splits that text on ":" when loading.
   */
  private final static String CRED_SEP = ":";

  /**
   * Both spellings of the role go into the DBRole criteria of getSysdbaFilterCriteria.
   */
  public final static String SYSDBA_CRED_TYPE_VAL_UPPERCASE = "SYSDBA";
  public final static String SYSDBA_CRED_TYPE_VAL_LOWERCASE = "sysdba";

  /**
   * Type offered to the user but not stored as is: saveStateData writes rac_database with
   * IS_RAC_ONE=Y, and loadDataFromProcedure restores this value when IS_RAC_ONE is Y.
   */
  public final static String TARGET_TYPE_RAC_ONE_NODE = "rac_one_node_database";

  /**
   * "Y" or "N", set from the target type during save and from IS_RAC_ONE during load.
   */
  private String isRACOne = "N";

  /**
   * m_rb must be built before the validator, which receives it. zoneInputParam is created here
   * with a DB zone/pool handler and the DBaaS service family and type; setZoneInputParam can
   * replace it later.
   */
  public ServiceTemplateGenState(String id, Locale locale) {
    super(id, locale);
    m_Logger = Logger.getLogger(ServiceTemplateGenState.class);
    m_rb = ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(), locale);
    m_validator = new ServiceTemplateGenStateValidator(this, m_rb);
    // setting the default db prefix name to db
    setSIDPrefix("db");
    if (null == zoneInputParam) {
      zoneInputParam = new ZonesInputParam(DbaasService.getServiceFamily());
    }
    zoneInputParam.setZpHandler(new DBZoneAndPoolHandler());
    zoneInputParam.setServiceType(DbaasService.getServiceType());

    // Profile and storage-test-master selections live in separate beans so setEntityType can
    // switch between them without losing the other; selectedProfile starts on profile to match the
    // default entityType of USE_PROFILE.
    profile = new ProfileDataBean();
    storageTmProfile = new ProfileDataBean();
    selectedProfile = profile;
  }

  // Called once the template model is set
  private void initZoneParam() {
    // Called from initialize; nothing happens while m_templateModel is null, so setTemplateModel
    // has to come first. Pool types are limited to oracle_cloud_zone.
    m_Logger.fine("Init Zone Parameters");
    if (null != m_templateModel) {
      List<String> targetTypes = new ArrayList<String>(1);

      targetTypes.add("oracle_cloud_zone");

      zoneInputParam.setPoolTypes(targetTypes);
      zoneInputParam.setCreate(m_templateModel.isCreate());
      zoneInputParam.setServiceTemplateGUID(m_templateModel.getServiceTemplateGuid());
      // for edit, client mode or create like, copy the zones of the template
      if ((!m_templateModel.isCreate() || m_templateModel.isClientMode()) || ((m_templateModel.isCreateLike()))) {
        zoneInputParam.setZoneList(new ArrayList<ZonesAndPools>(m_templateModel.getZones().size()));

        zoneInputParam.getZoneList().addAll(m_templateModel.getZones());
        // loop through the zone list and assign to RefHostName to zonelist also
        List<ZonesAndPools> zlist = zoneInputParam.getZoneList();
        // rbean exists only after setRefData has run. The zone whose zone and pool names both
        // equal the reference selection gets its reference host, e.g. rbean zone Z1 and pool P1
        // mark only the Z1/P1 entry.
        if (null!= zlist && null != rbean) {
          for (ZonesAndPools zp :zlist) {
            if (zp.getZoneName().equals(rbean.getSelectedZone()) && zp.getPoolName().equals(rbean.getSelectedPool())) {
              zp.setRefHost(rbean.getSelectedHost());
            }
          }
        }
      }

    }
  }

  public StateValidator getValidator() {
    return m_validator;
  }

  /**
   * Compares the new profile URN with the stored PROFILE_COMPONENT_URN before saveStateData
   * overwrites it; on the first save the stored value is null, so the flag becomes TRUE.
   */
  private void checkAndSetReinitializeStorageRegion(StateRuntimeBean stateRuntimeBean, URN urn) throws ProcedureVariableNotFoundException {
    String savedUrn = stateRuntimeBean.getStringValue("PROFILE_COMPONENT_URN");
    if (!(urn.toString().equals(savedUrn))) {
      stateRuntimeBean.addCustomAttribute("STORAGE_REGION_REINITIALIZE_REQUIRED", Boolean.TRUE);
    } else {
      stateRuntimeBean.addCustomAttribute("STORAGE_REGION_REINITIALIZE_REQUIRED", Boolean.FALSE);
    }
  }

  /**
   * Clears the reinitialize flag only when the clone GUID equals the stored
   * LIVE_CLONE_DATABASE_GUID and no clone-type change is assumed. That holds for USE_DATABASE with
   * USE_FULLCLONE, or for USE_SNAPCLONE while enableLiveSnapClone is set. A USE_SPARSECLONE source
   * therefore yields TRUE even when the GUID is unchanged.
   */
  private void checkAndSetReinitializeEMCPrefixRegion(StateRuntimeBean stateRuntimeBean, String cloneDBGuid) throws ProcedureVariableNotFoundException {
    String savedDB = stateRuntimeBean.getStringValue("LIVE_CLONE_DATABASE_GUID");
    // While refreshing snapclone and spraseclone change context is not reloaded, use this flag instead
    boolean usedSnapclone = false;
    boolean usedDatabase = false;
    boolean typeChangeoccurred = true;
    if (!SsaCommonUtil.isNullOrEmpty(getLiveCloneType()) && getLiveCloneType().equals("USE_SNAPCLONE")) {
      usedSnapclone = true;
    }
    if (!SsaCommonUtil.isNullOrEmpty(getEntityType()) && getEntityType().equals("USE_DATABASE") && getLiveCloneType().equals("USE_FULLCLONE")) {
      usedDatabase = true;
    }
    // && binds before ||, so this reads as usedDatabase || (usedSnapclone &&
    // isEnableLiveSnapClone()).
    if (usedDatabase || usedSnapclone && ((isEnableLiveSnapClone())) ) {
      typeChangeoccurred = false;
    }
    if ((cloneDBGuid.equals(savedDB)) && (typeChangeoccurred==false)) {
      stateRuntimeBean.addCustomAttribute("STORAGE_REGION_REINITIALIZE_REQUIRED", Boolean.FALSE);
    } else {
      stateRuntimeBean.addCustomAttribute("STORAGE_REGION_REINITIALIZE_REQUIRED", Boolean.TRUE);
    }
  }

  @Override
  public void saveStateData(StateRuntimeBean stateRuntimeBean) throws LockedVariableException, ProcedureVariableNotFoundException {
    getLogger().fine("*** Saving the State Data to runtime bean ***");

    if (null == stateRuntimeBean) {
      return;
    }

    // Live clone branch. The reinitialize check has to read LIVE_CLONE_DATABASE_GUID before it is
    // overwritten below. Content mode follows the clone type: snap clone gives THIN_PROVISIONING,
    // sparse clone DNFS, anything else RMAN_DUPLICATE.
    if (!(entityType.equals("USE_PROFILE")) && !(entityType.equals("USE_STORAGE_TM"))) {
      checkAndSetReinitializeEMCPrefixRegion(stateRuntimeBean, getLiveCloneDBGuid());
      stateRuntimeBean.setStringValue("LIVE_CLONE_TYPE",getLiveCloneType(), false);
      if (enableLiveSnapClone) {
        setContentMode("THIN_PROVISIONING");
      } else {
        if (!SsaCommonUtil.isNullOrEmpty(getLiveCloneType()) && getLiveCloneType().equals("USE_SPARSECLONE")) {
          setContentMode("DNFS");
        } else {
          setContentMode("RMAN_DUPLICATE");
        }
      }
      getLogger().fine("Target Guid for given live clone database: " + getLiveCloneDBGuid());
      stateRuntimeBean.setStringValue("LIVE_CLONE_DATABASE_GUID", getLiveCloneDBGuid(), false);
      // The stored entity type is USE_DATABASE whatever entityType value led into this branch.
      stateRuntimeBean.setStringValue("ENTITY_TYPE", "USE_DATABASE", false);

      // Named credentials are stored as name:owner
      if (null == selectedHostCred) {
        // Host credentials are mandatory here; the exception ends the save after LIVE_CLONE_TYPE,
        // LIVE_CLONE_DATABASE_GUID and ENTITY_TYPE have already been written.
        throw new ProcedureVariableNotFoundException("Source Database Host credentials not set");
      }
      stateRuntimeBean.setStringValue("SRC_HOST_CREDS", selectedHostCred.getCredName() + CRED_SEP + selectedHostCred.getCredOwner(),
                                      false);

      // A database credential may be absent only for USE_SPARSECLONE; in that case SRC_DB_CREDS is
      // not written, so the variable keeps whatever it held.
      if (null == selectedDBCred && !(getLiveCloneType().equals("USE_SPARSECLONE"))) {
        throw new ProcedureVariableNotFoundException("Source Database credentials not set");
      }
      if (!SsaCommonUtil.isNullOrEmpty(selectedDBCred)) {
        stateRuntimeBean.setStringValue("SRC_DB_CREDS", selectedDBCred.getCredName() + CRED_SEP + selectedDBCred.getCredOwner(),
                                        false);
      }
    } else {
      // Library-entity branch. With a null or empty internal path, the URN, version and CDB steps
      // are skipped, but ENTITY_TYPE is still written.
      String internalPath = getSwlibEntityInternalPath();

      // Set SWLIB properties and other required data values to DP variables
      getLogger().fine("Internal component Path : " + internalPath);
      if (null != internalPath && !(internalPath.isEmpty())) {
        boolean ctxSet = false;
        SsaSwlibManager swlibManager = new SsaSwlibManager();
        URN urn;
        // The provisioning context is needed for the URN lookup and is removed in the finally
        // block only if setProvisionContext reported it was set; component and SQL errors are
        // rethrown as ProcedureVariableNotFoundException.
        try {
          ctxSet =
              swlibManager.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
                                               EMExecutionContext.getExecutionContext().getEMUser());
          // Get the URN for the given internal path and set the corresponding DP variable.
          urn =
              ComponentManagerFactory.getInstance().getComponentManager().getURNForInternalPath(internalPath);
        } catch (ComponentException e) {
          throw new ProcedureVariableNotFoundException(e.getMessage());
        } catch (SQLException e) {
          throw new ProcedureVariableNotFoundException(e.getMessage());
        } finally {
          if (ctxSet) {
            swlibManager.removeProvisionContext();
          }
        }

        // Has to run before PROFILE_COMPONENT_URN is overwritten on the next lines, since it
        // compares against the stored value.
        checkAndSetReinitializeStorageRegion(stateRuntimeBean, urn);

        getLogger().fine("URN for given internal component path : " + urn);

        stateRuntimeBean.setStringValue("PROFILE_COMPONENT_URN", urn.toString(), false);

        getLogger().fine("Profile Version to be used  : " + getProfileVersion());
        stateRuntimeBean.setStringValue("PROFILE_VERSION", getProfileVersion(), false);

        // Reads back the URN string just written, which is then parsed again for the component
        // lookup.
        String profileURN = stateRuntimeBean.getStringValue("PROFILE_COMPONENT_URN");
        // Read the CDB flag from the profile
        try {
          // Sets the provisioning context through ProvisioningRequest directly, rather than
          // through SsaSwlibManager as above, before reading the profile's CDB property.
          ProvisioningRequest.setContext(new SsaSwlibProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
                                                                      EMExecutionContext.getExecutionContext().getEMUser()));


          ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
          Component profileComponent = compMgr.getComponent(URN.fromString(profileURN));

          EntityPropertyType type1 = profileComponent.getEntityPropertyDictionary().getType("CDB");

          // createCDB changes only when the profile defines CDB with a non-empty initial value;
          // Boolean.valueOf makes "TRUE" or "true" true and any other text false.
          if (!SsaCommonUtil.isNullOrEmpty(type1)) {
            String cdbtype = (String)type1.getInitialValue();
            if (!(SsaCommonUtil.isNullOrEmpty(cdbtype))) {
              createCDB = Boolean.valueOf(cdbtype);
            }
          }
        } catch (SQLException e) {
          throw new ProcedureVariableNotFoundException(e.getMessage());
        } catch (ComponentException e) {
          throw new ProcedureVariableNotFoundException(e.getMessage());
        } catch (UrnException e) {
          throw new ProcedureVariableNotFoundException(e.getMessage());
        } catch (PropertyException e) {
          throw new ProcedureVariableNotFoundException(e.getMessage());
        }
      }

      stateRuntimeBean.setStringValue("ENTITY_TYPE", entityType, false);
    }

    getLogger().fine("Database Type : " + getTargetType());

    // RAC One Node is stored as rac_database with IS_RAC_ONE=Y, and the field m_instCount itself
    // is set to 1. For example, a user choice of rac_one_node_database with count 3 is saved as
    // DATABASE_TYPE=rac_database and INSTANCE_COUNT=1.
    String targetType = getTargetType();
    if (TARGET_TYPE_RAC_ONE_NODE.equals(targetType)) {
      targetType = "rac_database";
      this.setIsRACOne("Y");
      stateRuntimeBean.setStringValue("IS_RAC_ONE", "Y", false);
      this.setInstCount(RAC_ONE_INST_COUNT);
      getLogger().fine("Changed Database Type : " + targetType);
    } else {
      stateRuntimeBean.setStringValue("IS_RAC_ONE", "N", false);
      this.setIsRACOne("N");
    }

    getLogger().fine("Instance count : " + getInstCount());
    // Written after the RAC One override so the forced count of 1 is the one stored.
    stateRuntimeBean.setStringValue("INSTANCE_COUNT", getInstCount(), false);

    stateRuntimeBean.setStringValue("DATABASE_TYPE", targetType, false);
    // The custom attribute keeps the unmapped type, e.g. rac_one_node_database, while
    // DATABASE_TYPE above holds the mapped rac_database.
    stateRuntimeBean.addCustomAttribute("TARGET_TYPE", getTargetType());
    getLogger().fine("Domain name : " + getDBDomainName());
    stateRuntimeBean.setStringValue("COMMON_DOMAIN_NAME", getDBDomainName(), false);

    // Stored as the text "true" or "false", which loadDataFromProcedure parses back with
    // Boolean.valueOf.
    stateRuntimeBean.setStringValue("LOCK_DOMAIN_NAME", String.valueOf(isLockDomainName()), false);

    getLogger().fine("SID prefix : " + getSIDPrefix());
    stateRuntimeBean.setStringValue("COMMON_DB_SID", getSIDPrefix(), false);

    getLogger().fine("SID Option : " + getSidOption());
    stateRuntimeBean.setStringValue("SID_OPTION", getSidOption(), false);

    getLogger().fine("Create Container Database : " + isCreateCDB());
    // The CDB flag goes both to the procedure variable and to a custom attribute on the runtime
    // bean.
    stateRuntimeBean.setStringValue("DBAAS_SSA_CREATE_CDB", String.valueOf(isCreateCDB()), false);
    stateRuntimeBean.addCustomAttribute("DBAAS_SSA_CREATE_CDB", String.valueOf(isCreateCDB()));

    String oracleHomeOption = selOrclHomeFromReq ? "SELECT_ORACLE_HOME_FROM_REQUEST" : "SELECT_ORACLE_HOME_AT_RUNTIME";
    getLogger().fine("Oracle Home Option : " + oracleHomeOption);

    // A missing variable here is logged and the save continues, unlike most other writes, which
    // propagate the exception.
    try {
      stateRuntimeBean.setStringValue("SELECT_ORACLE_HOME_OPTION", oracleHomeOption, false);
    } catch (ProcedureVariableNotFoundException e) {
      // the variable may be missing in older service templates
      getLogger().severe("Unable to save the SELECT_ORACLE_HOME_OPTION data, variable not found in DP", new Object[] {});
    }

    // save standby details only if enable standby checkbox is selected
    getLogger().fine("Enable Standby : " + isEnableStandby());
    // STANDBY_REQUIRED is written in every case; the lock flag, protection mode and standby lists
    // are written only while standby is enabled.
    stateRuntimeBean.setStringValue("STANDBY_REQUIRED", String.valueOf(isEnableStandby()), false);

    if (isEnableStandby()) {
      getLogger().fine("Standby Required Locked : " + isLockEnableStandby());
      stateRuntimeBean.setStringValue("STANDBY_REQUIRED_LOCK", isLockEnableStandby() + "", false);
      getLogger().fine("Standby Protection Mode: " + getStandbyProtectionMode());
      stateRuntimeBean.setStringValue("PRIMARY_PROTECTION_MODE", getStandbyProtectionMode(), false);

      // Rewrites RAC One Node entries in standbyList in place before they are serialized, so the
      // in-memory beans hold rac_database afterwards.
      handleRacOneNodeTargetTypeSave(standbyList);
      List<String> standbyParams = StandbyCommonUtil.getStandbyParamsInStrings(standbyList);
      try {
        // the same details are saved to both variables
        stateRuntimeBean.setListValue("STANDBY_DB_DETAILS", standbyParams, false,
                                      EMExecutionContext.getExecutionContext().getConnection());
        stateRuntimeBean.setListValue("STANDBY_DB_MASTER_DETAILS", standbyParams, false,
                                      EMExecutionContext.getExecutionContext().getConnection());
      } catch (SQLException e) {
        // A failure to save the standby list fails the save.
        getLogger().severe("Exception while saving standby details", new Object[] {});
        throw new ProcedureVariableNotFoundException(e.getMessage());
      }
    }

    if (null != zoneInputParam) {
      List<ZonesAndPools> zoneList = zoneInputParam.getZoneList();
      try {
        // A missing STAGE_LOCATION variable is logged and skipped so the remaining reference data
        // can still be saved.
        stateRuntimeBean.setStringValue("STAGE_LOCATION", zoneInputParam.getRefFileLocation(), false);
      } catch (ProcedureVariableNotFoundException ex) {
        // We may not have the data migrated
        m_Logger.info("Unable to find the variable STAGE_LOCATION reverting the behavior to older format",
                      new Object[] {});
      }
      if (null != zoneList) {
        // Only the first zone is consulted, so a non-null zone list is expected to hold at least
        // one entry.
        ZonesAndPools zone = zoneList.get(0);
        // A stored REF_HOST that differs from the first zone's reference host resets the flow; a
        // null stored value causes no reset.
        String refHost = stateRuntimeBean.getStringValue("REF_HOST");
        if ((null != refHost) && !(refHost.equals(zone.getRefHost()))) {
          setResetFlow(true);
        }

        // Explicit reference host, zone and pool on zoneInputParam take priority when all three
        // are non-empty; otherwise the first zone's own reference host is used with that zone's
        // pool and zone names.
        if ((null != zoneInputParam.getRefHost()) && (null != zoneInputParam.getRefZone()) &&
            (null != zoneInputParam.getRefPool()) &&
            !zoneInputParam.getRefHost().isEmpty() &&
            !zoneInputParam.getRefZone().isEmpty() && !zoneInputParam.getRefPool().isEmpty()) {
          // setRefData rebuilds rbean and resolves the reference host credential, and the template
          // properties are then read for that rbean; a SQLException there is only logged.
          setRefData(stateRuntimeBean, zoneInputParam.getRefHost(), zoneInputParam.getRefPool(),
                     zoneInputParam.getRefZone(), zoneInputParam.getRefTargetName(), zoneInputParam.getRefFileLocation());

          try {
            zoneInputParam.getRefDataTemplateProperties(rbean);
          } catch (SQLException e) {
            getLogger().severe("SQL Exception while getting Reference Data Template Properties", e);
          }
          try {
            // Missing reference variables are logged at info and severe level, and the save
            // carries on without them.
            stateRuntimeBean.setStringValue("REF_ZONE", zoneInputParam.getRefZone(), false);
            stateRuntimeBean.setStringValue("REF_POOL", zoneInputParam.getRefPool(), false);
            stateRuntimeBean.setStringValue("REF_HOST", zoneInputParam.getRefHost(), false);
          } catch (ProcedureVariableNotFoundException ex) {
            // We may not have the data migrated , so we don't save the ref details
            m_Logger.info("Unable to find the variables for reference data storage, so reverting the behavior to older format",
                          new Object[] {});
            getLogger().severe("Unable to find the variables for reference data storage, so reverting the behavior to older format",
                               ex);
          }
        } else if ((null != zone.getRefHost()) && !zone.getRefHost().isEmpty()) {
          // Fallback source for the reference data: the first zone's own host, pool and zone
          // names.
          setRefData(stateRuntimeBean, zone.getRefHost(), zone.getPoolName(), zone.getZoneName(),
                     zoneInputParam.getRefTargetName(), zoneInputParam.getRefFileLocation()
          );
          try {
            zoneInputParam.getRefDataTemplateProperties(rbean);
          } catch (SQLException e) {
            getLogger().severe("SQL Exception while getting Reference Data Template Properties", e);
          }
          try {
            stateRuntimeBean.setStringValue("REF_ZONE", zone.getZoneName(), false);
            stateRuntimeBean.setStringValue("REF_POOL", zone.getPoolName(), false);
            stateRuntimeBean.setStringValue("REF_HOST", zone.getRefHost(), false);
          } catch (ProcedureVariableNotFoundException ex) {
            // We may not have the data migrated , so we don't save the ref details
            m_Logger.info("Unable to find the variables for reference data storage, so reverting the behavior to older format",
                          new Object[] {});
            getLogger().severe("Unable to find the variables for reference data storage, so reverting the behavior to older format",
                               ex);
          }

        }
        try {
          // REF_TGT is written whenever a zone list exists, even when neither branch above found
          // reference data.
          stateRuntimeBean.setStringValue("REF_TGT", zoneInputParam.getRefTargetName(), false);
        } catch (ProcedureVariableNotFoundException ex) {
          // We may not have the data migrated , so we don't save the ref details
          m_Logger.info("Unable to find the variables for reference data storage, so reverting the behavior to older format",
                        new Object[] {});
          getLogger().severe("Unable to find the variables for reference data storage, so reverting the behavior to older format",
                             ex);
        }
      }
    }
    // The clone or full database choice decides the content mode
    if (showCloneOrFullDBRegion) {
      if (createCloneDB) {
        cloneOrFullDb = "CLONE_DB";
        setContentMode("DNFS");
      } else {
        cloneOrFullDb = "FULL_DB";
        setContentMode("RMAN");
      }
      try {
        String prevMode = stateRuntimeBean.getStringValue("CLONE_OR_FULL_DB");
        if (!cloneOrFullDb.equals(prevMode)) {
          setResetFlow(true);
          stateRuntimeBean.addCustomAttribute("DATABASE_CONTENT_REGION_RELOAD_REQUIRED", Boolean.TRUE);
        } else {
          stateRuntimeBean.addCustomAttribute("DATABASE_CONTENT_REGION_RELOAD_REQUIRED", Boolean.FALSE);
        }
        stateRuntimeBean.setStringValue("CLONE_OR_FULL_DB", cloneOrFullDb, false);
      } catch (ProcedureVariableNotFoundException ex) {
        m_Logger.severe("Unable to set CLONE_OR_FULL_DB in run time var", ex);
      }
    }

    // Reads REF_POOL back from the bean, so it has to follow the reference data writes above.
    saveIfDataUpgradeRequired(stateRuntimeBean);

    // The wallet password is written only when TDE was detected on the source.
    if (m_srcTdeEnabled) {
      stateRuntimeBean.setStringValue("SRC_WALLET_PWD", getSrcWalletPassword(), false);
    }
    getLogger().fine("*** End of save state data ***");
  }

  /**
   * Replaces rbean with a new RemoteLocationBean on every call. When zoneInputParam exists, it
   * copies host, target and stage location into it and its handler, extracts reference data from
   * the target, and resolves the host credential. rbean is then published as the REF_POOL_DATA
   * custom attribute even when zoneInputParam is null, in which case it carries only host, pool
   * and zone.
   */
  private void setRefData(StateRuntimeBean stateRuntimeBean,
                          String hostName, String poolName, String zoneName, String targetName,
                          String stageLocation) throws ProcedureVariableNotFoundException {
    rbean = new RemoteLocationBean();
    rbean.setSelectedHost(hostName);
    rbean.setSelectedPool(poolName);
    rbean.setSelectedZone(zoneName);
    if (null != zoneInputParam) {
      zoneInputParam.setRefHost(hostName);
      zoneInputParam.setRefTargetName(targetName);
      zoneInputParam.setRefFileLocation(stageLocation);

      zoneInputParam.getZpHandler().setRefHostName(hostName);
      zoneInputParam.getZpHandler().setRefTargetName(targetName);
      zoneInputParam.getZpHandler().extractReferenceDataFromTarget();
      rbean.setSelectedTargetName(targetName);
      rbean.setSelectedTargetType("host");
      // get the credentials of the reference host
      try {
        // The credential lookup runs inside doWorkAsUser as CLOUD_ENGINE_USER. Any exception from
        // the work is caught below and rethrown as ProcedureVariableNotFoundException carrying its
        // message.
        final String credGuid = zoneInputParam.getZpHandler().getRefHostCred();
        EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", new EMWork() {
            @Override
            public void doWork() throws Exception {
              EMCredentialReference credRef = null;
              // The value pref_creds means preferred credentials. The oracle_home target is found
              // among the pool members whose host matches the reference host ignoring case, and
              // its HostCredsNormal credential reference is used. Any other value is treated as a
              // credential GUID.
              if ("pref_creds".equalsIgnoreCase(credGuid)) {
                String oracleHomeTgt = null;

                Collection<TargetInstance> poolMembers =
                  TargetManager.getInstance().getMembers(zoneInputParam.getZpHandler().getTargetPoolName(), "oracle_cloud_zone");

                // The first matching member wins; with no match, oracleHomeTgt stays null and is
                // still passed to getCredentialReference.
                for (TargetInstance targetInst : poolMembers) {
                  String hostName = targetInst.getHost();

                  // Matching the host of the selected target to the host of target inst.
                  if (hostName.equalsIgnoreCase(zoneInputParam.getZpHandler().getRefHostName())) {
                    oracleHomeTgt = targetInst.getName();
                    break;
                  }
                }

                try {
                  credRef =
                      SsaCommonUtil.getCredentialReference("", oracleHomeTgt,
                                                           "oracle_home", "HostCredsNormal");
                } catch (SQLException e) {
                  m_Logger.severe("Error while getting Preferred Credentials " + e.getMessage(), e);
                }
              } else {
                try {
                  credRef = EMSecurityContext.getCredentialService().getCredentialReference(credGuid);
                } catch (EMCredentialException e) {
                  // A missing named credential both shows an ADF error dialog and fails the call.
                  String mText = m_rb.getString("SRV_TEMPLATE_ERR_DBPOOL_CRED_MISSING");
                  m_Logger.severe(mText + e.getMessage(), e);
                  AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, mText, null);
                  throw new ProcedureVariableNotFoundException(e.getMessage());
                }
              }
              // rbean and zoneInputParam receive the same credential reference.
              rbean.setSelectedHostCred(credRef);
              zoneInputParam.setHostCredRef(credRef);
            }
          });
      } catch (Exception ex) {
        m_Logger.severe("Get credential exception", ex);
        throw new ProcedureVariableNotFoundException(ex.getMessage());
      }

    }
    stateRuntimeBean.addCustomAttribute("REF_POOL_DATA", rbean);

  }

  @Override
  public void initialize(StateRuntimeBean runtimeBean) {
    // initZoneParam depends on m_templateModel, so setTemplateModel must be called before
    // initialize or zone setup is skipped.
    super.initialize(runtimeBean);
    // Update of property list needs to be done after we have set up the initial list
    // of things so that super.initialize is done
    initZoneParam();
  }


  /**
   * Does nothing; state values are read by loadDataFromProcedure.
   */
  public void loadData() {

  }

  /**
   * m_templateModel must be set, since it is dereferenced at once. Every checked exception is
   * caught at the end and logged, so loading stops at the first failing lookup and later fields
   * keep their current values. The provisioning context opened for the profile branch is removed
   * in the finally block.
   */
  public void loadDataFromProcedure(StateRuntimeBean stateRuntimeBean) {
    getLogger().fine("*** load data from procedure ***");

    setSrvTemplateName(m_templateModel.getTemplateName());
    // Keeps the name as loaded, returned by getOldName after the user edits m_srvTemplateName.
    m_oldName = m_srvTemplateName;
    setSrvTemplateDesc(m_templateModel.getTemplateDesc());
    setCreate(m_templateModel.isCreate());
    boolean ctxSet = false;
    SsaSwlibManager swlibManager = new SsaSwlibManager();

    String hostCredName = null;
    String dbCredName = null;
    try {
      // entityType is assigned directly rather than through setEntityType, so selectedProfile is
      // not switched here.
      entityType = stateRuntimeBean.getStringValue("ENTITY_TYPE");

      // Default to profile
      if (SsaCommonUtil.isNullOrEmpty(entityType)) {
        entityType = "USE_PROFILE";
      }
      if (!(SsaCommonUtil.isNullOrEmpty(entityType))) {
        if (!entityType.equals("USE_PROFILE") && !entityType.equals("USE_STORAGE_TM")) {
          // Live clone path: enableLiveSnapClone becomes true only for USE_SNAPCLONE. The content
          // mode follows the same mapping as in saveStateData: THIN_PROVISIONING, DNFS for sparse
          // clone, otherwise RMAN_DUPLICATE.
          enableLiveSnapClone = false;
          String livecloneType = stateRuntimeBean.getStringValue("LIVE_CLONE_TYPE");
          setLiveCloneType(livecloneType);
          if (!SsaCommonUtil.isNullOrEmpty(livecloneType) && livecloneType.equals("USE_SNAPCLONE")) {
            enableLiveSnapClone = true;
          }
          String targetGuid = stateRuntimeBean.getStringValue("LIVE_CLONE_DATABASE_GUID");
          getLogger().fine("Target Guid retrieved for live clone: " + targetGuid);
          liveCloneDB = targetGuid;
          // Resolves the stored GUID to a target instance; a SQLException or TargetException here
          // ends the load through the outer catch.
          m_liveCloneDBTgtInstance = getTargetInstance(targetGuid);
          String contentMode = null;
          if (enableLiveSnapClone) {
            contentMode = "THIN_PROVISIONING";
          } else if (!SsaCommonUtil.isNullOrEmpty(livecloneType) && livecloneType.equals("USE_SPARSECLONE")) {
            contentMode = "DNFS";
            // For a sparse clone whose source is a test master, database credentials are
            // disallowed and full clone is turned off.
            if (DbaasModelUtil.isTestMaster(targetGuid)) {
              setLiveCloneType("USE_SPARSECLONE");
              setEnableLiveSnapClone(false);
              useDBCredsAllowed = false;
              setCreateSparseClone(true);
              setEnableFullClone(false);
            }
          } else {
            contentMode = "RMAN_DUPLICATE";
          }
          setContentMode(contentMode);
          // Credential names come back in name:owner form and are matched after the credential
          // lists are fetched below; in the profile branch both stay null, so no credential is
          // preselected.
          hostCredName = stateRuntimeBean.getStringValue("SRC_HOST_CREDS");
          dbCredName = stateRuntimeBean.getStringValue("SRC_DB_CREDS");
        } else {

          //The val needs to be loaded only in profile case
          String urnStr = stateRuntimeBean.getStringValue("PROFILE_COMPONENT_URN");
          getLogger().fine("URN retrieved : " + urnStr);
          String internalPath = null;

          ComponentManager compMgr = null;
          if (null != urnStr) {

            ctxSet =
                swlibManager.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
                                                 EMExecutionContext.getExecutionContext().getEMUser());
            compMgr = ComponentManagerFactory.getInstance().getComponentManager();

            URN profUrn = URN.fromString(urnStr);
            setProfUrn(profUrn);
            // Here profUrn and selectedProfUrn are same
            URN storedProfileUrn = profUrn;
            setStoredProfileUrn(storedProfileUrn);
            Component comp = compMgr.getComponent(profUrn);

            setCompDisplayname(comp.getDisplayName());
            // Here viewer bean action need to be triggered depending on the subtype selected.
            showProfileViewer =
                comp.getSubtype().equals(comp.getType().getSubtypeFromInternalName("SUB_DbProfile"));

            internalPath = compMgr.getComponentInternalPath(profUrn);

            populateBackupDataDetails();

          }

          getLogger().fine("Internal path of the component : " + internalPath);
          setSwlibEntityInternalPath(internalPath);

          //If the profile being used is not RMAN, RMAN duplicate or DBCA then disable the standby region.
          String contentMode = getContentMode();
          if ("RMAN".equalsIgnoreCase(contentMode) ||
              ("RMAN_DUPLICATE".equalsIgnoreCase(contentMode)) ||
              "DBCA_TEMPLATE".equalsIgnoreCase(contentMode)) {
            setDisableStandbyCheckbox(false);
          } else {
            setDisableStandbyCheckbox(true);
          }

          // Setting profile version value
          String m_profileVersion = stateRuntimeBean.getStringValue("PROFILE_VERSION");
          if (SsaCommonUtil.isNullOrEmpty(m_profileVersion))
            m_profileVersion = "latest";

          setProfileVersion(m_profileVersion);
        }
      }

      // make sure the credentials are fetched first, as they are used to map selected creds later.

      fetchHostNamedCredentialList(hostCredName);
      fetchDbNamedCredentialList(dbCredName);

      // Each text value below replaces its field only when it is non-null and non-empty, so the
      // constructor and field defaults survive otherwise.
      String sidPrefix = stateRuntimeBean.getStringValue("COMMON_DB_SID");
      if ((null != sidPrefix) && !(sidPrefix.isEmpty())) {
        setSIDPrefix(sidPrefix);
      }
      getLogger().fine("SID Prefix retrieved : " + getSIDPrefix());

      // Despite the local name, this holds COMMON_DOMAIN_NAME.
      String dbSid = stateRuntimeBean.getStringValue("COMMON_DOMAIN_NAME");
      if ((null != dbSid) && !(dbSid.isEmpty())) {
        setDBDomainName(dbSid);
      }
      getLogger().fine("DB Domain retrieved : " + getDBDomainName());

      String lockDomainName = stateRuntimeBean.getStringValue("LOCK_DOMAIN_NAME");
      if ((null != lockDomainName) && !(lockDomainName.isEmpty())) {
        setLockDomainName(Boolean.valueOf(lockDomainName));
      }


      // dbTypeSI and dbTypeRAC are mapped to oracle_database and rac_database; other values are
      // used unchanged, and a null value keeps the current type.
      String targetType = stateRuntimeBean.getStringValue("DATABASE_TYPE");

      if (targetType != null) {
        if ("dbTypeSI".equals(targetType)) {
          targetType = "oracle_database";
        } else if ("dbTypeRAC".equals(targetType)) {
          targetType = "rac_database";
        }
        setTargetType(targetType);
      }
      getLogger().fine("Target Type retrieved : " + getTargetType());

      // IS_RAC_ONE=Y turns the stored rac_database back into rac_one_node_database, reversing the
      // mapping done in saveStateData.
      String racOne = stateRuntimeBean.getStringValue("IS_RAC_ONE");
      if ((null != racOne) && !(racOne.isEmpty())) {
        if ("Y".equalsIgnoreCase(racOne)) {
          setTargetType(TARGET_TYPE_RAC_ONE_NODE);
          getLogger().fine("Changed the retrieved Database Type : " + getTargetType());
          this.setIsRACOne("Y");
        } else {
          this.setIsRACOne("N");
        }
      } 

      // A null or empty count falls back to INSTCOUNT, "2".
      String instCount = stateRuntimeBean.getStringValue("INSTANCE_COUNT");
      if (null == instCount || instCount.isEmpty()) {
        instCount = INSTCOUNT;
      }
      setInstCount(instCount);
      getLogger().fine("Instance count retrieved : " + getInstCount());


      String sidInputOption = stateRuntimeBean.getStringValue("SID_OPTION");
      if ((null != sidInputOption) && !(sidInputOption.isEmpty())) {
        setSidOption(sidInputOption);
      }
      getLogger().fine("SID Option: " + getSidOption());

      // This local string shadows the createCDB field. setCreateCDB also blanks the component
      // display name when the template model is in create mode, and the log line prints the raw
      // stored text.
      String createCDB = stateRuntimeBean.getStringValue("DBAAS_SSA_CREATE_CDB");
      if ((null != createCDB) && !(createCDB.isEmpty())) {
        setCreateCDB(Boolean.valueOf(createCDB));
      }
      getLogger().fine("Create CDB : " + createCDB);

      // setEnableStandby resets the Oracle home option, which is safe here because
      // SELECT_ORACLE_HOME_OPTION is read again further down.
      String standbyRequired = stateRuntimeBean.getStringValue("STANDBY_REQUIRED");
      if ((null != standbyRequired) && !(standbyRequired.isEmpty())) {
        setEnableStandby(Boolean.valueOf(standbyRequired));
      }

      getLogger().fine("Enable Standby : " + isEnableStandby());
      // load standby data and standby fields only if enable standby checkbox is selected
      if (isEnableStandby()) {
        // Lock flag, protection mode and standby list are loaded only when standby is enabled; the
        // standby SID option is not read from the bean, and the log shows its current value.
        String standbyRequiredLocked = stateRuntimeBean.getStringValue("STANDBY_REQUIRED_LOCK");
        if ((null != standbyRequiredLocked) && !(standbyRequiredLocked.isEmpty())) {
          setLockEnableStandby(Boolean.valueOf(standbyRequiredLocked));
        }

        getLogger().fine("Standby SID Option set to : " + getStandbySidOption());

        String standbyProtectionMode = stateRuntimeBean.getStringValue("PRIMARY_PROTECTION_MODE");
        if ((null != standbyProtectionMode) && !(standbyProtectionMode.isEmpty())) {
          setStandbyProtectionMode(standbyProtectionMode);
        }

        getLogger().fine("Standby Protection Mode set to : " + getStandbyProtectionMode());

        List<String> standbyDetails = stateRuntimeBean.getListValue("STANDBY_DB_DETAILS");
        if ((null != standbyDetails) && !(standbyDetails.isEmpty())) {
          // standbyList is replaced only when stored details are non-empty, after which RAC One
          // Node types are restored in place.
          standbyList = StandbyCommonUtil.getStandbyDetailsBeanList(standbyDetails);
          handleRacOneNodeTargetTypeLoad(standbyList);
        }
      }

      // Without the STAGE_LOCATION variable the backup location of the profile is used
      String storedStageLoc = null;
      // Without a STAGE_LOCATION variable, the backup location of an RMAN or DNFS profile
      // component is used instead; a variable that exists with a null value does not trigger this
      // fallback.
      try {
        storedStageLoc = stateRuntimeBean.getStringValue("STAGE_LOCATION");
      } catch (ProcedureVariableNotFoundException ex) {
        getLogger().info("Variable not found for reference data so going ahead", new Object[] { } );
        if (null != getProfUrn()) {
          if (getProvComponent() instanceof RMANProfileComponent) {
            RMANProfileComponent profComponent = (RMANProfileComponent)getProvComponent();
            if (null != profComponent) {
              storedStageLoc = profComponent.getBackupLocation();
            }
          } else if (getProvComponent() instanceof DNFSProfileComponent) {
            DNFSProfileComponent profComponent = (DNFSProfileComponent)getProvComponent();
            if (null != profComponent) {
              storedStageLoc = profComponent.getBackupLocation();
            }
          }
        }
      }



      // For an existing template (non-empty GUID) with loaded properties, reference data comes
      // from the template's original properties. Otherwise the REF_ZONE, REF_POOL, REF_HOST and
      // REF_TGT variables are used, and all four must be non-empty.
      try {
        RemoteLocationBean rBean =
          zoneInputParam.readRefDataTemplateProperties(m_templateModel.getOrigServiceTemplateProperyList());
        if ((!SsaCommonUtil.isNullOrEmpty(m_templateModel.getServiceTemplateGuid())) && (null != rBean) &&
            (zoneInputParam.getLoadedProperties() != null)) {
          setRefData(stateRuntimeBean, rBean.getSelectedHost(), rBean.getSelectedPool(), rBean.getSelectedZone(),
                     rBean.getSelectedTargetName(), storedStageLoc);
        } else {
          String refZone = stateRuntimeBean.getStringValue("REF_ZONE");
          String refPool = stateRuntimeBean.getStringValue("REF_POOL");
          String refHost = stateRuntimeBean.getStringValue("REF_HOST");
          String refTgt = stateRuntimeBean.getStringValue("REF_TGT");

          if ((null != refZone) && !(refZone.isEmpty()) && (null != refPool) && !(refPool.isEmpty()) && (null != refHost) &&
              !(refHost.isEmpty()) && (null != refTgt) && !(refTgt.isEmpty())) {
            setRefData(stateRuntimeBean, refHost, refPool, refZone, refTgt, storedStageLoc);
          }

        }
      } catch (ProcedureVariableNotFoundException ex) {
        getLogger().info("Variable not found for reference data so going ahead", new Object[] { } );
        if ((!m_templateModel.isCreate() ||
             (((m_templateModel.isCreateLike())))) && null != zoneInputParam.getZoneList() ) {
          if( zoneInputParam.getZoneList().size() > 0 ) {
            // Find the reference host for the first pool-zone combination.
            zoneInputParam.getZpHandler().extractDefaultReferenceDataFromPool();

            setRefData(stateRuntimeBean,
                       zoneInputParam.getZpHandler().getRefHostName(),
                       zoneInputParam.getZoneList().get(0).getPoolName(),
                       zoneInputParam.getZoneList().get(0).getZoneName(),
                       zoneInputParam.getZpHandler().getRefTargetName(),
                       storedStageLoc);
          }
        }
      }


      // In case of createLike or clone, we need to show this region as they are already populated.
      cloneOrFullDb = stateRuntimeBean.getStringValue("CLONE_OR_FULL_DB");
      if (null != cloneOrFullDb && !cloneOrFullDb.isEmpty()) {
        showCloneOrFullDBRegion = true;
        if (cloneOrFullDb.equals("CLONE_DB")) {
          createCloneDB = true;
          // set createSparse clone
          if (!SsaCommonUtil.isNullOrEmpty(getLiveCloneType()) &&
              ("USE_SPARSECLONE".equalsIgnoreCase(getLiveCloneType()))) {
            setCreateSparseClone(true);
          } else {
            setCreateSparseClone(false);
          }
        } else {
          createCloneDB = false;
        }

      } else {
        //set default for edit template flow
        showCloneOrFullDBRegion = false;
        cloneOrFullDb = "FULL_DB";
      }

      //setting the oracle home option
      String ohSelOption = stateRuntimeBean.getStringValue("SELECT_ORACLE_HOME_OPTION");
      // Any value other than SELECT_ORACLE_HOME_FROM_REQUEST, including null, selects the runtime
      // option.
      selOrclHomeFromReq = ("SELECT_ORACLE_HOME_FROM_REQUEST").equals(ohSelOption);
      selOrclHomeAtRuntime = !selOrclHomeFromReq;
      // The presence of a stored wallet password is taken as the sign that the source uses TDE.
      String srcWalletPwd = stateRuntimeBean.getStringValue("SRC_WALLET_PWD");
      if (!SsaCommonUtil.isNullOrEmpty(srcWalletPwd)) {
        setSrcTdeEnabled(true);
        setSrcWalletPassword(srcWalletPwd);
      }
    } catch (ProcedureVariableNotFoundException ex) {
      getLogger().severe("Load from procedure exception", ex);
    } catch (UrnException ex) {
      getLogger().severe("Load from procedure exception", ex);
    } catch (ComponentException ex) {
      getLogger().severe("Load from procedure exception", ex);
    } catch (SQLException ex) {
      getLogger().severe("Load from procedure exception", ex);
    } catch (TargetException ex) {
      getLogger().severe("Load from procedure exception", ex);
    } finally {
      if (ctxSet) {
        swlibManager.removeProvisionContext();
      }
    }

    getLogger().fine("*** end of load data from procedure ***");
  }

  /**
   * Resolves a GUID to a manageable entity, then looks the target up by that entity's name and
   * type.
   */
  private TargetInstance getTargetInstance(String guid) throws SQLException, TargetException {
    ManageableEntity me = ManageableEntityUtil.getManageableEntity(EMExecutionContext.getExecutionContext().getConnection(), guid);
    return TargetManager.getInstance().getTargetInstance(me.getName(), me.getType());
  }

  /**
   * m_liveCloneDBTgtInstance must be set. Searches SYSDBA named credentials scoped to that target
   * and keeps only those owned by the current EM user. dbCredList is replaced only when the search
   * returns results, and selectedDBCred is left unchanged.
   */
  public void populateTargetSpecificCreds() {
    String currUser = EMExecutionContext.getExecutionContext().getEMUser();

    try {
      EMSecurityContext.getSecurityContext();

      List<EMCredentialInfo> creds = null;
      creds =
          EMSecurityContext.getCredentialService().searchNamedCredentials("TARGETS", m_liveCloneDBTgtInstance.getName(),
                                                                          m_liveCloneDBTgtInstance.getType(),
                                                                          "oracle_database", null, null,
                                                                          getSysdbaFilterCriteria());

      m_Logger.info("Target DB Credential list obtained = " + creds, new Object[] { });

      if (null != creds && creds.size() != 0) {
        dbCredList = new ArrayList<SelectItem>();
        for (EMCredentialInfo cred : creds) {
          if (currUser.equals(cred.getCredOwner())) {
            SelectItem item = new SelectItem(cred, SsaCommonUtil.getCredDisplayValue(cred));
            dbCredList.add(item);
          }
        }
      }
    } catch (EMCredentialException ex) {
      m_Logger.severe("Exception occured while fetching target specific credentials. " + ex.getMessage(), ex);
    }

  }

  @Override
  public boolean isIgnoreWarnings() {
    return false;
  }

  public void setCreate(boolean create) {
    this.m_create = create;
  }

  public boolean isCreate() {
    return m_create;
  }

  public void setSrvTemplateName(String m_srvTemplateName) {
    this.m_srvTemplateName = m_srvTemplateName;
  }

  public String getSrvTemplateName() {
    return m_srvTemplateName;
  }

  public void setSrvTemplateDesc(String m_srvTemplateDesc) {
    this.m_srvTemplateDesc = m_srvTemplateDesc;
  }

  public String getSrvTemplateDesc() {
    return m_srvTemplateDesc;
  }

  /**
   * Stored on the current selectedProfile, so the value belongs to whichever entity type
   * setEntityType selected last.
   */
  public void setSwlibEntityInternalPath(String m_swlibEntityInternalPath) {
    selectedProfile.setSwlibEntityInternalPath(m_swlibEntityInternalPath);
  }

  public String getSwlibEntityInternalPath() {
    return selectedProfile.getSwlibEntityInternalPath();
  }

  public void setTargetType(String m_targetType) {
    this.m_targetType = m_targetType;
  }

  public String getTargetType() {
    return m_targetType;
  }

  public void setInstCount(String m_instCount) {
    this.m_instCount = m_instCount;
  }

  public String getInstCount() {
    return m_instCount;
  }

  public void setDBDomainName(String m_DBDomainName) {
    this.m_DBDomainName = m_DBDomainName;
  }

  public String getDBDomainName() {
    return m_DBDomainName;
  }

  public void setSIDPrefix(String m_SIDPrefix) {
    this.m_SIDPrefix = m_SIDPrefix;
  }

  public String getSIDPrefix() {
    return m_SIDPrefix;
  }

  public Logger getLogger() {
    return m_Logger;
  }


  public String getCompDisplayname() {
    return selectedProfile.getDisplayName();
  }


  /**
   * Visible filters cover component type and subtype plus a name match. The hidden filter depends
   * on the flow: create without CDB uses createProfileSearchFilter, create with CDB uses
   * createCDBProfileSearchFilter, and edit uses createProfileSearchFilterForEdit, which returns
   * null when no content mode is known.
   */
  public void initProfileSelector() throws ComponentException, SQLException {
    List<UIFilter> filters = new ArrayList<UIFilter>();
    SearchManager sm = null;

    boolean ctxSet = false;
    SsaSwlibManager swlibManager = new SsaSwlibManager();

    try {
      ctxSet =
          swlibManager.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
                                           EMExecutionContext.getExecutionContext().getEMUser());
      sm = ComponentManagerFactory.getInstance().getSearchManager();

      // Filters
      filters.add(getComponentFilter(sm));
      filters.add(createNameMatchesFilter(sm));

      AdvanceSearchContext advCtx = new AdvanceSearchContext(filters);
      entitySelParam = new EntitySelParam(null, advCtx);

      if(m_templateModel.isCreate()){
          if(!isCreateCDB()){
          entitySelParam.setHiddenFilters(createProfileSearchFilter(sm),true);
      }
      else{
          entitySelParam.setHiddenFilters(createCDBProfileSearchFilter(sm),true);
      }}
      else{
          entitySelParam.setHiddenFilters(createProfileSearchFilterForEdit(sm),true);
      }
    } finally {
      if (ctxSet) {
        swlibManager.removeProvisionContext();
      }
    }

    // Selector options are set after the context is removed: results load at once, selection is
    // single, only latest revisions appear, and the description column is shown.
    entitySelParam.setExecuteOnLoad(true);
    entitySelParam.setMultiSelect(false);
    entitySelParam.setLatestRevisions(true);
    entitySelParam.setColumnDescriptors(getColumns());
  }

  /**
   * Same construction as initProfileSelector, with hidden filters limited to CONT_SYNC profiles or
   * structure templates; in edit mode, to the current profile's content mode and target.
   */
  public void initStorageTestMasterSelector() throws ComponentException, SQLException {
    List<UIFilter> filters = new ArrayList<UIFilter>();
    SearchManager sm = null;

    boolean ctxSet = false;
    SsaSwlibManager swlibManager = new SsaSwlibManager();

    try {
      ctxSet =
          swlibManager.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
                                           EMExecutionContext.getExecutionContext().getEMUser());
      sm = ComponentManagerFactory.getInstance().getSearchManager();

      // Filters
      filters.add(getComponentFilter(sm));
      filters.add(createNameMatchesFilter(sm));

      AdvanceSearchContext advCtx = new AdvanceSearchContext(filters);
      entitySelParam = new EntitySelParam(null, advCtx);

      if(m_templateModel.isCreate()){
          entitySelParam.setHiddenFilters(createStorageTMSearchFilter(sm),true);
      }else{
            entitySelParam.setHiddenFilters(createStorageTMSearchFilterForEdit(sm),true);
      }
    } finally {
      if (ctxSet) {
        swlibManager.removeProvisionContext();
      }
    }

    entitySelParam.setExecuteOnLoad(true);
    entitySelParam.setMultiSelect(false);
    entitySelParam.setLatestRevisions(true);
    entitySelParam.setColumnDescriptors(getColumns());
  }

  /**
   * Only the first selected component is used. The provisioning context opened here is always
   * closed.
   */
  public void populateFromProfile(EntitySelParam param) throws SQLException, ComponentException, PropertyException, UrnException {
    // Sets the display name, viewer flag and profile URN, derives the content mode and component
    // through populateBackupDataDetails, and records the internal path last; the stored profile
    // URN is not changed here.
    if (param == null) {
      return;
    }

    boolean ctxSet = false;
    SsaSwlibManager swlibManager = new SsaSwlibManager();
    ctxSet =
        swlibManager.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
                                         EMExecutionContext.getExecutionContext().getEMUser());
    try {
    // Only the first selected component is used
    List<ComponentSummary> comps = param.getSelectedComponents();
    String profileLoc = null;

    if (comps != null && !comps.isEmpty()) {
      ComponentSummary comp = comps.get(0);

      if (comp != null) {
        setCompDisplayname(comp.getDisplayName());

        // Here viewer bean action need to be triggered depending on the subtype selected.
        showProfileViewer =
            comp.getSubtype().equals(comp.getType().getSubtypeFromInternalName("SUB_DbProfile"));

          ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();

          URN profUrn = comp.getUrn();

          profileLoc = compMgr.getComponentInternalPath(profUrn);
          setProfUrn(profUrn);
          populateBackupDataDetails();


          // A DNFS profile shows the clone/full region with CLONE_DB preselected; other profiles
          // hide it and clear createCloneDB but leave cloneOrFullDb as it was.
          if (getProvComponent() instanceof DNFSProfileComponent) {
            showCloneOrFullDBRegion = true;
            cloneOrFullDb = "CLONE_DB";
            createCloneDB = true;
          } else {
            showCloneOrFullDBRegion = false;
            createCloneDB = false;
          }
          String contentMode = getContentMode();
          if("RMAN".equalsIgnoreCase(contentMode) ||
              "THIN_PROVISIONING".equalsIgnoreCase(contentMode) ||
              "DNFS".equalsIgnoreCase(contentMode)){
            // checkTdeConfiguration opens and removes its own provisioning context while this one
            // is still set.
            checkTdeConfiguration(profUrn);
          }

        setSwlibEntityInternalPath(profileLoc);
      }
    }
    } finally {
      if (ctxSet) {
        swlibManager.removeProvisionContext();
      }
    }
  }

  /**
   * Reads the content mode from the profile only for USE_PROFILE and USE_STORAGE_TM; for other
   * entity types contentMode stays null and the final else branch runs. RMAN and DNFS profiles
   * need a reference file location; THIN_PROVISIONING, CONT_SYNC and DBCA_TEMPLATE do not.
   */
  private void populateBackupDataDetails() {
    try {
      String contentMode = null;
      if(entityType.equals("USE_PROFILE") || entityType.equals("USE_STORAGE_TM") ){
        contentMode =
            new SsaDbProvisioningFactory().getDataTypeFromProfile(EMExecutionContext.getExecutionContext().getConnection(),
                                                                  EMExecutionContext.getExecutionContext().getEMUser(),
                                                                  getProfUrn());
        setContentMode(contentMode);
      }
      DataProvComponent provComponent = null;
      if (null != contentMode && !contentMode.isEmpty() && contentMode.equalsIgnoreCase("RMAN")) {
        provComponent = new RMANProfileComponent(getProfUrn());
        setProvComponent(provComponent);
        try {
          provComponent.extractInputDataFromProfile();
        } catch (UrnException e) {
          m_Logger.severe("Unable to read data content mode from profile", e);
        }
        if (null != zoneInputParam) {
          zoneInputParam.setNeedRefFileLocation(true);
          // With an image ID, the base is cut at the last separator, using backslash when one
          // appears after the first character. For example, /u01/backup/img1 gives /u01/backup and
          // C:\bk\img1 gives C:\bk. Without an image ID the full location is used.
          String backupLocation = ((RMANProfileComponent)provComponent).getBackupLocation();
          String backupLocationBase = backupLocation;
          // Strip the image from the backup location to get the base location
          if (!(SsaCommonUtil.isNullOrEmpty(provComponent.getImageID()))) {
            if (backupLocation.indexOf("\\") > 0) {
              backupLocationBase = backupLocation.substring(0, backupLocation.lastIndexOf("\\"));
            } else {
              backupLocationBase = backupLocation.substring(0, backupLocation.lastIndexOf("/"));
            }
          }
          zoneInputParam.setRefFileLocation(backupLocationBase);
        }
      } else if (null != contentMode && !contentMode.isEmpty() && contentMode.equalsIgnoreCase("DNFS")) {
        provComponent = new DNFSProfileComponent(getProfUrn());
        setProvComponent(provComponent);
        try {
          provComponent.extractInputDataFromProfile();
        } catch (UrnException e) {
          m_Logger.severe("Unable to read data content mode from profile", e);
        }
        if (null != zoneInputParam) {
          zoneInputParam.setNeedRefFileLocation(true);

          // Same stripping as the RMAN branch, but without an image ID an empty base location is
          // stored.
          String backupLocation = ((DNFSProfileComponent)provComponent).getBackupLocation();
          String backupLocationBase = "";
          if (!(SsaCommonUtil.isNullOrEmpty(provComponent.getImageID()))) {
            if (backupLocation.indexOf("\\") > 0) {
              backupLocationBase = backupLocation.substring(0, backupLocation.lastIndexOf("\\"));
            } else {
              backupLocationBase = backupLocation.substring(0, backupLocation.lastIndexOf("/"));
            }
          }
          zoneInputParam.setRefFileLocation(backupLocationBase);

        }
      } else {
        if (null != contentMode && !contentMode.isEmpty() && (contentMode.equalsIgnoreCase("THIN_PROVISIONING"))) {
          provComponent = new ThinProfileComponent(getProfUrn());
          setProvComponent(provComponent);
          try {
            provComponent.extractInputDataFromProfile();
          } catch (UrnException e) {
            m_Logger.severe("Unable to read data content mode from profile", e);
          }
        } else if (null != contentMode && !contentMode.isEmpty() && (contentMode.equalsIgnoreCase("CONT_SYNC"))) {
          provComponent = new ContSyncComponent(getProfUrn());
          setProvComponent(provComponent);
          try {
            provComponent.extractInputDataFromProfile();
          } catch (UrnException e) {
            m_Logger.severe("Unable to read data content mode from profile", e);
          }
        } else if (null != contentMode && !contentMode.isEmpty() && (contentMode.equalsIgnoreCase("DBCA_TEMPLATE"))) {
          provComponent = new DbcaProfileComponent(getProfUrn());
          setProvComponent(provComponent);
          try {
            provComponent.extractInputDataFromProfile();
          } catch (UrnException e) {
            m_Logger.severe("Unable to read data content mode from profile", e);
          }
        }
        // No backup location is needed for the other content modes
        zoneInputParam.setNeedRefFileLocation(false);

      }
      //Setting DataRefreshProfile flag
      if ((getProvComponent() instanceof DNFSProfileComponent || getProvComponent() instanceof RMANProfileComponent || getProvComponent() instanceof ThinProfileComponent || getProvComponent() instanceof
           ContSyncComponent) && (!SsaCommonUtil.isNullOrEmpty(getProvComponent().getImageID()))) {
        setDataRefreshProfile(true);
      }
    } catch (ProvAppMetadataNotFoundException e1) {
      m_Logger.severe("Unable to read data content mode from profile", e1);
    } catch (ProvAppIllegalDataFormatException e1) {
      m_Logger.severe("Unable to read data content mode from profile", e1);
    } catch (SQLException e1) {

      m_Logger.severe("Unable to read data content mode from profile", e1);
    } catch (ProvAppMissingDataException e1) {
      m_Logger.severe("Unable to read data content mode from profile", e1);
    }

  }

  /**
   * The description is the single extra column shown in the selector table.
   */
  private Map<ColumnDescriptor, ColumnDescriptor> getColumns() {
    Map<ColumnDescriptor, ColumnDescriptor> columns = new HashMap<ColumnDescriptor, ColumnDescriptor>(1);
    columns.put(ColumnDescriptor.DESCRIPTION, ColumnDescriptor.DESCRIPTION);
    return columns;
  }

  /*
   * Create a UIFilter which defines the type/sub-type of profiles that we are interested in displaying
   */
  private UIFilter getComponentFilter(SearchManager sm) throws ComponentException {
    List<ComponentType> types = new ArrayList<ComponentType>();
    types.add(ComponentType.COMPONENT);
    Filter f = sm.createTypeFilter(types);
    UIFilter uf = new UIFilter(f);

    // get the subtypes and add the subfilters
    List<ComponentSubtype> subTypeList = new ArrayList<ComponentSubtype>(2);
    // Both the database profile subtype and the database create-template subtype appear in the
    // visible subtype choice.
    subTypeList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbProfile"));
    subTypeList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbCreateTemplate"));
    uf.addSubtypes(subTypeList);

    return uf;
  }

  /*
   * Create a UIFilter which allows searches to be done using the property "name"
   */
  private UIFilter createNameMatchesFilter(SearchManager sm) {
    SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
    Filter f = sm.createMatchesFilter(sp, null, false);
    return new UIFilter(f);
  }

  /*
   * Create a Filter which defines the type/sub-type of profiles that we are interested in displaying
   */
  private Filter createProfileSearchFilter(SearchManager sm) throws ComponentException {
    List<ComponentSubtype> subtypesList = new ArrayList<ComponentSubtype>(2);
    subtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbProfile"));
    subtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbCreateTemplate"));
    Filter subtypeFilter = sm.createSubTypeFilter(subtypesList);

    List<StateType> stateTypeList = new ArrayList<StateType>(2);
    stateTypeList.add(StateType.READY);
    stateTypeList.add(StateType.ACTIVE);
    Filter statusFilter = sm.createStatusFilter(stateTypeList);

    SearchProperty sp = sm.createEntityPropertySearchProperty("DATA_CONTENT_MODE");
    Filter tpFilter = sm.createMatchesFilter(sp, "THIN_PROVISIONING", false);
    Filter rmanFilter = sm.createMatchesFilter(sp, "RMAN", false);
    Filter dbcaFilter = sm.createMatchesFilter(sp, "DBCA_TEMPLATE", false);
    Filter dnfsFilter = sm.createMatchesFilter(sp, "DNFS", false);

    ORFilter orFilter = sm.createORFilter();
    orFilter.addFilter(tpFilter);
    orFilter.addFilter(rmanFilter);
    orFilter.addFilter(dbcaFilter);
    orFilter.addFilter(dnfsFilter);
    SearchProperty sp2 = sm.createEntityPropertySearchProperty("CDB");
    Filter cdbFilter = sm.createNotMatchesFilter(sp2, String.valueOf(Boolean.TRUE), false);

    SearchProperty spui = sm.createEntityPropertySearchProperty("USER_INITIATED");
    Filter usrinitFilter = sm.createNotMatchesFilter(spui, String.valueOf(Boolean.TRUE), false);

    ANDFilter andFilter = sm.createANDFilter();
    andFilter.addFilter(usrinitFilter);
    andFilter.addFilter(cdbFilter);

    ANDFilter andFilter2 = sm.createANDFilter();
    andFilter2.addFilter(orFilter);
    andFilter2.addFilter(andFilter);

    SearchProperty sp1 = sm.createEntityPropertySearchProperty("TEMPLATE_TYPE");
    Filter structureFilter = sm.createMatchesFilter(sp1, "Structure", false);

    SearchProperty sp3 = sm.createEntityPropertySearchProperty("IS_TEMPLATE_FROM_CDB");
    Filter cdbFilterForDbcaTemplate = sm.createNotMatchesFilter(sp3, String.valueOf(Boolean.TRUE), false);


    ANDFilter dbtemplateFilter = sm.createANDFilter();
    dbtemplateFilter.addFilter(structureFilter);
    dbtemplateFilter.addFilter(cdbFilterForDbcaTemplate);

    ORFilter entPropfilter = sm.createORFilter();
    entPropfilter.addFilter(andFilter2);
    entPropfilter.addFilter(dbtemplateFilter);

    ANDFilter filter = sm.createANDFilter();
    filter.addFilter(subtypeFilter);
    filter.addFilter(entPropfilter);
    filter.addFilter(statusFilter);

    return filter;
  }

  /**
   * Matches READY or ACTIVE profiles and templates whose DATA_CONTENT is METADATA_ONLY and whose
   * CDB is true, excluding user-initiated ones.
   */
  private Filter createCDBProfileSearchFilter(SearchManager sm) throws ComponentException {
    List<ComponentSubtype> subtypesList = new ArrayList<ComponentSubtype>(2);
    subtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbProfile"));
    subtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbCreateTemplate"));
    Filter subtypeFilter = sm.createSubTypeFilter(subtypesList);

    List<StateType> stateTypeList = new ArrayList<StateType>(2);
    stateTypeList.add(StateType.READY);
    stateTypeList.add(StateType.ACTIVE);
    Filter statusFilter = sm.createStatusFilter(stateTypeList);

    SearchProperty sp = sm.createEntityPropertySearchProperty("DATA_CONTENT");
    Filter dbcaFilter = sm.createMatchesFilter(sp, "METADATA_ONLY", false);
    SearchProperty sp2 = sm.createEntityPropertySearchProperty("CDB");
    Filter cdbFilter = sm.createMatchesFilter(sp2, String.valueOf(Boolean.TRUE), false);

    SearchProperty spui = sm.createEntityPropertySearchProperty("USER_INITIATED");
    Filter usrinitFilter = sm.createNotMatchesFilter(spui, String.valueOf(Boolean.TRUE), false);

    ANDFilter andFilter = sm.createANDFilter();
    andFilter.addFilter(usrinitFilter);
    andFilter.addFilter(cdbFilter);

    ANDFilter andFilter2 = sm.createANDFilter();
    andFilter2.addFilter(dbcaFilter);
    andFilter2.addFilter(andFilter);

    SearchProperty sp3 = sm.createEntityPropertySearchProperty("IS_TEMPLATE_FROM_CDB");
    Filter cdbFilterForDbcaTemplate = sm.createNotMatchesFilter(sp3, String.valueOf(Boolean.TRUE), false);

    ANDFilter filter = sm.createANDFilter();
    filter.addFilter(subtypeFilter);
    filter.addFilter(andFilter2);
    filter.addFilter(statusFilter);

    return filter;
  }

  /**
   * Like createProfileSearchFilter, but limited to the SUB_DbProfile subtype, with CONT_SYNC as
   * the only content mode in the first branch.
   */
  private Filter createStorageTMSearchFilter(SearchManager sm) throws ComponentException {
    List<ComponentSubtype> subtypesList = new ArrayList<ComponentSubtype>(2);
    subtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbProfile"));
    Filter subtypeFilter = sm.createSubTypeFilter(subtypesList);

    List<StateType> stateTypeList = new ArrayList<StateType>(2);
    stateTypeList.add(StateType.READY);
    stateTypeList.add(StateType.ACTIVE);
    Filter statusFilter = sm.createStatusFilter(stateTypeList);

    SearchProperty sp = sm.createEntityPropertySearchProperty("DATA_CONTENT_MODE");
    Filter contSyncFilter = sm.createMatchesFilter(sp, "CONT_SYNC", false);

    ORFilter orFilter = sm.createORFilter();
    orFilter.addFilter(contSyncFilter);

    SearchProperty sp2 = sm.createEntityPropertySearchProperty("CDB");
    Filter cdbFilter = sm.createNotMatchesFilter(sp2, String.valueOf(Boolean.TRUE), false);

    SearchProperty spui = sm.createEntityPropertySearchProperty("USER_INITIATED");
    Filter usrinitFilter = sm.createNotMatchesFilter(spui, String.valueOf(Boolean.TRUE), false);

    ANDFilter andFilter = sm.createANDFilter();
    andFilter.addFilter(usrinitFilter);
    andFilter.addFilter(cdbFilter);

    ANDFilter andFilter2 = sm.createANDFilter();
    andFilter2.addFilter(orFilter);
    andFilter2.addFilter(andFilter);

    SearchProperty sp1 = sm.createEntityPropertySearchProperty("TEMPLATE_TYPE");
    Filter structureFilter = sm.createMatchesFilter(sp1, "Structure", false);

    SearchProperty sp3 = sm.createEntityPropertySearchProperty("IS_TEMPLATE_FROM_CDB");
    Filter cdbFilterForDbcaTemplate = sm.createNotMatchesFilter(sp3, String.valueOf(Boolean.TRUE), false);


    ANDFilter dbtemplateFilter = sm.createANDFilter();
    dbtemplateFilter.addFilter(structureFilter);
    dbtemplateFilter.addFilter(cdbFilterForDbcaTemplate);

    ORFilter entPropfilter = sm.createORFilter();
    entPropfilter.addFilter(andFilter2);
    entPropfilter.addFilter(dbtemplateFilter);

    ANDFilter filter = sm.createANDFilter();
    filter.addFilter(subtypeFilter);
    filter.addFilter(entPropfilter);
    filter.addFilter(statusFilter);

    return filter;
  }

  public EntitySelParam getEntitySelParam() {
    return entitySelParam;
  }

  public boolean isSkip() {
    return false;
  }

  /**
   * Has to be called before initialize, loadDataFromProcedure, the selector methods and
   * setCreateCDB, all of which read the model.
   */
  public void setTemplateModel(DBServiceTemplateModel m_templateModel) {
    this.m_templateModel = m_templateModel;
  }

  public DBServiceTemplateModel getTemplateModel() {
    return m_templateModel;
  }

  public void setZoneInputParam(ZonesInputParam zoneInputParam) {
    this.zoneInputParam = zoneInputParam;
  }

  public ZonesInputParam getZoneInputParam() {
    return zoneInputParam;
  }


  public URN getProfUrn() {
    return selectedProfile.getProfileUrn();
  }

  public DataProvComponent getProvComponent() {
    return selectedProfile.getProvComponent();
  }

  public void setProvComponent(DataProvComponent provComponent) {
    selectedProfile.setProvComponent(provComponent);
  }

  public void setContentMode(String contentMode) {
    selectedProfile.setContentMode(contentMode);
  }

  public String getContentMode() {
    return selectedProfile.getContentMode();
  }


  /**
   * Both property lists come from zoneInputParam, so they reflect what its reference-data reads
   * last loaded.
   */
  public List<Property> getLoadedProperties() {
    return zoneInputParam.getLoadedProperties();
  }

  public List<Property> getPropAdditions() {
    return zoneInputParam.getPropAdditions();
  }

  public String getOldName() {
    return m_oldName;
  }

  public void setEnableStandby(boolean enableStandby) {
    this.enableStandby = enableStandby;
    // Any change to the standby choice sets the Oracle home option back to runtime selection.
    selOrclHomeAtRuntime = true;
    selOrclHomeFromReq = false;
  }

  public boolean isEnableStandby() {
    return enableStandby;
  }

  /**
   * Narrows the edit selector to profiles with the current content mode and the same TARGET_GUID
   * as the current profile. When the current component is a create template, only the subtype and
   * status filters apply. For example, a current RMAN profile on target X matches SUB_DbProfile,
   * READY or ACTIVE, mode RMAN, non-CDB, not user-initiated, TARGET_GUID X. With no content mode
   * the method returns null.
   */
  private Filter createProfileSearchFilterForEdit(SearchManager sm) throws ComponentException {
    List<ComponentSubtype> subtypesList = new ArrayList<ComponentSubtype>(2);

    String targetGuid = null;
    boolean dbcaTemplateOnly=false;
    if(null != getProfUrn()){
      ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
      Component profComponent = compMgr.getComponent(getProfUrn());
      if(profComponent.getSubtype().equals(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbCreateTemplate"))){
        dbcaTemplateOnly= true;
      }else if(null != profComponent){
        try {
          targetGuid= (String)profComponent.getEntityPropertyDictionary().getType("TARGET_GUID").getInitialValue();
        } catch (PropertyException e) {
         m_Logger.severe("Unable to retrieve target guid", e);
        }
      }
    }

    String contentMode = getContentMode();
    if(!SsaCommonUtil.isNullOrEmpty(contentMode)){
      if(contentMode.equalsIgnoreCase("RMAN")||
                        contentMode.equalsIgnoreCase("THIN_PROVISIONING")||contentMode.equalsIgnoreCase("DNFS")){
        subtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbProfile"));
      }
      // For DBCA_TEMPLATE both subtypes are searched, unless the current component is itself a
      // create template, in which case only that subtype is searched.
      if(contentMode.equalsIgnoreCase("DBCA_TEMPLATE")){
        subtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbCreateTemplate"));
        if(!dbcaTemplateOnly){
          subtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbProfile"));
        }
      }

      Filter subtypeFilter = sm.createSubTypeFilter(subtypesList);

      List<StateType> stateTypeList = new ArrayList<StateType>(2);
      stateTypeList.add(StateType.READY);
      stateTypeList.add(StateType.ACTIVE);
      Filter statusFilter = sm.createStatusFilter(stateTypeList);

      SearchProperty sp = sm.createEntityPropertySearchProperty("DATA_CONTENT_MODE");
      Filter typeMatchesFilter=null;
      if(contentMode.equalsIgnoreCase("THIN_PROVISIONING")){
        typeMatchesFilter = sm.createMatchesFilter(sp, "THIN_PROVISIONING", false);
      }else if(contentMode.equalsIgnoreCase("DNFS")){
        typeMatchesFilter = sm.createMatchesFilter(sp, "DNFS", false);
      }else if(contentMode.equalsIgnoreCase("RMAN")){
        typeMatchesFilter = sm.createMatchesFilter(sp, "RMAN", false);
      }
      if(contentMode.equalsIgnoreCase("DBCA_TEMPLATE")) {
            typeMatchesFilter = sm.createMatchesFilter(sp, "DBCA_TEMPLATE", false);
        }

      SearchProperty sp2 = sm.createEntityPropertySearchProperty("CDB");
      Filter cdbFilter = sm.createNotMatchesFilter(sp2, String.valueOf(Boolean.TRUE), false);

      SearchProperty spui = sm.createEntityPropertySearchProperty("USER_INITIATED");
      Filter usrinitFilter = sm.createNotMatchesFilter(spui, String.valueOf(Boolean.TRUE), false);

      ANDFilter andFilter = sm.createANDFilter();
      andFilter.addFilter(usrinitFilter);
      andFilter.addFilter(cdbFilter);

      ANDFilter andFilter2 = sm.createANDFilter();
      andFilter2.addFilter(typeMatchesFilter);
      andFilter2.addFilter(andFilter);

      SearchProperty sp1 = sm.createEntityPropertySearchProperty("TARGET_GUID");

      ANDFilter filter = sm.createANDFilter();
      filter.addFilter(subtypeFilter);
      filter.addFilter(statusFilter);

      if(!dbcaTemplateOnly){
        ANDFilter entPropfilter = sm.createANDFilter();
        Filter targetGuidFilter= sm.createEqualsFilter(sp1, targetGuid);
        entPropfilter.addFilter(andFilter2);
        entPropfilter.addFilter(targetGuidFilter);

        filter.addFilter(entPropfilter);
      }

      return filter;
    }

    return null;
  }


  /**
   * Edit-mode counterpart for storage test masters: CONT_SYNC profiles on the same TARGET_GUID as
   * the current profile, or null when no content mode is known.
   */
  private Filter createStorageTMSearchFilterForEdit(SearchManager sm) throws ComponentException {
    List<ComponentSubtype> subtypesList = new ArrayList<ComponentSubtype>(2);

    String targetGuid = null;
    boolean dbcaTemplateOnly=false;
    if(null != getProfUrn()){
      ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
      Component profComponent = compMgr.getComponent(getProfUrn());
      if(profComponent.getSubtype().equals(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbCreateTemplate"))){
        dbcaTemplateOnly= true;
      }else if(null != profComponent){
        try {
          targetGuid= (String)profComponent.getEntityPropertyDictionary().getType("TARGET_GUID").getInitialValue();
        } catch (PropertyException e) {
         m_Logger.severe("Unable to retrieve target guid", e);
        }
      }
    }

    String contentMode = getContentMode();
    if(!SsaCommonUtil.isNullOrEmpty(contentMode)){
      if(contentMode.equalsIgnoreCase("CONT_SYNC")){
        subtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbProfile"));
      }

      Filter subtypeFilter = sm.createSubTypeFilter(subtypesList);

      List<StateType> stateTypeList = new ArrayList<StateType>(2);
      stateTypeList.add(StateType.READY);
      stateTypeList.add(StateType.ACTIVE);
      Filter statusFilter = sm.createStatusFilter(stateTypeList);

      SearchProperty sp = sm.createEntityPropertySearchProperty("DATA_CONTENT_MODE");
      Filter typeMatchesFilter=null;
      if(contentMode.equalsIgnoreCase("CONT_SYNC")){
        typeMatchesFilter = sm.createMatchesFilter(sp, "CONT_SYNC", false);
      }
      SearchProperty sp2 = sm.createEntityPropertySearchProperty("CDB");
      Filter cdbFilter = sm.createNotMatchesFilter(sp2, String.valueOf(Boolean.TRUE), false);

      SearchProperty spui = sm.createEntityPropertySearchProperty("USER_INITIATED");
      Filter usrinitFilter = sm.createNotMatchesFilter(spui, String.valueOf(Boolean.TRUE), false);

      ANDFilter andFilter = sm.createANDFilter();
      andFilter.addFilter(usrinitFilter);
      andFilter.addFilter(cdbFilter);

      ANDFilter andFilter2 = sm.createANDFilter();
      andFilter2.addFilter(typeMatchesFilter);
      andFilter2.addFilter(andFilter);

      SearchProperty sp1 = sm.createEntityPropertySearchProperty("TARGET_GUID");

      ANDFilter filter = sm.createANDFilter();
      filter.addFilter(subtypeFilter);
      filter.addFilter(statusFilter);

      if(!dbcaTemplateOnly){
        ANDFilter entPropfilter = sm.createANDFilter();
        Filter targetGuidFilter= sm.createEqualsFilter(sp1, targetGuid);
        entPropfilter.addFilter(andFilter2);
        entPropfilter.addFilter(targetGuidFilter);

        filter.addFilter(entPropfilter);
      }

      return filter;
    }

    return null;
  }

  /**
   * Searches every host named credential. The stored name:owner selection is matched against the
   * full result, while hostCredList keeps only credentials the current user owns. A credential
   * error is logged, leaving the selection and list unchanged.
   */
  private void fetchHostNamedCredentialList(String credName) {
    String currUser = EMExecutionContext.getExecutionContext().getEMUser();

    try {
      EMSecurityContext.getSecurityContext();

      List<EMCredentialInfo> creds = null;
      creds =
          EMSecurityContext.getCredentialService().searchNamedCredentials("TARGETS", "",
                                                                          "host",
                                                                          "host", null);
      m_Logger.info("Host Credential list obtained = " + creds, new Object[] { });

      // the credentials are loaded first, then the selected credential is matched against them
      if (!SsaCommonUtil.isNullOrEmpty(credName)) {
        selectedHostCred = getCredentialInfo(creds, credName);
      }

      if (null != creds && creds.size() != 0) {
        //Populating the EMCredentilInfo object in the SelectItem to sort the list of credentilas
        hostCredList = new ArrayList<SelectItem>();
        for (EMCredentialInfo cred : creds) {
          if (currUser.equals(cred.getCredOwner())) {
            SelectItem item = new SelectItem(cred, SsaCommonUtil.getCredDisplayValue(cred));
            hostCredList.add(item);
          }
        }
      }
    } catch (EMCredentialException ex) {
      m_Logger.severe("Exception occured while fetching credentials. " + ex.getMessage(), ex);
    }

  }

  /**
   * Splits "name:owner" and returns the first credential with exactly that name and owner, e.g.
   * "hostcred:user1"; a value without ":" or with no match returns null.
   */
  private EMCredentialInfo getCredentialInfo(List<EMCredentialInfo> creds, String credName) {

    if (!(SsaCommonUtil.isNullOrEmpty(credName))) {
      String sCredName = null;
      String sCredOwner = null;
      if (credName.indexOf(":") != -1) {
        List<String> credList = SsaCommonUtil.explodeString(credName, ":");
        sCredName = credList.get(0);
        sCredOwner = credList.get(1);
        for (EMCredentialInfo credInfo : creds) {
          if (sCredName.equals(credInfo.getCredName()) && sCredOwner.equals(credInfo.getCredOwner())) {
            return credInfo;
          }
        }
      }
    }
    return null;
  }

  /**
   * Same flow as fetchHostNamedCredentialList, but limited to oracle_database credentials with a
   * SYSDBA role.
   */
  protected void fetchDbNamedCredentialList(String credName) {
    String currUser = EMExecutionContext.getExecutionContext().getEMUser();

    try {
      EMSecurityContext.getSecurityContext();

      List<EMCredentialInfo> creds = null;
      creds =
          EMSecurityContext.getCredentialService().searchNamedCredentials("TARGETS", "",
                                                                          "oracle_database",
                                                                          "oracle_database", null, null,
                                                                          getSysdbaFilterCriteria());
      m_Logger.info("DB Credential list obtained = " + creds, new Object[] { });

      // the credentials are loaded first, then the selected credential is matched against them
      if (!SsaCommonUtil.isNullOrEmpty(credName)) {
        selectedDBCred = getCredentialInfo(creds, credName);
      }

      if (null != creds && creds.size() != 0) {
        //Populating the EMCredentilInfo object in the SelectItem to sort the list of credentilas
        dbCredList = new ArrayList<SelectItem>();
        for (EMCredentialInfo cred : creds) {
          if (currUser.equals(cred.getCredOwner())) {
            SelectItem item = new SelectItem(cred, SsaCommonUtil.getCredDisplayValue(cred));
            dbCredList.add(item);
          }
        }
      }

    } catch (EMCredentialException ex) {
      m_Logger.severe("Exception occured while fetching credentials. " + ex.getMessage(), ex);
    }

  }


  // Filter for database credentials with the SYSDBA role
  public EMCredFilterCriteria getSysdbaFilterCriteria() {
    // The criteria include DBCreds credentials whose DBRole column holds SYSDBA in either
    // spelling.
    EMCredFilterCriteria filterCriteria = EMCredentialObjectFactory.createFilterCriteria();
    String credType = "DBCreds";
    String credColumn = "DBRole";
    List<String> allowedValues = new ArrayList<String>(2);
    allowedValues.add(SYSDBA_CRED_TYPE_VAL_UPPERCASE);
    allowedValues.add(SYSDBA_CRED_TYPE_VAL_LOWERCASE);
    filterCriteria.setCriteria(credType, credColumn, allowedValues, EMCredFilterCriteria.FilterOption.INCLUDE_CRED);
    return filterCriteria;
  }

  public void setStoredProfileUrn(URN newProfileUrn) {
    selectedProfile.setStoredProfileUrn(newProfileUrn);
  }

  public URN getStoredProfileUrn() {
    return selectedProfile.getStoredProfileUrn();
  }

  public void setProfUrn(URN profUrn) {
    selectedProfile.setProfileUrn(profUrn);
  }

  public void setStandbyList(List<StandbyDetailsBean> standbyList) {
    this.standbyList = standbyList;
  }

  public List<StandbyDetailsBean> getStandbyList() {
    return standbyList;
  }

  public void setSelectedStandbyConfig(StandbyDetailsBean m_selectedStandbyConfig) {
    this.m_selectedStandbyConfig = m_selectedStandbyConfig;
  }

  public StandbyDetailsBean getSelectedStandbyConfig() {
    return m_selectedStandbyConfig;
  }

  public void setSidOption(String sidOption) {
    this.sidOption = sidOption;
  }

  public String getSidOption() {
    return sidOption;
  }

  public void setStandbySidOption(String standbySidOption) {
    this.standbySidOption = standbySidOption;
  }

  public String getStandbySidOption() {
    return standbySidOption;
  }

  public void setLockEnableStandby(boolean m_lockEnableStandby) {
    this.m_lockEnableStandby = m_lockEnableStandby;
  }

  public boolean isLockEnableStandby() {
    return m_lockEnableStandby;
  }

  public void setDisableStandbyCheckbox(boolean disableStandbyCheckbox) {
    this.disableStandbyCheckbox = disableStandbyCheckbox;
  }

  public boolean isDisableStandbyCheckbox() {
    return disableStandbyCheckbox;
  }

  public boolean isShowProfileViewer() {
    return showProfileViewer;
  }

  public void setCompDisplayname(String m_compDisplayname) {
    selectedProfile.setDisplayName(m_compDisplayname);
  }

  public void setShowCloneOrFullDBRegion(boolean showCloneOrFullDBRegion) {
    this.showCloneOrFullDBRegion = showCloneOrFullDBRegion;
  }

  public boolean isShowCloneOrFullDBRegion() {
    return showCloneOrFullDBRegion;
  }

  public void setCloneOrFullDb(String cloneOrFullDb) {
    this.cloneOrFullDb = cloneOrFullDb;
  }

  public String getCloneOrFullDb() {
    return cloneOrFullDb;
  }

  public void setCreateCloneDB(boolean createCloneDB) {
    this.createCloneDB = createCloneDB;
  }

  public boolean isCreateCloneDB() {
    return createCloneDB;
  }

  /**
   * Looks the target up by name and type for the instance and keeps its GUID separately in
   * liveCloneDB.
   */
  public void setCloneDBTargetData(TargetSelectorTarget cloneDBTargetData) throws TargetException {
    this.m_liveCloneDBTgtInstance =
        TargetManager.getInstance().getTargetInstance(cloneDBTargetData.getTargetName(), cloneDBTargetData.getTargetType());
    this.liveCloneDB = cloneDBTargetData.getTargetGUID();
  }

  public TargetInstance getLiveCloneDBTgtInstance() {
    return m_liveCloneDBTgtInstance;
  }

  public void setLiveCloneDB(String cloneDB) {
    this.liveCloneDB = cloneDB;
  }

  /**
   * Returns the display name of the resolved source target, or an empty string before one is set.
   */
  public String getLiveCloneDB() {
    if (m_liveCloneDBTgtInstance != null) {
      return m_liveCloneDBTgtInstance.getDisplayName();
    } else {
      return "";
    }
  }

  public String getLiveCloneDBGuid() {
    return this.liveCloneDB;
  }

  /**
   * USE_PROFILE switches to the profile bean and shows the clone/full region; USE_STORAGE_TM
   * switches to the test-master bean; any other value keeps selectedProfile as it was.
   */
  public void setEntityType(String entityType) {
    this.entityType = entityType;

    if (this.entityType.equalsIgnoreCase("USE_PROFILE")) {
      selectedProfile = profile;
      showCloneOrFullDBRegion = true;
    } else if (this.entityType.equalsIgnoreCase("USE_STORAGE_TM")) {
      selectedProfile = storageTmProfile;
    }

  }

  public String getEntityType() {
    return entityType;
  }

  public void setSelectedHostCred(EMCredentialInfo selectedHostCred) {
    this.selectedHostCred = selectedHostCred;
  }

  public EMCredentialInfo getSelectedHostCred() {
    return selectedHostCred;
  }

  public void setHostCredList(List<SelectItem> hostCredList) {
    this.hostCredList = hostCredList;
  }

  public List<SelectItem> getHostCredList() {
    return hostCredList;
  }

  public void setSelectedDBCred(EMCredentialInfo selectedDBCred) {
    this.selectedDBCred = selectedDBCred;
  }

  public EMCredentialInfo getSelectedDBCred() {
    return selectedDBCred;
  }

  public void setDbCredList(List<SelectItem> dbCredList) {
    this.dbCredList = dbCredList;
  }

  public List<SelectItem> getDbCredList() {
    return dbCredList;
  }

  public void setEnableLiveSnapClone(boolean enableLiveSnapClone) {
    this.enableLiveSnapClone = enableLiveSnapClone;
  }

  public boolean isEnableLiveSnapClone() {
    return enableLiveSnapClone;
  }

  public void setSelOrclHomeAtRuntime(boolean selOrclHomeAtRuntime) {
    this.selOrclHomeAtRuntime = selOrclHomeAtRuntime;
  }

  public boolean isSelOrclHomeAtRuntime() {
    return selOrclHomeAtRuntime;
  }

  public void setSelOrclHomeFromReq(boolean selOrclHomeFromReq) {
    this.selOrclHomeFromReq = selOrclHomeFromReq;
  }

  public boolean isSelOrclHomeFromReq() {
    return selOrclHomeFromReq;
  }


  /**
   * Usable only when the target is enabled for thin provisioning and does not need a snapshot for
   * cloning.
   */
  public boolean isUsableForLiveClone(TargetSelectorTarget tgtData) throws ProvAppMetadataNotFoundException,
                                                                           ProvAppIllegalDataFormatException,
                                                                           SQLException,
                                                                           ProvAppMissingDataException,
                                                                           InvalidEntityException {
    SsaThinProvAdapter ssaThinProvAdapter = SsaThinProvAdapter.getInstance();
    boolean isSnapCloneable =
      ssaThinProvAdapter.isTargetEnabledForThinProv(tgtData.getTargetName(), tgtData.getTargetType(),
                                                    EMExecutionContext.getExecutionContext().getConnection());
    boolean snapShotrequired =
      ssaThinProvAdapter.requiresSnapshotForClone(tgtData.getTargetName(), tgtData.getTargetType(),
                                                  EMExecutionContext.getExecutionContext().getConnection());
    return isSnapCloneable && !snapShotrequired;
  }

  public void setStandbyProtectionMode(String m_standbyProtectionMode) {
    this.m_standbyProtectionMode = m_standbyProtectionMode;
  }

  public String getStandbyProtectionMode() {
    return m_standbyProtectionMode;
  }


  public void setProfileVersion(String m_profileVersion) {
    selectedProfile.setProfileVersion(m_profileVersion);
  }


  public String getProfileVersion() {
    return selectedProfile.getProfileVersion();
  }

  private void saveIfDataUpgradeRequired(StateRuntimeBean stateRuntimeBean) {
    if("RMAN".equalsIgnoreCase(getContentMode()) ||
       "DNFS".equalsIgnoreCase(getContentMode())
       && entityType.equals("USE_PROFILE")){
       String sourceDbVersion = getProvComponent().getDbVersion();

       // Compare the db home version of the pool to the source db version
       DbaasPoolModel poolModel = new DbaasPoolModel();
       String poolDBHomeVersion = null;
       try {
         poolDBHomeVersion =
           poolModel.getPoolConstraintValues(EMSecurityContext.getConnection(), stateRuntimeBean.getStringValue("REF_POOL"),
                                             "oracle_cloud_zone", "ORACLE.SYSMAN.CFW.VERSION");
       } catch (SQLException e) {
         m_Logger.severe("Unable to get pool name to fetch pool db home version", e);
       } catch (ProcedureVariableNotFoundException e) {
         m_Logger.severe("Unable to get pool name to fetch pool db home version", e);
       }
       OiiiVersion poolOuiVersion = new OiiiVersion(poolDBHomeVersion);
       OiiiVersion sourceOuiVersion = new OiiiVersion(sourceDbVersion);
       if (poolOuiVersion.laterThan( sourceOuiVersion)) {
         try {
           stateRuntimeBean.setStringValue("DATA_UPGRADE_REQUIRED", Boolean.TRUE.toString(), false);
         } catch (LockedVariableException e) {
           m_Logger.severe("Unable to set data upgrade required",e);
         } catch (ProcedureVariableNotFoundException e) {
           m_Logger.severe("Unable to set data upgrade required",e);
         }
       }
    }
   }

  public void setDataRefreshProfile(boolean dataRefreshProfile) {
        selectedProfile.setDataRefreshProfile(dataRefreshProfile);
  }

  public boolean isDataRefreshProfile() {
    return selectedProfile.isDataRefreshProfile();
  }

  public void setCreateSparseClone(boolean createSparseClone) {
    this.createSparseClone = createSparseClone;
  }

  public boolean isCreateSparseClone() {
    return createSparseClone;
  }

  public String getLiveCloneType(){
    return liveCloneType;
  }

  public void setIsRACOne(String isRACOne) {
    this.isRACOne = isRACOne;
  }

  public String getIsRACOne() {
    return isRACOne;
  }

  public void setTmDisplayName(String m_tmDisplayName) {
    this.selectedProfile.setDisplayName(m_tmDisplayName);
  }

  public String getTmDisplayName() {
    return this.selectedProfile.getDisplayName();
  }


  /**
   * USE_SNAPCLONE enables snap clone and any other value disables it; USE_SPARSECLONE also sets
   * createSparseClone, which other values leave unchanged.
   */
  public void setLiveCloneType(String liveCloneType) {
    this.liveCloneType = liveCloneType;

    if("USE_SNAPCLONE".equalsIgnoreCase(liveCloneType)){
      setEnableLiveSnapClone(true);
    } else{
      setEnableLiveSnapClone(false);
      if("USE_SPARSECLONE".equalsIgnoreCase(liveCloneType)){
        setCreateSparseClone(true);
      }
    }
  }

  /**
   * Maps RAC One Node standbys to rac_database with IsRACOne=Y before saving;
   * handleRacOneNodeTargetTypeLoad reverses this after loading.
   */
  private void handleRacOneNodeTargetTypeSave(List<StandbyDetailsBean> standbys) {
     for(StandbyDetailsBean bean : standbys){
       if(TARGET_TYPE_RAC_ONE_NODE.equalsIgnoreCase(bean.getStandbyTargetType())){
        bean.setStandbyTargetType( "rac_database" );
        bean.setIsRACOne("Y");
      }
    }
  }

  private void handleRacOneNodeTargetTypeLoad(List<StandbyDetailsBean> standbys) {
    for (StandbyDetailsBean bean : standbys) {
      String isRacOne = bean.getIsRACOne();
      
      if("Y".equalsIgnoreCase(isRacOne)) {
        bean.setStandbyTargetType(TARGET_TYPE_RAC_ONE_NODE);
      }
    }
  }

  public void setUseDBCredsAllowed(boolean useDBCredsAllowed) {
    this.useDBCredsAllowed = useDBCredsAllowed;
  }

  public boolean isUseDBCredsAllowed() {
    return useDBCredsAllowed;
  }

  public void setEnableFullClone(boolean enableFullClone) {
    this.enableFullClone = enableFullClone;
  }

  public boolean isEnableFullClone() {
    return enableFullClone;
  }

  public void setSrcTdeEnabled(boolean m_srcTdeEnabled) {
    this.m_srcTdeEnabled = m_srcTdeEnabled;
  }

  public boolean isSrcTdeEnabled() {
    return m_srcTdeEnabled;
  }

  public void setSrcWalletPassword(String m_srcWalletPassword) {
    this.m_srcWalletPassword = m_srcWalletPassword;
  }

  public String getSrcWalletPassword() {
    return m_srcWalletPassword;
  }

  /**
   * Needs m_templateModel. In create mode, setting the CDB choice blanks the selected component's
   * display name, so the earlier profile no longer appears chosen.
   */
  public void setCreateCDB(boolean enableCDB) {
    this.createCDB = enableCDB;
    boolean create = m_templateModel.isCreate();
    // In the create mode the compDislayValue should be made null
    if (create) {
      setCompDisplayname(null);
    }
  }

  public boolean isCreateCDB() {
    return createCDB;
  }

  private boolean enableFullClone = true;

  /**
   * Default length, recomputed on each call to getMaxSupportedPwdLength.
   */
  private int maxSupportedPwdLength = 30;

  public void setLockDomainName(boolean m_lockDomainName) {
    this.m_lockDomainName = m_lockDomainName;
  }

  public boolean isLockDomainName() {
    return m_lockDomainName;
  }

  // Reads from the profile whether the source database is TDE enabled
  public void checkTdeConfiguration(URN profUrn) {
    SsaSwlibManager swmanager= new SsaSwlibManager();
    boolean ctxSet=false;
    try {
      ctxSet= swmanager.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
      ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
      Component component= cmgr.getComponent(profUrn);
      if(component != null){
        PropertyGetter propGetter= component.getConfigurationProperties();
        String tdeEnabled = (String)propGetter.get("IS_TDE_ENABLED");
        m_srcTdeEnabled = !SsaCommonUtil.isNullOrEmpty(tdeEnabled)&& "true".equals(tdeEnabled);
      }
    } catch (SQLException e) {
      m_Logger.warning("Error while checking if the source is TDE enabled: "+e.getLocalizedMessage(), e);
    } catch (ComponentException e) {
      m_Logger.warning("Error while checking if the source is TDE enabled: "+e.getLocalizedMessage(), e);
    } catch (PropertyException e) {
      m_Logger.warning("Error while checking if the source is TDE enabled: "+e.getLocalizedMessage(), e);
    }
    finally{
      if(ctxSet){
        swmanager.removeProvisionContext();
      }
    }
  }

  public void setMaxSupportedPwdLength(int maxSupportedPwdLength) {
    this.maxSupportedPwdLength = maxSupportedPwdLength;
  }

  /**
   * Reads pool metadata for the first zone's pool and the first pool type; the third column of the
   * first row is the version. When isDbVersion23OrGreater accepts it, the limit becomes 1024,
   * otherwise 30. Any exception inside the try is swallowed, and the previous value is returned.
   */
  public int getMaxSupportedPwdLength() {
    List<List<String>> results = null;
    String poolName = zoneInputParam.getZoneList().get(0).getPoolName();
    String poolType = zoneInputParam.getPoolTypes().get(0);
    try {
      results = SsaCommonUtil.fetchpoolmetadataDetails( poolName, poolType);
      String dbVersion = null;
      String poolDBconfig = null;
      String poolDBVersion = null;
      if(null != results && !(results.isEmpty())) {
        List<String> row = results.get(0);

        poolDBconfig = row.get(1);
        poolDBVersion = row.get(2);
      }

      if (SsaCommonUtil.isDbVersion23OrGreater(poolDBVersion)) {
        maxSupportedPwdLength = 1024;
      }
      else {
        maxSupportedPwdLength = 30;
      }
    } catch (Exception exception) {
    }
    return maxSupportedPwdLength;
  }
}
