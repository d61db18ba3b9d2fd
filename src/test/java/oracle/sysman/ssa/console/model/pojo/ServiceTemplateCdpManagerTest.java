package oracle.sysman.ssa.console.model.pojo;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** Service templates: a configuration without a database type is wrapped as a single-instance database template. */
public class ServiceTemplateCdpManagerTest {

    @Test
    public void aConfigurationWithoutDatabaseTypeGivesATemplate() {
        assertNotNull(new ServiceTemplateCdpManager(null).getAssociatedServiceTemplate("4A5B6C7D", "tmpl1", "databases", "1"));
    }
}
