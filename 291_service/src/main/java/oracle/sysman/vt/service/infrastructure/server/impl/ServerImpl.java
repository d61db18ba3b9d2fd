/*
 * Adapts an EMServer bean to the Server interface: every property getter and setter reads or
 * writes the wrapped bean, so the wrapper keeps no server data of its own beyond that reference.
 * Roles are stored on the bean as two booleans and exposed as a list of ServerRole values.
 * Architecture and hypervisor types are stored as name strings and converted to and from their
 * enums. Guest VMs and storage initiators come back as freshly built lists of wrapper objects
 * around the bean's own entries, and equality and hashing depend only on the UUID.
 */
package oracle.sysman.vt.service.infrastructure.server.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ArchitectureType;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.HypervisorType;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerRole;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageInitiator;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.vt.ovm.integration.beans.gvm.EMGuestVM;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageInitiator;
import oracle.sysman.vt.service.infrastructure.storage.impl.StorageInitiatorImpl;
import oracle.sysman.vt.service.provisioning.gvm.impl.GuestVMImpl;

public class ServerImpl implements Server, Serializable {
    /**
     * The backing bean that every accessor goes through; getEMServer and getServer both hand out
     * this same instance, so changes made through the bean or through this wrapper are visible on
     * both sides.
     */
    private EMServer server ;
    private String serverPoolName ;

    public EMServer getEMServer(){
        return server ;
    }
    
    /**
     * Starts from a new empty bean, so every property begins at the bean's own defaults.
     */
    public ServerImpl(){
        server = new EMServer();
    }
    
    /**
     * Keeps the given bean by reference; if null is passed, every later accessor throws
     * NullPointerException.
     */
    public ServerImpl(EMServer emServer){
        server = emServer ;
    }

    public EMServer getServer() {
        return server ;
    }

    public String getHostname() {
        return getServer().getHostname();
    }

    public void setHostname(String hostname) {
        getServer().setHostname(hostname);
    }

    public String getDescription() {
        return getServer().getDescription();
    }

    public void setDescription(String description) {
        getServer().setDescription(description);
    }

    public void setOracleVMAgentUser(String oracleVMAgentUser) {
        getServer().setOracleVMAgentUser(oracleVMAgentUser);
    }

    public String getOracleVMAgentUser() {
        return getServer().getOracleVMAgentUser();
    }

    public void setOracleVMAgentPassword(String oracleVMAgentPassword) {
        getServer().setOracleVMAgentPassword(oracleVMAgentPassword);
    }

    public String getOracleVMAgentPassword() {
        return getServer().getOracleVMAgentPassword();
    }

    public void setUUID(String uuid) {
        getServer().setUUID(uuid);
    }

    public String getUUID() {
        return getServer().getUUID();
    }

    public boolean hasVirtualMachines() {
        return getServer().isVirtualMachines();
    }

    /**
     * Both flags are written on every call, so a role missing from the list is switched off. For
     * example, [VIRTUAL_MACHINE] sets the utility flag to false and the VM flag to true, and an
     * empty list clears both. A null list throws NullPointerException.
     */
    public void setServerRoles(List<ServerRole> serverRoles) {
        if (serverRoles.contains(ServerRole.UTILITY)) {
            getServer().setUtilityRole(true);
        } else {
            getServer().setUtilityRole(false);
        }
        if (serverRoles.contains(ServerRole.VIRTUAL_MACHINE)) {
            getServer().setVmRole(true);
        } else {
            getServer().setVmRole(false);
        }
    }

    /**
     * Rebuilds the list from the two bean flags on each call, always in the order UTILITY then
     * VIRTUAL_MACHINE, whatever order was passed to setServerRoles; with neither flag set the list
     * is empty.
     */
    public List<ServerRole> getServerRoles() {
        List<ServerRole> serverRoles = new ArrayList<ServerRole>();
        if (hasServerRole(ServerRole.UTILITY)) {
            serverRoles.add(ServerRole.UTILITY);
        }
        if (hasServerRole(ServerRole.VIRTUAL_MACHINE)) {
            serverRoles.add(ServerRole.VIRTUAL_MACHINE);
        }
        return serverRoles;
    }

    /**
     * Only UTILITY reads the utility flag; every other argument, null included, is answered from
     * the VM-role flag.
     */
    private boolean hasServerRole(ServerRole serverRole) {

        if (serverRole == ServerRole.UTILITY) {
            return getServer().isUtilityRole();
        } else {
            return getServer().isVmRole();
        }
    }

    public void setIsOwnedServer(boolean isOwnedServer) {
        getServer().setOwned(isOwnedServer);
    }

    public boolean isIsOwnedServer() {
        return getServer().isOwned();
    }

    public void setInboundMigrationLocked(boolean inboundMigrationLocked) {
        getServer().setInboundMigrationLocked(inboundMigrationLocked);
    }

    public boolean isInboundMigrationLocked() {
        return getServer().isInboundMigrationLocked();
    }

    public List<String> getJobDetailsList() {
        return getServer().getJobs();
    }

    public void setNumProcessors(long numProcessors) {
        getServer().setNumProcessors(numProcessors);
    }

    public long getNumProcessors() {
        return getServer().getNumProcessors();
    }

    public void setTotalMemory(long totalMemory) {
        getServer().setTotalMemory(totalMemory);
    }

    public long getTotalMemory() {
        return getServer().getTotalMemory();
    }

    public void setNumNics(long numNics) {
        getServer().setNumNics(numNics);
    }

    public long getNumNics() {
        return getServer().getNumNics();
    }

    public void setDisplayName(String displayName) {
        getServer().setDisplayName(displayName);
    }

    public String getDisplayName() {
        return getServer().getDisplayName();
    }

    /**
     * Identity is the UUID only; if either side has a null UUID the result is false, even for the
     * same instance. hashCode is derived from the UUID to match.
     */
    public boolean equals(Object o) {
        if (o instanceof ServerImpl) {
            ServerImpl other = (ServerImpl)o;
            if (getUUID() != null && other.getUUID() != null) {
                return getUUID().equals(other.getUUID());
            }
        }
        return false;
    }

    public int hashCode() {
        String uuid = getUUID();
        // All objects with a null UUID hash to 0; because equals never matches them, this value
        // only decides which bucket they fall into.
        return uuid != null ? uuid.hashCode() : 0;
    }

    public String getServerPoolName() {
        return getServer().getServerPoolName();
    }

    public void setManagementControl(boolean managementcontrol) {
        getServer().setManagementControl(managementcontrol);
    }

    public boolean isManagementControl() {
        return getServer().isManagementControl();
    }

    public void setManagementUserName(String username) {
        getServer().setManagementUserName(username);
    }

    public String getManagementUserName() {
        return getServer().getManagementUserName();
    }

    public void setManagementPassword(String password) {
        getServer().setManagementPassword(password);
    }

    public String getManagementPassword() {
        return getServer().getManagementPassword();
    }

    public void setManagementIPAddress(String ipaddress) {
        getServer().setManagementIPAddress(ipaddress);
    }

    public String getManagementIPAddress() {
        return getServer().getManagementIPAddress();
    }
    
    public void setStatus( String status ){
        getServer().setStatus(status);
    }
    
    public String getStatus(){
        return getServer().getStatus();
    }

    /**
     * Each element's underlying bean is passed to addStorageInitiator in list order. Every element
     * must be a StorageInitiatorImpl, or the cast throws ClassCastException, and a null list
     * throws NullPointerException.
     */
    public void setStorageInitiators( List< StorageInitiator > sinitiators ){
        for( StorageInitiator si : sinitiators ){
            StorageInitiatorImpl simpl = (StorageInitiatorImpl)si;
            getServer().addStorageInitiator(simpl.getBean());
        }
    }
    
    /**
     * A new list of GuestVMImpl wrappers is built on each call, so adding or removing entries in
     * the returned list does not change the bean's own list of guest VMs.
     */
    public List< GuestVM > getGuestVMs( ){
        List< GuestVM > vmList = new ArrayList< GuestVM >( );
        for ( EMGuestVM vm : getServer().getGuestVMs() ) {
            GuestVMImpl vmImpl = new GuestVMImpl(vm);
            vmList.add(vmImpl);
        }
        return vmList;
    }
    
    /**
     * Follows the same pattern as getGuestVMs: each EMStorageInitiator is wrapped in a new
     * StorageInitiatorImpl inside a list created per call.
     */
    public List< StorageInitiator > getStorageInitiators(){
        List< StorageInitiator > sinitiators = new ArrayList< StorageInitiator >();
        for( EMStorageInitiator  si : getServer().getStorageInitiators() ){
            sinitiators.add( new StorageInitiatorImpl( si ) );
        }
        return sinitiators;
    }
    
    /**
     * The bean keeps the architecture as a name string; setArchType writes archType.getName(), and
     * this method converts it back with ArchitectureType.fromName.
     */
    public ArchitectureType getArchType(){
        return ArchitectureType.fromName(getServer().getArchType());
    }
    
    /**
     * A null archType throws NullPointerException when its name is read.
     */
    public void setArchType( ArchitectureType archType ){
        server.setArchType(archType.getName());
    }

    /**
     * Uses the same name-string round trip as the architecture type, through
     * HypervisorType.fromName and getName; passing null to setHypervisorType throws
     * NullPointerException.
     */
    public HypervisorType getHypervisorType(){
        return HypervisorType.fromName(server.getHypervisorType());
    }
     
    public void setHypervisorType( HypervisorType htype ){
        server.setHypervisorType(htype.getName());
    }
}
