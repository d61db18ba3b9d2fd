/*
 * Backs a server-list region. regionPreTask resets the action menu and clears the cached server
 * summary view object. It then checks whether the chargeback add-on is installed and licensed,
 * which decides the charge column label, and builds the tree data. initializeTreeModel copies
 * settings from the MyServerRegionInputParam, which must be set before it runs, and picks one of
 * four SSAHomeDataStore queries to fill roots: subset node, VMs about to expire, scale-down VM
 * names, or request ids. Selection handlers turn table rows into SSATarget lists on the input
 * param and decide which action menus render, while disclosureState keeps expanded tree rows
 * between searches.
 */
package oracle.sysman.ssa.console.ui.home.region;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.jbo.ViewObject;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.SSAServerTargetSummary;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.applicationModule.SsaConsoleModelAMImpl;
import oracle.sysman.ssa.console.service.SSAHomeDataStore;
import oracle.sysman.ssa.console.service.SSAServerSWProduct;
import oracle.sysman.ssa.console.service.SSAServiceHelper;
import oracle.sysman.ssa.console.service.SearchField;
import oracle.sysman.ssa.console.ui.menu.SSAActionMenu;
import oracle.sysman.ssa.console.ui.menu.SSAMenuItem;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class MyServerRegionViewModelBean
{

    private static Logger logger = Logger.getLogger(MyServerRegionViewModelBean.class);

    /**
     * Holds the per-region settings, the search field and value, and the selected targets. Most
     * getters here return defaults when it is null.
     */
    private MyServerRegionInputParam regionInputParam;

    private SSAActionMenu m_actionMenus;
    private String outcomeToNavigate;
    private boolean renderMenuItems = true;
    /**
     * Top-level rows of the server tree. If no query branch runs in initializeTreeModel, it keeps
     * its previous value.
     */
    private List<SSAServerTargetSummary> roots = null;
    /**
     * Maps each expanded row's last row-key element, the target GUID, to that row's full row-key
     * path.
     */
    private HashMap<String, List> disclosureState = null;
    private boolean catAddOnInstalled = false;
    private String chargeLabel;
    private boolean showAllLinkRendered = false;

    /**
     * Copied from the input param on each initializeTreeModel. When set, the tree is limited to
     * servers of that request.
     */
    private BigDecimal requestId = null;

    private String subsetNodeGuid;
    private boolean showInstalledSW = false;
    private boolean filterVMsAbtToExpire = false;
    private String serviceType;

    /**
     * Reset to false at the start of each initializeTreeModel and set true only when the input
     * param asks for summary mode, in which case no query runs.
     */
    private boolean isSummaryMode = false;

    private List<SSAServerSWProduct> installedSwList;

    /**
     * Returns the fixed outcome "init_model" and does not read its argument. checkForCATAddOn must
     * run before the currency lookup, because the lookup is skipped unless the add-on flag is
     * true.
     */
    public String regionPreTask(Object summary)
    {
        m_actionMenus = new SSAActionMenu();
        getActionMenus().ssaMenuDefaultRenderer();
        // Clearing the view object cache drops cached rows, so later reads of the server summary
        // are re-queried.
        clearBCCache();
        checkForCATAddOn();
        try {
            String chargeCurrency = null;
            if (catAddOnInstalled) {
                chargeCurrency = SSAHomeDataStore.getServerChargebackCurrency();
            }

            // With no currency (add-on absent or an empty lookup), the label falls back to the
            // no-currency resource string. A failure is only logged and leaves chargeLabel at its
            // previous value.
            if (!SSAModelUtil.isEmpty(chargeCurrency)) {
                Object[] param = { chargeCurrency };
                chargeLabel = SSAModelUtil.getStringFromResourceBundle("SSA_SERVER_SUMMARY_CHARGE",param);
            }
            else {
                chargeLabel = SSAModelUtil.getStringFromResourceBundle("SSA_SERVER_SUMMARY_CHARGE_NOCURRENCY");
            }
        }
        catch (Exception e) {
            logger.severe("Error setting value to charge.", e);
        }

        // Runs last so the tree is built after the menu and charge label are ready.
        initializeTreeModel();

        return "init_model";
    }
    
    private void clearBCCache() {
    	// Catches Throwable so a failure to reach the application module or view object only logs
    	// and page setup continues.
    	try {
    		SsaConsoleModelAMImpl am = (SsaConsoleModelAMImpl)SSAServiceHelper.getSSASetupApplicationModule();
            if (am != null) {
            	ViewObject serverSummaryViewObj = am.getServersSummary1();
            	if (serverSummaryViewObj != null) {
            		serverSummaryViewObj.clearCache();
            	}
            }
    	} catch (Throwable th) {
    		logger.severe("Error occurred while clearing Server Sumamry VO cache", th);
    	}
    }

    public String getDisplayMode()
    {
        String mode = "details";
        if (regionInputParam != null) {
            if (regionInputParam.isSummary()) {
                mode = "summary"; //incase of only summary view display it on region
            }

        }

        return mode;
    }

    public String getPartialTriggerTable()
    {
        // Id of the table component used as a partial trigger: "t1" in summary mode, "tt1"
        // otherwise.
        String table = "tt1";
        if (regionInputParam != null) {
            if (regionInputParam.isSummary()) {
                table = "t1"; //incase of only table not buttons list
            }

        }

        return table;
    }

    public String getGVMTargetType()
    {
        return "oracle_vm_guest";
    }

    public String getRowSelectionMode()
    {
        String rowSelectionmode = "single";
        if (regionInputParam != null) {
            if ("multiple".equals(regionInputParam.getRowSelection())) {
                rowSelectionmode = "multiple";
            }

        }

        return rowSelectionmode;
    }

    public Boolean getRenderRequestServerButton()
    {

        Boolean renderRequestServerButton = false;
        if (regionInputParam != null) {
            if (regionInputParam.isRenderRequestServerButton()) {
                renderRequestServerButton = true;
            }

        }

        return renderRequestServerButton;
    }

    public boolean isRenderMenu()
    {

        Boolean renderMenu = false;
        if (regionInputParam != null) {
            if (regionInputParam.isRenderMenu()) {
                renderMenu = true;
            }

        }

        return renderMenu;
    }

    public String getOutcomeToNavigate()
    {

        return outcomeToNavigate;
    }

    public void setOutcomeToNavigate(String outcomeToNavigate)
    {
        this.outcomeToNavigate = outcomeToNavigate;
    }
    
    public boolean getHideServerNameLink()
    {
        boolean hideLink = false;
        if (regionInputParam != null)
        {
            if (regionInputParam.isHideServerNameLink())
            {
            	hideLink = true;
            }

        }

        return hideLink;
    }

    public void setServerRegionInputParam(MyServerRegionInputParam regionInputParam)
    {
        this.regionInputParam = regionInputParam;
    }

    public MyServerRegionInputParam getServerRegionInputParam()
    {
        return regionInputParam;
    }

    /**
     * Accepts either SSATarget objects or tree node bindings whose row is an SSATarget, and stores
     * them in order as the selected targets. A null list changes nothing, and an empty list stores
     * an empty selection.
     */
    public void setSelectedData(List selectedRows)
    {
        String targetType = null;
        if (regionInputParam != null) {
            SSATarget serverTarget = null;
            List<SSATarget> targetList = new ArrayList<SSATarget>();
            if (selectedRows != null) {
                for (Object obj : selectedRows) {

                    serverTarget = null;

                    if (obj instanceof SSATarget) {
                        serverTarget = (SSATarget) obj;
                    }
                    else {
                        // Any element that is not an SSATarget must be a node binding whose row is
                        // an SSATarget, or the casts throw.
                        JUCtrlHierNodeBinding selectedNode = (JUCtrlHierNodeBinding) obj;
                        serverTarget = (SSATarget) selectedNode.getRow();
                    }

                    targetType = serverTarget.getTargetType();
                    // The render flag is overwritten on each row, so the last row decides. For
                    // rows [guest VM, other], it ends false.
                    if (targetType != null && ("oracle_vm_guest".equals(targetType))) {
                        regionInputParam.setRenderMenu(true);
                    } else {
                        regionInputParam.setRenderMenu(false);
                    }

                    targetList.add(serverTarget);
                }

                regionInputParam.setSelectedTargets(targetList);
            }
        }
    }

    /**
     * A null list is ignored. Unlike setSelectedData, the menu flag here depends only on whether a
     * type is present, and again the last element wins. It needs regionInputParam and
     * m_actionMenus set, as after regionPreTask.
     */
    public void setSelectedTargetList(List<SSAServerTargetSummary> ssaTgtSummarys)
    {
    	if(ssaTgtSummarys == null) {
    		return;
    	}
        List<SSATarget> targetList = new ArrayList<SSATarget>();
        String targetType = null;
        for (SSAServerTargetSummary target : ssaTgtSummarys) {
        	targetType = target.getTargetType();
        	targetList.add(target);
			if (targetType == null) {
				regionInputParam.setRenderMenu(false);
			} else {
				regionInputParam.setRenderMenu(true);
			}
        }
        
        regionInputParam.setSelectedTargets(targetList);
        // Re-renders the action menus for the new selection. An empty list still stores an empty
        // selection and re-renders.
        m_actionMenus.ssaMenuRenderer(targetList);

    }

    public void setActionMenus(SSAActionMenu m_actionMenus)
    {
        this.m_actionMenus = m_actionMenus;
    }

    public SSAActionMenu getActionMenus()
    {
        return m_actionMenus;
    }

    public List<SSAMenuItem> getssaActionMenu()
    {
        return getActionMenus().getMenuItems();
    }

    public void setRenderMenuItems(boolean renderMenuItems)
    {
        this.renderMenuItems = renderMenuItems;
    }

    public boolean isRenderMenuItems()
    {
        return renderMenuItems;
    }

    public List<SSAServerTargetSummary> getTreeData()
    {
        return roots;
    }

    public HashMap<String, List> getDisclosureState()
    {
        return disclosureState;
    }

    /**
     * Recomputes roots from the input param's current settings and search field and value. Both
     * regionPreTask and searchMyServers reset the action menu before calling it.
     */
    public void initializeTreeModel()
    {

        int size = 0;
        ArrayList<String> rowKey = null;

        String targetGuid = null;
        isSummaryMode = false;
        subsetNodeGuid = regionInputParam.getSubsetNodeGuid();
        String targetName = regionInputParam.getTargetName();
        String targetType = regionInputParam.getTargetType();
        requestId = regionInputParam.getRequestId();
        showInstalledSW = regionInputParam.isCalculateSWCount();
        filterVMsAbtToExpire = regionInputParam.isFilterVMsAbtToExpire();
        serviceType = regionInputParam.getServiceType();
        // Defaults the search field to name, so the enum lookup below normally finds a match. The
        // setter writes the value back into the input param.
        if (getSearchField() == null)
        {
        	setSearchField(SearchField.NAME.getField());
        }
        	
        SearchField searchField = null;
        
        if (regionInputParam != null) {

            if (!regionInputParam.isSummary()) {
            	//Search by name/tags option
            	for(SearchField field: SearchField.values()) {
            		if (field.getField().equals(getSearchField())) {
            			searchField = field;
            		}
            	}
            	
                List<String> stopVMNames = null;

                //get the assembly instance data for the specified request id
                String[] requestIds = null;
                Request req = null;
                // A request id limits the view to that request's servers and turns on the show-all
                // link.
                if (requestId != null) {
                    requestIds = new String[1];
                    requestIds[0] = requestId.toPlainString();
                    showAllLinkRendered = true;
                    try {
                        // RequestManager needs a virtualization context bound to this connection
                        // and locale. Any failure, including a missing request, is only logged,
                        // and the query choice below uses whatever req and stopVMNames were set.
                        VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "SSA",
                                EMExecutionContext.getExecutionContext().getLocale());
                        RequestManager requestManager = RequestManager.getInstance();
                        req = requestManager.getRequest(new Integer(requestIds[0]));
                        // For a scale-down request, the tree shows only the VMs that request will
                        // stop.
                        if (RequestType.SCALE_DOWN.equals(req.getRequestType())) {
                            ScaleDownRequest scaleDownRequest = (ScaleDownRequest) req;
                            ScaleDownRequestConfigData scaleDownRequestConfigData = scaleDownRequest.getRequestConfigData();
                            stopVMNames = scaleDownRequestConfigData.getVmNamesToBeStoped();
                        }
                    }
                    catch (Exception e) {
                        logger.severe("An error occurred while getting the request configuration", e);
                    }
                }

                //populate the table.
                if (subsetNodeGuid != null) {
                    // Branch priority is subset node first, then VMs about to expire, then a
                    // scale-down request, and otherwise request ids. requestIds is null when no
                    // request id was given.
                    roots = SSAHomeDataStore.getServerTargets(targetName, targetType, subsetNodeGuid, showInstalledSW,serviceType, searchField, this.getSearchValue());
                } else if (filterVMsAbtToExpire) {
                	if (getSearchField() != null) {
                		roots = SSAHomeDataStore.getServerTargets(filterVMsAbtToExpire, serviceType, searchField, this.getSearchValue());
                	    showAllLinkRendered = true;
                	}
                } else if (req != null && RequestType.SCALE_DOWN.equals(req.getRequestType())) {
                    // If a scale-down request yielded no VM names, roots keeps its previous value.
                    if (stopVMNames != null) {
                        roots = SSAHomeDataStore.getServerTargets(stopVMNames.toArray(new String[stopVMNames.size()]), "oracle_vm_guest", showInstalledSW,serviceType, searchField, this.getSearchValue());
                    }
                } else {
                    roots = SSAHomeDataStore.getServerTargets(requestIds, showInstalledSW,serviceType, searchField, this.getSearchValue());
                }

                // populate the disclosureState for primary root
                //incase there is any search parameter then retain the default disclour nodes.

                if (SSAServiceHelper.isEmpty(this.getSearchValue()) && (disclosureState == null || disclosureState.isEmpty()) && roots != null && !roots.isEmpty()) {

                    // Default expansion runs only when no search value is set, no row is expanded
                    // yet, and there are rows. Each root is then mapped to a one-element key of
                    // its own GUID, so GUIDs A and B give {A=[A], B=[B]}.
                    size = roots.size();
                    disclosureState = new HashMap<String, List>();

                    for (int i = 0; i < size; i++) {

                        rowKey = new ArrayList<String>();
                        targetGuid = roots.get(i).getTargetGuid();
                        rowKey.add(targetGuid);
                        disclosureState.put(targetGuid, rowKey);
                    }
                }

            } else {
                // No query runs in summary mode, so roots is left as it was.
                isSummaryMode = true;
            }

        }

    }

    public void searchMyServers()
    {
        // Rebuilds the menu fresh so menus from an earlier selection do not carry over into the
        // new results.
        m_actionMenus = new SSAActionMenu();
        getActionMenus().ssaMenuDefaultRenderer();
        // Clearing disclosureState lets initializeTreeModel rebuild the default all-roots-expanded
        // state, but only when the search value is empty.
        if (disclosureState != null) {
            disclosureState.clear();
        }
        initializeTreeModel();
    }

    public List<SSAMenuItem> getGvmMenu()
    {

        return getActionMenus().getGVMMenu();
    }

    public List<SSAMenuItem> getAssemblyMenu()
    {

        return getActionMenus().getAssemblyInstMenu();
    }

    public List<SSAMenuItem> getTierMenu()
    {

        return getActionMenus().getTierInstMenu();
    }

    public List<SSAMenuItem> getRequestServersMenu()
    {

        return getActionMenus().getRequestServersMenu();
    }

    /**
     * Update the disclosureState map with the disclosed/undisclosed rowKeys
     */
    public void updateDisclosureState(List<List> toAdded, List<List> toRemoved)
    {

        // The last element of each row key is taken as the node's GUID. A root key [A] is stored
        // under A, and a child key [A, C] under C.
        if (disclosureState == null) {

            disclosureState = new HashMap<String, List>();
        }

        //add the new disclosed rows
        for (List rowKey : toAdded) {

            String guid = (String) rowKey.get(rowKey.size() - 1);
            disclosureState.put(guid, rowKey);
        }

        //remove the collapsed rows
        for (List rowKey : toRemoved) {
            // Removals run after additions, so a key present in both lists ends up removed.
            String guid = (String) rowKey.get(rowKey.size() - 1);
            disclosureState.remove(guid);
        }


    }

    public boolean isCatAddOnInstalled() 
    {
    	return this.catAddOnInstalled;
    }
    
    /**
     * Leaves the flag true only when the add-on is both installed and licensed. On SQLException,
     * the flag keeps its previous value.
     */
    private void checkForCATAddOn()
    {
    	try {
			catAddOnInstalled = SSAServiceHelper.isCATAddOnInstalled(EMExecutionContext.getExecutionContext().getConnection());
			if(catAddOnInstalled) {
				//check if the add-on is licensed.
				catAddOnInstalled = SSAModelUtil.isLicensed();
			}
		} catch (SQLException ex) {
			logger.severe("Exception occurred while checkForCATAddOn", ex);
		}
    }

    public String getRequestServersIconPath()
    {
        return "/images/newrequest_ena.png";
    }

    public String getRequestServersDepressedIconPath()
    {
        return "/images/newrequest_dwn.png";
    }

    public String getRequestServersHoverIconPath()
    {
        return "/images/newrequest_ovr.png";
    }

    public String getRequestServersDisabledIconPath()
    {
        return "/images/newrequest_dis.png";
    }

    /**
     * @return the chargeLabel
     */
    public String getChargeLabel()
    {
        return chargeLabel;
    }

    public boolean getShowAllLinkRendered()
    {
        return showAllLinkRendered;
    }

    /**
     * Takes the next row of the server summary view object, which is the first row on a fresh
     * iterator. It selects that row as if the user picked it and renders menus for it. When the
     * module exists, getServersSummary1 must return a view object.
     */
    public void changeMenuForFirstRowSelection()
    {
    	SsaConsoleModelAMImpl am = (SsaConsoleModelAMImpl)SSAServiceHelper.getSSASetupApplicationModule();
        if (am != null) {
        	ViewObject serverSummaryViewObj = am.getServersSummary1();
	        if (serverSummaryViewObj.hasNext()) {
	        	SSATarget row = (SSATarget)serverSummaryViewObj.next();
	        	if (row != null) {
	        		List<SSATarget> targetList = new ArrayList<SSATarget>();
	        		targetList.add(row);
	        		setSelectedData(targetList);
	        		getActionMenus().ssaMenuRenderer(getServerRegionInputParam().getSelectedTargets());
	        	}
	        }
        }
    }

    public void setShowInstalledSW(boolean showInstalledSW)
    {
        this.showInstalledSW = showInstalledSW;
    }

    public boolean isShowInstalledSW()
    {
        return showInstalledSW;
    }

    public void setShowAllLinkRendered(boolean showAllLinkRendered)
    {
        this.showAllLinkRendered = showAllLinkRendered;
    }

    public String getServiceType()
    {
        return serviceType;
    }

    public boolean isSummaryMode()
    {
        return isSummaryMode;
    }
    
    public void setInstalledSwList(String targetName, String targetGuid)
    {
        // Replaces the cached list with the installed software fetched for one target.
        installedSwList = SSAHomeDataStore.getInstalledSwList(targetName, targetGuid);
    }

    public void setInstalledSwList(List<SSAServerSWProduct> installedSwList)
    {
        this.installedSwList = installedSwList;
    }

    public List<SSAServerSWProduct> getInstalledSwList()
    {
        return installedSwList;
    }

    public void setSearchValue(String searchValue)
    {
        // Search value and field live on the input param. Without a param, the setters do nothing
        // and the getters return null.
        if (regionInputParam != null)
        {
        	regionInputParam.setSearchValue(searchValue);
        }
    }

    public String getSearchValue()
    {
    	String value = null;
        if (regionInputParam != null)
        {
        	value = regionInputParam.getSearchValue();
        }
        
        return value;
    }
    
    public void setSearchField(String searchField)
    {
        if (regionInputParam != null)
        {
        	regionInputParam.setSearchField(searchField);
        }
    }

    public String getSearchField()
    {
    	String value = null;
        if (regionInputParam != null)
        {
        	value = regionInputParam.getSearchField();
        }
        
        return value;
    }
    
    /**
     * Exposes the enum field strings so the page can compare them with getSearchField.
     */
    public String getSearchName()
    {
    	return SearchField.NAME.getField();
    }

    public String getSearchTags()
    {
    	return SearchField.TAGS.getField();
    }


}
