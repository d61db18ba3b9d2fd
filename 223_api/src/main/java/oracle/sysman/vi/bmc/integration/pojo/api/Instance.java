/*
 * Describes a compute instance target, keeping its type, OCID, subscription id and service type
 * and name as string properties under the key constants here. The nested enum limits the instance
 * type to VM or BM.
 */
package oracle.sysman.vi.bmc.integration.pojo.api;

public class Instance extends BaseTarget {
	private static final String	TARGET_TYPE		= "oracle_bmc_instance";
	private static final String	INSTANCE_TYPE	= "instance_type";
	private static final String	INSTANCE_OCID	= "instance_ocid";
	private static final String SUBSCRIPTION_ID = "subscription_id";
	private static final String SERVICE_TYPE = "service_type";
	private static final String SERVICE_NAME = "service_name";

	/**
	 * Each constant's string value equals its name, which is what lets getInstanceType rebuild the
	 * constant with valueOf.
	 */
	public static enum InstanceType {
		VM("VM"), BM("BM");

		private String type;

		private InstanceType(String type) {
			this.type = type;
		}

		public String getValue() {
			return type;
		}

		public String toString() {
			return getValue();
		}
	}

	@Override
	public String getTargetType() {
		return TARGET_TYPE;
	}

	/**
	 * Stores the enum's string value; passing a null type throws NullPointerException from
	 * getValue.
	 */
	public void setInstanceType(InstanceType type) {
		setProperty(INSTANCE_TYPE, type.getValue());
	}

	/**
	 * Returns null when no type has been stored; a stored string other than "VM" or "BM" makes
	 * valueOf throw IllegalArgumentException.
	 */
	public InstanceType getInstanceType() {
		String instanceType = getProperty(INSTANCE_TYPE);
		if (instanceType == null)
			return null;
		return InstanceType.valueOf(instanceType);
	}

	public void setInstanceOcid(String instanceOcid) {
		setProperty(INSTANCE_OCID, instanceOcid);
	}

	public String getInstanceOcid() {
		return getProperty(INSTANCE_OCID);
	}

	public String getSubscriptionId() {
		return getProperty(SUBSCRIPTION_ID);
	}

	public void setSubscriptionId(String subscriptionId) {
		setProperty(SUBSCRIPTION_ID, subscriptionId);
	}

	/**
	 * Returns the service type the instance is subscribed to.
	 */
	public String getServiceType() {
		return getProperty(SERVICE_TYPE);
	}

	public void setServiceType(String serviceType) {
		setProperty(SERVICE_TYPE, serviceType);
	}

	public String getServiceName() {
		return getProperty(SERVICE_NAME);
	}

	public void setServiceName(String serviceName) {
		setProperty(SERVICE_NAME, serviceName);
	}
}
