package oracle.sysman.fmw.provisioning.client.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FmwProvisioningClientUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void registryInstallDirWithNonAsciiCharactersIsReadWhole() throws Exception {
        File mwHome = tmp.newFolder("mw");
        String installDir = "/u01/M\u00fcller/wlserver_12.1";
        Files.write(new File(mwHome, "registry.xml").toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<registry>\n"
            + "  <component name=\"WebLogic Server\" version=\"12.1.3.0\" InstallDir=\"" + installDir + "\">\n"
            + "  </component>\n</registry>\n").getBytes("UTF-8"));

        assertEquals(installDir, FmwProvisioningClientUtil.getWlsHomeFromMwh(mwHome.getPath()));
    }
}
