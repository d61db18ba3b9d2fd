package oracle.sysman.emas.mwc.common.pojo.lbr;

import java.util.Set;
import oracle.sysman.fmw.lbr.pojo.enums.LBRTypes;

public class LbrConfigBean {
    private int lbrId;
    private String description;
    private String lbrHost;
    private String lbrName;
    private LBRTypes lbrType;
    private String lbrTypeDisplayName;
    private String owner;
    private Set<LbrTargetBean> poolTargetBeans;

    public int getLbrId() {
        return lbrId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLbrHost(String lbrHost) {
        this.lbrHost = lbrHost;
    }

    public void setLbrId(int lbrId) {
        this.lbrId = lbrId;
    }

    public void setLbrName(String lbrName) {
        this.lbrName = lbrName;
    }

    public void setLbrType(LBRTypes lbrType) {
        this.lbrType = lbrType;
    }

    public void setLbrTypeDisplayName(String lbrTypeDisplayName) {
        this.lbrTypeDisplayName = lbrTypeDisplayName;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPoolTargetBeans(Set<LbrTargetBean> poolTargetBeans) {
        this.poolTargetBeans = poolTargetBeans;
    }
}
