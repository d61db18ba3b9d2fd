/*
 * Holds the four optional lifecycle hooks of an ActionMappings element, one OnActionType each for
 * create, scale up, scale down and delete. JAXB binds the fields directly, and the accessors only
 * read or replace them.
 */
package oracle.sysman.vt.service.provisioning.deployment.discovery.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the fields without calling these accessors. The
 * propOrder fixes the output order as OnCreate, OnScaleUp, OnScaleDown, OnDelete.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActionMappingsType", propOrder = {
    "onCreate",
    "onScaleUp",
    "onScaleDown",
    "onDelete"
})
public class ActionMappingsType {

    @XmlElement(name = "OnCreate")
    protected OnActionType onCreate;
    @XmlElement(name = "OnScaleUp")
    protected OnActionType onScaleUp;
    @XmlElement(name = "OnScaleDown")
    protected OnActionType onScaleDown;
    @XmlElement(name = "OnDelete")
    protected OnActionType onDelete;

    
    public OnActionType getOnCreate() {
        return onCreate;
    }

   
    public void setOnCreate(OnActionType value) {
        this.onCreate = value;
    }

    
    public OnActionType getOnScaleUp() {
        return onScaleUp;
    }

    
    public void setOnScaleUp(OnActionType value) {
        this.onScaleUp = value;
    }

    
    public OnActionType getOnScaleDown() {
        return onScaleDown;
    }

    
    public void setOnScaleDown(OnActionType value) {
        this.onScaleDown = value;
    }

    
    public OnActionType getOnDelete() {
        return onDelete;
    }

    
    public void setOnDelete(OnActionType value) {
        this.onDelete = value;
    }

}
