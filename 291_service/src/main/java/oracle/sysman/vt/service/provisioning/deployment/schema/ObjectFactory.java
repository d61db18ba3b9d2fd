package oracle.sysman.vt.service.provisioning.deployment.schema;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the
 * oracle.sysman.vt.service.provisioning.deployment.schema package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The
 * Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema
 * type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    private static final QName _DeploymentPlan_QNAME = new QName("oracle.com/assembly-builder/deployment-plan",
            "deployment-plan");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
     * oracle.sysman.vt.service.provisioning.deployment.schema
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DeploymentPlanType }
     */
    public DeploymentPlanType createDeploymentPlanType() {
        return new DeploymentPlanType();
    }

    /**
     * Create an instance of {@link MemberPlanType }
     */
    public MemberPlanType createMemberPlanType() {
        return new MemberPlanType();
    }

    /**
     * Create an instance of {@link PropertyType }
     */
    public PropertyType createPropertyType() {
        return new PropertyType();
    }

    /**
     * Create an instance of {@link PropertiesType }
     */
    public PropertiesType createPropertiesType() {
        return new PropertiesType();
    }

    /**
     * Create an instance of {@link MemberPlansType }
     */
    public MemberPlansType createMemberPlansType() {
        return new MemberPlansType();
    }


    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeploymentPlanType }{@code >}}
     *
     * @param value Java instance representing xml element's value.
     *
     * @return the new instance of {@link JAXBElement }{@code <}{@link DeploymentPlanType }{@code >}}
     */
    @XmlElementDecl(namespace = "oracle.com/assembly-builder/deployment-plan", name = "deployment-plan")
    public JAXBElement<DeploymentPlanType> createDeploymentPlan(DeploymentPlanType value) {
        return new JAXBElement<DeploymentPlanType>(_DeploymentPlan_QNAME, DeploymentPlanType.class, null, value);
    }

}
