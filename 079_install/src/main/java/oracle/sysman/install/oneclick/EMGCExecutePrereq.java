/*
 * Builds and runs the wizard page that executes installation prerequisite checks and shows their
 * progress. initailizeAndExecutePrereq locks navigation on the current wizard page, asks
 * EMGCPrereqExecuteonNext to open a session and run the checks, then waits until that object
 * reports the session has started. m_createMainPanel assembles the page: a description label,
 * Rerun and Ignore buttons, a read-only two-column table of check titles and status texts, and a
 * scrolling message area. While checks run, prereqStart marks the matching row in progress and
 * appends its title to the message area. sessionEnd then re-enables the buttons and wizard
 * navigation. One shared instance lives in a static field, and its failure counters and ignore
 * flag are exposed through getters.
 */
package oracle.sysman.install.oneclick;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oip.oipc.oipcp.OipcpPrerequisiteCheck;

public class EMGCExecutePrereq {
    MultiLineLabel m_configPageDescription;

    JScrollPane configAssistantToolsScrollPane;

    JButton m_RetryButton;

    JButton m_ignoreButton;

    JButton m_checkForUpdates;

    JButton cancelButton;

    JButton fixupButton;

    JLabel m_logNameLabel;

    JPanel mainPanel;

    ConfigTableModel prereqTableModel;

    JTable m_configAssistantsTable;

    EMGCPrereqDlgListener m_eventListener;

    JTextArea m_PrereqMessagesTA;

    JScrollPane configassistantsMessagePane;

    /**
     * Shared instance handed out by getInstance and claimed by the first constructor call;
     * listeners and prereqStart reach the message area through it.
     */
    static EMGCExecutePrereq emgcExecutePrereq = null;

    EMGCPrereqExecuteonNext emgcPrereqExec = null;

    private Thread m_oPrereqThread;

    /**
     * Cleared at the start of each run; the wait loop in initailizeAndExecutePrereq polls the
     * executor's own m_sessionStart, not this field.
     */
    boolean m_sessionStart = false;

    /**
     * False while checks run and true once sessionEnd has finished; SelectionListener ignores row
     * selections until it is true, so prereqStart's row selection does not move the message caret.
     */
    boolean m_sessionEnd = false;

    boolean m_rerun = false;

    /**
     * Read by sessionEnd to choose between showing the first row's details and going straight on;
     * zeroed by Retry and by resetFailureCount.
     */
    private int noFailures = 0;

    private int noHardFailure = 0;

    JComboBox m_ShowprereqCB = null;

    JPanel filterPanel = null;

    JLabel statusLabel = null;

    int MAX_CHARATERALLOWD = 200;

    private JCheckBox m_showFailedPrereq;

    boolean m_showMessagePane = false;

    /**
     * Set when the user ignores failures and read through checkIfFailedPrereqIgnored; the Ignore
     * handler clears it again if the first row is still failed.
     */
    private boolean ignoreAll = false;

    private StringBuffer detailedMessageBuffer = new StringBuffer();

    private StringBuffer shortMessageBuffer = new StringBuffer();

    ResourceBundle rb = null;

    Vector rows;

    /**
     * Column names appended by addColumns; it must hold a Vector before addColumns is called.
     */
    Vector columns;

    /**
     * Backing model of the prerequisite table, created in m_createConfigToolsTblSCrollPane: column
     * 0 holds a check's title, column 1 its status text.
     */
    DefaultTableModel tabModel;

    // Design Pattern: Singleton
    public EMGCExecutePrereq () {
        // Only the first instance built becomes the shared one; instances built later with new do
        // not replace it.
        if (emgcExecutePrereq == null) {
            emgcExecutePrereq = this;
        }
    }

    /**
     * Creates the shared instance on first use; later calls return the instance stored by
     * whichever came first, this method or the constructor.
     */
    public static EMGCExecutePrereq getInstance() {
        if (emgcExecutePrereq == null) {
            emgcExecutePrereq = new EMGCExecutePrereq();
            return emgcExecutePrereq;
        } else {
            return emgcExecutePrereq;
        }
    }

    /*
     * Disables page navigation, creates the prereq session and waits until it
     * has started
     */
    public JPanel initailizeAndExecutePrereq() {
        // reset the session start flag
        m_sessionStart = false;
        // The page the dynamic wizard is showing now; both directions are locked so the user
        // cannot leave mid-run, and sessionEnd unlocks them.
        EMGCWizardPage currPage = (EMGCWizardPage) (EMGCInstallStaticVariables.dynamicWizard.getPageAt(EMGCInstallStaticVariables.dynamicWizard.getCurrentPageIndex()));
        currPage.setCanAdvance(false);
        currPage.setCanGoBack(false);

        // Starts execution of prerequisites

        emgcPrereqExec = EMGCPrereqExecuteonNext.getInstance();
        // The session must be initialized before executePrereq is called on the same executor.
        emgcPrereqExec.initializePrereqSession(); // Initializing Prereq session
        emgcPrereqExec.executePrereq();

        // wait until the prereq session has started
        while (!emgcPrereqExec.m_sessionStart) {
            try {
                // Blocks the calling thread, which is the Swing event thread when reached from the
                // Retry button, until the executor sets its m_sessionStart flag; an interruption
                // is only printed and polling goes on.
                Thread.sleep(1);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
        }
        // Returns the panel from the last m_createMainPanel call, or null if that method has not
        // yet run.
        return mainPanel;
    }

    JPanel m_createMainPanel(Prerequisite[] prereqs) {
        filterPanel = new JPanel(new GridBagLayout());
        String[] statusType = { ResourceBundleManager.getString("STATUSALL"),
                ResourceBundleManager.getString("STATUSFAILED"),
                ResourceBundleManager.getString("STATUSSUCCEEDED") };

        m_configPageDescription = EMGCComponentUtil
                .createMultiLineLabel(ResourceBundleManager
                        .getString("cs_PrerequisitePageDescription"));

        // Retry and Ignore start disabled; sessionEnd enables both once every check has reported.
        m_RetryButton = EMGCComponentUtil.createButton(ResourceBundleManager
                .getString("RERUN"));

        m_RetryButton.setEnabled(false);
        m_RetryButton.setSelected(false);

        m_ignoreButton = EMGCComponentUtil.createButton(ResourceBundleManager
                .getString("IGNORE"));
        m_ignoreButton.setEnabled(false);
        m_ignoreButton.setSelected(false);

        // Retry sits in grid column 0 and Ignore in column 1, while the glue in column 3 has
        // weightx 0.2 and takes all spare width, keeping both buttons at the left edge.
        filterPanel
                .add(m_RetryButton, new GridBagConstraints(0, 0, 1, 1, 0.0,
                        0.0,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE, new Insets(2, 5, 2, 2), 1,
                        1));
        filterPanel
                .add(m_ignoreButton, new GridBagConstraints(1, 0, 1, 1, 0.0,
                        0.0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE, new Insets(2, 5, 5, 5), 1, 1));

        filterPanel
                .add(Box.createHorizontalGlue(), new GridBagConstraints(3, 0,
                        1, 1, 0.2, 0.0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
                        0, 0));

        // Must run before the listener setup below, because it assigns m_configAssistantsTable and
        // tabModel, which that setup uses.
        configAssistantToolsScrollPane = m_createConfigToolsTblSCrollPane(prereqs);

        mainPanel = new JPanel(new GridBagLayout());

        // Word-wrapped and read-only; wrapping matters because the enclosing scroll pane never
        // shows a horizontal scrollbar.
        m_PrereqMessagesTA = new JTextArea();
        m_PrereqMessagesTA.setLineWrap(true);
        m_PrereqMessagesTA.setWrapStyleWord(true);
        m_PrereqMessagesTA.setEditable(false);
        m_PrereqMessagesTA.setCaretPosition(0);
        configassistantsMessagePane = new JScrollPane(m_PrereqMessagesTA);

        configassistantsMessagePane.setPreferredSize(new Dimension(200, 200));
        configassistantsMessagePane
                .setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        configassistantsMessagePane
                .setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

        // Rows top to bottom are description (gridy 0), buttons (1), table (2) and messages (5);
        // with weighty 0.6 for the table and 0.5 for the messages, spare height is split about 6
        // to 5.
        mainPanel.add(configassistantsMessagePane, new GridBagConstraints(0,
                5, 1, 1, 1, .5, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 10, 2, 2), 0, 0));
        mainPanel.add(m_configPageDescription, new GridBagConstraints(0, 0, 1,
                1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 2), 0, 0));

        mainPanel.add(filterPanel, new GridBagConstraints(0, 1, 1, 1, 1.0,
                0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 2), 0, 0));

        mainPanel.add(configAssistantToolsScrollPane, new GridBagConstraints(0,
                2, 1, 1, 1, 0.6, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 10, 10, 2), 0, 0));

        // One listener is added to both the row and column selection models; valueChanged acts
        // only on events whose source is the row model.
        SelectionListener listener = new SelectionListener(
                m_configAssistantsTable);
        m_configAssistantsTable.getSelectionModel().addListSelectionListener(
                listener);
        m_configAssistantsTable.getColumnModel().getSelectionModel()
                .addListSelectionListener(listener);

        tabModel.addTableModelListener(new TableValidationListener());

        // The listener's constructor registers itself on the Retry and Ignore buttons, so it must
        // be created after those buttons exist.
        m_eventListener = new EMGCPrereqDlgListener();

        return mainPanel;
    }

    /**
     * Returns mainPanel in every branch, so neither sessionDetail nor noFailures changes the
     * result.
     */
    public JPanel getMainPanel(int sessionDetail) {
        if ((sessionDetail == EMGCInstallStaticVariables.INSTALL_TYPE)) {
            if (noFailures == 0)
                return mainPanel;
            else
                return mainPanel;
        }

        return mainPanel;
    }

    public JPanel getMainPanel() {
        return mainPanel;
    }

    /*
     * Table with two columns: the prerequisite title and its status
     */
    JScrollPane m_createConfigToolsTblSCrollPane(Prerequisite[] prereqs) {

        String[] ColumnNames = { ResourceBundleManager.getString("cs_PrereqNameHeading"),
                ResourceBundleManager.getString("cs_PrerequisiteStatusHeading") };
        // One row per prerequisite, with its title and the pending status text; an empty array
        // gives a table with no rows, and a null array throws.
        Object[][] PrereqInfo = null;
        PrereqInfo = new Object[prereqs.length][2];
        for (int i = 0; i < prereqs.length; i++) {
            PrereqInfo[i][0] = prereqs[i].getTitle();
            PrereqInfo[i][1] = ResourceBundleManager.getString("STATUSPENDING");
        }

        // The anonymous subclass makes every cell read-only, so statuses change only through
        // setValueAt calls in this class.
        tabModel = new DefaultTableModel(PrereqInfo, ColumnNames) {
            // No cell of the prereq table can be edited
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };

        m_configAssistantsTable = new JTable(tabModel);
        // Change the width of the columns
        for (int columnindex = 0; columnindex < tabModel.getColumnCount() - 1; columnindex++) {
            // The loop stops one short of the column count, so with the two columns built here
            // only column 0 is visited and gets width 300, and the status column keeps its default
            // width.
            TableColumn column = m_configAssistantsTable.getColumnModel()
                    .getColumn(columnindex);
            if (columnindex == 0) {// Name
                column.setPreferredWidth(300);
            } else
                column.setPreferredWidth(100 / (tabModel.getColumnCount() - 2));
        }
        m_configAssistantsTable.setColumnSelectionAllowed(false);

        JScrollPane configTableSCrollPane = new JScrollPane(
                m_configAssistantsTable);
        // With no horizontal scrollbar the table columns are sized to fit the viewport width.
        configTableSCrollPane
                .setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        configTableSCrollPane
                .setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

        return configTableSCrollPane;
    }

    /**
     * Appends names in array order; a null array throws NullPointerException.
     */
    public void addColumns(String[] colName) {
        for (int i = 0; i < colName.length; i++) {
            columns.addElement(colName[i]);
        }
    }

    /**
     * Handles clicks from the Rerun and Ignore buttons registered in the constructor, plus the
     * show-failed checkbox if that is ever the source.
     */
    class EMGCPrereqDlgListener implements ActionListener {

        EMGCPrereqDlgListener() {

            m_RetryButton.addActionListener(this);
            m_ignoreButton.addActionListener(this);

        }

        public void actionPerformed(ActionEvent ae) {
            // Selecting the checkbox relabels every Fail or Warning row with the IGNORE text and
            // sets ignoreAll; clearing it restores each row's name and status from the executor's
            // prereqs, matched by name.
            if (ae.getSource().equals(m_showFailedPrereq)) {
                if (m_showFailedPrereq.isSelected()) {
                    ignoreAll = true;
                    m_RetryButton.setEnabled(false);
                    for (int i = 0; i < tabModel.getRowCount(); i++) {
                        if ((tabModel.getValueAt(i, 1) != null)
                                && (((tabModel.getValueAt(i, 1).toString()
                                        .compareTo(ResourceBundleManager.getString("statusFail"))) == 0) || ((tabModel
                                        .getValueAt(i, 1).toString()
                                        .compareTo(ResourceBundleManager
                                                .getString("statusWarning"))) == 0)))
                            tabModel.setValueAt(ResourceBundleManager
                                    .getString("IGNORE"), i, 1);

                    }
                } else {
                    ignoreAll = false;
                    Prerequisite[] prereqs = emgcPrereqExec.getPrereqs();
                    int j = 0;
                    for (int i = 0; i < tabModel.getRowCount(); i++) {

                        // Searches the executor's prereqs for the entry whose name equals the
                        // row's column 0 text; the index found is used for both cells written
                        // below.
                        for (j = 0; j < prereqs.length; j++) {
                            String prerename = tabModel.getValueAt(i, 0)
                                    .toString();
                            if (prereqs[j].getName().compareTo(prerename) == 0) {
                                break;
                            }
                        }
                        m_configAssistantsTable.setValueAt(prereqs[j].getName(),
                                i, 0);
                        m_configAssistantsTable.setValueAt(prereqs[j]
                                .getStatus(), i, 1);
                    }
                }
            }
            // Ignore logs the choice, sets ignoreAll and disables Retry, then relabels failures
            // with the IGNORED text.
            if (ae.getSource().equals(m_ignoreButton)) {
                OiiolTextLogger
                        .appendText("User has clicked  ignoreFailure button,"
                                + "the failed prerequistes will be ignored for this installation session."
                                + "Configuration failures may result if proper pre-requisites are not satisfied.");
                ignoreAll = true;
                m_RetryButton.setEnabled(false);

                for (int i = 0; i < tabModel.getRowCount(); i++) {
                    // Rows after the first become IGNORED on a Fail or Warning status. The first
                    // row is handled apart: only Fail counts, and it is ignored only when
                    // b_skipCertPlatCheck is set; otherwise an error popup appears and the row
                    // stays failed.
                    if (i > 0) {
                        if ((tabModel.getValueAt(i, 1) != null)
                                && (((tabModel.getValueAt(i, 1).toString()
                                        .compareTo(ResourceBundleManager.getString("statusFail"))) == 0) || ((tabModel
                                        .getValueAt(i, 1).toString()
                                        .compareTo(ResourceBundleManager
                                                .getString("statusWarning"))) == 0)))
                            tabModel.setValueAt(ResourceBundleManager
                                    .getString("IGNORED"), i, 1);
                    } else {
                        if (tabModel.getValueAt(i, 1) != null
                                && tabModel.getValueAt(i, 1).toString()
                                        .compareTo(ResourceBundleManager.getString("statusFail")) == 0) {
                            if (EMGCInstaller.b_skipCertPlatCheck) {
                                tabModel.setValueAt(ResourceBundleManager
                                        .getString("IGNORED"), i, 1);
                            } else {
                                EMGCPopupUtil.showError(emgcExecutePrereq.getMainPanel(), ResourceBundleManager
                                        .getString("PREREQ_OS_CKH_ERROR"));
                            }
                        }
                    }
                }
                // If the first row is still failed, the ignore is withdrawn. Example: row 0 Fail
                // and the skip flag false leads to a popup, then ignoreAll false and Retry
                // enabled, while later rows keep their IGNORED label.
                if (tabModel.getValueAt(0, 1) != null
                        && tabModel.getValueAt(0, 1).toString().compareTo(ResourceBundleManager.getString("statusFail")) == 0) {
                    ignoreAll = false;
                    m_RetryButton.setEnabled(true);
                }

            }
            // Rerun resets the executor's failure count and deletes any pkginfo.txt in the scratch
            // directory before the checks run again.
            if (ae.getSource().equals(m_RetryButton)) {
                m_rerun = true;
                EMGCPrereqExecuteonNext.getInstance().resetFailureCount();

                String pkginfo = EMGCInstallStaticVariables.scratchPath
                        + File.separator + "pkginfo.txt";
                File prereq_pkginfo = new File(pkginfo);
                if (prereq_pkginfo.exists()) {
                    prereq_pkginfo.delete();
                }

                // Clearing m_sessionEnd also stops SelectionListener from moving the message caret
                // until the new run ends.
                noFailures = 0;
                noHardFailure = 0;
                m_sessionEnd = false;

                int row = 0;

                // Resets rows by index up to the executor's prereqs length, which relies on table
                // rows matching that array's order, then starts the whole run again through
                // initailizeAndExecutePrereq.
                for (row = 0; row < emgcPrereqExec.prereqs.length; row++) {
                    m_configAssistantsTable.setValueAt(ResourceBundleManager
                            .getString("STATUSPENDING"), row, 1);
                }

                // rerun the prerequisites
                EMGCExecutePrereq.getInstance().initailizeAndExecutePrereq();
            }

        }
    }

    /**
     * Shows details for the check named in the table's first row, not the selected row. It finds
     * the prereq with that title and loads its detailed message into the message dialog and its
     * short message into the billboard pane.
     */
    void showFailedPrereqs(Prerequisite[] prereqs) {

        EMGCLoggingUtil.debug("Showing Failed Prereqs Only ++++=");

        int tableRow = 0;
        // The table needs at least one row here; getValueAt on an empty table throws.
        String PrereqName = m_configAssistantsTable.getValueAt(0, 0).toString();
        EMGCCreatePrereqBillBoard oprereqBillboard = EMGCCreatePrereqBillBoard
                .getInstance();
        EMGCHtmlPane detailsPane = oprereqBillboard.getMessagePane();
        EMGCHtmlPane moreLink = null;
        // Stops at the first title match; if no title matches, neither the dialog nor the
        // billboard is changed.
        for (int i = 0; i < prereqs.length; i++) {
            if (prereqs[i].getTitle().compareTo(PrereqName) == 0) {
                moreLink = oprereqBillboard.getMessagePane();
                EMGCMessageDialog oDialog = EMGCMessageDialog
                        .getInstance(moreLink);
                oDialog.resetTextArea();
                oDialog.setDetails(emgcPrereqExec.getDetailedMessage(i));

                String message = "";
                // Set the short message in the progressBillboard
                message = emgcPrereqExec.getShortMessage(i);
                detailsPane.setText(message);
                detailsPane.setCaretPosition(0);
                break;
            }
        }
    }

    // This method will be called after the session ends and failed prereqs
    // needs to be shown
    void sessionEnd(Prerequisite[] prereqs) {
        // Both buttons become usable only now, after every check has reported.
        m_RetryButton.setEnabled(true);
        m_ignoreButton.setEnabled(true);

        // Logs each check's description followed by its status, for the debug log only.
        for (int i = 0; i < prereqs.length; i++) {
            EMGCLoggingUtil.debug("" + prereqs[i].getDescription()
                    + prereqs[i].getStatus() + "\n");
        }
        EMGCWizardPage currPage = (EMGCWizardPage) (EMGCInstallStaticVariables.dynamicWizard.getPageAt(EMGCInstallStaticVariables.dynamicWizard.getCurrentPageIndex()));
        // In GUI mode with at least one failure the first row's details are shown; with none the
        // session is simply marked ended.
        if (EMGCInstaller.isGUI()) {
            EMGCLoggingUtil.debug("The number of failed prerequisites are"
                    + noFailures + "\n");
            if (noFailures > 0) {
                showFailedPrereqs(prereqs);
                currPage.setCanAdvance(true);
                currPage.setCanGoBack(true);
            } else {
                int selRow = m_configAssistantsTable.getSelectedRow();

                {
                    EMGCLoggingUtil
                            .debug("Directly going to the next page");
                    m_sessionEnd = true;
                    currPage.setCanAdvance(true);
                    currPage.setCanGoBack(true);
                    EMGCWizardFlow oFlow = EMGCWizardFlow.getInstance();
                    EMGCDWizard dynamicWizard = oFlow.dynamicWizard;
                }

            }
        }
        // Done whatever the mode or failure count, so the wizard can always move on after a
        // session, even with failures not ignored.
        m_sessionEnd = true;
        currPage.setCanAdvance(true);
        currPage.setCanGoBack(true);
    }

    // This method will be called when a prereq starts
    void prereqStart(OipcpPrerequisiteCheck oCheck) {
        int i = 0;
        for (i = 0; i < tabModel.getRowCount(); i++) {
            // Translates the check's title key through the executor's resource bundle and compares
            // it with each row's column 0 text; a check with no matching row changes nothing.
            if ((EMGCPrereqExecuteonNext.getInstance().getResourceBundle()
                    .getString(oCheck.getTitle())).compareTo(m_configAssistantsTable
                    .getValueAt(i, 0).toString()) == 0) {
                emgcExecutePrereq = getInstance();
                emgcExecutePrereq.m_PrereqMessagesTA
                        .append((EMGCPrereqExecuteonNext.getInstance()
                                .getResourceBundle()).getString(oCheck
                                .getTitle())
                                + "\n");
                // Moving the caret to the document end scrolls the message area so the newest
                // title is visible.
                emgcExecutePrereq.m_PrereqMessagesTA
                        .setCaretPosition(emgcExecutePrereq.m_PrereqMessagesTA
                                .getDocument().getLength());
                emgcExecutePrereq.m_PrereqMessagesTA.repaint();

                EMGCLoggingUtil.debug(ResourceBundleManager.getString("statusProgress"));
                m_configAssistantsTable.setValueAt(ResourceBundleManager
                        .getString("statusProgress"), i, 1);

                // Selecting the row fires SelectionListener, which returns at once because
                // m_sessionEnd is still false during a run.
                m_configAssistantsTable.setRowSelectionInterval(i, i);
                m_configAssistantsTable.repaint();
                m_configAssistantsTable.repaint();
                break;
            }
        }

    }

    // This method will be called when the prereq ends
    void prereqEnd(OipcpPrerequisiteCheck oCheck, Prerequisite[] prereqs) {

    }

    public int getTotalHardFailuresPrereqs() {
        return noHardFailure;
    }

    public int getTotalFailures() {
        return noFailures;
    }

    /**
     * Clears only this object's counters; the Retry handler also resets the executor's own count.
     */
    public void resetFailureCount() {
        noHardFailure = 0;
        noFailures = 0;
    }

    /**
     * True after the user ignored failures, unless the Ignore handler or the checkbox cleared it
     * again.
     */
    public boolean checkIfFailedPrereqIgnored() {
        return ignoreAll;
    }

    private class TableValidationListener implements TableModelListener {
        public void tableChanged(TableModelEvent e) {
            int row = e.getFirstRow();
            int column = e.getColumn();
        }
    }

    /**
     * After a session ends, scrolls the message area to the title of the check chosen in the
     * table; silent installs and selections made during a run are skipped.
     */
    public class SelectionListener implements ListSelectionListener {
        JTable table;

        SelectionListener(JTable table) {
            this.table = table;
        }

        public void valueChanged(ListSelectionEvent e) {
            // If cell selection is enabled, both row and column change events
            // are fired

            if (e.getSource() == table.getSelectionModel()) {
                if (EMGCInstaller.isSilentInstall()) {
                    return;
                }
                if (m_sessionEnd != true)
                    return;
                if (m_sessionEnd == true) {
                    // getSelectedRow gives -1 when the selection is cleared, and that case returns
                    // before any lookup.
                    int selectedRow = table.getSelectedRow();

                    int actualSeletcedRow = -1;

                    if (selectedRow == -1)
                        return;
                    String PrereqName = m_configAssistantsTable.getValueAt(
                            table.getSelectedRow(), 0).toString();
                    if (m_configAssistantsTable.getValueAt(table
                            .getSelectedRow(), 0) != "") {
                        Prerequisite[] prereqs = emgcPrereqExec.getPrereqs();
                        int i = 0;
                        // Finds the prereq whose title equals the selected row's text; with no
                        // match the method returns without touching the caret.
                        for (i = 0; i < prereqs.length; i++) {
                            if (prereqs[i].getTitle().compareTo(PrereqName) == 0) {
                                actualSeletcedRow = i;
                                break;
                            }
                        }
                        if (actualSeletcedRow == -1) {
                            return;
                        }
                        emgcExecutePrereq = getInstance();
                        String title = prereqs[actualSeletcedRow].getTitle();
                        String text = m_PrereqMessagesTA.getText();
                        try {
                            if (emgcExecutePrereq.m_PrereqMessagesTA
                                    .getCaretPosition() < m_PrereqMessagesTA
                                    .getLineStartOffset(m_PrereqMessagesTA
                                            .getLineOfOffset(text
                                                    .indexOf(title)))) {
                                try {
                                    emgcExecutePrereq.m_PrereqMessagesTA
                                            .setCaretPosition(m_PrereqMessagesTA
                                                    .getLineStartOffset(m_PrereqMessagesTA
                                                            .getLineOfOffset(text
                                                                    .indexOf(title)) + 10));
                                } catch (Exception exe) {
                                    emgcExecutePrereq.m_PrereqMessagesTA
                                            .setCaretPosition(emgcExecutePrereq.m_PrereqMessagesTA
                                                    .getText().length());
                                }
                            } else {
                                // Caret at or below the title's line moves back up to that line's
                                // start, bringing the title to the top of the view.
                                emgcExecutePrereq.m_PrereqMessagesTA
                                        .setCaretPosition(m_PrereqMessagesTA
                                                .getLineStartOffset(m_PrereqMessagesTA
                                                        .getLineOfOffset(text
                                                                .indexOf(title))));
                            }
                        } catch (Exception ex) {
                            // Reached when the title is not in the text: indexOf gives -1,
                            // getLineOfOffset rejects it, and the caret falls back to the end of
                            // the text.
                            ex.printStackTrace();

                            emgcExecutePrereq.m_PrereqMessagesTA
                                    .setCaretPosition(emgcExecutePrereq.m_PrereqMessagesTA
                                            .getText().length());

                        }

                        emgcExecutePrereq.m_PrereqMessagesTA.repaint();

                    }

                    else {
                        System.out
                                .println("Empty Row is selected ... +++++++");
                    }
                }

            }

        }
    }

    public class ColumnListener implements PropertyChangeListener {

        public void propertyChange(PropertyChangeEvent evt) {
        }

    }

}
