/*
 * Jackson bean for one rename entry, holding a target's current name, its type and the name it
 * should take. Unknown JSON properties are skipped when it is read.
 */
package oracle.sysman.xa.common.restfulapi.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
    * Pojo class for rename details of exadata items
  */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ElasticExadataItemRenameDetails
{
    /**
     * NON_NULL is set on targetName only, so on serialization a null targetName is left out.
     * targetType and newTargetName are still written when null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String targetName;

    private String targetType;

    private String newTargetName;

    public ElasticExadataItemRenameDetails() {

    }

    public void setTargetName(String targetName) { this.targetName = targetName; }

    public String getTargetName() { return this.targetName; }

    public void setNewTargetName(String newTargetName) { this.newTargetName = newTargetName; }

    public String getNewTargetName() { return this.newTargetName; }

    public void setTargetType(String targetType) { this.targetType = targetType; }

    public String getTargetType() { return this.targetType; }

}
