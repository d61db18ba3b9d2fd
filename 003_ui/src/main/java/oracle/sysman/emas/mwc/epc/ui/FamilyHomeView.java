package oracle.sysman.emas.mwc.epc.ui;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import oracle.adf.view.faces.bi.component.graph.Series;
import oracle.sysman.emSDK.model.RefreshListener;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emas.mwc.epc.uimodel.FamilyHomeModel;
import oracle.sysman.emas.mwc.epc.uimodel.SiteInfo;

/**
 * View bean for the family home page: site picker, console URL and service status pie chart for
 * the chosen site.
 */
public class FamilyHomeView implements RefreshListener
{
    private FamilyHomeModel m_model;

    private Map<String, SiteInfo> m_siteInfos;

    private String m_jcsConsoleUrl;

    private String m_siteSelection;

    private List<SelectItem> m_siteList;

    private List<Object[]> m_serviceStatusData;

    /**
     * Returns the JCS Administration Console URL for this service.
     * @return Returns the JCS Administration Console URL for this service.
     */
    public String getJCSConsoleUrl()
    {
        return m_jcsConsoleUrl;
    }

    /**
     * Sets the Java Cloud site.
     * @param siteSelection Java Cloud site.
     */
    public void setSiteSelection(String siteSelection)
    {
        m_siteSelection = siteSelection;
        // An unknown site leaves the console URL from the previous site in place, but graph data
        // is still fetched for the new name.
        SiteInfo info = m_siteInfos.get(m_siteSelection);
        if (info != null)
        {
            m_jcsConsoleUrl = info.getJcsConsoleUrl();
        }
        fetchNewGraphData();
    }

    /**
     * Returns the currently selected Java Cloud site.
     * @return Returns the currently selected Java Cloud site.
     */
    public String getSiteSelection()
    {
        return m_siteSelection;
    }

    public String getBadSiteUserNameMsg()
    {
        // Null when no site is selected or the site has no info entry.
        SiteInfo info = m_siteInfos.get(m_siteSelection);
        if (info != null)
        {
            return info.getBadSiteUserNameMsg();
        }
        return null;
    }

    /**
     * Returns the list of Java Cloud sites.
     * @return Returns the list of Java Cloud sites.
     */
    public List<SelectItem> getSiteList()
    {
        return m_siteList;
    }

    public List<Object[]> getServiceStatusData()
    {
        return m_serviceStatusData;
    }

    public void reset()
    {
        FamilyHomeModel model = (FamilyHomeModel) AdfUtil.resolveVariable("viewScope.mwc_epc_FamilyHomeModel");
        model.initializeData();
        initializeData();
    }

    @PostConstruct
    public void initializeData()
    {
        m_model = (FamilyHomeModel) AdfUtil.resolveVariable("viewScope.mwc_epc_FamilyHomeModel");

        m_siteInfos = m_model.getSiteInfos();

        // Populate the list of sites.
        m_siteList = new ArrayList<SelectItem>();
        List<String /*site name*/> sites = m_model.getSites();
        // Order matters: sites and the home site are read before the selection check, so a
        // selection kept across reset survives only if it is still listed.
        String initialSite = m_model.getSite();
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
                m_siteList.add(new SelectItem(site, site));
            }
        }
        else
        {
            // With no sites the selection is cleared; the lookup below then finds no info, so the
            // URL and graph data are not refreshed.
            m_siteSelection = null;
        }

        SiteInfo info = m_siteInfos.get(m_siteSelection);
        if (info != null)
        {
            m_jcsConsoleUrl = info.getJcsConsoleUrl();

            fetchNewGraphData();
        }
    }

    private void fetchNewGraphData()
    {
        m_model.populateGraphData(m_siteSelection);
        m_serviceStatusData = m_model.getServiceStatusData();
    }

    /**
     * convert a list of Color objects into a map of series- index is the series number (0,1,2...)
     */
    private Map<Integer, Series> getPieColorsSeriesMap(List<Color> pieColorList)
    {
        // Keys are 0..n-1 in list order, so colour i applies to series i; an empty list gives an
        // empty map.
        int numColors = pieColorList.size();
        Map<Integer, Series> pieColorsMap = new HashMap<Integer, Series>(numColors);
        for (int i = 0; i < numColors; i++)
        {
            Series series = new Series();
            series.setIndex(i);
            series.setColor(pieColorList.get(i));
            pieColorsMap.put(i, series);
        }
        return pieColorsMap;
    }

    public Map<Integer, Series> getServiceStatusPieColors()
    {
        return getPieColorsSeriesMap(m_model.getServiceStatusPieColors());
    }
}
