package oracle.sysman.pp.common.ui.asmstorage.beans;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.ProvCommonBaseBean;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.util.comparator.NamedStringComparator;
import oracle.sysman.emSDK.core.util.table.ColumnInfo;

import org.apache.log4j.Category;

/**
 * This bean abstracts the UI data of the Asm Storage segment page
 */
public class AsmStorageSegmentBean extends ProvCommonBaseBean
{
  /**
   * Instance field rather than static, so each bean gets its own logger reference.
   */
  Category    LOGGER   = Category.getInstance(AsmStorageSegmentBean.class);

  public String giDiskGroup = null;
  public String datafilesDiskGroup = null;
  public String recoveryDiskGroup = null;
  public String asmPassword = null;
  public String asmCfmPassword = null;
  
  public boolean recoveryEnabled = false;
  public boolean giEnabled = false;
  public boolean datafilesEnabled = false;
  public boolean readOnly = false;
  public boolean isSIHA = false;
  public boolean isWindows = false;
  
  private boolean validateForAllEvents = false;
  
  public List targetHosts = null;
  
  private String returnUrl;

 private String addDiskGroupPopupLaunchStr = null;
  
  private String username = null;
  private String password = null;
  private String procGUID = null;
  
  private static final String REMOVE = "remove";
  private static final String REMOVESTR = "removeStr";
  public static final String EVENT_REMOVE_DISK_GROUP = "removeDiskGroup_";

  /**
   * Only this constructor names the table "ASMStorageTable"; the other leaves the base bean's
   * default name.
   */
  public AsmStorageSegmentBean(HttpServletRequest request, List targetHosts, 
      String username, String password, String procGUID, boolean isWindows)
  {
    super(request);
    setTableName("ASMStorageTable");
    setColHeaders();
    
    this.targetHosts = targetHosts;  
    this.username = username;
    this.password = password;
    this.procGUID = procGUID;
    this.isWindows = isWindows;
  }

  /**
   * Always sets Windows mode off, so rows built through this constructor store a discovery string
   * rather than a disk stamp list.
   */
  public AsmStorageSegmentBean(HttpServletRequest request, List targetHosts, 
                                String username, String password, String procGUID)
  {
    super(request);
    setColHeaders();
    
    this.targetHosts = targetHosts;  
    this.username = username;
    this.password = password;
    this.procGUID = procGUID;
    this.isWindows = false;
  }

  /**
   * Sets the information for the table columns.
   */
  public void setColHeaders()
  {
    // Four columns, in this order: name, disk list, redundancy, remove; each header text comes
    // from the resource bundle.
    ColumnInfo colInfo[] = new ColumnInfo[4];
    Comparator comp =null;
    //  Create ColumnInfo instance for Disk Group Name
    String diskGroupName = m_paRB.getString("ASM_STORAGE_DISK_GROUP_NAME");
    comp =new NamedStringComparator("PLATFORM_KEY");
    colInfo[0] = new ColumnInfo(diskGroupName, comp,true);
    
    String diskList = m_paRB.getString("ASM_STORAGE_DISK_LIST");
    comp =new NamedStringComparator("PLATFORM_KEY");
    colInfo[1] = new ColumnInfo(diskList, comp, true); 
    
    String redundancy = m_paRB.getString("ASM_STORAGE_REDUNDANCY");
    comp =new NamedStringComparator("PLATFORM_KEY");
    colInfo[2] = new ColumnInfo(redundancy, comp, true);
    
    String remove = m_paRB.getString("TGT_SEL_REMOVE");
    comp =new NamedStringComparator("PLATFORM_KEY");
    colInfo[3] = new ColumnInfo(remove, comp, true);
    //  Set the above column headers in the table
    m_table.setColumnInfo(colInfo);
  }
  
  /**
   * @return true if the specified disk group name is already present in the table
   */
  public boolean containsDiskGroup(String diskGroup)
  {
    // With no table there are no rows, so nothing can match.
    if (m_table == null)
      return false;
    
    List dgNames = getRowValuesForColumn("diskGroupName");
    if (dgNames.contains(diskGroup))
    {
      return true;
    } 
    return false;
  }
  /**
   * sets the disk group for GI
   */
  public void setGiDiskGroup(String giDiskGroup)
  {
    this.giDiskGroup = giDiskGroup;
  }
  /**
   * returns the disk group name for GI files 
   * @return the disk group name for GI files
   */
  public String getGiDiskGroup()
  {
    return this.giDiskGroup;
  }
  /**
   * sets the disk group for Datafiles
   * @param datafilesDiskGroup: the disk group for the data files
   */
  public void setDatafilesDiskGroup(String datafilesDiskGroup)
  {
    this.datafilesDiskGroup = datafilesDiskGroup;
  }

  /**
   * @return the disk group for the data files
   */
  public String getDatafilesDiskGroup()
  {
    return this.datafilesDiskGroup;
  }

  /**
   * sets the disk group for the recovery files
   * @param recoveryDiskGroup: the disk group for storing recovery files
   */
  public void setRecoveryDiskGroup(String recoveryDiskGroup)
  {
    this.recoveryDiskGroup = recoveryDiskGroup;
  }

  /**
   * @return the disk group for storing recovery files
   */
  public String getRecoveryDiskGroup()
  {
    return this.recoveryDiskGroup;
  }
  /**
   * @param asmPassword: the password for the ASM instance
   */
  public void setAsmPassword(String asmPassword)
  {
    this.asmPassword = asmPassword;
  }
  /**
   * @return the password for the ASM instance
   */
  public String getAsmPassword()
  {
    return this.asmPassword;
  } 
  
  /**
   * @param asmCfmPassword: the confirmation of the password for the ASM instance
   */
  public void setAsmCfmPassword(String asmCfmPassword)
  {
    this.asmCfmPassword = asmCfmPassword;
  }
  /**
   * @return the confirmation of the password for the ASM instance
   */
  public String getAsmCfmPassword()
  {
    return this.asmCfmPassword;
  }    

  /**
   * @param recoveryEnabled: determines whether the recovery disk group is enabled
   */
  public void setRecoveryEnabled(boolean recoveryEnabled)
  {
    this.recoveryEnabled = recoveryEnabled;
  }
  /**
   * @return true if the recovery disk group is enabled
   */
  public boolean isRecoveryEnabled()
  {
    return this.recoveryEnabled;
  }
  /**
   * @param giEnabled: determines whether a separate disk group for GI files is required
   */
  public void setGiEnabled(boolean giEnabled)
  {
    this.giEnabled = giEnabled;
  }
  /**
   * @return true if a separate disk group for GI files is required
   */
  public boolean isGiEnabled()
  {
    return this.giEnabled;
  }
  
  /**
   * @param datafilesEnabled: determines whether a separate disk group for Datafiles is required
   */
  public void setDatafilesEnabled(boolean datafilesEnabled)
  {
    this.datafilesEnabled = datafilesEnabled;
  }
  /**
   * @return true if a separate disk group for Datafiles is required
   */
  public boolean isDatafilesEnabled()
  {
    return this.datafilesEnabled;
  }

  /**
   * @param targetHosts: the list of hosts for which the ASM storage option has to be provisioned
   */
  public void setTargetHosts(List targetHosts)
  {
    this.targetHosts = targetHosts;
  }
  /**
   * @return a list of all hosts for which the ASM storage option has to be provisioned
   */
  public List getTargetHosts()
  {
    return this.targetHosts;
  }
  
  /**
   * @return the list of disk group names in the table
   */
  public List getDiskGroups()
  {
    List retList = getRowValuesForColumn("diskGroupName");
    
    return retList;
  }
  
  /**
   * Returns the return URI 
   * 
   * @return the return URI
   */ 
  public String getReturnUrl()
  {
    return this.returnUrl;
  }
  
  /**
   * Set the return URI
   * 
   * @param returnUrl follows specification as mentioned for {@link #getReturnUrl()}
   */
  public void setReturnUrl(String returnUrl)
  {
    this.returnUrl = returnUrl;
  }

  
  /**
   * @return the username which can be used to connect to any of the hosts listed in host
   * targets list
   */
  public String getUsername()
  {
    return username;
  }
  /**
   * sets the OS user name that can be used to connect to all the hosts listed in host targets
   * @param username: the username used to connect to the hosts
   */
  public void setUsername(String username)
  {
    this.username = username;
  }
  /**
   * @return the OS password that can be used to connect to the hosts listed in host targets
   */
  public String getPassword()
  {
    return password;
  }
  /**
   * sets the OS user password that can be used to connect to all the hosts listed in host targets
   * @param password: the password of the OS user mentioned in "username"
   */
  public void setPassword(String password)
  {
    this.password = password;
  }
  /**
   * @return the procedure GUID
   */
  public String getProcGUID()
  {
    return procGUID;
  }
  /**
   * Sets the procedure GUID
   * @param procGUID: the procedure GUID
   */
  public void setProcGUID(String procGUID)
  {
    this.procGUID = procGUID;
  }
  
  /**
   * Returns the URL that launches the popup to add a disk group.
   */
  public String getAddDiskGroupPopupLaunchStr()
  {
    LOGGER.debug("Returning Add Disk Group Popup Link: " + addDiskGroupPopupLaunchStr);
    return addDiskGroupPopupLaunchStr;
  }
  /**
   * Sets the URL we use to launch the popup that asks for the necessary information to add a disk group 
   */
  public void setAddDiskGroupPopupLaunchStr(String addDiskGroupPopupLaunchStr)
  {
    this.addDiskGroupPopupLaunchStr = addDiskGroupPopupLaunchStr;
  }

  /**
   * @return true if working in SIHA mode
   */
  public boolean isSIHA()
  {
    return isSIHA;
  }

  /**
   * @param isSIHA: set the SIHA mode
   */
  public void setSIHA(boolean isSIHA)
  {
    this.isSIHA = isSIHA;
  }
  
  /**
   * @return true if working with Windows provisioning
   */
  public boolean isWindows()
  {
    return isWindows;
  }
  
  /**
   * @param isWindows: set the Windows ASM storage provisioning mode
   */
  public void setWindows(boolean isWindows)
  {
    this.isWindows = isWindows;
  }
 
  /**
   * @return true if ASM storage details is in read only mode
   */
  public boolean isReadOnly()
  {
    return readOnly;
  }
  
  /**
   * @param isReadOnly: set the read only mode of ASM storage
   */
  public void setReadOnly(boolean isReadOnly)
  {
    this.readOnly = isReadOnly;
  }
    
  /**
   * @return is an indicator on whether the ASM storage details page should 
   *  validated for all events or the next button event only.
   */
  public boolean isValidateForAllEvents()
  {
    return validateForAllEvents;
  }
  
  /**
   * if set to true then the ASM storage segment will be validated for all events.
   */
  public void setValidateForAllEvents(boolean isValidateForAllEvents)
  {
    this.validateForAllEvents = isValidateForAllEvents;
  }
  /**
   * Builds choice-list entries for the disk group selectors, using each name as both label and
   * value.
   */
  public ListDataObjectList getDiskGroupList() 
   {
    ListDataObjectList dgList = new ListDataObjectList();
    DictionaryData aData = null;
    List diskGroups = getRowValuesForColumn("diskGroupName");
    String diskGroup = null;
    for (int i = 0; i < diskGroups.size(); i++)
   {
    diskGroup = (String)diskGroups.get(i);
    aData = new DictionaryData();
    
    //  Add the disk group name and value -- both shud be the same
    aData.put("DISK_GROUP_NAME", diskGroup);
    aData.put("DISK_GROUP_VALUE", diskGroup);      
    //  Add the above row to the disk group list
    dgList.addItem(aData);
   }
  return dgList;
  }
  
  /**
   * aList holds name, disk list, redundancy (Integer), redundancy label and, at index 4, the stamp
   * list on Windows or the discovery string otherwise.
   */
  public void addDiskGroup(List aList) 
  {
   // Rows with an empty name or disk list, or redundancy 0, are ignored without error; a null at
   // index 2 throws NullPointerException.
   if (ProvisioningUtil.isNullOrEmpty((String) aList.get(0)) ||
       ProvisioningUtil.isNullOrEmpty((String) aList.get(1)) ||
       (((Integer)aList.get(2)).intValue() == 0) ) 
  {
     LOGGER.debug("Empty values specified for disk group name/ disk list/ redundancy. Hence not adding disk group");
   return;
  }
    DictionaryData aData = new DictionaryData();
    //  Add disk group name
    aData.put("diskGroupName", aList.get(0));
   //  Add the disk list
    aData.put("diskList", aList.get(1));
    //  Add the redundancy
    aData.put("redundancy", aList.get(2));
    //  Add the redundancy string
    aData.put("redundancyStr", aList.get(3));

    if (isWindows())
    {
      //  Add disk stamp list
      aData.put("diskStampList", aList.get(4));
  }
  else
  {
      //  Add discovery string
      aData.put("discoveryString", aList.get(4));
    }
    
   //  Add the remove string
    aData.put(REMOVE, new FirePartialAction(
           EVENT_REMOVE_DISK_GROUP + aList.get(0),
           true, 
           new String[] 
       {"diskGroupTable", "giDiskGroup", "datafilesDiskGroup", "recoveryDiskGroup"}));
    aData.put(REMOVESTR, m_paRB.getString("ASM_STORAGE_REMOVE") + " " +
      aList.get(0));   
    //  Finally insert this item into the table now
    m_table.addItem(aData); 
   LOGGER.debug("Added disk group");
  }

  /**
   * Moves the start index forward by whole pages until the last row is visible; for example, with
   * 23 rows and page size 10, start goes 0 to 10 to 20.
   */
  public void moveToLastPage()
  {
    if (m_table == null)
      return;
    
    // Stops once start plus page size reaches the row count, so an empty table or zero page size
    // never loops.
    while(m_table.getMax()  > m_table.getStart() + m_table.getBlockSize())
    {
      m_table.setStart(m_table.getStart() + m_table.getBlockSize());    
    }
  }

  /**
   * 
   * @return a comma separated list of discovery strings
   */
  public String getDiscoveryString()
  {
    // Joins the values with commas, for example "a", "b" gives "a,b"; Windows rows contribute no
    // discovery string.
    List diskStrings = getRowValuesForColumn("discoveryString");
    String discoveryString = "";
    for (int i = 0; i < diskStrings.size(); i++)
    {
      discoveryString += (String)diskStrings.get(i) + ",";
    }
    // remove the last comma
    if ( !ProvisioningUtil.isNullOrEmpty(discoveryString))
    {
      discoveryString = discoveryString.substring(0, discoveryString.length() - 1);
    }
    return discoveryString;
  }
  
  /**
   * @return true if the disk table is empty
   */
  public boolean isDiskTableEmpty()
  {
    if (m_table != null && m_table.getMax() > 0)
      return false;
    
    return true;
  }


  /**
   * @return a map of &lt;String diskGroupName, Map diskGroupData&gt; where the diskGroupData
   * map contains the attribute name-&gt;value pairs of diskGroupName, diskList, redundancy and
   * discoveryString (diskStampList in Windows mode)
   */
 public Map getDiskGroupData()
  {
    // Keyed by disk group name, so a repeated name keeps only the last row.
    HashMap dgData = new HashMap();
    DictionaryData aRow = null;
    HashMap map = null;
    String redStr = "";
    // Walks every actual row, not just the visible page; throws if the table is null.
    for (int i = 0; i < m_table.getMax(); i++)
    {
      map = new HashMap();
      
      aRow = (DictionaryData)m_table.getActualItem(i);

      map.put("diskGroupName", (String)aRow.selectValue(null, "diskGroupName"));
      map.put("diskList", (String)aRow.selectValue(null, "diskList"));
      int redundancy = ((Integer)aRow.selectValue(null, "redundancy")).intValue();
      // 1 maps to EXTERNAL and 2 to NORMAL; every other value, 3 included, becomes HIGH.
      if (redundancy == 1)
      {
        redStr =  "EXTERNAL";
      }
      else if (redundancy == 2)
      {
        redStr = "NORMAL";
      } 
      else  
      {
        redStr = "HIGH";

      }
      map.put("redundancy", redStr);
    
      if (isWindows)
      {
        map.put("diskStampList", (String)aRow.selectValue(null, "diskStampList"));
      }       
      else
      {
        map.put("discoveryString", (String)aRow.selectValue(null, "discoveryString"));
      }
      dgData.put((String)aRow.selectValue(null, "diskGroupName"), map);
    }
    return dgData;
  }
 
  /**
   * Removes the specified disk group from the display table
   * @param diskGroupName: the name of the disk group that is to be removed
   */
  public void removeDiskGroup(String diskGroupName)
  {
    DictionaryData aData = null;
    String dgName = "";
    LOGGER.debug("Total no. of rows in the table: " + m_table.getMax());
    // Removes only the first row with a matching name, then returns.
    for (int i = 0; i < m_table.getMax(); i++)
    {    
      aData = (DictionaryData)m_table.getActualItem(i);
      dgName = (String)aData.selectValue(null, "diskGroupName");
      if (diskGroupName.equals(dgName))
      {
        LOGGER.debug("Deleting row no. " + i + " current value: " + m_table.getStart());
        m_table.removeActualItem(i);
        // If the deleted row was the last visible page's only one, start is pulled back a page;
        // with 20 rows left, page size 10, start becomes 10.
        if (m_table.getStart() >= m_table.getMax() && m_table.getMax() != 0)
        {
          m_table.setStart(m_table.getMax() - m_table.getBlockSize());
        }
        return ;
      }
    }
  }
  
  /**
   * Returns null for an empty name and an empty map when no row matches; the map is keyed by name
   * like the no-argument form.
   */
  public Map getDiskGroupData(String diskGroupName)
  {
    if (ProvisioningUtil.isNullOrEmpty(diskGroupName))
      return null;

    HashMap dgData = new HashMap();
    DictionaryData aRow = null;
    HashMap map = null;
    String dgName;
    for (int i = 0; i < m_table.getMax(); i++)
    {
      aRow = (DictionaryData)m_table.getActualItem(i);
      dgName = (String)aRow.selectValue(null, "diskGroupName");
      if (diskGroupName.equals(dgName))
      {
        map = new HashMap();
        map.put("diskGroupName", (String)aRow.selectValue(null, "diskGroupName"));
        map.put("diskList", (String)aRow.selectValue(null, "diskList"));
        // the redundancy is stored as an Integer
        String redundancy = String.valueOf(aRow.selectValue(null, "redundancy"));
        if ( "1".equals(redundancy) )
        {
          redundancy =  "EXTERNAL";
        }
        else if ( "2".equals(redundancy) )
        {
          redundancy = "NORMAL";
        } 
        else  
        {
          redundancy = "HIGH";

        }
        map.put("redundancy", redundancy);
        
    // Reads diskStampList in Windows mode and discoveryString otherwise, like the no-argument getDiskGroupData.
    if (isWindows)
    {
      map.put("diskStampList", (String)aRow.selectValue(null, "diskStampList"));
    }
    else
    {
      map.put("discoveryString", (String)aRow.selectValue(null, "discoveryString"));
    }
        dgData.put((String)aRow.selectValue(null, "diskGroupName"), map);
      }
    }
    return dgData;
  }
 
}//  end class AsmStorageSegmentBean
