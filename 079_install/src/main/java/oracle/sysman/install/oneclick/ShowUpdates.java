/*
 * Wizard page that reports the product updates listed in EMGCInstallUpdatesInfoOnNext._ARUPatches.
 * getInstance keeps one shared page. m_createInstallUpdatesTblSCrollPane turns each patch into a
 * table row (bug number, description, update type) held by UpdatesTableModel, records the row
 * count, and wraps the table in a scroll pane that showUpdatesdialog places in a modal dialog over
 * the wizard frame. The page's own content panel stays empty, its side panel comes from
 * ShowDynamicLink keyed by the page's help topic, and PageValidationListener calls
 * setDownLoadFromMetaLink(false) when no download flag is set.
 */
package oracle.sysman.install.oneclick;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;

/**
 * Wizard page holding the product updates found; the updates are listed in a
 * table that is shown in a popup dialog.
 */
public class ShowUpdates extends EMGCWizardPage
{

  /**
   * Replaced by each call of m_createInstallUpdatesTblSCrollPane; its data array is
   * installUpdatesInfo.
   */
  UpdatesTableModel         installUpdatesTableModel;
  JTable                    m_installUpdatesTable;
  JScrollPane               m_installUpdatesToolsScrollPane;
  private JCheckBox         m_applyInstallUpdates;
  MultiLineLabel            m_installUpdatesPageDescription;
  JLabel                    valuehomeLabel;
  /**
   * Instance returned by getInstance, created on the first call.
   */
  static ShowUpdates        oemgcshowupdates                = null;
  JPanel                    m_mainPanel;
  JScrollPane               installUpdatesTableSCrollPane;
  /**
   * Patch count at the time the table was last built; it sizes installUpdatesInfo.
   */
  int                       m_totalRows;
  /**
   * Download flags read by PageValidationListener; all start false.
   */
  boolean                   downloadoms                     = false;
  boolean                   downloaddb                      = false;
  boolean                   downloadagent                   = false;
  boolean                   downloadpatchset                = false;
  int                       m_rowCount                      = 0;
  JDialog                   popupUpdatesDialog;
  JButton                   popupUpdatesOKButton;
  /**
   * One row per patch: [bug number as Integer, description, update-type label].
   */
  Object[][]                installUpdatesInfo              = null;
  String                    sctachPath                      = System
                                                                .getProperty("oracle.installer.scratchPath");
  public static String      fs                              = File.separator;
  Thread                    downloadProgressMonitor         = null;
  int                       patchBugNo                      = -1;

  /**
   * Passes the localized title twice plus the help topic id to the base page; the content panel
   * set here is empty, and each instance registers its own validate listener.
   */
  ShowUpdates()
  {

    super(ResourceBundleManager
        .getString("cs_selectpatches_install_dlg_navtitle"),
        ResourceBundleManager
            .getString("cs_selectpatches_install_dlg_navtitle"),
        "em_install_select_oneoff_cpu");
    // Initialize the components of the step
    EMGCUtil.useOracleLookAndFeel();
    m_mainPanel = new JPanel();
    setContent(getmainPanel());
    addWizardValidateListener(new PageValidationListener());
  }

  public static ShowUpdates getInstance()
  {

    if (oemgcshowupdates == null)
    {
      oemgcshowupdates = new ShowUpdates();
      return oemgcshowupdates;
    }
    else
      return oemgcshowupdates;
  }

  public JScrollPane getScrollPane()
  {
    return m_installUpdatesToolsScrollPane;
  }

  /**
   * Builds the description label and the updates scroll pane into fields, but returns the new
   * GridBagLayout panel without adding either one to it.
   */
  public JPanel m_createMainPanel()
  {
    JPanel mainPanel = new JPanel(new GridBagLayout());

    JPanel selectInstallUpdatesPanel = new JPanel(new GridBagLayout());
    JPanel installUpdatesRefreshPanel = new JPanel(new GridBagLayout());

    m_installUpdatesPageDescription =
        EMGCComponentUtil
            .createMultiLineLabel("The following new product updates are found. "
                + "Oracle recommends that you install them as part of your installation.");
    m_installUpdatesToolsScrollPane = m_createInstallUpdatesTblSCrollPane();

    return mainPanel;

  } // End of createMainPanel

  /**
   * This creates a scroll pane that contains a table which shows Install
   * Updates
   *
   */
  public JScrollPane m_createInstallUpdatesTblSCrollPane()
  {
    JTabbedPane installUpdatesTabbedPane = new JTabbedPane();

    HashMap map = EMGCInstallStaticVariables.OUIInputMap;

    // Reset to 0 so that a null patch list gives an empty array rather than a stale size.
    m_totalRows = 0;
    if (EMGCInstallUpdatesInfoOnNext._ARUPatches != null)
    {
      // Sets m_totalRows from the patch count, and the array below is sized from that value.
      m_totalRows = EMGCInstallUpdatesInfoOnNext._ARUPatches.size();
    }

    String[] ColumnNames =
        {ResourceBundleManager.getString("BUG_NO"), ResourceBundleManager.getString("DESCRIPTION_NOTE"),
            "Update Type"};

    installUpdatesInfo = new Object[m_totalRows][3];

    int m = 0;

    // one table row per ARU patch

    if (EMGCInstallUpdatesInfoOnNext._ARUPatches != null
        && EMGCInstallUpdatesInfoOnNext._ARUPatches.size() > 0)
    {
      EMGCLoggingUtil.writeToLog("ShowUpdates : value of ARUPAtches: "
          + EMGCInstallUpdatesInfoOnNext._ARUPatches.size() + "  @@@@@@@@@@@");
      for (int i = 0; i < EMGCInstallUpdatesInfoOnNext._ARUPatches.size(); i++)
      {
        // Integer.parseInt throws NumberFormatException for a non-numeric bug id, and this method
        // does not catch it; storing an Integer makes column 0 report Integer.class through
        // getColumnClass.
        int bugno =
            Integer.parseInt(EMGCInstallUpdatesInfoOnNext._ARUPatches.get(i)
                .getBug());
        installUpdatesInfo[m][0] = bugno;
        installUpdatesInfo[m][1] =
            EMGCInstallUpdatesInfoOnNext._ARUPatches.get(i).getDesciption();
        // Every row gets the same update-type label.
        installUpdatesInfo[m][2] =
            ResourceBundleManager.getString("cs_platformPatchesupdatesLabel");

        m++;
      }
    }

    // The count is published as a string, so three patches give "3"; it is also kept in
    // m_rowCount.
    EMGCInstallUpdatesInfo.getInstance().updatesFoundLinkMsg = m + "";
    m_rowCount = m;

    installUpdatesTableModel = new UpdatesTableModel();
    installUpdatesTableModel.data = installUpdatesInfo;
    installUpdatesTableModel.columnNames = ColumnNames;
    m_installUpdatesTable = new JTable(installUpdatesTableModel);
    // alignRight installs a left-aligned default renderer on column 0.
    alignRight(m_installUpdatesTable, 0);
    // The bound length - 1 sets widths only for columns 0 and 1: 100 px for the bug number and 450
    // px for the description. The update-type column takes the remaining width.
    for (int columnindex = 0;
        columnindex < installUpdatesTableModel.columnNames.length - 1;
        columnindex++)
    {
      TableColumn column =
          m_installUpdatesTable.getColumnModel().getColumn(columnindex);
      if (columnindex == 1)
      {
        column.setPreferredWidth(450);
        column.setMaxWidth(450);
      }
      else
      {
        column.setPreferredWidth(100);
        column.setMaxWidth(100);
      }
    }

    // Precondition: at least one patch. With an empty list, setRowSelectionInterval throws
    // IllegalArgumentException.
    m_installUpdatesTable.setRowSelectionInterval(0, 0);
    m_installUpdatesTable.setColumnSelectionAllowed(false);
    m_installUpdatesTable.setRowSelectionAllowed(false);

    // Description cells wrap on word boundaries inside fixed 30-pixel rows.
    m_installUpdatesTable.getColumnModel().getColumn(1)
        .setCellRenderer(new TextAreaRenderer());
    m_installUpdatesTable.setRowHeight(30);

    installUpdatesTableSCrollPane = new JScrollPane(m_installUpdatesTable);
    installUpdatesTableSCrollPane
        .setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    installUpdatesTableSCrollPane
        .setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    installUpdatesTableSCrollPane.setSize(5, 5);

    return installUpdatesTableSCrollPane;
  }

  /**
   * Builds a new modal dialog on each call, and setVisible blocks until OK disposes it. The table
   * is rebuilt through getInstance, so it shows the patch list at that moment and replaces the
   * shared page's table fields.
   */
  public void showUpdatesdialog()
  {
    popupUpdatesDialog =
        new JDialog(EMGCWizardFlow.getInstance().wizardFrame, ResourceBundleManager.getString("SOFTWARE_UPDATE_DLG_TITLE"),
            true);

    JPanel softwareupdatesPanel = new JPanel(new GridBagLayout());

    MultiLineLabel dlgDesc = EMGCComponentUtil.createMultiLineLabel(ResourceBundleManager.getString("cs_showUpdatesDesc"));
    
    softwareupdatesPanel.add(dlgDesc, new GridBagConstraints(0, // gridx
        0, // gridy
        3, // gridwidth
        1, // gridheight
        1.0, // weightx
        0.0, // weighty
        GridBagConstraints.WEST, // anchor
        GridBagConstraints.HORIZONTAL, // fill
        new Insets(10, 10, 0, 5), // insets
        1, // ipadx
        1) // ipady
    );

    JPanel softwareupdatesDescPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

    softwareupdatesPanel.add(ShowUpdates.getInstance()
        .m_createInstallUpdatesTblSCrollPane(),
        new GridBagConstraints(0, // gridx
            2, // gridy
            3, // gridwidth
            1, // gridheight
            1.0, // weightx
            0.4, // weighty
            GridBagConstraints.NORTHWEST, // anchor
            GridBagConstraints.BOTH, // fill
            new Insets(0, 15, 15, 15), // insets
            1, // ipadx
            1));

    JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    popupUpdatesOKButton = EMGCComponentUtil.createButton("   " + ResourceBundleManager
        .getString("UI_BTN_OK") + "   ");

    popupUpdatesOKButton.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent ae)
      {

        popupUpdatesDialog.dispose();

      }

    });

    // A Swing component has one parent, so adding the button to softwareupdatesPanel below moves
    // it out of ButtonPanel, which is not placed in the dialog.
    ButtonPanel.add(popupUpdatesOKButton);

    softwareupdatesPanel.add(popupUpdatesOKButton, new GridBagConstraints(2, // gridx
        3, // gridy
        1, // gridwidth
        1, // gridheight
        0.0, // weightx
        0.0, // weighty
        GridBagConstraints.EAST, // anchor
        GridBagConstraints.NONE, // fill
        new Insets(10, 2, 10, 10), // insets
        1, // ipadx
        1));

    popupUpdatesDialog.add(softwareupdatesPanel);

    // Fixed 700 by 550 size, centered on the wizard frame before it is shown.
    popupUpdatesDialog.setSize(700, 550);
    WindowUtils.centerWindow(popupUpdatesDialog,
        EMGCWizardFlow.getInstance().wizardFrame);
    popupUpdatesDialog.setVisible(true);
  }

  // JUST FOR TESTING
  public static void main(String args[])
  {
    // Sets the scratch path before construction so the sctachPath field picks it up; the frame
    // shown is empty and the page is not added to it.
    System.setProperty("oracle.installer.scratchPath", "/scratch");
    ShowUpdates s = new ShowUpdates();
    JFrame jf = new JFrame();
    jf.setLayout(new BorderLayout());
    jf.setSize(600, 400);
    jf.show();
  }

  /**
   * Its private arrays are assigned directly by the enclosing class. Row and column counts come
   * from data and columnNames, so both must be set before the table uses the model.
   */
  class UpdatesTableModel extends AbstractTableModel
  {

    private String   columnNames[];
    private Object[] data[];

    public int getColumnCount()
    {
      return columnNames.length;
    }

    public int getRowCount()
    {
      return data.length;
    }

    public String getColumnName(int col)
    {
      return columnNames[col];
    }

    public Object getValueAt(int row, int col)
    {
      return data[row][col];
    }

    public boolean isCellEditable(int row, int col)
    {
      return false;
    }

    /**
     * The type comes from the value in row 0, so at least one row with non-null cells is needed;
     * column 0, for example, yields Integer.
     */
    public Class getColumnClass(int c)
    {
      return getValueAt(0, c).getClass();
    }

    /**
     * Cells are reported non-editable, so JTable editing never reaches this; direct calls still
     * change data and notify listeners.
     */
    public void setValueAt(Object value, int row, int col)
    {
      data[row][col] = value;
      fireTableCellUpdated(row, col);
    }

    public Object[][] getData()
    {
      return data;
    }

    public void setData(Object[][] data)
    {
      this.data = data;
    }
  }

  JPanel getmainPanel()
  {
    return m_mainPanel;
  }

  private class PageValidationListener implements WizardValidateListener
  {
    /**
     * @see oracle.bali.ewt.wizard.WizardValidateListener#wizardValidatePage(oracle.bali.ewt.wizard.WizardEvent)
     */
    public void wizardValidatePage(WizardEvent wizardEvent)
    {

      // When downloaddb, downloadagent and downloadoms are all false, download is switched off in
      // the shared EMGCInstallUpdatesInfo; otherwise the setting is left as is. downloadpatchset
      // is not consulted.
      if (!downloaddb && !downloadagent && !downloadoms)
      {
        EMGCInstallUpdatesInfo installDlg =
            EMGCInstallUpdatesInfo.getInstance();
        installDlg.setDownLoadFromMetaLink(false);
      }

    }
  }

  public WizardPage getWizardPage()
  {
    return this;
  }

  @Override
  public Component m_createbillBoardPanel()
  {
    JPanel jp = new JPanel();
    ShowDynamicLink obj = new ShowDynamicLink(helpTopicID);
    jp = obj.setBillboard();
    return jp;
  }

  private void alignRight(JTable table, int column)
  {
    DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
    rightRenderer.setHorizontalAlignment(SwingConstants.LEFT);
    table.getColumnModel().getColumn(column).setCellRenderer(rightRenderer);
  }

  class TextAreaRenderer extends JTextArea implements TableCellRenderer
  {

    /**
     * Wraps long text on word boundaries and removes the border so the cell looks like plain text.
     */
    public TextAreaRenderer()
    {
      setLineWrap(true);
      setWrapStyleWord(true);
      setBorder(BorderFactory.createEmptyBorder());
    }

    public Component getTableCellRendererComponent(JTable jTable, Object obj,
        boolean isSelected, boolean hasFocus, int row, int column)
    {
      // Values are cast to String, so this renderer suits only text columns such as the
      // description.
      setText((String) obj);

      return this;
    }
  }

}
