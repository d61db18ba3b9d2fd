package oracle.sysman.platform.runbooks.repository.runtime;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import com.fasterxml.jackson.core.JsonParseException;
import oracle.sysman.platform.runbooks.model.ExportedRunbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final String RB = "{\"displayName\":\"Restart listener\",\"contextType\":\"incident\","
        + "\"description\":\"Restarts the listener\",\"runbookInternalVersion\":3,\"omsVersion\":\"13.5.0.14\","
        + "\"variables\":{\"host\":{\"defaultValue\":\"localhost\",\"useDefaultValue\":true}},"
        + "\"steps\":[{\"displayName\":\"Stop\",\"type\":\"osCommand\",\"stepEngine\":\"agent\","
        + "\"properties\":{\"command\":\"lsnrctl stop\"}}],\"someFutureField\":1}";

    private File write(String name, String text) throws Exception {
        File f = new File(tmp.getRoot(), name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    @Test
    public void loadsExportedRunbooksFromDirectory() throws Exception {
        write("restart.json", RB);
        write("broken.json", "{\"displayName\": ");
        write("notes.txt", "not a runbook");
        List<ExportedRunbook> rbs = new Loader<ExportedRunbook>(ExportedRunbook.class).load(tmp.getRoot());
        assertEquals(1, rbs.size());
        ExportedRunbook rb = rbs.get(0);
        assertEquals("Restart listener", rb.getDisplayName());
        assertEquals("localhost", rb.getVariables().get("host").getDefaultValue());
        assertEquals("lsnrctl stop", rb.getSteps().get(0).getProperties().get("command"));
        assertEquals(Integer.valueOf(3), rb.getRunbookInternalVersion());
    }

    @Test
    public void checksumIgnoresExcludedElements() throws Exception {
        Loader<ExportedRunbook> loader = new Loader<ExportedRunbook>(ExportedRunbook.class);
        ExportedRunbook a = loader.loadFile(write("a.json", RB));
        ExportedRunbook b = loader.loadFile(write("b.json", RB.replace("Restart listener", "Other name")));
        ExportedRunbook c = loader.loadFile(write("c.json", RB.replace("lsnrctl stop", "lsnrctl start")));
        a.setElementsExcludedFromChecksum(ExportedRunbook.getElementsToExcludeFromChecksum());
        b.setElementsExcludedFromChecksum(ExportedRunbook.getElementsToExcludeFromChecksum());
        c.setElementsExcludedFromChecksum(ExportedRunbook.getElementsToExcludeFromChecksum());
        String sum = ExportedRunbook.getChecksum(a);
        assertTrue(sum.matches("[0-9A-F]{32}"));
        assertEquals(sum, ExportedRunbook.getChecksum(b));
        assertNotEquals(sum, ExportedRunbook.getChecksum(c));
    }

    @Test
    public void checksumWithoutExclusionListIsTheSameOnceStored() throws Exception {
        ExportedRunbook rb = new Loader<ExportedRunbook>(ExportedRunbook.class).loadFile(write("a.json", RB));
        String sum = ExportedRunbook.getChecksum(rb);
        rb.setChecksum(sum);
        assertEquals(sum, ExportedRunbook.getChecksum(rb));
    }

    @Test
    public void missingDirectoryGivesEmptyListAndBadFileThrows() throws Exception {
        Loader<ExportedRunbook> loader = new Loader<ExportedRunbook>(ExportedRunbook.class);
        assertTrue(loader.load(new File(tmp.getRoot(), "absent")).isEmpty());
        try {
            loader.loadFile(write("bad.json", "[1,2"));
            fail();
        } catch (com.fasterxml.jackson.databind.JsonMappingException | JsonParseException expected) {
        }
    }
}
