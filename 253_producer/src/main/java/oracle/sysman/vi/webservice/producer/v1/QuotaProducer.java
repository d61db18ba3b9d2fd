/*
 * Exposes quota listing, lookup, discovery, creation, update and deletion for a site given as a
 * hex target GUID, handing each operation to the QuotaManager from TenancyManagerFactory. Each
 * quota operation first calls initializeContext, which resolves the GUID to a target name and
 * type, fetches the site's preferred Nimbula credential and caches a VirtualizationContext
 * together with the site id in two instance fields. Later calls with the same site id reuse that
 * context, and a different id rebuilds it. Results from the manager are wrapped in QuotaEntity
 * objects. Add and update choose which network reservation to send based on whether the site is
 * Exalogic-managed.
 */
package oracle.sysman.vi.webservice.producer.v1;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota.QuotaEntity;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaElement.QuotaElementEntity;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager.Type;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class QuotaProducer {

	private static final Logger LOGGER = Logger.getLogger(QuotaProducer.class);

	/**
	 * Null until the first successful initializeContext; afterwards it is shared by every later
	 * call on this instance.
	 */
	private VirtualizationContext viContext;
	/**
	 * Site GUID the cached context belongs to; the reuse check uses equals, so a null site id
	 * never matches and always forces a rebuild attempt.
	 */
	private String viSiteId;
	
	/**
	 * Reuses the context only for the site it was built for. Throws EMVI-WS-17000 when the site has no preferred
	 * Nimbula credential.
	 */
	private void initializeContext(String siteId) throws Exception {
	    //If viContext is already built for this siteId, return without any operation.
		if(viContext != null && siteId != null && siteId.equals(viSiteId))
		    return;
		
		Connection conn = EMExecutionContext.getExecutionContext().getConnection();
		// An unknown GUID fails here with EMVI-WS-17002, before any credential lookup; a null id
		// binds a null and so also finds no row.
		EMTarget siteTarget = getSiteTarget(siteId, conn);

		EMCredentialInfo credInfo = ViServiceUtil.getPreferredCredentialInfo(siteTarget.getName(), siteTarget.getType(), Type.Nimbula);
		if(credInfo != null){
			ViCredential viCred = ViServiceUtil.getCredentialsFromGuid(siteTarget.getName(), siteTarget.getType(), credInfo.getCredentialGuid());
			// The new context keeps the connection obtained above, and later calls for the same
			// site reuse it.
			this.viContext = new VirtualizationContext(conn, siteTarget, viCred);
			// Both fields are set only after a credential is found, so a failed lookup leaves any
			// previously cached site unchanged.
			this.viSiteId = siteId;
		}
		else{
			//No credential exists.
			throw new Exception("EMVI-WS-17000");
		}		

	}

	/**
	 * Binds the GUID as a hex string converted with hextoraw and builds the target from the first
	 * row; no row raises EMVI-WS-17002.
	 */
	private EMTarget getSiteTarget(String siteId, Connection conn) throws Exception { 
		String query = "select target_name, target_type " +
				"from mgmt_targets " +
				"where target_guid = hextoraw(?)";
		OraclePreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = (OraclePreparedStatement) conn.prepareStatement(query);
			ps.setString(1, siteId);
			rs = ps.executeQuery();
			EMTarget siteTarget = null;
			
			if(rs.next()){
				siteTarget = new EMTarget(rs.getString("TARGET_NAME"), rs.getString("TARGET_TYPE"));
			}
			else{
				throw new Exception("EMVI-WS-17002");
			}
			return siteTarget;
		} catch (Exception exception) {
			// Rethrows unchanged; the finally block closes the statement and result set on both
			// the success and the failure path.
			throw exception;
		} 
		finally {
			JDBCUtil.close(ps, rs);
		}
		
	}

	/**
	 * Passes null as the second listQuotas argument; a null result from the manager yields an
	 * empty list rather than null.
	 */
	public List<QuotaEntity> getQuotas(String siteId) throws Exception {
		List<QuotaEntity> entities = new ArrayList<QuotaEntity>();
		
		this.initializeContext(siteId);

		if(viContext == null)
			throw new Exception("EMVI-WS-17001");

		TenancyManagerFactory tmf = TenancyManagerFactory.getInstance();
		QuotaManager qm = tmf.getQuotaManager();
		List<Quota> quotas = qm.listQuotas(viContext,null);
		if(quotas != null){
			for ( Quota quota : quotas ) {
				QuotaEntity entity = new QuotaEntity(quota);
				entities.add(entity);
			}
		}
		return entities;
	}

	/**
	 * Same wrapping as getQuotas but lists through listAllQuotasForUser with the context alone.
	 */
	public List<QuotaEntity> getQuotasForUser(String siteId) throws Exception {
		List<QuotaEntity> entities = new ArrayList<QuotaEntity>();
		
		this.initializeContext(siteId);
		
		if(viContext == null)
			throw new Exception("EMVI-WS-17001");

		TenancyManagerFactory tmf = TenancyManagerFactory.getInstance();
		QuotaManager qm = tmf.getQuotaManager();
		List<Quota> quotas = qm.listAllQuotasForUser(viContext);
		if(quotas!=null){
			
			for ( Quota quota : quotas ) {
				QuotaEntity entity = new QuotaEntity(quota);
				entities.add(entity);
			}
		}
		return entities;
	}

	/**
	 * Fetches the named quota from the manager and wraps the result in a QuotaEntity.
	 */
	QuotaEntity getQuota(String siteId, String name) throws Exception {
		QuotaEntity entity = null;
		Quota quota  = null;
		
		this.initializeContext(siteId);
		
		if(viContext == null)
			throw new Exception("EMVI-WS-17001");

		TenancyManagerFactory tmf = TenancyManagerFactory.getInstance();
		QuotaManager qm = tmf.getQuotaManager();
		quota = qm.getQuota(viContext,name);
		entity = new QuotaEntity(quota);
		return entity;
	}

	/**
	 * Returns the manager's list for the container as given, with no wrapping and no null
	 * replacement.
	 */
	List<String> discoverQuotas(String siteId, String container) throws Exception {
		List<String> result = null;
		
		this.initializeContext(siteId);
		
		if(viContext == null)
			throw new Exception("EMVI-WS-17001");

		TenancyManagerFactory tmf = TenancyManagerFactory.getInstance();
		QuotaManager qm = tmf.getQuotaManager();
		result = qm.discoverQuotas(viContext,container);
		return result;
	}

	/**
	 * Reads the allowance's machineimage, compute and nds sections plus either vnet or nat, so all
	 * of these must be present in the input.
	 */
	public QuotaEntity addQuota(String siteId, QuotaEntity inputObj) throws Exception {
		QuotaEntity entity = null;
		Quota quota  = null;
		
		this.initializeContext(siteId);
		
		if(viContext == null)
			throw new Exception("EMVI-WS-17001");

		TenancyManagerFactory tmf = TenancyManagerFactory.getInstance();
		QuotaManager qm = tmf.getQuotaManager();
		
		QuotaElementEntity quotaElementEntity = inputObj.getAllowance();
		
		//Exalogic-managed sites reserve vnets, other sites reserve NAT IPs
		boolean exalogicNimbula = isExaLogicNimbula(viContext);
		// For an Exalogic-managed site this reads vnet reservations, otherwise NAT IP
		// reservations; only the chosen section is dereferenced.
		Long networkReservation = exalogicNimbula ? quotaElementEntity.getVnet().getVnetreservations() : quotaElementEntity.getNat().getIpreservations();
		
		String[] restrictions = null;
		List<String> restrictionsList = quotaElementEntity.getCompute().getInstance_restrictions();
		// A null or empty list leaves restrictions null, so the manager gets null rather than a
		// zero-length array; a list such as ["a","b"] becomes a String[2].
		if(restrictionsList != null && !restrictionsList.isEmpty()){
			restrictions = restrictionsList.toArray(new String[restrictionsList.size()]);
		}
		
		// Arguments are positional, so they must stay in this order: name, description, image
		// count, image megabytes, instances, RAM, CPUs, restrictions, storage megabytes, network
		// reservation.
		quota = qm.addQuota(viContext, inputObj.getName(), inputObj.getDescription(), 
				quotaElementEntity.getMachineimage().getNumber(),
				quotaElementEntity.getMachineimage().getMegabytes(),
				quotaElementEntity.getCompute().getInstances(),
				quotaElementEntity.getCompute().getRam(),
				quotaElementEntity.getCompute().getCpus(),
				restrictions,
				quotaElementEntity.getNds().getMegabytes(),
				networkReservation);
		entity = new QuotaEntity(quota);
		return entity;
	}

	/**
	 * Uses the same field mapping as addQuota; the quota to change is identified by the name
	 * inside inputObj.
	 */
	public QuotaEntity updateQuota(String siteId, QuotaEntity inputObj) throws Exception {
		QuotaEntity entity = null;
		Quota quota  = null;
		
		this.initializeContext(siteId);
		
		if(viContext == null)
			throw new Exception("EMVI-WS-17001");

		TenancyManagerFactory tmf = TenancyManagerFactory.getInstance();
		QuotaManager qm = tmf.getQuotaManager();
		
		QuotaElementEntity quotaElementEntity = inputObj.getAllowance();
		//Exalogic-managed sites reserve vnets, other sites reserve NAT IPs
		boolean exalogicNimbula = isExaLogicNimbula(viContext);
		Long networkReservation = exalogicNimbula ? quotaElementEntity.getVnet().getVnetreservations() : quotaElementEntity.getNat().getIpreservations();

		String[] restrictions = null;
		List<String> restrictionsList = quotaElementEntity.getCompute().getInstance_restrictions();
		if(restrictionsList != null && !restrictionsList.isEmpty()){
			restrictions = restrictionsList.toArray(new String[restrictionsList.size()]);
		}
		
		// Same positional order as the addQuota call; the returned quota is wrapped for the
		// caller.
		quota = qm.updateQuota(viContext, inputObj.getName(), inputObj.getDescription(), 
				quotaElementEntity.getMachineimage().getNumber(),
				quotaElementEntity.getMachineimage().getMegabytes(),
				quotaElementEntity.getCompute().getInstances(),
				quotaElementEntity.getCompute().getRam(),
				quotaElementEntity.getCompute().getCpus(),
				restrictions,
				quotaElementEntity.getNds().getMegabytes(),
				networkReservation);
		
		entity = new QuotaEntity(quota);
		return entity;
	}

	/**
	 * Removes the quota with the given name through the manager and returns nothing.
	 */
	public void deleteQuota(String siteId, String name) throws Exception {
		
		this.initializeContext(siteId);
		
		if(viContext == null)
			throw new Exception("EMVI-WS-17001");

		TenancyManagerFactory tmf = TenancyManagerFactory.getInstance();
		QuotaManager qm = tmf.getQuotaManager();
		qm.deleteQuota(viContext, name);
		
	}
	
	/*
	 * Util function for checking if the target is managed by Exalogic 
	 */
	private boolean isExaLogicNimbula(VirtualizationContext viContext)	{
		// Stays false unless the lookup below succeeds.
		boolean exalogicNimbula = false;
		try {
			// Takes a connection from the execution context here rather than from the cached
			// context.
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			exalogicNimbula = SdkViTargetUtil.isManagedByExalogic(conn, viContext.getNimbulaSiteTarget().getName());
		} catch (Exception e) {
			// A failed lookup is only logged, so the site is then treated as not Exalogic and add
			// or update sends the NAT IP reservation.
			LOGGER.warning("Exception while retrieving IsExalogic property for Nimbula Site", e);
		}
		return exalogicNimbula;
	}
}
