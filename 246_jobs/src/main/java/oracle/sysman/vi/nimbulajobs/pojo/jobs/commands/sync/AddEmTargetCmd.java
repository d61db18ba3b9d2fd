/*
 * Registers one new target in the EM repository as a step of a sync job, taking the new target's
 * details from the command's parameter map. executeViCommand validates the parameters and reads
 * the agent URL, owner and site name from the repository for the command's own target. It then
 * hands everything to a dispatcher that picks a builder by the added target's type. Each builder
 * checks whether a matching target already exists, assembles ManageableEntity objects with
 * properties, agent and associations, registers them and sets the refresh_config scalar parameter.
 * Property strings arrive as name=value text and are split into name and value by
 * getTargetProperties and addTargetProperty.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.sync;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualServerTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.DuplicateEntityException;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.InvalidPropertyException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * This command adds a target in the EM repository
 */
public class AddEmTargetCmd extends AbstractViCommand 
{
        /**
         * Type strings matched by the dispatcher; EQUALS is the separator that splits name=value
         * property strings at its first occurrence.
         */
        static final String NODE = "node";
	static final String ILOM = "ilom";
	static final String INSTANCE = "instance";
	static final String EQUALS = "=";
	
	@Override
	protected int[] executeViCommand(HashMap cmdParams) 
	{
		// Validation runs in a fixed order and stops at the first missing or empty value, writing
		// an error and returning {4, 2}. Every failure path below returns the same pair, and only
		// the final path returns {5, 0}.
		final String targetType = (String)cmdParams.get("targetType");
		if ((targetType == null) || (targetType.equals("")))
		{
			writeError("Target type cannot be null");
			return new int[]{4, 2};
		}		
		
		final String targetName = (String)cmdParams.get("targetName");
		if ((targetName == null) || (targetName.equals("")))
		{
			writeError("Target name cannot be null");
			return new int[]{4, 2};
		}
		
		String emdUrl = null;
		try
		{
			// The agent URL and owner are read for the command's own target
			// (targetName/targetType), not for the target being added; the new entities receive
			// both.
			emdUrl = getEmdUrl(targetName, targetType);
			if ((emdUrl == null) || (emdUrl.equals("")))
			{
				writeError("Emd URL for target " + targetType + ":" + targetName + " cannot be null");
				return new int[]{4, 2};
			}
		}
		catch (SQLException sqe)
		{
			writeError("Error fetching emd_url for " + targetName + ":" + targetType, sqe);
			return new int[]{4, 2};
		}
		
		String owner = null;
		try
		{
			owner = getOwner(targetName, targetType);
			if ((owner == null) || (owner.equals("")))
			{
				writeError("Owner for target " + targetType + ":" + targetName + " cannot be null");
				return new int[]{4, 2};
			}
		}
		catch (SQLException sqe)
		{
			writeError("Error fetching emd_url for " + targetName + ":" + targetType, sqe);
			return new int[]{4, 2};
		}
		
		// Only a cluster command target needs a repository lookup for its site; for any other type
		// the command target's own name is used as the site name. A cluster with no managedBy site
		// row yields null, which the check below rejects.
		String siteTargetName = targetName;
		if (targetType.equals("oracle_nimbula_cluster"))
		{
			try
			{
				siteTargetName = getSiteTargetName(targetName, targetType);
			}
			catch (SQLException sqe)
			{
				writeError("Error fetch site target name for target " + targetType + ":" + targetName);
				return new int[]{4, 2};
			}
		}
		
		if ((siteTargetName == null) || (siteTargetName.equals("")))
		{
			writeError("Site target name for target " + targetType + ":" + targetName + " cannot be null");
			return new int[]{4, 2};
		}
		
		// The add_target_* keys describe the entity being created, which is separate from the
		// command target validated above.
		final String addTargetUuid = (String)cmdParams.get("add_target_uuid");
		if ((addTargetUuid == null) || (addTargetUuid.equals("")))
		{
			writeError("Adding target UUID cannot be null");
			return new int[]{4, 2};
		}
		
		final String addTargetName = (String)cmdParams.get("add_target_name");
		if ((addTargetName == null) || (addTargetName.equals("")))
		{
			writeError("Adding target name cannot be null");
			return new int[]{4, 2};
		}
		
		final String addTargetType = (String)cmdParams.get("add_target_type");
		if ((addTargetType == null) || (addTargetType.equals("")))
		{
			writeError("Adding target type cannot be null");
			return new int[]{4, 2};
		}
		
		final String addTargetDisplayName = (String)cmdParams.get("add_target_display_name");
		if ((addTargetDisplayName == null) || (addTargetDisplayName.equals("")))
		{
			writeError("Adding target display name cannot be null");
			return new int[]{4, 2};
		}
		
		// Target properties
		final String addTargetProp1 = (String)cmdParams.get("add_target_prop1");
		final String addTargetProp2 = (String)cmdParams.get("add_target_prop2");
		final String addTargetProp3 = (String)cmdParams.get("add_target_prop3");
		final String addTargetParentUuid = (String)cmdParams.get("add_target_parent_uuid");
		final String addTargetParentType = (String)cmdParams.get("add_target_parent_type");
		final String addTargetTenant = (String)cmdParams.get("add_target_tenant");
		
		writeOutput("Begin adding...");
		writeOutput("Target UUID: " + addTargetUuid);
		writeOutput("Target name: " + addTargetName);
		writeOutput("Target display name: " + addTargetDisplayName);
		writeOutput("Target type: " + addTargetType);
		writeOutput("Target property 1: " + (addTargetProp1 == null ? "" : addTargetProp1));
		writeOutput("Target property 2: " + (addTargetProp2 == null ? "" : addTargetProp2));
		writeOutput("Target property 3: " + (addTargetProp3 == null ? "" : addTargetProp3));
		writeOutput("Parent Target UUID: " + addTargetParentUuid);
		writeOutput("Parent Target Type: " + addTargetParentType);
		writeOutput("Tenant: " + addTargetTenant);
		
		writeOutput("Executing...");
		try
		{
			// The command target's name is passed as parentTargetName; the node builder uses it as
			// the cluster name.
			addTarget(addTargetName, addTargetType, addTargetDisplayName, addTargetUuid, addTargetProp1, addTargetProp2, addTargetProp3, 
					addTargetParentUuid, addTargetParentType, emdUrl, owner, addTargetTenant, targetName, siteTargetName);
		}
		catch (SQLException e)
		{
			// Each catch logs the exception together with the added target's name and type and
			// returns {4, 2}, so the caller sees the same result whatever the exception kind.
			writeError("Error adding " + addTargetName + ":" + addTargetType, e);
			return new int[]{4, 2};
		}
		catch (InvalidEntityException e)
		{
			writeError("Error adding " + addTargetName + ":" + addTargetType, e);
			return new int[]{4, 2};
		}
		catch (InvalidPropertyException e)
		{
			writeError("Error adding " + addTargetName + ":" + addTargetType, e);
			return new int[]{4, 2};
		}
		catch (InsufficientPrivilegesException e)
		{
			writeError("Error adding " + addTargetName + ":" + addTargetType, e);
			return new int[]{4, 2};
		}
		catch (DuplicateEntityException e)
		{
			writeError("Error adding " + addTargetName + ":" + addTargetType, e);
			return new int[]{4, 2};
		}
		catch (EntityException e)
		{
			writeError("Error adding " + addTargetName + ":" + addTargetType, e);
			return new int[]{4, 2};
		}
		catch (Exception e)
		{
			writeError("Error adding " + addTargetName + ":" + addTargetType, e);
			return new int[]{4, 2};
		}
		// Also reached when the added type matches none of the dispatcher's branches; nothing was
		// registered in that case, but {5, 0} is still returned.
		writeOutput("Completed successfully!");
		
		return new int[]{5, 0};
	}

	/**
	 * Routes to one builder by exact, case-sensitive match on the added target's type; an
	 * unmatched type falls through without any output or error.
	 */
	private void addTarget(String targetName, String targetType, String targetDisplayName, String targetUuid, String targetProp1,
			String targetProp2, String targetProp3, String addTargetParentUuid, String addTargetParentType, String emdUrl, String owner, 
			String tenant, String parentTargetName, String siteTargetName) 
			throws SQLException, InvalidEntityException, InvalidPropertyException, InsufficientPrivilegesException, DuplicateEntityException, EntityException, EMCredentialException
	{	
		if (targetType.equals("oracle_nimbula_cluster"))
		{
			addCluster(targetName, targetDisplayName, targetUuid, targetProp1, targetProp2, targetProp3, siteTargetName, emdUrl, owner);
		}
		else if (targetType.equals("oracle_nimbula_orchestration"))
		{
			addOrchestration(targetName, targetDisplayName, targetUuid, targetProp1, targetProp2, targetProp3, siteTargetName, emdUrl, owner, tenant);
		}
		else if (targetType.equals(NODE))
		{
			addNode(targetName, targetDisplayName, targetUuid, targetProp1, targetProp2, targetProp3, parentTargetName, siteTargetName, emdUrl, owner);
		}
		else if (targetType.equals(ILOM))
		{
			addILOM(targetName, targetDisplayName, targetUuid, targetProp1, targetProp2, targetProp3, parentTargetName, siteTargetName, emdUrl, owner);
		}
		else if (targetType.equals(INSTANCE))
		{
			addInstance(targetName, targetDisplayName, targetUuid, targetProp1, targetProp2, targetProp3,
					addTargetParentUuid, addTargetParentType, siteTargetName, emdUrl, owner, tenant);
		}
	}

	/**
	 * Finds the site that the given target is managedBy by joining the association table to the
	 * entity table twice, once for the source and once for the site. Only the first row is read,
	 * and no row gives null. The statement and result set are closed in finally, even on the early
	 * return.
	 */
	private String getSiteTargetName(String targetName, String targetType) throws SQLException 
	{
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			Connection conn = getConnection();
			stmt = conn.prepareStatement("SELECT site.entity_name from gc_agent_assoc_instances assoc, gc_manageable_entities source, gc_manageable_entities site " +
					" WHERE assoc.assoc_type = 'managedBy' and source.entity_guid = assoc.source_me_guid and site.entity_guid = "+
					"assoc.dest_me_guid and source.entity_name = ? and source.entity_type = ? and site.entity_type = 'oracle_nimbula_site'");
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			rs = stmt.executeQuery();
			if (!rs.next())
			{
				return null;
			}
			return rs.getString(1);
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
	}

	/**
	 * The UUID argument is stored as the Subnet property and is also the key for the existence
	 * check. An existing cluster with that name and Subnet makes this a no-op, and refresh_config
	 * is not set.
	 */
	private void addCluster(String targetName, String displayName, String subnet, String targetProp1, String targetProp2, String targetProp3, String siteTargetName,
			String emdUrl, String owner) throws SQLException, InvalidEntityException, InvalidPropertyException, InsufficientPrivilegesException, DuplicateEntityException, EntityException
	{
		ManageableEntity me = null;
		if (targetExists(targetName, "oracle_nimbula_cluster", "Subnet", subnet))
		{
			writeOutput("Target oracle_nimbula_cluster:" + targetName + " already exists");
			return;
		}
		me = new ManageableEntity("oracle_nimbula_cluster", targetName);
		me.setDisplayName(displayName);		
		me.setProperties(getTargetProperties("Subnet", subnet, targetProp1, targetProp2, targetProp3, null, null));
		me.setAgent(emdUrl);
		// The site is the source and the cluster the destination of the containment link; the
		// managedBy link to the same site is added alongside it.
		AssocInstance ai = new AssocInstance();
		ai.setAssocType("app_composite_contains");
		ai.setSource(new ManageableEntity("oracle_nimbula_site", siteTargetName));
		ai.setDestination(me);
		me.setAssociations(new AssocInstance[] {ai, getManagedByAssocInstance(me, siteTargetName)});
		addTarget(me, owner);
		addScalarParam("refresh_config", Boolean.TRUE.toString());
	}
    	
	/**
	 * Follows the same pattern as addCluster, keyed on the NimbulaID property. A non-null tenant
	 * becomes the text orcl_gtp_cost_center=<tenant>, which addTargetProperty splits back into a
	 * name and value.
	 */
	private void addOrchestration(String targetName, String displayName, String nimbulaId, String targetProp1, String targetProp2, String targetProp3, String siteTargetName,
			String emdUrl, String owner, String tenant) throws SQLException, InvalidEntityException, InvalidPropertyException, InsufficientPrivilegesException, DuplicateEntityException, EntityException
	{	
		ManageableEntity me = null;
		
		if (targetExists(targetName, "oracle_nimbula_orchestration", "NimbulaID", nimbulaId))
		{
			writeOutput("Target oracle_nimbula_orchestration:" + targetName + " already exists");
			return;
		}
		me = new ManageableEntity("oracle_nimbula_orchestration", targetName);
		me.setDisplayName(displayName);
		me.setProperties(getTargetProperties("NimbulaID", nimbulaId, targetProp1, targetProp2, targetProp3, null, tenant == null ? null : "orcl_gtp_cost_center=" + tenant));
		me.setAgent(emdUrl);
		// Unlike the cluster case, the orchestration is the source and the site the destination of
		// this managed_by link.
		AssocInstance ai = new AssocInstance();
		ai.setAssocType("managed_by");
		ai.setDestination(new ManageableEntity("oracle_nimbula_site", siteTargetName));
		ai.setSource(me);
		me.setAssociations(new AssocInstance[] {ai, getManagedByAssocInstance(me, siteTargetName)});
		addTarget(me, owner);
		addScalarParam("refresh_config", Boolean.TRUE.toString());
	}
	
	/**
	 * Adds an ILOM access point only when the site holds an ILOMCredsMonitoring credential;
	 * without it nothing is registered and refresh_config is not set.
	 */
	private void addILOM(String targetName, String targetDisplayName, String nimbulaId, String targetProp1, String targetProp2, String targetProp3, 
			String clusterTargetName, String siteTargetName, String emdUrl, String owner) throws SQLException, InvalidEntityException, InvalidPropertyException, InsufficientPrivilegesException, DuplicateEntityException, EntityException, EMCredentialException 
	{	
		ManageableEntity meIlom = null;
		EMCredential ilomCreds = null;
		List<ManageableEntity> meILOMList = new ArrayList<ManageableEntity>();
		boolean refresh = false;
		ilomCreds = ViServiceUtil.getCredential(siteTargetName, "oracle_nimbula_site", "ILOMCredsMonitoring");
		EMCredential ilomMonCreds = null;
		EMCredential ilomSshCreds = null;		
		
		if (ilomCreds!= null)
		{
			// For a node named n the entity is n_ap, displayed as <display>_ilom, with a parent
			// map entity named n_ilom.
			meIlom = new ManageableEntity("oracle_si_server_ilom", targetName+"_ap");
			meIlom.setDisplayName(targetDisplayName+"_ilom");
			meIlom.setAgent(emdUrl);
			String ilom_ip = null;
			if(targetProp3!=null)
			{
				// The IP is everything after the first '=' of targetProp3, so "ip=host" gives
				// "host". A value with no '=' gives indexOf -1, and substring(0) keeps the whole
				// string.
				int idx = targetProp3.indexOf(EQUALS);
				ilom_ip = targetProp3.substring(idx+1);		
			}
			meIlom.setProperties(getTargetProperties("NimbulaID", nimbulaId, "dispatch.url=ilom-ssh://"+ilom_ip, null, null, "monMode=Nimbula", null));

			HashMap<String,EMCredential> credsMap = new HashMap<String,EMCredential>();
			List<EMCredentialAttribute> atts = new ArrayList<EMCredentialAttribute>();
			List<EMCredentialAttribute> atts1 = new ArrayList<EMCredentialAttribute>();
			// The site's host user name and password are copied into two credential sets that
			// differ only in the password attribute's name: password for ilom_creds and userpass
			// for ssh_creds.
			atts.add(EMCredentialObjectFactory.createCredentialAttribute("username", ilomCreds.getAttributeValue("HostUserName")));
			atts.add(EMCredentialObjectFactory.createCredentialAttribute("password", ilomCreds.getAttributeValue("HostPassword")));
			atts1.add(EMCredentialObjectFactory.createCredentialAttribute("username", ilomCreds.getAttributeValue("HostUserName")));
			atts1.add(EMCredentialObjectFactory.createCredentialAttribute("userpass", ilomCreds.getAttributeValue("HostPassword")));
			ilomMonCreds = EMCredentialObjectFactory.createCredential("oracle_si_server_ilom", "ilom_creds", atts);
			ilomSshCreds = EMCredentialObjectFactory.createCredential("oracle_si_server_ilom", "ssh_creds", atts1);
			credsMap.put("ilom_creds_set", ilomMonCreds);
			credsMap.put("ssh_creds_set", ilomSshCreds);
			meIlom.setMonitoringCredentials(credsMap);			

			ManageableEntity meIlomMap = new ManageableEntity("oracle_si_server_map", targetName+"_ilom");
			meIlomMap.setAgent(emdUrl);
			meIlom.setParentEntity(meIlomMap);			
			// The existence check uses the same "_ap" name that the entity itself is created
			// with.
			if(!targetExists(targetName+"_ap", "oracle_si_server_ilom", "NimbulaID", nimbulaId))
			{
				meILOMList.add(meIlom);
				refresh = true;
			}
			else
			{
				writeOutput("Target oracle_si_server_ilom:" + targetName + "_ap"+" already exists");
			}
		}
		// refresh is true only if the access point was built and was not already present. Warnings
		// gathered during the add are written out afterwards.
		if(refresh)
		{
			List<String> warnings = new ArrayList<String>();
			addAccessPointTargets(meILOMList.toArray(new ManageableEntity[0]), owner, warnings);
			writeOutput(warnings);
			addScalarParam("refresh_config", Boolean.TRUE.toString());
		}
	}	
	
	/**
	 * Builds a server and a virtual platform with the same name and NimbulaID, linked by
	 * deployed_on, and registers whichever of the two is missing.
	 */
	private void addNode(String targetName, String targetDisplayName, String nimbulaId, String targetProp1, 
			String targetProp2, String targetProp3, String clusterTargetName, String siteTargetName, String emdUrl, String owner) 
						throws SQLException, InvalidEntityException, InvalidPropertyException, InsufficientPrivilegesException, DuplicateEntityException, EntityException
	{	
		List<ManageableEntity> meList = new ArrayList<ManageableEntity> ();
		ManageableEntity me1 = new ManageableEntity("oracle_si_server", targetName);
		me1.setDisplayName(targetDisplayName);
		String graphiteClusterID = null;
		//set the GraphiteClusterIdentifier property only on agents with VI plugin 12.1.0.3.0 or later
		boolean greatOrEqual121030 = SdkViServiceUtil.compareAgentViPluginVersion(emdUrl, "12.1.0.3.0") >= 0;
		//exclude the 13.1.1.0.0 version
		boolean equal131100 = SdkViServiceUtil.compareAgentViPluginVersion(emdUrl, "13.1.1.0.0") == 0;
		// The cluster identifier is derived only for plugin versions at or above 12.1.0.3.0,
		// excluding 13.1.1.0.0 itself.
		if (greatOrEqual121030 && !equal131100)
		{
			// A cluster name with exactly three slash-separated parts supplies its middle part
			// with dots turned into underscores, so a/b.c/d gives b_c. Any other shape leaves the
			// identifier null, and the property is omitted.
			String[] parts = clusterTargetName.split("/");
			if(parts!=null && parts.length == 3)
			{
				graphiteClusterID = parts[1].replace(".", "_");
			}
			me1.setProperties(getTargetProperties("NimbulaID", nimbulaId, targetProp1, targetProp2, targetProp3, "monMode=Nimbula", graphiteClusterID == null ? null : "GraphiteClusterIdentifier=" + graphiteClusterID));
		}
		else
		{
			me1.setProperties(getTargetProperties("NimbulaID", nimbulaId, targetProp1, targetProp2, targetProp3, "monMode=Nimbula", null));
		}
		me1.setAgent(emdUrl);
		AssocInstance ai1 = new AssocInstance();
		ai1.setAssocType("app_composite_contains");
		ai1.setSource(new ManageableEntity("oracle_nimbula_cluster", clusterTargetName));
		ai1.setDestination(me1);
		
		ManageableEntity me2 = new ManageableEntity("oracle_si_virtual_platform", targetName);
		me2.setDisplayName(targetDisplayName);
		// This check lacks the 13.1.1.0.0 exclusion, but graphiteClusterID is only set in the
		// branch above. At that version it stays null, so no identifier is added to the platform
		// either.
		if (greatOrEqual121030)
		{
			me2.setProperties(getTargetProperties("NimbulaID", nimbulaId, targetProp1, targetProp2, targetProp3, "monMode=Nimbula", graphiteClusterID == null ? null : "GraphiteClusterIdentifier=" + graphiteClusterID));
		}
		else
		{
			me2.setProperties(getTargetProperties("NimbulaID", nimbulaId, targetProp1, targetProp2, targetProp3, "monMode=Nimbula", null));
		}
		
		me2.setAgent(emdUrl);
		// ai2 is shared: it appears in the association lists of both the server and the platform.
		AssocInstance ai2 = new AssocInstance();
		ai2.setAssocType("deployed_on");
		ai2.setSource(me2);
		ai2.setDestination(me1);
		me1.setAssociations(new AssocInstance[]{ai1, ai2, getManagedByAssocInstance(me1, siteTargetName)});
		me2.setAssociations(new AssocInstance[]{ai2, getManagedByAssocInstance(me2, siteTargetName)});
		boolean refresh = false;
		// Each entity is checked on its own, so when one already exists only the other is added.
		// refresh_config is set if either was new.
		if (!targetExists(targetName, "oracle_si_server", "NimbulaID", nimbulaId))
		{
			meList.add(me1);
			refresh = true;
		}
		else
		{
			writeOutput("Target oracle_si_server:" + targetName + " already exists");
		}
		if (!targetExists(targetName, "oracle_si_virtual_platform", "NimbulaID", nimbulaId))
		{
			meList.add(me2);
			refresh = true;
		}
		else
		{
			writeOutput("Target oracle_si_virtual_platform:" + targetName + " already exists");
		}
		if (refresh)
		{
			addTargets(meList.toArray(new ManageableEntity[0]), owner);
			addScalarParam("refresh_config", Boolean.TRUE.toString());
		}
	}

	/**
	 * Registers a virtual server under the site and, when a virtual platform with the parent's
	 * NimbulaID is found, ties the new server to that parent.
	 */
	private void addInstance(String targetName, String targetDisplayName, String nimbulaId, String targetProp1, String targetProp2, String targetProp3,
			String addTargetParentUuid, String addTargetParentType, String siteTargetName, String emdUrl, String owner, String tenant) throws SQLException, InvalidEntityException, InvalidPropertyException, InsufficientPrivilegesException, DuplicateEntityException, EntityException
	{	
		// siteMe is used only for stickToParent; the containment association below builds its own
		// site entity from the same name.
		ManageableEntity siteMe = new ManageableEntity("oracle_nimbula_site", siteTargetName);
		
		if (targetExists(targetName, "oracle_si_virtual_server", "NimbulaID", nimbulaId))
		{
			writeOutput("Target oracle_si_virtual_server:" + targetName + " already exists");
			return;
		}
		// The parent lookup runs before registration. A null result skips both the stick-to-parent
		// step and the add_target_parent_name parameter.
		String addTargetParentName = getTargetName("oracle_si_virtual_platform", "NimbulaID", addTargetParentUuid);
		ManageableEntity me = new ManageableEntity("oracle_si_virtual_server", targetName);
		me.setDisplayName(targetDisplayName);
		me.setProperties(getTargetProperties("NimbulaID", nimbulaId, targetProp1, targetProp2, targetProp3, "monMode=Nimbula", 
				tenant == null ? null : "orcl_gtp_cost_center=" + tenant));
		me.setAgent(emdUrl);
		AssocInstance ai = new AssocInstance();
		ai.setAssocType("app_composite_contains");
		ai.setSource(new ManageableEntity("oracle_nimbula_site", siteTargetName));
		ai.setDestination(me);
		me.setAssociations(new AssocInstance[] {ai, getManagedByAssocInstance(me, siteTargetName)});
		addTarget(me, owner);
		if (addTargetParentName != null)
		{
			//stick to parent
			stickToParent(new SiteTarget(siteMe), new VirtualServerTarget(me));
		}
		addScalarParam("refresh_config", Boolean.TRUE.toString());
		// add_target_parent_name is emitted after refresh_config, and only when the parent was
		// found.
		if (addTargetParentName != null)
		{
			writeOutput("Adding parameter add_target_parent_name:" + addTargetParentName);
			addScalarParam("add_target_parent_name", addTargetParentName);
		}
	}

	/**
	 * The UUID pair always comes first, followed by up to five optional name=value strings in
	 * argument order. Null or empty strings are skipped, so the array holds between one and six
	 * properties.
	 */
	private TargetProperty[] getTargetProperties(String uuidPropName, String uuid, String targetProp1, String targetProp2, String targetProp3, String targetProp4, String targetProp5)
	{
		List<TargetProperty> props = new ArrayList<TargetProperty>();
		props.add(new TargetProperty(uuidPropName, uuid));
		addTargetProperty(props, targetProp1);
		addTargetProperty(props, targetProp2);
		addTargetProperty(props, targetProp3);
		addTargetProperty(props, targetProp4);
		addTargetProperty(props, targetProp5);		

		return props.toArray(new TargetProperty[0]);
	}

	private void addTargetProperty(List<TargetProperty> props, String propString) 
	{
		// A non-empty string must contain '='; without it indexOf returns -1 and substring(0, -1)
		// throws StringIndexOutOfBoundsException. Only the first '=' splits, so a=b=c gives the
		// name a and the value b=c.
		if (propString != null && !propString.equals(""))
		{
			int idx = propString.indexOf(EQUALS);
			String propName = propString.substring(0, idx);
			String propValue = propString.substring(idx+1);
			props.add(new TargetProperty(propName, propValue));
		}
	}
}
