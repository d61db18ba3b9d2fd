package oracle.sysman.emgc.provision.jobs.commands;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;

import org.junit.After;
import org.junit.Test;

/** The job step that imports the entities of a provisioning archive into the software library. */
public class SwlibImportEntitiesCommandTest {

    @After
    public void tearDown() {
        ProvisioningRequest.setContext(null);
    }

    @Test
    public void theArchiveIsImportedAsTheJobOwner() throws Exception {
        final Connection connection = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {Connection.class}, (p, m, a) -> null);
        CommandManager manager = new CommandManager() {
            public Connection getConnection() { return connection; }
            public Connection getJobOwnerConnection() { return connection; }
            public String getJobOwner() { return "ADMIN1"; }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("parFile", new File("entities.par").getPath());

        assertArrayEquals(new int[] {5, 0}, new SwlibImportEntitiesCommand().executeCommand("SwlibImportEntities", params, manager));
    }
}
