/*
 * Holds MAC address management settings as three independent strings: an oui value and the start
 * and end of an address range. No parsing or checking is done, and each setter stores its argument
 * as given, null included.
 */
package oracle.sysman.vt.ovm.integration.beans.network;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;

public class EMMacMgmtAttrs extends OVMBean
{
    //~ Instance fields --------------------------------------------------------

    private String oui;

    /**
     * Start and end are never compared, so nothing enforces that the start comes before the end.
     */
    private String addressRangeStart;

    private String addressRangeEnd;

    //~ Methods ----------------------------------------------------------------

    public void setOui( String oui )
    {
        this.oui = oui;
    }

    public String getOui(  )
    {
        return this.oui;
    }

    public void setAddressRangeStart( String addressRangeStart )
    {
        this.addressRangeStart = addressRangeStart;
    }

    public String getAddressRangeStart(  )
    {
        return this.addressRangeStart;
    }

    public void setAddressRangeEnd( String addressRangeEnd )
    {
        this.addressRangeEnd = addressRangeEnd;
    }

    public String getAddressRangeEnd(  )
    {
        return this.addressRangeEnd;
    }
}
