/*
 * Wraps the storage manager service for web-service callers by binding a VirtualizationContext to
 * the requested site and then asking a new StorageManager to list, create, delete or discover
 * volumes and pools. initializeContext turns the site GUID into a target name and type through
 * mgmt_targets and loads that site's preferred Nimbula credentials. It keeps the resulting context
 * in viContext, with viSiteId recording which site it serves, so later calls for the same site
 * reuse it. Lookups by name fetch the whole list and scan it. The list, create and delete paths
 * log failures at severe level and rethrow them unchanged.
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
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StoragePools;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class StorageProducer {
	private final static Logger LOGGER = Logger.getLogger(StorageProducer.class);
	/**
	 * Context built for the site held in viSiteId; every call on this instance shares it, and it
	 * is replaced when a different site is requested.
	 */
	private VirtualizationContext viContext;
	private String viSiteId;

	/**
	 * 
	 * list all storage volumes under the storage management service
	 * 
	 * @param siteId
	 *            this is the site target guid in Raw format;
	 * @return list of the storage volumes
	 * @throws Exception
	 */
	public List<StorageVolume.StorageVolumeEntity> getStorageVolumes(String siteId) throws Exception {
		List<StorageVolume.StorageVolumeEntity> entities = new ArrayList<>();
		try {
			// initialize viContext
			initializeContext(siteId);
			if (viContext == null)
				throw new Exception("EMVI-WS-17001");
			// get storage management service
			StorageManagerFactory smf = StorageManagerFactory.instance();
			StorageManager sm = smf.newStorageManager();
			// list all the storage volumes
			List<StorageVolume> volumes = sm.listVolumes(viContext, null);
			if (volumes != null) {
				for (StorageVolume v : volumes) {
					StorageVolume.StorageVolumeEntity en = new StorageVolume.StorageVolumeEntity(v);
					entities.add(en);
				}
			}
			return entities;
		} catch (Exception e) {
			LOGGER.severe(e.getMessage(), e);
			throw e;
		}
	}

	public StorageVolume.StorageVolumeEntity getStorageVolume(String siteId, String name) throws Exception {
		StorageVolume.StorageVolumeEntity result = null;
		// Fetches the full list and keeps the last entry whose name matches, so with duplicate
		// names the final one wins; null is returned when nothing matches.
		for (StorageVolume.StorageVolumeEntity en : getStorageVolumes(siteId)) {
			if (en.getName().equals(name)) {
				result = en;
			}
		}
		return result;
	}

	public void deleteStorageVolume(String siteId, String name) throws Exception {
		// initialize viContext
		initializeContext(siteId);
		// Context setup runs before the try, so a site or credential lookup failure propagates
		// without being logged by this method.
		if (viContext == null)
			throw new Exception("EMVI-WS-17001");
		try {
			StorageManagerFactory smf = StorageManagerFactory.instance();
			StorageManager sm = smf.newStorageManager();
			sm.deleteVolume(viContext, name);

		} catch (Exception e) {
			LOGGER.severe(e.getMessage(), e);
			throw e;
		}
	}

	public StorageVolume createStorageVolume(String siteId, String json) throws Exception {
		// initialize viContext
		initializeContext(siteId);
		if (viContext == null)
			throw new Exception("EMVI-WS-17001");
		try {
			StorageManagerFactory smf = StorageManagerFactory.instance();
			StorageManager sm = smf.newStorageManager();
			// The JSON text is handed over unparsed, and the created volume is returned as the
			// storage manager builds it.
			return sm.createVolume(viContext, json);
		} catch (Exception e) {
			LOGGER.severe(e.getMessage(), e);
			throw e;
		}
	}

	public List<StoragePools.StoragePoolsEntity> getStoragePools(String siteId) throws Exception {
		List<StoragePools.StoragePoolsEntity> entities = new ArrayList<>();
		try {
			initializeContext(siteId);
			if (viContext == null)
				throw new Exception("EMVI-WS-17001");
			StorageManagerFactory smf = StorageManagerFactory.instance();
			StorageManager sm = smf.newStorageManager();
			// list all the storage pools
			List<StoragePools> pools = sm.listStoragePools(viContext, null);
			if (pools != null) {
				for (StoragePools v : pools) {
					StoragePools.StoragePoolsEntity en = new StoragePools.StoragePoolsEntity(v);
					entities.add(en);
				}
			}
			return entities;
		} catch (Exception e) {
			LOGGER.severe(e.getMessage(), e);
			throw e;
		}
	}

	public StoragePools.StoragePoolsEntity getStoragePool(String siteId, String name) throws Exception {
		StoragePools.StoragePoolsEntity result = null;
		// Same scan as for volumes: the last matching pool wins and null means no match.
		for (StoragePools.StoragePoolsEntity en : getStoragePools(siteId)) {
			if (en.getName().equals(name)) {
				result = en;
			}
		}
		return result;
	}

	/**
	 * Reuse needs both an existing context and an exact siteId match, so a null siteId never hits
	 * the cache and forces a rebuild on every call.
	 */
	private void initializeContext(String siteId) throws Exception {
		// The context is reused only for the site it was built for.
		if (viContext != null && siteId != null && siteId.equals(viSiteId))
			return;
		// get connection
		Connection conn = EMExecutionContext.getExecutionContext().getConnection();
		// get the site target
		EMTarget siteTarget = getSiteTarget(siteId, conn);
		// get preferred credentials
		EMCredentialInfo credInfo = ViServiceUtil.getPreferredCredentialInfo(siteTarget.getName(), siteTarget.getType(),
				ResourceManager.Type.Nimbula);
		// Without a preferred credential EMVI-WS-17000 is thrown, and the previous context and
		// viSiteId stay as they were.
		if (credInfo != null) {
			// get the credentials from the site
			ViCredential viCred = ViServiceUtil.getCredentialsFromGuid(siteTarget.getName(), siteTarget.getType(),
					credInfo.getCredentialGuid());
			// initialize the VirtualizationContext
			viContext = new VirtualizationContext(conn, siteTarget, viCred);
			// The site id is recorded only after the context is built, so a failed setup never
			// marks a site as cached.
			viSiteId = siteId;
		} else {
			throw new Exception("EMVI-WS-17000");
		}
		return;
	}

	/**
	 * find target (site) with the given siteId
	 * @param siteId
	 * @param conn
	 * @return
	 * @throws Exception
	 */
	private EMTarget getSiteTarget(String siteId, Connection conn) throws Exception {
		// hextoraw converts the hex text form of the GUID to RAW for comparison, so siteId must be
		// given in that hex form.
		String query = "select target_name, target_type from mgmt_targets where target_guid = hextoraw(?)";
		OraclePreparedStatement ps = null;
		ResultSet rs = null;

		try {
			ps = (OraclePreparedStatement) conn.prepareStatement(query);
			ps.setString(1, siteId);
			rs = ps.executeQuery();
			EMTarget siteTarget = null;
			// Only the first row is read; no row means the GUID matches no target, and
			// EMVI-WS-17002 is thrown.
			if (rs.next()) {
				siteTarget = new EMTarget(rs.getString("TARGET_NAME"), rs.getString("TARGET_TYPE"));
			} else
				throw new Exception("EMVI-WS-17002");
			return siteTarget;

		} catch (Exception exception) {
			throw exception;
		} finally {
			// Only the statement and result set are closed; the connection comes from the
			// execution context and is also handed to the VirtualizationContext.
			JDBCUtil.close(ps, rs);
		}
	}

	public List<String> discoveryStorageVolumes(String siteId, String path) throws Exception {
		initializeContext(siteId);
		if(viContext == null){
			throw new Exception("EMVI-WS-17001");
		}
		StorageManagerFactory smf = StorageManagerFactory.instance();
		StorageManager sm = smf.newStorageManager();
		
		// path goes to the storage manager as is, and unlike the list and create paths, these
		// discovery calls do not log failures.
		return sm.discoveryStorageVolumes(viContext, path);
	}
	
	public List<String> discoveryStoragePools(String siteId, String path) throws Exception{
		initializeContext(siteId);
		if(viContext == null){
			throw new Exception("EMVI-WS-17001");
		}
		StorageManagerFactory smf = StorageManagerFactory.instance();
		StorageManager sm = smf.newStorageManager();
		return sm.discoveryStoragePools(viContext, path);
	}

}
