/*
 * Obtains a root application module of the AgentInstanceAM definition under the
 * AgentInstanceAMLocal configuration, and hands it back afterwards; each createAM call is meant to
 * be paired with releaseAM.
 */
package oracle.sysman.ssa.taas.model.agent.pojo;

import oracle.jbo.ApplicationModule;
import oracle.jbo.client.Configuration;
import oracle.sysman.ssa.taas.model.agent.am.AgentInstanceAMImpl;

public class AIServiceHelper
{

	public static final String AM_NAME = "oracle.sysman.ssa.taas.model.agent.am.AgentInstanceAM";
	public static final String AM_CONFIG = "AgentInstanceAMLocal";

	public  static AgentInstanceAMImpl createAM()
	{
		String amDef = AM_NAME;
		String config = AM_CONFIG;
		ApplicationModule am = Configuration.createRootApplicationModule(amDef, config);
		// Throws ClassCastException if the configuration yields a module of another implementation
		// class.
		return (AgentInstanceAMImpl)am;
	}

	public static void releaseAM(AgentInstanceAMImpl am)
	{

		// Passing false releases the module without removing it, so it can be reused.
		Configuration.releaseRootApplicationModule(am, false);

	}

}
