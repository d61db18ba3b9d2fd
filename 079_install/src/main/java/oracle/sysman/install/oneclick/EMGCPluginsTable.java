/*
 * Shows plugins in a Swing table where column 0 is a checkbox and columns 1 to 3 are text cells,
 * each drawn by its own renderer built per row from the model's data array. Clicks on a checkbox
 * update the shared static maps in EMGCPluginModel. pluginSelectedByList holds, per plugin ID, who
 * selected it: "USER" or the IDs of plugins that pulled it in. dependentSelectedlist holds the
 * plugins a given plugin pulled in. Ticking adds "USER" and runs a dependency check. Unticking is
 * refused while other selectors remain; otherwise it cascades through UnselectDependentPlugins.
 * Table row indices are used directly as indices into
 * EMGCInstallStaticVariables.pluginsSelectionsModel.
 */
package oracle.sysman.install.oneclick;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPluginModel;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;
import oracle.sysman.install.oneclick.util.EMGCReturnType;
import oracle.sysman.install.oneclick.util.JCheckboxRenderer;
import oracle.sysman.install.oneclick.util.JMultiLabelRenderer;
import oracle.sysman.install.oneclick.util.UniqueArrayList;

class EMGCPluginsTable extends JTable implements ActionListener
{

  /**
   * One renderer per row and text column; entry [row][c] serves table column c+1.
   */
  JMultiLabelRenderer[][] StatusColumnRenderer;
  /**
   * Each entry is both renderer and editor for column 0, and its checkbox is the event source that
   * actionPerformed matches back to a row.
   */
  JCheckboxRenderer[] SelectionColumnRender;

  EMGCPluginsTable(PluginsTableModel pluginsTableModel)
  {
    super(pluginsTableModel);
    // Sized once from the row count, so renderers exist only for rows present at construction.
    StatusColumnRenderer = new JMultiLabelRenderer[pluginsTableModel.getRowCount()][3];
    SelectionColumnRender = new JCheckboxRenderer[pluginsTableModel.getRowCount()];

    for (int index = 0; index < pluginsTableModel.getRowCount(); index++)
    {

      // Data columns 1 to 3 are the displayed texts; column 12 is the tooltip of the first text
      // column.
      StatusColumnRenderer[index][0] =
          new JMultiLabelRenderer((String) pluginsTableModel.getData()[index][1]);
      StatusColumnRenderer[index][0]
          .setToolTipText((String) pluginsTableModel.getData()[index][12]);
      StatusColumnRenderer[index][1] =
          new JMultiLabelRenderer((String) pluginsTableModel.getData()[index][2]);
      StatusColumnRenderer[index][2] =
          new JMultiLabelRenderer((String) pluginsTableModel.getData()[index][3]);
      // The initial tick comes from data column 0 and a second flag from column 10; a null in
      // either throws NullPointerException at equals.
      SelectionColumnRender[index] =
          new JCheckboxRenderer(((Boolean) pluginsTableModel.getData()[index][0])
              .equals(Boolean.TRUE), ((Boolean) pluginsTableModel.getData()[index][10])
              .equals(Boolean.TRUE));
      // Routes every checkbox click in the table to actionPerformed.
      SelectionColumnRender[index].getCheckBox().addActionListener(this);

    }
  }

  @Override
  public TableCellRenderer getCellRenderer(int row, int column)
  {

    if (column == 1
        || column == 2
        || column == 3)
    {
      // Column 2, for example, maps to StatusColumnRenderer[row][1].
      return StatusColumnRenderer[row][column - 1];
    }
    else if (column == 0)
    {
      return SelectionColumnRender[row];
    }

    return super.getCellRenderer(row, column);
  }

  @Override
  public TableCellEditor getCellEditor(int row, int column)
  {
    if (column == 0)
    {
      // Returning the same object that renders keeps the edited checkbox identical to the one
      // whose events are matched.
      return SelectionColumnRender[row];
    }

    return super.getCellEditor(row, column);
  }

  /**
   * Releases every plugin that I_Pluginid pulled in by removing I_Pluginid from that plugin's
   * selectors. A plugin left with no selectors is unticked if it is not core or is editable, and
   * its own dependents are then released recursively. For example, if A pulled in B and B pulled
   * in C, unselecting A empties B's list and unticks B. The recursion on B then empties C's list
   * and unticks C.
   */
  public void UnselectDependentPlugins(String I_Pluginid)
  {

    if (EMGCPluginModel.dependentSelectedlist.containsKey(I_Pluginid)
        && EMGCPluginModel.dependentSelectedlist.get(I_Pluginid).size() > 0)
    {
      ArrayList temp = EMGCPluginModel.dependentSelectedlist.get(I_Pluginid);
      temp.forEach(item -> EMGCLoggingUtil.writeToLog("dependent plugins are :" + item));
      for (int tindex = 0; tindex < temp.size(); tindex++)
      {
        if (EMGCPluginModel.pluginSelectedByList.containsKey(temp.get(tindex)))
        {
          EMGCPluginModel.pluginSelectedByList.get(temp.get(tindex)).remove(I_Pluginid);
          if (EMGCPluginModel.pluginSelectedByList.get(temp.get(tindex)).size() == 0)
          {
            int unselectindex =
                EMGCPluginSelectionDlgonNext.getPluginIndex((String) temp.get(tindex));
            // An index of -1 means the ID has no table row, so it is skipped.
            if ((unselectindex != -1)
                && (EMGCInstallStaticVariables.pluginsSelectionsModel[unselectindex]
                    .isIsCoreplugin() == false || (EMGCInstallStaticVariables.pluginsSelectionsModel[unselectindex]
                    .isEditable())))
            {
              // Clears the tick in the dialog's table model, its checkbox and the selection model,
              // so all three agree.
              EMGCPluginSelectionDlg.getInstance().m_pluginsTable.setValueAt(false, unselectindex,
                  0);
              EMGCPluginSelectionDlg.getInstance().m_pluginsTable.SelectionColumnRender[unselectindex]
                  .getCheckBox().setSelected(false);
              EMGCInstallStaticVariables.pluginsSelectionsModel[unselectindex].setIsSelected(false);
              UnselectDependentPlugins(
                  EMGCInstallStaticVariables.pluginsSelectionsModel[unselectindex].getPluginID());
              this.repaint();
            }
          }
        }
      }

    }
  }

  @Override
  public void actionPerformed(ActionEvent ae)
  {
    // Uses StatusColumnRenderer.length, which equals the row count, as does
    // SelectionColumnRender.length.
    for (int index = 0; index < StatusColumnRenderer.length; index++)
    {
      if (ae.getSource().equals(SelectionColumnRender[index].getCheckBox()))
      {

        if (SelectionColumnRender[index].getCheckBox().isSelected() == true)
        {

          if (!EMGCPluginModel.pluginSelectedByList
              .containsKey(EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginID()))
          {
            // The selector list is created on the first tick of a plugin.
            EMGCPluginModel.pluginSelectedByList.put(
                EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginID(),
                new UniqueArrayList<String>());
          }
          EMGCPluginModel.pluginSelectedByList
              .get(EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginID()).add(
                  "USER");
          // Checks this plugin's dependencies. An exit code of 3 is treated as failure: the error
          // is shown, the tick and the "USER" entry are undone, and anything already pulled in is
          // released.
          EMGCReturnType retVal =
              EMGCPluginSelectionDlgonNext
                  .checkForParticularPluginDependencies(
                      EMGCInstallStaticVariables.pluginsSelectionsModel[index], true, true);
          if (retVal.getExitcode() == 3)
          {
            EMGCPopupUtil.showError(null, retVal.getErrorMsg());
            SelectionColumnRender[index].getCheckBox().setSelected(false);
            EMGCPluginModel.pluginSelectedByList.get(
                EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginID()).remove(
                "USER");
            UnselectDependentPlugins(EMGCInstallStaticVariables.pluginsSelectionsModel[index]
                .getPluginID());
          }
          this.repaint();
        }
        else
        {

          // Records whether "USER" was present so it can be restored if the untick is refused.
          boolean userSelectionForThispluginexists = false;
          if (EMGCPluginModel.pluginSelectedByList.containsKey(
              EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginID()))
          {
            userSelectionForThispluginexists =
                EMGCPluginModel.pluginSelectedByList
                    .get(EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginID())
                    .remove("USER");
            // Selectors left after removing "USER" are plugins that depend on this one, so the
            // untick is refused and their names are listed, for example "[X, Y]".
            if (EMGCPluginModel.pluginSelectedByList.get(
                EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginID()).size() > 0)
            {
              String dependeePlugins = "[";
              ArrayList depPlugin =
                  EMGCPluginModel.pluginSelectedByList
                      .get(EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginID());
              for (int depindex = 0; depindex < depPlugin.size(); depindex++)
              {
                dependeePlugins +=
                    ((depindex == 0) ? "" : ", ")
                        + EMGCInstallStaticVariables.pluginsSelectionsModel[EMGCPluginSelectionDlgonNext
                            .getPluginIndex((String) depPlugin.get(depindex))].getPluginName();
              }
              dependeePlugins += "]";
              EMGCPopupUtil.showError(
                  null,
                  ResourceBundleManager.getString(
                      "cs_cannotUnselectDependentPlugins", new String[] {
                          dependeePlugins,
                          EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginName() }));
              // Re-ticks the checkbox, since the click has already cleared it.
              SelectionColumnRender[index].getCheckBox().setSelected(true);
              this.repaint();
              if (userSelectionForThispluginexists)
              {
                EMGCPluginModel.pluginSelectedByList.get(
                    EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginID()).add(
                    "USER");
              }

            }
            else
            {
              // No other plugin needs this one, so the plugins it pulled in are released.
              UnselectDependentPlugins(EMGCInstallStaticVariables.pluginsSelectionsModel[index]
                  .getPluginID());
            }
          }

        }

      }
    }
  }
}
