/*
 * Runs the database side of a role's quota setup. setRoleName stores the role that
 * processRoleQuotaDelete deletes and fetchZoneTargets reads, so it must be called before either of
 * them. Each method takes the connection of the current EMExecutionContext and works through a new
 * SsaSetupUtilDao. The profile and network helpers filter DAO results by the zones passed in and
 * fall back to an empty list instead of failing. The delete and the zone fetch report failures as
 * EMApplicationException carrying the SSA_SETUP_ROLES_ERR message.
 */
package oracle.sysman.ssa.console.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao;
import oracle.sysman.ssa.console.model.pojo.SsaNetworkBean;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.setup.SSASetupViewHelper;

public class SSARolesMapModel
{
	private static Logger logger = Logger.getLogger(SSARolesMapModel.class);
	private String roleName = null;
	/**
	 * Stays false until refreshNetworkRestriction succeeds, and keeps its last value when a later
	 * refresh fails.
	 */
	private boolean networkRestriction; 
	public void refreshNetworkRestriction() {
		try
		{
			EMExecutionContext execCtxt = EMExecutionContext.getExecutionContext();
			Connection con = execCtxt.getConnection();
			SsaSetupUtilDao dao = new SsaSetupUtilDao(con);
			networkRestriction = dao.isNetworkRestriction();
		}
		catch (Exception exp)
		{
			// The failure is only logged, so callers go on seeing the previous value of
			// networkRestriction rather than an error.
			logger.severe("Error while init the SSARolesMapModel. ", exp);
		}
	}
	
	/**
	 * Deletes the network mappings of the current roleName first, then its zone and network
	 * profile mappings. Any failure is logged and rethrown as an EMApplicationException, so the
	 * caller can tell that the delete did not complete.
	 */
	public void processRoleQuotaDelete()
	{
		SsaSetupUtilDao dao = null;
		Connection con = null;
		EMExecutionContext execCtxt = null;
		try
		{
			execCtxt = EMExecutionContext.getExecutionContext();
			con = execCtxt.getConnection();
			dao = new SsaSetupUtilDao(con);
			//delete the networks of the role
			dao.deleteNetworksRole(roleName);
			// The zones are looked up with the role name, the same key that fetchZoneTargets uses.
			List<SSAUserZone> allSsaZones = dao.fetchSSAZoneTargetsFromZoneNames(roleName);
			// With a null superset this call always returns an empty list, so the CSV handed to
			// the delete below is an empty string.
			List<NetworkProfile> administerableNWProfiles = getAdministerableNetworkProfiles(null, allSsaZones);
			//delete the role to zone and zone to NP mapping
			if(!dao.deleteRoleQuotaZonesNwprofiles(roleName, allSsaZones, getCSVFromList(administerableNWProfiles)))
				throw new SQLException("The role quota, zones and network profiles were not deleted");
		}
		catch (EMApplicationException emApp)
		{
			logger.severe("Error while processing Role Quota delete request ", emApp);
			// It already carries a localized message, so it is rethrown as is rather than wrapped
			// again.
			throw emApp;
		}
		catch (Exception exp)
		{
			// A false result from the delete arrives here as the SQLException thrown above and,
			// like any other failure, becomes the localized roles error.
			logger.severe("Error while processing Role Quota delete request ", exp);
			LocalizedMessage summaryMsg = new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_ROLES_ERR"));
			throw new EMApplicationException(new EMApplicationExceptionMessage(MessageType.ERROR, summaryMsg, summaryMsg));
		}
	}

	public List<SSAUserZone> fetchZoneTargets()
	{
		SsaSetupUtilDao dao = null;
		Connection con = null;
		EMExecutionContext execCtxt = null;
		List<SSAUserZone> zoneTargets = null;
		try
		{
			execCtxt = EMExecutionContext.getExecutionContext();
			con = execCtxt.getConnection();
			dao = new SsaSetupUtilDao(con);
			// Uses the stored roleName, which is null until setRoleName is called.
			zoneTargets = dao.fetchSSAZoneTargetsFromZoneNames(this.roleName);
			return zoneTargets;

		}
		catch (EMApplicationException emApp)
		{
			// Rethrown unchanged so its own message is kept; every other failure is replaced by
			// the generic roles error below.
			throw emApp;
		}
		catch (Exception exp)
		{
			logger.severe("Error while fetching zone targets for given zone names", exp);

			// Show system error message
			LocalizedMessage summaryMsg = new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_ROLES_ERR"));
			LocalizedMessage detailMsg = summaryMsg;
			EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR, summaryMsg, detailMsg);

			EMApplicationException emAppEx = new EMApplicationException(emAppExMsg);

			throw emAppEx;
		}
	}

	public void setRoleName(String roleName)
	{
		this.roleName = roleName;
	}

	public String getRoleName()
	{
		return this.roleName;
	}

	/**
	 * @return List<NetworkProfile>
	 */
	public List<NetworkProfile> getAdministerableNetworkProfiles(String nwProfilesSuperSet, List<SSAUserZone> mappedZones) {
		// Collects the profiles mapped to the given zones whose names appear in the
		// comma-separated nwProfilesSuperSet. A null or blank superset, no zones, or any exception
		// gives an empty list. For example, superset "np1,np2" with zone profiles np2 and np3
		// yields only np2.
		List<NetworkProfile> retList = new ArrayList<NetworkProfile>();
		if(nwProfilesSuperSet != null && !"".equalsIgnoreCase(nwProfilesSuperSet.trim())) {
			if(mappedZones != null && mappedZones.size() > 0) {
				List<String> nameList =  new ArrayList<String>();
				if(nwProfilesSuperSet != null && !"".equalsIgnoreCase(nwProfilesSuperSet.trim())) {
			        // Tokens are not trimmed, so "np1, np2" yields " np2", which does not match a
			        // profile named np2.
			        StringTokenizer strT =  new  StringTokenizer(nwProfilesSuperSet, ",");
			        while (strT.hasMoreTokens()){
			        	nameList.add(strT.nextToken());
			       }
					
				}
				try {
					SsaSetupUtilDao dao = new SsaSetupUtilDao(EMExecutionContext.getExecutionContext().getConnection());
					List<String> zoneNames = new ArrayList<String>();
					for(SSAUserZone ssaZone : mappedZones) {
						zoneNames.add(ssaZone.getZoneName());
					}
					List<NetworkProfile>nwList = dao.fetchNetworkProfilesForGivenZones(zoneNames);
					if(nwList != null && nwList.size() >0) {
						for(NetworkProfile nw :nwList) {
							// Names must match exactly, including case, and each matching entry
							// the DAO returns is added, repeats included.
							if(nameList.contains(nw.getName())) {
								retList.add(nw);
							}
						}
					}
				}catch(Exception ex) {
					logger.severe("Error getting DB connection while getting Role mapped Network Profiles.", ex);			
				}
			}
		}
		
		return retList;
	}
	
	/**
	 * Returns the networks of the given zones as the DAO filters them by roleName and the local
	 * flag. A null roleName or no zones gives an empty list, and an exception is logged and also
	 * leaves the empty list.
	 */
	public List<SsaNetworkBean> getAdministerableNetworks(String roleName, List<SSAUserZone> mappedZones, boolean local) {
		List<SsaNetworkBean> retList = new ArrayList<SsaNetworkBean>();
		if(roleName == null) return retList;
		if(mappedZones != null && mappedZones.size() > 0) {				
			try {
				SsaSetupUtilDao dao = new SsaSetupUtilDao(EMExecutionContext.getExecutionContext().getConnection());
				List<String> zoneNames = new ArrayList<String>();
				for(SSAUserZone ssaZone : mappedZones) {
					zoneNames.add(ssaZone.getZoneName());
				}
				retList =  dao.fetchNetworksForGivenZonesAndRole(zoneNames,roleName, local);
			}catch(Exception ex) {
				logger.severe("Error getting DB connection while getting Role mapped Network Profiles.", ex);			
			}
		}
		return retList;
	}
	
	/**
	 * Joins the profile names with commas and no trailing comma, so names a, b, c give "a,b,c". A
	 * null or empty list gives an empty string.
	 */
	private String getCSVFromList(List<NetworkProfile> nwpList){
		StringBuilder retString = new StringBuilder("");
		if(nwpList != null && !nwpList.isEmpty()){
			for(int i = 0; i< nwpList.size(); i++ ){
			 if(i == nwpList.size() -1){
				  retString.append(nwpList.get(i).getName()); 
			  }else{
				  retString.append(nwpList.get(i).getName() + ","); 
			  }
			} 
		}
		return retString.toString();
	}


	/**
	 * @return the networkRestriction
	 */
	public boolean isNetworkRestriction() {
		return networkRestriction;
	}

	
}
