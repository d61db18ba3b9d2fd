package oracle.sysman.sdkImpl.core.filebrowser.ui;

import java.util.ArrayList;
import java.util.HashMap;

public class FilebrowserBackingBean {

  // List of hosts offered by the file browser
  private ArrayList m_hostList = null;

  // selection type of file
  // values = single or multiple
  private String m_selectionType = "single";

  // display type of the file browser UI
  private String m_displayType = "RFS_ALL";
  
  // boolean to decide display either tree view or table view
  private boolean m_showTree = true;

  // Hashmap which is returned as a dialog returnValue
  // contains keys
  // "file_selections" ArrayList
  // "file_selectionsexpandKey" / "file_selectionsvisitKey" RowKeySet
  private HashMap m_returnValue = new HashMap();

  // ArrayList to keep keys of the selected items
  private ArrayList m_returnFileList = new ArrayList();

  /* Did a caller define return value. */
  private Boolean m_returnValueDefined = false;

  /**
   * The expand and visit key sets are stored under this key with "expandKey" or "visitKey"
   * appended.
   */
  private static final String FILE_SELECTION_RETURN_KEY = "file_selections";
  
  public void setHostList(ArrayList hostList) {
    m_hostList = hostList;
  }

  public ArrayList getHostList() {
    return m_hostList;
  }

  public void setSelectionType(String selectionType) {
    m_selectionType = selectionType;
  }

  public String getSelectionType() {
    return m_selectionType;
  }

  public void setDisplayType(String displayType) {
    m_displayType = displayType;
  }

  public String getDisplayType() {
    return m_displayType;
  }

  public void setShowTree(boolean showTree) {
    m_showTree = showTree;
  }

  public boolean isShowTree() {
    return m_showTree;
  }

  /**
   * Replacing the map also changes where getReturnFileList and the view look for the selection and
   * the expand and visit key sets.
   */
  public void setReturnValue(HashMap returnValue) {
    m_returnValue = returnValue;
  }

  public HashMap getReturnValue() {
    return m_returnValue;
  }

  public String getFileSelectionReturnKey() {
    return FILE_SELECTION_RETURN_KEY;
  }

  public void setReturnFileList(ArrayList m_returnFileList) {
    this.m_returnFileList = m_returnFileList;
  }

  /**
   * Reads the list stored in the return value map under the file selection key, not the field set
   * by setReturnFileList, so a list passed to the setter is never returned here. This returns null
   * until that key is filled.
   */
  public ArrayList getReturnFileList() {
    return (ArrayList)m_returnValue.get(getFileSelectionReturnKey());
  }

  /**
   * A null argument is stored as false, so getReturnValueDefined never returns null and callers
   * can unbox it directly.
   */
  public void setReturnValueDefined(Boolean returnValueDefined) {
    if (returnValueDefined == null) {
      this.m_returnValueDefined = false;
    }
    else {
      this.m_returnValueDefined = returnValueDefined;
    }
  }

  public Boolean getReturnValueDefined() {
    return m_returnValueDefined;
  }
}
