/*
 * Builds an upgrade wizard page that collects file locations for the software-library and audit
 * tablespaces and, when INSTALL_TYPE is 0, a DBA and an OPER group chosen from the Unix groups
 * list. One lazily created instance keeps the two tablespace text fields for its whole life. Each
 * time the page is about to show, a fresh panel is built around those fields, defaults from the
 * shared OUIInputMap are applied, and the fields are prefilled from base-directory and file-name
 * entries in the same map. When the wizard validates the page, the focus-change validators added
 * in the constructor run again, and only if every field passes are the values written back into
 * OUIInputMap for later steps.
 */
package oracle.sysman.install.oneclick;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.validate.JTextValidationComponent;
import oracle.bali.ewt.validate.JTextValidationHandler;
import oracle.bali.ewt.validate.ValidationComponent;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;
import oracle.sysman.oii.oiix.OiixEnvironmentOps;

public class EMGCUpgradeAdditionalInstallDtls extends EMGCWizardPage
{
  /**
   * Lazily filled by getInstance; every caller of getInstance shares this one page object and its
   * fields.
   */
  static EMGCUpgradeAdditionalInstallDtls emgcUpgradeAdditionalInstallDtls = null;
  JPanel                                  m_mainPanel;
  JButton                                 m_prefillTableSpaceButton;
  JTextField                              m_mgmtTBSpaceTF;
  JTextField                              m_configDataTBSpaceTF;
  /**
   * Created in the field initializer, so it exists before the constructor body runs; the
   * validators and the document listener built there depend on that.
   */
  JTextField                              m_swLibraryTBSpaceTF             = EMGCComponentUtil.createTextField(
                                                                               "s_swLibraryTbsName",
                                                                               EMGCInstallStaticVariables.OUIInputMap);
  JTextField                              m_auditTBSpaceTF                 = EMGCComponentUtil.createTextField(
                                                                               "s_auditTbsName",
                                                                               EMGCInstallStaticVariables.OUIInputMap);
  JPasswordField                          m_omsSecurePF;
  JPasswordField                          m_omsSecureConfirmPF;
  protected JComboBox                     m_DBAdminGroupCB;
  protected JComboBox                     m_DBOperGroupCB;
  JTextValidationComponent                v_swLibraryTBSpaceTF;
  JTextValidationComponent                v_auditTBSpaceTF;
  EMGCUpgradeAdditionalDlgListener        m_eventListener;

  /**
   * Package-private so outside code goes through getInstance. The order below matters: the
   * validators and the listener attach to the already-initialised text fields, and m_eventListener
   * must be set before m_createMainPanel wires it to the prefill button.
   */
  EMGCUpgradeAdditionalInstallDtls()
  {
    super(ResourceBundleManager.getString("cs_upgrade_details_dlg_navtitle"), ResourceBundleManager
        .getString("cs_upgrade_details_dlg_title"), "em_install_cs_adv_config_repo");

    EMGCUtil.useOracleLookAndFeel();
    setContent(new JPanel());
    AddValidatorstoWizardPage();
    m_eventListener = new EMGCUpgradeAdditionalDlgListener();
    addWizardValidateListener(new PageValidationListener());

  }

  /**
   * Creates the page on first call and returns the same object afterwards. The null check is not
   * synchronized.
   */
  public static EMGCUpgradeAdditionalInstallDtls getInstance()
  {
    if (emgcUpgradeAdditionalInstallDtls == null)
    {
      // create the singleton object here
      emgcUpgradeAdditionalInstallDtls = new EMGCUpgradeAdditionalInstallDtls();
    }
    return emgcUpgradeAdditionalInstallDtls;
  }

  public WizardPage getWizardPage()
  {
    return this;
  }

  /**
   * The empty panel made first is discarded; the method returns whatever setBillboard builds for
   * this page's help topic.
   */
  public Component m_createbillBoardPanel()
  {
    JPanel jp = new JPanel();
    ShowDynamicLink obj = new ShowDynamicLink(this.helpTopicID);
    jp = obj.setBillboard();
    return jp;
  }

  /**
   * Each call builds a fresh panel but reuses the same two tablespace fields, so their text
   * survives. Defaults are then applied to the new content. Prefill runs
   * last and overwrites whatever the defaults put in those two fields.
   */
  public void toDoPriorShowingThisPage()
  {

    EMGCUpgradeAdditionalInstallDtls upgradeDlg = EMGCUpgradeAdditionalInstallDtls
        .getInstance();
    setContent(upgradeDlg.m_createMainPanel());
    EMGCComponentUtil.setDefaultValuesToInputFields((Container) getContent(),
        EMGCInstallStaticVariables.OUIInputMap);
    upgradeDlg.prefillTablespaceLocations();
  }

  /**
   * Builds a new panel tree on each call, but puts the two shared tablespace fields into it, so
   * their text and validators carry over from the previous build. The group panel is always added
   * to the layout; for any INSTALL_TYPE other than 0 it stays empty and the combo boxes are not
   * created here.
   */
  private JPanel m_createMainPanel()
  {
    JPanel mainPanel = new JPanel();
    JPanel groupSpecifyPanel = new JPanel();
    groupSpecifyPanel.setLayout(new GridBagLayout());
    // wizardValidatePage reads the combo boxes under this same test, so the two conditions must
    // stay in step or the combo fields would be read while unset.
    if (EMGCInstallStaticVariables.INSTALL_TYPE == 0)
    {
      System.out.println("Seed Install, show the DB details ....");
      // Both combo boxes are filled from this one array, so the DBA and OPER choices offer the
      // same list.
      String[] unixGroups = OiixEnvironmentOps.getUnixGroups();
      // set the titled border
      TitledBorder groupSpecifyPanelTitle = new TitledBorder(ResourceBundleManager
          .getString("DBGRP_PAN_TITLE"));
      groupSpecifyPanel.setBorder(groupSpecifyPanelTitle);
      // create the desc label
      MultiLineLabel groupSpecifyPanelDesc = EMGCComponentUtil.createMultiLineLabel(ResourceBundleManager
          .getString("DBGROUP_PAN_DESC"));
      groupSpecifyPanel.add(groupSpecifyPanelDesc, new GridBagConstraints(0, 0, 3, 1, 1.0, 0.0,
          GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 2, 2, 2), 1, 1));

      // Create Labels and Input Comboboxes for the DBA and OPER groups
      JLabel DBAdminGroupLabel = EMGCComponentUtil.createLabel(ResourceBundleManager
          .getString("DBA_GROUP_LABEL"));
      groupSpecifyPanel.add(DBAdminGroupLabel, new GridBagConstraints(0, 1, 1, 1, 0.2, 0.0,
          GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 2), 1, 1));
      m_DBAdminGroupCB = EMGCComponentUtil.createComboBox(unixGroups);
      // The component name doubles as the OUIInputMap key when the page is validated.
      m_DBAdminGroupCB.setName("s_adminGroup");
      DBAdminGroupLabel.setLabelFor(m_DBAdminGroupCB);
      groupSpecifyPanel.add(m_DBAdminGroupCB, new GridBagConstraints(1, 1, 1, 1, 0.3, 0.0,
          GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 2), 1, 1));

      JLabel DBOperGroupLabel = EMGCComponentUtil.createLabel(ResourceBundleManager
          .getString("OPER_GROUP_LABEL"));
      groupSpecifyPanel.add(DBOperGroupLabel, new GridBagConstraints(0, 2, 1, 1, 0.2, 0.0,
          GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 2), 1, 1));
      m_DBOperGroupCB = EMGCComponentUtil.createComboBox(unixGroups);
      // This name is not used as a key on validation; the OPER choice is stored only under
      // s_nameForOPERGrp.
      m_DBOperGroupCB.setName("s_operGroup");
      DBOperGroupLabel.setLabelFor(m_DBOperGroupCB);
      groupSpecifyPanel.add(m_DBOperGroupCB, new GridBagConstraints(1, 2, 1, 1, 0.3, 0.0,
          GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 2), 1, 1));
    }
    // UI components for new table space panel
    EMGCJPanel newTBSpacePanel = new EMGCJPanel();
    TitledBorder newTBSpacePanelTitle = new TitledBorder(ResourceBundleManager
        .getString("TBSPACE_PAN_TITLE"));
    newTBSpacePanel.setBorder(newTBSpacePanelTitle);
    newTBSpacePanel.setLayout(new GridBagLayout());
    // create the desc label
    MultiLineLabel newTBSpacePanelDesc = EMGCComponentUtil.createMultiLineLabel(ResourceBundleManager
        .getString("TBSPACE_PAN_DESC"));
    newTBSpacePanel.add(newTBSpacePanelDesc, new GridBagConstraints(0, 0, 3, 1, 1.0, 0.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 1, 1));

    // Create Labels and Input field for specifying the tablespace location
    // for software library tablespace
    JLabel swLibraryTBSpaceLabel = EMGCComponentUtil.createLabel(ResourceBundleManager
        .getString("TBSPACE_SOFTWARELIB_LABEL"));
    // Rows start at gridy 2 under the description at row 0; the label takes column 0, the field
    // column 1, and horizontal glue in column 2 takes half the spare width so the field does not
    // stretch across the whole panel.
    newTBSpacePanel.add(swLibraryTBSpaceLabel, new GridBagConstraints(0, 2, 1, 1, 0.25, 0.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 2), 1, 1));
    swLibraryTBSpaceLabel.setLabelFor(m_swLibraryTBSpaceTF);

    newTBSpacePanel.add(m_swLibraryTBSpaceTF, new GridBagConstraints(1, 2, 1, 1, 0.25, 0.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 1, 1));
    // add the empty component
    newTBSpacePanel.add(Box.createHorizontalGlue(), new GridBagConstraints(2, 2, 1, 1, 0.5, 0.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

    // Create a Label and Input field for specifying the tablespace location of
    // Audit tablespace
    JLabel auditTBSpaceLabel = EMGCComponentUtil.createLabel(ResourceBundleManager
        .getString("TBSPACE_AUDIT_LABEL"));
    newTBSpacePanel.add(auditTBSpaceLabel, new GridBagConstraints(0, 3, 1, 1, 0.25, 0.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 2), 1, 1));
    auditTBSpaceLabel.setLabelFor(m_auditTBSpaceTF);
    newTBSpacePanel.add(m_auditTBSpaceTF, new GridBagConstraints(1, 3, 1, 1, 0.25, 0.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 1, 1));
    // add the empty component
    newTBSpacePanel.add(Box.createHorizontalGlue(), new GridBagConstraints(2, 3, 1, 1, 0.5, 0.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    // add the prefill button
    m_prefillTableSpaceButton = EMGCComponentUtil.createButton(ResourceBundleManager
        .getString("PREFILL_BTN_LABEL"));
    // A new button and listener hookup are made on each build, so a rebuilt panel does not stack
    // extra listeners on one button.
    m_prefillTableSpaceButton.addActionListener(m_eventListener);
    // Spans columns 0 and 1 and is anchored NORTHEAST, so the button sits right-aligned under the
    // text fields rather than filling the row.
    newTBSpacePanel.add(m_prefillTableSpaceButton, new GridBagConstraints(0, 4, 2, 1, 0.2, 0.0,
        GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 1, 1));
    newTBSpacePanel.add(Box.createHorizontalGlue(), new GridBagConstraints(2, 4, 1, 1, 0.8, 0.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

    mainPanel.setLayout(new GridBagLayout());
    mainPanel.add(newTBSpacePanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.3,
        GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(10, 5, 0, 5), 0, 0));
    mainPanel.add(Box.createVerticalGlue(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.4,
        GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    mainPanel.add(groupSpecifyPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.3,
        GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
    mainPanel.add(Box.createVerticalGlue(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.4,
        GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

    return mainPanel;
  }

  public JPanel getmainPanel()
  {
    return m_mainPanel;
  }

  /**
   * Both fields get the shared emgcValidator as a focus-change validator and are added to the
   * page's validation set. The handler is a local object, so nothing else here refers to it after
   * registration.
   */
  public void AddValidatorstoWizardPage()
  {

    JTextValidationHandler handler = new JTextValidationHandler();

    // add the software library tablespace text field to the input validation component
    v_swLibraryTBSpaceTF = new JTextValidationComponent(this.m_swLibraryTBSpaceTF);
    v_swLibraryTBSpaceTF.addValidator(ValidationComponent.FOCUS_CHANGE_VALIDATOR,
        EMGCInstallStaticVariables.emgcValidator);

    handler.registerComponent(this.v_swLibraryTBSpaceTF);

    // add this to the validationComponent for the whole wizard page
    this.addValidationComponent(this.v_swLibraryTBSpaceTF);

    // add the audit tablespace text field to the input validation
    // component
    v_auditTBSpaceTF = new JTextValidationComponent(this.m_auditTBSpaceTF);
    v_auditTBSpaceTF.addValidator(ValidationComponent.FOCUS_CHANGE_VALIDATOR,
        EMGCInstallStaticVariables.emgcValidator);

    handler.registerComponent(this.v_auditTBSpaceTF);

    this.addValidationComponent(this.v_auditTBSpaceTF);

  }

  // wizard page specific listener.
  private class PageValidationListener implements WizardValidateListener
  {
    public PageValidationListener()
    {
      // empty constructor
    }

    /**
     * Both validators are run explicitly because a user may reach this point without ever moving
     * focus out of a field.
     */
    public void wizardValidatePage(WizardEvent wizardEvent)
    {
      v_swLibraryTBSpaceTF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
      v_auditTBSpaceTF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
      // Values reach OUIInputMap only when every field passes; on failure the earlier map contents
      // stay as they were.
      if (areAllFieldsValid())
      {
        // Keyed by each text field's component name, which is how the default-value step can find
        // the same entries when the page is shown again.
        EMGCInstallStaticVariables.OUIInputMap.put(m_swLibraryTBSpaceTF.getName(), m_swLibraryTBSpaceTF
            .getText());
        EMGCInstallStaticVariables.OUIInputMap.put(m_auditTBSpaceTF.getName(), m_auditTBSpaceTF.getText());

        if (EMGCInstallStaticVariables.INSTALL_TYPE == 0)
        {
          EMGCInstallStaticVariables.OUIInputMap.put(m_DBAdminGroupCB.getName(), (String) m_DBAdminGroupCB
              .getSelectedItem());
          // store the same group name in this key as well
          EMGCInstallStaticVariables.OUIInputMap.put("s_nameForDBAGrp", (String) m_DBAdminGroupCB
              .getSelectedItem());
          EMGCInstallStaticVariables.OUIInputMap
              .put("s_nameForOPERGrp", (String) m_DBOperGroupCB.getSelectedItem());
          // The ASM group key receives the DBA selection, so s_adminGroup, s_nameForDBAGrp and
          // s_nameForASMGrp all end up holding the same value.
          EMGCInstallStaticVariables.OUIInputMap.put("s_nameForASMGrp", (String) m_DBAdminGroupCB
              .getSelectedItem());
        }

      }
      // Runs whether or not validation passed, so the billboard advances even on a failed attempt.
      EMGCUtil.setNextBillBoardPanel();
    }
  }

  /**
   * Serves as the prefill button's action listener and as the document listener for both
   * tablespace fields.
   */
  class EMGCUpgradeAdditionalDlgListener implements ActionListener, DocumentListener
  {
    public EMGCUpgradeAdditionalDlgListener()
    {
      m_swLibraryTBSpaceTF.getDocument().addDocumentListener(this);
      // The document is tagged with its field's name so that ChangeToolTip can tell which of the
      // two documents fired, since both share this one listener.
      m_swLibraryTBSpaceTF.getDocument().putProperty("name", m_swLibraryTBSpaceTF.getName());
      m_swLibraryTBSpaceTF.addFocusListener(EMGCInstallStaticVariables.focusListenerForToolTip);

      m_auditTBSpaceTF.getDocument().addDocumentListener(this);
      m_auditTBSpaceTF.getDocument().putProperty("name", m_auditTBSpaceTF.getName());
      m_auditTBSpaceTF.addFocusListener(EMGCInstallStaticVariables.focusListenerForToolTip);

    }

    /**
     * The source check keeps any other action routed to this listener from triggering a prefill.
     */
    public void actionPerformed(ActionEvent e)
    {
      if (e.getSource().equals(m_prefillTableSpaceButton))
      {
        prefillTablespaceLocations();
      }
    }

    public void insertUpdate(DocumentEvent e)
    {
      ChangeToolTip(e);
    }

    public void removeUpdate(DocumentEvent e)
    {
      ChangeToolTip(e);
    }

    /**
     * Attribute-only changes leave the text alone, so the tooltip does not need updating.
     */
    public void changedUpdate(DocumentEvent e)
    {
    };

    /**
     * Keeps each field's tooltip equal to its full text, which helps when a long path is wider
     * than the field. For example, typing into the audit field matches the audit name and copies
     * that field's text into its tooltip.
     */
    public void ChangeToolTip(DocumentEvent e)
    {
      Document doc = e.getDocument();
      if (doc.getProperty("name").equals(m_auditTBSpaceTF.getName()))
      {
        m_auditTBSpaceTF.setToolTipText(m_auditTBSpaceTF.getText());
      }
      else if (doc.getProperty("name").equals(m_swLibraryTBSpaceTF.getName()))
      {
        m_swLibraryTBSpaceTF.setToolTipText(m_swLibraryTBSpaceTF.getText());
      }
    }

  }

  /**
   * Concatenates the base directory and the file name with no separator added, so the base entry
   * must end with one: "/data/" plus "swlib.dbf" gives "/data/swlib.dbf". A missing key adds the
   * text "null" to the result, as in "nullswlib.dbf".
   */
  void prefillTablespaceLocations()
  {
    Map map = EMGCInstallStaticVariables.OUIInputMap;
    m_swLibraryTBSpaceTF.setText((String) map.get("s_tableSpaceBaseDir")
        + (String) map.get("s_swLibraryTbsFileName"));
    // Moves the view to the start of the path so the directory part is visible rather than the end
    // of the string.
    m_swLibraryTBSpaceTF.setCaretPosition(0);
    m_auditTBSpaceTF.setText((String) map.get("s_tableSpaceBaseDir")
        + (String) map.get("s_auditTbsFileName"));
    m_auditTBSpaceTF.setCaretPosition(0);
  }

  /**
   * Standalone preview that shows only the built panel in a plain frame, outside the wizard.
   */
  public static void main(String args[])
  {
    JFrame frame = new JFrame();
    frame.setSize(600, 400);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    EMGCUpgradeAdditionalInstallDtls panel = EMGCUpgradeAdditionalInstallDtls.getInstance();
    // Builds the panel and stores it in m_mainPanel; getmainPanel returns that stored panel.
    panel.m_mainPanel = panel.m_createMainPanel();
    frame.add(panel.getmainPanel());
    frame.show();

  }
}
