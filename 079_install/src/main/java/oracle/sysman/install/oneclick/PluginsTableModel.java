package oracle.sysman.install.oneclick;

import oracle.sysman.install.oneclick.util.EMGCPluginModel;

/**
 * Model of the plug-in selection table: one row per plug-in given by setData, its cells those of
 * EMGCPluginModel.toObjectArray (0 the selection, 10 the editable flag, 12 the description), headed
 * by the names given by setColumnnames. Only the selection column is edited, through the table's
 * check box editor; cells keep what setValueAt puts in them.
 */
public class PluginsTableModel extends ConfigTableModel
{
    public void setData(EMGCPluginModel[] pluginsSelectionsModel)
    {
        Object[][] rows = new Object[pluginsSelectionsModel.length][];
        for (int i = 0; i < pluginsSelectionsModel.length; i++)
        {
            rows[i] = pluginsSelectionsModel[i].toObjectArray();
        }
        setData(rows);
    }

    public boolean isCellEditable(int row, int col)
    {
        return col == 0;
    }
}
