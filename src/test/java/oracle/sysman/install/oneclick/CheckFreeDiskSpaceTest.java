package oracle.sysman.install.oneclick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Directories whose volume has less free space than required are listed; the homes of one volume are checked together. */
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

    private String homesCheck(String mwNeed, String instNeed, String agentNeed) {
        HashMap<String, String> paths = new HashMap<String, String>(), needs = new HashMap<String, String>();
        paths.put("s_middlewarehomepath", tmp.getRoot().getPath() + "/mw");
        paths.put("s_instancehomepath", tmp.getRoot().getPath() + "/gc_inst");
        paths.put("s_agenthomepath", tmp.getRoot().getPath() + "/agent");
        needs.put("s_middlewarehomepath", mwNeed);
        needs.put("s_instancehomepath", instNeed);
        needs.put("s_agenthomepath", agentNeed);
        return new CheckFreeDiskSpace(1, paths, needs).isFreeDiskSpaceAvailable();
    }

    @Test
    public void homesOnOneVolumeNeedTheirSumFree() {
        long half = tmp.getRoot().getFreeSpace() / 5 * 3; // each fits alone, the sum does not, with room for the free space to change
        assertEquals("true", homesCheck("1", "1", "1"));
        String shortOfSpace = homesCheck(String.valueOf(half), "1", String.valueOf(half));
        assertTrue(shortOfSpace, shortOfSpace.contains(tmp.getRoot().getPath() + "/mw , " + tmp.getRoot().getPath() + "/gc_inst , " + tmp.getRoot().getPath() + "/agent"));
        assertTrue(homesCheck("1 GB", "1", "1").startsWith("NumberFormatException"));
    }

    private String homesCheck(String mw, String inst, String agent, String agentNeed) {
        HashMap<String, String> paths = new HashMap<String, String>(), needs = new HashMap<String, String>();
        paths.put("s_middlewarehomepath", mw);
        paths.put("s_instancehomepath", inst);
        paths.put("s_agenthomepath", agent);
        needs.put("s_middlewarehomepath", "1");
        needs.put("s_instancehomepath", "1");
        needs.put("s_agenthomepath", agentNeed);
        return new CheckFreeDiskSpace(1, paths, needs).isFreeDiskSpaceAvailable();
    }

    @Test
    public void homesOnSeparateVolumesWithRoomPass() {
        assertEquals("true", homesCheck(tmp.getRoot().getPath() + "/mw", "/dev/shm/gc_inst", "/dev/agent", "1"));
    }

    @Test
    public void anAgentVolumeShortOfSpaceIsReported() {
        String agent = "/dev/shm/agent", tooMuch = String.valueOf(new File("/dev/shm").getFreeSpace() * 2);
        String result = homesCheck(tmp.getRoot().getPath() + "/mw", tmp.getRoot().getPath() + "/gc_inst", agent, tooMuch);
        assertTrue(result, result.contains(agent));
    }
}
