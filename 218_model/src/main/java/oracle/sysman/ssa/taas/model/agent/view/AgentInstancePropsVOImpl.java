/*
 * Subclasses EMViewObjectImpl without adding behavior; the constructor only calls the superclass
 * constructor.
 */
package oracle.sysman.ssa.taas.model.agent.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class AgentInstancePropsVOImpl extends EMViewObjectImpl 
{

    public AgentInstancePropsVOImpl()
    {
        super();
    }
	
}
