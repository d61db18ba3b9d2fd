package oracle.sysman.vt.service.infrastructure.storage.impl;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystem;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemMount;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileSystemMount;
import oracle.sysman.vt.service.infrastructure.server.impl.ServerImpl;

/**
 * Wraps an EMFileSystemMount; the file system and server getters build a new wrapper on each call,
 * so the returned objects are not the same instance twice.
 */
public class FileSystemMountImpl implements FileSystemMount
{
	/** embedded EMFileSystemMount that this class delegates */
	private EMFileSystemMount emFileSystemMount;

	/**
	 * Constructor
	 *
	 * @param emFileSystemMount EMFileSystemMount
	 */
	public FileSystemMountImpl(EMFileSystemMount emFileSystemMount)
	{
		this.emFileSystemMount = emFileSystemMount;
	}

	/** 
	 * Get the embedded bean
	 */
	public EMFileSystemMount getEMFileSystemMount()
	{
		return this.emFileSystemMount;
	}

	/**
	 * returns the mount point
	 */
	public String getAbsolutePath()
	{
		return emFileSystemMount.getAbsolutePath();
	}

	/**
	 * returns the file system that is mounted on this server
	 */
	public FileSystem getFileSystem()
	{
		return new FileSystemImpl(emFileSystemMount.getEMFileSystem());
	}

	/**
	 * Get the mount options
	 */
	public String getOptions()
	{
		return emFileSystemMount.getOptions();
	}

	/**
	 * Get the repository directory
	 */
	public String getRepositoryDirectory()
	{
		return emFileSystemMount.getRepositoryDirectory();
	}

	/**
	 * Get the Server on which this mount point resides
	 */
	public Server getServer()
	{
		return new ServerImpl(emFileSystemMount.getEMServer());
	}
}
