/*
 * Lets the installer user choose between configuring a new OMS and upgrading an existing one, as a
 * wizard page with two radio buttons over a CardLayout. The upgrade card holds a table of
 * upgradeable homes gathered from EMGCGetUpgradeableHomes, and TableValidationListener keeps at
 * most one of its check boxes ticked while recording that row's base directory and version. One
 * action listener switches the cards and sets the wizard flow sequencer indexes, so the pages that
 * follow match the chosen branch. On validation the page writes UPGRADE_OMS into the shared
 * installer input map and runs the next-click actions and the field checks, cancelling the event
 * on failure unless validations run as warnings. The page is a lazily built singleton, so the home
 * scan and the layout happen once, on the first getInstance call.
 */
package oracle.sysman.install.oneclick;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;
import oracle.sysman.install.oneclick.util.EMGCReturnType;

public class EMGCUpgradeSelection extends EMGCWizardPage
{
	/**
	 * Holds the single page built by getInstance; it stays null until the first call.
	 */
	static EMGCUpgradeSelection emgcUpgradeSelection = null;

	JTable m_oracleHomesInfoTable;

	JCheckBox m_allowpreUpgrade;

	JRadioButton m_confOms, m_upgOms;

	MultiLineLabel m_upgradePageDescription;

	MultiLineLabel m_upgradeInfoDescription;

	// Scroll Panes for Scrollbars
	JScrollPane upgradeHomesScrollPane;

	// TableModel for the oracle homes table

	OracleHomesTableModel oraclehomesTableModel;

	// Attributes and Store Data to perform Ops on Table

	String selectedOldOracleHome = null;

	String oldHomeVersion = null;

	String selectedOldOracleHomeName;

	Object[][] HomeInfo;

	/**
	 * Set from the pre-upgrade check box by the action listener; being static, every user of the
	 * class sees the last choice.
	 */
	static boolean UpgradeDbHome = false;

	/**
	 * Directory names that isAgentOnlyHome compares against the entries of a home's base
	 * directory.
	 */
	static String agentHomeSuffix = "agent10g";

	static String omsHomeSuffix = "oms10g";

	static String dbHomeSuffix = "db10g";
	
	static String agentHomeSuffixFor11g = "agent11g";

	static String omsHomeSuffixFor11g = "oms11g";

	static String dbHomeSuffixFor11g = "db11g";

	// Variable for TableValidationListener;

	public static int count = 0;

	JPanel m_mainPanel;
    /**
     * Holds two cards, "confPanel" and "upgPanel"; the first one added, the empty configuration
     * card, shows until a radio button switches it.
     */
    protected JPanel cards;

	/**
	 * Constructor
	 */

	EMGCUpgradeSelection() {
		super(ResourceBundleManager.getString("cs_upgrade_selection_dlg_navtitle"),
				ResourceBundleManager.getString("cs_upgrade_selection_dlg_title"),
				 "em_install_sel_ora_hmes_upgrade");
		 
        EMGCUtil.useOracleLookAndFeel(); 

        // The panel is built and stored before setContent, since getmainPanel only returns the
        // stored field.
        m_mainPanel = m_createMainPanel();
		setContent(getmainPanel());
		// Branching is on because the radio choice decides which pages follow, through the
		// sequencer indexes set in the action listener.
		setBranching(true);
		
        addWizardValidateListener (new PageValidationListener());

	}
	
	
	
    public WizardPage getWizardPage () {
        return this;
    }


	/**
	 * Get instance of EMGCUpgradeSelection
	 * 
	 * @return instance of EMGCUpgradeSelection
	 */

	public static EMGCUpgradeSelection getInstance() {
		// The first call builds the whole page, which also scans for upgradeable homes, and later
		// calls reuse that instance.
		if (emgcUpgradeSelection == null) {
			emgcUpgradeSelection = new EMGCUpgradeSelection();
		}

		return emgcUpgradeSelection;
	}

	/**
	 * Get the home info
	 * 
	 * @return home info
	 */

	public Object[][] getHomeInfo() {
		return HomeInfo;
	}

	/**
	 * Returns the base directory of the row last ticked in the homes table, or null until any box
	 * is ticked; unticking a row leaves it unchanged.
	 */
	public String getSelectedOldHomes() {
		return selectedOldOracleHome;
	}

	public String getOldHomeVersion() {
		return oldHomeVersion;
	}

	@Override
	public Component m_createbillBoardPanel() {

		JPanel jp = new JPanel();
		// The billboard comes from ShowDynamicLink for the page's help topic and replaces the
		// empty panel made first.
		ShowDynamicLink obj = new ShowDynamicLink(helpTopicID);
		jp = obj.setBillboard();
		return jp;
	}

    JPanel m_createMainPanel() 
    { 
        JPanel confPanel = new JPanel();
        JPanel upgPanel = new JPanel();


        m_confOms = EMGCComponentUtil
				.createRadioButton(ResourceBundleManager.getString("cs_upgradeOptSelect_dlg_confOms"));
		m_confOms.setSelected(false);
		m_confOms.setOpaque(false);
		

		m_upgOms = EMGCComponentUtil
				.createRadioButton(ResourceBundleManager.getString("cs_upgradeOptSelect_dlg_upgOms"));
		m_upgOms.setOpaque(false);
		

		m_upgradePageDescription = EMGCComponentUtil
				.createMultiLineLabel(ResourceBundleManager.getString("cs_upgradePageDescription"));
		m_upgradeInfoDescription = EMGCComponentUtil
				.createMultiLineLabel(ResourceBundleManager.getString("cs_upgradeInfoDescription"));

		// This call must come before the table-model listener is added below, since it is what
		// creates oraclehomesTableModel.
		upgradeHomesScrollPane = m_createupgradeTblSCrollPane();

		ButtonGroup ConfOptButtonGrp = new ButtonGroup();
		ConfOptButtonGrp.add(m_confOms);
		ConfOptButtonGrp.add(m_upgOms);

		// The upgrade option is enabled only when the machine is not clean and at least one EM
		// seed or OMS home can be upgraded.
		if ((EMGCOUIInstaller.isCleanMachine() == true)
				|| (isUpgradeableHomesPresent() == false)) {
			m_upgOms.setEnabled(false);
		} else {
			m_upgOms.setEnabled(true);
		}   
		
		m_allowpreUpgrade = EMGCComponentUtil.createCheckBox("Stop Configuration at Pre-Upgrade",true);
		m_allowpreUpgrade.setSelected(false);
		m_allowpreUpgrade.setEnabled(true);
		
		// One listener serves all three controls: its constructor registers itself on the radio
		// buttons, so it must be created after them, and here it is added to the check box.
		m_allowpreUpgrade.addActionListener(new EMUpgradeSelectionDlgListener());

		JPanel optionsPanel = new JPanel(new GridBagLayout());

		JPanel mainPanel = new JPanel(new GridBagLayout());
		
		upgPanel.setLayout(new GridBagLayout());
		
		mainPanel.add(m_confOms, new GridBagConstraints(
				0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, new Insets(
						10, 10, 10, 2), 0, 0));

		mainPanel.add(m_upgOms, new GridBagConstraints(
				0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, new Insets(
						10, 10, 10, 2), 0, 0));
		
		upgPanel.add(m_upgradePageDescription, new GridBagConstraints(
				0, 0, 1, 1, .1, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, new Insets(
						3, 5, 2, 2), 1, 1));
	
		upgPanel.add(upgradeHomesScrollPane, new GridBagConstraints(
				0, 1, 1, 1, 1.0, .5, GridBagConstraints.NORTHWEST,
				GridBagConstraints.BOTH, new Insets(
						10, 10, 10, 2), 0, 0));
		
		
		upgPanel.add(optionsPanel, new GridBagConstraints(
				0, 3, 1, 1, 1.0, 0.4, 
				GridBagConstraints.NORTHWEST,			
				GridBagConstraints.NONE , new Insets(
						0, 10, 10, 2), 0, 0));
		
		// The card panel sits in row 3 of the main grid, below the two radio buttons in rows 0 and
		// 1.
		cards = new JPanel(new CardLayout());
		cards.add(confPanel, "confPanel");
		cards.add(upgPanel, "upgPanel");
		mainPanel.add(cards, new GridBagConstraints(0, 3, 1, 1, 1.0,.5, 
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 
				new Insets(0, 0, 10, 2),0, 0));

		// Keeps at most one row ticked; see TableValidationListener.
		oraclehomesTableModel.addTableModelListener(new TableValidationListener());

		return mainPanel;

	}

	private JScrollPane m_createupgradeTblSCrollPane() {
		/*
		 * Create Column Headings
		 */
		String ColumnNames[] = { (ResourceBundleManager.getString("UPG_TBL_HEAD1")),
				(ResourceBundleManager.getString("cs_baseDirHeading")),
				(ResourceBundleManager.getString("cs_versionHeading")) };

		/*
		 * Create data to be displayed in the table
		 */

		Object[][] OracleHomesInfo = null;

		List emSeed = null;

		List omses = null;

		List agents = null;

		EMGCGetUpgradeableHomes.getInstance();

		emSeed = EMGCGetUpgradeableHomes.getUpgradableEMSeedHomes();

		omses = EMGCGetUpgradeableHomes.getUpgradableOMSHomes();

		agents = EMGCGetUpgradeableHomes.getUpgradableAgentHomes();
		

		// Agent homes count only in silent mode, and the loops below use the same rule, so every
		// row index they write stays inside the array.
		int totalHomes;
		// Agent homes are listed in the upgrade page only in silent mode.
		if ( EMGCInstaller.isSilentInstall()){ 
			totalHomes = emSeed.size() + omses.size() + agents.size();
		}else{
			totalHomes = emSeed.size() + omses.size();
		}
		
		EMGCLoggingUtil.debug("Total Homes for upgrade is :" +totalHomes);

		// Rows hold EM seed homes first, then OMS homes, then agent homes. For example, 2 seed, 1
		// OMS and 3 agent homes give 6 rows in silent mode (agents at rows 3 to 5) and 3 rows
		// otherwise. Each row starts unticked.
		OracleHomesInfo = new Object[totalHomes][4];

		for (int i = 0; i < emSeed.size(); i++) {
			OracleHomesInfo[i][0] = false;
			
			EMGCOracleHomeDescription desc = (EMGCOracleHomeDescription) emSeed.get(i);
			
			OracleHomesInfo[i][1] = desc.getbaseDir();
			OracleHomesInfo[i][2] = desc.getVersion();
		}

		// OMS rows continue directly after the EM seed rows.
		int j = emSeed.size();

		for (int i = 0; i < omses.size(); i++) {
			OracleHomesInfo[j][0] = false;
			EMGCOracleHomeDescription desc = (EMGCOracleHomeDescription) omses.get(i);
			OracleHomesInfo[j][1] = desc.getbaseDir();
			OracleHomesInfo[j][2] = desc.getVersion();
			j++;
		}

		if (EMGCInstaller.isSilentInstall()) {
			int k = emSeed.size() + omses.size();
			for (int i = 0; i < agents.size(); i++) {
				OracleHomesInfo[k][0] = false;
				EMGCOracleHomeDescription desc = (EMGCOracleHomeDescription) agents.get(i);
				OracleHomesInfo[k][1] = desc.getbaseDir();
				OracleHomesInfo[k][2] = desc.getVersion();
				k++;
			}

		}

		/*
		 * Create table with table model & data
		 */

		oraclehomesTableModel = new OracleHomesTableModel();
		oraclehomesTableModel.data = OracleHomesInfo;
		oraclehomesTableModel.columnNames = ColumnNames;

		m_oracleHomesInfoTable = new JTable(oraclehomesTableModel);

		// The loop stops one short of the column count. With the three headings it sets widths for
		// indices 0 and 1 only: the check box column gets 2, and the base directory column gets
		// 250 / (3 - 2) = 250.
		for (int columnindex = 0; columnindex < oraclehomesTableModel.columnNames.length - 1; columnindex++) {
			TableColumn column = m_oracleHomesInfoTable.getColumnModel().getColumn(columnindex);
		
			if (columnindex == 0) {
				column.setPreferredWidth(2);
				column.addPropertyChangeListener(new ColumnListener());
			} else if (columnindex == 2) {
				column.setPreferredWidth(5);
			} else {
				column.setPreferredWidth(250 / (oraclehomesTableModel.columnNames.length - 2));
			}

		}

		// Highlights the first row when one exists; this is row selection only and does not tick
		// its check box.
		if (m_oracleHomesInfoTable != null && m_oracleHomesInfoTable.getRowCount() > 0) {
			m_oracleHomesInfoTable.setRowSelectionInterval(0, 0);
		}

		/*
		 * Create Scroll Plane for the Table
		 */
		JScrollPane upgradeInfTableSCrollPane = new JScrollPane(m_oracleHomesInfoTable);
		upgradeInfTableSCrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		upgradeInfTableSCrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

		return upgradeInfTableSCrollPane;
	}

	/**
	 * Table model over a plain array that the enclosing page fills in directly; only column 0, the
	 * check box, can be edited.
	 */
	static class OracleHomesTableModel extends AbstractTableModel

	{
		private String[] columnNames;

		private Object[][] data;

		@Override
		public int getColumnCount() {
			return columnNames.length;
		}

		@Override
		public int getRowCount() {
			return data.length;
		}

		@Override
		public String getColumnName(int col) {
			return columnNames[col];
		}

		@Override
		public Object getValueAt(int row, int col) {
			return data[row][col];
		}

		@Override
		public boolean isCellEditable(int row, int col)

		{
			if (col == 0)
				return true;
			else
				return false;
		}

		/**
		 * The class is taken from row 0, so column 0's Boolean values render as check boxes; this
		 * relies on the table having at least one row.
		 */
		@Override
		public Class getColumnClass(int c)

		{
			return getValueAt(0, c).getClass();
		}

		/**
		 * Firing the cell update is what reaches TableValidationListener, both for user clicks and
		 * for the clearing that the listener does itself.
		 */
		@Override
		public void setValueAt(Object value, int row, int col) {
			data[row][col] = value;
			fireTableCellUpdated(row, col);
		}

	}

	public class ColumnListener implements PropertyChangeListener

	{

		@Override
		public void propertyChange(PropertyChangeEvent evt) {

		}

	}
	
	/**
     * upgrade Oms listener
     */
	
    class EMUpgradeSelectionDlgListener implements ActionListener
    {
        /**
         * Registers on the configure button always, and on the upgrade button only under the same
         * condition that enables it, so a disabled upgrade button has no listener.
         */
        EMUpgradeSelectionDlgListener() 
        {
            m_confOms.addActionListener (this);
            if ((EMGCOUIInstaller.isCleanMachine() != true) && (isUpgradeableHomesPresent() == true))
            	m_upgOms.addActionListener (this);
        }

		@Override
		public void actionPerformed(ActionEvent e) {
            if (e.getSource().equals (m_upgOms)) {
            	if(m_upgOms.isSelected()){
            		// Choosing upgrade sets the top-level sequencer to its upgrade branch, index
            		// 1, and resets the JVM and port page sequencers to index 0.
            		EMGCWizardFlow.getInstance().upgradeTopLevelSequencer.setSequenceIndex(1);
            		EMGCWizardFlow.getInstance().jvmSequencer.setSequenceIndex(0);
            		EMGCWizardFlow.getInstance().portPageSequencer.setSequenceIndex(0);
            		// Shows the homes table when an upgrade is possible; otherwise an error popup
            		// appears and the event is cancelled unless validations run as warnings.
            		if ((EMGCOUIInstaller.isCleanMachine() != true) && (isUpgradeableHomesPresent() == true))
            			((CardLayout)cards.getLayout()).show(cards, "upgPanel");
            		else{
            			EMGCPopupUtil.showError(null, "There are no upgradable homes");

            			if( EMGCInstaller.b_validationAsWarnings == false)
            				( (Cancelable) e).cancel();
            		}

            		EMGCWizardFlow.getInstance().upgradeTopLevelSequencer.setSequenceIndex(1);
            	}           	
            }
            else if (e.getSource().equals (m_confOms)) {
            	if(m_confOms.isSelected()){
            		// Index 0 of the top-level sequencer is the configure branch, paired with the
            		// empty configuration card.
            		EMGCWizardFlow.getInstance().upgradeTopLevelSequencer.setSequenceIndex(0);
            		((CardLayout)cards.getLayout()).show(cards, "confPanel");
            	}
            }
            else if (e.getSource().equals (m_allowpreUpgrade)){
            	// Stores the check box state in the static UpgradeDbHome flag.
            	UpgradeDbHome = m_allowpreUpgrade.isSelected();
            	
            }
		}

    }
    
    
    private class PageValidationListener implements WizardValidateListener
    {
        public void wizardValidatePage (WizardEvent wizardEvent) 
        {
        	// UPGRADE_OMS is always written, as "true" or "false", before the next-click actions
        	// read the same shared map.
        	HashMap map =  EMGCInstallStaticVariables.OUIInputMap;

        	if (m_upgOms.isSelected() ) {
            	map.put ("UPGRADE_OMS", "true");
            }else{
            	map.put ("UPGRADE_OMS", "false");
            }    
        	
        	EMGCUpgradeSelectionOnNext oEMGCUpgradeSelectionOnNext = EMGCUpgradeSelectionOnNext
			.getInstance();
        	EMGCReturnType retVal = oEMGCUpgradeSelectionOnNext
			.actionsOnClickofNext(EMGCInstallStaticVariables.OUIInputMap);        	

        	// Exit code 3 from the next-click actions counts as a failure here; other codes pass
        	// this check.
        	if (retVal.getExitcode() == 3) {
			
        		// This is to ensure that -validationsAsWarnings does not stop here 
        		if( EMGCInstaller.b_validationAsWarnings == false)
        			((Cancelable) wizardEvent).cancel();
        	}

        	// Runs even when the exit-code check has already cancelled, so the event can be
        	// cancelled twice.
        	if( !areAllFieldsValid() ) {
        		
        		// This is to ensure that -validationsAsWarnings does not stop here 
        		if( EMGCInstaller.b_validationAsWarnings == false)
        			( (Cancelable) wizardEvent).cancel();
        	}
        			
        }
    }
	
	
	

	public JPanel getmainPanel() {
		return m_mainPanel;
	}

	/**
	 * This class reacts to the change in the value of the check box placed
	 * along with rows in the oracle homes table
	 * 
	 * 
	 */
	private class TableValidationListener
			implements TableModelListener

	{
		@Override
		public void tableChanged(
				TableModelEvent e)

		{
			// For a cell update, the event's first row and column are the cell that was set
			// through setValueAt.
			int row = e.getFirstRow();

			int col = e.getColumn();

			if (col == 0)

			{
				// The static count is nonzero only while the loop below is clearing other rows.
				// Each setValueAt there fires this method again, and this return stops that nested
				// call from doing anything.
				if (count != 0)
					return;

				Object retVal = m_oracleHomesInfoTable.getValueAt(row, col);

				// Only a newly ticked box is acted on; unticking one changes nothing here.
				if (retVal.toString().compareTo("true") == 0)

				{
					Object oracleHome = 
						m_oracleHomesInfoTable.getValueAt(row, 1);

					Object version = 
						m_oracleHomesInfoTable.getValueAt(row, 2);

					if (oracleHome != null)
						selectedOldOracleHome = oracleHome.toString();

					if (version != null)
						oldHomeVersion = version.toString();

					// Clears every other ticked row, so the column acts like a radio group.
					// Example: row 0 is ticked and the user ticks row 2. The loop sets row 0 to
					// false, and its nested event returns at once; it leaves row 1 as it is, skips
					// row 2, and then count goes back to 0.
					for (int i = 0; i < oraclehomesTableModel.getRowCount(); i++)

					{
						if ((i == row) && (retVal.toString().compareTo("true") == 0))
							continue;
						else {
							count++;
							Object val = m_oracleHomesInfoTable.getValueAt(i, col);
							if (val.toString().compareTo("true") == 0) {
								m_oracleHomesInfoTable.setValueAt(false, i,
										col);
							}
							;

						}

					}
					count = 0;
				}

			}
		}
	}

	/**
	 * Checks whether any EM seed or OMS homes can be upgraded
	 * 
	 * @return true if at least one upgradable EM seed or OMS home exists
	 */

	public static boolean isUpgradeableHomesPresent() {
		EMGCGetUpgradeableHomes.getInstance();

		List emSeedHomes = null;

		emSeedHomes = EMGCGetUpgradeableHomes.getUpgradableEMSeedHomes();

		List omsesHomes = null;

		omsesHomes = EMGCGetUpgradeableHomes.getUpgradableOMSHomes();

		List agentHomes = null;

		agentHomes = EMGCGetUpgradeableHomes.getUpgradableAgentHomes();

		// Only EM seed and OMS homes count toward the result, so a machine with only upgradeable
		// agent homes gives false.
		int noOfHomes = emSeedHomes.size() + omsesHomes.size();

		if (noOfHomes > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Looks only at the direct entries of baseDir. It returns false if baseDir is not a directory
	 * or has an entry named omsHomeSuffix, and true for any other directory, whether or not an
	 * agent entry is present.
	 */
	boolean isAgentOnlyHome(String baseDir)

	{
		File f = new File(baseDir);

		boolean omshomefound = false, agentfound = false;

		if (f.isDirectory()) {
			String subDir[] = f.list();
			for (int i = 0; i < subDir.length; i++) {
				String dirname = subDir[i];

				// Returns at the first OMS entry, so the entries after it are not checked.
				if (dirname.equals(omsHomeSuffix)) {
					omshomefound = true;

					return false;
				} else if (dirname.equals(agentHomeSuffix))

				{
					agentfound = true;
					
				}
			}
			return true;
		}

		return false;
	}

 

	/**
	 * Builds the page through the singleton and places its main panel in a 600 by 400 frame with a
	 * border layout.
	 */
	public static void main(String[] args) {
		EMGCUpgradeSelection upgradeDlg = EMGCUpgradeSelection.getInstance();

		JFrame frame = new JFrame();

		frame.setLayout(new BorderLayout());

		frame.setSize(600, 400);

		frame.add(upgradeDlg.getmainPanel());
		

	}

}
