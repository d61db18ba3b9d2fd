package oracle.sysman.ssa.console.model.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/*
 * SSA_USER_PREFERENCES View Object.
*/

public class SsaUserPreferencesVOImpl extends EMViewObjectImpl {

  /**
   * This is the default constructor (do not remove).
   */
  public SsaUserPreferencesVOImpl() {
    super();
  }

  /**
   * Property accessor for named parameter puser_name.
   */
  public String getpuser_name() {
    // The string must match the bind parameter name declared on the view's where clause; a
    // mismatch fails only at run time.
    return (String) this.getNamedWhereClauseParam("puser_name");
  }

  /**
   * Property mutator for named parameter puser_name.
   */
  public void setpuser_name(String _value) {
    this.setNamedWhereClauseParam("puser_name", _value);
  }
}
