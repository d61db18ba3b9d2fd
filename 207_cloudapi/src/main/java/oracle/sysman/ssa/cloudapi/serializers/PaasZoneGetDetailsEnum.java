/*
 * Defines the ten detail modes that decide which parts of a PaaS zone the serializer writes, plus
 * four string constants matching the JSON field names of the zone's associated collections.
 */
package oracle.sysman.ssa.cloudapi.serializers;

public class PaasZoneGetDetailsEnum
{

	public static enum PaasZoneGetDetailsMethod
	{
		GET_DETAILS_NONE_EXPANDED, 
		GET_DETAILS_MEMBERS_EXPANDED, 
		GET_DETAILS_POOLS_EXPANDED,
		GET_DETAILS_CONSTRAINTS_EXPANDED,
		GET_DETAILS_ROLES_EXPANDED,
		GET_DETAILS_ALL_EXPANDED,
		GET_ASSOC_MEMBERS,
		GET_ASSOC_POOLS,
		GET_ASSOC_CONSTRAINTS,
		GET_ASSOC_ROLES
	};

	public static final String GET_ASSOC_MEMBERS     = "members";
	public static final String GET_ASSOC_CONSTRAINTS = "constraints";
	public static final String GET_ASSOC_ROLES       = "roles";
	public static final String GET_ASSOC_POOLS       = "pools";

}
