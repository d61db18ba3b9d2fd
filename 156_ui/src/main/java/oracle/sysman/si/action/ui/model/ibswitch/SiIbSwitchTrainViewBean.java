/*
 * Backs a three-step wizard that runs an administration command on an InfiniBand switch. doNext
 * checks each step before advancing. Step 1 checks the chosen command and its parameters. Step 2
 * checks the credential and, for the SNMP subscription command, asks
 * SiIbSwitchSnmpSubscriptionToolkit for an alert rule and stores it in param1. Step 3 submits the
 * job through a progress dialog unless the command is already marked done. The model is looked up
 * from pageFlowScope.ibAdminBean on every call rather than kept. onJobProgessStart, which the
 * progress handler calls through an expression, sets the job id that showJobDetail later reads.
 */
package oracle.sysman.si.action.ui.model.ibswitch;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Objects;
import java.util.ResourceBundle;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.ServletContext;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.ui.JobResultsURLCreator;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.si.action.ui.data.IBAdminCommand;
import oracle.sysman.si.action.ui.data.IBAdminSelectedParameters;

/**
 *
 * <p>
 *    View bean for the InfiniBand Switch Administration
 * </p>
 *
 */
public class SiIbSwitchTrainViewBean extends AbstractTrainViewBean
{

   // UI resource bundle to lookup the messages
   private static final String BUNDLE_NAME = "oracle.sysman.si.action.ui.SiActionUiMsg";
   
   /**
    * Loaded once in the constructor for the request's locale. Every dialog title and message is
    * taken from it.
    */
   private ResourceBundle bundle ;

   /**
    * Set by onJobProgessStart to whether submitting the model's job returned a job.
    */
   private boolean successful;
   /**
    * Execution id of the last submitted job. It is null until a submission succeeds, and it is
    * reset to null at the start of each attempt.
    */
   private String jobId;

   /**
    * Default constructor. Loads the resource bundle for the current locale
    */
   public SiIbSwitchTrainViewBean()
   {
      // Get the train helper resource bundle
      bundle = ResourceBundle.getBundle(BUNDLE_NAME, EMExecutionContext.getExecutionContext().getLocale());
   }

   /**
    * Returning null keeps the wizard on the current step after an error dialog. Returning the
    * superclass outcome advances it.
    */
   @Override
   public String doNext()
   {
      int currentStep = getCurrentStep();
      SiIbSwitchAdminModelBean model = (SiIbSwitchAdminModelBean)AdfUtil.evaluateExpression("#{pageFlowScope.ibAdminBean}",SiIbSwitchAdminModelBean.class);
      if(currentStep == 1)
      {
         // First step - select command
         if(!checkCommandAndParams(model))
            return null;
         
      }
      else if (currentStep ==2)
      {
         // Second step - credential
         EMCredentialReference credentialRef = checkCredential(model);
         if(credentialRef == null)
            return null;
         
         IBAdminCommand command = model.getSelectedCommand();
         if("Setup Switch SNMP Subscription".equals(command.getShortName()))
         {
              try
            {
              IBAdminSelectedParameters selectedParameters = model.getSelectedParameters();
              // Port 22 is fixed for the SSH login. param2 and param3 are passed as the listener
              // host and port, param4 as the community and param5 as the SNMP version, matching
              // what step 1 checked.
              String alertRule = SiIbSwitchSnmpSubscriptionToolkit.getFirstUnallocatedRuleForSnmpSubscription(model.getTargetName(), 
                        credentialRef,
                        model.getSwitchManagementIp(), 
                        22, 
                        model.getSelectedAgentUrl(),
                        selectedParameters.getParam2(), 
                        selectedParameters.getParam3(), 
                        selectedParameters.getParam4(), 
                        selectedParameters.getParam5());
                if(alertRule == null)
                  {
                     AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
                                               bundle.getString("FAILED_GETTING_UNUSED_ALERTRULE_LABEL"),
                                               bundle.getString("FAILED_GETTING_UNUSED_ALERTRULE_LABEL"),
                                               true);
                     return null;
                  }
              // Marking the command done makes step 3 skip job submission, because the switch
              // already has the wanted subscription.
              if(alertRule.endsWith("ALREADY_EXISTS"))
              {
                 model.setCommandDone(true);
              }
              // param1 takes the rule id, including any " ALREADY_EXISTS" suffix, for use by the
              // job or the later pages.
              selectedParameters.setParam1(alertRule);
            }
            catch (Exception ex)
            {
               AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
                                               bundle.getString("FAILED_GETTING_UNUSED_ALERTRULE_LABEL"),
                                               bundle.getString("FAILED_GETTING_UNUSED_ALERTRULE_LABEL")+": "+ ex.getLocalizedMessage(),
                                               true);
                     return null;
            }
            
         }
         
      }
      else if(currentStep == 3)
      {
         // Third step - notification, job name and tags
         if(!model.getCommandDone())
         {
            // Show the confirmation message - through process job and then continue
            submitJob(super.doNext());
            return null;
         }
      }
      return super.doNext();
   }

   /**
    * Stops the wizard from moving on.
    */
   public void processTrain(ActionEvent ae)
   {
      // Set the stop train to true
      setStopTrain(true);
   }

   /**
    * Returns the model's credential reference when it can be used. Otherwise it shows a dialog and
    * returns null. A stored set only needs a credential to be present, while a newly entered
    * credential is also tested against the target.
    */
   private EMCredentialReference checkCredential(SiIbSwitchAdminModelBean model)
   {
      Objects.requireNonNull(model, "model == null");
      EMCredentialReference credentialRef = null;
      try
      {
         // Now check if credential is valid i.e we might allow the other panels to provide it.
         // If it is a new credential, then validate it
         credentialRef = model.getCredBean().getCredentialReference();
         EMCredential credential = credentialRef.getCredential();
         if(credentialRef.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)
         {
            if(credential == null)
            {
               AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
                                         bundle.getString("TARGET_PREF_CREDS_UNAVAIL_LABEL"),
                                         bundle.getString("TARGET_PREF_CREDS_UNAVAIL_LABEL"),
                                         true);
               credentialRef = null;
            }
         }
         else if(credentialRef.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NEW_CRED)
         {
            if(credential != null)
            {
               // If a new credential is provided then test it
               EMSecurityContext.getSecurityContext();
               EMCredentialService credSvc  =
                  EMSecurityContext.getCredentialService();

               // The test runs against the model's target name and the fixed switch target type. A
               // failed test shows the service's error text after the localized label.
               EMTestResult result = credSvc.testCredential(getTargetContextTargetName(),
                                                             getTargetContextTargetType(),
                                                             credential);
               if(result.isTestFailed())
               {
                  StringBuilder error = new StringBuilder(bundle.getString("BAD_CREDENTIAL_ERROR_LABEL"));
                  error.append(": ");
                  error.append(result.getError());
                  AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
                                            bundle.getString("BAD_CREDENTIAL_ERROR_LABEL"),
                                            error.toString(),
                                            true);
                  credentialRef = null;
               }
            }
            else
            {
               // Nothing is given or selected
               AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
                                         bundle.getString("ENTER_CREDENTIALS_LABEL"),
                                         bundle.getString("ENTER_CREDENTIALS_LABEL"),
                                         true);
               credentialRef = null;
            }
         }
         else
         {
            // Other reference types are accepted whenever a credential can be resolved.
            if(credential == null)
            {
               // Nothing is given or selected
               AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
                                         bundle.getString("ENTER_CREDENTIALS_LABEL"),
                                         bundle.getString("ENTER_CREDENTIALS_LABEL"),
                                         true);
               credentialRef = null;
            }
         }
      }
      catch (EMCredentialException e)
      {
         AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
                                   bundle.getString("CRED_VALIDATION_EXCEPTION"),
                                   e.getLocalizedMessage(),
                                   true);
         credentialRef = null;
      }
      return credentialRef;
   }

   /**
    * Returns false after showing a dialog for the first problem it finds. The SNMP subscription
    * command uses its own checks and returns before the generic parameter checks.
    */
   private boolean checkCommandAndParams(SiIbSwitchAdminModelBean model)
   {
      Objects.requireNonNull(model, "model == null");
      IBAdminCommand command = model.getSelectedCommand(); 
      if(command == null)
      {
         AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, bundle.getString("NO_COMMAND_SELECTED_LABEL"),bundle.getString("NO_COMMAND_SELECTED_LABEL"),true);
         return false;
      }
      
     IBAdminSelectedParameters selectedParameters = model.getSelectedParameters();
      // This command needs a chosen agent, a non-blank community in param4 and a non-blank version
      // in param5. The listener host and port in param2 and param3 are not checked here.
      if ("Setup Switch SNMP Subscription".equals(command.getShortName()))
      {
        model.getSelectedAgentUrl();
        if(model.getSelectedAgentUrl() == null) 
        {
           AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, bundle.getString("NO_AGENT_SELECTED_LABEL"),bundle.getString("NO_AGENT_SELECTED_LABEL"),true);
         return false;
        }
        String snmpCommStr = model.getSelectedParameters().getParam4();
        if (snmpCommStr == null || snmpCommStr.trim().length() == 0)
          {
             AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, bundle.getString("NO_COMMUNITY_SELECTED_LABEL"),bundle.getString("NO_COMMUNITY_SELECTED_LABEL"),true);
            return false;
          }
        String snmpVersionStr = model.getSelectedParameters().getParam5();
        if (snmpVersionStr == null || snmpVersionStr.trim().length() == 0)
          {
             AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, bundle.getString("NO_VERSION_SELECTED_LABEL"),bundle.getString("NO_VERSION_SELECTED_LABEL"),true);
            return false;
          }
        
        return true;
      }      
      
      // param1 must be non-blank only when the command both has a parameter and requires it.
      if(command.isHasParameter() && command.isParameterRequired())
      {
         // Check if the parameter is there
         if(selectedParameters.getParam1() == null || selectedParameters.getParam1().trim().equals(""))
         {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, bundle.getString("NO_COMMAND_PARAMETERS_SELECTED_LABEL"),bundle.getString("NO_COMMAND_PARAMETERS_SELECTED_LABEL"),true);
            return false;
         }
      }
      int paramCount = command.getCustomParameterCount();
      // The custom parameter count decides which further parameters are checked. For example, with
      // a count of 3 only param2 and param3 are checked. These later checks reject null only, so a
      // blank value passes.
      if(paramCount > 1)
      {
         if(selectedParameters.getParam2() == null && command.getParam2Required())
         {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, bundle.getString("NO_COMMAND_PARAMETERS_SELECTED_LABEL"),bundle.getString("NO_COMMAND_PARAMETERS_SELECTED_LABEL"),true);
            return false;
         }
         if(paramCount > 2)
         {
            if(selectedParameters.getParam3() == null && command.getParam3Required())
            {
               AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, bundle.getString("NO_COMMAND_PARAMETERS_SELECTED_LABEL"),bundle.getString("NO_COMMAND_PARAMETERS_SELECTED_LABEL"),true);
               return false;
            }
            if(paramCount > 3 && selectedParameters.getParam4() == null && command.getParam4Required())
            {
               AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, bundle.getString("NO_COMMAND_PARAMETERS_SELECTED_LABEL"),bundle.getString("NO_COMMAND_PARAMETERS_SELECTED_LABEL"),true);
               return false;
            }
            if (paramCount > 4 && selectedParameters.getParam5() == null && command.getParam4Required())
            {
              AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, bundle.getString("NO_COMMAND_PARAMETERS_SELECTED_LABEL"),bundle.getString("NO_COMMAND_PARAMETERS_SELECTED_LABEL"),true);
               return false;
            }
            
         }
      }
      return true;
   }

   /**
    * Sets up and starts a progress dialog. The dialog calls onJobProgessStart through an
    * expression, closes on completion and then follows the given outcome.
    */
   private void submitJob(String action)
   {
      SiIbSwitchAdminModelBean model = (SiIbSwitchAdminModelBean)AdfUtil.evaluateExpression("#{pageFlowScope.ibAdminBean}",SiIbSwitchAdminModelBean.class);
      ProgressHandler ph = new ProgressHandler();
      ph.setMethod("#{pageFlowScope.trainBean.onJobProgessStart}");
      ph.setCloseDlgBehavior(ProgressHandler.CloseDlgBehavior.CLOSE_ON_COMPLETE);
      ph.setSuccessAction(action);
      ph.setTaskName(bundle.getString("JOB_SUBMITTING_LABEL") + " - " + model.getJobName());
      ph.setFailureMessage(bundle.getString("JOB_SUBMIT_FAILED_LABEL"));
      ph.setSuccessMessage(bundle.getString("JOB_SUBMIT_PASSED_LABEL"));
      ph.launchProgress();
   }

   /**
    * Submits the model's job and reports the result on the stored progress handler. A credential
    * or SQL error adds its message to the failure text. Other exceptions are not caught here.
    */
   public void onJobProgessStart()
   {
      ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
      SiIbSwitchAdminModelBean model = (SiIbSwitchAdminModelBean)AdfUtil.evaluateExpression("#{pageFlowScope.ibAdminBean}",SiIbSwitchAdminModelBean.class);
      try
      {
         jobId = null;
         Job job = model.submitJob();
         if(job != null)
         {
            jobId = job.getExecutionId();
            ph.setStatus(ProgressHandler.Status.COMPLETED);
            ph.setCurrentMessage(bundle.getString("OPERATION_COMPLETED_LABEL"));
            successful = true;
         }
         else
         {
            ph.setStatus(ProgressHandler.Status.FAILED);
            successful = false;
         }
      }
      catch (EMCredentialException e)
      {
         ph.setStatus(ProgressHandler.Status.FAILED);
         ph.setFailureMessage(ph.getFailureMessage()+" - "+ e.getLocalizedMessage());
         successful = false;
      }
      catch (SQLException e)
      {
         ph.setStatus(ProgressHandler.Status.FAILED);
         ph.setFailureMessage(ph.getFailureMessage()+" - "+ e.getLocalizedMessage());
         successful = false;
      }
      finally
      {
         // The progress value is reset on every path, including failures.
         ph.setValue(0L);
      }
   }

   public String getTargetContextTargetName()
   {
      SiIbSwitchAdminModelBean model = (SiIbSwitchAdminModelBean)AdfUtil.evaluateExpression("#{pageFlowScope.ibAdminBean}",SiIbSwitchAdminModelBean.class);
      // Null when no model is in page flow scope, and this name is what the credential test runs
      // against.
      return model != null ? model.getTargetName() : null;
   }

   public String getTargetContextTargetType()
   {
      // Fixed target type passed with the target name when a new credential is tested.
      return "oracle_si_netswitch";
   }

   public String getProcessName()
   {
      return bundle.getString("IBSWITCH_PROCESS_NAME");
   }

   public void processSubmit(ActionEvent actionEvent)
   {

   }

   public void processCancel(ActionEvent actionEvent)
   {

   }

   public Object getResult()
   {
      // This wizard produces no result object.
      return null;
   }

   public String getJobId()
   {
      return this.jobId;
   }

   /**
    * Redirects to the results page of the last submitted job and returns its URL. If the redirect
    * fails, it shows the error and returns null so the page stays.
    */
   public String showJobDetail()
   {
      JobResultsURLCreator urlCreator = new JobResultsURLCreator(jobId);
      ExternalContext ctxt = FacesContext.getCurrentInstance().getExternalContext();
      String jobURL = urlCreator.createJobsResultsPageURL((ServletContext) ctxt.getContext());
      try
      {
         ctxt.redirect(jobURL);
      }
      catch (IOException e)
      {
         AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, e.getLocalizedMessage(), e.getLocalizedMessage(), true);
         return null;
      }
      return jobURL;
   }
}
