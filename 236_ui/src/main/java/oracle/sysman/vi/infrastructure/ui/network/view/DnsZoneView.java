package oracle.sysman.vi.infrastructure.ui.network.view;

import java.util.Iterator;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.network.pagemodel.DnsZonePageModel;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * View bean for the DNS zone table. It tracks whether a zone is selected, and the edit and delete
 * buttons stay disabled until one is.
 */
public class DnsZoneView {

    private boolean disableDeleteZoneBtn = true;
    private boolean disableEditZoneBtn = true;
    private boolean zoneSelected = false;

    /**
     * Gets the page model associated with the view.
     *
     * @return the corresponding page model
     */
    private DnsZonePageModel getDnsZonePageModel() {
        // The page model lives in pageFlowScope, so the same instance is shared by all views in
        // the task flow.
        return (DnsZonePageModel) AdfUtil.resolveVariable("pageFlowScope.dnsZonePageModelBean");
    }

    /**
     * This method is triggered when a zone row is selected.
     * @param selectionEvent
     */
    public void handleZoneSelection(SelectionEvent selectionEvent) {
        DnsZonePageModel dnsZonePageModel = getDnsZonePageModel();
        // The row keys come from pageFlowScope rather than from selectionEvent. The table's
        // selectedRowKeys binding must point at this same variable.
        RowKeySet rks = getRowKeySet();
        // Only a single-row selection updates state. Zero or multiple rows leave the previous
        // selection and button states unchanged.
        if (rks.size() == 1) {
            Iterator rksIter = rks.iterator();
            String zoneName = (String) rksIter.next();
            dnsZonePageModel.setSelectedDnsZone(zoneName);
            // Clearing the cached records forces them to be reloaded for the newly selected zone
            // instead of showing the previous zone's records.
            dnsZonePageModel.setDnsRecordsList(null);
            this.zoneSelected = true;
            this.disableEditZoneBtn = false;
            this.disableDeleteZoneBtn = false;
        }
    }

    private RowKeySet getRowKeySet() {
        return (RowKeySet) AdfUtil.resolveVariable("pageFlowScope.zoneRowKeys");
    }

    /**
     * @param disableDeleteZoneBtn the disableDeleteZoneBtn to set
     */
    public void setDisableDeleteZoneBtn(boolean disableDeleteZoneBtn) {
        this.disableDeleteZoneBtn = disableDeleteZoneBtn;
    }

    /**
     * @return the disableDeleteZoneBtn
     */
    public boolean isDisableDeleteZoneBtn() {
        return disableDeleteZoneBtn;
    }

    /**
     * @param disableEditZoneBtn the disableEditZoneBtn to set
     */
    public void setDisableEditZoneBtn(boolean disableEditZoneBtn) {
        this.disableEditZoneBtn = disableEditZoneBtn;
    }

    /**
     * @return the disableEditZoneBtn
     */
    public boolean isDisableEditZoneBtn() {
        return disableEditZoneBtn;
    }

    /**
     * @param zoneSelected the zoneSelected to set
     */
    public void setZoneSelected(boolean zoneSelected) {
        this.zoneSelected = zoneSelected;
    }

    /**
     * @return the zoneSelected
     */
    public boolean isZoneSelected() {
        return zoneSelected;
    }
}
