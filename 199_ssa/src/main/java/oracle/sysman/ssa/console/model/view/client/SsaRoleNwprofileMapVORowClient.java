package oracle.sysman.ssa.console.model.view.client;

import oracle.jbo.client.remote.RowImpl;

/*
 * SsaRoleNwprofileMap ViewRow client object
 * This is the client view for a row from the SsaRoleNwprofileMapVO view.
*/
public class SsaRoleNwprofileMapVORowClient extends RowImpl {

  /**
   * This is the default constructor (do not remove).
   */
  public SsaRoleNwprofileMapVORowClient() { }

  /**
   * Gets the attribute value for the attribute RoleName.
   * @return the RoleName 
   */
  public String getRoleName() {
    // Looks attributes up by name rather than index, so the string must match the view attribute
    // name exactly, including case.
    return (String) getAttribute("RoleName");
  }

  /**
   * Sets <code>value</code> for attribute RoleName.
   * @param value value to set the RoleName 
   */
  public void setRoleName(String value) {
    // The set happens through the remote row, so when it is validated or saved is left to the
    // framework.
    setAttribute("RoleName", value);
  }

  /**
   * Gets the attribute value for the attribute NetworkProfileName.
   * @return the NetworkProfileName 
   */
  public String getNetworkProfileName() {
    return (String) getAttribute("NetworkProfileName");
  }

  /**
   * Sets <code>value</code> for attribute NetworkProfileName.
   * @param value value to set the NetworkProfileName 
   */
  public void setNetworkProfileName(String value) {
    setAttribute("NetworkProfileName", value);
  }
}
