package oracle.sysman.vi.infrastructure.ui.network.pagemodel;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetReservation;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetBean;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetReservationBean;
import oracle.sysman.vi.infrastructure.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.infrastructure.ui.util.TableSearchFilter;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * Backing model for the Vnet Reservation table. Lists all reservations in the user's container, or
 * only those of one vnet when a vnet was passed in through the page flow.
 */
public class VnetReservationPageModel {
  private static final Logger LOGGER = Logger.getLogger(VnetReservationPageModel.class);
  
  
  private String targetName;
  private String targetType;

  private Connection conn;
  private EMTarget nimbulaSiteTarget;
  private ViCredential viCred;
  private VirtualizationContext viContext;
  private TableSearchFilter filter = new TableSearchFilter();

  // Table sort and filter settings are auto-synced to the ViewCriteria, which can
  // then be using to apply the settings to the target table.
  private CustomQueryDescriptor queryDescriptor = new CustomQueryDescriptor();
  /**
   * Starts empty rather than null so the table getter works even when loading stops early.
   */
  private List<VnetReservationBean> vnetReservations = new ArrayList<VnetReservationBean>();
  private List<VnetReservationBean> filteredList;
  
  // Set when navigating from a Vnet; when null, all Vnet Reservations of the
  // container are listed
  
  private VnetBean selectedVnetBean;
  private VnetReservationBean selectedVnetReservationBean;
  private VnetReservationBean createVnetReservationBean;
  
  private NetworkManager networkManager;
  
  private String container;
  
  private RichTable vnetReservationTable;
  
  private String pageTemplate = "/sdk/core/uifwk/template/templateDef.jspx";
  
  private boolean renderVnet = true;
  
  private boolean edit = false;
  
  /**
   * Suffix for a tenant's container path, so for example "/acme/public/".
   */
  private static final String PUBLIC = "/public/";
  
  private List<SelectItem> availableTenantItems;

  private boolean renderServiceNetworkIPReservationName = false;

  /**
   * Only read on a missing credential, to decide whether to show the error dialog; nothing in this
   * class sets it other than its setter.
   */
  private boolean iaasMode = false; 
  
  /**
   * Loads the Vnet Reservations and tenant choices for the page.
   * @return the navigation outcome
     **/
  public String initializeData() {
    
    // Returns "next" on every path, including failures, so navigation always continues; errors are
    // only logged and shown as dialogs.
    try {
      // Get the Nimbula SDK Network Manager API
      NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
      networkManager = factory.getNetworkManager();

      // Mutually exclusive, only render one table depending on the parameters
      
      // Read the target name and the selected Vnet from the pageFlowScope
      targetName = (String)AdfUtil.resolveVariable("pageFlowScope.target");
      selectedVnetBean = (VnetBean)AdfUtil.resolveVariable("pageFlowScope.selectedVnetBean");
      
      // Reset on each load so a previous vnet with a service network does not leave the column
      // shown.
      renderServiceNetworkIPReservationName = false;
      renderVnet = true;
      if (selectedVnetBean != null) {
        // Coming from a specific vnet hides the vnet column, since every row shown belongs to that
        // vnet.
        renderVnet=false;

        // Render the service network IP reservation name accordingly
        if (selectedVnetBean.getServiceNetwork() != null) {
          // Render the service network IP reservation name
          this.setRenderServiceNetworkIPReservationName(true);
        }
      }

      targetType = "oracle_nimbula_site";
      
      // Get the current context
      nimbulaSiteTarget = new EMTarget(targetName, targetType);
      
      conn = EMExecutionContext.getExecutionContext().getConnection();
      
      // get the credentials from the target connection pool
      try {
        // A missing credential ends the load early: viContext, container and tenant choices stay
        // unset, and the reservation list keeps its previous contents.
        viCred = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
      } catch (Exception e) {
    	  String missCredentialMessage = UIUtils.getLocalizedMsg(
    			  "CREDENTIALS_EMPTY_ERROR_DETAIL",targetName);
    	  LOGGER.warning(missCredentialMessage);
    	  // In IaaS mode the missing credential is only logged, with no dialog shown.
    	  if (!iaasMode) {
    		  // Throw the error message page when not in IaaS mode
    		  UIUtils.showMessageDialog(null, 
    				  AdfUtil.MESSAGE_TYPE.ERROR, 
    				  "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", 
    				  "CREDENTIALS_EMPTY_ERROR_DETAIL",
    				  "CREDENTIALS_EMPTY_ERROR_DETAIL",
    				  new Object[]{targetName});
    	  }
    	  return "next";
      }
      List<String> tenantNames = null;
      
      // get the virtualization context
      viContext = new VirtualizationContext(conn, nimbulaSiteTarget, viCred);

      /*
       * Container handling
       * 
       * If the User is CloudAdministrator then the '/' toplevel container is used and all tenants are offered.
       * 
       * If the user is Tenant Administrator then the container is fixed to /'tenant'/public/ where tenant is the
       * organization which the tenant user belongs to.
       *      
       */
      
      if (ViServiceUtil.isCloudAdmin(viContext,viCred.getUserName())) {
        // Cloud administrators list from the root container and may pick any tenant.
        container="/";
        // Fetch all tenants
        tenantNames = ViServiceUtil.getAllTenantNames(viContext);
        // But now remove the special tenants cloud and root as they cannot be assigned Vnet Reservations
        tenantNames.remove("cloud");
        // These two names are excluded because they cannot be assigned Vnet Reservations; remove
        // has no effect if a name is absent.
        tenantNames.remove("root");
      } else {
        // The user is a standard TenantAdministrator, so gets "locked" to his tenant
        container="/" + viCred.getUserName().split("/")[1] + PUBLIC;
        tenantNames = new ArrayList<String>();
        tenantNames.add(viCred.getUserName().split("/")[1]);
      }
      availableTenantItems = UIUtils.buildSelectItems(tenantNames);
      
      // Runs after container and viContext are set, since both are passed to the service call.
      this.setupVnetReservations();

    } catch (Exception e) {
        LOGGER.severe(e.getMessage(), e);
        UIUtils.showMessageDialog(null, 
            AdfUtil.MESSAGE_TYPE.ERROR, 
            "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", 
            "INITIALIZE_DATA_FAILURE",
            "INITIALIZE_DATA_FAILURE_DETAIL");
    }
    return "next";
  }
  
  /**
   * Rebuilds the list in place so the same list object stays bound to the table. When a vnet is
   * selected, rows are kept only if their vnet name matches exactly; a reservation with a null
   * vnet then throws.
   */
  private void setupVnetReservations() throws Exception {
    List<VnetReservation> vnrs = networkManager.getVnetReservations(viContext,container);
    this.vnetReservations.clear();
    
    for (VnetReservation vnr : vnrs) {
      VnetReservationBean vnb = new VnetReservationBean();
      vnb.setName(vnr.getName());
      vnb.setIp(vnr.getIp());
      vnb.setQuota(vnr.getQuota());
      vnb.setVnet(vnr.getVnet());
      vnb.setUsed(vnr.getUsed());
      vnb.setAccount(vnr.getAccount());
      // If selected vnet bean is null then add each Vnet Reservation object
      // to the table view otherwise if the selected vnet exists, only add
      // the Vnet Reservation corresponding to this selected Vnet in the Vnet
      // Reservation table view
      if (selectedVnetBean != null) {
        if (vnb.getVnet().equals(selectedVnetBean.getName())) {
          this.vnetReservations.add(vnb);  
        }
      } else {
        this.vnetReservations.add(vnb);
      }
     
    }
  }
  
  public void setFilter(TableSearchFilter filter)
  {
      this.filter = filter;
  }
  
  public TableSearchFilter getFilter()
  {
      return filter;
  }
  
  /**
   * Set the query descriptor.
   * @param queryDescriptor QueryDescriptor object, keeps track of table sort and filter settings
   */
  public void setQueryDescriptor(CustomQueryDescriptor queryDescriptor)
  {
    this.queryDescriptor = queryDescriptor;
  }

  /**
   * Return query descriptor, this is auto managed by ADF.
   * @return The queryDescriptor object
   */
  public CustomQueryDescriptor getQueryDescriptor()
  {
   return queryDescriptor;
  }
  
  /**
   * Sets all the VnetReservations shown in the page.
   * @param vnetReservations VnetReservations 
   */
  public void setVnetReservations(List<VnetReservationBean> vnetReservations)
  {
    this.vnetReservations = vnetReservations;
  }
  
  /**
   * Return list of filtered Vnet Reservations shown in the page.
   * @return The filtered Vnet Reservations
   */
  public List<VnetReservationBean> getVnetReservationList()
  {
    // The filter is applied from the query descriptor on every read instead of caching the result,
    // so a change to the descriptor or the list shows up on the next render. A null result means
    // the full list is shown.
    filteredList = filter.filterCriteria(queryDescriptor, vnetReservations);
    if (filteredList == null) {
        filteredList = vnetReservations;
    }
    return filteredList;
  }
  
  public List<VnetReservationBean> getVnetReservations()
  {
    return vnetReservations;
  }

  public void setNetworkManager(NetworkManager networkManager)
  {
      this.networkManager = networkManager;
  }
  
  public NetworkManager getNetworkManager()
  {
      return networkManager;
  }
  
  public void setSelectedVnetBean(VnetBean selectedVnetBean) {
    this.selectedVnetBean = selectedVnetBean;
  }
  
  public VnetBean getSelectedVnetBean() {
    return selectedVnetBean;
  }
   
  public void setFilteredList(List<VnetReservationBean> filteredList)
  {
      this.filteredList = filteredList;
  }
  
  public List<VnetReservationBean> getFilteredList()
  {
      return filteredList;
  }
  
  public void setViContext(VirtualizationContext viContext)
  {
      this.viContext = viContext;
  }
  
  public VirtualizationContext getViContext()
  {
      return viContext;
  }

  public void setSelectedVnetReservationBean(VnetReservationBean selectedVnetReservationBean)
  {
     this.selectedVnetReservationBean = selectedVnetReservationBean;
  }
  
  public VnetReservationBean getSelectedVnetReservationBean()
  {
      return selectedVnetReservationBean;
  }
  
  public void setCreateVnetReservationBean(VnetReservationBean createVnetReservationBean)
  {
     this.createVnetReservationBean = createVnetReservationBean;
  }
  
  public VnetReservationBean getCreateVnetReservationBean()
  {
     return createVnetReservationBean;
  }
  
  /**
   * Set vnetReservationTable reference
   * Setting of a binding property within a JSP page is used to create an instance of a component and stores it in the backing bean's property.
   * @param vnetReservationTable reference to vnetReservationTable component
   */
  public void setVnetReservationTable(RichTable vnetReservationTable)
  {
    this.vnetReservationTable = vnetReservationTable;
  }

  /**
   * jsf:component binding property support.
   * @return reference to rich:table: vnetReservationTable
   */
  public RichTable getVnetReservationTable()
  {
    return vnetReservationTable;
  }

  public void setPageTemplate(String pageTemplate)
  {
    this.pageTemplate = pageTemplate;
  }

  public String getPageTemplate()
  {
    return pageTemplate;
  }

  public void setTargetName(String targetName)
  {
      this.targetName = targetName;
  }

  public String getTargetName()
  {
      return targetName;
  }

  public void setRenderVnet(boolean renderVnet)
  {
    this.renderVnet = renderVnet;
  }

  public boolean isRenderVnet()
  {
    return renderVnet;
  }

  public void setEdit(boolean edit)
  {
    this.edit = edit;
  }

  public boolean isEdit()
  {
    return edit;
  }

  public void setAvailableTenantItems(List<SelectItem> availableTenantItems)
  {
    this.availableTenantItems = availableTenantItems;
  }

  public List<SelectItem> getAvailableTenantItems()
  {
    return availableTenantItems;
  }

  public void setRenderServiceNetworkIPReservationName(boolean renderServiceNetworkIPReservationName)
  {
    this.renderServiceNetworkIPReservationName = renderServiceNetworkIPReservationName;
  }

  public boolean isRenderServiceNetworkIPReservationName()
  {
    return renderServiceNetworkIPReservationName;
  }

  public void setIaasMode(boolean iaasMode)
  {
    this.iaasMode = iaasMode;
  }

  public boolean isIaasMode()
  {
    return iaasMode;
  }
}
