/*
 * Groups network ports with the VLAN segments that apply to them, under a group name and
 * description. The constructor installs empty mutable lists so the add methods work on a fresh
 * object. Both add methods go through the getters, appending to whichever list a setter installed
 * last. VirtualNetwork reads and replaces these segments to expose a single VLAN id.
 */
package oracle.sysman.vt.ovm.integration.beans.network;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;

public class EMVlanGroup extends OVMBean implements Serializable
{
    //~ Static fields/initializers ---------------------------------------------

    private static final long serialVersionUID = -1540274525324597068L;

    //~ Instance fields --------------------------------------------------------

    String groupName;

    String description;

    private List<EMPort> ports;

    private List<EMVlanSegment> vlanSegments;

    //~ Constructors -----------------------------------------------------------

    public EMVlanGroup(  )
    {
        // Uses the setters rather than direct assignment. Passing null to either setter later
        // makes the matching add method throw NullPointerException.
        this.setPorts( new ArrayList<EMPort>(  ) );
        this.setVlanSegments( new ArrayList<EMVlanSegment>(  ) );
    }

    //~ Methods ----------------------------------------------------------------

    public void setPorts( List<EMPort> ports )
    {
        this.ports = ports;
    }

    public List<EMPort> getPorts(  )
    {
        return this.ports;
    }

    public void addPort( EMPort port )
    {
        this.getPorts(  ).add( port );
    }

    public void setVlanSegments( List<EMVlanSegment> vlanSegments )
    {
        this.vlanSegments = vlanSegments;
    }

    public List<EMVlanSegment> getVlanSegments(  )
    {
        return this.vlanSegments;
    }

    public void addVlanSegment( EMVlanSegment vlanSegment )
    {
        this.getVlanSegments(  ).add( vlanSegment );
    }

    public void addVlanSegment( Integer vlanSegment )
    {
        // Wraps the id in a new segment whose other fields stay unset, so its getMtu reports 1500;
        // a null id is stored as is.
        this.getVlanSegments(  ).add( new EMVlanSegment( vlanSegment ) );
    }

    /**
     * @return the groupName
     */
    public String getGroupName(  )
    {
        return groupName;
    }

    /**
     * @param groupName the groupName to set
     */
    public void setGroupName( String groupName )
    {
        this.groupName = groupName;
    }

    /**
     * @return the description
     */
    public String getDescription(  )
    {
        return description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription( String description )
    {
        this.description = description;
    }
}
