// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

public class LateBindingManagerImpl {
    public LateBindingManagerImpl() {}
    public static oracle.sysman.vt.service.provisioning.deployment.assembly.impl.LateBindingManagerImpl getInstance() { return new oracle.sysman.vt.service.provisioning.deployment.assembly.impl.LateBindingManagerImpl(); }
    public oracle.sysman.vt.service.provisioning.deployment.assembly.impl.LateBindingPropertyConfiguration getLateBindingConfigurationObject(java.lang.String gvmName, java.lang.Object vmConfig) { return new oracle.sysman.vt.service.provisioning.deployment.assembly.impl.LateBindingPropertyConfiguration(); }
    public oracle.sysman.vt.service.provisioning.deployment.assembly.impl.LateBindingPropertyConfiguration getLateBindingConfigurationObjectForProductClass(java.lang.String a0) { return new oracle.sysman.vt.service.provisioning.deployment.assembly.impl.LateBindingPropertyConfiguration(); }
}
