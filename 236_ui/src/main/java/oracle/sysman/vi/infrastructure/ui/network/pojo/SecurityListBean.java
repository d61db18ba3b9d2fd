package oracle.sysman.vi.infrastructure.ui.network.pojo;

public class SecurityListBean {
    private String name;
    private Object URI;
    private Object description;
    private Object outboundCIDRPolicy;
    private Object policy;
    private String vmNum;

    public String getName() {
        return name;
    }

    public Object getURI() {
        return URI;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutboundCIDRPolicy(Object outboundCIDRPolicy) {
        this.outboundCIDRPolicy = outboundCIDRPolicy;
    }

    public void setPolicy(Object policy) {
        this.policy = policy;
    }

    public void setURI(Object URI) {
        this.URI = URI;
    }

    public void setVmNum(String vmNum) {
        this.vmNum = vmNum;
    }
}
