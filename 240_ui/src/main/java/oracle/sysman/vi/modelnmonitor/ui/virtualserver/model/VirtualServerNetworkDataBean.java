/*
 * Loads the network details shown for one virtual server. regionPreTask stores the target and,
 * when the monitoring flag is on, resolves the site the server belongs to. It then asks
 * SdkViTargetUtil whether isManagedByExalogic holds for that site, and fills one of two lists from
 * ViHomeDataStore: cables when it holds, networks when it does not. The page reads the lists
 * through the getters, and a list stays null when its branch is not taken. Failures are only
 * logged, and the same outcome string is returned in every case.
 */
package oracle.sysman.vi.modelnmonitor.ui.virtualserver.model;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.modelnmonitor.model.home.applicationModule.ViHomeDataStore;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.VMCable;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.VMNetwork;

public class VirtualServerNetworkDataBean {
	
	private static final Logger _logger = Logger
			.getLogger(VirtualServerStorageDataBean.class);
	
	private String targetName;
	private String targetType;
	private boolean nimbulaMonitoring;
	private boolean exalogic;
	private List<VMNetwork> networks;
	private List<VMCable> cables;
	
	
	/**
	 * Convenience form with no site name, so the site is looked up from the member target.
	 */
	public String regionPreTask(String tn, String tt, Boolean nimbulaMonitor) {
		return regionPreTask(tn, tt, nimbulaMonitor, null);
	}
	
	public String regionPreTask(String tn, String tt, Boolean nimbulaMonitor, String siteName) {
		// A null Boolean would throw NullPointerException when it is unboxed for the setter below,
		// so missing input returns early and leaves every field unchanged. The returned outcome is
		// the same as on success, so a caller cannot tell the two cases apart by it.
		if (null == tn || null == tt || null == nimbulaMonitor) {
			_logger.severe("Target name or Target Type is null, it can not initialize the model");
			return "init_model";
		}
		
		this.setTargetName(tn);
		this.setTargetType(tt);
		this.setNimbulaMornitoring(nimbulaMonitor);
		
		try {
			// With monitoring off nothing is fetched, and both lists keep whatever they held
			// before.
			if (nimbulaMonitor) {
				if (siteName == null) {
				    /* Find the Site which this member virtual server belongs to */
					siteName = SdkViTargetUtil.getSiteByMemberTarget(
							this.targetName, this.targetType);
				}
				
				/* Find out what kind of Platform the member belongs to */
				exalogic = SdkViTargetUtil.isManagedByExalogic(
						EMExecutionContext.getExecutionContext().getConnection(),
						siteName);
				
				ViHomeDataStore viDataStore = new ViHomeDataStore();

				if (nimbulaMonitoring) {
					if (exalogic) {	
						// The result is copied into a new ArrayList, so later changes through
						// setCables or setNetworks do not affect the store's own list. A null
						// result leaves the field as it was.
						List<VMCable> cabs = viDataStore.getNimbulaVirtualServerVCableInfo(this.targetName);
						if (cabs != null) {
						    cables = new ArrayList<VMCable>();
						    cables.addAll(cabs);
						}
					} else {
						List<VMNetwork> nets = viDataStore.getNimbulaVirtualServerNetworkInfo(this.targetName);
						if (nets != null) {
						    networks = new ArrayList<VMNetwork>();
						    networks.addAll(nets);	
						}
					}
				}
			}
			
		} catch (Exception e) {
			// Any failure in the site lookup, the platform check or the store query ends here;
			// fields set before the failure keep their new values.
			_logger.severe("Initialize Virtual Server Network info error!", e);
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

	public void setNetworks(List<VMNetwork> networks) {
		this.networks = networks;
	}

	public List<VMNetwork> getNetworks() {
		return networks;
	}

	public void setExalogic(boolean exalogic) {
		this.exalogic = exalogic;
	}

	public boolean isExalogic() {
		return exalogic;
	}

	public void setCables(List<VMCable> cables) {
		this.cables = cables;
	}

	public List<VMCable> getCables() {
		return cables;
	}
}
