package oracle.sysman.gcagent.util.remote;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import oracle.sysman.gcagent.common.FileUtils;
import oracle.sysman.gcagent.util.config.SystemProperties;
import org.junit.After;
import org.junit.Test;

/** Remote cache update logs, written under the agent's state directory ($EMSTATE/sysman/log/remote_update). */
public class RemoteCacheUpdateLogsTest {

    private final File logDir = new File(FileUtils.connect(SystemProperties.getStateDir(), "sysman", "log"));
    private final List<Path> written = new ArrayList<Path>();
    private File made;

    @After
    public void removeWhatWasWritten() throws Exception {
        for (Path p : written) Files.deleteIfExists(p);
        if (made != null)
            for (Object p : Files.walk(made.toPath()).sorted(Comparator.reverseOrder()).toArray()) Files.delete((Path) p);
    }

    @Test
    public void eachUpdateLogIsWrittenWithItsListing() throws Exception {
        for (File f = logDir.getAbsoluteFile(); !f.exists(); f = f.getParentFile()) made = f;
        logDir.mkdirs();
        RemoteCacheUpdateLogs.getInstance().addCacheUpdateLog("hostA", "diag1", "plugins/a.jar\n");
        RemoteCacheUpdateLogs.getInstance().addCacheUpdateLog("hostB", "plugins/b.jar\nplugins/c.jar\n");

        assertEquals("plugins/a.jar\n", contentOf("RemoteCacheUpdatePartial_", "_hostA.log"));
        assertEquals("plugins/b.jar\nplugins/c.jar\n", contentOf("RemoteCacheUpdateFull_", "_hostB.log"));
    }

    private String contentOf(String prefix, String suffix) throws Exception {
        String content = null;
        for (File f : new File(logDir, "remote_update").listFiles())
            if (f.getName().startsWith(prefix) && f.getName().endsWith(suffix)) {
                written.add(f.toPath());
                content = new String(Files.readAllBytes(f.toPath()), "UTF-8");
            }
        return content;
    }
}
