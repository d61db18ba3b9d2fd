package oracle.sysman.vt.service.infrastructure.storage.impl;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageArrayPlugin;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServerType;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageArrayPlugin;

/**
 * The concrete implementation of API StorageArrayPlugin. The class
 * wraps the bean EMStorageArrayPlugin and calls its get methods.
 * Methods inherited from StoragePlugin are provided by StoragePluginImpl.
 */
public class StorageArrayPluginImpl extends StoragePluginImpl implements StorageArrayPlugin {

	/**
	 * The storage array plugin bean associated with this implementation.
	 */
	EMStorageArrayPlugin emStorageArrayPlugin;

	/**
	 * The same bean is passed to StoragePluginImpl, so inherited getters and the array-specific
	 * getters here read one shared object.
	 */
	public StorageArrayPluginImpl(EMStorageArrayPlugin emStorageArrayPlugin) {
		super(emStorageArrayPlugin);
		this.emStorageArrayPlugin = emStorageArrayPlugin;
	}

	public EMStorageArrayPlugin getEMStorageArrayPlugin() {
		return emStorageArrayPlugin;
	}

	/**
	 * Return the help string describing the format of the extra info that a
	 * plug-in expects for each storage element.
	 * 
	 * @return The extra info help string defined the plugin.
	 */
	public String getPluginStorageElementRecordExtraInfoHelp() {
		return emStorageArrayPlugin.getPluginStorageElementRecordExtraInfoHelp();
	}

	/**
	 * Get the storage server type of this plugin.
	 * 
	 * @return The storage server type of this plugin.
	 */
	public StorageServerType getStorageType() {
		// The bean's server type is converted by name; this fails with a NullPointerException if
		// the bean has no server type, and the mapping for an unknown name is whatever
		// StorageServerType.fromName returns.
		return StorageServerType.fromName(emStorageArrayPlugin
				.getEMStorageServerType().getName());
	}

}
