package oracle.sysman.ssa.console.model.view.client;

import oracle.jbo.client.remote.RowImpl;

/*
 * SsaRoleZoneMap ViewRow client object
 * This is the client view for a row from the SsaRoleZoneMapVO view.
*/
public class SsaRoleZoneMapVORowClient extends RowImpl {

  /**
   * This is the default constructor (do not remove).
   */
  public SsaRoleZoneMapVORowClient() { }

  /**
   * Gets the attribute value for the attribute RoleName.
   * @return the RoleName 
   */
  public String getRoleName() {
    // The string must match the view attribute name exactly; a misspelled name fails only at run
    // time, not when compiling.
    return (String) getAttribute("RoleName");
  }

  /**
   * Sets <code>value</code> for attribute RoleName.
   * @param value value to set the RoleName 
   */
  public void setRoleName(String value) {
    setAttribute("RoleName", value);
  }

  /**
   * Gets the attribute value for the attribute ZoneName.
   * @return the ZoneName 
   */
  public String getZoneName() {
    // The cast assumes ZoneName is defined as a String attribute in the view; any other type fails
    // here.
    return (String) getAttribute("ZoneName");
  }

  /**
   * Sets <code>value</code> for attribute ZoneName.
   * @param value value to set the ZoneName 
   */
  public void setZoneName(String value) {
    setAttribute("ZoneName", value);
  }
}
