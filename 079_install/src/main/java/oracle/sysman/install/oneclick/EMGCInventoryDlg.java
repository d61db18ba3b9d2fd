/*
 * Builds the wizard page that asks for an inventory directory and an OS group, and hands both to
 * the rest of the installer once the page validates. The constructor builds the panel, installs it
 * as the page content, wraps the location field in a focus-change validator and registers the page
 * listener. When the wizard validates the page, the listener runs the validator again. If every
 * field passes, it writes both values to CommonHashMap, points the logs and installer system
 * properties at the location, and pre-fills the next page. Otherwise it cancels the step, unless
 * validation is treated as warnings.
 */
package oracle.sysman.install.oneclick;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.validate.JTextValidationComponent;
import oracle.bali.ewt.validate.JTextValidationHandler;
import oracle.bali.ewt.validate.ValidationComponent;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;
import oracle.sysman.nextgen.utils.NextGenInventoryUtil;
import oracle.sysman.oii.oiix.OiixEnvironmentOps;

public class EMGCInventoryDlg extends EMGCWizardPage {
	JTextField m_inventoryLOCTF;

	/**
	 * Wraps m_inventoryLOCTF. It is created in AddValidatorstoWizardPage and checked again by
	 * PageValidationListener.
	 */
	JTextValidationComponent v_inventoryLOCTF;

	/**
	 * Its component name is used as the CommonHashMap key for the selected group.
	 */
	JComboBox m_osGroupName;

	JButton m_browseButton;

	JPanel m_mainPanel;

	/*
	 * constructor
	 */
	public EMGCInventoryDlg() {
		// third argument is the help topic id
		super(ResourceBundleManager.getString("cs_inventory_dlg_NAVTitle"), ResourceBundleManager
				.getString("cs_inventory_dlg_Title"), "em_install_cs_common_inventory");

		// Called before the panel is built, so the components created below are made under this
		// look and feel.
		EMGCUtil.useOracleLookAndFeel();
		m_mainPanel = m_createMainPanel();
		this.setContent(this.getMainPanel());
		// Must follow m_createMainPanel, because the validator wraps the m_inventoryLOCTF field
		// that it creates.
		AddValidatorstoWizardPage();
		addWizardValidateListener(new PageValidationListener());

	}

	/*
	 * getter method for m_mainPanel
	 * 
	 * @return JPanel m_mainPanel
	 */
	public JPanel getMainPanel() {
		return m_mainPanel;
	}

	public JPanel m_createMainPanel() {
		JPanel mainPanel = new JPanel(new GridBagLayout());
		MultiLineLabel inventoryDescLabel = EMGCComponentUtil.createMultiLineLabel(ResourceBundleManager
				.getString("cs_inventory_dlg_desc"));
		// Grid rows: 0 is the description across four columns; 1 is the label, the field across
		// columns 1-2 and Browse in column 3; 2 and 3 are the group description and combo; 4 is
		// glue.
		mainPanel.add(inventoryDescLabel, new GridBagConstraints(0, 0, 4, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, new Insets(2, 2, 10, 2), 1, 1));
		JLabel inventoryLocLabel = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("cs_invloc_label"));
		mainPanel.add(inventoryLocLabel, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 1, 1));
		// The field's getName() is later used as the CommonHashMap key for the entered location.
		m_inventoryLOCTF = EMGCComponentUtil.createTextField("INVENTORY_LOCATION",
				EMGCInstallStaticVariables.OUIInputMap);
		// Pre-fills the default location, which the user may edit or replace through Browse.
		String inv_loc = NextGenInventoryUtil.getDefaultInventoryLocation();
		m_inventoryLOCTF.setText(inv_loc);
		mainPanel.add(m_inventoryLOCTF, new GridBagConstraints(1, 1, 2, 1, 0.5, 0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.BOTH, new Insets(2, 10, 2, 2), 1, 1));
		m_browseButton = EMGCComponentUtil.createButton(ResourceBundleManager.getString("UI_BTN_BROWSE"));
		mainPanel.add(m_browseButton, new GridBagConstraints(3, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 1, 1));
		m_browseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				if (ae.getSource().equals(m_browseButton)) {
					// The chooser opens at the path currently typed in the field.
					String selectedDir = EMGCUtil.getDirNameFromFileChooser(m_mainPanel, m_inventoryLOCTF.getText());
					// The text is only replaced when the returned directory differs from the
					// current text.
					if (!m_inventoryLOCTF.getText().equals(selectedDir))
						m_inventoryLOCTF.setText(selectedDir);
				}
			}
		});

		MultiLineLabel OSGroupsDesc = EMGCComponentUtil.createMultiLineLabel(ResourceBundleManager
				.getString("cs_invOSGroupDesc"));
		mainPanel.add(OSGroupsDesc, new GridBagConstraints(0, 2, 4, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, new Insets(30, 2, 10, 2), 1, 1));
		JLabel OSGroupNameLabel = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("cs_OSGroupLabel"));
		mainPanel.add(OSGroupNameLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 1, 1));
		// The combo lists the Unix groups reported by the installer environment.
		String unixGroups[] = OiixEnvironmentOps.getUnixGroups();
		m_osGroupName = EMGCComponentUtil.createComboBox(unixGroups);
		m_osGroupName.setName("UNIX_GROUP_NAME"); // also the key for the group name in CommonHashMap
		mainPanel.add(m_osGroupName, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(2, 10, 2, 2), 1, 1));
		// Takes the leftover vertical space so the rows above stay packed at the top.
		mainPanel.add(Box.createVerticalGlue(), new GridBagConstraints(0, 4, 4, 1, 1.0, 0.25,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		return mainPanel;
	}

	public WizardPage getWizardPage() {
		return this;
	}

	@Override
	public Component m_createbillBoardPanel() {
		// Set billboard panel
		JPanel jp = new JPanel();
		// helpTopicID is the help topic passed to the superclass in the constructor.
		ShowDynamicLink obj = new ShowDynamicLink(helpTopicID);
		jp = obj.setBillboard();
		return jp;
	}

	/*
	 * Adds the validators to the inventory Location Text fields
	 */
	public void AddValidatorstoWizardPage() {
		JTextValidationHandler handler = new JTextValidationHandler();
		v_inventoryLOCTF = new JTextValidationComponent(m_inventoryLOCTF);
		v_inventoryLOCTF.addValidator(ValidationComponent.FOCUS_CHANGE_VALIDATOR,
				EMGCInstallStaticVariables.emgcValidator);
		handler.registerComponent(v_inventoryLOCTF);
		addValidationComponent(v_inventoryLOCTF);
	}

	private class PageValidationListener implements WizardValidateListener {
		public void wizardValidatePage(WizardEvent event) {
			// Forces the check because the user may press Next without focus ever leaving the
			// field.
			v_inventoryLOCTF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
			// If a field is invalid and validation is not treated as warnings, the wizard event is
			// cancelled so the page does not advance.
			if (areAllFieldsValid()) {
				// For storing the OS group name selected into global Map
				EMGCInstallStaticVariables.CommonHashMap.put(m_osGroupName.getName(), (String) m_osGroupName
						.getSelectedItem());
				// For storing the entered inventory location into global Map
				EMGCInstallStaticVariables.CommonHashMap.put(m_inventoryLOCTF.getName(), m_inventoryLOCTF.getText());
				// Logs go under a "logs" subdirectory of the inventory; for example, /u01/inv
				// gives /u01/inv/logs on Unix.
				EMGCOUIInstaller.setLogsLocation(m_inventoryLOCTF.getText() + File.separator + "logs",
						EMGCInstaller.s_timeStampForLogs);
				// Both installer properties receive the same inventory path.
				System.setProperty("oracle.installer.inv", m_inventoryLOCTF.getText());
				// Add the custom inventory property
				System.setProperty("oracle.installer.custom_inventory", m_inventoryLOCTF.getText());
				// Fill the next page's input fields with their default values
				WizardPage nextPage = EMGCInstallStaticVariables.dynamicWizard
						.getPageAt(EMGCInstallStaticVariables.dynamicWizard.getCurrentPageIndex() + 1);
				// Uses the same OUIInputMap that seeded this page's own location field.
				EMGCComponentUtil.setDefaultValuesToInputFields((Container) nextPage.getContent(),
						EMGCInstallStaticVariables.OUIInputMap);

				// Marks the page valid before the billboard is moved on to the next panel.
				setValid(true);
                EMGCUtil.setNextBillBoardPanel();
			} else if (!EMGCInstaller.b_validationAsWarnings)
				((Cancelable) event).cancel();
		}
	}

	/**
	 * main method
	 * 
	 * @param args
	 *            String[]
	 */
	public static void main(String args[]) {
		// Standalone preview: shows a freshly built main panel in a 600x400 frame that ends the
		// JVM when closed.
		JFrame frame = new JFrame();
		frame.setSize(600, 400);
		EMGCInventoryDlg eMGCInventoryDlg = new EMGCInventoryDlg();
		frame.add(eMGCInventoryDlg.m_createMainPanel());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.show();
	}

}// End Of Class EMGCInventoryDlg
