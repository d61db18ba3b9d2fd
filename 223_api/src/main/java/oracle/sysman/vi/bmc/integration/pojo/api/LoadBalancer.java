/*
 * Describes a load balancer target whose only own attribute is its OCID, stored as a string
 * property under load_balancer_ocid next to the target type.
 */
package oracle.sysman.vi.bmc.integration.pojo.api;

public class LoadBalancer extends BaseTarget{

	private static final String TARGET_TYPE = "oracle_bmc_lbaas";
	private static final String LOAD_BALANCER_OCID = "load_balancer_ocid";

	@Override
	public String getTargetType() {
		return TARGET_TYPE;
	}

	public void setLoadBalancerOcid(String loadBalancerOcid) {
		setProperty(LOAD_BALANCER_OCID, loadBalancerOcid);
	}

	public String getLoadBalancerOcid() {
		return getProperty(LOAD_BALANCER_OCID);
	}
}
