/*
 * Turns error keys stored on provisioning schedule page segments into error messages, and reports
 * the page as invalid when any segment carries them. Every context is checked. Keys are looked up
 * unchanged in the provisioning common resource bundle, unlike the credentials check, which
 * appends the segment instance name.
 */
package oracle.sysman.pp.ec.ui.validate;

import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.pp.ec.ui.ctlrs.ExtendClusterMessageHandler;

public class ScheduleValidator
{
  private static ScheduleValidator instance = null;

  private ExtendClusterMessageHandler msgHandler = ExtendClusterMessageHandler.getInstance();

  // Disable Constructor
  private ScheduleValidator()
  {
  }

  public static ScheduleValidator getInstance()
  {
    if (instance == null)
    {
      instance = new ScheduleValidator();
    }
    return instance;
  }

  /**
   * Do the Validations for Provisioning Schedule segment
   *
   * @param pCtxts
   * @return
   */
  public boolean validate(PageSegmentContext[] pCtxts)
  {
    System.out.println("ScheduleValidator.validate : Method Entry");
    boolean isValid = true;

    // A null or empty array is valid. Otherwise the loop keeps going after a failure, so every
    // segment queues its messages.
    if ((pCtxts != null) && (pCtxts.length > 0))
    {
      for (int i = 0; i < pCtxts.length; i++)
      {
        if (!doValidation(pCtxts[i]))
        {
          isValid = false;
        }
      }
    }
    System.out.println("Is Validation Success = " + isValid);

    System.out.println("ScheduleValidator.validate : Method Entry");

    return isValid;
  }

  /**
   * Validate Schedule segment
   *
   * @param psc
   * @return
   */
  private boolean doValidation(PageSegmentContext psc)
  {
    System.out.println("ScheduleValidator.doValidation : Method Entry");

    boolean isValid = true;

    List titleList = null;
    List msgList = null;

    ResourceBundle pcRB = ProvCommonUtil.getResourceBundle(psc.getHttpServletRequest());

    // Segments of any other type pass without checks.
    if ((psc != null) && (psc.getPageSegmentType().equals("PAGE_SEGMENT_TYPE_PROV_SCHEDULE")))
    {
      System.out.println("Current Page Segment Instance = " +
                         psc.getPageSegmentInstanceName());

      titleList = (List)psc.getAttribute("TITLE_LIST");
      msgList = (List)psc.getAttribute("MSG_LIST");

      System.out.println("The list of titles is = " + titleList);
      System.out.println("The list of messages is = " + msgList);

      // Both parallel lists must be non-empty for a failure. titleList is read at each message
      // index, so it must be at least as long as msgList.
      if ((titleList != null) && (!titleList.isEmpty()) && (msgList != null) &&
          (!msgList.isEmpty()))
      {
        isValid = false;

        for (int i = 0; i < msgList.size(); i++)
        {
          // Keys are resolved exactly as stored. A key missing from the bundle makes getString
          // throw MissingResourceException.
          String title = pcRB.getString((String)titleList.get(i));
          String msg = pcRB.getString((String)msgList.get(i));

          msgHandler.addErrorMsg(psc.getHttpServletRequest(), title, msg);
        }

      }

    }

    System.out.println("Validation successful = " + isValid);

    System.out.println("ScheduleValidator.doValidation : Method Exit");

    return isValid;
  }
}
