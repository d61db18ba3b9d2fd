package oracle.sysman.sdkImpl.core.lm.model.project.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object whose target_type is a named where-clause parameter, while name, owner and
 * description are view-level variables.
 */
public class ProjectAddJobTasksVOImpl extends EMViewObjectImpl {


    public ProjectAddJobTasksVOImpl() {
    }

  /**
   * Returns the bind variable value for target_type.
   * @return bind variable value for target_type
   */
  public String gettarget_type() {
    // Reads the bind parameter named target_type; the name must match the parameter declared for
    // the query.
    return (String) getNamedWhereClauseParam("target_type");
  }

  /**
   * Sets <code>value</code> for bind variable target_type.
   * @param value value to bind as target_type
   */
  public void settarget_type(String value) {
    setNamedWhereClauseParam("target_type", value);
  }

  /**
     * Returns the variable value for name.
     * @return variable value for name
     */
    public String getname() {
        // These values are held in the variable manager rather than as where-clause parameters;
        // ensureVariableManager is called on every access instead of keeping a field.
        return (String)ensureVariableManager().getVariableValue("name");
    }

    /**
     * Sets <code>value</code> for variable name.
     * @param value value to bind as name
     */
    public void setname(String value) {
        ensureVariableManager().setVariableValue("name", value);
    }

    /**
     * Returns the variable value for owner.
     * @return variable value for owner
     */
    public String getowner() {
        return (String)ensureVariableManager().getVariableValue("owner");
    }

    /**
     * Sets <code>value</code> for variable owner.
     * @param value value to bind as owner
     */
    public void setowner(String value) {
        ensureVariableManager().setVariableValue("owner", value);
    }
 
    /**
     * Returns the variable value for description.
     * @return variable value for description
     */
    public String getdescription() {
        return (String)ensureVariableManager().getVariableValue("description");
    }

    /**
     * Sets <code>value</code> for variable description.
     * @param value value to bind as description
     */
    public void setdescription(String value) {
        ensureVariableManager().setVariableValue("description", value);
    }
}
