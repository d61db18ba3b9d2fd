package oracle.sysman.vi.infrastructure.ui.network.pagemodel;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.Vnet;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetBean;
import oracle.sysman.vi.infrastructure.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.infrastructure.ui.util.TableSearchFilter;
import oracle.sysman.vi.infrastructure.ui.util.ViInfraUtil;

/**
 * Backing model for the vnet table of a Nimbula site. Loads all vnets once after construction and
 * applies the table filter to that in-memory list.
 */
public class VnetPageModel
{
    private static final Logger LOGGER = Logger.getLogger(VnetPageModel.class);
    
    // The vnets shown in the table
    private List<VnetBean> vnetList;

    // The vnet selected by the user in the table
    private VnetBean selectedVnet;

    // Target for the current selected Nimbula Site
    private String targetName;

    // Target type for the current selected Nimbula Site
    private String targetType;

    // the message in delete popup dialog
    private String deleteMessage;

    // The TableSearchFilter object used in the dynamic LOV query filter.
    private TableSearchFilter filter;

    /**
     * Null until the getter or a filter query sets it; once set, the getter keeps returning it
     * even if vnetList is replaced.
     */
    private List<VnetBean> filteredVnetList;

    // The QueryDescriptor object used in the dynamic LOV query filter.
    // Table sort and filter settings are auto-synced to the ViewCriteria, which can
    // then user use to apply the settings to the target table.
    private CustomQueryDescriptor queryDescriptor;
    
    private EMTarget nimbulaSiteTarget;
    private ViCredential viCred;
    private VirtualizationContext viContext;
    private Connection conn;

    /*
    * The post construct method over the vnet model object.
     **/
    @PostConstruct
    public void initializeData()
    {
      // Any failure while building the context or loading vnets is logged and shown as one error
      // dialog; the page still renders, with a null or partial vnet list.
      try{
        EMContext emContext = EMContext.getCurrentEMContext();
        ContextObject pageContext = emContext.getPageContext();
        
        // Read the target name and type from EMContext
        targetName = pageContext.getName();
        targetType = "oracle_nimbula_site";
  
        // Create TableSearchFilter and CustomQueryDescriptor objects to save sort and filter settings
        filter = new TableSearchFilter();
        queryDescriptor = new CustomQueryDescriptor();
        
        // Get the current context
        nimbulaSiteTarget = new EMTarget(targetName, targetType);
        // The connection comes from the current execution context and is handed to the
        // virtualization context; this model does not close it.
        conn = EMExecutionContext.getExecutionContext().getConnection();
        // get the credentials for the target
        viCred = ViInfraUtil.getCredential(targetName, targetType);
        // get the virtualization context
        viContext = new VirtualizationContext(conn, nimbulaSiteTarget, viCred);
        
        // Must run last: it needs viContext, which depends on the connection, target and
        // credential built above.
        this.getAllVnets();
      }catch (Exception  e) {
        LOGGER.severe(e.getMessage(), e);
        UIUtils.showMessageDialog(null, 
        AdfUtil.MESSAGE_TYPE.ERROR, 
        "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", 
        "GET_ALL_VNETS_FAILURE",
        "GET_ALL_VNETS_FAILURE_DETAIL");
      }
    }


    /**
     * Set the vnet list in the page.
     * @param vnetList List of vnets to be shown in the page.
     */
    public void setVnetList(List<VnetBean> vnetList)
    {
      this.vnetList = vnetList;
    }

    /**
     * Get the vnets to be shown on the page.
     * @return The filtered list of vnets
     */
    public List<VnetBean> getVnetList() {
      // If loading failed before vnetList was set, this stays null and a later call picks up the
      // list once it is assigned.
      if (null == filteredVnetList) {
        filteredVnetList  = vnetList;
      }
      return filteredVnetList;
    }

    /**
     * Set the selected member in the page.
     * @param selectedVnet selected vnet
     */
    public void setSelectedVnet(VnetBean selectedVnet)
    {
        this.selectedVnet = selectedVnet;
    }

    /**
     * Get the selected vnet in the page.
     * @return The selected vnet
     */
    public VnetBean getSelectedVnet()
    {
        return this.selectedVnet;
    }

    /**
     * Set target name on the page.
     * @param targetName selected target name
     */
    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }


    /**
     * Get target name on the page.
     * @return selected target name
     */
    public String getTargetName()
    {
        return this.targetName;
    }


    /**
     * Set target type on the page.
     * @param targetType selected target type (oracle_nimbula_site)
     */
    public void setTargetType(String targetType)
    {
        this.targetType = targetType;
    }


    /**
     * Get target type on the page.
     * @return selected target type (oracle_nimbula_site)
     */
    public String getTargetType()
    {
        return this.targetType;
    }

    /**
     * Set the deleteMessage, which is the message in the popup
     *  when a vnet is selected and delete is clicked.
     * @param deleteMessage the delete message to be shown in the popup.
     */
    public void setDeleteMessage(String deleteMessage)
    {
        this.deleteMessage = deleteMessage;
    }

    /**
     * Build the delete confirmation message for the selected vnet.
     * @return The delete message
     */
    public String getDeleteMessage()
    {
    	// Overwrites any stored message on each read and needs a selected vnet; with no selection
    	// this throws.
    	this.deleteMessage = UIUtils.getLocalizedMsg("DELETE_VNET_MSG", 
    		selectedVnet.getName());

        return this.deleteMessage;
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
     * Return query descriptor.
     * @return The queryDescriptor object
     */
    public CustomQueryDescriptor getQueryDescriptor()
    {
      return queryDescriptor;
    }

    /**
     * Filter the table list according to the query.
     * @param event QueryEvent object, carries information of the query operation triggered by the user
     */
    public void processTableFilter(QueryEvent event) {
      // A null filter result falls back to the full list so the table always has a list to show.
      filteredVnetList = filter.processQuery(event, vnetList);
        if (filteredVnetList == null) {
          filteredVnetList  = vnetList;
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
     * Copies each service-layer Vnet into a VnetBean for the UI. A null or empty result gives an
     * empty list, not null. On a service error the list stays empty if it was already created, and
     * the root cause text is passed to the error dialog.
     */
    private void getAllVnets(){
      NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
      NetworkManager networkManager = null;
      try {
        networkManager = factory.getNetworkManager();
        // The null second argument is passed through as given; no extra criteria are applied here.
        List<Vnet> vnets = networkManager.getVnets(viContext, null);
        vnetList = new ArrayList<VnetBean>();
        if (null != vnets && vnets.size() > 0){
          for (Vnet vnet : vnets){
            VnetBean net = new VnetBean();
            net.setName(vnet.getName());
            net.setVethernet(vnet.getVethernet());
            net.setDescription(vnet.getDescription());
            net.setCidr(vnet.getCidr());
            net.setGateway(vnet.getGateway());
            net.setIpranges(vnet.getIpranges());
            vnetList.add(net);
          }
        }
      } catch (ViServiceException se) {
        LOGGER.severe(se.getMessage(), se);
        UIUtils.showMessageDialog(null, 
        AdfUtil.MESSAGE_TYPE.ERROR, 
        "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", 
        "GET_ALL_VNETS_FAILURE",
        "GET_ALL_VNETS_FAILURE_DETAIL",
        new Object[]{se.getRootCauseMessage()});
      }
      
    }
}
