package oracle.sysman.vt.olvcentral.model.region.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for target types; it keeps the behaviour inherited from EMViewObjectImpl.
 */
public class VTOlvTargetTypeVOImpl extends EMViewObjectImpl  {



    /**
     * This is the default constructor (do not remove).
     */
    public VTOlvTargetTypeVOImpl() {
    }

}
