package oracle.sysman.ssa.common.model.stateflow.api;

import java.util.List;

/**
 * Allows the creator of the States to define how the wizard is run.
 */
public interface StateFlowMetadata
{

	/**
	 * The id later passed to StateFlowList.getStateFlow to fetch this flow.
	 */
	String getFlowId();

	List<StateMetadata> getStateList();
}
