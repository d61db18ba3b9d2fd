package oracle.sysman.vt.service.infrastructure.storage.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Repository;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageArray;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.VolumeGroup;
import oracle.sysman.vt.ovm.integration.beans.repository.EMRepository;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageElement;
import oracle.sysman.vt.service.infrastructure.repository.impl.RepositoryImpl;
import oracle.sysman.vt.service.infrastructure.server.impl.ServerImpl;

/**
 * The concrete implementation of API StorageElement. The class
 * wraps the bean EMStorageElement and calls its set and get methods.
 * In addition the class provides its own implementation of methods
 * of interface StorageElement accessing elements of the bean which
 * are more complex or derived for certain logic.
 */
public class StorageElementImpl implements StorageElement{

 
	private static final long serialVersionUID = 1L;
	
	/**
	 * The storage element bean associated with this implementation.
	 */
	private EMStorageElement emse;
	/**
	 * The reserving-server list and its string form are computed lazily and cached; they are not
	 * refreshed when the bean is changed, but are rebuilt after it is replaced through setBean.
	 */
	private List<Server> srvs;
	private String reservedSvrsAsString;
	
	/**
	 * Constructor setting the bean.
	 * @param emse The underlying storage element bean.
	 */
	public StorageElementImpl(EMStorageElement emse) {
		// Both caches start out null so that the first call to each getter builds it from this
		// bean.
		this.emse = emse;
		srvs = null;
		reservedSvrsAsString = null;
	}
	
	/**
	 * Set the device mapper path for this element. It may be null.
	 * @param devMapper The mapper device path.
	 */
	public void setDevMapperPath(String devMapper) {
		getBean().setDevMapperPath(devMapper);
	}
	
	/**
	 * Get the device mapper path for this element. It may be null.
	 * @return The mapper device path.
	 */
	public String getDevMapperPath() {
		return getBean().getDevMapperPath();
	}
	
	/**
	 * Set extra info to be coupled with this element.
	 * @param extraInfo The string with extra info defined by plugin to
	 *        be saved.
	 */
	public void setExtraInfo(String extraInfo) {
		getBean().setExtraInfo(extraInfo);
	}

	/**
	 * Get the extra info saved with this element.
	 * @return The extra info saved.
	 */
	public String getExtraInfo() {
		return getBean().getExtraInfo();
	}
	
	/**
	 * Set the page83 ID for this element.
	 * @param page83Id The page83 ID for this element.
	 */
	public void setPage83Id(String page83Id) {
		getBean().setPage83Id(page83Id);
	}
	
	/**
	 * Get the page83 ID for this element.
	 * @return The page83 ID for this element.
	 */
	public String getPage83Id() {
		return getBean().getPage83Id();
	}
	
	/**
	 * Set quality of service for this element
	 * @param qos The quality of service for this element.
	 */
	public void setQoS(String qos) {
		getBean().setQoS(qos);
	}
	
	/**
	 * Get quality of service for this element
	 * @return The quality of service for this element.
	 */
	public String getQoS() {
		return getBean().getQoS();
	}
	
	/**
	 * Set the status of this element.
	 * @param status The status of this element.
	 */
	public void setStatus(String status) {
		getBean().setStatus(status);
	}
	
	/**
	 * Get the status of this element.
	 * @return The status of this element.
	 */
	public String getStatus() {
		return getBean().getStatus();
	}
	
	/**
	 * Set the user friendly name of this element.
	 * @param name The user friendly name of this element.
	 */
	public void setUserFriendlyName(String name) {
		getBean().setUserFriendlyName(name);
	}
	
	/**
	 * Get the user friendly name of this element.
	 * @return The user friendly name of this element.
	 */
	public String getUserFriendlyName() {
		return getBean().getUserFriendlyName();
	}
	
	/**
	 * Set the UUID of this element.
	 * @param uuid The UUID of this element.
	*/
	public void setUUID(String uuid) {
		getBean().setUUID(uuid);
	}
	
	/**
	 * Get the UUID of this element.
	 * @return The UUID of this element.
	 */
	@Override
	public String getUUID() {
		return getBean().getUUID();
	}
	
	/**
	 * Set the thin provisioning property.
	 * @param thinProv True for thin provision, false otherwise.
	 */
	public void setThinProvision(boolean thinProv) {
		getBean().setThinProvision(thinProv);
	}
	
	/**
	 * Is thin provision property set.
	 * @return True for thin provision, false otherwise.
	 */
	public boolean isThinProvision() {
		return getBean().isThinProvision();
	}
	
	/**
	 * Set the vendor of this element.
	 * @param vendor The vendor of this element.
	 */
	public void setVendor(String vendor) {
		getBean().setVendor(vendor);
	}
	
	/**
	 * Get the vendor of this element.
	 * @return The vendor of this element.
	 */
	public String getVendor() {
		return getBean().getVendor();
	}
	
	/**
	 * Set the mount path for this element.
	 * @param path The mount path for this element.
	 */
	public void setMountPath(String path) {
		getBean().setMountPath(path);
	}
	
	/**
	 * Get the mount path for this element.
	 * @return The mount path for this element.
	 */
	public String getMountPath() {
		return getBean().getMountPath();
	}
	
	/**
	 * Set the size of this element.
	 * @param size The size of this element.
	 */
	public void setSize(double size) {
		getBean().setSize(size);
	}
	
	/**
	 * Get the size of this element.
	 * @return The size of this element.
	 */
	@Override
	public double getSize() {
		return getBean().getSize();
	}
	
	/**
	 * Set the bean.
	 * @param bean The storage element bean.
	 */
	public void setBean(EMStorageElement bean) {
		emse = bean;
		srvs = null;
		reservedSvrsAsString = null;
	}

	/**
	 * Get the storage element bean.
	 * @return The storage element bean.
	 */
	public EMStorageElement getBean() {
		return emse;
	}

	/**
	 * Is this storage element attached.
	 * @return True if this element is attached, false otherwise.
	 */
	public boolean isAttached() {
		return getBean().isAttached();
	}

	/**
	 * Get the display name of this element.
	 * @return The display name of this element.
	 */
	public String getDisplayName() {
		return getBean().getDisplayName();
	}

	/**
	 * Set the display name of this element.
	 * @param name The display name of this element.
	 */
	public void setDisplayName(String name) {
		getBean().setDisplayName(name);
	}

	/**
	 * Get the description of this element.
	 * @return The description of this element.
	 */
	public String getDescription() {
		return getBean().getDescription();
	}

	/**
	 * Set the description of this element.
	 * @param description The description of this element.
	 */
	public void setDescription(String description) {
		getBean().setDescription(description);
	}

	/**
	 * Is this element shareable.
	 * @return True if this element is shareable, false otherwise.
	 */
	public boolean isShareable() {
		return getBean().isShareable();
	}

	/**
	 * Set the shareable property for this element.
	 * @param shareable True if this element is shareable, false otherwise.
	 */
	public void setShareable(boolean shareable) {
		getBean().setShareable(shareable);
	}

	/**
	 * Set the volume group for this element.
	 * @param volumeGroup The volume group for this element.
	 */
	public void setVolumeGroup(VolumeGroup volumeGroup) {
		// The volume group must be a VolumeGroupImpl; a null argument causes a
		// NullPointerException when getVolumeGroup is called on it.
		VolumeGroupImpl vg = (VolumeGroupImpl) volumeGroup;
		getBean().setVolumeGroup(vg.getVolumeGroup());
	}

	/**
	 * Get the volume group for this element.
	 * @return The volume group for this element.
	 */
	public VolumeGroup getVolumeGroup() {
		// The bean's volume group is wrapped even when it is null, so the returned wrapper is
		// never null.
		return new VolumeGroupImpl(getBean().getVolumeGroup());
	}
	
	/**
	 * Get the storage array for this element.
	 * @return The storage array wrapping the bean's storage array.
	 */
	public StorageArray getStorageArray() {
		return new StorageArrayImpl(getBean().getEmStorageArray());
	}

	public EMStorageElement getEMStorageElement() {
		return getBean();
	}
	
	/**
	 * Method define equality for storage elements. An element is equal to itself;
	 * two storage elements are also equal if both have a non-null UUID and the UUIDs are equal.
	 * @param o The object to compare.
	 * @return True if objects have the same UUID, false otherwise.
	 */
	@Override
	public boolean equals(Object o) {
		// Apart from identity, equality depends only on the UUID, and an element with a null UUID
		// is equal only to itself. hashCode is derived from the UUID to match this equality.
		if (o == this) {
			return true;
		}
		if (o instanceof StorageElementImpl) {
			StorageElementImpl other = (StorageElementImpl) o;
			if (getUUID() != null && other.getUUID() != null) {
				return getUUID().equals(other.getUUID());
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		String uuid = getUUID();
		return uuid == null ? 0 : uuid.hashCode();
	}
	
	/**
	 * Get the name of the volume group this element belongs to.
	 * @return The name of the volume group this element belongs to.
	 */
	public String getVolumeGroupName() {
		// Throws a NullPointerException when the element has no volume group.
		return getBean().getVolumeGroup().getDisplayName();
	}
	
	/**
	 * Set servers allowed to access this storage element.
	 * @param servers The list of servers to be set as having access
	 *                to this storage element.
	 */
	public void setServers(List<Server> servers) {
		// Servers are appended to the bean rather than replacing its list, and each entry must be
		// a ServerImpl.
		for (Server s: servers) {
			getBean().addServer(((ServerImpl) s).getServer());
		}
	}

	/**
	 * Get servers allowed to access this storage element.
	 * @return The list of servers that have access to this storage element.
	 */
	public List<Server> getServers() {
		List<Server> servers = new ArrayList<Server>();
		for (EMServer ss: getBean().getServers()) {
			servers.add(new ServerImpl(ss));
		}
		return servers;
	}

	/**
	 * Set the repositories used by this element.
	 * @param repos Repositories used by this element.
	 */
	public void setRepositories(List<Repository> repos) {
		// Repositories are appended rather than replacing existing ones, and each entry must be a
		// RepositoryImpl.
		for (Repository repo: repos) {
			getBean().addRepository(
					((RepositoryImpl) repo).getEMRepository());
		}
	}

	/**
	 * Get the repositories used by this element.
	 * @return Repositories used by this element.
	 */
	public List<Repository> getRepositories() {
		List<Repository> repos = new ArrayList<Repository>();
		for(EMRepository repo: getBean().getRepositories()) {
			repos.add(new RepositoryImpl(repo));
		}
		return repos;
	}
	
	/**
	 * Get type of the storage element.
	 * @return The type of the storage element.
	 */
	public String getType() {
		return getBean().getType();
	}
	
	/**
	 * Set the type of the storage element.
	 * @param type The type of the storage element.
	 */
	public void setType(String type) {
		getBean().setType(type);
	}
	
	/**
	 * Comma-separated host names of the servers with access to this element.
	 */
	public String getSrvs() {
		// The separator is left out after the last entry; for example, three servers give "a, b,
		// c" and no servers give an empty string.
		StringBuffer sb = new StringBuffer();
	    int i = 0;
		for (EMServer emServer : getBean().getServers()) {
		sb.append(emServer.getHostname());
		// The size is read again from the bean on every iteration; this only works if the bean
		// returns the same list each time.
		if (i < getBean().getServers().size() - 1) {
			sb.append(", ");
		}
		i++;
		}
		return sb.toString();
    }
	
	/**
	 * Is this element a pool file system.
	 */
	public boolean isPoolFileSystem() {
		return emse.isIsPoolFileSystem();
	}

	/**
	 * Does this element hold a repository.
	 */
	public boolean hasRepository() {
		return emse.isHasRepository();
	}
	
	/**
	 * Comma-separated names of the repositories used by this element.
	 */
	public String getRepositoris() {
		StringBuffer sb = new StringBuffer();
	    int i = 0;
		for (EMRepository emRepository : getBean().getRepositories()) {
		sb.append(emRepository.getName());
		if (i < getBean().getRepositories().size() - 1) {
			sb.append(", ");
		}
		i++;
		}
		return sb.toString();
    }
	 
	/**
	 * Return true, if storage element is marked as server reserved
	 */
	public boolean isServerReserved() {
		return emse.isServerReserved();
	}
	
	/**
	 * Return a list of servers, which are currently reserving the storage element.
	 * The list is built once and cached.
	 */
	public List<Server> getReservingServers(){
		// Once built, the list is returned as the same instance on every call, so callers that
		// change it also change the cached result.
		if (srvs == null) {
			srvs = new ArrayList<Server>();
			 for (EMServer ems : emse.getReservingServers()){
				srvs.add(new ServerImpl(ems));  
			 }
		}
		return srvs;
	}
	
	/**
	 * Return the comma-separated display names of the servers, which are
	 * currently reserving the storage element. The string is built once and cached.
	 */
	public String getReservingServersAsString() {
		// The cached string is built from getReservingServers, so it matches the list cached at
		// the time of the first call.
		if (reservedSvrsAsString == null) {
			int i = 0;
			StringBuffer sb = new StringBuffer("");
			Server s = null;
			List<Server> servers = getReservingServers();
			
			if (servers != null && servers.size() > 0) {
				// The loop writes every name except the last with a separator and stops at size -
				// 1; the last name is then appended without one. With two servers the result is
				// "a, b".
				for (;i<servers.size()-1;i++) {
					s = servers.get(i);
					sb.append(s.getDisplayName());
					sb.append(", ");
				}
				s = servers.get(i);
				sb.append(s.getDisplayName());
			}
			reservedSvrsAsString = sb.toString();
		}
		
		return reservedSvrsAsString;
	}
	
	
}
