/*
 * Plain mutable holder for one virtual server's attributes: identity and display strings, agent
 * and management credentials, and role and state flags. Each value has its own getter and setter
 * with no validation or logic. Strings start as null and flags as false until set, and no method
 * reads or changes one field from another.
 */
package oracle.sysman.vt.infrastructure.ui;

public class VirtualServerBean 
{
    private String   serverName;
    private String   uuid;
    /**
     * Agent credentials are stored apart from the management credentials below. Neither pair is
     * checked against or derived from the other.
     */
    private String   agentPassword;
    private String   status;
    /**
     * Held as a String rather than a boolean, and the shown code gives its values no meaning.
     */
    private String   selected;
    private String   agentUser;
    private String   description;
    /**
     * Also a String, and it is read through isHaveOwnership rather than a get-prefixed method.
     */
    private String   haveOwnership;
    private String   displayName;
    /**
     * These five flags have no constructor or initializer, so they read false until their setters
     * run.
     */
    private boolean  inboundMigrationLocked;
    private boolean  utilityRole;
    private boolean  virtualMachineRole;
    private boolean  virtualMachines;
    private boolean  managementControl;
    /**
     * These three fields are written through setManagementUserName, setManagementPassword and
     * setManagementIPAddress, whose capitalization differs from the field names.
     */
    private String    managementuserName;
    private String    managementpassword;
    private String    managementipAddress;

      public void setServerName(String serverName) 
      {
        this.serverName = serverName;
      }

      public String getServerName()
      {
        return serverName;
      }

      public void setAgentPassword(String agentPassword) 
      {
        this.agentPassword = agentPassword;
      }

      public String getAgentPassword() 
      {
        return agentPassword;
      }

      public void setStatus(String status) 
      {
        this.status = status;
      }

      public String getStatus() 
      {
        return status;
      }

      public void setSelected(String selected)
      {
        this.selected = selected;
      }

    public String getSelected() 
    {
      return selected;
    }

    public void setAgentUser(String agentUser) 
    {
        this.agentUser = agentUser;
    }

    public String getAgentUser() {
      return agentUser;
    }

    public void setDescription(String description) 
    {
      this.description = description;
    }

    public String getDescription() 
    {
      return description;
    }

    public void setHaveOwnership(String haveOwnership)
    {
      this.haveOwnership = haveOwnership;
    }

    /**
     * Returns the String field unchanged despite the is-prefix used elsewhere for the boolean
     * readers.
     */
    public String isHaveOwnership()
    {
      return haveOwnership;
    }

    public void setInboundMigrationLocked(boolean inboundMigrationLocked) 
    {
      this.inboundMigrationLocked = inboundMigrationLocked;
    }

    public void setUuid(String uuid) 
    {
      this.uuid = uuid;
    }

    public String getUuid() 
    {
      return uuid;
    }

    public void setDisplayName(String displayName) 
    {
      this.displayName = displayName;
    }

    public String getDisplayName() 
    {
      return displayName;
    }

    public void setManagementControl(boolean managementControl) 
    {
      this.managementControl = managementControl;
    }

    public boolean isInboundMigrationLocked() 
    {
      return inboundMigrationLocked;
    }


    public boolean isManagementControl() 
    {
      return managementControl;
    }

    public void setManagementUserName(String managementuserName)
    {
      this.managementuserName = managementuserName;
    }

    public String getManagementUserName()
    {
      return managementuserName;
    }

    public void setManagementPassword(String managementpassword)
    {
      this.managementpassword = managementpassword;
    }

    public String getManagementPassword()
    {
      return managementpassword;
    }

    public void setManagementIPAddress(String managementipAddress)
    {
      this.managementipAddress = managementipAddress;
    }

    public String getManagementIPAddress()
    {
      return managementipAddress;
    }


    public void setUtilityRole(boolean utilityRole) 
    {
      this.utilityRole = utilityRole;
    }

    public boolean isUtilityRole() 
    {
      return utilityRole;
    }

    public void setVirtualMachineRole(boolean virtualMachineRole) 
    {
      this.virtualMachineRole = virtualMachineRole;
    }

    public boolean isVirtualMachineRole()
    {
      return virtualMachineRole;
    }

    public void setVirtualMachines(boolean virtualMachines) 
    {
      this.virtualMachines = virtualMachines;
    }

    public boolean isVirtualMachines() 
    {
      return virtualMachines;
    }  
}
