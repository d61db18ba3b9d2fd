package oracle.sysman.pp.common.config.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.pp.common.config.api.ConfigurationTemplateMetadata;
import oracle.sysman.pp.common.config.impl.ConfigurationManagerImpl;

import org.junit.Test;

public class SoftwareLibraryUtilTest {

    // J105.2: configurations saved in the software library are found again with the metadata they were saved with
    @Test
    public void savedConfigurationsAreFoundWithTheirMetadata() throws Exception {
        Connection repository = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> null);
        ConfigurationManagerImpl manager = new ConfigurationManagerImpl(repository, "admin1");
        for (String name : new String[] {"rac-config1", "rac-config2"}) {
            ConfigurationTemplateMetadata meta = manager.buildMetadata(name, "Configs/rac", "RAC", "dp1", "oui1", "aru1", "Linux x86-64", "id1", "guid1", "1.0", "two-node cluster");
            SoftwareLibraryUtil.instance().saveConfiguration(new ByteArrayInputStream("<configuration/>".getBytes("UTF-8")), repository, "admin1", meta);
        }

        List<String> found = new ArrayList<String>();
        for (ConfigurationTemplateMetadata meta : SoftwareLibraryUtil.instance().getConfigurationTemplateMetadataList(repository, "admin1", "dp1", "RAC", "oui1", "aru1"))
            found.add(meta.getConfigurationName() + " " + meta.getConfigurationDescription() + " " + meta.getAruId() + " " + meta.getPlatformDesc());
        assertEquals(Arrays.asList("rac-config1 two-node cluster aru1 Linux x86-64", "rac-config2 two-node cluster aru1 Linux x86-64"), found);
    }
}
