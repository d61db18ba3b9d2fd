package oracle.sysman.sdkImpl.core.lm.model.project;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.eml.ecm.lm.project.ProjectPriority;
import oracle.sysman.eml.ecm.lm.project.ProjectStatus;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;
import oracle.sysman.sdkImpl.core.lm.model.util.StringCharPair;

/**
 *  Utility methods for translating DB value to LNS & vice versa
 */
public class ProjectNLSUtils extends SdkModelNLSUtil
{
  
 /**
   * Get the string name for the priority
   * @param projectPriority char value for the priority
   * @return the string name for the priority
   */
  public static String getTranslatedPriority(char projectPriority)
  {
    // The raw character is the fallback text when the priority has no case below.
    String translated = String.valueOf(projectPriority);
    ProjectPriority priority = ProjectPriority.valueOfId(projectPriority);
    
    // A switch on a null enum throws NullPointerException, so an unknown id fails here, unlike
    // getPriorityOrder.
    switch (priority)
    {
    case URGENT:
        translated = getString(ProjectConst.NLSID_URGENT);
        break;
    case VERY:
        translated = getString(ProjectConst.NLSID_VERY_HIGH);
        break;
    case HIGH:
        translated = getString(ProjectConst.NLSID_HIGH);
        break;
    case MEDIUM:
        translated = getString(ProjectConst.NLSID_MEDIUM);
        break;
    case LOW:
        translated = getString(ProjectConst.NLSID_LOW);
        break;
     default:
   }

    return translated;
  }
  
  /**
   * Get the order number in the priority list
   * @param projectPriority char value for the priority
   * @return the order number for the priority
   */
  public static int getPriorityOrder(char projectPriority)
  {
      // An unknown id gets order 0, the same as the first declared priority.
      int order = 0;
      ProjectPriority priority = ProjectPriority.valueOfId(projectPriority);
      if(priority!=null)
          order = priority.ordinal();
      return order;  
  }
  /**
   * Gets the list of all priorities
   *
   * @return the list of all priorities
   */
  public static List <StringCharPair> getPriorityList()
  {
    ArrayList <StringCharPair> projectPriority = new ArrayList<StringCharPair>();

    for (ProjectPriority e : EnumSet.allOf(ProjectPriority.class))
    {
      // The list follows enum declaration order, pairing each label with its stored character.
      projectPriority.add(new StringCharPair(getTranslatedPriority(e.getId()), e.getId()));
    }
    
    return projectPriority;
  }
  
  
  /**
   * Get the string name for the status
   * @param projectStatus char value for the status
   * @return the string name for the status
   */
  public static String getTranslatedStatus(char projectStatus)
  {
    // The raw character is the fallback, for example for CANCELLED, which has no case.
    String translated = String.valueOf(projectStatus);
    ProjectStatus status = ProjectStatus.valueOfId(projectStatus);
    
    // Throws NullPointerException if the id maps to no status.
    switch (status)
    {
      case PENDING_ACTIVATION:
        translated = getString(ProjectConst.NLSID_PENDING_ACTIVATION);
        break;
      // Analysis in progress is shown with the same label as ACTIVE.
      case ANALYSIS_IN_PROGRESS:
          translated = getString(ProjectConst.NLSID_ACTIVE);
          break;
        
      case ACTIVE:
        translated = getString(ProjectConst.NLSID_ACTIVE);
        break;
      case COMPLETED:
          translated = getString(ProjectConst.NLSID_COMPLETED);
          break;
      case DEACTIVATED:
          translated = getString(ProjectConst.NLSID_DEACTIVATED);
          break;
      case FAILED_ACTIVATION:
          translated = getString(ProjectConst.NLSID_FAILED);
          break;
      case SPECIFICATION_IN_PROGRESS:
          translated = getString(ProjectConst.NLSID_SPECIFICATION_IN_PROGRESS);
          break;
    }
    return translated;

}
  /**
   * Get the order number in the projectStatus list
   * @param projectStatus char value for the status
   * @return the order number for the status
   */
  public static int getStatusOrder(char projectStatus)
  {
      // An unknown id gets order 0, the same as the first declared status.
      int order = 0;
      ProjectStatus status = ProjectStatus.valueOfId(projectStatus);
      if(status!=null)
          order = status.ordinal();
      return order;  
  }
  
  /**
   * Gets the list of all projectStatus
   *
   * @return the list of all projectStatus
   */
  public static List <StringCharPair> getStatusList()
  {
    // The loop adds nothing, so this list is always returned empty.
    ArrayList <StringCharPair> projectStatus = new ArrayList<StringCharPair>();

    for (ProjectStatus status : EnumSet.allOf(ProjectStatus.class))
    {
    }

    return projectStatus;
  }
  
  /**
   * Returns the translated job type
   * @param jobType job type
   * @return the translated job type
   */
  public static String getNLSJobType (final String jobType)
  {
    //
    // Localize Job Type
    //
    final HttpServletRequest request = (HttpServletRequest) AdfUtil.servletRequest();
    //
    // A job type given in hex is labelled as multitask
    //
    final boolean isHex = jobType.matches("[0-9A-F]+");
    String nlsJobType  = JobUIUtil.getLocalizedJobTypeLabel(request, isHex ? "multitask" : jobType);
  
    return nlsJobType;
  }
}
