package oracle.sysman.emas.mwc.common.pojo.lbr;

public class LbrTargetBean {
    private Object data;
    private LbrTargetBean.Type type;
    private String description;
    private String typeDisplayName;
    private String name;
    private String targetGuid;

    public LbrTargetBean(String name, LbrTargetBean.Type type, String targetGuid) {
        this.name = name;
        this.type = type;
        this.targetGuid = targetGuid;
    }

    public Object getData() {
        return data;
    }

    public String getPoolGuid() {
        return targetGuid;
    }

    public LbrTargetBean.Type getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTypeDisplayName(String typeDisplayName) {
        this.typeDisplayName = typeDisplayName;
    }

    public enum Type {
        POOL
    }
}
