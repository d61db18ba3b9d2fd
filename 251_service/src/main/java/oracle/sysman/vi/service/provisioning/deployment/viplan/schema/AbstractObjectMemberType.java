/*
 * Abstract, field-less JAXB base type; listing LaunchPlanMemberType here lets the binding context
 * handle that subclass wherever this type appears.
 */
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AbstractObjectMemberType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbstractObjectMemberType")
@XmlSeeAlso({
    LaunchPlanMemberType.class
})
public abstract class AbstractObjectMemberType {


}
