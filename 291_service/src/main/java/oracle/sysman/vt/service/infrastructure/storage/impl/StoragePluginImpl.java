package oracle.sysman.vt.service.infrastructure.storage.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StoragePlugin;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServer;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageArray;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStoragePlugin;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageServer;
import oracle.sysman.vt.service.infrastructure.server.impl.ServerImpl;

/**
 * The concrete implementation of API StoragePlugin. The class
 * wraps the bean EMStoragePlugin and calls its get methods.
 * Because EMStoragePlugin contains method returning lists of beans of
 * other types, the implementation methods transform them to
 * a list of API objects of type corresponding to the desired API model
 * elements.
 */
public class StoragePluginImpl implements StoragePlugin {

	/**
	 * The storage plugin bean associated with this implementation.
	 */
	private EMStoragePlugin emStoragePlugin;

	/**
	 * The bean is not checked; getServers and getStorageServers allow a null bean, but the plain
	 * getters throw a NullPointerException when it is null.
	 */
	public StoragePluginImpl(EMStoragePlugin emStoragePlugin) {
		this.emStoragePlugin = emStoragePlugin;
	}

	public EMStoragePlugin getEMStoragePlugin() {
		return emStoragePlugin;
	}

	public String getUUID() {
		return emStoragePlugin.getUUID();
	}

	public List<Server> getServers() {
		List<Server> servers = new ArrayList<Server>();
		// A null bean or a null server list gives an empty list instead of an exception.
		if (emStoragePlugin != null && emStoragePlugin.getEMServers() != null) {
			for (EMServer emServer : emStoragePlugin.getEMServers()) {
				servers.add(new ServerImpl(emServer));
			}
		}
		return servers;
	}

	public int getPluginMaxAccessGroupEntries() {
		return emStoragePlugin.getPluginMaxAccessGroupEntries();
	}

	public String getPluginStorageServerRecordExtraInfoHelp() {
		return emStoragePlugin.getPluginStorageServerRecordExtraInfoHelp();
	}

	/**
	 * Wrap each storage server bean in the API implementation matching its type.
	 */
	public List<StorageServer> getStorageServers() {
		List<StorageServer> storageServers = new ArrayList<StorageServer>();
		if (emStoragePlugin != null
				&& emStoragePlugin.getEMStorageServers() != null) {
			for (EMStorageServer emStorageServer : emStoragePlugin
					.getEMStorageServers()) {
				// Subtypes are tested before the generic fallback so that file servers and storage
				// arrays get their own implementations; any other server type is wrapped as a
				// plain StorageServerImpl.
				if (emStorageServer instanceof EMFileServer) {
					storageServers.add(new FileServerImpl(
							(EMFileServer) emStorageServer));
				} else if (emStorageServer instanceof EMStorageArray) {
					storageServers.add(new StorageArrayImpl(
							(EMStorageArray) emStorageServer));
				} else {
					storageServers
							.add(new StorageServerImpl(emStorageServer));
				}
			}
		}
		return storageServers;
	}

	public String getPluginName() {
		return emStoragePlugin.getPluginName();
	}

	public String getPluginDescription() {
		return emStoragePlugin.getPluginDescription();
	}

	public String getPluginVendor() {
		return emStoragePlugin.getPluginVendor();
	}

	public String getPluginVersion() {
		return emStoragePlugin.getPluginVersion();
	}

	public boolean isGenericPlugin() {
		return emStoragePlugin.isGenericPlugin();
	}

	public boolean isStorageNameRequired() {
		return emStoragePlugin.isStorageNameRequired();
	}

	public boolean isMultipathSupported() {
		return emStoragePlugin.isMultipathSupported();
	}
}
