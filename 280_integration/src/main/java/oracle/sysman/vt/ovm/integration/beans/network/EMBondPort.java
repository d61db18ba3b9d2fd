/*
 * Models a port that aggregates other EMPort objects. It inherits the server name, port name,
 * status and addressing from EMPort, and adds a list of member ports, a bonding string and a
 * bonded flag. Members are appended one at a time through add, or swapped as a whole list with
 * setElements.
 */
package oracle.sysman.vt.ovm.integration.beans.network;

import java.io.Serializable;
import java.util.ArrayList;

public class EMBondPort extends EMPort implements Serializable
{
    //~ Static fields/initializers ---------------------------------------------

    private static final long serialVersionUID = -1540274525324597968L;

    //~ Instance fields --------------------------------------------------------

    private String bonding;

    /**
     * Holds the member ports in insertion order; add appends to whatever list is currently held,
     * including one passed to setElements.
     */
    private ArrayList<EMPort> elements;

    /**
     * Stays false until setBonded is called.
     */
    private boolean bonded;

    //~ Constructors -----------------------------------------------------------

    public EMBondPort( String name, String portName, String status )
    {
        super( name, portName, status );
        this.elements = new ArrayList<EMPort>(2);
    }

    /**
     * Creates a new EMBondPort object.
     */
    public EMBondPort(  )
    {
        this.elements = new ArrayList<EMPort>();
    }

    //~ Methods ----------------------------------------------------------------

    public void add( EMPort port )
    {
        this.elements.add( port );
    }

    public String getBonding(  )
    {
        return this.bonding;
    }

    public ArrayList<EMPort> getElements(  )
    {
        return this.elements;
    }
    
    /*
     *  Modifiers
     */

    public void setBonding( String bonding )
    {
        this.bonding = bonding;
    }

    public void setElements( ArrayList<EMPort> elements )
    {
        this.elements = elements;
    }

    public void setBonded( boolean bonded )
    {
        this.bonded = bonded;
    }

    /**
     * Return true if this port is a bonded port.
     */
    public boolean isBonded(  )
    {
        return this.bonded;
    }
}
