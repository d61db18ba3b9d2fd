/*
 * Adds a required key element to the shared property attributes, making one entry of a MapValue.
 */
package oracle.sysman.vt.service.provisioning.deployment.discovery.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MapType", propOrder = {
    "key"
})
public class MapType
    extends PropertyValueType
{

    // The setter still accepts null; required only describes the schema.
    @XmlElement(required = true)
    protected String key;


    public String getKey()
    {
        return key;
    }

    public void setKey(String value)
    {
        this.key = value;
    }

}
