package oracle.sysman.install.oneclick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import oracle.sysman.install.oneclick.util.EMGCPluginModel;

import org.junit.Test;

/** J079.1 plug-in selection page: the table shows one row per plug-in, checked as selected. */
public class EMGCPluginsTableTest
{
  @Test
  public void rowsShowThePluginsAndOnlyEditableOnesCanBeChanged()
  {
    EMGCPluginModel core = new EMGCPluginModel();
    core.setPluginName("Core");
    core.setIsSelected(true);
    core.setEditable(false);
    EMGCPluginModel other = new EMGCPluginModel();
    other.setPluginName("Other");
    PluginsTableModel model = new PluginsTableModel();
    model.setData(new EMGCPluginModel[] { core, other });
    model.setColumnnames(new String[] { "Select", "Name", "Version" });

    EMGCPluginsTable table = new EMGCPluginsTable(model);
    assertEquals(2, table.getRowCount());
    assertEquals("Other", table.getValueAt(1, 1));
    assertTrue(table.SelectionColumnRender[0].getCheckBox().isSelected());
    assertFalse(table.SelectionColumnRender[0].getCheckBox().isEnabled());
    assertTrue(table.SelectionColumnRender[1].getCheckBox().isEnabled());
  }
}
