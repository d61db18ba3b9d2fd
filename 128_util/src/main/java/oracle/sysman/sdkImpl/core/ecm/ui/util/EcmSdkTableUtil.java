/*
 * Reads and clears the selection of ADF rich tables, which are found by component id or passed in
 * directly. To read a selected row's data, a method points the table's current row key at a
 * selected key, reads the row data, and then puts the old current row key back, so the table's own
 * row position is kept. For binding-backed tables the EMViewRowImpl is taken from the hierarchy
 * node binding. For tables of plain objects the row data is returned as it is.
 */
package oracle.sysman.sdkImpl.core.ecm.ui.util;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.core.ecm.model.util.EcmModelNLSUtil;

import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class EcmSdkTableUtil
{
  private static Logger s_log = Logger.getLogger(EcmSdkTableUtil.class);

  /**
   * Uses only the first key from the selected set's iterator. Returns null when the table is not
   * found, nothing is selected, or any step throws; the exception is logged only at finest level.
   */
  public static EMViewRowImpl getSelectedTableRow(String tableCompId)
  {
    EMViewRowImpl row = null;
    RichTable table = (RichTable)AdfUtil.findComponent(tableCompId);
    if (table != null)
    {
      RowKeySet rks = table.getSelectedRowKeys();
      if (rks != null)
      {
        Iterator iter = rks.iterator();
        if (iter.hasNext())
        {
          // Saved so the finally block can restore the table's current row even if the cast or
          // lookup fails; without this the table would stay positioned on the selected row.
          Object oldRowKey = table.getRowKey(); 
          try
          {
            Object rk = iter.next();
            table.setRowKey(rk);
            CollectionModel cm = (CollectionModel)table.getValue();
            // The collection model is positioned as well, because the row data is read from the
            // model rather than from the table.
            cm.setRowKey(rk);
            JUCtrlHierNodeBinding rowData = (JUCtrlHierNodeBinding)cm.getRowData();
            if (rowData != null)
              row = (EMViewRowImpl)rowData.getRow();
          }
          catch (Exception e) 
          {
            if (s_log.isFinestEnabled())
              s_log.finest("Error getting table selection",e);
          }
          finally {
            table.setRowKey(oldRowKey);
          }
        }
      }
    }
    return row;
  }

  /**
   * Returns null, not an empty list, when the table is not found or its selected key set is null.
   * Unlike the single-row method, failures are rethrown as a system exception after logging.
   */
  public static ArrayList<EMViewRowImpl> getSelectedTableRows(String tableCompId)
  {
    ArrayList<EMViewRowImpl> rows = null;
    RichTable table = (RichTable)AdfUtil.findComponent(tableCompId);
    if (table != null)
    {
      RowKeySet rks = table.getSelectedRowKeys();
      Object oldRowKey = table.getRowKey(); 
      try
      {
        if (rks != null)
        {
          Iterator iter = rks.iterator();
          while (iter.hasNext())
          {
            Object rk = iter.next();
            table.setRowKey(rk);
            JUCtrlHierNodeBinding rowData = (JUCtrlHierNodeBinding)table.getRowData();
            EMViewRowImpl row = (rowData != null) ? (EMViewRowImpl)rowData.getRow() : null;
            // The list is created on the first key, so a selection whose rows all resolve to null
            // still gives an empty list rather than null.
            if (rows == null)
              rows = new ArrayList<EMViewRowImpl>();
            if (row != null)
              rows.add(row);
          }
        }
      }
      catch (Exception e) 
      {
        if (s_log.isFinestEnabled())
          s_log.finest("Error getting table selection",e);
        throw EcmModelNLSUtil.getSystemException(
                  "ERROR_TABLE_SELECTION",null,e);
      }
      finally {
        table.setRowKey(oldRowKey);
      }
    }
    return rows;
  }

  /**
   * The table and its selected key set are used without null checks; the result is the iterator's
   * first key, or null when nothing is selected.
   */
  public static Object getSelectedRowKey(RichTable table)
  {
    Object key = null;
    RowKeySet rks = table.getSelectedRowKeys();
    Iterator iter = rks.iterator();
    if (iter.hasNext())
      key = iter.next();
    return key;
  }
  
  public static void clearTableSelection(String tableCompId)
  {
    RichTable table = (RichTable)AdfUtil.findComponent(tableCompId);
    if (table != null)
    {
      RowKeySet rks = table.getSelectedRowKeys();
      // The partial target is added only when something was really cleared, so the table is
      // re-rendered in the partial response only then.
      if ((rks != null) && !rks.isEmpty())
      {
        rks.clear();
        AdfUtil.addPartialTarget(table);
      }
    }
  }
  
  public static int getSelectedRowCount(String tableCompId)
  {
    RichTable table = (RichTable)AdfUtil.findComponent(tableCompId);
    // Falls back to a lookup from the view root when the first lookup finds nothing.
    if (table == null)
      table = (RichTable)EcmSdkAdfUtils.findComponentInRoot(tableCompId);
    return getSelectedRowCount(table);
  }

  /**
   * Gives 0 for a null table and for a null or empty selection.
   */
  public static int getSelectedRowCount(RichTable table)
  {
    int count = 0;
    if (table != null)
    {
      RowKeySet rks = table.getSelectedRowKeys();
      if ((rks != null) && !rks.isEmpty())
        count = rks.getSize();
    }
    return count;
  }
 
  /**
   * Returns the raw row data of the first selected key without casting, so it suits tables bound
   * to plain object lists; the previous row key is set back after reading.
   */
  public static Object getSelectedPojoTableRow(RichTable table) 
  {
    Object selection = null;
    if (table != null)
    {
      RowKeySet rks = table.getSelectedRowKeys();
      if (rks != null)
      {
        Iterator<Object> iter = rks.iterator();
        if (iter != null && iter.hasNext())
        {
          Object selRowKey = iter.next();
          Object oldRowKey = table.getRowKey();
          table.setRowKey(selRowKey);
          selection = table.getRowData();
          table.setRowKey(oldRowKey);
        }
      }
    }
    return selection;
  }
  
 
}
