package oracle.sysman.install.oneclick;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Repository details read from the old management server home chosen for the upgrade. */
public class EMGCUpgradeSelectionOnNextTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @After
  public void clear()
  {
    EMGCInstallStaticVariables.B_UPGRADE = false;
    EMGCInstallStaticVariables.upgrade_from_1301_to_1302 = false;
    EMGCInstallStaticVariables.OUIInputMap.remove("OMSNAME");
  }

  @Test
  public void repositoryIsReadWithoutTheUpgradeChoice() throws Exception
  {
    String desc = "(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=db1)(PORT=1521))(CONNECT_DATA=(SID=emrep)))";
    File instance = tmp.newFile("emgc.properties");
    Files.write(instance.toPath(), ("OMSNAME=EMGC_OMS1\nEM_REPOS_CONNECTDESCRIPTOR=" + desc + "\n").getBytes());
    File config = tmp.newFolder("oms", "sysman", "config");
    Files.write(new File(config, "emInstanceMapping.properties").toPath(),
                ("EMGC_OMS1=" + instance.getPath().replace("\\", "/") + "\n").getBytes());
    EMGCInstallStaticVariables.upgrade_from_1301_to_1302 = true;
    EMGCInstallStaticVariables.B_UPGRADE = false;

    EMGCUpgradeSelectionOnNext onNext = new EMGCUpgradeSelectionOnNext();
    onNext.getDatabaseRelatedValues(new File(tmp.getRoot(), "oms").getPath());

    assertEquals(desc, onNext.getConnectDescriptor());
  }
}
