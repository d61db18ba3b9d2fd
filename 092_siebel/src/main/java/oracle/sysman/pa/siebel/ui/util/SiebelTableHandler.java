/*
 * Reads and resets row selection on one ADF table component, either a RichTable or a
 * RichTreeTable, through its RowKeySet of selected keys. The component comes from the one-argument
 * constructor; the no-argument constructor leaves it null. For null or any other component type,
 * isRowSelected returns true, clearSelection does nothing and getSelectedRows returns an empty
 * list. Each method runs the same steps in two branches, one for each component class.
 */
package oracle.sysman.pa.siebel.ui.util;

import java.util.ArrayList;
import java.util.Iterator;

import javax.faces.component.UIComponent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;

import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * This is a UI class. It hanlds the table selection states. This class should be used only when there is a need to
 * handle selection of table and also to get the selected rows .
 */
public class SiebelTableHandler {
  /**
   * Package-visible and assigned here only by the one-argument constructor; every method checks it
   * for null and for its type before casting.
   */
  UIComponent component = null;
  
  /**
   * Constructor
   */
  public SiebelTableHandler() {
    super();
  }
  
  
  public SiebelTableHandler(UIComponent component) {
    super();
    this.component = component;
  }
  
  /**
   * answer starts true and becomes false only when the component's selected-key set exists and its
   * iterator has at least one key. A null component, another type or a null key set leave it true.
   */
  public boolean isRowSelected(){
    
  

    boolean answer = true;
    
    if (null != component) {
        
        if (component instanceof RichTable) {
          RichTable tableHandler = (RichTable)component;    
          if (null != tableHandler) {
              RowKeySet rks = tableHandler.getSelectedRowKeys();
              if (null != rks) {
                  Iterator iter = rks.iterator();
                  answer = !iter.hasNext();
              }  
          }    
        }   else {
          if (component instanceof RichTreeTable) {
            RichTreeTable treeHandler = (RichTreeTable)component;
            if(null != treeHandler) {
              RowKeySet rks = treeHandler.getSelectedRowKeys();
              if(null != rks) {
                Iterator iter = rks.iterator();
                answer = !iter.hasNext();
              }
            }
          }
        }
    }
    
    return answer;
  }
  
  /**
   * This method clears the selection.
   */
  public void clearSelection() {
    
    // Clears selected row keys, disclosed (expanded) row keys and the local cache.
    if (null != component) {
        
        // The selected and disclosed key sets are cleared first. The disclosed set is then fetched
        // again, clearLocalCache drops the table's cached row state, and that set is emptied once
        // more with removeAll.
        if (component instanceof RichTable) {
          
          RichTable tableHandler = (RichTable)component;
          
          if (tableHandler != null) {
            if (tableHandler.getSelectedRowKeys() != null) {
                tableHandler.getSelectedRowKeys().clear();
            }
            if (tableHandler.getDisclosedRowKeys() != null) {
                tableHandler.getDisclosedRowKeys().clear();
            }
          }
        

          RowKeySet disclosedRowKeys = tableHandler.getDisclosedRowKeys();
          tableHandler.clearLocalCache();
          if (disclosedRowKeys != null) {
              disclosedRowKeys.removeAll();
          }
        }    
        else {
          // Same steps as the RichTable branch, applied to the tree table's selected keys,
          // disclosed keys and local cache.
          if (component instanceof RichTreeTable) {
            RichTreeTable treeHandler = (RichTreeTable)component;
            
            if(treeHandler != null) {
              if (treeHandler.getSelectedRowKeys() != null) {
                  treeHandler.getSelectedRowKeys().clear();
              }
              if (treeHandler.getDisclosedRowKeys() != null) {
                  treeHandler.getDisclosedRowKeys().clear();
              }
            }
                 
            RowKeySet disclosedRowKeys = treeHandler.getDisclosedRowKeys();
            
            treeHandler.clearLocalCache();
            
            
            if (disclosedRowKeys != null) {
                disclosedRowKeys.removeAll();
            }
          }
        }    
    }
    
  }
  
  /**
   * This method returnes the selected rows.
   * @return row data of the selected rows
   */
  public ArrayList getSelectedRows() {

      // A new list is built on each call; rows appear in the iteration order of the selected-key
      // set.
      ArrayList selectedList = new ArrayList();
      
      if (null != component) {
          
          RowKeySet rks = null;
          
          if (component instanceof RichTable) {
              rks = ((RichTable)component).getSelectedRowKeys();
              
              if (null != rks) {
                  // Saves the current row key so the loop can move the row cursor and then put it
                  // back.
                  Object oldKey = ((RichTable)component).getRowKey();
                  Iterator iter = rks.iterator();
                  while (iter.hasNext()) {
                      // Setting each selected key as current makes getRowData return that row, and
                      // the saved key is restored after every row. Example: with current key k0
                      // and selection {k1, k2}, the list gets the data of k1 then k2, and the
                      // current key ends as k0.
                      Object next = iter.next();
                      ((RichTable)component).setRowKey(next);
                      Object rowData = ((RichTable)component).getRowData();
                      selectedList.add(rowData);
                      ((RichTable)component).setRowKey(oldKey);
                  }    
              }
          }    
          else {
              if (component instanceof RichTreeTable) {
                  
                  rks = ((RichTreeTable)component).getSelectedRowKeys();
                  
                  if (null != rks) {
                      // Same save, read and restore of the row cursor as in the RichTable branch,
                      // using the tree table's row keys.
                      Object oldKey = ((RichTreeTable)component).getRowKey();
                      Iterator iter = rks.iterator();
                      while (iter.hasNext()) {
                          Object next = iter.next();
                          ((RichTreeTable)component).setRowKey(next);
                          Object rowData = ((RichTreeTable)component).getRowData();
                          selectedList.add(rowData);
                          ((RichTreeTable)component).setRowKey(oldKey);
                      }    
                }
              }
          }    
      }
      // Empty when no table is set or nothing is selected.
      return selectedList;
  }
  

}
