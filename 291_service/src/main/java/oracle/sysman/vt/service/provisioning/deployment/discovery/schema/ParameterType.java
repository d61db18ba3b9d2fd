/*
 * A simple parameter made of the inherited property attributes plus a required propertyOrder
 * attribute.
 */
package oracle.sysman.vt.service.provisioning.deployment.discovery.schema;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParameterType")
public class ParameterType
    extends PropertyValueType
{

    /**
     * Typed positiveInteger in the schema, so valid values start at 1. Nothing here checks the
     * range, or whether the value is unique among sibling parameters.
     */
    @XmlAttribute(name = "propertyOrder", required = true)
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger propertyOrder;


    public BigInteger getPropertyOrder()
    {
        return propertyOrder;
    }


    public void setPropertyOrder(BigInteger value)
    {
        this.propertyOrder = value;
    }

}
