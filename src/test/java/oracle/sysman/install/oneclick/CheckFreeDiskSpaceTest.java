package oracle.sysman.install.oneclick;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** J079.5: directories whose volume has less free space than required are listed. */
public class CheckFreeDiskSpaceTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void onlyTheDirectoriesShortOfSpaceAreListed() throws Exception {
        String dir = tmp.getRoot().getPath();
        CheckFreeDiskSpace check = new CheckFreeDiskSpace();
        assertEquals(Collections.emptyList(), check.isValidDirSpace(Arrays.asList(dir), 1L));
        assertEquals(Arrays.asList(dir), check.isValidDirSpace(Arrays.asList(dir), Long.MAX_VALUE));
    }
}
