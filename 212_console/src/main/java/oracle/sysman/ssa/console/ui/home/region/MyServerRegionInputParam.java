/*
 * Holds the settings and search criteria that a server list region reads: display flags, the row
 * selection mode, the targets chosen so far, request and subset identifiers, a service type and
 * the target and search fields. Every member is a plain field with a getter and a setter, so
 * values are only stored and returned, with no checks, no derived values and no required order of
 * calls. The selected-targets list is shared by reference: the getter hands out the stored list
 * itself and the setter keeps the caller's list, so code that adds to the returned list changes
 * this object's state directly.
 */
package oracle.sysman.ssa.console.ui.home.region;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.ssa.console.model.SSATarget;

public class MyServerRegionInputParam
{
//***********************************************************************
//                       INSTANCE VARIABLES
//***********************************************************************
    private boolean                              m_summary = false;
    /**
     * Defaults to "single"; the setter accepts any string, null included, and nothing here checks
     * the value.
     */
    private String m_rowSelection                = "single";
    /**
     * Starts as an empty list rather than null, so a caller that never sets targets can iterate
     * the getter's result at once; passing null to setSelectedTargets removes that guarantee.
     */
    private List<SSATarget> selectedTargets      = new ArrayList<SSATarget>();
    private boolean hideServerNameLink           = false;
    private boolean renderRequestServerButton    = false;
    /**
     * The only flag that starts true; every other boolean field here starts false until a setter
     * changes it.
     */
    private boolean renderMenu                   = true;
    /**
     * Stays null until setRequestId is called; no default id is ever assigned.
     */
    private BigDecimal requestId                 = null;
    private String subsetNodeGuid                = null;
    private boolean calculateSWCount             = false;
    private boolean filterVMsAbtToExpire         = false;
    private String serviceType                   = null;
    /**
     * This field and the three below it have no initializer, so they start as null.
     */
    private String m_targetName;
    private String m_targetType;
    private String m_searchValue;
    
    private String m_searchField;
// ---------------------------------------------------------------------
//                               METHODS
// ---------------------------------------------------------------------
    public void setSummary(boolean m_summary)
    {
        this.m_summary = m_summary;
    }
    public boolean isSummary()
    {
        return m_summary;
    }
    /**
     * Keeps the given list itself, without copying it, so later changes the caller makes to that
     * list show through getSelectedTargets.
     */
    public void setSelectedTargets(List<SSATarget> selectedTargets)
    {
        this.selectedTargets = selectedTargets;
    }
    public List<SSATarget> getSelectedTargets()
    {
        return selectedTargets;
    }
    public void setHideServerNameLink(boolean hideServerNameLink)
    {
        this.hideServerNameLink = hideServerNameLink;
    }
    public boolean isHideServerNameLink()
    {
        return hideServerNameLink;
    }
    public void setRowSelection(String m_rowSelection)
    {
        this.m_rowSelection = m_rowSelection;
    }
    public String getRowSelection()
    {
        return m_rowSelection;
    }
    public void setRenderRequestServerButton(boolean renderRequestServerButton)
    {
        this.renderRequestServerButton = renderRequestServerButton;
    }
    public boolean isRenderRequestServerButton()
    {
        return renderRequestServerButton;
    }
    public void setRenderMenu(boolean renderMenu)
    {
        this.renderMenu = renderMenu;
    }
    public boolean isRenderMenu()
    {
        return renderMenu;
    }
    public void setRequestId(BigDecimal requestId)
    {
        this.requestId = requestId;
    }
    public BigDecimal getRequestId()
    {
        return requestId;
    }
    public void setSubsetNodeGuid(String subsetNodeGuid)
    {
        this.subsetNodeGuid = subsetNodeGuid;
    }
    public String getSubsetNodeGuid()
    {
        return subsetNodeGuid;
    }
    public void setCalculateSWCount(boolean calculateSWCount)
    {
        this.calculateSWCount = calculateSWCount;
    }
    public boolean isCalculateSWCount()
    {
        return calculateSWCount;
    }
    public void setFilterVMsAbtToExpire(boolean filterVMsAbtToExpire)
    {
        this.filterVMsAbtToExpire = filterVMsAbtToExpire;
    }
    public boolean isFilterVMsAbtToExpire()
    {
        return filterVMsAbtToExpire;
    }
    public void setServiceType(String serviceType)
    {
        this.serviceType = serviceType;
    }
    public String getServiceType()
    {
        return serviceType;
    }

    /**
     * Only runs Object's constructor; every default value comes from the field initializers above.
     */
    public MyServerRegionInputParam() {
        super();
    }
    public void setTargetName(String m_targetName) {
        this.m_targetName = m_targetName;
    }

    public String getTargetName() {
        return m_targetName;
    }

    public void setTargetType(String m_targetType) {
        this.m_targetType = m_targetType;
    }

    public String getTargetType() {
        return m_targetType;
    }

    public void setSearchValue(String m_searchValue) {
        this.m_searchValue = m_searchValue;
    }

    public String getSearchValue() {
        return m_searchValue;
    }

    public void setSearchField(String m_searchField) {
        this.m_searchField = m_searchField;
    }

    public String getSearchField() {
        return m_searchField;
    }
}
