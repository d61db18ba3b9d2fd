package oracle.sysman.emfa.view.diag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 * Backing bean class for Best Practices tab region UI
 * 
 */
public class BestPracticesView extends EMASObject
{

  private ResourceBundle m_DiagRB = null;
  
  /**
   * Constructor
   */
  public BestPracticesView()
  {
    // Init resource bundle
    Locale lLocale = this.getLocale();
    // The bundle is loaded once per bean instance, so a locale change takes effect only when a new
    // bean is created.
    m_DiagRB = this.getFADiagRB(lLocale);
  }
  
  /**
   * Get best practices table data
   * 
   * @return List of HashMap
   */
  public List<HashMap> getTableData()
  {
    String lColRecom = "recommendation";
    String lColAction = "action";
    // This flag is stored as the string "true" or "false", not a Boolean, so the page must compare
    // it as text.
    String lCoActlRender = "shallRender";
    String lColActDest = "dest";

    List<HashMap> retu = new ArrayList<HashMap>();
    
    HashMap lR1 = new HashMap();
    lR1.put(lColRecom, m_DiagRB.getString("BP_DIAG_PRECHECKS"));
    lR1.put(lCoActlRender, "true");
    lR1.put(lColAction, m_DiagRB.getString("BP_RUN_DIAG_CHECKS"));
    lR1.put(lColActDest, "goto-fa-diag");
    retu.add(lR1);
    
    // The second row has no action or destination, so its render flag must stay "false".
    HashMap lR2 = new HashMap();
    lR2.put(lColRecom, m_DiagRB.getString("BP_DIAG_COMP_STD"));
    lR2.put(lCoActlRender, "false");
    retu.add(lR2);

    return retu;
  }
  
  /**
   * Handle the Cancel button click, return to where it is originated from
   * 
   * @return String of response or null
   */
  public String doCancel()
  {
    String retu = null;
    
    InterPageMessageBean lIpmBean = (InterPageMessageBean)AdfUtil.resolveVariable("sdk_ipmbean");
    Map lParams = lIpmBean.getParams();
    String lTName = (String)lParams.get("target");
    String lType = (String)lParams.get("type");
    // Both target and type are required to go back to an instance home page; if either is null or
    // empty, the FA home page is used.
    if (JUtil.isNullOrEmpty(lTName) || JUtil.isNullOrEmpty(lType))
    {
      // Navigate to the FA home page
      retu = "goto_fa-fa-faHome";
    }
    else
    {
      // Navigate back to the instance home page
      retu = "goto_fa-fa-instanceHome";
    }

    return retu;
  }
  
  /**
   * Get diagnostics resource bundle according to input Locale
   *
   * @param pLocale Locale
   * @return ResourceBundle
   */
  protected static ResourceBundle getFADiagRB(Locale pLocale)
  {
    // getBundle throws MissingResourceException when the bundle cannot be found, and that would
    // make the constructor fail.
    ResourceBundle retu = ResourceBundle.getBundle(
        "oracle.sysman.emfa.rsc.diag.EMFADiscDiagMsg", pLocale);
  
    return retu;
  }
    
    
  private static final Logger slog = Logger.getLogger(BestPracticesView.class);
  private static String sCls = BestPracticesView.class.getName();    
}
