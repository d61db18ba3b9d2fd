/*
 * Handles the standby table on the selection page: it records the row the user picks into the
 * page-flow data bean and, when the table has no selection yet, selects a default row. Both the
 * selection listener and the phase listener go through setSelectedDB. It finds the table with id
 * "t1" by a depth-first search of the view tree and matches the current standby by its unique
 * database name.
 */
package oracle.sysman.ha.dbru.ui;

import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ha.dbru.model.DBInfo;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class DbruSelectStandbyView
{
  private static final Log4jLogger s_log = Log4jLogger.getInstance(DbruSelectStandbyView.class);

  public void onStandbySelection(SelectionEvent event)
  {
    // The data bean and the train bean are looked up by name in page-flow scope on every call.
    DbruDataBean dataBean = (DbruDataBean) AdfUtil.resolveVariable("pageFlowScope.dataBean");
    // Only the first selected row is used.
    List selectedList = TableUtilBean.getSelectedRowData(event);
    if (selectedList != null && selectedList.size() > 0)
    {
      DBInfo selectedDb = (DBInfo) selectedList.get(0);
      dataBean.setSelectedStandby(selectedDb);
      // The standby rconfig checker and the validation steps are reset to null for the new choice.
      dataBean.setStandbyRconfigChecker(null);
      dataBean.getValidationIntgBean().setValidationSteps(null);
      setSelectedDB(dataBean);
      s_log.debug("DbruSelectStandbyView.onListenersSelection: selecting standby " + dataBean.getSelectedStandby());
    }
    
    // Runs even when no row was selected, so previous results are invalidated on every selection
    // event.
    DbruTrainViewBean trainBean = (DbruTrainViewBean) AdfUtil.resolveVariable("pageFlowScope.trainBean");
    trainBean.invalidatePreviousResults(null);
  }

  public void onDefaultSelection(PhaseEvent event)
  {
    DbruDataBean dataBean = (DbruDataBean) AdfUtil.resolveVariable("pageFlowScope.dataBean");
    setSelectedDB(dataBean);    
  }
  
  private void setSelectedDB(DbruDataBean dataBean)
  {
    if (dataBean == null)
      return;

    List<DBInfo> phyStbyList = dataBean.getPhyStandbyList();
    DBInfo selectedStandby = dataBean.getSelectedStandby();
    // Example: with physical standbys A, B and C and B selected, the index is 1; with no match it
    // is 0, and A becomes the selection.
    int index = this.getSelectedStandbyIndex(phyStbyList, selectedStandby);
    if (phyStbyList != null && phyStbyList.size() > 0)
    {
      RichTable phystbyTable = (RichTable)getComponent("t1");
      RowKeySet rks = phystbyTable.getSelectedRowKeys();
      // An existing selection is left alone, so once the table has one, the default is not
      // reapplied.
      if(rks == null || !rks.isEmpty()) 
        return;
      // Moves the table's current row to index so getRowKey returns that row's key, which joins
      // the selected set; the matching DBInfo is then stored back in the data bean.
      phystbyTable.setRowIndex(index);
      rks = phystbyTable.getSelectedRowKeys();
      rks.add(phystbyTable.getRowKey());
      rks = phystbyTable.getSelectedRowKeys();
      dataBean.setSelectedStandby(phyStbyList.get(index));
    }
    
  }
  
   private static UIComponent getComponent(String componentId) {
    FacesContext ctx = FacesContext.getCurrentInstance();
    // Searches each child of the view root in turn and returns the first match.
    Iterator iter = ctx.getViewRoot().getChildren().iterator();
    while (iter.hasNext()) {
      UIComponent component = (UIComponent)iter.next();
      UIComponent targetComponent = getComponent(component, componentId);
      if (targetComponent != null) {
        return targetComponent;
      }
    }
    return null;
  }

  /**
   * Searches the component and its facets and children recursively
   * for the component with the given id.
   */
  private static UIComponent getComponent(UIComponent uiComponent, String componentId) {
    // findComponent is tried first at each level; only when it finds nothing does the search go
    // into the facets and children, depth first.
    UIComponent targetComponent = uiComponent.findComponent(componentId);
    if (targetComponent != null) {
      return targetComponent;
    }

    Iterator iter = uiComponent.getFacetsAndChildren();
    while (iter.hasNext()) {
      UIComponent component = (UIComponent)iter.next();
      UIComponent target = getComponent(component, componentId);
      if (target != null) {
        return target;
      }
    }
    return null;
  }
  
  private int getSelectedStandbyIndex(List<DBInfo> phyStandbyList, DBInfo selectedStandby)
  {
    // Falls back to row 0 for a null or empty list, no selected standby, or no match; matching
    // uses getDbUniqueName.
    if(phyStandbyList == null || phyStandbyList.isEmpty() || selectedStandby == null)
      return 0;
    
    for(int i=0; i<phyStandbyList.size(); i++)
    {
      DBInfo dbInfo = phyStandbyList.get(i);
      if(dbInfo.getDbUniqueName().equals(selectedStandby.getDbUniqueName()))
        return i;
    }
    
    return 0;
    
  }
}
