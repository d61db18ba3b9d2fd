/*
 * Holds view state for choosing a patch: the SelectPatch model's selection and search-link flags,
 * the MOS notes shown as links, a message bean for the root node, and the patch table binding. A
 * table selection sets the model's selected flag, and getPatchSelected reports that flag for
 * enabling buttons.
 */
package oracle.sysman.mos.patchauto.bean.model.exadata;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.mos.fwk.view.util.HttpUtils;
import oracle.sysman.emInternalSDK.core.patch.common.MosNote;
import oracle.sysman.emInternalSDK.core.patch.common.SystemTargetTreeNode;
import oracle.sysman.emmos.patchauto.handlers.EmTargetMaintainenceHandler;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class SelectPatchViewBean {
  private SelectPatch selectPatch;
  private SystemTargetTreeNode rootNode;
  private GenericUiBean uiBean;
  private EmTargetMaintainenceHandler handler = new EmTargetMaintainenceHandler();
  private List<MosNote> mosNotes;
  private List<String> mosUrlList;
  private RichTable patchTable;

  public void setUiBean(GenericUiBean uiBean) {
    this.uiBean = uiBean;
  }

  public GenericUiBean getUiBean() {
    // Created lazily on the first call with the current root node; a later setRootNode does not
    // replace it.
    if (this.uiBean == null)
        uiBean = new GenericUiBean(this.rootNode);
    return uiBean;
  }

  public void setRootNode(SystemTargetTreeNode rootNode) {
    this.rootNode = rootNode;
  }

  public SystemTargetTreeNode getRootNode() {
    return rootNode;
  }

  public List<String> getMosUrlList() {
    return mosUrlList;
  }

  public void setMosNotes(List<MosNote> mosNotes) {
    this.mosNotes = mosNotes;
  }

  public List<String> getMosNotes() {
    // Builds a fresh list from mosNotes on each call rather than returning the stored list.
    return convertIntoMap();
  }
  
  /*
   * Builds the list of MOS note id/name entries for display.
   */
  private List<String> convertIntoMap() {
    Map<String, String> mosNoteMap = new LinkedHashMap<String, String>();
    if (mosNotes == null || mosNotes.size() == 0) {
      return new ArrayList<String>();
    }
    for (MosNote m : mosNotes) {
      // A duplicate id keeps its first position but takes the last name; for example, (A,x),
      // (B,y), (A,z) gives A=z, B=y.
      mosNoteMap.put(m.getMosNoteId(), m.getMosNoteName());
    }
    // The list's elements are the map's id-to-name entries, in first-seen order.
    return new ArrayList(mosNoteMap.entrySet());
  }
  
  public String getMosNoteURL() {
    String docUrl = HttpUtils.getMosURL("DocumentDisplay");
    // Ends with "?id=" so the page can append a note id to form each link.
    docUrl = docUrl + "?id=";
    return docUrl;
  }

  public void setSelectPatch(SelectPatch selectPatch) {
    this.selectPatch = selectPatch;
  }

  public SelectPatch getSelectPatch() {
    return selectPatch;
  }

  /**
  * Disables the operate buttons if table selection is not made
  */
  public boolean getPatchSelected() {
    // With no model set yet, nothing counts as selected.
    if (selectPatch == null)
      return false;
    return (selectPatch.getPatchSelected());
  }

  /**
  * On selection of a row in the patch table
  * @param se
  */
  public void tableSelectionListener(SelectionEvent se) {
    if (se == null)
      return;
    // Marks the model as selected whichever row was chosen; selectPatch must already be set.
    selectPatch.setPatchSelected(true);
  }

  public void handleSearchLinkClick(ActionEvent ae) {
    selectPatch.setSearchLinkRendered(false);
  }

  public RichTable getSelectPatchTable() {
    // Note: select table's pending row data should be cleared
    if (patchTable != null) {
      // Selected row keys are cleared whenever this binding is read, so each read returns a table
      // with no selection.
      patchTable.getSelectedRowKeys().clear();
    }
    return patchTable;
  }

  public void setSelectPatchTable(RichTable patchTable) {
    this.patchTable = patchTable;
  }
}
