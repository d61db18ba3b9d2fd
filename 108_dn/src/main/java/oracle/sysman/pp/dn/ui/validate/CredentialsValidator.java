/*
 * Reports pending credential errors stored on page segment contexts through the shared
 * DeleteNodeMessageHandler. validate passes each context to doValidation. A context fails only
 * when it is one of the two credential segment types and both its TITLE_LIST and MSG_LIST
 * attributes are non-empty. Each listed key is resolved in the resource bundle and added to the
 * request as an error message.
 */
package oracle.sysman.pp.dn.ui.validate;

import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.pp.dn.ui.DeleteNodeUtil;
import oracle.sysman.pp.dn.ui.ctlrs.DeleteNodeMessageHandler;

public class CredentialsValidator
{

  /**
   * Lazily created on the first getInstance call and reused after that.
   */
  private static CredentialsValidator instance = null;

  private DeleteNodeMessageHandler msgHandler = DeleteNodeMessageHandler
      .getInstance();

  private CredentialsValidator()
  {

  }

  public static CredentialsValidator getInstance()
  {
    if (instance == null)
    {
      instance = new CredentialsValidator();
    }

    return instance;
  }

  /**
   * Checks every context instead of stopping at the first failure, so the errors of all segments
   * get queued. A null or empty array returns true.
   */
  public boolean validate(PageSegmentContext[] pCtxts)
  {
    System.out.println("CredentialsValidator.validate : Method Entry");
    boolean isValid = true;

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
    System.out.println("CredentialsValidator.validate : Method Entry");

    return isValid;
  }

  /**
   * Segments of other types pass. A credential segment also passes when either list is missing or
   * empty.
   */
  private boolean doValidation(PageSegmentContext psc)
  {
    System.out.println("CredentialsValidator.doValidation : Method Entry");
    boolean isValid = true;

    List titleList = null;
    List msgList = null;

    ResourceBundle ecRB = DeleteNodeUtil.getResourceBundle(psc
        .getHttpServletRequest());

    // Only the PAGE_SEGMENT_TYPE_PROV_CREDS and PAGE_SEGMENT_TYPE_PROV_CREDS_NG segment types are
    // checked.
    if ((psc != null)
        && ((psc.getPageSegmentType()
            .equals("PAGE_SEGMENT_TYPE_PROV_CREDS")) || (psc
            .getPageSegmentType().equals(
                "PAGE_SEGMENT_TYPE_PROV_CREDS_NG"))))
    {
      System.out.println("Current Page Segment Instance = "
          + psc.getPageSegmentInstanceName());
      
      titleList = (List) psc
          .getAttribute("TITLE_LIST");
      msgList = (List) psc.getAttribute("MSG_LIST");

      System.out.println("The list of titles is = " + titleList);
      System.out.println("The list of messages is = " + msgList);

      if ((titleList != null) && (!titleList.isEmpty()) && (msgList != null)
          && (!msgList.isEmpty()))
      {
        isValid = false;
        String title = null;
        String msg = null;

        // Iterates over msgList and pairs each message key with the title key at the same index.
        // Each key gets the segment instance name appended before the bundle lookup: with title
        // key T_ and instance N1, the bundle key is T_N1.
        for (int i = 0; i < msgList.size(); i++)
        {
          title = ecRB.getString((String) titleList.get(i)
              + psc.getPageSegmentInstanceName());
          msg = ecRB.getString((String) msgList.get(i)
              + psc.getPageSegmentInstanceName());
          // Each title and message pair is added as a separate error on the segment's request.
          msgHandler.addErrorMsg(psc.getHttpServletRequest(), title,
              msg);
        }
      }
    }

    System.out.println("Validation successful = " + isValid);
    System.out.println("CredentialsValidator.doValidation : Method Exit");
    return isValid;
  }
}
