package oracle.sysman.install.oneclick;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Installer start: without an inventory pointer file the machine counts as clean; a pointer
 * file naming an inventory makes it not clean.
 */
public class EMGCOUIInstallerTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @After
  public void clear()
  {
    System.clearProperty("oracle.installer.invPtrLoc");
  }

  @Test
  public void cleanMachineFollowsThePointerFile() throws Exception
  {
    assertTrue(EMGCOUIInstaller.isCleanMachine());
    File ptr = tmp.newFile("oraInst.loc");
    Files.write(ptr.toPath(), "inventory_loc=/u01/oraInventory\n".getBytes());
    System.setProperty("oracle.installer.invPtrLoc", ptr.getPath());
    assertFalse(EMGCOUIInstaller.isCleanMachine());
  }
}
