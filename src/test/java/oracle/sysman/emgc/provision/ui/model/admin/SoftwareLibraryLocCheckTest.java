package oracle.sysman.emgc.provision.ui.model.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emgc.provision.admin.OMSAgentData;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SoftwareLibraryLocCheckTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The accessibility check of a library location over several management hosts. */
    @Test
    public void downAgentFailsTheCheckAndDownHostOnlyIsListed() throws Exception {
        File dir = tmp.newFolder("swlib");
        SoftwareLibraryLocCheckResults result = AdminUtil.isDirLocVisible(dir.getPath(), Arrays.asList(
                new OMSAgentData("host1.example.com", "https://host1.example.com:3872/emd/main/", true, false),
                new OMSAgentData("host2.example.com", "https://host2.example.com:3872/emd/main/", false, false)));

        assertTrue(result.isError());
        assertFalse(result.isHostPrefCredMissing());
        assertEquals(Arrays.asList("host2.example.com"), result.getOMSDownList());
        assertEquals(" Software Library directory, " + dir.getPath() + ", is not accessible from following host(s):"
                + " host1.example.com  Error Details: The following Oracle Management Agent(s) are down:"
                + " https://host1.example.com:3872/emd/main/.", result.getErrorMessage(Locale.ENGLISH));
        assertEquals("the temporary probe file is removed", 0, dir.list().length);
    }

    @Test
    public void detailsNameAgentsThenHostsWithoutCredentialsThenHostsThatFailed() {
        SoftwareLibraryLocCheckResults result = new SoftwareLibraryLocCheckResults("/swlib");
        result.getLocationNotVisibleHostList().add("h1");
        result.getNormalCredsNotSetHostList().add("h2");
        assertTrue(result.isHostPrefCredMissing());
        assertTrue(result.getErrorMessage(Locale.ENGLISH).contains("are not set for following host(s): h2."
                + " Unable to access the specified directory using normal preferred credentials from the Oracle"
                + " Management Service running on the following host(s): h1."));

        result.getEmdURLHostMap().put("https://h3:3872/emd/main/", "h3");
        String message = result.getErrorMessage(Locale.ENGLISH);
        assertTrue(message.startsWith(" Software Library directory, /swlib, is not accessible from following host(s): h1, h2, h3 "));
        assertTrue(message.contains("Agent(s) are down: https://h3:3872/emd/main/. Normal preferred credentials are"
                + " not set for following host(s): h2. Unable"));
    }

    /** A library location saved through the component manager is the one the next check of all locations reads. */
    @Test
    public void savedLocationIsCheckedByTheNextManager() throws Exception {
        String missing = new File(tmp.getRoot(), "gone").getPath();
        ProvisioningRequest.setContext((ProvisionContext) Proxy.newProxyInstance(ProvisionContext.class.getClassLoader(),
                new Class<?>[] {ProvisionContext.class}, (p, m, a) -> null));
        ComponentManager mgr = ComponentManagerFactory.getInstance().getComponentManager();
        mgr.setLibraryContentDirectories(new String[] { missing });
        try {
            List results = AdminUtil.checkAllSoftwareLibLocs(Arrays.asList(
                    new OMSAgentData("host1.example.com", "https://host1.example.com:3872/emd/main/", true, true)));
            assertEquals(1, results.size());
            assertTrue(((SoftwareLibraryLocCheckResults) results.get(0)).getErrorMessage(Locale.ENGLISH)
                    .startsWith(" Software Library directory, " + missing + ", is not accessible from following host(s): host1.example.com"));
        } finally {
            mgr.setLibraryContentDirectories(new String[0]);
            ProvisioningRequest.setContext(null);
        }
    }
}
