package oracle.sysman.pp.racprov.ui.beans;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.core.util.comparator.NamedStringComparator;
import oracle.sysman.emSDK.core.util.table.ColumnInfo;

import org.apache.log4j.Category;

/**
 *  Wrapping a bean to handle to functionality for Oracle Clusterware page.
 */

public class IdentifyBean extends AdvisorBaseBean
{

  // member variables

  // Static variable
  private static final Category LOGGER = Category.getInstance(IdentifyBean.class);

    /**
     * No of columns to show in Data Table Component. (currently: Select,
     * Public Hostname, Private Hostname, VIP Hostname)
     * @category input
  */
  private static final int NO_OF_COL = 4;

  /**
   * array of column headers.
   *
   * @category input
   */
  public String[] colLabels = new String[NO_OF_COL];

    /**
     * Version of Oracle Clusterware.
     * @category input
  */
  public String version = "";

    /**
     * OS is Linux or not.
     * @category input
     */
    boolean isLinux = true;

  private boolean m_viewOnlyMode = false;

    /**
     * String representing the CRS shiphome
     * @category input
     */
    public String crsShipHome = "";

    public String dbShipHome = "";

    public String asmShipHome = "";

    /**
     * State of the showDetails icon on the summary page.
     * @category input
     */
    public String showDetails = "";

    /**
     * Represents the selected hostname.
     *
     * @category input
     */
    public String hostName = "";

    /**
     * String representing CRS Vendor 
     */
    public String vendorName = "";
    
    /**
     * String representing CRS Software Version.
     */
    public String versionName = "";
    
    /**
     * Represents the number of rows in the table on this page.
     *
     * @category input
     */
    private int tableBlockSize = 10;

  private String ccfFileName = "";

  private static final String HOST_SELECT = "Select";

  private static final String PUB_HOST_NAME = "pubHostname";

  private static final String PRIV_HOST_NAME = "privHostname";

  private static final String VIP_HOST_NAME = "vipHostname";

  private static final String MSG = "msg";

  private static final String MSG_TYPE = "msgType";

  private String m_uploadButtonClick = "";

  private String hideShowDisclosed = "false";

  /**
   * constructor initializing member variables.
   * 
   */
  public IdentifyBean(HttpServletRequest request)
  {
    super(request);
  }

  public void setViewOnlyMode(boolean mode)
  {
    m_viewOnlyMode = mode;
  }

  /**
   * Returned as "yes" or "no" rather than a boolean for use by the page.
   */
  public String getViewOnlyMode()
  {
    String retVal = "no";
    if (m_viewOnlyMode)
      retVal = "yes";
    return retVal;
  }

  public void setCcfFileName(String s)
  {
    ccfFileName = s;
  }

  public String getCcfFileName()
  {
    return ccfFileName;
  }

    /**
     * Sets Oracle Clusterware Ship Home. 
     *
     * @param s String representing Oracle Clusterware Ship Home
     */
    public void setCrsShipHome(String s)
    {
        crsShipHome = s;
    }

    /**
     * Returns Oracle Clusterware Ship Home. 
     *
     * @return Oracle Clusterware Ship Home
     */
    public String getCrsShipHome()
    {
        return crsShipHome;
    }

  public void setDbShipHome(String s)
  {
    dbShipHome = s;
  }

  public String getDbShipHome()
  {
    return dbShipHome;
  }

  public void setAsmShipHome(String s)
  {
    asmShipHome = s;
  }

  public String getAsmShipHome()
  {
    return asmShipHome;
  }

  public void setShowDetails(String s)
  {
    showDetails = s;
  }

  public String getShowDetails()
  {
    return showDetails;
  }

    /**
     * Sets selected host name
     *
     * @param s String representing Host Name
     */
    public void setHostName(String s)
    {
        hostName = s;
    }

    /**
     * Returns selcted Host Name.
     *
     * @return Host Name
     */
    public String getHostName()
    {
        return hostName;
    }

      /**
     * Sets CRS Vendor Name.
     *
     * @param s String representing CRS Vendor Name
     */
    public void setVendorName(String s)
    {
        vendorName = s;
    }

    /**
     * Returns CRS Vendor Name.
     *
     * @return CRS Vendor Name
     */
    public String getVendorName()
    {
        return vendorName;
    }

    /**
     * Sets version Name..
     *
     * @param s String representing version Name
     */
    public void setVersionName(String s)
    {
        versionName = s;
    }

    /**
     * Returns version Name.
     *
     * @return version Name
     */
    public String getVersionName()
    {
        return versionName;
    }

  public String getuploadButtonClicked()
  {
    return m_uploadButtonClick;
  }

  /**
   * Sets column titles for Data Table Component as an array of Strings or as a
   * ResourceBundle.
   * Overriding the abstract method with some useful functionality.
   */
  public void setColHeaders()
  {
    LOGGER.debug("IdentifyBean.setColHeaders() begins...");
    ColumnInfo[] colInfo = new ColumnInfo[NO_OF_COL];
    colInfo[0] = new ColumnInfo(HOST_SELECT, new NamedStringComparator(HOST_SELECT), true);
    colInfo[1] = new ColumnInfo(PUB_HOST_NAME, new NamedStringComparator(PUB_HOST_NAME), true);
    colInfo[2] = new ColumnInfo(PRIV_HOST_NAME, new NamedStringComparator(PRIV_HOST_NAME), true);
    colInfo[3] = new ColumnInfo(VIP_HOST_NAME, new NamedStringComparator(VIP_HOST_NAME), true);
    m_table.setColumnInfo(colInfo);
    LOGGER.debug("IdentifyBean.setColHeaders() ends...");
  }

  public ColumnInfo[] getColHeaders()
  {
    return m_table.getColumnInfo();
  }

  /**
   * Each inner list must hold at least four Strings in the order select, public, private, VIP;
   * shorter lists throw IndexOutOfBoundsException before the try block.
   */
  public void setData(ArrayList nodeList)
  {
    // Earlier rows are cleared first so repeated calls replace the table instead of appending to
    // it.
    clearRowsData();
    for (int i = 0; i < nodeList.size(); i++)
    {
      ArrayList temp = (ArrayList) nodeList.get(i);
      String selected = (String) temp.get(0);
      String pubNode = (String) temp.get(1);
      String privNode = (String) temp.get(2);
      String vipNode = (String) temp.get(3);

      try
      {
        DictionaryData aRow = new DictionaryData();
        aRow.put(HOST_SELECT, selected);
        aRow.put(PUB_HOST_NAME, pubNode);
        aRow.put(PRIV_HOST_NAME, privNode);
        aRow.put(VIP_HOST_NAME, vipNode);
        // A row that fails to be added is skipped without notice, so the table can end up shorter
        // than nodeList.
        m_table.addItem(aRow);
      }
      catch (Exception e)
      {
      }
    }
    // Rows are sorted by column 0, the select column, after loading.
    m_table.sort(0);
  }

  /**
   * A null or blank state and "descending" both pass true; any other value passes false.
   */
  public void sort(String sortState, int colIdx)
  {
    if (sortState == null || sortState.trim().equals(""))
    {
      m_table.sort(colIdx, true);
    }
    else
    {
      if (sortState.equals("descending"))
      {
        m_table.sort(colIdx, true);
      }
      else
      {
        m_table.sort(colIdx, false);
      }
    }
  }

  public void setHideShowDisclosed(String hideShowDisclosed)
  {
    this.hideShowDisclosed = hideShowDisclosed;
  }

  public String getHideShowDisclosed()
  {
    return hideShowDisclosed;
  }

    public boolean getIsLinux()
    {
        return isLinux;
    }

    public void setLinux(boolean isLinux)
    {
        this.isLinux = isLinux;
    }

}
