/*
 * Wizard page for agent installation that collects a parent directory and a management service
 * host name and port, lays them out in a three-row grid, and attaches a focus-change validator to
 * each field. When the wizard validates the page, the listener re-runs those validators. If they
 * all pass, it copies the inputs into the shared static input map and then runs the disk-space,
 * connection and version checks in that order. A result of 3 from any check shows a message and
 * may cancel navigation, and only a passing connection and version check builds the next page's
 * content. State is shared through static fields of EMGCInstallStaticVariables,
 * EMGCInputValidation and EMGCInstaller.
 */
package oracle.sysman.install.oneclick;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.validate.JTextValidationComponent;
import oracle.bali.ewt.validate.JTextValidationHandler;
import oracle.bali.ewt.validate.ValidationComponent;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;

public class EMGCOMSConnectInfoForAgentInstall extends EMGCWizardPage 
{

    /**
     * Text fields created in m_createMainPanel; the listener uses their getName() values as keys
     * when it writes the inputs into OUIInputMap.
     */
    JTextField      m_OMSHostName;
    JTextField      m_OMSPort;
    JTextField      m_parentDirTF;
    
    /**
     * Validation wrappers, one per text field, built in AddValidatorstoWizardPage; the listener
     * dereferences them, so they must exist before the page is validated.
     */
    JTextValidationComponent  v_OMSHostName;
    JTextValidationComponent  v_OMSPort;
    JTextValidationComponent  v_parentDirTF;
    
    JPanel m_mainPanel;
    
 
    public EMGCOMSConnectInfoForAgentInstall()
    {
        super(ResourceBundleManager.getString("cs_agent_install_dlg_navtitle"), ResourceBundleManager.getString("cs_agent_install_dlg_title"),"agent_install_details");

        EMGCUtil.useOracleLookAndFeel();
        m_mainPanel = m_createMainPanel();
        setContent(m_mainPanel);
        // Must follow m_createMainPanel, because the wrappers are built around the text fields
        // that panel creation assigns; called earlier they would wrap null.
        AddValidatorstoWizardPage();//add validators
        addWizardValidateListener(new PageValidationListener());
    }
    
    public WizardPage getWizardPage()
    {
        return this;
    }
    
    /**
     * Used as the parent component for the error and warning popups raised during page validation,
     * and by main.
     */
    public JPanel getmainPanel()
    {
        return m_mainPanel;
    }
    
    //Billboard panel with the help link for this page
    @Override
    public Component m_createbillBoardPanel() 
    {
        JPanel jp = new JPanel();
        // The empty panel created above is replaced by whatever setBillboard returns for
        // helpTopicID.
        ShowDynamicLink obj = new ShowDynamicLink(helpTopicID);        
        jp=obj.setBillboard();        
        return jp;
    }
    
    /*
     * Create the main panel for this dialog page
     * @return JPanel for this dialog page
     */
    private JPanel m_createMainPanel()
    {
        
        
        // Labels go in column 0 and fields in column 1, with rows 0, 1 and 2 for directory, host
        // and port. Column 1 takes the largest weight in it (0.7) and column 0 takes 0.3, so 100
        // spare pixels split roughly 30 to labels and 70 to fields. A weighty of 0 keeps the rows
        // from stretching vertically.
        EMGCJPanel mainPanel = new EMGCJPanel();
                
        JLabel omshostNameLabel = EMGCComponentUtil.createLabel("Management Service Host Name");        
        JLabel omsPortLabel = EMGCComponentUtil.createLabel("Management Service Port");
        JLabel parentDirLabel = EMGCComponentUtil.createLabel("Parent Directory");
        
        m_OMSHostName = EMGCComponentUtil.createTextField("OMS_HOST", EMGCInstallStaticVariables.OUIInputMap);
        omshostNameLabel.setLabelFor(m_OMSHostName);
        
        m_OMSPort = EMGCComponentUtil.createTextField("OMS_PORT", EMGCInstallStaticVariables.OUIInputMap);
        omsPortLabel.setLabelFor(m_OMSPort);
        
        m_parentDirTF = EMGCComponentUtil.createTextField("ORACLE_AGENT_HOME_LOCATION", EMGCInstallStaticVariables.OUIInputMap);
        parentDirLabel.setLabelFor(m_parentDirTF);
        
        mainPanel.setLayout(new GridBagLayout());
        
        mainPanel.add( parentDirLabel,
                       new GridBagConstraints(0, 0, 1, 1, 0.3, 0.0, 
                        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                        new Insets(2, 10, 2, 0), 1, 1));
        
        mainPanel.add( m_parentDirTF,
                       new GridBagConstraints(1, 0, 1, 1, 0.3, 0.0, 
                        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                        new Insets(2, 10, 2, 0), 1, 1));
        
        mainPanel.add( omshostNameLabel,
                       new GridBagConstraints(0, 1, 1, 1, 0.3, 0.0, 
                        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                        new Insets(2, 10, 2, 0), 1, 1));
        
        mainPanel.add( m_OMSHostName,
                       new GridBagConstraints(1, 1, 1, 1, 0.7, 0.0, 
                        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                        new Insets(2, 10, 2, 0), 1, 1));
                
        mainPanel.add( omsPortLabel,
                       new GridBagConstraints(0, 2, 1, 1, 0.3, 0.0, 
                        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                        new Insets(2, 10, 2, 0), 1, 1));
        
        mainPanel.add( m_OMSPort,
                       new GridBagConstraints(1, 2, 1, 1, 0.7, 0.0, 
                        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                        new Insets(2, 10, 2, 0), 1, 1));
        
          return mainPanel;
    }
            
    public void AddValidatorstoWizardPage() 
    {
        // A single handler is shared by all three wrappers; each wrapper uses the same
        // emgcValidator on focus change and is also registered with the page.
        JTextValidationHandler handler = new JTextValidationHandler();
              
        v_parentDirTF = new JTextValidationComponent(m_parentDirTF);
        v_parentDirTF.addValidator(ValidationComponent.FOCUS_CHANGE_VALIDATOR, EMGCInstallStaticVariables.emgcValidator);        
        handler.registerComponent(v_parentDirTF);        
        addValidationComponent(v_parentDirTF);
        
        
        v_OMSHostName = new JTextValidationComponent(m_OMSHostName);
        v_OMSHostName.addValidator(ValidationComponent.FOCUS_CHANGE_VALIDATOR, EMGCInstallStaticVariables.emgcValidator);        
        handler.registerComponent(v_OMSHostName);        
        addValidationComponent(v_OMSHostName);
        
        
        v_OMSPort = new JTextValidationComponent(m_OMSPort);
        v_OMSPort.addValidator(ValidationComponent.FOCUS_CHANGE_VALIDATOR, EMGCInstallStaticVariables.emgcValidator);        
        handler.registerComponent(v_OMSPort);        
        addValidationComponent(v_OMSPort);

    }
        
        private class PageValidationListener implements WizardValidateListener 
        {
            /**
             * Called when the wizard asks to validate this page; casting the event to Cancelable
             * and calling cancel keeps the user on the page.
             */
            public void wizardValidatePage(WizardEvent event) 
            {
                                
                // Forces each field's validator to run even if that field never gained or lost
                // focus, before areAllFieldsValid is consulted.
                v_parentDirTF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);//page validation
                v_OMSHostName.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
                v_OMSPort.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR); 
                                
                if (areAllFieldsValid()) 
                {    
                    // The directory is stored trimmed, while the host and port go in as typed; all
                    // are stored before the checks below, which receive only a check name and a
                    // fixed second argument.
                    EMGCInstallStaticVariables.BASEDIR = m_parentDirTF.getText().trim();
                    EMGCInstallStaticVariables.OUIInputMap.put(m_parentDirTF.getName(), m_parentDirTF.getText().trim());
                    EMGCInstallStaticVariables.OUIInputMap.put(m_OMSHostName.getName(), m_OMSHostName.getText());
                    EMGCInstallStaticVariables.OUIInputMap.put(m_OMSPort.getName(), m_OMSPort.getText());
                    
                    // The checks return 3 for failure and 2 for success; any other value neither
                    // cancels navigation nor builds the next page.
                    int pageLevelValidationretVal = 2;
                    
                    //Check for freespace in DIR
                    pageLevelValidationretVal = EMGCInputValidation.validate("FreeDiskSpaceValidation", "abc");
                    // A disk-space failure cancels only when validation is not in warnings mode,
                    // and the connection check below still runs after a cancel here.
                    if(pageLevelValidationretVal == 3)
                    {
                        EMGCPopupUtil.showError(getmainPanel(),EMGCInputValidation.ErrMsg);
                        if(!EMGCInstaller.b_validationAsWarnings)
                            ((Cancelable)event).cancel();
                    }
                    
                    // A connection failure always cancels, whatever the warnings mode, and the
                    // version check runs only when this returns 2.
                    pageLevelValidationretVal = EMGCInputValidation.validate("OMSConnectionDetails", "abc");
                    
                    if(pageLevelValidationretVal == 3)
                    {
                        EMGCPopupUtil.showWarning(getmainPanel(),EMGCInputValidation.ErrMsg);
                        ((Cancelable)event).cancel();            
                    }
                     
                    else if(pageLevelValidationretVal == 2)
                    {
                        // A version failure likewise shows a warning and always cancels.
                        pageLevelValidationretVal = EMGCInputValidation.validate("OMSVersionValidation", "abc");
                        if(pageLevelValidationretVal == 3)
                        {
                          EMGCPopupUtil.showWarning(getmainPanel(),EMGCInputValidation.ErrMsg);
                          ((Cancelable)event).cancel();
                        }
                        
                        else if(pageLevelValidationretVal == 2)
                        {                                               
                           //setting the content of the next page            
                           WizardPage nextPage=  EMGCInstallStaticVariables.dynamicWizard.getPageAt(EMGCInstallStaticVariables.dynamicWizard.getCurrentPageIndex() +1);                                                           
                           // Builds the following page's content from the EMGCPortDlg singleton
                           // only after both checks return 2; if the current index is 4, the page
                           // at index 5 gets it, so a next page must exist.
                           nextPage.setContent(EMGCPortDlg.getInstance().m_createMainPanel());
                            
                        }
                        
                    }
                    
                } 
                
                else  
                {
                   // Invalid fields block navigation unless warnings mode is on, in which case the
                   // user moves on without any values being stored or checks run.
                   if(!EMGCInstaller.b_validationAsWarnings) 
                    ((Cancelable)event).cancel(); //User cannot navigate to the next page
                }
                
            }//wizardValidatePage
        }//PageValidationListener 
        
             /**
              * Shows only the main panel in a 600x400 frame for standalone viewing; no wizard
              * drives it here, so the page validation flow does not run.
              */
             public static void main(String[] args) 
     {
         JFrame frame = new JFrame();
         frame.setSize(600,400);         
         EMGCOMSConnectInfoForAgentInstall eMGCOMSConnectInfoForAgentInstall = new EMGCOMSConnectInfoForAgentInstall();
         frame.add(eMGCOMSConnectInfoForAgentInstall.getmainPanel());
         frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);         
         frame.show();          
     }
     
}
