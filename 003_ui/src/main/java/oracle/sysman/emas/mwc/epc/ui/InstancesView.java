/*
 * Backs a page that lists the selected site's instances in a table sorted by name, together with
 * that site's console URL, service manager URL and identity domain. initializeData runs after
 * construction: it resolves the view-scoped model, fills the site drop-down and picks a starting
 * site. setSiteSelection and reset then reload the instances by calling the model's
 * getJcsInstances and then getInstanceInfo. Each reload builds a new SortableModel, so any sort
 * the user chose is replaced by ascending name.
 */
package oracle.sysman.emas.mwc.epc.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.model.RefreshListener;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emas.mwc.epc.uimodel.InstancesModel;
import oracle.sysman.emas.mwc.epc.uimodel.SiteInfo;

import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.SortCriterion;
import org.apache.myfaces.trinidad.model.SortableModel;

public class InstancesView implements RefreshListener
{
    private InstancesModel m_model;
    private Map<String, SiteInfo> m_siteInfos;
    private String m_siteSelection;
    private List<SelectItem> m_siteList;
    private SortableModel m_instancesTableSortableModel;
    private String m_jcsConsoleUrl;
    private String m_serviceManagerUrl;
    private String m_identityDomain;

    public void setSiteSelection(String siteSelection)
    {
        m_siteSelection = siteSelection;
        // Only a known site updates the URLs and the domain; for an unknown name the previous
        // site's values remain, and instances are still requested with a null SiteInfo.
        SiteInfo info = m_siteInfos.get(m_siteSelection);
        if (info != null)
        {
            m_jcsConsoleUrl = info.getJcsConsoleUrl();
            m_serviceManagerUrl = info.getServiceManagerUrl();
            m_identityDomain = info.getIdentityDomain();
        }
        // The instance list is read only after getJcsInstances has been called for the site.
        m_model.getJcsInstances(m_siteInfos.get(m_siteSelection));
        List<InstancesModel.InstanceInfo> instances = m_model.getInstanceInfo();
        m_instancesTableSortableModel = new SortableModel(instances);
        m_instancesTableSortableModel.setSortCriteria(Collections.singletonList(new SortCriterion("name", true)));
    }

    public String getSiteSelection()
    {
        return m_siteSelection;
    }

    public List<SelectItem> getSiteList()
    {
        return m_siteList;
    }

    public CollectionModel getInstances()
    {
        return m_instancesTableSortableModel;
    }

    public String getJCSConsoleUrl()
    {
        return m_jcsConsoleUrl;
    }

    public String getServiceManagerUrl()
    {
        return m_serviceManagerUrl;
    }

    public String getIdentityDomain()
    {
        return m_identityDomain;
    }

    public void reset()
    {
        // Reloads instances for the current site without rereading the site list or the URLs, and
        // resets the sort to name.
        m_model.getJcsInstances(m_siteInfos.get(m_siteSelection));
        List<InstancesModel.InstanceInfo> instances = m_model.getInstanceInfo();
        m_instancesTableSortableModel = new SortableModel(instances);
        m_instancesTableSortableModel.setSortCriteria(Collections.singletonList(new SortCriterion("name", true)));
    }

    @PostConstruct
    public void initializeData()
    {
        m_model = (InstancesModel) AdfUtil.resolveVariable("viewScope.mwc_epc_InstancesModel");
        m_siteInfos = m_model.getSiteInfos();

        // Populate the list of sites.
        m_siteList = new ArrayList<SelectItem>();
        List<String /*site name*/> sites = m_model.getSites();
        String initialSite = m_model.getSite();
        // With no sites the drop-down stays empty and m_siteSelection keeps its value, which is
        // null on first entry.
        if (sites != null && sites.size() > 0)
        {
            if (m_siteSelection == null || !sites.contains(m_siteSelection))
            {
                // Initial entry to view (or previous site has disappeared),
                // default to the 'home' site if possible, or first site in list.
                if (sites.contains(initialSite))
                {
                    m_siteSelection = initialSite;
                }
                else
                {
                    m_siteSelection = sites.get(0);
                }
            }

            // Build up the list of sites.
            for (String site : sites)
            {
                // Each site name serves as both value and label.
                m_siteList.add(new SelectItem(site, site));
            }
        }
        SiteInfo info = m_siteInfos.get(m_siteSelection);
        if (info != null)
        {
            m_jcsConsoleUrl = info.getJcsConsoleUrl();
            m_serviceManagerUrl = info.getServiceManagerUrl();
            m_identityDomain = info.getIdentityDomain();
        }
        m_model.getJcsInstances(m_siteInfos.get(m_siteSelection));
        List<InstancesModel.InstanceInfo> instances = m_model.getInstanceInfo();
        m_instancesTableSortableModel = new SortableModel(instances);
        m_instancesTableSortableModel.setSortCriteria(Collections.singletonList(new SortCriterion("name", true)));
    }
}
