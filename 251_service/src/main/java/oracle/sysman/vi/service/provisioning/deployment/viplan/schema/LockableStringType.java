/*
 * Binds an element whose text content is a string and whose optional locked attribute flags it, so
 * each wrapped plan setting can be locked on its own.
 */
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LockableStringType", propOrder = {
    "value"
})
public class LockableStringType {

    @XmlValue
    protected String value;
    @XmlAttribute(name = "locked")
    protected Boolean locked;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    // A missing locked attribute leaves null, which is reported here as false.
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
