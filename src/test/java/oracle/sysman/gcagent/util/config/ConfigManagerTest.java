package oracle.sysman.gcagent.util.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Properties;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Reading an agent properties file (emd.properties style) into its properties. */
public class ConfigManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final String preferIPv6 = System.getProperty("java.net.preferIPv6Addresses");

    @After
    public void restorePreferIPv6() {
        if (preferIPv6 == null) System.clearProperty("java.net.preferIPv6Addresses");
        else System.setProperty("java.net.preferIPv6Addresses", preferIPv6);
    }

    @Test
    public void agentPropertiesFileIsRead() throws Exception {
        File f = tmp.newFile("emd.properties");
        Files.write(f.toPath(), ("# agent settings\n" +
                                 "EMD_URL=https://localhost:3872/emd/main/\n" +
                                 "#disabledProp=1\n" +
                                 "two words=x\n" +
                                 "trace=   DEBUG \n" +
                                 "\n" +
                                 "trace=WARN\n").getBytes(StandardCharsets.UTF_8));
        ConfigManager.PropertiesFile pf = new ConfigManager.PropertiesFile(f);
        assertFalse(pf.isLoaded());
        pf.load();
        assertTrue(pf.isLoaded());
        Properties p = pf.getProperties();
        assertEquals("https://localhost:3872/emd/main/", p.getProperty("EMD_URL"));
        assertEquals("WARN", p.getProperty("trace"));        // later definition wins
        assertNull(p.getProperty("disabledProp"));            // commented out
        assertNull(p.getProperty("two words"));               // names with a space are skipped
        assertEquals(2, p.size());

        pf.setProperty("new", "1");
        pf.removeProperties(Collections.singletonList("EMD_URL"));
        assertEquals("1", pf.getProperties().getProperty("new"));
        assertNull(pf.getProperties().getProperty("EMD_URL"));

        // a reload reflects the file only
        pf.load();
        assertNull(pf.getProperties().getProperty("new"));
        assertEquals("https://localhost:3872/emd/main/", pf.getProperties().getProperty("EMD_URL"));
    }

    @Test
    public void leadingBlanksOfValueAreDroppedTrailingKept() throws Exception {
        File f = tmp.newFile("a.properties");
        Files.write(f.toPath(), "a=  x \n".getBytes(StandardCharsets.UTF_8));
        ConfigManager.PropertiesFile pf = new ConfigManager.PropertiesFile(f);
        pf.load();
        assertEquals("x ", pf.getProperties().getProperty("a"));
    }

    @Test
    public void storeWritesTheChangedPropertiesBack() throws Exception {
        File f = tmp.newFile("emd.properties");
        Files.write(f.toPath(), "# agent settings\nEMD_URL=https://localhost:3872/emd/main/\ntrace=WARN\n".getBytes(StandardCharsets.UTF_8));
        ConfigManager.PropertiesFile pf = new ConfigManager.PropertiesFile(f);
        pf.load();
        pf.setProperty("trace", "DEBUG");
        pf.setProperty("new", "1");
        pf.store();

        ConfigManager.PropertiesFile again = new ConfigManager.PropertiesFile(f);
        again.load();
        assertEquals("DEBUG", again.getProperties().getProperty("trace"));
        assertEquals("1", again.getProperties().getProperty("new"));
        assertEquals("https://localhost:3872/emd/main/", again.getProperties().getProperty("EMD_URL"));
        assertEquals(1, tmp.getRoot().list().length);
    }

    @Test
    public void agentPropertiesAreReadFromTheStateDirectory() throws Exception {
        File config = new File(tmp.getRoot(), "sysman" + File.separator + "config");
        assertTrue(config.mkdirs());
        File emdProperties = new File(config, "emd.properties");
        Files.write(emdProperties.toPath(), "EMD_URL=https://localhost:3872/emd/main/\n".getBytes(StandardCharsets.UTF_8));
        ConfigManager cm = ConfigManager.getInstance();
        try {
            cm.initialize(tmp.getRoot().getPath());
            assertEquals(emdProperties, cm.getPropertiesFile());
            assertEquals("https://localhost:3872/emd/main/", cm.getProperty("EMD_URL"));
        } finally {
            cm.initialize(System.getenv("EMSTATE"));
        }
    }
}
