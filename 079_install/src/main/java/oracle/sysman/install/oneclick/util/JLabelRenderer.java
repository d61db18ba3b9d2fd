package oracle.sysman.install.oneclick.util;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Label used as the renderer of one table cell. The cell shows the label's own text, icon and
 * tool tip, which the installer changes as a step's status changes; the cell value is not used.
 */
public class JLabelRenderer extends JLabel implements TableCellRenderer
{
	public JLabelRenderer(String text)
	{
		super(text);
	}

	public Component getTableCellRendererComponent(JTable table,
	Object value, boolean isSelected, boolean hasFocus,
	int row, int column)
	{
		return this;
	}
}
