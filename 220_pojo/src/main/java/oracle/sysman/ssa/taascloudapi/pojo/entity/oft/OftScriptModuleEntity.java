/*
 * Wraps a single script module name as a JAXB bean with one name element.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity.oft;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "scriptModule")
@XmlType(propOrder = "name")
public class OftScriptModuleEntity {
    private String name;

    public void setName(String module) {
        this.name = module;
    }

    public String getName() {
        return name;
    }

}
