/*
 * Binds an element's value and locked attributes to an HAPolicyType and a Boolean flag; the
 * accessors only store and return them.
 */
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HA")
public class HA {

    @XmlAttribute(name = "value")
    protected HAPolicyType value;
    @XmlAttribute(name = "locked")
    protected Boolean locked;

    public HAPolicyType getValue() {
        return value;
    }

    public void setValue(HAPolicyType value) {
        this.value = value;
    }

    /**
     * An absent locked attribute leaves the field null, which reads as false here; setLocked(null)
     * drops the attribute again on output.
     */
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
