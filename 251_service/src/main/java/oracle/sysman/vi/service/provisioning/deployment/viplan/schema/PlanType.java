package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Kind of a VI deployment plan, the Type element of its ConfigurationData.
 * 
 * <p>Java class for PlanType.
 * 
 * <p>Each constant is written to the plan XML by its name, e.g. <code>&lt;Type&gt;NIMBULA_IMAGE&lt;/Type&gt;</code>.
 * 
 */
@XmlType(name = "PlanType")
@XmlEnum
public enum PlanType {

    NIMBULA_IMAGE;

}
