/*
 * A wizard page that lists the configuration assistant tools in a status table and shows a retry
 * button, the configuration log location and a read-only message area. Table rows come from
 * EMGCConfiguration.getInstance().getconfigtoolInfo(), and a row whose status reads as succeeded
 * gets an icon and has its first column set to false. The retry and stop buttons share
 * ConfigActionListener, which starts each run on a new thread and keeps it in
 * configAssistantsThread. PageValidationListener joins that same thread, so leaving the page waits
 * for the latest run. getInstance hands out one cached page.
 */
package oracle.sysman.install.oneclick;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.TableColumn;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;
import oracle.sysman.install.oneclick.util.UnEditableJTextField;

public class EMGCConfigurationDlg extends EMGCWizardPage
{
    JPanel m_mainPanel                          ;
    JButton m_RetryButton                       ;
    JButton m_stopButton                        ;
    JLabel   m_logNameLabel                     ;
    MultiLineLabel m_configPageDescription      ;
    JTextArea m_configAssistantMessagesTA       ;
    UnEditableJTextField m_configLogLocation    ;
    JScrollPane configAssistantToolsScrollPane  ;

    EMGCConfigTable m_configAssistantsTable     = null;
    /**
     * Thread of the most recent assistants run, written by ConfigActionListener and joined by
     * PageValidationListener; it stays null until a button first starts a run.
     */
    Thread configAssistantsThread               = null;
    /**
     * Cached page for getInstance; the constructor does not set it, so a page made with new, as
     * main does, is a separate object.
     */
    static EMGCConfigurationDlg emgcConfigurationDlg = null;

    public EMGCConfigurationDlg()
    {
        super(
            ResourceBundleManager.getString("cs_ConfigurationAssistantsDlg_Navtitle"),
            ResourceBundleManager
                .getString("cs_ConfigurationAssistantsDlg_title"),
            "emgc_config_tools");

        EMGCUtil.useOracleLookAndFeel();
        // add a listener to validate the configuration page.

        this.addWizardValidateListener(new PageValidationListener());

    }

    /**
     * static getInstance() method used to return the single instance of the
     * class
     *  
     */
    public static EMGCConfigurationDlg getInstance()
    {
        // The page is created on the first call and every later call returns that same object.
        if (emgcConfigurationDlg == null)
        {
            emgcConfigurationDlg = new EMGCConfigurationDlg();
            return emgcConfigurationDlg;
        } else
            return emgcConfigurationDlg;
    }

    public Component m_createbillBoardPanel()
    {
        JPanel jp = new JPanel();
        ShowDynamicLink obj=new ShowDynamicLink(helpTopicID);
        // The panel handed back is the one setBillboard builds for this page's helpTopicID.
        jp=obj.setBillboard();
        
        return jp;
    }

    public JButton m_configRetryButton()
    {

        // Built only on the first call and left disabled, so a retry is not possible until other
        // code enables it. m_createMainPanel assigns this field without checking, so a call made
        // after the panel is built returns that panel's button.
        if (m_RetryButton == null)
        {
            m_RetryButton = EMGCComponentUtil
                .createButton(ResourceBundleManager.getString("cs_retry"));
            m_RetryButton.setEnabled(false);
            // add an actionlistener on the button.
            m_RetryButton.addActionListener(new ConfigActionListener());
        }

        return m_RetryButton;
    }

    /**
     * Builds the panel with the configuration assistants table, the retry
     * button, the log location and the message area.
     */

    JPanel m_createMainPanel()
    {
        m_configPageDescription = EMGCComponentUtil
            .createMultiLineLabel(ResourceBundleManager
                .getString("cs_configPageDescription"));

        // The table is built first and reads the tool list from EMGCConfiguration, so that data
        // must be in place before the panel is created.
        configAssistantToolsScrollPane = m_createConfigToolsTblSCrollPane();

        // A new retry button is made here whatever m_configRetryButton did before, and it replaces
        // any earlier one held in the field.
        m_RetryButton = EMGCComponentUtil.createButton(ResourceBundleManager
            .getString("cs_retry"));
        m_RetryButton.setEnabled(false);
        // add an actionlistener on the button.
        m_RetryButton.addActionListener(new ConfigActionListener());
        
        m_stopButton = EMGCComponentUtil.createButton(ResourceBundleManager
                .getString("cs_stop"));
        
        // The stop button is wired to the same ConfigActionListener as retry, so a press on either
        // button follows the same path.
        m_stopButton.addActionListener(new ConfigActionListener());

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10,
            0));

        buttonPanel.add(m_RetryButton);

        m_logNameLabel = EMGCComponentUtil
            .createLabel(ResourceBundleManager
                .getString("cs_ConfigLogsLocation"));
        // The home and the relative log location are joined with no separator added, so
        // FIRST_ORACLE_HOME must end with one, as main's "/scratch/.../11.2.0.1.0/" does.
        m_configLogLocation = EMGCComponentUtil
            .createUnEditableJTextField(EMGCInstallStaticVariables.FIRST_ORACLE_HOME
                + OneClickConstants.CFGLOGS_LOCATION);

        JPanel logPanel = new JPanel(new GridBagLayout());
        // The label keeps its natural width in column 0, while the field in column 1 has weightx
        // 1.0 and takes all the extra width.
        logPanel.add(m_logNameLabel, new GridBagConstraints(0, // column
            0, // row
            1, // numcolumns
            1, // numrows
            0.0,// weightx
            0.0,// weighty
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(2,
                2, 2, 0), 0,
            0));
        // configLogLocation
        logPanel.add(m_configLogLocation, new GridBagConstraints(1, // column
            0, // row
            1, // numcolumns
            1, // numrows
            1.0,// weightx
            0.0,// weighty
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(
                2, 5, 2, 2), 0, 0));

        /* Create the text area for the configuration assistant messages */
        m_configAssistantMessagesTA = new JTextArea();
        // Word wrapping means long messages never need horizontal scrolling, and the area is
        // read-only because it only reports output.
        m_configAssistantMessagesTA.setLineWrap(true);
        m_configAssistantMessagesTA.setWrapStyleWord(true);
        m_configAssistantMessagesTA.setEditable(false);

        JScrollPane configassistantsMessagePane = new JScrollPane(
            m_configAssistantMessagesTA);
        configassistantsMessagePane.setPreferredSize(new Dimension(200, 200));
        configassistantsMessagePane
            .setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        configassistantsMessagePane
            .setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

        // Rows used are 0 (description), 2 (table), 3 (buttons), 4 (log) and 5 (messages); row 1
        // holds nothing. The table and message pane each have weighty 0.5, so they share extra
        // height equally.
        JPanel mainPanel = new JPanel(new GridBagLayout());
        mainPanel.add(m_configPageDescription, new GridBagConstraints(0, // column
            0, // row
            1, // numcolumns
            1, // numrows
            1.0,// weightx
            0.0,// weighty
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(
                10, 10, 0, 2), 0, 0));

        mainPanel.add(configAssistantToolsScrollPane, new GridBagConstraints(
            0, // column
            2, // row
            1, // numcolumns
            1, // numrows
            1.0,// weightx
            0.5,// weighty
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 10,
                10, 2), 0, 0));

        // Anchored EAST with no fill, so the button panel keeps its preferred size at the right
        // edge.
        mainPanel.add(buttonPanel, new GridBagConstraints(0, // column
            3, // row
            1, // numcolumns
            1, // numrows
            0,// weightx
            0,// weighty
            GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 10,
                0, 2), 0, 0));

        mainPanel.add(logPanel, new GridBagConstraints(0, // column
            4, // row
            1, // numcolumns
            1, // numrows
            1.0,// weightx
            0.0,// weighty
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(
                2, 10, 2, 2), 0, 0));

        mainPanel.add(configassistantsMessagePane, new GridBagConstraints(0, // column
            5, // row
            1, // numcolumns
            1, // numrows
            1.0,// weightx
            0.5,// weighty
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 10,
                2, 2), 0, 0));

        return mainPanel;

    }

    /**
     * Creates the JTable for config components to be
     * configured
     *  
     */
    private JScrollPane m_createConfigToolsTblSCrollPane()
    {
        int columnindex;

        // The first column gets a blank header of two spaces; the other headers come from the
        // resource bundle.
        String[] ColumnNames = {
            "  ",
            ResourceBundleManager.getString("cs_toolNameHeading"),
            ResourceBundleManager.getString("cs_toolStatusHeading") };
        ConfigTableModel configTableModel = new ConfigTableModel();
        configTableModel.setData(EMGCConfiguration.getInstance()
            .getconfigtoolInfo());
        configTableModel.setColumnnames(ColumnNames);
        m_configAssistantsTable = new EMGCConfigTable(configTableModel);

        // The loop stops before the last column, which keeps its default width. With three
        // columns, column 0 is capped at 20 and column 1 is given 300. The else branch runs only
        // with more than three columns: with five, columns 2 and 3 each get 250 / 3 = 83.
        for (columnindex = 0; columnindex < configTableModel.getColumnNames().length - 1; columnindex++)
        {
            TableColumn column = m_configAssistantsTable.getColumnModel()
                .getColumn(columnindex);
            if (columnindex == 0)
            {
                column.setMaxWidth(20);
            } else
            if (columnindex == 1)
            {
                column.setPreferredWidth(300);
            } else
                column
                    .setPreferredWidth(250 / (configTableModel.getColumnNames().length - 2));
        }

        if (m_configAssistantsTable != null)
        {
            // Selects the first row only when the table has rows; an empty tool list leaves
            // nothing selected.
            if (m_configAssistantsTable.getRowCount() > 0)
                m_configAssistantsTable.setRowSelectionInterval(0, 0);
        }
        // The cast needs column 2 of every row to hold a String when this runs. A matching row has
        // its status cell replaced by its renderer, so StatusColumnRenderer must have an entry for
        // each row index.
        for (int configToolIndex = 0; configToolIndex < m_configAssistantsTable.getRowCount(); configToolIndex++)
        {
            if (((String) m_configAssistantsTable.getValueAt(configToolIndex, 2))
                .equalsIgnoreCase(ResourceBundleManager.getString("cs_succeeded")))
            {
                m_configAssistantsTable.StatusColumnRenderer[configToolIndex]
                    .setText(ResourceBundleManager.getString("cs_succeeded"));
                m_configAssistantsTable.StatusColumnRenderer[configToolIndex]
                    .setIcon(EMGCInstallStaticVariables.configSuccessStatusImageIcon);
                m_configAssistantsTable.setValueAt(
                    m_configAssistantsTable.StatusColumnRenderer[configToolIndex],
                    configToolIndex, 2);
                // Setting column 0 to false happens only for rows already marked as succeeded.
                m_configAssistantsTable.setValueAt(false,
                    configToolIndex, 0);
            }

        }

        JScrollPane configTableSCrollPane = new JScrollPane(m_configAssistantsTable);
        configTableSCrollPane
            .setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        configTableSCrollPane
            .setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

        return configTableSCrollPane;

    }

    /**
     * implements the wizardpage class implementation.Returns the class
     * reference.
     */
    public WizardPage getWizardPage()
    {
        return this;
    }

    public JPanel getmainPanel()
    {

        return m_mainPanel;
    }

    /**
     * Waits for the configuration assistants thread to finish before the
     * page is left.
     */
    private class PageValidationListener implements WizardValidateListener
    {
        /**
         * Blocks the wizard, and therefore the UI thread, until the assistants thread ends. If no
         * run has been started, configAssistantsThread is null and nothing is awaited.
         */
        public void wizardValidatePage(WizardEvent event)
        {
            // An interrupt is only printed. The listener raises nothing, so validation goes on
            // even when the run may still be going.
            try
            {
                if (configAssistantsThread != null)
                    configAssistantsThread.join();
            } catch (InterruptedException ie)
            {
                ie.printStackTrace();
            }

        }
    }

    /**
     * Starts a fresh configuration assistants run on a new thread. Pressing the button again
     * while that run is still alive does nothing.
     */
    class ConfigActionListener implements ActionListener
    {

        public void actionPerformed(ActionEvent ae)
        {
            if (configAssistantsThread != null && configAssistantsThread.isAlive())
                return;
            // This disables the retry button of the progress dialog's instance, not the one on
            // this page.
            EMGCInstallProgressDlg.getInstance().m_RetryButton.setEnabled(false);
            // The completion flag is cleared and the retry flag is set before the runnable is
            // prepared, and both are set on the shared EMGCConfiguration instance.
            EMGCConfiguration.getInstance().configExecutionCompleted = false;
            EMGCConfiguration.getInstance().m_retry = true;
            Runnable r = EMGCConfiguration.getInstance()
                .PrePareForConfigToolExecution();

            // Every accepted press creates a new thread and overwrites the field, so validation
            // always joins the latest run.
            configAssistantsThread = new Thread(r);
            configAssistantsThread.start();

            m_stopButton.setEnabled(true);
            
        }

    }

    /**
     * 
     * @param args
     *            The command line arguments
     */

    public static void main(String[] args)
    {
        // Stand-alone launch that fills in the static install mode and Oracle home, builds the
        // main panel in a frame and then starts tool execution.
        EMGCInstallStaticVariables.INSTALL_TYPE = 1;
        EMGCOUIInstaller.currentMode = 1;
        EMGCInstallStaticVariables.FIRST_ORACLE_HOME = "/scratch/delete163/oms/platform/11.2.0.1.0/";
        EMGCConfiguration config = new EMGCConfiguration();
        EMGCConfigurationDlg dialog = new EMGCConfigurationDlg();
        JFrame frame = new JFrame();
        frame.setLayout(new BorderLayout());
        frame.setSize(600, 400);
        frame.add(dialog.m_createMainPanel());
        // Execution starts only after the panel, and with it the table built from the tool info,
        // has been created.
        config.startConfigToolExecution();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.show();

    }

}
