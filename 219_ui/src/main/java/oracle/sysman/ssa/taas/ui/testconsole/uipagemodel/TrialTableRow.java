/*
 * Wraps a Trial for one table row, with most getters reading the wrapped trial directly. Execution
 * logs are fetched fresh by trial id on each call, and fall back to a localized message when there
 * are none. The result text, icon and inline style come from a CustomTrialHomeViewModel built each
 * time getResult is called. Call load before any getter.
 */
package oracle.sysman.ssa.taas.ui.testconsole.uipagemodel;

import java.util.Date;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.ui.trialhome.custom.CustomTrialHomeViewModel;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

/**
 * Table row wrapping a trial
 *
 */
public class TrialTableRow
{

  private Trial trial;

  private static final Logger _logger = Logger.getLogger(TestTableRow.class);
  private static final String TRIAL_INVALID_ERR_MSG = "TRIAL_INVALID_ERR_MSG";
  //Message shown when a trial has no execution logs
  private static final String TRIAL_NO_LOGS_AVAILABLE = "TRIAL_NO_LOGS_AVAILABLE";

  private String sEnvironmentInstanceName;
  private String sTestInstanceName;
  private String status;
  private String sResult;
  private String sinlineStyle;
  private String sIcon;


  public TrialTableRow()
  {

  }

  public void load(Trial trialObj)
  {
    // Stores only the reference, so getters reflect later changes to the same Trial object.
    this.trial = trialObj;
  }

  public Trial getWrappedObject()
   {
    return trial;
   }

  private Exception wrapException(String trialName, Exception e)
  {
    // Fills the message key with the trial name, joins it with the cause's message and keeps the
    // original exception as the cause.
    String msg1 = MessageUtil.getDefaultBundleString(TRIAL_INVALID_ERR_MSG, trialName);
    String fullMsg = MessageUtil.getThrowableMessage(msg1, e);
    return new Exception(fullMsg, e);
  }

  public long getTrialId()
  {
    return trial.getTrialId();
  }

  public Trial getTrial()
  {
    return trial;
  }

  public String getName()
  {
    return trial.getName();
  }
  public String getDescription()
  {
    return trial.getDescription();
  }
  public int getStatus()
  {
    return trial.getStatus();
  }
  public String getOwner()
  {
    return trial.getOwner();
  }
  public Date getCreationDate()
  {
    return trial.getCreationDate();
  }
  public long getTestId()
  {
    return trial.getTestId();
  }
  public String getEnvMasterPwd()
  {
    return trial.getEnvMasterPwd();
  }

  public long getEnvStopDelaySeconds()
  {
    return trial.getEnvStopDelaySeconds();
  }

  public long getEnvDeleteDelaySeconds()
  {
    return trial.getEnvDeleteDelaySeconds();
  }

  public long getEnvInstanceId()
  {
    return trial.getEnvInstanceId();
  }

  public void setEnvironmentInstanceName(String sEnvironmentInstanceName)
  {
    this.sEnvironmentInstanceName = sEnvironmentInstanceName;
  }
  public String getEnvironmentInstanceName()
  {
    return trial.getEnvInstanceName();
  }

  public void setTestDriverInstanceName(String sTestInstanceName)
  {
    this.sTestInstanceName = sTestInstanceName;
  }
  public String getTestDriverInstanceName()
  {
    return trial.getTdInstanceName();
  }

  public void setTrialStatus(String Value)
  {
    this.status = Value;
  }
  public String getTrialStatus()
  {
    return trial.getStatusText();
  }

  public String getTrialExecLogs() throws TestConsoleException
  {
    //Get Latest Value .
    if(trial!=null)
    {
      // Refetches the trial by id through the manager for that trial, so the logs reflect current
      // state rather than the trial captured by load.
      Trial latestTrial = TestConsoleManager.getInstanceByTrialId(trial.getTrialId()).getTrial(trial.getTrialId());
      String logs = latestTrial.getTrialExecLogs();
      // Null or empty logs both map to the localized no-logs message, as does a row with no trial
      // loaded.
      if(logs ==null || "".equals(logs))
      {
        return MessageUtil.getDefaultBundleString(TRIAL_NO_LOGS_AVAILABLE);
      }
      else
      {
        return logs;
      }
    }
    else
     return MessageUtil.getDefaultBundleString(TRIAL_NO_LOGS_AVAILABLE);
  }



  public Date getTrialStartTime()
  {
    return trial.getStartTime();
  }
  public Date getTrialEndTime()
  {
    return trial.getEndTime();
  }
//Result of the trial shown in the trial home page
  public Long getResultCode()
   {
     // Read from the trial's CUSTOM_TRIAL_RESULT value as a Long.
     return trial.getLong("CUSTOM_TRIAL_RESULT");
   }

   /**
    * Each call rebuilds the result, icon and inline style, overwriting whatever the setters stored
    * before.
    */
   public String getResult()
   {
     initResultData();
     return sResult;
   }

   public void setResult(String value)
   {
     this.sResult = value;
   }

   private void initResultData()
   {
     // The view model is built from the wrapped trial, and its three values are copied into this
     // row together.
     CustomTrialHomeViewModel customModel = CustomTrialHomeViewModel.newInstance(this.getWrappedObject());
     this.setResult(customModel.getResult());
     this.setResultIcon(customModel.getResultIcon());
     this.setResultInlineStyle(customModel.getResultInlineStyle());
   }

   public void setResultInlineStyle(String value)
   {
     this.sinlineStyle = value;
   }
   public String getResultInlineStyle()
   {
     // Filled only by initResultData or the setter, so it stays null until getResult has run
     // unless it was set directly.
     return this.sinlineStyle;
   }

   public void setResultIcon(String value)
   {
     this.sIcon = value;
   }
   public String getResultIcon()
   {
     // Like the inline style, this is null until getResult runs or setResultIcon is called, as the
     // OFT loader does.
     return this.sIcon;
   }

}
