package oracle.sysman.install.oneclick.util;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

/**
 * Multi-line label used as the renderer of one table cell: its text wraps at word boundaries.
 * The cell shows the text given at construction; the cell value is not used.
 */
public class JMultiLabelRenderer extends JTextArea implements TableCellRenderer
{
	public JMultiLabelRenderer(String text)
	{
		super(text);
		setLineWrap(true);
		setWrapStyleWord(true);
		setEditable(false);
	}

	public Component getTableCellRendererComponent(JTable table,
	Object value, boolean isSelected, boolean hasFocus,
	int row, int column)
	{
		return this;
	}
}
