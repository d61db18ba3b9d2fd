package oracle.sysman.xa.provisioning.VirtualCellConf;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes these fields directly and never calls the getters.
 * Because of that, the lazy list creation in getCell does not run during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "version",
        "cell"
})
@XmlRootElement(name = "Pkeystructure")
public class Pkeystructure {

    // Elements are written in propOrder order, Version first and then each Cell. Reordering the
    // propOrder list changes the XML that is produced.
    @XmlElement(name = "Version")
    protected String version;
    @XmlElement(name = "Cell")
    protected List<Cell> cell;

    /**
     * Gets the value of the version property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setVersion(String value) {
        this.version = value;
    }

    // Returns the live list, not a copy, so callers add cells by modifying the result. The list is
    // never null, and an empty list marshals as no Cell elements.
    public List<Cell> getCell() {
        if (cell == null) {
            cell = new ArrayList<Cell>();
        }
        return this.cell;
    }

}
