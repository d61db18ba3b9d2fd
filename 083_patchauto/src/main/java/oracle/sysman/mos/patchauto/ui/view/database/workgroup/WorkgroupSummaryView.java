/*
 * Holds a single-entry system patch selection and a list of one-off patches for a workgroup
 * summary page. deleteSystemPatch empties the system selection, queues the panel bound to
 * qfsdpPanel for partial refresh and replaces the current view root with a fresh one for the same
 * view id. deletePatch reads the rows selected in the bound list view as AvailablePatch objects
 * and removes them from oneOffPatches. getSystemPatch exposes the first selected entry's Patch.
 * Both component fields are filled through their binding setters, and the actions use them, so the
 * bindings must be in place before either action runs.
 */
package oracle.sysman.mos.patchauto.ui.view.database.workgroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.application.ViewHandler;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichListView;
import oracle.adf.view.rich.component.rich.layout.RichPanelHeader;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.mos.patchauto.bean.model.exadata.AvailablePatch;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class WorkgroupSummaryView {
  
  private List<AvailablePatch> systemPatchSelected = new ArrayList<AvailablePatch>();
  private RichListView patchesListComp;
  private List<AvailablePatch> selectedPatchesForRemove;
  private RichPanelHeader qfsdpPanel;
  
  public void setQfsdpPanel(RichPanelHeader qfsdpPanel) {
    this.qfsdpPanel = qfsdpPanel;
  }

  public RichPanelHeader getQfsdpPanel() {
    return qfsdpPanel;
  }

  public void setPatchesListComp(RichListView patchesListComp) {
    this.patchesListComp = patchesListComp;
  }

  public RichListView getPatchesListComp() {
    return patchesListComp;
  }

  public void setSystemPatchSelected(List<AvailablePatch> systemPatchSelected)
  {
    this.systemPatchSelected = systemPatchSelected;
  }

  public List<AvailablePatch> getSystemPatchSelected()
  {
    return systemPatchSelected;
  }

  public void setOneOffPatches(List<AvailablePatch> oneOffPatches) {
    this.oneOffPatches = oneOffPatches;
  }

  public List<AvailablePatch> getOneOffPatches() {
    return oneOffPatches;
  }

  /**
   * Starts as an empty list, so deletePatch can call removeAll on it before any setter has been
   * called.
   */
  private List<AvailablePatch> oneOffPatches = new ArrayList<AvailablePatch>();
  
  /**
   * A null event is ignored. The list is cleared in place, so a list handed in through
   * setSystemPatchSelected is emptied as well.
   */
  public void deleteSystemPatch(ActionEvent ae) {
    if (ae == null) {
      return;
    }
    if (systemPatchSelected != null) {
      systemPatchSelected.clear();
    }
    AdfUtil.addPartialTarget(qfsdpPanel);
    // A new view root built for the same view id replaces the current component tree, so the page
    // is rendered again from scratch rather than from the old component state.
    FacesContext fctx = FacesContext.getCurrentInstance();
    String refreshPage = fctx.getViewRoot().getViewId();
    ViewHandler viewHandler = fctx.getApplication().getViewHandler();
    UIViewRoot root = viewHandler.createView(fctx, refreshPage);
    root.setViewId(refreshPage);
    fctx.setViewRoot(root);
  }

  public void deletePatch(ActionEvent ae) {
    if (ae == null) {
      return;
    }
   
    ArrayList<AvailablePatch> selectedObjs = new ArrayList<AvailablePatch>();
    // Needs patchesListComp to be bound. A null key set leaves selectedObjs empty, and then
    // nothing is removed.
    RowKeySet rowKeySet = patchesListComp.getSelectedRowKeys();
    if (rowKeySet != null) {
      Iterator i = rowKeySet.iterator();
      while (i.hasNext()) {
        Object obj = null;
        Object rowKey = i.next();
        // The list's current row is saved and restored around the lookup, so reading each selected
        // row leaves the component's row currency unchanged.
        Object oldRowKey = patchesListComp.getRowKey();
        patchesListComp.setRowKey(rowKey);
        obj = patchesListComp.getRowData();
        patchesListComp.setRowKey(oldRowKey);
        selectedObjs.add((AvailablePatch)obj);
      }
    }
    // Removal matches by AvailablePatch equality, and every element equal to a selected row is
    // dropped.
    oneOffPatches.removeAll(selectedObjs);
    AdfUtil.addPartialTarget(patchesListComp);
  }

  public void listViewSelectionListener(SelectionEvent selectionEvent) {

    // Stores the row data of the new selection each time the list view's selection changes.
    selectedPatchesForRemove = TableUtilBean.getSelectedRowData(selectionEvent);
  }

  /**
   * Returns only the first entry's Patch; null when the list is null or empty.
   */
  public Patch getSystemPatch() {
    if (systemPatchSelected != null && systemPatchSelected.size() > 0) {
      return systemPatchSelected.get(0).getPatch();
    }
    return null;
  }
}
