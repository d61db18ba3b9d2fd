/*
 * Wraps an EMAccessGroup as a file-server access group. Name, UUID and description read and write
 * the bean through getBean. Servers and NFS file systems come back as new ServerImpl and
 * FileSystemImpl wrappers built on each call, so changing the returned lists leaves the bean
 * unchanged. FileServerImpl.getNfsAccessGroups creates instances of this class for groups of the
 * network-file-server type.
 */
package oracle.sysman.vt.service.infrastructure.storage.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileServerAccessGroup;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystem;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EMAccessGroup;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileSystem;
import oracle.sysman.vt.service.infrastructure.server.impl.ServerImpl;

public class FileServerAccessGroupImpl implements FileServerAccessGroup {
	private EMAccessGroup bean;

	public FileServerAccessGroupImpl() {
		bean = new EMAccessGroup();
	}

	public FileServerAccessGroupImpl(EMAccessGroup emag) {
		bean = emag;
	}

	public void setName(String name) {
		getBean().setName(name);
	}

	public String getName() {
		return getBean().getName();
	}

	public void setUuid(String uuid) {
		getBean().setUuid(uuid);
	}

	public String getUuid() {
		return getBean().getUuid();
	}

	public void setDescription(String desc) {
		getBean().setDescription(desc);
	}

	public String getDescription() {
		return getBean().getDescription();
	}

	public void setBean(EMAccessGroup bean) {
		this.bean = bean;
	}

	public EMAccessGroup getBean() {
		return bean;
	}

	public List<Server> getServers() {
		List<Server> servs = new ArrayList<Server>();
		for (EMServer serv : getBean().getServers()) {
			servs.add(new ServerImpl(serv));
		}
		return servs;
	}

	public List<FileSystem> getFileSystems() {
		List<FileSystem> fss = new ArrayList<FileSystem>();
		// Only the bean's NFS file system list is read; for example, two entries give two new
		// FileSystemImpl objects.
		for (EMFileSystem fs : getBean().getNfsFileSystems()) {
			fss.add(new FileSystemImpl(fs));
		}
		return fss;
	}
}
