/*
 * Registers a BMC region target from job parameters. When a target GUID is given it promotes an
 * existing Not Yet Managed entity, and otherwise it creates a new entity. If that step returns an
 * array whose first element is 5 and a PSM target name was supplied, two shadow targets are built
 * in order: first a service-manager shadow and then a BMC shadow. The shadow methods work through
 * the command's shared connection and commit in several separate steps. Any exception reaching the
 * top level is reported and turned into [4,4].
 */
package oracle.sysman.vi.bmc.jobs.pojo.commands.discovery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCRegionTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.DuplicateEntityException;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.InvalidPropertyException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.bmc.jobs.pojo.commands.AbstractViCommand;

/**
 * Command to add BMC site
 */
public class AddBMCRegionTargetCmd extends AbstractViCommand 
{
    public final static String TARGET_TYPE_BMC_COMPARTMENT = "oracle_bmc_compartment";
	
	/**
	 * A missing or empty bmc_target_name returns [4,1] before any repository work is done;
	 * psm_target_name is optional and may be null.
	 */
	@Override
	  @SuppressWarnings("unchecked")
	  protected int[] executeViCommand(HashMap cmdParams)
	{
		try
		{
			writeOutput("Preparing to add Oracle BMC target...");
			String targetName = (String) cmdParams.get("bmc_target_name");
			if(!SdkViServiceUtil.isValid(new String[] {targetName}))
			{
				writeError("Bmc target name should not be null or empty.");
				return (new int[] { 4, 1 });
			}
			String psmTargetName = (String) cmdParams.get("psm_target_name");
			BMCRegionTarget bmc = new BMCRegionTarget(targetName);
			bmc.setPsmTargetName(psmTargetName);
			int[] returnValue = saveBmc(cmdParams, bmc);
			// The arrays with first element 5 come only from the paths in promoteBMCNYM and
			// createBmcEntity that print a "successfully" message. A null or empty PSM name, for
			// example "", skips both shadow targets.
			if((returnValue != null) && (returnValue[0] == 5) && psmTargetName != null && psmTargetName.length() > 0)
			{
			    createServiceManagerShadowTarget(bmc);
			    createBmcRegionShadowTarget(bmc);
			}
			return returnValue;
		} catch (Exception e)
		{
			writeError("Error adding BMC target [" + e.getMessage() + "]", e);
			return (new int[] { 4, 4 });
		}
	}

    /**
     * Places an oracle_bmc_csm shadow of the BMC target on the agent that serves the PSM target.
     * The shadow copies the BMC entity's stored properties and carries a relies_on_resource
     * association from the PSM target to the shadow. The monitoring credential is added only when
     * the service principal credential is non-null; otherwise the credential map stays empty.
     */
    private void createBmcRegionShadowTarget(BMCRegionTarget bmc) throws SQLException, InvalidEntityException,
            InvalidPropertyException, InsufficientPrivilegesException, DuplicateEntityException, EntityException
    {
        String emdUrl = getEmdUrl(bmc.getPsmTargetName(), "oracle_cloud_service_manager");
        ManageableEntity psmEntity = new ManageableEntity("oracle_cloud_service_manager", bmc.getPsmTargetName());
        ManageableEntity bmcEntity = new ManageableEntity(bmc.getType(), bmc.getName());
        // A missing agent URL only writes an error and returns without throwing, so the caller
        // still returns the result from saveBmc.
        if(emdUrl == null)
        {
            writeError("Unable to find EMD URL for target : " + "oracle_cloud_service_manager" + ":" + bmc.getPsmTargetName());
            return;
        }
        ManageableEntity bmcShadow = new ManageableEntity("oracle_bmc_csm", bmc.getName());
        bmcShadow.setDisplayName(bmc.getDisplayName());
        bmcShadow.setAgent(emdUrl);        
        bmcShadow.setProperties(EntityManager.instance().getProperties(getConnection(), bmcEntity));
        List<AssocInstance> ais = new ArrayList<>();
        AssocInstance ai = new AssocInstance();
        ai.setAssocType("relies_on_resource");
        ai.setSource(psmEntity);
        ai.setDestination(bmcShadow);
        ais.add(ai);
        bmcShadow.setAssociations(ais.toArray(new AssocInstance[0]));
        HashMap<String, EMCredential> credsMap = new HashMap<>();
        if(bmc.getServicePrincipalCredential() != null)
        {
            credsMap.put("BMCCredsMonitoring", bmc.getServicePrincipalCredential());
        }
        bmcShadow.setMonitoringCredentials(credsMap);
        addTarget(bmcShadow);
    }

    /**
     * Creates an oracle_cloud_service_manager_vi copy of the PSM target on the BMC target's agent,
     * using the PSM target's properties and SMCredsMonitoring credential. It then links the BMC
     * target to that copy with resourceUsedBy and promotes the BMC entity again with its agent,
     * properties, BMCCredsMonitoring credential and that association.
     */
    private void createServiceManagerShadowTarget(BMCRegionTarget bmc) throws SQLException,
            InvalidEntityException, EntityException, EMCredentialException
    {
        String emdUrl = getEmdUrl(bmc.getName(), bmc.getType());
        ManageableEntity psmEntity = new ManageableEntity("oracle_cloud_service_manager", bmc.getPsmTargetName());
        ManageableEntity psmShadowEntity = new ManageableEntity("oracle_cloud_service_manager_vi", bmc.getPsmTargetName());
        ManageableEntity bmcEntity = new ManageableEntity(bmc.getType(), bmc.getName());
        psmShadowEntity.setProperties(EntityManager.instance().getProperties(getConnection(), psmEntity));
        psmShadowEntity.setAgent(emdUrl);
        String credSetName = "SMCredsMonitoring";
        // The credential is null when no credential service is available, and the null is still
        // stored under SMCredsMonitoring.
        EMCredential credential = getMonitoringCredential(psmEntity, credSetName);
        HashMap<String, EMCredential> credsMap = new HashMap<>();
        credsMap.put(credSetName, credential);
        psmShadowEntity.setMonitoringCredentials(credsMap);
        addTarget(psmShadowEntity);
        // The shadow is committed on its own, so it stays in place even if the association or the
        // promotion below fails.
        getConnection().commit();
        AssocInstance assocInstance = new AssocInstance();
        assocInstance.setSource(bmcEntity);
        assocInstance.setDestination(psmShadowEntity);
        assocInstance.setAssocType("resourceUsedBy");
        AssociationManager.instance().saveAssocInstance(getConnection(), assocInstance, true);
        getConnection().commit();
        bmcEntity.setDisplayName(bmc.getDisplayName());
        bmcEntity.setAgent(emdUrl);
        // Properties are read for the BMC entity only after its display name and agent have been
        // set, and are then written back through promoteEntities.
        bmcEntity.setProperties(EntityManager.instance().getProperties(getConnection(), bmcEntity));
        HashMap<String, EMCredential> bmcCredsMap = new HashMap<>();
        EMCredential bmcCredential = getMonitoringCredential(bmcEntity, "BMCCredsMonitoring");
        bmcCredsMap.put("BMCCredsMonitoring", bmcCredential);
        bmcEntity.setAssociations(new AssocInstance[]{assocInstance});
        bmcEntity.setMonitoringCredentials(bmcCredsMap);
        EntityManager.instance().promoteEntities(getConnection(), new ManageableEntity[]{bmcEntity});
        getConnection().commit();
    }
	  
	  /**
	   * The GUID only selects the path; it is not copied onto the target. For example,
	   * bmc_target_guid "" or null leads to createBmcEntity.
	   */
	  private int[] saveBmc(HashMap cmdParams, BMCRegionTarget bmc) throws SQLException, Exception
	  {
	    String targetGuid = (String)cmdParams.get("bmc_target_guid");
	    if (SdkViServiceUtil.isValid(new String[] {targetGuid}))
	      return promoteBMCNYM(cmdParams, bmc);
	
	    return createBmcEntity(bmc);
	  }
	  
	  /**
	   * Three checks run in order (the entity exists, it is Not Yet Managed, it is eligible to
	   * promote), and each failure returns [4,4] before anything changes. Stored properties are
	   * then loaded, and the agent URLs from the parameters replace them only when they are
	   * non-empty.
	   */
	  private int[] promoteBMCNYM(HashMap cmdParams, BMCRegionTarget bmc) throws SQLException, Exception
	  {
	    writeOutput("Promoting Oracle BMC target...");
	    ViEntityManagerUtil entityMgr = ViEntityManagerUtil.instance();
	    Connection conn = getConnection();
	    if (!entityMgr.isEntityExist(conn, bmc)) {
	      writeError("Oracle BMC Not Yet Managed entity does not exist.");
	      return new int[] { 4, 4 };
	    }
	    
	    if (!entityMgr.isEntityNYM(conn, bmc)) {
	      writeError("Oracle BMC is *NOT* a Not Yet Managed entity.");
	      return new int[] { 4, 4 };
	    }
	    
	    if (!entityMgr.isEntityEligibleToPromote(conn, bmc)) {
	      writeError("Oracle BMC Not Yet Managed entity is not eligible to promote.");
	      return new int[] { 4, 4 };
	    }
	    
	    bmc.setTargetProperties(entityMgr.getProperties(conn, bmc));
	    
	    String agentUrl = (String)cmdParams.get("agent_url");
	    if (SdkViServiceUtil.isValid(new String[] {agentUrl})) {
	      bmc.setAgentUrl(agentUrl);
	    }
	    
	    String slaveAgentUrls = (String)cmdParams.get("slave_agent_url");
	    if (SdkViServiceUtil.isValid(new String[] {slaveAgentUrls})) {
	      // The slave_agent_url text is turned into a list by SdkViServiceUtil.convertCSVToList
	      // before it is set.
	      bmc.setSlaveAgentUrls(SdkViServiceUtil.convertCSVToList(slaveAgentUrls));
	    }
	    
	    writeOutput(bmc.toString());
	    entityMgr.promoteEntity(getConnection(), bmc);
	    writeOutput("Oracle BMC target promoted successfully.");
	    return new int[] { 5, 0 };
	  }
	
	  /**
	   * Rejects a name that already exists, and rejects a fingerprint that is already registered
	   * as a site. A null fingerprint skips the second check.
	   */
	  private int[] createBmcEntity(BMCRegionTarget bmc) throws SQLException, Exception {
	    writeOutput("Adding Oracle BMC target...");
	    ViEntityManagerUtil entityMgr = ViEntityManagerUtil.instance();
	    Connection conn = getConnection();
	    if (entityMgr.isEntityExist(conn, bmc)) {
	      writeError("Oracle BMC target already exist.");
	      return new int[] { 4, 4 };
	    }
	    
	    if ((bmc.getFingerprint() != null) && (SdkViTargetUtil.isSiteAlreadyRegistered(conn, bmc.getFingerprint()))) {
	      writeError("Oracle BMC is already registered.");
	      return new int[] { 4, 4 };
	    }
	    
	    writeOutput(bmc.toString());
	    entityMgr.createEntity(getConnection(), bmc);
	    writeOutput("Oracle BMC target added successfully.");
	    return new int[] { 5, 0 };
	  }

    /**
     * Returns null when EMSecurityContext has no credential service; otherwise it looks up the
     * named set for the entity's name and type.
     */
    private EMCredential getMonitoringCredential(ManageableEntity site, String credSetName) throws SQLException, EMCredentialException {
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        EMCredential emCredential = null;
        if (cs != null)
        {
            emCredential = cs.getMonitoringCredential(getConnection(), site.getName(), site.getType(), credSetName);
        }
        return emCredential;
    }
}
