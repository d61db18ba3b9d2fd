package oracle.sysman.emdrep.emprereqkit.emprerequisitemanager;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emSDK.emdrep.emprereqkit.GenericPostCorrectiveAction;
import oracle.sysman.emSDK.emdrep.emprereqkit.GenericPrerequisiteResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EMPrereqKitManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A prerequisite with a post corrective action but no corrective action gets its post corrective status written. */
    @Test
    public void postCorrectiveStatusIsWrittenWithoutCorrectiveAction() throws Exception {
        EMPrereqKitArguments args = new EMPrereqKitArguments();
        args.setLogLocation(tmp.getRoot().getPath());
        args.setTimeStamp("2013-05-06-18-30-00");
        GenericPrerequisiteResult result = new GenericPrerequisiteResult();
        result.setName("Check tablespace size");
        result.setDetailedName("Check tablespace size of the repository");
        result.setStatus("pass");
        result.setRecommendation("None");
        result.setDetailedRecommendation("None");
        result.setCorrectiveAction(null);
        GenericPostCorrectiveAction post = new GenericPostCorrectiveAction();
        post.setCompiledStatus("pass");
        result.setPostCorrectiveAction(post);

        new EMPrereqKitManager(args).writePrereqDetails(Arrays.asList(result));

        String out = new String(Files.readAllBytes(new File(tmp.getRoot(), "LATEST/emprereqkit.out").toPath()), "UTF-8");
        assertTrue(out, out.contains("Prerequisite PCA status = pass"));
    }
}
