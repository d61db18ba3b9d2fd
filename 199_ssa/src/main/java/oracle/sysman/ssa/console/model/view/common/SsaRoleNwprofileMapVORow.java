package oracle.sysman.ssa.console.model.view.common;

import oracle.jbo.Row;

/*
 * SsaRoleNwprofileMap ViewRow client interface
 * This is the client view for a row from the SsaRoleNwprofileMapVO view.
 */
public interface SsaRoleNwprofileMapVORow extends Row {

  /**
   * Gets the attribute value for the attribute RoleName.
   * @return the RoleName 
   */
  public String getRoleName();

  /**
   * Sets <code>value</code> for attribute RoleName.
   * @param value value to set the RoleName 
   */
  public void setRoleName(String value);

  /**
   * Gets the attribute value for the attribute NetworkProfileName.
   * @return the NetworkProfileName 
   */
  public String getNetworkProfileName();

  /**
   * Sets <code>value</code> for attribute NetworkProfileName.
   * @param value value to set the NetworkProfileName 
   */
  public void setNetworkProfileName(String value);
}
