/*
 * Holds the state behind the assemblies setup screens and runs their database actions.
 * initializeData must run first: it loads the SSA role names into two parallel lists, reads the
 * import rules and checks whether software library storage is writeable.
 * prepareAssemblyRoleSelectorParams builds the software library search that lists the assemblies a
 * user can pick. Publish, republish, revoke, agent-config removal and import-rule edits each go
 * through an SsaSetupUtilDao on the current execution context's connection and commit through it,
 * and several then refresh the shared-assemblies view object. Most actions read seldComponent or
 * seldImportRuleData, so the UI must set the selection before calling them.
 */
package oracle.sysman.ssa.console.ui.setup;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

import oracle.jbo.ViewObject;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.job.ui.JobSearchFields;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.swlib.storage.StorageManager;
import oracle.sysman.emSDK.swlib.storage.StorageManagerFactory;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.SSAPublishedAssemblyData;
import oracle.sysman.ssa.console.model.applicationModule.common.SsaConsoleModelAM;
import oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao;
import oracle.sysman.ssa.console.model.pojo.SSAEMAgentConfigBean;
import oracle.sysman.ssa.console.model.pojo.SsaUserRoleBean;
import oracle.sysman.ssa.console.service.SSAServiceHelper;
import oracle.sysman.ssa.console.service.SsaImportRuleData;
import oracle.sysman.ssa.console.service.SwlibProvisionContextImpl;
import oracle.sysman.ssa.console.ui.setup.pojo.SSAConfigEMAgentUIBean;
import oracle.sysman.ssa.console.ui.setup.pojo.SsaRole;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSAAssembliesSetupModelBean extends EMObject 
{
  private static Logger logger = Logger.getLogger(SSAAssembliesSetupModelBean.class);
  
  /**
   * Null until prepareAssemblyRoleSelectorParams runs, which replaces it with a new instance on
   * every call.
   */
  private SSAAssemblyRoleSelectorParam assemblyRoleSelectorParam;
  /**
   * Null until prepareConfigureEMAgentParam runs.
   */
  private SSAConfigEMAgentUIBean configEMAgentInputParam;
  /**
   * populateAllRoleNames fills this list and selectedRoleNames with the same names in the same
   * order, so they compare equal until a caller replaces or changes one of them; getPublishedUrns
   * uses that equality to choose where its URNs come from.
   */
  private List<String> allRoleNames  = new ArrayList<String>();
  private List<String> selectedRoleNames  = new ArrayList<String>();
  /**
   * Filled only through the setter; revokeAndreloadPageData removes entries from it and needs it
   * to be non-null.
   */
  private List<SSAPublishedAssemblyData> publishedComponents;
  /**
   * The currently chosen row. EDIT mode, agent-config removal, revoke and processJobData all read
   * it.
   */
  private SSAPublishedAssemblyData seldComponent;
  /**
   * Loaded by initializeData, read again after a rule is removed, and updated in place by
   * reScheduleJobForImportRule.
   */
  private List<SsaImportRuleData> importRulesData;
  private SsaImportRuleData seldImportRuleData;
  /**
   * initializeData resets this to a new rule built from two null arguments.
   */
  private SsaImportRuleData inputImportRuleData;
  private boolean swlibStorageConfigured;
  private String importAction;
  private String zoneTargetTypeNlsStr;
  /**
   * jobConfMsg and jobUrl are written together by processJobData.
   */
  private String jobConfMsg;
  private String jobUrl;

  public SSAAssembliesSetupModelBean() 
  {
    super();
  }

  public void setSelectedRoleNames(List<String> selectedRoleNames)
  {
    this.selectedRoleNames = selectedRoleNames;
  }

  public List<String> getSelectedRoleNames()
  {
    return selectedRoleNames;
  }

  public void setPublishedComponents(List<SSAPublishedAssemblyData> publishedComponents)
  {
    this.publishedComponents = publishedComponents;
  }

  public List<SSAPublishedAssemblyData> getPublishedComponents()
  {
    return publishedComponents;
  }

  public void setSeldComponent(SSAPublishedAssemblyData seldComponent)
  {
    this.seldComponent = seldComponent;
  }

  public SSAPublishedAssemblyData getSeldComponent()
  {
    return seldComponent;
  }

  public SSAAssemblyRoleSelectorParam getAssemblyRoleSelectorParam()
  {
    return assemblyRoleSelectorParam;
  }

  public SSAConfigEMAgentUIBean getConfigEMAgentInputParam()
  {
    return configEMAgentInputParam;
  }

  /**
   * Stores the given list object itself as allRoleNames, even though the parameter is named
   * selectedRoleNames.
   */
  public void setAllRoleNames(List<String> selectedRoleNames)
  {
    allRoleNames = selectedRoleNames;
  }

  public List<String> getAllRoleNames()
  {
    return allRoleNames;
  }
  
  /**
   * Returns true only when allRoleNames is non-null and has at least one entry; null and empty
   * both give false.
   */
  public boolean isRoleSelectionRequired() {

    boolean isRequired = false;

    if (allRoleNames != null && (!(allRoleNames.isEmpty()))) {
      isRequired = true;
    }

    return isRequired;
  }
  
  public List<SsaImportRuleData> getImportRulesData()
  {
    return importRulesData;
  }

  public void setSeldImportRuleData(SsaImportRuleData seldImportRuleData)
  {
    this.seldImportRuleData = seldImportRuleData;
  }

  public SsaImportRuleData getSeldImportRuleData()
  {
    return seldImportRuleData;
  }

  public void setImportAction(String importAction)
  {
    this.importAction = importAction;
  }

  public String getImportAction()
  {
    return importAction;
  }
  
  public void setSwlibStorageConfigured(boolean swlibStorageConfigured)
  {
    this.swlibStorageConfigured = swlibStorageConfigured;
  }

  public boolean isSwlibStorageConfigured()
  {
    return swlibStorageConfigured;
  }

  public String getZoneTargetTypeNlsStr()
  {
    return zoneTargetTypeNlsStr;
  }

  /**
   * Resets the input rule, reloads both role lists and the import rules, then checks storage. Any
   * Throwable, including errors, is wrapped in an EMApplicationException. Its summary is
   * SSA_SETUP_ERR_VT_PARAM, its detail is the original localized message, and the original is kept
   * as the cause.
   */
  public void initializeData() 
  {
    try 
    {
      this.inputImportRuleData = new SsaImportRuleData(null, null); 
      EMExecutionContext emExeCtx = EMExecutionContext.getExecutionContext();

      SsaSetupUtilDao dao = new SsaSetupUtilDao(emExeCtx.getConnection());
      populateAllRoleNames(dao);
      importRulesData = dao.fetchSsaImportRuleData();

      // As a side effect, this also installs a new software library provisioning context for the
      // current request.
      this.swlibStorageConfigured = isSwlibWriteableStroageConfigured(); 
    }
    catch (Throwable ex)
    {
      LocalizedMessage summaryMsg =
        new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_ERR_VT_PARAM"));
      LocalizedMessage detailMsg = new LocalizedMessage(ex.getLocalizedMessage());
      EMApplicationExceptionMessage emAppExMsg =
        new EMApplicationExceptionMessage(MessageType.ERROR, summaryMsg, detailMsg);
      EMApplicationException emAppEx = new EMApplicationException(emAppExMsg, ex);
      throw emAppEx;
    }

  }  

  /**
   * Clears both lists first, so calling this again does not duplicate names. A null or empty
   * result from the dao leaves both lists empty. Each role name is added to both lists, so they
   * are equal when this finishes.
   */
  private void populateAllRoleNames(SsaSetupUtilDao dao) throws Exception 
  {
    List<SsaUserRoleBean> roleBeans = null;
    String roleName = null;

    allRoleNames.clear();
    selectedRoleNames.clear();

    roleBeans = dao.fetchAllSsaRoles();

    if (roleBeans != null && (!(roleBeans.isEmpty()))) 
    {
      for (SsaUserRoleBean roleBean : roleBeans) 
      {
        roleName = roleBean.getName();
        selectedRoleNames.add(roleName);
        allRoleNames.add(roleName);
      }
    }
  }

  /**
   * When the two role lists are equal, the URNs come from publishedComponents, and components with
   * a null summary are skipped. For example, three components, one with no summary, give two URNs.
   * A null or empty publishedComponents makes this return null. Otherwise the dao fills a new list
   * from the shared assemblies.
   */
  private List<URN> getPublishedUrns() throws Exception 
  {
    List<URN> urns = null;
    ComponentSummary compSumm = null;

    if (allRoleNames.equals(selectedRoleNames)) 
    {
      if (publishedComponents != null && (!(publishedComponents.isEmpty())))
      {
        urns = new ArrayList<URN>();
        for (SSAPublishedAssemblyData comp: publishedComponents) 
        {
          compSumm = comp.getComponentSummary();
          if (compSumm != null)
            urns.add(compSumm.getUrn());
        }
      }
    }
    else 
    {
      // Uses the ProvisioningRequest context's repository connection. createEntitySelectorParam
      // sets that context just before it calls this method, so any other caller must set it too.
      SsaSetupUtilDao dao = new SsaSetupUtilDao(ProvisioningRequest.getContext().getRepositoryConnection());
      urns = new ArrayList<URN>();
      dao.fetchSsaSharedAssemblies(urns, true);
    }
    return urns;
  }

  //call the SW Lib APIs to create params, set the parameters, and return
  //these are used by entity selector ADF component
  private EntitySelParam createEntitySelectorParam() throws Exception 
  {
    // a new SWLib provisioning context is needed to use swlib
    ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());

    // This one list goes to both the basic and the advanced search context.
    List<UIFilter> filters = new ArrayList<UIFilter>();  

    SearchManager sm  = ComponentManagerFactory.getInstance().getSearchManager();

    //create different filters - type, status, subtype, hidden...
    //start with type

    ComponentType vtComponentType = ComponentType.fromInternalName("Virtualization");
    // Limits results to the Virtualization component type.
    Filter typeFilter = sm.createTypeFilter(Arrays.asList(vtComponentType));
    
    ComponentSubtype  templateSubType = vtComponentType.getSubtypeFromInternalName("Template");
    ComponentSubtype  templateSubType1 = vtComponentType.getSubtypeFromInternalName("Assembly");
    // The subtype filter accepts either the Template or the Assembly subtype.
    Filter subTypeFilter = sm.createSubTypeFilter(Arrays.asList(templateSubType, templateSubType1));

    //set the status
    List<StateType> statusTypes = new ArrayList<StateType>();
    // Only components in the READY state are searched.
    statusTypes.add(StateType.READY);

    Filter statusFilter = sm.createStatusFilter(statusTypes);

    //now create a hidden filter by joining all the above
    ANDFilter hiddenFilters = sm.createANDFilter();
    hiddenFilters.addFilter(typeFilter);
    hiddenFilters.addFilter(subTypeFilter);
    hiddenFilters.addFilter(statusFilter);

    // The hidden filters are combined with AND, so a component must match type, subtype and
    // status. It must also be in this URN list when the list is non-empty. With a null or empty
    // list, no URN filter is added and results are not restricted by URN.
    List<URN> pubUrns = getPublishedUrns();

    if (pubUrns != null && (!(pubUrns.isEmpty()))) 
    {
      Filter urnFilter = sm.createUrnFilter(pubUrns, false);
      hiddenFilters.addFilter(urnFilter);
    }

    //create UIFilters, bound to pages property name

    SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
    // Each of the three UI filters, on name, description and owner, starts with a null value.
    Filter f = sm.createMatchesFilter(sp, null, false);
    UIFilter uf = new UIFilter(f);
    filters.add(uf);

    sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
    f = sm.createMatchesFilter(sp, null, false);

    filters.add(new UIFilter(f));

    sp = sm.createSearchProperty(BasicPropertiesEnum.OWNER);
    f = sm.createMatchesFilter(sp, null, false);

    filters.add(new UIFilter(f));

    //now create advance and basic search contexts for ADF component to consume

    BasicSearchContext basicContext = new BasicSearchContext(filters);
    AdvanceSearchContext advContext = new AdvanceSearchContext(filters);

    //create EntitySelParam and now finally set them up

    EntitySelParam entitySelectorParam = new EntitySelParam(basicContext, advContext);

    //localized page title

    ResourceBundle resourceBundle =
      ResourceBundle.getBundle("oracle.sysman.ssa.console.ui.SsaConsoleUiMsg", NLSUtil.getClientLocale());

    // The dialog title uses the client locale obtained from NLSUtil.
    String swlilDlgHdr = resourceBundle.getString("SSA_SETUP_ASSEMBLY_SWLIB_SELECTOR_DIALOG_TITLE");
    entitySelectorParam.setPageTitle(swlilDlgHdr);
    entitySelectorParam.setExecuteOnLoad(true);
    entitySelectorParam.setMultiSelect(true);
    entitySelectorParam.setHiddenFilters(hiddenFilters, true);
    entitySelectorParam.hideTitleField(true);//we do not need to show title field
    entitySelectorParam.setRowsColumns(1, 2);

    //lastly, we want to show some custom columns in the results table

    Map<ColumnDescriptor, ColumnDescriptor> columnsToBeShown = new HashMap<ColumnDescriptor, ColumnDescriptor>();
    // Each column descriptor is mapped to itself, and these seven columns are the ones passed to
    // the selector.
    columnsToBeShown.put(ColumnDescriptor.DESCRIPTION, ColumnDescriptor.DESCRIPTION);
    columnsToBeShown.put(ColumnDescriptor.SUBTYPE, ColumnDescriptor.SUBTYPE);
    columnsToBeShown.put(ColumnDescriptor.FOLDER, ColumnDescriptor.FOLDER);
    columnsToBeShown.put(ColumnDescriptor.REVISION, ColumnDescriptor.REVISION);
    columnsToBeShown.put(ColumnDescriptor.STATUS, ColumnDescriptor.STATUS);
    columnsToBeShown.put(ColumnDescriptor.MATURITY, ColumnDescriptor.MATURITY);
    columnsToBeShown.put(ColumnDescriptor.OWNER, ColumnDescriptor.OWNER);

    entitySelectorParam.setColumnDescriptors(columnsToBeShown);

    return entitySelectorParam;
  }
  
  /**
   * Installs a new provisioning context and then returns the storage manager's answer.
   * SQLException and StorageException propagate to initializeData's catch block.
   */
  private boolean isSwlibWriteableStroageConfigured() throws SQLException, StorageException
  {
    //creating a new SWLib provisioning context before using the storage manager
    ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
    
    StorageManager storageMgr = StorageManagerFactory.getInstance().getStorageManager();
    return storageMgr.isWriteableStorageConfigured();
  } //ends isSwlibWriteableStroageConfigured

  /**
   * Builds a new selector param holding the entity selector and the given mode. Only the exact
   * string "EDIT" loads existing role data, and that path requires seldComponent to be set. With
   * no selection, the NullPointerException is wrapped by the outer catch block like any other
   * failure.
   */
  public void prepareAssemblyRoleSelectorParams(String mode) 
  {
    try 
    {
      EntitySelParam  entitySelectorParam = createEntitySelectorParam();
      this.assemblyRoleSelectorParam = new SSAAssemblyRoleSelectorParam();
      assemblyRoleSelectorParam.setEntitySelectorParam(entitySelectorParam);
      assemblyRoleSelectorParam.setMode(mode);

      if ("EDIT".equals(mode)) 
      {
        // The component's summary is used both to look up its published roles and as the single
        // preselected component.
        ComponentSummary compSum = seldComponent.getComponentSummary();
        SsaSetupUtilDao dao = new SsaSetupUtilDao(EMExecutionContext.getExecutionContext().getConnection());
        List<String> pubRoles =  dao.fetchPublishedRolesForComp(compSum);

        List<SsaRole> pubSsaRoles =  null;

        // pubSsaRoles stays null when no roles are published, and that null is passed to
        // setSelectedRoleNames below.
        if (pubRoles != null && (!(pubRoles.isEmpty()))) 
        {
          pubSsaRoles = new ArrayList<SsaRole>();

          for (String roleName: pubRoles) 
          {
            pubSsaRoles.add(new SsaRole(roleName));  
          }
        }

        List<ComponentSummary> compSumms = new ArrayList<ComponentSummary>();  
        compSumms.add(compSum);

        assemblyRoleSelectorParam.setSelectedComponents(compSumms);
        // All role names receive the plain string list, which may be null or empty, while the
        // selected roles receive SsaRole objects.
        assemblyRoleSelectorParam.setAllRoleNames(pubRoles);

        List<SsaUserRoleBean> useRoleBeans = null; 

        try 
        {
          useRoleBeans =  dao.fetchAllSsaRoles();

          if (useRoleBeans != null && (!(useRoleBeans.isEmpty())) &&
              pubSsaRoles != null && (!(pubSsaRoles.isEmpty()))) 
          {
            // For each published role, every SSA role is scanned and its description is copied on
            // an exact name match. For example, published roles A and B checked against roles A
            // with description x and C with description y: A gets x, and B keeps its description.
            for (SsaRole roleName: pubSsaRoles) 
            {
              for (SsaUserRoleBean useRoleName: useRoleBeans) 
              {
                if (roleName.getRoleName().equals(useRoleName.getName())) 
                {
                  roleName.setDescription(useRoleName.getDesc());
                }
              }
            }
          }

          assemblyRoleSelectorParam.setSelectedRoleNames(pubSsaRoles);
        }
        catch (Exception exp) 
        {
          // This exception is thrown without a cause. The outer catch then wraps it again, so the
          // caller sees the entity-selector summary with this exception as its cause.
          logger.severe("Error fetching ssa roles for assembly publish case", exp);
          String sumErrMsg = SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_ROLES_DLG_ERR");
          String detErrMsg = sumErrMsg;
          LocalizedMessage summExp = new LocalizedMessage(sumErrMsg);
          LocalizedMessage detExp = new LocalizedMessage(detErrMsg);
          EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR, summExp, detExp);
          EMApplicationException emAppEx = new EMApplicationException(emAppExMsg);
          throw emAppEx;
        }
      }
    }
    catch (Throwable ex) 
    {
      // Every failure, whether an inner EMApplicationException or a runtime error, reaches the
      // caller with the same two generic bundle messages and is logged as a warning first.
      LocalizedMessage summaryMsg =
        new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_ERR_ENTITY_SEL_PARAM"));
      LocalizedMessage detailMsg = new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_UNEXPECTED_ERR_MSG"));
      EMApplicationExceptionMessage emAppExMsg =
        new EMApplicationExceptionMessage(MessageType.ERROR, summaryMsg, detailMsg);
      EMApplicationException emAppEx = new EMApplicationException(emAppExMsg, ex);
      logger.warning("Error while loading Entity Selector Params:", ex);
      throw emAppEx;
    }
  }

  /**
   * Creates a new bean on each call and links it to the current seldComponent, which may be null.
   */
  public void prepareConfigureEMAgentParam() 
  {
    this.configEMAgentInputParam = new SSAConfigEMAgentUIBean();
    configEMAgentInputParam.setSsaPublishedAssemblyData(this.getSeldComponent());
  }

  //return failed comp info
  public Map<ComponentSummary, List<String>> publishAndreloadPageData(List<ComponentSummary> seldComps, Set<String> seldRoles) throws Exception 
  {
    Connection con = EMExecutionContext.getExecutionContext().getConnection();

    SsaSetupUtilDao dao = new SsaSetupUtilDao(con);
    Map<ComponentSummary, List<String>> failedToPUblishComp = dao.publishComponentsToGivenRoles(seldComps, seldRoles);

    if (allRoleNames.equals(selectedRoleNames)) 
    {
    }

    dao.commitData();

    refreshAssembliesBcData();

    return failedToPUblishComp;
  }

  /**
   * Does nothing when compSumm is null or when the chosen roles equal the published ones. Set
   * equality ignores order, so {A,B} and {B,A} make no database call. This method does not refresh
   * the view object.
   */
  public void republishedComponentToRolesAndReloadData(ComponentSummary compSumm, Set<String> seldRoles,
                                                       Set<String> publishedRoles) throws Exception 
  {
    String roleName = "";

    if (compSumm != null) 
    {
      if (!(seldRoles.equals(publishedRoles))) 
      {
        Connection con = EMExecutionContext.getExecutionContext().getConnection();
        SsaSetupUtilDao dao = new SsaSetupUtilDao(con);

        dao.republishComponentToRoles(compSumm, seldRoles);

        if (allRoleNames != null && allRoleNames.equals(selectedRoleNames)) 
        {
        }

        dao.commitData();
      }
    }
  }
  
  public void reloadPublishedAssembly()
  {
    try 
    {
      Connection con = EMExecutionContext.getExecutionContext().getConnection();
      SsaSetupUtilDao dao = new SsaSetupUtilDao(con);

      if (allRoleNames != null && allRoleNames.equals(selectedRoleNames)) 
      {
      }
    }
    catch (Exception e) 
    {
      logger.warning("Error while loading reloadPublishedAssembly:", e);
    }
  }

  /**
   * Requires seldComponent to be non-null. The agent config is read before anything is deleted,
   * because its password GUID is needed after the rows are gone.
   */
  public void removeEMAgentConfigAndreloadPageData() throws Exception 
  {
    Connection con = null;
    String methodName = "removeEMAgentConfigAndreloadPageData";
    SSAEMAgentConfigBean configBean = null;    
    try
    {
      con = EMExecutionContext.getExecutionContext().getConnection();
      SsaSetupUtilDao dao = new SsaSetupUtilDao(con);
      
      configBean = dao.getEMAgentConfigForSWEntity(this.seldComponent.getComponentUrn());
      // When the URN is null, nothing is deleted or committed and nothing is refreshed, although
      // the config lookup above has already run with that null URN.
      if(seldComponent.getComponentUrn() != null)
      {
        dao.deleteSSAEMAgentConfigForSWEntity(this.seldComponent.getComponentUrn());
        dao.deleteSSAEMAgentConfigNodeForSWEntity(this.seldComponent.getComponentUrn());
        
        // A failed credential deletion is only logged, so the config-row deletions still commit.
        try  //deleting the password 
        {
          if(configBean !=null && configBean.getAgentUserPasswordGuid() != null &&
             !configBean.getAgentUserPasswordGuid().isEmpty())
          {
            SSAServiceHelper.deleteCredentialInfo(configBean.getAgentUserPasswordGuid());
          }
        }
        catch(Exception e)
        {
          logger.severe("Failed to delete password", e);
        }
        // Commits on the connection directly, not through the dao. The in-memory flag is cleared
        // only after the commit succeeds.
        con.commit();
        this.seldComponent.setEmAgentConfigured(false);

        refreshAssembliesBcData();
      }
    } //end try
    catch(Exception exp)
    {
      // Any failure is logged, passed to performRollback with the same connection (null if
      // obtaining it failed), and rethrown unchanged.
      logger.severe("Exception encountered in method : " +  methodName , exp);
      SSAModelUtil.performRollback(con, methodName);
      throw exp;
    }
  }

  /**
   * Revokes the selected component from all of its published roles, deletes its stored agent
   * password, drops it from the in-memory list, commits, and clears the selection.
   * Credential-deletion failures are only logged, as in the agent-config removal.
   */
  public void revokeAndreloadPageData() throws Exception 
  {
    Connection con = null; 
    String methodName = "revokeAndreloadPageData";
    SSAEMAgentConfigBean configBean = null;
    try {
      con = EMExecutionContext.getExecutionContext().getConnection();
      SsaSetupUtilDao dao = new SsaSetupUtilDao(con);
      configBean = dao.getEMAgentConfigForSWEntity(this.seldComponent.getComponentUrn());
      
      dao.revokeToAllPublishedRoles(seldComponent);
      
      try  //deleting the password
      {
        if(configBean !=null && configBean.getAgentUserPasswordGuid() != null &&
           !configBean.getAgentUserPasswordGuid().isEmpty())
        {
          SSAServiceHelper.deleteCredentialInfo(configBean.getAgentUserPasswordGuid());
        }
      }catch(Exception e)
      {
        logger.severe("Failed to delete password", e);
      }
      
      // The in-memory removal happens before the commit, and the catch block below does not put
      // the entry back.
      publishedComponents.remove(seldComponent);
      
      dao.commitData();
      
      // The view object is re-queried only when the last published component has been removed.
      if (publishedComponents.isEmpty()) 
      {
        refreshAssembliesBcData();
      }
      seldComponent = null;
    } //end try
    catch(Exception exp)
    {
      logger.severe("Exception encountered in method : " +  methodName, exp);
      SSAModelUtil.performRollback(con, methodName);
      throw exp;
    }
  }

  /**
   * Removes the selected rule and re-reads the rule list on the same connection before committing.
   * Exceptions propagate without a rollback call in this method.
   */
  public void removeSelectedImportRuleAndReloadData() throws Exception 
  {
    Connection con = EMExecutionContext.getExecutionContext().getConnection();
    SsaSetupUtilDao dao = new SsaSetupUtilDao(con);
    dao.removeImportRule(seldImportRuleData, true);
    importRulesData = dao.fetchSsaImportRuleData();
    dao.commitData();
  }

  /**
   * A null newRuleData returns null and changes nothing. Otherwise the dao edits the rule and
   * returns job data for processJobData. After the commit, the old selection is removed from the
   * list by equality, the new rule is appended at the end and becomes the selection.
   */
  public String[] reScheduleJobForImportRule(SsaImportRuleData newRuleData) throws Exception 
  {
    SsaSetupUtilDao dao = null;
    Connection con =  null;
    String[] jobData = null;

    if (newRuleData != null) 
    {
      con = EMExecutionContext.getExecutionContext().getConnection();
      dao = new SsaSetupUtilDao(con);
      jobData = dao.editImportRule(newRuleData);
      dao.commitData();
      importRulesData.remove(seldImportRuleData);
      importRulesData.add(newRuleData);
      seldImportRuleData = newRuleData;
    }

    return jobData;
  }

  /**
   * Drops the cached rows of the view object named SsaSharedAssemblies1 and runs its query again,
   * so it shows committed changes. Does nothing when the application module has no such view
   * object.
   */
  private void refreshAssembliesBcData() 
  {
    SsaConsoleModelAM ssaAppModule = SSASetupViewHelper.getSSASetupApplicationModule();
    ViewObject ssaAssmbs = ssaAppModule.findViewObject("SsaSharedAssemblies1");

    if (ssaAssmbs != null) 
    {
      ssaAssmbs.clearCache();
      ssaAssmbs.executeQuery();
    }
  }

  public  void fetchZonesForSelectedComponents() throws Exception 
  {
    EMExecutionContext ctx = EMExecutionContext.getExecutionContext();

     SsaSetupUtilDao dao = new SsaSetupUtilDao(ctx.getConnection());
  }

  public void loadPublishedCompsForSeldRoles() throws Exception 
  {
    EMExecutionContext ctx = EMExecutionContext.getExecutionContext();

    SsaSetupUtilDao dao = new SsaSetupUtilDao(ctx.getConnection());

    if (allRoleNames.equals(selectedRoleNames)) 
    {
    }
  }

  /**
   * A null or empty array returns early and leaves jobConfMsg and jobUrl unchanged. Element 0 is
   * read as the job name and element 1 as the job id. The URL is built from the servlet context of
   * the current FacesContext, so this must run inside a JSF request.
   */
  public void processJobData(String[] jobData, boolean importRule) 
  {
    String jobName = null;
    String jobId = null;
    
    if (jobData == null || jobData.length ==0)
      return;

    jobName = jobData[0];
    jobId = jobData[1];

    JobSearchFields jobSearch = new JobSearchFields();

    jobSearch.setJobName(jobName);

    //Exalogic assemblies use the zone target type, others are targetless

    if (getSeldComponent() != null && (getSeldComponent().isExalogicAssembly())) 
    {
      jobSearch.setTargetType("oracle_vm_zone");
    }
    else 
    {
      // The targetless category is passed as its decimal string form.
      jobSearch.setTargetType(new Integer(JobSearchFields.TARGETLESS_CATEGORY.intValue()).toString());
    }

    // The search is limited to jobs owned by the current EM user.
    jobSearch.setOwner(EMExecutionContext.getExecutionContext().getEMUser());
    jobSearch.setStatusCode(new Integer(-999).toString());
    FacesContext ctx = FacesContext.getCurrentInstance();
    ServletContext servletContext = (ServletContext)ctx.getExternalContext().getContext();
    jobUrl = jobSearch.getJobActivityPageURL(servletContext);

    // The bundle text is followed directly by the job name with no separator. For example,
    // importRule true and job name J1 give the SSA_SETUP_IMPORT_EDIT_JOB_MSG text immediately
    // followed by J1.
    if (importRule)
      jobConfMsg = SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_IMPORT_EDIT_JOB_MSG") + jobName;
    else
      jobConfMsg = SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_IMPORT_JOB_MSG") + jobName;
  }

  public void setJobConfMsg(String jobConfMsg)
  {
    this.jobConfMsg = jobConfMsg;
  }

  public String getJobConfMsg()
  {
    return jobConfMsg;
  }

  public void setJobUrl(String jobUrl)
  {
    this.jobUrl = jobUrl;
  }

  public String getJobUrl()
  {
    return jobUrl;
  }

  public void setInputImportRuleData(SsaImportRuleData inputImportRuleData)
  {
    this.inputImportRuleData = inputImportRuleData;
  }

  public SsaImportRuleData getInputImportRuleData()
  {
    return inputImportRuleData;
  }
  
  /**
   * Places the view-locations text into argument {0} of the SSA_SETUP_ASSEMBLY_IMPORT_YES pattern.
   * Because MessageFormat treats single quotes as quoting, any apostrophe that should appear in
   * that pattern must be doubled.
   */
  public String getImportedMessage(){
	  String message = "";
	  String viewLocations = SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_ASSEMBLIES_VIEW_LOCATIONS");
	  String []arg = {viewLocations};
	  message = SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_ASSEMBLY_IMPORT_YES");
	  return MessageFormat.format(message, arg);
  }	
}
