/*
 * Defines a database instance-type resource that adds a target-type attribute to the inherited
 * instance-type attributes. setTargetType stores the value under that key, and getAttributes fixes
 * the six keys the resource exposes and their order.
 */
package oracle.sysman.ssa.cloudapi.dbaas;

import oracle.sysman.emInternalSDK.ssa.cloudapi.InstanceType;

public class DbInstanceType extends InstanceType {

	private static String Attr_target_type = "target_type";
	public static String[] attributes = { Attr_target_type };

	public final String TARGET_TYPE = Attr_target_type;

	public DbInstanceType(DbaasServiceProvider provider, String name, String media_type) {
		super(provider, name, media_type);
	}

	public void setTargetType(String targetType) {
		setAttribute(TARGET_TYPE, targetType);
	}

	@Override
	protected String[] getAttributes() {
		String[] inherents = { RESOURCE_URI, TARGET_TYPE, DESCRIPTION, MEDIA_TYPE, INSTANCE_MEDIA_TYPE, METRICS };
		return inherents;
	}

}
