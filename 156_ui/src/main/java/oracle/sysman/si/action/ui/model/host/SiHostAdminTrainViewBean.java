/*
 * Drives a three-step train for submitting the host admin job, working on the model bean held at
 * pageFlowScope.ibAdminBean. On Next, step 1 checks that a command and its required parameters are
 * chosen, step 2 checks that the chosen credential resolves, and step 3 opens a progress dialog.
 * That dialog calls back onJobProgessStart, which submits the job through the model and records
 * the outcome. A failed check shows an error dialog and returns null so the train stays on its
 * step. After submission, showJobDetail redirects to the results page for the recorded job id.
 */
package oracle.sysman.si.action.ui.model.host;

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
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.ui.JobResultsURLCreator;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.si.action.ui.data.IBAdminCommand;
import oracle.sysman.si.action.ui.data.IBAdminSelectedParameters;

public class SiHostAdminTrainViewBean extends AbstractTrainViewBean
{
   private static final Logger LOGGER = Logger.getLogger(SiHostAdminTrainViewBean.class);

   private final static String BUNDLE_NAME = "oracle.sysman.si.action.ui.SiActionUiMsg";

   private ResourceBundle bundle;
   /**
    * Set by onJobProgessStart: true only when the last submit returned a job.
    */
   private boolean successful;
   /**
    * Execution id of the last submitted job; null while a submit is running or after it failed.
    */
   private String jobId;

   public SiHostAdminTrainViewBean()
   {
      bundle = ResourceBundle.getBundle("oracle.sysman.si.action.ui.SiActionUiMsg",  EMExecutionContext.getExecutionContext().getLocale());
   }

   /**
    * Steps 1 and 2 advance through super.doNext() only when their check passes. Step 3 computes
    * the next outcome first and hands it to the progress dialog as its success action, then
    * returns null so no navigation happens until the dialog completes.
    */
   public String doNext()
   {
      int currentStep = getCurrentStep();
      SiHostAdminModelBean model = (SiHostAdminModelBean)AdfUtil.evaluateExpression("#{pageFlowScope.ibAdminBean}", SiHostAdminModelBean.class);

      if (currentStep == 1)
      {
         if (!checkCommandAndParams(model)) {
            return null;
         }
      }
      else if (currentStep == 2)
      {
         EMCredentialReference credentialRef = checkCredential(model);
         if (credentialRef == null) {
            return null;
         }
      }
      else if (currentStep == 3)
      {
         submitJob(super.doNext());
         return null;
      }

      return super.doNext();
   }

   public void processTrain(ActionEvent ae)
   {
      setStopTrain(true);
   }

   /**
    * The progress method expression points back to onJobProgessStart on this bean at
    * pageFlowScope.trainBean, and the dialog closes when the task completes. Reading getJobName
    * here creates the name that the submitted job will later reuse.
    */
   private void submitJob(String action)
   {
      SiHostAdminModelBean model = (SiHostAdminModelBean)AdfUtil.evaluateExpression("#{pageFlowScope.ibAdminBean}", SiHostAdminModelBean.class);
      
      ProgressHandler ph = new ProgressHandler();
      ph.setMethod("#{pageFlowScope.trainBean.onJobProgessStart}"); 
      ph.setCloseDlgBehavior(ProgressHandler.CloseDlgBehavior.CLOSE_ON_COMPLETE);
      ph.setSuccessAction(action);
      ph.setTaskName(bundle.getString("JOB_SUBMITTING_LABEL")+" - "+model.getJobName());
      ph.setFailureMessage(bundle.getString("JOB_SUBMIT_FAILED_LABEL"));
      ph.setSuccessMessage(bundle.getString("JOB_SUBMIT_PASSED_LABEL"));

      ph.launchProgress();
   }

   /**
    * jobId is cleared first so a failed submit leaves it null. A null job, from an unresolvable
    * credential, marks the task failed with the default failure message. Credential and SQL
    * exceptions also mark it failed and append their localized message. The finally block always
    * sets the handler value to 0.
    */
   public void onJobProgessStart()
   {
      ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
      SiHostAdminModelBean model = (SiHostAdminModelBean)AdfUtil.evaluateExpression("#{pageFlowScope.ibAdminBean}", SiHostAdminModelBean.class);
     
      try
      {
         jobId = null;  // Reset
         Job job = model.submitJob();

         if (job != null)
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
      catch (EMCredentialException ex)
      {
         ph.setStatus(ProgressHandler.Status.FAILED);
         ph.setFailureMessage(ph.getFailureMessage() + " - " + ex.getLocalizedMessage());

         successful = false;
      }
      catch (SQLException ex)
      {
         ph.setStatus(ProgressHandler.Status.FAILED);
         ph.setFailureMessage(ph.getFailureMessage() + " - " + ex.getLocalizedMessage());

         successful = false;
      }
      finally
      {
         ph.setValue(0L);
      }
   }

   public void processSubmit(ActionEvent actionEvent)
   {
   }

   public String getTargetContextTargetName()
   {
      SiHostAdminModelBean model = (SiHostAdminModelBean)AdfUtil.evaluateExpression("#{pageFlowScope.ibAdminBean}", SiHostAdminModelBean.class);
      // Returns null when no model bean is in page flow scope.
      return model != null ? model.getTargetName() : null;
   }

   public String getTargetContextTargetType()
   {
      return "oracle_si_host_remote";
   }

   public String getJobId()
   {
      return jobId;
   }

   /**
    * Builds the job results URL from jobId and redirects to it, returning that URL. If the
    * redirect throws IOException, it logs the error, shows an error dialog and returns null.
    */
   public String showJobDetail()
   {
      JobResultsURLCreator urlCreator = new JobResultsURLCreator(jobId);

      ExternalContext ctxt = FacesContext.getCurrentInstance().getExternalContext();
      String jobURL = urlCreator.createJobsResultsPageURL((ServletContext)ctxt.getContext());
      try
      {
         ctxt.redirect(jobURL);
         return jobURL;
      }
      catch (IOException ex)
      {
         LOGGER.error("Could not redirect to job results page " + jobURL, ex);
         AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ex.getLocalizedMessage(),
                                             ex.getLocalizedMessage(), true);
      }

      return null;
   }

   /**
    * Param1 is required only when the command has a parameter and marks it required, and a blank
    * value counts as missing. Params 2 to 4 are checked only when the custom parameter count
    * exceeds the preceding index and the command marks them required, and only a null value fails
    * them. For example, with count 3, a null param2 that is required fails, while param4 is never
    * checked.
    */
   private boolean checkCommandAndParams(SiHostAdminModelBean model) {
      Objects.requireNonNull(model, "model == null"); 
      
      IBAdminCommand command = model.getSelectedCommand();
      if (command == null)
      {
         AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, bundle.getString("NO_COMMAND_SELECTED_LABEL"),
                                             bundle.getString("NO_COMMAND_SELECTED_LABEL"), true);

         return false;
      }
      
      IBAdminSelectedParameters selectedParameters = model.getSelectedParameters();
      if ((command.isHasParameter()) && (command.isParameterRequired()) && ((selectedParameters.getParam1() == null) || (selectedParameters.getParam1().trim().equals("")))) 
      {
         AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, bundle.getString("NO_COMMAND_PARAMETERS_SELECTED_LABEL"),
                                             bundle.getString("NO_COMMAND_PARAMETERS_SELECTED_LABEL"), true);

         return false;
      }
      
      int paramCount = command.getCustomParameterCount();
      if (paramCount > 1)
      {
         if ((selectedParameters.getParam2() == null) && (command.getParam2Required()))
         {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, bundle.getString("NO_COMMAND_PARAMETERS_SELECTED_LABEL"),
                                             bundle.getString("NO_COMMAND_PARAMETERS_SELECTED_LABEL"), true);

            return false;
         }
 
         if ((paramCount > 2) && (selectedParameters.getParam3() == null) && (command.getParam3Required()))
         {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, bundle.getString("NO_COMMAND_PARAMETERS_SELECTED_LABEL"),
                                             bundle.getString("NO_COMMAND_PARAMETERS_SELECTED_LABEL"), true);

            return false;
         }
 
         if ((paramCount > 3) && (selectedParameters.getParam4() == null) && (command.getParam4Required()))
         {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, bundle.getString("NO_COMMAND_PARAMETERS_SELECTED_LABEL"),
                                             bundle.getString("NO_COMMAND_PARAMETERS_SELECTED_LABEL"), true);
            return false;
         }
      }
      return true;
   }

   /**
    * Both branches require getCredential to return a credential. A credential-set reference
    * without one reports that the target's preferred credentials are unavailable, and any other
    * type asks the user to enter credentials. A credential exception shows its own dialog. In
    * every failure case null is returned, which keeps the train on step 2.
    */
   private EMCredentialReference checkCredential(SiHostAdminModelBean model) {
      Objects.requireNonNull(model, "model == null");
      EMCredentialReference credentialRef = null;
      try
      {
         credentialRef = model.getCredBean().getCredentialReference();

         if (credentialRef.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)
         {
            EMCredential credential = credentialRef.getCredential();

            if (credential == null)
            {
               AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, bundle.getString("TARGET_PREF_CREDS_UNAVAIL_LABEL"),
                                                   bundle.getString("TARGET_PREF_CREDS_UNAVAIL_LABEL"), true);

               credentialRef = null;
            }
         }
         else
         {
            EMCredential credential = credentialRef.getCredential();

            if (credential == null)
            {
               AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, bundle.getString("ENTER_CREDENTIALS_LABEL"),
                  bundle.getString("ENTER_CREDENTIALS_LABEL"), true);

               credentialRef = null;
            }
         }
      }
      catch (EMCredentialException ex)
      {
         AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,  bundle.getString("CRED_VALIDATION_EXCEPTION"),
            ex.getLocalizedMessage(), true);

         credentialRef = null;
      }

      return credentialRef;
   }

   public void processCancel(ActionEvent actionEvent)
   {
   }

   public String getProcessName() {
      return bundle.getString("HOST_PROCESS_NAME");
   }

   public Object getResult()
   {
      return null;
   }
}
