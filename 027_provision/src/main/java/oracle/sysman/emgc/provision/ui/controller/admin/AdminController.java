package oracle.sysman.emgc.provision.ui.controller.admin;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.AdminManagerFactory;
import oracle.sysman.emgc.provision.admin.BootServerState;
import oracle.sysman.emgc.provision.admin.DhcpServerState;
import oracle.sysman.emgc.provision.admin.NetworkConfigurationState;
import oracle.sysman.emgc.provision.admin.OMSAgentData;
import oracle.sysman.emgc.provision.admin.RpmRepositoryState;
import oracle.sysman.emgc.provision.admin.StageStatusType;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.SoftwareLibDirSpaceUsageDetails;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.admin.AdminData;
import oracle.sysman.emgc.provision.ui.model.admin.AdminModelRsrc;
import oracle.sysman.emgc.provision.ui.model.admin.AdminUtil;
import oracle.sysman.emgc.provision.ui.model.admin.BootServerContext;
import oracle.sysman.emgc.provision.ui.model.admin.DefImageConfigSetterCallingPage;
import oracle.sysman.emgc.provision.ui.model.admin.DefaultImageContext;
import oracle.sysman.emgc.provision.ui.model.admin.DefaultImageData;
import oracle.sysman.emgc.provision.ui.model.admin.DhcpServerContext;
import oracle.sysman.emgc.provision.ui.model.admin.ImportExportContext;
import oracle.sysman.emgc.provision.ui.model.admin.ImportExportData;
import oracle.sysman.emgc.provision.ui.model.admin.NetworkConfigurationContext;
import oracle.sysman.emgc.provision.ui.model.admin.PARDeployBean;
import oracle.sysman.emgc.provision.ui.model.admin.RpmRepositoryContext;
import oracle.sysman.emgc.provision.ui.model.admin.SoftwareLibContext;
import oracle.sysman.emgc.provision.ui.model.admin.SoftwareLibData;
import oracle.sysman.emgc.provision.ui.model.admin.SoftwareLibProcessBean;
import oracle.sysman.emgc.provision.ui.model.admin.SoftwareLibPurgeContext;
import oracle.sysman.emgc.provision.ui.model.admin.SoftwareLibraryLocCheckResults;
import oracle.sysman.emgc.provision.ui.model.admin.StageImageContext;
import oracle.sysman.emgc.provision.ui.model.admin.StagingServerContext;
import oracle.sysman.emgc.provision.ui.model.component.property.PropertyData;
import oracle.sysman.emgc.provision.ui.model.component.property.PropertyEditContext;
import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * This is the controller that provides access to all the Provisioning administration pages.
 */

public class AdminController extends AbstractProvisioningPageHandler
{
  private static final AdminManagerFactory ADMIN_FACTORY = AdminManagerFactory.getInstance();

  private static final ComponentManagerFactory COMPONENT_FACTORY = ComponentManagerFactory.getInstance();

  private static final String EVENT_KEY                           = "event";
  private static final String EVENT_REMOVE_BOOT_KEY               = "removeBoot";
  private static final String EVENT_EDIT_BOOT_KEY                 = "editBoot";
  private static final String EVENT_REMOVE_DHCP_KEY               = "removeDhcp";
  private static final String EVENT_EDIT_DHCP_KEY                 = "editDhcp";
  private static final String EVENT_REMOVE_RPM_KEY                = "removeRpm";
  private static final String EVENT_EDIT_RPM_KEY                  = "editRpm";
  private static final String EVENT_EDIT_NET_CONFIG_KEY           = "editNetConfig";
  private static final String EVENT_REMOVE_NET_CONFIG_KEY         = "removeNetConfig";
  private static final String EVENT_VIEW_NET_CONFIG_KEY           = "viewNetConfig";
  private static final String EVENT_EDIT_IMAGE_KEY                = "editImage";
  private static final String EVENT_EDIT_IMAGE_CONFIG_KEY         = "editImageConfig";
  private static final String EVENT_REMOVE_IMAGE_KEY              = "removeImage";
  private static final String EVENT_STAGE_IMAGE_KEY               = "stageImage";
  private static final String EVENT_VIEW_IMAGE_KEY                = "viewImage";
  private static final String EVENT_ADD_ROWS_RPM_KEY              = "addRowsRpmReposTable";

  
  private static final String EVENT_ADD_ROWS_NET_CONFIG_KEY       = "addRowsNetConfigTable";
  private static final String EVENT_ADD_ROWS_BOOT_KEY             = "addRowsBootServerTable";
  private static final String EVENT_ADD_ROWS_DHCP_KEY             = "addRowsDhcpServerTable";
  private static final String EVENT_ADD_ROWS_IMAGE_KEY            = "addRowsDefaultImageTable";
  private static final String EVENT_ADD_STAGE_SERVER_KEY          = "addStagingServer";
  private static final String EVENT_EDIT_SOFTWARE_DIR_LOC_KEY     = "editSoftwareLibDir";
  private static final String EVENT_REMOVE_SOFTWARE_DIR_LOC_KEY   = "removeSoftwareLibDir";

  
  private static final String EVENT_EXPORT_KEY                    = "exportEntities";
  private static final String EVENT_IMPORT_KEY                    = "importEntities";
  
  private static final String EVENT_ADD_ROWS_SOFTWARE_DIR_LOC_KEY = "addRowsSoftwareLibDirTable";
  
  private static final String EVENT_VALIDATE_LOCS_SOFTWARE_DIR_LOC_KEY = "validateLocsSoftwareLibDirTable";

  private static final String EVENT_REFRESH_SOFTWARE_DIR_LOC_KEY  = "refreshSoftwareLibDirTable";
  
  private static final String EVENT_PURGE_SOFTWARE_DIR_LOC_KEY    = "purgeSoftwareLibLocs";
  
  

  private static final String ADMIN_DATA_KEY                      = "AdminData";

  private AdminData                   _adminData                  = null;


  /**
   * Handle a given event.
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    pageInfo.getServletContext();
    
    // Get the request.
    HttpServletRequest request = pageInfo.getServletRequest();
    AdminData adminData = null;
    
    // Locate the AdminData object in the request.
    adminData = (AdminData)request.getAttribute(ADMIN_DATA_KEY);
    
    // A missing attribute means no earlier handler in this request built the admin data, so a
    // fresh one is made from the request's context and servlet paths.
    if (null == adminData)
    {
      // AdminData object was not found. This is the first time entering the provisioning page controller.
      adminData = new AdminData(pageInfo.getServletRequest().getContextPath(),pageInfo.getServletRequest().getServletPath());
    }
    
    // Stored back into the request so later handlers on this request, and prepareData, share the
    // same AdminData instance; the field and the attribute must stay the same object.
    _adminData = adminData;
    request.setAttribute(ADMIN_DATA_KEY, _adminData);

    // Try the common events first.
    PageForward nextPage = super.handleEvent(pageInfo);
    
    // Common events handled by the base class win: any non-null forward from it ends processing
    // before the page-specific events are looked at.
    if ( (null != nextPage))
    {
      return nextPage;
    }

    // Handle page-specific events.
    String event = null;
    String state = null;
    String root = null;
    String node = null;
    String source = null;
    String size = null;

    Map params = pageInfo.getQueryParams();

    if (params != null)
    {
      event = (String) params.get(EVENT_KEY);
      state = (String) params.get("state");
      root = (String) params.get("root");
      node = (String) params.get("node");
      source = (String) params.get("source");
      size = (String) params.get("size");

      // If root is null, try '_root'
      if (null == root)
      {
        // Callers may send the root parameter under either "root" or "_root"; "root" takes
        // precedence when both are present.
        root = (String) params.get("_root");
      }
    }


    //handle remove boot handle edit boot
    if (EVENT_REMOVE_BOOT_KEY.equals(event))
    {
      nextPage = handleRemoveBoot(pageInfo);
    }else if (EVENT_EDIT_BOOT_KEY.equals(event)){
      nextPage = handleEditBoot(pageInfo);
    }

    //handle remove dhcp server handle edit dhcp
    if (EVENT_REMOVE_DHCP_KEY.equals(event))
    {
      nextPage = handleRemoveDhcp(pageInfo);
    }
    else if (EVENT_EDIT_DHCP_KEY.equals(event))
    {
      nextPage = handleEditDhcp(pageInfo);
    }
    else if (EVENT_REMOVE_RPM_KEY.equals(event))
    {
      nextPage = handleRemoveRpm(pageInfo);
    }
    else if (EVENT_REMOVE_NET_CONFIG_KEY.equals(event))
    {
      nextPage = handleRemoveNetConfig(pageInfo);
    }
    else if (EVENT_VIEW_NET_CONFIG_KEY.equals(event))
    {
      nextPage = handleViewNetConfig(pageInfo);
    }
    else if (EVENT_EDIT_RPM_KEY.equals(event))
    {
      nextPage = handleEditRpm(pageInfo);
    }
    else if (EVENT_EDIT_NET_CONFIG_KEY.equals(event))
    {
      nextPage = handleEditNetConfig(pageInfo);
    }
    else if (EVENT_EDIT_IMAGE_KEY.equals(event))
    {
      nextPage = handleEditImage(pageInfo);
    }
    else if (EVENT_REMOVE_IMAGE_KEY.equals(event))
    {
      nextPage = handleRemoveImage(pageInfo);
    }
    else if (EVENT_STAGE_IMAGE_KEY.equals(event))
    {
      nextPage = handleStageImage(pageInfo);
    }
    else if (EVENT_EDIT_IMAGE_CONFIG_KEY.equals(event))
    {
      nextPage = handleEditImageConfig(pageInfo);
    }
    else if (EVENT_VIEW_IMAGE_KEY.equals(event))
    {
      nextPage = handleViewImage(pageInfo);
    }
    else if (EVENT_ADD_STAGE_SERVER_KEY.equals(event))
    {
      nextPage = handleAddStageServer(pageInfo);
    }
    else if (EVENT_ADD_ROWS_RPM_KEY.equals(event))
    {
      nextPage = handleAddRowsRpmRepos(pageInfo);
    }
    else if (EVENT_ADD_ROWS_BOOT_KEY.equals(event))
    {
      nextPage = handleAddRowsBootServer(pageInfo);
    }
    else if (EVENT_ADD_ROWS_DHCP_KEY.equals(event))
    {
      nextPage = handleAddRowsDhcpServer(pageInfo);
    }
    else if (EVENT_ADD_ROWS_IMAGE_KEY.equals(event))
    {
      nextPage = handleAddRowsDefaultImage(pageInfo);
    }
    else if (EVENT_ADD_ROWS_NET_CONFIG_KEY.equals(event))
    { 
      nextPage = handleAddRowsNetConfig(pageInfo);
    }
    else if (EVENT_EDIT_SOFTWARE_DIR_LOC_KEY.equals(event))
    { 
      nextPage = handleEditSoftwareDirLoc(pageInfo);
    }
    else if (EVENT_REMOVE_SOFTWARE_DIR_LOC_KEY.equals(event))
    { 
      nextPage = handleRemoveSoftwareDirLoc(pageInfo);
    }
    else if (EVENT_ADD_ROWS_SOFTWARE_DIR_LOC_KEY.equals(event))
    { 
      nextPage = handleAddRowsSoftwareDirLoc(pageInfo);
    }
    else if (EVENT_EXPORT_KEY.equals(event))
    {
      nextPage = handleImportExport(pageInfo, false);
    }
    else if (EVENT_IMPORT_KEY.equals(event))
    {
      nextPage = handleImportExport(pageInfo, true);
    }
    else if (EVENT_VALIDATE_LOCS_SOFTWARE_DIR_LOC_KEY.equals(event))
    {
      nextPage = handleValidateLocsSoftwareLib(pageInfo);
    }
    else if (EVENT_REFRESH_SOFTWARE_DIR_LOC_KEY.equals(event))
    {
      nextPage = handleRefreshSoftwareLibLocs(pageInfo);
    }
    
    else if ("progressSuccess".equals(event) || 
        "progressError".equals(event))
    {
      nextPage = handleRefreshReturnEvent(pageInfo);
    }
    
    else if (EVENT_PURGE_SOFTWARE_DIR_LOC_KEY.equals(event))
    {
      nextPage = handlePurgeSoftwareLibLocs(pageInfo);
    }
    
    else if("parDeploySuccess".equals(event)){
      nextPage = handleParDeploySuccess(pageInfo);
    }else if("parDeployFailure".equals(event)){
      nextPage = handleParDeployFailure(pageInfo);
    }
    
    if (null != nextPage)
    {
      String nextPagePath = nextPage.getPath();

      // A forward back to the admin page itself is turned into null, so the current page is
      // redisplayed instead of being forwarded to.
      if(("provision/admin/admin").equals(nextPagePath))
      {
        return null;
      }
      else
      {
        return nextPage;
      }
    }

    return null;
  }


  /**
	 * This handler is for the Proceed button for SUCCESS message after the Add PAR flow.
	 * It sets a confirmation or warning message and keeps the user in the same page.
	 * @param pageInfo
	 * @return PageForward
	*/
  public PageForward handleParDeploySuccess(PageInfo pageInfo){
	  
	    // Assumes the progress page stored a ProcessBean whose processing object is a
	    // PARDeployBean; any other object makes the cast throw.
	    ProcessBean pb = (ProcessBean) ProgressPageUtils.getProcessBean(pageInfo.getServletRequest());
	    PARDeployBean bean = (PARDeployBean) pb.getProcessingObject();
	    
	    List omsDownList =  bean.getOmsDownList();
	    Object[] args = prepareArgs(bean);
	    
	    File[] parFiles =  bean.getPARFiles();
	    
		// Four cases: with no OMS down a confirmation is shown, otherwise a warning; the "_2"
		// message variants are used when the bean reports no PAR files.
		if( omsDownList.size() == 0){
			if(parFiles == null || parFiles.length == 0){
				setMessage(pageInfo,null, PageMessageData.CONFIRMAITON,AdminCtrlRsrc.MSG_SUCCESS_SOFTWARE_LIB_ADD_PAR_SUCCEEDED_2,args, null);
			}else{
				setMessage(pageInfo,null, PageMessageData.CONFIRMAITON,AdminCtrlRsrc.MSG_SUCCESS_SOFTWARE_LIB_ADD_PAR_SUCCEEDED,args, null);				
			}
		}else{
			if(parFiles == null || parFiles.length == 0){
				setMessage(pageInfo,null, PageMessageData.WARNING,AdminCtrlRsrc.MSG_WARNING_SOFTWARE_LIB_ADD_PAR_SUCCEEDED_2,args, null);			
			}else{
				setMessage(pageInfo,null, PageMessageData.WARNING,AdminCtrlRsrc.MSG_WARNING_SOFTWARE_LIB_ADD_PAR_SUCCEEDED,args, null);				
			}
		}	    
		return null;
  }
  
  /**
   * This handler is for the Proceed button for FAILURE message after the Add PAR flow.
   * It sets a warning message and keeps the user in the same page.
   * @param pageInfo
   * @return PageForward
  */
public PageForward handleParDeployFailure(PageInfo pageInfo){
	  ProcessBean pb = (ProcessBean) ProgressPageUtils.getProcessBean(pageInfo.getServletRequest());
	    PARDeployBean bean = (PARDeployBean) pb.getProcessingObject();
	    
	    List omsDownList =  bean.getOmsDownList();
	    Object[] args = prepareArgs(bean);
	    bean.getFailedPARFiles();
	    
		// Both branches show a WARNING; only the message key differs by whether any OMS was down.
		// The args carry the down hosts and failed PAR files from prepareArgs.
		if( omsDownList.size() == 0){
				setMessage(pageInfo,null, PageMessageData.WARNING,AdminCtrlRsrc.MSG_SUCCESS_SOFTWARE_LIB_ADD_PAR_FAILED,args, null);				
		}else{
				setMessage(pageInfo,null, PageMessageData.WARNING,AdminCtrlRsrc.MSG_WARNING_SOFTWARE_LIB_ADD_PAR_FAILED,args, null);				
		}	    
		return null;
}
  
  /**
   * Method to prepare arguments.
   * Adds, in this order, the Library Location, the comma delimited list of
   * OMS hosts that are down (if any) and the comma delimited list of PAR
   * files that failed to deploy (if any).
   * @param bean
   * @return Object[] 
   */
private Object[] prepareArgs(PARDeployBean bean) {
	List omsDownList =  bean.getOmsDownList();
	
	List argsList = new ArrayList();
	argsList.add(bean.getLibraryLocation());
	// The hosts entry is added only when non-empty, because getNamesInOrder reads element 0 and
	// would fail on an empty list.
	if (omsDownList.size() != 0)
		argsList.add(getNamesInOrder(omsDownList));
	
	File[] parFilesNotDepl = bean.getFailedPARFiles();
	if (parFilesNotDepl != null && parFilesNotDepl.length > 0)
	{		
		List parFilesList = new ArrayList();
		for (int i = 0; i < parFilesNotDepl.length; i++)
			parFilesList.add(parFilesNotDepl[i].getPath());		
		argsList.add(getNamesInOrder(parFilesList));
	}
	
	return argsList.toArray(new Object[] {});
}

  /**
   * Builds one message per location that could not be measured, errored or warned; any such item
   * turns the result into an INFO message with body items, otherwise a success confirmation is
   * shown. The user always stays on the same page.
   */
  public PageForward handleRefreshReturnEvent(PageInfo pageInfo){
    

    // This method fetches the ProcessBean using the servlet request specified
    // as the parameter.
    ProcessBean pb = (ProcessBean) ProgressPageUtils.getProcessBean
        (pageInfo.getServletRequest());

    
    SoftwareLibProcessBean bean = (SoftwareLibProcessBean)pb.getProcessingObject();
    
    List mesgList = new ArrayList();
    Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
   
    if(bean != null){
      
      String exceptions[] = bean.getExceptions();
     
     if(exceptions != null && exceptions.length != 0){
       
       // All locations whose space could not be computed are joined into a single message, not one
       // per location.
       String locations = AdminUtil.getNamesInOrder(Arrays.asList(exceptions));
       mesgList.add(AdminCtrlRsrc.MSG_CANT_COMPUTE_SPACE_ON_LOCS.localize(locale, new Object[]{locations}));
       
     }
     
     SoftwareLibDirSpaceUsageDetails [] errors = bean.getErrors();
     if(errors != null && errors.length != 0){
       for(int i=0; i< errors.length; i++){
          String errorMsgs[] = errors[i].getErrorMessages();
          // Each location's messages are concatenated with a leading space per entry, e.g.
          // ["a","b"] gives " a b".
          String msg = "";
          for(int j= 0; j<errorMsgs.length;j++){
            msg += " " + errorMsgs[j];  
          }
          
          mesgList.add(AdminCtrlRsrc.ERR_ERROR_SPACE_COMP.localize(locale, new Object[]{errors[i].getLocation(), msg}));
       }
       
     }
     
     SoftwareLibDirSpaceUsageDetails [] warnings = bean.getWarnings();
     if(warnings != null && warnings.length != 0){
       for(int i=0; i< warnings.length; i++){
          String warningMsgs[] = warnings[i].getWarningMessages();
          String msg = "";
          for(int j= 0; j<warningMsgs.length;j++){
            msg += " " + warningMsgs[j];  
          }
          mesgList.add(AdminCtrlRsrc.ERR_WARNING_SPACE_COMP.localize(locale, new Object[]{warnings[i].getLocation(), msg}));
       }
       
     }
     
     if(! mesgList.isEmpty()){
       
       // The messages become map keys with null values; identical text from two locations
       // collapses into one body item.
       HashMap bodyItems = new HashMap();
          for(int i=0; i< mesgList.size(); i++){
            bodyItems.put(mesgList.get(i), null);
          }
          setMessage(pageInfo,null,PageMessageData.INFO,AdminCtrlRsrc.ERR_COMP_SPACE_USAGE,null, bodyItems);
     }
     else{
       setMessage(pageInfo,null,PageMessageData.CONFIRMAITON,AdminCtrlRsrc.MSG_REFRESH_SPACE_COMP_SUCCESS,null);
     }
     
    }
    else{
      // With no process bean only a log entry is written and no page message is set.
      ProvisionContext.LOGGER.error("Software library process bean is null while handling return event from " +
      		"space usage progress page.");
    }

    return null;
    
  }
  
  /**
   * Handle the event generated when the Edit button is
   * clicked on the Provisioning:Administration:NetworkConfiguration
   * table.
   * @param     pageInfo    The pageInfo object for the current
   *                        request.
   * @return    A PageForward that will take you to the Edit
   *            Network Configuration page.
   */
  protected PageForward handleEditNetConfig( PageInfo pageInfo )
  {
    HttpServletRequest  request = pageInfo.getServletRequest();
    // Every table handler reads the selection from the request data set named after the table, so
    // this name must match the table's name on the page.
    ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "NetConfigTable");
    
    if ((null != _adminData) && 
       (null != _adminData.getNetConfigStateTable()) &&
       (null != dataSet))
    {
      //The variable selIndex stores the index in the Table which has been selected.
     
      int selIndex = SelectionUtils.getSelectedIndex(dataSet);

      // getSelectedIndex returns -1 when no row is selected; that is checked before indexing the
      // state table.
      if(selIndex == -1)
      {
        setMessage(pageInfo,"Button to edit network configuration clicked", 
                    PageMessageData.ERROR,AdminCtrlRsrc.ERR_NULL_SELECTION_ITEM,null); 
        return null;
      }
      
     // Keep track of the element being edited.
     _adminData.setIndexNetConfig(selIndex);

    
    NetworkConfigurationState[] netConfigStateTable = _adminData.getNetConfigStateTable();
    
    // The index comes from the submitted selection and is used without a bounds check, so it
    // assumes the state table still matches the rows shown.
    NetworkConfigurationContext netCtx = new NetworkConfigurationContext(CreateEditViewType.EDIT,netConfigStateTable[selIndex],_adminData,"edit");
    ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(netCtx);      
    
    return new PageForward("provision/admin/edit_network_configuration");
  }


    
    // Reached when AdminData or the state table is null; the user gets a data-unavailable error
    // and stays on the page.
    setMessage(pageInfo,"Button to edit network configuration clicked",
               PageMessageData.ERROR,AdminCtrlRsrc.ERR_DATA_UNAVAILABLE,null);

    return null;
  }
    
  /**
   * Handle the event generated when the Add button is
   * clicked on the Provisioning:Administration:NetworkConfiguration
   * table.
   * @param     pageInfo    The pageInfo object for the current
   *                        request.
   * @return    A PageForward that will take you to the Add
   *            Network Configuration page.
   */
  protected PageForward handleAddRowsNetConfig( PageInfo pageInfo )
  { 
     
    // Add flows pass a null state, so the shared edit page must treat null as a new entry.
    NetworkConfigurationContext netCtx = new NetworkConfigurationContext(CreateEditViewType.ADD,null,_adminData,"add");
    ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(netCtx);      
    
    return new PageForward("provision/admin/edit_network_configuration");
  }
    
  /**
   * Handle the event generated when the View button is
   * clicked on the Provisioning:Administration:NetworkConfiguration
   * table.
   * @param     pageInfo    The pageInfo object for the current
   *                        request.
   * @return    A PageForward that will take you to the View
   *            Network Configuration page.
   */
  protected PageForward handleViewNetConfig( PageInfo pageInfo )
  { 
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletRequestDataSet dataSet = new ServletRequestDataSet
    (request, "NetConfigTable");
    
    if ((null != _adminData) && 
       (null != _adminData.getNetConfigStateTable()) &&
       (null != dataSet))
    {
    
     int selIndex = SelectionUtils.getSelectedIndex(dataSet);
    
     if(selIndex == -1)
     {
       setMessage(pageInfo,"Button to view network configuration clicked",PageMessageData.ERROR,
              AdminCtrlRsrc.ERR_NULL_SELECTION_ITEM,null);            
       return null;
     }

    _adminData.setIndexNetConfig(selIndex);

    NetworkConfigurationState[] netConfigStateTable = _adminData.getNetConfigStateTable();
    
    NetworkConfigurationContext netCtx = new NetworkConfigurationContext(CreateEditViewType.VIEW,
                                         netConfigStateTable[selIndex],_adminData,"view");
    ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(netCtx);      
    
    return new PageForward("provision/admin/edit_network_configuration");
  }
    
    setMessage(pageInfo,"Button to view network configuration clicked",
               PageMessageData.ERROR,AdminCtrlRsrc.ERR_DATA_UNAVAILABLE,null);

    return null;
  }
  
  
  /**
   * Handle the event generated when the Remove button is
   * clicked on the Provisioning:Administration:NetworkConfiguration
   * table.
   * @param     pageInfo    The pageInfo object for the current
   *                        request.
   * @return    A PageForward that will take you to the Remove
   *            Network Configuration page.
   */
  protected PageForward handleRemoveNetConfig( PageInfo pageInfo )
  {
    HttpServletRequest  request = pageInfo.getServletRequest();
    ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "NetConfigTable");
    
    if ((null != _adminData) && 
       (null != _adminData.getNetConfigStateTable()) &&
       (null != dataSet))
    {
      //The variable selIndex stores the index in the Table which has been selected.
     
      int selIndex = SelectionUtils.getSelectedIndex(dataSet);
      if(selIndex == -1)
               {
                setMessage(pageInfo,"Button to remove network configuration clicked", PageMessageData.ERROR,
                        AdminCtrlRsrc.ERR_NULL_SELECTION_ITEM,null);              
                     return null;
                }
      
     // Keep track of the element being removed.
     _adminData.setIndexNetConfig(selIndex);

    
    NetworkConfigurationState[] netConfigStateTable = _adminData.getNetConfigStateTable();
    
    NetworkConfigurationContext netCtx = new NetworkConfigurationContext(CreateEditViewType.DELETE,
                                         netConfigStateTable[selIndex],_adminData,"remove");
    ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(netCtx);      
    
    return new PageForward("provision/admin/edit_network_configuration");
        }
    setMessage(pageInfo,"Button to remove network configuration clicked",
               PageMessageData.ERROR,AdminCtrlRsrc.ERR_DATA_UNAVAILABLE,null);

    return null;
  }

  
  
  /**
   * Handle the event generated when the edit button clicked in 
   * Provisioning->Administration->RpmReposotary table.
   * 
   * @param  pageInfo             The pageInfo object for the current
   *                              request.
   * @return  PageForward         a forward object to the first step
   *                              of that wizard.
   */
  protected PageForward handleEditRpm( PageInfo pageInfo )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletRequestDataSet dataSet = new ServletRequestDataSet
    (request, "RpmReposTable");
    
    if ((null != _adminData) && 
       (null != _adminData.getRpmReposStateTable()) &&
       (null != dataSet))
    {
     
      //The variable selIndex stores the index in the Table which has been selected.
      int selIndex = SelectionUtils.getSelectedIndex(dataSet);
      if(selIndex == -1)
    {
      setMessage(pageInfo,"Button to edit rpm repository clicked", PageMessageData.ERROR,
               AdminCtrlRsrc.ERR_NULL_SELECTION_ITEM,null);            
           return null;
    }
      
     // Keep track of the element being edited.
     _adminData.setIndexRpmRepos(selIndex);
     
    RpmRepositoryState[] rpmStateTable = _adminData.getRpmReposStateTable();
    
    RpmRepositoryContext rpmCtx = new RpmRepositoryContext(CreateEditViewType.EDIT,
                                        rpmStateTable[selIndex],_adminData,"edit");
    ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(rpmCtx);      
    
    return new PageForward("provision/admin/edit_rpm_repos_configuration");
    }
    
    setMessage(pageInfo,"Button to edit rpm repository clicked", PageMessageData.ERROR,
               AdminCtrlRsrc.ERR_DATA_UNAVAILABLE,null);

    return null;
  }
  
  
  /**
   * Handle the event generated when the remove button clicked in 
   * Provisioning->Administration->RpmReposotary table.
   * 
   * @param  pageInfo             The pageInfo object for the current
   *                              request.
   * @return  PageForward         a forward object to the first step
   *                              of that wizard.
   */
  protected PageForward handleRemoveRpm( PageInfo pageInfo )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletRequestDataSet dataSet = new ServletRequestDataSet
    (request, "RpmReposTable");
    
    if ((null != _adminData) && 
       (null != _adminData.getRpmReposStateTable()) &&
       (null != dataSet))
    {
     
      //The variable selIndex stores the index in the Table which has been selected.
      int selIndex = SelectionUtils.getSelectedIndex(dataSet);
      if(selIndex == -1)
               {
                setMessage(pageInfo,"Button to remove rpm repos clicked", PageMessageData.ERROR,
                        AdminCtrlRsrc.ERR_NULL_SELECTION_ITEM,null);              
                     return null;
                }
      
     // Keep track of the element being removed.
     _adminData.setIndexRpmRepos(selIndex);
     
    RpmRepositoryState[] rpmStateTable = _adminData.getRpmReposStateTable();
    
    RpmRepositoryContext rpmCtx = new RpmRepositoryContext(CreateEditViewType.DELETE,
                                        rpmStateTable[selIndex],_adminData,"remove");
    ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(rpmCtx);      
    
    return new PageForward("provision/admin/edit_rpm_repos_configuration");
    }
    setMessage(pageInfo,"Button to remove rpm repos clicked", PageMessageData.ERROR,
               AdminCtrlRsrc.ERR_DATA_UNAVAILABLE,null);

    return null;
  }
  
  /**
   * Handle the event generated when the add button is clicked in 
   * Provisioning->Administration-> Add staging server page.
   * 
   * @param     pageInfo             The pageInfo object for the current
   *                                      request.
   * @return A PageForward to the Add Staging Server page
   */
  protected PageForward handleAddStageServer (PageInfo pageInfo)
  {
    
    // The staging context starts empty: null for the descriptive fields and -1 as the numeric
    // placeholder.
    StagingServerContext stageCtx = new StagingServerContext(CreateEditViewType.ADD,
                                         AdminCtrlRsrc.LBL_ADD_SERVER_STAGE_PAGE, null, null, null, null, null, -1L, null, _adminData,"addStageServer");
    ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(stageCtx);      
    
    return new PageForward("provision/admin/edit_staging_configuration");
    
  }
  
  
  /**
   * Handle the event generated when the Add Rpm button is 
   * clicked in the Provisioning->Administration->RpmReposotary table.
   * 
   * @param     pageInfo             The pageInfo object for the current
   *                                      request.
   * @return A PageForward to the Add Wizard to add a brand new RpmRepository
   */
  protected PageForward handleAddRowsRpmRepos (PageInfo pageInfo)
  {
    
     RpmRepositoryContext rpmCtx = new RpmRepositoryContext(CreateEditViewType.ADD,
                           null,_adminData,"add");
     ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(rpmCtx);      
     
    return new PageForward("provision/admin/edit_rpm_repos_configuration");
  }
  
  /**
   * Handle the event generated when the Edit button is
   * clicked on the Provisioning:Administration:BootServerConfiguration
   * table.
   * @param     pageInfo    The pageInfo object for the current
   *                        request.
   * @return    A PageForward that will take you to the Edit
   *            Boot Server Configuration page.
   */
  protected PageForward handleEditBoot( PageInfo pageInfo )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletRequestDataSet dataSet = new ServletRequestDataSet
    (request, "BootServerTable");

    if ((null != _adminData) && 
       (null != _adminData.getBootServerStateTable()) &&
       (null != dataSet))
    {
      //The variable selIndex stores the index in the Table which has been selected.
     
      int selIndex = SelectionUtils.getSelectedIndex(dataSet);
      if(selIndex == -1)
          {
            setMessage(pageInfo,"Button to edit boot server clicked",
                    PageMessageData.ERROR,AdminCtrlRsrc.ERR_NULL_SELECTION_ITEM,null);                     
                return null;
            }
      
     // Keep track of the element being edited.
     _adminData.setIndexBootServer(selIndex);

    
    BootServerState[] bootStateTable = _adminData.getBootServerStateTable();
    
    BootServerContext bootCtx = new BootServerContext(CreateEditViewType.EDIT,
                                        bootStateTable[selIndex],_adminData,"edit");
    ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(bootCtx);      
    
    return new PageForward("provision/admin/edit_boot_server_configuration");
  }
    
    
    setMessage(pageInfo,"Button to edit boot server clicked",
                    PageMessageData.ERROR,AdminCtrlRsrc.ERR_DATA_UNAVAILABLE,null);                     
                return null;
    
  }
  
  /**
   * Handle the event generated when the Remove button is
   * clicked on the Provisioning:Administration:BootServerconfiguration
   * table.
   * @param     pageInfo    The pageInfo object for the current
   *                        request.
   * @return    A PageForward that will take you to the Remove
   *            Boot Server Configuration page.
   */
  protected PageForward handleRemoveBoot( PageInfo pageInfo )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletRequestDataSet dataSet = new ServletRequestDataSet
    (request, "BootServerTable");

    if ((null != _adminData) && 
       (null != _adminData.getBootServerStateTable()) &&
       (null != dataSet))
    {
      //The variable selIndex stores the index in the Table which has been selected.
     
      int selIndex = SelectionUtils.getSelectedIndex(dataSet);
     if(selIndex == -1)
     {
      setMessage(pageInfo,"Button to remove boot server clicked", PageMessageData.ERROR,
                AdminCtrlRsrc.ERR_NULL_SELECTION_ITEM,null);              
           return null;
    }
      
     // Keep track of the element being removed.
     _adminData.setIndexBootServer(selIndex);

    

    BootServerState[] bootStateTable = _adminData.getBootServerStateTable();
    
    BootServerContext bootCtx = new BootServerContext(CreateEditViewType.DELETE,
                                        bootStateTable[selIndex],_adminData,"remove");
    ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(bootCtx);      
    
    return new PageForward("provision/admin/edit_boot_server_configuration");
    }
    
    setMessage(pageInfo,"Button to remove boot server clicked", PageMessageData.ERROR,
                AdminCtrlRsrc.ERR_DATA_UNAVAILABLE,null);              
           return null;
    
  }
  
  /**
   * Handle the event generated when the Add button is
   * clicked on the Provisioning:Administration:BootServerConfiguration
   * table.
   * @param     pageInfo    The pageInfo object for the current
   *                        request.
   * @return    A PageForward that will take you to the Add
   *            Boot Server Configuration page.
   */
  protected PageForward handleAddRowsBootServer( PageInfo pageInfo )
  {
    BootServerContext bootCtx = new BootServerContext(CreateEditViewType.ADD,
                                        null,_adminData,"add");
    ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(bootCtx);      
    
    return new PageForward("provision/admin/edit_boot_server_configuration");
  }
  
  /**
   * Handle the event generated when the Edit button is
   * clicked on the Provisioning:Administration:DhcpServerConfiguration
   * table.
   * @param     pageInfo    The pageInfo object for the current
   *                        request.
   * @return    A PageForward that will take you to the Edit
   *            DHCP Server Configuration page.
   */
  protected PageForward handleEditDhcp( PageInfo pageInfo )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "DhcpServerTable");

    if ((null != _adminData) && 
       (null != _adminData.getDhcpServerStateTable()) &&
       (null != dataSet))
    {
      //The variable selIndex stores the index in the Table which has been selected.
     
      int selIndex = SelectionUtils.getSelectedIndex(dataSet);
      if(selIndex == -1)
          {
            setMessage(pageInfo,"Button to edit dhcp server clicked", 
                        PageMessageData.ERROR,AdminCtrlRsrc.ERR_NULL_SELECTION_ITEM,null);     
               return null;
          }
      
     // Keep track of the element being edited.
     _adminData.setIndexDhcpServer(selIndex);

    DhcpServerState[] dhcpStateTable = _adminData.getDhcpServerStateTable();
    
    DhcpServerContext dhcpCtx = new DhcpServerContext(CreateEditViewType.EDIT,dhcpStateTable[selIndex],_adminData,"edit");
    ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(dhcpCtx);      
   
    return new PageForward("provision/admin/edit_dhcp_server_configuration");
    
    }
   
   setMessage(pageInfo,"Button to edit dhcp server clicked", 
                        PageMessageData.ERROR,AdminCtrlRsrc.ERR_DATA_UNAVAILABLE,null);     
               return null;
    
  }
  
  /**
   * Handle the event generated when the Remove button is
   * clicked on the Provisioning:Administration:DhcpServerconfiguration
   * table.
   * @param     pageInfo    The pageInfo object for the current
   *                        request.
   * @return    A PageForward that will take you to the Remove
   *            DHCP Server Configuration page.
   */
  protected PageForward handleRemoveDhcp( PageInfo pageInfo )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "DhcpServerTable");

    if ((null != _adminData) && 
       (null != _adminData.getDhcpServerStateTable()) &&
       (null != dataSet))
     {
        //The variable selIndex stores the index in the Table which has been selected.
     
        int selIndex = SelectionUtils.getSelectedIndex(dataSet);
        if(selIndex == -1)
          {
           setMessage(pageInfo,"Button to remove dhcp server clicked", PageMessageData.ERROR,
                        AdminCtrlRsrc.ERR_NULL_SELECTION_ITEM,null);              
               return null;
          }
      
     // Keep track of the element being removed.
     _adminData.setIndexDhcpServer(selIndex);

    

    DhcpServerState[] dhcpStateTable = _adminData.getDhcpServerStateTable();
    
    DhcpServerContext dhcpCtx = new DhcpServerContext(CreateEditViewType.DELETE,dhcpStateTable[selIndex],_adminData,"remove");
    ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(dhcpCtx);      
    
    return new PageForward("provision/admin/edit_dhcp_server_configuration");
    }
    
    setMessage(pageInfo,"Button to remove dhcp server clicked", PageMessageData.ERROR,
                AdminCtrlRsrc.ERR_DATA_UNAVAILABLE,null);              
               return null;
    
  }
  
  /**
   * Handle the event generated when the Add button is
   * clicked on the Provisioning:Administration:DhcpServerConfiguration
   * table.
   * @param     pageInfo    The pageInfo object for the current
   *                        request.
   * @return    A PageForward that will take you to the Add
   *            DHCP Server Configuration page.
   */
  protected PageForward handleAddRowsDhcpServer( PageInfo pageInfo )
  {
    DhcpServerContext dhcpCtx = new DhcpServerContext(CreateEditViewType.ADD,null,_adminData,"add");
    ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(dhcpCtx);      
    
    return new PageForward("provision/admin/edit_dhcp_server_configuration");
  }
  
  /**
   * Handle the event generated when the Add button is
   * clicked on the Provisioning:Administration:DefaultImage
   * table.
   * @param     pageInfo    The pageInfo object for the current
   *                        request.
   * @return    A PageForward that will take you to the Add
   *            Default Image page.
   */
  protected PageForward handleAddRowsDefaultImage( PageInfo pageInfo )
  {
    //Start with an empty DefaultImageData object.
    //The user will fill in the details later on.
    DefaultImageData newImage = new DefaultImageData();
    // Unlike the other add handlers, the image add flow starts with an empty DefaultImageData, not
    // null.
    DefaultImageContext imageCtx = new DefaultImageContext(CreateEditViewType.ADD,newImage,_adminData,"add");
    ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(imageCtx);

    return new PageForward("provision/admin/edit_default_image_configuration");
  }
  
  /**
   * Handle the event generated when the Edit button is
   * clicked on the Provisioning:Administration:DefaultImage
   * table.
   * @param     pageInfo    The pageInfo object for the current
   *                        request.
   * @return    A PageForward that will take you to the Edit
   *            Default Image page.
   */
  protected PageForward handleEditImage( PageInfo pageInfo )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "DefaultImageTable");

    if ((null != _adminData) && 
       (null != _adminData.getDefaultImageTable()) &&
       (null != dataSet))
    {
       int selIndex = SelectionUtils.getSelectedIndex(dataSet);
       if(selIndex == -1)
               {
                setMessage(pageInfo,"Button to edit default image clicked.", PageMessageData.ERROR,
                       AdminCtrlRsrc.ERR_NULL_SELECTION_ITEM,null);              
               return null;
                }
      
     // Keep track of the element being edited.
     _adminData.setIndexDefaultImage(selIndex);

     DefaultImageData[] imageTable = _adminData.getDefaultImageTable();

     StageStatusType status = imageTable[selIndex].getStagingStatus();

     // An image can be edited only when it is not staging, staged or failed in staging; otherwise
     // an error is shown and the page stays put.
     if ( (!StageStatusType.STAGING.equals(status))
          && (!StageStatusType.STAGED.equals(status))
          && (!StageStatusType.ERROR.equals(status)) )
     {
     
     DefaultImageContext imageCtx = null; 
     imageCtx = new DefaultImageContext(CreateEditViewType.EDIT,
                                       imageTable[selIndex],_adminData,"edit");
     ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(imageCtx);

     return new PageForward("provision/admin/edit_default_image_configuration");
   }

   setMessage(pageInfo, "Cannot edit the default image when the status is Staging/Staged/Staging Failed",
                PageMessageData.ERROR,
                AdminCtrlRsrc.ERR_EDIT_DEFAULT_IMAGE,null);
   return null;    
  }

  setMessage(pageInfo, "Button to edit default image clicked.", PageMessageData.ERROR,
                 AdminCtrlRsrc.ERR_DATA_UNAVAILABLE,null);
  return null;                          
   
  }
  
  /**
   * Handle the event generated when the View button is
   * clicked on the Provisioning:Administration:DefaultImage
   * table.
   * @param     pageInfo    The pageInfo object for the current
   *                        request.
   * @return    A PageForward that will take you to the View
   *            Default Image page.
   */
  protected PageForward handleViewImage( PageInfo pageInfo )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "DefaultImageTable");

    if ((null != _adminData) && 
       (null != _adminData.getDefaultImageTable()) &&
       (null != dataSet))
    {
       //The variable selIndex stores the index in the Table which has been selected.
     
       int selIndex = SelectionUtils.getSelectedIndex(dataSet);
       if(selIndex == -1)
               {
                setMessage(pageInfo,"Button to view default image clicked.", PageMessageData.ERROR,
                       AdminCtrlRsrc.ERR_NULL_SELECTION_ITEM,null);              
               return null;
                }
      // Keep track of the viewed element.
      _adminData.setIndexDefaultImage(selIndex);

      DefaultImageData[] imageTable = _adminData.getDefaultImageTable();

      DefaultImageContext imageCtx = null;
      imageCtx = new DefaultImageContext(CreateEditViewType.VIEW,
                                        imageTable[selIndex],_adminData,"view");
      ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(imageCtx);

      return new PageForward("provision/admin/edit_default_image_configuration");
    }
    
    setMessage(pageInfo,"Button to view default image clicked.", PageMessageData.ERROR,
        AdminCtrlRsrc.ERR_DATA_UNAVAILABLE,null);
       return null;     
  }
  
  /**
   * Handle the event generated when the Remove button is
   * clicked on the Provisioning:Administration:DefaultImage
   * table.
   * @param     pageInfo    The pageInfo object for the current
   *                        request.
   * @return    A PageForward that will take you to the Remove
   *            Default Image page.
   */
  protected PageForward handleRemoveImage( PageInfo pageInfo )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "DefaultImageTable");

    if ((null != _adminData) && 
       (null != _adminData.getDefaultImageTable()) &&
       (null != dataSet))
    {
       //The variable selIndex stores the index in the Table which has been selected.
     
       int selIndex = SelectionUtils.getSelectedIndex(dataSet);
      if(selIndex == -1)
               {
                setMessage(pageInfo,"Button to remove default image clicked", PageMessageData.ERROR,
                        AdminCtrlRsrc.ERR_NULL_SELECTION_ITEM,null);              
               return null;
                }
   
    
      // Keep track of the element being removed.
      _adminData.setIndexDefaultImage(selIndex);

      DefaultImageData[] imageTable = _adminData.getDefaultImageTable();

      DefaultImageContext imageCtx = null;
      imageCtx = new DefaultImageContext(CreateEditViewType.DELETE,
                                        imageTable[selIndex],_adminData,"remove");
      ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(imageCtx);
      return new PageForward("provision/admin/edit_default_image_configuration");
    }
    
    setMessage(pageInfo,"Button to remove default image clicked", PageMessageData.ERROR,
                       AdminCtrlRsrc.ERR_DATA_UNAVAILABLE,null);              
               return null;
  }
  
  /**
   * Handle the event generated when the Configure button is
   * clicked on the Provisioning:Administration:DefaultImageTableConfiguration
   * table.
   * @param     pageInfo    The pageInfo object for the current
   *                        request.
   * @return    A PageForward that will take you to the page for
   *            editing the default image configuration properties.
   */
  protected PageForward handleEditImageConfig ( PageInfo pageInfo )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "DefaultImageTable");

    if ((null != _adminData) && 
       (null != _adminData.getDefaultImageTable()) &&
       (null != dataSet))
    {
       //The variable selIndex stores the index in the Table which has been selected.
     
       int selIndex = SelectionUtils.getSelectedIndex(dataSet);
       if(selIndex == -1)
               {
                setMessage(pageInfo,"Button to edit default image config clicked.", PageMessageData.ERROR,
                        AdminCtrlRsrc.ERR_NULL_SELECTION_ITEM,null);             
               return null;
               }
      
     // Keep track of the element being edited.
     _adminData.setIndexDefaultImage(selIndex);

     DefaultImageData[] imageTable = _adminData.getDefaultImageTable();

     StageStatusType status = imageTable[selIndex].getStagingStatus();

     // The same staging-status guard as for editing the image applies to its configuration
     // properties.
     if ( (!StageStatusType.STAGING.equals(status))
          && (!StageStatusType.STAGED.equals(status))
          && (!StageStatusType.ERROR.equals(status)) )
     {
      ProvisioningAssignmentState state = imageTable[selIndex].getProvAssignState();

      DefImageConfigSetterCallingPage callingPage =
      new DefImageConfigSetterCallingPage(state,_adminData);

      PropertySetter propSetter = null;

      //get configuration property setter from the assignment state
      try
      {
        propSetter = state.getConfigurationProperties();
      }
      catch (AssignmentException e)
      {
        // If the configuration properties cannot be read, the error is logged and shown, and no
        // property page is opened.
        ProvisionContext.LOGGER.error("AssignmentException while getting the Configuration Properties for a default image assignment",e);
        setMessage(pageInfo,"AssignmentException occured", PageMessageData.ERROR,
                    AdminCtrlRsrc.ERR_ASSIGNMENT_EXCEPTION,null);             
                return null;
      }

          //Look up the property localizer for the image urn
          getPropertyLocalizer( state.getImageUrn() );
      //Set up the PropertyData object for this configuration property setter.
      PropertyData configPropData = new PropertyData(propSetter, CreateEditViewType.EDIT, null );

      //create a page context
           PropertyEditContext editCtx = new PropertyEditContext(callingPage, configPropData);

      // Set the Page Context in the ProvisioningContext to be used by
      // PropertyController
      ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(editCtx);
        // The property editor returns through callingPage, which holds the assignment state and
        // AdminData needed to save the values back.
        return new PageForward(editCtx.getPage(), true);

    }
    
    setMessage(pageInfo, "Cannot edit the default image when the status is Staging/Staged/Staging Failed",
                 PageMessageData.ERROR,
                AdminCtrlRsrc.ERR_EDIT_DEFAULT_IMAGE,null);
    return null;         
   }

  setMessage(pageInfo,"Button to edit default image config clicked.", PageMessageData.ERROR,
                     AdminCtrlRsrc.ERR_DATA_UNAVAILABLE,null);             
    return null;
  }
  
  
  /**
   * Handle the event generated when the Stage button is
   * clicked on the Provisioning:Administration:DefaultImage
   * table.
   * @param     pageInfo    The pageInfo object for the current
   *                        request.
   * @return    A PageForward that will take you to the Stage
   *            Default Image page.
   */
  protected PageForward handleStageImage ( PageInfo pageInfo )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "DefaultImageTable");
    
    ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);

    if ((null != _adminData) && 
       (null != _adminData.getDefaultImageTable()) &&
       (null != dataSet))
    {
      int selIndex = SelectionUtils.getSelectedIndex(dataSet);
      if(selIndex == -1)
         {
         setMessage(pageInfo,"Button to stage default image clicked", PageMessageData.ERROR,
                 AdminCtrlRsrc.ERR_NULL_SELECTION_ITEM,null);               
           return null;
         }
      
     // Keep track of the element being staged.
     _adminData.setIndexDefaultImage(selIndex);

    // Staging uses the URN table rather than the image data table, relying on both tables using
    // the same row order.
    URN[] imageUrnTable = _adminData.getDefaultImageUrnTable();
    
    StageImageContext stageCtx = new StageImageContext(imageUrnTable[selIndex]);
    ctx.setLevelOnePage(stageCtx);
    
    return new PageForward("provision/admin/stage_def_image");
    
    }
    
    setMessage(pageInfo,"Button to stage default image clicked", PageMessageData.ERROR,
               AdminCtrlRsrc.ERR_DATA_UNAVAILABLE,null);                          
               return null;
  }
  
  
     /**
      * Description : Handler for the add button in the Provisioning->Administration->SoftwareLibrary page.
      * @param pageInfo  Page Info related to the Add wizard
      * @return A PageForward to the Add Software Library directory page
      */
   protected PageForward handleAddRowsSoftwareDirLoc ( PageInfo pageInfo )
   {
      SoftwareLibContext softwareLibCtx = new SoftwareLibContext(CreateEditViewType.ADD,null,_adminData,"add");
      ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(softwareLibCtx);
       
      return new PageForward("provision/admin/edit_sw_lib_dir_configuration");
   }
   
     /**
      * Description : Handler for the edit button in the Provisioning->Administration->SoftwareLibrary page.
      * @param pageInfo  Page Info related to the Edit wizard
      * @return A PageForward to the Edit Software Library directory page,
      *         or null if the location cannot be edited
      */
   protected PageForward handleEditSoftwareDirLoc ( PageInfo pageInfo )
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      ServletRequestDataSet dataSet = new ServletRequestDataSet
      (request, "SoftwareLibDirLocTable");
      
      if ((null != _adminData) && 
         (null != _adminData.getSoftwareLibTable()) &&
         (null != dataSet))
      {
        //The variable selIndex stores the index in the Table which has been selected.
        
        int selIndex = SelectionUtils.getSelectedIndex(dataSet);
		if(selIndex==-1)
		{
	        setMessage(pageInfo,"Button to edit Software Library dir location clicked",PageMessageData.ERROR,
                AdminCtrlRsrc.ERR_NULL_SELECTION_ITEM,null);
                return null;                                   
		}
        
        // Keep track of the element being edited.
        _adminData.setIndexSoftwareLib(selIndex);
         
        SoftwareLibData[] softwareLibTable = _adminData.getSoftwareLibTable();
        
        SoftwareLibData selectedDir = softwareLibTable[selIndex];
        boolean hasEntityFile = false;
        
        try
        {
          ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
          // A location that holds entity files cannot be edited or removed; this check is what
          // enforces it.
          hasEntityFile = compMgr.hasEntityFiles(selectedDir.getLibDir());
        }
        catch(ComponentException e)
        {
          ProvisionContext.LOGGER.error("An error occured while checking whether the [" + selectedDir.getLibDir() + "] directory has entity files.", e);
          // A failed check stops the flow with an error rather than allowing the change.
          this.setMessage(pageInfo, null, PageMessageData.ERROR, AdminModelRsrc.ERR_NULL_COMPONENT_MANAGER, null);
          return null;
        }
        
        if(!hasEntityFile)
        {
          // selected software lib loc must not have an entity file
          SoftwareLibContext softwareLibCtx = new SoftwareLibContext(CreateEditViewType.EDIT,softwareLibTable[selIndex],_adminData,"edit");
          ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(softwareLibCtx);
          
          return new PageForward("provision/admin/edit_sw_lib_dir_configuration");
        }
        else
        {
          // selected software lib loc cannot be edited.
          this.setMessage(pageInfo, 
                          "Cannot edit the selected Software Library directory location. The location "+ 
                          selectedDir.getLibDir() + " is being used by one or more entities."
                          ,PageMessageData.ERROR,
                          AdminModelRsrc.ERR_EDIT_NOT_ALLOWED, new Object[]{selectedDir.getLibDir()});
          return null;
        }
      }
      
      setMessage(pageInfo,"Button to edit Software Library dir location clicked",
          PageMessageData.ERROR,AdminCtrlRsrc.ERR_DATA_UNAVAILABLE,null);

       return null;
   }
     
     /**
      * Description : Handler for the remove button in the Provisioning->Administration->SoftwareLibrary page.
      * @param pageInfo  Page Info related to the Remove page
      * @return A PageForward to the Remove Software Library directory page,
      *         or null if the location cannot be removed
      */
   protected PageForward handleRemoveSoftwareDirLoc ( PageInfo pageInfo )
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      ServletRequestDataSet dataSet = new ServletRequestDataSet
      (request, "SoftwareLibDirLocTable");
      
      if ((null != _adminData) && 
         (null != _adminData.getSoftwareLibTable()) &&
         (null != dataSet))
      {
        //The variable selIndex stores the index in the Table which has been selected.
        
        int selIndex = SelectionUtils.getSelectedIndex(dataSet);
		if(selIndex==-1)
		{
				setMessage(pageInfo,"Button to remove Software Library dir location clicked",PageMessageData.ERROR,
                AdminCtrlRsrc.ERR_NULL_SELECTION_ITEM,null);
						return null;
		}
	
        // Keep track of the element being removed.
        _adminData.setIndexSoftwareLib(selIndex);
         
        SoftwareLibData[] softwareLibTable = _adminData.getSoftwareLibTable();
        
        SoftwareLibData selectedDir = softwareLibTable[selIndex];
        boolean hasEntityFile = false;
        
        try
        {
          // If there is no entity file, selected loc will be removed
          ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
          hasEntityFile = compMgr.hasEntityFiles(selectedDir.getLibDir());
        }
        catch(ComponentException e)
        {
          ProvisionContext.LOGGER.error("An error occured while checking whether the [" + selectedDir.getLibDir() + "] directory has entity files.", e);
          this.setMessage(pageInfo, null, PageMessageData.ERROR, AdminModelRsrc.ERR_NULL_COMPONENT_MANAGER, null);
          return null;
        }
        
        if(!hasEntityFile)
        {
          SoftwareLibContext softwareLibCtx = new SoftwareLibContext(CreateEditViewType.DELETE,selectedDir,_adminData,"remove");
          ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(softwareLibCtx);
       
          return new PageForward("provision/admin/edit_sw_lib_dir_configuration");
        }
        else
        {
          // The log text says "edit" though this is the remove path; the shown message key is the
          // remove-specific one.
          this.setMessage(pageInfo, 
                          "Cannot edit the selected Software Library directory location. The location "+ 
                          selectedDir.getLibDir() + " is being used by one or more entities."
                          ,PageMessageData.ERROR,
                          AdminModelRsrc.ERR_REMOVE_NOT_ALLOWED, new Object[]{selectedDir.getLibDir()});
          return null;
        }
      }
      setMessage(pageInfo,"Button to remove Software Library dir location clicked", PageMessageData.ERROR,
                     AdminCtrlRsrc.ERR_DATA_UNAVAILABLE,null);

      return null;

   }  
   
   /**
    * Description : Handler for the import and export buttons.
    * @param pageInfo  Page Info related to the current request
    * @param isImport  true for import, false for export
    * @return new PageForward based on 'isImport'
    */
   protected PageForward handleImportExport (PageInfo pageInfo, boolean isImport)
   {
     // One context type serves both directions; isImport picks both the data mode and the target
     // page.
     ImportExportContext impExpContext = new ImportExportContext(new ImportExportData( isImport ),_adminData);
     ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(impExpContext);
     PageForward importExportPage = new PageForward(isImport ? "provision/admin/import":"provision/admin/export");
     
     return importExportPage;
   }
   
   /**
    * Description : Handler for the purge button in the purge page.
    * @param pageInfo  Page Info related to the purge page
    * @return the Purge Confirmation page
    */
   private PageForward handlePurgeSoftwareLibLocs( PageInfo pageInfo )
   {
     List resultList = null;
     List omsDataList = null;
     
     try
     {
       // fetch hostnames of oms hosts and then perform their validation
       // against repository locations.
       omsDataList = AdminUtil.getOMSDataList();
       // Every location is checked from every OMS host; a non-empty result list holds one failure
       // per problem found.
       resultList = AdminUtil.checkAllSoftwareLibLocs(omsDataList);
     }
     catch (AdminException e)
     {
       ProvisionContext.LOGGER.error("Error verifying accessibility of all software library locations from the hosts running Oracle Management Service.", e);
       setMessage(pageInfo,null,PageMessageData.ERROR, AdminCtrlRsrc.ERR_VALIDATE_LOC_ADMIN_EXP,null);
       return null;
     }
     catch (ComponentException e)
     {
       ProvisionContext.LOGGER.error("Error verifying accessibility of all software library locations from the hosts running Oracle Management Service.", e);
       if( e.getMessageKey() != null)
       {
         setMessage(pageInfo,null,PageMessageData.ERROR, e.getMessageKey(),null);  
       }
       else
       {
       setMessage(pageInfo,null,PageMessageData.ERROR, AdminCtrlRsrc.ERR_VALIDATE_LOC_COMP_EXP,null);
       }
       return null;
     }
     
     PageMessageData validationMsgData = null;
     ResourceKey confirmationText;
     
     // Failures are shown as a warning on the confirmation page, not as a block, so the purge can
     // still be confirmed.
     if( resultList != null && !resultList.isEmpty() )
     {
       HashMap bodyItems = new HashMap();
       for (int i = 0; i < resultList.size(); i++)
           {
             SoftwareLibraryLocCheckResults curr = (SoftwareLibraryLocCheckResults)resultList.get(i);
             Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
             String error = curr.getErrorMessage(locale);
             bodyItems.put(error, null);
           }
       validationMsgData  = new PageMessageData(
                                        PageMessageData.WARNING,
                                        AdminCtrlRsrc.ERR_PURGE_LIB_LOCS_VERIFICATION_FAILED,
                                        null, bodyItems);
     }
     else
     {
       List omsDownList = new ArrayList();
       if(omsDataList != null)
       {
         for (int i = 0; i < omsDataList.size(); i++)
         {
           OMSAgentData data = (OMSAgentData) omsDataList.get(i);
           boolean agentStatus = data.getEMDStatus();
           boolean omsStatus = data.getOMSStatus();
           
           // A host counts as down only when both its agent and its OMS report down; those
           // locations could not be verified from it.
           if(!agentStatus && !omsStatus)
           {
             omsDownList.add(data.getOMSHostname());
           }
         }
       }
       
       if(!omsDownList.isEmpty())
       {
         String nameList = getNamesInOrder(omsDownList);
         validationMsgData = new PageMessageData(PageMessageData.WARNING, AdminCtrlRsrc.MSG_PURGE_LIB_LOCS_NOT_ALL_VERIFIED, new Object[]{nameList});
       }
     }
     
     confirmationText = null;
     
     // The plain confirmation text is used only when there were no failures and no hosts down;
     // otherwise the warning takes its place.
     if(validationMsgData == null)
     {
       confirmationText = AdminCtrlRsrc.MSG_PURGE_LIB_LOC_CONFIRMATION;
     }
     
     SoftwareLibPurgeContext purgeCtx = new SoftwareLibPurgeContext(_adminData, confirmationText);
     purgeCtx.setMessage(validationMsgData);
     ProvisionContext.getProvisionContext(pageInfo).setLevelOnePage(purgeCtx);
     return new PageForward("provision/admin/confirm_sw_locs_purge");
   }
   
   /**
    * Description : Handler for the refresh button in the software library table.
    * @param pageInfo  Page Info related to the refresh action
    * @return a PageForward to the space usage progress page, or null on error
    */
   private PageForward handleRefreshSoftwareLibLocs( PageInfo pageInfo ) 
   {
     String  locations[] = null;
     
     try
     {
       ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
       locations = compMgr.getLibraryContentDirectories();
     }
     catch(ComponentException e)
     {
       ProvisionContext.LOGGER.error("An error occured while fetching software library " +
           "locations from the repository.",e);
       this.setMessage(pageInfo, null, PageMessageData.ERROR, 
           AdminCtrlRsrc.ERR_FETCHING_SOFT_LIB_LOCS, null);
       
       return null;
     }
     
     // With no configured locations there is nothing to measure, so the progress page is not
     // started.
     if(locations == null || locations.length == 0)
     {
       this.setMessage(pageInfo, null, PageMessageData.ERROR, 
           AdminCtrlRsrc.MSG_SOFTWARE_LIB_NOT_CONF, null);
       return null;
     }
     
     ConnectionService connSvc = (ConnectionService) ServiceUtil.getService(pageInfo.getServletContext(),ConnectionService.class.getName());
     
     Connection conn = null;
     
     try
     {
       conn = (Connection)connSvc.getPrivateConnection();
       // Auto-commit is turned on because the background processing on this private connection
       // gives no commit point here.
       conn.setAutoCommit(true);
     }
     catch(SQLException e)
     {
       ProvisionContext.LOGGER.error("An error occured while fetching repository connection.",e);
       this.setMessage(pageInfo, null, PageMessageData.ERROR,  
           AdminCtrlRsrc.ERR_FETCHING_REPO_CONN, null);
       
       return null;
     }
     String username = ProvisioningRequest.getContext().getCallerUsername();
     // The processing context runs as the calling user on the private connection, since the work
     // continues after this request returns.
     oracle.sysman.emgc.provision.context.ProvisionContext pctx = new UserProvisionContext(conn, username);
     
     Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
     Object processingObject = new SoftwareLibProcessBean(locations, 
                                                          locale, pctx);
     ProcessBean pb = new ProcessBean();
     pb.setProcessingObject(processingObject);
     pb.setClientUpdatedStatus(true);
     // The progress framework calls this method on the SoftwareLibProcessBean by name; renaming
     // that method breaks the flow without a compile error.
     pb.setMethodName("processSoftwareLibraryLocs");
     // If one location fails we still continue with the others
     pb.setContinueOnError(true);

     //Add a step for every location
     for (int i = 0; i < locations.length; i++)
     {
       String stepMesg = AdminCtrlRsrc.MSG_SOFT_LIB_STEP.localize(locale, new Object[] {locations[i]}); 
         
       // One step per location, in the same order as the locations array given to the bean, so the
       // progress rows line up with the work done.
       pb.addStep(null, stepMesg);
     }
     //Configure the remaining labels from their resources
     pb.setPageHeader(AdminCtrlRsrc.MSG_SPACE_USAGE_SOFT_LOC.localize(locale, new Object[0]));
     pb.setPrimaryMessage(AdminCtrlRsrc.MSG_SPACE_USAGE_SOFT_LOC_PRIMARY.localize(locale, new Object[0]));
     // A single space keeps the secondary message non-empty while showing nothing.
     pb.setSecondaryMessage(" ");      
     

    String url = ServletUtil.getServletContextPath(pageInfo.getServletRequest(),"provision/admin/admin");
    URLUtil.getURL(url, null, null);
    // The progress page returns to the admin page, which raises progressSuccess or progressError
    // and so reaches handleRefreshReturnEvent.
    pb.setReturnURL(url);      
    pb.setSelectedGlobalTabOrButton("functions");
    pb.setSelectedGlobalHeader("provision/provisioning");
    pb.setShowCancelButton(true);
    // The bean is stored on the request before the forward is built, since the progress page and
    // the later return handler read it from there.
    pb.storeData(pageInfo.getServletRequest());
    return ProgressPageUtils.getPageForwardForProgressPage(pageInfo.getServletRequest(), pb);
   }

   /**
    * Same checks as the purge handler but only reports: error when any location fails, and a
    * confirmation, naming the down hosts, when none fail.
    */
   private PageForward handleValidateLocsSoftwareLib( PageInfo pageInfo )
   {
     List resultList = null;
     List omsDataList = null;
     
     try
     {
       // fetch hostnames of oms hosts and then perform their validation
       // against repository locations.
       omsDataList = AdminUtil.getOMSDataList();
       resultList = AdminUtil.checkAllSoftwareLibLocs(omsDataList);
     }
     catch (AdminException e)
     {
       ProvisionContext.LOGGER.error("AdminController:handleValidateLocsSoftwareLib: AdminException while fetching hosts information running Oracle Management Service.", e);
       setMessage(pageInfo, null, PageMessageData.ERROR, AdminCtrlRsrc.ERR_VALIDATE_LOC_ADMIN_EXP, null);
       return null;
     }
     catch (ComponentException e)
     {
       ProvisionContext.LOGGER.error("AdminController:handleValidateLocsSoftwareLib: ComponentException while " +
       		" fetching all software library locations from repostiory.", e);
       if( e.getMessageKey() != null)
       {
         setMessage(pageInfo,null,PageMessageData.ERROR, e.getMessageKey(),null);  
       }
       else
       {
       setMessage(pageInfo,null,PageMessageData.ERROR, AdminCtrlRsrc.ERR_VALIDATE_LOC_COMP_EXP,null);
       }
       return null;
     }

     if( resultList != null && !resultList.isEmpty() )
     {
       HashMap bodyItems = new HashMap();
       Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
       for (int i = 0; i < resultList.size(); i++)
       {
         SoftwareLibraryLocCheckResults curr = (SoftwareLibraryLocCheckResults)resultList.get(i);
         String error = curr.getErrorMessage(locale);
         bodyItems.put(error, null);
       }
       setMessage( pageInfo,null,PageMessageData.ERROR, AdminCtrlRsrc.MSG_ERR_SOFT_LIB_LOC_CHECK,null, bodyItems );
     }
     else
     {
       List omsDownList = new ArrayList();
       if( omsDataList != null)
       {
         for( int i = 0; i < omsDataList.size(); i++)
         {
           OMSAgentData data = (OMSAgentData) omsDataList.get(i);
           boolean agentStatus = data.getEMDStatus();
           boolean omsStatus = data.getOMSStatus();
           if(!agentStatus && !omsStatus )
           {
             omsDownList.add(data.getOMSHostname());
           }
         }
       }
       
       if( omsDownList.isEmpty() )
       {
          setMessage( pageInfo,null,PageMessageData.CONFIRMAITON, AdminCtrlRsrc.MSG_SUCCESS_SOFT_LIB_LOC_CHECK, null );
       }
       else
       {
         String nameList = getNamesInOrder(omsDownList);
         setMessage( pageInfo,null,PageMessageData.CONFIRMAITON, AdminCtrlRsrc.MSG_SUCCESS_SOFT_LIB_LOC_CHECK_2, new Object[]{nameList} );
       }
     }
       
     return null;
   }
   
   /**
    * Joins the items with ", ", e.g. [a, b, c] gives "a, b, c". The list must not be empty,
    * because element 0 is read without a check.
    */
   private String getNamesInOrder( List list )
   {
     String name = "";
     
     int listSize = list.size();
     if (listSize == 1)
       {
         name = name + list.get(0);
       }
     else{
       name = name + list.get(0);
       for (int i = 1; i < listSize; i++)
       {
         name = (name + ", " + list.get(i));
       }
     }
     
     return name;
   }
    
    
  /**
   * Delegates data preparation to the base page handler.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws IOException,ServletException
  {
     return super.prepareData(pageInfo);
  }
  
  /**
   * Sets the message data object with the passed in data
   */
  private void setMessage(PageInfo pageInfo,String errLog,
                          PageMessageData.MessageType type,
                          ResourceKey rsrc,Object[] args)
  {
    if (null != errLog)
    {
      ProvisionContext.LOGGER.error(errLog);
    }
    
    ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
    ctx.setMessage(new PageMessageData(type, rsrc, args));
  }

  /**
   * Sets the message data object with the passed in data
   */
  private void setMessage( PageInfo pageInfo, String errLog, 
                           PageMessageData.MessageType type, 
                           ResourceKey rsrc, Object[] args,
                           HashMap bodyItems)
  {
    if (null != errLog)
    {
      ProvisionContext.LOGGER.error(errLog);
    }
    
    ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
 
       ctx.setMessage( new PageMessageData(type, rsrc, args, bodyItems) );

  }  
  
  /**
   * Returns the message localizer of the component's subtype, or of its
   * type if it has no subtype; null if none can be found.
   */
  public MessageLocalizer getPropertyLocalizer( URN compUrn )
  {
    MessageLocalizer localizer = null;
    
    try
    {
      ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
      
      Component comp = compMgr.getComponent(compUrn);
      
      ComponentSubtype subtype = comp.getSubtype();
      ComponentType type = comp.getType();
      
      if( subtype != null )
      {
        localizer = subtype.getMetadata().getMessageLocalizer();
      }
      else if( type != null )
      {
        localizer = type.getMetadata().getMessageLocalizer();
      }
    }
    catch(Exception err)
    {
      ProvisionContext.LOGGER.error(err);
    }
    
    return localizer;
  }
}
