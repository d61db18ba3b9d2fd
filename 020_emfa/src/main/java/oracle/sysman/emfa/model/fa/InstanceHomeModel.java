/*
 * View-scoped model that supplies the task-flow paths for a patches region and a compliance
 * region. Each path can be set, and falls back to a blank region when unset; the data initializer
 * does nothing.
 */
package oracle.sysman.emfa.model.fa;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;

public class InstanceHomeModel extends EMASObject {
  
  public static final String BEAN_NAME = "viewScope." + "emfa_model_fa_InstanceHomeModel";
  
  public InstanceHomeModel() {
    super();
  }

  public void setPatchesRegionBound(String regionBound) {
    m_patchesRegionBound = regionBound;
  }

  public String getPatchesRegionBound() {
    // A null value, including one set explicitly, yields the blank task flow, so this getter never
    // returns null.
    return (m_patchesRegionBound == null) ? "/WEB-INF/config/adfc/emcore-blank-region#emcore-blank-task-flow" : m_patchesRegionBound;
  }

  public void setComplianceRegionBound(String regionBound) {
    m_complianceRegionBound = regionBound;
  }

  public String getComplianceRegionBound() {
    return (m_complianceRegionBound == null) ? "/WEB-INF/config/adfc/emcore-blank-region#emcore-blank-task-flow" : m_complianceRegionBound;
  }

  private String m_patchesRegionBound;
  private String m_complianceRegionBound; 
  @PostConstruct
  @Override
  public void initializeData() {
   
  }
}
