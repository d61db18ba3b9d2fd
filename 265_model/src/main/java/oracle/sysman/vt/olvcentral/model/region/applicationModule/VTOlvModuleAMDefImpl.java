package oracle.sysman.vt.olvcentral.model.region.applicationModule;

import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleDefImpl;

/**
 * Definition class for the application module; it adds nothing to its base.
 */
public class VTOlvModuleAMDefImpl extends EMApplicationModuleDefImpl
{

    /**
     * This is the default constructor (do not remove).
     */
    public VTOlvModuleAMDefImpl()
    {
    }
}
