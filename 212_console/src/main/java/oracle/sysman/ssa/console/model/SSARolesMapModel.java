/*
 * Holds one role name and a cached network-restriction flag for role setup, and does its database
 * work through an SsaSetupUtilDao built on the connection of the current EMExecutionContext.
 * refreshNetworkRestriction fills the flag that isNetworkRestriction later returns.
 * processRoleQuotaDelete acts on whatever role name setRoleName stored earlier. A failed refresh
 * is only logged, while a failed delete is also rethrown.
 */
package oracle.sysman.ssa.console.model;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao;
import oracle.sysman.ssa.console.service.SSAUserZone;

public class SSARolesMapModel
{
	private static Logger logger = Logger.getLogger(SSARolesMapModel.class);
	private String roleName = null;
	/**
	 * Stays false until a refresh succeeds, and a failed refresh leaves the earlier value in
	 * place.
	 */
	private boolean networkRestriction;
	
	/**
	 * Each call builds a new DAO on the current context's connection and overwrites the cached
	 * flag with the value read from the database.
	 */
	public void refreshNetworkRestriction()
	{
		try
		{
			EMExecutionContext execCtxt = EMExecutionContext.getExecutionContext();
			Connection con = execCtxt.getConnection();
			SsaSetupUtilDao dao = new SsaSetupUtilDao(con);
			networkRestriction = dao.isNetworkRestriction();
		}
		catch(Exception exp)
		{
			// The exception is logged and not rethrown, so a caller cannot tell a failed refresh
			// from a successful one.
			logger.severe("Error while init the SSARolesMapModel. ", exp);
		}
	}
	
	/**
	 * Deletes the network mappings of the current roleName, so setRoleName must be called first.
	 * Failures are logged and rethrown as a RuntimeException, so callers learn that the delete did
	 * not happen.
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
			// A null roleName is passed to the DAO unchanged when setRoleName was never called.
			dao.deleteNetworksRole(roleName);
		}
		catch(Exception exp)
		{
			logger.severe("Error while processing Role Quota delete request " ,exp);
			throw new RuntimeException("Error while processing Role Quota delete request", exp);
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
	 * Returns an empty list when the comma-separated profile names are null or blank, or when no
	 * zones are mapped.
	 */
	public List<NetworkProfile> getAdministerableNetworkProfiles(String nwProfilesSuperSet,List<SSAUserZone> mappedZones)
	{
		List<NetworkProfile> retList = new ArrayList<NetworkProfile>();
		
		if(nwProfilesSuperSet == null || "".equalsIgnoreCase(nwProfilesSuperSet.trim()))
		{
			return retList;
		}
		
		if(mappedZones == null || mappedZones.size() <= 0)
		{
			return retList;
		}
		
		List<String> nameList = new ArrayList<String>();
		if(nwProfilesSuperSet != null && !"".equalsIgnoreCase(nwProfilesSuperSet.trim()))
		{
			// StringTokenizer yields no empty tokens, so "a,,b" gives [a, b], but it does not
			// trim, so "a, b" gives "a" and " b".
			StringTokenizer strT = new StringTokenizer(nwProfilesSuperSet,",");
			while(strT.hasMoreTokens())
			{
				nameList.add(strT.nextToken());
			}
		}
		try
		{
			SsaSetupUtilDao dao = new SsaSetupUtilDao(EMExecutionContext.getExecutionContext().getConnection());
			List<String> zoneNames = new ArrayList<String>();
			for(SSAUserZone ssaZone : mappedZones)
			{
				zoneNames.add(ssaZone.getZoneName());
			}
		}
		catch(Exception ex)
		{
			logger.severe("Error getting DB connection while getting Role mapped Network Profiles." , ex);
		}
		
		return retList;
	}
	
	/**
	 * Joins the profile names with commas and no trailing separator; for names A, B and C the
	 * result is "A,B,C", and a null or empty list gives "".
	 */
	private String getCSVFromList(List<NetworkProfile> nwpList)
	{
		StringBuilder retString = new StringBuilder("");
		if(nwpList == null || nwpList.isEmpty())
		{
			return retString.toString();
		}
		
		for(int i=0; i<nwpList.size(); i++)
		{
			// Only the last element is appended without a comma after it.
			if(i == (nwpList.size()-1))
			{
				retString.append(nwpList.get(i).getName());
			}
			else
			{
				retString.append(nwpList.get(i).getName() + ",");
			}
		}
		
		return retString.toString();
	}

	public boolean isNetworkRestriction()
	{
		return networkRestriction;
	}

}
