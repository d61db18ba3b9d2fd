/*
 * Request bean for a manage call that adds two flags and three item lists to the fields it
 * inherits from ElasticExadataCommonDetail. The lists hold database machines, spine switches and
 * infrastructure details, and unknown JSON properties are ignored.
 */
package oracle.sysman.xa.common.restfulapi.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;

/**
    * Pojo class for elastic exadata manage inputs
  */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ElasticExadataManageDetails extends ElasticExadataCommonDetail
{

    /**
     * The flag is a primitive boolean, so it can never be null, and NON_NULL never drops it. It is
     * always serialized, false by default.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private boolean isPreviewOnly = false;

    private boolean isImplicitDelete = false;

    /**
     * The three lists start empty, not null, so when the JSON leaves one out its getter returns an
     * empty list. An explicit JSON null passed through the setter still replaces it with null.
     */
    private ArrayList<ElasticExadataCommonDetail> dbmachines = new ArrayList<ElasticExadataCommonDetail>();

    private ArrayList<ElasticExadataCommonDetail> spineSwitches = new ArrayList<ElasticExadataCommonDetail>();

    private ArrayList<ElasticExadataXaInfraDetail> xaInfras = new ArrayList<ElasticExadataXaInfraDetail>();

    public ElasticExadataManageDetails() {

    }

    public void setIsPreviewOnly(boolean isPreviewOnly) { this.isPreviewOnly = isPreviewOnly; }

    public boolean isPreviewOnly() { return this.isPreviewOnly; }

    public void setIsImplicitDelete(boolean isImplicitDelete) { this.isImplicitDelete = isImplicitDelete; }

    public boolean isImplicitDelete() { return this.isImplicitDelete; }

    /**
     * The setters keep the caller's list object and the getters hand back the stored list itself,
     * so changes through either reference show up in the other.
     */
    public void setDbmachines(ArrayList<ElasticExadataCommonDetail> dbmachines) { this.dbmachines = dbmachines; }

    public ArrayList<ElasticExadataCommonDetail> getDbmachines() { return this.dbmachines; }

    public void setSpineSwitches(ArrayList<ElasticExadataCommonDetail> spineSwitches) { this.spineSwitches = spineSwitches; }

    public ArrayList<ElasticExadataCommonDetail> getSpineSwitches() { return this.spineSwitches; }

    public void setXaInfras(ArrayList<ElasticExadataXaInfraDetail> xaInfras) { this.xaInfras = xaInfras; }

    public ArrayList<ElasticExadataXaInfraDetail> getXaInfras() { return this.xaInfras; }

}
