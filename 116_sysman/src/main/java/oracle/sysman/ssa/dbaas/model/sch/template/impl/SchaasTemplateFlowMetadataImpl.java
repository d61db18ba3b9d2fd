/*
 * Describes the schema template creation flow with a fixed flow id and an ordered list of state
 * metadata. The list is built once in the constructor from a table of state id and class name
 * pairs. The states come in this order: name, details, scripts, roles, review.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.ssa.common.model.stateflow.api.StateFlowMetadata;
import oracle.sysman.ssa.common.model.stateflow.api.StateMetadata;
import oracle.sysman.ssa.dbaas.model.common.impl.DbaasStateMetadata;

/**
 * SchaasTemplateFlowMetadataImpl is the implementation of StateFlowMetadata for managing the flow
 * of schema template creation.
 */
public class SchaasTemplateFlowMetadataImpl implements StateFlowMetadata
{

	/**
	 * Each row is {state id, state class name}, and row order sets list order; the ids must match
	 * those the handler looks up in the state pool.
	 */
	private static final String[][] s_schemaStates = {
			/*
			 * State id, Class name
			 */
			{ "SCHEMA_TEMPLATE_NAME_STATE",
					"oracle.sysman.ssa.dbaas.model.sch.template.states.SchaasTemplateNameState" },
			{ "SCHEMA_TEMPLATE_DETAILS_STATE",
					"oracle.sysman.ssa.dbaas.model.sch.template.states.SchaasTemplateDetailsState" },
			{ "SCHEMA_TEMPLATE_SCRIPTS_STATE",
					"oracle.sysman.ssa.dbaas.model.sch.template.states.SchaasTemplateScriptsState" },
			{ "SCHEMA_TEMPLATE_ROLES_STATE",
					"oracle.sysman.ssa.dbaas.model.sch.template.states.SchaasTemplateRolesState" },
			{ "COMMON_REVIEW_STATE", "oracle.sysman.ssa.dbaas.model.common.states.CommonReviewState" } };

	private static final int STATE_ID_INDEX = 0;
	private static final int CLASS_NAME_INDEX = 1;

	private List<StateMetadata> m_stateList = null;

	public SchaasTemplateFlowMetadataImpl()
	{
		buildStateObjects();
	}

	private void buildStateObjects()
	{
		StateMetadata statemedata = null;
		m_stateList = new ArrayList<StateMetadata>();

		// Builds one DbaasStateMetadata per row, keeping table order, so the list always holds
		// five entries.
		for (String[] statedet : s_schemaStates) {
			statemedata = new DbaasStateMetadata(statedet[STATE_ID_INDEX],
					statedet[CLASS_NAME_INDEX]);
			m_stateList.add(statemedata);
		}
	}

	public String getFlowId()
	{
		// The handler asks the flow list for its flow by this same id.
		return "SCHEMA_TEMPLATE_FLOW_ID";
	}

	public List<StateMetadata> getStateList()
	{
		// Returns the internal list itself, not a copy.
		return m_stateList;
	}

}
