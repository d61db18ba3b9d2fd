/*
 * Backs a vethernet selector the same way: handleSelection finds the entry in the page model's
 * vethernet list whose name equals that of the first selected table row and stores it as the
 * selection. handleCancelSelection sets the selection to null, and both handlers fetch the page
 * model from page flow scope.
 */
package oracle.sysman.vi.infrastructure.ui.selector.view;

import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VEthernetSummaryBean;
import oracle.sysman.vi.infrastructure.ui.selector.pagemodel.VethernetSelectorPageModel;

import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * This class handles the View elements for vethernet selector.
 * 
 */
public class VethernetSelectorView {
    private static final Logger LOGGER = Logger.getLogger(VethernetSelectorView.class);
    
    /**
     * Resolved from page flow scope on every call. The result may be null, which handleSelection
     * guards against.
     */
    private VethernetSelectorPageModel getPageModel() {
        VethernetSelectorPageModel pageModel =
            (VethernetSelectorPageModel)AdfUtil.resolveVariable("pageFlowScope.vethernetSelectorModelBean");
        return pageModel;
    }     
    /**
     * event handler for cancel selection
     * @param actionEvent
     */
    public void handleCancelSelection(ActionEvent actionEvent) {
        VethernetSelectorPageModel pageModel = getPageModel();
        // Clearing to null marks that no vethernet was chosen.
        pageModel.setSelectedVethernet(null);
    }

    /**
     * Event handler for selection
     * @param event
     */
    public void handleSelection(SelectionEvent event) {

        VethernetSelectorPageModel pageModel = getPageModel();
        @SuppressWarnings("unchecked") List<VEthernetSummaryBean> selectedRows = TableUtilBean.getSelectedRowData(event);
        
        // Any rows after the first selected one are ignored.
        if (null != pageModel && selectedRows != null && !selectedRows.isEmpty()) {
            VEthernetSummaryBean veBean = selectedRows.get(0);
            String vName = veBean.getVEthernetName();
            List<VEthernetSummaryBean> vethernetList = pageModel.getVethernetList();
            if (null != vethernetList && vethernetList.size() > 0) {
                // Matching is by name with no early exit, so with duplicate names the last match
                // is kept. With no match, the previous selection is left as it was.
                for (VEthernetSummaryBean vnet:vethernetList) {
                    if (vnet.getVEthernetName().equals(vName)) {
                        pageModel.setSelectedVethernet(vnet);
                    }
                }
            }
        }
    }
}
