/*
 * One JCheckBox serves as both renderer and editor for a table cell. Rendering copies a Boolean
 * cell value into it and colors it by the editable flag in model column 10; editing hands back the
 * same box, and for an editable box a click ends editing so the table reads isSelected back as the
 * new value.
 */
package oracle.sysman.install.oneclick.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Check box used as both renderer and editor of a table cell.
 */

public class JCheckboxRenderer 
extends AbstractCellEditor
implements TableCellRenderer, TableCellEditor,
ActionListener
{
	static Border m_noFocusBorder = new EmptyBorder( 1, 1, 1, 1 );
	static Border m_focusBorder   = UIManager.getBorder(
	"Table.focusCellHighlightBorder" );
	
	/**
	 * Shared by every render and edit call, so each render overwrites the selection, colors and
	 * border left by the previous one.
	 */
	JCheckBox m_checkbox = new JCheckBox();


	public JCheckBox getCheckBox()
	{
		return m_checkbox;		
	}
	public JCheckboxRenderer( boolean isselected, boolean isEditable)
	{
		m_checkbox.setSelected( isselected );	
		m_checkbox.setVerticalAlignment(SwingConstants.CENTER);
		m_checkbox.setHorizontalAlignment(SwingConstants.CENTER);
		// A non-editable box gets no action listener, so clicking it never ends editing through
		// actionPerformed.
		if(!isEditable){
			m_checkbox.setEnabled(false);
			m_checkbox.setBackground(Color.LIGHT_GRAY);
		}
		else{
			m_checkbox.setEnabled(true);
			m_checkbox.setFocusable(true);
			m_checkbox.addActionListener( this );
		}
		
	}

	public Component getTableCellRendererComponent( JTable table,
	Object value, boolean isSelected, boolean hasFocus,
	int row, int column )
	{
		
		m_checkbox.setOpaque(true);
		if (value instanceof Boolean) 
		{
			Boolean bool= (Boolean) value;
		  	m_checkbox.setSelected( bool );
		
		}
			// column 10 holds the editable flag of the row
			Boolean editable = ((Boolean) table.getModel().getValueAt(row, 10)).booleanValue();
			// Column 10 of the model must hold a non-null Boolean for every row; another type
			// fails the cast and null fails the unboxing.
			if(editable){
			m_checkbox.setBackground(Color.WHITE);
			m_checkbox.setForeground(Color.BLACK);
			}
			else{
				m_checkbox.setBackground(Color.LIGHT_GRAY);
				m_checkbox.setForeground(Color.BLACK);
			}
		
		if ( hasFocus )
		{
			m_checkbox.setBorderPainted(true);
			m_checkbox.setBorder( m_focusBorder );
		}
		else
		{
			m_checkbox.setBorder( m_noFocusBorder );
		}

		return m_checkbox;
	}

	public Component getTableCellEditorComponent(
	JTable table, Object value, boolean isSelected,
	int row, int column )
	{
		return m_checkbox;
	}

	public Object getCellEditorValue()
	{
		return m_checkbox.isSelected();
	}

	public void actionPerformed( ActionEvent ae )
	{
		stopCellEditing();
		fireEditingStopped();
	}


}
