package oracle.sysman.emdrep.emprereqkit.core;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProgressListenerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A listener made for a second component leaves the first one writing to, and closing, its own log. */
    @Test
    public void eachComponentKeepsItsOwnLog() throws Exception {
        EMPrereqKitArguments args = new EMPrereqKitArguments();
        args.setLogLocation(tmp.getRoot().getPath());
        args.setTimeStamp("ts1");
        ProgressListener repository = new ProgressListener("repository", args);
        ProgressListener oms = new ProgressListener("oms", args);
        repository.updateProgress("Executing component :repository");
        repository.close(null);
        oms.close(null);
        File log = new File(tmp.getRoot(), "ts1/componentLog/repository.log");
        assertEquals("Executing component :repository\n", new String(Files.readAllBytes(log.toPath()), "UTF-8"));
    }
}
