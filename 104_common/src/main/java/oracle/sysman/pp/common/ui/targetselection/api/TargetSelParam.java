package oracle.sysman.pp.common.ui.targetselection.api;

/**
 * Parameter interface to contain Input and Output types.
 * 
 * @see oracle.sysman.pp.common.ui.targetselection.api.TargetSelInput Input Type
 * @see oracle.sysman.pp.common.ui.targetselection.api.TargetSelOutput Output Type
 * 
 */
public interface TargetSelParam
{

  /**
   * Return the Input object
   * 
   * @see oracle.sysman.pp.common.ui.targetselection.api.TargetSelInput TargetSelInput
   */
  public TargetSelInput getTargetSelInput();

  /**
   * Return the Output object
   * 
   * @see oracle.sysman.pp.common.ui.targetselection.api.TargetSelOutput TargetSelOutput
   */
  public TargetSelOutput getTargetSelOutput();

}
