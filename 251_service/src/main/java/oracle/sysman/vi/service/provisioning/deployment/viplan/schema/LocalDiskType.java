/*
 * Binds one local disk entry: a storage volume id and an index as child elements, and a name and a
 * fromDefinition flag as attributes.
 */
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocalDiskType", propOrder = {
    "storageVolumeId",
    "index"
})
public class LocalDiskType {

    @XmlElement(required = true)
    protected String storageVolumeId;
    // This field has no annotation, but field access still maps it as a child element named index.
    // Because it is an int, an absent element reads as 0, which cannot be told apart from an
    // explicit 0.
    protected int index;
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "fromDefinition")
    protected Boolean fromDefinition;

    public String getStorageVolumeId() {
        return storageVolumeId;
    }

    public void setStorageVolumeId(String value) {
        this.storageVolumeId = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        this.index = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Boolean isFromDefinition() {
        return fromDefinition;
    }

    public void setFromDefinition(Boolean value) {
        this.fromDefinition = value;
    }

}
