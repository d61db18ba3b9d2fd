package oracle.sysman.emas.mwc.ssa.uimodel;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.wls.WLSUtils;
import oracle.sysman.emas.mwc.wlaas.model.func.outerdp.CreateServiceInstanceStep;

/**
 * EMSDK View Model for the Middleware Service Application Home page Breadcrumb.
 * This Model class preprocesses attributes for passing to FTL templates.
 * 
 * Provides the params serviceFamily, serviceDisplayName and appDisplayName.
 * 
 */
public class BreadcrumbModel
{
  private static final String MWAAS_FAMILY_TYPE = "MWAAS";
  private String              m_targetName;
  private String              m_appName;
    
  private Map<String,String>  m_params;

  public void setTargetName(String name)
  {
    m_targetName = name;
  }

  public void setAppName(String name)
  {
    m_appName = name;
  }
    
  public Map<String, String> getParams()
  {
    return m_params;
  }

  @PostConstruct
  public void initializeData()
  { 
    String serviceDisplayName = CreateServiceInstanceStep.getServiceDisplayName(m_targetName);
    // A null application name yields a null appDisplayName entry rather than skipping the key.
    String appDisplayName = (m_appName == null) ? null : WLSUtils.extractDisplayName(m_appName);

    // Create the three parameters required for the breadcrumb link.
    m_params = new HashMap<String, String>(3);
    m_params.put("serviceFamily", MWAAS_FAMILY_TYPE);
    m_params.put("serviceDisplayName", serviceDisplayName);
    m_params.put("appDisplayName", appDisplayName);
  }
}
