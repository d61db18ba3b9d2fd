package oracle.sysman.ssa.dbaas.model.appModule.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for user preferences, filtered by the puser_name bind variable.
 */
public class SsaDbaasUserPreferencesVOImpl extends EMViewObjectImpl {
    /**This is the default constructor (do not remove).
     */
    public SsaDbaasUserPreferencesVOImpl() {
    }

    /**
     * Returns the variable value for puser_name.
     * @return variable value for puser_name
     */
    public String getpuser_name() {
        // Reads the current value bound to the puser_name named where-clause parameter.
        return (String)getNamedWhereClauseParam("puser_name");
    }

    /**
     * Sets <code>value</code> for variable puser_name.
     * @param value value to bind as puser_name
     */
    public void setpuser_name(String value) {
        setNamedWhereClauseParam("puser_name", value);
    }
}
