package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewDefImpl;

/**
 * ---------------------------------------------------------
 * View definition for the target type View Object.
 * ---------------------------------------------------------
 */
public class MgmtTargetTypeVODefImpl extends EMViewDefImpl {

    /**
     * This is the default constructor.
     */
    public MgmtTargetTypeVODefImpl() {
    }

    /**
     * Named constructor, passing the definition name straight to the superclass.
     */
    public MgmtTargetTypeVODefImpl(String name) {
        super(name);
    }
}
