/*
 * Holds the Parameters child of a hook. It has at most one SimpleParams block followed by any
 * number of MapParams blocks, and they are written in that order.
 */
package oracle.sysman.vt.service.provisioning.deployment.discovery.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParametersType", propOrder = {
    "simpleParams",
    "mapParams"
})
public class ParametersType {

    @XmlElement(name = "SimpleParams")
    protected SimpleParamsType simpleParams;
    // This field is a list because MapParams may repeat. SimpleParams is a single optional field
    // and stays null if absent.
    @XmlElement(name = "MapParams")
    protected List<MapParamsType> mapParams;

    
    public SimpleParamsType getSimpleParams() {
        return simpleParams;
    }

    
    public void setSimpleParams(SimpleParamsType value) {
        this.simpleParams = value;
    }

  
    // Creates the list lazily, so it is never null. Callers add blocks to it directly.
    public List<MapParamsType> getMapParams() {
        if (mapParams == null) {
            mapParams = new ArrayList<MapParamsType>();
        }
        return this.mapParams;
    }

}
