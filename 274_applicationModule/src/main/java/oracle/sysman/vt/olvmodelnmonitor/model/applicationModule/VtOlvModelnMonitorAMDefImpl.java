/*
 * Definition class that adds nothing to its EM base definition.
 */
package oracle.sysman.vt.olvmodelnmonitor.model.applicationModule;

import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleDefImpl;

public class VtOlvModelnMonitorAMDefImpl extends EMApplicationModuleDefImpl
{

}
