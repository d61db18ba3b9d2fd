package oracle.sysman.fmw.provcommon.ui;

import oracle.sysman.emInternalSDK.fmw.provcommon.ui.FmwProvCommonProcedureConfigData;

/**
 * View Class for a non-launchable deployment procedure.
 *
 * Provides the values used to show the
 *
 * information about this non-launchable deployment procedure.
 */

public class NonLaunchableDpView
{
  private String header = null;
  private String dpName = null;

  /**
   * No-argument constructor; reads the procedure name and display name.
   */
  public NonLaunchableDpView()
  {
    // Both fields are read once here from a fresh config object, so later changes to the procedure
    // configuration are not reflected in an existing view.
    FmwProvCommonProcedureConfigData procConfig = new FmwProvCommonProcedureConfigData() ;
    dpName = procConfig.getProcedure().getName();
    header = procConfig.getDisplayName();

  }

  /**
   * @return : Header (Display name) of the non-launchable deployment procedure.
   */
  public String getHeader()
  {
    return header;
  }

  /**
   * @return : Name of the non-launchable deployment procedure.
   */
  public String getDpName()
  {
    return dpName;
  }

  /**
   * @return : Help text pattern for describing the procedure input; {0} is the procedure name.
   */
  public String getInputFileHelp()
  {
    // The {0} placeholder is left unfilled; callers must substitute the procedure name, for
    // example with getDpName().
    return "emcli describe_procedure_input -name={0}";
  }

  /**
   * @return : Help text pattern for submitting the procedure; {0} is the procedure name.
   */
  public String getSubmitDpHelp()
  {
    // The input file is referenced as data:input.properties, so the user supplies that properties
    // file when submitting.
    return "emcli submit_procedure -name={0} -input_file=data:input.properties";
  }

}
