package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Type for routes to interface.
 * 
 * <p>Java class for NetworkRouteType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="NetworkRouteType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="RoutingRulesList" type="{http://www.oracle.com/sysman/vi/VIDeploymentPlan}RoutingRulesListType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NetworkRouteType", propOrder = {
    "routingRulesList"
})
public class NetworkRouteType {

    // Required, so a route written without a rules list does not conform to the schema.
    @XmlElement(name = "RoutingRulesList", required = true)
    protected RoutingRulesListType routingRulesList;

    /**
     * Gets the value of the routingRulesList property.
     * 
     * @return
     *     possible object is
     *     {@link RoutingRulesListType }
     *     
     */
    public RoutingRulesListType getRoutingRulesList() {
        return routingRulesList;
    }

    /**
     * Sets the value of the routingRulesList property.
     * 
     * @param value
     *     allowed object is
     *     {@link RoutingRulesListType }
     *     
     */
    public void setRoutingRulesList(RoutingRulesListType value) {
        this.routingRulesList = value;
    }

}
