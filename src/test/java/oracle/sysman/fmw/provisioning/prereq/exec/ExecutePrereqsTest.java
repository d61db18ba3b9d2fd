package oracle.sysman.fmw.provisioning.prereq.exec;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExecutePrereqsTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void propertiesUnsetBeforeTheRunAreUnsetAfterIt() throws Exception {
        String[] names = { "oracle.installer.oui_loc", "oracle.installer.prereqConfigLoc", "oracle.installer.prereqLogLoc",
            "oracle.installer.scratchPath", "oracle.installer.library_loc", "oracle.install.engine.mode" };
        for (String name : names) {
            System.clearProperty(name);
        }
        File prereq = dir.newFolder("prereq");
        File oui = dir.newFolder("oui");
        File log = dir.newFolder("log");
        new ExecutePrereqs().runPreReqCheck(prereq.getPath(), oui.getPath(), log.getPath());
        for (String name : names) {
            assertNull(name, System.getProperty(name));
        }
    }
}
