/*
 * Builds and drives the wizard page that lists database prerequisite check results in a filterable
 * table, with Check Again and Auto Fix buttons and a text area showing the selected check's
 * recommendation and log location. The static prereqList, fetched from EMGCLcmUseronNext, feeds
 * two methods: setFlagValues derives the failure flags that enable the buttons and decide whether
 * the wizard may advance, and showTable wraps the rows in a read-only model behind a regex row
 * filter on the status column. m_createMainPanel must run before any listener fires, since it
 * creates the buttons, combo box and table they use. Button clicks rerun or auto-correct the
 * checks and then rebuild the table from a fresh list. On Next, PageValidationListener blocks on
 * hard failures unless validation is treated as warnings; otherwise it shows info messages and
 * adjusts the upgrade page sequencers.
 */
package oracle.sysman.install.oneclick;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.regex.PatternSyntaxException;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.RowFilter;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableRowSorter;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrerequisiteKit;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;
import oracle.sysman.install.oneclick.util.EMGCReturnType;

public class EMGCDbPreReqSummary extends EMGCWizardPage
{
	
	/**
	 * Singleton handed out by getInstance; SelectionListener writes its text through this
	 * instance, so the page in use should be the one getInstance returns.
	 */
	public static EMGCDbPreReqSummary emgcDbPreReqSummary = null;
	/**
	 * Set by setFlagValues when any row has status Failed with correction type AUTO; blocks Next
	 * unless validation is treated as warnings, and enables Auto Fix outside db-prereq-only mode.
	 */
	public boolean isAutoCorrectiveFailedExist = false;
	/**
	 * Set when any Failed row has correction type MANUAL; PageValidationListener cancels Next on
	 * it unless validation is treated as warnings.
	 */
	public boolean isHardFailureExist = false;
	/**
	 * Set by any Failed AUTO or MANUAL row, or by any Warning row; it only decides whether Check
	 * Again is enabled.
	 */
	public boolean isFailedExist = false;
	public boolean alreadyActualized = false;
	private static String EDITION="EM241RPU1";


	JPanel m_mainPanel = new JPanel();
	DefaultTableModel tabModel;
	JTable m_configAssistantsTable;
	JTextArea m_PrereqMessagesTA;
	EMGCWizardPage currPage;
	
	JComboBox dbPrerqeqType;
	/**
	 * Shared by all instances; code here reads column 0 as the name, 1 as the recommendation text,
	 * 2 as the status, 3 as the correction type and 5 as the input for the log location, so rows
	 * that can be selected need at least six entries.
	 */
	public static String prereqList[][] = null;

	JButton m_checkAgain;
	JButton m_autoFix;
	/**
	 * Created anew in each showTable call; newFilter swaps its row filter.
	 */
	TableRowSorter<DefaultTableModel> sorter;
	String recommendation = "Recommendation : \n\n";
	String logFileLocation;
	public static String exec = "";

	EMGCReturnType returnVal = new EMGCReturnType(2,
			"");
	String SHOW_ALL = ResourceBundleManager.getString("SHOW_ALL");
	String SHOW_FAILED = ResourceBundleManager.getString("SHOW_FAILED");
	String SHOW_SUCCEEDED = ResourceBundleManager.getString("SHOW_SUCCEEDED");
	EMPrerequisiteKit kit;
	JPanel filterPanel;
	/**
	 * Entries by index: 0 shows all, 1 failed and warnings, 2 succeeded;
	 * callComboboxActionListener and newFilter depend on this order.
	 */
	String[] comboValues = { SHOW_ALL, SHOW_FAILED, SHOW_SUCCEEDED };
	JScrollPane configassistantsMessagePane, tablePanel;
	JPanel mainPanel;
	CommonActionListener m_listner;
	/**
	 * Headers for the five model columns; their order must match the row layout of prereqList,
	 * since the filter reads model column 2 and setTableColumns hides columns 1 and 3.
	 */
	String[] fields =	{ResourceBundleManager.getString("cs_prereqnamelabel"), 
		         		 ResourceBundleManager.getString("cs_prereqrecolabel"),
		         		 ResourceBundleManager.getString("DB_PREREQ_STATUS"),
						 ResourceBundleManager.getString("DB_PREREQ_TYPE"),
						 ResourceBundleManager.getString("DB_PREREQ_FIXABLE")};

	/**
	 * Registers the empty m_mainPanel as page content and hooks PageValidationListener to the
	 * wizard's validate event; the table itself is built later by m_createMainPanel.
	 */
	public EMGCDbPreReqSummary()
	{
		super(ResourceBundleManager.getString("cs_db_prerequisiteDlg_navtitle"),
		      ResourceBundleManager.getString("cs_db_prerequisiteDlg_title"), 
		      "em_install_cs_common_check_prereqs");
		EMGCUtil.useOracleLookAndFeel();
		setContent(m_mainPanel);
		addWizardValidateListener(new PageValidationListener());
	}
	
	/**
	 * Creates the shared page on the first call; later calls return that same object even if other
	 * instances were made with new.
	 */
	public static EMGCDbPreReqSummary getInstance()
	{
		if (emgcDbPreReqSummary == null)
		{
			emgcDbPreReqSummary = new EMGCDbPreReqSummary();
		}
		return emgcDbPreReqSummary;
	}

	//only to avoid abstract compiler shows error
	public JPanel m_createbillBoardPanel()
	{
		return new JPanel();
	}

	/**
	 * Acts only in GUI mode: clears the billboard and validation pane, then sets the Next button
	 * of the current wizard page from the failure flags.
	 */
	public void toDoPriorShowingThisPage()
	{
		EMGCLoggingUtil
				.writeToLog("EMGCDbPreReqSummary: calling toDoPriorShowingThisPage method");
		if (EMGCInstaller.isGUI())
		{
			// Remove ValidationPanel message on Prompt Page
			// set Validation Pane to null
			EMGCInstallStaticVariables.dynamicWizard.setBillboard(null);
			EMGCInstallStaticVariables.dynamicWizard
					.setValidationMessagePane(null);

			// get the current panel

			currPage = (EMGCWizardPage) EMGCInstallStaticVariables.dynamicWizard
					.getPageAt(EMGCInstallStaticVariables.dynamicWizard.getCurrentPageIndex());
			// allow user to go back

			currPage.setCanGoBack(true);

			// Without warnings mode, Next needs both no hard failure and no auto-correctable
			// failure; for example, a single Failed AUTO row keeps Next disabled.
			if (!EMGCInstaller.b_validationAsWarnings)  // if u r not showing warnings
			{
				currPage.setCanAdvance(!isHardFailureExist && !isAutoCorrectiveFailedExist);
			}
			
			// Only a full upgrade on the admin host records the old home's edition and checks
			// whether actualization is still needed.
			if (EMGCInstallStaticVariables.B_UPGRADE && !EMGCInstaller.b_onlyConfig
					&& EMGCInstallStaticVariables.IsAdminHost) 
			{
				//Need to set EM variable before proceeding actualization
				EMGCLoggingUtil.writeToLog("EMGCDbPreReqSummary: Checking current edition for old home.");
				String curEdition = EMGCUtil.getCurrentEdition();
				EMGCLoggingUtil.writeToLog("EMGCDbPreReqSummary: Current Edition for old home is "+curEdition);
				// An empty result, like a null one, falls back to ORA$BASE.
				if(curEdition != null && !curEdition.isEmpty())
				{
					EMGCInstallStaticVariables.OUIInputMap.put("ACTUALIZED_EDITION", curEdition);
				}
				else
				{
					EMGCInstallStaticVariables.OUIInputMap.put("ACTUALIZED_EDITION", "ORA$BASE");
				}
				// A return of 2 is the only value treated as already actualized; any other value
				// leaves alreadyActualized as it was.
				int isDone = EMGCUtil.isActualizationRequired(EDITION);
				if (isDone == 2)
				{
					alreadyActualized = true;
				}
				else
				{
					EMGCLoggingUtil.writeToLog("EMGCDbPreReqSummary: Actualization is required.");
				}
				EMGCLoggingUtil.writeToLog("EMGCDbPreReqSummary: Is repo already actualized - "+alreadyActualized);
			}
			
			//only running em kit
			if (EMGCInstallStaticVariables.showDbPreReqPageOnly && !alreadyActualized)
			{
				// In db-prereq-only mode this overrides the setting above, so auto-correctable
				// failures no longer block Next and only hard failures do; once actualized, the
				// earlier setting stands.
				currPage.setCanAdvance(!isHardFailureExist);
			}
		}

	}
	
	public void toDoWhileGoingBackFromThisPage()
	{
		EMGCInstallStaticVariables.dynamicWizard
				.setValidationMessagePane(EMGCWizardFlow.getValidationPane());
		currPage = (EMGCWizardPage) EMGCInstallStaticVariables.dynamicWizard
				.getPageAt(EMGCInstallStaticVariables.dynamicWizard
						.getCurrentPageIndex());
		currPage.setCanAdvance(true);
		EMGCLcmUseronNext.getInstance().clearSecondaryList();

	}
	
	/**
	 * Build order matters: the buttons must exist before setFlagValues enables them, and the combo
	 * box before showTable, whose newFilter call reads its selected index.
	 */
	public JPanel m_createMainPanel() {
		EMGCLoggingUtil.writeToLog("calling m_createMainPanel");
		mainPanel = new JPanel(new GridBagLayout());
		kit = EMPrereqKit.getEMPrereqkit();
		m_listner = new CommonActionListener();
		m_checkAgain = EMGCComponentUtil
				.createButton(ResourceBundleManager
						.getString("PREREQ_CHECKAGAIN_BUTTON"));
		m_checkAgain.setEnabled(false);
		m_checkAgain.setSelected(false);
		m_checkAgain.addActionListener(m_listner);
		m_autoFix = EMGCComponentUtil.createButton(ResourceBundleManager
				.getString("PREREQ_AUTOFIX_BUTTON"));
		m_autoFix.setEnabled(false);
		m_autoFix.setSelected(false);
		m_autoFix.addActionListener(m_listner);

		dbPrerqeqType = EMGCComponentUtil.createComboBox("dbPrerqeqType",
				comboValues);
		// Index 1 matches the Failed|Warning filter that showTable applies first.
		dbPrerqeqType.setSelectedIndex(1);
		setFilterPanel(dbPrerqeqType, m_checkAgain, m_autoFix);
		prereqList = EMGCLcmUseronNext.getInstance().getCombinedPrereqList();

		// set the flag for available prereq list
		setFlagValues(prereqList);
		tablePanel = showTable(null, prereqList);

		m_PrereqMessagesTA = new JTextArea();
		setPrereqMessagesTAProps();
		configassistantsMessagePane = getScrollableMessagePane(m_PrereqMessagesTA);

		// Added only after the first filter is applied, so the setSelectedIndex calls made during
		// setup do not trigger callComboboxActionListener.
		dbPrerqeqType.addActionListener(m_listner);
		// add it to MainPanel
		mainPanel.add(filterPanel, new GridBagConstraints(0, 1, 1, 1, 0.1, 0,
				GridBagConstraints.WEST, 17,
				new Insets(0, 0, 0, 0), 0, 0));
		mainPanel
				.add(tablePanel,
						new GridBagConstraints(0, 2, 1, 1, 1.0, .6,
								GridBagConstraints.NORTHWEST,
								GridBagConstraints.BOTH, new Insets(0,
										10, 10, 2), 0, 0));

		mainPanel
				.add(configassistantsMessagePane,
						new GridBagConstraints(0, 5, 1, 1, 1.0, .5,
								GridBagConstraints.NORTHWEST,
								GridBagConstraints.BOTH, new Insets(0,
										10, 2, 2), 0, 0));

		// One listener serves both selection models, but valueChanged only acts on events from the
		// row selection model.
		SelectionListener listener = new SelectionListener(
				m_configAssistantsTable);
		m_configAssistantsTable.getSelectionModel().addListSelectionListener(
				listener);
		m_configAssistantsTable.getColumnModel().getSelectionModel()
				.addListSelectionListener(listener);

		return mainPanel;
	}
	/**
	 * Recomputes all three flags from false on each call by scanning status (column 2) and
	 * correction type (column 3) case-insensitively. For rows [Failed, AUTO] and [Warning,
	 * MANUAL], the auto and failed flags become true and the hard flag stays false, so Auto Fix
	 * and Check Again are enabled. A Failed row whose type is neither AUTO nor MANUAL sets no
	 * flag. The list must be non-null and both buttons already created.
	 */
	public void setFlagValues(String list[][])
	{
		isAutoCorrectiveFailedExist = false;
		isHardFailureExist = false;
		isFailedExist = false;
		for (int i = 0; i < list.length; i++)
		{
			if(list[i][2].equalsIgnoreCase("Failed"))
			{
				if (!isAutoCorrectiveFailedExist && list[i][3].equalsIgnoreCase(EMGCInstallStaticVariables.AUTO))
				{
					EMGCLoggingUtil.writeToLog("Auto Corrective button enabled");
					isAutoCorrectiveFailedExist = true;
					isFailedExist = true;
				}
				if (!isHardFailureExist && list[i][3].equalsIgnoreCase(EMGCInstallStaticVariables.MANUAL))
				{
					EMGCLoggingUtil.writeToLog("Hard Failed prereq exist");
					isHardFailureExist = true;
					isFailedExist = true;
				}
			}
			else if (!isFailedExist && list[i][2].equalsIgnoreCase("Warning"))
			{
				isFailedExist = true;
			}
		}
		EMGCLoggingUtil.writeToLog("After reading combined list isAutoCorrectiveFailedExist: "+ isAutoCorrectiveFailedExist + " isFailedExist "+isFailedExist+" isHardFailureExist "+isHardFailureExist);
		// Auto Fix stays disabled in db-prereq-only mode whatever the flags say.
		if(EMGCInstallStaticVariables.showDbPreReqPageOnly)
		{
			m_autoFix.setEnabled(false);
		}
		else
		{
			m_autoFix.setEnabled(isAutoCorrectiveFailedExist);
		}
		m_checkAgain.setEnabled(isFailedExist);
	}
	/**
	 * Builds a numbered list of the column 1 text of every INFO-status row; two such rows A and B
	 * give "1. A", a blank line, "2. B", a blank line. A null or empty list, or one without INFO
	 * rows, yields an empty string.
	 */
	public String getAllInfoMsg()
	{
		StringBuffer sb = new StringBuffer();
		int num = 1;
		if(prereqList!=null && prereqList.length>0)
		{
			for (int i = 0; i < prereqList.length; i++)
			{
				if (prereqList[i][2].equalsIgnoreCase(EMGCInstallStaticVariables.INFO))
				{
					sb.append(num + ". " + prereqList[i][1] + "\n\n");
					num++;
				}
			}
			return sb.toString();

		}
		else
		{
			EMGCLoggingUtil.writeToLog("Db Prereq list is empty..cant not proceed further");
		}
		return "";
	}
	/**
	 * Also stores the new pane in configassistantsMessagePane, replacing any earlier one.
	 */
	public JScrollPane getScrollableMessagePane(JTextArea m_PrereqMessagesTA)
	{
		configassistantsMessagePane = new JScrollPane(m_PrereqMessagesTA);
		setScrollPaneProps(configassistantsMessagePane);
		return configassistantsMessagePane;
	}

	public void setScrollPaneProps(JScrollPane configassistantsMessagePane)
	{
		configassistantsMessagePane.setPreferredSize(new Dimension(200, 200));
		configassistantsMessagePane
				.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		configassistantsMessagePane
				.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

	}

	/**
	 * Places both buttons and the combo box in one row; gridx -1 is RELATIVE, which puts each
	 * component after the previous one, and the 100-pixel right inset keeps the combo box away
	 * from the edge.
	 */
	public void setFilterPanel(JComboBox dbPrerqeqType,
			JButton m_checkAgain, JButton m_autoFix)
	{
		filterPanel = new JPanel(new GridBagLayout());
		filterPanel.add(m_checkAgain, new GridBagConstraints(0, 0, 1, 1, 0.0,
				0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(2, 5, 5, 5), 1, 1));
		filterPanel.add(m_autoFix, new GridBagConstraints(-1, 0, 1, 1, 0.0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2,
						5, 5, 5), 1, 1));
		filterPanel.add(dbPrerqeqType, new GridBagConstraints(-1, 0, 1, 1, 0.0,
				0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				new Insets(2, 5, 2, 100), 1, 1));
	}
	/**
	 * Read-only, word-wrapped area that shows only the recommendation heading until a row is
	 * selected.
	 */
	public void setPrereqMessagesTAProps()
	{
		m_PrereqMessagesTA.setLineWrap(true);
		m_PrereqMessagesTA.setWrapStyleWord(true);
		m_PrereqMessagesTA.setEditable(false);
		m_PrereqMessagesTA.setCaretPosition(0);
		m_PrereqMessagesTA.setText(recommendation);
	}
	/**
	 * Fills the message area with the selected check's recommendation, correction type and log
	 * location.
	 */
	class SelectionListener implements ListSelectionListener
	{
		JTable table;

		SelectionListener(JTable table)
		{
			this.table = table;
		}

		public void valueChanged(ListSelectionEvent e)
		{
			if (e.getSource() == table.getSelectionModel())
			{

				/*
				 * Prepare recommendation content and log file location
				 */
				if (EMGCInstaller.isSilentInstall()) return;
				int actualSeletcedRow = -1;
				if (table.getSelectedRow() == -1)
				{
					return;
				}
				String PrereqName;
				String desc;
				if (m_configAssistantsTable.getValueAt(table.getSelectedRow(), 0) != "")
				{
					PrereqName = m_configAssistantsTable.getValueAt(
							table.getSelectedRow(), 0).toString();
					// View row numbers differ from list indexes once rows are filtered, so the row
					// is found by its name in column 0; with only failures shown, view row 0 might
					// be list entry 3. The first entry with that name wins, and no match leaves
					// the text unchanged.
					for (int i = 0; i < prereqList.length; i++)
					{
						if (prereqList[i][0].compareTo(PrereqName) == 0)
						{
							actualSeletcedRow = i;
							break;
						}
					}
					if(actualSeletcedRow ==-1)
						return;
					
					// Column 5 is turned into a log path by EMGCPopupUtil.getPrereqLogLocation.
					logFileLocation = EMGCPopupUtil.getPrereqLogLocation(prereqList[actualSeletcedRow][5]);
					
					String prereqStatus = prereqList[actualSeletcedRow][2]; 
					// Succeeded checks omit the correction type; any other status also shows
					// column 3 as CorrectionType.
					if(prereqStatus.equalsIgnoreCase(EMGCInstallStaticVariables.SUCCEEDED))
					{
						desc = prereqList[actualSeletcedRow][1] + "\n\n" + "Log Location : "+ logFileLocation;
					}
					else
					{
						desc = prereqList[actualSeletcedRow][1] + "\n\n" + "CorrectionType : " + prereqList[actualSeletcedRow][3] + "\n\n" + "Log Location : "+ logFileLocation;
					}
					// Written through the singleton rather than the enclosing instance.
					EMGCDbPreReqSummary.getInstance().m_PrereqMessagesTA.setText("Recommendation : "+desc);
					EMGCDbPreReqSummary.getInstance().m_PrereqMessagesTA.repaint();
				}

			}
		}
	

	}

	/**
	 * Applies a regex on model column 2 (status) to the sorter; an invalid pattern returns early
	 * and leaves the current filter in place. RowFilter's regex filter uses find, so "^Succeeded"
	 * also matches statuses that only begin with that word, and statuses outside Succeeded, Failed
	 * and Warning are hidden under every combo choice.
	 */
	public void newFilter(String status)
	{
		EMGCLoggingUtil.writeToLog("Available Prereqs size before apply filter "+ m_configAssistantsTable.getRowCount() + " Filter def "+status);
		RowFilter<DefaultTableModel, Object> rf = null;
		try
		{
			rf = RowFilter
					.<DefaultTableModel, Object> regexFilter(status, 2);
		}
		catch (PatternSyntaxException e)
		{
			return;
		}
		sorter.setRowFilter(rf);
		// An empty Failed|Warning view falls back to showing all; the recursive call cannot
		// recurse again because the index is then 0. After setup, setSelectedIndex(0) also fires
		// the combo listener, which applies the same all-status filter.
		if ((dbPrerqeqType.getSelectedIndex() == 1) 
				 && m_configAssistantsTable.getRowCount()<1)
		{
			//if nothing to show then show ALL prereq 
			dbPrerqeqType.setSelectedIndex(0);
			newFilter("^(?:Succeeded|Failed|Warning)$");
			
		}
	}
	/**
	 * Wraps prereqList in a read-only model, makes a new sorter and table, applies the default
	 * Failed|Warning filter and hides columns; newFilter reads dbPrerqeqType, so the combo box
	 * must already exist. The returned scroll pane holds the table directly.
	 */
	public JScrollPane showTable(Container parentContainer, String[][] prereqList)
	{

		String data[][] = new String[prereqList.length][2];
		EMGCLoggingUtil.writeToLog("prereqList.length " + prereqList.length);
		DefaultTableModel tabModel = new DefaultTableModel(prereqList, fields)
			{
				public boolean isCellEditable(int row, int column)
				{
					return false;// This causes all cells to be not
							// editable
				}
		};
		sorter = new TableRowSorter<DefaultTableModel>(tabModel);
		m_configAssistantsTable = new JTable(tabModel);
		m_configAssistantsTable.setRowSorter(sorter);
		EMGCLoggingUtil.writeToLog("table size before apply filter is "
				+ m_configAssistantsTable.getRowCount());
		newFilter("^(?:Failed|Warning)$");
		EMGCLoggingUtil.writeToLog("table size after apply  Failed|Warning filter is "
				+ m_configAssistantsTable.getRowCount());

		setTableColumns();	

		m_configAssistantsTable.getModel().addTableModelListener(new TableValidationListener());

		JScrollPane configTableSCrollPane = new JScrollPane(m_configAssistantsTable);
		configTableSCrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		configTableSCrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

		JPanel panel2 = new JPanel(new BorderLayout(15, 10));
		panel2.add(configTableSCrollPane, BorderLayout.CENTER);
		return configTableSCrollPane;
	}

	/**
	 * Column 0 gets 300 pixels and every other column 100. Columns 1 and 3 are both fetched before
	 * either is removed, so the first removal does not shift which column the second one takes;
	 * the view keeps model columns 0, 2 and 4, while the model and filter still see all of them.
	 */
	public void setTableColumns()
	{
		// setting width
		for (int columnindex = 0; columnindex < m_configAssistantsTable.getModel().getColumnCount(); columnindex++)
		{
			TableColumn column = m_configAssistantsTable.getColumnModel().getColumn(columnindex);
			if (columnindex == 0)
			{
				column.setPreferredWidth(300);
			}
			else
			{
				column.setPreferredWidth(100);
			}
		}
		m_configAssistantsTable.setColumnSelectionAllowed(false);
		TableColumn myTableColumn1 = m_configAssistantsTable.getColumnModel()
				.getColumn(1);
		TableColumn myTableColumn3 = m_configAssistantsTable.getColumnModel()
				.getColumn(3);

		m_configAssistantsTable.removeColumn(myTableColumn1);
		m_configAssistantsTable.removeColumn(myTableColumn3);

	}

	public WizardPage getwizardPage()
	{
		return this;
	}

	/**
	 * Dispatches by the event source's simple class name, so only sources whose runtime class is
	 * exactly JButton or JComboBox are handled; exceptions are logged, not thrown.
	 */
	private class CommonActionListener implements ActionListener
	{

		public void actionPerformed(ActionEvent event)
		{
			String itemName = event.getSource().getClass().getSimpleName();
			try
			{
				EMGCLoggingUtil.writeToLog("Clicked on " + itemName);
				if (itemName.equals("JButton"))
				{
					callButtonActionListener(event);
				}
				else if (itemName.equals("JComboBox"))
				{
					callComboboxActionListener(event);
				}
			}
			catch (Exception e1)
			{
				EMGCLoggingUtil.writeToLog("Error in action listner"
						+ e1.getMessage());
			}
		}

		public void callComboboxActionListener(ActionEvent e)
		{

			// Index order follows comboValues: 0 all, 1 failed and warnings, 2 succeeded.
			int s = dbPrerqeqType.getSelectedIndex();
			if (s == 0)
			{
				newFilter("^(?:Succeeded|Failed|Warning)$");
			}
			else if (s == 1)
			{
				newFilter("^(?:Failed|Warning)$");
			}
			else if (s == 2)
			{
				newFilter("^Succeeded");
			}
		}

		/**
		 * Check Again maps to RERUN and Auto Fix to AUTOCORRECTION.
		 */
		public void callButtonActionListener(ActionEvent ae)
		{

			String action = null;
			if (ae.getSource().equals(m_checkAgain))
			{
				action = EMGCInstallStaticVariables.RERUN;
			}
			if (ae.getSource().equals(m_autoFix))
			{
				action = EMGCInstallStaticVariables.AUTOCORRECTION;
			}

			showProgressDialog(action);
		}

		/* Displays the progress Dialog to the user when executing the action */

		public void showProgressDialog(String action)
		{
			EMGCLoggingUtil.writeToLog("start showProgressdialog");
			try
			{
				startExecuteAction(action);

			}
			catch (Exception e)
			{
				// ignore
				System.out
						.println("This exception can be ignored...."
								+ e.getMessage());

			}
		}

		/**
		 * Any action other than AUTOCORRECTION reruns the checks via getEMPrereqStatusList with
		 * "FIRST". An empty auto-correction result shows an error naming EMPrereqKit.logs and
		 * returns before the table refresh; an exception from the kit is only reported, and the
		 * refresh still runs.
		 */
		public void startExecuteAction(String action)
		{

			EMGCLoggingUtil.writeToLog("Going to startExecuteAction for "
					+ action);

			try
			{
				if (!action.equalsIgnoreCase(EMGCInstallStaticVariables.AUTOCORRECTION))
				{
					EMGCInstallStaticVariables.emdbPrereqResult = EMPrereqKit.getEMPrereqStatusList(kit,"FIRST");

				}
				else
				{
					EMGCInstallStaticVariables.emdbPrereqResult = EMPrereqKit.runAutoCorrectiveAction(kit);
					if (EMGCInstallStaticVariables.emdbPrereqResult.length <= 0)
					{
						EMGCPopupUtil.showError(null, ResourceBundleManager
								.getString("cs_emprereq_exception",
										new String[] { EMPrereqKit.logs }));
						EMGCLoggingUtil.writeToConsole("ERROR :"
								+ ResourceBundleManager.getString(
										"cs_emprereq_exception",
										new String[] { EMPrereqKit.logs }));
						return;
					}
				}
			}
			catch (Exception e)
			{
				EMGCLoggingUtil.writeToConsole("ERROR :"
						+ ResourceBundleManager.getString(
								"cs_emprereq_exception",
								new String[] { EMPrereqKit.logs }));
			}

			try
			{
				repaintTableWithFreshData(action);
			}
			catch (Exception e)
			{
				EMGCLoggingUtil.writeToLog("ERROR : " + e.getMessage());
			}
		}

		/**
		 * Re-reads the list, recomputes the flags and the Next button, then reloads the model.
		 */
		public void repaintTableWithFreshData(String action)
		{
			EMGCLoggingUtil.writeToLog(" Reading fresh prereqlist and repainting it , previous action was "+action);

			try
			{
				// The table is rebuilt from getCombinedPrereqList, not directly from
				// emdbPrereqResult.
				prereqList = EMGCLcmUseronNext.getInstance().getCombinedPrereqList();
				setFlagValues(prereqList);
				EMGCLoggingUtil.writeToLog("setting next button as "+ !isHardFailureExist);
				if (EMGCInstallStaticVariables.showDbPreReqPageOnly)
				{
					if(!alreadyActualized)
						currPage.setCanAdvance(!isHardFailureExist);
					else
						currPage.setCanAdvance(false);
				}
				else
				{
					currPage.setCanAdvance(EMGCInstaller.b_validationAsWarnings || (!isHardFailureExist && !isAutoCorrectiveFailedExist));
				}
				
				EMGCLoggingUtil.writeToLog("combined list size is " + prereqList.length);
				DefaultTableModel dt = (DefaultTableModel) m_configAssistantsTable.getModel();

				// setDataVector makes the table rebuild its columns, so the hidden columns
				// reappear until setTableColumns runs again below.
				dt.setDataVector(prereqList, fields);
				dt.fireTableDataChanged();
				// Unlike the fallback in newFilter, this one runs whichever filter is selected.
				if(m_configAssistantsTable.getRowCount()<1)
				{
					EMGCLoggingUtil.writeToLog("while repaint table there is no Faileded prereq..moving to all prereq ");
					dbPrerqeqType.setSelectedIndex(0);
					newFilter("^(?:Succeeded|Failed|Warning)$");
				}
				
				setTableColumns();
				// Cleared because the previous selection may no longer match any row.
				m_PrereqMessagesTA.setText("");

			}
			catch (Exception e)
			{
				System.out.println("There is ignorable error in table printing");
				EMGCLoggingUtil.writeToLog("Error in Deafualt data model it can be Ignored " + e.getMessage());
			}

		}

	}
	
	private class PageValidationListener implements WizardValidateListener
	{

		/**
		 * Hard failures show a notice and cancel navigation unless validation is treated as
		 * warnings; the cast requires the event to be Cancelable.
		 */
		public void wizardValidatePage(WizardEvent event)
		{
				if (isHardFailureExist)
				{
					EMGCPopupUtil.showInfoDlg(null, ResourceBundleManager.getString("DB_PREREQ_FAILED_EXIST"));
					if (!EMGCInstaller.b_validationAsWarnings)
					{
						// allow user to continue if consider warning is
						// selected
						((Cancelable) event).cancel();
					}
				}
				else
				{
					// Info messages are skipped only for a partial upgrade, that is an upgrade
					// with only configuration.
					String infoStr = getAllInfoMsg();
					if(!infoStr.isEmpty() && infoStr.length()>0)
					{
						if((!(EMGCInstallStaticVariables.B_UPGRADE && EMGCInstaller.b_onlyConfig))) // for partial upgrade do not show info messages 
						{
							EMGCPopupUtil.showInfoDlg(null,  getAllInfoMsg());
						}
					}
					EMGCLoggingUtil.writeToLog("EMGCDbPreReqSummary: EMGCInstallStaticVariables.showDbPreReqPageOnly value:"+EMGCInstallStaticVariables.showDbPreReqPageOnly);
					// For a full upgrade on the admin host that is not yet actualized, both
					// upgrade page sequencers move to index 1, and the em-kit one too in
					// db-prereq-only mode.
					if ((EMGCInstallStaticVariables.B_UPGRADE && !EMGCInstaller.b_onlyConfig) && !alreadyActualized && EMGCInstallStaticVariables.IsAdminHost)
					{
						EMGCWizardFlow.getInstance().actualizationPageSequencer_swupg.setSequenceIndex(1);
						EMGCWizardFlow.getInstance().actualizationPageSequencer_eeupg.setSequenceIndex(1);
						if(EMGCInstallStaticVariables.showDbPreReqPageOnly)
							EMGCWizardFlow.getInstance().actualizationPageSequencer_emkit.setSequenceIndex(1);
					}
					//only running em kit
					if (!EMGCInstallStaticVariables.showDbPreReqPageOnly)
					{
						// Outside db-prereq-only mode, a simple install fills the following page
						// with ConfigSharedLocation's panel, and the validation pane cleared on
						// entry is restored.
						WizardPage nextPage = EMGCInstallStaticVariables.dynamicWizard.getPageAt(EMGCInstallStaticVariables.dynamicWizard.getCurrentPageIndex()+1);
						if(EMGCInstallStaticVariables.SIMPLE_INSTALL)
						{
							nextPage.setContent(ConfigSharedLocation.getInstance().m_createMainPanel());
						}
						EMGCInstallStaticVariables.dynamicWizard.setValidationMessagePane(EMGCWizardFlow.getValidationPane());
					}
				}

			}

		
	}

	private class TableValidationListener implements TableModelListener
	{
		/**
		 * Reads the changed row and column but takes no action on them.
		 */
		public void tableChanged(TableModelEvent e)
		{

			int row = e.getFirstRow();
			int columnindex = e.getColumn();
		}
	}

	/**
	 * Returns the panel passed to setContent in the constructor, not the one built by
	 * m_createMainPanel.
	 */
	public JPanel getmainPanel()
	{
		return m_mainPanel;
	}
	
	/**
	 * Shows the constructor's content panel in a 600x400 frame that exits on close;
	 * m_createMainPanel is not called here.
	 */
	public static void main(String agrs[])
	{
		JFrame frame = new JFrame();
		frame.setSize(600, 400);
		EMGCDbPreReqSummary emgcDbPreReqSummary = new EMGCDbPreReqSummary();
		
		frame.add(emgcDbPreReqSummary.getmainPanel());
		
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		frame.show();
	}
}
