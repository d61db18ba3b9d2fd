/*
 * Application module that exposes the agent instance view objects and the view link between
 * instances and their properties. Each is found by its instance name in the module's data model
 * and cast to the EM framework type.
 */
package oracle.sysman.ssa.taas.model.agent.am;

import oracle.jbo.server.ViewLinkImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/*******************************************************************************
 Application Module containing Application Module level operational methods
 for the specific use cases
*******************************************************************************/
public class AgentInstanceAMImpl extends EMApplicationModuleImpl {
    public AgentInstanceAMImpl() {
    }

    ///////////////////   AgentInstancePropsQuery   ////////////////////
    public EMViewObjectImpl getAgentInstancePropsQuery(){
        // findViewObject looks up by instance name, so renaming the instance in the module
        // definition means changing this string too.
        return (EMViewObjectImpl) findViewObject ("AgentInstancePropsQuery");
    }
  
    ///////////////////////   AgentInstanceVO   /////////////////////
    public EMViewObjectImpl getAgentInstanceVO(){
        return (EMViewObjectImpl) findViewObject ("AgentInstanceVO");
    }

    ///////////////////   AgentInstancePropsVO   ////////////////////
    public EMViewObjectImpl getAgentInstancePropsVO(){
        return (EMViewObjectImpl) findViewObject ("AgentInstancePropsVO");
    }

    /////////////////////   View Links   //////////////////////
    public ViewLinkImpl getEmTaasAgentInstancePropLink(){
        // The instance name differs from the method name, and this string must match the link
        // instance declared in the module.
        return (ViewLinkImpl) findViewLink ("EmTaasAgentInstancePropF1Link1");
    }

}
