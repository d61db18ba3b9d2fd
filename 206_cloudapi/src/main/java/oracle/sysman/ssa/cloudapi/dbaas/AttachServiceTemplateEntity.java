package oracle.sysman.ssa.cloudapi.dbaas;

import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonPropertyOrder;

/*
 *  Request payload format for attach Service Template
 */
@JsonPropertyOrder({ 
  "serviceTemplateName",
  "name",
  "destServiceTemplateName"
})
@XmlRootElement(name = "attachservicetemplateentity")
public class AttachServiceTemplateEntity { 

    private String serviceTemplateName;
    private String name;
    private String destServiceTemplateName;


    /**
     * No args constructor for use in serialization
     * 
     */
    public AttachServiceTemplateEntity() {
    }

    /**
     * 
     * @param serviceTemplateName
     * @param name
     * @param destServiceTemplateName
     */
    public AttachServiceTemplateEntity(String serviceTemplateName, String name, String destServiceTemplateName) {
        this.serviceTemplateName = serviceTemplateName;
        this.name = name;
        this.destServiceTemplateName = destServiceTemplateName;
    }

    /**
     * 
     * @return
     *     The serviceTemplateName
     */
    public String getServiceTemplateName() {
        return serviceTemplateName;
    }

    /**
     * 
     * @param serviceTemplateName
     *     The serviceTemplateName
     */
    public void setServiceTemplateName(String serviceTemplateName) {
        this.serviceTemplateName = serviceTemplateName;
    }
    
    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The destServiceTemplateName
     */
    public String getDestServiceTemplateName() {
        return destServiceTemplateName;
    }

    /**
     * 
     * @param destServiceTemplateName
     *     The destServiceTemplateName
     */
    public void setDestServiceTemplateName(String destServiceTemplateName) {
        this.destServiceTemplateName = destServiceTemplateName;
    }
}
