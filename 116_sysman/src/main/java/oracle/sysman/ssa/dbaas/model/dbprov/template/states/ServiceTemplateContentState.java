/*
 * Backs one page of a database service template wizard: it reads procedure variables from a
 * StateRuntimeBean into fields the page binds to, and writes them back in saveStateData.
 * loadDataFromProcedure works out the data mode from the entity type and clone type, picks or
 * rebuilds the config data, and then calls createInputParam. createInputParam builds an input map,
 * has a loader and the factory turn it into m_inputParam, and collects non-admin users, platform
 * and monitoring user from the profile or the source database. Admin passwords are kept both in
 * plain fields and in the DbCredBean account rows, and setDbCredBen and updateFromAdminList copy
 * values between the two. A listener picker built by initRefLsnrSelector returns a port through
 * populateFromLsnr. Save reads what load and the page have left in the fields, and it hands
 * content-specific values to the content state function chosen for the data mode.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.states;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.cloud.util.ManageableEntityUtil;
import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emInternalSDK.db.dbprov.security.beans.DbCredBean;
import oracle.sysman.emInternalSDK.db.dbprov.security.beans.DbUserAccountBean;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractJavaTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.PropertyTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.target.TargetConstants;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.beans.RoleInput;
import oracle.sysman.ssa.dbaas.model.dbprov.SsaDbProvisioningFactory;
import oracle.sysman.ssa.dbaas.model.dbprov.api.SsaProvisioningDataLoader;
import oracle.sysman.ssa.dbaas.model.dbprov.exception.SsaDbProvisioningException;
import oracle.sysman.ssa.dbaas.model.dbprov.template.DBServiceTemplateModel;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.TemplateContentInputParam;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.TemplateContentStateFunction;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.RemoteLocationBean;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyDetailsBean;
import oracle.sysman.ssa.dbaas.model.dbprov.template.rb.ServiceTemplateMsg;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.contsync.ContSyncContentState;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.dbcatemplate.DbcaTemplateContentState;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.dnfs.DNFSContentState;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.thinprov.ThinProvContentState;
import oracle.sysman.ssa.dbaas.model.dbprov.template.validator.ServiceTemplateContentValidator;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

/**
 * Class that imements the tasks associated with  the database service templte content wizard
 *  page . 
 *  
 */
public class ServiceTemplateContentState extends State
{
    /**
     * Holds the admin account rows the page edits: monitoring, SYS and SYSTEM, plus any others set
     * through setDbCredBeanObject. setDbCredBen fills it only while it is empty.
     * updateFromAdminList copies its passwords back into the fields, and saveStateData reads the
     * tgtMonUserId row when one password is shared.
     */
    DbCredBean dbCredBeanObject = new DbCredBean();
    /**
     * SYS and SYSTEM are refused as monitoring user names in createInputParam, where either one is
     * replaced by DBSNMP. DBSNMP is also the starting value of monitoringUsername.
     */
    private static final String SYS_USERNAME      = "SYS";
    private static final String SYSTEM_USERNAME   = "SYSTEM";
    private static final String DBSNMP_USERNAME   = "DBSNMP";
    private static final String PDB_ADMIN_USERNAME = "PDBADMIN";
    /**
     * Key of the custom attribute that saveStateData sets for DBCA template content. Its value is
     * the log location derived from the disk group or file system choice.
     */
    private static final String DBCA_MODIFIED_ONLINE_LOG_DEST = "DBCA_MODIFIED_ONLINE_LOG_DEST";
    private Logger                m_Logger;
    
    private ResourceBundle        m_rb;
    private String                m_taskFlowId            = null;

    // sys password
    private String                m_sysPassword;
    // system password
    private String                m_systemPassword;
    //monitoring user name
    String monitoringUsername = DBSNMP_USERNAME;
    // monitoring user password
    private String                m_monitoringPassword;

    // pdb admin password 
    private String                m_pdbAdminPassword;

    // flag that indicates whether the administrative accounts have same 
    // password
    private boolean                                   m_sameAdminPasswords = false;
    // list of non-administrative users 
    private List<String>                              m_nonAdminUsers;
    // password of non-administrative users
    private String                                    m_nonAdminPassword;
    // input param of the template content wizard state
    private TemplateContentInputParam                 m_inputParam;
    /**
     * Separator handed to DbaasModelUtil.implodeList and explodeString when user lists are stored
     * in, and read back from, single string procedure variables.
     */
    private String                                    COMMA_SEP         = ",";
    // config data variable set 
    private ConfigData                                m_configData      = null;
    // database data mode
    private String                                    m_dbDataMode;

    /**
     * Built in the constructor from this state and the message bundle, and returned by
     * getValidator.
     */
    private StateValidator                            m_validator;
    // admin password of the admin users across profile types.
    private String                                    m_adminPassword;
    // confirm admin password of the admin users
    private String                                    m_adminConfirmPassword;
    // confirm password for non-admin users
    private String                                    m_nonAdminConfirmPassword;
    //flag that indicates whether the same non-admin user password has been 
    // specified
    private boolean                                   m_sameNonAdminPassword = true;
    //credential name
    private String                                    dbCredName = null;
    // target guid
    private String                                    targetGuid;
    // list of non-administrative users from profile.
    private List<String>                              m_nonProfileAdminUsers;
    // flag that indicates whether the same admin password for all the account or not.
    private boolean                                   m_diffAdminPassword;
    // dbservice template model 
    private DBServiceTemplateModel                    m_templateModel;
    // detail of the task flow id 
    private String                                    m_detailTaskFlowId;
    // temporary directory path
    private String m_workDir = "%emd_emstagedir%";
    // indicates whether to show the non-admin section
    private boolean m_showNonAdminSection = true;
    // indicates the entity type (Profile or User define) in the wizard
    private String m_entityType = "USE_PROFILE";
    // Remote file location variable 
    private RemoteLocationBean                        remoteFileBean    = null;
    // Lsnr port retrieved from the reference listener
    private String                                    m_lsnrPort;
    // src target type
    private String                                    m_targetType;
    // flag indicating whether src database wallet is encrypted.
    private boolean                                   m_srcTdeEnabled = false;
    //flag indicationg whether dest wallet password can be 
    // same as source wallet password
    private boolean                                   m_useSameWalletPwd = true;
    // dest wallet password
    private String                                    m_destWalletPassword = null;
    // confirm dest wallet password
    private String                                    m_confirmDestWalletPassword = null;
    // flag indicating whether tde has to be configured at destination.
    private boolean                                   m_configureTdeAtDest = false;
    //monitoring user name
    protected String                                  m_monUsername = null;
    // indicates whether the destination host is windows or not
    private boolean                                   isWindows = false;

    // indicates whether standby option enabled or disabled
    private boolean                                   enableStandby;

    // indicates whether user selected same storage location or not for every standby
    private Boolean                                   sameStorageLocsForStandby = true;

    // standby details
    private List<StandbyDetailsBean>                  standbyList = new ArrayList<StandbyDetailsBean>();
    // indicates whether the source db is cdb or not set from procedure variable 
    private Boolean                                   isSourceCdb = false;


    private boolean                                   createCDB = false;

    protected ArrayList<Object>                       userAccounts;

    public void setCreateCDB(boolean createCDB) {
        this.createCDB = createCDB;
    }

    // dbprovisioning factory
	private SsaDbProvisioningFactory m_ssaDbProvisioningFactory = new SsaDbProvisioningFactory();

	// input custom role object
	private RoleInput customRole = new RoleInput("", "", "");
	
    /**
     * Constructor.
     * 
     * @param stateId
     *            The State ID
     * @param locale
     *            The locale
     */
    public ServiceTemplateContentState(String stateId, Locale locale)
    {
        super(stateId, locale);
        m_Logger = Logger.getLogger(ServiceTemplateContentState.class);
        m_rb = ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(), locale);
        // The validator receives this instance and the message bundle, and it is created before
        // loadData runs.
        this.m_validator = new ServiceTemplateContentValidator(this, m_rb);

        // isSourceCdb is still false here, because field initializers have already run, so
        // loadData gives the role the privilege list without SET CONTAINER. loadDataFromProcedure
        // calls loadData again once the CDB flag is known.
        loadData();
    }

    @Override
    public StateValidator getValidator()
    {
        return this.m_validator;
    }

    @Override
     public void saveStateData(StateRuntimeBean stateRuntimeBean)
             throws LockedVariableException, ProcedureVariableNotFoundException {
           this.getLogger().fine("*** Save State Data from runtime bean ***");
           // A null bean does not return quietly: it ends in the else branch with
           // ProcedureVariableNotFoundException.
           if (null != stateRuntimeBean)
           {
               this.getLogger().fine("Same admin password  : " + this.isSameAdminPasswords());
               stateRuntimeBean.setStringValue("DB_ADMIN_PASSWORD_SAME", Boolean.toString(this.isSameAdminPasswords()), false);
               // When one password is shared, the value on the monitoring account row wins. It is
               // copied to SYS, SYSTEM and monitoring, and the row's user name becomes the
               // monitoring user name. Rows with other ids are ignored here, and if no
               // tgtMonUserId row exists the fields keep their earlier values.
               if (this.isSameAdminPasswords()) 
               {
                  //use the monitoring account password for the sys, system and monitoring accounts.
                 for ( DbUserAccountBean dbuser : dbCredBeanObject.getUserAccounts()) {

                         if ("tgtMonUserId".equalsIgnoreCase(dbuser.getId())) {

                                 setSysPassword(dbuser.getPassword());
                                 setSystemPassword(dbuser.getPassword());
                                 setMonitoringPassword(dbuser.getPassword());
                                 setMonitoringUsername(dbuser.getUserName());
                             }

                 }

                 // For a CDB source, the PDB admin password follows the shared admin password,
                 // which updateFromAdminList copies from the monitoring row.
                 if (!SsaCommonUtil.isNullOrEmpty(isSourceCdb) && isSourceCdb) 
                 {
                     setPdbAdminPassword(m_adminPassword);
                 }
                 
               } 
               
           
               this.getLogger().finest("SYS admin");
               // These variables are written whether or not the shared-password branch ran. They
               // take whatever the fields hold at this point, including null.
               stateRuntimeBean.setStringValue("COMMON_DB_SYS_PASSWORD", this.getSysPassword(), false);
               this.getLogger().finest("SYSTEM admin");
               stateRuntimeBean.setStringValue("COMMON_DB_SYSTEM_PASSWORD", this.getSystemPassword(), false);

               this.getLogger().finest("Monitoring Username");
               stateRuntimeBean.setStringValue("DB_TARGET_MONITORING_USERNAME", this.getMonitoringUsername(), false);

               stateRuntimeBean.setStringValue("DB_TARGET_MONITORING_PASSWORD", this.getMonitoringPassword(), false);

											   
               // COMMON_PDB_ADMIN_PASSWORD is written only when isSourceCdb is true, which matches
               // the conditional read in loadDataFromProcedure.
               if (!SsaCommonUtil.isNullOrEmpty(isSourceCdb) && isSourceCdb) 
               {

                 this.getLogger().finest("PDB Admin admin");
                  stateRuntimeBean.setStringValue("COMMON_PDB_ADMIN_PASSWORD", this.getPdbAdminPassword(), false);

               }

               this.getLogger().fine("Non admin users list : " +  DbaasModelUtil.implodeList((this.getNonAdminUsers()), COMMA_SEP));

           // A null list of source users becomes an empty list, so the copy and removeAll below
           // always have a list to work on.
           if (m_nonProfileAdminUsers == null) {
             m_nonProfileAdminUsers = new ArrayList<String>();
           }
   
        
           // users found on the source that were not chosen as non-admin users
           List<String> ssaAccNonAdminUserList = new ArrayList<String>(m_nonProfileAdminUsers.size() + 1);
           // The work is done on a copy, so m_nonProfileAdminUsers itself keeps every source user;
           // only the copy loses the users who were chosen.
           ssaAccNonAdminUserList.addAll(m_nonProfileAdminUsers);
              
           if (m_nonAdminUsers != null) 
           {
             // Example: source users [U1, U2, U3] with chosen non-admin users [U2] leave [U1, U3].
             // That remainder goes to NONADMIN_SSA_ACC_DB_USER_NAMES and into the Users attribute.
             // When no users are chosen, the whole source list remains.
             ssaAccNonAdminUserList.removeAll(m_nonAdminUsers);
           }
         
           stateRuntimeBean.setStringValue("NONADMIN_SSA_ACC_DB_USER_NAMES", DbaasModelUtil.implodeList(ssaAccNonAdminUserList,COMMA_SEP), false);
         
           // DB_USER_NAMES holds the chosen users, and DB_USER_PASSWORDS holds one password shared
           // by all of them. loadDataFromProcedure reads both back.
           stateRuntimeBean.setStringValue("DB_USER_NAMES", DbaasModelUtil.implodeList((this.getNonAdminUsers()), COMMA_SEP), false);
           this.getLogger().finest("Non admin users");
           stateRuntimeBean.setStringValue("DB_USER_PASSWORDS", this.getNonAdminPassword(), false);
           
           this.getLogger().fine("Setting the working directory : " + m_workDir);
           // m_workDir is assigned only at its declaration in the shown code, so WORK_DIR receives
           // that initial value on every save.
           stateRuntimeBean.setStringValue("WORK_DIR", m_workDir, false);

            // The role fields come from customRole. initializeRoleName fills it with generated
            // defaults, and loadDataFromProcedure may replace them with saved values.
            stateRuntimeBean.setStringValue("ROLE_NAME", customRole.getName(), false);
            stateRuntimeBean.setStringValue("ROLE_DESC", customRole.getDescription(), false);
            stateRuntimeBean.setStringValue("USER_PRIVILEGES", customRole.getPrivileges(), false);
            // The Users attribute lists account choices in a fixed order: "sys", then the literal
            // "<Use Master Account>", then the leftover source users computed above.
            List<String> users = new ArrayList<String>();
            users.add("sys");
            users.add("<Use Master Account>");
            /**
             * add all the remaining non-ssa user accounts
             */
            users.addAll(ssaAccNonAdminUserList);
            stateRuntimeBean.addCustomAttribute("Users", users);



           // Everything in this block depends on createInputParam having run. Without an input
           // param, no content-specific values, no config data and no listener port are saved.
           if (null != m_inputParam)
           {
               TemplateContentStateFunction contentStateFunction = m_inputParam.getContentStateFunction();
               this.getLogger().finest("Content state function present");
               if (null != contentStateFunction)
               {
                   this.getLogger().finest("Config Data object save : " + (this.m_inputParam.getConfigData()));
                   // The content state function first writes its own values into the config data.
                   // The instanceof branches below then copy selected values to top-level
                   // procedure variables and to the input map.
                   contentStateFunction.saveStateData(this.m_inputParam.getConfigData());
                   // For thin provisioning, the backup policy is stored in the bean and then read
                   // back into the input map, so both hold the same string, such as "true" or
                   // "false".
                   if (contentStateFunction instanceof ThinProvContentState ) 
                   {  
                     Map<String, Object> inputMap = m_inputParam.getInputData();
                     ThinProvContentState thinState = (ThinProvContentState) contentStateFunction ;
                     boolean allowBackups = thinState.getAllowBackup();
                     this.getLogger().fine("Setting the snapshot policy : " + allowBackups);
                     stateRuntimeBean.setStringValue("ALLOW_BACKUPS", allowBackups+"", false);
                     inputMap.put("ALLOW_BACKUPS", stateRuntimeBean.getStringValue("ALLOW_BACKUPS"));
                     
                     // Set other details as well, if backup required
                     if (allowBackups)
                     {
                       this.getLogger().fine("Setting the max snapshots : " + thinState.getMaxBackup());
                       // MAX_BACKUPS_ALLOWED is written only when backups are allowed. Otherwise
                       // the variable and the map entry keep their earlier values.
                       stateRuntimeBean.setStringValue( "MAX_BACKUPS_ALLOWED", thinState.getMaxBackup(), false);
                       inputMap.put("MAX_BACKUPS_ALLOWED", stateRuntimeBean.getStringValue("MAX_BACKUPS_ALLOWED"));
                     }

                     /*if we have target tpye as used profile need to pass  storage size to procedure for space check.
                      * Fetched the entity type from procedure variable.
                      */
                     if (m_entityType.equals("USE_PROFILE")|| m_entityType.equals("USE_STORAGE_TM")) {    
                         // For a profile or storage test master source, the additional spaces are
                         // summed for a space check. At least one entry is required; a null or
                         // empty list fails the save with ProcedureVariableNotFoundException.
                         List<String> spaces= thinState.getAddlSpace();
                         if (null == spaces || spaces.isEmpty())
                         {
                             throw new ProcedureVariableNotFoundException("Unable to set the storage size from the given additional spaces");
                         }

                         // calculate Total size of additional space in GB.
                         Double totalSpaceInGB = 0.0;
                         for (String addSpaceVal : spaces)
                         {
                             if(null != addSpaceVal && !(addSpaceVal.isEmpty())){
                                 // Null or empty entries are skipped. A non-numeric entry makes
                                 // Double.valueOf throw NumberFormatException, which this method
                                 // does not catch.
                                 Double iSpaceVal = Double.valueOf(addSpaceVal);
                                 totalSpaceInGB += iSpaceVal;

                                 m_Logger.info("Total space in GB : " + totalSpaceInGB);
                             }
                         }
                         // convert total space to MB.
                         Double totalSpaceInMB = totalSpaceInGB*1024;
                           // Example: spaces ["10", "", "2.5"] add up to 12.5 GB. Multiplied by
                           // 1024 that is 12800.0, stored in STORAGE_SIZE as "12800.0".
                           stateRuntimeBean.setStringValue("STORAGE_SIZE",String.valueOf(totalSpaceInMB), false);

                     }


                   }
		   else if (contentStateFunction instanceof ContSyncContentState ) { 

                     // Continuous sync content saves the same backup policy and maximum backups as
                     // thin provisioning, but no storage size.
                     Map<String, Object> inputMap = m_inputParam.getInputData();
                     ContSyncContentState thinState = (ContSyncContentState)contentStateFunction ;
                     boolean allowBackups = thinState.getAllowBackup();
                     this.getLogger().fine("Setting the snapshot policy : " + allowBackups);
                     stateRuntimeBean.setStringValue("ALLOW_BACKUPS", allowBackups+"", false);

                     inputMap.put("ALLOW_BACKUPS", stateRuntimeBean.getStringValue("ALLOW_BACKUPS"));

                     // Set other details as well, if backup required
                     if (allowBackups)
                     {
                       this.getLogger().fine("Setting the max snapshots : " + thinState.getMaxBackup());
                       stateRuntimeBean.setStringValue( "MAX_BACKUPS_ALLOWED", thinState.getMaxBackup(), false);

                       inputMap.put("MAX_BACKUPS_ALLOWED", stateRuntimeBean.getStringValue("MAX_BACKUPS_ALLOWED"));
                     }
		   }
                   else if (contentStateFunction instanceof DNFSContentState ) 
        		           {
	        	                 // DNFS content also writes USER_INITIATED_BACKUP_LOCATION
	        	                 // alongside the backup values, again only when backups are
	        	                 // allowed.
	        	                 Map<String, Object> inputMap = m_inputParam.getInputData();
		                         DNFSContentState dnfsState = (DNFSContentState) contentStateFunction;
        			         boolean allowBackups = dnfsState.getAllowBackup();
		                         this.getLogger().fine("Setting the backup policy : " + allowBackups);
        			         stateRuntimeBean.setStringValue("ALLOW_BACKUPS", allowBackups + "", false);
                     			 inputMap.put("ALLOW_BACKUPS", stateRuntimeBean.getStringValue("ALLOW_BACKUPS"));
   				    	  // Set other details as well, if backup required
		                            if (allowBackups)
	    				    {
        			                this.getLogger().fine("Setting the max backups : " + dnfsState.getMaxBackup());
        			                stateRuntimeBean.setStringValue("MAX_BACKUPS_ALLOWED", dnfsState.getMaxBackup(), false);
                     			        inputMap.put("MAX_BACKUPS_ALLOWED", stateRuntimeBean.getStringValue("MAX_BACKUPS_ALLOWED"));
                                                 this.getLogger().fine("Setting the user initiated backup location : " + dnfsState.getUserInitiatedBackupLoc());
                                                 stateRuntimeBean.setStringValue("USER_INITIATED_BACKUP_LOCATION", dnfsState.getUserInitiatedBackupLoc(), false);
                                                 inputMap.put("USER_INITIATED_BACKUP_LOCATION", stateRuntimeBean.getStringValue("USER_INITIATED_BACKUP_LOCATION"));
             			   }
				}else if (contentStateFunction instanceof DbcaTemplateContentState ) 
  			    {
                                 // DBCA template content writes no backup variables; instead it
                                 // derives an online log destination.
                                 DbcaTemplateContentState dbcaTemplateContentState = (DbcaTemplateContentState) contentStateFunction;
                                 String location = null;
                                 boolean fraSpecified = dbcaTemplateContentState.isSpecifyFRA();
                                 if (dbcaTemplateContentState.isUseASM()) {                          
                                       // With ASM, the location is a disk group name with a "+"
                                       // prefix, using the FRA group when FRA is specified: a
                                       // group named DATA gives "+DATA". Without ASM it is the FRA
                                       // path or the regular file system path, as entered.
                                       location = fraSpecified ? "+" +dbcaTemplateContentState.getFraDiskGroupName() :  "+" +  dbcaTemplateContentState.getDiskGroupName();
				    }else {
                                       location =  fraSpecified ? dbcaTemplateContentState.getFraFsLocation() : dbcaTemplateContentState.getFsLocation();

                                    }
                                 stateRuntimeBean.addCustomAttribute( DBCA_MODIFIED_ONLINE_LOG_DEST , location); 
			    }
               }
               this.getLogger().finest("Config Data object : " + (this.m_inputParam.getConfigData()));
               // The config data, including what the content state function wrote into it, is
               // stored under DYNAMIC_CONFIG_DATA. loadDataFromProcedure reuses it on a later load
               // unless a fresh one is required.
               stateRuntimeBean.setConfigData("DYNAMIC_CONFIG_DATA", this.m_inputParam.getConfigData());
               
               this.getLogger().fine("Listener Port : " + this.getLsnrPort());
			   // The port is either the one chosen through populateFromLsnr or the one restored
			   // from LISTENER_PORT at load.
			   stateRuntimeBean.setStringValue("LISTENER_PORT", this.getLsnrPort(), false);
           }
           
           if(this.isEnableStandby()) {
               // Standby beans are changed in place before they are serialized. A RAC One Node
               // standby is therefore stored as rac_database with the RAC-One flag, and the
               // in-memory list keeps that form after the save.
               handleRacOneNodeTargetTypeSave(standbyList);
               List<String> standbyParams = StandbyCommonUtil.getStandbyParamsInStrings(standbyList);
               try {
                   // Storing the list variable needs a database connection from the execution
                   // context. A SQLException is logged and rethrown as
                   // ProcedureVariableNotFoundException, which ends the save before any wallet
                   // password is written.
                   stateRuntimeBean.setListValue("STANDBY_DB_DETAILS", standbyParams, false, EMExecutionContext.getExecutionContext().getConnection());
               } catch (SQLException e) {
                   getLogger().severe("Exception while saving standby details", e);
                   throw new ProcedureVariableNotFoundException(e.getMessage());
               }
           }
           
           if(this.isSrcTdeEnabled()){
               // With source encryption, the destination wallet password is either the source
               // password read back from SRC_WALLET_PWD, when the same password is chosen, or the
               // one entered. Without source encryption it is written only when encryption at the
               // destination is requested; otherwise DEST_WALLET_PWD is left untouched.
               String destWalletPwd = this.isUseSameWalletPwd() ? stateRuntimeBean.getStringValue("SRC_WALLET_PWD"): this.getDestWalletPassword();
               stateRuntimeBean.setStringValue("DEST_WALLET_PWD", destWalletPwd, false);
           } else if (this.isConfigureTdeAtDest()) {
               stateRuntimeBean.setStringValue("DEST_WALLET_PWD", this.getDestWalletPassword(), false);
           }
           
           
           this.getLogger().finest("*** end of save ***");
       }
       else
       {
           throw new ProcedureVariableNotFoundException("StateRuntimeBean is null");
       }
   }

   /**
    * Changes each standby whose type is rac_one_node_database, compared ignoring case, into
    * rac_database with isRACOne set to "Y". handleRacOneNodeTargetTypeLoad reverses this, and all
    * other types are left alone.
    */
   private void handleRacOneNodeTargetTypeSave(List<StandbyDetailsBean> standbys) {
       for(StandbyDetailsBean bean : standbys){
           if("rac_one_node_database".equalsIgnoreCase(bean.getStandbyTargetType())){
               bean.setStandbyTargetType("rac_database");
               bean.setIsRACOne("Y");
           }
       }
   }

   /**
    * Gives rac_one_node_database back as the type of each standby flagged "Y", in any case. Beans
    * without the flag keep their stored type.
    */
   private void handleRacOneNodeTargetTypeLoad(List<StandbyDetailsBean> standbys) {
       for(StandbyDetailsBean bean : standbys){
           if("Y".equalsIgnoreCase(bean.getIsRACOne())){
               bean.setStandbyTargetType("rac_one_node_database");
           }
       }
   }
   
   /**
    * Only generates the default role name, description and privileges, overwriting whatever
    * customRole held before.
    */
   public void loadData() {
	
		  // load role name and description.
            initializeRoleName();

	}

    /**
     * Builds the map from which the loader and the factory make m_inputParam, then gathers what
     * the page needs from the source: non-admin users, the detail task flow id, the host platform
     * and the monitoring user name. It reads m_entityType, m_dbDataMode and m_configData, so
     * loadDataFromProcedure sets those first. urnVal is used only for profile-type entities.
     */
    private void createInputParam(StateRuntimeBean stateRuntimeBean, URN urnVal)
            throws ProcedureVariableNotFoundException,
            SsaDbProvisioningException, ProvAppMissingDataException,
            LockedVariableException {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        inputMap.put("ENTITY_TYPE", stateRuntimeBean.getStringValue("ENTITY_TYPE"));
        inputMap.put("DATABASE_TYPE", stateRuntimeBean.getStringValue("DATABASE_TYPE"));
        inputMap.put("INSTANCE_COUNT", stateRuntimeBean.getStringValue("INSTANCE_COUNT"));

        // Profile and storage test master sources are identified by a profile URN. Every other
        // entity type is treated as a clone of a live database, identified by its GUID together
        // with host and database credential names and the clone type.
        if(m_entityType.equals("USE_PROFILE")||m_entityType.equals("USE_STORAGE_TM")) {
          inputMap.put("PROFILE_COMPONENT_URN", stateRuntimeBean.getStringValue("PROFILE_COMPONENT_URN"));
     
        } else {
          inputMap.put("LIVE_CLONE_DATABASE_GUID", stateRuntimeBean.getStringValue("LIVE_CLONE_DATABASE_GUID"));
          inputMap.put("SRC_HOST_CREDS", stateRuntimeBean.getStringValue("SRC_HOST_CREDS"));
          inputMap.put("SRC_DB_CREDS", stateRuntimeBean.getStringValue("SRC_DB_CREDS"));
          inputMap.put("LIVE_CLONE_TYPE", stateRuntimeBean.getStringValue("LIVE_CLONE_TYPE"));

        }
        inputMap.put("ALLOW_BACKUPS", stateRuntimeBean.getStringValue("ALLOW_BACKUPS"));
        inputMap.put("MAX_BACKUPS_ALLOWED", stateRuntimeBean.getStringValue("MAX_BACKUPS_ALLOWED"));
        inputMap.put("USER_INITIATED_BACKUP_LOCATION", stateRuntimeBean.getStringValue("USER_INITIATED_BACKUP_LOCATION"));
        // The config data is placed in the map as the object itself, beside the string variables.
        inputMap.put("DYNAMIC_CONFIG_DATA", m_configData);
        // The reference pool data is kept in remoteFileBean for the listener picker and is also
        // passed in the map. The attribute is cast to RemoteLocationBean.
        remoteFileBean = (RemoteLocationBean) stateRuntimeBean.getCustomAttribute("REF_POOL_DATA");
        inputMap.put("REF_POOL_DATA", stateRuntimeBean.getCustomAttribute("REF_POOL_DATA"));

        // For clones, the non-admin section is switched on regardless of any earlier setting. The
        // DBCA check below can still switch it off.
        if(!m_entityType.equals("USE_PROFILE")&&!m_entityType.equals("USE_STORAGE_TM")) {	   
          getLogger().fine("Live clone from DB "+ stateRuntimeBean.getStringValue("LIVE_CLONE_DATABASE_GUID"));
          /* For a clone source the non-admin users come from the source database, so show the non-admin section. */
          m_showNonAdminSection = true;
        } else {

          getLogger().fine("PROFILE URN  "+ urnVal.toString());
        }

        // The target type is what getLsnrFilters compares against oracle_database, so it must be
        // set before the listener picker is built.
        setTargetType((String) stateRuntimeBean.getCustomAttribute("TARGET_TYPE"));
        String contentMode = null;
        contentMode = m_dbDataMode;

        // for DBCA template do not display the non-admin users section.
        if (( null != contentMode) && (!contentMode.isEmpty())
                && ( contentMode.equalsIgnoreCase("DBCA_TEMPLATE")))
        {
            // The data mode is matched ignoring case, so both "dbca_template" and "DBCA_TEMPLATE"
            // hide the section.
            m_showNonAdminSection = false;
        }

        // The data mode selects the loader. The loader fills the map and the config data, and
        // getProfileContentInputParam then builds the input param from them. The same loader
        // supplies the profile's non-admin users below.
        m_Logger.fine("Contect mode :" + contentMode);
        // create provisioning data loader
        SsaProvisioningDataLoader loader = m_ssaDbProvisioningFactory.getProvisioningDataLoader(contentMode);
        // load provisioning data
        loader.loadProvisioningData(inputMap, this.m_configData);
        // get profile content param object
        this.m_inputParam = m_ssaDbProvisioningFactory.getProfileContentInputParam(inputMap, this.m_configData,true);

        
        /**
         * get non-admin users from the profile
         */
          try {
                if(m_entityType.equals("USE_PROFILE")|| m_entityType.equals("USE_STORAGE_TM")) {
                  // Profile users come from the loader; for clones the list is filled further down
                  // from the source database. Checked exceptions are rewrapped as
                  // SsaDbProvisioningException, and only the message is kept.
                  m_nonProfileAdminUsers = loader.getNonAdminUsersFromProfile(EMExecutionContext.getExecutionContext().getConnection(), urnVal);
                }
              } catch (ProvAppIllegalDataFormatException e) {
                throw new SsaDbProvisioningException(e.getMessage());
              } catch (SQLException e) {
                throw new SsaDbProvisioningException(e.getMessage());
              }
            

        /*
         * Get Task Flow id from profile based on the source data. since, user
         * is in the level 2 so we need to get the task flow id of the user
         * level.
         */
        try
        {
            
            // The detail task flow id depends only on the data mode.
            m_detailTaskFlowId = m_ssaDbProvisioningFactory
                    .getContentPageTaskFlowProfile(this.m_dbDataMode);
            this.getLogger().fine("DETAIL Task Flow ID " + m_detailTaskFlowId);
        }
        catch (ProvAppMetadataNotFoundException e)
        {
            throw new SsaDbProvisioningException(e.getMessage());
        }
        catch (ProvAppIllegalDataFormatException e)
        {
            throw new SsaDbProvisioningException(e.getMessage());
        }
        catch (SQLException e)
        {
            throw new SsaDbProvisioningException(e.getMessage());
        }

                            

        // get the source database host name.
		      TargetInstance dbTgtInstance;
        try
        {
          if(!m_entityType.equals("USE_PROFILE")&&!m_entityType.equals("USE_STORAGE_TM")) {
            // For a clone, the source database target is looked up by GUID. A RAC database is
            // resolved to its instance target on its host, named by getTargetNameForHostInRAC, so
            // the Windows check below looks at that instance's host.
            dbTgtInstance = SsaCommonUtil
                .getTargetInstance(stateRuntimeBean
                        .getStringValue("LIVE_CLONE_DATABASE_GUID"));
          
            if (null != dbTgtInstance) {
                if (dbTgtInstance.getType().equals("rac_database")){
                  String tgtNameOnHost = SsaCommonUtil
                            .getTargetNameForHostInRAC(dbTgtInstance.getHost(), dbTgtInstance.getName());

                  dbTgtInstance = TargetManager.getInstance().getTargetInstance(tgtNameOnHost, "oracle_database");
                }
           
                    // The GUID and credential name are stored before the user query because
                    // getNonAdminUserList reads both fields.
                    this.targetGuid = stateRuntimeBean.getStringValue("LIVE_CLONE_DATABASE_GUID");
                    this.dbCredName = stateRuntimeBean.getStringValue("SRC_DB_CREDS");
                    String sparseTM = stateRuntimeBean.getStringValue("LIVE_CLONE_TYPE");

                    // A sparse clone test master reads its users from repository views; other
                    // clone types query the source database directly. Either path may return null.
                    if(!"USE_SPARSECLONE".equalsIgnoreCase(sparseTM))
                     m_nonProfileAdminUsers = getNonAdminUserList(dbTgtInstance);
                    else
                     m_nonProfileAdminUsers = getNonAdminUserList_forSparseCloneTM(dbTgtInstance);
                     
                    
                }
            // The Windows flag comes from the ARUID property of the host running the target, as
            // judged by DbaasModelUtil.isWindows. If the host target is not found, isWindows keeps
            // its earlier value.
            if (null != dbTgtInstance) {
              TargetInstance hostTgtInstance =  TargetManager.getInstance().getTargetInstance(dbTgtInstance.getHost(), "host");
              if (null != hostTgtInstance) {
                String platId = hostTgtInstance.getProperty("ARUID");
                isWindows = DbaasModelUtil.isWindows(platId);
              }
            }
          }
          else
          {
            /*
             * For a profile source, read the platform and the monitoring username
             * from the profile configuration properties.
             */
            Map<String, String> props = this.m_ssaDbProvisioningFactory
                    .getConfigurationProperties(
                            EMExecutionContext.getExecutionContext()
                                    .getConnection(),
                            EMExecutionContext.getExecutionContext()
                                    .getEMUser(), urnVal);
            // For a profile, the platform id and monitoring user come from the profile's
            // configuration properties. Without a PLATFORM_ID key, neither value is read.
            if(null!= props && props.containsKey("PLATFORM_ID")){
              String platId = props.get("PLATFORM_ID");
              isWindows = DbaasModelUtil.isWindows(platId);
              
              m_monUsername = props.get("TGT_MONITORING_USER");
             
              // An empty monitoring user, or SYS or SYSTEM in any case, becomes DBSNMP. For
              // example "system" gives DBSNMP, while "MONUSER" is kept.
              if (SsaCommonUtil.isNullOrEmpty(m_monUsername) || m_monUsername.equalsIgnoreCase(SYS_USERNAME) || m_monUsername.equalsIgnoreCase(SYSTEM_USERNAME)) {
                    m_monUsername = DBSNMP_USERNAME;
              }
              this.setMonitoringUsername(m_monUsername);
              
            }
          }
    
            // IS_WINDOWS is added to the map only after m_inputParam has been built from it.
            inputMap.put("IS_WINDOWS",isWindows);

        }
        catch (ProvAppMetadataNotFoundException e)
        {
            throw new SsaDbProvisioningException(e.getMessage());
        }
        catch (ProvAppIllegalDataFormatException e)
        {
            throw new SsaDbProvisioningException(e.getMessage());
        }
        
        catch (SQLException e)
        {
            throw new SsaDbProvisioningException(e.getMessage());
        }
        catch (TargetException e)
        {
            throw new SsaDbProvisioningException(e.getMessage());
        }
    }

    /**
     * Seeds the account list from the password fields, but only while the list is empty. Rows are
     * added in the order monitoring, SYS, SYSTEM, and each row's confirm value equals its
     * password. The ids tgtMonUserId, sysUserId and systemUserId are the keys that saveStateData
     * and updateFromAdminList look for.
     */
    public void setDbCredBen() 
    {
      if (SsaCommonUtil.isNullOrEmpty(dbCredBeanObject.getUserAccounts()))
      {
        List<DbUserAccountBean> userAccount = new ArrayList<DbUserAccountBean>();

        // populate sys user details
        DbUserAccountBean sysAccount        = new DbUserAccountBean();
        // populate monitoring user details
        DbUserAccountBean monAccount        = new DbUserAccountBean();
        
        monAccount.setId("tgtMonUserId");
        monAccount.setUserName(this.getMonitoringUsername());
        monAccount.setPassword(this.getMonitoringPassword());
        monAccount.setConfirmPassword(this.getMonitoringPassword());
        userAccount.add(monAccount);
        sysAccount.setId("sysUserId");
        sysAccount.setUserName(SYS_USERNAME);
        sysAccount.setPassword(this.getSysPassword());
        sysAccount.setConfirmPassword(this.getSysPassword());
        userAccount.add(sysAccount);

        // populate system user details
        DbUserAccountBean systemAccount     = new DbUserAccountBean();
        systemAccount.setId("systemUserId");
        systemAccount.setUserName(SYSTEM_USERNAME);
        systemAccount.setConfirmPassword(this.getSystemPassword());
        systemAccount.setPassword(this.getSystemPassword());
        userAccount.add(systemAccount);

        dbCredBeanObject.setUserAccounts(userAccount);
        // The shared-password flag is copied to the bean only when the list is first built.
        dbCredBeanObject.setUseSamePassword(this.isSameAdminPasswords());
      }
    }

    /**
     * Copies passwords from the account rows back into the fields after the page edits them; an
     * empty list is seeded through setDbCredBen instead. SYS and SYSTEM rows count only when
     * separate passwords are used. With one password, the monitoring row supplies SYS, SYSTEM and
     * the admin password.
     */
    public void updateFromAdminList()
    {
    if (SsaCommonUtil.isNullOrEmpty(dbCredBeanObject.getUserAccounts()))
    {
      this.setDbCredBen();
    }
    else
    {
      for(DbUserAccountBean dbUser: dbCredBeanObject.getUserAccounts())
      {
        String username = dbUser.getUserName();
        String password = dbUser.getPassword();
        // With shared passwords, the sys and system rows fall through the whole chain and match no
        // later id, so they change no field.
        if ("sysUserId".equals(dbUser.getId()) && !this.isSameAdminPasswords())
        {
          this.setSysPassword(password);
        }
        else if ("systemUserId".equals(dbUser.getId()) && !this.isSameAdminPasswords())
        {
          this.setSystemPassword(password);
        }
        else if ("tgtMonUserId".equals(dbUser.getId()))
        {
          if (this.isSameAdminPasswords())
          {
            setSysPassword(password);
            setSystemPassword(password);

             this.setAdminPassword(password);
             this.setAdminConfirmPassword(dbUser.getConfirmPassword());
           }
           // An empty user name on the monitoring row is filled from m_monUsername and written
           // back to the row, so the page shows it the next time.
           if (SsaCommonUtil.isNullOrEmpty(username)) 
           {
             username = m_monUsername ;
             dbUser.setUserName(username);

           }
           m_monUsername = username;

           this.setMonitoringUsername(username);
           this.setMonitoringPassword(password);
         }
         else if(!SsaCommonUtil.isNullOrEmpty(isSourceCdb) && isSourceCdb) 
         {
           // The pdbAdminUserId row is used only for a CDB source, and its id is compared ignoring
           // case, unlike the other ids.
           if("pdbAdminUserId".equalsIgnoreCase(dbUser.getId()))
           {
           this.setPdbAdminPassword(password);

           }
           
         }
      
      }

    }
  }

    /**
     * Delegates to setDbCredBen, so it has an effect only while the account list is empty.
     */
    private void updateAdminList()
    {
      this.setDbCredBen();
    }

    
    /**
     * Reads the procedure variables into this state's fields in a fixed order: CDB flag, data
     * mode, config data, input param, passwords, account list, non-admin users, listener port,
     * standby and wallet settings. The CDB flag comes first because it changes the role
     * privileges. m_templateModel must be set beforehand, since isCreate is called on it. Errors
     * are logged rather than thrown, so after a failure the fields hold whatever was set up to
     * that point.
     */
    public void loadDataFromProcedure(StateRuntimeBean stateRuntimeBean)
    {

        getLogger().finest("*** Start of load procedure ***");
        // The attribute holds a string, and a missing attribute gives Boolean.valueOf(null), which
        // is false.
        isSourceCdb = Boolean.valueOf((String)stateRuntimeBean.getCustomAttribute("DBAAS_SSA_CREATE_CDB")).booleanValue();
        // Generating the role again once the CDB flag is true adds SET CONTAINER to the
        // privileges. When config data is not rebuilt, the saved role values restored below
        // replace these defaults.
        if(isSourceCdb)
        loadData();
        // The reinitialize flag is unboxed directly, so it has to be present. The reload flag may
        // be absent; when present it is ORed in.
        boolean newConfigDataRequired = (Boolean) stateRuntimeBean.getCustomAttribute("STORAGE_REGION_REINITIALIZE_REQUIRED");
        Boolean dbContRegReloadReq = (Boolean) stateRuntimeBean.getCustomAttribute("DATABASE_CONTENT_REGION_RELOAD_REQUIRED");
        if (dbContRegReloadReq != null) {
                newConfigDataRequired = newConfigDataRequired || dbContRegReloadReq;
           }
        boolean ctxSet = false;
        SsaSwlibManager swlibManager = new SsaSwlibManager();
        try
        {
         // setting provision context
        ctxSet = swlibManager.setProvisionContext(
    					EMExecutionContext.getExecutionContext().getConnection(), 
    					EMExecutionContext.getExecutionContext().getEMUser());   


            /*
             * Get Data Mode from procedure variable
             */

            URN urn1 = null; 
            try
            {
                
                // The entity type decides where the data mode comes from: the profile for
                // USE_PROFILE and USE_STORAGE_TM, and LIVE_CLONE_TYPE for anything else.
                m_entityType = stateRuntimeBean.getStringValue("ENTITY_TYPE");

                if(m_entityType.equals("USE_PROFILE")||m_entityType.equals("USE_STORAGE_TM")) {
                    
                    String profileUrn = stateRuntimeBean.getStringValue("PROFILE_COMPONENT_URN");
                    if (null != profileUrn)
                    {
                      this.getLogger().fine("Profile urn : " + profileUrn);
                      this.getLogger().fine("Updating the non admin users from profile");
                      
                      this.getLogger().fine("Getting the dependent configuration data from profile");
                      // The profile URN is parsed here. urn1 stays null for clones and is passed
                      // on to createInputParam.
                      urn1 = URN.fromString(profileUrn);
                      // setting provision context
                      ctxSet = swlibManager.setProvisionContext(
                    	      EMExecutionContext.getExecutionContext().getConnection(), 
                    	      EMExecutionContext.getExecutionContext().getEMUser());

                      // The profile's data type is read with the execution context connection and
                      // EM user, after the provision context has been set.
                      m_dbDataMode = m_ssaDbProvisioningFactory
                          .getDataTypeFromProfile(EMExecutionContext.getExecutionContext()
                      				.getConnection(), EMExecutionContext.getExecutionContext().getEMUser(), urn1);
                      try {
                        // setting provision context
                        ctxSet = swlibManager
                            .setProvisionContext(EMExecutionContext
                                .getExecutionContext().getConnection(),
                                EMExecutionContext.getExecutionContext()
                                    .getEMUser());
                        // The component is fetched and its CDB property type read.
                        // ComponentException and PropertyException are only logged as warnings, so
                        // loading continues without that property.
                        ComponentManager compMgr = ComponentManagerFactory
                            .getInstance().getComponentManager();
                        Component profileComponent = compMgr.getComponent(URN
                            .fromString(profileUrn));

                        profileComponent.getEntityPropertyDictionary()
                            .getType("CDB");

                      } catch (ComponentException e) {
                        m_Logger.warning(e.getLocalizedMessage());
                      } catch (PropertyException e) {
                        m_Logger.warning(e.getLocalizedMessage());
                      }
                    }
                }
                else 
                {
                  //for Source clone type "<Live or thin Clone >", advanced option to getting the source data mode.
                      String liveCloneType = stateRuntimeBean.getStringValue("LIVE_CLONE_TYPE");
                                        
                    // Mapping: USE_SNAPCLONE gives THIN_PROVISIONING, USE_SPARSECLONE gives DNFS,
                    // and any other or empty clone type gives RMAN_DUPLICATE.
                    if (!SsaCommonUtil.isNullOrEmpty(liveCloneType)
                                && (liveCloneType
                                        .equals("USE_SNAPCLONE")))
                    {
                          m_dbDataMode = "THIN_PROVISIONING";
                    }
                    else if (!SsaCommonUtil.isNullOrEmpty(liveCloneType)
                                && (liveCloneType.equals("USE_SPARSECLONE"))) 
                    {

                                m_dbDataMode = "DNFS";

                    }
                    else
                    {
                        m_dbDataMode = "RMAN_DUPLICATE";
                    }
                }
                             /* sparse clone from a full database as source is provisioned through RMAN
                  */
                if(m_dbDataMode.equals("DNFS")){
                  // A sparse clone whose source is a full database, meaning CLONE_OR_FULL_DB
                  // equals FULL_DB exactly, is switched from DNFS to RMAN.
                  String cloneOrFullDb = stateRuntimeBean.getStringValue("CLONE_OR_FULL_DB");
                  if(cloneOrFullDb != null && !(cloneOrFullDb.isEmpty()) && cloneOrFullDb.equals("FULL_DB"))
                  {
                          m_dbDataMode = "RMAN";
                  }
                }
                // A fresh config data is built from the data mode only when the template is being
                // created and a storage or content region reload is flagged. It is written to the
                // bean immediately, so a later save or load sees it.
                if (this.m_templateModel.isCreate() && newConfigDataRequired)
                { //In case of new service request we avoid load from procedure from config data and do a fresh load.
                  this.m_configData = this.m_ssaDbProvisioningFactory.getDependentConfigDataFromProfile(this.m_dbDataMode);
                  this.getLogger().finest("Config Data object : " + (this.m_configData));
                  stateRuntimeBean.setConfigData("DYNAMIC_CONFIG_DATA", this.m_configData);
                }
                else
                {
                  // Otherwise the stored config data is reused, and the saved role name,
                  // description and privileges each replace the generated value only when they are
                  // non-empty.
                  this.m_configData = stateRuntimeBean
                      .getConfigData("DYNAMIC_CONFIG_DATA");
                  SsaDbProvCommonProcedureUtil
                      .getVariableValueAsString(m_configData,
                          "ENABLE_LIVE_CLONE");

                  // get role name from procedure variable
                  String roleName = stateRuntimeBean.getStringValue("ROLE_NAME");
                  if (!SsaCommonUtil.isNullOrEmpty(roleName)) {
                    customRole.setName(roleName);
                  }

                  // get role description from procedure variable
                  String roleDesc = stateRuntimeBean.getStringValue("ROLE_DESC");
                  if (!SsaCommonUtil.isNullOrEmpty(roleDesc)) {
                    customRole.setDescription(roleDesc);
                  }

                  // get user privileges from procedure variable
                  String userPrivileges = stateRuntimeBean.getStringValue("USER_PRIVILEGES");
                  if (!SsaCommonUtil.isNullOrEmpty(userPrivileges)) {
                    customRole.setPrivileges(userPrivileges);
                  }
                }

                
                // for RMAN duplicate mode populate  variables to the config data
                populateRMANDuplicateDataToInnerConfig(stateRuntimeBean);
                
                // create input param.
                this.getLogger().fine("Creating the input param");
                // createInputParam runs only after the config data has been chosen and, for RMAN
                // duplicate, filled with source details, because the loader and the factory read
                // that config data.
                this.createInputParam(stateRuntimeBean, urn1);



            }
            catch (ProvAppMissingDataException e)
            {
                  // log the exception
                getLogger().severe("Load from procedure exception", e);
                // Each checked failure here is logged and turned into
                // ProcedureVariableNotFoundException. The outer catch logs it again, so none of
                // these failures leaves this method.
                throw new ProcedureVariableNotFoundException(e.getMessage());
            }
            catch (ProvAppMetadataNotFoundException e)
            {
                          // log the exception
                getLogger().severe("Load from procedure exception", e);
                throw new ProcedureVariableNotFoundException(e.getMessage());
            }
            catch (ProvAppIllegalDataFormatException e)
            {
                        // log the exception
                          
                getLogger().severe("Load from procedure exception", e);
                throw new ProcedureVariableNotFoundException(e.getMessage());
            }
            
            catch (SsaDbProvisioningException e)
            {
                getLogger().severe("Load from procedure exception", e);
                throw new ProcedureVariableNotFoundException(e.getMessage());
            }
            catch (UrnException e) {
              getLogger().severe("Load from procedure exception", e);
              throw new ProcedureVariableNotFoundException(e.getMessage());
            }
            finally 
            {
              // The inner finally removes the provision context only if the last
              // setProvisionContext call reported success. The outer finally removes it again in
              // every case.
              if (ctxSet)
              {
                // remove swlib context.
                swlibManager.removeProvisionContext();

              }
            }

          // same pass word name wise
            String samePwd = stateRuntimeBean.getStringValue("DB_ADMIN_PASSWORD_SAME");
            // A missing DB_ADMIN_PASSWORD_SAME means one shared password. Parsing gives true only
            // for "true" in any case, so a value such as "yes" means separate passwords. The diff
            // flag is stored as the inverse.
            if (null == samePwd)
                samePwd = "true";
            this.setSameAdminPasswords(new Boolean(samePwd));
            this.setDiffAdminPassword(! new Boolean(samePwd));

            // Passwords are loaded before updateAdminList runs, so a newly seeded account list
            // receives them.
            this.setSysPassword(stateRuntimeBean.getStringValue("COMMON_DB_SYS_PASSWORD"));
            this.setSystemPassword(stateRuntimeBean.getStringValue("COMMON_DB_SYSTEM_PASSWORD"));
            // A monitoring user name is replaced only by a non-empty stored value. Otherwise it
            // keeps DBSNMP or the value set from the profile in createInputParam.
            if(! SsaCommonUtil.isNullOrEmpty(stateRuntimeBean.getStringValue("DB_TARGET_MONITORING_USERNAME"))) {
                this.setMonitoringUsername(stateRuntimeBean.getStringValue("DB_TARGET_MONITORING_USERNAME"));
            }
            
            if(! SsaCommonUtil.isNullOrEmpty(stateRuntimeBean.getStringValue("DB_TARGET_MONITORING_PASSWORD"))) {
                this.setMonitoringPassword(stateRuntimeBean.getStringValue("DB_TARGET_MONITORING_PASSWORD"));
            } else {
                // Without a stored monitoring password, the DBSNMP password variable is used
                // instead, and that one may also be empty.
                this.setMonitoringPassword(stateRuntimeBean.getStringValue("COMMON_DB_DBSNMP_PASSWORD"));
            }

            if (!SsaCommonUtil.isNullOrEmpty(isSourceCdb) && isSourceCdb) 
            {
                this.setPdbAdminPassword(stateRuntimeBean.getStringValue("COMMON_PDB_ADMIN_PASSWORD"));
            }
            
            // The account list is built only if it is empty. A list left by an earlier load keeps
            // its rows and their passwords.
            this.updateAdminList();
            if(this.isSameAdminPasswords()){
              // With one shared password, the admin and confirm fields both show the SYS password.
              this.setAdminPassword(this.getSysPassword());
               this.setAdminConfirmPassword(this.getSysPassword());
            }
                         
            // Set details of non-admin users
            String nonAdminUsers = stateRuntimeBean.getStringValue("DB_USER_NAMES");
            // The comma-joined DB_USER_NAMES becomes the list of chosen users. Below, the confirm
            // password is set equal to the password, so a reloaded page starts out consistent.
            this.setNonAdminUsers(DbaasModelUtil.explodeString(nonAdminUsers, COMMA_SEP));
            this.getLogger().fine("None admin users : " + nonAdminUsers);

            this.setNonAdminPassword(stateRuntimeBean.getStringValue("DB_USER_PASSWORDS"));
            this.setNonAdminConfirmPassword(stateRuntimeBean.getStringValue("DB_USER_PASSWORDS"));
            
            this.getLogger().fine("Input param object : " + this.m_inputParam);
            
            this.setLsnrPort(stateRuntimeBean.getStringValue("LISTENER_PORT"));
            this.getLogger().fine("Listener Port retrieved : " + this.getLsnrPort());

            String standbyRequired = stateRuntimeBean.getStringValue("STANDBY_REQUIRED");
            if (null != standbyRequired && !standbyRequired.isEmpty())
                this.setEnableStandby(Boolean.valueOf(standbyRequired));

            // Standby details are read only when STANDBY_REQUIRED is a non-empty value that parses
            // to true. An empty stored list keeps the current standbyList.
            if(this.isEnableStandby()) {
                List<String> standbyDetails = stateRuntimeBean.getListValue("STANDBY_DB_DETAILS");
                if (null != standbyDetails && !standbyDetails.isEmpty()) {
                    // The parsed beans get their RAC One Node type back from the flag written at
                    // save.
                    standbyList = StandbyCommonUtil.getStandbyDetailsBeanList(standbyDetails);
                    handleRacOneNodeTargetTypeLoad(standbyList);
                }
            }
            
            // Wallet settings are loaded only for these four data modes. For any other mode, such
            // as DBCA_TEMPLATE, the TDE fields keep their current values.
            if("RMAN_DUPLICATE".equals(this.m_dbDataMode)|| "RMAN".equals(this.m_dbDataMode)
              ||"THIN_PROVISIONING".equals(this.m_dbDataMode)|| "DNFS".equals(this.m_dbDataMode)
	      ) {
                   
                String srcWalletPwd = stateRuntimeBean.getStringValue("SRC_WALLET_PWD");
                // Source encryption is inferred from a non-empty source wallet password.
                this.m_srcTdeEnabled = !SsaCommonUtil.isNullOrEmpty(srcWalletPwd);
                
                if(this.m_srcTdeEnabled){
                    String destWalletPwd = stateRuntimeBean.getStringValue("DEST_WALLET_PWD");
                    if(! SsaCommonUtil.isNullOrEmpty(destWalletPwd)){
                         // If the stored destination password equals the source password, use-same
                         // is set; otherwise it is cleared. An empty destination value leaves the
                         // flag unchanged. The stored value also fills the confirm field.
                         this.setUseSameWalletPwd(destWalletPwd.equals(srcWalletPwd));
                         this.setDestWalletPassword(destWalletPwd);
                         this.setConfirmDestWalletPassword(destWalletPwd);
                    }
                }
                
            } 
           
          } catch (SQLException e) {
              // These catches only log, so a load failure leaves the page showing partly loaded
              // data.
              getLogger().severe("Component from URN :" + e.getMessage(), e);
          } catch (PAFException e) {
              getLogger().severe("Component from URN :" + e.getMessage(), e);
          } catch (ProcedureVariableNotFoundException e) {
              getLogger().severe("Component from URN :" + e.getMessage(), e);
          } finally {
            // Runs on every path, even when the inner finally has already removed the context.
            swlibManager.removeProvisionContext();
          }

        getLogger().finest("*** end of load procedure ***");
    }

    /**
     * Populate the RMAN duplicate details within the config data.
     * @param stateRuntimeBean
     * @throws SQLException
     * @throws LockedVariableException
     * @throws ProcedureVariableNotFoundException
     */
    private void populateRMANDuplicateDataToInnerConfig(
            StateRuntimeBean stateRuntimeBean) throws SQLException,
            LockedVariableException, ProcedureVariableNotFoundException {
     // for RMAN method retrieve the source data.
        if("RMAN_DUPLICATE".equals(this.m_dbDataMode)) {
            // Retrieve the target details
            this.targetGuid = stateRuntimeBean
                    .getStringValue("LIVE_CLONE_DATABASE_GUID");
            // For RMAN duplicate with a source GUID, the source target's name and type and the
            // host and SYSDBA credential names are put into config data variables. Any other data
            // mode leaves the config data unchanged.
            if (!SsaCommonUtil.isNullOrEmpty(this.targetGuid)) {

                TargetInstance tgtInst;
                try {
                    // Target lookup errors become ProcedureVariableNotFoundException, which
                    // loadDataFromProcedure then logs.
                    tgtInst = SsaCommonUtil.getTargetInstance(this.targetGuid);
                } catch (TargetException e) {
                    getLogger().severe("Load from procedure exception", e);
                    throw new ProcedureVariableNotFoundException(e.getMessage());
                }
                SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(m_configData,
                        "SRC_DB_TARGET_NAME", tgtInst.getName(), false);
                SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(m_configData,
                        "SRC_DB_TARGET_TYPE", tgtInst.getType(), false);

                // source credentials.
                String srcHostCred = stateRuntimeBean
                        .getStringValue("SRC_HOST_CREDS");
                // The credential names are stored exactly as read, including null when the
                // variable is unset.
                SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(m_configData,
                        "SRC_HOST_NORMAL_NAMED_CRED",srcHostCred, false);
                String srcDbCred = stateRuntimeBean.getStringValue("SRC_DB_CREDS");
                SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(m_configData,
                        "SRC_DB_SYSDBA_NAMED_CRED",srcDbCred, false);
            }
        }
    }

    /**
     * Warnings are not ignored for this state.
     * @return false
     */
    @Override
    public boolean isIgnoreWarnings() {
        return false;
    }

    /**
     * Set task flow id from task flow
     */
    public void setTaskFlowId(String m_taskFlowId)
    {
        this.m_taskFlowId = m_taskFlowId;
    }

    public String getTaskFlowId()
    {
        return this.m_taskFlowId;
    }

    /**
     * Set sys account password
     * @param m_sysPassword
     */
    public void setSysPassword(String m_sysPassword)
    {
        this.m_sysPassword = m_sysPassword;
    }
 
    public String getSysPassword()
    {
        return this.m_sysPassword;
    }

    /**
     * set system user password
     * @param m_systemPassword
     */
    public void setSystemPassword(String m_systemPassword)
    {
        this.m_systemPassword = m_systemPassword;
    }

    public String getSystemPassword()
     {
         return this.m_systemPassword;
     }
    /**
     * set monitoring user password
     * @param m_monitoringPassword
     */
    public void setMonitoringPassword(String m_monitoringPassword)
    {
        this.m_monitoringPassword = m_monitoringPassword;
    }

    public String getMonitoringPassword()
    {
        return this.m_monitoringPassword;
    }

    /**
     * set pdbadmin user password
     * @param m_pdbAdminPassword
     */
    public void setPdbAdminPassword(String m_pdbAdminPassword)
    {
        this.m_pdbAdminPassword = m_pdbAdminPassword;
    }

    public String getPdbAdminPassword()
    {
        return this.m_pdbAdminPassword;
    }


    /**
     * set same admin password
     * @param m_sameAdminPasswords
     */
    public void setSameAdminPasswords(boolean m_sameAdminPasswords)
    {
        this.m_sameAdminPasswords = m_sameAdminPasswords;
    }

    public boolean isSameAdminPasswords()
    {
        return this.m_sameAdminPasswords;
    }

    public void setNonAdminUsers(List<String> m_nonAdminUsers)
    {
        this.m_nonAdminUsers = m_nonAdminUsers;
    }

    public List<String> getNonAdminUsers()
    {
        return this.m_nonAdminUsers;
    }

    public void setNonAdminPassword(String m_nonAdminPassword)
    {
        this.m_nonAdminPassword = m_nonAdminPassword;
    }

    public String getNonAdminPassword()
    {
        return this.m_nonAdminPassword;
    }

    public void setInputParam(TemplateContentInputParam m_inputParam)
    {
        this.m_inputParam = m_inputParam;
    }

    public TemplateContentInputParam getInputParam()
    {
        return this.m_inputParam;
    }

     public Logger getLogger()
     {
         return m_Logger;
     }

    /**
     * set configdata
     */
     public void setConfigData(ConfigData m_configData)
     {
         this.m_configData = m_configData;
     }

     public ConfigData getConfigData()
     {
         return this.m_configData;
     }

     /**
      * get non-admin users
      * @return comma separated non-admin users, or null if there are none
      */
     public String getNonAdminUsersAsString()
     {
         if(null != this.getNonAdminUsers() && this.getNonAdminUsers().size() > 0)
         {
             return DbaasModelUtil.implodeList((this.getNonAdminUsers()), COMMA_SEP);
         }
         return null;
     }

     /**
     * set admin password
     */
     public void setAdminPassword(String m_adminPassword)
     {
         this.m_adminPassword = m_adminPassword;
     }

     public String getAdminPassword()
     {
         return this.m_adminPassword;
     }

     /**
     * set confirm admin password
     */
     public void setAdminConfirmPassword(String m_adminConfirmPassword)
     {
         this.m_adminConfirmPassword = m_adminConfirmPassword;
     }

     public String getAdminConfirmPassword()
     {
         return this.m_adminConfirmPassword;
     }

     public void setNonAdminConfirmPassword(String m_nonAdminConfirmPassword)
     {
         this.m_nonAdminConfirmPassword = m_nonAdminConfirmPassword;
     }

     public String getNonAdminConfirmPassword()
     {
         return this.m_nonAdminConfirmPassword;
     }

     /**
      * Set  non-admin user list from profile.
      * @param m_nonProfileAdminUsers
      */
     public void setNonProfileAdminUsers(List<String> m_nonProfileAdminUsers)
     {
         this.m_nonProfileAdminUsers = m_nonProfileAdminUsers;
     }

     public List<String> getNonProfileAdminUsers()
     {
         return this.m_nonProfileAdminUsers;
     }
     /**
      * set whether same admin password to be used for all users
      * or not
      * @param m_diffAdminPassword
      */
     public void setDiffAdminPassword(boolean m_diffAdminPassword)
     {
         this.m_diffAdminPassword = m_diffAdminPassword;
     }

     /**
      * loadDataFromProcedure keeps this as the inverse of isSameAdminPasswords; the setters
      * themselves do not tie the two together.
      */
     public boolean isDiffAdminPassword()
     {
         return this.m_diffAdminPassword;
     }

     /**
      * Decide to skip this state or not.
      */
     public boolean isSkip()
     {
         // Always returns false, so this page is never skipped in the flow.
         return false;
     }

     /**
      * set Template Model object
      * @param m_templateModel
      */
     public void setTemplateModel(DBServiceTemplateModel m_templateModel)
     {
         this.m_templateModel = m_templateModel;
     }

     public DBServiceTemplateModel getTemplateModel()
     {
         return this.m_templateModel;
     }

     /**
      * set task flow id for the DETAIL task flow
      * @param m_detailTaskFlowId
      */
     public void setDetailTaskFlowId(String m_detailTaskFlowId)
     {
         this.m_detailTaskFlowId = m_detailTaskFlowId;
     }

     public String getDetailTaskFlowId()
     {
         return this.m_detailTaskFlowId;
     }

     public void setShowNonAdminSection(boolean m_showNonAdminSection)
     {
         this.m_showNonAdminSection = m_showNonAdminSection;
     }

     public boolean isShowNonAdminSection()
     {
         return this.m_showNonAdminSection;
     }

    
    /**
     * set remote file bean.
     * @param remoteFileBean
    */
     public void setRemoteFileBean(RemoteLocationBean remoteFileBean) {
         this.remoteFileBean = remoteFileBean;
     }

     public RemoteLocationBean getRemoteFileBean() {
         return remoteFileBean;
     }

     /**
      * hold the listner port retrieved from the reference listener.
      * @param m_lsnrPort
      */
     public void setLsnrPort(String m_lsnrPort)
     {
         this.m_lsnrPort = m_lsnrPort;
     }

     public String getLsnrPort()
     {
         return this.m_lsnrPort;
     }

     /**
      * set target type retrived from  procedure variable 
      * @param m_targetType
      */
     public void setTargetType(String m_targetType)
     {
         this.m_targetType = m_targetType;
     }

     public String getTargetType()
     {
         return this.m_targetType;
     }
    

    /**
     * Init the reference listener target selector.
     * @return targetSelectorUIBean
    */
     public TargetSelectorUIBean initRefLsnrSelector()
     {

         // Builds a single-select picker for listener targets, with name, host and status columns
         // plus a Port property column. The hidden filters come from getLsnrFilters using
         // remoteFileBean, so createInputParam should already have set both remoteFileBean and the
         // target type.
         List<TargetSelectorUIBean.TABLE_COLUMN> m_standardColumns = Arrays.asList(TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME,
                 TargetSelectorUIBean.TABLE_COLUMN.HOST_NAME, TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS);
         List<String> targetTypes = new ArrayList<String>(1);
         targetTypes.add("oracle_listener");
         // Create the target selector UI bean and set properties
         TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
         targetSelectorUIBean.setSingleSelect(true);
         targetSelectorUIBean.setPageHeader(m_rb.getString("SRV_TEMPLATE_TGT_LSNR_SEARCH"));
         targetSelectorUIBean.getSearchBean().setTargetTypes(targetTypes);
         targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetTypes);
         targetSelectorUIBean.setDialogWidth(600);
         targetSelectorUIBean.setSimpleSearchFilters(1);
         targetSelectorUIBean.getSearchBean().setIncludeSimpleSearch(true);
         // With no reference pool data, getLsnrFilters returns null and no hidden filters are
         // passed.
         targetSelectorUIBean.getSearchBean().setHiddenFilters(getLsnrFilters(remoteFileBean));
         List<AbstractTargetSelectorColumn> columns = new ArrayList<AbstractTargetSelectorColumn>();

         for (TargetSelectorUIBean.TABLE_COLUMN c : m_standardColumns)
         {
             TargetSelectorColumn col = new TargetSelectorColumn(c.getDisplayName(), c);
             columns.add(col);
         }

         String portHdr = m_rb.getString("PORT_TGT_SEL_COL_NAME");
         // The port header text from the bundle is used both as the column label and as the second
         // constructor argument.
         PropertyTargetSelectorColumn pcol = new PropertyTargetSelectorColumn(portHdr,portHdr);
         columns.add(pcol);

         targetSelectorUIBean.setColumns(columns);
         // Port is fetched with each target so that populateFromLsnr can read it from the chosen
         // target.
         targetSelectorUIBean.getSearchBean().getPropertiesToFetch().add("Port");
        return targetSelectorUIBean;
     }


    /**
     * set filters for the listener selector 
     * @return filters.
    */
    private List<AbstractTargetFilter> getLsnrFilters(RemoteLocationBean refHost)
    {
      // Returns null when there is no reference pool data. Otherwise it returns two filters: a SQL
      // filter that limits listeners to the selected host, and a Java filter that keeps only
      // targets that are up.
      AbstractTargetFilter sqlFilter = null;
      List<AbstractTargetFilter> filters = null;
      String targetType=getTargetType();
      if (refHost == null)
      {
        return filters;
      }
      
      StringBuilder sb = null;

      // For a single-instance source, any listener on the host qualifies; for any other target
      // type, only listeners whose lsnr_type property is RAC. The type comparison ignores case and
      // needs a non-null type.
      if(targetType.equalsIgnoreCase("oracle_database"))
      {
        sb = new StringBuilder(
                "select entity_guid from gc_manageable_entities gm where entity_type='oracle_listener' and host_name ='");
      }
      else
      {
      sb = new StringBuilder(
      "select entity_guid from gc_manageable_entities gm, mgmt$target_properties props\n" +
     "where entity_type='oracle_listener' \n" +
     "AND gm.entity_guid = props.target_guid \n" +
     "and property_name='lsnr_type'\n" +
     "and property_value='RAC'\n" +
     "and gm.host_name ='");
      }
      // quotes in the host name are doubled so it stays a single SQL literal
      sb.append(String.valueOf(refHost.getSelectedHost()).replace("'", "''")).append("'");
     
      // The host value is closed in quotes with any inner quote doubled, so a host written o'h
      // becomes 'o''h'. String.valueOf turns a null host into the text null.
      filters = new ArrayList<AbstractTargetFilter>(2);
      sqlFilter = new SQLTargetFilter(sb.toString());
      filters.add(sqlFilter);
      
      AbstractJavaTargetFilter upFilter = new AbstractJavaTargetFilter()
      {

          public boolean accept(TargetSelectorTarget target)
          {
              // Only the AVAIL_UP state passes, compared by its ordinal against the target's
              // numeric status.
              if (target.getCurrentStatus() == TargetConstants.AvailablityStates.AVAIL_UP.ordinal())
              {
                  return true;
              }
              return false;
          }
      };

      filters.add(upFilter);

      return filters;
    }


    /**
     * populate list of reference listner from the target selector 
     * @param targetSelectorUIBean
    */
     public void populateFromLsnr(TargetSelectorUIBean targetSelectorUIBean)
     {
         // Uses only the first selected target's Port property. With nothing selected, or with a
         // null port value, the current port stays.
         if (targetSelectorUIBean != null)
         {
          List<TargetSelectorTarget> tstList = targetSelectorUIBean.getSelectedTargets();
          if(null!= tstList && tstList.size()>0){
            TargetSelectorTarget tgt = tstList.get(0);
            String port = ((TargetProperty) tgt.getTargetProperties().get("Port")).getValue();
            if (null != port)
             {
              this.setLsnrPort(port); 
             }
          }
                           
         }
     }


     /**
     * Indicates whether user selected same storage location or not for all the standbyDetails
     * @param sameStorageLocsForStandby
     */
     public void setSameStorageLocsForStandby(Boolean sameStorageLocsForStandby) {
         this.sameStorageLocsForStandby = sameStorageLocsForStandby;
     }

     public Boolean getSameStorageLocsForStandby() {
         return sameStorageLocsForStandby;
     }

     /**
      * Set the standby details as retrieved from procedure variable 
      * @param standbyList
      */
     public void setStandbyList(List<StandbyDetailsBean> standbyList) {
         this.standbyList = standbyList;
     }

     public List<StandbyDetailsBean> getStandbyList() {
         return standbyList;
     }

     public void setEnableStandby(boolean enableStandby) {
         this.enableStandby = enableStandby;
     }

     public boolean isEnableStandby() {
         return enableStandby;
     }

    /**
     * set boolean  true if  source db is tde enabled.
     * @param m_srcTdeEnabled
     */
    public void setSrcTdeEnabled(boolean m_srcTdeEnabled)
    {
      this.m_srcTdeEnabled = m_srcTdeEnabled;
    }
    public boolean isSrcTdeEnabled()
    {
      return this.m_srcTdeEnabled;
    }
  /**
   * set true if Use same wallet pwd checbox selected. otherwise false
   * @param m_useSameWalletPwd
   */
    public void setUseSameWalletPwd(boolean m_useSameWalletPwd)
    {
      this.m_useSameWalletPwd = m_useSameWalletPwd;
    }
     public boolean isUseSameWalletPwd()
    {
      return this.m_useSameWalletPwd;
    }

    /**
     * set destination host(standby) target wallet password.
     * @param m_destWalletPassword
     */
     public void setDestWalletPassword(String m_destWalletPassword)
     {
       this.m_destWalletPassword = m_destWalletPassword;
     }

     public String getDestWalletPassword()
     {
            return this.m_destWalletPassword;
     }

   /**
    * set destination host(standby) target wallet confirm   password.
    * @param m_confirmDestWalletPassword
    */
    public void setConfirmDestWalletPassword(String m_confirmDestWalletPassword)
    {
      this.m_confirmDestWalletPassword = m_confirmDestWalletPassword;
    }

    public String getConfirmDestWalletPassword()
    {
      return this.m_confirmDestWalletPassword;
    }

    /**
     * set boolean true if destination standby is going to be encrypted.
     * @param m_configureTdeAtDest
     */
    public void setConfigureTdeAtDest(boolean m_configureTdeAtDest)
    {
      this.m_configureTdeAtDest = m_configureTdeAtDest;
    }

    public boolean isConfigureTdeAtDest()
    {
      return this.m_configureTdeAtDest;
    }
    
    public void setCustomRole(RoleInput customRole) {
    this.customRole = customRole;
      }

    public RoleInput getCustomRole() {
    return this.customRole;
      }


    /**
     * Generates the default role. The name is "ROLE_" plus the current time, formatted with
     * English month and AM/PM text and capped at 27 characters. The description is fixed, and the
     * privilege list adds SET CONTAINER for a CDB source.
     */
    private void initializeRoleName() {
      String svcName="ROLE";
      String pattern = "MMM_dd_yyyy_HH_mm_aaa"; 
      SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
      // "ROLE_" is 5 characters, and in English the pattern renders as 3+1+2+1+4+1+2+1+2+1+2 = 20
      // characters, for 25 in total. The cut at 27 therefore applies only if the formatted text
      // grows longer.
      String name = svcName.replace(' ', '_') + "_" + (format.format(new Date())).toString();
        // ensure that the length of name does not exceed 27 chars
      if (name.length() > 27) {
                  name = name.substring(0,27);

      }
      customRole.setName(name);
		  customRole.setDescription("New database role to be assigned to master account.");
		  // isSourceCdb is a Boolean object; the null-or-empty check comes before it is unboxed in
		  // the test.
		  if (!SsaCommonUtil.isNullOrEmpty(isSourceCdb) && isSourceCdb) {
		     customRole.setPrivileges("CREATE SESSION, ALTER SESSION, CREATE INDEXTYPE, CREATE ANY OPERATOR, CREATE ANY PROCEDURE, "
                     + "CREATE ANY SEQUENCE, CREATE ANY INDEX, CREATE JOB, CREATE ANY MATERIALIZED VIEW, CREATE ANY TABLE, CREATE ANY TRIGGER, "
                     + "CREATE ANY TYPE, CREATE ANY VIEW, CREATE ANY SYNONYM, CREATE ANY DIRECTORY, SELECT ANY DICTIONARY,SET CONTAINER ");
		  }
		  else {
                   customRole.setPrivileges("CREATE SESSION, ALTER SESSION, CREATE INDEXTYPE, CREATE ANY OPERATOR, CREATE ANY PROCEDURE, "
                             + "CREATE ANY SEQUENCE, CREATE ANY INDEX, CREATE JOB, CREATE ANY MATERIALIZED VIEW, CREATE ANY TABLE, CREATE ANY TRIGGER, "
                                    + "CREATE ANY TYPE, CREATE ANY VIEW, CREATE ANY SYNONYM, CREATE ANY DIRECTORY, SELECT ANY DICTIONARY");
		       }
    }

  

	/*
	 * Fetches the list of non-admin users from source DB if live clone and not from profile
	*/

  private List<String> getNonAdminUserList(TargetInstance dbTgtInstance) {
    // Connects to the source database itself with the named credential in dbCredName and lists
    // users who own at least one object, leaving out SYSTEM, SYS and DBSNMP. targetGuid and
    // dbCredName must be set first, as createInputParam does. Returns null when no user matches or
    // after a logged failure, and the caller stores whatever comes back.
    String m_nonadminsql = "select username from dba_users where exists " +
    "(select 1 from dba_objects where owner=username) and "+
    " username not in ('SYSTEM','SYS','DBSNMP')";
    Connection conn = null;
    List<String> m_nonadminListUsers = null;
    PreparedStatement prepStmt = null;
    ResultSet rs = null;
    try {
        // The managed entity is read by targetGuid, while the first connection points at the
        // passed target. For rac_database, the instance on the host is looked up and the
        // connection is rebuilt for it.
        ManageableEntity  me = ManageableEntityUtil.getManageableEntity(EMExecutionContext.getExecutionContext().getConnection(), this.targetGuid);
        TargetInstance refHostTgt = null;
        SsaDbProvisioningFactory dbProvFactory = new SsaDbProvisioningFactory();
        RemoteDatabaseConnection rconn = 
          new RemoteDatabaseConnectionImpl(dbTgtInstance.getName(),dbTgtInstance.getType(), dbProvFactory.getEMCredRef(this.dbCredName,null,null,null,EMExecutionContext.getExecutionContext().getConnection()));
        refHostTgt = TargetManager.getInstance().getTargetInstance(dbTgtInstance.
           getHost(), "host");
        if (me.getType().equals("rac_database")){
          String tgtNameOnHost = SsaCommonUtil
                    .getTargetNameForHostInRAC(dbTgtInstance.getHost(), me.getName());

          TargetInstance tgtInstanceOnHost = TargetManager.getInstance().getTargetInstance(tgtNameOnHost, "oracle_database");
          refHostTgt = TargetManager.getInstance().getTargetInstance(tgtInstanceOnHost.getHost(), "host");
          // updating the running database info on the reference host to establish the connection. 
          rconn = new RemoteDatabaseConnectionImpl(tgtInstanceOnHost.getName(),tgtInstanceOnHost.getType(), dbProvFactory.getEMCredRef(this.dbCredName,null,null,null,EMExecutionContext.getExecutionContext().getConnection()));
        }
        // The connection is opened through the host target of the database, or of its RAC
        // instance.
        conn = rconn.createConnection(refHostTgt.getName(),refHostTgt.getType());
        prepStmt = conn.prepareStatement(m_nonadminsql);
        prepStmt.clearParameters();
        rs = prepStmt.executeQuery();
        while(rs.next()) {
            // The list is created lazily, so an empty result returns null rather than an empty
            // list.
            if(null == m_nonadminListUsers) {
                m_nonadminListUsers = new ArrayList<String>();
            }
            m_nonadminListUsers.add(rs.getString("username"));
        }
        return m_nonadminListUsers;
    } catch (SQLException e) {
      m_Logger.severe("Unable to get non admin user list, due to SQL Exception", e);
    }catch (EMCredentialException e) {
      m_Logger.severe("Unable to get non admin user list, due to credential error", e);
    } catch (TargetException e) {
      m_Logger.severe("Unable to get non admin user list, due to target error", e);
    }finally{
        JDBCUtil.close(conn, prepStmt, rs);
    }
    // Reached only after a caught exception. It returns the users read before the failure, or null
    // if there were none.
    return m_nonadminListUsers;
    
  }

  /*
  * Fetches the list of non-admin users of the source DB for a sparse clone test master, not from profile
  */
  private List<String> getNonAdminUserList_forSparseCloneTM(TargetInstance dbTgtInstance) {
    // Reads users from the repository views, not from the database, binding the target name and
    // type. It keeps users whose default tablespace is among that target's tablespaces, leaves out
    // SYSTEM, SYS and DBSNMP, and sorts by user name.
    String m_nonadminsql = "select username from MGMT$DB_USERS mu,MGMT$DB_TABLESPACES_ALL mt where mu.target_name=? and mu.target_type=? and" + 
    " mu.username not in ('SYSTEM','SYS','DBSNMP') and  mu.default_tablespace = mt.tablespace_name and mu.target_guid = mt.target_guid order by username";
   
    
    Connection conn = null;
    List<String> m_nonadminListUsers = null;
    PreparedStatement prepStmt = null;
    ResultSet rs = null;
    try {
       // The connection comes from EMSecurityContext; the finally block closes only the statement
       // and the result set.
       conn = EMSecurityContext.getConnection();
         prepStmt = conn.prepareStatement(m_nonadminsql);
         prepStmt.clearParameters();
         prepStmt.setString(1, dbTgtInstance.getName());
         prepStmt.setString(2, dbTgtInstance.getType());
         
        rs = prepStmt.executeQuery();
      
        while(rs.next()) {
            if(null == m_nonadminListUsers) {
                m_nonadminListUsers = new ArrayList<String>();
            }
            m_nonadminListUsers.add(rs.getString("username"));
        }
        
    } catch (SQLException e) {
      
      
      m_Logger.severe("Unable to get non admin user list, due to SQL Exception", e);
    } finally{
        JDBCUtil.close(prepStmt, rs);
    }
    // As in getNonAdminUserList, null means either no rows or a logged SQLException.
    return m_nonadminListUsers;
    
  }

    

    public String getDbDataMode() {
		return m_dbDataMode;
	}
    
    /**
     * Also written by createInputParam, updateFromAdminList and loadDataFromProcedure.
     * setDbCredBen copies it into the monitoring row only when that row is first created.
     */
    public void setMonitoringUsername(String monitoringUsername) {
                this.monitoringUsername = monitoringUsername;
    }

    public String getMonitoringUsername() {
        return monitoringUsername;
    }
    
    public DbCredBean getDbCredBeanObject() {
    return dbCredBeanObject;
  }

  /**
   * Replacing the bean replaces the account rows that updateFromAdminList and saveStateData read.
   * A bean that already has rows is not seeded by setDbCredBen.
   */
  public void setDbCredBeanObject(DbCredBean dbCredBeanObject) {
    this.dbCredBeanObject = dbCredBeanObject;
  }
}
