package oracle.sysman.install.oneclick;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.util.WindowUtils;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;

// Display GUI Panel at end of installation/deployment to instruct user to
// run root.sh scripts.
public class EMGCRootSH 
{

    JPanel                          m_mainPanel;
    JDialog                         rootSHDialog;
    JButton                         okButton;
    JTable                          table;


 /* Builds the main screen for the root.sh step.
  * After installation user is supposed to run few Scripts which are in sudo mode
  * It displays number of scripts and their location from where user has to run.
  * @param rootSHScripts list of scripts which needs to be run by user in sudo mode 
  */
    public EMGCRootSH(String[] rootSHScripts)
    {       
        //set the look & feel 
        EMGCUtil.useOracleLookAndFeel();

        //creating the mainpanel
        m_mainPanel = m_createRootSHPanel(rootSHScripts);       
    }
    
    
    class RootSHTableModel extends AbstractTableModel
    {
        private String[] columnNames;
        private Object[][] data;
    
        RootSHTableModel(String[] colNames,Object[][] data)
        {
            columnNames = colNames;
            this.data = data;
        }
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
    
        public Class getColumnClass(int c) 
        {
            // The class of the first row sets the renderer for each column, so an empty script
            // array makes this throw when the table asks for it; every cell in a column must share
            // that class.
            return getValueAt(0, c).getClass();
        }
    
        /*
         * Don't need to implement this method unless your table's
         * editable.
         */
        public boolean isCellEditable(int row, int col)
        {
            return false;
        }
      
    }

    public JPanel getmainPanel()
    {
        return m_mainPanel;
    }
    
 /**
  * This method is to create GUI of RootSH panel
  * @param scripts list of root sh scripts to run
  * @return  GUI to panel
  */
    public JPanel m_createRootSHPanel(String[] scripts)
    {
        // Create root sh panel
        JPanel rootSHPanel = new JPanel(new GridBagLayout());
        
        // 1st desc, 1 MultiLine Label.
        MultiLineLabel rootSHDlgDesc = EMGCComponentUtil.createMultiLineLabel(ResourceBundleManager.getString("cs_rootSHDesc"));
        
        // Add desc to the root sh panel
        rootSHPanel.add(rootSHDlgDesc,new GridBagConstraints(0,0,1,1,1.0,0.1,
                               java.awt.GridBagConstraints.NORTHWEST,
                               java.awt.GridBagConstraints.BOTH,
                               new Insets(15,2,2,5),1,1));
       
        // Add label for the scripts list
        JLabel rootSHScriptsLabel = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("cs_rootSHScriptsLabel"));
        rootSHPanel.add(rootSHScriptsLabel,new GridBagConstraints(0,1,1,1,1.0,0,
                               java.awt.GridBagConstraints.NORTHWEST,
                               java.awt.GridBagConstraints.BOTH,
                               new Insets(0,2,2,5),1,1));
           
        //Create a table to display the root sh sh scripts to be run
        String[] ColNames = { ResourceBundleManager.getString("cs_rootSHCol1Heading"), 
                              ResourceBundleManager.getString("cs_rootSHCol2Heading")}; 
    
        // One row per script with two fixed columns: a 1-based sequence number and the script
        // path. For {"abc","def"} this gives rows [1,"abc"] and [2,"def"].
        Object[][] data   = new Object[scripts.length][2];
       
        for (int index=0;index<scripts.length;index++)
        {
            data[index][0] =new Integer(index+1);
            data[index][1]=scripts[index];
        }
      
        //create the table
        JTable rootSHScriptsTable=new JTable(new RootSHTableModel(ColNames, data));
    
        //set the column widths
        TableColumn column = null;
        // Preferred widths only; 20 for the number column and 450 for the path leave room inside
        // the 600 pixel wide dialog.
        for (int columnIndex = 0; columnIndex < 2; columnIndex++) 
        {
            column = rootSHScriptsTable.getColumnModel().getColumn(columnIndex);
            if (columnIndex == 0) 
            { column.setPreferredWidth(20); } 
            else 
            {column.setPreferredWidth(450); } 
        }    
        // Kept in a field so showRootSHDialog can attach the clipboard listener to the same table
        // the panel shows.
        table=rootSHScriptsTable;
        // Cell selection must be on so a click selects a single cell, and the mouse listener reads
        // the clicked row and column from the selection.
        rootSHScriptsTable.setCellSelectionEnabled(true);
        rootSHScriptsTable.setShowGrid(true);

        //add the table to a scrollable pane
        JScrollPane scrollPane = new JScrollPane(rootSHScriptsTable);
     
        rootSHPanel.add(scrollPane,new GridBagConstraints(0,2,1,1,1.0,0.4,
                                 java.awt.GridBagConstraints.NORTHWEST,
                                 java.awt.GridBagConstraints.BOTH,
                                 new Insets(5,15,15,15),1,1));
                                 
        MultiLineLabel rootSHexecuteProcedureLabel = EMGCComponentUtil.createMultiLineLabel(ResourceBundleManager.getString("cs_rootSHexecuteProcedure") +
                                                                                            ResourceBundleManager.getString("cs_rootSHexecuteGUIExtraProcedure"));
        rootSHPanel.add(rootSHexecuteProcedureLabel,new GridBagConstraints(0,3,1,1,1.0,0.4,
                               GridBagConstraints.NORTHWEST,
                               GridBagConstraints.BOTH,
                               new Insets(25,2,2,5),1,1));
        
        // The listener warning is shown only for a GUI upgrade of install type 0; it takes grid
        // row 4, so the OK button stays in row 5 either way.
        if ((EMGCInstallStaticVariables.B_UPGRADE) && (EMGCInstallStaticVariables.INSTALL_TYPE == 0) && 
            (EMGCInstaller.isGUI()))
             
        {
             HashMap map = EMGCInstallStaticVariables.OUIInputMap;
             // The old database home comes from the installer input map and is put into the
             // warning message; if it is absent, null is what gets passed to the message.
             String s_oldDBHome = (String) map.get("s_oldDBHome");
             MultiLineLabel upgradeListenerWarning = EMGCComponentUtil.createMultiLineLabel(ResourceBundleManager.getString("LISTENER_STOP_WARNING_AT_ROOTSH", new String[]{s_oldDBHome}));
             // Weight y 0.0 keeps the warning at its natural height, and the extra space goes to
             // the table and the procedure text.
             rootSHPanel.add(upgradeListenerWarning,new GridBagConstraints(0,4,1,1,1.0,0.0,
                                    GridBagConstraints.NORTHWEST,
                                    GridBagConstraints.BOTH,
                                    new Insets(2,5,2,2),1,1));
        }
        
        // 2nd Panel for Button
        JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        
        // Create ok button
        okButton =  EMGCComponentUtil.createButton("   "+ResourceBundleManager.getString("UI_BTN_OK")+"   ");
      
        // add button to the right
        ButtonPanel.add(okButton);
        
        // Add OK button to mainPanel.
        rootSHPanel.add(okButton,new GridBagConstraints(0,5,1,1,0.0,0.10,
                               java.awt.GridBagConstraints.CENTER,
                               java.awt.GridBagConstraints.NONE,
                               new Insets(15,2,2,15),1,1)); 
                               
        // Return the mainPanel
        return rootSHPanel;
    }
    
    /**
     * This method is for creating JDialog which contains
     * JPanel rootSHPanel
     *
     * @param ParentContainer Parent Frame
     */
    public void showRootSHDialog(JFrame ParentContainer)
    {
        //Create Dialog
        rootSHDialog=new JDialog(ParentContainer,ResourceBundleManager.getString("cs_rootSHHeading"),true);


        //set up the Action listeners for the button
       
        //for OK button
        okButton.addActionListener(new ActionListener()
        {
        // Dispose ends the modal wait in setVisible, so showRootSHDialog returns once OK is
        // pressed.
        public void actionPerformed(ActionEvent ae)
        { rootSHDialog.dispose(); }
        }
        ); //end of OKbutton 

        // add the mouse listener to copy a clicked script location to the clipboard.
        table.addMouseListener(new MouseAdapter()
        {
        public void mouseClicked(MouseEvent e)
        {
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            
            // Only a cell whose column header matches the script path heading from the resource
            // bundle is copied, so a localized heading still matches.
            // With no selection getSelectedColumn is -1, and getColumnName(-1) throws.
            if(table.getColumnName(table.getSelectedColumn()).equals(ResourceBundleManager.getString("cs_rootSHCol2Heading")))
            {
                String scriptLoc = (String)table.getValueAt(table.getSelectedRow()
                                                              ,table.getSelectedColumn());
                StringSelection stringSelect = new StringSelection(scriptLoc);
                clipboard.setContents( stringSelect, stringSelect );
            }    
        }
        }
        );

        // The panel was built in the constructor; it has to be added before setSize and centring
        // so the layout fits the 600x400 window.
        rootSHDialog.add(getmainPanel());
        rootSHDialog.setSize(600, 400);
        WindowUtils.centerWindow(rootSHDialog, ParentContainer);
    
        // The dialog is modal, so this call blocks until it is disposed.
        rootSHDialog.setVisible(true);
    }

   /**
    * Test entry point: prints the root.sh instructions for sample scripts
    * and shows the root.sh dialog.
    * @param args command line arguments
    */
    public static void main(String[] args)
    {
        // Installer locations are set before any resource lookup, since the shown strings are read
        // through the installer classes.
        EMGCInstaller.Disk1Loc = "/scratch/112SH/Disk1";
        EMGCInstaller.EMFileLoc = "/scratch/112SH/Disk1/install/em/";
        String[] rootscripts  = {"abc","def"};
        
        System.out.println("\n" + ResourceBundleManager.getString("WARNING") +
                           ": " + ResourceBundleManager.getString("cs_rootSHDesc"));
        for(int index=0; index<rootscripts.length;index++)
        { System.out.println("  " + rootscripts[index]); }
        
        System.out.println(ResourceBundleManager.getString("cs_rootSHexecuteProcedure"));

        JFrame frame=new JFrame();
        frame.setSize(600,400);

        EMGCRootSH eMGCRootSH = new EMGCRootSH(new String[]{"abc","asdaasdasdasdsdasd", "asdasdasdasd"});
        // A null parent is accepted here; the dialog is then created without an owner frame, and
        // the frame built above is never used.
        eMGCRootSH.showRootSHDialog(null);
        
        System.out.println("Iam here");
    }




}
