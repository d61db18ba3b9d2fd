package oracle.sysman.pp.common.ui.rac.targetselection.util;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.targetsel.TargetUIWrapper;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetData;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.common.ui.rac.targetselection.beans.RACTargetSelectionBean;

import org.apache.log4j.Category;

/**
 * Simple util class to handle all target selection logic that is required.
 * Since a single instance is not required for this class, all methods are static.
 *
 */
public class RACTargetSelectionUtil
{
	private static Category LOGGER = Category.getInstance(RACTargetSelectionUtil.class);

	/**
	 * Synchronize the selection list stored in the RACTargetSelectionBean using the updated CCF nodes
	 * @param ccfNodes - A map of ProvCommonRACHostDataBeans read from CCF
	 * @param selectedTargets - A map of ProvCommonRACHostDataBeans keyed by public node name, stored in the TargetSelectionBean
	 * @param tgtSelBean - The main Bean for the target selection UI
	 * @return the list returned by the target selection bean when the data is set.
	 */
	public static List updateTargetSelectionsForCCF(Map ccfNodes, Map selectedTargets, RACTargetSelectionBean tgtSelBean) {
		LOGGER.debug("RACTargetSelectionUtil.updateTargetSelectionsForCCF : Method Entry");
		ProvCommonRACHostDataBean hostBean = null;
		ProvCommonRACHostDataBean ecBean = null;
		List retList = new ArrayList();
		if((selectedTargets != null) && (ccfNodes != null) && (!ccfNodes.isEmpty())) {
			Iterator ite = ccfNodes.values().iterator();
			while(ite.hasNext()) {
				hostBean = (ProvCommonRACHostDataBean)ite.next();
				if(hostBean != null) {
					if(selectedTargets.containsKey(hostBean.getPublicNodeName())) {
						LOGGER.debug("The CCF host : " + hostBean.getPublicNodeName() + " is already part of the selections");
						// Get the existing Bean for this target
						ecBean = (ProvCommonRACHostDataBean)selectedTargets.get(hostBean.getPublicNodeName());
						// The key can be present with a null value; the new bean is then built but
						// never put back into selectedTargets, so the entry stays null.
						if(ecBean != null) {
							// Update this bean
							ecBean.update(hostBean);
						}
						else {
							// Create a new instance of the ProvCommonRACHostDataBean
							ecBean = new ProvCommonRACHostDataBean();
							ecBean.setAttributes(hostBean);
						}
					}
					else {
						// This is a new target that needs to be added to the selections
						LOGGER.debug("The CCF host : " + hostBean.getPublicNodeName() + " is not part of the selections");
						// A copy is stored rather than the CCF bean itself, so later edits to the
						// selection do not change the CCF map.
						ecBean = new ProvCommonRACHostDataBean();
						ecBean.setAttributes(hostBean);
						// Add the bean to the map
						selectedTargets.put(ecBean.getPublicNodeName(), ecBean);
					}
				}
			}
		}
		else {
			LOGGER.debug("Either the Selected Targets Data Map is null, or the CCF info is invalid");
		}
		// Set the Data into the target Selection Bean
		retList = tgtSelBean.setData(selectedTargets, true);
		LOGGER.debug("RACTargetSelectionUtil.updateTargetSelectionsForCCF : Method Exit");
		return retList;
	}

	/**
	 * Removes the invalid targets from the given Map of targets
	 * @param selectedTargets - Map of ProvCommonRACHostDataBeans keyed by hostname
	 * @param invalidList - List of invalid targets
	 */
	public static void removeInvalidTargets(Map selectedTargets, List invalidList) {
		if((invalidList != null) && (!invalidList.isEmpty())) {
			Iterator ite = invalidList.iterator();
			String hostName;
			while(ite.hasNext()) {
				hostName =(String)ite.next();
				// The map is keyed by whatever name the caller used; invalidList entries must use
				// the same form or nothing is removed. A null selectedTargets throws only when
				// invalidList is non-empty.
				if(selectedTargets.containsKey(hostName)) {
					selectedTargets.remove(hostName);
				}
			}
		}
	}

	/**
	* Returns a Map of hostnames pointing to empty instances of the class ProvCommonRACHostDataBean, which has been set with
	* hostnames.
	* @param hostNameList A List of hostnames who are expected to be part of the selections
	* @return A Map of empty instances of the ProvCommonRACHostDataBean keyed by hostnames.
	*/
	public static Map createClusterHostBeanMap(List hostNameList) {
		Map retMap = new HashMap();
		if((hostNameList != null) && (!hostNameList.isEmpty())) {
			Iterator ite = hostNameList.iterator();
			String hostName = null;
			while(ite.hasNext()) {
				hostName = (String)ite.next();
				if(hostName != null) {
					ProvCommonRACHostDataBean hostBean = new ProvCommonRACHostDataBean();
					hostBean.setHostName(hostName);
					// Network fields are set to empty strings rather than left unset, so later
					// code reading them gets "" instead of null.
					hostBean.setPrivateNodeName("");
					hostBean.setPrivateInetAddress("");
					hostBean.setVipNodeName("");
					hostBean.setVipInetAddress("");

					// Duplicate host names collapse to one entry, the last bean winning.
					retMap.put(hostName, hostBean);
				}

			}
		}
		return retMap;
	}

	/**
	* Constructs the TargetUIWrapper object as required by the Target Selection UI.
	* @param request The HttpServletRequest object
	* @param tgtSelBean The main Bean for the Target Selection UI
	* @param hostBeanMap The Map of ProvCommonRACHostDataBeans used to determine the query parameters for the UI.
	* @return A properly constructed instance of TargetUIWrapper, ready for use
	*/
	public static TargetUIWrapper getTgtSelWrapper(HttpServletRequest request, RACTargetSelectionBean tgtSelBean, Map hostBeanMap) {
		LOGGER.debug("RACTargetSelectionUtil.getTgtSelWrapper : Method Entry");
		TargetUIWrapper wrap = null;
		String platFormsStr = "";
		String unsuppPlatFormsStr = "";
		String vendorVersionStr = "";
		String unsuppVendorVersionStr = "";
		String agentVersionStr = "";
		String platformDefault = "";
		if(tgtSelBean != null) {
			// Get the 1st Target Bean from the Selected list if there is one, else use the ones that have been set on the Bean.
			if(!tgtSelBean.getSelectedTargetsList().isEmpty()) {
				// Only the first selected target drives the filters, so the popup offers hosts
				// matching that one host's platform, vendor and version; a second selected host on
				// another platform does not widen the query. Throws NullPointerException if
				// hostBeanMap is null while the selection list is non-empty.
				ProvCommonRACHostDataBean hostBean = (ProvCommonRACHostDataBean)hostBeanMap.get(tgtSelBean.getSelectedTargetsList().get(0));
				if((hostBean != null) && (hostBean.getTgtPlatformId() != null)) {
					platFormsStr = hostBean.getTgtPlatformId();
					// Vendor and version are joined with '#', so a null vendor yields the text
					// "null#..." rather than an empty filter.
					vendorVersionStr = hostBean.getTgtOSVendor() + "#" + hostBean.getTgtOSVersion();
					agentVersionStr = hostBean.getAgentVersion();
					platformDefault = hostBean.getTgtPlatformId();
				}
			}
			// Also taken when the first selected host has no platform id, so a host bean without
			// platform data falls back to the bean-level defaults.
			if(ProvisioningUtil.isNullOrEmpty(platFormsStr)) {
				// This has not been set. Fall back to the supported platforms set on the bean.
				platFormsStr = tgtSelBean.getSupportedPlatforms();
				vendorVersionStr = tgtSelBean.getSupportedVendors();
				platformDefault = tgtSelBean.getDefaultPlatform();
			}

			LOGGER.debug("Supported Platforms : " + platFormsStr +
			             "Un-Supported Platforms : " + unsuppPlatFormsStr +
			             "Default Platform : " + platformDefault +
			             "Supported Vendor and Versions : " + vendorVersionStr +
			             "Un-Supported Vendor and Versions : " + unsuppVendorVersionStr +
			             "Supported Agent Versions : " + agentVersionStr);

			try {
				// The literal 10 and the version string are passed through as given; their meaning
				// rests with TargetUIWrapper.
				wrap = new TargetUIWrapper(request, 10,
				                           platFormsStr, unsuppPlatFormsStr, vendorVersionStr, unsuppVendorVersionStr,
				                           "11.1.0.1.0");
				wrap.setTypeSelVal("host");
				wrap.setTypeBasedSearch(true, false);
				wrap.setTableNameAndID("TARGET_SELECTION_POP_UP");
				wrap.setOnHostNameBasedSearch(false, false);
				wrap.setViewOnlyModeOfPageBean(false);
				wrap.setTableSelType("multipleSel");
				wrap.setRAMSize("1");
				wrap.setPlatformSelectedValue(platformDefault);
				wrap.setTargetWithCRSUp(true);
				wrap.setTargetWithDbUp(false);
				wrap.setTargetWithOMSUp(false);
				wrap.setRACInterfaceQuery(false);
				wrap.setShowWarningMessage(false);
				wrap.getPageSegmentBean().setCheckIPv6(Boolean.valueOf("true"));
			}
			catch(SQLException e) {
				// On SQLException the wrapper is discarded and null is returned; callers must handle
				// a null return.
				LOGGER.error("Unable to construct the TargetUIWrapper", e);
				wrap = null;
			}
		}
		else {
			LOGGER.debug("RACTargetSelectionBean is NULL");
		}
		LOGGER.debug("RACTargetSelectionUtil.getTgtSelWrapper : Method Exit");
		return wrap;
	}

	// Converts a List of TargetData beans to a map of ProvCommonRACHostDataBean
	public static Map convertTargetDataListToHostBeanMap(List beanList) {
		Map retMap = new HashMap();
		Iterator ite = beanList.iterator();
		TargetData tgtData = null;
		ProvCommonRACHostDataBean hostBean = null;
		while(ite.hasNext()) {
			tgtData = (TargetData)ite.next();
			if(tgtData != null) {
				// Construct a ProvCommonRACHostDataBean
				hostBean = new ProvCommonRACHostDataBean();
				hostBean.setAttributes(tgtData);
				// Keyed by host name, unlike the selection maps keyed by public node name;
				// duplicates keep the last bean. A null beanList throws NullPointerException.
				retMap.put(hostBean.getHostName(), hostBean);
			}
		}

		return retMap;
	}

	/**
	* Synchronize the selection list stored in the RACTargetSelectionBean using the updated beans coming from the Target Selection UI
	* @param tgtsFromTgtSel - A map of ProvCommonRACHostDataBeans coming from the Target Selection UI
	* @param selectedTargets - A map of ProvCommonRACHostDataBeans keyed by public node name, stored in the TargetSelectionBean
	* @param tgtSelBean - The main Bean for the target selection UI
	* @return the list returned by the target selection bean when the data is set.
	*/
	public static List updateTargetSelections(Map tgtsFromTgtSel, Map selectedTargets, RACTargetSelectionBean tgtSelBean) {
		LOGGER.debug("RACTargetSelectionUtil.updateTargetSelections : Method Entry");
		ProvCommonRACHostDataBean hostBean = null;
		ProvCommonRACHostDataBean ecBean = null;
		LOGGER.debug("Map of targets selected  = " + tgtsFromTgtSel);
		if((selectedTargets != null) && (tgtsFromTgtSel != null) && (!tgtsFromTgtSel.isEmpty())) {
			Iterator ite = tgtsFromTgtSel.values().iterator();
			while(ite.hasNext()) {
				hostBean = (ProvCommonRACHostDataBean)ite.next();
				if(hostBean != null) {
					if(selectedTargets.containsKey(hostBean.getPublicNodeName())) {
						LOGGER.debug("The Selected host : " + hostBean.getPublicNodeName() + " is already part of the selections");
						// Get the existing Bean for this target
						ecBean = (ProvCommonRACHostDataBean)selectedTargets.get(hostBean.getPublicNodeName());
						// Same null-value case as the CCF sync: the rebuilt bean is not stored
						// back into the map.
						if(ecBean != null) {
							// Update this bean
							ecBean.update(hostBean);
						}
						else {
							// Create a new instance of the ProvCommonRACHostDataBean
							ecBean = new ProvCommonRACHostDataBean();
							ecBean.setAttributes(hostBean);
						}
					}
					else {
						// This is a new target that needs to be added to the selections
						LOGGER.debug("The Selected host : " + hostBean.getPublicNodeName() + " is not part of the selections");
						ecBean = new ProvCommonRACHostDataBean();
						ecBean.setAttributes(hostBean);
						// Add the bean to the map
						selectedTargets.put(ecBean.getPublicNodeName(), ecBean);
					}
				}
			}
		}
		else {
			LOGGER.debug("Either the Selected Targets Data Map is null, or the Tgt Selection info is invalid");
		}
		// false distinguishes this UI-driven update from the CCF path.
		List errList = tgtSelBean.setData(selectedTargets, false);
		LOGGER.debug("RACTargetSelectionUtil.updateTargetSelections : Method Exit");
		return errList;
	}

	/**
	* Method to determine if there are any unmanaged hosts in the given CCF Selections.
	* @param ccfSelections - A Map of ProvCommonRACHostDataBeans, keyed by hostnames, which was obtained from CCF
	* @return the host names of the hosts not managed by EM
	*/
	public static List getUnmanagedHosts(Map ccfSelections) {
		List unmanagedList = new ArrayList();
		ProvCommonRACHostDataBean racHost = null;
		if((ccfSelections != null) && (!ccfSelections.isEmpty())) {
			Iterator ite = ccfSelections.values().iterator();
			while(ite.hasNext()) {
				racHost = (ProvCommonRACHostDataBean)ite.next();
				// Null entries are skipped rather than reported as unmanaged.
				if((racHost != null) && (!racHost.isEmManaged())) {
					unmanagedList.add(racHost.getHostName());
				}
			}
		}
		LOGGER.debug("Invalid CCF Selections : " + unmanagedList);
		return unmanagedList;
	}
}// End class RACTargetSelectionUtil
