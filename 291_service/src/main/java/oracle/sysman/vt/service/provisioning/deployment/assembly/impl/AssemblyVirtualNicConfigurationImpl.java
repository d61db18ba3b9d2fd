/*
 * NIC configuration class that passes every constructor and override through to
 * AssemblyVirtualNicConfiguration, adding only a getter for the inherited followsMaster field.
 */
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemNIC;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration;

public class AssemblyVirtualNicConfigurationImpl extends AssemblyVirtualNicConfiguration {

    /**
     * Java serialization compares this value when reading a stored instance, so changing it makes
     * earlier serialized NIC configurations fail to load.
     */
    static final long serialVersionUID = 1854305933451206839L;

    public AssemblyVirtualNicConfigurationImpl(boolean forMaster) {
        super(forMaster);
    }

    public AssemblyVirtualNicConfigurationImpl(Boolean forMaster) {
        super(forMaster);
    }

    /**
     * Package-private constructors, reachable only from this package, take the given flags plus
     * either a master config object or a VirtualSystemNIC backend element.
     */
    AssemblyVirtualNicConfigurationImpl(boolean fromDefinition, boolean isMaster, boolean followsMaster,
            AssemblyVirtualNicConfiguration masterObj) {
        super(fromDefinition, isMaster, followsMaster, masterObj);
    }

    AssemblyVirtualNicConfigurationImpl(boolean fromDefinition, boolean isMaster, boolean followsMaster,
            VirtualSystemNIC backendObject) {
        super(fromDefinition, isMaster, followsMaster, backendObject);
    }

    @Override
    public void unFollowMaster() {
        super.unFollowMaster();

    }

    @Override
    public void becomeMaster() {
        super.becomeMaster();
    }

    /**
     * Reads the superclass's followsMaster field directly, reporting the flag as it currently
     * stands there.
     */
    public boolean isFollowsMaster() {
        return super.followsMaster;
    }

    @Override
    public void _setNicName(String nicName) {
        super._setNicName(nicName);

    }

    @Override
    public void _setQosList(List<String> qosList) {
        super._setQosList(qosList);
    }

}
