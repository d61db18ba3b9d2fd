/*
 * Names the message resource bundles, adding them to the constants inherited from the discovery
 * FAConstants.
 */
package oracle.sysman.emfa;

public interface FAConstants extends oracle.sysman.emfa.discovery.util.FAConstants
{
	public static final String	EMFA_MSG_BUNDLE		= "oracle.sysman.emfa.rsc.EMFAMsg";
	public static final String SWB_MSG_BUNDLE		= "oracle.sysman.emfa.rsc.swb.SwbMsg";
}
