/*
 * Drives the zone's virtual server pool table: tracking row selection, removing the selected
 * pools, and adding pools through a target selector dialog. The ZoneVSPData passed to
 * setZoneVSPData and the table bound through setZoneVSPTable are shared by all the handlers, so
 * both must be set before any listener runs. To add pools, prepareVSPSelector collects the names
 * of pools not yet in the zone, resolves them to target GUIDs, and limits the selector to those
 * GUIDs. popupAction returns the outcome that opens the dialog, and returnFromVSPSelector adds the
 * chosen pools. After each change the button flags are updated and the affected components are
 * refreshed as partial targets.
 */
package oracle.sysman.vt.central.ui.target.zone.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLFragmentTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.central.ui.target.zone.model.VSPBasicInfo;
import oracle.sysman.vt.central.ui.target.zone.model.ZoneVSPData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class ZoneVSPView {
    /**
     * Model holding the zone's pools, the current selection and the parent OVM manager.
     */
    private ZoneVSPData zoneVSPData;
    /**
     * Add is enabled whenever data is set; remove only while a selection exists.
     */
    private boolean enableAddButton;
    private boolean enableRemoveButton;
    private static Logger logger = Logger.getLogger(ZoneVSPView.class);
    private RichTable zoneVSPTable;
    
    public ZoneVSPView() {

    }
    
    public void setZoneVSPData(ZoneVSPData zoneVSPData) {
        this.zoneVSPData = zoneVSPData;
        this.enableAddButton = true;
        // For example, a null or empty selection gives false, and a selection of one pool gives
        // true.
        this.enableRemoveButton = (this.zoneVSPData.getSelectedVSP() == null || this.zoneVSPData.getSelectedVSP().size() <= 0)? false:true;
    }
    
    /**
     * Rows shown in the table; the data must be set first.
     */
    public List<VSPBasicInfo> getVirtualServerPool(){ 
        return zoneVSPData.getVirtualServerPool();
    }
    
    public boolean isEnableAddButton() {
        return this.enableAddButton;
    }
    
    public boolean isEnableRemoveButton() {
        return this.enableRemoveButton;
    }
    
    /**
     * Rebuilds the selection from the table rather than from the event. Each row key is cast to an
     * Integer and used as an index into the table's value list, so keys 0 and 2 pick the first and
     * third pools.
     */
    public void selectionListener(SelectionEvent selectionEvent){
        RowKeySet selectedRowKeys = zoneVSPTable.getSelectedRowKeys();
        if(selectedRowKeys.size() > 0){
            LinkedList<VSPBasicInfo> selectedVSP = new LinkedList<VSPBasicInfo>();
            List<VSPBasicInfo> vsps = (List<VSPBasicInfo>) zoneVSPTable.getValue();
            for(Iterator iterator = selectedRowKeys.iterator(); iterator.hasNext();){
                Integer nextKey = (Integer)iterator.next();
                int index = nextKey.intValue();
                selectedVSP.add(vsps.get(index));
            }
            this.zoneVSPData.setSelectedVSP(selectedVSP);
            this.enableRemoveButton = true;
        }else{
            // An empty selection is stored as null, which setZoneVSPData also treats as no
            // selection.
            this.zoneVSPData.setSelectedVSP(null);
            this.enableRemoveButton = false;
        }
        // The remove button is found by id from the table's parent and refreshed, so its disabled
        // state follows the selection.
        UIComponent zoneRemoveVSPBtn = selectionEvent.getComponent().getParent().
                findComponent("zoneRemoveVSPBtn");
        AdfUtil.addPartialTarget(zoneRemoveVSPBtn);
    }
    
    /**
     * Removal is delegated to the data object, which works from the selection stored by
     * selectionListener. Row keys are indexes, so they are cleared afterwards; otherwise they
     * would point at different rows once rows are removed.
     */
    public void removeVSPListener(ActionEvent actionEvent) {
        this.zoneVSPData.removeVSPFromZone();
        RowKeySet selectedRowKeys = zoneVSPTable.getSelectedRowKeys();
        selectedRowKeys.clear();
        this.enableRemoveButton = false;
        AdfUtil.addPartialTarget(zoneVSPTable);
        AdfUtil.addPartialTarget(actionEvent.getComponent());
    }
    
    //the action call, opens the selector dialog only when a parent OVM manager is set
    public String popupAction() {
        String outcome = null;
        // A name made only of whitespace counts as unset: for example, " " trims to length 0, the
        // outcome stays null, and JSF stays on the current page.
        if(null != this.zoneVSPData.getParentOVMManager() && 0 !=this.zoneVSPData.getParentOVMManager().trim().length()){
            outcome = "dialog:launchTargetSelector";
        }
        return outcome;
    }
    
    public void prepareVSPSelector(ActionEvent actionEvent) {
        // Uses the same unset test as popupAction, but shows an error dialog and leaves the
        // selector unprepared.
        if(null == this.zoneVSPData.getParentOVMManager() ||0== this.zoneVSPData.getParentOVMManager().trim().length()){
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), 
                                      "VT_ZONE_NO_OVM_MANAGER_SPECIFIED_SUMMARY","VT_ZONE_NO_OVM_MANAGER_SPECIFIED_DETAIL");
            return;
        }
        List<String> vsp_guids = new ArrayList<String>();
        // Each name is resolved to a GUID separately. A name whose lookup throws is logged with
        // its name and type and then skipped, so that pool is simply left out of the filter.
        List<String> vsp_list = getAvaliableUnUsedVSPs();
        if(null != vsp_list){
            for(String vsp_name:vsp_list){
                try {
                    EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
                    Connection conn = eCtx.getConnection();
                    String vsp_guid = VtEntityManagerUtil.getTargetGuid(vsp_name, "oracle_vm_server_pool", conn);
                    // Keeps each GUID only once, even if two names resolve to it.
                    if (!vsp_guids.contains(vsp_guid)) {
                        vsp_guids.add(vsp_guid);
                    }
                } catch (SQLException sqe) {
                    logger.severe(new StringBuilder("Failed to get TargetGuid, TargetName = '").append(vsp_name).append("'TargetType='").append("oracle_vm_server_pool").append("'").toString(), sqe);
                } catch (InvalidEntityException ine) {
                    logger.severe(new StringBuilder("An Exception occurred when get TargetGuid by TargetName = '").append(vsp_name).append("'TargetType='").append("oracle_vm_server_pool").append("'").toString(), ine);
                } catch (VirtualizationException e) {
                    logger.severe(new StringBuilder("An Exception occurred when get TargetGuid by TargetName = '").append(vsp_name).append("'TargetType='").append("oracle_vm_server_pool").append("'").toString(), e);
                }
            }
        }
        TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
        // Allows several pools to be picked at once. The empty-search text covers the case where
        // no unused pool is left.
        targetSelectorUIBean.setSingleSelect(false);
        targetSelectorUIBean.setSimpleSearchFilters(1);
        targetSelectorUIBean.setEmptySearchText(VtCentralUiUtil.getVtCentralUIMsg("VT_ZONE_NO_VSP_TO_ADD"));
        targetSelectorUIBean.setPageHeader(VtCentralUiUtil.getVtCentralUIMsg("VT_ZONE_SELECT_VSP_FOR_ZONE"));
        //Get a SearchBean and set it.
        TargetSelectorSearchBean targetSelectorSearchBean = new TargetSelectorSearchBean();
        targetSelectorUIBean.setSearchBean(targetSelectorSearchBean);
        //Limit the selector to the unused VSPs.
        ArrayList<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>();
        try {
            // If building the filter fails, the selector is left unprepared rather than listing
            // every server pool.
            SQLFragmentTargetFilter fragmentTargetFilter = VtServiceUtil.getListSQLIncludeTargetFilter(vsp_guids);
            filters.add(fragmentTargetFilter);
        } catch (SQLException e) {
            logger.severe("An Exception occurred when get the SQLFragmentTargetFilter",e);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "INTERNAL_ERROR", "INTERNAL_ERROR");
            return;
        }

        // Together with the single target type below, the selector offers only server pools whose
        // GUIDs were resolved above.
        targetSelectorSearchBean.setHiddenFilters(filters);

        ArrayList<String> targetTypes = new ArrayList<String>();
        targetTypes.add("oracle_vm_server_pool");
        targetSelectorSearchBean.setTargetTypesToChooseFrom(targetTypes);
        //Hand the prepared bean over to the target selector.
        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
    }
    
    /**
     * Maps each chosen target back to its VSPBasicInfo by name through getAllVSPs(false) and hands
     * the list to the data object. A null selection list returns with nothing changed.
     */
    public void returnFromVSPSelector(ReturnEvent returnEvent) {
        LinkedList<VSPBasicInfo> vsps;
        TargetSelectorUIBean bean = (TargetSelectorUIBean)returnEvent.getReturnValue();
        List<TargetSelectorTarget> targets = bean.getSelectedTargets();

        if (targets == null){
            return;
        }else{
            //get selected VSPs;
            vsps = new LinkedList<VSPBasicInfo>();
            for (TargetSelectorTarget target : targets) {
                String targetName = target.getTargetName();
                VSPBasicInfo member = this.zoneVSPData.getAllVSPs(false).get(targetName);
                vsps.add(member);
            }
            targets.clear();
            this.zoneVSPData.addVSPToZone(vsps);
            // The rows have changed, so any previous table selection is dropped, remove is
            // disabled and its button refreshed; the table itself is refreshed in every case.
            if (zoneVSPTable.getSelectedRowKeys().size() > 0) {
                zoneVSPTable.getSelectedRowKeys().clear();
                enableRemoveButton = false;
                UIComponent zoneRemoveVSPBtn = zoneVSPTable.getParent().findComponent("zoneRemoveVSPBtn");
                AdfUtil.addPartialTarget(zoneRemoveVSPBtn);
            }
            AdfUtil.addPartialTarget(zoneVSPTable);
        }

    }
    
    public void setZoneVSPTable(RichTable zoneVSPTable) {
        this.zoneVSPTable = zoneVSPTable;
    }

    public RichTable getZoneVSPTable() {
        return zoneVSPTable;
    }
    //get the names of the VSPs not yet in the zone
    private List<String> getAvaliableUnUsedVSPs() {
        // Starts with every pool name from getAllVSPs(true) and removes the names already in the
        // zone. For example, all pools {A, B, C} with zone pools {B} gives [A, C].
        Map<String, VSPBasicInfo> allVSPs = this.zoneVSPData.getAllVSPs(true);
        List<VSPBasicInfo> usedVSPs = this.zoneVSPData.getVirtualServerPool();
        List<String> unUsedVSPs = new ArrayList<String>();
        // A null map leaves the list empty, so the selector filter gets no GUIDs.
        if(null !=allVSPs && null!=allVSPs.values()){
            Collection<VSPBasicInfo> vsp_list = allVSPs.values();
            for(VSPBasicInfo vsp:vsp_list){
                unUsedVSPs.add(vsp.getVspName());
            }
        }
        // A null zone list leaves every pool available.
        if(null!=usedVSPs){
            for(VSPBasicInfo usedVSP:usedVSPs){
                String usedVSP_name = usedVSP.getVspName();
                if(unUsedVSPs.contains(usedVSP_name)){
                    unUsedVSPs.remove(usedVSP_name);
                }
            }
        }
        return unUsedVSPs;
    }
}
