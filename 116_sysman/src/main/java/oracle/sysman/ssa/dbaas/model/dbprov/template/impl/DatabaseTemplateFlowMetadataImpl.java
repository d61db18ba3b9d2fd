/*
 * Describes the create-service-template wizard as an ordered list of states. The constructor turns
 * each id and class-name pair in the static table into a DbaasStateMetadata, and getFlowId and
 * getStateList hand the flow's identifier and those states to the state-flow framework.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.impl;

import java.util.LinkedList;
import java.util.List;

import oracle.sysman.ssa.common.model.stateflow.api.StateFlowMetadata;
import oracle.sysman.ssa.common.model.stateflow.api.StateMetadata;
import oracle.sysman.ssa.dbaas.model.common.impl.DbaasStateMetadata;
import oracle.sysman.ssa.dbaas.model.dbprov.template.constants.SsaServiceTemplateConstants;

/**
 * Create Service Template Flow Meta Data Impl 
 *
 */
public class DatabaseTemplateFlowMetadataImpl implements StateFlowMetadata {

	/**
	 * Each row is {state id, state class name}; row order becomes list order, so the six states
	 * run from general options to review and submit.
	 */
	private static final String s_dbServiceTemplateStates[][] =
	   { { SsaServiceTemplateConstants.SRV_TEMPLATE_GENERAL_STATE, 
		   SsaServiceTemplateConstants.SRV_TEMPLATE_GENERAL_STATE_CLASS_NAME 
	    }, 
	     { SsaServiceTemplateConstants.SRV_CONTENT_OPTIONS_STATE, 
	    	SsaServiceTemplateConstants.SRV_CONTENT_OPTIONS_STATE_CLASS_NAME
	    }, 
	     { SsaServiceTemplateConstants.SRV_INIT_PARAM_STATE,
	    		SsaServiceTemplateConstants.SRV_INIT_PARAM_STATE_CLASS_NAME 
	    },
	    { SsaServiceTemplateConstants.SRV_CUSTOM_SCRIPTS_STATE,
	    		SsaServiceTemplateConstants.SRV_CUSTOM_SCRIPTS_CLASS_NAME 
	    },
	    { SsaServiceTemplateConstants.SRV_SEL_ROLE_STATE,
	    		SsaServiceTemplateConstants.SRV_SEL_ROLE_STATE_CLASS_NAME 
	    },
	     { SsaServiceTemplateConstants.SRV_REVIEW_STATE,
	    		 SsaServiceTemplateConstants.SRV_REVIEW_STATE_CLASS_NAME 
	     }
	   };

	// Index of state ids and their class names
	private static final int s_StateIdIndex     = 0;
	/**
	 * Column positions used to read the id and the class name from each row of the state table.
	 */
	private static final int s_ClassNameIndex   = 1;

	/**
	 * List of State Meta Data
	 */
	private List<StateMetadata> m_stateList = null;

	/**
	 * Constructor 
	 */
	public  DatabaseTemplateFlowMetadataImpl()
	{
		buildStateObjects();
	}

	/**
	 * Build states
	 */
	private void buildStateObjects()
	{
		StateMetadata statemedata = null;
		
		// A new list is created on each call, so the states are never added twice.
		m_stateList = new LinkedList<StateMetadata>();

	    for(String[] statedet: s_dbServiceTemplateStates) {
	    	statemedata = new DbaasStateMetadata(statedet[s_StateIdIndex],
					statedet[s_ClassNameIndex]);
					
	    	 m_stateList.add(statemedata);
		}
	}
	
	/**
	 * Gets the service template state flow id.
	 * @return <code>String</code>containing the flow id
	 */
	public String getFlowId() {
				
		return SsaServiceTemplateConstants.SRV_TEMPLATE_FLOW_ID;
		
	}

	/**
	 * Returns the list built by the constructor itself, not a copy, so a change made by one caller
	 * is seen by every later caller.
	 */
	@Override
	public List<StateMetadata> getStateList() {
		return m_stateList;
	}
	
	

}
