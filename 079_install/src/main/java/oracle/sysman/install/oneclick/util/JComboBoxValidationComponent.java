package oracle.sysman.install.oneclick.util;

import javax.swing.JComboBox;

import oracle.bali.ewt.validate.AbstractValidationComponent;

/**
 * This class extends the Abstract Validation Component and is used to check the input types for combo boxes.
 */

public class JComboBoxValidationComponent
    extends AbstractValidationComponent
{
  /**
   * Validation reads the selected item, not typed editor text.
   */
  JComboBox combobox;

  public JComboBoxValidationComponent(JComboBox combobox)
  {
    super(combobox);
    this.combobox = combobox;
  }

  /**
   * Method used to get input data of the object. 
   * @return Object -- Returns the input Data.
   */
  public Object getData()
  {
    // Returns null when nothing is selected.
    return combobox.getSelectedItem();
  }
  
  /**
   * Empty entry point; does nothing.
   * @param args
   */
  public static void main(String[] args)
  {
  }
}
