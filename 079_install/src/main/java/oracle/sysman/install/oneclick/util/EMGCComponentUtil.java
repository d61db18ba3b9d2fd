/*
 * Builds Swing input components with fixed sizes, stripped mnemonic markers and optional default
 * text, and walks container trees to fill, enable, disable, recolour or search their children. The
 * create methods that take a name call setName, and that name is the key
 * setDefaultValuesToInputFields later looks up in its HashMap, so screens built here can be
 * refilled from the same map. The walkers differ in which containers they descend into, so check
 * each one before relying on it for nested layouts.
 */
package oracle.sysman.install.oneclick.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.imageCanvas.ImageCanvas;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.share.nls.StringUtils;
import oracle.sysman.install.oneclick.EMGCInputValidation;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;

/**
 * <code>EMGCComponentUtil</code> class creates the screen components and provides
 * helpers that work on the components of a Container(panel).
 */

public class EMGCComponentUtil
{

  /**
   * Public, non-final shared fonts: reassigning one affects every later user of this class.
   */
  public static Font tahoma11 = new Font("Tahoma", Font.PLAIN, 11);

  public static Font tahoma12 = new Font("Tahoma", Font.PLAIN, 11);

  public static Font boldTahoma12 = new Font("Tahoma", Font.BOLD, 12);

  //create a label with mnemonic
  public static JLabel createLabel(String labelName)
  {
    // A negative index means the text carries no mnemonic marker; otherwise the index is read
    // against the stripped text, so the character at that position of the displayed text becomes
    // the mnemonic. The button, radio button and check box factories use the same scheme.
    int index = StringUtils.getMnemonicIndex(labelName);
    JLabel label = new JLabel(StringUtils.stripMnemonic(labelName));
    if(index >= 0)
      label.setDisplayedMnemonic(StringUtils.stripMnemonic(labelName).charAt(index));
    return label;
  }

  
  public static JProgressBar createProgressBar(){
  
	// UIManager.put changes global look-and-feel defaults, so these string colours apply to every
	// progress bar created afterwards, not only to this one.
	UIManager.put
		("ProgressBar.selectionBackground",Color.BLACK);
	UIManager.put
		("ProgressBar.selectionForeground",Color.WHITE);
	// The 0 to 100 range lets callers pass a percentage directly; with the string painted,
	// setValue(42) shows 42%.
	JProgressBar progressBar = new JProgressBar(0,100);
    progressBar.setPreferredSize(new Dimension(100,20));
    progressBar.setMaximumSize(new Dimension(100,20));
    progressBar.setStringPainted(true);
    progressBar.setForeground(Color.blue);
    progressBar.setBackground(Color.WHITE);
    
    return progressBar;
  }
 //create a button with mnemonic
  public static JButton createButton(String buttonName)
  {
    int index = StringUtils.getMnemonicIndex(buttonName);
    JButton button = new JButton(StringUtils.stripMnemonic(buttonName));
    if (index >= 0)
      button.setMnemonic(StringUtils.stripMnemonic(buttonName).charAt(index));
    return button;
  }

  //create an unEditable textField
  public static UnEditableJTextField createUnEditableJTextField()
  {
    UnEditableJTextField textField = new UnEditableJTextField();
    return textField;
  }

  public static UnEditableJTextField createUnEditableJTextField(String text)
  {
    UnEditableJTextField textField = new UnEditableJTextField();
    textField.setText(text);
    return textField;
  }

  //create a textArea

  public static JTextArea createTextArea()
  {
    JTextArea textArea = new JTextArea();
    // Minimum and preferred sizes are fixed at 340 by 40, so layouts that honour them keep the
    // area at that size.
    textArea.setMinimumSize(new Dimension(340, 40));
    textArea.setPreferredSize(new Dimension(340, 40));
    return textArea;
  }

  //create a textField

  public static JTextField createTextField()
  {
	  	  JTextField textField = new JTextField();
    // The standard width is 240; the short and tiny variants below use 120 and 60, all 20 high.
    textField.setMinimumSize(new Dimension(240, 20));
    textField.setPreferredSize(new Dimension(240, 20));
    return textField;
  }

  public static JTextField createShortTextField()
  {
    JTextField textField = new JTextField();
    textField.setMinimumSize(new Dimension(120, 20));
    textField.setPreferredSize(new Dimension(120, 20));
    return textField;
  }

  public static JTextField createTinyTextField()
  {
    JTextField textField = new JTextField();
    textField.setMinimumSize(new Dimension(60, 20));
    textField.setPreferredSize(new Dimension(60, 20));
    return textField;
  }

  //create a textArea with a default value

  public static JTextArea createTextArea(String name, HashMap DefaultValues)
  {
    JTextArea textArea = new JTextArea();
    // The name is set before the default lookup and becomes the key used later by
    // setDefaultValuesToInputFields. A null map or a missing key leaves the area empty; the stored
    // value must be a String or the cast throws.
    textArea.setName(name);
    if ((DefaultValues != null) && DefaultValues.containsKey(name))
    {
      String value = (String) DefaultValues.get(name);
      textArea.setText(value);
    }
    textArea.setMinimumSize(new Dimension(340, 40));
    textArea.setPreferredSize(new Dimension(340, 40));
    return textArea;
  }

  public static JTextField createTextField(String name, HashMap DefaultValues)
  {
    JTextField textField = new JTextField();
    textField.setName(name);
    if ((DefaultValues != null) && DefaultValues.containsKey(name))
    {
      String value = (String) DefaultValues.get(name);
      textField.setText(value);
    }
    textField.setMinimumSize(new Dimension(240, 20));
    textField.setPreferredSize(new Dimension(240, 20));
    return textField;
  }

  public static JTextField createShortTextField(String name,
      HashMap DefaultValues)
  {
    JTextField textField = new JTextField();
    textField.setName(name);
    if ((DefaultValues != null) && DefaultValues.containsKey(name))
    {
      String value = (String) DefaultValues.get(name);
      textField.setText(value);
    }
    textField.setMinimumSize(new Dimension(120, 20));
    textField.setPreferredSize(new Dimension(120, 20));
    return textField;
  }

  public static JTextField createTinyTextField(String name,
      HashMap DefaultValues)
  {
    JTextField textField = new JTextField();
    textField.setName(name);
    if ((DefaultValues != null) && DefaultValues.containsKey(name))
    {
      String value = (String) DefaultValues.get(name);
      textField.setText(value);
    }
    textField.setMinimumSize(new Dimension(60, 20));
    textField.setPreferredSize(new Dimension(60, 20));
    return textField;
  }

  public static JPasswordField createPasswdField()
  {
    // Only the preferred width of 240 is fixed, so a layout may shrink this field below it, unlike
    // the text fields that also set a minimum.
    JPasswordField passwdField = new JPasswordField();
    passwdField.setPreferredSize(new Dimension(240, 20));
    return passwdField;
  }

  public static JPasswordField createPasswdField(String name,
      HashMap DefaultValues)
  {
    JPasswordField passwdField = new JPasswordField();
    passwdField.setName(name);
    if ((DefaultValues != null) && DefaultValues.containsKey(name))
    {
      String value = (String) DefaultValues.get(name);
      // The default is stored as plain text in the field; the same null-map and missing-key rules
      // as the text factories apply.
      passwdField.setText(value);
    }
    passwdField.setPreferredSize(new Dimension(240, 20));
    return passwdField;
  }

  public static JPasswordField createShortPasswdField()
  {
    JPasswordField passwdField = new JPasswordField();
    passwdField.setPreferredSize(new Dimension(120, 20));
    passwdField.setMinimumSize(new Dimension(120, 20));
    return passwdField;
  }

  public static JPasswordField createTinyPasswdField()
  {
    JPasswordField passwdField = new JPasswordField();
    passwdField.setPreferredSize(new Dimension(60, 20));
    return passwdField;
  }

  //create a combobox
  public static JComboBox createComboBox()
  {
    JComboBox comboBox = new JComboBox();
    return comboBox;
  }

  public static JComboBox createComboboxEditable(String name, String[] values)
  {
    // Delegates to the non-editable factory and then allows typed entries that are not in the
    // list.
    JComboBox combobox = createComboBox(name, values);
    combobox.setEditable(true);
    return combobox;
  }

  public static JComboBox createComboboxEditable(String name, Vector values)
  {
    // Built straight from the Vector rather than through createComboBox, but with the same name
    // and editable settings.
    JComboBox combobox = new JComboBox(values);
    combobox.setName(name);
    combobox.setEditable(true);
    return combobox;
  }

  public static JComboBox createComboBox(String name, String[] values)
  {
    JComboBox comboBox = new JComboBox(values);
    comboBox.setName(name);
    return comboBox;
  }

  public static JComboBox createComboBox(String[] values)
  {
    JComboBox comboBox = new JComboBox(values);
    return comboBox;
  }

  public static MultiLineLabel createMultiLineLabel(String text)
  {
    MultiLineLabel multiLineLabel = new MultiLineLabel(WordWrapper
        .getTextWrapper(), text);
    return multiLineLabel;
  }

  //create a RadioButton
  public static JRadioButton createRadioButton(String text)
  {
    int index = StringUtils.getMnemonicIndex(text);
    JRadioButton radioButton = new JRadioButton(StringUtils.stripMnemonic(text));
    if (index >= 0)
      radioButton.setMnemonic(StringUtils.stripMnemonic(text)
          .charAt(index));
    return radioButton;
  }

  //create a CheckBox
  public static JCheckBox createCheckBox(String text, boolean bDefaultSelected)
  {
    int index = StringUtils.getMnemonicIndex(text);
    JCheckBox checkBox = new JCheckBox(StringUtils.stripMnemonic(text), bDefaultSelected);
    if (index >= 0)
      checkBox.setMnemonic(StringUtils.stripMnemonic(text).charAt(
          index));
    return checkBox;
  }

  public static void setDefaultValuesToInputFields(Container container,
      HashMap DefaultValues)
  {

    // DefaultValues must not be null here, unlike in the create methods, because containsKey is
    // called on it for every input component found.
    Component[] component = container.getComponents();
    for (int i = 0; i < component.length; i++)
    {
      // Only JPanel, ImageCanvas and TitledPane are descended into; input fields inside any other
      // container type are not filled.
      if ((component[i] instanceof JPanel)
          || (component[i] instanceof ImageCanvas)
          || (component[i] instanceof TitledPane))
      {
        setDefaultValuesToInputFields((Container) component[i], DefaultValues);
      }
      else
      {
        if (component[i] instanceof JTextField)
        {

          // Text fields, which include password fields, get the stored value passed through
          // EMGCInputValidation.getInstantiatedValue; entries whose value is null are skipped.
          if (DefaultValues.containsKey(component[i].getName())
              && (DefaultValues.get(component[i].getName()) != null))
                  {
          ((JTextField) component[i]).setText(EMGCInputValidation.getInstantiatedValue(
              (String) DefaultValues.get(component[i].getName())));
          
          }
        }
        else if (component[i] instanceof JComboBox)
        {
          if (DefaultValues.containsKey(component[i].getName())
              && (DefaultValues.get(component[i].getName()) != null))
          ((JComboBox) component[i]).setSelectedItem(EMGCInputValidation.getInstantiatedValue(
              (String) DefaultValues.get(component[i].getName())));
        }
        else if (component[i] instanceof JToggleButton)
        {
          // Toggle buttons, which include check boxes and radio buttons, accept only TRUE or FALSE
          // in any case. For example, {"opt": "true"} selects the button named opt, while "yes"
          // leaves it unchanged and logs cs_invalidBooleanValue with the component name.
          if (DefaultValues.containsKey(component[i].getName()))
            {
              if (((String) DefaultValues.get(component[i].getName()))
                  .equalsIgnoreCase("TRUE"))
                  ((JToggleButton) component[i]).setSelected(true);
                else if (((String) DefaultValues.get(component[i].getName()))
                    .equalsIgnoreCase("FALSE"))
                  ((JToggleButton) component[i]).setSelected(false);
                else
                  EMGCLoggingUtil.error(
                      ResourceBundleManager.getString(
                          "cs_invalidBooleanValue",
                          new String[]
                          {
                            component[i].getName()
                          }));
            }
        }
      }
    }
  }

  public static JLabel getLabelForComponent(Container container,
      JComponent component)
  {
    JLabel labelForcomp = null;
    // Depth-first search for the first JLabel whose labelFor is this component. It descends into
    // JPanel and ImageCanvas but not TitledPane, and returns null when nothing matches.
    Component[] _component = container.getComponents();
    for (int i = 0; i < _component.length; i++)
    {
      if ((_component[i] instanceof JPanel)
          || (_component[i] instanceof ImageCanvas))
      {
        labelForcomp = getLabelForComponent((Container) _component[i],
            component);
        if (labelForcomp != null)
          return labelForcomp;
      }
      else
      {

        if (_component[i] instanceof JLabel)
        {
          if (((JLabel) _component[i]).getLabelFor() != null
              && ((JLabel) _component[i]).getLabelFor().equals(component))
          {
            return ((JLabel) _component[i]);
          }
        }
      }
    }
    return labelForcomp;
  }

  public static void setAllComponentsAsTransperent(Component aComponent)
  {
    // UnEditableJTextField is tested before the JTextField branch and is made non-opaque; text
    // areas, buttons and text fields are made opaque; any other JComponent is made non-opaque and
    // its children are walked.
    if (aComponent instanceof UnEditableJTextField)
    {
      ((JComponent) aComponent).setOpaque(false);
    }
    else if (aComponent instanceof JTextArea
        || aComponent instanceof JButton
        || aComponent instanceof JTextField)
    {
      ((JComponent) aComponent).setOpaque(true);
    }
    else if (aComponent instanceof JComponent)
    {
      ((JComponent) aComponent).setOpaque(false);

      if (aComponent instanceof Container)
      {
        Component com_comp[] = ((Container) aComponent).getComponents();
        // Each JComponent child is first made non-opaque and then walked recursively, so the
        // recursive call sets its final state; a child JButton, for example, ends opaque again.
        for (int count = 0; count < com_comp.length; count++)
        {
          if (aComponent instanceof UnEditableJTextField)
          {
            ((JComponent) aComponent).setOpaque(false);
          }
          else if (aComponent instanceof JTextArea
              || aComponent instanceof JButton
              || aComponent instanceof JTextField)
          {
            ((JComponent) aComponent).setOpaque(true);
          }
          else if (com_comp[count] instanceof JComponent)
          {
            ((JComponent) com_comp[count]).setOpaque(false);
            setAllComponentsAsTransperent(com_comp[count]);
          }
          else
          {
            if (com_comp[count] instanceof Container)
            {
              setAllComponentsAsTransperent(com_comp[count]);
            }
          }
        }
      }

    }
    else if (aComponent instanceof Container)
    {
      // For a container that is not a JComponent, JComponent children are only made non-opaque and
      // not descended into; only non-Swing child containers are walked further.
      Component com_comp[] = ((Container) aComponent).getComponents();
      for (int count = 0; count < com_comp.length; count++)
      {
        if (aComponent instanceof UnEditableJTextField)
        {
          ((JComponent) aComponent).setOpaque(false);
        }
        else if (aComponent instanceof JTextArea
            || aComponent instanceof JButton
            || aComponent instanceof JTextField)
        {
          ((JComponent) aComponent).setOpaque(true);
        }
        else if (com_comp[count] instanceof JComponent)
        {
          ((JComponent) com_comp[count]).setOpaque(false);
        }
        else
        {
          if (com_comp[count] instanceof Container)
          {
            setAllComponentsAsTransperent(com_comp[count]);
          }
        }
      }

    }
  }

  public static void setCheckBoxTitleBorder(JPanel aPanel, JCheckBox aCheckBox)
  {

    // The blank title reserves room in the top border line for the check box. setBounds takes
    // effect only when the panel has no layout manager; with one, the layout decides where the
    // check box goes.
    TitledBorder titleborder = new
        TitledBorder("   ");
    aPanel.setBorder(titleborder);
    aCheckBox.setBounds(aPanel.getX(), aPanel.getY(), (int) aCheckBox.getMaximumSize().getWidth(), (int) aCheckBox.getMaximumSize().getHeight());
    aPanel.add(aCheckBox);
  }

  public static void disableCompsinContainer(Container container)
  {
    // Descends only into JPanel. Labels stay enabled, and any other component, including a
    // non-panel container, is disabled as a whole.
    Component[] component = container.getComponents();
    for (int i = 0; i < component.length; i++)
    {
      if ((component[i] instanceof JPanel))
      {
        disableCompsinContainer((Container) component[i]);
      }
      else
      {
        if (component[i] instanceof JLabel)
          continue;
        component[i].setEnabled(false);

      }
    }

  }

  public static void enableCompsinContainer(Container container)
  {
    // Unlike disableCompsinContainer, this enables labels too, so calling it after a disable
    // enables every non-panel component it reaches.
    Component[] component = container.getComponents();
    for (int i = 0; i < component.length; i++)
    {
      if ((component[i] instanceof JPanel))
      {
        enableCompsinContainer((Container) component[i]);
      }
      else
      {
        component[i].setEnabled(true);
      }
    }
  }

  /**
   * This method returns Vector with all button components.
   *
   * @param container
   *          The container in which the buttons are searched.
   * @return Vector
   */
  public static Vector getButtonsInContainer(Container container)
  {
    int index;
    Vector buttonsVector = new Vector();
    /* Used to store Containers in container branch */
    Vector containerVector = new Vector();
    Container container1;
    Component comps[];
    // Breadth-first walk over a queue of containers, starting with the given one, which is never
    // itself checked as a button. Buttons are collected but not descended into, labels are
    // skipped, and every other Container is queued. A root holding button B1 and a panel with
    // button B2 yields [B1, B2].
    containerVector.add(container);
    while (!containerVector.isEmpty())
    {
      container1 = (Container) containerVector.get(0);
      // Taking from index 0 and appending at the end gives first-in, first-out order, so buttons
      // come out level by level.
      containerVector.remove(0);
      comps = container1.getComponents();
      for (index = 0; index < comps.length; index++)
      {
        if (comps[index] instanceof JButton)
          buttonsVector.add(comps[index]);
        else if (comps[index] instanceof JLabel)
          continue;
        else if (comps[index] instanceof Container)
          containerVector.add(comps[index]);
      }
    }
    // Returns an empty Vector when no buttons are found.
    return buttonsVector;
  }
}
