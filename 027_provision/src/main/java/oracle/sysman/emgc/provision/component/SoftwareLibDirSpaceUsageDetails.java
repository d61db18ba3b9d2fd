package oracle.sysman.emgc.provision.component;

/**
 * This class encpsulates details regarding space utilization by software library directories. Information contained in this class includes the location of the
 * directory. Also it will contain other errors and warning messages, if any.
 */
@Deprecated
public class SoftwareLibDirSpaceUsageDetails
{

  /**
   * Location of the software library directory
   */
  private String location       = null;

  /**
   * array of error messages.
   */
  private String[] errorMessages   = null;

  /**
   * Array of warning messages.
   */
  private String[] warningMessages = null;


  /**
   * The arrays are kept as given, without copying, and may be null when there are no errors or
   * warnings.
   */
  public SoftwareLibDirSpaceUsageDetails(String location , String[] errorMessages, String[] warningMessages)
  {
    this.location = location;
    this.errorMessages = errorMessages ;
    this.warningMessages = warningMessages;
  }


  /**
   * Method returns the software library directory location.
   * @return   Location of the directory.
   */
  public String getLocation()
  {
    return location;
  }



  /**
   * Method returns array of error messages associated with the space utilization details
   * @return array of error messages.
   */
  public String[] getErrorMessages()
  {
    // The stored array itself is returned, so a caller's changes to it alter this object.
    return errorMessages;
  }

  /**
   * Method returns array of warning messages associated with the space utilization details. 
   * @return array of warnings messages.
   */
  public String[] getWarningMessages()
  {
    return warningMessages;
  }

}
