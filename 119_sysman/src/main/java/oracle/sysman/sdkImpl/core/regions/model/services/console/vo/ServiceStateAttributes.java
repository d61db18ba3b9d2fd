/*
 * StateAttributes subclass whose instance fields, after super() returns, read the current
 * execution context's locale and load the region's message bundle for it; TRANSPARENT holds -1.
 */
package oracle.sysman.sdkImpl.core.regions.model.services.console.vo;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.corrChart.StateAttributes;

public class ServiceStateAttributes extends StateAttributes
{
  public static final int TRANSPARENT    = -1;

  private Locale m_locale = EMExecutionContext.getExecutionContext().getLocale();
  private ResourceBundle m_rb =
    ResourceBundle.getBundle("oracle.sysman.sdkImpl.core.regions.model.SdkcoreRegionsUiModelMsg", m_locale);

  public ServiceStateAttributes ()
  {
    super();
  }
}
