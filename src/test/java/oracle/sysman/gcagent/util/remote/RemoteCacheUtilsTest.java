package oracle.sysman.gcagent.util.remote;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Source listings of the remote plug-in cache. */
public class RemoteCacheUtilsTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void listsExistingFilesUnderTheirRemoteNames() throws Exception {
        Files.write(new File(dir.getRoot(), "a.jar").toPath(), "abc".getBytes());

        RemoteCacheSourceListing listing = RemoteCacheUtils.buildSourceListing(
            Arrays.asList("a.jar", "missing.jar"), dir.getRoot().getPath(), "plugins/x", true);

        assertEquals(Collections.singleton("plugins/x/a.jar"), listing.get().keySet());
    }
}
