/*
 * Describes one lifecycle hook as a class name, an optional method name, a staticType flag, and
 * the Parameters element holding its arguments. Each field maps straight to an XML attribute or
 * child element.
 */
package oracle.sysman.vt.service.provisioning.deployment.discovery.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OnActionType", propOrder = {
    "parameters"
})
public class OnActionType {

    @XmlElement(name = "Parameters", required = true)
    protected ParametersType parameters;
    // The className and staticType attributes are required. The methodName attribute is optional
    // and stays null when absent.
    @XmlAttribute(name = "className", required = true)
    protected String className;
    @XmlAttribute(name = "methodName")
    protected String methodName;
    // A primitive boolean cannot be null, so a missing staticType attribute reads as false.
    @XmlAttribute(name = "staticType", required = true)
    protected boolean staticType;

   
    public ParametersType getParameters() {
        return parameters;
    }

    
    public void setParameters(ParametersType value) {
        this.parameters = value;
    }

   
    public String getClassName() {
        return className;
    }

    
    public void setClassName(String value) {
        this.className = value;
    }

    
    public String getMethodName() {
        return methodName;
    }

    
    public void setMethodName(String value) {
        this.methodName = value;
    }

    
    public boolean isStaticType() {
        return staticType;
    }

    
    public void setStaticType(boolean value) {
        this.staticType = value;
    }

}
