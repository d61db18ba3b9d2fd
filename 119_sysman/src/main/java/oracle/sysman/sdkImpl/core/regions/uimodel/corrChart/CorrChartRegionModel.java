/*
 * Holds the settings of a correlation chart region and the custom chart state for one target. The
 * state is kept in one XML string that joins an entry per target in the form <targetState name="N"
 * type="T">…</targetState>. getCustomState finds the current target's entry in that string, parses
 * it once and caches the result. The static helpers read or replace one target's entry by plain
 * string matching, without parsing XML.
 */
package oracle.sysman.sdkImpl.core.regions.uimodel.corrChart;

import java.util.Set;

import oracle.sysman.core.model.corrChart.ChartPanelCustomState;
import oracle.sysman.core.model.corrChart.CustomStateUtils;
import oracle.sysman.emSDK.model.corrChart.CustomStateHolder;

public class CorrChartRegionModel implements CustomStateHolder
{
    private String m_targetName;
    private String m_targetType;
    private String m_showRelatedTargets;
    private String m_refreshInterval;
    private String m_emptyText;
    private String m_showSeriesPopups;
    private String m_customStateXML;

    private Set<String> m_seriesSet;

    /**
     * Cache filled lazily by getCustomState; setCustomStateXML clears it and setCustomState
     * replaces it directly.
     */
    private ChartPanelCustomState m_customStateObj;

    public CorrChartRegionModel()
    {
    }

    public String getTargetName()
    {
        return m_targetName;
    }

    public void setTargetName(String targetName)
    {
        m_targetName = targetName;
    }

    public String getTargetType()
    {
        return m_targetType;
    }

    public void setTargetType(String targetType)
    {
        m_targetType = targetType;
    }

    public void setSeriesSet(Set<String> seriesSet)
    {
        m_seriesSet = seriesSet;
    }

    public Set<String> getSeriesSet()
    {
        return m_seriesSet;
    }

    public void setShowRelatedTargets(String showRelatedTargets)
    {
        m_showRelatedTargets = showRelatedTargets;
    }

    public String getShowRelatedTargets()
    {
        return m_showRelatedTargets;
    }

    public void setRefreshInterval(String refreshInterval)
    {
        m_refreshInterval = refreshInterval;
    }

    public String getRefreshInterval()
    {
        return m_refreshInterval;
    }

    public long getRefreshIntervalMillis()
    {
        // Blank means 60 seconds. A value of "30" gives 30000, any negative value gives -1, and
        // text that is not an integer makes parseInt throw NumberFormatException.
        if (m_refreshInterval == null || m_refreshInterval.length() == 0)
        {
            return 60000;
        }
        int sec = Integer.parseInt(m_refreshInterval);
        // Multiplying by 1000L does the arithmetic in long, so large second counts do not overflow
        // int.
        return sec < 0 ? -1 : sec * 1000L;
    }

    public void setEmptyText(String emptyText)
    {
        m_emptyText = emptyText;
    }

    public String getEmptyText()
    {
        return m_emptyText;
    }

    public void setShowSeriesPopups(String showSeriesPopups)
    {
        m_showSeriesPopups = showSeriesPopups;
    }

    public String getShowSeriesPopups()
    {
        return m_showSeriesPopups;
    }

    public void setCustomStateXML(String customStateXML)
    {
        m_customStateXML = customStateXML;
        m_customStateObj = null;
    }

    public String getCustomStateXML()
    {
        return m_customStateXML;
    }

    public Object getCustomState()
    {
        if (m_customStateObj == null)
        {
            // Without XML or without both target name and type there is nothing to look up, so an
            // empty state is cached and returned.
            if (m_customStateXML == null || m_customStateXML.length() == 0 || m_targetName == null ||
                    m_targetName.length() == 0 || m_targetType == null || m_targetType.length() == 0)
            {
                m_customStateObj = new ChartPanelCustomState();
                return m_customStateObj;
            }

            String targetCustomStateXML = getTargetCustomStateXML(m_customStateXML, m_targetName, m_targetType);
            if (targetCustomStateXML == null || targetCustomStateXML.length() == 0)
            {
                m_customStateObj = new ChartPanelCustomState();
            }
            else
            {
                m_customStateObj = (ChartPanelCustomState) CustomStateUtils.parseCustomStateXML(targetCustomStateXML,
                        null);
            }
        }
        return m_customStateObj;
    }

    public void setCustomState(Object customStateObj)
    {
        m_customStateObj = (ChartPanelCustomState) customStateObj;
    }

    public static String getTargetCustomStateXML(String allStatesXML, String targetName, String targetType)
    {
        // Each piece keeps its opening tag but loses its closing tag. A piece matches only when it
        // starts with exactly this key, so whitespace between entries or other attribute order or
        // quoting stops the match.
        String[] targetStates = allStatesXML.split("</targetState>");
        String targetKey = "<targetState name=\"" + targetName + "\" type=\"" + targetType + "\">";
        String targetCustomStateXML = null;
        for (String targetState : targetStates)
        {
            // The loop does not stop at a match, so when a target appears twice the last entry
            // wins; null means no entry matched. Example: '<targetState name="h1"
            // type="host"><a/></targetState>' with h1 and host yields "<a/>".
            if (targetState.startsWith(targetKey))
            {
                targetCustomStateXML = targetState.substring(targetKey.length());
            }
        }
        return targetCustomStateXML;
    }

    public static String setTargetCustomStateXML(String allStatesXML, String targetName, String targetType,
            String targetCustomStateXML)
    {
        String targetKey = "<targetState name=\"" + targetName + "\" type=\"" + targetType + "\">";

        if (allStatesXML == null || allStatesXML.length() == 0)
        {
            return targetKey + targetCustomStateXML + "</targetState>";
        }

        String[] targetStates = allStatesXML.split("</targetState>");

        boolean found = false;
        for (int i = 0; i < targetStates.length; i++)
        {
            if (targetStates[i].startsWith(targetKey))
            {
                // Only the first matching entry is replaced.
                targetStates[i] = targetKey + targetCustomStateXML;
                found = true;
                break;
            }
        }
        if (found)
        {
            // Rejoining drops empty pieces and adds a closing tag after every piece that is kept,
            // including any text that followed the last closing tag.
            return join(targetStates, "</targetState>");
        }
        // With no match, the new entry is appended to the end of the unchanged string.
        return allStatesXML + targetKey + targetCustomStateXML + "</targetState>";
    }

    private static String join(String[] items, String term)
    {
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < items.length; i++)
        {
            if (items[i] != null && items[i].length() != 0)
            {
                buf.append(items[i]);
                buf.append(term);
            }
        }
        return buf.toString();
    }
}
