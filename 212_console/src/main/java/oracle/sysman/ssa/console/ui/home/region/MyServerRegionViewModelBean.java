/*
 * Backs the server list region of the console home page, mirroring view flags from a
 * MyServerRegionInputParam and holding the action menu, tree expansion state and charge label.
 * regionPreTask is the entry step: it builds a fresh action menu, clears the cached server summary
 * rows, checks the CAT add-on and licence, picks the charge label, then runs initializeTreeModel.
 * searchMyServers repeats the menu and tree setup for a new search. Row selection flows through
 * setSelectedData into the input param, where the action menu reads the selected targets.
 */
package oracle.sysman.ssa.console.ui.home.region;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.jbo.ViewObject;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.applicationModule.SsaConsoleModelAMImpl;
import oracle.sysman.ssa.console.service.SSAServerSWProduct;
import oracle.sysman.ssa.console.service.SSAServiceHelper;
import oracle.sysman.ssa.console.service.SearchField;
import oracle.sysman.ssa.console.ui.menu.SSAActionMenu;
import oracle.sysman.ssa.console.ui.menu.SSAMenuItem;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class MyServerRegionViewModelBean {

    private static Logger logger = Logger.getLogger(MyServerRegionViewModelBean.class);
   
    private MyServerRegionInputParam regionInputParam;

    /**
     * Rebuilt by regionPreTask and searchMyServers, so the menu getters below return items only
     * after one of them has run.
     */
    private SSAActionMenu m_actionMenus;

    private String outcomeToNavigate;

    private boolean renderMenuItems = true;
    
    /**
     * Maps the last element of each expanded row key to the whole key; it is created lazily by
     * updateDisclosureState and emptied on each new search.
     */
    private HashMap<String, List>  disclosureState = null;
    
    /**
     * True only when the add-on is both installed and licensed, as worked out by checkForCATAddOn.
     */
    private boolean catAddOnInstalled = false;
    private String chargeLabel ;
    private boolean showAllLinkRendered = false;
    private BigDecimal requestId = null;

    /**
     * The pre action method. Initializes the action menu, clears the server summary cache,
     * sets the charge label and initializes the tree model.
     * @param summary - not used
     * @return "init_model"
     */
    public String regionPreTask(Object summary) {
        // Inititalize menu
        m_actionMenus = new SSAActionMenu();
        // The menu must be created on the line above first, because getActionMenus only returns
        // the field and would be null before that.
        getActionMenus().ssaMenuDefaultRenderer();
        clearBCCache();
        checkForCATAddOn();
        try{
                String chargeCurrency = null; 
                if(catAddOnInstalled){
                }
                // With no currency, the label is read without parameters; otherwise the currency
                // is passed as the only message argument.
                if(!SSAModelUtil.isEmpty(chargeCurrency)) {
                    Object[] param = {chargeCurrency};
                    chargeLabel =  SSAModelUtil.getStringFromResourceBundle("SSA_SERVER_SUMMARY_CHARGE", param);
                } else {
                    chargeLabel =  SSAModelUtil.getStringFromResourceBundle("SSA_SERVER_SUMMARY_CHARGE_NOCURRENCY");
                }
            }catch(Exception e){
                // Log the error
                logger.severe("Error setting value to charge.", e);
            }
            
        // Runs last so the tree setup sees the freshly built menu and the cleared summary cache.
        initializeTreeModel();       
        return "init_model";
    }
    
    /**
     * Clears the ServersSummary1 view object's row cache so the next read queries current data; it
     * catches Throwable, so any failure is only logged and regionPreTask goes on.
     */
    private void clearBCCache() {
        try {
            SsaConsoleModelAMImpl am =
                (SsaConsoleModelAMImpl)SSAServiceHelper.getSSASetupApplicationModule();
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

    /**
     * Get the display mode. Just the summary table in summary mode and summary & details in details mode
     * @return Display mode whether to display just summary or summary & details
     */
    public String getDisplayMode() {
        // A missing input param counts as details mode, so the table and details are both shown.
        String mode = "details";
        if (regionInputParam != null && regionInputParam.isSummary()) {
            mode = "summary";
        } 
        return mode;
    }

    /**
     * Get the partial trigger table. partial triggers needs to be set to different tables based on summary or details mode
     * @return Partial triggers table
     * 
     */
    public String getPartialTriggerTable() {
        // Pairs with getDisplayMode: summary mode yields "t1" and anything else, including a null
        // input param, yields "tt1".
        String table = "tt1";
        if (regionInputParam != null && regionInputParam.isSummary()) {
            table = "t1";
        } 
        return table;
    }

    public String getGVMTargetType() {
        return "oracle_vm_guest";
    }
    
    public String getRowSelectionMode() {
        String rowSelectionmode = "single";
        // Only the exact string "multiple" switches the mode; null or any other value stays
        // "single".
        if (regionInputParam != null && "multiple".equals(regionInputParam.getRowSelection())) {
            rowSelectionmode = "multiple";
        } 
        return rowSelectionmode;
    }
    
    public Boolean getRenderRequestServerButton() {
        Boolean renderRequestServerButton = false;
        if (regionInputParam != null && regionInputParam.isRenderRequestServerButton()) {
            renderRequestServerButton = true;
        } 
        return renderRequestServerButton;
    }
    
    public boolean isRenderMenu() {
        Boolean renderMenu = false;
        if (regionInputParam != null && regionInputParam.isRenderMenu()) {
            renderMenu = true;
        } 
        return renderMenu;
    }
    
    public String getOutcomeToNavigate() {
        return outcomeToNavigate;
    }

    public void setOutcomeToNavigate(String outcomeToNavigate) {
        this.outcomeToNavigate = outcomeToNavigate;
    }

    public boolean getHideServerNameLink() {
        boolean hideLink = false;
        if (regionInputParam != null && regionInputParam.isHideServerNameLink()) {
            hideLink = true;
        } 
        return hideLink;
    }

    public void setServerRegionInputParam(MyServerRegionInputParam regionInputParam) {
        this.regionInputParam = regionInputParam;
    }

    public MyServerRegionInputParam getServerRegionInputParam() {
        return regionInputParam;
    }
    
    /**
     * Each element must be either an SSATarget or a hierarchy node binding whose row is an
     * SSATarget; any other type fails the cast.
     */
    public void setSelectedData(List selectedRows) {
        String targetType = null;
        if (regionInputParam != null) {
            List<SSATarget> targetList = new ArrayList<SSATarget>();
            if (selectedRows != null) {
                for (Object obj : selectedRows) {
                    SSATarget serverTarget = null;
                    if (obj instanceof SSATarget) {
                        serverTarget = (SSATarget) obj;
                    } else {
                        JUCtrlHierNodeBinding selectedNode = (JUCtrlHierNodeBinding) obj;
                        serverTarget = (SSATarget) selectedNode.getRow();
                    }
                    // The render-menu flag is overwritten for each row, so the last row decides
                    // it: selecting a guest VM and then a non-guest target leaves it false.
                    targetType = serverTarget.getTargetType();

                    if (targetType != null && "oracle_vm_guest".equals(targetType)) {
                        regionInputParam.setRenderMenu(true);
                    } else {
                        regionInputParam.setRenderMenu(false);
                    }

                    targetList.add(serverTarget);
                }

                // Only replaced when the list is non-null; a null argument leaves the previous
                // selection in place.
                regionInputParam.setSelectedTargets(targetList);
            }
        }
    }
    
    public void setActionMenus(SSAActionMenu m_actionMenus) {
        this.m_actionMenus = m_actionMenus;
    }
    
    public SSAActionMenu getActionMenus() {
        return m_actionMenus;
    }
    
    public List<SSAMenuItem>getssaActionMenu(){
        return getActionMenus().getMenuItems();
    }
    
    public void setRenderMenuItems(boolean renderMenuItems){
        this.renderMenuItems = renderMenuItems;
    }
    
    public boolean isRenderMenuItems(){
        return renderMenuItems ;
    }

    public HashMap<String, List> getDisclosureState() {
        return disclosureState;
    }
    
    private String serviceType;
    private boolean isSummaryMode = false;
    private List<SSAServerSWProduct> installedSwList;
    private boolean showInstalledSW = false;
    private boolean filterVMsAbtToExpire = false;
    private String subsetNodeGuid;

    /**
     * Copies the request id, software-count flag, expiry filter, service type and subset node from
     * the input param into fields that the getters expose.
     */
    public void initializeTreeModel() {
        int size = 0;
        ArrayList<String> rowKey= null;
        String targetGuid = null;
        isSummaryMode = false;
        subsetNodeGuid = regionInputParam.getSubsetNodeGuid();
        regionInputParam.getTargetName();
        regionInputParam.getTargetType();
        requestId = regionInputParam.getRequestId();
        showInstalledSW = regionInputParam.isCalculateSWCount();
        filterVMsAbtToExpire = regionInputParam.isFilterVMsAbtToExpire();
        serviceType = regionInputParam.getServiceType();
        // Defaults the search field to the name field when none is set yet, so the lookup below
        // has a value to match.
        if(getSearchField() == null) {
                setSearchField(SearchField.NAME.getField());
        }
        if (regionInputParam != null && !regionInputParam.isSummary()) {
                SearchField searchField = null;
                // Picks the SearchField whose field string equals the current one; if several
                // matched, the last one would win.
                for(SearchField field : SearchField.values()) {
                        if(field.getField().equals(getSearchField()))
                                searchField = field;
                }
            String[] requestIds = null;
            List<String> stopVMNames = null;
            // A request id such as 42 becomes the single entry "42" and makes the show-all link
            // visible.
            if (requestId != null) {
                requestIds = new String[1];
                requestIds[0] = requestId.toPlainString();
                showAllLinkRendered = true;
                    } 
            // The show-all link also appears when there is no subset node, the expiry filter is on
            // and a search field is set; this method only ever sets the flag to true.
            if (subsetNodeGuid == null && filterVMsAbtToExpire) {
                        if (getSearchField() != null)              
                        showAllLinkRendered = true;
            } 
            if (SSAServiceHelper.isEmpty(getSearchValue())) {

            }
        } else {
            // Summary mode skips every filter step above and just records the mode for
            // isSummaryMode.
            isSummaryMode = true;
        }
                                

    
    }
    
    public void searchMyServers() {
        m_actionMenus = new SSAActionMenu();
        getActionMenus().ssaMenuDefaultRenderer();
        // Expanded nodes from the earlier result no longer apply, so their saved keys are dropped
        // before the tree is rebuilt.
        if (disclosureState != null) {
            disclosureState.clear();
        }
        initializeTreeModel();     
    }

    public List<SSAMenuItem>getGvmMenu(){
        return getActionMenus().getGVMMenu();
    }
    
    public List<SSAMenuItem>getAssemblyMenu(){
        return getActionMenus().getAssemblyInstMenu();
    }
    public List<SSAMenuItem>getTierMenu(){
        return getActionMenus().getTierInstMenu();
    }
    public List<SSAMenuItem>getRequestServersMenu(){
        return getActionMenus().getRequestServersMenu();
    }
    
    /**
     * Each row key is stored under its last element, so a key ["hostGuid","vmGuid"] is saved as
     * "vmGuid"; additions run before removals, so a GUID present in both lists ends up removed.
     */
    public void updateDisclosureState(List<List> toAdded , List<List> toRemoved) {
        if(disclosureState == null) {
            disclosureState = new HashMap<String, List>();
        }
        String guid = null;
        for (List rowKey : toAdded) {
            guid = (String)rowKey.get(rowKey.size()-1);
            disclosureState.put(guid,rowKey);
        }
        for (List rowKey : toRemoved) {
            guid = (String)rowKey.get(rowKey.size()-1);
            disclosureState.remove(guid);
        }
    }
    public boolean isCatAddOnInstalled() {
        return catAddOnInstalled;
    }
    
    
    /**
     * The licence is only checked once the add-on is found; on SQLException the flag keeps
     * whatever value it had.
     */
    private void checkForCATAddOn(){
        try {
            catAddOnInstalled = SSAServiceHelper.isCATAddOnInstalled(EMExecutionContext.getExecutionContext().getConnection());
            if(catAddOnInstalled) {
                catAddOnInstalled = SSAModelUtil.isLicensed();
            }
        } catch (SQLException ex) {
            logger.severe("Exception occurred while checkForCATAddOn", ex);
        }
    }

    public String getRequestServersIconPath() {
        return "/images/newrequest_ena.png";
    }
    
    public String getRequestServersDepressedIconPath() {
        return "/images/newrequest_dwn.png";
    }
    
    public String getRequestServersHoverIconPath() {
        return "/images/newrequest_ovr.png";
    }
    
    public String getRequestServersDisabledIconPath() {
        return "/images/newrequest_dis.png";
    }
    
    public String getChargeLabel() {
        return chargeLabel;
    }
    
    public boolean getShowAllLinkRendered(){
        return showAllLinkRendered;
    }
    
    /**
     * Takes the next row of the server summary view object, makes it the only selection and
     * re-renders the action menu for it, so the menu matches the first row shown.
     */
    public void changeMenuForFirstRowSelection() {
        SsaConsoleModelAMImpl am = (SsaConsoleModelAMImpl)SSAServiceHelper.getSSASetupApplicationModule();
        if (am != null) {
                ViewObject serverSummaryViewObj = am.getServersSummary1();
            // An empty row set leaves the selection and menu unchanged.
            if (serverSummaryViewObj.hasNext()) {
                SSATarget row = (SSATarget) serverSummaryViewObj.next();
                if (row != null) {
                    List<SSATarget> targetList = new ArrayList<SSATarget>();
                    targetList.add(row);
                    setSelectedData(targetList);
                    getActionMenus().ssaMenuRenderer(getServerRegionInputParam().getSelectedTargets());
                }
            }
        }
    }

    public void setShowInstalledSW(boolean showInstalledSW) {
        this.showInstalledSW = showInstalledSW;
    }

    public boolean isShowInstalledSW() {
        return showInstalledSW;
    }

    public void setShowAllLinkRendered(boolean showAllLinkRendered) {
        this.showAllLinkRendered = showAllLinkRendered;
    }

    public String getServiceType() {
        return serviceType;
    }

    public boolean isSummaryMode() {
        return isSummaryMode;
    }

    public void setInstalledSwList(String targetName, String targetGuid) {

    }

    public void setInstalledSwList(List<SSAServerSWProduct> installedSwList) {
        this.installedSwList = installedSwList;
    }

    public List<SSAServerSWProduct> getInstalledSwList() {
        return installedSwList;
    }
    
    /**
     * Search value and field live on the input param, so they are dropped when there is no param,
     * and the getters return null then.
     */
    public void setSearchValue(String searchValue) {
        if(regionInputParam != null) {
            regionInputParam.setSearchValue(searchValue);
        }
    }
    
    public String getSearchValue() {
        String value = null;
        if(regionInputParam != null) {
            value = regionInputParam.getSearchValue();
        }
        return value;
    }
    
    public void setSearchField(String searchField) {
        if(regionInputParam != null) {
            regionInputParam.setSearchField(searchField);
        }
    }
    
    public String getSearchField() {
        String value = null;
        if(regionInputParam != null) {
            value = regionInputParam.getSearchField();
        }
        return value;
    }
    public String getSearchName() {
        return SearchField.NAME.getField();
    }

    public String getSearchTags() {
        return SearchField.TAGS.getField();
    }
}
