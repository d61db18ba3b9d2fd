package oracle.sysman.install.oneclick;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

import javax.swing.Box;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.bali.share.nls.StringUtils;
import oracle.sysman.emCfg.types.ActionType;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiix.OiixPathOps;

/**
 * Summary Dialog Page
 */
public class EMGCSummaryDlg extends EMGCWizardPage {
    /**
     * Single shared page instance returned by getInstance; it is created when the class is first
     * loaded, so the constructor's resource lookups and look-and-feel setup run at that moment.
     */
    static EMGCSummaryDlg EMGCSummaryDlgInstance = new EMGCSummaryDlg();

    JPanel m_mainPanel;

    /**
     * constructor for this class
     */
    public EMGCSummaryDlg() {
        // The same resource string is passed as both title arguments; the third argument is a help
        // topic key.
        super(ResourceBundleManager.getString("cs_summary_title"), ResourceBundleManager
                .getString("cs_summary_title"), "em_install_cs_common_review");
        EMGCUtil.useOracleLookAndFeel();
        m_mainPanel = null;

        // The listener does the forward hand-off from this page to the progress page, so any work
        // that must happen before the run belongs in it.
        this.addWizardValidateListener(new PageValidationListener());
    }

    public JPanel getmainPanel()
    {
        return m_mainPanel;
    }

    /**
     * To get the instance of this page
     */
    public static EMGCSummaryDlg getInstance()
    {
        return EMGCSummaryDlgInstance;
    }

    /**
     * return the coresponding page instance
     */
    public WizardPage getwizardPage()
    {
        // Gives callers that work through the wizard API this same object typed as a WizardPage.
        return this;
    }

    /**
     * Shows the summary panel in a standalone frame.
     */
    public static void main(String[] args) {
        // Seeds just enough shared state for the builder to run outside the wizard: install type
        // 0, an empty input map and a fixed base directory. Whether any tree is drawn still
        // depends on EMGCInstaller.isGUI().
        EMGCInstallStaticVariables.INSTALL_TYPE = 0;
        EMGCInstallStaticVariables.OUIInputMap = new HashMap();
        EMGCInstallStaticVariables.BASEDIR = "/scratch/OracleHomes";
        EMGCSummaryDlg dlg = new EMGCSummaryDlg();
        JFrame login = new JFrame();

        login.setSize(500, 500);
        login.add(dlg.m_createMainPanel());

        // Show the Frame
        login.show();
    }

    @Override
    public Component m_createbillBoardPanel()
    {
        JPanel jp = new JPanel();

        // The billboard comes from ShowDynamicLink for this page's help topic; the empty panel
        // created just above is replaced by its result.
        ShowDynamicLink obj = new ShowDynamicLink(helpTopicID);

        jp = obj.setBillboard();

        return jp;
    }

    /**
     * Method to create the summary page
     */
    public JPanel m_createMainPanel() {
    	int customPortsRowForNotExpanding=0;
    	
        // get the OUIInputMap, that should have all the data as input
        HashMap OUIInputMap = EMGCInstallStaticVariables.OUIInputMap;

        // create a summary panel, and that we used to set the server,database info
        JPanel summaryContentPanel = new JPanel(new GridBagLayout());
        
        String[] installSizes = EMGCInstallStaticVariables.oneclickProps.getProperty(
                OneClickConstants.INSTALL_SIZES_ORAPARAM_ENTRY).replace("{", "")
                .replace("}", "").split(",");

        String reqDiskSpace = "";
        
        // code to pick up the space requirement for instance home
        String reqDiskSpaceInstanceHome = EMGCInstallStaticVariables.oneclickProps
        .getProperty("instancehomesize");

        EMGCDefaultMutableTreeNode rootNode = null;

        // Three outcomes: a full summary tree for normal GUI runs, a plug-in list when only
        // plug-ins are installed, and no tree in non-GUI mode, where rootNode stays null and the
        // later GUI block is skipped.
        if (EMGCInstaller.isGUI() && !EMGCInstaller.b_onlyPluginsInstall)
        {
            String summaryFile = null;
            String summaryTreeRootNodeName = null;
        
            // Resetting the shared counter before any node is created makes it equal the number of
            // nodes built for this tree, which the row-expansion loop further down uses as its
            // bound.
            EMGCDefaultMutableTreeNode.count = 0;
            // For upgrades the root label is the upgrade button text, and each case below replaces
            // it only when not upgrading. An install type other than 0, 1, 3 or 4 leaves the label
            // null.
            if(EMGCInstallStaticVariables.B_UPGRADE)
            {
                summaryTreeRootNodeName = StringUtils.stripMnemonic(ResourceBundleManager.getString("UPG_BTN_UPGRADE"));
            }
    
            // Each case picks the summary file and the root label for its install type; type 1
            // further splits on the configuration-only flag.
            switch (EMGCInstallStaticVariables.INSTALL_TYPE) {
            case 0: {
                summaryFile = EMGCInstallStaticVariables.seedSummaryFileName;
                if(installSizes != null && installSizes.length >= 4)
                    reqDiskSpace = installSizes[0];
                if(!EMGCInstallStaticVariables.B_UPGRADE)
                    summaryTreeRootNodeName = StringUtils.stripMnemonic(ResourceBundleManager.getString("CB_SEED"));
                break;
            }
    
            case 3: {
                summaryFile = EMGCInstallStaticVariables.omsSummaryFileName;
                if(installSizes != null && installSizes.length >= 4)
                    reqDiskSpace = installSizes[2];
                if(!EMGCInstallStaticVariables.B_UPGRADE)
                    summaryTreeRootNodeName = StringUtils.stripMnemonic(ResourceBundleManager.getString("CB_OMS"));
                break;
            }
    
            case 4: {
                summaryFile = EMGCInstallStaticVariables.agentSummaryFileName;
                if(installSizes != null && installSizes.length >= 4)
                    reqDiskSpace = installSizes[3];
                if(!EMGCInstallStaticVariables.B_UPGRADE)
                    summaryTreeRootNodeName = StringUtils.stripMnemonic(ResourceBundleManager.getString("CB_AGENT"));
                break;
            }
    
            case 1: {
                summaryFile = EMGCInstallStaticVariables.noseedSummaryFileName;
                if(installSizes != null && installSizes.length >= 4)
                    reqDiskSpace = installSizes[1];
                if(!(EMGCInstallStaticVariables.B_UPGRADE))
                    if(EMGCInstaller.b_onlyConfig)
                        summaryTreeRootNodeName = StringUtils.stripMnemonic(ResourceBundleManager.getString("CB_NO_SEED_CONFIGUREGC"));
                    else
                        summaryTreeRootNodeName = StringUtils.stripMnemonic(ResourceBundleManager.getString("CB_NO_SEED"));
                break;
            }
    
            }
        
            JTextArea summaryArea = new JTextArea();
        
            summaryArea.setEditable(false);
        
            try {
                BufferedReader br = new BufferedReader(new FileReader(summaryFile));
        
                try {
                    String lineFromSummaryFile;
        
                    while ((lineFromSummaryFile = br.readLine()) != null) {
                        summaryArea.append(EMGCInputValidation.getInstantiatedValue(
                                lineFromSummaryFile, EMGCInstallStaticVariables.OUIInputMap)
                                + "\n");
                    }
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                } finally {
                    try {
                        br.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }
            } catch (FileNotFoundException fne) {
                summaryArea.append(summaryFile + " doesn't exists");
            }
        
            rootNode = new EMGCDefaultMutableTreeNode(summaryTreeRootNodeName);
            // disk space and home locations are skipped for configuration-only runs
            do
            {
                // The loop body runs once because its condition is false; break jumps past disk
                // space, host name and homes straight to the configuration sections.
                if(EMGCInstaller.b_onlyConfig)
                    break;
                OiipgFileSystem oiipgfilesystem = new OiipgFileSystem();
        
                // Free space is measured on the volume holding the middleware home. The instance
                // home's volume name is compared with it to choose between one combined disk-space
                // entry and two separate ones.
                String volumeName = oiipgfilesystem.getVolumeName((String)EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_MIDDLEWARE_HOME_LOCATION"));
                String volumeNameInstanceHome = oiipgfilesystem.getVolumeName((String)EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_INSTANCE_HOME_LOCATION"));
                long volumeSpace = oiipgfilesystem.getVolumeFreeSpace(volumeName);
                String availDiskSpace = OiixPathOps.getDiskSpaceString(volumeSpace, 2);
        
                EMGCDefaultMutableTreeNode diskSpaceNode = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("cs_diskSpace_summaryLabel"));
                rootNode.add(diskSpaceNode);
                // Same volume: one available figure and the shared SPACE_REQUIRED value sit
                // directly under the disk-space heading.
                if( volumeName.equals(volumeNameInstanceHome))
                {
                	EMGCDefaultMutableTreeNode availDiskSpaceNode = new EMGCDefaultMutableTreeNode(
                            ResourceBundleManager.getString("cs_availDiskSpace_summaryLabel") + " " + availDiskSpace);
                    diskSpaceNode.add(availDiskSpaceNode);
                    if(reqDiskSpaceInstanceHome!=null)
                    {
                    	if(installSizes[1].indexOf("GB")!=-1 && reqDiskSpaceInstanceHome.indexOf("GB")!=-1)
                        	reqDiskSpace = new Integer(Integer.valueOf(installSizes[1].replace("GB","")).intValue() + Integer.valueOf(reqDiskSpaceInstanceHome.replace("GB","")).intValue()).toString() + "GB";
                                                	
                    	if(installSizes[1].indexOf("MB")!=-1 && reqDiskSpaceInstanceHome.indexOf("GB")!=-1)
                    		reqDiskSpace = Math.round(((Float.valueOf(installSizes[1].replace("MB","")).floatValue()/1024) + Integer.valueOf(reqDiskSpaceInstanceHome.replace("GB","")).intValue())*100.0)/100.0 + "GB";
                  
                    	if(installSizes[1].indexOf("GB")!=-1 && reqDiskSpaceInstanceHome.indexOf("MB")!=-1)
                    		reqDiskSpace = Math.round(((Float.valueOf(reqDiskSpaceInstanceHome.replace("MB","")).floatValue()/1024) + Integer.valueOf(installSizes[1].replace("GB","")).intValue())*100.0)/100.0 + "GB";
                    	
                    	if(installSizes[1].indexOf("MB")!=-1 && reqDiskSpaceInstanceHome.indexOf("MB")!=-1)
                        	reqDiskSpace = new Integer(Integer.valueOf(installSizes[1].replace("MB","")).intValue() + Integer.valueOf(reqDiskSpaceInstanceHome.replace("MB","")).intValue()).toString() + "MB";
                    }
                   
                    EMGCDefaultMutableTreeNode requiredDiskSpaceNode = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("cs_requiredDiskSpace_summaryLabel") + " " + EMGCInstallStaticVariables.SPACE_REQUIRED);
                    diskSpaceNode.add(requiredDiskSpaceNode);
                }
                else
                {
               
                    // Different volumes: separate subtrees for the middleware home and the
                    // instance home, each with its own available space. The instance home gets a
                    // required figure only when the instancehomesize property is set.
                    EMGCDefaultMutableTreeNode oracleHome = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("cs_oracleHome_summaryLabel"));
                    diskSpaceNode.add(oracleHome);
                    EMGCDefaultMutableTreeNode availDiskSpaceNode  = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("cs_availDiskSpace_summaryLabel") + " " + availDiskSpace);
                    oracleHome.add(availDiskSpaceNode);
                    EMGCDefaultMutableTreeNode requiredDiskSpaceNode = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("cs_requiredDiskSpace_summaryLabel") + " " + EMGCInstallStaticVariables.SPACE_REQUIRED);
                    oracleHome.add(requiredDiskSpaceNode);

                	// The instance home's volume is queried only in this branch; in the
                	// shared-volume case the single figure above covers both homes.
                	long volumeSpaceInstanceHome = oiipgfilesystem.getVolumeFreeSpace(volumeNameInstanceHome);
                    String availDiskSpaceInstanceHome = OiixPathOps.getDiskSpaceString(volumeSpaceInstanceHome, 2);
                    
                    EMGCDefaultMutableTreeNode instanceHome = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("cs_instanceHome_summaryLabel"));
                    diskSpaceNode.add(instanceHome);
                    EMGCDefaultMutableTreeNode availDiskSpaceNodeInstanceHome = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("cs_availDiskSpace_summaryLabel") + " " + availDiskSpaceInstanceHome);
                    instanceHome.add(availDiskSpaceNodeInstanceHome);
                    if(reqDiskSpaceInstanceHome!=null)
                    {
                    	 EMGCDefaultMutableTreeNode requiredDiskSpaceNodeInstanceHome = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("cs_requiredDiskSpace_summaryLabel") + " " + reqDiskSpaceInstanceHome);
                    	 instanceHome.add(requiredDiskSpaceNodeInstanceHome);
                    }
                   
                }         
                // The host name row is added only when EMGCInstaller.isUpgMigFlagPassed() returns
                // true.
                if(EMGCInstaller.isUpgMigFlagPassed())
                {
                   
                    EMGCDefaultMutableTreeNode hostNameNode = new EMGCDefaultMutableTreeNode(StringUtils.stripMnemonic(ResourceBundleManager.getString("cs_hostNameLabel")) +
                           " : " + (String)EMGCInstallStaticVariables.OUIInputMap.get(OneClickConstants.ORACLE_HOSTNAME_LBL));
                    rootNode.add(hostNameNode);
                }
        
                EMGCDefaultMutableTreeNode OracleHomeHeadingNode = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("cs_summaryPageOHHeading"));
                rootNode.add(OracleHomeHeadingNode);
                // Cases fall through so each type lists its own home plus every home below it:
                // type 0 shows database, management-server, external management-server and agent
                // homes; types 1 and 3 show the last three; type 4 shows only the agent home.
                switch(EMGCInstallStaticVariables.INSTALL_TYPE)
                {
                case 0 :
                {
                    // The database home is not read from the input map but built as BASEDIR, a
                    // separator and DBDIR_NAME, so in the standalone main it starts with
                    // /scratch/OracleHomes.
                    EMGCDefaultMutableTreeNode seedOHNode = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("DB_HOME")  + ": " + EMGCInstallStaticVariables.BASEDIR + File.separator + OneClickConstants.DBDIR_NAME);
                    OracleHomeHeadingNode.add(seedOHNode);
                } //Intentional FT
                case 1 :
                case 3 : {
                    // Configuration-only runs take this home from CommonHashMap instead of the
                    // input map's ORACLE_HOME.
                    EMGCDefaultMutableTreeNode noSeedOHNode = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("OMS_HOME") + ": " + 
                    		(EMGCInstaller.b_onlyConfig?(String)EMGCInstallStaticVariables.CommonHashMap.get("OMS_HOME"):(String)EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_HOME")));
                    OracleHomeHeadingNode.add(noSeedOHNode);
                    
                    // The external home is always read from CommonHashMap, with no
                    // configuration-only switch.
                    EMGCDefaultMutableTreeNode noSeedZDTOHNode = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("EXT_OMS_HOME") + ": " + (String)EMGCInstallStaticVariables.CommonHashMap.get("EXT_OMS_HOME_LOCATION"));
                    OracleHomeHeadingNode.add(noSeedZDTOHNode);
                }//Intentional FT
                case 4 :
                {
                    // The agent row is left out when agent upgrade is skipped. For type 4 the
                    // agent home is ORACLE_HOME; reached by fall-through it comes from
                    // ORACLE_AGENT_HOME, or from CommonHashMap in configuration-only runs.
                    if(!EMGCInstaller.b_skipAgentUpgrade)
                    {
                        EMGCDefaultMutableTreeNode agentOHNode;
                        if(EMGCInstallStaticVariables.INSTALL_TYPE == 4)
                            agentOHNode = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("AGENT_HOME") + ": " + 
                            		(String)EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_HOME"));      
                        else
                            agentOHNode = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("AGENT_HOME") + ": " + 
                            		(EMGCInstaller.b_onlyConfig?(String)EMGCInstallStaticVariables.CommonHashMap.get("AGENT_HOME"):(String)EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_AGENT_HOME")));
                        OracleHomeHeadingNode.add(agentOHNode);
                    }
                }
                }
            }while(false);
        
            // Database, tablespace, server and port sections need the configuration flag. They sit
            // outside the do-while, so configuration-only runs still get them.
            if(EMGCInstaller.b_config)
            {
                boolean dbinfopresent = false;
                EMGCDefaultMutableTreeNode dbInfoNode = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("cs_database_info"));
                // The database heading is attached here only for a non-empty connect string;
                // dbinfopresent records that, so the tablespace block below does not attach the
                // same heading again.
                if(EMGCInstallStaticVariables.OUIInputMap.containsKey("CONNECT_STRING") && EMGCInstallStaticVariables.OUIInputMap.get("CONNECT_STRING")!=null && !EMGCInstallStaticVariables.OUIInputMap.get("CONNECT_STRING").equals(""))
                {
                    rootNode.add(dbInfoNode);
                    dbinfopresent= true;
                    EMGCDefaultMutableTreeNode connectStringNode = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("cs_connect_string") + ": " + EMGCInstallStaticVariables.OUIInputMap.get("CONNECT_STRING"));
                    dbInfoNode.add(connectStringNode);
                    
                    EMGCDefaultMutableTreeNode dbUserNode = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("DB_USERNAME_LABEL_SUMMARY") + ": " + EMGCInstallStaticVariables.OUIInputMap.get("dbUser"));
                    dbInfoNode.add(dbUserNode);
                }           
                // Tablespace locations are listed only for a fresh type 1 install that is not a
                // migration and has isATPSDB false.
                if (!EMGCInstallStaticVariables.B_UPGRADE && EMGCInstallStaticVariables.INSTALL_TYPE == 1 && !EMGCInstaller.omsMigration && !EMGCInstallStaticVariables.isATPSDB) {
                	
                	 if(!dbinfopresent)
                         rootNode.add(dbInfoNode);
                    EMGCDefaultMutableTreeNode tableSpacesInfo = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("cs_table_spaces_info"));
                    // With CONFIGURATION_TYPE SIMPLE the tablespace heading is never attached, so
                    // the location rows added to it below are still created and counted but never
                    // appear in the tree.
                    if(!("SIMPLE".equals((String)EMGCInstallStaticVariables.OUIInputMap.get("CONFIGURATION_TYPE"))))
                       dbInfoNode.add(tableSpacesInfo);
                    // Each location row requires its key to be present with a non-empty value.
                    if(EMGCInstallStaticVariables.OUIInputMap.containsKey("MANAGEMENT_TABLESPACE_LOCATION") && !EMGCInstallStaticVariables.OUIInputMap.get("MANAGEMENT_TABLESPACE_LOCATION").equals(""))
                    {
                        EMGCDefaultMutableTreeNode managementTableloc = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("cs_MANAGEMENT_TABLESPACE_LOCATION ") + ": " +  EMGCInstallStaticVariables.OUIInputMap.get("MANAGEMENT_TABLESPACE_LOCATION"));              
                        tableSpacesInfo.add(managementTableloc);
                    }
                    if(EMGCInstallStaticVariables.OUIInputMap.containsKey("CONFIGURATION_DATA_TABLESPACE_LOCATION") && !EMGCInstallStaticVariables.OUIInputMap.get("CONFIGURATION_DATA_TABLESPACE_LOCATION").equals("")) 
                    {
                        EMGCDefaultMutableTreeNode configTableloc = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("cs_CONFIGURATION_DATA_TABLESPACE_LOCATION") + ": " +  EMGCInstallStaticVariables.OUIInputMap.get("CONFIGURATION_DATA_TABLESPACE_LOCATION"));              
                        tableSpacesInfo.add(configTableloc);
                    }
                    if(EMGCInstallStaticVariables.OUIInputMap.containsKey("JVM_DIAGNOSTICS_TABLESPACE_LOCATION"))
                        if(!EMGCInstallStaticVariables.OUIInputMap.get("JVM_DIAGNOSTICS_TABLESPACE_LOCATION").equals(""))
                        {
                            EMGCDefaultMutableTreeNode jvmDiagTableLoc = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("cs_JVM_DIAGNOSTICS_TABLESPACE_LOCATION") + ": " +  EMGCInstallStaticVariables.OUIInputMap.get("JVM_DIAGNOSTICS_TABLESPACE_LOCATION"));
                            tableSpacesInfo.add(jvmDiagTableLoc);
                        }
                }
                // The server heading appears when any of domain name, admin user or node-manager
                // user is non-empty. The external domain name alone does not bring the heading in,
                // but it is listed under the heading when present.
                if ((EMGCInstallStaticVariables.OUIInputMap.containsKey("WLS_DOMAIN_NAME") && !EMGCInstallStaticVariables.OUIInputMap.get("WLS_DOMAIN_NAME").equals("")) || (EMGCInstallStaticVariables.OUIInputMap.containsKey("WLS_ADMIN_SERVER_USERNAME") && !EMGCInstallStaticVariables.OUIInputMap.get("WLS_ADMIN_SERVER_USERNAME").equals("")) || (EMGCInstallStaticVariables.OUIInputMap.containsKey("NODE_MANAGER_USERNAME") && !EMGCInstallStaticVariables.OUIInputMap.get("NODE_MANAGER_USERNAME").equals("")))
                {
                    
                    EMGCDefaultMutableTreeNode webLogicServerInfo = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("cs_web_logic_server_info"));
                    rootNode.add(webLogicServerInfo);
                    if(EMGCInstallStaticVariables.OUIInputMap.containsKey("WLS_DOMAIN_NAME") && !EMGCInstallStaticVariables.OUIInputMap.get("WLS_DOMAIN_NAME").equals(""))
                    {
                        EMGCDefaultMutableTreeNode domainName = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("cs_domain_name") + ": " + EMGCInstallStaticVariables.OUIInputMap.get("WLS_DOMAIN_NAME"));
                        webLogicServerInfo.add(domainName);
                    }
                    
                    if(EMGCInstallStaticVariables.OUIInputMap.containsKey("EXT_DOMAIN_NAME") && !EMGCInstallStaticVariables.OUIInputMap.get("EXT_DOMAIN_NAME").equals(""))
                    {
                        EMGCDefaultMutableTreeNode extDomainName = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("cs_ext_domain_name") + ": " + EMGCInstallStaticVariables.OUIInputMap.get("EXT_DOMAIN_NAME"));
                        webLogicServerInfo.add(extDomainName);
                    }
                    if(EMGCInstallStaticVariables.OUIInputMap.containsKey("NODE_MANAGER_USERNAME") && !EMGCInstallStaticVariables.OUIInputMap.get("NODE_MANAGER_USERNAME").equals(""))
                    {
                        EMGCDefaultMutableTreeNode nodeManagerUsername = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("cs_node_manager_username") + ": " + EMGCInstallStaticVariables.OUIInputMap.get("NODE_MANAGER_USERNAME"));
                        webLogicServerInfo.add(nodeManagerUsername);
                    }
                    if(EMGCInstallStaticVariables.OUIInputMap.containsKey("WLS_ADMIN_SERVER_USERNAME") && !EMGCInstallStaticVariables.OUIInputMap.get("WLS_ADMIN_SERVER_USERNAME").equals(""))
                    {
                        EMGCDefaultMutableTreeNode webLogicUsername = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("cs_weblogic_username") + ": " + EMGCInstallStaticVariables.OUIInputMap.get("WLS_ADMIN_SERVER_USERNAME"));
                        webLogicServerInfo.add(webLogicUsername);
                    }
                    
                }
                // An exception while building the ports subtree is printed and swallowed, so the
                // summary still shows, with any port rows added before the failure.
                try
                {
                    //Add summary lines for custom ports
                    if(!EMGCInstallStaticVariables.B_UPGRADE && !EMGCInstaller.omsMigration)
                    {
                        EMGCDefaultMutableTreeNode customPortsRootNode = new EMGCDefaultMutableTreeNode(ResourceBundleManager.getString("cs_customPortsSummary_label"));
                        rootNode.add(customPortsRootNode);
                        // Each portsDialogValues row supplies the port label in column 0 and the
                        // chosen value in column 2.
                        for(int index=0; index< EMGCInstallStaticVariables.portsDialogValues.length; index++)
                        {
                            String PortName = (String)EMGCInstallStaticVariables.portsDialogValues[index][0];
                            // The label is cut at its last opening parenthesis and then trimmed,
                            // so "Upload Port (1-65535)" becomes "Upload Port"; a label without a
                            // parenthesis is kept whole.
                            PortName = PortName.lastIndexOf("(")==-1 ? PortName : PortName.substring(0, PortName.lastIndexOf("("));
                            EMGCDefaultMutableTreeNode customPortNode = new EMGCDefaultMutableTreeNode(PortName.trim() + " : " + EMGCInstallStaticVariables.portsDialogValues[index][2]);
                            customPortsRootNode.add(customPortNode);
                        }
            
                    }
                }catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
            
        }
        else if(EMGCInstaller.isGUI() && EMGCInstaller.b_onlyPluginsInstall)
        {
            // Plug-in-only runs get a flat list of the selected plug-ins, each shown as
            // "name(version)" directly under the root.
            String summaryTreeRootNodeName =  StringUtils.stripMnemonic(ResourceBundleManager.getString("cs_plugininstallsummarytitle"));
            rootNode = new EMGCDefaultMutableTreeNode(summaryTreeRootNodeName);
            
            for(int index=0; index < EMGCInstallStaticVariables.pluginsSelectionsModel.length; index++)
            {
                if(EMGCInstallStaticVariables.pluginsSelectionsModel[index].isIsSelected())
                {
                    EMGCDefaultMutableTreeNode pluginnode = new EMGCDefaultMutableTreeNode(EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginName() + "("+EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginVersion()+")");
                    rootNode.add(pluginnode);
                }
            }

        }
        
        // In non-GUI mode nothing is added, and the content panel is returned empty.
        if(EMGCInstaller.isGUI())
        {   
            MultiLineLabel m_reviewPageDescription;

            // The description depends on two flags and is checked in this order:
            // configuration-only upgrade, configuration-only, upgrade, plain install. The combined
            // case is tested first so that it wins.
            if(EMGCInstaller.b_onlyConfig && EMGCInstallStaticVariables.B_UPGRADE)
            {
                m_reviewPageDescription = EMGCComponentUtil.createMultiLineLabel(
                        ResourceBundleManager.getString("cs_review_upgrade_cfgDesc"));
            }
            else if (EMGCInstaller.b_onlyConfig)
            {
                m_reviewPageDescription = EMGCComponentUtil.createMultiLineLabel(
                        ResourceBundleManager.getString("cs_review_cfgDesc"));
            }
            else if(EMGCInstallStaticVariables.B_UPGRADE)
            {
                 m_reviewPageDescription = EMGCComponentUtil.createMultiLineLabel(
                                                 ResourceBundleManager.getString("cs_review_upgrade_Desc"));
            }
            else
            {
                m_reviewPageDescription = EMGCComponentUtil.createMultiLineLabel(
                                                    ResourceBundleManager.getString("cs_review_Desc"));
            }

            // Both branches above set rootNode when isGUI() holds. Expanding a row inserts its
            // children just below it, so walking rows from the top up to the node count opens
            // every level. Example: a root with children A and B, each holding one leaf, gives
            // five nodes; expanding rows 0 to 4 opens the root, then A, passes A's leaf, then
            // opens B, and reaches B's leaf last.
            JTree summaryTree = new JTree(rootNode);
            SummaryTreeDefaultTreeCellRenderer renderer = new SummaryTreeDefaultTreeCellRenderer();

            summaryTree.setCellRenderer(renderer);

            summaryTree.setShowsRootHandles(true);
            summaryTree.setOpaque(false);
            summaryTree.setEditable(false);
            // Adds five pixels to each row to space out the bold headings and plain leaves.
            summaryTree.setRowHeight(summaryTree.getRowHeight() + 5);
            // Passing null leaves the tree with no selectable rows, so the renderer's sel flag
            // never changes what is drawn.
            summaryTree.setSelectionModel(null);

            // expand as many rows as nodes were created
            for(int index = 0; index < EMGCDefaultMutableTreeNode.count; index++)
                summaryTree.expandRow(index);

            JScrollPane summaryTreeView = new JScrollPane(summaryTree);

            summaryTreeView.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            summaryTreeView.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            summaryTreeView.setOpaque(false);
            summaryTreeView.getViewport().setOpaque(false);

            // Three stacked rows in one column: a 15-pixel spacer, the description and the tree.
            // The tree's weighty of 0.95, against 0.05 for each of the other two, gives it most of
            // any extra height.
            summaryContentPanel.add(Box.createVerticalStrut(15), 
                    new GridBagConstraints(0, 0, 1, 1, 1.0, 0.05, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0,5,0,5), 1, 1));
            summaryContentPanel.add(m_reviewPageDescription, 
                    new GridBagConstraints(0, 1, 1, 1, 1.0, 0.05, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0,15,0,20), 1, 1));
            summaryContentPanel.add(summaryTreeView, 
                    new GridBagConstraints(0, 2, 1, 1, 1.0, 0.95, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0,5,5,5), 1, 1));
        }
        // the page content should be a content panel only
        return summaryContentPanel;
    }

    /**
     * To do anything before showing this page
     */
    @Override
    public void toDoPriorShowingThisPage() {
        // set the content panel of this page
        this.setContent(getInstance().m_createMainPanel());
            
        // in GUI mode the validation pane is cleared
        if(EMGCInstaller.isGUI()){
            EMGCInstallStaticVariables.dynamicWizard.setValidationMessagePane(null);
        }
    }

    /**
     * actions on click of back button from this page
     */
    @Override
    public void toDoWhileGoingBackFromThisPage() {
        // Restores the flow's validation pane, which was cleared on entry, so earlier pages can
        // show their messages again.
        EMGCInstallStaticVariables.dynamicWizard.setValidationMessagePane(EMGCWizardFlow.getValidationPane());
    }

    /**
     * Runs when leaving the review page forward. The page after this one receives the progress
     * panel, and the static mode and action type are set to configuration before
     * actionsOnClickofNext runs with the input map.
     */
    private class PageValidationListener implements WizardValidateListener  {
        
        public void wizardValidatePage(WizardEvent event)
        {
            // get the the next page instance for the current page
            WizardPage nextPage = EMGCInstallStaticVariables.dynamicWizard.getPageAt(EMGCInstallStaticVariables.dynamicWizard.getCurrentPageIndex() + 1);

            // set the current mode for the :CONFIGURATION
            EMGCOUIInstaller.currentMode = 1;

            // set the actionType for the CONFIGURATION
            EMGCConfigurationClient.ms_actionType = ActionType.CONFIGURATION;
            
            // get the install  progress dialog
            EMGCInstallProgressDlg emgcInstallProgressDlg = EMGCInstallProgressDlg.getInstance();

            // set the content for the next page
            nextPage.setContent(emgcInstallProgressDlg.m_createMainPanel());
        
            // For configuration-only runs the next page's help topic is switched, but only when
            // that page is an EMGCWizardPage.
            if(EMGCInstaller.b_onlyConfig)
            {
                if(nextPage instanceof EMGCWizardPage)
                    ((EMGCWizardPage)nextPage).helpTopicID="em_install_run_config_assistants";
                
            }
            // do the actions on click of next provided on this page
            EMGCSummaryDlgonNext.getInstance().actionsOnClickofNext(EMGCInstallStaticVariables.OUIInputMap);
        }
    }

    /**
     * Every constructor increments one static counter that is shared by all trees. The
     * full-summary branch of m_createMainPanel resets it before building, so afterwards it equals
     * that tree's node count.
     */
    static class EMGCDefaultMutableTreeNode extends DefaultMutableTreeNode{
        static int count = 0;

        EMGCDefaultMutableTreeNode()
        {
            super();
            count++;
        }

        EMGCDefaultMutableTreeNode(Object userObject)
        {
            super(userObject);
            count++;
        }

        EMGCDefaultMutableTreeNode(Object userObject, boolean allowChildren)
        {
            super(userObject, allowChildren);
            count++;
        }
    }
    /**
     * Draws each node as a transparent label, with branch headings in bold and leaves in plain
     * text. One label instance is reused for every cell, so each call sets the text and font
     * again.
     */
    class SummaryTreeDefaultTreeCellRenderer extends JLabel implements TreeCellRenderer {
        SummaryTreeDefaultTreeCellRenderer()
        {
            setOpaque(false);
        }

        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
        {
            // The new font keeps the label's current font name and size and changes only the
            // style.
            if(leaf)
            {
                setText(value.toString());
                setFont(new Font(getFont().getName(), Font.PLAIN, getFont().getSize()));
                setOpaque(false);
            }
            else
            {
                setText(value.toString());
                setFont(new Font(getFont().getName(), Font.BOLD, getFont().getSize()));
            }
            return this;
        }
    }
}
