/*
 * Contract for a button shared across pages. Each method receives the page context, so one
 * instance can work out its text, name, value and enabled and rendered state per page.
 * handleClickEvent returns where to forward after a click.
 */
package oracle.sysman.emgc.provision.ui.model;

import java.util.Locale;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.util.LocalizedException;

public interface PageButton
{
  public String getText(AbstractPageContext pageContext, Locale locale) throws LocalizedException;
  public String getShortDesc(AbstractPageContext pageContext, Locale locale) throws LocalizedException;
  public String getName(AbstractPageContext pageContext) throws LocalizedException;
  public String getValue(AbstractPageContext pageContext) throws LocalizedException;
  
  public boolean isEnabled(AbstractPageContext pageContext) throws LocalizedException;
  public boolean isRendered(AbstractPageContext pageContext) throws LocalizedException;
  
  public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo) throws LocalizedException;
}
