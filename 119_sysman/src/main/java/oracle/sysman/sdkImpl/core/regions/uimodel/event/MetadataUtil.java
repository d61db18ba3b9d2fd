package oracle.sysman.sdkImpl.core.regions.uimodel.event;

import java.util.List;
import java.util.Locale;

import oracle.sysman.core.common.events.metadata.EventCategory;
import oracle.sysman.core.common.events.metadata.EventMetadataManager;
import oracle.sysman.core.common.events.metadata.PriorityCode;
import oracle.sysman.core.common.events.metadata.ResolutionState;
import oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode;
import oracle.sysman.emSDK.app.EMExecutionContext;

/**
 * MetadataUtil abstracts the metadata api. it provides methods for returning the severity,priority,category labels based on internal codes.
 * 
 */
public class MetadataUtil
{
  public static final String DASH_FOR_NO_VALUE       = "-";
  /**
   * gets the current users locale from execution context.
   * @return Locale 
   */
  private static Locale getLocale()
  {
    return EMExecutionContext.getExecutionContext().getLocale();
  }
  
  /**
   * This method is used to get the severity label from MetadataAPI, which is to be displayed in Otuside Table and Category fragment screen based on the severity code 
   * @param sevCode 
   * @return
   */
  public static String getSeverityLabel(int sevCode) {
	// Returns null, not DASH_FOR_NO_VALUE, when the code maps to no SeverityCode, so callers must
	// handle null.
	String label=null;
    SeverityCode sev=SeverityCode.getSeverityCode(sevCode);
    if(sev != null){
      label = sev.getLocalizedLabel(getLocale());
    }

    return label;
  }

/**
  * This method is used to get the priority label from MetadataAPI, which is is to be displayed in Outside Table and Category fragment screen based on the priority code.
  * 
  * @param prCode
  * @return
  */
  public static String getPriorityLabel(int prCode) {
 // As with severity, an unknown priority code yields null rather than a placeholder.
 String label=null;
 PriorityCode pr=PriorityCode.getPriorityCode(prCode);
 if(pr != null)
 return pr.getLocalizedLabel(getLocale());

 return label;
  }
 
  /**
   * getIncidentResolutionStateLabel abstracts the reading of the incident resolution states.
   * 
   * This method returns the localized label for the incident resolution state, based on the code passed in.
   * 
   * @param resCode -- valid code for resolution state.
   * 
   * @return String localized incident resolution state label.
   */
  public static String getIncidentResolutionStateLabel(String resCode) {
    
    List <ResolutionState> res = EventMetadataManager.getInstance().getIncidentResolutionStates();

    for ( ResolutionState rs: res ) {
      // Matching is exact and case-sensitive; an unmatched code is returned unchanged as its own
      // label. A null resCode never matches here and then throws on toString below.
      if (rs.getName().equals(resCode)) {
        return rs.getLabel(getLocale());
      }
    }
    return resCode.toString();
  }

  /**
   *  getProblemResolutionStateLabel-  abstracts the reading of the problem resolution states.
   *  
   * @param resCode -- the resolution state code.
   * @return String the label which displays resolution state.
   */
  public static String getProblemResolutionStateLabel(String resCode) {

    List <ResolutionState> res = EventMetadataManager.getInstance().getProblemResolutionStates();

    for ( ResolutionState rs: res ) {
    	// An unmatched code falls through and is returned as given, so an unknown state shows its
    	// raw name rather than failing.
    	if (rs.getName().equals(resCode)) {
    		return rs.getLabel(getLocale());
    	}
    }
    return resCode;
  }
  
  /**
   *  getCategoryLabel-  abstracts the reading of the Event Category.
   *  
   * @param catBitSet -- bit set of the category codes.
   * @return String the comma-separated labels of the set categories, or an empty string if none is set.
   */
  public static String getCategoryLabel(int catBitSet) {

     String combinedLabel = "";
      
     // Zero or negative input returns empty without touching the metadata manager. A set sign bit
     // makes the int negative, so such input also yields empty.
     if(catBitSet <=0)
     return "";

     List<EventCategory> catList = EventMetadataManager.getInstance().getCategories();
      
      for(EventCategory cat:catList)
      {
         // A category is listed when any of its bits overlap the input. For example, input 5 (bits
         // 1 and 4) picks categories with bitmap 1 or 4, joined as "A,B" in the manager's list
         // order.
         if((cat.getBitmap()&catBitSet)>0)
         {
           combinedLabel += cat.getLocalizedLabel(getLocale()) + ",";
         }
      }
      
      // drop the trailing comma
      if( combinedLabel != null && combinedLabel.length() >0)
      combinedLabel = combinedLabel.substring(0, combinedLabel.length() - 1);
      
      return combinedLabel;
  }
  
  /**
   * This method returns the severity image path based on the severity code 
   * @param severity
   * @return
   */
  public static String getSeverityImage(int severity){
	String img="";
	// The checks are independent ifs, not else-ifs; each compares against one constant, so at most
	// one matches. Severities other than these four give an empty path.
	SeverityCode sev = SeverityCode.getSeverityCode(severity);
	if(sev == null) {
		return img;
	}
	if(sev.equals(SeverityCode.CRITICAL)) {
		img = "/images/error.png";
	}
	if(sev.equals(SeverityCode.WARNING)) {
		img = "/images/warning.png";
	} 
	if(sev.equals(SeverityCode.FATAL)) {
		img = "/images/fatal_error_16x16.png";
	}
	if(sev.equals(SeverityCode.MINOR_WARNING)) {
		img = "/images/minor_warning_16x16.png";
	}
	return img;
  }

}
