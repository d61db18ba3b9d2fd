/*
 * Mutable implementation of CloudadminTarget that holds a target's identity, its parent and
 * parent-host details and its status as plain strings, plus a list of child targets. Children are
 * added through addChildTarget and read through getChildTarget. getChildTarget sorts the list with
 * CloudadminTargetComparator, but only when something was added since the last read. Static
 * helpers build copies of a target list in which no copy carries children.
 */
package oracle.sysman.ssa.cloud.model.admin.region;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CloudadminTargetImpl implements CloudadminTarget
{

    private String targetName;
    private String targetType;
    private String targetGuid;
    private String parentTargetName;
    private String parentTargetType;
    private String parentTargetGuid;
    private String targetStatus;
    private String parentHostName;
    private String parentHostType;
    private String parentHostStatus;
    /**
     * Not part of the CloudadminTarget interface and not copied by the copy constructor, so only
     * its own setter and getter touch it.
     */
    private String targetTypeNLS;

    /**
     * Starts empty, so getChildTarget returns an empty list rather than null for a target with no
     * children.
     */
    private List<CloudadminTarget> childTarget = new ArrayList<CloudadminTarget>();
    /**
     * True while childTarget may be out of order. It starts true so the first read sorts, is
     * cleared after sorting, and is set again by each addChildTarget.
     */
    private boolean ifSortList = true;
    private List<CloudadminTarget> children = null;

    /**
     * Fields not given here, such as the parent details, host details and status, stay null until
     * their setters are called.
     */
    public CloudadminTargetImpl(String targetName, String targetType, String targetGuid)
    {

        this.targetName = targetName;
        this.targetType = targetType;
        this.targetGuid = targetGuid;
    }
    
    public CloudadminTargetImpl(String targetName, String targetType, String targetGuid, String targetStatus)
    {

        this.targetName = targetName;
        this.targetType = targetType;
        this.targetGuid = targetGuid;
        this.targetStatus = targetStatus;
    }

    public CloudadminTargetImpl(String targetName, String targetType, String targetGuid, String parentTargetName,
            String parentTargetType, String parentTargetGuid)
    {

        this.targetName = targetName;
        this.targetType = targetType;
        this.targetGuid = targetGuid;
        this.parentTargetName = parentTargetName;
        this.parentTargetType = parentTargetType;
        this.parentTargetGuid = parentTargetGuid;
    }

    /**
     * Only this constructor sets every attribute exposed by the interface; note that targetStatus
     * comes last, after the three parent-host values.
     */
    public CloudadminTargetImpl(String targetName, String targetType, String targetGuid, String parentTargetName,
            String parentTargetType, String parentTargetGuid,
            String parentHostName, String parentHostType, String parentHostStatus, String targetStatus)
    {

        this.targetName = targetName;
        this.targetType = targetType;
        this.targetGuid = targetGuid;
        this.parentTargetName = parentTargetName;
        this.parentTargetType = parentTargetType;
        this.parentTargetGuid = parentTargetGuid;
        this.parentHostName = parentHostName;
        this.parentHostType = parentHostType;
        this.parentHostStatus = parentHostStatus;
        this.targetStatus = targetStatus;
    }

    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    public String getTargetName()
    {
        return this.targetName;
    }

    public void setTargetType(String targetType)
    {
        this.targetType = targetType;
    }

    public String getTargetType()
    {
        return this.targetType;
    }

    public void setTargetGuid(String targetGuid)
    {
        this.targetGuid = targetGuid;
    }

    public String getTargetGuid()
    {
        return this.targetGuid;
    }

    public void setParentTargetName(String parentTargetName)
    {
        this.parentTargetName = parentTargetName;
    }

    public String getParentTargetName()
    {
        return this.parentTargetName;
    }

    public void setParentTargetType(String parentTargetType)
    {
        this.parentTargetType = parentTargetType;
    }

    public String getParentTargetType()
    {
        return this.parentTargetType;
    }

    public void setParentTargetGuid(String parentTargetGuid)
    {
        this.parentTargetGuid = parentTargetGuid;
    }

    public String getParentTargetGuid()
    {
        return this.parentTargetGuid;
    }

    public void addChildTarget(CloudadminTarget childTarget)
    {
        this.childTarget.add(childTarget);
        // Sorting is deferred to the next getChildTarget call, so adding many children in a row
        // costs one sort at read time rather than one per add.
        this.ifSortList = true;
    }

    public List<CloudadminTarget> getChildTarget()
    {
        // Returns the internal list itself, not a copy, so children added directly to it do not
        // set ifSortList and stay where they were put until addChildTarget is next called.
        // Collections.sort is stable, so children the comparator treats as equal keep their
        // insertion order.
        if(ifSortList)
        {
            // Uses CloudadminTargetComparator, which ranks the zone type first and sorts other
            // types after it by type name.
            Collections.sort(childTarget, new CloudadminTargetComparator());
            this.ifSortList = false;
        }

        return childTarget;
    }

    //Does not copy child targets
    public CloudadminTargetImpl(CloudadminTarget target)
    {
        // Copies the ten attributes exposed by CloudadminTarget as references. targetTypeNLS stays
        // null, and the new child list starts empty with ifSortList true. A null target throws
        // NullPointerException on the first getter call.
        this.setTargetName(target.getTargetName());
        this.setTargetType(target.getTargetType());
        this.setTargetGuid(target.getTargetGuid());
        this.setParentTargetGuid(target.getParentTargetGuid());
        this.setParentTargetName(target.getParentTargetName());
        this.setParentTargetType(target.getParentTargetType());
        this.setTargetStatus(target.getTargetStatus());
        this.setParentHostName(target.getParentHostName());
        this.setParentHostType(target.getParentHostType());
        this.setParentHostStatus(target.getParentHostStatus());

    }

    public static List<CloudadminTarget> copyTargetsWithoutMember(List<CloudadminTarget> targets)
    {
        // A null input gives null and an empty list gives an empty list. Otherwise the result
        // holds one new childless CloudadminTargetImpl per element, in the same order, so three
        // targets in give three copies out. A null element throws NullPointerException inside the
        // copy constructor.
        List<CloudadminTarget> newTargets = null;

        if(targets != null)
        {
            newTargets = new ArrayList<CloudadminTarget>();
            for(CloudadminTarget child : targets)
            {
                newTargets.add(new CloudadminTargetImpl(child));
            }
        }

        return newTargets;
    }

    public static List<CloudadminTarget> copyChildTarget(CloudadminTarget target)
    {
        // Reads the children through getChildTarget, so for a CloudadminTargetImpl they are sorted
        // first and the copies come back in comparator order.
        return copyTargetsWithoutMember(target.getChildTarget());
    }

    public void setTargetStatus(String targetStatus)
    {
        this.targetStatus = targetStatus;
    }

    public String getTargetStatus()
    {
        return this.targetStatus;
    }

    public void setParentHostName(String parentHostName)
    {
        this.parentHostName = parentHostName;
    }

    public String getParentHostName()
    {
        return this.parentHostName;
    }

    public void setParentHostType(String parentHostType)
    {
        this.parentHostType = parentHostType;
    }

    public String getParentHostType()
    {
        return this.parentHostType;
    }
    
    public void setTargetTypeNLS(String targetTypeNLS)
    {
    	this.targetTypeNLS = targetTypeNLS;
    }
    
    /**
     * Returns the value set through setTargetTypeNLS.
     */
    public String getTargetTypeNLS() 
    {
        return this.targetTypeNLS;
    }
    
    public void setParentHostStatus(String parentHostStatus)
    {
        this.parentHostStatus = parentHostStatus;
    }

    public String getParentHostStatus()
    {
        return this.parentHostStatus;
    }

}
