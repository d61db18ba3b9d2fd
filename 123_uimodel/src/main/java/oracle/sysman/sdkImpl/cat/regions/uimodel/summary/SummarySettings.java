/*
 * Serializable holder for the settings of a summary view: a time range with optional start and end
 * dates, an aggregation level, and a category type with its list of selected categories. It also
 * holds grouping, filtering, parent-target, top-N, tag, owner and tenant settings, all read and
 * written through plain accessors. The item-name and column getters are not stored: each is
 * derived on every call from the category list, and for metrics also from the category type. They
 * return "" when nothing matching is selected. getClonedSetings builds a new instance from a
 * subset of these fields.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.summary;

import java.io.Serializable;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class SummarySettings  implements Serializable {
    /**
     * A new instance starts with time range "last_30_day", aggregation "daily", grouping
     * "consumer" and top number 0; all other single-value settings start null.
     */
    private String m_timeRange = "last_30_day";
    private String m_aggregation = "daily";
    private Date m_startDate;
    private Date m_endDate;
    private String m_categoryType;
    /**
     * Entries are matched with contains, which uses equals, so only exact, case-sensitive strings
     * such as "cpu" or "host" are found by the lookup getters.
     */
    private List m_categoryList = new java.util.ArrayList();
    private String m_groupedByType = "consumer";
    private List m_parentTargetNameList = new ArrayList();
    private List m_parentTargetTypeList = new ArrayList();
    private String m_parentTargetType;
    private String m_filteredByType;
    private String m_filterTargetType;
    private Integer m_topNumber = 0;
    private String m_tagItemName;
    private String m_tagItemStrValue;
    private Float m_tagItemValue;
    private String m_targetOwner;
    private String m_tenantId;

    public SummarySettings() {
    }
    
    /**
     * Copies the time range and both dates, the aggregation, the category type, the top number and
     * the category entries; every other setting in the copy keeps its constructor default.
     */
    public SummarySettings getClonedSetings() {
        SummarySettings ss = new SummarySettings();
        ss.setTimeRange(m_timeRange, new Date[] {m_startDate, m_endDate});
        ss.setAggregation(m_aggregation);
        ss.setStartDate(m_startDate);
        ss.setEndDate(m_endDate);
        ss.setCategoryType(m_categoryType);
        ss.setTopNumber(m_topNumber);
        
        // The copy gets its own list, so adding or removing categories in one instance does not
        // change the other, but the element objects themselves are shared.
        for (Object s : m_categoryList)
            ss.getCategoryList().add(s);
        return ss;
    }
    
    public void setTimeRange (String level) {
        // Picking a time range by level alone sets both the start date and the end date to null.
        setTimeRange(level, new Date[] {null, null});
    }
    
    /**
     * startEndDates must be non-null with at least two elements, index 0 being the start and index
     * 1 the end; otherwise this throws before the dates are set, although the level is already
     * stored.
     */
    public void setTimeRange (String level, Date[] startEndDates) {
        this.m_timeRange = level;
        setStartDate(startEndDates[0]);
        setEndDate(startEndDates[1]);
    }

    public String getTimeRange() {
        return m_timeRange;
    }

    public void setAggregation(String aggregation) {
        this.m_aggregation = aggregation;
    }

    public String getAggregation() {
        return m_aggregation;
    }

    public void setStartDate(Date startDate) {
        this.m_startDate = startDate;
    }

    public Date getStartDate() {
        return m_startDate;
    }

    public void setEndDate(Date endDate) {
        this.m_endDate = endDate;
    }

    public Date getEndDate() {
        return m_endDate;
    }

    /**
     * The given list is kept by reference, so later changes the caller makes to it show up in the
     * lookups; a null list makes every lookup getter throw.
     */
    public void setCategoryList(List categoryList) {
        m_categoryList = categoryList;
    }

    /**
     * Returns the live list, so callers can add categories in place, as getClonedSetings does on
     * its copy.
     */
    public List getCategoryList() {
        return m_categoryList;
    }

    public void setTopNumber(Integer topNumber) {
        m_topNumber = topNumber;
    }

    public Integer getTopNumber() {
        return m_topNumber;
    }

    public void setCategoryType(String categoryType) {
        this.m_categoryType = categoryType;
        if ("Usage".equals(categoryType))
        {
        }
    }

    public String getCategoryType() {
        return m_categoryType;
    }

    public void setGroupedByType(String groupedBy) {
        this.m_groupedByType = groupedBy;
    }

    public String getGroupedByType() {
        return m_groupedByType;
    }

    public void setFilteredByType(String filteredBy) {
        this.m_filteredByType = filteredBy;
    }

    public String getFilteredByType() {
        return m_filteredByType;
    }

    /**
     * Only the exact type "Usage" selects the usage names; null or any other type uses the
     * alternative name. Example: type "Usage" with list ["cpu"] gives "", while type null with the
     * same list gives "cpu".
     */
    public String getCpuItemName() {        
        if ("Usage".equals(m_categoryType))
        {
            if (m_categoryList.contains("cpuTimeSecond"))
                return "cpuTimeSecond";
            return "";
        }
        if (m_categoryList.contains("cpu"))
            return "cpu";
        return "";
    }

    /**
     * Same rule as getCpuItemName: "memory" for "Usage", otherwise "memUtilPct".
     */
    public String getMemoryItemName() {
        if ("Usage".equals(m_categoryType))
        {
            if (m_categoryList.contains("memory"))
                return "memory";
            return "";
        }
        if (m_categoryList.contains("memUtilPct"))
            return "memUtilPct";
        return "";        
    }

    /**
     * Same rule: "storage" for "Usage", otherwise "diskSpaceUtilPct".
     */
    public String getStorageItemName() {
        if ("Usage".equals(m_categoryType))
        {
            if (m_categoryList.contains("storage"))
                return "storage";
            return "";
        }

        if (m_categoryList.contains("diskSpaceUtilPct"))
            return "diskSpaceUtilPct";
        return "";
    }

    public String getDatabaseColumn()
    {
        return getTargetTypeColumn("oracle_database");
    }

    public String getVmColumn()
    {
        return getTargetTypeColumn("oracle_vm_guest");
    }

    public String getWlsColumn()
    {
        return getTargetTypeColumn("weblogic_j2eeserver");
    }

    public String getHostColumn()
    {
        return getTargetTypeColumn("host");
    }
    
    /**
     * Returns the target type itself when it appears in the category list, else ""; unlike the
     * metric getters, the category type plays no part here.
     */
    private String getTargetTypeColumn(String targetType)
    {
        if(m_categoryList.contains(targetType))
            return targetType;
        return ""; 
    }

    public void setParentTargetType(String parentTargetType) {
        this.m_parentTargetType = parentTargetType;
    }

    public String getParentTargetType() {
        return m_parentTargetType;
    }

    public void setFilterTargetType(String filterTargetType) {
        m_filterTargetType = filterTargetType;
    }

    public String getFilterTargetType() {
        return m_filterTargetType;
    }

    /**
     * Stored by reference, like the category list.
     */
    public void setParentTargetNameList(List parentTargetNameList) {
        m_parentTargetNameList = parentTargetNameList;
    }

    public List getParentTargetNameList() {
        return m_parentTargetNameList;
    }

    public void setParentTargetTypeList(List parentTargetTypeList) {
        m_parentTargetTypeList = parentTargetTypeList;
    }

    public List getParentTargetTypeList() {
        return m_parentTargetTypeList;
    }

    public void setTagItemName(String tagItemName) {
        m_tagItemName = tagItemName;
    }

    public String getTagItemName() {
        return m_tagItemName;
    }

    public void setTagItemStrValue(String strVal) {
        m_tagItemStrValue = strVal;
    }

    public String getTagItemStrValue() {
        return m_tagItemStrValue;
    }

    public void setTagItemValue(Float numberVal) {
        m_tagItemValue = numberVal;
    }

    public Float getTagItemValue() {
        return m_tagItemValue;
    }

    public void setTargetOwner(String owner) {
        m_targetOwner = owner;
    }

    public String getTargetOwner() {
        return m_targetOwner;
    }

    public void setTenantId(String tenantId) {
        m_tenantId = tenantId;
    }

    public String getTenantId() {
        return m_tenantId;
    }
}
