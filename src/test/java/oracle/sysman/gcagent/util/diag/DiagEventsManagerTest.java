package oracle.sysman.gcagent.util.diag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.sysman.gcagent.util.config.ConfigManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** J051.3, J052.9: the events file named in the agent's properties is loaded when they are reloaded, and its events are checked. */
public class DiagEventsManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void eventsOfTheConfiguredFileAnswerTheirValues() throws Exception {
        File events = tmp.newFile("events.txt");
        Files.write(events.toPath(), ("# slow uploads\n"
            + "slowUpload=\"filter/i:host='host1'  value:'restart agent'  action:log(a, b)\"\n").getBytes(StandardCharsets.UTF_8));
        File props = new File(tmp.getRoot(), "sysman/config/emd.properties");
        props.getParentFile().mkdirs();
        Files.write(props.toPath(), ("_eventsFile=" + events.getPath() + "\n").getBytes(StandardCharsets.UTF_8));
        DiagEventsManager manager = DiagEventsManager.getInstance();

        ConfigManager.getInstance().initialize(tmp.getRoot().getPath());
        ConfigManager.getInstance().reload();
        try {
            assertEquals("restart agent", manager.getEventSingleValue("slowUpload", "host", "HOST1"));
            assertNull(manager.getEventSingleValue("slowUpload", "host", "host2"));
        } finally {
            ConfigManager.getInstance().initialize(null);
        }
    }
}
