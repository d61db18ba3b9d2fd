/*
 * Reserves and frees static IP addresses from one network profile for the NICs of a demand's VM.
 * Both reserve and unreserve go through allocateIPFromProfile with a flag. It acts only when the
 * demand is a DemandImpl whose secondary object is a VMConfig, and only on NICs marked
 * STATIC_FROM_PROFILE whose profile string equals this profile's URN. Reserving takes an IP from
 * the admin manager, stores it on the NIC and registers this reserver on the demand, so
 * DemandImpl.unreserveResources later calls unreserve.
 */
package oracle.sysman.vt.service.placement.impl;

import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Demand;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Reservable;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;

class NetworkProfileReserver implements Reservable {
	private NetworkProfile profile;
	
	NetworkProfileReserver(NetworkProfile np) {
		this.profile = np;
	}
	
	@Override
	public void reserve(Demand demand) throws Exception {
		allocateIPFromProfile(demand, true);
	}
	
	private void allocateIPFromProfile(Demand demand, boolean reserve) throws Exception {
		DemandImpl demandImpl = null;
		
		if (demand instanceof DemandImpl) {
			demandImpl = (DemandImpl)demand;
			Object obj  = ((DemandImpl)demand).getSecondaryObject();
			VMConfig vmConfig = null;
			if (obj instanceof VMConfig){
				vmConfig = (VMConfig)obj;
				List<VirtualNicConfiguration> vnicConfigList = vmConfig.getNetworkConfig();
				if (vnicConfigList != null && vnicConfigList.size() > 0){
					AdminManager mAdminManager = AdminManagerFactory.getInstance().getAdminManager();
					for (VirtualNicConfiguration vnicConfig: vnicConfigList){
						if (vnicConfig.getIpAssignmentType() == VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE){
							String netprofile = vnicConfig.getNetworkProfile();
							// Each matching NIC gets its own IP, so a VM with two NICs on this
							// profile reserves two addresses; addReservable ignores the repeat
							// registration.
							if (netprofile != null && netprofile.equals(this.profile.getUrn().toString())) {
								if (reserve) {
									HashMap<String, String> mip;
									mip = mAdminManager.reserveIP(this.profile.getUrn());
									vnicConfig.setNetworkProfileIP(mip, this.profile);
									demandImpl.addReservable(this);
								}
								else {
									String ip = vnicConfig.getNetworkProfileIP();
									// A NIC with no stored IP frees nothing but still drops this
									// reserver from the demand.
									if (ip != null) {
										mAdminManager.freeIPAddress(ip);
										vnicConfig.unsetNetworkProfileIP();
									}
									// This removal works inside DemandImpl.unreserveResources
									// because that method loops over a copy of its reservable
									// list.
									demandImpl.removeReservable(this);
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void unreserve(Demand demand) throws Exception {
		allocateIPFromProfile(demand, false);
	}
	

}
