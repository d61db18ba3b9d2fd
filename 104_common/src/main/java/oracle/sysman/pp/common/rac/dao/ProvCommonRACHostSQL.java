/*
 * Holds the RAC host SQL text as public constants, and the private constructor keeps the class
 * from being instantiated.
 */
package oracle.sysman.pp.common.rac.dao;

/**
 * Central location for sql strings in Provisioning RAC.
 *
 */
public class ProvCommonRACHostSQL
{
	/**
	 * Takes one bind parameter, the host name, matched case-insensitively. It returns the node VIP
	 * by joining the NodeName target property to the node name in the HAS configuration.
	 */
	public final static String FIND_RAC_HOST_VIP  =
		"select t3.node_vip from mgmt_target_properties t,mgmt_targets t2,mgmt_oracle_has_config t3 "+
		"where t3.node_name = t.property_value and t.property_name = 'NodeName' and t.target_guid = t2.target_guid and "+
		"lower(t2.host_name) = lower(?) and lower(t2.target_type) = lower('has')";

	public final static String LIST_OF_PRIVATE_NODES =
		"SELECT host_name, name, inet_address, mask, host_aliases FROM mgmt$hw_nic WHERE " +
		"inet_address IS NOT NULL AND host_name IN (SELECT target_name FROM mgmt_targets WHERE target_type = 'host')";

	/**
	 * The {0} must be replaced with a host list, such as bind markers, before the text is
	 * prepared. The text has no quote characters, so formatting changes nothing else.
	 */
	public final static String LIST_OF_PRIVATE_NODES_HOST =
		"SELECT host_name, name, inet_address, mask, host_aliases FROM mgmt$hw_nic WHERE " +
		"inet_address IS NOT NULL AND host_name IN ({0})";

	/**
	 * Differs from LIST_OF_PRIVATE_NODES only in not limiting rows to host-type targets.
	 */
	public final static String LIST_OF_COMMON_INTERFACES =
		"SELECT host_name, name, inet_address, mask, host_aliases FROM mgmt$hw_nic WHERE " +
		"inet_address IS NOT NULL";
	
	private ProvCommonRACHostSQL()
	{
	}
}
