/*
 * Adapts the list of custom test driver types to a JSF DataModel. load turns each type into a
 * TDTypeTableRow, and a component iterates by calling setRowIndex and then reading getRowData.
 */
package oracle.sysman.ssa.taas.ui.setup.custom;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.DataModel;

import oracle.sysman.ssa.taas.model.tdm.pojo.CustomTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;

public class TDTypeTableModel extends DataModel
{
 
  private static final String EMPTY_CUSTOMIZATION_TD_TYPE_MSG =
    "TAAS_SETUP_CUSTOM_TDT_EMPTY_WARNING_MSG";
  
  private List<TDTypeTableRow> rows;
  /**
   * -1 means no current row, so isRowAvailable stays false until setRowIndex picks a value in
   * 0..size-1.
   */
  private int rowIndex;
  private List<Exception> errors = new ArrayList<Exception>();

  public TDTypeTableModel()
  {
    super();
    this.rows = new ArrayList<TDTypeTableRow>();
    this.rowIndex = -1;
  }

  @Override
  public boolean isRowAvailable()
  {
    return (rowIndex >= 0) && (rowIndex < rows.size());
  }

  @Override
  public int getRowCount()
  {
    return rows.size();
  }

  @Override
  public Object getRowData()
  {
    // No bounds check here: with rowIndex -1 or past the end, List.get throws, so callers test
    // isRowAvailable first.
    return rows.get(rowIndex);
  }

  @Override
  public int getRowIndex()
  {
    return rowIndex;
  }

  @Override
  public void setRowIndex(int index)
  {
    this.rowIndex = index;
  }

  @Override
  public Object getWrappedData()
  {
    // Rows come only from load; this getter returns null and setWrappedData ignores its argument.
    return null;
  }

  @Override
  public void setWrappedData(Object data)
  {
  }

  public void load(List<TestDriverType> types)
  {
    this.errors.clear();
    this.rows.clear();
    for(TestDriverType tdt : types)
    {
      TDTypeTableRow row = new TDTypeTableRow();
      // The cast throws ClassCastException for a driver type that is not a CustomTestDriverType,
      // leaving the rows for the earlier list elements already added.
      row.load((CustomTestDriverType)tdt);
      this.rows.add(row);
    }
  }

  public List<Exception> getErrors()
  {
    return this.errors;
  }

  public TDTypeTableRow getRow(int index)
  {
    TDTypeTableRow row = null;
    // Unlike getRowData, this checks bounds and returns null for an outside index, e.g. 3 when
    // there are 3 rows.
    if(index >= 0 && index < this.rows.size())
    {
      row  = this.rows.get(index);
    }
    return row;
  }
}
