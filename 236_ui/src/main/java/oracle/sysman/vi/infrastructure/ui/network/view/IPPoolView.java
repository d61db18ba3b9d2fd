/*
 * Maps a single selected IP pool table row to its pool: handleIpPoolSelection reads the row key
 * set from page-flow scope, treats the one key as a pool URI, finds that pool in the page model's
 * list and records it as selected. The page model and row keys are resolved by name on each call.
 */
package oracle.sysman.vi.infrastructure.ui.network.view;

import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.network.pagemodel.IPPoolPageModel;
import oracle.sysman.vi.infrastructure.ui.network.pojo.IPPoolBean;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class IPPoolView {

    private boolean ipPoolSelected = false;

    /**
     * get page model
     *
     * @return IPPoolPageModel
     */
    public IPPoolPageModel getPageModel() {
        return (IPPoolPageModel) AdfUtil.resolveVariable("pageFlowScope.ipPoolPageModelBean");
    }

    /**
     * This method is triggered when a ip pool row is selected.
     *
     * @param selectionEvent
     */
    public void handleIpPoolSelection(SelectionEvent selectionEvent) {
        IPPoolPageModel pageModel = getPageModel();
        RowKeySet rks = getRowKeySet();
        // With zero or several selected rows nothing changes, so the earlier selection and flag
        // stay as they were.
        if (rks.size() == 1) {
            Iterator rksIter = rks.iterator();
            String poolUri = (String) rksIter.next();
            List<IPPoolBean> poolList = pageModel.getAllIpPools();
            for (IPPoolBean pool : poolList) {
                // If no pool's URI matches the key, no pool is selected and the flag keeps its
                // prior value.
                if (pool.getURI().equals(poolUri)) {
                    pageModel.setSelectedIpPool(pool);
                    this.ipPoolSelected = true;
                    break;
                }
            }
        }
    }

    private RowKeySet getRowKeySet() {
        return (RowKeySet) AdfUtil.resolveVariable("pageFlowScope.ipPoolRowKeys");
    }

    /**
     * @param ipPoolSelected the ipPoolSelected to set
     */
    public void setIpPoolSelected(boolean ipPoolSelected) {
        this.ipPoolSelected = ipPoolSelected;
    }

    /**
     * @return the ipPoolSelected
     */
    public boolean isIpPoolSelected() {
        return ipPoolSelected;
    }
}
