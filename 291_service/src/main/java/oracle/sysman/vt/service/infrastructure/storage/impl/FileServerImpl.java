/*
 * Extends StorageServerImpl with file-server data held in an EMFileServer. The bean constructor
 * hands the same bean to the superclass and keeps a typed reference here, so both levels are built
 * over one bean. Access groups are read through the inherited getEMStorageServer, and file systems
 * and refresh servers are read through the typed reference. Related beans are wrapped in new Impl
 * objects on every call, so the returned lists are detached from the bean.
 */
package oracle.sysman.vt.service.infrastructure.storage.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileServer;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileServerAccessGroup;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystem;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemPlugin;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EMAccessGroup;
import oracle.sysman.vt.ovm.integration.beans.storage.EMAccessGroupType;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileSystem;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileSystemPlugin;
import oracle.sysman.vt.service.infrastructure.server.impl.ServerImpl;

/**
 * Implements the FileServer interface to represent the File Servers that VT uses.
 *
 */
public class FileServerImpl extends StorageServerImpl implements FileServer
{
	/** The embedded bean for this class to delegate */
	private EMFileServer emFileServer;

	/** default constructor */
	public FileServerImpl()
	{
		emFileServer = new EMFileServer();
	}

	/**
	 * Construct FileServerImpl from an EMFileServer bean
	 *
	 * @param emFileServer EMFileServer
	 */
	public FileServerImpl(EMFileServer emFileServer)
	{
		super(emFileServer);
		this.emFileServer = emFileServer;
	}

	public EMFileServer getEMFileServer()
	{
		return this.emFileServer;
	}

	public List<FileSystem> getFileSystems()
	{
		List<FileSystem> fileSystems = new ArrayList<FileSystem>(); 
		// A null file system list yields an empty list.
		if (null != emFileServer.getEMFileSystems())
		{
			for(EMFileSystem emFileSystem : emFileServer.getEMFileSystems())
			{
				fileSystems.add(new FileSystemImpl(emFileSystem));
			}
		}
		return fileSystems;
	}

	@Override
	public FileSystemPlugin getStoragePlugin() {
		// Casts the plugin bean to EMFileSystemPlugin, so any other plugin bean type throws
		// ClassCastException. A new wrapper is made on each call.
		return new FileSystemPluginImpl((EMFileSystemPlugin) emFileServer.getEMStoragePlugin());
	}
	
	@Override
	public boolean isUniformExports() {
		return emFileServer.isUniformExports();
	}
	
	public void setUniformExports(boolean uniformExports) {
		emFileServer.setUniformExports(uniformExports);
	}
	
	@Override
	public List<String> getRefreshServerUUIDs() {
		return emFileServer.getRefreshServerUUIDs();
	}	
	
	public void setRefreshServerUUIDs(List<String> refreshServerUUIDs){
		emFileServer.setRefreshServerUUIDs(refreshServerUUIDs);
	}
	
	public List<FileServerAccessGroup> getNfsAccessGroups() {
		List<FileServerAccessGroup> accessGrps = new ArrayList<FileServerAccessGroup>();
		for (EMAccessGroup emag : this.getEMStorageServer().getAccessGroups()) {
			// Keeps only groups of the network-file-server type; for example, if one of three
			// groups has that type, the list holds one FileServerAccessGroupImpl.
			if (emag.getAccessGrpType().equals(EMAccessGroupType.NETWORK_FILE_SERVER)) {
				accessGrps.add(new FileServerAccessGroupImpl(emag));
			}
		}
		return accessGrps;
	}

	public List<Server> getRefreshServers()
	{
		List<Server> refreshServers = new ArrayList<Server>(); 
		// Each refresh server bean becomes a new ServerImpl on every call.
		for(EMServer emServer : emFileServer.getEmRefreshServers())
		{
			refreshServers.add(new ServerImpl(emServer));
		}
		return refreshServers;
	}


}
