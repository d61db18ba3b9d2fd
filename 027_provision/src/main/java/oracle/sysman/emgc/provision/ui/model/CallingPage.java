/*
 * A pair of callbacks for OK and Cancel on a page context; each returns the PageForward to
 * navigate to and may throw LocalizedException.
 */
package oracle.sysman.emgc.provision.ui.model;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.util.LocalizedException;

public interface CallingPage
{
  public PageForward onOk(AbstractPageContext pageContext, PageInfo pageInfo) throws LocalizedException;
  public PageForward onCancel(AbstractPageContext pageContext, PageInfo pageInfo) throws LocalizedException;
}
