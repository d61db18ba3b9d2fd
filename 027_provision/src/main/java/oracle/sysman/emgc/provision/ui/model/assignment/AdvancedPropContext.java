/*
 * Page context for the advanced-properties edit page of one assignment view type. It is built with
 * OK/Cancel buttons created from the calling page. It routes each submitted name/value pair to the
 * property data and exposes that data to the renderer under the "data" key, handing other keys to
 * the base class. Cloning shares the same property data object rather than copying it.
 */
package oracle.sysman.emgc.provision.ui.model.assignment;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * This class handles the context of the properties page for the particular
 * view type.
 *
 */
public class AdvancedPropContext extends AbstractPageContext
{
  private static final String PROPERTY_FORM_NAME = "propertyForm";
  private static final String DATA_OBJ_KEY = "data";
  /**
   * Shared between an instance and its clones, so edits made through any of them reach the same
   * object.
   */
  private AssignmentPropertyData _propData;

  public AdvancedPropContext(CallingPage callingPage,
                               AssignmentPropertyData propData)
  {
    super(PROPERTY_FORM_NAME, propData.getViewType(), 
          AssignModelRsrc.LBL_EDIT_PROP,
          AbstractPageButton.getOkCancelButtons(callingPage));
    _propData = propData;
  }

  public AdvancedPropContext(AdvancedPropContext other)
  {
    super(other);
    _propData = other._propData;
  }

  public AssignmentPropertyData getPropertyData()
  {
    return _propData;
  }

  // Implement Cloneable
  public final Object clone()
  {
    return new AdvancedPropContext(this);
  }

  // Get the URL for a section
  public String getPage()
  {
    // The path is relative to _consolePath, which comes from the base class.
    return _consolePath + "/"
      + "provision/assignments/advancedProperty";
  }

  // Set apply back to assignment
  public void setParameter(String name, String value, Locale locale)
      throws LocalizedException
  {
    // Each submitted pair is handed to all fifteen setters in this order, and which one uses a
    // given name is decided inside AssignmentPropertyData. A LocalizedException from any setter
    // skips the remaining ones.
    _propData.setNFS(name, value, locale);
    _propData.setFIREWALL(name, value, locale);
    _propData.setSYSCTL(name, value, locale);
    _propData.setNTP(name, value, locale);
    _propData.setNIS(name, value, locale);
    _propData.setAgentInstallUser(name, value, locale);
    _propData.setAgentInstallGroup(name, value, locale);
    _propData.setAgentInstallLoc(name, value, locale);
    _propData.setAgentInstallRPMPath(name, value, locale);
    _propData.setEnableSudo(name, value, locale);
    _propData.setINITTAB(name, value, locale);
    _propData.setPOSTSECTION(name, value, locale);
    _propData.setOracleHomePath(name, value, locale);
    _propData.setSELINUX(name, value, locale);
    _propData.setBootProp(name, value, locale);
  }

  public Object selectValue(RenderingContext rc, Object key)
  {
    // The "data" key returns the property data itself; an exception is logged to the rendering
    // context and yields null.
    Object result = null;
    Locale locale = rc.getLocaleContext().getLocale();

    try
    {
      if (DATA_OBJ_KEY.equals(key))
      {
        result = _propData;
      }
      else
      {
        result = super.selectValue(rc, key);
      }
    }
    catch (Exception err)
    {
      rc.getErrorLog().logError(err);
    }
    return result;
  }
}
