package oracle.sysman.sdkImpl.core.lm.model.project.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for compliance tasks that can be added to a project.
 */
public class ProjectAddComplianceTasksVOImpl extends EMViewObjectImpl {
    
    /**
     * This is the default constructor (do not remove).
     */
    public ProjectAddComplianceTasksVOImpl() {
    }

    /**Returns the variable value for target_type
     */
    public String gettarget_type() {
        // Target type bind variable; null when it has not been set.
        return (String)ensureVariableManager().getVariableValue("target_type");
    }

    /**Sets <code>value</code> for variable target_type
     */
    public void settarget_type(String value) {
        ensureVariableManager().setVariableValue("target_type", value);
    }

}
