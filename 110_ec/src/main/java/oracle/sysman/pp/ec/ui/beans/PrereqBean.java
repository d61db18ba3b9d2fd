package oracle.sysman.pp.ec.ui.beans;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.ec.ui.ExtendClusterUtil;

import org.apache.log4j.Category;

/**
 * Model class of perform pre-requisites section.
 * All the attributes required for perform pre-requisites UI go in here.
 *
 */

public class PrereqBean
{
  /**
   * Log4j Category for PreReqBean - Handles all the Perform Prerequisites
   */
  private static Category LOGGER = Category.getInstance(PrereqBean.class);
  
  /**
   * This determines whether to collapse or expand the perform prereqs section.
   */
  boolean hideShowDisclosed = false;
  
  /**
   * This will be true, if the Skip prereq checkbox is selected, otherwise it stays false.
   */
  boolean skipPrereqs = false;
  
  /**
   * This is used as the collasible label for perform prereqs section.
   */
  String hideShowHeaderText;
  
  
/**
 * Constructor
 * @param pageInfo
 */
  public PrereqBean(PageInfo pageInfo)
  {
    ResourceBundle ecRB =  ExtendClusterUtil.getResourceBundle(pageInfo.getServletRequest());
    hideShowHeaderText = ecRB.getString("PREREQS_HEADER_RUN");
  }

/**
 * To check if pre-requisites have to be run
 * @return boolean
 */
  public boolean isRunPrereq ()
  {
    // This simply returns the opposite of skipPrereqs.
    if (skipPrereqs)
    {
      return false;
    }
    else
    {
        return true;
    }
  }



  public String getHideShowHeaderText()
  {
    return hideShowHeaderText;
  }

  public void setHideShowHeaderText(String hideShowHeaderText)
  {
    this.hideShowHeaderText = hideShowHeaderText;
  }
  
  public boolean getSkipPrereqs()
  {
    return this.skipPrereqs;
  }
  public void setSkipPrereqs(boolean skipPrereqs)
  {
    this.skipPrereqs = skipPrereqs;
  }
  public void setPrereqValue(String val)
  {
    LOGGER.debug("PrereqBean: setPrereqValue: Method Entry");
    LOGGER.debug("CHECK BOX VALUE IS" + val);
    LOGGER.debug("Hide show disclosed is" + hideShowDisclosed);
    // When the section is hidden, a null value leaves skipPrereqs unchanged and only logs.
    if( val ==null && hideShowDisclosed==false)
    {
      LOGGER.debug("Section is hidden. Keeping default SkipPrereqs true");
    }
    // When the section is shown, a null value means the checkbox was unchecked, so prerequisites
    // will run.
    if( val ==null && hideShowDisclosed==true )
    {
      this.setSkipPrereqs(false);
      LOGGER.debug("Section is NOT hidden. Setting SkipPrereqs false");
    }
    // Only the literal value "on" sets skip; any other non-null value leaves skipPrereqs
    // unchanged.
    if( val !=null && val.equals("on") )
    {
      this.setSkipPrereqs(true);
      LOGGER.debug("Section is NOT hidden. Got CheckBox value on. Keeping default value true");
    }
    LOGGER.debug("PrereqBean: setPrereqValue: Method Exit");
  }


  public boolean isHideShowDisclosed()
  {
    return hideShowDisclosed;
  }

  public void setHideShowDisclosed(boolean hideShowDisclosed)
  {
    LOGGER.debug("PrereqBean: setHideShowDisclosed: Method Entry");
    this.hideShowDisclosed = hideShowDisclosed;
    LOGGER.debug("PrereqBean: setHideShowDisclosed: Method Entry");
  }
}
