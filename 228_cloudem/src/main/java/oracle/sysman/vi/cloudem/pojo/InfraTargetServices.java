/*
 * Gathers the distinct services that run on one infrastructure target, taken either one at a time
 * from association records or from an existing list of service data. Both paths share serviceSet
 * as the record of name-and-type pairs already seen, so a service added by either method is
 * skipped by the other. The services list keeps only the first occurrence of each service, in
 * arrival order.
 */
package oracle.sysman.vi.cloudem.pojo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.model.dashboard.ServiceData;
import oracle.sysman.vi.cloudem.model.dashboard.Tab;

public class InfraTargetServices extends InfraTargetBean {
	/**
	 * Keys are InfraTargetBean objects built from the service name and type only, with the other
	 * fields null, so duplicate detection depends on how InfraTargetBean defines equality.
	 */
	Set<InfraTargetBean> serviceSet = new HashSet<InfraTargetBean>();
	List<ServiceData> services = new ArrayList<ServiceData>();

	public InfraTargetServices(final String targetName,
			final String targetType, final Tab.AccountType paidTrial,
			final String dataCenter, final String status) {
		super(targetName, targetType, paidTrial, dataCenter, status);
	}

	public InfraTargetServices(final AccountRsrcAssoc accntrsrcassoc,
			final Tab.InfraType infraType) {
		super(accntrsrcassoc, infraType);
		addService(accntrsrcassoc);
	}

	public void addService(final AccountRsrcAssoc accntrsrcassoc) {
		final String serviceType = accntrsrcassoc.getServiceType();
		// A null service type leaves the display label null instead of looking it up.
		final String serviceDisplayLabel = serviceType == null ? null : Utils.getLocalizedSvcType(serviceType);
		final InfraTargetBean service = new InfraTargetBean(accntrsrcassoc
				.getServiceName(), serviceType, null, null);
		if (!serviceSet.contains(service)) {
			serviceSet.add(service);
			// The new entry takes its paid/trial value from this target, not from the association
			// record.
			services.add(new ServiceData(accntrsrcassoc.getServiceName(),
					serviceType,
          serviceDisplayLabel,
					accntrsrcassoc.getServiceStatus(), accntrsrcassoc
							.getCustomerAccountName(), accntrsrcassoc
							.getComputeSiteName(), accntrsrcassoc
							.getCustomerName(), accntrsrcassoc
							.getStorageServerName(), getPaidTrial()));
		}

	}

	public void addServices(final List<ServiceData> services) {
		// Need to remove duplcate services that exist in the same target.
		// As different paid/trial account could be attached to same service,
		// might see that a unique service is present several times in the input
		// list.
		for (ServiceData service : services) {
			InfraTargetBean serviceBean = new InfraTargetBean(service
					.getServiceName(), service.getTargetType(), null, null);
			if (!serviceSet.contains(serviceBean)) {
				serviceSet.add(serviceBean);
				this.services.add(service);
			}
		}
	}

	public boolean isServiceAllowed() {
		return services != null;
	}

	/**
	 * Returns -1 when there is no list; getServiceCountString shows that same case as the CEM_NA
	 * resource string.
	 */
	public int getServiceCount() {
		if (isServiceAllowed()) {
			return services.size();
		} else {
			return -1;
		}
	}

	/*
	 * Get a more printable string value of serviceCount (replaces -1 value with
	 * NA).
	 */
	public String getServiceCountString() {
		if (isServiceAllowed()) {
			return "" + services.size();
		} else {
			return Utils.getResourceString("CEM_NA");
		}
	}

	public List<ServiceData> getServices() {
		return services;
	}
}
