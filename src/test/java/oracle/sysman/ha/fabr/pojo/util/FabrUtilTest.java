package oracle.sysman.ha.fabr.pojo.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class FabrUtilTest {

    @Test
    public void applicationsHomeIsTwoComponentsAboveApplTop() {
        String applTop = "/u01/APPLTOP/fusionapps/applications";
        assertEquals("/u01/APPLTOP", FabrUtil.getPathNameFromPath(FabrUtil.getPathNameFromPath(applTop)));
    }

    @Test
    public void lastOfSlashBackslashOrBracketSeparates() {
        assertEquals("a/b", FabrUtil.getPathNameFromPath("a/b\\c.txt"));
        assertEquals("DISK:[dir", FabrUtil.getPathNameFromPath("DISK:[dir]f.dat"));
        assertEquals("f.dat", FabrUtil.getFileNameFromPath("DISK:[dir]f.dat"));
        assertEquals("c.txt", FabrUtil.getFileNameFromPath("a/b\\c.txt"));
    }

    @Test
    public void pathWithoutSeparatorIsKeptWhole() {
        assertEquals("backup.cfg", FabrUtil.getPathNameFromPath("backup.cfg"));
        assertEquals("backup.cfg", FabrUtil.getFileNameFromPath("backup.cfg"));
    }
}
