/*
 * Supplies a resource summary region: for a cloud target it lists the summaries of all direct
 * members in a table, and for any other target it shows a single summary. regionPreTask records
 * the target and picks table mode before calling initializeProps. Navigation reads the resource
 * key from the inter-page message bean and maps it through resourceTypeToResourcePage; the
 * getMapKey getters return the same keys the page posts.
 */
package oracle.sysman.vt.central.ui.region.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.model.home.applicationModule.VTHomeDataStore;
import oracle.sysman.vt.central.model.home.view.ResourceSummary;

public class ResourceSummaryViewModel {
  private static final Logger LOGGER = Logger.getLogger(ResourceSummaryViewModel.class);
  String m_targetName = null;
  String m_targetType = null;
  ResourceSummary m_resourceSummary = null;
  List<ResourceSummary> m_resourceSummaries = null;
  /**
   * Set only for oracle_vm_cloud targets, and exposed as a string by getShowTable.
   */
  boolean m_showTable = false;
  /**
   * Keys are the resource values a page may send; values are the matching navigation outcomes.
   */
  private static final Map<String, String> resourceTypeToResourcePage = new HashMap<String, String>();

  static {
    resourceTypeToResourcePage.put("network_main", "goto_network_main");
    resourceTypeToResourcePage.put("storage_main", "goto_storage_main");
    resourceTypeToResourcePage.put("storage_repository", "goto_storage_repository");
  }

  public String regionPreTask(Object tn, Object tp) {
    if (tn != null) {
      m_targetName = tn.toString();
    }
    if (tp != null) {
      m_targetType = tp.toString();
      if ("oracle_vm_cloud".equals(m_targetType))
        m_showTable = true;
    }
    initializeProps();
    return "init_model";
  }

  /**
   * Exceptions are logged, not rethrown; both the single summary and the list are always non-null afterwards,
   * so the page can bind to either.
   */
  public void initializeProps() {
    try {
      if (m_showTable) {
        VTHomeDataStore vtDataStore = new VTHomeDataStore();
        ResourceSummary[] resSummArr = vtDataStore.getResourceSummaryForAllDirectMembers(m_targetName, m_targetType);
        m_resourceSummaries = new ArrayList<ResourceSummary>();
        if (resSummArr != null) {
          // Null entries from the data store are dropped so that every table row is a real
          // summary.
          for (ResourceSummary resourceSummary : resSummArr) {
            if (resourceSummary != null)
              m_resourceSummaries.add(resourceSummary);
          }
        }
      } else {
        VTHomeDataStore vtDataStore = new VTHomeDataStore();
        m_resourceSummary = vtDataStore.getResourceSummary(m_targetName, m_targetType);
      }
    } catch (Exception e) {
      LOGGER.severe("Error when initializeProps in ResourceSummaryViewModel", e);
      m_resourceSummary = null;
      m_resourceSummaries = null;
    }
    if (m_resourceSummary == null) {
      m_resourceSummary = new ResourceSummary();
    }

    if (m_resourceSummaries == null) {
      m_resourceSummaries = new ArrayList<ResourceSummary>();
    }
  }

  public ResourceSummary getResourceSummary() {
    return m_resourceSummary;
  }

  public String getTargetName() {
    return m_targetName;
  }

  public String getTargetType() {
    return m_targetType;
  }

  public String getShowTable() {
    return String.valueOf(m_showTable);
  }

  public List<ResourceSummary> getResourceSummaries() {
    return m_resourceSummaries;
  }

  public String getMapKeyNetwork() {
    return "network_main";
  }

  public String getMapKeyStorageMain() {
    return "storage_main";
  }

  public String getMapKeyStorageRepos() {
    return "storage_repository";
  }

  /**
   * Returns null when no resource parameter is set or when its value is not one of the three known
   * keys.
   */
  public String getNavToResourcePageOutcome() {
    String outcome = null;
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    Object resourceType = ipmBean.getParams().get("resource");
    if (resourceType != null) {
      outcome = resourceTypeToResourcePage.get(resourceType.toString());
    }
    return outcome;
  }

  /**
   * Returns the shared outcome only when the resource key maps to a known page, so an unknown key
   * does not navigate.
   */
  public String getResourcePage() {
    if (getNavToResourcePageOutcome() == null)
      return null;
    return "goto-resource-page"; //One outcome shared by all resource pages (network/storage-main/storage-repository)
  }
}
