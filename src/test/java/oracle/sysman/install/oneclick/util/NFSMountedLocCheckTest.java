package oracle.sysman.install.oneclick.util;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The NFS check runs the df command of the platform it runs on (on a local disk, one not made yet: its nearest directory). */
public class NFSMountedLocCheckTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aLocalLocationIsNoNfsMount() {
        assertEquals(2, NFSMountedLocCheck.isNFSLocation(tmp.getRoot().getPath() + "/gc_inst").getExitcode());
    }
}
