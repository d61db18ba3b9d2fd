/*
 * Writes a key=value properties file for a custom test driver trial and streams it to the test
 * driver host. The trial, its test and the driver type are looked up from the trial data in the
 * current TaasDPContext. An optional replacement URL is resolved from the test's OLT_REPLACE_URL
 * setting. Only when both the driver type and the trial are custom types are the custom
 * parameters, ENV_REPLACE_URL and TRIAL_NAME written into a file under the directory passed as the
 * first parameter. Any failure is written to the job error output and rethrown as a
 * ProcedureException.
 */
package oracle.sysman.ssa.taas.controller.functions;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;
import oracle.sysman.ssa.taas.model.tdm.pojo.CustomTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.testconsole.pojo.ParametersContainer;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomTrial;
import oracle.sysman.ssa.taas.model.testconsole.utilities.ReplaceUrlSetting;

public class StagePropertiesFile extends AbstractTaasFunction
{

  @Override
  public Object execute(Object[] parameters) throws ProcedureException
  {
    InputStream instream = null;
    try
    {
      TrialData trialData = TaasDPContext.getContext().getTrialData();
      Trial trial = TrialUtils.getTrial(trialData.getTrialID());
      Test test = TrialUtils.getTestForTrial(trialData.getTrialID());

      TestDriverManager tdMan = TestDriverManager.getInstance();
      TestDriverType tdtype = tdMan.getTestDriverType(test.getTestDriverTypeId());
      // The first value of the "targetHost" target list and the first credential in its map are
      // used. With no target or no credential an exception is thrown, which the catch below turns
      // into a ProcedureException.
      EMCredentialReference destHostCredRef = (EMCredentialReference) ((Target) getExecuteData().getTargetList("targetHost").getValues().get(0)).getCredentials().values().iterator().next();
      String url = null;
      String replaceUrlSettingStr = test.getString("OLT_REPLACE_URL");
      ReplaceUrlSetting replaceUrlSetting = oracle.sysman.ssa.taas.model.testconsole.utilities.ReplaceUrlSetting.create(replaceUrlSettingStr);
      // SPECIFIED takes the URL stored in the setting, and FROM_APPLIANCE builds host:port from
      // the environment. Any other type leaves url null, so ENV_REPLACE_URL is left out of the
      // file.
      if(replaceUrlSetting.getReplaceType().equals(oracle.sysman.ssa.taas.model.testconsole.utilities.ReplaceUrlSetting.ReplacementType.SPECIFIED.name()))
      {
        url = replaceUrlSetting.getNewUrl();
      }
      else if (replaceUrlSetting.getReplaceType().equals(oracle.sysman.ssa.taas.model.testconsole.utilities.ReplaceUrlSetting.ReplacementType.FROM_APPLIANCE.name()))
      {
        // The port is read from the environment VM's properties; host "envhost" with port value
        // "8080" gives "envhost:8080".
        url = trialData.getEnvironmentDetails().getHostName()+":"+TrialUtils.getPropValFromVM(trialData.getEnvironmentDetails().getHostName(), "input|Default|port");
      }
      
      String trial_name = trialData.getTrialName();
      if(tdtype instanceof CustomTestDriverType)
      {
        CustomTestDriverType customTdtype = (CustomTestDriverType) tdtype;
        // parameters[0] is the destination directory. The file name is the uploaded custom
        // properties file name, or custom.properties when none was uploaded.
        String fileName = (String) parameters[0]+"/";
        if(customTdtype.isCustomPropsFileUploaded())
        {
          fileName += customTdtype.getCustomPropsFile().getFilename();
        }
        else
        {
          fileName += "custom.properties";
        }
        // A custom driver type with a trial that is not a CustomTrial writes nothing and still
        // returns "".
        if (trial instanceof CustomTrial)
        {
          String customparamList = new String("");
          CustomTrial customtr = (CustomTrial) trial;
          ParametersContainer container = customtr.getCustomParameters();
          if(container != null)
          {
            List<oracle.sysman.ssa.taas.model.testconsole.pojo.Parameter> customparams = container.getCustomParameters();
            for(oracle.sysman.ssa.taas.model.testconsole.pojo.Parameter customParam:customparams)
            {
              // Each parameter is appended as "name=value\n" in list order; duplicate names are
              // written as they come.
              customparamList += customParam.getName() + "=" + customParam.getValue()+"\n";
            }
           
          }
          if(url != null)
          {
            customparamList += "ENV_REPLACE_URL="+url+"\n";
          }
          // TRIAL_NAME is always the last line and has no trailing newline.
          customparamList += "TRIAL_NAME="+trial_name;
          // getBytes() encodes with the platform default charset.
          instream = new ByteArrayInputStream(customparamList.getBytes());
          // The file goes to the test driver host, using the credential taken from the targetHost
          // target.
          TrialUtils.doSyncStreamTransferFromOMSToAgent(trialData.getTestDriverDetails().getHostName(), destHostCredRef, fileName, instream,LOGGER);
        }
      }
    }
    catch(Exception e)
    {
      writeToJobOutput("Error while invoking the TaasTrialDeployerDP. Please check error logs for details.", true);
      throw new ProcedureException("Error while setting the TaasTrialDeployerDP.", e);
    }
    finally
    {
      try {
        // Closed in finally so the stream is released whether or not the transfer failed.
        if (instream != null) instream.close();
      } catch (IOException ioex) {
        LOGGER.warning("Error closing input stream", instream);
      }
    }
    return "";
  }

}
