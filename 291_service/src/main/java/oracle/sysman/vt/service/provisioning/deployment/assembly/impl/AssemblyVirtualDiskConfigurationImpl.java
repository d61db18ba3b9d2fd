/*
 * Disk configuration class whose constructors and overrides all pass straight through to
 * AssemblyVirtualDiskConfiguration, so its behavior is defined there.
 */
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Disk;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration;

public class AssemblyVirtualDiskConfigurationImpl extends AssemblyVirtualDiskConfiguration {

    /**
     * Java serialization compares this value when reading a stored instance, so changing it makes
     * earlier serialized disk configurations fail to load.
     */
    static final long serialVersionUID = 3592862827124360725L;

    public AssemblyVirtualDiskConfigurationImpl(boolean forMaster) {
        super(forMaster);
	}

	public AssemblyVirtualDiskConfigurationImpl(Boolean forMaster) {
        super(forMaster);
	}

	/**
	 * Package-private constructors, reachable only from this package, build a config from the
	 * given flags plus either a master config object or a Disk backend element.
	 */
	AssemblyVirtualDiskConfigurationImpl(boolean fromDefinition,
			boolean isMaster, boolean followsMaster,
			AssemblyVirtualDiskConfiguration masterObj) {
		super(fromDefinition, isMaster, followsMaster, masterObj);
	}

	AssemblyVirtualDiskConfigurationImpl(boolean fromDefinition,
			boolean isMaster, boolean followsMaster,
			Disk backendObject) {
		super(fromDefinition, isMaster, followsMaster,
				backendObject);
	}

	@Override
	public void unFollowMaster() {
		super.unFollowMaster();

	}

	@Override
	public void becomeMaster() {
		super.becomeMaster();
	}

	@Override
	public void _setDiskName(String diskName) {
		super._setDiskName(diskName);
	}

}
