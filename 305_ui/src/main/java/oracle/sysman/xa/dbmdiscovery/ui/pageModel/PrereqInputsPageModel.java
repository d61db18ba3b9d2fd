/*
 * Supplies the prerequisite-inputs page with a fixed list of schematic customization choices and a
 * helper that picks the path of a delete icon. The constructor resolves two message bundles for
 * the current locale and builds the choice list once. The label of the second choice comes from
 * the ZDLRA bundle when the page model reports AvM as discovered.
 */
package oracle.sysman.xa.dbmdiscovery.ui.pageModel;

import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.dbmdiscovery.model.DbmDiscoveryWizardModel;

public class PrereqInputsPageModel
{
  private TargetSelectorUIBean       m_tgtSelUIBean;
  /**
   * Field initializers run before the constructor body, so the page model is already available
   * when prepareSchematicCustomizationInfo runs.
   */
  private DbmDiscoveryWizardPageModel m_pageModel = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel();
  private DbmDiscoveryWizardModel  m_model        = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();
  Locale  m_locale;
  ResourceBundle              m_msgBundle;
  ResourceBundle              m_msgBundleZDLRA;
  private ArrayList<SelectItem>    m_schematicCustomizationInfo = new ArrayList<SelectItem>();
  private static final Logger    m_log    = Logger.getLogger(DbmDiscoveryWizardPageModel.class);
  
  
  public PrereqInputsPageModel()
  {
    m_locale = EMExecutionContext.getExecutionContext().getLocale();
    m_msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.ui.rsc.XaDbmDiscoveryUiMsg", 
        m_locale);
    m_msgBundleZDLRA = ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.ui.rsc.AvMDbmDiscoveryUiMsg", 
      m_locale);
    prepareSchematicCustomizationInfo();
  }
  
  private void prepareSchematicCustomizationInfo()
  {
    // The choices carry the values "1", "2" and "3" in that order. Only the label of "2" depends
    // on the AvM state.
    m_schematicCustomizationInfo.add(new SelectItem("1",m_msgBundle.getString("SCHEMATIC_FILE_NOT_DEFAULT")));
    
    if(m_pageModel.isAvmDiscovered())
    {
      m_schematicCustomizationInfo.add(new SelectItem("2",m_msgBundleZDLRA.getString("DBM_CONTAINS_EXP_RACK")));
    }
    
    else
    {
      m_schematicCustomizationInfo.add(new SelectItem("2",m_msgBundle.getString("DBM_CONTAINS_EXP_RACK")));
    }
    m_schematicCustomizationInfo.add(new SelectItem("3",m_msgBundle.getString("HW_COMP_MULTIPLE_SCHEMATIC_FILES")));
      
    
  }

  private Locale getLocale()
  {
    return EMExecutionContext.getExecutionContext().getLocale();
  }
  
  
  private ResourceBundle getResourceBundle()
  {
    return ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.ui.rsc.XaDbmDiscoveryUiMsg", getLocale());
  }
  
  /**
   * Returns the disabled icon when disabled is true and the enabled one otherwise, so false gives
   * "/images/delete_ena.png".
   */
  public String getDeleteImage(boolean disabled)
  {
    String icon = "/images/delete_ena.png";
    if(disabled)
    {
      icon = "/images/delete_dis.png";
    }
    return icon;
  }
  
  public ArrayList<SelectItem> getSchematicCustomizationInfo()
  {
    return m_schematicCustomizationInfo;
  }
}
