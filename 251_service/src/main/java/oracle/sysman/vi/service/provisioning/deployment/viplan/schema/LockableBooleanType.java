/*
 * Binds an element whose text content is a boolean and whose optional locked attribute marks that
 * value as fixed.
 */
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LockableBooleanType", propOrder = {
    "value"
})
public class LockableBooleanType {

    // @XmlValue maps the element's text content here; as a primitive it can never be null, so an
    // explicit false and an unset value look the same.
    @XmlValue
    protected boolean value;
    @XmlAttribute(name = "locked")
    protected Boolean locked;

    public boolean isValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    // A missing locked attribute is reported as false.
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
