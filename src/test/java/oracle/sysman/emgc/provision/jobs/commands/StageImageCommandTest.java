package oracle.sysman.emgc.provision.jobs.commands;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;
import oracle.sysman.emgc.provision.impl.stage.StagingManagerImpl;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.Test;

/**
 * Runs the stage-image job step against a repository connection that answers the staging
 * directory queries with one storage and records the SQL and values it is given.
 */
public class StageImageCommandTest {

    private static final String STORAGE_GUID = "0A1B2C3D";

    private final List<String> executed = new ArrayList<>();

    @After
    public void tearDown() {
        ProvisioningRequest.setContext(null);
    }

    @Test
    public void stagingStorageOfTheJobIsReadFromTheRepository() throws Exception {
        Map<String, Object> row = new HashMap<>();
        row.put("STAGE_GUID", STORAGE_GUID);
        row.put("STAGE_SERVER_HOSTNAME", "stage.example");
        row.put("NFS_EXPOSED_DIR", "/stage");
        row.put("BASE_URL", "file:///stage");
        row.put("SIZE_LIMIT", "1048576");
        row.put("CURRENT_SIZE", "0");
        final Connection connection = (Connection) RepositoryFake.fake(Connection.class, row, executed);
        CommandManager manager = new CommandManager() {
            public Connection getConnection() { return connection; }
            public String getJobOwner() { return "SYSMAN"; }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("stage_urn", "oracle:defaultService:em:provisioning:1:StagingStorage:" + STORAGE_GUID);
        params.put("image_urn", "oracle:defaultService:em:provisioning:1:Component:TYPE_Image:SUB_Linux:IMG1:0.1");
        params.put("assignment_urn", "oracle:defaultService:em:provisioning:1:Assignment:ASN1");

        // the staging storage is found; the step fails at the image, which this repository lacks
        assertArrayEquals(new int[] {4, 23}, new StageImageCommand().executeCommand("StageImage", params, manager));
        assertTrue(StagingManagerFactory.getInstance().getStagingManager() instanceof StagingManagerImpl);
        String select = "SELECT STAGE_GUID, STAGE_SERVER_HOSTNAME, NFS_EXPOSED_DIR,BASE_URL,SIZE_LIMIT, CURRENT_SIZE,"
            + "LAST_MODIFIED_TIME  from MGMT_PROV_STAGING_DIRS where ";
        assertEquals(select + "STAGE_GUID=hextoraw(?) [" + STORAGE_GUID + "]", executed.get(0));
        assertEquals(select + "STAGE_SERVER_HOSTNAME=? [stage.example]", executed.get(1));
    }

    @Test
    public void aStepWhoseStagingStorageTheRepositoryLacksLogsTheTextsOfItsErrors() throws Exception {
        final List<Throwable> failures = new ArrayList<>();
        Logger log = Logger.getLogger("prov.jobs.AbstractProvisioningCommand");
        AppenderSkeleton appender = new AppenderSkeleton() {
            protected void append(LoggingEvent event) { failures.add(event.getThrowableInformation().getThrowable()); }
            public void close() { }
            public boolean requiresLayout() { return false; }
        };
        log.addAppender(appender);
        final Connection connection = (Connection) RepositoryFake.fake(Connection.class, null, executed);
        CommandManager manager = new CommandManager() {
            public Connection getConnection() { return connection; }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("stage_urn", "oracle:defaultService:em:provisioning:1:StagingStorage:" + STORAGE_GUID);
        params.put("image_urn", "oracle:defaultService:em:provisioning:1:Component:TYPE_Image:SUB_Linux:IMG1:0.1");
        params.put("assignment_urn", "oracle:defaultService:em:provisioning:1:Assignment:ASN1");
        try {
            assertArrayEquals(new int[] {4, 23}, new StageImageCommand().executeCommand("StageImage", params, manager));
        } finally {
            log.removeAppender(appender);
        }
        ResourceBundle texts = ResourceBundle.getBundle(JobsProperties.class.getName());
        assertEquals(texts.getString("ERR_ImgJobExecution"), failures.get(0).getMessage());
        assertEquals(texts.getString("ERR_GettingStagingRef"), failures.get(0).getCause().getMessage());
    }
}
