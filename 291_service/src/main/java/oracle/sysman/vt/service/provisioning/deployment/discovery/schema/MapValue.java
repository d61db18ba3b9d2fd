/*
 * Groups MapType key entries into one map-valued parameter and carries the propertyOrder that
 * positions it. Entries are added through the list that getEntry returns.
 */
package oracle.sysman.vt.service.provisioning.deployment.discovery.schema;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MapValue", propOrder = {
    "entry"
})
public class MapValue {

    // With no XmlElement annotation, the element name defaults to the field name, entry.
    protected List<MapType> entry;
    // Declared positiveInteger, so valid documents hold 1 or more. BigInteger has no size limit,
    // and the setter does no range check.
    @XmlAttribute(name = "propertyOrder", required = true)
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger propertyOrder;

    
    public List<MapType> getEntry() {
        if (entry == null) {
            entry = new ArrayList<MapType>();
        }
        return this.entry;
    }

    
    public BigInteger getPropertyOrder() {
        return propertyOrder;
    }

   
    public void setPropertyOrder(BigInteger value) {
        this.propertyOrder = value;
    }

}
