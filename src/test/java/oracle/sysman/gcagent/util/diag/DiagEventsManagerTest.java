package oracle.sysman.gcagent.util.diag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.sysman.gcagent.util.config.ConfigManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The events file named in the agent's properties is loaded when they are reloaded, and its events are checked. */
public class DiagEventsManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final String preferIPv6 = System.getProperty("java.net.preferIPv6Addresses");

    private DiagEventsManager load(String eventLines) throws Exception {
        File events = tmp.newFile("events.txt");
        Files.write(events.toPath(), eventLines.getBytes(StandardCharsets.UTF_8));
        File props = new File(tmp.getRoot(), "sysman/config/emd.properties");
        props.getParentFile().mkdirs();
        Files.write(props.toPath(), ("_eventsFile=" + events.getPath() + "\n").getBytes(StandardCharsets.UTF_8));
        DiagEventsManager manager = DiagEventsManager.getInstance();
        ConfigManager.getInstance().initialize(tmp.getRoot().getPath());
        ConfigManager.getInstance().reload();
        return manager;
    }

    @After
    public void unload() {
        ConfigManager.getInstance().initialize(null);
        if (preferIPv6 == null) System.clearProperty("java.net.preferIPv6Addresses");
        else System.setProperty("java.net.preferIPv6Addresses", preferIPv6);
    }

    @Test
    public void eventsOfTheConfiguredFileAnswerTheirValues() throws Exception {
        DiagEventsManager manager = load("# slow uploads\n"
            + "slowUpload=\"filter/i:host='host1'  value:'restart agent'  action:log(a, b)\"\n");
        assertEquals("restart agent", manager.getEventSingleValue("slowUpload", "host", "HOST1"));
        assertNull(manager.getEventSingleValue("slowUpload", "host", "host2"));
    }

    @Test
    public void countedTimedEventFiresItsCountWithinItsTime() throws Exception {
        DiagEventsManager manager = load("twice=\"filter:host='host1' count:2 time:600\"\n"
            + "badCount=\"count:two\"\n");
        assertFalse(manager.checkEvent("twice", "host", "host2"));
        assertTrue(manager.checkEvent("twice", "host", "host1"));
        assertTrue(manager.checkEvent("twice", "host", "host1"));
        assertFalse(manager.checkEvent("twice", "host", "host1"));
        assertTrue(manager.getEventInstances("badCount").isEmpty());
    }
}
