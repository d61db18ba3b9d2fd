/*
 * JAXB uses this registry to create each schema type of this package. It also wraps an
 * ActionMappingsType in the ActionMappings root element, so that it can be marshalled as a whole
 * document.
 */
package oracle.sysman.vt.service.provisioning.deployment.discovery.schema;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Qualified name of the root element. It must match the namespace and name in the
     * XmlElementDecl below.
     */
    private final static QName _ActionMappings_QNAME = new QName("http://www.oracle.com/sysman/vt/EMTargetMappingSchema", "ActionMappings");

    public ObjectFactory() {
    }

    
    public ActionMappingsType createActionMappingsType() {
        return new ActionMappingsType();
    }

   
    public ParameterType createParameterType() {
        return new ParameterType();
    }

    
    public OnActionType createOnActionType() {
        return new OnActionType();
    }

    
    public SimpleParamsType createSimpleParamsType() {
        return new SimpleParamsType();
    }

    
    public MapValue createMapValue() {
        return new MapValue();
    }

    
    public ParametersType createParametersType() {
        return new ParametersType();
    }

    
    public MapParamsType createMapParamsType() {
        return new MapParamsType();
    }

    
    public PropertyValueType createPropertyValueType() {
        return new PropertyValueType();
    }

    
    public MapType createMapType() {
        return new MapType();
    }

    /**
     * ActionMappings is the only global element declared here, so it is the only root this factory
     * can wrap. The null scope argument makes the declaration global rather than local to a class.
     */
    @XmlElementDecl(namespace = "http://www.oracle.com/sysman/vt/EMTargetMappingSchema", name = "ActionMappings")
    public JAXBElement<ActionMappingsType> createActionMappings(ActionMappingsType value) {
        return new JAXBElement<ActionMappingsType>(_ActionMappings_QNAME, ActionMappingsType.class, null, value);
    }

}
