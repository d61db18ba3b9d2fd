/*
 * Describes a fixed state flow whose id is PDB_TEMPLATE_FLOW_ID. The constructor turns the static
 * table of state ids and state class names into DbaasStateMetadata objects, one per row.
 * getStateList then hands back that list in table order, ending with the common review state. The
 * list is built once per instance, and the same list object is returned on every call.
 */
package oracle.sysman.ssa.dbaas.model.pdb.template.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.ssa.common.model.stateflow.api.StateFlowMetadata;
import oracle.sysman.ssa.common.model.stateflow.api.StateMetadata;
import oracle.sysman.ssa.dbaas.model.common.impl.DbaasStateMetadata;
import oracle.sysman.ssa.dbaas.model.pdb.template.PDBaasTemplateConstants;

public class PDBaasTemplateFlowMetadataImpl implements StateFlowMetadata {
	/**
	 * Each row pairs a state id with the name of the class that implements it, and row order
	 * becomes list order, so moving a row reorders the states that callers see.
	 */
	private static final String s_schemaStates[][] = {
			{ "PDB_TEMPLATE_NAME_STATE", PDBaasTemplateConstants.PDB_TEMPLATE_NAME_STATE_CLASS_NAME },
			{ "PDB_TEMPLATE_DETAILS_STATE", PDBaasTemplateConstants.PDB_TEMPLATE_DETAILS_STATE_CLASS_NAME },
			{ "PDB_TEMPLATE_INIT_PARAM_STATE", PDBaasTemplateConstants.PDB_TEMPLATE_INIT_PARAM_STATE_CLASS_NAME },
			{ "PDB_TEMPLATE_SCRIPTS_STATE", PDBaasTemplateConstants.PDB_TEMPLATE_SCRIPTS_STATE_CLASS_NAME },
			{ "PDB_TEMPLATE_ROLES_STATE", PDBaasTemplateConstants.PDB_TEMPLATE_ROLES_STATE_CLASS_NAME },
			{ "COMMON_REVIEW_STATE", "oracle.sysman.ssa.dbaas.model.common.states.CommonReviewState" } };
	private static final int STATE_ID_INDEX = 0;
	private static final int CLASS_NAME_INDEX = 1;

	private List<StateMetadata> m_stateList = null;

	public PDBaasTemplateFlowMetadataImpl() {
		buildStateObjects();
	}

	private void buildStateObjects() {
		StateMetadata statemedata = null;
		m_stateList = new ArrayList<StateMetadata>();
		for (String[] statedet : s_schemaStates) {
			statemedata = new DbaasStateMetadata(statedet[STATE_ID_INDEX], statedet[CLASS_NAME_INDEX]);
			m_stateList.add(statemedata);
		}
	}

	@Override
	public String getFlowId() {
		return "PDB_TEMPLATE_FLOW_ID";
	}

	@Override
	public List<StateMetadata> getStateList() {
		return m_stateList;
	}
}
