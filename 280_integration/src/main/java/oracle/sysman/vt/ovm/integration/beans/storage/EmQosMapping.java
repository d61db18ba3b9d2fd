/*
 * Pairs a QoS name on the EM side with a vendor QoS name, and treats two mappings as equal by
 * their EM name alone.
 */
package oracle.sysman.vt.ovm.integration.beans.storage;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;

public class EmQosMapping extends OVMBean
{
    private String emQos;
    private String vendorQos;

    private static final long serialVersionUID = 1872381036980454728L;

    /**
     * Creates a new EmQosMapping.
     */
    public EmQosMapping() {
       // Must have a default constructor as a JavaBean
    }
    
    public void setEmQos(String emQos)
    {
        this.emQos = emQos;
    }

    public String getEmQos()
    {
        return emQos;
    }

    public void setVendorQos(String vendorQos)
    {
        this.vendorQos = vendorQos;
    }

    public String getVendorQos()
    {
        return vendorQos;
    }
    
    
    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if(!(obj instanceof EmQosMapping))
        	return false;
        // Only the EM name is compared, so mappings with the same EM name but different vendor
        // names are equal; a null EM name matches no object but this one.
        if(emQos != null && ((EmQosMapping)obj).emQos != null)
        if (emQos.equals(((EmQosMapping)obj).emQos))
        	return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only the EM name, in step with equals; a null name gives 0.
        return emQos == null ? 0 : emQos.hashCode();
    }
}
