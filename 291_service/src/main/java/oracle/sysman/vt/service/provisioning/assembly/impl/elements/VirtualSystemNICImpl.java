/*
 * A network interface of a virtual system, named through NamedElementImpl, holding its assembly
 * network link, a configurable flag, a hardware-disabled flag and a map of extra attributes. Names
 * are not localized.
 */
package oracle.sysman.vt.service.provisioning.assembly.impl.elements;

import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemNIC;

public class VirtualSystemNICImpl extends NamedElementImpl implements VirtualSystemNIC {

    /**
     * Set by VirtualSystemImpl when the NIC's name appears in the node's configurable NIC list.
     */
    private boolean configurable;
    private Map<String, String> otherAttributes;
    /**
     * Written through setAssemblyNetwork and read through getLogicalNetwork, which both use this
     * same field.
     */
    private AssemblyNetwork logicalNetwork;
    /**
     * True for placeholder NICs that have no network connection, which are added so they can be
     * edited.
     */
    private boolean hardwareDisabled;

    @Override
    public boolean isConfigurable() {
        return configurable;
    }

    void setConfigurable(boolean configurable) {
        this.configurable = configurable;
    }

    public Map<String, String> getOtherAttributes() {
        return otherAttributes;
    }

    void setOtherAttributes(Map<String, String> otherAttributes) {
        this.otherAttributes = otherAttributes;
    }

    public AssemblyNetwork getLogicalNetwork() {
        return logicalNetwork;
    }
    
    void setAssemblyNetwork(AssemblyNetwork logicalNetwork){
        this.logicalNetwork = logicalNetwork;
    }
    
    static final long serialVersionUID = -481766412513382083L;

    public boolean isLocalizedNameSupported() {
        return false;
    }

    public void setHardwareDisabled(boolean hardwareDisabled) {
        this.hardwareDisabled = hardwareDisabled;
    }

    public boolean isHardwareDisabled() {
        return hardwareDisabled;
    }
}
