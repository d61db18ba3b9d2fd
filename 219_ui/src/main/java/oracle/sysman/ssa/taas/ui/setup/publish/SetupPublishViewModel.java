package oracle.sysman.ssa.taas.ui.setup.publish;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleService;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleServiceException;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.TaasPrivilege;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.utilities.BasicSearchCriterion;
import oracle.sysman.ssa.taas.ui.common.EntityDetailParam;

/**
 * <p> ViewModel for Setup Assets Page.
 */
public class SetupPublishViewModel extends EMObject
{
  static final String TD_TYPE = "TD";

  static final String AGENT_TYPE = "Agent";

  private static Logger LOGGER = Logger.getLogger( SetupPublishViewModel.class );

  private List<AbstractPublishItem> publishItemList;

  private List<String> allPrincipalNames = new ArrayList<String>();
    
  private List<String> selectedPrincipalNames = new ArrayList<String>();
  
  private EntityDetailParam       entityDetailParam;
  
  private boolean isSelectedUsedByTests = false;

  private String deletionPromptMessage;

  private String selectDPType = TD_TYPE;
  
  /**
   * Initialize <code>SetupPublishViewModel</code>.
   * <p> Loads all role names and the items published to them.
   */
  @Override
  public void initializeData() 
  {
    // Role loading runs first because it replaces selectedPrincipalNames with every role found, so
    // the first item query covers all roles.
    queryAllRoleNames();
    queryPublishItems(selectedPrincipalNames);
    
  }

  @Override
  public void reset()
  {
    super.reset();
  }

  /**
   * Rebuilds the list from environments, test drivers and test assets granted to any of the given
   * principals. A null list leaves no list at all, while an empty one is still passed to the
   * privilege lookups. Any exception discards everything gathered so far, so callers see null
   * rather than a partial list.
   */
  private void queryPublishItems(List<String> principalNames)
  {
    if(principalNames == null) {
      publishItemList = null;
      return;
    }
    try {
      publishItemList = new ArrayList<AbstractPublishItem>();
      
      List<Environment> envList = TaasPrivilege.retrieveEnvironmentsbyGrantees(principalNames);
      if(envList != null) {
        for (Environment env : envList) {
          publishItemList.add(new EnvironmentPublishItem(env));
        }
      }      

      // Test drivers come back only as ids, so the full driver list is loaded and filtered by id;
      // nothing is loaded when no id is granted.
      Set<Long> idSet = TaasPrivilege.retrieveTestDriversbyGrantees(principalNames);
      if(idSet != null  && !idSet.isEmpty()) {
        List<TestDriver> tdList = TestDriverManager.getInstance().listTestDriver();
        if(tdList != null  && !tdList.isEmpty()) {
          for (TestDriver td : tdList) {
            if( idSet.contains(td.getId()) ) {
              publishItemList.add(new TestDriverPublishItem(td));
            }
          }
        }
      }

      // The id set is reused for test assets, which are matched against asset ids, not driver ids.
      idSet = TaasPrivilege.retrieveTestAssetsbyGrantees(principalNames);
      if(idSet != null  && !idSet.isEmpty()) {
        BasicSearchCriterion criteria = new BasicSearchCriterion();
        // The search item is built twice and the first one is dropped; only the second, with
        // binding NAME and a null value, is used as the search criterion.
        BasicSearchCriterion.SearchItem nameItem = criteria.new SearchItem();
        nameItem = criteria.new SearchItem();
        nameItem.setBindingName("NAME");
        nameItem.setValue(null);
        criteria.setSelectedSearchItem(nameItem);
        List<TestAsset> assetList = new TestConsoleSearchManager().listTestAssets(criteria);

        if(assetList != null) {
          for (TestAsset asset : assetList) {
            if( idSet.contains(asset.getAssetId()) ) {
              publishItemList.add(new TestAssetPublishItem(asset));
            }
          }
        }
      }
    } catch (Exception e) {
      LOGGER.severe("queryPublishItems", e);
      // Null here, rather than an empty list, makes hasItemPublished report false and
      // getPublishItemList return null.
      publishItemList = null;
    }

  }

  /**
   * Answers true if there are one or more items that have been published.
   * 
   * @return true if there are one or more items that have been published
   * @throws Exception
   */
  public boolean  hasItemPublished() throws Exception {
    // False both when loading failed, leaving the list null, and when nothing is published to the
    // selected principals.
    return ( publishItemList != null && !publishItemList.isEmpty() ) ;
  }

  /**
   * @return all the item that have been published
   */
  public List<AbstractPublishItem> getPublishItemList()
  {
    return publishItemList;
  }
  
  /**
   * Deletes the selected published item access to the selected users or roles
   * @param  selectedPublishItem target environment
   */
  public void deleteSelectedPublishItemAccess(AbstractPublishItem selectedPublishItem) throws Exception
  {
    // Does nothing without an item or at least one selected principal, so no privilege call ever
    // gets an empty grantee list.
    if(  selectedPublishItem == null || selectedPrincipalNames == null || selectedPrincipalNames.isEmpty() ) {
      return;
    }
    
    Object wrapped = selectedPublishItem.getWrapped();
    
    // The context set here is cleared in finally even if a privilege removal throws; the reload
    // below then does not run.
    try {
      // Set the needed environement for providing secure access to the database
      TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
      
      // Remove the selected access for each type of selected published item
      if(wrapped instanceof Environment) {
        Environment selectedEnvironment = (Environment)wrapped;
        TaasPrivilege.removeEnvironmentPrivileges(selectedEnvironment, "VIEW_TAAS_ENVIRONMENT", selectedPrincipalNames);
      }
      else if(wrapped instanceof TestDriver) {
        TestDriver td = (TestDriver)wrapped;
        TaasPrivilege.removeTestDriverPrivileges(td, "VIEW_TAAS_TD", selectedPrincipalNames);
      }
      else if(wrapped instanceof TestAsset) {
        TestAsset asset = (TestAsset)wrapped;
        TaasPrivilege.removeTestAssetPrivileges(asset, "VIEW_TAAS_ASSET", selectedPrincipalNames);
      }
    }
    finally {
      TaasContext.clearContext();
    }

    // Since has been removed some access for selected published items, it is needed to reload the resulting list    
    loadPublishedItemsForSeldRoles();
  
  }
  
  /**
   * Initialize entity detail param for the popup EntitiyDetail View
   * @param selectedPublishItem target published item
   * @throws SQLException
   * @throws UrnException
   */
  public void initializeEntityDetailParam( AbstractPublishItem selectedPublishItem, AssemblyDeploymentRequest assemblyRequest ) 
         throws SQLException, UrnException
  {
    // Cleared first so a null item, an environment without a source, or any other wrapped type
    // leaves no earlier value behind.
    entityDetailParam = null;
    if( selectedPublishItem != null )
    {
      Object wrapped = selectedPublishItem.getWrapped();

      if( wrapped instanceof Environment)
      {
        Environment selectedEnvironment = (Environment)wrapped;
        URN depplanUrn = selectedEnvironment.getSource();
        if( depplanUrn != null )
        {
          // An environment without an application gets an empty application type rather than null.
          String appType = selectedEnvironment.getEnvironmentApp() == null ? "" : selectedEnvironment.getEnvironmentApp().getName();
          entityDetailParam = new EntityDetailParam(null, assemblyRequest, false, selectedEnvironment.getDescription(),appType ) ;
        }
      }
      else if(wrapped instanceof TestDriver){
        TestDriver td = (TestDriver)wrapped;
        try {
          // The test driver path takes its connection from the execution context, unlike the
          // security-context connection used by the other privilege calls.
          TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
          URN depplanUrn = URN.fromString(td.getExecUrn());
          if( depplanUrn != null )
          {
            entityDetailParam = new EntityDetailParam(null, assemblyRequest, false, td.getDescription(), null ) ;
          }
        } finally {
          TaasContext.clearContext();
        }
      }
      
    }
  }
  
  /**
   * @return EntityDetailParam object previously initialized
   */
  public EntityDetailParam getEntityDetailParam()
  {
    return entityDetailParam;
  }
  
  /**
   * Initialize boolean property that indicates whether selected published item is used by any test or not
   */
  public void setIsSelectedUsedByTests(boolean isSelectedUsedByTests)
  {
    this.isSelectedUsedByTests = isSelectedUsedByTests;
  }
  
  /**
   * @return true when selected published item is used by any test; false, otherwise
   */
  public boolean isIsSelectedUsedByTests()
  {
    return isSelectedUsedByTests;
  }

  /**
   * Initialize Principal names.
   */
  public void setSelectedPrincipalNames(List<String> selectedPrincipalNames)
  {
    this.selectedPrincipalNames = selectedPrincipalNames;
  }
  
  
  /**
   * @return the selectedPrincipalNames
   */
  public List<String> getSelectedPrincipalNames() 
  {
    return selectedPrincipalNames;
  }
  
  /**
   * Get the intersection between the selected roles and the role that have access to item
   */
  public List<String> getGrantedRoelsForItemFromSelectedRoles(AbstractPublishItem item) throws Exception
  {
    if(item == null || selectedPrincipalNames == null || selectedPrincipalNames.isEmpty()) {
      return null;
    }
    
    // Get the roles that have access to item
    List<String> grantedRoles = null;
    Object wrapped = item.getWrapped();
    try {
      // Set the needed environment for providing secure access to the database
      TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
      
      if(wrapped instanceof Environment) {
        grantedRoles = TaasPrivilege.retrieveRolesForEnvironment((Environment)wrapped, "VIEW_TAAS_ENVIRONMENT");
      }
      else if(wrapped instanceof TestDriver) {
        grantedRoles = TaasPrivilege.retrieveRolesForTestDriver((TestDriver)wrapped, "VIEW_TAAS_TD");
      }
      else if(wrapped instanceof TestAsset) { 
        // Asset roles come from the asset itself, not from a privilege query.
        Set<String>  roles = ((TestAsset)wrapped).getPublishedRoles();
        if( roles != null && ! roles.isEmpty() ) {
          grantedRoles = new ArrayList<String>();
          grantedRoles.addAll(roles);
        }
      }
    }
    finally{
      TaasContext.clearContext();
    }
    
    if(grantedRoles == null) {
      return null;
    }
    
    // Get just the intersection between the selected roles and the role that have access to item
    List<String> grantedSelectedRoles = new ArrayList<String>();
    for (String grantedRole : grantedRoles) {
      if( selectedPrincipalNames.contains(grantedRole) ) {
        grantedSelectedRoles.add(grantedRole) ;
      }
    }

    return grantedSelectedRoles;
  }
  
  /**
   * Initialize Principal names.
   */
  public void setAllPrincipalNames(List<String> allPrincipalNames)
  {
    this.allPrincipalNames = allPrincipalNames;
  }
  
  /**
   * @return the allPrincipalNames
   */
  public List<String> getAllPrincipalNames() 
  {
    return allPrincipalNames;
  }

  /**
   * Every role found is both offered and selected, so by default items for all roles are shown. A
   * role service failure is only logged and leaves both lists empty.
   */
  private void queryAllRoleNames()
  {
    // remove all the old selections
    allPrincipalNames = new ArrayList<String>();
    selectedPrincipalNames = new ArrayList<String>();
    

    EMSecurityContext sc = EMSecurityContext.getSecurityContext();
    EMUserRoleService service = sc.getUserRoleService();   
    // set the roles
    List<EMUserRolePrincipal> allRoles = null;
    try {
      allRoles = service.getPrincipals(EMUserRoleService.EMPrincipalTypeFilter.ROLE, null, null);
    } catch (EMUserRoleServiceException e) {
      LOGGER.severe("populateAllRoleNames", e);
    }
    if( allRoles != null && !allRoles.isEmpty()) {
      for (EMUserRolePrincipal role : allRoles) {
        String roleName =  role.getPrincipalName();
        selectedPrincipalNames.add(roleName);
        allPrincipalNames.add(roleName);
      }
    }
  }
  
  /**
   * Reloads the List of published items for selected roles
   */
  public void loadPublishedItemsForSeldRoles() throws Exception 
  {
    queryPublishItems(selectedPrincipalNames);  
  }
  
  public void setDeletionPromptMessage(String deletionPromptMessage)
  {
    this.deletionPromptMessage = deletionPromptMessage;
  }

  public String getDeletionPromptMessage()
  {
    return deletionPromptMessage;
  }

  
  /**
   * @return the selectDPType
   */
  public String getSelectDPType()
  {
    return selectDPType;
  }

  
  /**
   * @param selectDPType the selectDPType to set
   */
  public void setSelectDPType(String selectDPType)
  {
    // Null falls back to the test driver type, so selectDPType never becomes null through this
    // setter.
    if( selectDPType == null ) {
      selectDPType = TD_TYPE;
    }
    this.selectDPType = selectDPType;
  }

  boolean isSelectAgentDeployment() {
    // Any value other than the agent type, including unknown strings, counts as not an agent
    // deployment.
    return AGENT_TYPE.equals(selectDPType);
  }
}
