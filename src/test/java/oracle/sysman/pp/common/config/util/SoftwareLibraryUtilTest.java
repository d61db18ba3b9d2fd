package oracle.sysman.pp.common.config.util;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentDescriptionState;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.pp.common.config.api.ConfigurationTemplateMetadata;
import oracle.sysman.pp.common.config.impl.ConfigurationManagerImpl;

import org.junit.After;
import org.junit.Test;

public class SoftwareLibraryUtilTest {

    private static URN folder(ComponentManager library, String name, URN parent) {
        ComponentDescriptionState state = new ComponentDescriptionState();
        state.setDisplayName(name);
        state.setParentUrn(parent);
        return library.newCategory(state).getUrn();
    }

    @After
    public void clear() {
        ProvisioningRequest.clearContext();
    }

    // Configurations saved in a software library folder are found again there with the metadata and user values they were saved with, and their XML is read back
    @Test
    public void savedConfigurationsAreFoundWithTheirMetadata() throws Exception {
        ComponentManager library = ComponentManagerFactory.getInstance().getComponentManager();
        folder(library, "rac", folder(library, "Configs", library.getRootCategory().getUrn()));
        Connection repository = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> null);
        ConfigurationManagerImpl manager = new ConfigurationManagerImpl(repository, "admin1");
        for (String name : new String[] {"rac-config1", "rac-config2"}) {
            ConfigurationTemplateMetadata meta = manager.buildMetadata(name, "Configs/rac", "RAC", "dp1", "oui1", "aru1", "Linux x86-64", "id-" + name, "guid1", "1.0", "two-node cluster");
            meta.setUserDefinedValues(Collections.<String, Object>singletonMap("nodes", name.substring(10)));
            SoftwareLibraryUtil.instance().saveConfiguration(new ByteArrayInputStream(("<configuration name=\"" + name + "\"/>").getBytes("UTF-8")), repository, "admin1", meta);
        }

        List<String> found = new ArrayList<String>();
        for (ConfigurationTemplateMetadata meta : manager.findConfigurations("dp1", "RAC", "oui1", "aru1"))
            found.add(meta.getConfigurationPath() + " " + meta.getConfigurationDescription() + " " + meta.getAruId() + " " + meta.getUserDefinedValues());
        assertEquals(Arrays.asList("Configs/rac/rac-config1 two-node cluster aru1 {nodes=1}", "Configs/rac/rac-config2 two-node cluster aru1 {nodes=2}"), found);
        InputStream saved = SoftwareLibraryUtil.instance().getConfigurationTemplateData(repository, "admin1", "Configs/rac", "rac-config2");
        assertEquals("<configuration name=\"rac-config2\"/>", new BufferedReader(new InputStreamReader(saved, "UTF-8")).readLine());
    }
}
