package oracle.sysman.pp.dn.ui.beans;

import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.ProvCommonBaseBean;
import oracle.sysman.emSDK.core.util.comparator.NamedStringComparator;
import oracle.sysman.emSDK.core.util.table.ColumnInfo;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACNodeInfoDataBean;
import oracle.sysman.pp.dn.ui.DeleteNodeUtil;

import org.apache.log4j.Category;

/**
 * 
 * Bean to contain the shared info for home for deleteion of nodes in RAC cluster
 * 
 */
public class SharedHomeBean extends ProvCommonBaseBean
{

  /**
   * Logger for this bean; setData and isOracleHomeShared write each home, target name and flag at
   * debug level.
   */
  private static Category LOGGER = Category.getInstance(SharedHomeBean.class);

  /** ORACLE_HOME Location in the Dictionary table */
  public static final String TABLE_BINDING_ORACLE_HOME_LOC = "OH_LOC";

  /** Target Name in the Dictionary table */
  public static final String TABLE_BINDING_TARGET_NAME = "TARGET_NAME";

  /** IS_SHARED Field in the Dictionary table */
  public static final String TABLE_BINDING_IS_SHARED = "IS_SHARED";

  /**
   * Number of table columns
   */
  private static final int NO_OF_COL = 3;

  /**
   * Starts false and becomes true only when setData has filled the table, so the hide/show region
   * stays collapsed until there are rows to show.
   */
  boolean                  hideShowDisclosed         = false;

  /*
   * Resource Bundle
   */
  private ResourceBundle   dnRB;

  /**
   * @param request
   * @param blockSize no of rows
   */
  public SharedHomeBean(HttpServletRequest request, int blockSize)
  {
    super(request, blockSize);
    // The bundle must be loaded before setColHeaders runs, because the headers are read from it;
    // the other constructors keep the same order.
    dnRB = DeleteNodeUtil.getResourceBundle(request);
    setColHeaders();
  }

  /**
   * @param request
   */
  public SharedHomeBean(HttpServletRequest request)
  {
    super(request);
    dnRB = DeleteNodeUtil.getResourceBundle(request);
    setColHeaders();
  }

  /**
   * @param pageInfo
   * @param blockSize no of rows
   */
  public SharedHomeBean(PageInfo pageInfo, int blockSize)
  {
    super(pageInfo, blockSize);
    dnRB = DeleteNodeUtil.getResourceBundle(pageInfo.getServletRequest());
    setColHeaders();
  }

  /**
   * @param pageInfo
   */
  public SharedHomeBean(PageInfo pageInfo)
  {
    super(pageInfo);
    dnRB = DeleteNodeUtil.getResourceBundle(pageInfo.getServletRequest());
    setColHeaders();
  }

  /**
   * Set the column headers.
   */
  @Override
  public void setColHeaders()
  {

    // Must match the three binding keys: target name, ORACLE_HOME location and shared flag, in
    // that order.
    ColumnInfo[] colInfo = new ColumnInfo[NO_OF_COL];

    // Target Name to be displayed
    colInfo[0] = new ColumnInfo(dnRB.getString("SHARED_HOME_COLUMN_TARGET_NAME"),
                                new NamedStringComparator(TABLE_BINDING_TARGET_NAME), true);

    // ORACLE_HOME location
    colInfo[1] = new ColumnInfo(dnRB.getString("SHARED_HOME_COLUMN_ORACLE_HOME_LOC"),
                                new NamedStringComparator(TABLE_BINDING_ORACLE_HOME_LOC), true);

    // Shared flag
    colInfo[2] = new ColumnInfo(dnRB.getString("SHARED_HOME_COLUMN_IS_SHARED"),
                                new NamedStringComparator(TABLE_BINDING_IS_SHARED), true);

    m_table.setColumnInfo(colInfo);
  }

  /**
   * Set the table values.
   * 
   * @param crsHome
   * @param crsTargetName
   * @param isCRSHomeShared
   * @param dbInfoList
   */
  public void setData(String crsHome, String crsTargetName, boolean isCRSHomeShared,
                      List dbInfoList)
  {

    DictionaryData aData = null;
    LOGGER.debug("CRS Home Location : " + crsHome);
    // A blank or null CRS home adds no row, so the first row is a database home and row indexes
    // shift by one.
    if (crsHome != null && !crsHome.trim().equals(""))
    {
      aData = new DictionaryData();
      aData.put(TABLE_BINDING_TARGET_NAME, crsTargetName);
      aData.put(TABLE_BINDING_ORACLE_HOME_LOC, crsHome);
      aData.put(TABLE_BINDING_IS_SHARED, new Boolean(isCRSHomeShared));
      m_table.addItem(aData);
    }

    if (dbInfoList != null)
    {
      for (int i = 0; i < dbInfoList.size(); i++)
      {
        // Each element must be a ProvCommonRACNodeInfoDataBean; any other type throws
        // ClassCastException here.
        ProvCommonRACNodeInfoDataBean racInfoBean = (ProvCommonRACNodeInfoDataBean) dbInfoList.get(i);
        String home = racInfoBean.getRacDbHome();

        LOGGER.debug("RAC/ASM Home Location : " + home);

        // Database homes that are null or only whitespace are skipped; the rows that remain keep
        // the list order after the CRS row.
        if (home != null && !home.trim().equals(""))
        {
          aData = new DictionaryData();
          aData.put(TABLE_BINDING_TARGET_NAME, racInfoBean.getGDBName());
          aData.put(TABLE_BINDING_ORACLE_HOME_LOC, home);
          aData.put(TABLE_BINDING_IS_SHARED, new Boolean(racInfoBean.isShared()));
          m_table.addItem(aData);
        }
      }
    }

    // Set even when no row was added, for example when the CRS home is blank and the list is null
    // or empty.
    setHideShowDisclosed(true);
  }

  /**
   * @return the hideShowDisclosed
   */
  public boolean isHideShowDisclosed()
  {
    return hideShowDisclosed;
  }

  /**
   * @param hideShowDisclosed
   */
  public void setHideShowDisclosed(boolean hideShowDisclosed)
  {
    this.hideShowDisclosed = hideShowDisclosed;
  }

  /**
   * API to update the shared value for the table
   * 
   * @param isShared -
   *          flag indicating whether the home is shared / not
   * @param rowCount -
   *          Row count for which the flag is True / False
   */
  public void updateTableValues(boolean isShared, int rowCount)
  {
    // The index is checked only against getMax, not against a lower bound; rowCount is the
    // position in the table as the form posts it.
    if (rowCount <= m_table.getMax())
    {
      DictionaryData data = (DictionaryData) m_table.getActualItem(rowCount);
      if (data != null)
      {
        // Only the shared flag changes; the target name and home location of the row stay as
        // setData stored them.
        data.updateValue(null, TABLE_BINDING_IS_SHARED, new Boolean(isShared));
      }
    }
  }

  /**
   * Get shared status for the input Target Name and oracleHome
   * 
   * @param targetName
   *          - database target name
   * @param oracleHome
   *          - Oracle home path for the associated databases.
   * @return shared status for the input database/oracle home.
   */
  public boolean isOracleHomeShared(final String targetName, final String oracleHome)
  {
    // Linear scan; the first row that matches wins, so a later duplicate home for the same target
    // is never consulted.
    for (int i = 0; i < m_table.getMax(); i++)
    {
      DictionaryData data = (DictionaryData) m_table.getActualItem(i);
      if (data != null)
      {
        String keyVal = (String) data.selectValue(null, TABLE_BINDING_ORACLE_HOME_LOC);
        String keyVal_TN = (String) data.selectValue(null, TABLE_BINDING_TARGET_NAME);
        Boolean colVal = (Boolean) data.selectValue(null, TABLE_BINDING_IS_SHARED);
        LOGGER.debug("Key Value = " + keyVal);
        LOGGER.debug("keyVal_TN = " + keyVal_TN);
        LOGGER.debug("Column Value = " + colVal);

        // The home must match exactly, but the target name only has to contain targetName, so
        // "db1" also matches a row named "db10".
        if (oracleHome != null && oracleHome.equals(keyVal) && targetName != null &&
            keyVal_TN != null && keyVal_TN.indexOf(targetName) != -1)
        {
          // The flag was stored as a Boolean by setData or updateTableValues, so it is not null
          // for rows built here.
          return colVal.booleanValue();

        }
      }
    }
    // Returned both when nothing matches and when either argument is null.
    return false;
  }

  /**
   * Update the Table with the selections
   */
  public void updateFormFields(PageInfo pageInfo)
  {
    // Unchecked boxes are not posted, so a missing isShared parameter for a row means false rather
    // than "no change".
    Map params = pageInfo.getQueryParams();

    String paramName = null;

    // Shared home table selections
    {
      paramName = "sharedHomeTable:length";
      if (params.containsKey(paramName))
      {
        String tableLength = (String) params.get(paramName);
        // A missing length value turns into zero iterations; a value that is not a number throws
        // NumberFormatException from parseInt.
        tableLength = (tableLength == null) ? "0" : tableLength;
        LOGGER.debug("Shared home table length = " + tableLength);

        for (int i = 0; i < Integer.parseInt(tableLength); i++)
        {
          String isShared = (String) params.get("sharedHomeTable:isShared:" + i);
          // Only the literal "on" counts as checked; any other value, including "true", gives
          // false.
          isShared = (isShared != null && isShared.equals("on")) ? "true" : "false";
          updateTableValues(Boolean.valueOf(isShared).booleanValue(), i);
        }
      }
    }
    LOGGER.debug("SharedHomeBean.updateFormFields for Selected Targets : Method Exit");
  }

  public FirePartialAction getSharedHomeStatus()
  {
    // Partial page refresh that redraws only the sharedHomeTable component when chkSharedHomeEvent
    // fires.
    return new FirePartialAction("chkSharedHomeEvent", true,
                                 new String[]
                                 { "sharedHomeTable" });
  }
}
