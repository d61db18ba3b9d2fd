/*
 * Supplies one optional locked attribute to its subclasses, such as NICListType, and isLocked
 * reads a missing attribute as false.
 */
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LockableType")
@XmlSeeAlso({
    // Listing these classes adds them to the JAXB context whenever LockableType is bound, even
    // where only the base type is referenced.
    AttributeListType.class,
    NICListType.class,
    EMAgentConfigType.class,
    NISType.class,
    RelationshipListType.class,
    ObjectPlanDependencyListType.class,
    ShapeType.class,
    DiskListType.class
})
public class LockableType {

    @XmlAttribute(name = "locked")
    protected Boolean locked;

    public boolean isLocked() {
        if (locked == null) {
            return false;
        } else {
            return locked;
        }
    }

    public void setLocked(Boolean value) {
        this.locked = value;
    }

}
