/*
 * Wraps a MapParams element as a list of MapValue entries, one per repeated MapParam child.
 */
package oracle.sysman.vt.service.provisioning.deployment.discovery.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MapParamsType", propOrder = {
    "mapParam"
})
public class MapParamsType {

    @XmlElement(name = "MapParam")
    protected List<MapValue> mapParam;

    
    // Creates the list on first call, so callers never get null. There is no setter, so entries
    // are added through the returned list itself.
    public List<MapValue> getMapParam() {
        if (mapParam == null) {
            mapParam = new ArrayList<MapValue>();
        }
        return this.mapParam;
    }

}
