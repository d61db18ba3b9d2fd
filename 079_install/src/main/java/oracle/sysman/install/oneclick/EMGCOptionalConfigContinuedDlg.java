/*
 * Builds one wizard page with two optional sections, email notification (address and SMTP server)
 * and an OMS shared file system location, each wrapped in a TitledPane whose checkbox is meant to
 * switch its fields on or off. Construction must run in a fixed order: the widgets are created
 * first, then validators wrap the text fields, then the email listener attaches to those same
 * fields. When the wizard validates the page, only the sections whose checkbox is ticked are
 * checked. On success the shared-folder choice is written into the shared OUIInputMap, and the
 * following wizard page is rebuilt from the port dialog and filled from that map. The page is held
 * as a lazily created single instance.
 */
package oracle.sysman.install.oneclick;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.validate.JTextValidationComponent;
import oracle.bali.ewt.validate.JTextValidationHandler;
import oracle.bali.ewt.validate.ValidationComponent;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;

public class EMGCOptionalConfigContinuedDlg extends EMGCWizardPage
{
  // UI components
  JCheckBox m_emailSelectedCB;

  /**
   * Text field keyed "EMAIL_ADDRESS" in OUIInputMap; it is validated only while the email checkbox
   * is ticked.
   */
  JTextField m_emailAddressTF;

  JTextField m_smtpServerTF;

  MultiLineLabel m_emailPageDescription;

  JCheckBox m_swDeployLibSelectedCB;

  JTextField m_swlibraryLocTF;

  JButton m_swLibLocBrowseButton;

  // main panel for this dialog
  JPanel m_mainPanel;

  // listener class to various events on the dialog
  EMGCOptionalConfigContinuedDlgListener m_eventListener;

  // only instance of this class
  static EMGCOptionalConfigContinuedDlg oEmgcoptionalconfiguration = null;

  // email
  JPanel emailPanel;

  // OMS File System
  JCheckBox m_sharedFileSysLoaderCB;

  JPanel OMSSharedFSPanel;

  /**
   * Outer pane for the email section; the email checkbox sits in its title. Only getEmailOnlyPanel
   * places it on screen.
   */
  TitledPane EMAILPanel;

  /**
   * Outer pane for the shared file system section, with m_sharedFileSysLoaderCB as its title;
   * getEmailAndSharedFileLoaderPanel places it.
   */
  TitledPane sharedFolderTitledPane;

  JTextField m_sharedFSLocTF;

  JButton m_browseButton;

  // validation components
  JTextValidationComponent v_emailAddressTF;

  JTextValidationComponent v_smtpServerTF;

  /**
   * Wraps m_sharedFSLocTF and exists only after AddValidatorstoWizardPage has run, so the checkbox
   * listener needs the constructor to have finished first.
   */
  JTextValidationComponent v_sharedFSLocTF;

  // validation handler
  JTextValidationHandler handler;

  public JPanel getmainPanel()
  {
    return m_mainPanel;
  }

  public WizardPage getWizardPage()
  {
    return this;
  }

  /**
   * Constructor
   */
  public EMGCOptionalConfigContinuedDlg()
  {
    super(ResourceBundleManager.getString("ADVANCE_CONFIGURATION_DLG_TITLE"), ResourceBundleManager.getString("ADVANCE_CONFIGURATION_DLG_TITLE"), "em_install_configure_adv_settings");
    EMGCUtil.useOracleLookAndFeel();
    // The panel must be built before the validators and the listener, because both of them
    // dereference the text fields and checkbox it creates.
    m_mainPanel = m_createMainPanel();
    this.setContent(getmainPanel());
    // Wraps the three text fields with validation components; calling it earlier would wrap fields
    // that are still null.
    AddValidatorstoWizardPage();
    this.addWizardValidateListener(new PageValidationListener());
    // The listener's constructor registers itself on the email fields and checkbox, so those must
    // already exist.
    m_eventListener = new EMGCOptionalConfigContinuedDlgListener();
  }

  @Override
  public void toDoPriorShowingThisPage()
  {
  }

  /**
   * The first call builds the whole page; later calls return that same object, so field values and
   * checkbox state persist between visits.
   */
  public static EMGCOptionalConfigContinuedDlg getInstance()
  {
    if (oEmgcoptionalconfiguration == null)
    {
      oEmgcoptionalconfiguration = new EMGCOptionalConfigContinuedDlg();
    }
    return oEmgcoptionalconfiguration;
  }

  /**
   * Register components to help files through active help manager
   */
  void registerForActiveHelp()
  {
    // Links the shared directory field to its entry in the active help system.
    ActiveHelpManager.registerComponent(m_sharedFSLocTF, "SharedFolderPanel.SharedDirectory");

  }

  // utility method to create main panel for this dialog
  private JPanel m_createMainPanel()
  {

    /**
     * Email Configuration components
     */
    emailPanel = new JPanel(new GridBagLayout());
    m_emailSelectedCB = EMGCComponentUtil.createCheckBox(ResourceBundleManager.getString("EMAIL_PAN_TITLE"), false);
    m_emailSelectedCB.addActionListener(m_eventListener);
    m_emailPageDescription = EMGCComponentUtil.createMultiLineLabel("something about email notification...");
    new TitledBorder("Email Configuration");

    // Description label
    MultiLineLabel emailPanelDesc = EMGCComponentUtil.createMultiLineLabel(ResourceBundleManager.getString("EMAIL_PAN_DESC"));
    emailPanel.add(emailPanelDesc, new GridBagConstraints(0, 0, 3, 1, 1.0, 0.1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(20, 5, 2, 5), 1, 1));

    // email address
    JLabel emailAddressLabel = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("EMAIL_ADDR_LABEL"));
    // Label and field carry zero weight, so they stay at their preferred width, and the glue in
    // column 2 takes the spare horizontal space.
    emailPanel.add(emailAddressLabel, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(2, 5, 2, 2), 1, 1));
    m_emailAddressTF = EMGCComponentUtil.createShortTextField("EMAIL_ADDRESS", EMGCInstallStaticVariables.OUIInputMap);
    m_emailAddressTF.addActionListener(m_eventListener);
    emailAddressLabel.setLabelFor(m_emailAddressTF);
    emailPanel.add(m_emailAddressTF, new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(2, 5, 2, 2), 1, 1));

    emailPanel.add(Box.createHorizontalGlue(), new GridBagConstraints(2, 1, 1, 1, 0.2, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

    // SMTP server
    JLabel smptpServerLabel = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("SMTP_SERVER_LABEL"));
    emailPanel.add(smptpServerLabel, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(2, 5, 2, 2), 1, 1));
    m_smtpServerTF = EMGCComponentUtil.createShortTextField("SMTP_SERVER", EMGCInstallStaticVariables.OUIInputMap);
    m_smtpServerTF.addActionListener(m_eventListener);
    smptpServerLabel.setLabelFor(m_smtpServerTF);
    emailPanel.add(m_smtpServerTF, new GridBagConstraints(1, 2, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(2, 5, 2, 2), 1, 1));

    emailPanel.add(Box.createHorizontalGlue(), new GridBagConstraints(2, 2, 1, 1, 0.2, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

    // Make sure that it is grey when the page is loaded
    EMGCComponentUtil.disableCompsinContainer(emailPanel);

    // filler
    emailPanel.add(Box.createVerticalGlue(), new GridBagConstraints(0, 3, 3, 1, 1.0, 0.3, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

    EMAILPanel = new TitledPane(m_emailSelectedCB, emailPanel);

    /**
     * OMS shared file system Loader Configuration panel
     */

    OMSSharedFSPanel = new EMGCJPanel();
    m_sharedFileSysLoaderCB = EMGCComponentUtil.createCheckBox(ResourceBundleManager.getString("cs_sharedFSPanelTitle"), false);
    // This name becomes the OUIInputMap key under which the page later stores "true" or "false".
    m_sharedFileSysLoaderCB.setName("b_omsSharedFSEnabled");
    m_sharedFileSysLoaderCB.setOpaque(false);
    m_sharedFileSysLoaderCB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        // Acts only when the shared-folder checkbox is the event source; ticking it enables just
        // the text field and Browse button.
        if (ae.getSource().equals(m_sharedFileSysLoaderCB))
        {
          if (m_sharedFileSysLoaderCB.isSelected())
          {
            m_sharedFSLocTF.setEnabled(true);
            m_browseButton.setEnabled(true);

          }
          else
          {
            m_sharedFSLocTF.setEnabled(false);
            m_browseButton.setEnabled(false);
            // Runs the field's validator again after disabling it, so its validation state
            // reflects the unticked section rather than the last focus loss.
            v_sharedFSLocTF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
          }
        }
      }
    });

    OMSSharedFSPanel.setLayout(new GridBagLayout());
    MultiLineLabel OMSSharedFSPanelDesc = EMGCComponentUtil.createMultiLineLabel(ResourceBundleManager.getString("cs_sharedFSPanelDesc"));
    JLabel OMSSharedFSLabel = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("cs_sharedFSLabel"));
    m_sharedFSLocTF = EMGCComponentUtil.createTextField("SHARED_RECEIVE_DIRECTORY_LOCATION", EMGCInstallStaticVariables.OUIInputMap);
    OMSSharedFSLabel.setLabelFor(m_sharedFSLocTF);

    // Add gui components
    OMSSharedFSPanel.add(OMSSharedFSPanelDesc, new GridBagConstraints(0, 0, 3, 1, 1.0, 0.2, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5, 2, 20, 2), 1, 1));
    // Spare width is shared out by weightx 0.3 : 0.3 : 0.2 across label, field and button; for
    // example, 80 extra pixels become 30, 30 and 20.
    OMSSharedFSPanel.add(OMSSharedFSLabel, new GridBagConstraints(0, 1, 1, 1, 0.3, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(2, 2, 10, 2), 1, 1));
    OMSSharedFSPanel.add(m_sharedFSLocTF, new GridBagConstraints(1, 1, 1, 1, 0.3, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(2, 5, 10, 2), 1, 1));

    // Browse button to choose a folder using JfileChoose
    m_browseButton = EMGCComponentUtil.createButton(ResourceBundleManager.getString("UI_BTN_BROWSE"));
    m_browseButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        if (ae.getSource().equals(m_browseButton))
        {
          // The chooser opens at the current text, and a changed result replaces the field's text;
          // an unchanged one leaves the field untouched.
          String selectedDir = EMGCUtil.getDirNameFromFileChooser(m_mainPanel, m_sharedFSLocTF.getText());
          if (!m_sharedFSLocTF.getText().equals(selectedDir))
          {
            m_sharedFSLocTF.setText(selectedDir);
          }
        }
      }
    });
    OMSSharedFSPanel.add(m_browseButton, new GridBagConstraints(2, 1, 1, 1, 0.2, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(2, 5, 10, 2), 1, 1));

    // last filler
    OMSSharedFSPanel.add(Box.createHorizontalGlue(), new GridBagConstraints(0, 2, 3, 1, 1.0, 0.2, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

    // The panel starts disabled; the checkbox is not inside this panel, so it stays usable and can
    // enable the field and button.
    EMGCComponentUtil.disableCompsinContainer(OMSSharedFSPanel);
    sharedFolderTitledPane = new TitledPane(m_sharedFileSysLoaderCB, OMSSharedFSPanel);
    sharedFolderTitledPane.setOpaque(false);
    m_sharedFileSysLoaderCB.setOpaque(false);

    // Only the shared-folder pane goes into the page layout built here; the email pane is created
    // but not placed by this call.
    m_mainPanel = getEmailAndSharedFileLoaderPanel();

    return m_mainPanel;
  } 

  /**
   * Builds a new layout that centres the email pane between two vertical glues of equal weight,
   * and replaces m_mainPanel, so getmainPanel returns this new panel. The content passed to
   * setContent in the constructor is not changed.
   */
  public JPanel getEmailOnlyPanel()
  {
    m_mainPanel = new JPanel(new GridBagLayout());
    m_mainPanel.add(Box.createVerticalGlue(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.2, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    m_mainPanel.add(EMAILPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.5, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
    m_mainPanel.add(Box.createVerticalGlue(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.2, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    return m_mainPanel;
  }

  /**
   * Builds a new layout with the shared-folder pane on top and glue below that takes the spare
   * height, and replaces m_mainPanel.
   */
  public JPanel getEmailAndSharedFileLoaderPanel()
  {
    m_mainPanel = new JPanel(new GridBagLayout());
    m_mainPanel.add(sharedFolderTitledPane, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5, 5, 10, 5), 0, 0));
    m_mainPanel.add(Box.createVerticalGlue(), new GridBagConstraints(0, 1, 1, 1, 1.0, 0.2, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    return m_mainPanel;
  }
  
  @Override
  public Component m_createbillBoardPanel()
  {
      JPanel jp = new JPanel();
      ShowDynamicLink obj = new ShowDynamicLink(helpTopicID);
      // The panel returned by ShowDynamicLink for this page's help topic replaces the empty one
      // created above.
      jp = obj.setBillboard();
      return jp; 
  }

  // listener class
  class EMGCOptionalConfigContinuedDlgListener extends FocusAdapter implements ActionListener
  {
    EMGCOptionalConfigContinuedDlgListener()
    {
      m_emailAddressTF.addFocusListener(this);
      m_emailAddressTF.addActionListener(this);
      m_smtpServerTF.addFocusListener(this);
      m_smtpServerTF.addActionListener(this);
      m_emailSelectedCB.addFocusListener(this);
      m_emailSelectedCB.addActionListener(this);
    }

    // action performed...
    public void actionPerformed(ActionEvent ae)
    {
      // Ticking the email checkbox enables the whole email panel; unticking disables it and then
      // runs both email validators again, so their results match the disabled fields.
      if (ae.getSource().equals(m_emailSelectedCB))
      {
        if (m_emailSelectedCB.isSelected())
        {
          EMGCComponentUtil.enableCompsinContainer(emailPanel);
        }
        else
        {
          EMGCComponentUtil.disableCompsinContainer(emailPanel);
          v_emailAddressTF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
          v_smtpServerTF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
        }
      }
    }
  }

  private class PageValidationListener implements WizardValidateListener
  {
    public void wizardValidatePage(final WizardEvent wizardEvent)
    {
      // Runs a section's validators only while its checkbox is ticked; areAllFieldsValid then
      // decides whether the page may be left.
      if (m_emailSelectedCB.isSelected())
      {
        v_emailAddressTF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
        v_smtpServerTF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
      }
      if (m_sharedFileSysLoaderCB.isSelected())
      {
        v_sharedFSLocTF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
      }
      if (areAllFieldsValid()) 
      {
        // Records the checkbox state under its name as the text "true" or "false".
        EMGCInstallStaticVariables.OUIInputMap.put(m_sharedFileSysLoaderCB.getName(), m_sharedFileSysLoaderCB.isSelected()+"");
        if (m_sharedFileSysLoaderCB.isSelected())
        {
          EMGCInstallStaticVariables.OUIInputMap.put(m_sharedFSLocTF.getName(), m_sharedFSLocTF.getText()+"");
        }
        else
        {
          // When the section is unticked, an empty string is stored so that a location entered
          // earlier is not carried forward.
          EMGCInstallStaticVariables.OUIInputMap.put(m_sharedFSLocTF.getName(), "");
        }

        // The page after this one gets fresh content from the port dialog on every successful
        // validation. The values just stored are then used to fill its fields.
        int iCurPageIndex = EMGCInstallStaticVariables.dynamicWizard.getCurrentPageIndex();
        WizardPage nextPage = EMGCInstallStaticVariables.dynamicWizard.getPageAt(iCurPageIndex+1);
        nextPage.setContent(EMGCPortDlg.getInstance().m_createMainPanel());

        EMGCComponentUtil.setDefaultValuesToInputFields((Container)nextPage.getContent(), EMGCInstallStaticVariables.OUIInputMap);
      }
      else
      {
        ((Cancelable)wizardEvent).cancel();
      }
    }
  }

  /*
   *  Function to add Validator to fields and add validation component to wizard page
   */
  public void AddValidatorstoWizardPage()
  {

    // Each text field gets the shared emgcValidator on focus change and is registered both with
    // this handler and with the wizard page.
    handler = new JTextValidationHandler();
    v_emailAddressTF = new JTextValidationComponent(m_emailAddressTF);
    v_emailAddressTF.addValidator(ValidationComponent.FOCUS_CHANGE_VALIDATOR, EMGCInstallStaticVariables.emgcValidator);
    handler.registerComponent(v_emailAddressTF);
    this.addValidationComponent(v_emailAddressTF);

    v_smtpServerTF = new JTextValidationComponent(m_smtpServerTF);
    v_smtpServerTF.addValidator(ValidationComponent.FOCUS_CHANGE_VALIDATOR, EMGCInstallStaticVariables.emgcValidator);
    handler.registerComponent(v_smtpServerTF);
    this.addValidationComponent(v_smtpServerTF);

    v_sharedFSLocTF = new JTextValidationComponent(m_sharedFSLocTF);
    v_sharedFSLocTF.addValidator(ValidationComponent.FOCUS_CHANGE_VALIDATOR, EMGCInstallStaticVariables.emgcValidator);
    handler.registerComponent(v_sharedFSLocTF);
    this.addValidationComponent(v_sharedFSLocTF);
  }

  /**
   * Shows the page on its own in a 600 by 400 frame, with the shared-folder checkbox disabled so
   * that section cannot be switched on.
   */
  public static void main(String[] args)
  {
    JFrame frame = new JFrame();
    frame.setSize(600, 400);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    EMGCInstallStaticVariables.INSTALL_TYPE = 0;
    EMGCOptionalConfigContinuedDlg dialog = EMGCOptionalConfigContinuedDlg.getInstance();
    dialog.m_sharedFileSysLoaderCB.setEnabled(false);
    dialog.toDoPriorShowingThisPage();

    frame.add(dialog.getmainPanel());
    frame.show();
  }

}
