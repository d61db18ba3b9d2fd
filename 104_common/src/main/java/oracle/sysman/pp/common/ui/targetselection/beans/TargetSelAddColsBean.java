package oracle.sysman.pp.common.ui.targetselection.beans;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.pp.common.ui.targetselection.rb.TargetSelectionRBMsg;

/**
 * This is the main bean for Target Selection Table Add Columns List page. Only used in this page.
 *
 */
public class TargetSelAddColsBean
{
  /**
   * Main bean behind the Add Columns page, pairing the columns table with the localized message
   * bundle for the current request.
   */
  private GenDataObjectList colsTable;
  private ResourceBundle tgtselRb = null;
  private TargetSelAddColInputParam inputParamBean = null;
  private boolean resetData = false;
  /**
   * The three column keys of the Add Columns table, in display order: select box, column name,
   * column description.
   */
  private String[] cols =
    new String[]
      { "COL_SELECT", "COL_COLUMN_NAME", "COL_COLUMN_DESC" };

  public TargetSelAddColsBean(HttpServletRequest request)
  {
    super();
    this.colsTable = new GenDataObjectList();
    // The bundle is resolved from the request, so messages follow the locale of the user who
    // opened the page.
    this.tgtselRb = NLSUtil.getBundle(TargetSelectionRBMsg.class.getName(), request);
  }

  /**
   * @return Returns the colsTable.
   */
  public GenDataObjectList getColsTable()
  {
    return colsTable;
  }

  /**
   * @param colsTable The colsTable to set.
   */
  public void setColsTable(GenDataObjectList colsTable)
  {
    this.colsTable = colsTable;
  }

  /**
   * @return Returns the tgtselRb.
   */
  public ResourceBundle getTgtselRb()
  {
    return tgtselRb;
  }

  /**
   * @return Returns the inputParamBean.
   */
  public TargetSelAddColInputParam getInputParamBean()
  {
    return inputParamBean;
  }

  /**
   * @param inputParamBean The inputParamBean to set.
   */
  public void setInputParamBean(TargetSelAddColInputParam inputParamBean)
  {
    this.inputParamBean = inputParamBean;
  }

  /**
   * @return Returns the resetData.
   */
  public boolean isResetData()
  {
    return resetData;
  }

  /**
   * @param resetData The resetData to set.
   */
  public void setResetData(boolean resetData)
  {
    this.resetData = resetData;
  }


}
