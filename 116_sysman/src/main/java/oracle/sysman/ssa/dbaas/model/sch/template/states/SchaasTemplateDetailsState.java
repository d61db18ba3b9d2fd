/*
 * Holds and persists one wizard step of a schema service template: how the schema role is chosen
 * (a new custom role, or existing roles read from a reference database), storage limits, initial
 * and auto-extend sizes, workloads, and per-tablespace sizes taken from a database profile.
 * loadData and loadDataFromProcedure fill the fields, the UI changes them through setters,
 * addRoles and addWorkLoad, and saveStateData writes them back as procedure variables. The
 * storeTablespaceDetailsFromProfile flag and m_tableSpaceList are shared by loading and saving.
 * Loading must decide the flag and build the tablespace list from the profile before readCdp,
 * which copies saved sizes onto those beans.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.states;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.dbaas.model.common.beans.DBRoleInput;
import oracle.sysman.ssa.dbaas.model.common.beans.RoleInput;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;
import oracle.sysman.ssa.dbaas.model.sch.template.SchaasTemplateModel;
import oracle.sysman.ssa.dbaas.model.sch.template.beans.SchaasTablespaceBean;
import oracle.sysman.ssa.dbaas.model.sch.template.beans.SchaasWorkLoadInput;
import oracle.sysman.ssa.dbaas.model.sch.template.rb.SchaasTemplateMsg;
import oracle.sysman.ssa.dbaas.model.sch.template.validator.SchaasDetailsStateValidator;

public class SchaasTemplateDetailsState extends State
{
  private String roleSelectOption = null; //custom new role or pick from existing role
  private RoleInput customRole = new RoleInput("", "", ""); //New custom role details
  /**
   * Existing roles picked for the schemas; the constructor creates it empty, so readCdp and
   * addRoles can append to its list.
   */
  private DBRoleInput selectedRolesBean = null;

  private SchaasWorkLoadInput selectedWorkload = null;

  private boolean oldTemplatewithoutRoleOption = false; // for older templates where role is not set.

  /**
   * Holds TBLSPC_SIZE_NO_LIMIT or TBLSPC_SIZE_IN_WORKLOAD and is null until loadData, readCdp or a
   * setter sets it; isConstraintStorage reads it, so it must be set before saving.
   */
  private String maxSizeOption = null;
  /**
   * Single initial size, used only when tablespace sizes do not come from the profile; it is saved
   * only while auto extend is enabled.
   */
  private String initSize = null;
  
  /**
   * Starts true; readCdp forces it back to true when storage is unlimited.
   */
  private boolean m_enableAutoExtend = true;
  private String autoExtend = null;

  /**
   * Kept in step with workloadNames by addWorkLoad, which uses the name set to reject duplicate
   * workload names.
   */
  private List<SchaasWorkLoadInput> workloadChars = null;
  /**
   * Fetched once in the constructor for the SCHAAS service type; stays null if that query fails.
   */
  private List<ResourceAttribute> workloadAttrs = null;
  private Set<String> 	workloadNames = null;

  public static final String TBLSPC_SIZE_NO_LIMIT = "NO_LIMIT";
  public static final String TBLSPC_SIZE_IN_WORKLOAD = "IN_WORKLOAD";
  private StateValidator validator = null;
  /**
   * Profile tablespaces without SYSTEM, SYSAUX and temporary ones, built by setComponentDetails;
   * saveStateData reads sizes from it and readCdp writes saved sizes into it.
   */
  private List<SchaasTablespaceBean> m_tableSpaceList;
  /**
   * One map per schema with SCHEMA_NAME and SCHEMA_DEFAULT_TABLESPACE keys, read from the
   * profile's SCHEMA_LIST.
   */
  private List<Map<String,String>> m_schemTablespaceListOfMap;

  private boolean createEmptySchema;
  /**
   * True only when the procedure already has a remap size list, the schemas are not empty ones,
   * and every profile schema names a default tablespace.
   */
  private boolean storeTablespaceDetailsFromProfile;

  private static final Logger logger = Logger.getLogger(SchaasTemplateDetailsState.class);
  private ResourceBundle rb = null;

  /**
   * Loads the message bundle for the locale before creating the validator, because the validator
   * receives it. A failed workload attribute query is only logged, so the state is still built,
   * with workloadAttrs left null.
   */
  public SchaasTemplateDetailsState(String stateId, Locale locale)
  {
    super(stateId, locale);
    this.rb = ResourceBundle.getBundle(SchaasTemplateMsg.class.getName(), locale);
    this.validator = new SchaasDetailsStateValidator(this,rb);
    selectedRolesBean =  new DBRoleInput();
    try
    {
      workloadAttrs = WorkLoadFactory.instance().getAttributesForServiceType(EMSecurityContext.getConnection(),"SCHAAS", locale);
    }
    catch (SQLException e)
    {
      logger.severe("Unable to fetch workload attributes: " + e.getMessage(), e);
    }
  }

  @Override
  public StateValidator getValidator()
  {
    return this.validator;
  }

  @Override
  public void saveStateData(StateRuntimeBean runtimeBean) throws LockedVariableException, ProcedureVariableNotFoundException
  {
       // roleSelectOption must already be set (readCdp or setRoleSelectOption). ROLE_NAME is saved
       // outside the try, so a missing ROLE_NAME variable propagates, while missing ROLE_OPTION or
       // ROLE_DESC variables are only logged.
       if(roleSelectOption.equals("CUSTOM_NEW_ROLE"))
      {
        saveVariableValue(runtimeBean, "ROLE_NAME", customRole.getName(), Boolean.FALSE, Boolean.FALSE);
        try
        {
          saveVariableValue(runtimeBean, "ROLE_OPTION", "CUSTOM_NEW_ROLE", Boolean.FALSE, Boolean.FALSE);
          saveVariableValue(runtimeBean, "ROLE_DESC", customRole.getDescription(), Boolean.FALSE, Boolean.FALSE);
        }
        catch(ProcedureVariableNotFoundException e)
        {
          logger.warning("Unable to save Role Option: " + e.getMessage(), e);
        }
        try
        {
          // The custom role keeps its privileges as one comma-separated string, which is split
          // into a list for SCHEMA_PRIVILEGES.
          saveListVariableValue(runtimeBean, "SCHEMA_PRIVILEGES", SsaCommonUtil.explodeString(customRole.getPrivileges(),","),Boolean.FALSE,Boolean.FALSE,EMExecutionContext.getExecutionContext().getConnection());
        }
        catch (SQLException e)
        {
          logger.severe("Unable to get connection: " + e.getMessage(), e);
        }        
      }
      else
      {
        // existing role is selected
        saveVariableValue(runtimeBean, "ROLE_OPTION", "EXISTING_ROLES", Boolean.FALSE, Boolean.FALSE); 
        // Only role names are saved; privileges of existing roles are read again from the
        // reference database when the template is loaded.
        List<String> roles = new ArrayList<String>();
        for(RoleInput roleInput : selectedRolesBean.getRolesList())
        {
          roles.add(roleInput.getName());
        }
        try
        {
          EMSecurityContext.getSecurityContext();
          saveListVariableValue(runtimeBean, "ROLES", roles,Boolean.FALSE,Boolean.FALSE,EMSecurityContext.getConnection());
        }
        catch (SQLException e)
        {
          logger.severe("Unable to get connection: " + e.getMessage(), e);
        }
      }
     // Saved as "true" or "false", which readCdp parses back with Boolean.parseBoolean.
     saveVariableValue(runtimeBean, "ENFORCE_STORAGE_CONSTRAINT", String.valueOf(isConstraintStorage()), Boolean.FALSE, Boolean.FALSE);
     if(!isConstraintStorage())
     {
       //Unlimited size! Storage constraints not set. Initial block size should be empty.
       saveVariableValue(runtimeBean, "INITIAL_BLOCK_SIZE", "", Boolean.FALSE, Boolean.FALSE);
       // With unlimited storage the auto-extend size is saved whether or not auto extend is
       // enabled.
       saveVariableValue(runtimeBean, "AUTO_EXTEND_BLOCK_SIZE", autoExtend, Boolean.FALSE, Boolean.FALSE);
     }
     else
     {
       //Storage constraints is set. Auto extend block size is kept only when auto extend is enabled
       String autoExtendSize = m_enableAutoExtend?autoExtend:"";
       saveVariableValue(runtimeBean, "AUTO_EXTEND_BLOCK_SIZE", autoExtendSize, Boolean.FALSE, Boolean.FALSE);
     }
     // When tablespace details come from the profile, m_tableSpaceList is filled by
     // setComponentDetails. A missing or empty list saves no remap variables at all.
     if(!storeTablespaceDetailsFromProfile)
     {
       // When not using the profile this overwrites the blank INITIAL_BLOCK_SIZE written above for
       // unlimited storage. The final value is initSize if auto extend is on, otherwise blank.
       // readCdp relies on this: a blank size means auto extend was off.
       String initialSize = m_enableAutoExtend?this.initSize:"";
       saveVariableValue(runtimeBean, "INITIAL_BLOCK_SIZE", initialSize, Boolean.FALSE, Boolean.FALSE);
     }
     else if(m_tableSpaceList != null && m_tableSpaceList.size() > 0)
     {
       // Four parallel lists keyed by the profile's tablespace name, each entry "name:value". For
       // tablespace USERS with init size "100" and no increment, the entries are "USERS:100" and
       // "USERS:0". A "0" stands for unset, and readCdp turns it back into null.
       List<String> tablespaceRemapList = new ArrayList<String>(m_tableSpaceList.size());
       List<String> tablespaceInitSizeRemapList = new ArrayList<String>(m_tableSpaceList.size());
       List<String> tablespaceMaxSizeRemapList = new ArrayList<String>(m_tableSpaceList.size());
       List<String> tablespaceIncrSizeRemapList = new ArrayList<String>(m_tableSpaceList.size());
       for(SchaasTablespaceBean tbsBean : m_tableSpaceList)
       {
         String tbsOldName = tbsBean.getOldTableSpaceName();
         tablespaceRemapList.add(tbsOldName);
         String initSize = tbsBean.getTableSpaceInitSize();
         initSize = SsaCommonUtil.isNullOrEmpty(initSize)?"0":initSize;
         tablespaceInitSizeRemapList.add(tbsOldName + ":" + initSize);                 

         String incrSize = tbsBean.getTableSpaceIncrementSize();
         incrSize = SsaCommonUtil.isNullOrEmpty(incrSize)?"0":incrSize;
         tablespaceIncrSizeRemapList.add(tbsOldName + ":" + incrSize);         
      
         String maxSize = null;
         
         // Max size percentages only count when storage is constrained; otherwise every tablespace
         // gets "0".
         if(isConstraintStorage())
           maxSize = tbsBean.getTableSpaceMaxSizePercentage();
         
         maxSize = SsaCommonUtil.isNullOrEmpty(maxSize)?"0":maxSize;
         tablespaceMaxSizeRemapList.add(tbsOldName + ":" + maxSize);
       }
       try
       {
         // AUTO_EXTEND_ON is written only in profile mode; readCdp reads it only in that mode.
         saveVariableValue(runtimeBean, "AUTO_EXTEND_ON", String.valueOf(m_enableAutoExtend), Boolean.FALSE, Boolean.FALSE);         
         saveListVariableValue(runtimeBean, "REMAP_TABLESPACE_LIST", tablespaceRemapList, Boolean.FALSE, Boolean.FALSE, EMExecutionContext.getExecutionContext().getConnection());
         saveListVariableValue(runtimeBean, "REMAP_TABLESPACE_INIT_SIZE_LIST", tablespaceInitSizeRemapList, Boolean.FALSE, Boolean.FALSE, EMExecutionContext.getExecutionContext().getConnection());
         saveListVariableValue(runtimeBean, "REMAP_TABLESPACE_MAX_SIZE_LIST", tablespaceMaxSizeRemapList, Boolean.FALSE, Boolean.FALSE, EMExecutionContext.getExecutionContext().getConnection());
         saveListVariableValue(runtimeBean, "REMAP_TABLESPACE_INCR_SIZE_LIST", tablespaceIncrSizeRemapList, Boolean.FALSE, Boolean.FALSE, EMExecutionContext.getExecutionContext().getConnection());
         //Save the schema specific tablespaces
         List<String> remapSchemaList = new ArrayList<String>();
         // Filled by setComponentDetails, which replaces a missing SCHEMA_LIST with an empty list.
         // Each kept entry looks like "HR:USERS", schema name then default tablespace.
         for(Map<String, String> schemaTablspaceMap : m_schemTablespaceListOfMap)
         {
           String defaultTablespace = schemaTablspaceMap.get("SCHEMA_DEFAULT_TABLESPACE");
           if(!SsaCommonUtil.isNullOrEmpty(defaultTablespace))
           {
             String schemaName = schemaTablspaceMap.get("SCHEMA_NAME");
             remapSchemaList.add(schemaName + ":" + defaultTablespace); 
           }
         }
         // An empty list is not written, so a previous value of the variable stays.
         if(remapSchemaList.size() > 0)
           saveListVariableValue(runtimeBean, "REMAP_TABLESPACE_SCHEMA_LIST", remapSchemaList, Boolean.FALSE, Boolean.FALSE, EMExecutionContext.getExecutionContext().getConnection());                
       }
       catch (SQLException e)
       {
         // Variables saved before the connection failure stay saved; the rest of this block is
         // skipped.
         logger.severe("Unable to get connection: " + e.getMessage(), e);
       }
     }
  }

  public void loadData()
  {
    // Default privileges for a new custom role, and no storage limit, for a newly created
    // template.
    customRole.setPrivileges("CREATE SESSION, CREATE DIMENSION, CREATE INDEXTYPE, CREATE OPERATOR, CREATE PROCEDURE, "+ 
                             "CREATE SEQUENCE, CREATE TABLE, CREATE TRIGGER, CREATE TYPE, CREATE VIEW, CREATE SYNONYM");
    this.maxSizeOption = TBLSPC_SIZE_NO_LIMIT;
  }

  public void loadDataFromProcedure(StateRuntimeBean runtimeBean)
  {
    // The template model must have been put on the runtime bean under this key before this state
    // loads.
    SchaasTemplateModel schemaModel = (SchaasTemplateModel) runtimeBean.getCustomAttribute("SCHEMA_TEMPLATE_MODEL_BEAN");
    // Always gives the custom role a fresh default name, even when readCdp later reads a saved
    // one.
    initializeRoleName(schemaModel);
    this.roleSelectOption = "CUSTOM_NEW_ROLE";
    try
    {
      // createEmptySchema must be set first, because initializeStoreTablespaceDetailsFromProfile
      // reads it.
      createEmptySchema = "EMPTY_SCHEMAS".equals(runtimeBean.getStringValue("CREATE_SCHEMA_OPTION"));
      initializeStoreTablespaceDetailsFromProfile(runtimeBean);
      // setComponentDetails builds m_tableSpaceList and may turn profile mode off, so it runs
      // before readCdp, which depends on both.
      if(storeTablespaceDetailsFromProfile)
      {
        String profileUrn = runtimeBean.getStringValue("DB_PROFILE_URN");
        setComponentDetails(profileUrn);
      }
      //Read saved details when editing, creating like an existing template or in client mode
      if (!schemaModel.isCreate() || schemaModel.isCreateLike() || schemaModel.isClientMode())  {

    	  //Workloads are taken from the template model
    	  if(!schemaModel.isClientMode()) {

    		    // The model's workloads are copied into new collections, so adding workloads here
    		    // does not change the model's own lists.
    		    workloadChars  = new ArrayList<SchaasWorkLoadInput>(schemaModel.getWorkLoads().size());
        	    workloadChars.addAll(schemaModel.getWorkLoads());
        	    
    		    workloadNames  = new HashSet<String>(schemaModel.getWorkLoads().size());
                workloadNames.addAll(schemaModel.getWorkLoadNames());
    	  }
          // readCdp runs for client mode too; only the workload copy above is skipped there.
          readCdp(runtimeBean);
      }
    }
    catch (ProcedureVariableNotFoundException e)
    {
      // Each failure is only logged; fields set before the failure keep their values and later
      // steps are skipped.
      logger.severe("Unable to fetch data: " + e.getMessage(), e);
    }
    catch (ComponentException e)
    {
      logger.severe("Unable to fetch data: " + e.getMessage(), e);
    }
    catch (PropertyException e)
    {
      logger.severe("Unable to fetch data: " + e.getMessage(), e);
    }
    catch (SQLException e)
    {
      logger.severe("Unable to fetch data: " + e.getMessage(), e);
    }
    catch (UrnException e)
    {
      logger.severe("Unable to fetch data: " + e.getMessage(), e);
    }
    catch (TargetException e)
    {
      logger.severe("Unable to fetch data: " + e.getMessage(), e);
    }
    catch (EMCredentialException e)
    {
      logger.severe("Unable to fetch data: " + e.getMessage(), e);
    }

  }

  @Override
  public boolean isIgnoreWarnings()
  {
    return false;
  }  

  /**
   * Reverses saveStateData: it reads the saved procedure variables back into the role, storage and
   * tablespace fields.
   */
  private void readCdp(StateRuntimeBean runtimeBean) throws ProcedureVariableNotFoundException, SQLException, TargetException, EMCredentialException
  {    
    try
    {
      // A template saved without ROLE_OPTION makes this throw, and the flag then stops ROLE_DESC
      // from being read below.
      roleSelectOption = runtimeBean.getStringValue("ROLE_OPTION");
    }
    catch(ProcedureVariableNotFoundException e)
    {
      //Role details were not captured in the old template
      oldTemplatewithoutRoleOption = true;
    }
      
    if(SsaCommonUtil.isNullOrEmpty(roleSelectOption))
    {
      //This is old template without role selection option
      roleSelectOption = "CUSTOM_NEW_ROLE";
    }
    else
    {
      // Existing roles are loaded, but a default custom role name and privileges are still
      // prepared so that switching to a new role has values.
      if("EXISTING_ROLES".equals(roleSelectOption))
      {
        SchaasTemplateModel schemaModel = (SchaasTemplateModel) runtimeBean.getCustomAttribute("SCHEMA_TEMPLATE_MODEL_BEAN");
        initializeRoleName(schemaModel);
        customRole.setPrivileges("CREATE SESSION, CREATE DIMENSION, CREATE INDEXTYPE, CREATE OPERATOR, CREATE PROCEDURE, "+ 
                                 "CREATE SEQUENCE, CREATE TABLE, CREATE TRIGGER, CREATE TYPE, CREATE VIEW, CREATE SYNONYM");
        String refDbType = null;
        // REF_DB is required; the target type is optional and, when missing or empty, is looked up
        // in the repository by name.
        String refDbName = runtimeBean.getStringValue("REF_DB");
        try
        {
          refDbType = runtimeBean.getStringValue("REF_DBTGT_TYPE");
        }
        catch (ProcedureVariableNotFoundException e)
        {
          logger.warning("Unable to find ref db target type from DP: " + e.getMessage(), new Object[] {});
        }
        if(SsaCommonUtil.isNullOrEmpty(refDbType))
          refDbType = findDbTargetType(refDbName);
        
        // The roles found are appended to any already in the selected list; roles absent from the
        // reference database are dropped by getRoleDetailsList.
        selectedRolesBean.getRolesList().addAll(getRoleDetailsList(runtimeBean.getListValue("ROLES"),
                                                                   refDbName, 
                                                                   refDbType,
                                                                   runtimeBean.getStringValue("REF_POOL")));
      }
      else
      {
        customRole.setName(runtimeBean.getStringValue("ROLE_NAME"));
        // The saved privilege list is joined with ", " back into one string, the form
        // saveStateData splits.
        customRole.setPrivileges(SsaCommonUtil.implodeList(runtimeBean.getListValue("SCHEMA_PRIVILEGES"), ", "));
        if(!oldTemplatewithoutRoleOption)
          customRole.setDescription(runtimeBean.getStringValue("ROLE_DESC"));
      }
    }
    
    // Any value other than "true" (ignoring case) gives unlimited storage.
    setConstraintStorage(Boolean.parseBoolean(runtimeBean.getStringValue("ENFORCE_STORAGE_CONSTRAINT")));
    autoExtend = runtimeBean.getStringValue("AUTO_EXTEND_BLOCK_SIZE");
    // Unlimited storage always implies auto extend; in non-profile mode it is recomputed from
    // INITIAL_BLOCK_SIZE below.
    if(!isConstraintStorage())
      m_enableAutoExtend = true;
    
    if(storeTablespaceDetailsFromProfile)
    {
      // Profile details already stored in procedure runtime
      // CASE: PROFILE CHANGED SO TABLESPACE DETAILS FROM OLD CDP SHOULD NOT BE RETAINED, HOWEVER LISTS ARE INITIALISED LIKE
      // REMAP_TABLESPACE_INIT_SIZE_LIST AND CONTAINS VALUES FROM THE OLD CDP.
      try
      {
        // IS_PROFILE_CHANGED must be present on the runtime bean, since it is unboxed here. If the
        // profile changed, the sizes just read from the new profile stay, and the saved lists are
        // ignored.
        Boolean isProfileChanged = (Boolean)runtimeBean.getCustomAttribute("IS_PROFILE_CHANGED"); 
        if(!isProfileChanged)
        {
          String isAutoExtend = runtimeBean.getStringValue("AUTO_EXTEND_ON");
          // An empty or missing saved value keeps the current auto-extend setting.
          if(!SsaCommonUtil.isNullOrEmpty(isAutoExtend))
            m_enableAutoExtend = Boolean.valueOf(isAutoExtend);
          List<String> tablespaceRemapList = runtimeBean.getListValue("REMAP_TABLESPACE_LIST");
          // A malformed entry makes parseListData throw; the catch below logs it, and sizes copied
          // before the failure stay.
          Map<String, String> tablespaceInitSizeRemapList = parseListData(runtimeBean.getListValue("REMAP_TABLESPACE_INIT_SIZE_LIST"));
          Map<String, String> tablespaceIncrSizeRemapList = parseListData(runtimeBean.getListValue("REMAP_TABLESPACE_INCR_SIZE_LIST"));
          Map<String, String> tablespaceMaxSizeRemapList = parseListData(runtimeBean.getListValue("REMAP_TABLESPACE_MAX_SIZE_LIST"));
          if(tablespaceRemapList != null && tablespaceRemapList.size() > 0)
          {
            for(String tbsName : tablespaceRemapList)
            {
              if ("SYSTEM".equals(tbsName) || "SYSAUX".equals(tbsName))
                continue; // initial and auto extend for SYSTEM and SYSAUX tablespaces will not be used.
              
              // Returns the bean with this old name, or null when the profile list has no such
              // tablespace.
              SchaasTablespaceBean tbsBean = getBeanFromTablespacesList(tbsName);
              String initSize = tablespaceInitSizeRemapList.get(tbsName);
              // Empty or "0" becomes null, reversing the "0" placeholder from saving: "USERS:0"
              // gives null, "USERS:200" gives "200".
              initSize = SsaCommonUtil.isNullOrEmpty(initSize)?null:initSize.equals("0")?null:initSize;
              tbsBean.setTableSpaceInitSize(initSize);
              
              String incrSize = tablespaceIncrSizeRemapList.get(tbsName);
              incrSize = SsaCommonUtil.isNullOrEmpty(incrSize)?null:incrSize.equals("0")?null:incrSize;
              tbsBean.setTableSpaceIncrementSize(incrSize);

              String maxSize = tablespaceMaxSizeRemapList.get(tbsName);
              maxSize = SsaCommonUtil.isNullOrEmpty(maxSize)?null:maxSize.equals("0")?null:maxSize;
              tbsBean.setTableSpaceMaxSizePercentage(maxSize);              
            }
          }
        } 
      }    
      catch (ProvAppIllegalDataFormatException e)
      { 
        logger.severe("Unable to fetch data: " + e.getMessage(), e);
      }    
    }
    else
    {
      // saveStateData blanks the size when auto extend is off, so a non-empty size means it was
      // on; this overrides the setting made above.
      this.initSize = runtimeBean.getStringValue("INITIAL_BLOCK_SIZE");
      m_enableAutoExtend = !SsaCommonUtil.isNullOrEmpty(initSize); 
    }
  }
  
  /**
   * Linear search by old tablespace name that returns the first match; m_tableSpaceList must be
   * non-null.
   */
  private SchaasTablespaceBean getBeanFromTablespacesList(String tbsp)
  {
    SchaasTablespaceBean bean = null;   
    for(SchaasTablespaceBean tsBean : m_tableSpaceList)
    {
      if(tsBean.getOldTableSpaceName().equals(tbsp))
      {
        bean = tsBean;
        break;
      }
    }
    return bean;
  }  


  /**
   * Builds the default role name from the template name with spaces turned into underscores, then
   * "_" and the current time. English locale keeps the month and AM/PM text independent of the
   * user's locale. The result is cut to 27 characters. For example, "Sales Schema Template"
   * becomes "Sales_Schema_Template_" (22 chars), so only five timestamp characters remain: the
   * month abbreviation, an underscore and the first day digit.
   */
  private void initializeRoleName(SchaasTemplateModel schemaModel)
  {
    String svcName = schemaModel.getTemplateName();
    String pattern = "MMM_dd_yyyy_HH_mm_aaa";
    SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
    String name = svcName.replace(' ', '_') + "_" + (format.format(new Date())).toString();
    if (name.length() > 27)
    {
      name = name.substring(0, 27);
    }
    customRole.setName(name);
    customRole.setDescription("New database role to be assigned to all the s chemas.");

  }

  /**
   * Returns the target type of a single-instance or RAC database target with this name, or null if
   * none; with several rows the last one read wins. The connection is closed in finally along with
   * the statement.
   */
  private String findDbTargetType(String name) throws SQLException
  {
    Connection conn = null;
    String tgtTypeSql = "select target_type from mgmt$target where target_name = ? and target_type in " + "('rac_database','oracle_database')";
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    String targetType = null;
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      pstmt = conn.prepareStatement(tgtTypeSql);
      pstmt.setString(1, name);
      rs = pstmt.executeQuery();
      while (rs.next())
      {
        targetType = rs.getString("target_type");
      }
    }
    finally
    {
      JDBCUtil.close(conn, pstmt, rs);
    }
    return targetType;

  }

  /**
   * Adds each incoming role not already present, using RoleInput equality, so repeated picks are
   * not duplicated; always returns true.
   */
  public boolean addRoles(DBRoleInput bean)
  {
    if (selectedRolesBean == null)
    {
      selectedRolesBean = new DBRoleInput();
    }
    for(RoleInput role : bean.getRolesList())
    {
      if(!selectedRolesBean.getRolesList().contains(role))
        selectedRolesBean.getRolesList().add(role);
    }
    return true;
  }
  /**
   * Connects to the reference database with the pool's credential and reads every role's system
   * privileges ordered by role. Consecutive rows with the same role are grouped, and only roles
   * named in roleNames are kept. Each RoleInput uses the role name as name and description. A null
   * or empty roleNames returns an empty list without connecting. Failures are logged and rethrown,
   * and resources are closed in finally.
   */
  private List<RoleInput> getRoleDetailsList(List<String> roleNames, String dbName, String dbType, String poolName) throws SQLException, TargetException, EMCredentialException
  {
    List<RoleInput> roleDetailsList = new ArrayList<RoleInput>();
    if(roleNames== null || roleNames.isEmpty())
      return roleDetailsList;
    Connection conn = null;
    String rolesSql = "select role,privilege from role_sys_privs order by role";
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try
    {
      RemoteDatabaseConnection remoteConn = new RemoteDatabaseConnectionImpl(dbName, dbType, getDbCredRef(poolName,dbName,dbType));
      conn = remoteConn.createConnection();
      pstmt = conn.prepareStatement(rolesSql);
      rs = pstmt.executeQuery();
      // Starts empty so that the first row opens a group without emitting one.
      String role = "";
      StringBuffer privileges = new StringBuffer();
      while (rs.next())
      {
        String tempStr = rs.getString("role");
        if(tempStr.equals(role))
        {
          // Every privilege is followed by a comma, so rows (R1, CREATE TABLE) and (R1, CREATE
          // VIEW) give R1 "CREATE TABLE,CREATE VIEW,".
          privileges.append(rs.getString("privilege")).append(",");
        }
        else
        {
          if(!SsaCommonUtil.isNullOrEmpty(role))
          {
            String privilegesStr = privileges.toString();
            if(roleNames.contains(role))
               roleDetailsList.add(new RoleInput(role,role,privilegesStr.substring(0,privilegesStr.length())));
          }
          role = tempStr;
          privileges = new StringBuffer();
          privileges.append(rs.getString("privilege")).append(",");
        }
      }
      // The last role read is not followed by another role, so add it here
      if(!SsaCommonUtil.isNullOrEmpty(role) && roleNames.contains(role))
      {
        String privilegesStr = privileges.toString();
        roleDetailsList.add(new RoleInput(role,role,privilegesStr.substring(0,privilegesStr.length())));
      }
    }
    catch (SQLException e)
    {
      logger.severe("not able to fetch roles from reference database.", e);
      throw(e);
    }
    catch (TargetException e)
    {
      logger.severe("not able to fetch roles from reference database.", e);
      throw(e);
    }
    catch (EMCredentialException e)
    {
      logger.severe("not able to fetch roles from reference database.", e);   
      throw(e);
    } finally
    {
      JDBCUtil.close(conn, pstmt, rs);
    }
    return roleDetailsList;
  }
  /**
   * Reads the database credential GUID from the schaas_pool target named poolName. The value
   * "pref_creds" means the database's SYSDBA preferred credential set, from which the named
   * credential for dbName is taken; any other value is looked up as a credential reference. Every
   * failure is logged and gives null.
   */
  private EMCredentialReference getDbCredRef(String poolName,String dbName, String dbType)
  {
    EMCredentialReference m_dbCredRef = null;
    try
    {
      TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(poolName, "schaas_pool");
      String guid = tgtInst.getProperty("database_credential_guid");
      if (SsaCommonUtil.isNullOrEmpty(guid))
      {
        logger.severe("Unable to fetch the database credentials.", new Object[]{});
      }
      else
      {
        if (guid.equalsIgnoreCase("pref_creds"))
        {
          try
          {
            EMCredentialReference credRef = SsaCommonUtil.getCredentials(guid, dbName, dbType, "DBCredsSYSDBA");
            if (!SsaCommonUtil.isNullOrEmpty(credRef))
            {
              EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet) credRef;
              m_dbCredRef = prefCred.getAssociatedNamedCredentialReference(dbName);
            }
          }
          catch (EMCredentialException e)
          {
            logger.severe("Unable to fetch the defsult preferred  credentials  " + e.getMessage(),e);
          }
	 
        }
        else
        {
          m_dbCredRef = EMSecurityContext.getCredentialService().getCredentialReference(guid);
        }
      }
    }
    catch (TargetException e)
    {
      logger.severe("Unable to fetch the zone target from repository. " + e.getMessage(), e);

    }
    catch (EMCredentialException e)
    {
      logger.severe("Unable to fetch the credentials for the credential gu id specified in the zone. " + e.getMessage(), e);
    }
    return m_dbCredRef;
  }  
  
  public List<SchaasWorkLoadInput> getWorkloadChars()
  {
    return workloadChars;
  }

  public SchaasWorkLoadInput getSelectedWorkload()
  {
    return selectedWorkload;
  }

  /**
   * Only the SAVE action adds; any other action returns false and changes nothing. A name already
   * in workloadNames is rejected with a StateValidationException carrying the localized error with
   * that name.
   */
  public boolean addWorkLoad(SchaasWorkLoadInput bean) throws StateValidationException
  {
	  List<StateFlowMessage> messageList =  null;
	if (!bean.getSaveAction().equals(SchaasWorkLoadInput.SAVE_ACTIONS.SAVE))
    {
      return false;
    }
    // Both collections are created together, so the name set exists whenever the list is first
    // made here.
    if (workloadChars == null)
    {
      workloadChars = new ArrayList<SchaasWorkLoadInput>();
      workloadNames = new HashSet<String>();
    }
    
    //Add workload only if it doesn't exist already
    if (workloadNames.add(bean.getName()))
    {
      workloadChars.add(bean);
      return true;
    }
    else
    {
      messageList = new ArrayList<StateFlowMessage>(1);
      StateFlowMessage msg = new StateFlowMessage("SCHAAS_CREATE_WORKLOAD_ERROR", 
    		  									  MessageFormat.format(rb.getString("SCHAAS_CREATE_WORKLOAD_ERROR"), bean.getName()), 
                                                  StateFlowMessage.MESSAGE_TYPE.ERROR);
      
      messageList.add(msg);
      throw new StateValidationException(messageList);

    }
  }


  /**
   * Loads the profile component by URN and follows its DATA_CONTENT_ENTITY_URN to the inner
   * component holding the tablespace and schema lists. The provisioning context set first is
   * always removed in finally. m_tableSpaceList is replaced only when the profile lists at least
   * one tablespace.
   */
  private void setComponentDetails(String urn) throws ComponentException, PropertyException, SQLException, UrnException
  {
    SsaSwlibManager swlibManager = new SsaSwlibManager();
    try
    {
      EMSecurityContext.getSecurityContext();
      swlibManager.setProvisionContext(EMSecurityContext.getConnection(), EMSecurityContext.getSecurityContext().getEMUser());
      ComponentManager componentManager = ComponentManagerFactory.getInstance().getComponentManager();
      Component m_component = componentManager.getComponent(URN.fromString(urn));

      PropertyGetter configPropsGetter = m_component.getConfigurationProperties();
      String innerCompUrn = configPropsGetter.getAsString("DATA_CONTENT_ENTITY_URN");
      if (null != innerCompUrn)
      {
        Component innerComp = componentManager.getComponent(URN.fromString(innerCompUrn));
        if (null != innerComp)
        {
          PropertyGetter innerConfigPropsGetter = innerComp.getConfigurationProperties();

          //Fetch the tablespaces details from here from component set it in variables for use in table 
          List<String> propsList  = new ArrayList<String>();
          propsList.add("TABLESPACE_NAME");
          propsList.add("TABLESPACE_SIZE");
          propsList.add("TABLESPACE_ENCRYPTION_ALGORITHM");
          propsList.add("TABLESPACE_CONTENTS");
          List<Map<String, String>> tableSpaceList = getListMapData(innerConfigPropsGetter, "TABLESPACES_LIST", propsList);
          
          String tableSpaceName;
          if(null != tableSpaceList && tableSpaceList.size() > 0)
          {
            m_tableSpaceList = new ArrayList<SchaasTablespaceBean>(tableSpaceList.size());
            for(Map<String,String> map : tableSpaceList)
            {
              tableSpaceName = map.get("TABLESPACE_NAME");
              //Filter out SYSTEM, SYSAUX AND TEMP TABLESPACES
              SchaasTablespaceBean bean = new SchaasTablespaceBean();
              bean.setOldTableSpaceName(tableSpaceName);
              bean.setTableSpaceInitSize(map.get("TABLESPACE_SIZE"));
              bean.setTableSpaceEncryption(map.get("TABLESPACE_ENCRYPTION_ALGORITHM"));
              // A bean is built for every entry, but SYSTEM, SYSAUX and temporary tablespaces are
              // not added.
              if(!"SYSTEM".equals(tableSpaceName) && 
                 !"SYSAUX".equals(tableSpaceName) && 
                 !"TEMPORARY".equals(map.get("TABLESPACE_CONTENTS")))
                m_tableSpaceList.add(bean);
            }
          }
          
          propsList  = new ArrayList<String>(2);
          propsList.add("SCHEMA_NAME");
          propsList.add("SCHEMA_DEFAULT_TABLESPACE");
          m_schemTablespaceListOfMap = getListMapData(innerConfigPropsGetter,
                                                "SCHEMA_LIST", propsList);
          if(m_schemTablespaceListOfMap == null)
            m_schemTablespaceListOfMap = new ArrayList<Map<String,String>>();
          // One schema without a default tablespace turns profile mode off, so saveStateData then
          // saves a single INITIAL_BLOCK_SIZE instead of the remap lists.
          for(Map<String,String> schemaTablspaceMap : m_schemTablespaceListOfMap)
          {
            String defaultTablespace = schemaTablspaceMap.get("SCHEMA_DEFAULT_TABLESPACE");
            if(SsaCommonUtil.isNullOrEmpty(defaultTablespace))
            {
              storeTablespaceDetailsFromProfile = false;
              break;
            }
          }

        }
      }
    }
    finally
    {
      swlibManager.removeProvisionContext();
    }
  }

  /**
   * Reads a list property whose elements are addressed as "[[0]]", "[[1]]" and so on. For each
   * element it builds a map of the requested sub-properties. A missing sub-property is logged and
   * left out of that map. Returns null when the list property is missing or has no elements, so
   * callers must handle null.
   */
  private List<Map<String, String>> getListMapData(PropertyGetter propGetter, String propName, List<String> mapProps) throws PropertyException
  {
    List<Map<String, String>> listMapData = null;
    Map<String, String> mapData = null;
    PropertyGetter listMapGetter = null;
    try
    {
      listMapGetter = propGetter.getPropertyGetter(propName);
    }
    catch (PropertyException e)
    {
      logger.info("The property " + propName + " is not there so returning with null", new Object[]
      {});
    }
    if (null != listMapGetter)
    {
      PropertyGetter mapGetter = null;
      int noOfDataVars = listMapGetter.size();
      if (noOfDataVars > 0)
      {
        listMapData = new ArrayList<Map<String, String>>();
        for (int i = 0; i < noOfDataVars; i++)
        {
          mapGetter = listMapGetter.getPropertyGetter("[[" + i + "]]");
          if (mapGetter != null)
          {
            mapData = new HashMap<String, String>();
            for (String prop : mapProps)
            {
              try
              {
                mapData.put(prop, mapGetter.getPropertyGetter(prop).getAsString());
              }
              catch (PropertyException e)
              {
                logger.info("Unable to get the property name : " + prop, new Object[]
                {});
              }
            }
            listMapData.add(mapData);
          }
        }
      }

    }
    return listMapData;
  }  

  public void setSelectedWorkload(SchaasWorkLoadInput selectedWorkload)
  {
    this.selectedWorkload = selectedWorkload;
  }


  public List<ResourceAttribute> getWorkloadAttrs()
  {
    return workloadAttrs;
  }
  
  public boolean isConstraintStorage()
  {
    // Throws if maxSizeOption is still null; any value other than TBLSPC_SIZE_IN_WORKLOAD means
    // unlimited.
    return maxSizeOption.equals(TBLSPC_SIZE_IN_WORKLOAD);
  }

  public void setConstraintStorage(boolean enableConstraint)
  {
    if(enableConstraint)
      maxSizeOption = TBLSPC_SIZE_IN_WORKLOAD;
    else
      maxSizeOption = TBLSPC_SIZE_NO_LIMIT;
  }

  public void setInitSize(String initSize)
  {
    this.initSize = initSize;
  }

  public String getInitSize()
  {
    return initSize;
  }

  public void setAutoExtend(String autoExtend)
  {
    this.autoExtend = autoExtend;
  }

  public String getAutoExtend()
  {
    return autoExtend;
  }

  public void setEnableAutoExtend(boolean enableAutoExtend)
  {
    this.m_enableAutoExtend = enableAutoExtend;
  }

  public boolean isEnableAutoExtend()
  {
    return m_enableAutoExtend;
  }

  public void setMaxSizeOption(String maxSizeOption)
  {
    this.maxSizeOption = maxSizeOption;
  }

  public String getMaxSizeOption()
  {
    return maxSizeOption;
  }

  public void setWorkloadChars(List<SchaasWorkLoadInput> workloadChars)
  {
    this.workloadChars = workloadChars;
  }
  /**
   * Removed workloads are reduced to a set of names, which WorkLoadFactory checks against the
   * template GUID; the names it returns are the ones that cannot be deleted. Null or empty input
   * returns null.
   */
  public List<String> validateDelete(List<SchaasWorkLoadInput> removedWorkloads, String serviceTemplateGuid) throws SQLException
  {
    EMSecurityContext.getSecurityContext();
    Connection conn = EMSecurityContext.getConnection();
    List<String> failedwrkloads = null;
    if(removedWorkloads == null || removedWorkloads.isEmpty())
      return failedwrkloads;
    Set<String> workloads = new HashSet<String>();
    for(SchaasWorkLoadInput input : removedWorkloads)
    {
      workloads.add(input.getName());
    }
    
    failedwrkloads = WorkLoadFactory.instance().validateDelete(conn,workloads,serviceTemplateGuid);
    return failedwrkloads;
  }  

  public void setTableSpaceList(List<SchaasTablespaceBean> m_tableSpaceList)
  {
    this.m_tableSpaceList = m_tableSpaceList;
  }

  public List<SchaasTablespaceBean> getTableSpaceList()
  {
    return m_tableSpaceList;
  }
  

  public void setCreateEmptySchema(boolean createEmptySchema)
  {
    this.createEmptySchema = createEmptySchema;
  }

  public boolean isCreateEmptySchema()
  {
    return createEmptySchema;
  }
  
  /**
   * The flag is reset first, so it ends true only when the remap size list exists and the schemas
   * are not empty ones; createEmptySchema must be set before the call.
   */
  public void initializeStoreTablespaceDetailsFromProfile(StateRuntimeBean runtimeBean)
  {
    try
    {
      storeTablespaceDetailsFromProfile = false;
      // Throws when the procedure has no remap list, leaving the flag unset
      runtimeBean.getListValue("REMAP_TABLESPACE_INIT_SIZE_LIST");
      if(!createEmptySchema)
        storeTablespaceDetailsFromProfile = true;
    }
    catch(ProcedureVariableNotFoundException ex)
    {
    }
  }  

  public boolean isStoreTablespaceDetailsFromProfile()
  {
    return storeTablespaceDetailsFromProfile;
  }
  
  /**
   * Turns "name:value" entries into a map, with a later duplicate name overwriting an earlier one.
   * Each entry must split into exactly two parts: "USERS:100" passes, while "USERS", "A:B:C" and
   * "USERS:" throw, the last because split drops trailing empty strings. A null list gives an
   * empty map.
   */
  private Map<String, String> parseListData(List<String> listContent) throws ProvAppIllegalDataFormatException
  {
    Map<String, String> mapData = new HashMap<String, String>();
    if(listContent == null)
      return mapData;
    for(String data : listContent)
    {
      String values[] = data.split(":");
      if(values!= null && values.length == 2)
        mapData.put(values[0], values[1]);
      else
        throw new ProvAppIllegalDataFormatException("Remap data specified in incorrect format. Format old value: new value"); 
    }
    return mapData;
  }
  
  public void setRoleSelectOption(String roleSelectOption)
  {
    this.roleSelectOption = roleSelectOption;
  }

  public String getRoleSelectOption()
  {
    return roleSelectOption;
  }

  public void setCustomRole(RoleInput customRole)
  {
    this.customRole = customRole;
  }

  public RoleInput getCustomRole()
  {
    return customRole;
  }

  public void setSelectedRolesBean(DBRoleInput selectedRolesBean)
  {
    this.selectedRolesBean = selectedRolesBean;
  }

  public DBRoleInput getSelectedRolesBean()
  {
    return selectedRolesBean;
  }

  public void setOldTemplatewithoutRoleOption(boolean oldTemplatewithoutRoleOption)
  {
    this.oldTemplatewithoutRoleOption = oldTemplatewithoutRoleOption;
  }

  public boolean isOldTemplatewithoutRoleOption()
  {
    return oldTemplatewithoutRoleOption;
  }
}
