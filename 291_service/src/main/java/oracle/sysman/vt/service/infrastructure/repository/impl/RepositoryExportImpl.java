/*
 * Adapts an integration-layer EMRepositoryExport to the RepositoryExport interface. It returns the
 * export's id, client host, file system type, path and options straight from the bean, and wraps
 * its server in a service-layer adapter.
 */
package oracle.sysman.vt.service.infrastructure.repository.impl;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.RepositoryExport;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.vt.ovm.integration.beans.repository.EMRepositoryExport;
import oracle.sysman.vt.service.infrastructure.server.impl.ServerImpl;

public class RepositoryExportImpl implements RepositoryExport {

	private EMRepositoryExport emRepositoryExport;
	
	public RepositoryExportImpl(EMRepositoryExport emRepositoryExport) {
		this.emRepositoryExport = emRepositoryExport;
	}
	
	public EMRepositoryExport getEMRepositoryExport() {
		return emRepositoryExport;
	}
	
	@Override
	public String getUUID() {
		return emRepositoryExport.getUUID();
	}

	@Override
	public String getClientHostName() {
		return emRepositoryExport.getClientHostName();
	}

	@Override
	public String getExportFsType() {
		return emRepositoryExport.getExportFsType();
	}

	@Override
	public String getRepositoryPath() {
		return emRepositoryExport.getRepositoryPath();
	}

	@Override
	public String getOptions() {
		return emRepositoryExport.getOptions();
	}

	@Override
	public Server getServer() {
		// Builds a new ServerImpl on every call, so two calls give different objects for the same
		// server; a null server from the bean is passed to ServerImpl unchanged.
		return new ServerImpl(emRepositoryExport.getServer());
	}

}
