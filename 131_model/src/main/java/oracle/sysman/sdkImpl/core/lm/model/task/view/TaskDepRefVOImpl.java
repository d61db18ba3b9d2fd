package oracle.sysman.sdkImpl.core.lm.model.task.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * Declares no methods of its own; all behaviour comes from EMViewObjectImpl.
 */
public class TaskDepRefVOImpl extends EMViewObjectImpl {
    /**
     * This is the default constructor (do not remove).
     */
    public TaskDepRefVOImpl() {
    }

}
