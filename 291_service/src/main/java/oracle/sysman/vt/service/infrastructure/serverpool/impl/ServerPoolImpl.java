/*
 * Wraps one EMServerPool bean behind the ServerPool interface. Most accessors pass straight
 * through to the bean. Servers, file systems, storage elements, the master server, policy control
 * and anti-affinity groups are converted between interface objects and bean objects on the way in
 * and out. getNetworkProfiles and getNetworks both ask the NetworkManager for every network, fetch
 * details in batches of sixteen UUIDs, and keep only networks that list at least one server of
 * this pool. All state sits in the single wrapped bean, so changes made through this wrapper and
 * through getServerPool are seen by both.
 */
package oracle.sysman.vt.service.infrastructure.serverpool.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyControl;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPool;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.VMAntiAffinityGroup;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.VMStartPolicy;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystem;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.serverpool.EMServerPool;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileSystem;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageElement;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;
import oracle.sysman.vt.service.infrastructure.server.impl.ServerImpl;
import oracle.sysman.vt.service.infrastructure.storage.impl.FileSystemImpl;
import oracle.sysman.vt.service.infrastructure.storage.impl.StorageElementImpl;

public class ServerPoolImpl implements ServerPool {

    static final long serialVersionUID = 3547143155125288429L;
    /**
     * Largest number of UUIDs passed to one getNetworkDetails call; for example, 40 networks give
     * calls of 16, 16 and 8 UUIDs.
     */
    private static final int NETWORK_DETAILS_BATCHSIZE = 16;
    /**
     * Every accessor reads or writes this bean, and the two constructors decide whether it is new
     * or supplied.
     */
    private EMServerPool serverPool;

    public ServerPoolImpl() {
        // Starts with an empty bean, so getters return whatever defaults EMServerPool has until
        // setters run.
        this.serverPool = new EMServerPool();
    }

    public ServerPoolImpl(EMServerPool pool) {
        // The given bean is stored by reference, not copied. A null pool is accepted; the
        // policy-control methods check for it, but most other accessors would throw
        // NullPointerException.
        this.serverPool = pool;
    }

    public EMServerPool getServerPool() {
        return this.serverPool;
    }

    public void setServerPoolName(String serverPoolName) {
        this.getServerPool().setServerPoolName(serverPoolName);
    }

    @Override
    public String getServerPoolName() {
        return this.getServerPool().getServerPoolName();
    }

    public void setDescription(String description) {
        this.getServerPool().setDescription(description);
    }

    @Override
    public String getDescription() {
        return this.getServerPool().getDescription();
    }

    public void setKeyMapName(String keyMapName) {
        this.getServerPool().setKeyMapName(keyMapName);
    }

    @Override
    public String getKeyMapName() {
        return this.getServerPool().getKeyMapName();
    }

    public void setVirtualIP(String virtualIP) {
        this.getServerPool().setVirtualIP(virtualIP);
    }

    @Override
    public String getVirtualIP() {
        return this.getServerPool().getVirtualIP();
    }

    public void addServer(Server server) {
        // Converts through InfrastructureUtil.getEMServer and appends to the bean's list. Unlike
        // getServers, it does not check that list for null.
        this.getServerPool().getServers().add(InfrastructureUtil.getEMServer(server));
    }

    @Override
    public List<Server> getServers() {
        // Each call wraps every EMServer in a new ServerImpl, so adding to the returned list does
        // not change the pool. A null bean list gives an empty list.
        final List<Server> servers = new ArrayList<Server>();
        if (null != this.getServerPool().getServers()) {
            for (final EMServer s : this.getServerPool().getServers()) {
                servers.add(new ServerImpl(s));
            }
        }
        return servers;
    }

    /**
     * Only a FileSystemImpl can be unwrapped; any other implementation, or null, yields null,
     * which setNFSPoolFileSystem then stores as the pool file system.
     */
    private EMFileSystem getEMFileSystem(FileSystem fs) {
        if (fs instanceof FileSystemImpl) {
            final FileSystemImpl fsImpl = (FileSystemImpl) fs;
            return fsImpl.getEMFileSystem();
        }
        return null;

    }

    /**
     * Builds a bean holding only the path and a file server that carries the storage name; every
     * other field keeps its default.
     */
    private EMFileSystem getEMFileSystem(String path, String ssName) {
        final EMFileSystem emFileSystem = new EMFileSystem();
        emFileSystem.setPath(path);
        final EMFileServer emFileServer = new EMFileServer();
        emFileServer.setStorageName(ssName);
        emFileSystem.setEMFileServer(emFileServer);
        return emFileSystem;
    }

    public void setNFSPoolFileSystem(FileSystem fileSystemSummary) {
        this.getServerPool().setNfsPoolFileSystem(this.getEMFileSystem(fileSystemSummary));
    }

    public void setNFSPoolFileSystem(String path, String ssName) {
        this.getServerPool().setNfsPoolFileSystem(this.getEMFileSystem(path, ssName));
    }

    @Override
    public FileSystem getNFSPoolFileSystem() {
        // Returns a new FileSystemImpl wrapper on each call, or null when no pool file system is
        // set.
        if (null != this.getServerPool().getNfsPoolFileSystem()) {
            return new FileSystemImpl(this.getServerPool().getNfsPoolFileSystem());
        }
        return null;
    }

    public void setUUID(String uuid) {
        this.getServerPool().setUUID(uuid);
    }

    @Override
    public String getUUID() {
        return this.getServerPool().getUUID();
    }

    /**
     * Returns the bean's own job list, so callers read and can change the pool's list directly.
     */
    public List<String> getJobDetailsList() {
        return this.getServerPool().getJobs();
    }

    @Override
    public List<NetworkProfile> getNetworkProfiles() {
        // Collects the profiles of every network that lists a server of this pool, each profile
        // once by equals. Returns an empty list when there is no NetworkManager, no networks or no
        // pool servers. A VirtualizationException from the manager is rethrown as
        // IllegalStateException.
        List<NetworkProfile> networkProfiles = null;
        List<Network> networkDetails = null;
        List<Network> networkDetailsChunks = null;
        List<String> uuidList = null;
        List<Network> allNetworks = null;
        List<Server> serversInPool = null;
        final List<NetworkProfile> profiles = new ArrayList<NetworkProfile>();
        final NetworkManager nm = NetworkManagerFactory.getInstance().getNetworkManager();
        List<Server> serversFromNetwork = null;
        if (nm == null) {
            return profiles;
        }
        try {
            allNetworks = nm.getNetworks();
            serversInPool = this.getServers();
            if (allNetworks != null && serversInPool != null && allNetworks.size() > 0 && serversInPool.size() > 0) {
                networkDetails = new ArrayList<Network>();
                final Iterator netIt = allNetworks.iterator();
                uuidList = new ArrayList<String>();

                // fetch network details in batches of NETWORK_DETAILS_BATCHSIZE
                while (netIt.hasNext()) {
                    uuidList.add(((Network) netIt.next()).getUUID());

                    // Flushes when the batch is full or the last network has just been added, so a
                    // trailing partial batch is still sent. For example, 17 networks give a call
                    // with 16 UUIDs, then one with 1. Clearing afterwards lets the same list hold
                    // the next batch.
                    if ((uuidList.size() == NETWORK_DETAILS_BATCHSIZE) || (netIt.hasNext() == false)) {
                        networkDetailsChunks = nm.getNetworkDetails(uuidList);

                        // Details from all batches are gathered before any matching, in batch
                        // order.
                        networkDetails.addAll(networkDetailsChunks);
                        uuidList.clear();
                    }
                }

                if (networkDetails != null && !networkDetails.isEmpty()) {
                    for (final Network networkDetail : networkDetails) {
                        serversFromNetwork = networkDetail.getServers();
                        if (serversFromNetwork != null && !serversFromNetwork.isEmpty()) {
                            for (final Server s : serversFromNetwork) {
                                // contains uses Server.equals, so a match depends on how the
                                // network's servers compare with the ServerImpl wrappers built by
                                // getServers.
                                if (serversInPool.contains(s)) {
                                    // One pool server is enough to take all of this network's
                                    // profiles; the break below skips the network's remaining
                                    // servers.
                                    networkProfiles = networkDetail.getNetworkProfiles();
                                    if (networkProfiles != null && !networkProfiles.isEmpty()) {
                                        for (final NetworkProfile profile : networkProfiles) {
                                            // Removes duplicates by equals with a linear scan, so
                                            // a profile shared by several networks appears once,
                                            // at its first position.
                                            if (!profiles.contains(profile)) {
                                                profiles.add(profile);
                                            }
                                        }
                                    }
                                    break; // if you found server in pool simply getNetworkProfiles and break inner loop and go to
                                           // next network
                                }
                            }
                        }
                    }
                }
            }
        } catch (final VirtualizationException e) {
            // Turns the checked exception into an unchecked one, so callers of the interface
            // method need no throws clause.
            throw new IllegalStateException(e.getMessage(), e);
        }
        return profiles;
    }

    @Override
    public List<Network> getNetworks() {
        final List<Network> applicableNetworks = new ArrayList<Network>();
        List<Network> allNetworks = null;
        List<Network> networkDetails = null;
        List<Network> networkDetailsChunks = null;
        List<String> uuidList = null;
        List<Server> serversInPool = null;
        // Holds UUIDs already returned, so a network that shows up twice in the details is added
        // only once.
        final List<String> applicableNetworkUuids = new ArrayList<String>();
        final NetworkManager nm = NetworkManagerFactory.getInstance().getNetworkManager();
        List<Server> serversFromNetwork = null;
        if (nm == null) {
            return applicableNetworks;
        }
        try {
            allNetworks = nm.getNetworks();
            serversInPool = this.getServers();
            if (allNetworks != null && serversInPool != null && allNetworks.size() > 0 && serversInPool.size() > 0) {
                networkDetails = new ArrayList<Network>();
                final Iterator netIt = allNetworks.iterator();
                uuidList = new ArrayList<String>();

                // fetch network details in batches of NETWORK_DETAILS_BATCHSIZE
                while (netIt.hasNext()) {
                    uuidList.add(((Network) netIt.next()).getUUID());

                    if ((uuidList.size() == NETWORK_DETAILS_BATCHSIZE) || (netIt.hasNext() == false)) {
                        networkDetailsChunks = nm.getNetworkDetails(uuidList);

                        networkDetails.addAll(networkDetailsChunks);
                        uuidList.clear();
                    }
                }

                if (networkDetails != null && !networkDetails.isEmpty()) {
                    for (final Network networkDetail : networkDetails) {
                        serversFromNetwork = networkDetail.getServers();
                        if (serversFromNetwork != null && !serversFromNetwork.isEmpty()) {
                            for (final Server s : serversFromNetwork) {
                                // Once a network's UUID is recorded, this test fails for its
                                // remaining servers, so no second copy is added. The break ends
                                // the scan at the first pool server.
                                if (serversInPool.contains(s)
                                        && !applicableNetworkUuids.contains(networkDetail.getUUID())) {
                                    applicableNetworkUuids.add(networkDetail.getUUID());
                                    applicableNetworks.add(networkDetail);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (final VirtualizationException e) {
            // Rethrown unchecked, the same as in getNetworkProfiles.
            throw new IllegalStateException(e.getMessage(), e);
        }
        return applicableNetworks;
    }

    public void setStorageElement(StorageElement se) {
        // Copies only the UUID into a new bean; other fields of se are dropped. A null se throws
        // NullPointerException.
        final EMStorageElement emse = new EMStorageElement();
        emse.setUUID(se.getUUID());
        this.getServerPool().setStorageElement(emse);
    }

    @Override
    public StorageElement getStorageElement() {
        if (this.getServerPool().getStorageElement() != null) {
            // Wraps the bean's element in a new StorageElementImpl on each call, or returns null
            // when none is set.
            return new StorageElementImpl(this.getServerPool().getStorageElement());
        }
        return null;
    }

    @Override
    public boolean isEnableSecureVmMigrate() {
        return this.getServerPool().isEnableSecureVmMigrate();
    }

    public void setEnableSecureVmMigrate(boolean enable) {
        this.getServerPool().setEnableSecureVmMigrate(enable);
    }

    @Override
    public boolean isEnableCluster() {
        return this.getServerPool().isEnableCluster();
    }

    public void setEnableCluster(boolean enable) {
        this.getServerPool().setEnableCluster(enable);
    }

    public void setClusterTimeout(Integer clusterTimeout) {
        // Integer rather than int, so null can be stored and returned by getClusterTimeout.
        this.getServerPool().setClusterTimeout(clusterTimeout);
    }

    @Override
    public Integer getClusterTimeout() {
        return this.getServerPool().getClusterTimeout();
    }

    public void setOldAgentPassword(String oldAgentPassword) {
        // Stored on the bean as given; no transformation is applied here.
        this.getServerPool().setOldAgentPassword(oldAgentPassword);
    }

    @Override
    public String getOldAgentPassword() {
        return this.getServerPool().getOldAgentPassword();
    }

    public void setNewAgentPassword(String newAgentPassword) {
        // Stored on the bean as given, just like the old password.
        this.getServerPool().setNewAgentPassword(newAgentPassword);
    }

    @Override
    public String getNewAgentPassword() {
        return this.getServerPool().getNewAgentPassword();
    }

    @Override
    public Server getMasterServer() {
        Server rtnVal = null;
        if (this.getServerPool().getMasterServer() != null) {
            // Each call builds a new ServerImpl around the bean's master server; null when none is
            // set.
            rtnVal = new ServerImpl(this.getServerPool().getMasterServer());
        }
        return rtnVal;
    }

    public void setMasterServer(Server s) {
        // Copies only the UUID and hostname into a new EMServer; other server fields are not
        // carried over.
        final EMServer emServer = new EMServer();
        emServer.setUUID(s.getUUID());
        emServer.setHostname(s.getHostname());
        this.getServerPool().setMasterServer(emServer);
    }

    public void setMasterServer(String sUuid) {
        // Sets only the UUID; the hostname stays at the EMServer default.
        final EMServer emServer = new EMServer();
        emServer.setUUID(sUuid);
        this.getServerPool().setMasterServer(emServer);
    }

    public void setPolicyControl(PolicyControl policyControl) {
        // A null policyControl is ignored and leaves any existing one in place, so this method
        // cannot clear it.
        if ((null != policyControl) && (null != this.getServerPool())) {
            this.getServerPool().setPolicyControl(InfrastructureUtil.getEMPolicyControl(policyControl));
        }
    }

    @Override
    public PolicyControl getPolicyControl() {
        if ((null != this.getServerPool()) && (null != this.getServerPool().getPolicyControl())) {
            // Converts the bean's policy control through InfrastructureUtil each call; null when
            // there is no bean or no policy control.
            return InfrastructureUtil.getPolicyControl(this.getServerPool().getPolicyControl());
        }
        return null;
    }

    public void createPolicyControl() {
        if ((null != this.getServerPool())) {
            // Lets the bean create its own policy control; nothing happens when there is no bean.
            this.getServerPool().createPolicyControl();
        }
    }

    @Override
    public List<VMAntiAffinityGroup> getVMAntiAfifnityGroups() {

        final List<VMAntiAffinityGroup> groups = new ArrayList<VMAntiAffinityGroup>();
        VMAntiAffinityGroup egrp = null;
        // Each bean group is wrapped in a new VMAntiAffinityGroupImpl, so the returned list is
        // separate from the bean's list.
        if (null != this.getServerPool().getVmAnitAffintityGroups() && !this.getServerPool().getVmAnitAffintityGroups().isEmpty()) {
            for (final oracle.sysman.vt.ovm.integration.beans.serverpool.VMAntiAffinityGroup grp : this.getServerPool()
                    .getVmAnitAffintityGroups()) {
                egrp = new VMAntiAffinityGroupImpl(grp);
                groups.add(egrp);
            }
        }

        return groups;

    }

    public void addVMAntiAffinityGroup(VMAntiAffinityGroup vmAntiAffinityGroup) {
        // Copies name, description, UUID and exist flag into a new bean group. No check for an
        // existing group with the same UUID is made before adding.
        final oracle.sysman.vt.ovm.integration.beans.serverpool.VMAntiAffinityGroup egrp = new oracle.sysman.vt.ovm.integration.beans.serverpool.VMAntiAffinityGroup();
        egrp.setDisplayName(vmAntiAffinityGroup.getDisplayName());
        egrp.setDescription(vmAntiAffinityGroup.getDescription());
        egrp.setUuid(vmAntiAffinityGroup.getUuid());
        egrp.setExist(vmAntiAffinityGroup.isExist());
        final List<String> participatingVMNames = vmAntiAffinityGroup.getParticipatingVMNames();
        final List<String> vmNames = new ArrayList<String>();
        // VM names go into a new list and are set only when non-empty, so a null or empty list
        // leaves the bean group's default.
        if (null != participatingVMNames && participatingVMNames.size() > 0) {
            for (final String name : participatingVMNames) {
                vmNames.add(name);
            }
            egrp.setParticipatingVMNames(vmNames);
        }
        // Appends to the bean's list without a null check on that list.
        this.getServerPool().getVmAnitAffintityGroups().add(egrp);

    }

    public VMAntiAffinityGroup getVMAntiAffinityGroup() {
        // Returns a new empty group that is not linked to this pool; it is stored only after being
        // passed to addVMAntiAffinityGroup.
        return new VMAntiAffinityGroupImpl();
    }

    /**
     * Reads the field directly, not through getServerPool, and copies the names into a new list
     * that is empty when the bean has none.
     */
    @Deprecated
    public List<String> getAllGvmNameList() {
        final List<String> gvmNames = new ArrayList<String>();
        final List<String> tmpNames = serverPool.getGvmNamesList();
        if (null != tmpNames && !tmpNames.isEmpty()) {
            for (final String s : tmpNames) {
                gvmNames.add(s);
            }
        }
        return gvmNames;
    }

    @Override
    public VMStartPolicy getVMStartPolicy() {
        // Maps the stored name to the enum through VMStartPolicy.fromName.
        return VMStartPolicy.fromName(this.serverPool.getVmStartPolicy());
    }

    public void setVMStartPolicy(VMStartPolicy vmStartPolicy) {
        // Stores only the policy's name; a null policy throws NullPointerException.
        this.serverPool.setVmStartPolicy(vmStartPolicy.getName());
    }

}
