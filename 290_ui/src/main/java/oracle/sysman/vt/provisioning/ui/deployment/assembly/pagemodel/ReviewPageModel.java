package oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.util.VtAssemblyUiUtil;
import oracle.sysman.vt.provisioning.ui.deployment.common.AbstractAssemblyTreeNode;
import oracle.sysman.vt.provisioning.ui.deployment.common.ApplianceModel;
import oracle.sysman.vt.provisioning.ui.deployment.common.ProductModel;
import oracle.sysman.vt.provisioning.ui.deployment.common.ProductPropertyModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * This class is the Page Model Bean for the Assembly Review Page.
 * It contains the data model and other variables required to display this page.
 */
public class ReviewPageModel extends EMObject
{
  /**
   * Logger to log messages relating to Assembly Deployment
   */
  private static final Logger LOGGER = Logger.getLogger(ReviewPageModel.class);
  /**
  * Holds the Assembly Meta-data of the Assembly Deployment Request
  */
  private Assembly                            assemblyMetaData;
  /**
   * Holds Data to EM AGent Configuration Parameters
   */
  private EMAgentConfig                       emAgentConfig;
  /**
   * Holds data to Network Mapping among VS and its networks
   */
  private Map<AssemblyNetwork, String>        networkMapping;
  /**
   * Holds data to the Scalability Attributes of the Virtual Systems
   */
  private Map<VirtualSystem, ScalabilityAndInstanceAttributes>  scalabilityAttributes;
  /**
   * Contains the ROOT node of the Tree
   */
  private AbstractAssemblyTreeNode                              rootNodeInContext;
  /**
   * Contains the Tree Node which was clicked to activate the popup on the Configure Icon
   */
  private AbstractAssemblyTreeNode                              treeNodeClicked;
  /**
   * List containing all the VMs in the Assembly Tree Node. 
   * List can be used for a flat display of VMs in the Assembly
   */
  private List<ApplianceModel>                                  vmList = new ArrayList<ApplianceModel > ();
  /**
   * VM whose configuration/details is being seen as a part to of the tree 
   * the context menu or 
   * selecting from the Tree Node
   */
  private ApplianceModel  vmInContext = null;

  /**
   * Request whose config data feeds every other field; set by initData from page flow scope or
   * looked up by the id there, and left null if neither yields one.
   */
  private AssemblyDeploymentRequest assemblyDeploymentRequest = null;
  
  /**
   * Tree Model holding the Tree structure for VMs for an Assembly
   */
  private TreeModel                           treeModel;
  /**
   * Tree Model holding the Tree model for products pertaining to a specific VM.
   */
  private TreeModel                           productTreeModel;
  /**
   * Instance of the ADF Product Tree Table on the Assembly Review Page
   */
   private RichTreeTable                       productTreeTable;
    
  /**
   * Holds information about whether Assembly Display Mode is ON or 
   * if its false, then it indicates that the Flat-View Mode is Active
   */
  boolean displayModeIsAssembly;
  
  /**
   * List of Names of VirtualSystems for whom EM Agens are to be pushed as part of extended assembly operation
   */
  private List<String> vmsForAgentPush = new ArrayList<String>();
  
  /**
   * Flag indicating if AgentPush Operation is allowed
   */
  private boolean agentPushOperationAllowed;
  
  /**
   * Flag indicating if password has been specified to install and run the EMAgent
   */
  private boolean agentUserPasswordSpecified;

  /**
   * List of select items of CPU Shaeres levels and their equivalent scheduling priorirties
   */
  private List<SelectItem> cpuSchedulingPriorityList;

  /**
   * List of select items for CPU Cap options
   */
  private List<SelectItem> cpuCapList;
  
  /**
   * List of select items for Keyboard Maps for DOM0
   */
  private List<SelectItem> keyMapsSelectItems;
  
  /**
   * Flag to indicate if 3.1.1 features are enabled
   */
  private boolean enable311Feature;

  private boolean pluginGT12_1_0_3;
  /**
   * Localized Strings for the xml attr values of the IPAssignType parm 
   */
  private HashMap<String,String> localizedStringMapForIPAssignType = new HashMap<String,String>();
  
  /**
   * Tree table bound to the assembly tree; when bound, initData resets its disclosed rows so every
   * node shows expanded.
   */
  private RichTreeTable                       treeTable;
  
  /**
   * Boolean flag to decide if Affinity Rule Settings can be done for vms in the Assembly
   */
  private boolean enableAffinityRuleSetting = true;
  
  /**
   * Looked up once in the constructor and may be null; initData then derives the manager name and
   * plugin flag from the request instead.
   */
  CreateVmSourceSelectionPageModel sourceSelectPageModel;

  /**
   * Constructor
   * Looks up the Source Selection Page Model from the page flow scope
   */
  public ReviewPageModel()
  {
    sourceSelectPageModel = (CreateVmSourceSelectionPageModel)EMObjectUtil.getEMObject("pageFlowScope.createVmSourceSelPageModelBean");
  }

  /**
   * Method fetches a request based on the request id held in the page flow scope
   * @return assemblyDeploymentRequest if present, else null is returned.
   */
  public AssemblyDeploymentRequest forAssemblyRequestData()
  {
    
    // Integer.parseInt below throws on a null or non-numeric id; the broad catch turns that into a
    // null return.
    String requestId =
      (String)DeploymentUtil.getPageModelFromPageFlowScope("requestId");
    
    Connection conn = null;
    
    try
      {
       conn = EMExecutionContext.getExecutionContext().getConnection();
       // The virtualization context must be set on this connection before RequestManager can load
       // the request.
       VirtualizationContext.setContext(conn, 
                                        "vt", 
                                        EMExecutionContext.getExecutionContext().getLocale());
      
      RequestManager requestManager = null;
      
      try
      
      {
        // If getInstance throws, requestManager stays null and the getRequest call below throws a
        // NullPointerException, which the inner catch turns into null.
        requestManager =  RequestManager.getInstance();
      }
      catch(RequestMgmtException rme)
      {
        
      }

      try
      {
        Request foundRequest = 
          requestManager.getRequest(Integer.parseInt(requestId));
          
        // A request of any other type yields null rather than a ClassCastException from the cast
        // below.
        if (foundRequest != null &&                          
            RequestType.ASSEMBLY_DEPLOYMENT.equals(foundRequest.getRequestType()))
        {
                    return ( (AssemblyDeploymentRequest)foundRequest );
        } 
        
        return null;
        
      } 
      
      catch (Exception e)
      {
        LOGGER.severe("Unable to load assembly deployment request for id " + requestId, e);
        return null;
      }
    } 
    
    catch (SQLException e)
    {
      LOGGER.severe("Unable to obtain connection to load assembly deployment request for id " + requestId, e);
      return null;
    }
    
    finally
    {
      // Runs on every path, including the early returns inside the try.
      JDBCUtil.close(conn);
    }
  } 
  
  /**
   * Initialize the data associated with the current Deployment request.
   * In addition, the Flat VM List is compiled by navigating through the Assembly Tree.
   */
  public void initData()
  {
    
    // A request already in page flow scope takes priority; the stored request id is only used when
    // it is absent.
    Object req = 
      DeploymentUtil.getPageModelFromPageFlowScope("assemblyDeploymentRequest");
    
    if(req == null)
    {
      assemblyDeploymentRequest = forAssemblyRequestData();
    }
    else
    {
      assemblyDeploymentRequest = 
          (AssemblyDeploymentRequest)req;

    }
    
    // With no request found every model field stays unset and the page shows no error.
    if(assemblyDeploymentRequest != null)
    {

      assemblyMetaData = 
          assemblyDeploymentRequest.getRequestConfigData().getAssemblyMetadata();
      emAgentConfig = assemblyDeploymentRequest.getRequestConfigData().getEmAgentConfig();
      networkMapping = assemblyDeploymentRequest.getRequestConfigData().getNetworkMappings();
      scalabilityAttributes = assemblyDeploymentRequest.getRequestConfigData().getScalabilityAttributes();
      assemblyDeploymentRequest.getRequestConfigData().getRootConfigurationNode();
      
      // Cleared first so a failed rebuild below leaves an empty VM list, not one from an earlier
      // request.
      vmList.clear();
  
      try
      {
        ConfigurationNode requestConfigurationRootNode =
          assemblyDeploymentRequest.getRequestConfigData().getRootConfigurationNode();

          // The UI node tree is rebuilt from the request's configuration root; the flat VM list
          // below is walked from this result, so the order matters.
          rootNodeInContext = 
              VtAssemblyUiUtil.generatePageModelStructureFromRequest(assemblyDeploymentRequest.getRequestName(),
                                                                     requestConfigurationRootNode,
                                                                     assemblyDeploymentRequest);

         vmList = VtAssemblyUiUtil.getVmListFromAssembly(rootNodeInContext);
         keyMapsSelectItems = DeploymentUtil.initKeyboardMapList();
        cpuSchedulingPriorityList= DeploymentUtil.initCPUSchedulingPriorityList(getLocale());
        cpuCapList = DeploymentUtil.initCPUCapList(getLocale());
        // Set again because the connection used earlier was closed when the request was looked up.
        VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                                       "VT",
                                       EMExecutionContext.getExecutionContext().getLocale());   
      // Index 0 of the target details is taken as the manager name; it may be null, in which case
      // the 3.1.1 flag keeps its previous value.
      String ovmMgrName = null;
      if (sourceSelectPageModel != null)
          ovmMgrName = sourceSelectPageModel.getOvmManagerName();
      else
         ovmMgrName = RequestDAO.getTargetDetails(assemblyDeploymentRequest.getOvmManagerGUID())[0];
          
      if(ovmMgrName != null)
           enable311Feature = DeploymentUtil.isEnable311Feature(ovmMgrName);
       else 
            LOGGER.info("OVM Manager Name obtained from Request is Null", null);
       
        // The map is filled only once and is kept on later calls to initData.
        if ((localizedStringMapForIPAssignType == null) ||
            (localizedStringMapForIPAssignType.isEmpty()))
            localizedStringMapForIPAssignType = DeploymentUtil.initLocalizedStringMapForIPAssignmentTyoe();
            
        if (sourceSelectPageModel != null)
            pluginGT12_1_0_3 = sourceSelectPageModel.isPluginGT12_1_0_3();
        else
           pluginGT12_1_0_3 = DeploymentUtil.isEMAgentVersionGT12103(ovmMgrName);
           
      DeploymentTarget depTarget = assemblyDeploymentRequest.getRequestConfigData().getInitMetadata().getDeploymentTarget();
        // Affinity rules are turned off when the deployment target is a single Oracle VM server.
        if(depTarget.getDestinationVirtualTargetType().equals(DeploymentTarget.TargetType.oracle_vm_server))
        {
          setEnableAffinityRuleSetting(false);
        }
        
        enableAffinityRuleSetting = pluginGT12_1_0_3 && enableAffinityRuleSetting;
        
        // TreeModel for Assembly 
    List<AbstractAssemblyTreeNode> nodeList = new ArrayList<AbstractAssemblyTreeNode > ();
    nodeList.add(rootNodeInContext);
    // Children are read from each node's containedNodes property.
    treeModel = new ChildPropertyTreeModel(nodeList, "containedNodes")
    {
      @Override
      public boolean isContainer()
      {
        // A row counts as a container only when it has at least one child, so leaf VMs get no
        // expand icon.
        if (getRowData() == null)
        {
          return false;
        } 
        
        else
        {
          AbstractAssemblyTreeNode absNode = 
            (AbstractAssemblyTreeNode)getRowData();

          return (absNode.getChildCount() > 0);
        } 
      } 
    } 
    ;    
      
    if (treeModel != null && getTreeTable() != null)

    {

        RowKeySet disclosedRowKeys = getTreeTable().getDisclosedRowKeys();

        if (disclosedRowKeys != null)

        {

            // Disclosed keys are reset and pointed at the new model before addAll, so every node
            // of the rebuilt tree opens expanded instead of keeping keys from the old model.
            disclosedRowKeys.clear();

            disclosedRowKeys.setCollectionModel(treeModel);

            disclosedRowKeys.addAll();

            getTreeTable().setDisclosedRowKeys(disclosedRowKeys);

        }

    }
        
        agentPushOperationAllowed = assemblyDeploymentRequest.getRequestConfigData().isAgentPushOperationAllowed();
        
        if(agentPushOperationAllowed)
        {
          String installUserPasswd = assemblyDeploymentRequest.getRequestConfigData().getEmAgentConfig().getInstallUserPassword();
          
          // A blank or whitespace-only password counts as not specified.
          if(installUserPasswd == null || installUserPasswd.trim().length() == 0)
          {
            agentUserPasswordSpecified = false;  
          }
          else
          {
            agentUserPasswordSpecified = true;
          }
          
          // A null list from the request keeps the current list, so the getter never returns null
          // from this path.
          if(assemblyDeploymentRequest.getRequestConfigData().getEmAgentConfig().getVmsForAgentPush() != null)
             vmsForAgentPush = assemblyDeploymentRequest.getRequestConfigData().getEmAgentConfig().getVmsForAgentPush();
          
        }

      } 
  
      catch (Exception e)
      {
        // Any failure part way leaves the fields filled so far in place and reports both a generic
        // message and the exception text to the user.
        LOGGER.severe("Unable to generate UI model from Request", e);
        DeploymentUtil.showErrorMessage(null,"GENERATE_UI_MODEL_FROM_REQUEST_ERR","GENERATE_UI_MODEL_FROM_REQUEST_ERR");        
        DeploymentUtil.showExceptionErrorMessage(null, e.getMessage());
      }
    }

  } 

  /**
   * Method to set the flat list of VMs
   * @param vmList List of VMs obtained after parsing the HIerarchical Assembly Tree
   */
  public void setVmList(List<ApplianceModel> vmList)
  {
    this.vmList = vmList;
  }

  /**
   * Method returns the flat list of VMs in the Assembly
   * @return List of Virtual Machines in the Assembly
   */
  public List<ApplianceModel> getVmList()
  {
    return vmList;
  }

  /**
   * Method to set the VM being serviced curently via the VM Popup/Tree Context menu
   * @param vmInContext Virtual Machine for which either the configuration
   * information is being seen or that is being deleted from the Assembly.
   */
  public void setVmInContext(ApplianceModel vmInContext)
  {
    this.vmInContext = vmInContext;
  }

  /**
   * Method to get the VM being serviced curently via the VM Popup/Tree Context menu
   * @return the VirtualMachine in context
   */
  public ApplianceModel getVmInContext()
  {
    return vmInContext;
  }

  /**
   * Set the data to the Tree model for the Assembly Tree
   * @param treeModel treeModel for the Assembly Tree
   */
  public void setTreeModel(TreeModel treeModel)
  {
    this.treeModel = treeModel;
  }

  /**
  * Get the data to the Tree model for the Assembly Tree
  * @return Tree data model
  */
  public TreeModel getTreeModel()
  {
    return treeModel;
  }

  /**
   * Set the Data Source Root Node For this Assembly Tree
   * @param rootNodeInContext Root Node for the tree model for Assembly
   */
  public void setRootNodeInContext(AbstractAssemblyTreeNode rootNodeInContext)
  {
    this.rootNodeInContext = rootNodeInContext;
  }

  /**
   * Get the Data Source Root Node For this Assembly Tree
   * @return Root Node for the tree model for Assembly
   */
  public AbstractAssemblyTreeNode getRootNodeInContext()
  {
    return rootNodeInContext;
  }

  /**
   * Set the Tree Node that was clicked 
   * 
   * @param treeNodeClicked to be set for the Tree Model
   */
  public void setTreeNodeClicked(AbstractAssemblyTreeNode treeNodeClicked)
  {
    this.treeNodeClicked = treeNodeClicked;
  }

  /**
   * Get the Tree Node that was clicked 
   * 
   * @return Current Tree Node 
   */
  public AbstractAssemblyTreeNode getTreeNodeClicked()
  {
    return treeNodeClicked;
  }

  /**
    * True for Assembly Display Mode else false 
    * 
    * @param displayModeIsAssembly True for Assembly Mode else false in Flat Mode
    */
  public void setDisplayModeIsAssembly(boolean displayModeIsAssembly)
  {
    this.displayModeIsAssembly = displayModeIsAssembly;
  }

  /**
   * True for Assembly Display Mode else false
   * @return True for Assembly Display Mode else false
   */ 
  public boolean isDisplayModeIsAssembly()
  {
      return displayModeIsAssembly;
  }

    
  /**
    * Set the Product Tree model for the given VirtualMachine
    * 
    * @param productTreeModel Product Tree for the assembly
    */
  public void setProductTreeModel(TreeModel productTreeModel)
  {
    this.productTreeModel = productTreeModel;
  }

  /**
  * Get the Product Model for the given VirtualMachine
  * 
  * @return Product Tree for the assembly
  */
  public TreeModel getProductTreeModel()
  {
    // Clears the product table's expanded rows on every read, so the expansion state is rebuilt
    // each time this getter runs.
    if (getProductTreeTable() != null)

    {

        RowKeySet disclosedRowKeys = getProductTreeTable().getDisclosedRowKeys();

        if (disclosedRowKeys != null)

        {

            disclosedRowKeys.clear();

        }

    }

    // The size check runs before the null check below, so a null product list throws here instead
    // of falling to the placeholder branch.
    if ((treeNodeClicked != null) && (treeNodeClicked.getProductList().size() > 0))
    {

     if(treeNodeClicked.getProductList() != null)
     {
          productTreeModel = new ChildPropertyTreeModel(treeNodeClicked.getProductList(), "childNodes")
          {
            @Override
            public boolean isContainer()
            {
              // Product-level rows are containers; property rows are leaves.
              return ( (ProductModel)getRowData() ).isProductLevel();
            } 
          } 
          ;
     }
           

      if (productTreeModel != null && getProductTreeTable() != null)

    {

        RowKeySet disclosedRowKeys = getProductTreeTable().getDisclosedRowKeys();

        // Every product row is expanded against the new model, as for the assembly tree.
        disclosedRowKeys.clear();

        disclosedRowKeys.setCollectionModel(productTreeModel);

        disclosedRowKeys.addAll();

        getProductTreeTable().setDisclosedRowKeys(disclosedRowKeys);

    }
      

      
    }

    else
    {
        List<ProductModel> emptyProductList =
          new ArrayList<ProductModel>();
        
        // With no clicked node or no products, one read-only placeholder row is shown so the table
        // is never empty.
        ProductModel emptyProd =
          new ProductPropertyModel("No Products Available", false);
        
        // Marked product level so it renders as a top-level row.
        emptyProd.setProductLevel(true);
        emptyProd.setReadOnly(true);
        emptyProductList.add(emptyProd);
        
        productTreeModel = new ChildPropertyTreeModel(emptyProductList, "childNodes")
        {
          @Override
          public boolean isContainer()
          {
            return ( (ProductModel)getRowData() ).isProductLevel();
          } 
        } 
        ;
    }
    

    return productTreeModel;
  }
  
  /**
   * Set the Tree Table corresponding to the Product Tree Model.
   * 
   * @param productTreeTable An tree table component .
   */
  public void setProductTreeTable(RichTreeTable productTreeTable)
  {
    this.productTreeTable = productTreeTable;
  }

  /**
  * Get the Product Tree Table corresponding to the Product Tree Model.
  * 
  * @return An tree table component
  */
  public RichTreeTable getProductTreeTable()
  {
    return productTreeTable;
  }

  /**
   * Method sets the list of VM names for which agents have to be pushed to the respective VMs
   * @param vmsForAgentPush List of VM names for whom agents are to be  pushed
   */
  public void setVmsForAgentPush(List<String> vmsForAgentPush)
  {
    this.vmsForAgentPush = vmsForAgentPush;
  }

  /**
   * Method gets the List of VM names for which agents have been specified for push
   */
  public List<String> getVmsForAgentPush()
  {
    return vmsForAgentPush;
  }

  /**
   * Set flag indicating if this Deployment Activity will trigger successful EMAGent Push
   * to VMs within the Assembly Deployment 
   * @param agentPushOperationAllowed Flag true, then pushing of EMAgents is allowed
   */
  public void setAgentPushOperationAllowed(boolean agentPushOperationAllowed)
  {
    this.agentPushOperationAllowed = agentPushOperationAllowed;
  }

  /**
   * Get flag indicating if this Deployment Activity will trigger successful EMAGent Push
   * to VMs within the Assembly Deployment 
   * @return true, then pushing of EMAgents is allowed
   */
  public boolean isAgentPushOperationAllowed()
  {
    return agentPushOperationAllowed;
  }


  /**
   * Set Flag indicating whether a valid EM Agent Operating System User Password has been specified
   * @param agentUserPasswordSpecified boolean flag, if TRUE then, Install Password has been specified
   */
  public void setAgentUserPasswordSpecified(boolean agentUserPasswordSpecified)
  {
    this.agentUserPasswordSpecified = agentUserPasswordSpecified;
  }

  /**
   * Get Flag indicating whether a valid EM Agent Operating System User Password has been specified
   * @return boolean flag, if TRUE then, Install Password has been specified
   */
  public boolean isAgentUserPasswordSpecified()
  {
    return agentUserPasswordSpecified;
  }


  /**
   * Method to set the list of select items with values and labels for CPU share priorities
   * @param cpuSchedulingPriorityList the cpuSchedulingPriorityList to set
   */
  public void setCpuSchedulingPriorityList(List<SelectItem > cpuSchedulingPriorityList)
  {
    this.cpuSchedulingPriorityList = cpuSchedulingPriorityList;
  }

  /**
   * Method to get the list of select items with values and labels for CPU share priorities
   * @return cpuSchedulingPriorityList the cpuSchedulingPriorityList to get
   */
  public List<SelectItem > getCpuSchedulingPriorityList()
  {
    return cpuSchedulingPriorityList;
  }


  /**
   * Method to set the list of select items with values and labels for CPU Cap options
   * @param cpuCapList List of selectItems for CPU cap
   */
  public void setCpuCapList(List<SelectItem > cpuCapList)
  {
    this.cpuCapList = cpuCapList;
  }

  /**
   * Method to get the list of select items with values and labels for CPU Cap options
   * @return List of selectItems for CPU cap
   */
  public List<SelectItem > getCpuCapList()
  {
    return cpuCapList;
  }

  /**
   * Set the List of Select Items for the Keyboard Maps a DOM0 may support.
   * @param keyMapsSelectItems list of selectItems for the different keymaps a Dom0 access can adopt.
   */
  public void setKeyMapsSelectItems(List<SelectItem> keyMapsSelectItems)
  {
    this.keyMapsSelectItems = keyMapsSelectItems;
  }

  /**
   * Get the List of Select Items for the Keyboard Maps a DOM0 may support.
   * @return list of selectItems for the different keymaps a Dom0 access can adopt.
   */
  public List<SelectItem> getKeyMapsSelectItems()
  {
    return keyMapsSelectItems;
  }

    /**
     * Set the Flag to indicate if the Plugin is Enable 3.1.1 features 
     * @param enable311Feature Flag toindicate if 3.1.1 feature are to be supported
     */
    public void setEnable311Feature(boolean enable311Feature)
    {
        this.enable311Feature = enable311Feature;
    }

    /**
     * Is the Plugin Enable 3.1.1 features 
     * @return enable311Feature Flag toindicate if 3.1.1 feature are to be supported
     */
    public boolean isEnable311Feature()
    {
        return enable311Feature;
    }

  /**
   * Set Localized Strings for the xml attrib value for the attribute IPAssignType
   * @param localizedStringMapForIPAssignType Map containing the localzed strings for IP Assignment Types.
   */
  public void setLocalizedStringMapForIPAssignType(HashMap<String,String> localizedStringMapForIPAssignType)
  {
    this.localizedStringMapForIPAssignType = localizedStringMapForIPAssignType;
  }

    /**
   * Get Localized Strings for the xml attrib value for the attribute IPAssignType
   * @return Map containing the localzed strings for IP Assignment Types.
   */
  public HashMap<String,String> getLocalizedStringMapForIPAssignType()
  {
    return localizedStringMapForIPAssignType;
  }  
  
    public void setTreeTable(RichTreeTable treeTable)
    {
        this.treeTable = treeTable;
    }

    public RichTreeTable getTreeTable()
    {
        return treeTable;
    }

    /**
     * Sets the flag for enabling affinity rule setting for vms in the assembly
     * @param enableAffinityRuleSetting
     */
    public void setEnableAffinityRuleSetting(boolean enableAffinityRuleSetting)
    {
        this.enableAffinityRuleSetting = enableAffinityRuleSetting;
    }

    /**
     * Returns the flag for whether affinity rule setting is enabled for vms in the assembly
     * @return
     */
    public boolean isEnableAffinityRuleSetting()
    {
        return enableAffinityRuleSetting;
    }

  public void setPluginGT12_1_0_3(boolean pluginGT12_1_0_3)
  {
    this.pluginGT12_1_0_3 = pluginGT12_1_0_3;
  }

  public boolean isPluginGT12_1_0_3()
  {
    return pluginGT12_1_0_3;
  }
}
