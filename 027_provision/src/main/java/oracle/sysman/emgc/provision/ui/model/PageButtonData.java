/*
 * Adapts a PageButton to the renderer's DataObject interface by pairing it with one page. Each
 * selectValue key calls the matching button method with that page, so the answers are computed at
 * render time.
 */
package oracle.sysman.emgc.provision.ui.model;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

public class PageButtonData implements DataObject, Cloneable
{
  private static final String TEXT_KEY      = "text";
  private static final String SHORT_DESC_KEY = "shortDesc";
  private static final String VALUE_KEY     = "value";
  private static final String NAME_KEY      = "name";
  private static final String DISABLED_KEY  = "disabled";
  private static final String RENDERED_KEY  = "rendered";

  private final PageButton _button;
  /**
   * Transient; a copy shares the page of the instance it was copied from.
   */
  private transient AbstractPageContext _page;

  public PageButtonData(PageButton button, AbstractPageContext page)
  {
    _button = button;
    _page = page;
  }

  /**
   * Package-private copy used by clone; it keeps the same button and page references.
   */
  PageButtonData(PageButtonData other)
  {
    _button = other._button;
    _page = other._page;
  }

  public Object clone()
  {
    return new PageButtonData(this);
  }

  public Object selectValue(RenderingContext rc, Object key)
  {
    Locale locale = rc.getLocaleContext().getLocale();

    Object result = null;
    try
    {
      if (TEXT_KEY.equals(key))
      {
        result = _button.getText(_page, locale);
      }
      else if (NAME_KEY.equals(key))
      {
        result = _button.getName(_page);
      }
      else if (SHORT_DESC_KEY.equals(key))
      {
        result = _button.getShortDesc(_page, locale);
      }
      else if (VALUE_KEY.equals(key))
      {
        result = _button.getValue(_page);
      }
      else if (DISABLED_KEY.equals(key))
      {
        // The renderer asks for disabled, so the button's isEnabled answer is inverted.
        result = (_button.isEnabled(_page) ? Boolean.FALSE : Boolean.TRUE);
      }
      else if (RENDERED_KEY.equals(key))
      {
        result = (_button.isRendered(_page) ? Boolean.TRUE : Boolean.FALSE);
      }
    }
    catch (Exception err)
    {
      // Any exception from a button call is logged, and the key yields null.
      rc.getErrorLog().logError(err);
    }

    return result;
  }
}
