// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api;

public interface Server {
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ArchitectureType getArchType() { return null; }
    default java.lang.String getDescription() { return null; }
    default java.lang.String getDisplayName() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM> getGuestVMs() { return new java.util.ArrayList<>(); }
    default java.lang.String getHostname() { return null; }
    default java.lang.Object getHypervisorType() { return null; }
    default java.util.List<java.lang.String> getJobDetailsList() { return new java.util.ArrayList<>(); }
    default java.lang.String getManagementIPAddress() { return null; }
    default java.lang.String getManagementPassword() { return null; }
    default java.lang.String getManagementUserName() { return null; }
    default java.lang.String getOracleVMAgentPassword() { return null; }
    default java.lang.String getOracleVMAgentUser() { return null; }
    default java.lang.String getServerPoolName() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerRole> getServerRoles() { return new java.util.ArrayList<>(); }
    default java.lang.String getUUID() { return null; }
    default boolean hasServerRole(java.lang.Object a0) { return false; }
    default boolean hasVirtualMachines() { return false; }
    default boolean isInboundMigrationLocked() { return false; }
    default boolean isIsOwnedServer() { return false; }
    default boolean isManagementControl() { return false; }
    default void setDescription(java.lang.String a0) {}
    default void setDisplayName(java.lang.String a0) {}
    default void setHostname(java.lang.String a0) {}
    default void setInboundMigrationLocked(boolean a0) {}
    default void setManagementControl(boolean a0) {}
    default void setManagementIPAddress(java.lang.String a0) {}
    default void setManagementPassword(java.lang.String a0) {}
    default void setManagementUserName(java.lang.String a0) {}
    default void setOracleVMAgentPassword(java.lang.String pwd) {}
    default void setOracleVMAgentUser(java.lang.String name) {}
    default void setServerRoles(java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerRole> serverRoles) {}
    default void setStatus(java.lang.String a0) {}
    default void setUUID(java.lang.String a0) {}
}
