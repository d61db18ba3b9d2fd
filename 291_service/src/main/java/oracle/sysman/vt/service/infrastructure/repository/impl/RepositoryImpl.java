/*
 * Adapts an integration-layer EMRepository to the Repository interface. Scalar properties are read
 * from the wrapped bean, and name and description are written to it. Related objects are wrapped
 * in new service-layer adapters on every call. These include the file system, storage server,
 * presented servers, assemblies, ISOs, templates, virtual disks, virtual machines, exports and
 * events. The returned lists are therefore new each time, and changing them does not change the
 * bean. The owning server pool is returned only for repositories on a local file system.
 */
package oracle.sysman.vt.service.infrastructure.repository.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Iso;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.OvmEvent;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Repository;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.RepositoryExport;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Template;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VirtualDisk;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VirtualMachine;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPool;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystem;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServer;
import oracle.sysman.vt.ovm.integration.beans.repository.EMAssembly;
import oracle.sysman.vt.ovm.integration.beans.repository.EMIso;
import oracle.sysman.vt.ovm.integration.beans.repository.EMOvmEvent;
import oracle.sysman.vt.ovm.integration.beans.repository.EMRepository;
import oracle.sysman.vt.ovm.integration.beans.repository.EMRepositoryExport;
import oracle.sysman.vt.ovm.integration.beans.repository.EMTemplate;
import oracle.sysman.vt.ovm.integration.beans.repository.EMVirtualDisk;
import oracle.sysman.vt.ovm.integration.beans.repository.EMVirtualMachine;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileSystemType;
import oracle.sysman.vt.service.infrastructure.server.impl.ServerImpl;
import oracle.sysman.vt.service.infrastructure.serverpool.impl.ServerPoolImpl;
import oracle.sysman.vt.service.infrastructure.storage.impl.FileServerImpl;
import oracle.sysman.vt.service.infrastructure.storage.impl.FileSystemImpl;

public class RepositoryImpl implements Repository {
	
	/**
	 * Holds all of this object's state; every getter reads through to it, so changes made to the
	 * bean elsewhere show up here at once.
	 */
	private EMRepository emRepository = null;    
	

	public RepositoryImpl(EMRepository emRepository) {
		super();
		this.emRepository = emRepository;
	}
	
    /**
     * Returns the wrapped bean itself, so changes made through it also change what this adapter
     * reports.
     */
    public EMRepository getEMRepository() {
        return emRepository;
    }
    
	@Override
	public String getUUID() {
		return emRepository.getUUID();
	}
	
	@Override
    public void setName(final String name) {		
        emRepository.setName(name);
    }

	@Override
	public String getName() {
		return emRepository.getName();
	}

	@Override
	public String getSharePath() {
		return emRepository.getSharePath();
	}
	
    @Override
    public String getDescription() {
        return emRepository.getDescription();
    }

    @Override
    public void setDescription(final String description) {
        emRepository.setDescription(description);
    }

	@Override
	public FileSystem getFileSystem() {
		// A new FileSystemImpl is built from the bean's file system on each call.
		return new FileSystemImpl(emRepository.getEMFileSystem());
	}

	@Override
	public StorageServer getStorageServer() {
		// The cast requires the repository's storage server to be an EMFileServer; any other type
		// throws ClassCastException.
		return new FileServerImpl((EMFileServer)emRepository.getEMStorageServer());
	}

	@Override
	public List<Server> getPresentedServers() {
		// Every list getter below follows this pattern: a new ArrayList filled by wrapping each
		// bean element, and empty when the bean's list is empty.
		List<Server> presentedServers = new ArrayList<Server>();
		for(EMServer emServer : emRepository.getEMPresentedServers()) {
			presentedServers.add(new ServerImpl(emServer));
		}
		return presentedServers;
	}
	
	@Override
    public long getAllocatedSize() {
        return emRepository.getAllocatedSize();
    }

	@Override
	public long getUsedSize() {
		return emRepository.getUsedSize();
	}
	
    @Override
    public long getPercentUsed() {
        return emRepository.getPercentUsed();
    }	

	@Override
	public String getResource() {
		return emRepository.getResource();
	}

	@Override
	public String getVersion() {
		return emRepository.getVersion();
	}
	
    @Override
    public List<Assembly> getAssemblies() {
        List<Assembly> assemblies = new ArrayList<Assembly>();
        for(EMAssembly emAssembly: emRepository.getEMAssemblies()) {
            assemblies.add(new AssemblyImpl(emAssembly));
        }
        return assemblies;
    }

    @Override
    public List<Iso> getIsos() {
      List<Iso> isos = new ArrayList<Iso>();
      for(EMIso emIso: emRepository.getEMIsos()) {
          isos.add(new IsoImpl(emIso));
      }
      return isos;
    }

    @Override
	public List<Template> getTemplates() {
		List<Template> templates = new ArrayList<Template>();
		for(EMTemplate template : emRepository.getEMTemplates()) {
			templates.add(new TemplateImpl(template));
		}
		return templates;
	}

	@Override
	public List<VirtualDisk> getVirtualDisks() {
		List<VirtualDisk> virtualDisks = new ArrayList<VirtualDisk>();
		for(EMVirtualDisk virtualDisk : emRepository.getEMVirtualDisks()) {
			virtualDisks.add(new VirtualDiskImpl(virtualDisk));
		}
		return virtualDisks;
	}

	@Override
	public List<VirtualMachine> getVirtualMachines() {
		List<VirtualMachine> virtualMachines = new ArrayList<VirtualMachine>();
		for(EMVirtualMachine virtualMachine : emRepository.getEMVirtualMachines()) {
			virtualMachines.add(new VirtualMachineImpl(virtualMachine));
		}
		return virtualMachines;
	}

	@Override
	public boolean isPresented() {
		return emRepository.isPresented();
	}

	@Override
	public boolean isEmpty() {
		return emRepository.isEmpty();
	}

	@Override
	public boolean isOwnedByYou() {
		return emRepository.isOwnedByYou();
	}

	@Override
	public boolean isOwnedByOther() {
		return emRepository.isOwnedByOther();
	}

	@Override
	public List<RepositoryExport> getRepositoryExports() {
		List<RepositoryExport> repositoryExports = new ArrayList<RepositoryExport>();
		for(EMRepositoryExport export : emRepository.getEmRepositoryExports()) {
			repositoryExports.add(new RepositoryExportImpl(export));
		}
		return repositoryExports;
	}
	
    @Override
    public ServerPool getRepositoryPool() {
        // Returns null unless the file system exists, has a type, that type is LOCAL, and it names
        // a server pool. For example, a repository on a non-local file system, or a local one with
        // no pool, yields null.
        ServerPool rtnVal=null;
        // The checks run left to right, and each null test guards the call that follows it in the
        // chain; getEMFileSystem is called again for each test.
        if(emRepository.getEMFileSystem()!=null && emRepository.getEMFileSystem().getEMFileSystemType()!=null && emRepository.getEMFileSystem().getEMFileSystemType().equals(EMFileSystemType.LOCAL) && 
                emRepository.getEMFileSystem().getEMServerPool()!=null) {
            rtnVal = new ServerPoolImpl(emRepository.getEMFileSystem().getEMServerPool());
        }        
        return rtnVal;
    }
    
    @Override
    public List<OvmEvent> getOvmEvents() {
    	// Each EMOvmEvent is wrapped in an OvmEventImpl, in the same order as the bean's event
    	// list.
    	List<OvmEvent> ovmEvents = new ArrayList<OvmEvent>();
    	for(EMOvmEvent ovmEvent : emRepository.getEMEvents()) {
    		ovmEvents.add(new OvmEventImpl(ovmEvent));
    	}
    	return ovmEvents;
    }

}
