package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.LinkedHashMap;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemNIC;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.vt.ovm.integration.beans.deployment.VMProductConfigurationBean;

import org.junit.Test;

/** The late-binding network properties a virtual-machine manager guest of an assembly deployment is given. */
public class OVMLateBindingPropertyConfigurationTest {

    /** J291.6: a static NIC's DNS servers go into one comma-joined property; the root password comes last and is secret. */
    @Test
    public void staticNicDnsServersAreJoinedAndTheRootPasswordIsSecret() throws Exception {
        VirtualSystemNIC backend = (VirtualSystemNIC) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {VirtualSystemNIC.class}, (p, m, a) -> m.getName().equals("isConfigurable") ? (Object) true
                : m.getName().equals("getName") ? "eth0" : null);
        AssemblyVirtualNicConfiguration nic = new AssemblyVirtualNicConfiguration(false, false, false, backend);
        nic.setIpAssignmentType(VirtualNicConfiguration.IpAssignmentType.STATIC);
        nic.getStaticNicConfiguration().setStaticIp("10.0.0.5");
        nic.getStaticNicConfiguration().setDnsList(Arrays.asList("10.0.0.1", "10.0.0.2"));
        final VMBasicConfig basic = new VMBasicConfig() {
            public String getRootPassword() { return "welcome1"; }
        };
        VirtualSystemConfig vm = (VirtualSystemConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {VirtualSystemConfig.class}, (p, m, a) -> m.getName().equals("getBasicConfig") ? basic
                : m.getName().equals("getNetworkConfig") ? Arrays.asList(nic) : null);
        AssemblyDeploymentRequestConfigData request = (AssemblyDeploymentRequestConfigData) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {AssemblyDeploymentRequestConfigData.class},
            (p, m, a) -> m.getReturnType() == boolean.class ? (Object) false : null);

        OVMLateBindingPropertyConfiguration config = new OVMLateBindingPropertyConfiguration("com.oracle.linux", "gvm1", vm);

        LinkedHashMap<String, String> props = config.createNetworkProperties(request);

        assertEquals("10.0.0.1,10.0.0.2", props.get("com.oracle.linux.network.dns-servers.0"));
        assertEquals("welcome1", props.get("com.oracle.linux.root-password"));
        VMProductConfigurationBean bean = new VMProductConfigurationBean();
        bean.setProductConfigurationProps(props);
        config.updateSecretPropertySet(bean);
        assertTrue(bean.isPropertySecret("com.oracle.linux.root-password"));
    }
}
