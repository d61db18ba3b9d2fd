/*
 * Drives the discovery wizard train. doNext checks the inputs of the step being left and returns
 * null to stay on that step when a check fails; otherwise it hands off to the train's own doNext.
 * The bean reads and updates state through a page model and a wizard model, both fetched once in
 * the constructor. It picks the XA or AvM message bundle from the page model's AvM flag. Leaving
 * step 5 sorts the chosen Ethernet switches into Cisco and Arista lists, and the step 6 switch
 * tests read those lists back; submit validates system target names and then runs promotion under
 * a progress dialog.
 */
package oracle.sysman.xa.dbmdiscovery.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.xa.dbmdiscovery.model.DbmDiscoveryWizardModel;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredEthernetSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.ui.pageModel.DbmDiscoveryWizardPageModel;
import oracle.sysman.xa.dbmdiscovery.ui.pageModel.TestCredentials;
import oracle.sysman.xa.dbmdiscovery.util.DiscoveryUtil;

/** 
 * DBM Discovery View Bean
 */
public class DbmDiscoveryWizardViewBean extends AbstractTrainViewBean
{
    private Locale m_locale;
    private ResourceBundle m_msgBundle;
    /**
     * Both bundles are loaded up front for the current locale; header and process name look up the
     * same key in whichever bundle the AvM flag selects.
     */
    private ResourceBundle m_zdlraMsgBundle;
    DbmDiscoveryWizardPageModel m_dbmDiscoveryWizardPageModel = null;
    DbmDiscoveryWizardModel m_dbmDiscoveryWizardModel = null;
    
    /**
     * doNext compares getCurrentStep() against these numbers; steps 3 and 7 have no check of their
     * own and go straight to the train.
     */
    public static final int DISCOVERY_STEP_DISC_INPUTS = 1;
    public static final int DISCOVERY_STEP_IB_DISC = 2;
    public static final int DISCOVERY_STEP_PREREQ = 3;
    public static final int DISCOVERY_STEP_SELECT_COMPONENTS = 4;
    public static final int DISCOVERY_STEP_SELECT_MON_AGENT = 5;
    public static final int DISCOVERY_STEP_COMPONENT_CREDENTIALS = 6;
    public static final int DISCOVERY_STEP_REVIEW = 7;
    /**
     * Passed as false to every credential test in doNext.
     */
    public static final boolean NO_DISP_SUC_DIALOG = false;

    private static final Logger m_log = Logger.getLogger(DbmDiscoveryWizardViewBean.class.getName());
    
    /**
     * These match the DISCOVERY_STEP_ values above one for one, from 1 through 6.
     */
    public static final int DBM_DISCOVERY_STEP_DISC_INPUTS = 1;
    public static final int DBM_DISCOVERY_STEP_IB_DISC = 2;
    public static final int DBM_DISCOVERY_STEP_PREREQ = 3;
    public static final int DBM_DISCOVERY_STEP_SELECT_COMPONENTS = 4;
    public static final int DBM_DISCOVERY_STEP_SELECT_MON_AGENTS = 5;
    public static final int DISCOVERY_STEP_COMPONENT_CREDENTIAL = 6;
  
    public static final String HEADER_MSG_ID = "DBM_DISCOVERY_HEADER";
    public static final String PROCESS_NAME_MSG_ID = "DBM_DISCOVERY_TRAIN_HEADER";

    public DbmDiscoveryWizardViewBean() {
        m_locale = EMExecutionContext.getExecutionContext().getLocale();
        m_msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.ui.rsc.XaDbmDiscoveryUiMsg", m_locale);
        m_zdlraMsgBundle = ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.ui.rsc.AvMDbmDiscoveryUiMsg", m_locale);
        // Both models come from static getters and are kept for the life of the bean; at steps 1
        // and 2, doNext also calls the static wizard-model getter directly.
        m_dbmDiscoveryWizardPageModel = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel();
        m_dbmDiscoveryWizardModel = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();
        this.setEnablePlusOne(true);
    }

    /**
     * Returns the page model reference itself.
     */
    public Object getResult() {
        return m_dbmDiscoveryWizardPageModel;
    }
    
    public void processCancel(ActionEvent actionEvent)
    {
      // Reuses the current inter-page parameters, or starts a new map when there are none. It
      // records the AvM flag as "true" or "false" under amDiscovery and then sets the map back on
      // the bean.
      InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
      Map params = ipmBean.getParams();
      if(params == null)
      {
        params = new HashMap<String, String>();
      }
      if(m_dbmDiscoveryWizardPageModel.isAvmDiscovered())
        params.put("amDiscovery", "true");
        else
        params.put("amDiscovery", "false");
      ipmBean.setParams(params);
    }

    public void processSubmit(ActionEvent ev)
    {
        // Only writes a log line at severe level and changes no state.
        m_log.severe("Entered into precessSubmit method");
    }

    @Override
    public String doSubmit()
    {
        // Promotion starts only when the system target names pass validation. Null is returned in
        // both cases, so JSF redisplays the current page; what follows promotion is left to the
        // progress handler set up in promoteTargets.
        if(m_dbmDiscoveryWizardPageModel.validateSystemTargetNames())        
        {              
            promoteTargets();                 
        }

        return null;
    }

     /**
     * {@inheritDoc}
     */
    @Override
    public String getLaunchingPageName() 
    {
        // Same key, different bundle: the AvM bundle when the page model reports an AvM discovery,
        // otherwise the XA bundle.
        if(isAvmDiscovered())
            return m_zdlraMsgBundle.getString(HEADER_MSG_ID);
        else
           return m_msgBundle.getString(HEADER_MSG_ID);   
    }


    public String getProcessName()
    {
        if(isAvmDiscovered())
            return m_zdlraMsgBundle.getString(PROCESS_NAME_MSG_ID);
        else
            return m_msgBundle.getString(PROCESS_NAME_MSG_ID);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String doNext()
    {     
        // Every failed check returns null before super.doNext(), so the wizard moves on only once
        // all checks for the current step pass.
        boolean status = false;
        if (getCurrentStep() == DISCOVERY_STEP_SELECT_COMPONENTS) {
           
           // An invalid component selection keeps the wizard on this step; on success, the
           // empty-rack update runs before advancing.
           if (!m_dbmDiscoveryWizardPageModel.getComponentsPageModel().checkComponents())
             return null;
           else
             m_dbmDiscoveryWizardPageModel.updateEmptyRack();
        }
        else if (getCurrentStep() == DISCOVERY_STEP_DISC_INPUTS)
        {
            // This error dialog keeps the wizard on the step, so no rediscovery follows it.
            if (m_dbmDiscoveryWizardPageModel.getSelectedTask() == 1 &&
                !DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().
                getPrereqInputs().isRemoteAgentDisc() && 
                DiscoveryUtil.isHostPartOfExistingDBM(DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().
                getPrereqInputs().getPrereqEmdUrl()))
            {
                // Reached only for task 1 without remote-agent discovery, when the host of the
                // prereq EMD URL already belongs to a DBM; the credential and version checks below
                // do not run.
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.xa.dbmdiscovery.ui.rsc.XaDbmDiscoveryUiMsg",
                        "DBM_REDISCOVERY_ERROR", "DBM_REDISCOVERY_ERROR", true);
                return null;
            }

            // Schematic host credentials are tested only when at least one customization entry is
            // selected; a null or empty list skips the test.
            if (m_dbmDiscoveryWizardPageModel.getSelectedSchematicCustomizationInfo() !=
                null &&
                m_dbmDiscoveryWizardPageModel.getSelectedSchematicCustomizationInfo().size() >
                0)
            {

                status = m_dbmDiscoveryWizardPageModel.testSchematicHostCreds(NO_DISP_SUC_DIALOG);
                if (!status)
                {
                    return null;
                }
            }
            
            // The agent version check comes last, so a host whose credentials pass can still be
            // stopped here.
            if(!(DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().getPrereqInputs().isAgentVersionOk()))
            {            
                m_log.warning("The selected agent does not support 13c discovery: ");       
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,               
                m_msgBundle.getString("AGENT_VERSION_ERROR"), null);
                return null;
            }
        }
        else if (getCurrentStep() == DISCOVERY_STEP_IB_DISC)
        {
            // RoCE networks skip the IB switch credential test and count as passed.
            if (!(DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().
                        getPrereqInputs().isROCENetwork()))
            {
                status =
                    m_dbmDiscoveryWizardPageModel.testIBSwitchCreds(NO_DISP_SUC_DIALOG);
            }
            else
            {
              status = true;
            }
          if (status == false)
          {
              return null;
          }
        }
        else if (getCurrentStep() == DISCOVERY_STEP_COMPONENT_CREDENTIALS)
        {                        
            // Step 6 tests each selected component group in a fixed order: agents, cells, IB
            // switches, compute nodes, PDUs, Cisco switches, then Arista switches. A null or empty
            // group is skipped. The first group whose tests fail returns null, and later groups
            // are not tested.
            if ((m_dbmDiscoveryWizardModel.getAgentCredentials() != null) &&
                (m_dbmDiscoveryWizardModel.getAgentCredentials().size() != 0))
            {
                status = TestCredentials.testAgentCreds(NO_DISP_SUC_DIALOG);
                if (status == false)
                {
                    return null;
                }
            }
           
            if ((m_dbmDiscoveryWizardModel.getSelectedNewCells() != null) &&
                (m_dbmDiscoveryWizardModel.getSelectedNewCells().size() !=
                 0))
            {
                status = TestCredentials.testCellCreds(NO_DISP_SUC_DIALOG);
                if (status == false)
                {
                    return null;
                }
                
                // With SNMP subscription on, the cell SNMP test always runs. ExaCLI credentials
                // are also tested unless the metric source is CellCLI in any letter case, and only
                // if the SNMP test passed, since && stops at a false.
                if(m_dbmDiscoveryWizardModel.isSelectSNMPSubscription() == true)
                {
                    status = TestCredentials.testCellSnmpCreds(NO_DISP_SUC_DIALOG);
                    String metricSource = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel().getCredentialsPageModel().getCellMetricSource();
                    if(!metricSource.equalsIgnoreCase("CellCLI"))
                        status = status && TestCredentials.testCellExaCLICreds(NO_DISP_SUC_DIALOG, true, metricSource);
                    if(status == false)
                    {
                        return null;
                    }
                }
            }

            if ((m_dbmDiscoveryWizardModel.getSelectedNewIbSwitches() !=
                 null) &&
                (m_dbmDiscoveryWizardModel.getSelectedNewIbSwitches().size() !=
                 0))
            {
                status =
                        TestCredentials.testIBSwitchIlomCreds(DiscoveryUtil.WizardType.DBM_DISCOVERY, NO_DISP_SUC_DIALOG, m_dbmDiscoveryWizardModel.getSelectedNewIbSwitches());
                if (status == false)
                {
                    return null;
                }

                status =
                        TestCredentials.testIBSwitchSnmpCreds(DiscoveryUtil.WizardType.DBM_DISCOVERY, NO_DISP_SUC_DIALOG, m_dbmDiscoveryWizardModel.getSelectedNewIbSwitches());
                if (status == false)
                {
                    return null;
                } // end if - check is cred is false
            } // end if - dbm has ib switches

            if ((m_dbmDiscoveryWizardModel.getSelectedCompNodesToBePromoted() !=
                 null) &&
                (m_dbmDiscoveryWizardModel.getSelectedCompNodesToBePromoted().size() !=
                 0))
            {
              // Any value of this property other than "false", ignoring case, selects the ILOM
              // monitoring test; an absent property or "false" selects testServerIlomCreds.
              String skipIlomValidationFlag =
                  ConfigManager.getInstance().getProperty("oracle.sysman.xa.testcase.SKIP_ILOM_VALIDATION");
              if (skipIlomValidationFlag != null && !skipIlomValidationFlag.equalsIgnoreCase("false"))
              {
                status =
                    TestCredentials.testServerIlomMonCreds(DiscoveryUtil.WizardType.DBM_DISCOVERY, NO_DISP_SUC_DIALOG,
                                                           m_dbmDiscoveryWizardModel.getSelectedCompNodesToBePromoted());
              }
              else 
              {
                status =
                    TestCredentials.testServerIlomCreds(DiscoveryUtil.WizardType.DBM_DISCOVERY, NO_DISP_SUC_DIALOG,
                                                        m_dbmDiscoveryWizardModel.getSelectedCompNodesToBePromoted());
              }
              // The REST monitoring test runs only if the ILOM test passed.
              status = 
                    status  && TestCredentials.testServerIlomRestMonCreds(DiscoveryUtil.WizardType.DBM_DISCOVERY, NO_DISP_SUC_DIALOG,
                                                        m_dbmDiscoveryWizardModel.getSelectedCompNodesToBePromoted());
                  // The compute-node SNMP test runs even when status is already false, and the
                  // admin test runs only after SNMP passes. Example: ILOM passes, REST passes,
                  // SNMP fails gives status false; the admin test is skipped and the step returns
                  // null.
                  if(m_dbmDiscoveryWizardModel.isSelectComputeNodeSNMPSubscription())
                  {
                    boolean testSNMPCreds = false;
                    testSNMPCreds = TestCredentials.testComputeNodeSNMPMonCreds(
                      NO_DISP_SUC_DIALOG,
                      m_dbmDiscoveryWizardModel.getSelectedCompNodesToBePromoted(),
                      m_dbmDiscoveryWizardModel.isIsVirtualExadata());
                      
                      // Test Compute Node Admin credentials if SNMP credentials test is successful
                    boolean testComputeNodeAdminCreds  = false;
                    testComputeNodeAdminCreds = 
                      testSNMPCreds && TestCredentials.testComputeNodeAdminCreds(NO_DISP_SUC_DIALOG, 
                              m_dbmDiscoveryWizardModel.getSelectedCompNodesToBePromoted(),
                              m_dbmDiscoveryWizardModel.isIsVirtualExadata());
                      status = status && testSNMPCreds && testComputeNodeAdminCreds;
                  }
                if (status == false)
                {
                    return null;
                }
                    
            } // end if - has compute nodes

            
            // PDUs are tested for monitoring credentials, then SNMP credentials, stopping at the
            // first failure.
            if ((m_dbmDiscoveryWizardModel.getSelectedNewPdus() != null) &&
                (m_dbmDiscoveryWizardModel.getSelectedNewPdus().size() !=
                 0))
            {
                status = TestCredentials.testPduMonCreds(DiscoveryUtil.WizardType.DBM_DISCOVERY, NO_DISP_SUC_DIALOG,
                                                m_dbmDiscoveryWizardModel.getSelectedNewPdus());
                if (status == false)
                {
                    return null;
                }

                status = TestCredentials.testPduSnmpCreds(DiscoveryUtil.WizardType.DBM_DISCOVERY, NO_DISP_SUC_DIALOG,
                                                 m_dbmDiscoveryWizardModel.getSelectedNewPdus());
                if (status == false)
                {
                    return null;
                } // end if - check is cred is false
            } // end if - dbm has pdu
            
            // The Cisco and Arista lists tested here come from the page model, where
            // prepareSwitchesToDispBasedOnManf writes them when step 5 is left.
            if(m_dbmDiscoveryWizardPageModel.isCiscoSwitchesSelected())
            {                
                status = TestCredentials.testEthernetSwitchMonCreds(DiscoveryUtil.WizardType.DBM_DISCOVERY, NO_DISP_SUC_DIALOG,
                        m_dbmDiscoveryWizardPageModel.getSelectedCiscoSwitches());
                if (status == false)
                {
                    return null;
                }

                status =
                        TestCredentials.testEthernetSwitchSnmpCreds(DiscoveryUtil.WizardType.DBM_DISCOVERY, NO_DISP_SUC_DIALOG,
                        m_dbmDiscoveryWizardPageModel.getSelectedCiscoSwitches());
                if (status == false)
                {
                    return null;
                } 
            }
            
            if(m_dbmDiscoveryWizardPageModel.isAristaSwitchesSelected())
            {                
                status = TestCredentials.testAristaSwitchMonCreds(DiscoveryUtil.WizardType.DBM_DISCOVERY, NO_DISP_SUC_DIALOG,
                        m_dbmDiscoveryWizardPageModel.getSelectedAristaSwitches());
                if (status == false)
                {
                  return null;
                }
  
                status =
                        TestCredentials.testAristaSwitchSnmpCreds(DiscoveryUtil.WizardType.DBM_DISCOVERY, NO_DISP_SUC_DIALOG,
                        m_dbmDiscoveryWizardPageModel.getSelectedAristaSwitches());
                if (status == false)
                {
                    return null;
                } 
              
            }
        }
        else if (getCurrentStep() == DISCOVERY_STEP_SELECT_MON_AGENT)
        {
          // The switches are split before the train moves on, which fills the lists the step 6
          // switch tests read.
          prepareSwitchesToDispBasedOnManf();
        }
        return super.doNext();
    }
    /**
     * Every switch that is not Cisco goes to the Arista list. A group is written to the page model
     * only when it is non-empty, so an empty group leaves whatever list the page model held
     * before. For example, two Cisco switches and no Arista switches set only the Cisco list.
     */
    private void prepareSwitchesToDispBasedOnManf()
    {
      ArrayList<DiscoveredEthernetSwitchSiTarget> ciscoSwitches = 
        new ArrayList<DiscoveredEthernetSwitchSiTarget>();
      ArrayList<DiscoveredEthernetSwitchSiTarget> aristaSwitches = 
        new ArrayList<DiscoveredEthernetSwitchSiTarget>();
     for(DiscoveredEthernetSwitchSiTarget eth : m_dbmDiscoveryWizardModel.getSelectedNewEthernetSwitches())
      {        
        if(eth.isCiscoSwitchType())
        { 
          ciscoSwitches.add(eth);          
        } 
        else        
          aristaSwitches.add(eth);        
      }
      if(aristaSwitches.size() !=0)
        m_dbmDiscoveryWizardPageModel.setSelectedAristaSwitches(aristaSwitches);
      if(ciscoSwitches.size() !=0)
        m_dbmDiscoveryWizardPageModel.setSelectedCiscoSwitches(ciscoSwitches);
    }


     /**
      * Every bundle choice in this class goes through this flag.
      */
     private boolean isAvmDiscovered()
    {
        return m_dbmDiscoveryWizardPageModel.isAvmDiscovered();
    }

    /**
     * Same bundle names as the launcher's method, but chosen from the page model's flag instead of
     * from an amDiscovery string.
     */
    public String getDiscoveryResourceBundle()
    {
        if(isAvmDiscovered())    
            return "oracle.sysman.xa.dbmdiscovery.ui.rsc.AvMDbmDiscoveryUiMsg";
        else
            return "oracle.sysman.xa.dbmdiscovery.ui.rsc.XaDbmDiscoveryUiMsg";
    }
   
    /**
     * Runs the page model's promoteTargets through the EL method expression under a progress
     * dialog. The dialog closes on completion and fires the "submit" action on success. Its
     * messages always come from the XA bundle, whatever the AvM flag.
     */
    public void promoteTargets()
    {                       
        ProgressHandler ph = new ProgressHandler();
        ph.setMethod("#{pageFlowScope.xa_dbmdiscovery_pageModel.promoteTargets}");
        ph.setTaskName(m_msgBundle.getString("PROMOTING_TARGETS"));
        ph.setCloseDlgBehavior(ProgressHandler.CloseDlgBehavior.CLOSE_ON_COMPLETE);
        ph.setFailureMessage(m_msgBundle.getString("TARGET_PROMOTION_FAILED"));
        ph.setSuccessMessage(m_msgBundle.getString("TARGET_PROMOTION_SUCCEEDED"));
        ph.setSuccessAction("submit");
        ph.launchProgress();
    }   
}
