package oracle.sysman.pp.common.ui.targetselection.beans;

/**
 * Class contains the Advanced parameter details from Discover page. This class is helpful for
 * giving Adavnced Parameter details to Opener APP.
 * 
 * @see oracle.sysman.pp.common.ui.targetselection.beans.TargetSelDetails Target Selection Details
 */
public class TargetSelAdvParamDetails
{
  /**
   * Stage Location value
   */
  private String stageLocation;
  /**
   * Additional Parameters values.
   */
  private String additionalParameters;

  /**
   * Carries the stage location and the additional parameters string back to the opener app,
   * alongside TargetSelDetails.
   */
  public TargetSelAdvParamDetails()
  {
    super();
  }

  /**
   * Sets Stage Location in Discovered details.
   * 
   * @param p_stageLocation String
   */
  public void setStageLocation(String p_stageLocation)
  {
    this.stageLocation = p_stageLocation;
  }

  /**
   * Gets Stage Location in Discovered details object.
   * 
   * @return String stageLocation
   */
  public String getStageLocation()
  {
    return stageLocation;
  }

  /**
   * Sets Additional Parameters in Discovered details.
   * 
   * @param p_additionalParameters String
   */
  public void setAdditionalParameters(String p_additionalParameters)
  {
    this.additionalParameters = p_additionalParameters;
  }

  /**
   * Gets Additional Parameters in Discovered details object.
   * 
   * @return String additionalParameters
   */
  public String getAdditionalParameters()
  {
    return additionalParameters;
  }

}
