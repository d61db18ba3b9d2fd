/*
 * Merges host beans, picked either through the CCF path or a target-selection popup, into a map of
 * selected targets keyed by public node name. Before merging, it removes any host whose key
 * matches an entry of the cluster bean's RAC target list. Both merge methods then run
 * ExtendClusterPrePopulationUtil over the map and hand it, with the CRS target list, work
 * directory and 11.2 flag, to SelectedTargetsBean. The other helpers build host-bean maps from
 * names, from TargetData lists or from a cluster subset of all hosts, and configure a host-search
 * TargetUIWrapper from a reference host. The class holds no state beyond its singleton.
 */
package oracle.sysman.pp.ec.ui.util;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.targetsel.TargetUIWrapper;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetData;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.ec.ui.beans.SelectedTargetsBean;

public class ExtendClusterTargetSelUtil {
	
	/**
	 * Single shared instance, created by the first getInstance call; since no other fields exist,
	 * every method works only on its arguments.
	 */
	private static ExtendClusterTargetSelUtil instance = null;
	
	private ExtendClusterTargetSelUtil() {
		
	}
	
	public static ExtendClusterTargetSelUtil getInstance() {
		
		if(instance == null) {
			instance = new ExtendClusterTargetSelUtil();
		}
		
		return instance;
		
	}

	/**
	 * Mutates both maps: RAC hosts are removed from ccfNodes, then each remaining bean is merged
	 * into selectedTargets by public node name. Returns the removed host names, which is empty
	 * when ccfNodes is null. Pre-population and setData run even when the merge is skipped, so
	 * rBean and selTgtBean must not be null.
	 */
	public List updateTargetSelectionsForCCF(Map ccfNodes, Map selectedTargets, 
			SelectedTargetsBean selTgtBean, ProvCommonClusterSelectSegmentBean rBean,
			Map clusterHostMap, String workDir) {
		
		System.out.println("ExtendClusterTargetSelUtil.updateTargetSelectionsForCCF : Method Entry");
		
		ProvCommonRACHostDataBean hostBean = null;
		ProvCommonRACHostDataBean ecBean = null;
		List clusterTargets = null;
		List racTargets = null;
		List invalidList = null;
		
		racTargets = rBean.getSelectedRACTargetList();
		
		System.out.println("List of RAC Targets are = " + racTargets);
		
		// An empty map is passed instead when ccfNodes is null so the filter call cannot fail on
		// it; nothing is removed and the invalid list comes back empty.
		invalidList = removeRACDatabases(ccfNodes != null ? ccfNodes : new HashMap(), racTargets);
		
		System.out.println("List of Invalid CCF Nodes are = " + invalidList);
		
		System.out.println("Map of CCF Selections after invalid node filtering  = " + ccfNodes);
		
		if(selectedTargets == null || ccfNodes == null || ccfNodes.isEmpty() ) {
			
			System.out.println("Either the Selected Targets Data Map is null, or the CCF info is invalid");
			
		} else {
		
			Iterator ite = ccfNodes.values().iterator();
		
			while(ite.hasNext()) {
			
				hostBean = (ProvCommonRACHostDataBean) ite.next();
				
				if(hostBean == null) continue;
				
				// An existing entry is updated in place, so the bean already held in
				// selectedTargets keeps its identity and receives the new data.
				if(selectedTargets.containsKey(hostBean.getPublicNodeName())) {
					
					System.out.println("The CCF host : " + hostBean.getPublicNodeName() + 
							" is already part of the selections");
					
					ecBean = (ProvCommonRACHostDataBean) selectedTargets.get(hostBean.getPublicNodeName());
					
					if(ecBean != null) {
						
						ecBean.update(hostBean);
						
					} else {
						
						ecBean = new ProvCommonRACHostDataBean();
						ecBean.setAttributes(hostBean);
						
					}
					
				} else {
					
					System.out.println("The CCF host : " + hostBean.getPublicNodeName() + 
							" is not part of the selections");
					
					// A new bean is created, filled via setAttributes and stored under its own
					// public node name. Example: ccfNodes {n1, n2} with n1 already selected
					// updates n1 and adds a bean for n2.
					ecBean = new ProvCommonRACHostDataBean();
					
					ecBean.setAttributes(hostBean);
					
					selectedTargets.put(ecBean.getPublicNodeName(), ecBean);
					
				}
				
			}
			
		}
		
		clusterTargets = rBean.getSelectedCRSTargetList();
		
		System.out.println("Cluster target list : " + clusterTargets);
		
		
		// prePopulateMissingFields runs on the merged map before setData passes it, with the CRS
		// list, workDir and the 11.2 flag, to the bean.
		ExtendClusterPrePopulationUtil.getInstance().prePopulateMissingFields(clusterHostMap, selectedTargets, rBean, selTgtBean);
		selTgtBean.setData(selectedTargets, clusterTargets, workDir, rBean.getB112Home());

		System.out.println("ExtendClusterTargetSelUtil.updateTargetSelectionsForCCF : Method Exit");

		return invalidList;
	}
	
	/**
	 * Removes from ccfSelection every key equal to a RAC target name and returns those names in
	 * RAC-list order. Example: ccfSelection {a, b, c} and racTargets [b, d, b] leave {a, c} and
	 * return [b], since the second b is no longer present. A null or empty racTargets returns an
	 * empty list; otherwise ccfSelection must not be null.
	 */
	public List removeRACDatabases(Map ccfSelection, List racTargets) {
		
		List invalidList = new ArrayList();
		
		if(racTargets == null || racTargets.isEmpty() ) {
			
		} else {
			
			Iterator ite = racTargets.iterator();
			
			while(ite.hasNext()) {
				
				String hostName = (String) ite.next();
				
				if(ccfSelection.containsKey(hostName)) {
					
					ccfSelection.remove(hostName);
					
					invalidList.add(hostName);
					
				}
				
			}
			
		}
		
		return invalidList;
		
	}
	
	/**
	 * Builds one bean per non-null name, keyed by that name, with private and VIP names and
	 * addresses set to empty strings. A repeated name replaces the earlier bean; a null or empty
	 * list yields an empty map.
	 */
	public Map createClusterHostBeanMap(List hostNameList) {
		
		Map retMap = new HashMap();
		
		if(hostNameList == null || hostNameList.isEmpty()) {
			
		} else {
			
			Iterator ite = hostNameList.iterator();
			ProvCommonRACHostDataBean hostBean = null;
			
			while(ite.hasNext()) {
				
				String hostName = (String) ite.next();
				
				if(hostName == null) continue;
				
				hostBean = new ProvCommonRACHostDataBean();
				
				hostBean.setHostName(hostName);
				hostBean.setPrivateNodeName("");
				hostBean.setPrivateInetAddress("");
				hostBean.setVipNodeName("");
				hostBean.setVipInetAddress("");
				
				retMap.put(hostName, hostBean);
				
			}
			
		}
		
		return retMap;
		
	}
	
	/**
	 * Selects from allHostsMap the beans of the cluster's hosts, skipping null names, absent names
	 * and null beans; the returned map holds the same bean objects as allHostsMap. RAC hosts are
	 * then removed even when the selection step was skipped. Example: hosts {h1, h2, h3}, cluster
	 * [h1, h2] and RAC [h2] give {h1}.
	 */
	public Map getHostBeanMapForCluster(Map allHostsMap, List clusterTgts, List racTgts) {
		
		Map retMap = new HashMap();
		
		if(allHostsMap == null || clusterTgts == null) {
			
			System.out.println("All hosts map or the cluster host list is null");
			
		} else {
			
			Iterator ite = clusterTgts.iterator();
			ProvCommonRACHostDataBean host = null;
			
			while(ite.hasNext()) {
				
				String clusterHost = (String) ite.next();
				
				System.out.println("Cluster host name : " + clusterHost);
				
				if(clusterHost == null) continue;
				
				
				if(allHostsMap.containsKey(clusterHost) ) {
					
					host = (ProvCommonRACHostDataBean) allHostsMap.get(clusterHost);
					
					System.out.println("Host bean for : " + clusterHost + " = " + host); 
					
					if(host != null) {
						retMap.put(clusterHost, host);
					}
					
				}
				
			}
			
		}
		
		/* Remove all rac databases */
		
		if(racTgts != null) {
			
			removeRACDatabases(retMap, racTgts);
			
		}
		
		return retMap;
		
	}
	
	/**
	 * Returns null when either argument is null, the reference host name is null or unknown, its
	 * bean is null, or the constructor throws SQLException. The reference bean's OS vendor and
	 * version must be non-null because both are trimmed.
	 */
	public TargetUIWrapper getTgtSelWrapper(HttpServletRequest request, ProvCommonClusterSelectSegmentBean regClustersBean , Map allHostsMap) {
		String refTgtHostName = null;
		ProvCommonRACHostDataBean refHostBean = null;
		String platform = null;
		String osVendor = null;
		String osVersion = null;
		String agentVersion = null;
		String tgtSelOsVendorVersion = null;
		TargetUIWrapper wrap = null;

		if(regClustersBean == null || allHostsMap == null)
			return wrap;
		
		refTgtHostName = regClustersBean.getRefTgtListSelVal();
		
		if(refTgtHostName == null)
			return wrap;
		
		if(allHostsMap.containsKey(refTgtHostName)) {

			refHostBean = (ProvCommonRACHostDataBean) allHostsMap.get(refTgtHostName);
		
			if(refHostBean != null) {

				platform = refHostBean.getTgtPlatformId();
				osVendor = refHostBean.getTgtOSVendor();
				osVersion = refHostBean.getTgtOSVersion();
				agentVersion = "10.2.0.2.0";
				// Vendor and version are trimmed and joined with '#', e.g. " abc " and "5 " give
				// "abc#5".
				tgtSelOsVendorVersion = osVendor.trim() + "#" + osVersion.trim();

				try {
					wrap = new TargetUIWrapper(request, 10, platform, tgtSelOsVendorVersion, agentVersion);
					wrap.setTypeSelVal("host");
					wrap.setTypeBasedSearch(true, false);
					wrap.setTableNameAndID("TARGET_SELECTION_POP_UP");
					wrap.setOnHostNameBasedSearch(false, false);
					wrap.setViewOnlyModeOfPageBean(false);
					wrap.setRAMSize("1");
					wrap.setPlatformSelectedValue(platform);
					wrap.setOSVendorBasedSearch(true, true);
					wrap.setOSVersionBasedSearch(true, true);
					wrap.setOSVendorSelectedValue(osVendor);
					wrap.setOSVersionSelectedValue(osVersion);
					wrap.setTargetWithCRSUp(false);
					wrap.setTargetWithDbUp(false);
					wrap.setTargetWithOMSUp(false);
				} catch (SQLException e) {
					e.printStackTrace();
				}

			}

		}
		
		return wrap;
	}
	
	/**
	 * Keys each bean by host name, not public node name, and uses a LinkedHashMap so iteration
	 * follows the list order. A repeated host name replaces the bean but keeps its first position;
	 * null entries are skipped, while a null list throws NullPointerException.
	 */
	public Map convertTargetDataListToHostBeanMap(List beanList) {
		Map retMap = new LinkedHashMap();
		Iterator ite = beanList.iterator();
		TargetData tgtData = null;
		
		ProvCommonRACHostDataBean hostBean = null;
		
		while(ite.hasNext()) {
			
			tgtData = (TargetData) ite.next();
			
			if(tgtData == null) continue; 
			
			hostBean = new ProvCommonRACHostDataBean();
			
			hostBean.setAttributes(tgtData);
			
			retMap.put(hostBean.getHostName(), hostBean);
		}
		
		return retMap;
	}

	/**
	 * Same merge as updateTargetSelectionsForCCF for beans from the target-selection popup, except
	 * that a null tgtsFromTgtSel skips filtering and no removed-name list is returned.
	 */
	public void updateTargetSelections(Map tgtsFromTgtSel, Map selectedTargets, 
			SelectedTargetsBean selTgtBean, ProvCommonClusterSelectSegmentBean rBean,
			Map clusterHostMap, String workDir) {
		
		System.out.println("ExtendClusterTargetSelUtil.updateTargetSelections : Method Entry");
		
		ProvCommonRACHostDataBean hostBean = null;
		ProvCommonRACHostDataBean ecBean = null;
		List clusterTargets = null;
		List racTargets = null;
		
		racTargets = rBean.getSelectedRACTargetList();
		
		System.out.println("List of RAC Targets are = " + racTargets);
		
		if(tgtsFromTgtSel != null) {
			removeRACDatabases(tgtsFromTgtSel, racTargets);
		}
		
		System.out.println("Map of CCF Selections after invalid node filtering  = " + tgtsFromTgtSel);

		if(selectedTargets == null || tgtsFromTgtSel == null || tgtsFromTgtSel.isEmpty() ) {			
			System.out.println("Either the Selected Targets Data Map is null, or the Tgt Selection info is invalid");			
		} else {		
			Iterator ite = tgtsFromTgtSel.values().iterator();		
			while(ite.hasNext()) {			
				hostBean = (ProvCommonRACHostDataBean) ite.next();				
				if(hostBean == null) continue;				
				if(selectedTargets.containsKey(hostBean.getPublicNodeName())) {
					
					System.out.println("The Slected host : " + hostBean.getPublicNodeName() + 
							" is already part of the selections");
					
					ecBean = (ProvCommonRACHostDataBean) selectedTargets.get(hostBean.getPublicNodeName());
					
					if(ecBean != null) {
						ecBean.update(hostBean);
					} else {
						ecBean = new ProvCommonRACHostDataBean();
						ecBean.setAttributes(hostBean);
					}
					
				} else {
					
					System.out.println("The host : " + hostBean.getPublicNodeName() + " is not part of the selections");
					
					ecBean = new ProvCommonRACHostDataBean();
					
					ecBean.setAttributes(hostBean);
					
					selectedTargets.put(ecBean.getPublicNodeName(), ecBean);
					
				}
				
			}
			
		}
		
		clusterTargets = rBean.getSelectedCRSTargetList();
		System.out.println("Cluster target list : " + clusterTargets);		
		ExtendClusterPrePopulationUtil.getInstance().prePopulateMissingFields(clusterHostMap, selectedTargets, rBean, selTgtBean);		
		selTgtBean.setData(selectedTargets, clusterTargets, workDir, rBean.getB112Home());		
		System.out.println("ExtendClusterTargetSelUtil.updateTargetSelections : Method Exit");
		
	}
}
