/*
 * Holds a lazily created single instance of this class and a static lookup that returns the
 * service template application module from the data control of that name in the current ADF
 * binding context. The lookup is static and does not use the instance.
 */
package oracle.sysman.ssa.dbaas.model.common.template;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceTemplateAM;

public class DatabaseServiceTemplateFactory

{
  private static DatabaseServiceTemplateFactory m_instance = null;


  private DatabaseServiceTemplateFactory()
  {
  }

  /**
   * Synchronized so that concurrent first calls create only one instance.
   */
  public synchronized static DatabaseServiceTemplateFactory instance()
  {
    if (m_instance == null)
      m_instance = new DatabaseServiceTemplateFactory();
    return m_instance;
  }

  /**
   * Method to retrieve the application modules based on the data controls on the Page.
   *
   * @return the application module
   */
  public static SdkssaServiceTemplateAM getSeviceTemplateAppModule()
  {
    DCDataControl dc = (DCDataControl)BindingContext.getCurrent().findDataControl("SdkssaServiceTemplateAMDataControl");
    SdkssaServiceTemplateAM amReport = (SdkssaServiceTemplateAM)dc.getApplicationModule();
    return amReport;
  }
}
