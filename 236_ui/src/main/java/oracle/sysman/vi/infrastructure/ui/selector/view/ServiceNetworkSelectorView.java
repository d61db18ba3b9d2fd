/*
 * Backs a service network selector: handleSelection takes the first row selected in a table and
 * stores the entry with the same name from the page model's list as the selection, and
 * handleCancelSelection clears it. Both handlers reach the page model held in page flow scope
 * through getPageModel.
 */
package oracle.sysman.vi.infrastructure.ui.selector.view;

import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.network.pojo.ServiceNetworkBean;
import oracle.sysman.vi.infrastructure.ui.selector.pagemodel.ServiceNetworkSelectorPageModel;

import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * This class handles the View elements for network selector.
 * 
 */
public class ServiceNetworkSelectorView {
    private static final Logger LOGGER = Logger.getLogger(ServiceNetworkSelectorView.class);
    
    /**
     * Looks the page model up again in page flow scope on each call instead of caching it, so it
     * follows the current flow's bean; the lookup can yield null, which handleSelection checks
     * for.
     */
    private ServiceNetworkSelectorPageModel getPageModel() {
        ServiceNetworkSelectorPageModel pageModel =
            (ServiceNetworkSelectorPageModel)AdfUtil.resolveVariable("pageFlowScope.serviceNetworkSelectorModelBean");
        return pageModel;
    }     
    /**
     * event handler for cancel selection
     * @param actionEvent
     */
    public void handleCancelSelection(ActionEvent actionEvent) {
        ServiceNetworkSelectorPageModel pageModel = getPageModel();
        // A null selection tells the page model that nothing was chosen.
        pageModel.setSelectedServiceNetwork(null);
    }

    /**
     * Event handler for selection
     * @param event
     */
    public void handleSelection(SelectionEvent event) {

        ServiceNetworkSelectorPageModel pageModel = getPageModel();
        @SuppressWarnings("unchecked") List<ServiceNetworkBean> selectedRows = TableUtilBean.getSelectedRowData(event);
        
        // Only the first selected row counts, so with a multi-row selection the rest are ignored.
        if (null != pageModel && selectedRows != null && !selectedRows.isEmpty()) {
            ServiceNetworkBean snBean = selectedRows.get(0);
            String snName = snBean.getName();
            List<ServiceNetworkBean> svcnets = pageModel.getServiceNetworkList();
            if (null != pageModel.getServiceNetworkList() && pageModel.getServiceNetworkList().size() > 0) {
                // The selection is matched by name and the loop does not stop at a hit, so if two
                // entries share a name the last one wins. If none match, the earlier selection
                // stays.
                for (ServiceNetworkBean svcnet:svcnets) {
                    if (svcnet.getName().equals(snName)) {
                        pageModel.setSelectedServiceNetwork(svcnet);
                    }
                }
            }
        }
    }
}
