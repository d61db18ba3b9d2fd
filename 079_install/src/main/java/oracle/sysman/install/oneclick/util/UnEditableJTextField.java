package oracle.sysman.install.oneclick.util;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

/**
 * 
 * This class is created to provide JTextField that doesn't allow user to edit the contents of that field. 
 */
public class UnEditableJTextField extends JTextField
{

	/**
	 * Read-only and drawn with no background or border, so it looks like a label whose text can
	 * still be selected.
	 */
	public UnEditableJTextField()
	{
		setEditable(false);
		setOpaque(false);
		setBorder(BorderFactory.createEmptyBorder());
	}

}
