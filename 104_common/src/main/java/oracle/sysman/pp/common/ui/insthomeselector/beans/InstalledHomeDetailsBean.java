package oracle.sysman.pp.common.ui.insthomeselector.beans;

import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.core.util.comparator.NamedStringComparator;
import oracle.sysman.emSDK.core.util.table.ColumnInfo;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.pp.common.ui.insthomeselector.InstHomeSelectorUIConstants;
import oracle.sysman.pp.common.ui.insthomeselector.api.InstHomeInput;
import oracle.sysman.pp.common.ui.insthomeselector.api.InstHomeOutput;
import oracle.sysman.pp.common.ui.insthomeselector.util.InstalledHomeUtil;

/**
 * Session state for the installed home selector page: the caller's input and output, the search
 * choice, and the paged, sortable table of homes.
 */
public class InstalledHomeDetailsBean
{

  //**************************************************************************
  // Data Members
  //**************************************************************************

  private InstHomeInput            instHomeInput                        = null;

  private InstHomeOutput           instHomeOutput                       = null;

  private String                   returnURL;

  // the search criteria selected
  private String                   srchOptSelected                      = null;

  // this is the text value given by user for search
  private String                   srchValue                            = null;

  ResourceBundle                   instHomeRscBundle                    = null;

  ListDataObjectList               srchFieldList                        = null;

  /**
   * Raw list of homes, kept apart from the paged table.
   */
  private List                     orclHomeList;

  // table data object for printing the table data of instHomeTable page
  private GenDataObjectList        instHomeTable;

  /**
   * Read only by getBlockSize and the constructor; changing it does not page the table.
   */
  int                              blockSize                            = 0;

  /**
   * Index of the chosen row in the home table, zero until set.
   */
  int                              homeSelectedIndex                    = 0;
  //This bool to be checked if exceed limit of oracle home list
  private boolean exceedOracleHomesLimite = false;
  
  //mess to be display in that case
  private String messForUser;
  /**
   * Order fixes the column index passed to sort: 0 host, 1 home location, 2 platform, 3 product.
   */
  static private final String[] INST_HOME_COLS = {
                                                  InstHomeSelectorUIConstants.COL_HOST_NAME,
                                                  InstHomeSelectorUIConstants.COL_HOME_LOC,
                                                  InstHomeSelectorUIConstants.COL_PLATFORM,
                                                  InstHomeSelectorUIConstants.COL_PRODUCT };
  //**************************************************************************
  // Constructors
  //**************************************************************************
  public InstalledHomeDetailsBean(HttpServletRequest request)
  {
    instHomeRscBundle = InstalledHomeUtil.getResourceBundle(request);
    // blockSize is still its field default of 0 here, so this branch always runs and the table
    // always pages by BLOCK_SIZE; a value set through setBlockSize later does not resize the
    // table.
    if (blockSize == 0)
    {
      instHomeTable = new GenDataObjectList(true,InstHomeSelectorUIConstants.BLOCK_SIZE);
      blockSize = InstHomeSelectorUIConstants.BLOCK_SIZE; // default
    }
    else
    {
      instHomeTable = new GenDataObjectList(true,blockSize);
    }
    // Must run after the resource bundle is loaded, since every column label is looked up in it by
    // the column key.
    setTableColInfo(); // this is to set column headers
    // Host name is the search option preselected on a new bean.
    setSrchOptSelected(InstHomeSelectorUIConstants.HOST_NAME);
  }

  //**************************************************************************
  // Public Methods
  //**************************************************************************
  /**
   * minimum value for current block e.g. in 1-10 current block, minimum value
   * will be 1
   */
  public int getMinVal()
  {
    // The table's minimum is zero-based, so one is added for display; for the first block of ten
    // rows this gives 1.
    return instHomeTable.getMin() + 1;
  }

  /**
   * maximum value for current block e.g. in 1-10 current block, maximum value
   * will be 10
   */
  public int getMaxVal()
  {
    return instHomeTable.getMax();
  }

  /**
   * current value for current block e.g. in current 1-10 block, currval will be
   * 1
   */
  public int getCurrVal()
  {
    // The start index is zero-based; adding one turns start 0 into the displayed 1.
    return instHomeTable.getStart() + 1;
  }

  public int getBlockSize()
  {
    return blockSize;
  }

  public void setBlockSize(int param)
  {
    this.blockSize = param;
  }

  public void setStart(int start)
  {
    // Start is taken as one-based and converted back to a zero-based index; zero or negative
    // values leave the current position unchanged.
    if (start > 0)
    {
      instHomeTable.setStart(start - 1);
      instHomeTable.setPieceMeal(true);
    }
  }

  // this is to assign names to table headings
  private void setTableColInfo()
  {
    // set the column info labels
    int noOfCols = INST_HOME_COLS.length;
    ColumnInfo colInfo[] = new ColumnInfo[noOfCols];
    for (int colIdx = 0; colIdx < noOfCols; ++colIdx)
    {
      String column = INST_HOME_COLS[colIdx];
      // Each column key serves both as the resource bundle key for its header and as the name the
      // comparator sorts by, so a key missing from the bundle fails here.
      colInfo[colIdx] = new ColumnInfo(instHomeRscBundle.getString(column),
          new NamedStringComparator(column), true);
    }
    instHomeTable.setColumnInfo(colInfo);
  }

  public DataObjectList getColumnHeaders()
  {
    return instHomeTable.getColumnData();
  }

  public void sort(String sortState, int colIdx)
  {
    // Only the exact string "descending" selects descending order; any other non-blank value sorts
    // ascending.
    if (sortState != null && !sortState.trim().equals(""))
    {
      if (sortState.equals("descending"))
        instHomeTable.sort(colIdx, true);
      else
        instHomeTable.sort(colIdx, false);
    }
    else
    {
      // A null or blank sort state falls back to the same call as "descending".
      instHomeTable.sort(colIdx, true);
    }
  }

  /**
   * @return Returns the instHomeInput.
   */
  public InstHomeInput getInstHomeInput()
  {
    return instHomeInput;
  }

  /**
   * @param instHomeInput
   *          the instHomeInput to set.
   */
  public void setInstHomeInput(InstHomeInput instHomeInput)
  {
    this.instHomeInput = instHomeInput;
  }

  /**
   * @return Returns the instHomeOutput.
   */
  public InstHomeOutput getInstHomeOutput()
  {
    return instHomeOutput;
  }

  /**
   * @param instHomeOutput
   *          the instHomeOutput to set.
   */
  public void setInstHomeOutput(InstHomeOutput instHomeOutput)
  {
    this.instHomeOutput = instHomeOutput;
  }

  /**
   * @return Returns the srchOptSelected.
   */
  public String getSrchOptSelected()
  {
    return srchOptSelected;
  }

  /**
   * @param srchOptSelected
   *          the srchOptSelected to set.
   */
  public void setSrchOptSelected(String srchOptSelected)
  {
    this.srchOptSelected = srchOptSelected;
  }

  /**
   * @return Returns the srchValue.
   */
  public String getSrchValue()
  {
    return srchValue;
  }

  /**
   * @param srchValue
   *          the srchValue to set.
   */
  public void setSrchValue(String srchValue)
  {
    this.srchValue = srchValue;
  }

  /**
   * @return Returns the instHomeTable.
   */
  public GenDataObjectList getInstHomeTable()
  {
    return instHomeTable;
  }

  /**
   * @param instHomeTable
   *          the instHomeTable to set.
   */
  public void setInstHomeTable(GenDataObjectList instHomeTable)
  {
    // Replacing the table drops the column info set up in the constructor unless the new table has
    // its own.
    this.instHomeTable = instHomeTable;
  }

  /**
   * @return Returns the instHomeRscBundle.
   */
  public ResourceBundle getInstHomeRscBundle()
  {
    return instHomeRscBundle;
  }

  /**
   * @param instHomeRscBundle
   *          the instHomeRscBundle to set.
   */
  public void setInstHomeRscBundle(ResourceBundle instHomeRscBundle)
  {
    this.instHomeRscBundle = instHomeRscBundle;
  }

  /**
   * @return Returns the orclHomeList.
   */
  public List getOrclHomeList()
  {
    return orclHomeList;
  }

  /**
   * @param orclHomeList
   *          the orclHomeList to set.
   */
  public void setOrclHomeList(List orclHomeList)
  {
    this.orclHomeList = orclHomeList;
  }

  /**
   * @return Returns the srchFieldList.
   */
  public ListDataObjectList getSrchFieldList()
  {
    return srchFieldList;
  }

  /**
   * @param srchFieldList
   *          the srchFieldList to set.
   */
  public void setSrchFieldList(ListDataObjectList srchFieldList)
  {
    this.srchFieldList = srchFieldList;
  }

  public int getHomeSelectedIndex()
  {
    return homeSelectedIndex;
  }

  public void setHomeSelectedIndex(int homeSelectedIndex)
  {
    this.homeSelectedIndex = homeSelectedIndex;
  }

  /**
   * @return Returns the returnURL.
   */
  public String getReturnURL()
  {
    return returnURL;
  }

  /**
   * @param returnURL
   *          the returnURL to set.
   */
  public void setReturnURL(String returnURL)
  {
    this.returnURL = returnURL;
  }

  /**
   * Method to set the bool which tells whether exceeded limit
   */
  public void setExceedOracleHomesLimite(boolean exceedOracleHomesLimite)
  {
    this.exceedOracleHomesLimite = exceedOracleHomesLimite;
  }

  /**
   * Method to get the bool 
   */
  public boolean getExceedOracleHomesLimite()
  {
    return exceedOracleHomesLimite;
  }

  /**
   * Method to set the messForUser
   * @param string the message to display
   */
  public void setMessForUser(String string)
  {
    messForUser = string;
  }

  /**
   * Method to get the messForUser
   * @return the message to display
   */
  public String getMessForUser()
  {
    return messForUser;
  }

}
