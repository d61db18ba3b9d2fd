package oracle.sysman.emfa.model.fusionClusterApp;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteModel;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.model.util.FAUtil;

/**
 * <p>
 * Model object for a Fusion Cluster App Home page.
 * </p>
 */
public class FusionClusterAppHomeModel extends EMASObject
{
  public static final String BEAN_NAME = "viewScope." +
      "emfa_model_fusionClusterApp_FusionClusterAppHomeModel";

  // Task flow bound into the topology region; a blank task flow when unset
  private String m_topoRegionBound;
  public void setTopoRegionBound(String regionBound)
  {
      m_topoRegionBound = regionBound;
  }
  public String getTopoRegionBound()
  {
     // Null means no region was ever set, so the blank task flow is returned to keep the region
     // valid.
     return (m_topoRegionBound == null) ? "/WEB-INF/config/adfc/emcore-blank-region#emcore-blank-task-flow" :  m_topoRegionBound;
  }

  // "true" when the target status is known and is not up
  private String m_showUnavailableStr= Boolean.toString(Boolean.FALSE.booleanValue());
  public String getShowUnavailableStr()
  {
    return m_showUnavailableStr;
  }

  /* 
   * The member variable that holds if loaded from an SMC environment or not
   */
  private boolean m_SMCEnv = false;

  /**
   * Sets if the page is loaded in an SMC environment
   * 
   * @param smcEnvironment
   */
  public void setSMCEnv(boolean smcEnvironment)
  {
    m_SMCEnv = smcEnvironment;
  }

  /**
   * Gets if the page is loaded in an SMC environment
   * 
   * @return true if in an SMC environment, false if not
   */
  public boolean isSMCEnv()
  {
    return m_SMCEnv;
  }

  @PostConstruct
  @Override
  public void initializeData()
  {
    super.initializeData();
  
    MetricPaletteModel metricPalette = MetricPaletteModel.getInstance();
    // The metric palette and its related-target view are switched off for this home page.
    metricPalette.setVisible(false);
    metricPalette.setShowRelatedTargets(false);
    // The target status comes from the page template's context header, which must already be in
    // view scope.
    Integer deploymentStatus = (Integer)AdfUtil.evaluateExpression( "#{viewScope.sdk_pagetemplate_model.contextHeader.targetStatus}", Integer.class );
    // Only a known status other than 1 yields "true"; a missing status keeps the unavailable flag
    // "false".
    m_showUnavailableStr = Boolean.toString(deploymentStatus != null && deploymentStatus.intValue() != 1);
    // Recomputed on every initialization, so any value passed to setSMCEnv earlier is overwritten
    // here.
    m_SMCEnv = FAUtil.isSMCInstancePage(getTargetName(), getTargetType());
  }
}
