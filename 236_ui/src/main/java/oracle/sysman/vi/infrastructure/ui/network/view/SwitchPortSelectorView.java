/*
 * Records the switch port picked in a selector table in the page-flow-scoped selector page model,
 * and sets it to null when the dialog is cancelled, so a null port follows every cancel.
 */
package oracle.sysman.vi.infrastructure.ui.network.view;

import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.network.pagemodel.SwitchPortSelectorPageModel;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class SwitchPortSelectorView {

    public void handleCancelSelection(ActionEvent actionEvent) {

        SwitchPortSelectorPageModel pagemodel =
            (SwitchPortSelectorPageModel)AdfUtil.resolveVariable("pageFlowScope.switchPortSelectorPageModel");
        pagemodel.setSelectedSwitchPort(null);
    }

    public void handleSelection(SelectionEvent event) {

        SwitchPortSelectorPageModel pagemodel =
            (SwitchPortSelectorPageModel)AdfUtil.resolveVariable("pageFlowScope.switchPortSelectorPageModel");

        // Each row is a port string and only the first selected row is used; a null or empty
        // selection leaves the previously stored port in place.
        List selectedRows = TableUtilBean.getSelectedRowData(event);
        if (selectedRows != null && !selectedRows.isEmpty()) {
            String port = (String)selectedRows.get(0);
            pagemodel.setSelectedSwitchPort(port);
        }

    }
}
