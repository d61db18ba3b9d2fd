/*
 * Builds the request attributes for the common info page segment: the view chooser list, the
 * search-option list, the service-type list and the selected view. After a "go" event it also
 * echoes back the filter choice and filter text. prepareData calls three private builders, and
 * each returns an ArrayList of HashMaps whose fixed keys the page reads by name. Display text
 * comes from the SiebelMsg resource bundle for the request's locale, or from TargetMetricUtil's
 * localized target type labels. The selected view comes from SiebelUtil's cached data, while
 * getSearchOptions reads the raw "view" request parameter, so the two can disagree.
 */
package oracle.sysman.siebel.siebeltab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

public class CommonInfoSegHandler extends PageSegmentHandler {
  private static final Logger m_log =
    Logger.getLogger(CommonInfoSegHandler.class);

  protected PageForward prepareData(PageSegmentContext psc) {
    m_log.finer("prepareData() :: entered ");


    // The superclass forward is obtained first and returned unchanged; everything below only adds
    // request attributes and sets the page file.
    PageForward fwd = super.prepareData(psc);
    HttpServletRequest request = psc.getHttpServletRequest();
    // Get the view type and set the same
    String viewSel = (String)SiebelUtil.getCachedData(request, "view");
    // With nothing cached, the enterprise view value is used so the view chooser always has a
    // selection.
    if (viewSel == null) {
      viewSel = "entViewVal"; // default view ENT view
    }

    String filterSel = request.getParameter("filter");
    String filterInput = request.getParameter("filterInput");
    String event = request.getParameter("event");
    request.setAttribute("viewNames", getViewNames(request));
    request.setAttribute("searchOptions", getSearchOptions(request));
    request.setAttribute("serviceValues", getServiceOptions(request));
    request.setAttribute("viewSel", viewSel);
    // The comparison is case-sensitive and only the exact event "go" echoes the filter back, so
    // the search fields keep their input after a search; any other event leaves both attributes
    // unset.
    if ("go".equals(event)) {
        request.setAttribute("filterSel", filterSel);
        request.setAttribute("filterInput", filterInput);
    }
    psc.setFileName("/siebel/siebeltab/commonInfo");


    return fwd;
  }


  /**
   * Returns exactly two entries in fixed order, enterprise first, each holding a localized
   * "viewName" label and a "viewNameValue". EntViewSegHandler compares the cached view against the
   * "svcViewVal" value.
   */
  private ArrayList getViewNames(HttpServletRequest request) {
    ArrayList viewArr = new ArrayList();
    ResourceBundle uirb =
      oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(SiebelMsg.class.getName(),
                                                     request);
    java.util.Map map = new HashMap();

    map.put("viewName", uirb.getString("ENTERPRISE"));
    map.put("viewNameValue", "entViewVal");
    viewArr.add(map);

    map = new HashMap();

    map.put("viewName", uirb.getString("VIEW_SERVICE_HIERARCHY"));
    map.put("viewNameValue", "svcViewVal");
    viewArr.add(map);

    return viewArr;
  }

  private ArrayList getSearchOptions(HttpServletRequest request) {

    ResourceBundle uirb =
      oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(SiebelMsg.class.getName(),
                                                     request);

    ArrayList searchOptionArr = new ArrayList();
    // This is the request parameter, not the cached view; when it is absent, equalsIgnoreCase
    // below is false and the enterprise options are built.
    String viewSel = request.getParameter("view");
    java.util.Map map;
    map = new HashMap();
    // The "all" entry always comes first; EntViewSegHandler matches the value "all"
    // case-insensitively to mean no type restriction.
    map.put("searchOption", uirb.getString("ALL_OPT"));
    map.put("searchOptionVal", "all");
    searchOptionArr.add(map);


    // In the service view both the display text and the value of each entry are the same localized
    // target type label, so a chosen option arrives as that label.
    if ("svcViewVal".equalsIgnoreCase(viewSel)) {
        map = new HashMap();
        map.put("searchOption", TargetMetricUtil.getLocalizedTargetTypeLabel(request, "siebel_asvc"));
        map.put("searchOptionVal", TargetMetricUtil.getLocalizedTargetTypeLabel(request, "siebel_asvc"));
        searchOptionArr.add(map);

        map = new HashMap();
        map.put("searchOption", TargetMetricUtil.getLocalizedTargetTypeLabel(request, "siebel_si_svc"));
        map.put("searchOptionVal", TargetMetricUtil.getLocalizedTargetTypeLabel(request, "siebel_si_svc"));
        searchOptionArr.add(map);

        map = new HashMap();
        map.put("searchOption", TargetMetricUtil.getLocalizedTargetTypeLabel(request, "siebel_hi_svc"));
        map.put("searchOptionVal", TargetMetricUtil.getLocalizedTargetTypeLabel(request, "siebel_hi_svc"));
        searchOptionArr.add(map);

    } else {
        map = new HashMap();
        map.put("searchOption", uirb.getString("SIEBEL_ENTERPRISE"));
        // These values are the localized type labels that EntViewSegHandler's filter compares.
        map.put("searchOptionVal", TargetMetricUtil.getLocalizedTargetTypeLabel(request, "siebel_enterprise"));
        searchOptionArr.add(map);

        map = new HashMap();
        map.put("searchOption", uirb.getString("SIEBEL_SERVER"));
        map.put("searchOptionVal", TargetMetricUtil.getLocalizedTargetTypeLabel(request, "siebel_server"));
        searchOptionArr.add(map);
    }

    return searchOptionArr;
  }
  
  /**
   * Returns fifteen entries in a fixed order, each pairing a raw target type id ("serviceType")
   * with its localized name ("serviceName"). ResourceBundle.getString throws
   * MissingResourceException if any of these keys is absent from the bundle, so the whole segment
   * fails rather than skipping one entry.
   */
  private ArrayList getServiceOptions(HttpServletRequest request) {
    ArrayList serviceOptions = new ArrayList(); 
    ResourceBundle uirb =
      oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(SiebelMsg.class.getName(),
                                                     request);
    java.util.Map map;
    map = new HashMap();
    map.put("serviceType", "siebel_si_svc");
    map.put("serviceName", uirb.getString("SI_APP"));
    serviceOptions.add(map);
    
    map = new HashMap();
    map.put("serviceType", "siebel_hi_svc");
    map.put("serviceName", uirb.getString("HI_APP"));
    serviceOptions.add(map);
    
    map = new HashMap();
    map.put("serviceType", "siebel_marketing_svc");
    map.put("serviceName", uirb.getString("MARKETING_APP"));
    serviceOptions.add(map);
    
    map = new HashMap();
    map.put("serviceType", "siebel_callcenter_svc");
    map.put("serviceName", uirb.getString("CALLCENTER_APP"));
    serviceOptions.add(map);
    
    map = new HashMap();
    map.put("serviceType", "siebel_sales_svc");
    map.put("serviceName", uirb.getString("SALES_APP"));
    serviceOptions.add(map);
    
    map = new HashMap();
    map.put("serviceType", "siebel_selfservice_svc");
    map.put("serviceName", uirb.getString("SELF_SERVICE_APP"));
    serviceOptions.add(map);
    
    map = new HashMap();
    map.put("serviceType", "siebel_esales_svc");
    map.put("serviceName", uirb.getString("ESALES_APP"));
    serviceOptions.add(map);
    
    map = new HashMap();
    map.put("serviceType", "siebel_service_svc");
    map.put("serviceName", uirb.getString("SERVICE_APP"));
    serviceOptions.add(map);
    
    map = new HashMap();
    map.put("serviceType", "siebel_insurance_svc");
    map.put("serviceName", uirb.getString("INSURANCE_APP"));
    serviceOptions.add(map);
    
    map = new HashMap();
    map.put("serviceType", "siebel_prm_svc");
    map.put("serviceName", uirb.getString("PRM_APP"));
    serviceOptions.add(map);
    
    map = new HashMap();
    map.put("serviceType", "siebel_uc_svc");
    map.put("serviceName", uirb.getString("UC_APP"));
    serviceOptions.add(map);
    
    map = new HashMap();
    map.put("serviceType", "siebel_financial_svc");
    map.put("serviceName", uirb.getString("FINANCIAL_APP"));
    serviceOptions.add(map);
    
    map = new HashMap();
    map.put("serviceType", "siebel_communications_svc");
    map.put("serviceName", uirb.getString("COMMUNICATION_APP"));
    serviceOptions.add(map);
    
    map = new HashMap();
    map.put("serviceType", "siebel_energy_svc");
    map.put("serviceName", uirb.getString("ENERGY_APP"));
    serviceOptions.add(map);
    
    map = new HashMap();
    map.put("serviceType", "siebel_ps_svc");
    map.put("serviceName", uirb.getString("PS_APP"));
    serviceOptions.add(map);
    return serviceOptions;
  }
} //class
