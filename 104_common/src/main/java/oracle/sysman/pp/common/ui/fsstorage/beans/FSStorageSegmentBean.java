/*
 * Keeps the rows of a file-system storage table and the storage locations chosen from those rows.
 * The constructor loads rows in one of two ways: on Unix-like hosts from the device map returned
 * by FSStorageSegmentUtil.getDeviceInfo, and on Windows from the disk and partition descriptions
 * in docList. Rows are added only through addPartition or addWinPartition. Both skip a mount
 * location that is already present, and when the first row arrives they point all eight ocr, vdsk,
 * datafiles and recovery selections at it. Each selection is a pair of a mount and a full path,
 * and setting either side recomputes the other. removeStorage, the Windows letter-list methods and
 * getStorageData all read or rewrite the same inherited m_table rows.
 */
package oracle.sysman.pp.common.ui.fsstorage.beans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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
import oracle.sysman.pp.common.ui.fsstorage.util.FSStorageSegmentUtil;
import oracle.sysman.pp.common.util.ProvCommonXMLUtil;

import org.apache.log4j.Category;

public class FSStorageSegmentBean extends ProvCommonBaseBean {
	Category LOGGER = Category.getInstance(FSStorageSegmentBean.class);

	/**
	 * Each ocrMountLocN pairs with ocrLocationN. setOcrMountLocN derives the path from the mount,
	 * and setOcrLocationN derives the mount from the path through findMountLoc.
	 */
	private String ocrMountLoc1 = null;
	private String ocrMountLoc2 = null;
	private String ocrMountLoc3 = null;

	private String ocrLocation1 = null;
	private String ocrLocation2 = null;
	private String ocrLocation3 = null;
	/**
	 * Starts as "NORMAL". setOcrRedundancy accepts only "NORMAL" or "EXTERNAL", so this field
	 * never holds any other value.
	 */
	private String ocrRedundancy = "NORMAL";

	/**
	 * These follow the same mount and path pairing as the ocr fields, with vdsk1 to vdsk3 as the
	 * last path element.
	 */
	private String vdskMountLoc1 = null;
	private String vdskMountLoc2 = null;
	private String vdskMountLoc3 = null;

	private String vdskLocation1 = null;
	private String vdskLocation2 = null;
	private String vdskLocation3 = null;
	private String vdskRedundancy = "NORMAL";

	/**
	 * This pair uses the same two-way derivation, with "oradata" as the last path element.
	 * recoveryMountLoc and recoveryLocation below use "recdata".
	 */
	private String datafilesMountLoc = null;
	private String datafilesLocation = null;

	private String recoveryMountLoc = null;
	private String recoveryLocation = null;

	/**
	 * recoveryEnabled takes effect only while datafilesEnabled is also true; see
	 * isRecoveryEnabled.
	 */
	private boolean recoveryEnabled = false;
	private boolean giEnabled = false;
	private boolean datafilesEnabled = false;

	private boolean readOnly = false;

	private boolean validateForAllEvents = false;

	private List targetHosts = null;
	private String returnUrl;
	private String addStoragePopupLaunchStr = null;

	private String username = null;
	private String password = null;
	private String procGUID = null;

	/**
	 * Every derived path is joined with this separator. The constructor switches it to a backslash
	 * on Windows.
	 */
	private String PATH_SEP = "/";
	private boolean isWindows = false;
	List partitionLtrList = null; //For windows only

	private static final String REMOVE = "remove";

	public static final String EVENT_REMOVE_STORAGE = "removeStorage_";

	public FSStorageSegmentBean(HttpServletRequest request, List targetHosts, String username, String password,
			boolean isWindows, List docList) {
		super(request);
		setTableName("FSStorageTable");
		// This call runs before isWindows is assigned, so at this point the flag still holds its
		// default of false.
		setColHeaders();
		this.targetHosts = targetHosts;
		this.username = username;
		this.password = password;
		this.isWindows = isWindows;
		// This second call runs after isWindows is set, so it is the one that sees the platform
		// flag when choosing between the 5-column and 6-column layouts.
		setColHeaders();
		LOGGER.debug("Constructor");

		// Set FS Storage Data for Unix/Linux
		if (!isWindows)
			setData(request);
		else { // Set FS Storage Data for Windows
			// The separator must change before setWindowsData runs. Adding the first row calls
			// setDefaultMountLocs, and the setters it calls build their paths with PATH_SEP.
			PATH_SEP = "\\";
			setWindowsData(request, docList);
		}
	}

	/**
	 * Builds one table row per Windows partition that has no drive letter and hands out free
	 * letters to them. docList is read for the disk list and, in two separate calls, for the free
	 * letters: one result is consumed through an iterator, the other becomes the option list for
	 * the letter dropdowns.
	 */
	public void setWindowsData(HttpServletRequest request, List docList) {
		List diskBeanList = ProvCommonXMLUtil.populateDiskList(docList);
		List availablePartitionLtrs = ProvCommonXMLUtil.populateAvailableDriveLetters(docList);
		partitionLtrList = ProvCommonXMLUtil.populateAvailableDriveLetters(docList);
		int availablePartitionLtrsSize = availablePartitionLtrs.size() ;
		// A blank entry is appended to the option list so a row can be left without a letter.
		partitionLtrList.add("");

		// A single iterator is shared across all disks, so each free letter is handed out at most
		// once across the whole table.
		Iterator it = availablePartitionLtrs.iterator();
		int rowCnt =0;
		String partitionLtr = "";
		for (int i = 0; i < diskBeanList.size(); i++) {
			DiskBean dBean = (DiskBean) diskBeanList.get(i);
			String diskNumber = dBean.getDiskNumber();
			// For each disk get partition
			List pBeanList = dBean.getPartitionList();
			DictionaryData aRow = null;
			// One list is reused for every row. This works because addWinPartition copies each
			// element into a new DictionaryData before the next clear.
			List list = new ArrayList(6);
		    for (int j = 0; j < pBeanList.size(); j++) {
		    	WinPartitionBean pBean = (WinPartitionBean) pBeanList.get(j);
		    	String driveLetter = pBean.getDriveLetter();
		    	if (driveLetter == null || "".equals(driveLetter)) {
		    		// Only the first partition of a disk without a drive letter takes the next
		    		// free letter; later partitions get an empty letter. A partition that already
		    		// has a letter gets no row.
		    		if(it.hasNext() && j==0){
		    		partitionLtr = ((String)it.next());
		}else{
			partitionLtr = "";
		}

		list.clear();
		// The row key is the disk and partition number joined by a comma; disk "0" with partition
		// "2" gives "0,2". containsMountLoc uses this key to drop duplicates.
		list.add(diskNumber + "," + pBean.getPartNumber()); // Mount location
		list.add(diskNumber);
		list.add(pBean.getPartNumber());
		list.add(pBean.getFormatType().toUpperCase()); // Mount format
		list.add(pBean.getSize());
		list.add(partitionLtr); // Partition ltr
		addWinPartition(list);
	    }
	    }
		}
	}

	/**
	 * Gives every row its own letter option list, stored under "partitionLtrList". Each list holds
	 * the shared option letters followed by that row's current letter.
	 */
	public void computePartitionLtrLists() {
		String partitionLtr = "";
		ListDataObjectList list = null;
		DictionaryData aData = null;
		for (int i = 0; i < m_table.getMax(); i++) {
			partitionLtr = (String) ((DictionaryData) m_table.getActualItem(i)).selectValue(null, "partitionLtr");
			// A fresh list is built for each row, so adding that row's letter does not leak into
			// the lists of the other rows.
			list = getPartitionLetterList();
			aData = new DictionaryData();
			aData.put("optionTxt", partitionLtr);
			aData.put("optionTxt", partitionLtr);
			list.addItem(aData);

			((DictionaryData) m_table.getActualItem(i)).put("partitionLtrList", list);
			LOGGER.debug("Putting " + list + " as " + "partitionLtrList" + " in row number " + i);
		}
	}

	/**
	 * Copies the letter submitted for one row from the request into that row. rowNum is an index
	 * into the full table, not into the current page.
	 */
	public void setPartitionLtr(int rowNum, HttpServletRequest request) {
		DictionaryData data = (DictionaryData) m_table.getActualItem(rowNum);
		// For row 3 the parameter name is "FSStorageTable:partitionLtr:3". A missing parameter is
		// treated as a blank letter.
		String paramName = getTableName() + ":" + "partitionLtr" + ":" + rowNum;
		String partitionLtr = request.getParameter(paramName);

		// Get new value we specified
		if (partitionLtr == null)
			partitionLtr = "";
		String oldPartitionLtr = (String)(String) data.selectValue(null, "partitionLtr");
		LOGGER.debug("Param name: " + paramName + " ,Old Partition: " + oldPartitionLtr + " ,New Partition: "
				+ partitionLtr);
		if (partitionLtr.equals(oldPartitionLtr))
			return; // not changed
		data.updateValue(null, "partitionLtr", partitionLtr);
	}

	/**
	 * Turns partitionLtrList into one "optionTxt" entry per letter, including the blank entry.
	 * Only setWindowsData fills partitionLtrList, so this method serves the Windows case.
	 */
	public ListDataObjectList getPartitionLetterList() {
		ListDataObjectList list = new ListDataObjectList();
		DictionaryData aData = null;
		for (int i = 0; i < partitionLtrList.size(); i++) {
			aData = new DictionaryData();
			aData.put("optionTxt", partitionLtrList.get(i));
			aData.put("optionTxt", partitionLtrList.get(i));
			list.addItem(aData);
		}
		return list;
	}

	/**
	 * Clears data from storage table
	 */
	public void clearTable() {
		m_table.clear();
		// Resetting through the setters, rather than the fields, also blanks every derived ocr,
		// vdsk, datafiles and recovery path.
		setOcrMountLoc1("");
		setOcrMountLoc2("");
		setOcrMountLoc3("");
		setVdskMountLoc1("");
		setVdskMountLoc2("");
		setVdskMountLoc3("");
		setDatafilesMountLoc("");
		setRecoveryMountLoc("");
	}

	/**
	 * Loads the Unix-like table from the device map for targetHosts. If the map is null, the table
	 * is left untouched.
	 */
	public void setData(HttpServletRequest request) {
		Map diskDetails = FSStorageSegmentUtil.getDeviceInfo(request, targetHosts, username, password);

		if (diskDetails == null) {
			LOGGER.debug("No devices found. Exiting setData");
			return;
		}
		Iterator it = diskDetails.keySet().iterator();
		String mountLoc = "";
		List disk = null;
		while (it.hasNext()) {
			mountLoc = (String) it.next();
			disk = (ArrayList) diskDetails.get(mountLoc);
			// Each map value is a partition list in addPartition's layout. The first one added
			// becomes the default mount, so the map's iteration order decides the defaults.
			addPartition(disk);
		}
	}

	/**
	 * Points all eight selections at the first row. That is its mount location on Unix-like hosts
	 * and its partition letter on Windows. addPartition and addWinPartition call this when the
	 * table reaches one row.
	 */
	public void setDefaultMountLocs() {
		if (m_table == null)
			return;
		String mountLoc = (String) ((DictionaryData) m_table.getActualItem(0)).selectValue(null, "mountLocation");
		// For windows we have disk and partition number
		if (isWindows)// Set partition LTR as mount loc
			mountLoc = (String) ((DictionaryData) m_table.getActualItem(0)).selectValue(null, "partitionLtr");
		setOcrMountLoc1(mountLoc);
		setOcrMountLoc2(mountLoc);
		setOcrMountLoc3(mountLoc);
		setVdskMountLoc1(mountLoc);
		setVdskMountLoc2(mountLoc);
		setVdskMountLoc3(mountLoc);
		setDatafilesMountLoc(mountLoc);
		setRecoveryMountLoc(mountLoc);
		LOGGER.debug("Setting the default location to " + mountLoc);
	}

	/**
	 * Set column names in FS storage table
	 */
	public void setColHeaders() {
		// The Unix-like layout has mount, format, size, partition name and remove columns. Windows
		// adds separate disk and partition numbers plus the drive letter, which replace the
		// partition name and give six columns.
		int NO_OF_COLS = 5;
		if (isWindows)
			NO_OF_COLS = 6;
		ColumnInfo[] colInfo = new ColumnInfo[NO_OF_COLS];
		String headerInfo = null;
		// Linux / unix
		if (!isWindows) {
			headerInfo = m_paRB.getString("FS_STORAGE_MOUNT_LOCATION");
			colInfo[0] = new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);
			headerInfo = m_paRB.getString("FS_STORAGE_MOUNT_FORMAT");
			colInfo[1] = new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);
			headerInfo = m_paRB.getString("FS_STORAGE_SIZE");
			colInfo[2] = new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);
			headerInfo = m_paRB.getString("FS_STORAGE_PARTITION_NAME");
			colInfo[3] = new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);
			headerInfo = m_paRB.getString("FS_STORAGE_REMOVE");
			colInfo[4] = new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);
		}
		// Windows
		else {
			// disk, partition, drive, format, size
			headerInfo = m_paRB.getString("FS_STORAGE_DISK_NUMBER");
			colInfo[0] = new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);

			headerInfo = m_paRB.getString("FS_STORAGE_PARTITION_NUMBER");
			colInfo[1] = new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);

			headerInfo = m_paRB.getString("FS_STORAGE_DRIVE_LETTER");
			colInfo[2] = new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);

			headerInfo = m_paRB.getString("FS_STORAGE_MOUNT_FORMAT");
			colInfo[3] = new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);

			headerInfo = m_paRB.getString("FS_STORAGE_SIZE");
			colInfo[4] = new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);

			headerInfo = m_paRB.getString("FS_STORAGE_REMOVE");
			colInfo[5] = new ColumnInfo(headerInfo, new NamedStringComparator("PLATFORM_KEY"), true);
		}
		m_table.setColumnInfo(colInfo);
		LOGGER.debug("Finished setting col headers.");
	}

	/**
	 * Sets value of DATAFILES_MOUNT_LOCATION and DATAFILES_LOCATION
	 * 
	 * @param datafilesMountLoc
	 */
	public void setDatafilesMountLoc(String datafilesMountLoc) {
		// On a Unix-like host, "/u01" gives "/u01/storage/oradata". A null or empty mount gives an
		// empty path rather than a bare "/storage/oradata".
		this.datafilesMountLoc = datafilesMountLoc;
		if (ProvisioningUtil.isNullOrEmpty(datafilesMountLoc))
			this.datafilesLocation = "";
		else
			this.datafilesLocation = datafilesMountLoc + PATH_SEP + "storage" + PATH_SEP + "oradata";
	}

	public String getDatafilesMountLoc() {
		return datafilesMountLoc;
	}

	/**
	 * On a Unix-like host, "/u02" gives "/u02/storage/recdata". A null or empty mount clears the
	 * path.
	 */
	public void setRecoveryMountLoc(String recoveryMountLoc) {
		this.recoveryMountLoc = recoveryMountLoc;
		if (ProvisioningUtil.isNullOrEmpty(recoveryMountLoc))
			this.recoveryLocation = "";
		else
			this.recoveryLocation = recoveryMountLoc + PATH_SEP + "storage" + PATH_SEP + "recdata";
	}

	public String getRecoveryMountLoc() {
		return recoveryMountLoc;
	}

	/**
	 * Accepts a typed path and picks the matching mount for it. With an empty table the call is
	 * ignored and both fields keep their values, because findMountLoc reads row 0 without checking
	 * the size.
	 */
	public void setDatafilesLocation(String datafilesLocation) {
		if (m_table.getMax() == 0)
			return;
		this.datafilesLocation = datafilesLocation;
		this.datafilesMountLoc = findMountLoc(datafilesLocation);
	}

	/**
	 * Returns the mount location in the table sharing the longest common substring with the given location
	 * @param location
	 */
	private String findMountLoc(String location) {
		String mountLoc = "";
		String maxMountLoc = "";
		// The search starts from row 0, so row 0 is returned when no later row scores strictly
		// higher. Ties keep the earlier row.
		maxMountLoc = (String) ((DictionaryData) m_table.getActualItem(0)).selectValue(null, "mountLocation");
		// For windows we have disk and partition number
		if (isWindows)// Set partition LTR as mount loc
			maxMountLoc = (String) ((DictionaryData) m_table.getActualItem(0)).selectValue(null, "partitionLtr");

		for (int i = 0; i < m_table.getMax(); i++) {
			mountLoc = (String) ((DictionaryData) m_table.getActualItem(i)).selectValue(null, "mountLocation");
			if (isWindows)// Set partition LTR as mount loc
				mountLoc = (String) ((DictionaryData) m_table.getActualItem(i)).selectValue(null, "partitionLtr");
			if (!ProvisioningUtil.isNullOrEmpty(mountLoc)) {
				// Each candidate is scored with a trailing separator attached. If
				// findMaxCommonSubstring returns the longest common substring, as its name says,
				// then for "/u02/storage/ocr1" the candidate "/u01/" scores 3 ("/u0") and "/u02/"
				// scores 5, so "/u02" wins.
				if (ProvisioningUtil.findMaxCommonSubstring(new String[] { location, mountLoc + PATH_SEP }).length() > ProvisioningUtil
						.findMaxCommonSubstring(new String[] { location, maxMountLoc + PATH_SEP }).length()) {
					maxMountLoc = mountLoc;
				}
			}
		}
		return maxMountLoc;
	}

	public String getDatafilesLocation() {
		return datafilesLocation;
	}

	/**
	 * This works the same way as setDatafilesLocation: it is ignored on an empty table, and
	 * otherwise the mount is derived from the path.
	 */
	public void setRecoveryLocation(String recoveryLocation) {
		if (m_table.getMax() == 0)
			return;
		this.recoveryLocation = recoveryLocation;
		this.recoveryMountLoc = findMountLoc(recoveryLocation);

	}

	public String getRecoveryLocation() {
		return recoveryLocation;
	}

	public void setRecoveryEnabled(boolean recoveryEnabled) {
		this.recoveryEnabled = recoveryEnabled;
	}

	/**
	 * Reports true only when both recovery and datafiles are enabled, so turning datafiles off
	 * also hides recovery.
	 */
	public boolean isRecoveryEnabled() {
		return (recoveryEnabled && datafilesEnabled);
	}

	public void setGiEnabled(boolean giEnabled) {
		this.giEnabled = giEnabled;
	}

	public boolean isGiEnabled() {
		return (giEnabled);
	}

	public void setDatafilesEnabled(boolean datafilesEnabled) {
		this.datafilesEnabled = datafilesEnabled;
	}

	public boolean isDatafilesEnabled() {
		return (datafilesEnabled);
	}

	public void setTargetHosts(List targetHosts) {
		this.targetHosts = targetHosts;
	}

	public List getTargetHosts() {
		return targetHosts;
	}

	public String getReturnUrl() {
		return this.returnUrl;
	}

	public void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}

	public String getUsername() {
		return this.username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return this.password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getProcGUID() {
		return this.procGUID;
	}

	public void setProcGUID(String procGUID) {
		this.procGUID = procGUID;
	}

	public String getAddStoragePopupLaunchStr() {
		LOGGER.debug ("Returning Add Storage Popup Link: " + addStoragePopupLaunchStr);
		return addStoragePopupLaunchStr;
	}

	public void setAddStoragePopupLaunchStr(String addStoragePopupLaunchStr) {
		this.addStoragePopupLaunchStr = addStoragePopupLaunchStr;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean isReadOnly) {
		this.readOnly = isReadOnly;
	}

	public boolean isValidateForAllEvents() {
		return validateForAllEvents;
	}

	public void setValidateForAllEvents(boolean isValidateForAllEvents) {
		this.validateForAllEvents = isValidateForAllEvents;
	}

	/**
	 * Builds the mount-location dropdown options, each with the same name and value. Windows uses
	 * the partition letters.
	 */
	public ListDataObjectList getMountLocList() {
		ListDataObjectList list = new ListDataObjectList();
		DictionaryData aData = null;
		List mountLocs = getRowValuesForColumn("mountLocation");
		// For Windows we need partition LTR list
		if (isWindows)
			mountLocs = getRowValuesForColumn("partitionLtr");
		String mountLoc = null;
		for (int i = 0; i < mountLocs.size(); i++) {
			mountLoc = (String) mountLocs.get(i);
			// Blank values are skipped, so Windows rows without a letter are not offered as
			// mounts.
			if (!ProvisioningUtil.isNullOrEmpty(mountLoc)) {
				aData = new DictionaryData();
				aData.put("MOUNT_LOC_NAME", mountLoc);
				aData.put("MOUNT_LOC_VALUE", mountLoc);
				list.addItem(aData);
			}
		}
		return list;
	}

	/**
	 * Adds a new partition details to the storage table.
	 * @param aList - List containing partition details
	 */
	public void addPartition(List aList) {
		// "mountLocation", "mountFormat", "size" - All values are string.
		if (containsMountLoc((String) aList.get(0))) // already exists
			return;
		DictionaryData aData = new DictionaryData();
		// The list positions are 0 mount location, 1 format, 2 size and 3 partition name; all four
		// are copied into the row.
		aData.put("mountLocation", aList.get(0));
		aData.put("mountFormat", aList.get(1));
		aData.put("size", aList.get(2));
		aData.put("partitionName", aList.get(3));
		// The remove event name carries the row's mount location after the prefix, for example
		// "removeStorage_/u01". That is the value removeStorage matches on.
		aData.put("remove", new FirePartialAction(FSStorageSegmentBean.EVENT_REMOVE_STORAGE + aList.get(0),
				true, new String[] { "storageTable", "ocrFields", "vdskFields", "racFields" }));
		m_table.addItem(aData);
		// Only the first row ever added to an empty table sets the defaults; later rows leave the
		// existing selections alone.
		if (m_table.getMax() == 1)
			setDefaultMountLocs();
	}

	/**
	 * 
	 * @param aList - partition details
	 */
	public void addWinPartition(List aList) {
		// Adds one Windows row from addWinPartition's six-element layout: key, disk number,
		// partition number, format, size and letter. A key that is already present is ignored.
		if (containsMountLoc((String) aList.get(0))) // already exists
			return;
		DictionaryData aData = new DictionaryData();
		aData.put("mountLocation", aList.get(0));
		aData.put("diskNumber", aList.get(1));
		aData.put("partitionNumber", aList.get(2));
		aData.put("mountFormat", aList.get(3));
		aData.put("size", aList.get(4));
		aData.put("partitionLtr", aList.get(5));
		aData.put("usage", new Integer(1));
		// The event name ends with the index this row is about to take. The third row added gets
		// "selPartitionLtr2". resetSelPartitionEvent renumbers these names after a removal.
		aData.put("firePartialAction", new FirePartialAction("selPartitionLtr" + m_table.getMax(), 
				true, new String[] { "storageTable", "ocrFields", "vdskFields", "racFields" }));
		aData.put("remove", new FirePartialAction(FSStorageSegmentBean.EVENT_REMOVE_STORAGE + aList.get(0),
				true, new String[] { "storageTable", "ocrFields", "vdskFields", "racFields" }));
		m_table.addItem(aData);
		LOGGER.debug("Added Windows Partition: " + aList.get(0));
		if (m_table.getMax() == 1)
			setDefaultMountLocs();
	}
	
	/**
	 * Moves the page start forward one block at a time until the last block is shown. With 25 rows
	 * and a block size of 10, the start goes 0, 10, 20, then stops because 25 is not greater than
	 * 30.
	 */
	public void moveToLastPage() {
		if (m_table == null)
			return;
		while (m_table.getMax() > m_table.getStart() + m_table.getBlockSize()) {
			m_table.setStart(m_table.getStart() + m_table.getBlockSize());
		}
	}
	
	/**
	 * Removes the first row whose mount location equals mountLoc. Removing the only row goes
	 * through clearTable, which also blanks all eight selections.
	 */
	public void removeStorage(String mountLoc) {
		DictionaryData aData = null;
		String mlName = "";
		for (int i = 0; i < m_table.getMax(); i++) {
			aData = (DictionaryData) m_table.getActualItem(i);
			mlName = (String) aData.selectValue(null, "mountLocation");
			if (mlName.equals(mountLoc)) {
				if (m_table.getMax() == 1) {
					clearTable();
				} else
					m_table.removeActualItem(i);
				// To compensate block --
				if (m_table.getStart() >= m_table.getMax() && m_table.getMax() != 0)
					m_table.setStart(m_table.getMax() - m_table.getBlockSize());
				break;
			}
		}
		// On Windows, the rows after the removed one have shifted down. The selection events are
		// renumbered and the letter lists are rebuilt to match.
		if (isWindows())
		   {
			   resetSelPartitionEvent();
			   computePartitionLtrLists();
		   }
	}
	
	/**
	 * Reset the selection event for each partition LTr selection list
	 */
	public void resetSelPartitionEvent() {
		DictionaryData aData = null;
		// The event suffix is reset to each row's current index so it matches the row position
		// again after a removal.
		for (int i = 0; i < m_table.getMax(); i++) {
			aData = (DictionaryData) m_table.getActualItem(i);
			aData.updateValue(null, "firePartialAction", new FirePartialAction(
					"selPartitionLtr"+i, true, new String[] { "storageTable",
							"ocrFields", "vdskFields", "racFields" }));		
			LOGGER.debug("Updated row number " + i + " with event " + "selPartitionLtr" + i);
		}
	}
	
	public boolean isWindows() {
		return this.isWindows;
	}
	
	public boolean isNotWindows() {
		return !this.isWindows;
	}

	/**
	 * This checks only the "mountLocation" column. On Windows that column holds the
	 * "disk,partition" key, not the letter.
	 */
	public boolean containsMountLoc(String mountLoc) {
		if (m_table == null)
			return false;
		List mountLocNames = getRowValuesForColumn("mountLocation");
		if (mountLocNames.contains(mountLoc))
			return true;
		return false;
	}

	/**
	 * Returns one map per row, keyed by mount location on Unix-like hosts and by partition letter
	 * on Windows. Because the result is a HashMap, rows that share a letter, including blank ones,
	 * collapse into the last such row.
	 */
	public Map getStorageData() {
		HashMap storageData = new HashMap();
		DictionaryData aRow = null;
		HashMap map = null;
		String redStr = "";
		for (int i = 0; i < m_table.getMax(); i++) {
			map = new HashMap();
			aRow = (DictionaryData) m_table.getActualItem(i);
			if (!isWindows) {
				map.put("mountLocation", (String) aRow.selectValue(null, "mountLocation"));
				map.put("mountFormat", (String) aRow.selectValue(null, "mountFormat"));
				String size=(String) aRow.selectValue(null, "size");
				LOGGER.debug("Size : "+size);
				int isize=0;
				try{
					// A size that does not parse as an int is logged and stored as 0, so the row
					// is still returned.
					isize=Integer.parseInt(size);
				} catch(Exception e){
					LOGGER.error("Exception while converting size to integer", e);
				}
				map.put("size", isize);
				map.put("partitionName", (String) aRow.selectValue(null, "partitionName"));
				storageData.put((String) aRow.selectValue(null, "mountLocation"), map);
			} else {
				map.put("mountLocation", (String) aRow.selectValue(null, "mountLocation"));
				map.put("diskNumber", (String) aRow.selectValue(null, "diskNumber"));
				map.put("partitionNumber", (String) aRow.selectValue(null, "partitionNumber"));
				map.put("mountFormat", (String) aRow.selectValue(null, "mountFormat"));
				String size =(String) aRow.selectValue(null, "size");
				LOGGER.debug("Size : "+size);
				int isize=0;
				try{
					isize=Integer.parseInt(size);
				} catch(Exception e){
					LOGGER.error("Exception while converting size to integer", e);
				}
				map.put("size", isize);
				map.put("partitionLtr", (String) aRow.selectValue(null, "partitionLtr"));
				// The Windows entry also carries the disk and partition numbers and the letter,
				// but not the partition name.
				storageData.put((String) aRow.selectValue(null, "partitionLtr"), map);
			}
		}
		return storageData;
	}

	/**
	 * Returns null for a null or empty mountLoc. Otherwise it returns a map holding the matching
	 * row in the Unix-like layout under its mount location, or an empty map when no row matches.
	 */
	public Map getStorageData(String mountLoc) {
		if (ProvisioningUtil.isNullOrEmpty(mountLoc))
			return null;
		HashMap storageData = new HashMap();
		DictionaryData aRow = null;
		HashMap map = null;
		for (int i = 0; i < m_table.getMax(); i++) {
			aRow = (DictionaryData) m_table.getActualItem(i);
			String mtLoc = (String) aRow.selectValue(null, "mountLocation");
			if (mountLoc.equals(mtLoc)) {
				map = new HashMap();
				aRow = (DictionaryData) m_table.getActualItem(i);
				map.put("mountLocation", (String) aRow.selectValue(null, "mountLocation"));
				map.put("mountFormat", (String) aRow.selectValue(null, "mountFormat"));
				int isize=0;
				try{
					isize=Integer.parseInt((String) aRow.selectValue(null, "size"));
				} catch(Exception e){
					LOGGER.error("Exception while converting size to integer", e);
				}
				map.put("size", isize);
				map.put("partitionName", (String) aRow.selectValue(null, "partitionName"));
				storageData.put((String) aRow.selectValue(null, "mountLocation"), map);
			}
		}
		return storageData;
	}

	/**
	 * "/u01" gives "/u01/storage/ocr1". The second and third setters use "ocr2" and "ocr3" in the
	 * same way.
	 */
	public void setOcrMountLoc1(String ocrMountLoc1) {
		this.ocrMountLoc1 = ocrMountLoc1;
		if (ProvisioningUtil.isNullOrEmpty(ocrMountLoc1))
			this.ocrLocation1 = "";
		else
			this.ocrLocation1 = ocrMountLoc1 + PATH_SEP + "storage" + PATH_SEP + "ocr1";
		LOGGER.debug("ocrMountLoc1, ocrLocation1 = " + ocrMountLoc1 + "," + ocrLocation1);
	}

	public String getOcrMountLoc1() {
		return ocrMountLoc1;
	}

	public void setOcrMountLoc2(String ocrMountLoc2) {
		this.ocrMountLoc2 = ocrMountLoc2;
		if (ProvisioningUtil.isNullOrEmpty(ocrMountLoc2))
			this.ocrLocation2 = "";
		else
			this.ocrLocation2 = ocrMountLoc2 + PATH_SEP + "storage" + PATH_SEP + "ocr2";
	}

	public String getOcrMountLoc2() {
		return ocrMountLoc2;
	}

	public void setOcrMountLoc3(String ocrMountLoc3) {
		this.ocrMountLoc3 = ocrMountLoc3;
		if (ProvisioningUtil.isNullOrEmpty(ocrMountLoc3))
			this.ocrLocation3 = "";
		else
			this.ocrLocation3 = ocrMountLoc3 + PATH_SEP + "storage" + PATH_SEP + "ocr3";
	}

	public String getOcrMountLoc3() {
		return ocrMountLoc3;
	}

	/**
	 * Ignored on an empty table. Otherwise the typed path is kept as given, and the mount is
	 * chosen by findMountLoc.
	 */
	public void setOcrLocation1(String ocrLocation1) {
		if (m_table.getMax() == 0)
			return;
		this.ocrLocation1 = ocrLocation1;
		this.ocrMountLoc1 = findMountLoc(ocrLocation1);
		LOGGER.debug("ocrLocation1, ocrMountLoc1 = " + ocrLocation1 + "," + ocrMountLoc1);
	}

	public String getOcrLocation1() {
		return ocrLocation1;
	}

	public void setOcrLocation2(String ocrLocation2) {
		if (m_table.getMax() == 0)
			return;
		this.ocrLocation2 = ocrLocation2;
		this.ocrMountLoc2 = findMountLoc(ocrLocation2);
	}

	public String getOcrLocation2() {
		return ocrLocation2;
	}

	public void setOcrLocation3(String ocrLocation3) {
		if (m_table.getMax() == 0)
			return;
		this.ocrLocation3 = ocrLocation3;
		this.ocrMountLoc3 = findMountLoc(ocrLocation3);
	}

	public String getOcrLocation3() {
		return ocrLocation3;
	}

	/**
	 * "/u01" gives "/u01/storage/vdsk1". The vdsk setters follow the same rules as the ocr ones.
	 */
	public void setVdskMountLoc1(String vdskMountLoc1) {
		this.vdskMountLoc1 = vdskMountLoc1;
		if (ProvisioningUtil.isNullOrEmpty(vdskMountLoc1))
			this.vdskLocation1 = "";
		else
			this.vdskLocation1 = vdskMountLoc1 + PATH_SEP + "storage" + PATH_SEP + "vdsk1";
	}

	public String getVdskMountLoc1() {
		return vdskMountLoc1;
	}

	public void setVdskMountLoc2(String vdskMountLoc2) {
		this.vdskMountLoc2 = vdskMountLoc2;
		if (ProvisioningUtil.isNullOrEmpty(vdskMountLoc2))
			this.vdskLocation2 = "";
		else
			this.vdskLocation2 = vdskMountLoc2 + PATH_SEP + "storage" + PATH_SEP + "vdsk2";
	}

	public String getVdskMountLoc2() {
		return vdskMountLoc2;
	}

	public void setVdskMountLoc3(String vdskMountLoc3) {
		this.vdskMountLoc3 = vdskMountLoc3;
		if (ProvisioningUtil.isNullOrEmpty(vdskMountLoc3))
			this.vdskLocation3 = "";
		else
			this.vdskLocation3 = vdskMountLoc3 + PATH_SEP + "storage" + PATH_SEP + "vdsk3";
	}

	public String getVdskMountLoc3() {
		return vdskMountLoc3;
	}

	/**
	 * Ignored on an empty table. Otherwise the mount is taken from the row that best matches the
	 * path.
	 */
	public void setVdskLocation1(String vdskLocation1) {
		if (m_table.getMax() == 0)
			return;
		this.vdskLocation1 = vdskLocation1;
		this.vdskMountLoc1 = findMountLoc(vdskLocation1);
	}

	public String getVdskLocation1() {
		return vdskLocation1;
	}
	
	public void setVdskLocation2(String vdskLocation2) {
		if (m_table.getMax() == 0)
			return;
		this.vdskLocation2 = vdskLocation2;
		this.vdskMountLoc2 = findMountLoc(vdskLocation2);
	}

	public String getVdskLocation2() {
		return vdskLocation2;
	}

	public void setVdskLocation3(String vdskLocation3) {
		if (m_table.getMax() == 0)
			return;
		this.vdskLocation3 = vdskLocation3;
		this.vdskMountLoc3 = findMountLoc(vdskLocation3);
	}

	public String getVdskLocation3() {
		return vdskLocation3;
	}


	/**
	 * Any value other than "NORMAL" or "EXTERNAL", including null, is ignored and the previous
	 * setting is kept.
	 */
	public void setVdskRedundancy(String vdskRedundancy) {
		if ("NORMAL".equals(vdskRedundancy) || "EXTERNAL".equals(vdskRedundancy)) {
			this.vdskRedundancy = vdskRedundancy;
		}
	}

	public String getVdskRedundancy() {
		return vdskRedundancy;
	}
	
	public void setOcrRedundancy(String ocrRedundancy) {
		if ("NORMAL".equals(ocrRedundancy) || "EXTERNAL".equals(ocrRedundancy)) {
			this.ocrRedundancy = ocrRedundancy;
		}
	}

	public String getOcrRedundancy() {
		return ocrRedundancy;
	}

	/**
	 * Mirroring applies only when gi is enabled and the redundancy is "NORMAL"; "EXTERNAL" turns
	 * it off.
	 */
	public boolean isOcrMirrorEnabled() {
		return (giEnabled && "NORMAL".equals(ocrRedundancy));
	}

	public boolean isVdskMirrorEnabled() {
		return (giEnabled && "NORMAL".equals(vdskRedundancy));
	}
	
	/**
	 * This is the exact negation of isOcrMirrorEnabled, so exactly one of the two is true at any
	 * time.
	 */
	public boolean isOcrMirrorDisabled() {
		return (!giEnabled || !"NORMAL".equals(ocrRedundancy));
	}

	public boolean isVdskMirrorDisabled() {
		return (!giEnabled || !"NORMAL".equals(vdskRedundancy));
	}
	
	/**
	 * Each call builds a new partial action named after the clicked field, with the matching
	 * location field as its only listed target.
	 */
	public FirePartialAction getOcrMountLoc1ClickedEvent() {
		return new FirePartialAction("ocrMountLoc1Clicked", true,
				new String[] { "ocrLocation1" });
	}

	public FirePartialAction getOcrMountLoc2ClickedEvent() {
		return new FirePartialAction("ocrMountLoc2Clicked", true,
				new String[] { "ocrLocation2" });
	}

	public FirePartialAction getOcrMountLoc3ClickedEvent() {
		return new FirePartialAction("ocrMountLoc3Clicked", true,
				new String[] { "ocrLocation3" });
	}
	
	public FirePartialAction getVdskMountLoc1ClickedEvent() {
		return new FirePartialAction("vdskMountLoc1Clicked", true,
				new String[] { "vdskLocation1" });
	}

	public FirePartialAction getVdskMountLoc2ClickedEvent() {
		return new FirePartialAction("vdskMountLoc2Clicked", true,
				new String[] { "vdskLocation2" });
	}

	public FirePartialAction getVdskMountLoc3ClickedEvent() {
		return new FirePartialAction("vdskMountLoc3Clicked", true,
				new String[] { "vdskLocation3" });
	}
	
	public FirePartialAction getDatafilesMountLocClickedEvent() {
		return new FirePartialAction("datafilesMountLocClicked", true,
				new String[] { "datafilesLocation" });
	}

	public FirePartialAction getRecoveryMountLocClickedEvent() {
		return new FirePartialAction("recoveryMountLocClicked", true,
				new String[] { "recoveryLocation" });
	}

	/**
	 * Only the second and third location and mount fields are listed as targets, since the first
	 * pair does not depend on the redundancy choice.
	 */
	public FirePartialAction getOcrRedundancyClickedEvent() {
		return new FirePartialAction("ocrRedundancyClicked", true,
				new String[] { "ocrLocation2", "ocrLocation3", "ocrMountLoc2", "ocrMountLoc3" });
	}

	public FirePartialAction getVdskRedundancyClickedEvent() {
		LOGGER.debug("Returning vdskRedundancyClickedEvent");
		return new FirePartialAction("vdskRedundancyClicked", true,
				new String[] { "vdskLocation2", "vdskLocation3", "vdskMountLoc2", "vdskMountLoc3" });
	}

	/**
	 * Reports whether the table holds no rows; the location setters ignore their input in exactly
	 * this state.
	 */
	public boolean isStorageTableEmpty() {
		if (m_table.getMax() == 0)
			return true;
		return false;
	}
}
