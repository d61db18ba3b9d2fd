/*
 * Produces the Solaris zone view of a virtual platform: memory, free CPU and service figures taken
 * from the platform config and its guests. The constructor accepts only a platform whose config
 * reports the zone virtualization type. Memory consumers merge fixed platform entries with started
 * kernel-zone guests, ranked by memory cap, into at most ten named entries plus an "Others" total.
 * Free CPUs come from the global zone's default processor set, with the platform's free vCPU count
 * as the fallback. Virtual services are rejected and core consumers are always empty.
 */
package oracle.sysman.si.extension.model.virt.platform;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Logger;

import oracle.sysman.emInternalSDK.si.target.host.metrics.PsetUsage;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PlatformConfig;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtConfig;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtOSContainerConfig;
import oracle.sysman.si.extension.model.host.XHost;
import oracle.sysman.si.extension.model.virt.VirtualService;
import oracle.sysman.si.extension.model.virt.XVirtualPlatform;
import oracle.sysman.si.extension.model.virt.XVirtualServer;
import oracle.sysman.si.extension.model.virt.XVirtualizationType;
import oracle.sysman.si.extension.model.virt.platform.threadallocation.CPU;

public class XVirtualPlatformZoneDelegate extends XVirtualPlatformDelegate {
	private static final Logger logger = Logger.getLogger(XVirtualPlatformZoneDelegate.class.getName());

	public XVirtualPlatformZoneDelegate(XVirtualPlatform platform) {
		super(platform);
		// The platform must already carry a config with a virtualization type, and any type other
		// than ZONE is refused below.
		XVirtualizationType t = XVirtualizationType.parseType(platform.getPlatformConfig().getVirtualizationType().getName());
		if(!XVirtualizationType.ZONE.equals(t))
			throw new IllegalArgumentException("Not an ZONE VirtualPlatform");
	}

	@Override
	public List<VirtualService> getVirtualServices() {
		throw new UnsupportedOperationException("Virtual service not supported for Solaris Zones");
	}

	@Override
	public List<MemoryConsumer> getMemoryConsumers() {
		List<MemoryConsumer> vmcs = new ArrayList<>();

		PlatformConfig platformConfig = platform.getPlatformConfig();
		// The fixed entries are added only when both a memory count and the free memory are
		// reported; the value used is the free memory.
		if(platformConfig != null && platformConfig.getMemoryCount() != null && platformConfig.getMemoryFree() != null) {
			// Free memory is divided by 1024 and rounded half-even at scale zero, so 2560 gives 2
			// and 3584 gives 4.
			vmcs.add(new MemoryConsumer("Available",
					new BigDecimal(platformConfig.getMemoryFree().intValue()).divide(new BigDecimal(1024), RoundingMode.HALF_EVEN).intValue()));
			vmcs.add(new MemoryConsumer("Hypervisor", 0));
			vmcs.add(new MemoryConsumer("Management guest", 0));
		}

		List<MemoryConsumer> topTenVmcs = new ArrayList<>();
		for(XVirtualServer xvs : platform.getGuests()) {
			// Only started guests of the kernel-zone type are ranked; a guest missing either
			// config or its physical memory cap is skipped.
			if(XVirtualServer.VirtualServerOperationalStatus.STARTED.equals(xvs.getOperationalStatus()) 
					&& XVirtualServer.XVirtualServerType.toTypes(xvs).contains(XVirtualServer.XVirtualServerType.KERNEL_ZONE)) {
				VirtConfig virtConfig = xvs.getVirtConfig();
				VirtOSContainerConfig virtOSContainerConfig = xvs.getVirtOSContainerConfig();
				if(virtOSContainerConfig == null || virtConfig == null)
					continue;
				Number memCapMB = virtOSContainerConfig.getMemoryCapPhysicalMB();
				if(memCapMB == null)
					continue;
				// Integer division truncates, so a cap of 1536 MB counts as 1.
				int guestMemoryConsumtion = memCapMB.intValue() / 1024;

				topTenVmcs.add(new MemoryConsumer(virtConfig.getGuestName(), guestMemoryConsumtion));
			}
		}

		// The sort is descending by memory, so the largest guests take the named slots.
		Collections.sort(topTenVmcs, new Comparator<MemoryConsumer>() {
			@Override
			public int compare(MemoryConsumer o1, MemoryConsumer o2) {
				return Integer.compare(o2.getMemory(), o1.getMemory());
			}
		});

		int otherCount = 0;

		for(MemoryConsumer c : topTenVmcs) {
			// Entries are added while the list holds at most nine, which caps it at ten. With the
			// three fixed entries present, seven guests are named and the rest are summed.
			if(vmcs.size() <= 9) {
				vmcs.add(c);
			} else {
				otherCount += c.getMemory();
			}
		}

		// The summed overflow must be positive for "Others" to appear, so overflowing guests with
		// zero memory leave no entry.
		if(otherCount > 0) {
			vmcs.add(new MemoryConsumer("Others", otherCount));
		}

		return Collections.unmodifiableList(vmcs);
	}

	@Override
	public int getFreeCpuNumber() {
		// -1 marks that no processor-set count was found and triggers the fallback below.
		int freeCpuNumber = -1;
		XVirtualServer gz = platform.getGuestByName("global");
		if(gz == null) {
			logger.finest("cannot get the global zone XVirtualServer");
		} else {
			XHost gzOS = gz.getGuestOperatingSystem();
			if(gzOS == null) {
				logger.finest("cannot get the global zone XVirtualServer OS");
			} else {
				// The CPU count of the global zone's default processor set is used as the free CPU
				// number.
				PsetUsage psu = gzOS.getPsetUsage("pset_default");
				if(psu != null)
					freeCpuNumber = psu.getNcpus().intValue();
			}
		}
		if(freeCpuNumber == -1)
			freeCpuNumber = platform.getPlatformConfig().getVcpuFree().intValue();

		return freeCpuNumber;
	}

	@Override
	public List<CpuCoreConsumer> getCpuCoreConsumers() {
		return Collections.emptyList();
	}

	@Override
	public List<CPU> getThreadAllocations() {
		return null;
	}
}
