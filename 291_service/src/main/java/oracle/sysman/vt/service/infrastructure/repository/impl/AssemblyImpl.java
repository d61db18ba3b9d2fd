/*
 * Adapts an integration-layer EMAssembly to the Assembly interface. Shared element fields come
 * from the server-pool repository element base class, while resource, VM count and files are read
 * from the bean directly.
 */
package oracle.sysman.vt.service.infrastructure.repository.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.File;
import oracle.sysman.vt.ovm.integration.beans.repository.EMAssembly;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFile;
import oracle.sysman.vt.service.infrastructure.storage.impl.FileImpl;

public class AssemblyImpl extends ServerPoolRepositoryElementImpl implements Assembly {

	private EMAssembly emAssembly = null;
	
	public AssemblyImpl(EMAssembly emAssembly) {
		super(emAssembly);
		this.emAssembly = emAssembly;
	}

    public EMAssembly getEMAssembly() {
        return emAssembly;
    }

	@Override
	public String getResource() {
		return emAssembly.getResource();
	}

	@Override
	public int getNumVM() {
		return emAssembly.getNumVM();
	}

	@Override
	public List<File> getFiles() {
		// A new list is built on every call by wrapping each EMFile in a FileImpl, so changes to
		// the returned list do not reach the bean; an empty bean list gives an empty list.
		List<File> files = new ArrayList<File>();
		for(EMFile emFile : emAssembly.getEMFiles()) {
			files.add(new FileImpl(emFile));
		}
		return files;
	}

}
