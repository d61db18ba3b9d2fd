package oracle.sysman.pp.racprov.ui.beans;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;

/**
 * Base of the pre-11.2 cluster wizard's page beans: the page's table (block size 10, as the base
 * beans of 108 and 110 make it) and the page bundle for the request's locale. The paging members
 * answer the table's start, block size and row count; subclasses set the column headers.
 */
public class AdvisorBaseBean
{
  private String m_tableName;

  public ResourceBundle m_paRB;

  public GenDataObjectList m_table;

  public AdvisorBaseBean(HttpServletRequest request)
  {
    m_table = new GenDataObjectList(true, 10);
    m_paRB = RacProvisioningUtil.getResourceBundle(request);
  }

  /** The base keeps no selection of its own. */
  public void clearPriorSelection()
  {
  }

  public void clearRowsData()
  {
    m_table.clear();
  }

  public int getBlockSize()
  {
    return m_table.getBlockSize();
  }

  /** The first row of the shown block, as setStart sets it. */
  public int getCurrentValue()
  {
    return m_table.getStart();
  }

  /** The number of rows in the table. */
  public int getMaxValue()
  {
    return m_table.getMax();
  }

  public String getTableName()
  {
    return m_tableName;
  }

  /** Subclasses set their table's column headers. */
  public void setColHeaders()
  {
  }

  public void setStart(int startIdx)
  {
    m_table.setStart(startIdx);
  }

  public void setTableName(String tableName)
  {
    m_tableName = tableName;
  }
}
