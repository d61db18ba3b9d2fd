package oracle.sysman.ssa.console.model.view.common;

import oracle.jbo.Row;

/*
 * SsaRoleZoneMap ViewRow client interface
 * This is the client view for a row from the SsaRoleZoneMapVO view.
 */
public interface SsaRoleZoneMapVORow extends Row {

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
   * Gets the attribute value for the attribute ZoneName.
   * @return the ZoneName 
   */
  public String getZoneName();

  /**
   * Sets <code>value</code> for attribute ZoneName.
   * @param value value to set the ZoneName 
   */
  public void setZoneName(String value);
}
