/*
 * Declares the single query operation that SarmQueryProxy exposes, together with its kind and name
 * constants.
 */
package oracle.sysman.siebel.management.performance;

import oracle.sysman.siebel.management.util.jmxwrapper.CompositeData;

/** MBean interface for SarmQueryProxy.
	
	@see 		SarmQueryProxy
*/

public interface SarmQueryProxyMBean	
{
	public static final String	KIND_VALUE = "SarmQueryProxy" ;
	public static final String	NAME_VALUE = "sarmqueryProxy";
	public CompositeData runSarmQuery(String[] args) 
	throws PerfProxyConfigException, PerfProxySystemException ;
}
