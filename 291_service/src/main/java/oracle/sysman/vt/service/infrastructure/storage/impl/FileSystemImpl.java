/*
 * Presents an EMFileSystem bean through the FileSystem API. Scalar properties read or write the
 * bean directly. Each related bean is wrapped in a new Impl object on every call, so nothing is
 * cached: the file server, repositories, mounts, admin servers and server pool. Instances built
 * separately over beans with the same UUID stand for the same file system in sets and maps.
 */
package oracle.sysman.vt.service.infrastructure.storage.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Repository;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPool;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileServer;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystem;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemMount;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemType;
import oracle.sysman.vt.ovm.integration.beans.repository.EMRepository;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileSystem;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileSystemMount;
import oracle.sysman.vt.service.infrastructure.repository.impl.RepositoryImpl;
import oracle.sysman.vt.service.infrastructure.server.impl.ServerImpl;
import oracle.sysman.vt.service.infrastructure.serverpool.impl.ServerPoolImpl;

/**
 * Delegates to an EMFileSystem bean. equals compares identity, then UUIDs, and hashCode is derived
 * from the UUID, so hash-based collections treat equal instances as the same.
 */
public class FileSystemImpl implements FileSystem, Serializable
{
	/**
	 * Java serialization writes emFileSystem along with this object, so it succeeds only when that
	 * bean is serializable too.
	 */
	private static final long serialVersionUID = 1L;

	/** embedded EMFileSystem bean that this class delegates */
	EMFileSystem emFileSystem;

	/**
	 * Construct FileSystemImpl from an EMFileSystem bean
	 *
	 * @param emFileSystem
	 */
	public FileSystemImpl(EMFileSystem emFileSystem)
	{
		this.emFileSystem = emFileSystem;
	}

	public EMFileSystem getEMFileSystem()
	{
		return this.emFileSystem;
	}

	public FileServer getFileServer()
	{
		// Uses the bean constructor, so the returned file server wraps this file system's own
		// server bean.
		return new FileServerImpl(emFileSystem.getEMFileServer());
	}

	public List<Repository> getRepositories() 
	{
		List<Repository> repositories = new ArrayList<Repository>();
		// Each call builds new RepositoryImpl wrappers, and changes to the returned list do not
		// reach the bean.
		for(EMRepository emRepository : emFileSystem.getEMRepositories())
		{
			repositories.add(new RepositoryImpl(emRepository));
		}

		return repositories;
	}

	public List<FileSystemMount> getFileSystemMounts() 
	{
		List<FileSystemMount> fileSystemMounts = new ArrayList<FileSystemMount>();
		// A null wrapped bean or a null mount list gives an empty list.
		if(emFileSystem != null && emFileSystem.getEMFileSystemMounts() != null)
		{
			for(EMFileSystemMount emFileSystemMount : emFileSystem.getEMFileSystemMounts())
			{
				fileSystemMounts.add(new FileSystemMountImpl(emFileSystemMount));
			}
		}

		return fileSystemMounts;
	}

	public String getPath()
	{
		return emFileSystem.getPath();
	}

	public String getUUID()
	{
		return emFileSystem.getUUID();
	}

	public double getSize()
	{
		return emFileSystem.getSize();
	}

	public boolean isRefreshed()
	{
		return emFileSystem.isIsRefreshed();
	}

	public FileSystemType getFileSystemType()
	{
		// Looks up FileSystemType by the name of the bean's type object on each call.
		return FileSystemType.fromName(emFileSystem.getEMFileSystemType().getName());
	}

	public String getName()
	{
		return emFileSystem.getName();
	}

	public String getDescription()
	{
		return emFileSystem.getDescription();
	}

	public void setDescription(String desc)
	{
		emFileSystem.setDescription(desc);
	}

	public boolean isPoolFileSystem() {
		return emFileSystem.isIsPoolFileSystem();
	}

	public boolean hasRepository() {
		return emFileSystem.isHasRepository();
	}

	/**
	 * Returns the names of the repositories on this file system, comma separated.
	 */
	public String getRepositoris(){
		// Joins repository names with a comma and space after every entry except the last, found
		// by comparing the index with size minus one. Repositories A, B and C give "A, B, C", one
		// repository gives just its name, and none gives an empty string.
		StringBuffer sb = new StringBuffer();
		int i = 0;
		for (EMRepository emRepository : emFileSystem.getEMRepositories()) {
			sb.append(emRepository.getName());
			if (i < emFileSystem.getEMRepositories().size() - 1) {
				sb.append(", ");
			}
			i++;
		}
		return sb.toString();
	}
	
	public List<Server> getAdminServers() {
		List<Server> servers = new ArrayList<Server>();
		
		for (EMServer s : emFileSystem.getAdminServers()) {
			servers.add(new ServerImpl(s));
		}
		return servers;
	}

	public ServerPool getServerPool() {
		// Returns null, not a wrapper, when the file system belongs to no server pool, so callers
		// must check for null.
		if(emFileSystem.getEMServerPool()!=null) {
			return new ServerPoolImpl(emFileSystem.getEMServerPool());
		}
		return null;
	}

	@Override
	public boolean equals(Object o) {
		// An instance is equal to itself; otherwise two instances are equal only when both UUIDs
		// are non-null and match.
		if (this == o) {
			return true;
		}
		if (o instanceof FileSystemImpl) {
			FileSystemImpl other = (FileSystemImpl) o;
			if ((this.getUUID() != null) && (other.getUUID() != null)) {
				return this.getUUID().equals(other.getUUID());
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// A null UUID hashes to 0. This stays consistent with equals, because two distinct
		// instances are equal only when they share a non-null UUID and so share its hash.
		String uuid = getUUID();
		return (uuid == null) ? 0 : uuid.hashCode();
	}
}
