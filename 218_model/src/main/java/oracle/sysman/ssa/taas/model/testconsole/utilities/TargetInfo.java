/*
 * Holds one target's identity and display data: guid, name, type, an integer status and its
 * display text, display name, host name and a selection flag. It also holds a list of child
 * TargetInfo components, so targets form a tree. The constructor and the name, type and
 * display-name setters turn null into empty strings, and the status starts at -1. The guid, host
 * name and status text get no defaults and may stay null. clone copies the scalar fields and
 * rebuilds the component tree, so the copy shares no component objects with the original.
 */
package oracle.sysman.ssa.taas.model.testconsole.utilities;

import java.util.ArrayList;
import java.util.List;

public class TargetInfo implements Cloneable
{

    private String guid;
    private String name;
    private String type;
    private int status;
    private String stautsDisplay;
    private String displayName;
    private String hostName;
    private boolean bSelected;
    /**
     * The list is created with each instance and is replaced only through setComponents.
     */
    private ArrayList <TargetInfo> components = new ArrayList <TargetInfo>();

    public TargetInfo()
    {
        setTargetName("");
        setTargetType("");
        setTargetStatus(-1);
        setTargetDisplayName("");
        this.bSelected = false;
    }

    public void setTargetName(String name)
    {
        this.name = (name != null ? name : "");
    }

    public String getTargetName()
    {
        return this.name;
    }

    public void setTargetType(String type)
    {
        this.type = (type != null ? type : "");
    }

    public String getTargetType()
    {
        return this.type;
    }

    public void setTargetStatus(int status)
    {
        this.status = status;
    }

    public int getTargetStatus()
    {
        return this.status;
    }

    public void setTargetDisplayName(String displayName)
    {
        this.displayName = (displayName != null ? displayName : "");
    }

    public String getTargetDisplayName()
    {
        return this.displayName;
    }

    /**
     * Appends to the current list instead of replacing it, so calling twice with [a] leaves [a,
     * a]. Only a null argument clears the list. The passed list object itself is not kept.
     */
    public void setTargetComponents(List <TargetInfo> components)
    {
        if (components != null)
        {
            this.components.addAll(components);
        }
        else
        {
            this.components.clear();
        }
    }

    /**
     * Returns the internal list itself, so changes made by a caller show up in this object and in
     * any later clone.
     */
    public List <TargetInfo> getTargetComponents()
    {
        return this.components;
    }

    @Override
    public TargetInfo clone()
    {
        TargetInfo clone = null;

        try
        {
            // Object.clone copies every field, including the components reference, which is then
            // still shared with this object.
            clone = (TargetInfo) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            clone = new TargetInfo();
            clone.setTargetName(this.getTargetName());
            clone.setTargetType(this.getTargetType());
            clone.setTargetStatus(this.getTargetStatus());
            clone.setTargetDisplayName(this.getTargetDisplayName());
            clone.setSelected(this.isSelected());
            clone.setHostName(this.getHostName());
            clone.setTargetGuid(this.getTargetGuid());
            clone.setTargetStautsDisplay(this.getTargetStautsDisplay());
        }

        // Each component is cloned in turn, and component.clone recurses into that component's own
        // children, so the copy is deep at every level of the tree.
        ArrayList <TargetInfo> cloneComponents = new ArrayList <TargetInfo>(this.components.size());

        List <TargetInfo> components = this.getTargetComponents();
        for (TargetInfo component : components)
        {
            cloneComponents.add(component.clone());
        }

        // the shallow copy shares the component list, so give the clone its own
        clone.setComponents(cloneComponents);

        return clone;
    }

    public void setSelected(boolean bSelected)
    {
        this.bSelected = bSelected;
    }

    public boolean isSelected()
    {
        return this.bSelected;
    }

    public void setHostName(String hostName)
    {
        this.hostName = hostName;
    }

    public String getHostName()
    {
        return this.hostName;
    }

    public void setTargetGuid(String guid)
    {
        this.guid = guid;
    }

    public String getTargetGuid()
    {
        return this.guid;
    }

    public void setTargetStautsDisplay(String targetStautsDisplay)
    {
        this.stautsDisplay = targetStautsDisplay;
    }

    public String getTargetStautsDisplay()
    {
        return this.stautsDisplay;
    }

    /**
     * Unlike setTargetComponents, this replaces the list reference, and the caller's list becomes
     * shared with this object. After a null argument, clone and setTargetComponents throw
     * NullPointerException.
     */
    public void setComponents(ArrayList <TargetInfo> components)
    {
        this.components = components;
    }

}
