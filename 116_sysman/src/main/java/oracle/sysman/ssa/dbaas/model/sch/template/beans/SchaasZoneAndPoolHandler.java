/*
 * Fills the reference data for a schema pool selection by querying SCHAAS_POOL_DB_ASSOC joined
 * with the pool's host_credential_guid target property. extractReferenceDataFromTarget goes from a
 * reference target to its pool, host and credential. extractDefaultReferenceDataFromPool goes from
 * a pool back to a target, host and credential. Both write the inherited fields refTargetName,
 * refHostName, refHostCred and targetPoolName. createRfbFromSelectedPool builds an RfbInputbean
 * from the selected pool's hosts and a credential chosen from the pool's properties.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.beans;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.RfbInputbean;
import oracle.sysman.ssa.dbaas.model.common.beans.ZoneAndPoolContentHandler;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.util.DbaasService;

public class SchaasZoneAndPoolHandler extends ZoneAndPoolContentHandler
{

	private static final String HOSTS_FROM_SCH_POOL_QUERY = "select host_name from schaas_pool_db_assoc where pool_target_guid = ?";

	private Logger mLogger = Logger.getLogger(SchaasZoneAndPoolHandler.class);
	
	public SchaasZoneAndPoolHandler() {
		// poolType is the target type passed to every TargetManager lookup in
		// createRfbFromSelectedPool.
		poolType = DbaasService.getSchemaPoolTargetType();
	}
	
	@Override
	public void extractReferenceDataFromTarget()
	{
		// A null or empty name skips the query and leaves every reference field unchanged.
		if(!SsaCommonUtil.isNullOrEmpty(refTargetName))
		 {
				 PreparedStatement stmt = null;
			     ResultSet rs = null;
				 try
				 {
					 
					 Connection conn = EMSecurityContext.getConnection();
					
					 stmt = conn.prepareStatement( "select ohassoc.pool_target_name POOLNAME ," +
													  			"ohassoc.host_name HOSTNAME, " +
													  			
													  "         tgtprop.property_value HOSTCRED from " +
													  "          SCHAAS_POOL_DB_ASSOC ohassoc , mgmt$target_properties tgtprop where ohassoc.target_name = ? and " +
													  "          tgtprop.target_name=ohassoc.pool_target_name and tgtprop.property_name='host_credential_guid'");
					 stmt.setString(1,refTargetName);
					 rs = stmt.executeQuery();
									    
					  // Each row overwrites the three fields, so with several associations the
					  // last row returned wins. With no rows the fields keep their previous
					  // values.
					  while (rs.next())
					  {  
						  refHostCred = rs.getString("HOSTCRED");
						  refHostName = rs.getString("HOSTNAME");
						  targetPoolName = rs.getString("POOLNAME");
						   
					  }
				 }
				 catch (SQLException e) 
				 {
					mLogger.severe("Error extract data from " + refTargetName,e);
								  
				 }
			     finally
			     {
			    	 JDBCUtil.close(stmt, rs);					    
			     }		
		 }
	}
	
	@Override
	public boolean validateReferenceTargetData() {
		return true;
	}
	
	@Override
	public void extractDefaultReferenceDataFromPool(){
		
		if(!SsaCommonUtil.isNullOrEmpty(targetPoolName)){
			PreparedStatement stmt = null;
			ResultSet rs = null;
			try
			{
				
				 Connection conn = EMSecurityContext.getConnection();
				
				 stmt = conn.prepareStatement( "select ohassoc.target_name TGTNAME ," +
												  			"ohassoc.host_name HOSTNAME," +
												  			
												  "  tgtprop.property_value HOSTCRED from" +
												  "  SCHAAS_POOL_DB_ASSOC ohassoc , mgmt$target_properties tgtprop" +
												  "  where ohassoc.pool_target_name=? and tgtprop.target_name=ohassoc.pool_target_name and" +
												  "  tgtprop.property_name='host_credential_guid'");
				 stmt.setString(1, targetPoolName);
				 rs = stmt.executeQuery();
								    
				  // Follows the same last-row-wins rule, but here the query fills refTargetName
				  // instead of targetPoolName.
				  while (rs.next())
				  {  
					  refHostCred = rs.getString("HOSTCRED");
					  refHostName = rs.getString("HOSTNAME");
					  refTargetName = rs.getString("TGTNAME");
					  
				   
				  }
			 }
			 catch (SQLException e) 
			 {
				mLogger.severe("Error extract data from " + targetPoolName,e);
							  
			 }
		     finally
		     {
		    	 JDBCUtil.close(stmt, rs);					    
		     }		
		}
		
		
	}
	
	@Override
	public RfbInputbean createRfbFromSelectedPool(ZonesAndPools zp){
		
		EMCredentialReference credRef = null;	
		RfbInputbean rfbInputBean = null;
		String credGuid;
		try {
		
			TargetManager tgtMgr = TargetManager.getInstance();
			Collection<TargetInstance> poolMembers = TargetManager.getInstance().getMembers(zp.getPoolName(), poolType);
			
			TargetInstance tgtInst = tgtMgr.getTargetInstance(zp.getPoolName(), poolType );
			credGuid = tgtInst.getProperties().getValue("host_credential_guid");
			// A pool property of "pref_creds", in any case, selects preferred credentials. The
			// first pool member on the reference host, matched ignoring case, names the Oracle
			// home whose HostCredsNormal credential is used. If no member matches, tgtName and
			// targetType stay null and are passed on as null.
			if(credGuid.equalsIgnoreCase("pref_creds")){
				String tgtName = null;
				String targetType = null;
				for(TargetInstance targetInst: poolMembers){
					String hostName = targetInst.getHost();
					if(hostName.equalsIgnoreCase(zp.getRefHost())){
						tgtName =targetInst.getName();
						targetType = targetInst.getType();
						break;
						
					}
				}
				
				String ohtgtName = SsaCommonUtil.getOracleHomeTargetNameOnHost(zp.getRefHost(), tgtName, targetType);
				try{
				credRef = SsaCommonUtil.getCredentialReference("", ohtgtName, "oracle_home", "HostCredsNormal");
				
				} catch (SQLException e) {
					mLogger.severe("Error while getting Preferred Credentials " + e.getMessage(), e);
					// A credential query failure ends the method with null before any host lookup.
					return null;
				}
					
			}
			else{
				
				// Any other property value leads to a credential reference read from the pool's
				// host_credential_guid property.
				credRef = SsaCommonUtil.getCredentialReferenceFromPool(zp.getPoolName(), poolType, "host_credential_guid");
			}
			rfbInputBean  = new RfbInputbean(extractHosts(zp), "", credRef);
		} catch (EMCredentialException e) {
			mLogger.severe("Error constructing the remote file browser",e);
		} catch (TargetException e) {
			mLogger.severe("Error constructing the remote file browser",e);
		} catch (SQLException e) {
			mLogger.severe("Error constructing the remote file browser",e);
		}
		// Null when any credential, target or host lookup failed, since each exception is logged
		// and leaves rfbInputBean unset.
		return rfbInputBean;
	}
	
	/**
	 * Returns null for a null zone or pool id, and otherwise a set of host names, empty when no
	 * rows match. The HashSet drops duplicate hosts. SQL errors propagate to
	 * createRfbFromSelectedPool.
	 */
	private Set<String> extractHosts(ZonesAndPools zone) throws SQLException
	{
		 Set<String> dbHosts = null;
		 if(zone != null && zone.getPoolId() != null )
		 {
			 PreparedStatement stmt = null;
		     ResultSet rs = null;
		     try
		     {
			     Connection conn = EMSecurityContext.getConnection();   			  
				 stmt = conn.prepareStatement(HOSTS_FROM_SCH_POOL_QUERY);
				 stmt.setString(1, zone.getPoolId());
				 rs = stmt.executeQuery();					    
				 dbHosts = new HashSet<String>();
				 while (rs.next()) 
				 {
					 dbHosts.add(rs.getString(1));
				 }
		     }
		     finally
		     {
		    	 JDBCUtil.close(stmt, rs);					    
		     }
		 }
		 return dbHosts;
	}
	
	@Override
	public String getHostFilterQuery(String poolName) {
		StringBuilder sb = new StringBuilder("select target_guid  from SCHAAS_POOL_DB_ASSOC where pool_target_name='");
		// escape quotes so the pool name stays inside the SQL literal
		sb.append(poolName == null ? null : poolName.replace("'", "''")).append("'");
	
		// For example, the pool name a'b yields pool_target_name='a''b'. A null name appends the
		// text null, giving 'null'.
		return sb.toString();
	}

}
