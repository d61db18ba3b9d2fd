package oracle.sysman.ssa.taas.model.ttm.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for test type properties; it adds nothing to the base class.
 */
public class TestTypePropsVOImpl extends EMViewObjectImpl {
    /**
     * This is the default constructor.
     */
    public TestTypePropsVOImpl() {
    }
}
