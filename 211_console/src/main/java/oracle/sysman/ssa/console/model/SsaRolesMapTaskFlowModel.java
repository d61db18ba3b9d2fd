/*
 * Backs a multi-page flow that creates or edits the mapping of a role to a quota, zones, network
 * profiles, networks and request settings. Nearly every accessor delegates to a working-copy bean.
 * In edit mode, the bean passed in is kept as the baseline, its clone becomes the working copy,
 * and network profiles and networks are loaded from the repository. Request-tab getters lazily
 * fill unset values from the global request configuration read at construction, shown as "1" where
 * the stored or global value is UNLIMITED. commitDataToRepository inserts or updates based on the
 * action mode. The update writes only the parts that differ from the baseline, in one transaction,
 * and failures surface as EMApplicationException with the SSA_SETUP_ROLES_ERR message.
 */
package oracle.sysman.ssa.console.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao;
import oracle.sysman.ssa.console.model.pojo.SsaNetworkBean;
import oracle.sysman.ssa.console.model.pojo.SsaQuotaBean;
import oracle.sysman.ssa.console.service.SSARequestDataStore;
import oracle.sysman.ssa.console.service.SSASetupRequestConfiguration;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.setup.SSASetupViewHelper;
import oracle.sysman.ssa.console.ui.setup.pojo.SsaMappedRolesBean;
import oracle.sysman.ssa.console.ui.setup.pojo.SsaNetworkProfileBean;

/**
 * Holds state for a single flow instance; since almost every property accessor writes through
 * m_NewMappedRoleBean, replacing that field redirects all later reads and writes to the new bean.
 */
public class SsaRolesMapTaskFlowModel
{
   /**
    * Baseline bean for edit mode, left null in create mode; the edit-mode commit calls its
    * has...Update methods, so edit mode requires it to be set first.
    */
   private SsaMappedRolesBean m_InputParamMappedRoleBean = null;
   /**
    * Working copy that the page fields read and write; empty after construction, replaced by a
    * clone of the baseline when one is supplied.
    */
   private SsaMappedRolesBean m_NewMappedRoleBean = null;
   /**
    * Holds "create" or "edit"; commitDataToRepository writes nothing when it holds any other
    * value.
    */
   private String m_ActionMode = null; //Create or Edit
   private String m_ValidateInput = null; //y/n
   /**
    * Profiles shown on the page; at commit, getNetworkProfilesFromBean turns them into
    * NetworkProfile objects for the DAO. loadNwProfileList replaces this list only when its fetch
    * returns at least one profile.
    */
   private List<SsaNetworkProfileBean> netProfiles = new ArrayList<SsaNetworkProfileBean>();
   /**
    * Sentinel for "no limit" in both the global configuration and the bean; the length getters
    * substitute DEFAULT for it, so a length field is shown as "1" instead of "-1".
    */
   private String  UNLIMITED = "-1";
   private String  DEFAULT   = "1";
   
   
   /**
    * Read once per model instance; the lazy defaults in the request-tab getters and the network
    * and agent flags all come from this object.
    */
   private SSASetupRequestConfiguration requestGlobalConfig = null;
   private static Logger logger = Logger.getLogger(SsaRolesMapTaskFlowModel.class);

   public SsaRolesMapTaskFlowModel()
   {
      // A new model starts in create mode with an empty working copy; setInputParamMappedRoleBean
      // later switches it to edit.
      m_NewMappedRoleBean = new SsaMappedRolesBean();
      requestGlobalConfig = SSARequestDataStore.getSSASetupRequestConfiguration();
      m_ActionMode = "create";
   }
   
   // Methods For Page0
   public void setInputParamMappedRoleBean(SsaMappedRolesBean inputParamMappedRoleBean)
   {
      // Stored before the null check, so passing null clears the baseline but leaves the working
      // copy and the mode as they were.
      m_InputParamMappedRoleBean = inputParamMappedRoleBean;
      try
      {
         if(null!=m_InputParamMappedRoleBean)
         {
            // The working copy comes from clone(), and at commit the has...Update checks compare
            // it with the baseline to choose what to write.
            m_NewMappedRoleBean    = (SsaMappedRolesBean)inputParamMappedRoleBean.clone();
            m_ActionMode           = "edit";
            // Both loaders run after the clone because they read from and write into the working
            // copy; each catches and logs its own errors, so a failed fetch leaves lists empty
            // instead of aborting the edit.
            loadNwProfileList();
            loadNetworkList();
         }
    
      }
      catch(EMApplicationException emApp)
      {
         // Already carries a user-facing message, so it is rethrown as is and not wrapped a second
         // time.
         throw emApp;
      }
      catch(Exception exp)
      {      
          // Any other failure, such as one raised by clone, is logged with its cause and replaced
          // by the generic roles error; the summary and detail share the same text.
          logger.severe("Error loading Edit Role Mapping." , exp);      
          LocalizedMessage summaryMsg = new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_ROLES_ERR"));
          LocalizedMessage detailMsg  = summaryMsg;
   
          EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR, 
                                                                          summaryMsg,
                                                                          detailMsg);
          EMApplicationException emAppEx = new EMApplicationException(emAppExMsg);
          throw emAppEx;      
      } 
   }
   
   public SsaMappedRolesBean getInputParamMappedRoleBean(){
      return m_InputParamMappedRoleBean;
   }  

   public SsaMappedRolesBean getNewMappedRoleBean(){
      return m_NewMappedRoleBean;
   }
   public void setNewMappedRoleBean(SsaMappedRolesBean bean)   {
      m_NewMappedRoleBean = bean;
   }
   
   public void setRoleName(String roleName)
   {      
      m_NewMappedRoleBean.setRoleName(roleName);      
   }
   public String getRoleName()
   {      
      return m_NewMappedRoleBean.getRoleName();      
   }   
   public void setNumberOfInstance(String numberOfInstance)
   {      
      m_NewMappedRoleBean.setNumberOfInstance(numberOfInstance);      
   }
   public String getNumberOfInstance()
   {      
      return m_NewMappedRoleBean.getNumberOfInstance();      
   }   
   public void setVCpus(String vCpus)
   {      
      m_NewMappedRoleBean.setVCpus(vCpus);      
   }
   public String getVCpus()
   {      
      return m_NewMappedRoleBean.getVCpus();      
   }   
   public void setMemory(String memory)
   {      
      m_NewMappedRoleBean.setMemory(memory);      
   }
   public String getMemory()
   {      
      return m_NewMappedRoleBean.getMemory();      
   }
   public void setLocalStorage(String localStorage)
   {      
      m_NewMappedRoleBean.setLocalStorage(localStorage);      
   }
   public String getLocalStorage()
   {      
      return m_NewMappedRoleBean.getLocalStorage();      
   }
   public void setExtraStorage(String extraStorage)
   {      
      m_NewMappedRoleBean.setExtraStorage(extraStorage);      
   }
   public String getExtraStorage()
   {      
      return m_NewMappedRoleBean.getExtraStorage();      
   }
   public void setSaveToSwlib(boolean saveToSwlib)
   {      
      // The bean stores Boolean objects, so the primitive from the page is boxed explicitly.
      m_NewMappedRoleBean.setSaveToSwlib(saveToSwlib ? Boolean.TRUE : Boolean.FALSE);      
   }
   public boolean isSaveToSwlib()
   {      
      // Comparing against Boolean.TRUE makes a null flag read as false, without an unboxing
      // failure.
      return Boolean.TRUE.equals(m_NewMappedRoleBean.isSaveToSwlib());      
   }
   public void setSwlibStorage(String swlibStorage)
   {      
      m_NewMappedRoleBean.setSwlibStorage(swlibStorage);      
   }
   public String getSwlibStorage()
   {
    // While saving to the library is off, the page sees no storage value even if the bean still
    // holds one.
    if(Boolean.TRUE.equals(m_NewMappedRoleBean.isSaveToSwlib()))      
      return m_NewMappedRoleBean.getSwlibStorage();
    return null;
   }
   
   public void setCommunityShare(boolean communityShare)
   {      
      m_NewMappedRoleBean.setCommunityShare(communityShare ? Boolean.TRUE : Boolean.FALSE);      
   }
   
   public boolean isCommunityShare()
   {
    // Community sharing is reported only while saving to the library is on, so a stale true value
    // stays hidden once that option is cleared.
    if(Boolean.TRUE.equals(m_NewMappedRoleBean.isSaveToSwlib()))
      return Boolean.TRUE.equals(m_NewMappedRoleBean.isCommunityShare());   
    return false; 
   }
   
   public void setInstanceExpirtyIndefinite(boolean _instanceExpirtyIndefinite)
   {      
      m_NewMappedRoleBean.setInstanceExpirtyIndefinite(_instanceExpirtyIndefinite ? Boolean.TRUE : Boolean.FALSE);      
   }
   public boolean isInstanceExpirtyIndefinite()
   {      
      return Boolean.TRUE.equals(m_NewMappedRoleBean.isInstanceExpirtyIndefinite());      
   }
   
   public void setSaveToSwlibOnExpiration(boolean _saveToSwlibOnExpiration)
   {      
      m_NewMappedRoleBean.setSaveToSwlibOnExpiration(_saveToSwlibOnExpiration ? Boolean.TRUE : Boolean.FALSE);      
   }
   public boolean isSaveToSwlibOnExpiration()
   {
    // Gated on saving to the library in the same way as community sharing.
    if(Boolean.TRUE.equals(m_NewMappedRoleBean.isSaveToSwlib()))     
      return Boolean.TRUE.equals(m_NewMappedRoleBean.isSaveToSwlibOnExpiration());
   return false;
   }
   
   public void setZonesMapped(List<SSAUserZone> zonesMapped)
   {      
      m_NewMappedRoleBean.setZonesMapped(zonesMapped);      
   }   
   public List<SSAUserZone> getZonesMapped()
   {      
      return m_NewMappedRoleBean.getZonesMapped();      
   }   
   public void setNwprofilesMapped(String nwprofilesMapped)
   {      
      m_NewMappedRoleBean.setNwprofilesMapped(nwprofilesMapped);      
   }   
   public String getNwprofilesMapped()
   {      
      return m_NewMappedRoleBean.getNwprofilesMapped();      
   }

   public void setNetworksMapped(String networksStr)
   {      
      m_NewMappedRoleBean.setNetworksMapped(networksStr);      
   }   
   public String getNetworksMapped()
   {      
      return m_NewMappedRoleBean.getNetworksMapped();      
   } 
   public void setQuotaId(String quotaId)
   {      
      m_NewMappedRoleBean.setQuotaId(quotaId);      
   }
   public String getQuotaId()
   {      
      return m_NewMappedRoleBean.getQuotaId();      
   }      
   
   //handling of the request tab 
   public void setRequest(String quotaId)
   {      
      m_NewMappedRoleBean.setQuotaId(quotaId);      
   }
   public void setRequestFutureReservation(String requestFutureReservation)
   {      
      m_NewMappedRoleBean.setRequestFutureReservation(requestFutureReservation);      
   }
   public String getRequestFutureReservation()
   {      
      // When unset, the value is taken from the global future-reservation length, with UNLIMITED
      // replaced by DEFAULT: global "-1" stores "1", global "30" stores "30". The getter writes
      // this default into the bean, so a value first read here is also the value committed.
      if(m_NewMappedRoleBean.getRequestFutureReservation() == null){
        if(requestGlobalConfig.getFutureReservationLength() != null && requestGlobalConfig.getFutureReservationLength().equals(UNLIMITED)){
          m_NewMappedRoleBean.setRequestFutureReservation(DEFAULT);    
        }
        else {
          m_NewMappedRoleBean.setRequestFutureReservation(requestGlobalConfig.getFutureReservationLength());
        }
        return m_NewMappedRoleBean.getRequestFutureReservation();
      }
      // A stored "-1", for example from an edited role with no limit, is rewritten to "1" so the
      // length field shows a number; whether there is no limit is tracked by the separate
      // unrestricted flag.
      if(m_NewMappedRoleBean.getRequestFutureReservation().equals(UNLIMITED)){
         m_NewMappedRoleBean.setRequestFutureReservation(DEFAULT);      
      }
      return m_NewMappedRoleBean.getRequestFutureReservation();      
   }
   
   public void setFutureReservationUom(String futureReservationUom)
   {      
      m_NewMappedRoleBean.setFutureReservationUom(futureReservationUom);      
   }
   
   public String getFutureReservationUom()
   {      
       // A missing unit is copied from the global setting and kept in the bean.
       if(m_NewMappedRoleBean.getFutureReservationUom() == null){
          m_NewMappedRoleBean.setFutureReservationUom(requestGlobalConfig.getFutureReservationLengthUOM());
       }
       return m_NewMappedRoleBean.getFutureReservationUom();      
   }
   
   public void setRequestRestrictedDuration(String requestRestrictedDuration)
   {      
      m_NewMappedRoleBean.setRequestRestrictedDuration(requestRestrictedDuration);      
   }
   public String getRequestRestrictedDuration()
   {      
      // Same lazy default as the future reservation, using the global default retirement period:
      // null or "-1" on the bean becomes "1", and any other global value is copied.
      if(m_NewMappedRoleBean.getRequestRestrictedDuration() == null){
          if(requestGlobalConfig.getDefaultRetirementPeriod() != null && requestGlobalConfig.getDefaultRetirementPeriod().equals(UNLIMITED)){
          m_NewMappedRoleBean.setRequestRestrictedDuration(DEFAULT);    
        }
        else{
          m_NewMappedRoleBean.setRequestRestrictedDuration(requestGlobalConfig.getDefaultRetirementPeriod()); 
       } 
       return m_NewMappedRoleBean.getRequestRestrictedDuration(); 
      }      
      if(m_NewMappedRoleBean.getRequestRestrictedDuration().equals(UNLIMITED)){
         m_NewMappedRoleBean.setRequestRestrictedDuration(DEFAULT);      
      }
      return m_NewMappedRoleBean.getRequestRestrictedDuration(); 
   }
   
   public void setRestrictedDurationUom(String restrictedDurationUom)
   {      
      m_NewMappedRoleBean.setRestrictedDurationUom(restrictedDurationUom);      
   }

   public String getRestrictedDurationUom()
   {      
       if(m_NewMappedRoleBean.getRestrictedDurationUom() == null){
          m_NewMappedRoleBean.setRestrictedDurationUom(requestGlobalConfig.getDefaultRetirementPeriodUOM());
       }
       return m_NewMappedRoleBean.getRestrictedDurationUom();      
   }
   
   
   
   public void setRequestDefaultDuration(String requestDefaultDuration)
   {      
      m_NewMappedRoleBean.setRequestDefaultDuration(requestDefaultDuration);      
   }
   public String getRequestDefaultDuration()
   {      
      // Filled from the global default duration length when unset, without UNLIMITED substitution.
      if(m_NewMappedRoleBean.getRequestDefaultDuration() == null){
          m_NewMappedRoleBean.setRequestDefaultDuration(requestGlobalConfig.getDefaultDurationLength());
       }
      return m_NewMappedRoleBean.getRequestDefaultDuration(); 
   }
   
   public String getOriginalRequestDefaultDuration(){
     // Unlike getRequestDefaultDuration, this never falls back to the global value, so it returns
     // null until a value is set or the other getter has filled it.
     return m_NewMappedRoleBean.getRequestDefaultDuration(); 
   }
   
   
   public void setDefaultDurationUom(String defaultDurationUom)
   {      
      m_NewMappedRoleBean.setDefaultDurationUom(defaultDurationUom);      
   }
   public String getDefaultDurationUom()
   {      
      if(m_NewMappedRoleBean.getDefaultDurationUom() == null){
          m_NewMappedRoleBean.setDefaultDurationUom(requestGlobalConfig.getDefaultDurationUOM());
       }
      return m_NewMappedRoleBean.getDefaultDurationUom(); 
   }
   
   public void setEnableOverrideGlobalRequestSettings(boolean enableOverrideGlobalRequestSettings)
   {      
      // Turning the override off clears the role-level reservation, duration and agent-push
      // values, so the next read through the lazy getters refills them from the global
      // configuration.
      m_NewMappedRoleBean.setEnableOverrideGlobalRequestSettings(enableOverrideGlobalRequestSettings);
      if(!enableOverrideGlobalRequestSettings){
         m_NewMappedRoleBean.setRequestFutureReservationUnrestricted(null);
         m_NewMappedRoleBean.setRequestFutureReservation(null);
         m_NewMappedRoleBean.setRequestDurationUnrestricted(null);
         m_NewMappedRoleBean.setRequestRestrictedDuration(null);
         m_NewMappedRoleBean.setEnableAgentPush(null);
      }
   }
   public boolean isEnableOverrideGlobalRequestSettings()
   {      
      return m_NewMappedRoleBean.isEnableOverrideGlobalRequestSettings();      
   }       
   public boolean isDisabledFutureReservationRestricted()
   {   
      // Example: with override on and the restricted flag true, the result is false and the field
      // is enabled; every other combination returns true.
      if(m_NewMappedRoleBean.isEnableOverrideGlobalRequestSettings()){
        if(m_NewMappedRoleBean.getFutureReservationRestricted()){
         return false;
         }   
      }      
      return true;      
   }
   
   public boolean isRequestDurationRestricted(){
      // Derived once from the global retirement period and cached: "-1" gives false, and any other
      // value, null included, gives true.
      if(m_NewMappedRoleBean.getDurationRestricted() == null){
         if(requestGlobalConfig.getDefaultRetirementPeriod() != null && requestGlobalConfig.getDefaultRetirementPeriod().equals(UNLIMITED)){
            m_NewMappedRoleBean.setDurationRestricted(false);
         }
         else{
            m_NewMappedRoleBean.setDurationRestricted(true);
         }
      }           
      return m_NewMappedRoleBean.getDurationRestricted();
   }
   
   public void setRequestDurationRestricted(boolean restricted){
      m_NewMappedRoleBean.setDurationRestricted(restricted);
 
      // Restricted and unrestricted work as a pair: choosing restricted clears unrestricted, but
      // clearing restricted does not set unrestricted.
      if(restricted)
         m_NewMappedRoleBean.setDurationUnrestricted(false);
   }
   
   public boolean isRequestDurationUnrestricted(){
      // Default is the inverse of the restricted default: true only when the global retirement
      // period is "-1".
      if(m_NewMappedRoleBean.getDurationUnrestricted() == null){
         if(requestGlobalConfig.getDefaultRetirementPeriod() != null && requestGlobalConfig.getDefaultRetirementPeriod().equals(UNLIMITED)){
            m_NewMappedRoleBean.setDurationUnrestricted(true);
         }
         else{
            m_NewMappedRoleBean.setDurationUnrestricted(false);
         }
      }      
      // While unrestricted, each read also stores UNLIMITED as the role's unrestricted duration,
      // so the value saved reflects the flag even if its setter never ran.
      if(m_NewMappedRoleBean.getDurationUnrestricted()){
         m_NewMappedRoleBean.setRequestDurationUnrestricted(UNLIMITED);
      }
      return m_NewMappedRoleBean.getDurationUnrestricted();
   }
   
   public void setRequestDurationUnrestricted(boolean unrestricted){
      m_NewMappedRoleBean.setDurationUnrestricted(unrestricted);
      // Choosing unrestricted stores UNLIMITED and clears the restricted flag; passing false only
      // records the flag.
      if(unrestricted){
         m_NewMappedRoleBean.setRequestDurationUnrestricted(UNLIMITED);
         m_NewMappedRoleBean.setDurationRestricted(false);
      }
   }  
     
   
   public boolean isDisabledDurationRestricted()
   {   
      // Same rule as isDisabledFutureReservationRestricted, applied to the duration flag.
      if(m_NewMappedRoleBean.isEnableOverrideGlobalRequestSettings()){
         if(m_NewMappedRoleBean.getDurationRestricted()){      
            return false;
         }   
      }      
      return true;      
   }  
   
   
 
   public boolean isNetworkRestricted() {
      // Comes from the global configuration only; no per-role value is consulted.
      return requestGlobalConfig.isNetworkRestriction();
   }
 
   public void setEnableAgentPush(boolean enable){
      // Ignored unless override is on, so the stored value stays null and isEnableAgentPush keeps
      // following the global setting; otherwise true stores "1" and false stores "0".
      if(m_NewMappedRoleBean.isEnableOverrideGlobalRequestSettings()){
         if(enable){
            m_NewMappedRoleBean.setEnableAgentPush("1");   
         } else {
            m_NewMappedRoleBean.setEnableAgentPush("0");
         }
      }
   }
   
   public boolean isEnableAgentPush(){
      // A null value is filled from the global install-agent flag and cached as "1" or "0"; only
      // "1" reads as enabled.
      if(m_NewMappedRoleBean.getEnableAgentPush() == null) {
         if(requestGlobalConfig.isInstallEMAgent())
            m_NewMappedRoleBean.setEnableAgentPush("1");
         else
            m_NewMappedRoleBean.setEnableAgentPush("0");
      }
     return m_NewMappedRoleBean.getEnableAgentPush().equals("1");
   }
   
   public boolean isRequestFutureReservationUnrestricted(){
      // Defaults to true only when the global future-reservation length is "-1"; the result is
      // cached in the bean.
      if(m_NewMappedRoleBean.getFutureReservationUnRestricted() == null){
         if(requestGlobalConfig.getFutureReservationLength() != null && requestGlobalConfig.getFutureReservationLength().equals(UNLIMITED)){
            m_NewMappedRoleBean.setFutureReservationUnrestricted(true);
         } else 
            m_NewMappedRoleBean.setFutureReservationUnrestricted(false);    
      }

      // As with duration, reading an unrestricted flag also stores UNLIMITED as the unrestricted
      // reservation value.
      if(m_NewMappedRoleBean.getFutureReservationUnRestricted()){
              m_NewMappedRoleBean.setRequestFutureReservationUnrestricted(UNLIMITED);
         }
      return m_NewMappedRoleBean.getFutureReservationUnRestricted(); 
   }   
   
   
   public void setRequestFutureReservationUnrestricted(boolean unrestricted){
      m_NewMappedRoleBean.setFutureReservationUnrestricted(unrestricted);
      // Passing false records the flag only; the restricted flag is handled by
      // setRequestFutureReservationRestricted and the value-change handler.
      if(unrestricted){
         m_NewMappedRoleBean.setRequestFutureReservationUnrestricted(UNLIMITED);
      }
   }
 
   public boolean isRequestFutureReservationRestricted(){
      // Defaults to false when the global future-reservation length is "-1", and true otherwise,
      // including when it is null.
      if(m_NewMappedRoleBean.getFutureReservationRestricted() == null){
         if(requestGlobalConfig.getFutureReservationLength() != null && requestGlobalConfig.getFutureReservationLength().equals(UNLIMITED)){
            m_NewMappedRoleBean.setFutureReservationRestricted(false);
         } else 
            m_NewMappedRoleBean.setFutureReservationRestricted(true);    
      } 
      return m_NewMappedRoleBean.getFutureReservationRestricted();      
   }

   public void setRequestFutureReservationRestricted(boolean restricted){
      m_NewMappedRoleBean.setFutureReservationRestricted(restricted);
      // Choosing restricted clears unrestricted; passing false leaves the unrestricted flag alone.
      if(restricted)
         m_NewMappedRoleBean.setFutureReservationUnrestricted(false);
         
   }
         
   public boolean isEditMode()
   {      
      // Compares with the literal first, so a null mode reads as not editing.
      return ("edit".equals(m_ActionMode));
   }

   public void setActionMode(String actionMode)
   {      
      m_ActionMode = actionMode;
   }
   
   public String getActionMode()
   {      
      return m_ActionMode;
   }
   
   
   public void setValidateInput(String validateInput)
   {      
      m_ValidateInput = validateInput;
   }
   
   public String getValidateInput()
   {      
      return m_ValidateInput;
   }
   
   public void setNetProfiles(List<SsaNetworkProfileBean> netProfiles)
   {      
      this.netProfiles = netProfiles;
   }
   
   public List<SsaNetworkProfileBean> getNetProfiles()
   {      
      return netProfiles;
   }
   
   public List<SsaNetworkBean> getNetworks(){
      // Networks live on the working copy, unlike the profiles, which this model keeps in its own
      // list.
      return m_NewMappedRoleBean.getNetworks();
   }

   public void setNetworks(List<SsaNetworkBean> networks){
      m_NewMappedRoleBean.setNetworks(networks);
   }   

   //methods for Page1
   public void commitDataToRepository()
   {
      Connection con = null;
      EMExecutionContext execCtxt = null;
      SsaSetupUtilDao dao = null;
      try
      {
         // The DAO is built on the execution context's connection, so the insert or update runs on
         // that same connection.
         execCtxt = EMExecutionContext.getExecutionContext();
         con      = execCtxt.getConnection();
         dao      = new SsaSetupUtilDao(con);         
         // "create" inserts new rows and "edit" writes only what changed; any other mode falls
         // through and nothing is written.
         if("create".equals(m_ActionMode))
         {
            handleCreateRoleQuota(dao);
         }
         else if("edit".equals(m_ActionMode))
         {
            handleUpdateRoleQuota(dao);
         }
         
      }
      catch(EMApplicationException emApp)
      {
         // Errors from the handlers are already EMApplicationException and pass through unchanged.
         throw emApp;
      }
      catch(Exception exp)
      {      
          // Anything else, such as a failure to get the connection, becomes the generic roles
          // error.
          logger.severe("Error while processing quota,zone, profiles to roles" , exp);      
          LocalizedMessage summaryMsg = new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_ROLES_ERR"));
          LocalizedMessage detailMsg  = summaryMsg;
   
          EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR, 
                                                                          summaryMsg,
                                                                          detailMsg);
          EMApplicationException emAppEx = new EMApplicationException(emAppExMsg);
          throw emAppEx;      
      }    
   }
   
   private void handleCreateRoleQuota(SsaSetupUtilDao dao)
   {
      SsaQuotaBean bean   = null;
      List<SSAUserZone>  zones  = null;
      try
      {
         // The quota values are taken from the working copy as an SsaQuotaBean; the zones go to
         // the DAO as a separate list.
         bean = m_NewMappedRoleBean.getSsaQuotaServiceBean();
         zones = m_NewMappedRoleBean.getZonesMapped();
         
         // With saving to the library off, the dependent options are cleared on the quota bean so
         // no sharing, expiration or storage values are stored.
         if(!bean.isSaveToSwlib()){
              bean.setCommunityShare(false);
              bean.setSaveToSwlibOnExpiration(false);
              bean.setSwlibStorage(null);
         }
            
         //The virtual networks are inserted first.
         //If the network insert fails an exception is thrown
         //and the role is not inserted.
         dao.insertNetworksRole(this.getRoleName(), this.getNetworks());        
         // A false return from the DAO is turned into an SQLException so it takes the same logging
         // and wrapping path as a thrown error.
         if(!dao.insertRoleQuotaZonesNwprofiles(bean, zones, getNetworkProfilesFromBean()))
             throw new SQLException("The role quota, zones and network profiles were not saved");

      }
      catch(Exception exp)
      {
          // The quota bean and zones are logged with the error to show what the failed insert was
          // given.
          logger.severe("Error while inserting quota and associating zone, profiles to roles", new Object[]{bean, zones, exp});      
          LocalizedMessage summaryMsg  = 
            new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_ROLES_ERR"));
          LocalizedMessage detailMsg   = summaryMsg;
   
          EMApplicationExceptionMessage emAppExMsg = 
            new EMApplicationExceptionMessage(
                  MessageType.ERROR, 
                  summaryMsg,
                  detailMsg);
          EMApplicationException emAppEx = new EMApplicationException(emAppExMsg);
          throw emAppEx;
        }
   }
   /**
    * Gets the network profiles from bean, model object to pojo bean
    * @return List of Network Profiles
    */
   private List<NetworkProfile> getNetworkProfilesFromBean(){
       // Returns null rather than an empty list when there are no profiles, so the DAO receives
       // null in that case.
       List<NetworkProfile> profiles = null;
       if(netProfiles!=null && !netProfiles.isEmpty()){
           profiles = new ArrayList<NetworkProfile>();
           for(SsaNetworkProfileBean bean : netProfiles)
              profiles.add(bean.getNetworkProfile());           
       }
       return profiles;
   }
   
   private void handleUpdateRoleQuota(SsaSetupUtilDao dao)
   {
      Connection con = null;
      boolean autoCommit = false;
      try
      {
         // Uses the DAO's own connection, so every update below joins one transaction.
         con = dao.getConnection();
         // The caller's auto-commit setting is saved here and restored in the finally block.
         autoCommit = con.getAutoCommit();
         con.setAutoCommit(false); 
         // Each has...Update check compares the baseline with the working copy, and only changed
         // parts are written. Example: when only the zones differ, only updateRoleZoneMap runs
         // before the commit.
         if(m_InputParamMappedRoleBean.hasQuotaUpdate(m_NewMappedRoleBean))
         {
            // Same clearing of library options as the create path, done on the mapped bean before
            // its quota bean is taken.
            if(!m_NewMappedRoleBean.isSaveToSwlib()){
              m_NewMappedRoleBean.setCommunityShare(false);
              m_NewMappedRoleBean.setSaveToSwlibOnExpiration(false);
              m_NewMappedRoleBean.setSwlibStorage(null);
            }
            dao.updateQuotaDetails(m_NewMappedRoleBean.getSsaQuotaServiceBean());         
         }
         if(m_InputParamMappedRoleBean.hasZonesUpdated(m_NewMappedRoleBean))
         {
            // Both the new zone list and the baseline zone list are passed, along with the role
            // name.
            dao.updateRoleZoneMap(m_NewMappedRoleBean.getZonesMapped(), m_NewMappedRoleBean.getRoleName(),m_InputParamMappedRoleBean.getZonesMapped());
         }       
         if(m_InputParamMappedRoleBean.hasNwprofilesUpdates(m_NewMappedRoleBean))
         {
           dao.updateRoleNwprofileMap(getNetworkProfilesFromBean() , m_NewMappedRoleBean.getRoleName(), m_InputParamMappedRoleBean.getNwprofilesMapped());
         }
         if(m_InputParamMappedRoleBean.hasNetworksUpdates(m_NewMappedRoleBean)){
            dao.updateNetworksRole(this.getRoleName(), this.getNetworks());
         }
         // A single commit after all updates, so either every changed part is saved or, on error,
         // all are rolled back.
         con.commit();
      } 
      catch(Exception exp)
      {
          logger.severe("Error while inserting quota and associating zone, profiles to roles", new Object[]{m_InputParamMappedRoleBean, m_NewMappedRoleBean, exp});      
          // Rolls back any updates already made in this transaction before the error is wrapped.
          JDBCUtil.forceTransactionRollback(con);
          logger.severe("Transcation Rolled back", new Object[]{});
          LocalizedMessage summaryMsg = new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_ROLES_ERR"));
          LocalizedMessage detailMsg  = summaryMsg;
   
          EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR,
                                                                                      summaryMsg,
                                                                                      detailMsg);
          EMApplicationException emAppEx = new EMApplicationException(emAppExMsg);
          throw emAppEx;         
      }
      finally 
      {
        try
        {
            // Runs on success and on failure; an error while restoring is ignored so it cannot
            // hide the original outcome.
            con.setAutoCommit(autoCommit);
        }
        catch(SQLException sql) {} //Do nothing            
     }
   }
   
   
   private List<String> getListFromString(String values)
   {
      List<String> strList   = null;
      StringTokenizer st     = null;
      String val             = "";
      if(values != null && values.trim().length() != 0)
      {              
        st = new StringTokenizer(values,",");
        strList = new ArrayList<String>();
        while(st.hasMoreTokens()){
          val = st.nextToken();
          strList.add(val);
        }
      }
      return strList;
   }
   
   /**
    * Returns the zones mapped to the role.
    * @return the mapped zones
    */
    public  List<SSAUserZone> getZoneStrListFromZoneNames(){
      return  this.getZonesMapped();
   }
   
   
   public List<SsaNetworkBean> getOldNetworks(){
      return this.getNetworks();
   }   
   
   /*   **************************************************************************************************************************
    *                                  Utility Routines For fetching Network Profiles
    *   **************************************************************************************************************************
    */
   private void loadNetworkList(){
    try{     
      // Uses the execution context's connection, as the commit path does.
      SsaSetupUtilDao dao           = new SsaSetupUtilDao(EMExecutionContext.getExecutionContext().getConnection());      
      List<SSAUserZone> zones       = this.m_InputParamMappedRoleBean.getZonesMapped();           
      // With no zones mapped, nothing is fetched and the networks on both beans stay as they were.
      if(zones!=null && zones.size() > 0){
          List<String> zoneNames = new ArrayList<String>();
          for(SSAUserZone zone : zones){
            zoneNames.add(zone.getZoneName());          
          }
          //Fetch the networks for this role
          String roleName               = m_InputParamMappedRoleBean.getRoleName();
          List<SsaNetworkBean> networks = dao.fetchNetworksForGivenZonesAndRole(zoneNames, roleName, true);
          // The baseline receives the fetched networks, and hasNetworksUpdates later compares
          // against them.
          m_InputParamMappedRoleBean.setNetworks(networks);   
          String networkMapped = null;
          if(networks!=null && !networks.isEmpty()){
           // A comma goes before each name and substring(1) drops the first one: names A and B
           // give ",A,B", which becomes "A,B". A null or empty list leaves the value null.
           StringBuilder tmp = new StringBuilder();
           for(SsaNetworkBean network : networks)
             tmp.append(",").append(network.getLocalNetworkName());
           networkMapped = tmp.substring(1);
          }
          m_InputParamMappedRoleBean.setNetworksMapped(networkMapped);
          m_NewMappedRoleBean.setNetworksMapped(networkMapped);
          m_NewMappedRoleBean.setNetworks(networks);          
       }
       else{
         logger.info("No networks fetches as there were no zones in the zone list to look into.",new Object[]{});      
      }
    }
    catch(Exception exp){
       // Errors are logged and swallowed, so the edit page opens without networks.
       logger.severe("Error fetching the networks",exp);
    }    
  }
  
   private void loadNwProfileList()
   {
      SsaSetupUtilDao dao           = null;    
      // Read from the working copy, so this must run after the clone in
      // setInputParamMappedRoleBean.
      String ntProfileNames         = this.getNwprofilesMapped();
      List<NetworkProfile> profiles = null;
      try
      {
          // A null or blank name string skips the fetch entirely.
          if(null!=ntProfileNames && ntProfileNames.trim().length()!=0)
          {
              dao = new SsaSetupUtilDao(EMExecutionContext.getExecutionContext().getConnection());
                   profiles = dao.fetchNetwrkProfiles(ntProfileNames);
      
              // An empty or null result keeps the existing list, which starts as an empty
              // ArrayList.
              if(null!=profiles && !profiles.isEmpty())
              {
                   netProfiles = new ArrayList<SsaNetworkProfileBean>();
                   for(NetworkProfile profile : profiles)
                      netProfiles.add(new SsaNetworkProfileBean(profile));
              }
          }
      }
      catch(Exception exp)
      {
         // Logged and swallowed, like the network load, so a failed fetch does not stop editing.
         logger.severe("Error fetching the network profiles",exp);
      }
   }


   private String  zonesMappedNames = null;
   public String getZonesMappedNames()
   {
    // Built from the working copy's zones on every call; null entries are skipped, and the
    // delimiter is empty before the first name. Example: zones A, null, B give "A,B"; a null or
    // empty list gives "".
    StringBuilder zoneNames = new StringBuilder("");
    String delimit          = "";
    List<SSAUserZone> zoneTargets = getZonesMapped();
      
    if(null!=zoneTargets && !zoneTargets.isEmpty()){                
      for(SSAUserZone zone : zoneTargets){
        if(null!=zone){
          zoneNames.append(delimit).append(zone.getZoneName());
          delimit = ",";
        }
      }
    }
    return zoneNames.toString();
   }
  
   public void setZonesMappedNames(String zoneNames){
    zonesMappedNames = zoneNames;
   }
  
  /*
   * When unrestricted future reservation is selected,
   * the restricted future reservation flag is cleared.
   */
   public void handleReservationUnrestrictedValue(ValueChangeEvent valueChangeEvent){
      // The new value is cast and unboxed directly, so the event must carry a non-null Boolean;
      // false changes nothing here.
      boolean val = (Boolean)valueChangeEvent.getNewValue();
      if(val)
         setRequestFutureReservationRestricted(false);
   }
  /*
   * When unrestricted duration is selected,
   * the restricted duration flag is cleared.
   */  
   public void handleDurationUnrestrictedValue(ValueChangeEvent valueChangeEvent){
      // Follows the same rules as the reservation handler, but clears the duration restriction
      // instead.
      boolean val = (Boolean)valueChangeEvent.getNewValue();
      if(val)
         setRequestDurationRestricted(false);
   }
        
    
}
