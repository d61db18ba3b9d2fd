package oracle.sysman.ssa.dbaas.model.common.pool.impl;

import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;

/** SQL filter selecting the members of a group target of the given target type.
 */
 
public class GroupTargetFilter extends SQLTargetFilter
{
	/**
	 * Ends inside an open quote; the constructor appends the target type and the closing quote.
	 * The group name is bound to the placeholder and matched with LIKE.
	 */
	private static final String groupQuery    =  "select member_target_guid target_guid from mgmt$target_members where aggregate_target_name like ? and aggregate_target_type = 'composite' and member_target_type = '";
	/**
	 * Returns GroupTargetFilter object
	 */
	public GroupTargetFilter(String tgtType)
	{
		super();
		// Rejects an empty type as well as null, although the message mentions only null.
		if (tgtType == null || tgtType.isEmpty())
		{
			throw new IllegalArgumentException ("Target type can not be null");
		}
		setSql(groupQuery + tgtType + "'");
	}
}
