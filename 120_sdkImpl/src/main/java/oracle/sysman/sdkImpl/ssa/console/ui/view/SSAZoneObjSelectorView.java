/*
 * Drives a dialog table with id zonobt1 whose rows come from the model's zone object view object.
 * The select action stores the first selected row in an SSAZoneObjSelectorModel from page flow
 * scope, or null when nothing is selected. A search clears the table's selection and the model's
 * stored row, then re-renders the table and the cbzone1 component. The select path caches the
 * model in a field after first use, while the search path resolves it afresh.
 */
package oracle.sysman.sdkImpl.ssa.console.ui.view;

import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.sysman.emInternalSDK.cloud.model.view.common.SdkssaZoneObjectsVORow;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.ssa.console.ui.model.SSAZoneObjSelectorModel;

import org.apache.myfaces.trinidad.model.RowKeySet;

public class SSAZoneObjSelectorView {
    private SSAZoneObjSelectorModel model =  null;
    public SSAZoneObjSelectorView() {
    }

    /**
     * Recomputed from zonobt1's live selection on each call: true when its row key set is null or
     * empty.
     */
    public boolean isSelectBtnDisabled() {

        return !isAnyRowSelected();
    }

    private boolean isAnyRowSelected() {
        RichTable rt = (RichTable) AdfUtil.findComponent("zonobt1");
        RowKeySet rks = rt.getSelectedRowKeys();
        return rks != null && !rks.isEmpty();
    }

    public void handleDlgSelectClickEvent(ActionEvent ae) {
        if( model == null) {
            model = getModel();
        }
        SdkssaZoneObjectsVORow rowSeld = (SdkssaZoneObjectsVORow) getCurrentSelectedRow();
        model.setSelectedZoneObjRow(rowSeld);
    }

    private Row getCurrentSelectedRow() {
        if( model == null) {
            model = getModel();
        }
        Row selectedRow = null;
        ViewObject viewObj = model.getZoneObjectVO();
        RichTable rt = (RichTable) AdfUtil.findComponent("zonobt1");
        RowKeySet rks = rt.getSelectedRowKeys();
        if (rks != null && !rks.isEmpty()) {
            // only the first selected row key is used
            Iterator rowkeyiter = rks.iterator();
            // Each element of the key set is a list of Key values; only its first Key is looked up
            // in the view object.
            List<Key> rowkeys = (List<Key>) rowkeyiter.next();
            selectedRow = viewObj.getRow(rowkeys.get(0));
        }
        return selectedRow;
    }
    
    public void processZoneObjSearch(ActionEvent ae) {
        SSAZoneObjSelectorModel model = getModel();
        RichTable rt = (RichTable) AdfUtil.findComponent("zonobt1");
        RowKeySet rks = rt.getSelectedRowKeys();
        if (rks != null && !rks.isEmpty()) {
            rks.clear();
        }
        model.setSelectedZoneObjRow(null);
        AdfUtil.addPartialTarget(rt);
        UIComponent source = (UIComponent)ae.getSource();
        UIComponent comp = source.findComponent("cbzone1");
        AdfUtil.addPartialTarget(comp);
    }
    
    /**
     * Tries EMObjectUtil.getEMObject first and falls back to AdfUtil.resolveVariable only when
     * that returns null.
     */
    private SSAZoneObjSelectorModel getModel() {
        SSAZoneObjSelectorModel model = null;
        model = (SSAZoneObjSelectorModel) EMObjectUtil.getEMObject("pageFlowScope.ssaZoneObjDlgModel");
        if (model == null) {
            model = (SSAZoneObjSelectorModel) AdfUtil.resolveVariable("pageFlowScope.ssaZoneObjDlgModel");
        }
        return model;
    }
}
