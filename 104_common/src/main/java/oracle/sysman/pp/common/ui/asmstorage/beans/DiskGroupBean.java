package oracle.sysman.pp.common.ui.asmstorage.beans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonMessageHandler;
import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.ProvCommonBaseBean;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.util.comparator.NamedStringComparator;
import oracle.sysman.emSDK.core.util.table.ColumnInfo;
import oracle.sysman.pp.common.ui.asmstorage.util.AsmStorageSegmentUtil;

import org.apache.log4j.Category;

public class DiskGroupBean extends ProvCommonBaseBean
{

    /**
     * Logger used by this class.
     */
    Category LOGGER = Category.getInstance(DiskGroupBean.class);

    /**
     * Disk discovery string.
     */
    private String discoveryString;

    /**
     * Defines redundancy of the disk group.
     */
    private int redundancy = 2;

    /**
     * Defines whether user has to enter the discovery string manually or not.
     */
    private boolean manualEntry;

    private String  diskList;
    
    private String  diskStampList;
    private String  diskGroupName;
    private String  returnUrl;

    /**
     * Defines ASM job id. Used while getting the disks from target
     */
    private String  asmJobId;

    private boolean processingComplete = true;

    private String  username           = null;
    private String  password           = null;
    private String  procGUID           = null;

    private List    targetHosts        = null;

    private boolean diskInfoRetrieved  = false;

    private boolean isWindows          = false;

    /**
     * Created empty and only exposed through the getter. Any entries have to come from a caller.
     */
    private Map existGroups            = new HashMap();

    private static final String   DISK                  = "DISK";
    private static final String   SIZE                  = "SIZE";     
    private static final String   STAMP                 = "STAMP"; 
    public static final String    COL_SELECTED          = ":selected";
    public static final String    COL_LENGTH            = ":length";
    
    /**
     * Creates an instance of the bean.
     *
     * @param request Input http servlet request
     */
    
    public DiskGroupBean(HttpServletRequest request, boolean isWindows)
    {
        super (request);
        // The table name is changed again after the column headers are set. Request parameters are
        // keyed by getTableName(), so they use "diskTable".
        setTableName("DiskGroupTable");
        this.isWindows = isWindows;
        setColHeaders();
        setTableName("diskTable");
    }

    public void setColHeaders()
    {
        ColumnInfo colInfo[] = null;
        colInfo = new ColumnInfo[3];
        String disks = m_paRB.getString("ASM_STORAGE_DISKS");
        // Each column's NamedStringComparator is keyed by the row field it shows.
        colInfo[0] = new ColumnInfo(disks, new NamedStringComparator(DISK), true);
        String stamp = m_paRB.getString("ASM_STORAGE_STAMP");
        colInfo[1] = new ColumnInfo(stamp, new NamedStringComparator(STAMP), true);
        String size = m_paRB.getString("ASM_STORAGE_SIZE");
        colInfo[2] = new ColumnInfo(size, new NamedStringComparator(SIZE), true);
        m_table.setColumnInfo(colInfo);
        LOGGER.debug("Finished setting col headers.");
    }

    /**
     * If discovery string is specified, sets it here.
     *
     * @param discoveryString disk discovery string
     */
    public void setDiscoveryString(String discoveryString)
    {
        this.discoveryString = discoveryString;
    }


    /**
     * Retrieves the discovery string. With manual entry it is derived from
     * the disk list, so the diskList setter needs to be called before this method.
     *
     * @return discovery string
     */
    public String getDiscoveryString()
    {
        /* diksList setter needs to be called before this method for getting
         * the discoveryString to perform diskvalidate operation.
            */
        if (manualEntry)
        {
            // In manual mode the discovery string is built from diskList, so setDiskList must run
            // first. A null diskList throws here.
            String disks[] = diskList.split(",");
            // Builds a wildcard pattern from the common part of the entered disk names. Example:
            // if that common part is "/dev/sd", the pattern is "/dev/sd*".
            String diskString = ProvisioningUtil.findMaxCommonSubstring(disks)+
                                "*";
            return diskString;
        }
        else
        {
            return discoveryString;
        }
    }


    /**
     * Sets comma-separated disk list. Need to be called before getDiscoveryString()
 method for getting correct discovery string value.
     *
     * @param diskList disk list
     */
    public void setDiskList(String diskList)
    {
        this.diskList = diskList;
    }


    /**
     * Retrieves comma-separated disk list.
     *
     * @return diskList disk list
     */
    public String getDiskList()
    {
        return this.diskList;
    }


    /**
     * Sets comma-separated disk stamp list.
     *
     * @param diskStampList disk stamp list
     */
    public void setDiskStampList(String diskStampList)
    {
        this.diskStampList = diskStampList;
    }


    /**
     * Retrieves comma-separated disk stamp list.
     *
     * @return diskStampList disk stamp list
     */
    public String getDiskStampList()
    {
        return this.diskStampList;
    }


    public Map getExistGroups()
    {
        return this.existGroups;
    }

    /**
     * Sets disk group name
     *
     * @param diskGroupName Disk group name to be set.
     */
    public void setDiskGroupName(String diskGroupName)
    {
        this.diskGroupName = diskGroupName;
    }


    /**
     * Retrieves disk group name set in this bean.
     *
     * @return disk group name
     */
    public String getDiskGroupName()
    {
        return diskGroupName;
    }


    /**
     * Sets return url.
     *
     * @param returnUrl return url
     */
    public void setReturnUrl(String returnUrl)
    {
        this.returnUrl = returnUrl;
    }


    /**
     * Retrieves return url set in this bean.
     *
     * @return return url
     */
    public String getReturnUrl()
    {
        return returnUrl;
    }


    /** Sets ASM job id
     * @param asmJobId ASM job id
     */
    public void setAsmJobId(String asmJobId)
    {
        this.asmJobId = asmJobId;
    }


    /**Retrives ASM job id set for this bean.
     *
     * @return ASM job id set for this bean.
     */
    public String getAsmJobId()
    {
        return this.asmJobId;
    }


    /**
     * Sets whether user has chosen manual entry of disks or not.
     *
     * @param manualEntry true if manual entry of disks is chosen by the user.
     */
    public void setManualEntry(boolean manualEntry)
    {
        this.manualEntry = manualEntry;
    }


    /**
     * Returns whether manual entry of disks is chosen or not.
     *
     * @return true if manual entry of disks is chosen by the user.
     */
    public boolean isManualEntry()
    {
        return manualEntry;
    }


    /**
     * Returns whether auto detection of disks is chosen or not.
     *
     * @return true if auto detection is chosen.
     */
    public boolean isAutoDetection()
    {
        return !manualEntry;
    }


    /**
     * Sets redundancy of the disk group
     * @param redundancy 1 for external, 2 for normal and 3 for high
     *                   redundancies.
     */
    public void setRedundancy(int redundancy)
    {
        // Values outside 1 to 3 are ignored and the previous value is kept, so redundancy always
        // stays in that range. It starts at 2.
        if (redundancy == 1 || redundancy ==2 || redundancy
                ==3 )
        this.redundancy = redundancy;
    }


    /**
     * Returns redundancy value in integer
     *
     * @return Redundancy in integer.
     */
    public int getRedundancy()
    {
        return redundancy;
    }


    /**
     * Returns redundancy value in String
     *
     * @return Redundancy as a numeric string.
     */
    public String getRedundancyValue()
    {
        return String.valueOf(redundancy);
    }


    /**
     * Returns the display string for the redundancy.
     *
     * @return A redundancy String.
     */
    public String getRedundancyString()
    {
        if (redundancy==1)
            return m_paRB.getString("ASM_STORAGE_RED_EXTERNAL");
        else if (redundancy==2)
            return m_paRB.getString("ASM_STORAGE_RED_NORMAL");
        else
            return m_paRB.getString("ASM_STORAGE_RED_HIGH");
    }


    /**
     * Generates events when any of the input disk provisioning values
     * change.
     *
     * @return An Event to be fired.
     */
    public FirePartialAction getInputTypeClickedEvent()
    {
        // Marks autoDetection, manualEntry and diskGroupTable as the targets of the partial page
        // refresh that this event triggers.
        return new FirePartialAction("INPUT_TYPE_CLICKED_EVENT", true,
                                     new String[]{"autoDetection",
                                                  "manualEntry",
                                                  "diskGroupTable"});
    }


    /**
     * Sets whether processing is complete.
     *
     * @param processingComplete true if processing is complete.
     */
    public void setProcessingComplete(boolean processingComplete)
    {
        this.processingComplete = processingComplete;
    }


    public boolean getProcessingComplete()
    {
        return this.processingComplete;
    }
    
    public String getUsername()
    {
        return this.username;
    }
    
    public void setUsername(String username)
    {
        this.username = username;
    }
    
    public String getPassword()
    {
        return this.password;
    }
    
    public void setPassword(String password)
    {
        this.password = password;
    }
    
    public String getProcGUID()
    {
        return this.procGUID;
    }
    
    public void setProcGUID(String procGUID)
    {
        this.procGUID = procGUID;
    }
    
    public void setTargetHosts(List targetHosts)
    {
        this.targetHosts = targetHosts;
    }
    
    public List getTargetHosts()
    {
        return this.targetHosts;
    }

    public void setDiskInfoRetrieved(boolean diskInfoRetrieved)
    {
        this.diskInfoRetrieved = diskInfoRetrieved;
    }
    
    /**
     * Checks the disk info job and, once it has finished, fills the disk
     * table from its output.
     *
     * @param request HttpServletRequest
     * @return true if the disk info has been retrieved
     */
    public boolean isDiskInfoRetrieved(HttpServletRequest request)
    {
        // Once retrieved, later calls return at once. This keeps the table from being filled twice
        // and the empty-table error from being reported again.
        if (this.diskInfoRetrieved) {
            return true;
        }
        
        // Element 0 tells whether the job has finished and element 1 whether it succeeded. While
        // element 0 is false nothing is changed and false is returned, so callers keep polling.
        boolean[] jobStatus = AsmStorageSegmentUtil.getJobStatus(request, this.asmJobId);
        if (jobStatus[0]) {
            // The flag is set before the success check, so a failed job is not polled again and
            // the method returns true even though no rows were added.
            this.diskInfoRetrieved = true;
            this.processingComplete = true;
            
            if (!jobStatus[1]) {
                ProvCommonMessageHandler.addErrorMsg(request, "ASM_STORAGE_JOB_FAILED_TITLE", "ASM_STORAGE_JOB_FAILED_ERROR");
                return this.diskInfoRetrieved;
            }
            
            // Only the first target host's output is read, so targetHosts must be set and
            // non-empty before the job finishes.
            List jobOutputs = AsmStorageSegmentUtil.getJobOutput(request, this.asmJobId, (String)targetHosts.get(0));
            LOGGER.debug("Output of Disk Info job: " + jobOutputs.get(0));
            for (int i=0; i<jobOutputs.size(); i++)
            {
                LOGGER.debug("Asm Job Output: "+ jobOutputs.get(i));
                int startIndex = ((String)jobOutputs.get(i)).indexOf("<disks>");
                int endIndex   = ((String)jobOutputs.get(i)).indexOf("</disks>");
                // Outputs that lack either tag are skipped. Every output that has both is parsed
                // and appended, so disks from several outputs all land in the same table.
                if (startIndex != -1 && endIndex != -1)
                {
                    // The end offset adds 8, the length of "</disks>", so the substring keeps the
                    // closing tag and the parser gets a complete <disks> element.
                    String diskXml = ((String)jobOutputs.get(i)).substring(startIndex, endIndex + 8);
                    LOGGER.debug("DiskList: " + diskXml);
                    ArrayList asmList = AsmStorageSegmentUtil.parseDiskXml(diskXml);
                    LOGGER.debug("asmList : " + asmList);
                    
                     String diskName = "", diskStamp="", diskNo="", diskNoInTable="", partitionNo="", partitionNoInTable="", size="";
                     DictionaryData aRow = null;

                    // Each entry holds disk name, size and an optional stamp
                    for(int j=0; j < asmList.size(); j++)
                      {

                          // Cleared on every entry so a two-element entry gets an empty stamp
                          // instead of the stamp left over from the previous disk.
                          diskStamp                = "";
                          diskName = ((String[])asmList.get(j))[0];
                          size = ((String[])asmList.get(j))[1];
                          if(((String[])asmList.get(j)).length == 3)
                          diskStamp =((String[])asmList.get(j))[2];
           
                          aRow = new DictionaryData();
                          aRow.put("DISK", diskName);
                          aRow.put("SIZE", size);
                          aRow.put("STAMP", diskStamp);
   
                          m_table.addItem(aRow);
                        }
                    }
                
            }
        }
        // This check runs only once the job has finished, so a pending job does not report
        // the no-disks error.
        if (this.diskInfoRetrieved && m_table.getMax() == 0)
            ProvCommonMessageHandler.addErrorMsg(request, "ASM_STORAGE_NO_DISKS_FOUND_TITLE", "ASM_STORAGE_NO_DISKS_FOUND_ERROR");
        return this.diskInfoRetrieved;
    }
 
    
    /**
     * Updates the row selection of the disk table from the request.
     *
     * @param request HttpServletRequest
     */
    
    public void updateMulSelValues(HttpServletRequest request) 
   {
        String lengthParam = getTableName() + DiskGroupBean.COL_LENGTH;
        String lengthStr = request.getParameter(lengthParam);
        int length = 0;
        
        if (lengthStr != null)
        length =Integer.parseInt(lengthStr);

        // Selection is applied only when the posted row count is not larger than the table,
        // because getActualItem is read for every index below length. A missing length parameter
        // counts as 0 and changes nothing.
        if (m_table.getMax() >= length)
        {
          for (int tableLen = 0; tableLen < length; ++tableLen)
          {
            String selParam = getTableName() + DiskGroupBean.COL_SELECTED + ":" +
                              tableLen;
            String selected = request.getParameter(selParam);
            // A checkbox that is not checked is not posted at all, so a missing parameter means
            // unselected. The value itself is never read.
            Boolean selVal = Boolean.FALSE;
            if (selected != null)
            {
              selVal = Boolean.TRUE;
            }
            
            DictionaryData aRow = (DictionaryData) m_table.getActualItem(tableLen);
            aRow.put("rowSelected", selVal);
          }
        }
    }

    public void updateDiskStampValues(HttpServletRequest request)
    {
        String lengthParam = getTableName() + DiskGroupBean.COL_LENGTH;
        String lengthStr = request.getParameter(lengthParam);
        int length = 0;

        if (lengthStr != null)
        length =Integer.parseInt(lengthStr);

        // Stamps are copied only when the posted row count equals the table size exactly. Any
        // mismatch, including a missing length on a non-empty table, leaves every stamp unchanged.
        if (m_table.getMax() == length)
        {
          for (int tableLen = 0; tableLen < length; ++tableLen)
          {
             String selParam = getTableName() + ":" +
                              this.STAMP + ":" +
                              tableLen;
             String stamp = request.getParameter(selParam);
             LOGGER.debug("selParam, stamp: " + selParam + stamp);

             DictionaryData aRow = (DictionaryData) m_table.getActualItem(tableLen);
             // A missing stamp parameter is stored as an empty string, so the STAMP column never
             // holds null.
             aRow.updateValue( null, this.STAMP, (stamp == null ? "" : stamp));
          }
       }
    }
    
    public String getDiskListFromTable()
    {
        DictionaryData aRow = null;
        String diskList = "";
        String disk = "";
        Boolean isSelected = Boolean.FALSE;
    
        for (int i = 0; i < m_table.getMax(); i++)
        {
            aRow = (DictionaryData)m_table.getActualItem(i);
            // This unboxes rowSelected, so updateMulSelValues must have set it on every row first.
            // A row that never got the key fails here.
            isSelected = (Boolean)aRow.selectValue(null, "rowSelected");
            if(isSelected)
            {
                disk = (String)aRow.selectValue(null, this.DISK);
                // Each selected disk gets a trailing comma. A null name adds nothing, so it is
                // skipped instead of leaving an empty slot. Example: selected rows sda1 and sdb1
                // give "sda1,sdb1," before trimming.
                diskList = diskList + (disk == null ? "" : disk +",");

            }
        }
        // Drops the final comma. An empty result, meaning nothing was selected, is returned as "".
        if(!ProvisioningUtil.isNullOrEmpty(diskList))
            diskList = diskList.substring(0, diskList.length()-1);
        return diskList;
        
    }

     public String getDiskStampListFromTable()
     {

        DictionaryData aRow = null;
        String diskStampList = "";
        String diskStamp = "";
        Boolean isSelected = Boolean.FALSE;

        for (int i = 0; i < m_table.getMax(); i++)
        {
            aRow = (DictionaryData)m_table.getActualItem(i);
            isSelected = (Boolean)aRow.selectValue(null, "rowSelected");
            if(isSelected)
            {
                diskStamp = (String)aRow.selectValue(null, this.STAMP);
                // An empty stamp still adds a comma, unlike a null one. This keeps the stamp list
                // aligned one-to-one with the disk list. Example: stamps "" and "D2" give ",D2".
                diskStampList = diskStampList + (diskStamp == null ? "" : diskStamp +",");

            }
        }
        if(!ProvisioningUtil.isNullOrEmpty(diskStampList))
            diskStampList = diskStampList.substring(0, diskStampList.length()-1);
  
        return diskStampList;

    }
   

    public boolean isWindows()
    {
        return isWindows;
    }
        
    public void setWindows(boolean isWindows)
    {
        this.isWindows = isWindows;
    }

    public boolean isNotWindows() {
        return !isWindows;
    }

}
