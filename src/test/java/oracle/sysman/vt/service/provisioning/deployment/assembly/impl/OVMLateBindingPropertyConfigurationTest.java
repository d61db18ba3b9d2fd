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

    /** A static NIC's DNS servers go into one comma-joined property; the root password comes last and is secret. */
    @Test
    public void staticNicDnsServersAreJoinedAndTheRootPasswordIsSecret() throws Exception {
        AssemblyVirtualNicConfiguration nic = staticNicOnEth0();
        nic.getStaticNicConfiguration().setStaticIp("10.0.0.5");
        nic.getStaticNicConfiguration().setDnsList(Arrays.asList("10.0.0.1", "10.0.0.2"));

        OVMLateBindingPropertyConfiguration config = configFor(nic);

        LinkedHashMap<String, String> props = config.createNetworkProperties(request());

        assertEquals("10.0.0.1,10.0.0.2", props.get("com.oracle.linux.network.dns-servers.0"));
        assertEquals("welcome1", props.get("com.oracle.linux.root-password"));
        VMProductConfigurationBean bean = new VMProductConfigurationBean();
        bean.setProductConfigurationProps(props);
        config.updateSecretPropertySet(bean);
        assertTrue(bean.isPropertySecret("com.oracle.linux.root-password"));
    }

    /** A static NIC's hostname is handed on under the NIC's name when its backend NIC is named otherwise. */
    @Test
    public void aNicsHostnameIsHandedOnWhenItsBackendIsNamedOtherwise() throws Exception {
        AssemblyVirtualNicConfiguration nic = staticNicOnEth0();
        nic._setNicName("nic0");
        nic.getStaticNicConfiguration().setHostname("vm1.example.com");
        OVMLateBindingPropertyConfiguration config = configFor(nic);
        config.createNetworkProperties(request());
        VMProductConfigurationBean bean = new VMProductConfigurationBean();

        config.updateNetworkAndProductInfoRetrievalType(bean);

        assertEquals("vm1.example.com", bean.getInterfaceAssignedHostNameMap().get("nic0"));
    }

    /** A static NIC whose configurable backend NIC is named eth0. */
    private AssemblyVirtualNicConfiguration staticNicOnEth0() {
        VirtualSystemNIC backend = (VirtualSystemNIC) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {VirtualSystemNIC.class}, (p, m, a) -> m.getName().equals("isConfigurable") ? (Object) true
                : m.getName().equals("getName") ? "eth0" : null);
        AssemblyVirtualNicConfiguration nic = new AssemblyVirtualNicConfiguration(false, false, false, backend);
        nic.setIpAssignmentType(VirtualNicConfiguration.IpAssignmentType.STATIC);
        return nic;
    }

    /** The configuration of guest gvm1, with root password welcome1 and the one NIC. */
    private OVMLateBindingPropertyConfiguration configFor(AssemblyVirtualNicConfiguration nic) throws Exception {
        final VMBasicConfig basic = new VMBasicConfig() {
            public String getRootPassword() { return "welcome1"; }
        };
        VirtualSystemConfig vm = (VirtualSystemConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {VirtualSystemConfig.class}, (p, m, a) -> m.getName().equals("getBasicConfig") ? basic
                : m.getName().equals("getNetworkConfig") ? Arrays.asList(nic) : null);
        return new OVMLateBindingPropertyConfiguration("com.oracle.linux", "gvm1", vm);
    }

    private AssemblyDeploymentRequestConfigData request() {
        return (AssemblyDeploymentRequestConfigData) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {AssemblyDeploymentRequestConfigData.class},
            (p, m, a) -> m.getReturnType() == boolean.class ? (Object) false : null);
    }
}
