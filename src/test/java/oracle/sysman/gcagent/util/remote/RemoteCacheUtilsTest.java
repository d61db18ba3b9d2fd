package oracle.sysman.gcagent.util.remote;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;

import oracle.sysman.gcagent.util.remote.RemotePluginRoot.PluginDirectory.PluginDirType;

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

    /** A plug-in root lists its scripts directory and the files in it, named from the base directory down. */
    @Test
    public void pluginRootListsItsScriptsDirectory() throws Exception {
        File scripts = dir.newFolder("p1", "scripts");
        Files.write(new File(scripts, "a.pl").toPath(), "1".getBytes());
        RemotePluginRoot root = new RemotePluginRoot();
        root.setPluginRoot("plugins/p1");
        root.addDirectories(scripts.getParent(), Arrays.asList("scripts"), null, PluginDirType.SCRIPTS, null);

        RemoteCacheSourceListing listing = new RemoteCacheSourceListing();
        root.updateListing(listing);
        assertEquals(new TreeSet<String>(Arrays.asList("p1/scripts", "p1/scripts/a.pl")), listing.get().keySet());
    }
}
