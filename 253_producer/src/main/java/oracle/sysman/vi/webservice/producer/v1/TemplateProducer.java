/*
 * Exposes machine-image operations for a site named by a hex target GUID. Each site-scoped method
 * first calls initializeVIContext, which looks up the site's target name and type, fetches its
 * preferred credential, and caches a VirtualizationContext together with the siteId it was built
 * for. The method then hands that context to the ImageManager and wraps any returned MachineImage
 * objects in MachineImageEntity values. The cached context is per instance and is reused while
 * calls keep passing the same siteId. getSwlibComponents reads and writes none of this site state;
 * it searches the software library for ready template components.
 */
package oracle.sysman.vi.webservice.producer.v1;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageManager;
import oracle.sysman.emInternalSDK.vi.service.archive.api.MachineImage;
import oracle.sysman.emInternalSDK.vi.service.archive.api.MachineImage.MachineImageEntity;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.EntitySearchException;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vi.service.util.SwlibProvisionContextImpl;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class TemplateProducer
{
	private static final Logger LOGGER = Logger.getLogger(TemplateProducer.class);
	/**
	 * Cached for the site in viSiteId and rebuilt when a call passes a different siteId.
	 */
	private VirtualizationContext viContext;
	/**
	 * Site GUID the cached viContext was built for; it is written only together with viContext, so
	 * the pair always matches.
	 */
	private String viSiteId;

	public List<MachineImageEntity> getTemplates(String siteId) throws Exception
	{
		// Starts empty, so a null result from listMachineImage yields an empty list rather than
		// null.
		List<MachineImage.MachineImageEntity> entities = new ArrayList<MachineImageEntity>();
		this.initializeVIContext(siteId);
		if (viContext == null)
		{
			throw new Exception("EMVI-WS-17001");
		}
		ArchiveManagerFactory amf = ArchiveManagerFactory.getInstance();
		ImageManager im = amf.getImageManager();
		List<MachineImage> images = im.listMachineImage(viContext, null);
		if (images != null)
		{
			// Produces one entity per image, in the order the manager returned them.
			for (MachineImage v : images)
			{
				MachineImageEntity en = new MachineImageEntity(v);
				entities.add(en);
			}
		}

		return entities;
	}

	public List<String> discoverTemplates(String siteId, String container) throws Exception
	{
		List<String> result = null;
		this.initializeVIContext(siteId);
		if (viContext == null) throw new Exception("EMVI-WS-17001");
		ArchiveManagerFactory amf = ArchiveManagerFactory.getInstance();
		ImageManager im = amf.getImageManager();
		// Returns the manager's list as is, which may be null; container is passed through
		// unchanged.
		result = im.discoverMachineImage(viContext, container);
		return result;
	}

	public MachineImageEntity getTemplate(String siteId, String name) throws Exception
	{
		MachineImageEntity entity = null;
		MachineImage image = null;
		this.initializeVIContext(siteId);
		if (viContext == null) throw new Exception("EMVI-WS-17001");
		ArchiveManagerFactory amf = ArchiveManagerFactory.getInstance();
		ImageManager im = amf.getImageManager();
		image = im.getImage(viContext, name);
		entity = new MachineImageEntity(image);
		return entity;
	}

	public void deleteTemplate(String siteId, String name) throws Exception
	{
		this.initializeVIContext(siteId);
		if (viContext == null) throw new Exception("EMVI-WS-17001");
		ArchiveManagerFactory amf = ArchiveManagerFactory.getInstance();
		ImageManager im = amf.getImageManager();
		im.deleteTemplate(viContext, name);
	}

	public MachineImageEntity addTemplateLocal(String siteId, String name, String quota,
			Map<String, String> attributes, InputStream file, long fileSize) throws Exception
	{
		MachineImageEntity entity = null;
		MachineImage image = null;
		this.initializeVIContext(siteId);
		if (viContext == null) throw new Exception("EMVI-WS-17001");
		ArchiveManagerFactory amf = ArchiveManagerFactory.getInstance();
		ImageManager im = amf.getImageManager();
		// Streams the upload into the archive, with fileSize passed alongside the stream and null
		// as the second argument.
		image = im.addTemplate(viContext, name, null, quota, attributes, file, fileSize);
		entity = new MachineImageEntity(image);
		return entity;
	}

	public String addTemplateSwlib(String siteId, MachineImageEntity inputObj) throws Exception
	{
		String jobId = null;
		MachineImageEntity entity = null;
		MachineImage image = null;
		this.initializeVIContext(siteId);
		if (viContext == null) throw new Exception("EMVI-WS-17001");
		ArchiveManagerFactory amf = ArchiveManagerFactory.getInstance();
		ImageManager im = amf.getImageManager();
		// Adds the image from a software library component named by its URN; the user name comes
		// from the site credential held in the cached context.
		ViJobExecution viJobExecution = im.addImageFromSoftwareLibrary(viContext, inputObj.getName(), null, inputObj.getQuota(), 
				inputObj.getAttributes(), inputObj.getComponentUrn(), viContext.getNimbulaSiteCredential().getUserName());
		// Returns the job ID rather than a template entity, because the image is produced by the
		// job.
		jobId = viJobExecution.getJobID();
		return jobId;
	}

	public ComponentSummary[] getSwlibComponents() throws ComponentException, EntitySearchException, SQLException
	{
		// Installs a fresh provisioning context before the search manager is fetched; this method
		// takes no siteId and never reads or changes viContext.
		ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
		SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();

		// type
		ComponentType nimbulaComponentType = ComponentType.fromInternalName("Cloud");
		// Restricts results to the component type whose internal name is "Cloud".
		Filter typeFilter = sm.createTypeFilter(Arrays.asList(nimbulaComponentType));

		// subtype - Nimbula Template
		ComponentSubtype templateSubType = nimbulaComponentType.getSubtypeFromInternalName("Nimbula Template");
		List<ComponentSubtype> allTemplateTypes = new ArrayList<ComponentSubtype>();
		allTemplateTypes.add(templateSubType);
		Filter templateTypeFilter = sm.createSubTypeFilter(allTemplateTypes);

		// status
		List<StateType> statusTypes = new ArrayList<StateType>();
		statusTypes.add(StateType.READY);
		Filter statusFilter = sm.createStatusFilter(statusTypes);

		// Combines the three filters with AND, so a component must match the type, the template
		// subtype and READY status.
		ANDFilter basicFilter = sm.createANDFilter();
		basicFilter.addFilter(typeFilter);
		basicFilter.addFilter(templateTypeFilter);
		basicFilter.addFilter(statusFilter);

		// Passed as the search's second argument to ask for the latest revision of each component.
		boolean getLatestRevision = true;

		ComponentSummary[] summ = sm.search(basicFilter, getLatestRevision);

		return summ;
	}

	// private methods
	private void initializeVIContext(String siteId) throws Exception
	{
		// Returns early only when a context exists for the same siteId.
		if (viContext != null && siteId != null && siteId.equals(viSiteId)) return;
		// The connection comes from the current execution context and is stored in the new
		// VirtualizationContext, so a reused context keeps the connection of the call that built
		// it.
		Connection conn = EMExecutionContext.getExecutionContext().getConnection();

		// A null siteId never passes the early-return test above, so it always reaches this
		// lookup; an unknown GUID throws EMVI-WS-17002.
		EMTarget siteTarget = this.getSiteTarget(siteId, conn);
		EMCredentialInfo credInfo = ViServiceUtil.getPreferredCredentialInfo(siteTarget.getName(),
				siteTarget.getType(), ResourceManager.Type.Nimbula);
		// Without a preferred credential no context can be built and EMVI-WS-17000 is thrown; any
		// exception here leaves the previous viContext and viSiteId in place.
		if (credInfo != null)
		{
			ViCredential viCred = ViServiceUtil.getCredentialsFromGuid(siteTarget.getName(), siteTarget.getType(),
					credInfo.getCredentialGuid());
			// Both fields are set only after every lookup succeeds; for example, switching from
			// site A to site B replaces A's context only once B's credential is found.
			viContext = new VirtualizationContext(conn, siteTarget, viCred);
			viSiteId = siteId;
		}
		else
		{
			throw new Exception("EMVI-WS-17000");
		}
	}

	private EMTarget getSiteTarget(String siteId, Connection conn) throws Exception
	{
		// hextoraw turns the hex siteId string into the raw value compared against target_guid.
		String query = "select target_name, target_type from mgmt_targets where target_guid = hextoraw(?)";
		OraclePreparedStatement ps = null;
		ResultSet rs = null;

		try
		{
			ps = (OraclePreparedStatement) conn.prepareStatement(query);
			ps.setString(1, siteId);
			rs = ps.executeQuery();
			EMTarget siteTarget = null;
			if (rs.next())
			{
				siteTarget = new EMTarget(rs.getString("TARGET_NAME"), rs.getString("TARGET_TYPE"));
			}
			else
			{
				// No target row for this GUID.
				throw new Exception("EMVI-WS-17002");
			}
			return siteTarget;
		}
		catch (Exception exception)
		{
			// Rethrows the same exception unchanged; cleanup happens in finally.
			throw exception;
		}
		finally
		{
			// Closes the statement and result set but not the connection, which the
			// VirtualizationContext being built holds.
			JDBCUtil.close(ps, rs);
		}
	}

}
