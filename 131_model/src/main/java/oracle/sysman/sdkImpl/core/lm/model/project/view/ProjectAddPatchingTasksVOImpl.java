package oracle.sysman.sdkImpl.core.lm.model.project.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * target_type here is a view variable, not a where-clause parameter as in the job tasks view
 * object.
 */
public class ProjectAddPatchingTasksVOImpl extends EMViewObjectImpl {


    public ProjectAddPatchingTasksVOImpl() {
    }


    /**
      * Returns the variable value for target_type.
      * @return variable value for target_type
      */
     public String gettarget_type() {
         // The variable name must match the one declared for this view object, or the value is
         // neither found nor applied.
         return (String)ensureVariableManager().getVariableValue("target_type");
     }

     /**
      * Sets <code>value</code> for variable target_type.
      * @param value value to bind as target_type
      */
     public void settarget_type(String value) {
         ensureVariableManager().setVariableValue("target_type", value);
     }

  
}
