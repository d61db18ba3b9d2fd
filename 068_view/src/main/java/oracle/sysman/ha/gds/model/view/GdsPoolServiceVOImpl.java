package oracle.sysman.ha.gds.model.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for pool services; adds nothing to the base class.
 */
public class GdsPoolServiceVOImpl extends EMViewObjectImpl
{
    /**This is the default constructor (do not remove)
     */
    public GdsPoolServiceVOImpl()
    {
    }
}
