/*
 * Shows a ConfigTableModel in a table whose column 2 uses one JLabelRenderer per row, each built
 * at construction from that row's column-2 value.
 */
package oracle.sysman.install.oneclick;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import oracle.sysman.install.oneclick.util.JLabelRenderer;

class EMGCConfigTable extends JTable
{
	JLabelRenderer[] StatusColumnRenderer;
    EMGCConfigTable( ConfigTableModel model ) 
	{
      super( model );
	 // Sized to the row count at construction, so rows added later have no renderer.
	 StatusColumnRenderer = new JLabelRenderer[model.getRowCount()];
         for( int i=0; i<model.getRowCount(); i++)
            StatusColumnRenderer[i] = new JLabelRenderer ( (String)model.getData()[i][2] );
	}
	
		 	 
public TableCellRenderer getCellRenderer(int row, int column) 
	{
		// The status column uses one renderer per row
		if(column != 2){
			return super.getCellRenderer( row, column );
     }
		else {
			return  StatusColumnRenderer[row];
		}
	}
}
