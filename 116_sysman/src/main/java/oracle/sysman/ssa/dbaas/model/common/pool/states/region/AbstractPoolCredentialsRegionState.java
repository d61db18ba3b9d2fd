/*
 * Collects the credentials a pool needs: host, root, grid infrastructure, database and ASM
 * credentials, plus a wallet password. Subclasses decide which kinds are shown or required, and
 * they build the map that saveStateData stores under "POOL_CREDS". The state keeps three dropdown
 * lists of named credentials owned by the current user, one selected credential per kind, and
 * credsToBeTested, which maps each kind to a guid or a preferred-credential value. loadData must
 * run first, because it creates that map and the single credential segment bean that the other
 * methods share. A new credential is added in two steps: setCurrentlyLaunchedCredentialType
 * configures the segment bean for one kind, then populateFromSelectedCred saves what the user
 * entered, selects it and records its guid.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.states.region;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForNewCred;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredFilterCriteria;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.common.pool.api.region.PoolCredentialsInputParam;
import oracle.sysman.ssa.dbaas.model.common.pool.beans.DatabaseTargetBean;
import oracle.sysman.ssa.dbaas.model.common.pool.rb.PoolCreationMsg;
import oracle.sysman.ssa.dbaas.model.common.pool.validator.region.PoolCredentialsValidator;

/**
 * The constructor sets the resource bundle and validator once, so both stay fixed for the life of
 * an instance whatever later calls change.
 */
public abstract class AbstractPoolCredentialsRegionState extends State
{

  /**
   * One bean serves every credential kind: each populate method clears its selection and
   * reconfigures it, so only the last launched kind's settings hold. It is null until loadData
   * runs.
   */
  private EMCredsSegmentBean credSegmentBean    = null;
  /**
   * Each list stays null until a fetch returns at least one credential or populateFromSelectedCred
   * adds one, so callers of the getters must handle null.
   */
  protected List<SelectItem> dbCredList         = null;
  protected List<SelectItem> hostCredList       = null;
  protected List<SelectItem> asmCredList        = null;
  /**
   * These are set either by UI binding through the setters or by populateFromSelectedCred after a
   * new credential is saved.
   */
  protected EMCredentialInfo selectedDbCred     = null;
  protected EMCredentialInfo selectedHostCred   = null;
  protected EMCredentialInfo selectedRootCred   = null;
  protected EMCredentialInfo selectedGiCred     = null;
  protected EMCredentialInfo selectedAsmCred     = null;
  /**
   * Defaults to true; this class only reads and writes it through its accessors.
   */
  private boolean            overrideCreds      = true;
  protected String           m_walletPassword   = null;
  /**
   * Each of these credential-type strings defaults to "named_creds" and is only read and written
   * through accessors here.
   */
  protected String           gridCredentialType = "named_creds";
  protected String           asmCredentialType  = "named_creds";
  protected String           dbCredentialType   = "named_creds";
  protected String           credentialType     = "named_creds";
  protected SsaDbTargetTypes poolType     = null;

  public void setPoolType(final SsaDbTargetTypes poolType)
  {
    this.poolType = poolType;
  }

  public SsaDbTargetTypes getPoolType()
  {
    return this.poolType;
  }

  public void setCredentialType(String credentialType)
  {
    this.credentialType = credentialType;
  }

  public String getCredentialType()
  {
    return credentialType;
  }

  /**
   * Default preferred-credential names; the matching setters replace them.
   */
  protected String            m_prefHostCred       = "Normal Host Credentials";
  protected String            m_privHostCred       = "Privileged Host Credentials";
  protected String            m_prefGICred         = "Normal Host Credentials";
  protected String            m_prefASMCred        = "SYSASM ASM Credentials";
  protected String            m_prefDBCred         = "SYSDBA Database Credentials";

  private ResourceBundle      rb                   = null;
  /**
   * Set by setCurrentlyLaunchedCredentialType. populateFromSelectedCred switches on it, so it must
   * be set before that call or the switch on a null enum throws NullPointerException.
   */
  private PoolCredType        currentlyLaunchedCredType = null;
  /**
   * Values are either a credential guid or, in the three-argument updateCredsToBeTested, the
   * preferred value's toString. The map is recreated empty by each loadData call.
   */
  protected Map<PoolCredType, String> credsToBeTested      = null;
  private StateValidator      validator            = null;
  /**
   * EL expression under which this state is found in page-flow scope.
   */
  public static final String  BEAN_NAME            = "#{pageFlowScope.poolCredentialsState}";
  private static final Logger logger               = Logger.getLogger(AbstractPoolCredentialsRegionState.class);

  public List<SelectItem> getAsmCredList() {
    return asmCredList;
  }

  public void setSelectedAsmCred(final EMCredentialInfo selectedAsmCred)
  {
    this.selectedAsmCred = selectedAsmCred;
  }

  public EMCredentialInfo getSelectedAsmCred()
  {
    return selectedAsmCred;
  }

  /**
   * Each kind pairs a component id with a launching component id. DB_WALLET_CRED has no launching
   * id, so its launching entry is keyed by null.
   */
  public enum PoolCredType
  {
    HOST_CRED("soc1", "cil1"),
    ROOT_CRED("soc2", "cil2"),
    GI_CRED("soc3", "cil3"),
    DB_CRED("soc4", "cil4"),
    ASM_CRED("soc5", "cil5"),
    DB_WALLET_CRED("wallpwd", null);

    private static final long      serialVersionUID         = 1L;
    private String                 compId                   = null;
    private String                 launchingCompId          = null;
    /**
     * Both maps are filled once by the static initializer and only read afterwards.
     */
    private static Map<String,PoolCredType> credTypeMap              = null;
    private static Map<String,String>       compIdToLaunchingCompIdMap = null;

    static {
      // credTypeMap maps each component id to its kind, for example "soc4" to DB_CRED.
      credTypeMap = new HashMap<String,PoolCredType>(5);
      credTypeMap.put(DB_CRED.getCompId(), DB_CRED);
      credTypeMap.put(HOST_CRED.getCompId(), HOST_CRED);
      credTypeMap.put(ROOT_CRED.getCompId(), ROOT_CRED);
      credTypeMap.put(GI_CRED.getCompId(), GI_CRED);
      credTypeMap.put(ASM_CRED.getCompId(), ASM_CRED);
      credTypeMap.put(DB_WALLET_CRED.getCompId(), DB_WALLET_CRED);
      // Despite the name, keys here are launching ids and values are component ids, for example
      // "cil4" to "soc4". The wallet entry maps a null key to "wallpwd", which HashMap allows.
      compIdToLaunchingCompIdMap = new HashMap<String,String>(5);
      compIdToLaunchingCompIdMap.put(DB_CRED.launchingCompId,DB_CRED.getCompId());
      compIdToLaunchingCompIdMap.put(HOST_CRED.launchingCompId,HOST_CRED.getCompId());
      compIdToLaunchingCompIdMap.put(ROOT_CRED.launchingCompId,ROOT_CRED.getCompId());
      compIdToLaunchingCompIdMap.put(GI_CRED.launchingCompId,GI_CRED.getCompId());
      compIdToLaunchingCompIdMap.put(ASM_CRED.launchingCompId,ASM_CRED.getCompId());
      compIdToLaunchingCompIdMap.put(DB_WALLET_CRED.launchingCompId,DB_WALLET_CRED.getCompId());
    }

    PoolCredType(final String id, final String launchingId)
    {
      compId = id;
      launchingCompId = launchingId;
    }

    public String getCompId()
    {
      return this.compId;
    }

    /**
     * Ids without "emT" are looked up as given, so "wallpwd" gives DB_WALLET_CRED. With "emT",
     * "cil" is searched first: the text from it onward is turned back into a component id, so
     * "x:emT:cil2" becomes "cil2", then "soc2", then ROOT_CRED. Otherwise the text from "soc"
     * onward is used directly. Unknown ids return null; an "emT" id with neither marker makes
     * substring(-1) throw, and a null id throws NullPointerException.
     */
    public static PoolCredType getCredTypeFromCompId(String id)
    {
      if (id.contains("emT")) {
        int compIndex = id.indexOf("cil");
        if (compIndex == -1) {
          compIndex = id.indexOf("soc");
          id = id.substring(compIndex);
        } else {
          id = id.substring(compIndex);
          id = compIdToLaunchingCompIdMap.get(id);
        }
      }
      return credTypeMap.get(id);
    }
  }

  /**
   * The messages bundle is loaded for the given locale, and the validator receives this state
   * together with that bundle.
   */
  public AbstractPoolCredentialsRegionState(String stateId, Locale locale)
  {
    super(stateId, locale);
    rb = ResourceBundle.getBundle(PoolCreationMsg.class.getName(), locale);
    validator = new PoolCredentialsValidator(this, rb);
  }

  /**
   * Registers this state on the input parameter before initializing from the parameter's runtime
   * bean.
   */
  public void setCredRegionInputParam(PoolCredentialsInputParam param)
  {
    param.setCredentialsRegionState(this);
    initialize(param.getRuntimeBean());
  }

  public StateValidator getValidator()
  {
    return validator;
  }

  /**
   * Stores whatever map the subclass builds, under the "POOL_CREDS" custom attribute, for later
   * steps of the flow.
   */
  public void saveStateData(StateRuntimeBean runtimeBean)
  {
    runtimeBean.addCustomAttribute("POOL_CREDS", getCredentialsAsTargetProperties());
  }

  protected abstract Map<String, String> getCredentialsAsTargetProperties();

  public abstract boolean isShowCredentials();

  public abstract boolean isShowRootCredentials();

  public abstract boolean isShowASMCredentials();

  public abstract boolean isShowGiCredentials();

  public abstract boolean isShowDbCredentials();

  public abstract boolean isCredAccessible();

  public abstract boolean isGiCredRequired();

  public abstract String getCredPopupHeader();

  public abstract String getRegionDescription();

  public abstract String getHideCredentialDescription();

  public abstract void updateCredentialRequirements(List<DatabaseTargetBean> databaseTargetBeans,
      ZonesAndPools zonesAndPools);

  /**
   * Default is hidden; subclasses may override to show the wallet password field.
   */
  public boolean isShowDbWalletPassword()
  {
    return false;
  }

  /**
   * Calling this again discards all tracked credentials and replaces the segment bean, so earlier
   * selections in the bean are lost.
   */
  public void loadData()
  {
    credsToBeTested = new HashMap<PoolCredType, String>();
    credSegmentBean = EMCredentialObjectFactory.createCredsSegmentBean("PoolCreds");
  }

  /**
   * The runtime bean's "POOL_TYPE" attribute must be a SsaDbTargetTypes, or the cast throws
   * ClassCastException.
   */
  public void loadDataFromProcedure(final StateRuntimeBean runtimeBean)
  {
    poolType = (SsaDbTargetTypes) runtimeBean.getCustomAttribute("POOL_TYPE");
  }

  public boolean isIgnoreWarnings()
  {
    return false;
  }

  /**
   * Called for named credentials. compId must resolve to a kind, or equals is called on null. A GI
   * credential is untracked whenever the subclass says GI is not required. A null or empty value
   * removes the entry; otherwise newVal must be an EMCredentialInfo, and its guid is stored.
   */
  public void updateCredsToBeTested(Object newVal, String compId)
  {
    PoolCredType credType = PoolCredType.getCredTypeFromCompId(compId);
    if (credType.equals(PoolCredType.GI_CRED) && !isGiCredRequired()) {
      credsToBeTested.remove(credType);
      return;
    }
    if (SsaCommonUtil.isNullOrEmpty(newVal)) {
      credsToBeTested.remove(credType);
    } else {
      credsToBeTested.put(credType, ((EMCredentialInfo) newVal).getCredentialGuid());
    }

  }

  /**
   * Always clears the kind first, so an empty value leaves it untracked. With pref_cred the
   * value's toString is stored, typically a preferred-credential name string. Otherwise it is cast
   * to EMCredentialInfo and its guid is stored. Unlike the two-argument form, this one does not
   * skip a GI credential that is not required.
   */
  public void updateCredsToBeTested(Object newVal, String compId, boolean pref_cred)
  {
    PoolCredType credType = PoolCredType.getCredTypeFromCompId(compId);
    credsToBeTested.remove(credType);
    if (pref_cred) {
      if (SsaCommonUtil.isNullOrEmpty(newVal)) {
          // nothing to do
      }
      else {
        credsToBeTested.put(credType, newVal.toString());
      }
    }
    else {
      if (SsaCommonUtil.isNullOrEmpty(newVal)) {
        // nothing to do
      }
      else {
        credsToBeTested.put(credType, ((EMCredentialInfo) newVal).getCredentialGuid());
      }
    }

  }

  /**
   * DB and ASM get their own segment setup. Every other kind, including ROOT_CRED, GI_CRED and
   * DB_WALLET_CRED, gets the host setup.
   */
  public void setCurrentlyLaunchedCredentialType(String compId)
  {
    currentlyLaunchedCredType = PoolCredType.getCredTypeFromCompId(compId);
    switch (currentlyLaunchedCredType) {
    case DB_CRED:
      populateDbCredSegmentBean();
      break;
    case ASM_CRED:
      populateAsmCredSegmentBean();
      break;
    default:
      populateHostCredSegmentBean();
      break;
    }
  }

  public PoolCredType getCurrentlyLaunchedCredType()
  {
    return currentlyLaunchedCredType;
  }

  /**
   * Puts the shared bean in edit mode for host targets, with new credentials always saved to the
   * TARGETS stripe. A credential exception is only logged, so the bean may be left partly
   * configured.
   */
  private void populateHostCredSegmentBean()
  {
    try {
      this.credSegmentBean.clearCurrentSelection();
      this.credSegmentBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
      this.credSegmentBean.setAuthenticatingTargetType("host");
      this.credSegmentBean.setSearchByCredName(false);
      this.credSegmentBean.setSearchByCredSet(false);
      this.credSegmentBean.setAlwaysSaveNewCred(true);
      this.credSegmentBean.setTitle("");
      this.credSegmentBean.setInstruction(rb.getString("SSA_DBAAS_ADD_NEW_CRED_DESC"));
      this.credSegmentBean.setPasswordVerificationAllowed(true);
      this.credSegmentBean.setNewCredAllowed(true);
      this.credSegmentBean.setShowSaveDetails(true);
      this.credSegmentBean.setStripeName("TARGETS");
      this.credSegmentBean.applyInputSettings();
    } catch (EMCredentialException e) {
      logger.severe("Exception occured while setting the data to cred segment bean. " + e);
    }
  }

  /**
   * Same settings as the host setup but for oracle_database. It also limits choices to SYSDBA
   * credentials and sets the option that forces the SYSDBA role.
   */
  private void populateDbCredSegmentBean()
  {
    try {
      this.credSegmentBean.clearCurrentSelection();
      this.credSegmentBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
      this.credSegmentBean.setAuthenticatingTargetType("oracle_database");
      this.credSegmentBean.setSearchByCredName(false);
      this.credSegmentBean.setSearchByCredSet(false);
      this.credSegmentBean.setAlwaysSaveNewCred(true);
      this.credSegmentBean.setTitle("");
      this.credSegmentBean.setInstruction(rb.getString("SSA_DBAAS_ADD_NEW_DB_CRED_DESC"));
      this.credSegmentBean.setPasswordVerificationAllowed(true);
      this.credSegmentBean.setNewCredAllowed(true);
      this.credSegmentBean.setShowSaveDetails(true);
      this.credSegmentBean.setStripeName("TARGETS");
      this.credSegmentBean.setFilterCriteria(getSysdbaFilterCriteria());
      this.credSegmentBean.addConfigOption("dbcreds.force_sysdba_role", "true");
      this.credSegmentBean.applyInputSettings();
    } catch (EMCredentialException e) {
      logger.severe("Exception occured while setting the data to cred segment bean. " + e);
    }
  }

  /**
   * Same settings as the host setup but for osm_instance targets, with no role filter.
   */
  private void populateAsmCredSegmentBean()
  {
    try {
      this.credSegmentBean.clearCurrentSelection();
      this.credSegmentBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
      this.credSegmentBean.setAuthenticatingTargetType("osm_instance");
      this.credSegmentBean.setSearchByCredName(false);
      this.credSegmentBean.setSearchByCredSet(false);
      this.credSegmentBean.setAlwaysSaveNewCred(true);
      this.credSegmentBean.setTitle("");
      this.credSegmentBean.setInstruction(rb.getString("SSA_DBAAS_ADD_NEW_ASM_CRED_DESC"));
      this.credSegmentBean.setPasswordVerificationAllowed(true);
      this.credSegmentBean.setNewCredAllowed(true);
      this.credSegmentBean.setShowSaveDetails(true);
      this.credSegmentBean.setStripeName("TARGETS");
      this.credSegmentBean.applyInputSettings();
    } catch (EMCredentialException e) {
      logger.severe("Exception occured while setting the data to cred segment bean. " + e);
    }
  }

  /**
   * Builds an include filter that keeps only DBCreds whose DBRole is SYSDBA, in either the upper-
   * or lower-case spelling listed. Both the DB segment bean and the DB named-credential search use
   * it.
   */
  private EMCredFilterCriteria getSysdbaFilterCriteria()
  {
    EMCredFilterCriteria filterCriteria = EMCredentialObjectFactory.createFilterCriteria();
    String credType = "DBCreds";
    String credColumn = "DBRole";
    List<String> allowedValues = new ArrayList<String>(2);
    allowedValues.add("SYSDBA");
    allowedValues.add("sysdba");
    filterCriteria.setCriteria(credType, credColumn, allowedValues,
        EMCredFilterCriteria.FilterOption.INCLUDE_CRED);
    return filterCriteria;
  }

  /**
   * Searches TARGETS for host named credentials of type HostCreds or HostSSHCreds, keeping only
   * those whose owner equals the current EM user. The list is replaced only when the search
   * returns something, so an empty result keeps the previous list. Results that exist but belong
   * to other users yield an empty, non-null list.
   */
  protected void fetchHostNamedCredentialList()
  {
    String currUser = EMExecutionContext.getExecutionContext().getEMUser();
    try {
      List<String> credTypeList = new ArrayList<String>();
      credTypeList.add("HostCreds");
      credTypeList.add("HostSSHCreds");
      EMSecurityContext.getSecurityContext();
      List<EMCredentialInfo> creds = EMSecurityContext.getCredentialService()
          .searchNamedCredentials("TARGETS", "", "host", "host", credTypeList);
      // Logs the whole result list, not only the entries kept.
      logger.info("Host Credential list obtained = " + creds);
      if (creds == null || creds.size() == 0) {
        // no cred found
      } else {
        hostCredList = new ArrayList<SelectItem>();
        for (EMCredentialInfo cred : creds) {
          if (currUser.equals(cred.getCredOwner())) {
            SelectItem item = new SelectItem(cred, SsaCommonUtil.getCredDisplayValue(cred));
            hostCredList.add(item);
          }

        }
      }
    } catch (EMCredentialException e) {
      logger.severe("Exception occured while fetching credentials. " + e.getMessage(), e);
    }
  }

  /**
   * Same flow as the host fetch, but the search is for oracle_database and restricted by the
   * SYSDBA filter, so only SYSDBA credentials owned by the user reach dbCredList.
   */
  protected void fetchDbNamedCredentialList()
  {
    String currUser = EMExecutionContext.getExecutionContext().getEMUser();
    try {
      EMSecurityContext.getSecurityContext();
      List<EMCredentialInfo> creds = EMSecurityContext.getCredentialService()
          .searchNamedCredentials("TARGETS", "", "oracle_database", "oracle_database", null, null,
              getSysdbaFilterCriteria());
      logger.info("DB Credential list obtained = " + creds);
      if (creds == null || creds.size() == 0) {
        // no cred found
      } else {
        dbCredList = new ArrayList<SelectItem>();
        for (EMCredentialInfo cred : creds) {
          if (currUser.equals(cred.getCredOwner())) {
            SelectItem item = new SelectItem(cred, SsaCommonUtil.getCredDisplayValue(cred));
            dbCredList.add(item);
          }

        }
      }
    } catch (EMCredentialException e) {
      logger.severe("Exception occured while fetching credentials. " + e.getMessage(), e);
    }
  }
  
  /**
   * Same flow again for osm_instance, with a null credential-type list and no role filter.
   */
  protected void fetchAsmNamedCredentialList()
  {
    String currUser = EMExecutionContext.getExecutionContext().getEMUser();
    try {
      EMSecurityContext.getSecurityContext();
      List<EMCredentialInfo> creds = EMSecurityContext.getCredentialService()
          .searchNamedCredentials("TARGETS", "", "osm_instance", "osm_instance", null);
      logger.info("ASM Credential list obtained = " + creds);
      if (creds == null || creds.size() == 0) {
        // no cred found
      } else {
        asmCredList = new ArrayList<SelectItem>();
        for (EMCredentialInfo cred : creds) {
          if (currUser.equals(cred.getCredOwner())) {
            SelectItem item = new SelectItem(cred, SsaCommonUtil.getCredDisplayValue(cred));
            asmCredList.add(item);
          }

        }
      }
    } catch (EMCredentialException e) {
      logger.severe("Exception occured while fetching ASM namedcredentials. " + e.getMessage(), e);
    }
  }

  /**
   * A null reference from the segment bean means nothing was entered, and the call does nothing.
   * Otherwise the reference must be an EMCredentialReferenceForNewCred. It is saved over the
   * current connection, and its info is reloaded by the returned guid. That info becomes the
   * selection for the launched kind and is appended to the matching dropdown. Any credential or
   * SQL failure is rethrown as a StateValidationException holding one ERROR message with the error
   * code and text.
   */
  public void populateFromSelectedCred() throws StateValidationException
  {
    EMCredentialReferenceForNewCred credentialReference = null;
    try {
      credentialReference = (EMCredentialReferenceForNewCred) this.credSegmentBean
          .getCredentialReference();
      if (credentialReference != null) {
        String guid = SsaCommonUtil.saveCredential(credentialReference, EMExecutionContext
            .getExecutionContext().getConnection());
        EMCredentialInfo info = SsaCommonUtil.getCredReference(guid).getCredentialInfo();
        SelectItem item = new SelectItem(info, SsaCommonUtil.getCredDisplayValue(info));
        // DB and ASM add the item to their own lists inside the switch. Host, root and GI add it
        // to the shared host list after the switch. Any other kind, including DB_WALLET_CRED, sets
        // no selection, yet still gets its guid tracked and its item added to hostCredList below.
        switch (currentlyLaunchedCredType) {
        case DB_CRED:
          selectedDbCred = info;
          updateCredsToBeTested(info, PoolCredType.DB_CRED.getCompId());
          if (dbCredList == null)
            dbCredList = new ArrayList<SelectItem>(1);
          dbCredList.add(item);
          break;
        case ASM_CRED:
          updateCredsToBeTested(info, PoolCredType.ASM_CRED.getCompId());
          selectedAsmCred = info;
          if (asmCredList == null)
            asmCredList = new ArrayList<SelectItem>(1);
          asmCredList.add(item);
          break;  
        case HOST_CRED:
          updateCredsToBeTested(info, PoolCredType.HOST_CRED.getCompId());
          selectedHostCred = info;
          break;
        case ROOT_CRED:
          updateCredsToBeTested(info, PoolCredType.ROOT_CRED.getCompId());
          selectedRootCred = info;
          break;
        case GI_CRED:
          updateCredsToBeTested(info, PoolCredType.GI_CRED.getCompId());
          selectedGiCred = info;
          break;
        default:
          break;
        }
        // This runs after the switch and overwrites whatever updateCredsToBeTested stored with the
        // saved guid, except for a GI credential that is not required, which is never tracked.
        if (!(currentlyLaunchedCredType.equals(PoolCredType.GI_CRED) && !isGiCredRequired()))
          credsToBeTested.put(currentlyLaunchedCredType, guid);
        // Host, root and GI credentials share hostCredList, so a credential added for one kind is
        // also offered for the other two.
        if (!currentlyLaunchedCredType.equals(PoolCredType.DB_CRED) && !currentlyLaunchedCredType.equals(PoolCredType.ASM_CRED) ) {
          if (hostCredList == null)
            hostCredList = new ArrayList<SelectItem>(1);
          hostCredList.add(item);
        } 
      }
    } catch (EMCredentialException e) {
      logger.severe("Exception occured while adding new credentials. " + e.getMessage(), e);
      // The credential exception's error code object is turned into a string to serve as the
      // message code.
      StateFlowMessage msg = new StateFlowMessage(e.getErrorCode().toString(), e.getMessage(),
          StateFlowMessage.MESSAGE_TYPE.ERROR);
      List<StateFlowMessage> errors = new ArrayList<StateFlowMessage>(1);
      errors.add(msg);
      throw new StateValidationException(errors);
    } catch (SQLException e) {
      logger.severe("Exception occured while adding new credentials. " + e.getMessage(), e);
      // SQLException gives an int vendor code, so String.valueOf makes the message code.
      StateFlowMessage msg = new StateFlowMessage(String.valueOf(e.getErrorCode()), e.getMessage(),
          StateFlowMessage.MESSAGE_TYPE.ERROR);
      List<StateFlowMessage> errors = new ArrayList<StateFlowMessage>(1);
      errors.add(msg);
      throw new StateValidationException(errors);
    }
  }

  /**
   * May return null when no database credential has been fetched or added yet.
   */
  public List<SelectItem> getDbCredList()
  {
    return dbCredList;
  }

  /**
   * Shared by the host, root and GI dropdowns; may be null.
   */
  public List<SelectItem> getHostCredList()
  {
    return hostCredList;
  }

  public void setSelectedDbCred(final EMCredentialInfo selectedDbCred)
  {
    this.selectedDbCred = selectedDbCred;
  }

  public EMCredentialInfo getSelectedDbCred()
  {
    return selectedDbCred;
  }

  public void setSelectedHostCred(final EMCredentialInfo selectedHostCred)
  {
    this.selectedHostCred = selectedHostCred;
  }

  public EMCredentialInfo getSelectedHostCred()
  {

    return selectedHostCred;
  }

  public void setSelectedRootCred(EMCredentialInfo selectedRootCred)
  {
    this.selectedRootCred = selectedRootCred;
  }

  public EMCredentialInfo getSelectedRootCred()
  {
    return selectedRootCred;
  }

  public void setSelectedGiCred(EMCredentialInfo selectedGiCred)
  {
    this.selectedGiCred = selectedGiCred;
  }

  public EMCredentialInfo getSelectedGiCred()
  {
    return selectedGiCred;
  }

  /**
   * Null until loadData; the page binds to this bean after setCurrentlyLaunchedCredentialType has
   * configured it.
   */
  public EMCredsSegmentBean getCredSegmentBean()
  {
    return credSegmentBean;
  }

  public void setOverrideCreds(final boolean overrideCreds)
  {
    this.overrideCreds = overrideCreds;
  }

  public boolean isOverrideCreds()
  {
    return overrideCreds;
  }

  /**
   * The wallet password is kept as a plain String in this state and is only read back through
   * getWalletPassword.
   */
  public void setWalletPassword(String walletPassword)
  {
    m_walletPassword = walletPassword;
  }

  public String getWalletPassword()
  {
    return m_walletPassword;
  }

  public void setPrefGICred(String m_prefGICred)
  {
    this.m_prefGICred = m_prefGICred;
  }

  public String getPrefGICred()
  {
    return m_prefGICred;
  }

  public void setPrefASMCred(String m_prefASMCred)
  {
    this.m_prefASMCred = m_prefASMCred;
  }

  public String getPrefASMCred()
  {
    return m_prefASMCred;
  }

  public void setGridCredentialType(String gridCredentialType)
  {
    this.gridCredentialType = gridCredentialType;
  }

  public String getGridCredentialType()
  {
    return gridCredentialType;
  }

  public void setAsmCredentialType(String asmCredentialType)
  {
    this.asmCredentialType = asmCredentialType;
  }

  public String getAsmCredentialType()
  {
    return asmCredentialType;
  }

  public void setPrefDBCred(String m_prefDBtCred)
  {
    m_prefDBCred = m_prefDBtCred;
  }

  public String getPrefDBCred()
  {
    return m_prefDBCred;
  }

  public void setPrivHostCred(String m_privHostCred)
  {
    this.m_privHostCred = m_privHostCred;
  }

  public String getPrivHostCred()
  {
    return m_privHostCred;
  }

  public void setPrefHostCred(String m_prefHostCred)
  {
    this.m_prefHostCred = m_prefHostCred;
  }

  public String getPrefHostCred()
  {
    return m_prefHostCred;
  }

  /**
   * Defaults to "named_creds"; this class only stores the value for the page and subclasses.
   */
  public void setDbCredentialType(String dbCredentialType)
  {
    this.dbCredentialType = dbCredentialType;
  }

  public String getDbCredentialType()
  {
    return dbCredentialType;
  }
}
