/*
 * Extends StoragePluginImpl for file-system plugins. The bean goes to the superclass, and a typed
 * reference stays here for the file-system-specific help texts and type, which are read from the
 * bean on each call.
 */
package oracle.sysman.vt.service.infrastructure.storage.impl;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemPlugin;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemType;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileSystemPlugin;

public class FileSystemPluginImpl extends StoragePluginImpl implements FileSystemPlugin
{
	EMFileSystemPlugin emFileSystemPlugin;

	public FileSystemPluginImpl(EMFileSystemPlugin emFileSystemPlugin)
	{
		super(emFileSystemPlugin);
		this.emFileSystemPlugin = emFileSystemPlugin;
	}

	public EMFileSystemPlugin getEMFileSystemPlugin()
	{
		return this.emFileSystemPlugin;
	}

	public FileSystemType getFileSystemType()
	{
		// Looks up FileSystemType by the name of the plugin's type object.
		return FileSystemType.fromName(emFileSystemPlugin.getEMFileSystemType().getName());
	}

	public String getPluginFileSystemRecordExtraInfoHelp()
	{
		return emFileSystemPlugin.getPluginFileSystemRecordExtraInfoHelp();
	}

	public String getPluginFileRecordExtraInfoHelp()
	{
		return emFileSystemPlugin.getPluginFileRecordExtraInfoHelp();
	}
}
