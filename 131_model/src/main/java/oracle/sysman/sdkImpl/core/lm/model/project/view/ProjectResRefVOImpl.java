package oracle.sysman.sdkImpl.core.lm.model.project.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object class for the ProjectResRef rows; all behaviour comes from EMViewObjectImpl.
 */
public class ProjectResRefVOImpl extends EMViewObjectImpl {
    /**
     * This is the default constructor (do not remove).
     */
    public ProjectResRefVOImpl() {
    }
}
