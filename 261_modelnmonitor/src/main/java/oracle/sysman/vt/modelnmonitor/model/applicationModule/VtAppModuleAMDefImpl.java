/*
 * Empty subclass of EMApplicationModuleDefImpl that adds no members of its own.
 */
package oracle.sysman.vt.modelnmonitor.model.applicationModule;

import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleDefImpl;

public class VtAppModuleAMDefImpl extends EMApplicationModuleDefImpl {

}
