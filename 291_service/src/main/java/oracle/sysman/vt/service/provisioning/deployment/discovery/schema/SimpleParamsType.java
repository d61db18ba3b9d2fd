/*
 * Wraps the SimpleParams element as a list of ParameterType entries, one per SimpleParam child.
 */
package oracle.sysman.vt.service.provisioning.deployment.discovery.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SimpleParamsType", propOrder = {
    "simpleParam"
})
public class SimpleParamsType {

    @XmlElement(name = "SimpleParam")
    protected List<ParameterType> simpleParam;

   
    // Creates the list on first access and then always returns that same list. Changes made
    // through it are kept and marshalled.
    public List<ParameterType> getSimpleParam() {
        if (simpleParam == null) {
            simpleParam = new ArrayList<ParameterType>();
        }
        return this.simpleParam;
    }

}
