package oracle.sysman.vi.webservice.producer.v1;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageAttachment;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageAttachment.StorageAttachmentEntity;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * Used to obtain the service context for invoking
 * all the storage based resource APIs
 *
 */
public class StorageAttachmentProducer {
	
	private static final Logger LOGGER   = Logger.getLogger(StorageAttachmentProducer.class);
	/**
	 * Built lazily by the first call that names a site and reused by later calls naming the same
	 * site.
	 */
	private VirtualizationContext viContext; 
	private String viSiteId;

	/**
	 * Looks up the site target and its preferred credentials, then builds the context. A
	 * context built for another site is replaced. Throws EMVI-WS-17000 when the site has no
	 * preferred credential, and EMVI-WS-17002 (from getSiteTarget) when the id matches no target.
	 */
	private void initializeContext(String siteId) throws Exception {
		if (viContext != null && siteId != null && siteId.equals(viSiteId)) // already initialized
			return;

		// The context keeps this connection, so it is tied to the execution context current on
		// first use.
		Connection conn = EMExecutionContext.getExecutionContext().getConnection();
		// instantiate a new service virtualization context
		EMTarget siteTarget = getSiteTarget(siteId, conn);
		EMCredentialInfo credInfo = ViServiceUtil.getPreferredCredentialInfo(siteTarget.getName(), siteTarget.getType(), ResourceManager.Type.Nimbula);
		if (credInfo != null) {
		        ViCredential viCred = ViServiceUtil.getCredentialsFromGuid(siteTarget.getName(), siteTarget.getType(), credInfo.getCredentialGuid());
			viContext = new VirtualizationContext(conn, siteTarget, viCred);
			viSiteId = siteId;
		}
		else {
			throw new Exception ("EMVI-WS-17000");
		}
	}

	/**
	 * Resolves a target guid, given as a hex string, to its name and type. Only the first matching
	 * row is read; no row raises EMVI-WS-17002. The statement and result set are closed on every
	 * path.
	 */
	private EMTarget getSiteTarget(String siteId, Connection conn) throws Exception {
		// hextoraw turns the hex id into the raw guid stored in the column, so siteId must be a
		// hex string.
		String query = "select target_name, target_type from mgmt_targets where target_guid = hextoraw(?)";
		OraclePreparedStatement ps = null;
		ResultSet rs = null;
		EMTarget siteTarget = null;
		try {
			ps = (OraclePreparedStatement)conn.prepareStatement(query);
			ps.setString(1, siteId);
			rs = ps.executeQuery();
			if(rs.next()) {
				siteTarget = new EMTarget(rs.getString("TARGET_NAME"), rs.getString("TARGET_TYPE") );
			}
			else {
				throw new Exception ("EMVI-WS-17002");
			}
		}
		catch (Exception exception) {
			// Rethrown unchanged; the block exists only so the finally clause closes the JDBC
			// resources.
			throw exception;
		}
		finally					{
			JDBCUtil.close(ps, rs);
		}
		return siteTarget;
	}
		
	/**
	 * Retrieves all the {@link StorageAttachmentEntity} objects in a site.
	 * 
	 * @param siteId The id of the site  
	 * @return A {@link List} of {@link StorageAttachmentEntity} objects.
	 * @throws Exception
	 */
	public List<StorageAttachmentEntity> getStorageAttachments(String siteId) throws Exception {
		List<StorageAttachmentEntity> entities = new ArrayList<StorageAttachmentEntity>();
		
		// Every public method starts the same way: initialize, then check viContext. The check
		// after initializeContext only fires if construction left it null, because a missing
		// credential already throws.
		initializeContext(siteId);
		if (viContext == null)
			throw new Exception("EMVI-WS-17001");
		
		StorageManagerFactory smf = StorageManagerFactory.instance();
		StorageManager sm = smf.newStorageManager();
		// A null filter asks for every attachment in the site. A null result yields an empty list
		// rather than null.
		List<StorageAttachment> storageAttachments = sm.listStorageAttachments(viContext, null);
		if (storageAttachments != null) {
            for(StorageAttachment sa:storageAttachments){
                StorageAttachmentEntity en = new StorageAttachmentEntity(sa);
                entities.add(en);
            }
		}	
		return entities;
	}

	/**
	 * Retrieves a {@link StorageAttachmentEntity} based on a given name.
	 * 
	 * @param siteId The id of the site
	 * @param name The name of the expected {@link StorageAttachmentEntity} object. 
	 * @return A {@link StorageAttachmentEntity} object.
	 * @throws Exception
	 */
	public StorageAttachmentEntity getStorageAttachment(String siteId, String name) throws Exception {
        // Whatever the manager returns for the name is wrapped directly; no not-found check is
        // made here.
        StorageAttachmentEntity entity = null;
		
		initializeContext(siteId);
		if (viContext == null)
			throw new Exception("EMVI-WS-17001");
		
		StorageManagerFactory smf = StorageManagerFactory.instance();
		StorageManager sm = smf.newStorageManager();
		StorageAttachment sa = sm.getStorageAttachment(viContext, name);
        entity = new StorageAttachmentEntity(sa);
        
		return entity;
	}

	/**
	 * Retrieves the storage attachments discovered in a site.
	 * 
	 * @param siteId The id of the site 
	 * @param container The container to discover storage attachments in.
	 * @return A {@link List} of discovered storage attachment names.
	 * @throws Exception
	 */
	public List<String> discoverStorageAttachments(String siteId, String container) throws Exception {
		List<String> result = null;

		initializeContext(siteId);
		if (viContext == null)
			throw new Exception("EMVI-WS-17001");

		StorageManagerFactory smf = StorageManagerFactory.instance();
		StorageManager sm = smf.newStorageManager();
		// The manager's result is returned as is and may be null.
		result = sm.discoverStorageAttachments(viContext, container);
				
		return result;
	}

	/**
	 * Create a new {@link StorageAttachmentEntity}.
	 * 
	 * @param siteId The id of the site 
	 * @param inputObj An {@link StorageAttachmentEntity} object.
	 * @return A {@link StorageAttachmentEntity} object.
	 * @throws Exception
	 */
	public StorageAttachmentEntity addStorageAttachment(String siteId, StorageAttachmentEntity inputObj) throws Exception{
        StorageAttachmentEntity entity = null;
		StorageAttachment attachment = null;
		
		initializeContext(siteId);
		if (viContext == null)
			throw new Exception("EMVI-WS-17001");
		
		StorageManagerFactory smf = StorageManagerFactory.instance();
		StorageManager sm = smf.newStorageManager();
		// Only instance name, volume name and index are taken from the input; other fields of
		// inputObj are not used.
		attachment = sm.addStorageAttachment(viContext, inputObj.getInstanceName(), inputObj.getStorageVolumeName(), inputObj.getIndex());
		entity = new StorageAttachmentEntity(attachment);
        
		return entity;
	}
	
	/**
	 * Deletes a {@link StorageAttachmentEntity}.
	 * 
	 * @param siteId The id of the site
	 * @param name Name of storage attachment
	 * @throws Exception
	 */
	public void deleteStorageAttachment(String siteId, String name) throws Exception {
			
		initializeContext(siteId);
		if (viContext == null)
			throw new Exception("EMVI-WS-17001");
		
		StorageManagerFactory smf = StorageManagerFactory.instance();
		StorageManager sm = smf.newStorageManager();
		sm.deleteStorageAttachment(viContext, name);
	}
}
