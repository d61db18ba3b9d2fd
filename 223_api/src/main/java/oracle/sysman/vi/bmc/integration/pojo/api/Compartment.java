/*
 * Models a cloud compartment as a monitored target. Its scalar attributes are name, OCID, tenant
 * OCID, identity domain, contact and CSI, and they are kept as string properties through the
 * inherited getProperty/setProperty under the key constants below. The compartment's child
 * instances and load balancers are held in two ordinary Java lists.
 */
package oracle.sysman.vi.bmc.integration.pojo.api;

import java.util.ArrayList;
import java.util.List;

public class Compartment extends BaseTarget {

	/**
	 * Value returned by getTargetType, which tells compartment targets apart from the region,
	 * instance and load-balancer target types.
	 */
	private static final String	TARGET_TYPE			= "oracle_bmc_compartment";
	private static final String	COMPARTMENT_NAME	= "compartment_name";
	private static final String	COMPARTMENT_OCID	= "compartment_ocid";
	private static final String	TENANT_OCID			= "tenant_ocid";
	private static final String	IDENTITY_DOMAIN		= "identity_domain";
	private static final String	CONTACT				= "contact";
	private static final String	CSI					= "csi";

	/**
	 * Created eagerly so getInstances never returns null; the getter hands back this same list, so
	 * callers that change it change the compartment.
	 */
	private List<Instance> instances = new ArrayList<Instance>();
	private List<LoadBalancer> loadBalancers = new ArrayList<LoadBalancer>();

	@Override
	public String getTargetType() {
		return TARGET_TYPE;
	}

	public List<Instance> getInstances() {
		return instances;
	}

	public void addInstance(Instance instance) {
		instances.add(instance);
	}

	/**
	 * Appends to the existing list rather than replacing it, so calling twice with the same list
	 * stores each instance twice.
	 */
	public void setInstances(List<Instance> instances) {
		this.instances.addAll(instances);
	}

	public List<LoadBalancer> getLoadBalancers() {
		return loadBalancers;
	}
	
	public void addLoadBalancer(LoadBalancer loadBalancer) {
		loadBalancers.add(loadBalancer);
	}
	
	public void setLoadBalancers(List<LoadBalancer> loadBalancers) {
		this.loadBalancers.addAll(loadBalancers);
	}

	public String getCompartmentName() {
		return getProperty(COMPARTMENT_NAME);
	}

	public void setCompartmentName(String compartmentName) {
		setProperty(COMPARTMENT_NAME, compartmentName);
	}

	public String getCompartmentOCID() {
		return getProperty(COMPARTMENT_OCID);
	}

	public void setCompartmentOCID(String compartmentOCID) {
		setProperty(COMPARTMENT_OCID, compartmentOCID);
	}

	public String getContact() {
		return getProperty(CONTACT);
	}

	public void setContact(String contact) {
		setProperty(CONTACT, contact);
	}

	public String getCSI() {
		return getProperty(CSI);
	}

	public void setCSI(String csi) {
		setProperty(CSI, csi);
	}

	public String getIdentityDomain() {
		return getProperty(IDENTITY_DOMAIN);
	}

	public void setIdentityDomain(String identityDomain) {
		setProperty(IDENTITY_DOMAIN, identityDomain);
	}
	
	public void setTenantOCID(String tenancyOCID) {
        setProperty(TENANT_OCID, tenancyOCID);
	}
	
	public String getTenantOCID() {
        return getProperty(TENANT_OCID);
    }

}
