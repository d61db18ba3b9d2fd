package oracle.sysman.install.oneclick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Upgrade page: clicking a home's radio button in the homes table chooses that home and its
 * version for the upgrade.
 */
public class EMGCInstallSettingsDlgTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @After
  public void clear()
  {
    System.clearProperty("oracle.installer.invPtrLoc");
  }

  @Test
  public void clickedHomeIsChosenForUpgrade() throws Exception
  {
    // the machine has an inventory: its pointer file names it
    java.io.File ptr = tmp.newFile("oraInst.loc");
    java.nio.file.Files.write(ptr.toPath(), "inventory_loc=/u01/oraInventory\n".getBytes());
    System.setProperty("oracle.installer.invPtrLoc", ptr.getPath());
    EMGCGetUpgradeableHomes.getUpgradableEMSeedHomes().add(new EMGCOracleHomeDescription("oh1", "mw1", "oh1", "em_seed", "13.5.0.0.0", 0));
    EMGCGetUpgradeableHomes.getUpgradableEMSeedHomes().add(new EMGCOracleHomeDescription("oh2", "mw2", "oh2", "em_seed", "13.5.0.1.0", 0));
    EMGCInstallSettingsDlg dlg = EMGCInstallSettingsDlg.getInstance();
    EMGCInstallStaticVariables.B_UPGRADE = true;
    dlg.m_upgradeRadioButton.setSelected(true);
    dlg.reShowTable();

    JTable table = dlg.m_oracleHomesInfoTable;
    assertTrue(table.editCellAt(1, 0));
    ((AbstractButton) table.getEditorComponent()).doClick();
    assertEquals("mw2", dlg.getSelectedOldHomes());
    assertEquals("13.5.0.1.0", dlg.getOldHomeVersion());
  }
}
