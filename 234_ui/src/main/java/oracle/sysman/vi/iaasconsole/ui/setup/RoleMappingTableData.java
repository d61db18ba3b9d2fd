package oracle.sysman.vi.iaasconsole.ui.setup;

/**
 * This class holds a row of the table maintained in the role_mapping fragment identified by roleMappingFrag
 */
public class RoleMappingTableData {
    private String roleName;
    private String oracleComputeRoleName;
    /**
     * The second argument is stored as the Oracle Compute role name.
     */
    public RoleMappingTableData(String roleName, String nimbulaRoleName) {
        this.roleName = roleName;
        this.oracleComputeRoleName = nimbulaRoleName;
    }

  /**
   * setter for roleName
   * @param roleName
   */
  public void setRoleName(String roleName) {
    this.roleName = roleName;
  }

  /** 
   * Accessor for roleName
   * @return roleName
   */
  public String getRoleName() {
    return roleName;
  }

  /**
   * sets the Oracle Compute role name
   * @param nimbulaRoleName
   */
  public void setOracleComputeRoleName(String nimbulaRoleName) {
    this.oracleComputeRoleName = nimbulaRoleName;
  }

  /**
   * getter for the Oracle Compute role name
   * @return oracleComputeRoleName
   */
  public String getOracleComputeRoleName() {
    return oracleComputeRoleName;
  }
    
  /**
   * equals method
   */
    @Override
    public boolean equals(Object obj) {
      if (!(obj instanceof RoleMappingTableData)) {
        return false;
      }
      if (((RoleMappingTableData)obj).getRoleName().equals(this.roleName)
          && ((RoleMappingTableData)obj).getOracleComputeRoleName().equals(this.oracleComputeRoleName))
      {
        return true;
      }
      return false;
  }
}
