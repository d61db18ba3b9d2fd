package oracle.sysman.pp.ec.ui.databeans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.pp.ec.dp.ExtendClusterDeplProcConstants;

import org.apache.log4j.Category;

/**
 * This class is data bean class which has all the ECProvisionInfo deplProc data and related
 * methods.
 * 
 */
public class DeplProcDataBean implements ExtendClusterDeplProcConstants {

	private Map deplProcHeaderData = new HashMap();

	private String returnURL;

	private static final Category LOGGER = Category
			.getInstance(DeplProcDataBean.class);

	/**
	 * It will set the input headerData to the headerName key in the deplProc
	 * headers Map.
	 * 
	 * @param headerName
	 * @param headerData
	 */
	public void setDeplProcHeaderData(String headerName, String headerData) {
		deplProcHeaderData.put(headerName, headerData);
	}

	/**
	 * It will retrieve the deplProc data for input headerName key.
	 * 
	 * @param headerName
	 * @return String
	 */
	public String getDeplProcHeaderData(String headerName) {
		return (String) deplProcHeaderData.get(headerName);
	}

	/**
	 * Returns the platform directory for a given platform ARU id based on
	 * platform and platform directories list in DP header.
	 * 
	 * @param platformAru
	 * @return String
	 */
	public String getPlatformDirectory(String platformAru) {
		String ptDir = null;
		String dpPlatformsList = null;
		String dpPlatformDirsList = null;
		List ptList = null;
		List ptDirList = null;
		if (platformAru == null || deplProcHeaderData == null
				|| deplProcHeaderData.isEmpty()) {
			LOGGER
					.error("Either input ARU id is null : " + platformAru
							+ " or the bean is not yet initialised.");
			return null;
		}

		dpPlatformsList = (String) deplProcHeaderData.get("platforms");
		dpPlatformDirsList = (String) deplProcHeaderData
				.get("platformDirectories");

		if (dpPlatformDirsList == null || dpPlatformsList == null) {
			LOGGER.error("Either the platform list : " + dpPlatformsList
					+ " or the platform dirs list : " + dpPlatformDirsList
					+ " is NULL");
			return null;
		}
		// Both lists are split on "," and matched by index, so the nth platform maps to the nth
		// directory; e.g. platforms "46,226" with dirs "lx32,lx64" gives "lx64" for "226".
		ptList = new ArrayList(Arrays.asList(OiixFunctionOps.explodeString(
				dpPlatformsList, ",")));
		ptDirList = new ArrayList(Arrays.asList(OiixFunctionOps.explodeString(
				dpPlatformDirsList, ",")));

		// contains() and getPositionInList() both use equals(), so a found entry always yields a
		// non-negative position.
		if (ptList.contains(platformAru)) {
			int position = getPositionInList(ptList, platformAru);
			// If the directory list is shorter than the platform list, this get throws
			// IndexOutOfBoundsException rather than returning null.
			ptDir = (String) ptDirList.get(position);
		} else {
			LOGGER.error("Input platform ARU : " + platformAru
					+ " is not part of the DP platforms list : "
					+ dpPlatformsList);
			return null;
		}// end of else

		return ptDir;
	}

	/**
	 * It will search the given object in the list & return its position
	 * 
	 * @param list
	 *            List object
	 * @param ipVal
	 *            Object to be searched for
	 * @return int postion of the object
	 */
	private int getPositionInList(List list, String ipVal) {
		if (ipVal != null && list != null && !list.isEmpty()) {
			for (int i = 0; i < list.size(); i++) {
				String value = (String) list.get(i);
				if (value.equals(ipVal)) {
					return i;
				}
			}
		}
		// -1 means not found, or that the value, the list or its contents are null or empty.
		return -1;
	}

	/**
	 * Returns the platform work directory for a given platform ARU id based on
	 * platform and platform work directories list in DP header.
	 * 
	 * @param platformAru
	 * @return String
	 */
	public String getPlatformWorkDirectory(String platformAru) {
		String ptDir = null;
		String dpPlatformsList = null;
		String dpPlatformDirsList = null;
		List ptList = null;
		List ptDirList = null;
		if (platformAru == null || deplProcHeaderData == null
				|| deplProcHeaderData.isEmpty()) {
			LOGGER
					.error("Either input ARU id is null : " + platformAru
							+ " or the bean is not yet initialised.");
			return null;
		}

		dpPlatformsList = (String) deplProcHeaderData.get("platforms");
		dpPlatformDirsList = (String) deplProcHeaderData
				.get("platformWorkDirs");

		if (dpPlatformDirsList == null || dpPlatformsList == null) {
			LOGGER.error("Either the platform list : " + dpPlatformsList
					+ " or the platform work dirs list : "
					+ dpPlatformDirsList + " is NULL");
			return null;
		}
		// Same index pairing as getPlatformDirectory, but against the platformWorkDirs header.
		ptList = new ArrayList(Arrays.asList(OiixFunctionOps.explodeString(
				dpPlatformsList, ",")));
		ptDirList = new ArrayList(Arrays.asList(OiixFunctionOps.explodeString(
				dpPlatformDirsList, ",")));

		if (ptList.contains(platformAru)) {
			int position = getPositionInList(ptList, platformAru);
			ptDir = (String) ptDirList.get(position);
		} else {
			LOGGER.error("Input platform ARU : " + platformAru
					+ " is not part of the DP platforms list : "
					+ dpPlatformsList);
			return null;
		}// end of else

		return ptDir;
	}

	/**
	 * Retruns true if reboot is required for the platform with given aru id as
	 * per the rebootReqdPtforms header value.
	 * 
	 * @param aruId
	 * @return boolean
	 */
	public boolean isRebootRequiredForPlatform(String aruId) {
		String rebootReqdPtforms = null;
		List rebootReqdList = null;
		boolean rebootReqd = false;
		// A blank ARU id and an absent header both answer false, so "not required" is also the
		// answer when data is missing.
		if (aruId == null || aruId.trim().equals("")) {
			LOGGER.error("input ARU id is null : " + aruId);
			return false;
		}
		if (deplProcHeaderData == null || deplProcHeaderData.isEmpty()) {
			LOGGER.error("bean is not yet initialised. Header Data is Empty");
			return false;
		}
		rebootReqdPtforms = (String) deplProcHeaderData.get("rebootReqdPtforms");
		if (rebootReqdPtforms == null || rebootReqdPtforms.trim().equals("")) {
			LOGGER.error("The eboot Reqd platform list : "
					+ rebootReqdPtforms + " is NULL");
			return false;
		}
		rebootReqdList = new ArrayList(Arrays.asList(OiixFunctionOps.explodeString(
				rebootReqdPtforms, ",")));
		// Matching is exact string equality on the split entries, so spaces left after commas
		// would stop a match.
		if (rebootReqdList.contains(aruId)) {
			rebootReqd = true;
			LOGGER.debug("Reboot required after fixups for platform aru id : " + aruId);
		}
		else {
			LOGGER.debug("Reboot not required after fixups for platform aru id : " + aruId);
		}
		return rebootReqd;
	}

	public void setReturnURL(String returnURL) {
		this.returnURL = returnURL;
	}

	public String getReturnURL() {
		return returnURL;
	}
}
