/*
 * Builds a table of the cluster's Oracle homes with a shared flag for each, for the page where the
 * user marks which homes are shared. setData reads the selected CRS, RAC and ASM homes from the
 * cluster selection bean and adds a CRS row and a RAC row. It adds an ASM row only when the ASM
 * home is set and differs from the RAC home. The page then writes flag changes back by row index,
 * and isOracleHomeShared looks up a flag by home location.
 */
package oracle.sysman.pp.ec.ui.beans;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.core.util.comparator.NamedStringComparator;
import oracle.sysman.emSDK.core.util.table.ColumnInfo;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;

import org.apache.log4j.Category;

public class SharedHomeBean extends ExtendClusterBaseBean
{
  private static Category LOGGER = Category.getInstance(SharedHomeBean.class);

  public static final String TABLE_BINDING_ORACLE_HOME_LOC          = "OH_LOC";
  public static final String TABLE_BINDING_ORACLE_HOME_NAME         = "OH_NAME";
  public static final String TABLE_BINDING_IS_SHARED                = "IS_SHARED";

  /**
   * Only the location and shared columns get headers; the home name is kept in each row without a
   * column of its own.
   */
  private static final int NO_OF_COL = 2;

  /**
   * Recomputed on each setData call; true when the selected ASM home is non-empty.
   */
  boolean isASMApplicable = false;
  /**
   * True when the ASM and RAC home strings are equal, which suppresses a separate ASM row.
   */
  boolean isRACAndASMFromSameHome = false;

  /**
   * Set true by setData when the CRS and RAC homes are both shared or the ASM home is shared;
   * setData never sets it back to false.
   */
  boolean hideShowDisclosed = false;

  public SharedHomeBean (HttpServletRequest request, int blockSize)
  {
    super(request, blockSize);
    setColHeaders();
  }

  public SharedHomeBean (HttpServletRequest request)
  {
    super(request);
    setColHeaders();
  }

  public SharedHomeBean (PageInfo pageInfo, int blockSize)
  {
    super(pageInfo, blockSize);
    setColHeaders();
  }

  public SharedHomeBean (PageInfo pageInfo)
  {
    super(pageInfo);
    setColHeaders();
  }


  public void setColHeaders()
  {

    ColumnInfo[] colInfo = new ColumnInfo[NO_OF_COL];
    colInfo[0] = new ColumnInfo(m_paRB.getString("SHARED_HOME_COLUMN_ORACLE_HOME_LOC"),new NamedStringComparator(TABLE_BINDING_ORACLE_HOME_LOC),true);
    colInfo[1] = new ColumnInfo(m_paRB.getString("SHARED_HOME_COLUMN_IS_SHARED"),new NamedStringComparator(TABLE_BINDING_IS_SHARED),true);
    m_table.setColumnInfo(colInfo);
  }

  public void setData(ProvCommonClusterSelectSegmentBean regClustersBean, boolean isCRSHomeShared,
                      boolean isRacHomeShared, boolean isAsmHomeShared)
  {

    // Reset first so flags from an earlier call don't carry over.
    isASMApplicable = false;
    isRACAndASMFromSameHome = false;

    String crsHome = regClustersBean.getSelectedCRSOH();
    String racHome = regClustersBean.getSelectedRACOH();
    String asmHome = regClustersBean.getSelectedASMOH();
    DictionaryData aData = null;

    LOGGER.debug("CRS Home Location : " + crsHome);
    LOGGER.debug("RAC Home Location : " + racHome);
    LOGGER.debug("ASM Home Location : " + asmHome);

    // Null homes become "" so the equals checks below are safe from null; an empty RAC home and an
    // empty ASM home count as the same home.
    crsHome = (crsHome == null)?"":crsHome;
    racHome = (racHome == null)?"":racHome;
    asmHome = (asmHome == null)?"":asmHome;

    if(asmHome.equals(""))
    {
      isASMApplicable = false;
      LOGGER.debug("ASM is not applicable in this scenario");
    }
    else
    {
      isASMApplicable = true;
      LOGGER.debug("ASM is applicable in this scenario");
    }
    if(asmHome.equals(racHome))
    {
      isRACAndASMFromSameHome = true;
      LOGGER.debug("ASM and RAC from the same Oracle Home, will display only one row");
    }
    else
    {
      isRACAndASMFromSameHome = false;
      LOGGER.debug("ASM and RAC from the different Oracle Homes");
    }

    // The CRS and RAC rows are always added in that order, so row 0 is CRS and row 1 is RAC for
    // updates by index; rows are appended to whatever the table already holds.
    aData = new DictionaryData();
    aData.put(TABLE_BINDING_ORACLE_HOME_LOC, crsHome);
    aData.put(TABLE_BINDING_ORACLE_HOME_NAME,regClustersBean.getSelectedCRSOHName() );
    aData.put(TABLE_BINDING_IS_SHARED,new Boolean(isCRSHomeShared));
    m_table.addItem(aData);

    aData = new DictionaryData();
    aData.put(TABLE_BINDING_ORACLE_HOME_LOC, racHome);
    aData.put(TABLE_BINDING_ORACLE_HOME_NAME,regClustersBean.getSelectedRACOHName() );
    aData.put(TABLE_BINDING_IS_SHARED,new Boolean(isRacHomeShared));
    m_table.addItem(aData);

    // E.g. with RAC "/u01/db" and ASM "/u01/db" there are two rows; with ASM "/u01/asm" there are
    // three; with ASM "" there are two.
    if(isASMApplicable && !isRACAndASMFromSameHome)
    {
      aData = new DictionaryData();
      aData.put(TABLE_BINDING_ORACLE_HOME_LOC, asmHome);
      aData.put(TABLE_BINDING_ORACLE_HOME_NAME,regClustersBean.getSelectedASMOHName() );
      aData.put(TABLE_BINDING_IS_SHARED,new Boolean(isAsmHomeShared));
      m_table.addItem(aData);
    }
    // E.g. CRS shared, RAC not shared and ASM shared still turns on the disclosure through the ASM
    // flag.
    if((isCRSHomeShared && isRacHomeShared) || isAsmHomeShared) {
      setHideShowDisclosed(true);
    }
  }

  public boolean isHideShowDisclosed()
  {
    return hideShowDisclosed;
  }


  public void setHideShowDisclosed(boolean hideShowDisclosed)
  {
    this.hideShowDisclosed = hideShowDisclosed;
  }

  /**
   * Replaces the shared flag of the row at rowCount with a new Boolean; the other columns stay as
   * they are.
   */
  public void updateTableValues(boolean isShared, int rowCount)
  {
    boolean isRowDisabled = false;
    if(rowCount<=(m_table.getMax()))
    {
      DictionaryData data = (DictionaryData)(m_table.getActualItem(rowCount));
      if(data != null)
      {
        data.updateValue(null,TABLE_BINDING_IS_SHARED,new Boolean(isShared));
      }
    }
  }
  /**
   * Scans rows in order and returns the flag of the first row whose location equals oracleHome;
   * returns false for a null argument or when nothing matches.
   */
  public boolean isOracleHomeShared(String oracleHome)
  {
    for(int i = 0; i < m_table.getMax(); i++)
    {
      DictionaryData data = (DictionaryData)m_table . getActualItem(i);
      if(data != null)
      {
        String keyVal = (String)data.selectValue(null,SharedHomeBean.TABLE_BINDING_ORACLE_HOME_LOC);
        Boolean colVal = (Boolean)data.selectValue(null, SharedHomeBean.TABLE_BINDING_IS_SHARED);
        LOGGER.debug("Key Value = "+keyVal);
        LOGGER.debug("Column Value = "+colVal);
        if(oracleHome != null && oracleHome.equals(keyVal))
        {
          return colVal;
        }
      }
    }
    return false;
  }
  /**
   * Builds a new action on each call that fires "chkSharedHomeEvent" as a partial event refreshing
   * only "sharedHomeTable".
   */
  public FirePartialAction getSharedHomeStatus()
  {
    return new FirePartialAction("chkSharedHomeEvent",true,
                                 new String[]{"sharedHomeTable"});
  }

}
