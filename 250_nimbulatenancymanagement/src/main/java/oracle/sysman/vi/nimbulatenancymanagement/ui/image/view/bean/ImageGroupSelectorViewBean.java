/*
 * Handles row selection in the group table by copying the picked group into the page-flow-scoped
 * model bean and refreshing the component with id emT:cbrole.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.image.view.bean;

import java.util.List;

import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class ImageGroupSelectorViewBean {

    private ImageGroupSelectorModelBean getModelBean() {
        // Resolved by EL name on each call, so it returns the model bean of the current page flow.
        return (ImageGroupSelectorModelBean) AdfUtil.resolveVariable("pageFlowScope.vi_tenancy_imageGroupSelectorModelBean");
    }

    public void handleTableSelection(SelectionEvent event) {
        ImageGroupSelectorModelBean modelBean = getModelBean();
        List selectedRows = TableUtilBean.getSelectedRowData(event);

        // A null or empty selection keeps the earlier selected group; with several rows selected
        // only the first is used.
        if (selectedRows != null && !selectedRows.isEmpty()) {
            modelBean.setSelectedGroup(selectedRows.get(0).toString());
        }
        
        /* Refresh the 'Role' panel */
        AdfUtil.addPartialTarget("emT:cbrole");
        
    }
}
