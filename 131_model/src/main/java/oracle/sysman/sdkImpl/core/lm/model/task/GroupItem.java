package oracle.sysman.sdkImpl.core.lm.model.task;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.domain.Raw;
import oracle.sql.RAW;
import oracle.sysman.sdkImpl.core.lm.model.project.Project;
import oracle.sysman.sdkImpl.core.lm.model.util.AlertMessage;
import oracle.sysman.sdkImpl.core.lm.model.util.AlertSeverity;

/**
 * A GroupItem represents a task work item for a GROUP task. This is a display\container element.
 * 
 */
public class GroupItem extends WorkItem
{
    private static final long serialVersionUID = 1L;

    /**
     * All of the work items that are a part of the group
     */
    private List<DependentTask> m_groupWis = null;

    /**
     * Constructor
     * 
     * @param workItemId
     *            the unique work item id
     * @param task
     *            task for which we will be creating a work item
     * @param project
     *            the parent project
     */
    public GroupItem(Long workItemId, Task task, Project project)
    {
        super(workItemId, task, project);
    }

    /**
     * Returns the list of all the work items within the group. Initialize the list if it is null
     * 
     * @return list of work items or null
     */
    public List<DependentTask> getGroupWis()
    {
        // Loaded lazily on first access. If the loader returns null, the next call loads again.
        if (m_groupWis == null)
            setGroupWis(TaskManager.getGroupChildren(getProject().getId(), getId()));

        return m_groupWis;
    }

    /**
     * Sets the list of all work items for this group.
     * 
     * @param groupWis
     *            the new list of group work items
     */
    public void setGroupWis(List<DependentTask> groupWis)
    {
        m_groupWis = groupWis;
    }

    /**
     * GroupItem are never updatable.
     * 
     * @return true
     */
    public boolean isReadOnly()
    {
        // Group items are containers; they are never edited directly.
        return true;
    }

    /**
     * GroupItem objects do not have alerts.
     * 
     * @return AlertSeverity.CLEAR
     */
    public AlertSeverity getAlertSeverity()
    {
        return AlertSeverity.CLEAR;
    }

    /**
     * GroupItem objects do not have alerts.
     * 
     * @return false
     */
    public boolean getHasAlert()
    {
        return false;
    }

    /**
     * GroupItem objects do not have alerts.
     * 
     * @return empty string
     */
    public String getDisplayAlertShortMessage()
    {
        return "";
    }

    /**
     * Returns a new, empty, modifiable list, so group items never carry alerts.
     */
    protected List<AlertMessage> initAlertMessages()
    {
        return new ArrayList<AlertMessage>();
    }

    /**
     * GroupItem objects do not have an owner, so this does nothing.
     */
    public void setOwner(String owner)
    {

    }

    /**
     * GroupItem objects do not have an owner.
     * 
     * @return null
     */
    public String getOwner()
    {
        return null;
    }

    /**
     * GroupItem objects do not have an owner.
     * 
     * @return empty string
     */
    public String getDisplayOwner()
    {
        return "";
    }

    /**
     * GroupItem objects do not have an action id, so this does nothing.
     */
    public void setActionId(RAW actionId)
    {

    }

    /**
     * GroupItem objects do not have an action id
     * 
     * @return null
     */
    public RAW getActionId()
    {
        return null;
    }

    /**
     * GroupItem objects do not have an action id
     * 
     * @return null
     */
    public Raw getActionIdAsRaw()
    {
        return null;
    }

    /**
     * GroupItem equality - if they have the same id
     * 
     * @param otherObj
     *            other object
     * 
     * @return true if same id
     * 
     * @see Object#equals(Object)
     */
    public boolean equals(Object otherObj)
    {
        if (this == otherObj)
        {
            return true;
        }
        if (!(otherObj instanceof GroupItem))
        {
            return false;
        }

        GroupItem otherWi = (GroupItem) otherObj;
        // Equality uses only the work item id and overrides the WorkItem equals.
        return areEqual(getId(), otherWi.getId());
    }
}
