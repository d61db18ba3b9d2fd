/*
 * Turns the request table's row selection into a list of VtRequestBean values, stores that list on
 * the page-flow-scoped model bean, and reports from the same list whether the delete button is
 * disabled. handleTableSelection takes the selected row keys from the RichTable that fired the
 * event. It looks each key up through the VtRequestsIterator binding's row set iterator and copies
 * the row's name, status and id into beans. The view bean keeps no selection state of its own;
 * each method resolves the model again.
 */
package oracle.sysman.vt.central.ui.request.region;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.uicli.binding.JUIteratorBinding;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.model.request.view.VtRequestVORowImpl;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class VtRequestRegionViewBean
{
  private static Logger s_logger = 
    Logger.getLogger(VtRequestRegionViewBean.class);
  /**
   * Client id of the request summary table, looked up relative to the dialog's component in
   * refreshTableData.
   */
  private static String REQ_SUMM_TBL_ID = "pc2:resId1";

  public VtRequestRegionViewBean()
  {
    super();
  }

  /**
   * Resolves the model through EL on every call, so every method here reads and writes the
   * instance held in the current page-flow scope.
   */
  private VtRequestRegionViewModelBean getModel()
  {
    VtRequestRegionViewModelBean model =
      (VtRequestRegionViewModelBean)AdfUtil.resolveVariable("pageFlowScope.vtRequestRegionViewModelBean");
    return model;
  }

  /**
   * Builds a new list on each selection event and replaces the model's list with it, so the result
   * reflects only the current selection.
   */
  public void handleTableSelection(SelectionEvent se) throws Exception
  {
    VtRequestVORowImpl selectedRow = null;
    VtRequestRegionViewModelBean model = getModel();
    List<VtRequestBean> seletedvtRequestBeanList = new ArrayList<VtRequestBean>();
    String reqName = "";   
    Integer reqId = null;
    String reqStatus = "";    
    String expr1 = "bindings.VtRequestsIterator";
    JUIteratorBinding iterBind =
      (JUIteratorBinding)AdfUtil.resolveVariable(expr1);
    // Without the iterator binding no row can be looked up, so the method returns and leaves the
    // model's list as it was.
    if (iterBind == null)
      return;

    RowSetIterator iter = iterBind.getRowSetIterator();
    RowKeySet rks = null;
    RichTable vtTable = (RichTable)se.getSource();
    if (vtTable != null)
      rks = vtTable.getSelectedRowKeys();

    // An empty selection clears the model's list and returns early.
    if (rks == null || rks.isEmpty())
    {
      model.setSelectedRow(seletedvtRequestBeanList);
      return;
    }
    // Each entry of the RowKeySet is cast to a list of jbo Keys, and each key in that list is
    // resolved to a row through the iterator.
    Iterator rowkeyiter = rks.iterator();
    while (rowkeyiter.hasNext())
    {
      List<Key> rowkeys = (List<Key>)rowkeyiter.next();
      int rows = rowkeys.size();
      for (int i = 0; i < rows; i++)
      {
        Row row = iter.getRow(rowkeys.get(i));
        if (row instanceof VtRequestVORowImpl)
        {
          selectedRow = (VtRequestVORowImpl)row;
        }
        reqName = selectedRow.getRequestName();        
        reqStatus = (selectedRow.getStatus()).toString();
        oracle.jbo.domain.Number numReqId = null;
        numReqId = selectedRow.getRequestId();
        selectedRow.getRequestId();
        // The domain Number id is turned into an Integer with intValue only when it is non-null.
        if (numReqId != null)
          reqId = numReqId.intValue();
        // A bean is added only when name and status are non-empty and an id is set; for example, a
        // row whose status is "" adds nothing.
        if (!(reqName.equals("")) && !(reqStatus.equals("")) && reqId != null)
        {
          VtRequestBean bean =
            new VtRequestBean(reqName, reqId, reqStatus);
          seletedvtRequestBeanList.add(bean);
        }
      }
    }

    model.setSelectedRow(seletedvtRequestBeanList);

  }


  /**
   * True only for a non-null, non-empty string; both null and "" give false.
   */
  private boolean isAnyRowSelected(String status)
  {
    if (status != null && !status.isEmpty())
      return true;
    return false;
  }

  /**
   * Clears the table's selected keys and sets the emptied set back on the table. It then adds the
   * pc2 container as a partial target so that it re-renders with no selection.
   */
  private void refreshTableData(DialogEvent dialogEvent)
  {
    UIComponent comp = dialogEvent.getComponent();
    UIComponent comp2 = comp.findComponent("pc2");
    RichTable rt =
      (RichTable)comp.findComponent(REQ_SUMM_TBL_ID);
    RowKeySet rks = rt.getSelectedRowKeys();
    if (rks != null)
    {
      rks.clear();
      rt.setSelectedRowKeys(rks);
    }
    AdfUtil.addPartialTarget(comp2);
  }

  /**
   * Delete stays disabled while the model's list is null or empty; a single selected bean enables
   * it.
   */
  public boolean isDisableDeleteBtn()
  {
    VtRequestRegionViewModelBean model = getModel();
    if (model.getSeletedVtRequestBeanList() != null &&
        !model.getSeletedVtRequestBeanList().isEmpty())
      return false;
    return true;
  }
}
