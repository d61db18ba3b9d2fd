/*
 * Holds a vnet's form and summary data: name, CIDR, gateway, IP ranges, owner, type, allocation
 * counters and service network. A few members derive values: the vethernet and gateway setters
 * turn empty input into null, getIprangesStr formats the range list, and two flags are computed
 * from type, vethernet and globalIpNum. type is compared against the IPoIB constant in
 * isAutoCreateIPoIBVEthernet.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo;

import java.util.List;

import oracle.sysman.vi.infrastructure.ui.UIUtils;

public class VnetBean {
    private String name, vethernet, cidr, gateway;
    private List<String>  ipranges;
    private String iprangesStr;
    private String description;
    private String customerName, account;
    private String type;
    /**
     * Defaults to 1, so isGlobalIp is true for a new bean until this is set to null.
     */
    private Integer globalIpNum = 1;
    /**
     * Plain ints that default to 0; no relation among them is enforced.
     */
    private int total, reserved, failedAllocations, used;
    private String serviceNetwork;
    /**
     * Starts at -1 until setEthIndex is called.
     */
    private int ethIndex = -1;
    
    public static final String IPoIB = "IPoIB";
    public static final String EoIB  = "EoIB";

    public VnetBean() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setVethernet(String vethernet) {
        // Input that UIUtils.isEmptyString reports as empty is stored as null, so
        // isAutoCreateIPoIBVEthernet treats a blank field the same as no vethernet.
        this.vethernet = (UIUtils.isEmptyString(vethernet)) ? null : vethernet;
    }

    public String getVethernet() {
        return vethernet;
    }

    public void setCidr(String cidr) {
        this.cidr = cidr;
    }

    public String getCidr() {
        return cidr;
    }

    public void setGateway(String gateway) {
        // A blank gateway is stored as null in the same way.
        this.gateway = (UIUtils.isEmptyString(gateway)) ? null : gateway;
    }

    public String getGateway() {
        return gateway;
    }

    public void setIpranges(List<String> ipranges) {
        this.ipranges = ipranges;
    }

    public List<String> getIpranges() {
        return ipranges;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setIprangesStr(String iprangesStr) {
        this.iprangesStr = iprangesStr;
    }

    public String getIprangesStr() {
        // Always rebuilds from ipranges and ignores iprangesStr; a null or empty list gives ""
        // rather than null.
        StringBuilder iprangesList = new StringBuilder();
        if (null != ipranges && ipranges.size() > 0) {
            iprangesList.append("[");
            for (int i = 0; i < ipranges.size(); i++) {
                // A comma goes before each element after the first, so ["a","b"] gives "[a,b]"
                // with no trailing comma to trim.
                if (i > 0) {
                    iprangesList.append(",");
                }
                iprangesList.append(ipranges.get(i));
            }
            iprangesList.append("]");
        }
        return iprangesList.toString();
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }
    
    public boolean isAutoCreateIPoIBVEthernet() {
        // True only when no vethernet was given and type equals IPoIB; a null type gives false
        // without throwing, because equals is called on the constant.
        return vethernet == null && VnetBean.IPoIB.equals(type);
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setGlobalIpNum(Integer globalIpNum) {
        this.globalIpNum = globalIpNum;
    }

    public Integer getGlobalIpNum() {
        return globalIpNum;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setReserved(int reserved) {
        this.reserved = reserved;
    }

    public int getReserved() {
        return reserved;
    }

    public void setFailedAllocations(int failedAllocations) {
        this.failedAllocations = failedAllocations;
    }

    public int getFailedAllocations() {
        return failedAllocations;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public int getUsed() {
        return used;
    }

    public boolean isGlobalIp() {
        // Tests only for null, so any count, including 0, counts as a global IP.
        return this.globalIpNum != null;
    }

    public void setServiceNetwork(String serviceNetwork) {
        this.serviceNetwork = serviceNetwork;
    }

    public String getServiceNetwork() {
        return this.serviceNetwork;
    }

    public void setEthIndex(int ethIndex) {
        this.ethIndex = ethIndex;
    }

    public int getEthIndex() {
        return ethIndex;
    }
}
