package oracle.sysman.ssa.cloudapi.dbaas;

import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonPropertyOrder;

/*
 *  Request payload format for attach Pool
 */
@JsonPropertyOrder({ 
  "poolName",
  "poolType",
  "name",
  "destPoolName",
  "destPoolType"
})
@XmlRootElement(name = "attachpoolentity")
public class AttachPoolEntity { 

    private String poolName;
    private String poolType;
    private String name;
    private String destPoolName;
    private String destPoolType;


    /**
     * No args constructor for use in serialization
     * 
     */
    public AttachPoolEntity() {
    }

    /**
     * 
     * @param poolName
     * @param poolType
     * @param name
     * @param destPoolName
     * @param destPoolType
     */
    public AttachPoolEntity(String poolName, String poolType, String name, String destPoolName, String destPoolType) {
        this.poolName = poolName;
        this.poolType = poolType;
        this.name = name;
        this.destPoolName = destPoolName;
        this.destPoolType = destPoolType;
    }

    /**
     * 
     * @return
     *     The poolName
     */
    public String getPoolName() {
        return poolName;
    }

    /**
     * 
     * @param poolName
     *     The poolName
     */
    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    /**
     * 
     * @return
     *     The poolType
     */
    public String getPoolType() {
        return poolType;
    }

    /**
     * 
     * @param poolType
     *     The poolType
     */
    public void setPoolType(String poolType) {
        this.poolType = poolType;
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
     *     The destPoolName
     */
    public String getDestPoolName() {
        return destPoolName;
    }

    /**
     * 
     * @param destPoolName
     *     The destPoolName
     */
    public void setDestPoolName(String destPoolName) {
        this.destPoolName = destPoolName;
    }


    /**
     * 
     * @return
     *     The destPoolType
     */
    public String getDestPoolType() {
        return destPoolType;
    }

    /**
     * 
     * @param destPoolType
     *     The destPoolType
     */
    public void setDestPoolType(String destPoolType) {
        this.destPoolType = destPoolType;
    }

}
