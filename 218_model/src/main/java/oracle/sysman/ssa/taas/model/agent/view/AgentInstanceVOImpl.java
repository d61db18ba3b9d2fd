/*
 * Subclasses EMViewObjectImpl unchanged; the constructor only delegates to the superclass.
 */
package oracle.sysman.ssa.taas.model.agent.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class AgentInstanceVOImpl extends EMViewObjectImpl
{

    public AgentInstanceVOImpl()
    {
        super();
        
    }
}
