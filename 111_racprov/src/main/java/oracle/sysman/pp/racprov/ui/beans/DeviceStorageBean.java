/*
 * Builds and edits the storage-device table for a cluster provisioning page, then picks which
 * devices hold the OCR, OCR mirror, VDSK, VDSK mirrors and data files. On Unix, setData fills the
 * inherited table m_table from two database views and keeps only devices that every managed host
 * reports. On Windows, setWindowsData submits a host-information job and
 * isHostInformationRetrieved later parses its output into one row per partition that has no drive
 * letter. Both paths then run setPartitionUsage to assign roles and append a final "do not
 * provision" row, which receives any mirror role left unfilled. Many getters without a row
 * argument walk the table with their own cursor counter and wrap to row 0, so successive calls
 * return successive rows. The String[] getters skip rows flagged invalid, so placeholder rows and
 * the do-not-provision row are left out.
 */
package oracle.sysman.pp.racprov.ui.beans;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.core.util.comparator.NamedStringComparator;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.table.ColumnInfo;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.pp.racprov.ui.RacProvisioningHelper;
import oracle.sysman.pp.racprov.ui.RacProvisioningTestHelper;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;
import oracle.sysman.pp.racprov.ui.RacProvisioningXMLHelper;

import org.apache.log4j.Category;

/**
 * Each table row is a DictionaryData keyed by the column constants below. A Boolean "dummy" flag
 * marks editable placeholder rows and a Boolean "valid" flag marks rows that count as real
 * devices. The role flags (IS_*_SELECTED) start as empty strings and become Booleans once a role
 * setter or setPartitionUsage touches them.
 */
public class DeviceStorageBean extends AdvisorBaseBean {
	
	private static final Category LOGGER = Category.getInstance(DeviceStorageBean.class);
	/**
	 * Count of editable placeholder rows appended after the fetched devices when ocfs is
	 * supported. isAsmInformationRetrieved also removes this many rows, plus the do-not-provision
	 * row, before it inserts the ASM row.
	 */
	private static final int EXTRA_ROWS = 3;
	private String m_tableName;
	
	private String interfaceName1 = "";
	private String subnet1 = "";
	private String interfaceType1 = "";
	
	private String interfaceName2 = "";
	private String subnet2 = "";
	private String interfaceType2 = "";
	
	private String privIntrList = "";
	
	/**
	 * Held as the string "true" or "false" for the page, not as a boolean.
	 */
	private String hideShowDisclosed = "false";
	
	/**
	 * Set to "1" or "2" by setStorageTypeOCR and setStorageTypeVDSK from the mirror locations;
	 * empty until those run.
	 */
	private String storageTypeOCR = "";
	private String storageTypeVDSK = "";
	
	private String location = "";
	
	private boolean rowDisabled;
	/**
	 * Decides three things: whether "asm" is offered in the Unix format list, whether new
	 * placeholder rows default to asm instead of ocfs, and whether setPartitionUsage gives the
	 * data-files role to the primary row.
	 */
	private boolean	asmSelected	= false;
	
	/**
	 * Separate summary table of partitions that received a drive letter. Only setWindowsColHeaders
	 * gives it column headers, and setAssignedPartitionData fills it.
	 */
	private GenDataObjectList m_assignedDeviceTable = new GenDataObjectList(true, 20);
	
	private static final String AVL_OPTION_TXT      = "avlDiskTxt";
	private static final String AVL_OPTION_VAL      = "avlDiskVal";
	private static final String SEL_OPTION_TXT      = "selDiskTxt";
	private static final String SEL_OPTION_VAL      = "selDiskVal";
	
	/**
	 * Index of the ASM redundancy choice; getAsmOptionDisplayString maps the default 1 to "None".
	 */
	private int asmOptionSelVal = 1;
	
	/**
	 * Each cntrGet* counter is the private cursor of one no-argument getter below. The getter
	 * returns the row at the cursor, then advances it, and wraps to 0 once the cursor reaches the
	 * table size.
	 */
	private int cntrGet		    = 0;
	private int cntrSet			= 0;
	private int cntrGetMountLoc = 0;
	private int cntrGetMountFormat = 0;
	private int cntrGetMountSize = 0;
	private int cntrGetPartitionName = 0;
	private boolean readonlyMountLoc;
	private int cntrGetMountReadonlyLoc = 0;
	private int cntrGetIsMounted = 0;
	private int cntrGetUsage = 0;
	private int cntrGetSelect = 0;
	private int cntrGetDiskNumber = 0;
	private int cntrGetPartitionNumber = 0;
	private int cntrGetPartitionLtr = 0;
	
	public String version = "";

	private boolean m_viewOnlyMode = false;
	private String showPage = "";

	private int tableBlockSize = 10;

	/**
	 * Default format for a newly entered mount; only its getter and setter touch it here.
	 */
	private String newMountFormat = "ocfs";
	
	// lists for DropDowns
	private ListDataObjectList	newMountFormatList	= null;
	
	// List for Windows Format Combo
	private ListDataObjectList formatTypeWinList = null;
	
	// names for columns
	private static final String PARTITION_NAME     = "partitionName";
	private static final String PARTITION_NAME_LBL = "partitionNameLbl";
	private static final String FORMAT_COMBO_NAME  = "formatComboName";
	private static final String FORMAT_COMBO       = "formatCombo";
	private static final String MOUNT_LOC          = "mountLocation";
	private static final String MOUNT_LOC_LBL      = "mountLocationLbl";
	private static final String MOUNT_SIZE         = "mountSize";
	private static final String MOUNT_FORMAT       = "mountFormat";
	private static final String DISK_STAMP         = "diskStamp";
	private static final String IS_MOUNTED         = "isMounted";
	private static final String PARTITION_USAGE    = "usage";
	private static final String IS_OCR_SELECTED    = "isOcrSelected";
	private static final String IS_OCRM_SELECTED   = "isOcrmSelected";
	private static final String IS_VDSK_SELECTED   = "isVdskSelected";
	private static final String IS_VDSK1_SELECTED   = "isVdsk1Selected";
	private static final String IS_VDSK2_SELECTED   = "isVdsk2Selected";
	private static final String IS_ORADATA_SELECTED = "isOradataSelected";
	private static final String DISK_NUMBER        = "diskNumber";
	private static final String PARTITION_NUMBER   = "partitionNumber";
	private static final String	PARTITION_LTR			= "partitionLtr";
	private static final String PARTITION_LTR_LIST = "partitionLtrList";
	private static final String PARTITION_COMBO_LBL = "partitionComboLbl";
	private static final String FORMAT_WIN_COMBO_TYPE = "formatWinComboType";
	private static final String EVENT_SEL_PARTITION_LTR = "selPartitionLtr";
	private static final String EVENT_SEL_WIN_FORMAT_TYPE = "selWinFormatType";
	
	//Lists for DropDown
	private static final String OPTION_TXT		 = "optionTxt";
	private static final String ROW_NUM          = "rowNumber";
	private static final String IS_RENDERED      = "isRendered";
	private static final String IS_FORMAT_EDITABLE = "isFormatEditable";
	private static final String FORMAT_TYPE_RAW  = "RAW";
	private static final String FORMAT_TYPE_OCFS = "OCFS";
	private static final String MOUNT_TYPE_WIN_LIST = "formatTypeWinList";

	//fire partial action
	private static final String PARTIAL_ACTION     = "firePartialAction";
	private static final String FIRE_TYPE_SELECTION = "fireTypeSelection";
	
	private static final String EVENT_DEL_ROW      = "deleteRow";
	private static final String EVENT_SEL_FORMAT_TYPE = "selFormatType";
	private static final String STORAGE_DATA		 = "Data"; 
	private static final String STORAGE_LOCATION	 = "Location";
	private static final String MOUNT_DRIVE			 = "Mount";
	private static final String DEVICE_LOCATION		 = "Device Location";
	private static final String MOUNT_POINT			 = "Mount Point";
	private static final String MOUNT_SIZE_STR		 = "Size(MB)";
	private static final String DRIVE_LETTER		 = "driveLetter";
	/**
	 * Static, so every instance of this bean in the JVM shares this value, not only the current
	 * one. -1 means no row has had its format locked yet.
	 */
	private static int lastAsmSelectedRow = -1;
	
	/**
	 * The Table Column row values
	 */
	private String partitionName;
	private String mountLocation;
    private String mountSize;
    private String isMounted;
    private String usage;
	private String diskNumber;
	private String partitionNumber;
	private String partitionLtr;
	
	/**
	 * Free drive letters that no row holds yet. The empty string stands for "unassigned" and is
	 * kept in the list so that option is always offered. setPartitionLtr moves letters between
	 * this list and the rows.
	 */
	private List availablePartitionLtrs =  new ArrayList();
	
	/**
	 * Number of real letters the host reported, counted before the unassigned entry is appended.
	 */
	private int numberOfTotalAvailablePartitionLtrs = 0;
	
	/**
	 * Count of Windows partition rows added by isHostInformationRetrieved, so it excludes the
	 * do-not-provision row.
	 */
	private int numberOfSharedDevices = 0;
	
	/**
	 * Set by setPartitionUsage when it finds a row for the OCR mirror or the second voting mirror.
	 * While either flag is false, the build methods point that mirror role at the last row, the
	 * do-not-provision row.
	 */
	private boolean ocrmAssigned  = false;
	private boolean vdsk2Assigned = false;
	
	/**
	 * A single list object reused by getAvailablePartitionLtrList; each call clears it and refills
	 * it for the row asked for.
	 */
	private ListDataObjectList availablePartitionLtrList = new ListDataObjectList();
	
	/**
	 * English defaults; the constructor replaces them with localized bundle texts. getDeviceInfo
	 * uses them to compose the usage text.
	 */
	public String OCR_PRIMARY      = "OCR Primary";
	public String VDSK_PRIMARY     = "Voting Disk Primary";
	public String ORADATA		   = "Datafiles Location";
	public String OCR_MIRROR      = "OCR Mirror";
	public String VDSK_MIRROR1    = "Voting Disk Mirror1";
	public String VDSK_MIRROR2    = "Voting Disk Mirror2";
	
	/**
	 * Text shown for the empty drive-letter value; the constructor localizes it.
	 */
	private String UNASSIGNED_DRIVELTR = "--unassigned--";
	
	private String interfaceType = "";
	private String subnet = "";
	private String interfaceName = "";
	
	/**
	 * Scratch row shared by several builders; each builder assigns it a fresh DictionaryData
	 * before filling it.
	 */
	DictionaryData aRow = null;
	
	private boolean isTest = false;
	
	private static final String MSG = "msg";
	private static final String MSG_TYPE = "msgType";
	
	private String m_uploadButtonClick = "";
	private boolean isWindows;
	
	private RacProvisioningHelper helper;
	
	private boolean hostInformationValid;
	private boolean hostInformationRetrieved = false;
	private boolean asmInformationRetrieved = false;
	private boolean asmInformationValid = false;
	
	private boolean asmJobSubmitted = false;
	private String diskString = "";
	private String asmDiskList = "";
	private int numberOfAsmDisks = 0;
	
	
	private String ocrLocation = "";
	private String ocrMirrorLocation = "";
	private String vdskLocation = "";
	private String vdskMirrorLocation1 = "";
	private String vdskMirrorLocation2 = "";
	private String oraDataLocation = "";
	private String ocrMountLocation = "";
	private String ocrMirrorMountLocation = "";
	private String vdskMountLocation = "";
	private String vdskMirrorMountLocation1 = "";
	private String vdskMirrorMountLocation2 = "";
	private String oraDataMountLocation = "";
	
	private boolean clearRawDevices;
	private boolean clearRawDevicesStepEnabled;
	
	/**
	 * Default true, so disk stamp input starts disabled until a caller changes it.
	 */
	private boolean disableDiskStampInput = true;
	
	private String diskStampPrefix = "";
	
	/**
	 * Returned by the row getters below when the row index is out of range, so callers see the
	 * literal text NULL instead of an exception.
	 */
	public static final String EMPTY_VALUE      = "NULL";
	
	/**
	 * Locks the format column of the given row and unlocks the row locked before. It acts only
	 * while asmSelected is true. For example, calling it with row 2 and then row 5 makes row 2
	 * editable again, locks row 5 and stores 5 as lastAsmSelectedRow.
	 */
	public void setFormatTypeRendering(int row) {
		
		LOGGER.debug("DeviceStorageBean.setAsmRendering() : Param : int row: " + row);		
		
		if (isAsmSelected()) {
			
			// Repeating the same row would unlock and relock it, so the call returns early.
			if (row == lastAsmSelectedRow) 	return;
			
			LOGGER.debug("Asm is selected. lastAsmSelectedRow : " + lastAsmSelectedRow);
			
			// -1 means no earlier row exists to unlock.
			if ( 0 <= lastAsmSelectedRow) {

				DictionaryData data = (DictionaryData) m_table.getActualItem(lastAsmSelectedRow);
				data.updateValue(null, IS_FORMAT_EDITABLE, Boolean.TRUE);
				LOGGER.debug("is_asm_rendered: old row : " +  data.selectValue(null, IS_FORMAT_EDITABLE));				
			}
			

			DictionaryData data = (DictionaryData) m_table.getActualItem(row);
			data.updateValue(null, IS_FORMAT_EDITABLE, Boolean.FALSE);
			LOGGER.debug("is_asm_rendered: new row : " +  data.selectValue(null, IS_FORMAT_EDITABLE));
			
			lastAsmSelectedRow = row;
		}
		
	}
	
	
	/**
	 * isWindows must be set before setColHeaders, because that method picks the 12-column Windows
	 * layout or the 11-column Unix layout from it. On Windows the list of free letters is seeded
	 * with the unassigned entry. parseWindowsHostInfo later replaces that list, and
	 * isHostInformationRetrieved appends the entry again.
	 */
	public DeviceStorageBean(HttpServletRequest request, boolean isWindows) {
		super(request);
		this.isWindows = isWindows;
		setColHeaders();		
		setNLSForLabels(request);
		if (isWindows) {
			availablePartitionLtrs.add("");
		}
	}
	
	/**
	 * Replaces the English role labels and the unassigned text with entries from the request's
	 * resource bundle. A missing key makes ResourceBundle.getString throw
	 * MissingResourceException, so construction fails.
	 */
	private void setNLSForLabels(HttpServletRequest request) {
		ResourceBundle rb = RacProvisioningUtil.getResourceBundle(request);
		OCR_PRIMARY     = rb.getString("LBL_OCR_PRIMARY_LOC");
		OCR_MIRROR		= rb.getString("LBL_OCR_MIRROR_LOC");
		VDSK_PRIMARY    = rb.getString("LBL_VDSK_PRIMARY_LOC");
		VDSK_MIRROR1	= rb.getString("LBL_VDSK_MIRROR_LOC1");
		VDSK_MIRROR2	= rb.getString("LBL_VDSK_MIRROR_LOC2");
		ORADATA 		= rb.getString("LBL_ORADATA_LOC");
		UNASSIGNED_DRIVELTR = rb.getString("UNASSIGNED");		
	}
	
	/**
	 * Returns "windows" or "unix", chosen only by the flag given to the constructor.
	 */
	public String getDpPlatform() {
        return isWindows?"windows":"unix";
    }
	
	public boolean isHostInformationValid() {
		return hostInformationValid;
	}
	
	public String getNewMountFormat() {
		return newMountFormat;
	}
	
	public void setNewMountFormat(String newMountFormat) {
		this.newMountFormat = newMountFormat;
	}
    
    public void setOraDataLocation(String oraDataLocation) {
			this.oraDataLocation = oraDataLocation;
	}
    
    public String getOraDataLoc() {
    	return oraDataLocation;
    }
  
	/**
	 * Returns a new copy of the format choices on each call, so the page cannot change the stored
	 * list. setNewMountFormatList must have run first, because the field stays null until it does.
	 */
	public DataObjectList getNewMntFmtList() {
		
		ListDataObjectList list = new ListDataObjectList();
		
		for (int i = 0; i < newMountFormatList.getLength(); i++) {
			list.addItem(newMountFormatList.getItem(i));
		}
		
		return list;
	}
	
	/**
	 * Copy of the RAW/OCFS choices. setFormatTypeWinList must have run first, which setWindowsData
	 * does.
	 */
	public DataObjectList getFormatTypeWinList() {
		ListDataObjectList list = new ListDataObjectList();
		for (int i=0; i<formatTypeWinList.getLength(); i++) {
			list.addItem(formatTypeWinList.getItem(i));
		}
		return list;
	}
	
	
	/**
	 * Builds the Unix format choices in a fixed order: nfs first, then each supported file system
	 * from the caller, then asm if ASM is selected, then raw. For example, ["ocfs"] with ASM
	 * selected gives nfs, ocfs, asm, raw. On Windows the list holds only nfs. A null list only
	 * skips the middle entries.
	 */
	public void setNewMountFormatList(List arlList) {
		
		newMountFormatList = new ListDataObjectList();
		
		newMountFormatList.addItem(new DictionaryData(OPTION_TXT, "nfs"));
		
		if (!isWindows) {
		
			if(arlList != null) {
				for (int i = 0; i < arlList.size(); i++) {
					newMountFormatList.addItem(new DictionaryData(OPTION_TXT, (String) arlList.get(i)));
				}
			}
			
			if(asmSelected) {
				newMountFormatList.addItem(new DictionaryData(OPTION_TXT, "asm"));
			}
			
			newMountFormatList.addItem(new DictionaryData(OPTION_TXT, "raw"));
		} 
	}
	
	/**
	 * Windows rows start as RAW; this list offers RAW and OCFS as the two choices.
	 */
	public void setFormatTypeWinList() {
		formatTypeWinList = new ListDataObjectList();
		
		formatTypeWinList.addItem(new DictionaryData(OPTION_TXT, FORMAT_TYPE_RAW));
		formatTypeWinList.addItem(new DictionaryData(OPTION_TXT, FORMAT_TYPE_OCFS));		
	}
	
	public void setAsmSelected (boolean selected) {
		this.asmSelected = selected;
	}
	
	/**
	 * Partial-page event that refreshes the DEVICEstorage region when a format is picked.
	 */
	public FirePartialAction getSelectFormatType() {
		return new FirePartialAction(EVENT_SEL_FORMAT_TYPE, true, new String[] {"DEVICEstorage"});
	}
	
	public FirePartialAction getSelectPartitionLtr() {
		return new FirePartialAction(EVENT_SEL_PARTITION_LTR, true, new String[] {"DEVICEstorage"});
	}
	
	/**
	 * Builds the drop-down for one row: all free letters plus the row's own letter, sorted. The
	 * empty value sorts first and is shown with the unassigned text. For example, free letters
	 * ["", "F"] and a row holding "E" give the options unassigned, E, F. The returned object is
	 * the shared field, so the next call overwrites it.
	 */
	public DataObjectList getAvailablePartitionLtrList(int rownum) {
		ArrayList partitionLtrsInList = new ArrayList(availablePartitionLtrs);
		String currentPartitionLtr = getPartitionLtrSelected(rownum);
		// Adds the row's own letter, so a row still sees the letter it already holds even though
		// that letter is not free.
		if (!partitionLtrsInList.contains(currentPartitionLtr)){
			partitionLtrsInList.add(currentPartitionLtr);
		}
		Collections.sort(partitionLtrsInList);

		availablePartitionLtrList.clear();
		for (Iterator ltrIter = partitionLtrsInList.iterator(); ltrIter.hasNext();){
			String partitionLtr = (String) ltrIter.next();
		
			DictionaryData aRow = new DictionaryData();
			aRow.put(OPTION_TXT,"".equals(partitionLtr)? UNASSIGNED_DRIVELTR:partitionLtr);
			aRow.put("optionVal",partitionLtr);
			availablePartitionLtrList.addItem(aRow);
		}

		return availablePartitionLtrList;
	}
	
	public int getNumberOfTotalAvailablePartitionLtrs() {
		return numberOfTotalAvailablePartitionLtrs;
	}

	/**
	 * Reads the MOUNT_FORMAT column, which setWinFormatType writes for Windows rows.
	 */
	public String getFormatWinTypeSelected(int row) {
	
		DictionaryData data = (DictionaryData) m_table.getActualItem(row);
		return (String)((String) data.selectValue(null, MOUNT_FORMAT));
		
	}
	
	
	/**
	 * Debug dump, one line per row, of format, letter, partition number and disk number. The
	 * number getters derive those from the mount location.
	 */
	public String showTable() {
		
		String ret = "";
		
		for (int i = 0; i < m_table.getMax(); i++) {
			
			ret += "ROW: " + i + " MOUNT_FORMAT : " + getFormatWinTypeSelected(i) + " PARTITION_LTR : " + getPartitionLtrSelected(i) + 
			" PARTITION_NO : " + getPartitionNumberSelected(i) + " DISK_NO : " + getDiskNumberSelected(i) + "\n";
				
		}
		
		return ret;
	}
	
	public int getNumberOfSharedDevices() {
		return numberOfSharedDevices;
	}
	
    /**
     * Joins every row's mount location with commas, including placeholder and do-not-provision
     * rows. The table needs at least one row, because the final substring cuts off the trailing
     * comma by shortening the string by one.
     */
    public String getAllMountLocations() {
        String allMountLoc = "";
        for (int i = 0; i < m_table.getMax(); i++) {
            DictionaryData data = (DictionaryData) m_table.getActualItem(i);
            allMountLoc += (String)((String) data.selectValue(null, MOUNT_LOC)) + ",";
        }
        allMountLoc = allMountLoc.substring(0,allMountLoc.length()-1);
        LOGGER.debug("DeviceStorageBean.getAllMountLocations() - Mount locations are:   " + allMountLoc);
        return allMountLoc;
    }
	
    /**
     * Moves drive letters between the row and the free list. The row's old letter goes back to the
     * free list unless it is empty, and the new letter is removed from it. Then every row's option
     * list is rebuilt. For example, a row holding "E" set to "F" leaves "E" free and "F" taken.
     * Passing the row's current letter changes nothing.
     */
    public void setPartitionLtr(int rowNum, String partitionLtr) {
        
    	LOGGER.debug("DeviceStorageBean.setPartitionLtr() called...");
    	
    	DictionaryData data = (DictionaryData) m_table.getActualItem(rowNum);
    	String oldPartitionLtr = (String) data.selectValue(null, PARTITION_LTR);
    	
    	LOGGER.debug("old partition ltr: " + oldPartitionLtr);
        
        
        if (partitionLtr!=null && partitionLtr.equals(oldPartitionLtr)) {
           return;
        }
        
        // The empty entry is never added twice, because it stays in the free list for good.
        if (!"".equals(oldPartitionLtr))  availablePartitionLtrs.add(oldPartitionLtr);
        
        data.updateValue(null, PARTITION_LTR, partitionLtr);
        
        LOGGER.debug("updated partition ltr: " + partitionLtr);
        
        // List.remove drops only the first matching entry, so one assignment takes one copy of the
        // letter.
        if (!"".equals(partitionLtr))  availablePartitionLtrs.remove(partitionLtr);
        
        
        // Every row's list depends on the shared free list, so all rows are rebuilt, not only the
        // edited one.
        setPartitionLtrList();
        
    }

	/**
	 * Stores the chosen Windows format as the row's MOUNT_FORMAT, the same column that getNextDisk
	 * and the ASM checks read.
	 */
	public void setWinFormatType(int rowNum, String winFormatType) {
		
		LOGGER.debug("DeviceStorageBean.setWinFormatType() : called...");
		
		DictionaryData data = (DictionaryData) m_table.getActualItem(rowNum);
		
		LOGGER.debug("param: rowNum : " + rowNum + " winFormatType: " + winFormatType);
		
		data.updateValue(null, MOUNT_FORMAT, winFormatType);
	
		LOGGER.debug("updated m_table element: " + (String) m_table.getActualItem(rowNum).selectValue(null, MOUNT_FORMAT));
		
	}
	
    
    /**
     * Cursor getter: with three rows, successive calls return the letters of rows 0, 1, 2 and then
     * 0 again.
     */
    public String getDriveLetter() {
    	if(cntrGetPartitionLtr >= m_table.getMax())
            cntrGetPartitionLtr = 0;
        DictionaryData data = (DictionaryData)m_table.getActualItem(cntrGetPartitionLtr);
        partitionLtr = (String)data.selectValue(null, PARTITION_LTR);
        cntrGetPartitionLtr++;
        return partitionLtr;
    }
    
    public String getPartitionLtrSelected(int rowNum) {
    	
    	DictionaryData data = (DictionaryData) m_table.getActualItem(rowNum);
    	return (String)((String) data.selectValue(null, PARTITION_LTR));
    }
    
	/**
	 * Windows rows store MOUNT_LOC as "disk,partition". The disk number is the part before the
	 * comma, so "1,2" gives "1". A missing location or one without a comma gives an empty string.
	 */
	public String getDiskNumber() {
		if(cntrGetDiskNumber >= m_table.getMax())
			cntrGetDiskNumber = 0;
		DictionaryData data = (DictionaryData)m_table.getActualItem(cntrGetDiskNumber);
		String mountLoc = (String)data.selectValue(null, MOUNT_LOC);
		if (mountLoc == null || mountLoc.indexOf(",") == -1) {
			diskNumber = "";
		} else {
			diskNumber = mountLoc.split(",")[0];
		}
		cntrGetDiskNumber++;
		return diskNumber;
	}
	
 	/**
 	 * Row-indexed form of the same split; "3,1" gives "3".
 	 */
 	public String getDiskNumberSelected(int rowNum) {
		
 		DictionaryData data = (DictionaryData) m_table.getActualItem(rowNum);
 		
		String mountLoc = (String) data.selectValue(null, MOUNT_LOC);
		
		String diskno = "";
		
		 if (mountLoc == null || mountLoc.indexOf(",") == -1) {
			diskno = "";
		 } else {
			 diskno = mountLoc.split(",")[0];
		 }
		 
		 return diskno;
    }
	
	
	
	/**
	 * Partition number is the part after the comma, so "1,2" gives "2". Values without a comma,
	 * such as Unix mount paths, give an empty string.
	 */
	public String getPartitionNumber() {
		if(cntrGetPartitionNumber >= m_table.getMax())
			cntrGetPartitionNumber = 0;
		DictionaryData data = (DictionaryData)m_table.getActualItem(cntrGetPartitionNumber);		
		String mountLoc = (String)data.selectValue(null, MOUNT_LOC);
		if (mountLoc == null || mountLoc.indexOf(",") == -1) {
			partitionNumber = "";
		} else {
			partitionNumber = mountLoc.split(",")[1];
		}
		cntrGetPartitionNumber++;
		return partitionNumber;
	}
	
	/**
	 * Row-indexed form; setPartitionUsage and showTable use it to tell partitions on the same disk
	 * apart.
	 */
	public String getPartitionNumberSelected(int rowNum) {
		
		DictionaryData data = (DictionaryData) m_table.getActualItem(rowNum);
		
		String mountLoc = (String) data.selectValue(null, MOUNT_LOC);
		
		String partno = "";
		
		if (mountLoc == null || mountLoc.indexOf(",") == -1) {
			partno = "";
		} else {
			partno = mountLoc.split(",")[1];
		}
		
		return partno;
	}
	
	
	public void setIsMountedValue(int rowNum, String isMnt) {
		DictionaryData data = (DictionaryData) m_table.getActualItem(rowNum);
		data.updateValue(null, IS_MOUNTED, isMnt);
		
	}
	
	public String getIsMountedValue(int rowNum) {
		DictionaryData data = (DictionaryData) m_table.getActualItem(rowNum);
		return (String)((String) data.selectValue(null, IS_MOUNTED));
	}
	
	 /**
	  * Cursor getter over the PARTITION_USAGE column, which the builders set to an empty string,
	  * or to literal text for the ASM row.
	  */
	 public String getUsage() {
		if(cntrGetUsage >= m_table.getMax())
            cntrGetUsage = 0;
        DictionaryData data = (DictionaryData)m_table.getActualItem(cntrGetUsage);
        usage = (String)data.selectValue(null, PARTITION_USAGE);
        cntrGetUsage++;
        return usage;
    }
	 
	 public void setUsageType(int rowNum, String usageType) {
		 DictionaryData data = (DictionaryData) m_table.getActualItem(rowNum);
		 data.updateValue(null, PARTITION_USAGE, usageType);
	 }
	
	/**
	 * Cursor getter over IS_MOUNTED, which holds "YES" or "NO" for database rows and always "YES"
	 * for Windows partition rows.
	 */
	public String getIsMounted() {
        if(cntrGetIsMounted >= m_table.getMax())
            cntrGetIsMounted = 0;
        DictionaryData data = (DictionaryData)m_table.getActualItem(cntrGetIsMounted);
        isMounted = (String)data.selectValue(null, IS_MOUNTED);
        cntrGetIsMounted++;
        return isMounted;
    }
	
	/**
	 * Out-of-range rows, including negative ones, return EMPTY_VALUE instead of throwing.
	 */
	public String getPartitionNameSelected(int row) {
		
		if (row < m_table.getMax() && row >= 0) {
			DictionaryData data = (DictionaryData) m_table.getActualItem(row);
			return (String)((String) data.selectValue(null, PARTITION_NAME));
		} else {
			return EMPTY_VALUE;
		}
	}
	
	public String getMountLocationSelected(int row) {

		if (row < m_table.getMax() && row >= 0) {
			DictionaryData data = (DictionaryData) m_table.getActualItem(row);
			return (String) ((String) data.selectValue(null, MOUNT_LOC));
		} else {
			return EMPTY_VALUE;
		}
	}

	/**
	 * Builds the Windows device path for a row. A non-empty stamp gets the device-namespace
	 * prefix, so "DATA1" becomes \\.\DATA1. Otherwise the path is built from disk and partition
	 * numbers, so disk 1 partition 2 gives \Device\Harddisk1\Partition2. isAsmInformationRetrieved
	 * writes the stamps.
	 */
	public String getDiskStampSelected(int row) {
		
		if (row < m_table.getMax() && row >= 0) {
		
			DictionaryData data = (DictionaryData) m_table.getActualItem(row);
			String stamp = (String) ((String) data.selectValue(null, DISK_STAMP));
		
			if (stamp != null && !stamp.equals("")) {
				stamp = "\\\\.\\" + stamp;
			} else {
				stamp = "\\Device\\Harddisk" + (String) ((String) data.selectValue(null, DISK_NUMBER))
				+ "\\Partition" + (String) ((String) data.selectValue(null, PARTITION_NUMBER));
			}
		
			return stamp;
		
		} else {
			return EMPTY_VALUE;
		}
	}
	
	public void setDisableDiskStampInput(boolean disableDiskStampInput) {
		this.disableDiskStampInput = disableDiskStampInput;
	}
	
	public boolean getDisableDiskStampInput() {
		return disableDiskStampInput;
	}
	
	public String getDiskStampPrefix() {
		return diskStampPrefix;
	}
	
	public void setDiskStampPrefix(String diskStampPrefix) {
		this.diskStampPrefix = diskStampPrefix;
	}
	
	public String getPartitionName() {
        if(cntrGetPartitionName >= m_table.getMax())
            cntrGetPartitionName = 0;
        DictionaryData data = (DictionaryData)m_table.getActualItem(cntrGetPartitionName);
        partitionName = (String)data.selectValue(null, PARTITION_NAME);
        cntrGetPartitionName++;
        return partitionName;
    }
	
	public void setReadonlyMountLoc(boolean readonlyMountLoc) {
		this.readonlyMountLoc = readonlyMountLoc;
	}
	
	/**
	 * Cursor getter that also prints each value to standard output.
	 */
	public String getMountLocation() {
        if(cntrGetMountLoc >= m_table.getMax())
            cntrGetMountLoc = 0;
        DictionaryData data = (DictionaryData)m_table.getActualItem(cntrGetMountLoc);
        mountLocation = (String)data.selectValue(null, MOUNT_LOC);
        System.out.println("getMountLocation: Returning " + mountLocation);
        cntrGetMountLoc++;
        return mountLocation;
    }
	
	public void setPartitionName(String partitionName, int rowNum) {
        DictionaryData data = (DictionaryData)m_table.getActualItem(rowNum);
        data.updateValue(null, PARTITION_NAME, partitionName);
    }
	
	/**
	 * Adds one to numberOfAsmDisks on every call whose format is ASM, in any case, including
	 * repeated calls for the same row.
	 */
	public void setMountFormat(String mntFormat, int rowNum) {
        DictionaryData data = (DictionaryData)m_table.getActualItem(rowNum);
        data.updateValue(null, MOUNT_FORMAT, mntFormat);
        if (mntFormat.equalsIgnoreCase("ASM")) {
        	numberOfAsmDisks++;
        }
    }

	public void setMountLocation(String mntLoc, int rowNum) {
		DictionaryData data = (DictionaryData)m_table.getActualItem(rowNum);
		data.updateValue(null, MOUNT_LOC, mntLoc);
	}
	
	
   /**
    * Marks exactly one row as the OCR location and clears the flag on all others. A row number
    * outside the table, such as -1, clears it everywhere. The String overload further down stores
    * the OCR path instead.
    */
   public void setOcrLocation(int rowNum){
	   		DictionaryData data = null;
	   		for (int i =0; i<m_table.getMax(); i++) {
	   			data = (DictionaryData) m_table.getActualItem(i);
	   			if (i != rowNum)
	   				data.updateValue(null, IS_OCR_SELECTED, Boolean.FALSE);
	   			else
	   				data.updateValue(null, IS_OCR_SELECTED, Boolean.TRUE);
	   		}
	   }
		
	/**
	 * Same as setOcrLocation, except that -1 then selects the last row. For example, with five
	 * rows and -1, rows 0 to 4 are cleared and row 4 is set again. When the do-not-provision row
	 * is last, this turns off the OCR mirror.
	 */
	public void setOcrmLocation(int rowNum) {
		DictionaryData data = null;
		for (int i =0; i<m_table.getMax(); i++) {
			data = (DictionaryData) m_table.getActualItem(i);
			if (i != rowNum)
				data.updateValue(null, IS_OCRM_SELECTED, Boolean.FALSE);
			else
				data.updateValue(null, IS_OCRM_SELECTED, Boolean.TRUE);
		}
		if (rowNum == -1) {
			data = (DictionaryData) m_table.getActualItem(m_table.getMax()-1);
   			data.updateValue(null, IS_OCRM_SELECTED, Boolean.TRUE);
   		}
	}
   
   /**
    * Unlike the mirror setters, -1 here selects no row at all.
    */
   public void setVdskLocation(int rowNum) {
	   DictionaryData data = null;
	   for (int i =0; i<m_table.getMax(); i++) {
		   data = (DictionaryData) m_table.getActualItem(i);
		   if (i != rowNum)
			   data.updateValue(null, IS_VDSK_SELECTED, Boolean.FALSE);
		   else
			   data.updateValue(null, IS_VDSK_SELECTED, Boolean.TRUE);
	   }
   }
   
   /**
    * First voting-disk mirror; -1 falls back to the last row, as in setOcrmLocation.
    */
   public void setVdsk1Location(int rowNum) {
	   DictionaryData data = null;
	   for (int i =0; i<m_table.getMax(); i++) {
		   data = (DictionaryData) m_table.getActualItem(i);
		   if (i != rowNum)
			   data.updateValue(null, IS_VDSK1_SELECTED, Boolean.FALSE);
		   else
			   data.updateValue(null, IS_VDSK1_SELECTED, Boolean.TRUE);
	   }
	   if (rowNum == -1) {
			data = (DictionaryData) m_table.getActualItem(m_table.getMax()-1);
   			data.updateValue(null, IS_VDSK1_SELECTED, Boolean.TRUE);
   		}
	   
   }
   
   /**
    * Second voting-disk mirror, with the same last-row fallback for -1.
    */
   public void setVdsk2Location(int rowNum) {
	  
	   DictionaryData data = null;
	   for (int i =0; i<m_table.getMax(); i++) {
		   data = (DictionaryData) m_table.getActualItem(i);
		   if (i != rowNum)
			   data.updateValue(null, IS_VDSK2_SELECTED, Boolean.FALSE);
		   else
			   data.updateValue(null, IS_VDSK2_SELECTED, Boolean.TRUE);
	   }
	   if (rowNum == -1) {
			data = (DictionaryData) m_table.getActualItem(m_table.getMax()-1);
			data.updateValue(null, IS_VDSK2_SELECTED, Boolean.TRUE);
		}
   }
   
   /**
    * Marks the data-files row. The String overload setOraDataLocation above stores the derived
    * path.
    */
   public void setOraDataLocation(int rowNum) {
	   DictionaryData data = null;
	   for (int i =0; i<m_table.getMax(); i++) {
		   data = (DictionaryData) m_table.getActualItem(i);
		   if (i != rowNum)
			   data.updateValue(null, IS_ORADATA_SELECTED, Boolean.FALSE);
		   else
			   data.updateValue(null, IS_ORADATA_SELECTED, Boolean.TRUE);
	   }
   }
   
   /**
    * Collects the positions of placeholder rows in two passes: first into an array as long as the
    * table, then into an exact-length copy. Flags [F, T, F, T] give {1, 3}. Every row built in
    * this class stores a Boolean "dummy" value, which the cast needs.
    */
   public int[] getDummyRowNos() {
	   DictionaryData data = null;
	   int[] dRows = new int[m_table.getMax()];
	   int j = 0;
	   for (int i =0; i<m_table.getMax(); i++) {
		   data = (DictionaryData) m_table.getActualItem(i);
		   boolean dummy = ((Boolean) data.selectValue(null, "dummy")).booleanValue();
		   if(dummy) {
			   dRows[j++] = i;
		   }
	   }
	   int[] dummyRows = new int[j];
	   for (int i = 0; i<j; i++) {
		   dummyRows[i] = dRows[i];
	   }
	   return dummyRows;
   }
   
   /**
    * Same two-pass collection over rows whose "valid" flag is false, which covers placeholders,
    * the do-not-provision row and any row set invalid with setValidValue.
    */
   public int[] getInvalidRowNos() {
	   DictionaryData data = null;
	   int[] iRows = new int[m_table.getMax()];
	   int j = 0;
	   for (int i =0; i<m_table.getMax(); i++) {
		   data = (DictionaryData) m_table.getActualItem(i);
		   boolean valid = ((Boolean) data.selectValue(null, "valid")).booleanValue();
		   if(!valid) {
			   iRows[j++] = i;
		   }
	   }
	   int[] invRows = new int[j];
	   for (int i = 0; i<j; i++) {
		   invRows[i] = iRows[i];
	   }
	   return invRows;
   }
   
   /**
    * Cursor getter over MOUNT_SIZE; it also prints each value to standard output.
    */
   public String getMountSize() {
        if(cntrGetMountSize >= m_table.getMax())
            cntrGetMountSize = 0;
        DictionaryData data = (DictionaryData)m_table.getActualItem(cntrGetMountSize);
        mountSize = (String)data.selectValue(null, MOUNT_SIZE);
        System.out.println("getMountSize: Returning " + mountSize);
        cntrGetMountSize++;
        return mountSize;
    }
	
	public String getMountSizeSelected(int row) {
		
		
		if (row < m_table.getMax() && row >= 0) {
			DictionaryData data = (DictionaryData) m_table.getActualItem(row);
			return (String) ((String) data.selectValue(null, MOUNT_SIZE));
		} else {
			return EMPTY_VALUE;
		}
	}
	
	/**
	 * The bound check rowNum <= max-1 is the same test as rowNum < max used by the other row
	 * getters.
	 */
	public String getMountFormatSelected(int rowNum) {
		
		if (rowNum <= m_table.getMax() - 1 && rowNum >= 0) {
			DictionaryData data = (DictionaryData) m_table.getActualItem(rowNum);
			String mountFormat = (String)((String) data.selectValue(null, MOUNT_FORMAT));
			
			return mountFormat;
			
		} else {
			return EMPTY_VALUE;
		}
	}
	
   /**
    * Returns one column's value for every valid row, in table order. The array length is the table
    * size minus the invalid rows, so j fills it exactly. For PARTITION_USAGE the value is composed
    * from the role flags instead of read from the column.
    */
   private String[] getDeviceInfo(String columnName) {
       int numDevices = m_table.getMax();
       int[] invRows = getInvalidRowNos(); 
       numDevices -= invRows.length;
       
       String[] devArray = new String[numDevices];
       
       int j = 0;
       for (int i =0; i<m_table.getMax(); i++) {
    	   DictionaryData data = (DictionaryData) m_table.getActualItem(i);
    	   // The valid flag must be a Boolean on every row; all rows built here store one.
    	   boolean isInvalidRow = !((Boolean) data.selectValue(null, "valid")).booleanValue();
           if (!isInvalidRow) {
        	   // Usage text takes at most one OCR role (primary wins over mirror) and at most one
        	   // voting role (primary, then mirror 1, then mirror 2), then data files. These
        	   // primary and mirror flags are cast straight to Boolean, so the role setters must
        	   // have turned them into Booleans first. The data-files flag is checked with
        	   // instanceof, so its initial empty string is tolerated.
        	   if (columnName.equals(PARTITION_USAGE)) {
                   String usageText = "";
                   if (((Boolean)data.selectValue(null, IS_OCR_SELECTED)).booleanValue()) {
                       usageText += OCR_PRIMARY + ", ";
                   } else if (((Boolean)data.selectValue(null, IS_OCRM_SELECTED)).booleanValue()) {
                       usageText += OCR_MIRROR + ", ";
                   }
                   if (((Boolean)data.selectValue(null, IS_VDSK_SELECTED)).booleanValue()) {
                       usageText += VDSK_PRIMARY + ", ";
                   } else if (((Boolean)data.selectValue(null, IS_VDSK1_SELECTED)).booleanValue()) {
                       usageText += VDSK_MIRROR1 + ", ";
                   } else if (((Boolean)data.selectValue(null, IS_VDSK2_SELECTED)).booleanValue()) {
                       usageText += VDSK_MIRROR2 + ", ";
                   } 
                   if (data.selectValue(null, IS_ORADATA_SELECTED) != null &&
                           data.selectValue(null, IS_ORADATA_SELECTED) instanceof Boolean 
                            && ((Boolean)data.selectValue(null, IS_ORADATA_SELECTED)).booleanValue()) {
                       usageText += ORADATA + ", ";
                   }
                   // Cuts off the last ", ". A row with OCR, VDSK and data files reads "OCR
                   // Primary, Voting Disk Primary, Datafiles Location" with the default labels. A
                   // row with no role gives an empty string.
                   if (usageText.indexOf(",") != -1) {
                	   devArray[j++] = usageText.substring(0,usageText.lastIndexOf(","));
                   } else {
                	   devArray[j++] = "";
                   }
               } else {
            	   devArray[j++] = (String)((String) data.selectValue(null, columnName));
               }
        	   LOGGER.debug("DEV: Setting " + columnName + " for row " + (j-1) + "to " + devArray[j-1]);
           }
       }
       return devArray;   
   }
   
   public String[] getPartitionNames() {
	   return getDeviceInfo(PARTITION_NAME);
   }
   
   public String[] getMountLocations() {
	   return getDeviceInfo(MOUNT_LOC);
   }

   public String[] getMountSizes() {
	   return getDeviceInfo(MOUNT_SIZE);
   }
   
   public String[] getMountFormats() {
	   return getDeviceInfo(MOUNT_FORMAT);
   }
    
   public String[] getPartitionLtrs() {
	   return getDeviceInfo(PARTITION_LTR);
   }
   
   public String[] getUsages() {
	   return getDeviceInfo(PARTITION_USAGE);
   }
   

   /**
    * Specify the component name.
    * 
    * @param tableName
    *            The component name.
    */
   @Override
   public void setTableName(String tableName) {
       m_tableName = tableName;
   }

   /**
    * Obtain the component name.
    * 
    * @return tableName The component name.
    */
   @Override
   public String getTableName() {
       return m_tableName;
   }

   /**
    * Set up the column headers.
    */
   @Override
   public void setColHeaders() {
	   
	   // Windows uses a different column set, so the Unix headers below are skipped entirely.
	   if(isWindows) {
		   setWindowsColHeaders();
		   return;
	   }
	   
       // Eleven Unix columns, in page order: name, mount location, format, size, the five role
       // columns, data files and remove. Labels come from the base bean's bundle.
       ColumnInfo[] colInfo = new ColumnInfo[11];
       String headerInfo = "";
       
       // Adding column headers here
       
       //Column 1
       headerInfo = m_paRB.getString("PARTITION_NAME_HEADER");
       colInfo[0] =
            new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);
       
       //Column 2
       headerInfo = m_paRB.getString("MOUNT_LOC_HEADER");
       colInfo[1] =
            new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);
       
       //Column 3
       headerInfo = m_paRB.getString("MOUNT_FORMAT_HEADER");
       colInfo[2] =
            new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);
       
       //Column 4
       headerInfo = m_paRB.getString("MOUNT_SIZE_HEADER");
       colInfo[3] =
       new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);
       
       //Column 5
       headerInfo = m_paRB.getString("OCR");
       colInfo[4] =
           new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);
       
       //Column 6
       headerInfo = m_paRB.getString("OCRM");
       colInfo[5] =
           new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);
       
       //Column 7
       headerInfo = m_paRB.getString("VDSK");
       colInfo[6] =
           new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);
       
       //Column 8
       headerInfo = m_paRB.getString("VDSK1");
       colInfo[7] =
           new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);
       
       //Column 9
       headerInfo = m_paRB.getString("VDSK2");
       colInfo[8] =
           new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);
       
       //Column 10
       headerInfo = m_paRB.getString("DATA_FILES");
       colInfo[9] =
           new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);
       
       //Column 11
       headerInfo = m_paRB.getString("REMOVE");
       colInfo[10] =
           new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);

       m_table.setColumnInfo(colInfo);

   }
   
   
   /**
    * Twelve Windows columns whose comparators are keyed on the row's own column names. The method
    * also gives the assigned-device summary table five columns: disk, partition, letter, size
    * (column 5 reused) and a new usage column.
    */
   protected void setWindowsColHeaders() {
	   LOGGER.debug("Setting column headers for Windows targets.");
       ColumnInfo[] colInfo = new ColumnInfo[12];
       String headerInfo = "";
       
       // Adding column headers here
       
       //Column 1
       headerInfo = m_paRB.getString("DISK_NUMBER_HEADER");
       colInfo[0] =
            new ColumnInfo(headerInfo, new NamedStringComparator(DISK_NUMBER), true);
       
       //Column 2
       headerInfo = m_paRB.getString("PARTITION_NUMBER_HEADER");
       colInfo[1] =
            new ColumnInfo(headerInfo, new NamedStringComparator(PARTITION_NUMBER), true);
       
       // Column 3
       headerInfo = m_paRB.getString("DRIVE_LETTER_HEADER");
       colInfo[2] =
            new ColumnInfo(headerInfo, new NamedStringComparator(PARTITION_LTR), true);
       
       //Column 4
       headerInfo = m_paRB.getString("MOUNT_FORMAT_HEADER");
       colInfo[3] =
            new ColumnInfo(headerInfo, new NamedStringComparator(MOUNT_FORMAT), true);
       
       //Column 5
       headerInfo = m_paRB.getString("DISK_STAMP_HEADER");
       colInfo[4] =
       new ColumnInfo(headerInfo, new NamedStringComparator(DISK_STAMP), true);

       //Column 6
       headerInfo = m_paRB.getString("MOUNT_SIZE_HEADER");
       colInfo[5] =
           new ColumnInfo(headerInfo, new NamedStringComparator(MOUNT_SIZE_STR), true);

       
       //Column 7
       headerInfo = m_paRB.getString("OCR");
       colInfo[6] =
           new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);
       
       //Column 8
       headerInfo = m_paRB.getString("OCRM");
       colInfo[7] =
           new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);
       
       //Column 9
       headerInfo = m_paRB.getString("VDSK");
       colInfo[8] =
           new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);
       
       //Column 10
       headerInfo = m_paRB.getString("VDSK1");
       colInfo[9] =
           new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);
       
       //Column 11
       headerInfo = m_paRB.getString("VDSK2");
       colInfo[10] =
           new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);
       
       //Column 12
       headerInfo = m_paRB.getString("DATA_FILES");
       colInfo[11] =
           new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);

       m_table.setColumnInfo(colInfo);
       
       
       // The summary reuses the ColumnInfo objects of the main table instead of creating new ones.
       ColumnInfo[] assignedColInfo = new ColumnInfo[5];
       
       assignedColInfo[0] = colInfo[0];
       assignedColInfo[1] = colInfo[1];
       assignedColInfo[2] = colInfo[2];
       assignedColInfo[3] = colInfo[5];
       headerInfo = m_paRB.getString("PARTITION_USAGE_HEADER");
       assignedColInfo[4] = new ColumnInfo(headerInfo, new NamedStringComparator(PARTITION_USAGE), true);
       
       m_assignedDeviceTable.setColumnInfo(assignedColInfo);

   }
   
   /**
    * Adds one database row to the table, but only if the device's host count, looked up in aList,
    * equals the number of managed hosts. With three hosts, a device counted 3 times is added and
    * one counted 2 times is skipped. aList holds alternating entries: count, then name.
    */
   private void addRecordToDeviceTableFromDBResultSet(GenDataObjectList m_table, ArrayList aList, ResultSet rs, int num_of_machine) throws SQLException{
	                String resource_name = rs.getString(1);
                   String mount_location = rs.getString(2);
                   String type = rs.getString(3);
                   LOGGER.debug("DeviceStorageBean.setData() - Resource name: " + resource_name);
                   LOGGER.debug("DeviceStorageBean.setData() - Mount location: " + mount_location);
                   LOGGER.debug("DeviceStorageBean.setData() - Type: " + type);
                 String strLength = "";
                 int length = 0;
                 // Steps two entries at a time through the count/name pairs and stops at the first
                 // pair whose name matches.
                 for (int i = 0; i < aList.size(); i=i+2) {
                     strLength = (String) aList.get(i);
                     length = Integer.parseInt(strLength);
                     String res_name = (String) aList.get(i+1);
                     if(res_name.equals(resource_name)) {
                            break;
                        }
               }
                // A count of zero never qualifies, even if num_of_machine were zero.
                if (length == num_of_machine  && length != 0) {
                       String is_mounted;
                    // A null, empty or single-space mount location counts as not mounted.
                    if (mount_location == null || mount_location.equals("\\s+") || mount_location.equals("") || mount_location.equals(" ")) {
                        is_mounted = "NO";
                    } else {
                        is_mounted = "YES";
                    }
                    aRow = new DictionaryData();
                       aRow.put(PARTITION_NAME, resource_name);
                    aRow.put(MOUNT_LOC, mount_location);
                    // The format is uppercased, so "ocfs" from the database is stored as "OCFS".
                    aRow.put(MOUNT_FORMAT, type.toUpperCase());
                    aRow.put(IS_MOUNTED, is_mounted);
                    aRow.put(PARTITION_USAGE, "");
                    aRow.put(IS_OCR_SELECTED, "");
                    aRow.put(IS_OCRM_SELECTED, "");
                    aRow.put(IS_VDSK_SELECTED, "");
                    aRow.put(IS_VDSK1_SELECTED, "");
                    aRow.put(IS_VDSK2_SELECTED, "");
                    aRow.put(IS_ORADATA_SELECTED, "");
                    aRow.put("dummy", new Boolean(false));
                    aRow.put("valid", Boolean.TRUE);
                    // ROW_NUM is the row's position at insertion time, because getMax() is read
                    // before addItem.
                    aRow.put(ROW_NUM, new Integer(m_table.getMax()));
                       aRow.put(IS_RENDERED, Boolean.TRUE);
                       aRow.put(IS_FORMAT_EDITABLE, Boolean.TRUE);
                    m_table.addItem(aRow);
                }   

   }
   
   /**
    * Runs two queries against the given table and columns. The first counts rows per name and
    * location for the listed hosts and file systems, giving count/name pairs. The second lists the
    * distinct name, location and format rows ordered by location, and each one is tested with
    * addRecordToDeviceTableFromDBResultSet. Host and file-system values are bound as parameters.
    * The table and column names are joined into the SQL text, and in this file they come only from
    * literals in setData. SQLExceptions are logged and rethrown, and statement and result set are
    * closed in finally.
    */
   private void fetchShareableFSInfo(String fsTable, String partitionNameCol, String mountLocCol, String mountFormatCol,
           String hostNameCol, String commaSeparatedPubNodes, String supportFileSystems, Connection conn, GenDataObjectList m_table, int num_of_machine) throws SQLException {
       
       PreparedStatement pStmt = null;
       ResultSet rs = null;
	   String count_resource_name = ""; 
	     String resource_name = ""; 
	     ArrayList aList = new ArrayList();
	     // Both inputs use the quoted-list form, so "('h1','h2')" becomes [h1, h2] and the
	     // placeholders "?, ?".
	     List hostValues = parseQuotedValues(commaSeparatedPubNodes);
	     List fsValues = parseQuotedValues(supportFileSystems);
	     String hostMarks = placeholders(hostValues.size());
	     String fsMarks = placeholders(fsValues.size());
	     String DEVICE_COUNT_QUERY = "select count(" + partitionNameCol + "), "+ partitionNameCol + ", " + mountLocCol + " from " +
          fsTable + " where " + hostNameCol + " in (" + hostMarks + ") and " + mountFormatCol +
             " in (" + fsMarks + ") group by " + partitionNameCol + ", " + mountLocCol;
    LOGGER.debug("DeviceStorageBean.setData() - Device count query: " + DEVICE_COUNT_QUERY);
    try {
        pStmt = conn.prepareStatement(DEVICE_COUNT_QUERY);
        // Binding order must match the SQL: the host IN list comes before the format IN list, and
        // bindValues fills them in that order.
        pStmt.clearParameters();
        bindValues(pStmt, hostValues, fsValues);

        super.clearPriorSelection();
        rs = pStmt.executeQuery();                                                                          
        // The count is column 1 and the name column 2. The count is kept as a string and parsed
        // later with Integer.parseInt.
        while (rs.next()) {
            count_resource_name = rs.getString(1);
            resource_name = rs.getString(2);
            aList.add(count_resource_name);
            aList.add(resource_name);
        }
    } catch (SQLException e) {
        LOGGER.error("SQLException while getting the count of resource names ", e);
        throw e;
    } finally {
        JDBCUtil.close(pStmt, rs);
    }
    
    // GROUP BY on all three selected columns makes each name, location and format combination
    // appear once.
    String DEVICE_RELATED_QUERY = "select " + partitionNameCol + ", " + mountLocCol + 
					", " + mountFormatCol + " from " + fsTable + " where " + hostNameCol + 
					" in (" + hostMarks + ") and " + mountFormatCol + "  in (" + fsMarks + ") group by(" + partitionNameCol+ 
					", " + mountLocCol + ", " + mountFormatCol + " )  order by " + mountLocCol;
    LOGGER.debug("DeviceStorageBean.setData() - Device related query: " + DEVICE_RELATED_QUERY);
    try {
        pStmt = conn.prepareStatement(DEVICE_RELATED_QUERY);
        pStmt.clearParameters();
        bindValues(pStmt, hostValues, fsValues);

        super.clearPriorSelection();
        rs = pStmt.executeQuery();
        while (rs.next()) {
            addRecordToDeviceTableFromDBResultSet(m_table, aList, rs, num_of_machine);
        }                                         
    } catch (SQLException e) {
        LOGGER.error("SQLException while getting the list of shared devices ", e);
        throw e;
    } finally {
        JDBCUtil.close(pStmt, rs);
    }
   }

   /**
    * Pulls every single-quoted literal out of a string such as "('a''b','c')", giving [a'b, c].
    * Characters outside quotes are skipped, and a doubled quote inside a literal yields one quote.
    * A null input gives an empty list. An unterminated last literal runs to the end of the string.
    */
   private static List parseQuotedValues(String literals) {
       List values = new ArrayList();
       if (literals == null) {
           return values;
       }
       int n = literals.length();
       int i = 0;
       while (i < n) {
           if (literals.charAt(i) != '\'') {
               i++;
               continue;
           }
           i++;
           StringBuffer sb = new StringBuffer();
           while (i < n) {
               char c = literals.charAt(i);
               if (c == '\'') {
                   if (i + 1 < n && literals.charAt(i + 1) == '\'') {
                       sb.append('\'');
                       i += 2;
                       continue;
                   }
                   i++;
                   break;
               }
               sb.append(c);
               i++;
           }
           values.add(sb.toString());
       }
       return values;
   }

   /**
    * Builds the JDBC placeholder list: 3 gives "?, ?, ?" and 0 gives an empty string.
    */
   private static String placeholders(int count) {
       StringBuffer sb = new StringBuffer();
       for (int i = 0; i < count; i++) {
           if (i > 0) {
               sb.append(", ");
           }
           sb.append("?");
       }
       return sb.toString();
   }

   /**
    * Parameter indexes start at 1 and run through all hosts first, then all file systems. Two
    * hosts and one file system use indexes 1, 2 and 3.
    */
   private static void bindValues(PreparedStatement pStmt, List hostValues, List fsValues) throws SQLException {
       int idx = 1;
       for (int i = 0; i < hostValues.size(); i++) {
           pStmt.setString(idx++, (String) hostValues.get(i));
       }
       for (int i = 0; i < fsValues.size(); i++) {
           pStmt.setString(idx++, (String) fsValues.get(i));
       }
   }
   
   
	/**
	 * Do the processing for the data to display in the table.
	 * 
	 * 
	 */
   public boolean setData(PageInfo pageInfo, CredentialsBean credentialsBean, SetupBean setupBean, String supportFileSystems, String dpGUID, boolean submitAsmJob) {		
		
		
        // Rebuilds the Unix table from scratch. Order matters: headers, cleared rows and reset
        // cursors first; then the database rows, free space and role assignment; then placeholders
        // and the do-not-provision row; and last the mirror fallbacks, which target that final
        // row. Returns false only if a free-space lookup failed.
        m_table = new GenDataObjectList(true, 20);

        setColHeaders();
        
        clearRowsData();
        
        boolean returnVal = true;
		
		// public host names
        String pubNodesFromBean = "";
		
        // Resets the cursors so the no-argument getters start again at row 0 of the new table.
        cntrGet = 0;
        cntrSet = 0;
        cntrGetMountLoc = 0;
        cntrGetMountFormat = 0;
        cntrGetMountSize = 0;
        cntrGetPartitionName = 0;
        cntrGetMountReadonlyLoc = 0;
        cntrGetIsMounted = 0;
        cntrGetUsage = 0;
        cntrGetSelect = 0;
        
        HttpServletRequest request = pageInfo.getServletRequest();
        
        Connection conn = RacProvisioningUtil.getConnection(request);
        
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        String query = null;
        
        //combo box with file systems
        setNewMountFormatList(setupBean.getSupportFileSystems());
        
        // Managed hosts arrive colon separated. "h1:h2:h3" gives 3, so a device must be reported
        // by all three hosts to be listed.
        pubNodesFromBean = setupBean.getManagedHosts();
        String[] pubNode_list = pubNodesFromBean.split(":");
        int num_of_machine = pubNode_list.length;
        // quotes in host names are doubled so they stay inside the SQL literals
        String commaSeparatedPubNodes = "('" + pubNodesFromBean.replaceAll("'", "''").replaceAll(":", "','") + "')";
        
       LOGGER.debug("DeviceStorageBean.setData() - Public nodes:   " + commaSeparatedPubNodes);
                        
       try {
    	   // A failure is logged and not rethrown. The table keeps whatever rows were added before
    	   // the failure, and an empty table triggers the fallback view below.
    	   fetchShareableFSInfo("mgmt$os_fs_mount", "resource_name", "mount_location", "type", "host_name", commaSeparatedPubNodes, supportFileSystems, conn, m_table, num_of_machine);
       } catch (SQLException e) {
    	   LOGGER.error("SQLException while getting shareable FS info from mgmt$os_fs_mount", e);
       }
       
       // The second view is queried only when the first one produced no qualifying row at all.
       if(m_table.getLength() == 0) { 
    	   // fall back to the host file system list
    	   try {
    		   fetchShareableFSInfo("gc_host_fs_list", "resource_name", "mount_point", "resource_type", "target_name", commaSeparatedPubNodes, supportFileSystems, conn, m_table, num_of_machine);
    	   } catch (SQLException e) {
    		   LOGGER.error("SQLException while getting shareable FS info from gc_host_fs_list", e);
    	   }
    	   
       }
       
       // Closed before setFreeSpace, which opens its own connection for the agent URL lookup.
       JDBCUtil.close(conn);
       
       returnVal = setFreeSpace(pageInfo, credentialsBean, setupBean);
       setPartitionUsage();
       // Calls the list's own sort, not this bean's sort, so ROW_NUM and the per-row combo names
       // are not renumbered here.
       m_table.sort(0);
       //if supportFileSystems contains ocfs fs
       if(supportFileSystems.indexOf("ocfs") != -1) {
    	   for(int k = 0; k<EXTRA_ROWS; k++) {
    		   addEmptyRow(false);
    	   }
       }
       // The do-not-provision row must be last, because the -1 and getMax()-1 fallbacks in the
       // mirror setters point at the last row.
       addDontProvRow();
       if (!ocrmAssigned) {
           setOcrmLocation(m_table.getMax()-1);
       }
       if (!vdsk2Assigned) {
           setVdsk1Location(m_table.getMax()-1);
           setVdsk2Location(m_table.getMax()-1);
       }
	   if(helper == null) {
        	helper = new RacProvisioningHelper();
       }
	   // When no ASM job will be submitted, the ASM step is marked done, so
	   // isAsmInformationRetrieved returns true at once.
	   if(!submitAsmJob) {
		   asmInformationRetrieved = true;
	   }
       return returnVal;
		
	}
   
   /**
    * Removes valid rows whose format is ASM in any case; placeholder rows are kept whatever their
    * format.
    */
   public void deleteValidAsmRows() {
	   
	   DictionaryData data = null;
	   int[] iRows = new int[m_table.getMax()];
	   int j = 0;
	   for (int i =0; i<m_table.getMax(); i++) {
		   data = (DictionaryData) m_table.getActualItem(i);
		   String mtFormat = (String) data.selectValue(null, MOUNT_FORMAT);
		   boolean valid = ((Boolean) data.selectValue(null, "valid")).booleanValue();
		   if(valid && mtFormat != null && mtFormat.equalsIgnoreCase("ASM")) {
			   m_table.removeActualItem(i);
		   }
	   }
	   
   }
   
   /**
    * Submits the ASM discovery job to the first host of the relevant list: public nodes on
    * Windows, managed hosts otherwise. When the credential choice is "E", the per-product "Agent"
    * credentials are used; otherwise the shared target credentials. Any exception, including one
    * from a helper not yet created by setData or setWindowsData, is logged, marks the ASM step as
    * finished and returns null.
    */
   public String submitAsmJob(PageInfo pageInfo, SetupBean setupBean, boolean isWindows, CredentialsBean credentialsBean, String dpGUID) {
	   
	   String username = "";
	   String password = "";
	   String[] hostArray = null;
	   
	   
	   if(isWindows) {
		   hostArray = setupBean.getPubNodeList().split(":");
	   }
	   else {
		   hostArray = setupBean.getManagedHosts().split(":");
	   }
	   try {
	   if (credentialsBean.getTargetsCredBean().getHomeCredsChoiceSel().equals("E")) {
           username = credentialsBean.getTargetsCredBean().getEachProductCreds("Agent").getUsername();
           password = credentialsBean.getTargetsCredBean().getEachProductCreds("Agent").getPassword();
       } else {
           username = credentialsBean.getTargetsCreds().getUsername();
           password = credentialsBean.getTargetsCreds().getPassword();
       }
	   
	   return helper.submitAsmJob(pageInfo, hostArray[0], isWindows, username, password, dpGUID, getDiskString());
	   
	   } catch (Exception e) {
		   LOGGER.error("Exception while submitting asm job", e);
		   asmInformationRetrieved = true;
		   return null;
	   }
	   
   }
   
   /**
    * Starts the Windows flow. It resets the table, headers, format list and cursors, then submits
    * a host-information job for every public node with the agent credentials. The rows are built
    * later, when isHostInformationRetrieved parses the job output. In test mode it returns true
    * without submitting.
    */
   public boolean setWindowsData(PageInfo pageInfo, CredentialsBean credentialsBean, SetupBean setupBean, InterfaceBean interfaceBean, String dpGUID, boolean submitAsmJob) {
	   m_table = new GenDataObjectList(true, 20);

       setColHeaders();
       
       clearRowsData();
       
       setFormatTypeWinList();
       

	   
       cntrGet = 0;
       cntrSet = 0;
       cntrGetMountLoc = 0;
       cntrGetMountFormat = 0;
       cntrGetMountSize = 0;
       cntrGetPartitionName = 0;
       cntrGetMountReadonlyLoc = 0;
       cntrGetIsMounted = 0;
       cntrGetUsage = 0;
       cntrGetSelect = 0;
       if(helper == null) {
       	helper = new RacProvisioningHelper();
       }

       // Stays false until isHostInformationRetrieved has parsed the job output.
       hostInformationValid = false;
       
       try {
           String username = "";
           String password = "";
           if (credentialsBean.getTargetsCredBean().getHomeCredsChoiceSel().equals("E")) {
               username = credentialsBean.getTargetsCredBean().getEachProductCreds("Agent").getUsername();
               password = credentialsBean.getTargetsCredBean().getEachProductCreds("Agent").getPassword();
           } else {
               username = credentialsBean.getTargetsCreds().getUsername();
               password = credentialsBean.getTargetsCreds().getPassword();
           }
           if (isTest) {
               return true;
           }
           boolean result1 = helper.submitWindowsHostInformationJob(pageInfo, setupBean.getPubNodeList().split(":"), username, password);
           if(!submitAsmJob) {
			   asmInformationRetrieved = true;
		   }
		   return result1;
       } catch (Exception e) {
           LOGGER.error("Exception while submitting windows host information job", e);
           
           hostInformationRetrieved = true;
           asmInformationRetrieved = true;
           
           return false;
       }
       
       
   }
   
   /**
    * Builds the Windows table from the host-information output once. A later call returns true
    * without rebuilding, and it returns false only while no helper exists. It parses disks, free
    * letters and network interfaces, adds one row per partition without a drive letter, assigns
    * roles and appends the do-not-provision row, then deletes the job.
    */
   public boolean isHostInformationRetrieved(PageInfo pageInfo, SetupBean setupBean, InterfaceBean interfaceBean) {
	   if (hostInformationRetrieved) {
		   return true;
	   }
	   if (helper == null) {
		   return false;
	   }
	    boolean[] jobStatus = {true, true};
	   
	   if(jobStatus[0] || isTest) {
		  
		    hostInformationRetrieved = true;
		    hostInformationValid = false;
	    	   
		   if (jobStatus[1] || isTest) {
			   	
			   	List jobOutputs = new ArrayList();
			   	if(!isTest) {
			   		// In test mode the device information comes from a test property instead of
			   		// the helper, split into separate outputs on "!&!".
			   		jobOutputs.add(helper.getWindowsHwInfoOutput());
			   	} else {
			   		RacProvisioningTestHelper testHelp = new RacProvisioningTestHelper();
			   		String deviceInfo = testHelp.getProperty("windowsDeviceInfo");
			   		String[] deviceInfoArr = deviceInfo.split("!&!");
			   		jobOutputs = new ArrayList();
			   		for(int i = 0; i < deviceInfoArr.length; i++) {
			   			jobOutputs.add(deviceInfoArr[i]);
			   		}
			   }

			   hostInformationValid = true;
			   
			   String[] targets = setupBean.getPubNodeList().split(":");
			   String firstTarget = "";
			   if(targets.length > 0) {
				   firstTarget = targets[0];
			   }
			   //set DiskBeanList and available partition letters also set interface(private and public) level xml here
			   parseWindowsHostInfo(jobOutputs, interfaceBean, firstTarget);
			   
			   // Counted before the unassigned entry is appended, so the number covers only real
			   // letters.
			   numberOfTotalAvailablePartitionLtrs = availablePartitionLtrs.size();
			   availablePartitionLtrs.add("");
			   //So that UNASSIGNED option always comes in the drive letter drop down
			   
			   int rowCnt = 0;
			   
			   int i,j;
			   numberOfSharedDevices = 0;
			   // populate m_table with the partitions that have no drive letter
			   for(i=0; i<diskBeanList.size(); i++) {
				   DiskBean dBean = (DiskBean)diskBeanList.get(i);
				   
				   String diskNumber = dBean.getDiskNumber();
				   List pBeanList = dBean.getPartitionList();
				   
				   for(j=0; j<pBeanList.size(); j++) {
					   
					   PartitionBean pBean = (PartitionBean)pBeanList.get(j);
					   String driveLetter = pBean.getDriveLetter();
					   // Partitions that already have a drive letter are skipped. A new row starts
					   // as RAW, mounted, with no letter. MOUNT_LOC is "disk,partition" so the
					   // number getters can split it: disk "1" and partition "2" give "1,2". Combo
					   // and action names end with the current row count, for example
					   // "partitionCombo0" for the first row.
					   if(driveLetter == null || "".equals(driveLetter)) {
						   String partitionNumber = pBean.getPartNumber();
						   String formatType = pBean.getFormatType();
						   String partitionSize = pBean.getSize();
						   System.out.println("diskNumber" + diskNumber);
						   System.out.println("partitionNumber" + partitionNumber);
						   System.out.println("formatType" + formatType);
						   System.out.println("partitionSize" + partitionSize);
						   aRow = new DictionaryData();
					       aRow.put(MOUNT_LOC, diskNumber + "," + partitionNumber);
					       aRow.put(DISK_NUMBER, diskNumber);
					       aRow.put(PARTITION_NUMBER, partitionNumber);
					       aRow.put(MOUNT_FORMAT, "RAW");
					       aRow.put(MOUNT_TYPE_WIN_LIST, "");
					       aRow.put(FORMAT_WIN_COMBO_TYPE, "winFormatCombo" + m_table.getMax());
					       aRow.put(MOUNT_SIZE, partitionSize);					       
					       aRow.put(IS_MOUNTED, "YES");
					       aRow.put(PARTITION_LTR, "");
					       aRow.put(PARTITION_COMBO_LBL, "partitionCombo" + m_table.getMax());
					       aRow.put(PARTITION_LTR_LIST, "");
					       aRow.put(PARTITION_USAGE, "");
					       aRow.put(IS_OCR_SELECTED, "");
					       aRow.put(IS_OCRM_SELECTED, "");
					       aRow.put(IS_VDSK_SELECTED, "");
					       aRow.put(IS_VDSK1_SELECTED, "");
					       aRow.put(IS_VDSK2_SELECTED, "");
					       aRow.put(IS_ORADATA_SELECTED, "");
					       aRow.put("dummy", new Boolean(false));
					       aRow.put("valid", Boolean.TRUE);
					       aRow.put(ROW_NUM, new Integer(m_table.getMax()));
					       aRow.put(IS_RENDERED, Boolean.TRUE);
					       aRow.put(IS_FORMAT_EDITABLE, Boolean.TRUE);
					       // Per-row events are named by row index; sort renumbers them after rows
					       // move.
					       aRow.put(PARTIAL_ACTION, new FirePartialAction("selPartitionLtr" + m_table.getMax(), true, new String[] {"DEVICEstorage"}));
					       aRow.put(FIRE_TYPE_SELECTION, new FirePartialAction("selWinFormatType" + m_table.getMax(), true, new String[] {"DEVICEstorage"}));
					       
					       m_table.addItem(aRow);
					       numberOfSharedDevices++;
						   
					   }
				   }   
			   }
			   
			   
			   // setPartitionUsage sorts the table through this bean's sort, which renumbers every
			   // row, and assigns the first free letters to the chosen role rows.
			   setPartitionUsage();
			   
			   
			   // With no shared partition there is no do-not-provision row, and the mirror
			   // fallbacks are skipped.
			   if (m_table.getMax() > 0) {
				   addDontProvRow();
				   if (!ocrmAssigned) {
					   setOcrmLocation(m_table.getMax()-1);
				   }
				   if (!vdsk2Assigned) {
					   setVdsk1Location(m_table.getMax()-1);
					   setVdsk2Location(m_table.getMax()-1);
				   }
			   } 
			    
			   // The job is deleted only after its output has been parsed.
			   helper.deleteWindowsHostInformationJob(pageInfo);
		   }
	   }
	   
	   	   
	   return hostInformationRetrieved;
   }
   
   /**
    * Processes the ASM job output once and returns true when the step is finished. Null output
    * counts as a failed but finished job. The disk list between the <disks> tags is parsed. On
    * Windows each disk's stamp is written to the matching partition row. On Unix one ASM row
    * replaces the trailing rows, and roles, placeholders and the do-not-provision row are rebuilt
    * around it.
    */
   public boolean isAsmInformationRetrieved(String jobOutputs) {
	   if (asmInformationRetrieved) {
		   return true;
	   }
	   if (jobOutputs == null) {
		    LOGGER.debug("Asm Job failed");
		    return true;
		}
		asmInformationRetrieved = true;
		asmInformationValid = true;
		
		LOGGER.debug("Asm Job Output: " + jobOutputs);
		
		int startIndex = jobOutputs.indexOf("<disks>");
        int endTagIndex = jobOutputs.indexOf("</disks>");
        // Adds the 8 characters of "</disks>", so the substring keeps the closing tag. A tag
        // starting at index 100 gives an end index of 108.
        int endIndex = endTagIndex + 8;
        
        
        if(startIndex != -1 && endTagIndex != -1) {
        	String diskXml = jobOutputs.substring(startIndex, endIndex);
        
		
			LOGGER.debug("DiskList: " + diskXml);
			
			ArrayList asmList = parseDiskXml(diskXml);
			
			LOGGER.debug("asmList : " + asmList);
			
			numberOfAsmDisks = asmList.size();
			
			asmDiskList = "";
			
			String diskPartName = "";
			String diskNo = "";
			String diskNoInTable = "";
			String partitionNo = "";
			String partitionNoInTable = "";
			DictionaryData aRow = null;
			
			// Each entry is a String[]. Unix uses element 0 as the disk name. Windows uses element
			// 0 as the device path and element 2 as the stamp. Entries are put in front of the
			// list, so the order reverses: Unix disks a then b give "b,a," before the trailing
			// comma is cut.
			for(int j=0; j<asmList.size(); j++) {
				if(isWindows) {
					asmDiskList = ("".equals(((String[])asmList.get(j))[2]))? "" : (((String[])asmList.get(j))[2] + "," + asmDiskList);
					diskPartName = ((String[])asmList.get(j))[0];
					// For "\Device\Harddisk3\Partition1": "Harddisk" is 8 characters, so the disk
					// number runs from just after it up to the last backslash, giving "3".
					// "Partition" is 9 characters, so the partition number is "1". These are
					// compared with the row's DISK_NUMBER and PARTITION_NUMBER.
					diskNo = diskPartName.substring(diskPartName.indexOf("Harddisk") + 8, diskPartName.lastIndexOf("\\"));
					partitionNo = diskPartName.substring(diskPartName.indexOf("Partition") + 9);
					for (int k=0; k<m_table.getMax(); k++) {
						aRow = (DictionaryData)m_table.getActualItem(k);
						diskNoInTable = (String)aRow.selectValue(null, DISK_NUMBER);
						partitionNoInTable = (String)aRow.selectValue(null, PARTITION_NUMBER);
						if(diskNo.equals(diskNoInTable) && partitionNo.equals(partitionNoInTable)) {
							aRow.updateValue(null, DISK_STAMP, ((String[])asmList.get(j))[2]);
						}
					}
				} else {
					asmDiskList = ((String[])asmList.get(j))[0] + "," + asmDiskList;
				}
			}
			
			if(asmDiskList.length() > 0) {
				asmDiskList = asmDiskList.substring(0, asmDiskList.length() - 1);
			}
        }
		
		// The table must end with the EXTRA_ROWS placeholders and the do-not-provision row that
		// setData appended. Those four rows are deleted from the end, the ASM row is added, roles
		// are reassigned, and then the placeholders, the do-not-provision row and the mirror
		// fallbacks are added again in the same order as setData.
		if(!asmDiskList.equals("") && !isWindows) {
			
			int j=m_table.getMax()-1;
			
			int k = 0;
			while(k < EXTRA_ROWS+1) {
				deleteRow(j);
				k++;
				j--;
			}
			
			DictionaryData aRow = new DictionaryData();
			aRow.put(PARTITION_NAME, asmDiskList);
			// The ASM row's mount location holds the disk discovery string and its partition name
			// holds the joined disk list.
			aRow.put(MOUNT_LOC, diskString);
			aRow.put(MOUNT_FORMAT, "asm");
			aRow.put(PARTITION_USAGE, "Data files");
			aRow.put(IS_OCR_SELECTED, "");
			aRow.put(IS_OCRM_SELECTED, "");
			aRow.put(IS_VDSK_SELECTED, "");
			aRow.put(IS_VDSK1_SELECTED, "");
			aRow.put(IS_VDSK2_SELECTED, "");
			aRow.put(IS_ORADATA_SELECTED, "true");
			aRow.put("dummy", new Boolean(false));
			aRow.put("valid", Boolean.TRUE);
			aRow.put(ROW_NUM, new Integer(m_table.getMax()));
			aRow.put(IS_RENDERED, Boolean.TRUE);
			aRow.put(IS_FORMAT_EDITABLE, Boolean.TRUE);
			
			m_table.addItem(aRow);
			setPartitionUsage();
			
			for(int k1=0; k1<EXTRA_ROWS; k1++) {
				addEmptyRow(false);
			}
			
			addDontProvRow();
			if (!ocrmAssigned) {
				setOcrmLocation(m_table.getMax()-1);
		    }
			if (!vdsk2Assigned) {
				setVdsk1Location(m_table.getMax()-1);
			    setVdsk2Location(m_table.getMax()-1);
			}
		} 
		
		LOGGER.debug("asmDiskList = " + asmDiskList + "asmDiskString = " + diskString);
		return asmInformationRetrieved;
   }
   
   private ArrayList parseDiskXml(String diskXml){
       RacProvisioningXMLHelper xmlHelp = new RacProvisioningXMLHelper();
       List docList = xmlHelp.parseXMLFiles(new String[]{diskXml});
       return xmlHelp.getAsmDiskList(docList);
   }
   
   /**
    * Stores each row's free space in MOUNT_SIZE. The "Clusterware" credentials are used when the
    * choice is "E", the shared target credentials otherwise. Outside a test run, the first public
    * node's agent URL is looked up once and the client locale is read from the request. Each
    * lookup result is divided by 1024, so 2097152 is stored as "2048". A failed row leaves its
    * size unchanged and makes the method return false, and the loop continues.
    */
   public boolean setFreeSpace(PageInfo pageInfo, CredentialsBean credentialsBean, SetupBean setupBean) {
        LOGGER.debug("DeviceStorageBean.setFreeSpace : Method Entry");
        
        String username = "", password = "";
        if(credentialsBean.getTargetsCredBean().getHomeCredsChoiceSel().equals("E")) {
            username =  credentialsBean.getTargetsCredBean().getEachProductCreds("Clusterware").getUsername();
            password = credentialsBean.getTargetsCredBean().getEachProductCreds("Clusterware").getPassword();
        } else {
            username = credentialsBean.getTargetsCreds().getUsername();
            password = credentialsBean.getTargetsCreds().getPassword();
        }
        RacProvisioningTestHelper testHelp = new RacProvisioningTestHelper();
        DictionaryData data = null;
        String mountLoc = null;
        String targetEmdUrl = null;
        Locale locale = null;
        String host = null;
        long freeSpace = 0;
        boolean returnVal = true;
        
        
        boolean isTestRun = testHelp.isRunTest();
        LOGGER.debug("Is the current run a test ? : " + isTestRun); 
        if (!isTestRun) {
            host = setupBean.getFirstPubNode();
            HttpServletRequest request = pageInfo.getServletRequest();
            Connection conn = RacProvisioningUtil.getConnection(request);
            targetEmdUrl = RacProvisioningHelper.getHostEmdURL(conn, host);
            JDBCUtil.close(conn);
            locale = NLSUtil.getClientLocale(request);
        }
        
        int size = m_table.getMax();
        
        for (int i =0; i<size; i++) {
            data = (DictionaryData) m_table.getActualItem(i); 
            mountLoc = (String)data.selectValue(null, MOUNT_LOC);
            LOGGER.debug("Mount Location obtained is = " +  mountLoc);

                if (!isTestRun) {
                    try {
                                    
                        freeSpace = RacProvisioningHelper.getFreeSpace(targetEmdUrl, locale, host, username, password, mountLoc);
                        freeSpace = freeSpace / 1024;
                                        
                        data.updateValue(null, MOUNT_SIZE , String.valueOf(freeSpace));
                                        
                    } catch (Exception e) {
                        returnVal = false;
                    }
                } else {
                    // Test runs take sizes from the test helper instead of querying a host.
                    data.updateValue(null, MOUNT_SIZE, testHelp.getDiskSpace(mountLoc));
                }
                        
        }
        LOGGER.debug("DeviceStorageBean.setFreeSpace : Method Exit");
        return returnVal;
    }

	/**
	 * Assigns roles by walking non-ASM rows in sorted order. The first row gets OCR and VDSK, and
	 * the data-files role when ASM is not selected. The next row gets the OCR mirror and voting
	 * mirror 1, and the one after that voting mirror 2. Paths are the row's mount location plus a
	 * fixed suffix: rows /u01, /u02, /u03 give /u01/storage/ocr, /u02/storage/ocrm and
	 * /u03/storage/vdskm2. On Windows each mirror must sit on a different disk number than earlier
	 * picks.
	 */
	public void setPartitionUsage() {
        
		// Sorts on column index 3 with the non-descending flag and renumbers every row, so later
		// row indexes refer to the sorted order.
		sort("ascending", 3);
        String usage = "";
        DictionaryData data = null;
        
        String mountLocation = "";
        String disk1 = "";
        String disk2 = "";
        
        int rowCnt = getNextDisk(false,-1);
                
        if(rowCnt != -1) {                                
            data = (DictionaryData) m_table.getActualItem(rowCnt);                                 
            mountLocation = (String)data.selectValue(null, MOUNT_LOC);
            data.updateValue(null, IS_OCR_SELECTED, Boolean.TRUE);
            data.updateValue(null, IS_VDSK_SELECTED, Boolean.TRUE);
            if (isWindows) {
            	// Takes the first entry of the free list. If only the unassigned entry remains,
            	// the row keeps no letter, because setting "" on a row already holding "" changes
            	// nothing.
            	if (!availablePartitionLtrs.isEmpty()) {
            		setPartitionLtr(rowCnt, (String) availablePartitionLtrs.get(0));
            	}
            	disk1 = getDiskNumberSelected(rowCnt);
            }
            
            // Advances before the data-file step, so rowCnt now points at the candidate for the
            // mirror roles.
            rowCnt = getNextDisk(false,rowCnt);
            
                if (!asmSelected) {
                	data.updateValue(null, IS_ORADATA_SELECTED, Boolean.TRUE);
                    setOraDataLocation(mountLocation + "/storage/oradata");
                    setOraDataMountLocation(mountLocation);
                    LOGGER.debug("DeviceStorageBean.setPartitionUsage() : Oradata location: " + mountLocation + "/storage/oradata");
                }	
                
            setVdskLocation(mountLocation + "/storage/vdsk");
            setVdskMountLocation(mountLocation);
            LOGGER.debug("DeviceStorageBean.setPartitionUsage() : VDSK location: " + mountLocation + "/storage/vdsk");
            
            setOcrLocation(mountLocation + "/storage/ocr");
            setOcrMountLocation(mountLocation);
            LOGGER.debug("DeviceStorageBean.setPartitionUsage() : OCR location: " + mountLocation + "/storage/ocr");
                                   
        }
       
        if (rowCnt != -1) {
            data = (DictionaryData)m_table.getActualItem(rowCnt);
            // Skips rows on the primary's disk. For example, with the primary on disk 1,
            // partitions "1,2" and "1,3" are passed over until a disk-2 row is found, or -1 ends
            // the search.
            if (isWindows) {
            	// skip partitions on the same disk as the primary location
            	String currentDisk = getDiskNumberSelected(rowCnt);
            	while (disk1.equals(currentDisk)) {
            		rowCnt = getNextDisk(false, rowCnt);
            		if (rowCnt == -1) break;
            		data = (DictionaryData) m_table.getActualItem(rowCnt);
            		currentDisk = getDiskNumberSelected(rowCnt);
            	}
            }
            
            // On Unix rowCnt is already known not to be -1 here; on Windows the disk skip may have
            // run past the end.
            if (!isWindows || rowCnt != -1) {
            
            	mountLocation = (String)data.selectValue(null, MOUNT_LOC);
                //Adding OCRM
                data = (DictionaryData)m_table.getActualItem(rowCnt);
                data.updateValue(null, IS_OCRM_SELECTED, Boolean.TRUE);
                data.updateValue(null, IS_VDSK1_SELECTED, Boolean.TRUE);
                ocrmAssigned = true;
                
                if (isWindows) {
                	if (!availablePartitionLtrs.isEmpty()) {
                		setPartitionLtr(rowCnt, (String) availablePartitionLtrs.get(0));
                	}
                	disk2 = getDiskNumberSelected(rowCnt);
                }
                
                rowCnt = getNextDisk(false,rowCnt);
                
                setOcrMirrorLocation(mountLocation + "/storage/ocrm");
                setOcrMirrorMountLocation(mountLocation);
                LOGGER.debug("DeviceStorageBean.setPartitionUsage() : OCR mirror location: " + mountLocation + "/storage/ocrm");
                setVdskMirrorLocation1(mountLocation + "/storage/vdskm1");
                setVdskMirrorMountLocation1(mountLocation);
                LOGGER.debug("DeviceStorageBean.setPartitionUsage() : VDSK mirror location 1: " + mountLocation + "/storage/vdskm1");
                
            }
        }
        // On Windows the second voting mirror needs disk2, the disk chosen for the OCR mirror. If
        // no OCR mirror was found, disk2 is empty and this step is skipped.
        if(rowCnt != -1 && (!isWindows || !"".equals(disk2))) {
            data = (DictionaryData)m_table.getActualItem(rowCnt);
            if(isWindows) {
            	String currentDisk = getDiskNumberSelected(rowCnt);
            	// The second mirror must avoid both disks already used, so three roles end up on
            	// three different disks.
            	while(disk1.equals(currentDisk) || disk2.equals(currentDisk)) {
            		rowCnt = getNextDisk(false,rowCnt);
            		if (rowCnt == -1) break;
            		data = (DictionaryData) m_table.getActualItem(rowCnt);
            		currentDisk = getDiskNumberSelected(rowCnt);
            	}
            }
            if (!isWindows || rowCnt != -1) {
            
            	mountLocation = (String)data.selectValue(null, MOUNT_LOC);
            	usage = VDSK_MIRROR2;
            	data = (DictionaryData)m_table.getActualItem(rowCnt);
            	data.updateValue(null, IS_VDSK2_SELECTED, Boolean.TRUE);
            	vdsk2Assigned = true;
            	if(isWindows && !availablePartitionLtrs.isEmpty()) {
            		setPartitionLtr(rowCnt, (String) availablePartitionLtrs.get(0));
            	}
            	rowCnt = getNextDisk(false,rowCnt);
            
            	setVdskMirrorLocation2(mountLocation + "/storage/vdskm2");
            	setVdskMirrorMountLocation2(mountLocation);
            	LOGGER.debug("DeviceStorageBean.setPartitionUsage() : VDSK mirror location 2: " + mountLocation + "/storage/vdskm2");
            }
        }
        // Voting mirrors are kept as a pair. Without a second mirror, the first mirror's path is
        // cleared and its flag is removed from every row, while the OCR mirror stays. With only
        // two rows, the OCR mirror stays on the second row but voting mirror 1 is removed.
        if (!vdsk2Assigned) {
            setVdskMirrorLocation1("");
            setVdskMirrorMountLocation1("");
            for (int i =0; i<m_table.getMax(); i++) {
                data = (DictionaryData) m_table.getActualItem(i);
                data.updateValue(null, IS_VDSK1_SELECTED, Boolean.FALSE);
            }
        }
      
    }
	
    /**
     * Gives every row its own drop-down data: the free letters plus the row's own letter if it has
     * one, sorted. Unlike getAvailablePartitionLtrList, the empty entry keeps its raw empty text.
     * Each row must hold a String drive letter, because it is read with equals.
     */
    public void setPartitionLtrList() {
        
        List partitionLtrList = null;
        List partitionLtrData = null;
        DictionaryData data = null;
        for (int i=0; i<m_table.getMax(); i++) {
            partitionLtrList = new ArrayList(availablePartitionLtrs);         //re-populating available PartitionLtr list
            data = (DictionaryData) m_table.getActualItem(i);
            if (!((String)data.selectValue(null, PARTITION_LTR)).equals("")) {
            	partitionLtrList.add((String)data.selectValue(null, PARTITION_LTR));  // adding its partition ltr
            }
            Collections.sort(partitionLtrList);
            
            partitionLtrData = new ArrayList();
            for (int j=0; j<partitionLtrList.size(); j++) {
                aRow = new DictionaryData();
                aRow.put("optionTxt", partitionLtrList.get(j));
                partitionLtrData.add(aRow);
            }
            data.updateValue(null, PARTITION_LTR_LIST, partitionLtrData);
        }
    }

	/**
	 * Place in view only mode.
	 * 
	 * @param mode
	 *            Param the view only mode.
	 */
	public void setViewOnlyMode(boolean mode) {
		m_viewOnlyMode = mode;
	}

	/**
	 * Obtain view only mode.
	 * 
	 * @return retVal The view only mode.
	 */
	public String getViewOnlyMode() {
		String retVal = "no";

		if (m_viewOnlyMode) {
			retVal = "yes";
		}

		return retVal;
	}

	/**
	 * Determine which page to show.
	 * 
	 * @param mode
	 *            Param the page name
	 */
	public void setShowPage(String mode) {
		showPage = mode;
	}

	/**
	 * Obtain the page to show.
	 * 
	 * @return showPage The page name to show.
	 */
	public String getShowPage() {
		return showPage;
	}
	
		
	/*
	 * Sorts the table on the given column and renumbers the row-specific
	 * values (row number, combo names and partial actions) of each row.
	 */
	public void sort(String sortState, int colIdx) {
		// A null or blank sort state sorts with the same flag as "descending"; "ascending" or any
		// other text uses the other flag. Afterwards every row gets its position as ROW_NUM and
		// matching combo and event names. A row moved from position 4 to 0 gets ROW_NUM 0,
		// "partitionCombo0" and "selPartitionLtr0".
		if (sortState != null && !sortState.trim().equals("")) {
        	if (sortState.equals("descending")){
        		m_table.sort(colIdx, true);
        	} else {
        		m_table.sort(colIdx, false);
        	}
        } else {
        	m_table.sort(colIdx, true);
        }
        for (int i = 0; i < m_table.getMax(); i++) {
            DictionaryData data = (DictionaryData) m_table.getActualItem(i);
            data.updateValue(null, ROW_NUM, new Integer(i));
            data.updateValue(null, PARTITION_COMBO_LBL, "partitionCombo"+i);
            data.updateValue(null, FORMAT_WIN_COMBO_TYPE, "winFormatCombo" + i);
            data.updateValue(null, PARTIAL_ACTION, new FirePartialAction("selPartitionLtr" + i, true, new String[] {"DEVICEstorage"}));
            data.updateValue(null, FIRE_TYPE_SELECTION, new FirePartialAction("selWinFormatType" + i, true, new String[] {"DEVICEstorage"}));
        }

	}
	
	/**
     * Split the string at a particular string and return an array of the trimmed parts
     */
    private String[] splitString(String Source, String separator) {
        // StringTokenizer treats every character of the separator as a delimiter and drops empty
        // tokens, so "a, b ,,c" split on "," gives [a, b, c].
        StringTokenizer strtok = new StringTokenizer(Source, separator);
        String[] retArr = new String[strtok.countTokens()];
        int i = 0;
        while (strtok.hasMoreTokens()) {
            retArr[i] = strtok.nextToken().trim();
            i++;
        }
        return retArr;
    }

    /**
     * Cursor getter over the radio selection; a row without the flag counts as not selected.
     */
    public boolean getRowSelected() {
        if(cntrGet >= m_table.getMax())
            cntrGet = 0;
        DictionaryData data = (DictionaryData)m_table.getActualItem(cntrGet);
        Boolean isSelected = (Boolean)data.selectValue(null, "rowSelected");
        cntrGet++;
        if (isSelected != null && isSelected.booleanValue()) {
            return true;
        }
        return false;
    }
	
	/**
	 * Returns -1 for an empty table and otherwise the first selected row. It also returns 0 when
	 * no row is selected, the same result as when row 0 is selected.
	 */
	public int getSelectedRowNum(){
		if (m_table.getMax() == 0) {
			return -1;
		}
		for (int i = 0; i < m_table.getMax(); i++) {

            DictionaryData data = (DictionaryData)m_table.getActualItem(i);
            Boolean isSelected = (Boolean)data.selectValue(null, "rowSelected");
            if (isSelected != null && isSelected.booleanValue()) {
                return i;
            }
        }
		return 0;
	}

	/**
	 * Applies the radio-button choice posted for the named table. It reads "<table>:length" and
	 * "<table>:selected". A missing length updates no rows, while a missing or non-numeric
	 * selection makes Integer.parseInt throw. For example, selected=2 with length=5 marks row 2
	 * selected and rows 0, 1, 3 and 4 not selected.
	 */
	public void updateSelStatusRadio(HttpServletRequest request, String tableName) {
		String lengthParam = tableName + ":length";
		String lengthStr = request.getParameter(lengthParam);
		int length = 0;
		if (lengthStr != null) {
			length = Integer.parseInt(lengthStr);
		}
		String selParam = tableName + ":selected";
		String sel = request.getParameter(selParam);
		int row = Integer.parseInt(sel);

		for (int i = 0; i < length; i++) {
			// Uses getItem, indexed as rendered, instead of getActualItem, and writes each row
			// back with setItem.
			DictionaryData aRow = (DictionaryData) m_table.getItem(i);
			if (row == i) {
				aRow.put("rowSelected", Boolean.TRUE);
				m_table.setItem(aRow, i);
			} else {
				aRow.put("rowSelected", Boolean.FALSE);
				m_table.setItem(aRow, i);
			}
		}

	}
   
	/**
	 * Filled by parseWindowsHostInfo and read by isHostInformationRetrieved; null until the first
	 * parse.
	 */
	private List diskBeanList = null;
	
	/**
	 * Parses the job outputs once and derives three things from the same documents: the disk list,
	 * the free drive letters and the interfaces of the first host. Assigning
	 * availablePartitionLtrs replaces the whole list, including the unassigned entry seeded by the
	 * constructor.
	 */
	private void parseWindowsHostInfo(List hostDataList, InterfaceBean iBean, String firstHost) {
		RacProvisioningXMLHelper xmlHelp = new RacProvisioningXMLHelper();
		List docList = xmlHelp.parseXMLFiles(hostDataList);
		
		diskBeanList = xmlHelp.populateDiskList(docList);
		
		availablePartitionLtrs = xmlHelp.populateAvailableDriveLetters(docList);
		System.out.println("Available Partition letters" +availablePartitionLtrs);
		xmlHelp.setInterfaces(firstHost, iBean, docList);
		
	}
	
	/**
	 * Appends an editable placeholder row. It is marked dummy and invalid, so the String[] getters
	 * skip it until setValidValue marks it valid. Its labels and delete event end with the new
	 * row's index. With deleteLastRow the trailing do-not-provision row is removed first and added
	 * again afterwards. A six-row table gets a placeholder at index 5 named "newPartitionName5",
	 * and the do-not-provision row moves to index 6.
	 */
	public void addEmptyRow(boolean deleteLastRow) {
		if(deleteLastRow) {
			deleteRow(m_table.getMax()-1);
		}
		
		aRow = new DictionaryData();
	    aRow.put(IS_OCR_SELECTED, "");
	    aRow.put(PARTITION_NAME_LBL, "newPartitionName" + m_table.getMax());
	    aRow.put(MOUNT_LOC_LBL, "newMountLocation" + m_table.getMax());
	    aRow.put(PARTITION_NAME, m_paRB.getString("ENTER_PARTITION_INFO"));
	    aRow.put(MOUNT_LOC, m_paRB.getString("ENTER_MOUNT_LOC"));
	    aRow.put(IS_OCRM_SELECTED, "");
	    aRow.put(IS_VDSK_SELECTED, "");
	    aRow.put(IS_VDSK1_SELECTED, "");
	    aRow.put(IS_VDSK2_SELECTED, "");
	    aRow.put(IS_ORADATA_SELECTED, "");
	    if(asmSelected) {
	    	aRow.put(MOUNT_FORMAT, "asm");
	    } else {
	    	aRow.put(MOUNT_FORMAT, "ocfs");
	    }
	    aRow.put("dummy", Boolean.TRUE);
	    aRow.put("valid", Boolean.FALSE);
	    aRow.put(FORMAT_COMBO_NAME, "formatCombo" + m_table.getMax());
	    aRow.put(ROW_NUM, new Integer(m_table.getMax()));
	    aRow.put(IS_RENDERED, Boolean.TRUE);
	    aRow.put(EVENT_DEL_ROW, new FirePartialAction("deleteRow" + m_table.getMax(), true, new String[] {"DEVICEstorage"}));
	   	m_table.addItem(aRow);
	    
	   	if(deleteLastRow) {
	   		addDontProvRow();
	   	}
    }
	
	/**
	 * Removes a row and renumbers the rows after it, except the last row, which is the
	 * do-not-provision row and keeps ROW_NUM "-1". Placeholder rows also get new label and event
	 * names. Deleting row 2 of seven renumbers positions 2 to 5 and leaves position 6 as it is.
	 */
	public void deleteRow(int rowNumber) {
		LOGGER.debug("Row to delete: " + rowNumber);
        m_table.removeActualItem(rowNumber);
        
        for (int i = rowNumber; i < m_table.getMax()-1; i++) {
            DictionaryData data = (DictionaryData) m_table.getActualItem(i);
            data.updateValue(null, ROW_NUM, new Integer(i));
            if(((Boolean)data.selectValue(null,"dummy")).booleanValue()) {
            	data.updateValue(null, PARTITION_NAME_LBL, "newPartitionName" + i);
            	data.updateValue(null, FORMAT_COMBO_NAME, "formatCombo" + i);
            	data.updateValue(null, MOUNT_LOC_LBL, "newMountLocation" + i);
            	data.updateValue(null, EVENT_DEL_ROW, new FirePartialAction("deleteRow" + i, true, new String[] {"DEVICEstorage"}));
            }
        }
        
	}
	
	/**
	 * Final row offering to skip storage: invalid, not rendered and with a locked format. Its
	 * ROW_NUM is the String "-1", not an Integer. Its empty MOUNT_FORMAT counts as non-ASM in
	 * getNextDisk.
	 */
	public void addDontProvRow() {
		
		aRow = new DictionaryData();
		aRow.put(PARTITION_NAME, m_paRB.getString("DO_NOT_PROVISION_STORAGE"));
		aRow.put(MOUNT_LOC, "");
		aRow.put(DISK_NUMBER, m_paRB.getString("DO_NOT_PROVISION_STORAGE"));
		aRow.put(PARTITION_NUMBER, "");
		aRow.put(PARTITION_LTR, "");
		aRow.put(MOUNT_SIZE, "");
		aRow.put(MOUNT_FORMAT, "");
		aRow.put(IS_OCR_SELECTED, "");
	    aRow.put(IS_OCRM_SELECTED, "");
		aRow.put(IS_VDSK_SELECTED, "");
		aRow.put(IS_VDSK1_SELECTED, "");
		aRow.put(IS_VDSK2_SELECTED, "");
		aRow.put(IS_ORADATA_SELECTED, "");
		aRow.put(IS_RENDERED, Boolean.FALSE);
		aRow.put(IS_FORMAT_EDITABLE, Boolean.FALSE);
		aRow.put("dummy", Boolean.FALSE);
	    aRow.put("valid", Boolean.FALSE);
	    aRow.put(ROW_NUM, "-1");
	    m_table.addItem(aRow);
	    
	}
	
	/**
	 * Clearing the dummy flag stops deleteRow from renaming this row's placeholder labels.
	 */
	public void setDummyValue(int rowNum, boolean flag) {
		DictionaryData aRow = (DictionaryData) m_table.getActualItem(rowNum);
		aRow.updateValue(null, "dummy", new Boolean(flag));
	}
	
	/**
	 * Setting a placeholder valid makes it count in the String[] getters and getInvalidRowNos.
	 */
	public void setValidValue(int rowNum, boolean flag) {
		DictionaryData aRow = (DictionaryData) m_table.getActualItem(rowNum);
		aRow.updateValue(null, "valid", new Boolean(flag));
	}
	/**
	 * Null is ignored, so the previous disk string stays.
	 */
	public void setDiskString(String diskString) {
		if(diskString != null) {
			this.diskString = diskString;
		}
		
	}
	
	public String getDiskString() {
		return diskString;		
	}
	
	public String getAsmDiskList() {
		return asmDiskList;
	}
	
	public void setAsmDiskList(String diskList) {
		this.asmDiskList = diskList;
	}
	
	public int getNumberOfAsmDisks() {
		return numberOfAsmDisks;
	}
	
	
	
	/**
	 * Returns the first row after startRowNum whose format is ASM, when isAsm is true, or is not
	 * ASM, when it is false; -1 if none. Passing -1 starts at row 0. For formats [ocfs, ASM, raw],
	 * getNextDisk(false, 0) returns 2 and getNextDisk(true, -1) returns 1. Every row scanned must
	 * have a non-null MOUNT_FORMAT.
	 */
	public int getNextDisk(boolean isAsm, int startRowNum) {
		
		
		DictionaryData aRow = null;
		
		for(int i=startRowNum + 1; i<m_table.getMax(); i++) {
			
			aRow = (DictionaryData)m_table.getActualItem(i);
			
			
			String mountFormat = (String) aRow.selectValue(null, MOUNT_FORMAT);
			
			
			if(!mountFormat.equalsIgnoreCase("ASM") && !isAsm) {
				return i;
			} 
			
			if(mountFormat.equalsIgnoreCase("ASM") && isAsm) {
				return i;
			} 
				
				
		}
		return -1;
	}
	
	public boolean isAsmSelected() {
		return asmSelected;
	}
	
	public void setIsTest(boolean test) {
		isTest = test;
	}

	
	
	public String getAsmOptionSelVal() {
		return String.valueOf(asmOptionSelVal);
	}
	
	public void setAsmOptionSelVal(int asmOptionSelVal) {
		this.asmOptionSelVal = asmOptionSelVal;
	}
	
	/**
	 * Maps the stored choice 0 to 3 to its display text; any other value gives an empty string.
	 */
	public String getAsmOptionDisplayString() {
		
		if (asmOptionSelVal == 0) {
			return "Best Fit";
		}
		
		if (asmOptionSelVal == 1) {
			return "None";
		}
		
		if (asmOptionSelVal == 2) {
			return "Normal";
		}
		
		if (asmOptionSelVal == 3) {
			return "High";
		}
		
		return "";
		
	}
	
	
	/**
	 * Overload of the row-flag setter setOcrLocation(int). This one stores the derived OCR path
	 * that setPartitionUsage builds.
	 */
	public void setOcrLocation(String ocrLocation) {
		this.ocrLocation = ocrLocation;
	}
	
	public String getOcrLoc() {
		return ocrLocation;
	}
	
	/**
	 * The Device, MountPoint and MountSize getters from here on each read one fixed row: 0 for
	 * OCR, 1 OCR mirror, 2 VDSK, 3 and 4 the voting mirrors, 5 data files. They read keys that
	 * only rows holding those column names can supply.
	 */
	public String getOcrDeviceLocation() {
		DictionaryData data = (DictionaryData) m_table.getActualItem(0);
		return (String)(String)data.selectValue(null, DEVICE_LOCATION);
	}
	
	public String getOcrMountPoint() {
		DictionaryData data = (DictionaryData) m_table.getActualItem(0);
        return (String)(String)data.selectValue(null, MOUNT_POINT);
	}
	
	public String getOcrMountSize() {
		DictionaryData data = (DictionaryData) m_table.getActualItem(0);
        return (String)(String)data.selectValue(null, MOUNT_SIZE_STR);
	}
	
	public void setOcrMirrorLocation(String ocrMirrorLocation) {
		this.ocrMirrorLocation = ocrMirrorLocation;
	}
	
	public String getOcrMirrorLocation() {
		return ocrMirrorLocation;
	}
	
	public String getOcrMirrorDeviceLocation() {
		DictionaryData data = (DictionaryData) m_table.getActualItem(1);
		return (String)(String)data.selectValue(null, DEVICE_LOCATION);
	}
	
	public String getOcrMirrorMountPoint() {
		DictionaryData data = (DictionaryData) m_table.getActualItem(1);
        return (String)(String)data.selectValue(null, MOUNT_POINT);
	}
	
	public String getOcrMirrorMountSize() {
		DictionaryData data = (DictionaryData) m_table.getActualItem(1);
        return (String)(String)data.selectValue(null, MOUNT_SIZE_STR);
	}
	
	public void setVdskLocation(String vdskLocation) {
		this.vdskLocation = vdskLocation;
	}
	
	public String getVdskLoc() {
		return vdskLocation;
	}
	
	public String getVdskDeviceLocation() {
		DictionaryData data = (DictionaryData) m_table.getActualItem(2);
		return (String)(String)data.selectValue(null, DEVICE_LOCATION);
		
	}
	
	public String getVdskMountPoint() {
		DictionaryData data = (DictionaryData) m_table.getActualItem(2);
        return (String)(String)data.selectValue(null, MOUNT_POINT);
	}
	
	public String getVdskMountSize() {
		DictionaryData data = (DictionaryData) m_table.getActualItem(2);
        return (String)(String)data.selectValue(null, MOUNT_SIZE_STR);
	}
	
	public void setVdskMirrorLocation1(String vdskMirrorLocation1) {
		this.vdskMirrorLocation1 = vdskMirrorLocation1;
	}
	
	public String getVdskMirrorLocation1() {
		return vdskMirrorLocation1;
	}
	
	public String getVdskMirror1DeviceLocation() {
		DictionaryData data = (DictionaryData) m_table.getActualItem(3);
		return (String)(String)data.selectValue(null, DEVICE_LOCATION);
	}
	
	public String getVdskMirror1MountPoint() {
		DictionaryData data = (DictionaryData) m_table.getActualItem(3);
        return (String)(String)data.selectValue(null, MOUNT_POINT);
	}
	
	public String getVdskMirror1MountSize() {
		DictionaryData data = (DictionaryData) m_table.getActualItem(3);
        return (String)(String)data.selectValue(null, MOUNT_SIZE_STR);
	}
	
	public void setVdskMirrorLocation2(String vdskMirrorLocation2) {
		this.vdskMirrorLocation2 = vdskMirrorLocation2;
	}
	
	public String getVdskMirrorLocation2() {
		return vdskMirrorLocation2;
	}
	
	public String getVdskMirror2DeviceLocation() {
		DictionaryData data = (DictionaryData) m_table.getActualItem(4);
		return (String)(String)data.selectValue(null, DEVICE_LOCATION);
	}
	
	public String getVdskMirror2MountPoint() {
		DictionaryData data = (DictionaryData) m_table.getActualItem(4);
        return (String)(String)data.selectValue(null, MOUNT_POINT);
	}
	
	public String getVdskMirror2MountSize() {
		DictionaryData data = (DictionaryData) m_table.getActualItem(4);
        return (String)(String)data.selectValue(null, MOUNT_SIZE_STR);
	}
	
	public String getOraDataDeviceLocation() {
		DictionaryData data = (DictionaryData) m_table.getActualItem(5);
		return (String)(String)data.selectValue(null, DEVICE_LOCATION);
	}
	
	public String getOraDataMountPoint() {
		DictionaryData data = (DictionaryData) m_table.getActualItem(5);
        return (String)(String)data.selectValue(null, MOUNT_POINT);
	}
	
	public String getOraDataMountSize() {
		DictionaryData data = (DictionaryData) m_table.getActualItem(5);
        return (String)(String)data.selectValue(null, MOUNT_SIZE_STR);
	}
	
	public void setOcrMountLocation(String ocrMountLocation) {
		this.ocrMountLocation = ocrMountLocation;
	}
	
	public String getOcrMountLocation() {
		return ocrMountLocation;
	}
	
	public void setOcrMirrorMountLocation(String ocrMirrorMountLocation) {
		this.ocrMirrorMountLocation = ocrMirrorMountLocation;
	}
	
	public String getOcrMirrorMountLocation() {
		return ocrMirrorMountLocation;
	}
	
	public void setVdskMountLocation(String vdskMountLocation) {
		this.vdskMountLocation = vdskMountLocation;
	}
	
	public String getVdskMountLocation() {
		return vdskMountLocation;
	}
	
	public void setVdskMirrorMountLocation1(String vdskMirrorMountLocation1) {
		this.vdskMirrorMountLocation1 = vdskMirrorMountLocation1;
	}
	
	public String getVdskMirrorMountLocation1() {
		return vdskMirrorMountLocation1;
	}
	
	public void setVdskMirrorMountLocation2(String vdskMirrorMountLocation2) {
		this.vdskMirrorMountLocation2 = vdskMirrorMountLocation2;
	}
	
	public String getVdskMirrorMountLocation2() {
		return vdskMirrorMountLocation2;
	}
	
	public void setOraDataMountLocation(String oraDataMountLocation) {
		this.oraDataMountLocation = oraDataMountLocation;
	}
	
	public String getOraDataMountLocation() {
		return oraDataMountLocation;
	}
	
	/**
	 * "1" when an OCR mirror path is set and "2" when it is empty; for example, an empty mirror
	 * path gives "2".
	 */
	public void setStorageTypeOCR(){
		String ocrm = getOcrMirrorLocation();
		if (!ocrm.equals("") && ocrm != null) {
			storageTypeOCR = "1";
		}
		else {
			storageTypeOCR = "2";
		}
		
		LOGGER.debug("InstallInputBean.setStorageTypeOCR() : Setting OCR storage type to " + storageTypeOCR);
	}
	
	public String getStorageTypeOCR(){
		return storageTypeOCR;
	}
	
	/**
	 * "1" when either voting mirror path is set, "2" only when both are empty.
	 */
	public void setStorageTypeVDSK(){

		String vdskm1 = getVdskMirrorLocation1();

		String vdskm2 = getVdskMirrorLocation2();

		if ((!vdskm1.equals("") && vdskm1 != null) || (!vdskm2.equals("") && vdskm2 != null)) {
			storageTypeVDSK = "1";
		} else {
			storageTypeVDSK = "2";
		}
		
		LOGGER.debug("InstallInputBean.setStorageTypeVDSK() : Setting VDSK storage type to " + storageTypeVDSK);
	}
	
	public String getStorageTypeVDSK(){
		return storageTypeVDSK;
	}
	
	public void setHideShowDisclosed(String hideShowDisclosed) {
		this.hideShowDisclosed = hideShowDisclosed;
	}
	
	public String getHideShowDisclosed() {
		return hideShowDisclosed;
	}
	
	/**
	 * Rebuilds the summary table from parallel arrays, one index per device, such as the outputs
	 * of getMountLocations, getMountSizes, getPartitionLtrs and getUsages. Only devices with a
	 * drive letter are kept. Each mount location must be "disk,partition": "2,1" with letter "F"
	 * gives disk 2, partition 1.
	 */
	public void setAssignedPartitionData(String[] mountLocations, String[] mountSizes, String[] driveLetters, String[] usages) {
		m_assignedDeviceTable.clear();
		m_assignedDeviceTable.setStart(0);
		m_assignedDeviceTable.setPieceMeal(true);
		for(int i=0; i<mountLocations.length; i++) {
			
			
			if(!"".equals(driveLetters[i])) {
				
				DictionaryData aRow = new DictionaryData();
				
				String[] diskAndPartition = mountLocations[i].split(",");
				
				aRow.put(DISK_NUMBER, diskAndPartition[0]);
				aRow.put(PARTITION_NUMBER, diskAndPartition[1]);
				aRow.put(MOUNT_SIZE_STR, mountSizes[i]);
				aRow.put(DRIVE_LETTER, driveLetters[i]);
				aRow.put(PARTITION_USAGE, usages[i]);
				
				m_assignedDeviceTable.addItem(aRow);
			}
		}
		
		m_assignedDeviceTable.sort(0);
	}
	
	public String getAssignedDeviceTableName() {
		return "AssignedDevicesTable";
	}
	
	public DataObjectList getAssignedDeviceRows() {
		return m_assignedDeviceTable;
	}
	
	public DataObjectList getAssignedDeviceColumnHeaders() {
		return m_assignedDeviceTable.getColumnData();
	}
	
	public void setAsmInformationRetrieved(boolean asmInformationRetrieved) {
		this.asmInformationRetrieved = asmInformationRetrieved;
	}
	
	public void setAsmInformationValid(boolean asmInformationValid) {
		this.asmInformationValid = asmInformationValid;
	}
	
	public boolean getClearRawDevices() {
		return clearRawDevices;
	}
	
	public void setClearRawDevices(boolean clear) {
		this.clearRawDevices = clear;
	}
	
	public boolean getIsWindows() {
		return isWindows;
	}
	
	/**
	 * True when any valid row has format raw or asm, in any case; placeholder and do-not-provision
	 * rows are not checked.
	 */
	public boolean isRawDevicesApplicable() {
		String[] formats = getMountFormats();
		LOGGER.debug("Str list of all mount formats = " + formats);
		if(formats != null && formats.length > 0) {
			for(int i=0; i<formats.length; i++) {
				String aFmt = formats[i];
				LOGGER.debug("One of the storage devices mount format is : " + aFmt);
				if(aFmt != null && ( aFmt.equalsIgnoreCase("raw")
						
												|| aFmt.equalsIgnoreCase("asm"))) {
					
					LOGGER.debug("Found a RAW/ASM type storage, returning true");
					
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Shows the bundle's yes or no only when raw or ASM storage is present, and the not-applicable
	 * text otherwise.
	 */
	public String getClearRawDevicesStr() {
		if( isRawDevicesApplicable()) {
			if(getClearRawDevices()) {
				return m_paRB.getString("TEXT_YES");
			} else {
				return m_paRB.getString("TEXT_NO");
			}
		}
		return m_paRB.getString("TEXT_NA");
	}
	
	public boolean getClearRawDevicesStepEnabled() {
		return clearRawDevicesStepEnabled;
	}
	
	public void setClearRawDevicesStepEnabled(boolean val) {
		this.clearRawDevicesStepEnabled = val;
	}

	/**
	 * Returns the first row marked as OCR, or -2 when none is. -2 cannot be mistaken for a row
	 * index or for -1, which the role setters use as a row argument.
	 */
	public int getOcrLocationRow() {
		DictionaryData data = null;
		for (int i =0; i<m_table.getMax(); i++) {
			data = (DictionaryData) m_table.getActualItem(i);
			//Not using a direct cast to Boolean as some row data, which can be edited, can have the blank values at the time of viewing
			boolean ocrSelected = (data.selectValue(null, IS_OCR_SELECTED) instanceof Boolean) ? ((Boolean)data.selectValue(null, IS_OCR_SELECTED)).booleanValue() : false ;
			if (ocrSelected) {
				return i;
			}
		}
		return -2;
	}
	
	public int getOcrmLocationRow() {
		DictionaryData data = null;
		for (int i =0; i<m_table.getMax(); i++) {
			data = (DictionaryData) m_table.getActualItem(i);
			//Not using a direct cast to Boolean as some row data, which can be edited, can have the blank values at the time of viewing
			boolean ocrmSelected = (data.selectValue(null, IS_OCRM_SELECTED) instanceof Boolean) ? ((Boolean)data.selectValue(null, IS_OCRM_SELECTED)).booleanValue() : false ;
			if (ocrmSelected) {
				return i;
			}
		}
		return -2;
	}
	
	public int getVdskLocationRow() {
		DictionaryData data = null;
		for (int i =0; i<m_table.getMax(); i++) {
			data = (DictionaryData) m_table.getActualItem(i);
			//Not using a direct cast to Boolean as some row data, which can be edited, can have the blank values at the time of viewing
			boolean vdskSelected = (data.selectValue(null, IS_VDSK_SELECTED) instanceof Boolean) ? ((Boolean)data.selectValue(null, IS_VDSK_SELECTED)).booleanValue() : false ;
			if (vdskSelected) {
				return i;
			}
		}
		return -2;
	}
	
	public int getVdsk1LocationRow() {
		DictionaryData data = null;
		for (int i =0; i<m_table.getMax(); i++) {
			data = (DictionaryData) m_table.getActualItem(i);
			//Not using a direct cast to Boolean as some row data, which can be edited, can have the blank values at the time of viewing
			boolean vdsk1Selected = (data.selectValue(null, IS_VDSK1_SELECTED) instanceof Boolean) ? ((Boolean)data.selectValue(null, IS_VDSK1_SELECTED)).booleanValue() : false ;
			if (vdsk1Selected) {
				return i;
			}
		}
		return -2;
	}
	
	public int getVdsk2LocationRow() {
		DictionaryData data = null;
		for (int i =0; i<m_table.getMax(); i++) {
			data = (DictionaryData) m_table.getActualItem(i);
			//Not using a direct cast to Boolean as some row data, which can be edited, can have the blank values at the time of viewing
			boolean vdsk2Selected = (data.selectValue(null, IS_VDSK2_SELECTED) instanceof Boolean) ? ((Boolean)data.selectValue(null, IS_VDSK2_SELECTED)).booleanValue() : false ;
			if (vdsk2Selected) {
				return i;
			}
		}
		return -2;
	}
	
	public int getOraDataLocationRow() {
		DictionaryData data = null;
		for (int i =0; i<m_table.getMax(); i++) {
			data = (DictionaryData) m_table.getActualItem(i);
			//Not using a direct cast to Boolean as some row data, which can be edited, can have the blank values at the time of viewing
			boolean oraDataSelected = (data.selectValue(null, IS_ORADATA_SELECTED) instanceof Boolean) ? ((Boolean)data.selectValue(null, IS_ORADATA_SELECTED)).booleanValue() : false ;
			if (oraDataSelected) {
				return i;
			}
		}
		return -2;
	}
	
}
