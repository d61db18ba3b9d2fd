/*
 * Builds the list of storage volumes attached to one virtual server. When monitoring is on,
 * regionPreTask resolves the owning site and fetches that site's credential from the target
 * connection pool. It wraps the connection, the site target and the credential in a
 * VirtualizationContext and asks a new StorageManager for the volumes attached to the server, by
 * name. Each returned StorageVolume is copied into a VMStorageVolume holding its name, its size in
 * GB and its status. Errors are logged, and the same outcome string is returned on every path.
 */
package oracle.sysman.vi.modelnmonitor.ui.virtualserver.model;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.VMStorageVolume;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class VirtualServerStorageDataBean {
	
	private static final Logger _logger = Logger
			.getLogger(VirtualServerStorageDataBean.class);
	
	private String targetName;
	private String targetType;
	private boolean nimbulaMonitoring;
	private List<VMStorageVolume> storageVolumes;
	
	/**
	 * Convenience form with no site name, so the site is resolved from the member target.
	 */
	public String regionPreTask(String tn, String tt, Boolean nimbulaMonitor) {
		return regionPreTask(tn, tt, nimbulaMonitor, null);
	}
	
	public String regionPreTask(String tn, String tt, Boolean nimbulaMonitor, String siteName) {
		// A null Boolean would fail when it is unboxed for the setter, so missing input returns
		// early with the fields unchanged and the usual outcome string.
		if (null == tn || null == tt || null == nimbulaMonitor) {
			_logger.severe("Target name or Target Type is null, it can not initialize the model");
			return "init_model";
		}
		
		this.setTargetName(tn);
		this.setTargetType(tt);
		this.setNimbulaMornitoring(nimbulaMonitor);
		
		try {
			if (nimbulaMonitoring) {
				if (siteName == null) {
				    /* Find the Site which this member virtual server belongs to, so we can use its Credential to extract Nimbula attributes */
					siteName = SdkViTargetUtil.getSiteByMemberTarget(
							this.targetName, this.targetType);
				}
				
				// The credential and the context are both keyed by the site name and the site
				// target type, not by the server's own target.
				ViCredential cred = ViServiceUtil
						.getCredentialsFromTargetConnectionPool(siteName,
								"oracle_nimbula_site");
				VirtualizationContext viContext = new VirtualizationContext(
						EMExecutionContext.getExecutionContext().getConnection(),
						new EMTarget(siteName, "oracle_nimbula_site"),
						cred);
				StorageManager mgr = StorageManagerFactory.instance().newStorageManager();
				
				// Only targetName identifies the server here; the second argument is passed as
				// null.
				List<StorageVolume> attachedVolumes = mgr.listAttachedVolumes(viContext, null, targetName);
				// A null or empty result leaves storageVolumes untouched, which is still null on a
				// fresh bean, so the page sees null rather than an empty list. For example, two
				// attached volumes give a two-element list in the order the manager returned them.
				if (attachedVolumes != null && !attachedVolumes.isEmpty()) {
					storageVolumes = new ArrayList<VMStorageVolume>();
					for (StorageVolume vol : attachedVolumes) {
						VMStorageVolume t = new VMStorageVolume();
						t.setVolumeName(vol.getName());
						t.setSizeInGB(vol.getSizeInGB());
						t.setStatus(vol.getStatus());
						storageVolumes.add(t);
					}
				}
			}
			
		} catch (Exception e) {
			// The list is assigned before the loop fills it, so an exception part-way through
			// leaves a partly filled list in place.
			_logger.severe("Initialize Virtual Server Storage info error!", e);
		} 
		return "init_model";
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}
	public String getTargetName() {
		return targetName;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}
	public String getTargetType() {
		return targetType;
	}

	public void setNimbulaMornitoring(boolean nimbulaMornitoring) {
		this.nimbulaMonitoring = nimbulaMornitoring;
	}
	public boolean isNimbulaMornitoring() {
		return nimbulaMonitoring;
	}
	
	public void setStorageVolumes(List<VMStorageVolume> storageVolumes) {
		this.storageVolumes = storageVolumes;
	}
	public List<VMStorageVolume> getStorageVolumes() {
		return storageVolumes;
	}
}
