package oracle.sysman.install.oneclick;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Progress page: configuration steps are added to the progress table as indented rows. */
public class EMGCInstallProgressTableTest
{
  @Test
  public void stepsAddedBeforeTheLastRowAreFoundByName()
  {
    InstallProgressTableModel model = new InstallProgressTableModel();
    model.setData(new Object[][] { { "", "Install", "" }, { "", "Root script", "" } });
    EMGCInstallProgressTable table = new EMGCInstallProgressTable(model);

    table.add(new Object[][] { { Boolean.FALSE, "OMS Configuration" } }, 1);
    assertEquals(3, table.getRowCount());
    assertEquals("      OMS Configuration", table.getValueAt(1, 1));
    assertEquals("Root script", table.getValueAt(2, 1));
    assertEquals(1, table.rowIndexForStepName("OMS Configuration"));
    assertEquals("Succeeded", table.StatusColumnRenderer[1].getToolTipText());
  }

  @Test
  public void stepsAddedBeforeSeveralRowsKeepEveryMovedRow()
  {
    InstallProgressTableModel model = new InstallProgressTableModel();
    model.setData(new Object[][] { { "", "Install", "" }, { "", "Root script", "" }, { "", "Finish", "" } });
    EMGCInstallProgressTable table = new EMGCInstallProgressTable(model);

    table.add(new Object[][] { { Boolean.FALSE, "OMS Configuration" } }, 2);
    assertEquals("Root script", table.getValueAt(2, 1));
    assertEquals("Finish", table.getValueAt(3, 1));
    assertEquals(2, table.rowIndexForStepName("Root script"));
  }

  @Test
  public void logLocationsMoveWithTheirRows()
  {
    InstallProgressTableModel model = new InstallProgressTableModel();
    model.setData(new Object[][] { { "", "Install", "" }, { "", "Root script", "" } });
    EMGCInstallProgressTable table = new EMGCInstallProgressTable(model);
    table.loglocationForaStep[1] = "root.log";

    table.add(new Object[][] { { Boolean.FALSE, "OMS Configuration" } }, 1);
    assertEquals("root.log", table.loglocationForaStep[table.rowIndexForStepName("Root script")]);
  }
}
