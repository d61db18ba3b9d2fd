/*
 * Search filter for the cluster table, fixed to the CLUSTER target type. All other criteria, and
 * copying, come from ProvisionTargetFilter.
 */
package oracle.sysman.emgc.provision.ui.model.hardware.cluster;

import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.ui.model.hardware.ProvisionTargetFilter;
import oracle.sysman.emgc.provision.ui.model.hardware.ProvisionTargetViewOptionType;

/**
 * This class is a filter that filters the Table view of Clusters.
 */
public class ClusterEditorFilter extends ProvisionTargetFilter
{
	ClusterEditorFilter()
	{
		super(ProvisionTargetType.CLUSTER);
	}

	/**
	 * Preselects a view option while keeping the target type fixed to CLUSTER.
	 */
	ClusterEditorFilter(ProvisionTargetViewOptionType selectedOption)
	{
		super(ProvisionTargetType.CLUSTER, selectedOption);
	}

	ClusterEditorFilter(final ClusterEditorFilter other)
	{
		super(other);
	}

	@Override
	public Object clone()
	{
		// Copies through the copy constructor so that the editor's filter can be duplicated.
		return new ClusterEditorFilter(this);
	}
}
