/*
 * Holds one IP reservation: a name and the same name as three parts, account, IP, vnet, quota and
 * a used flag. Every value is set on its own, so the full name and its parts can differ, and
 * nothing checks the IP's format.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo;

public class VnetReservationBean {
    private String name;
    private String namePart1, namePart2, namePart3;
    private String account;
    private String ip;
    private String vnet;
    /**
     * The quota is kept as text and is not parsed here.
     */
    private String quota;
    /**
     * Defaults to false, so a reservation is unused until setUsed(true) is called.
     */
    private boolean used;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIp() {
        return ip;
    }

    public void setVnet(String vnet) {
        this.vnet = vnet;
    }

    public String getVnet() {
        return vnet;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getQuota() {
        return quota;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public boolean isUsed() {
        return used;
    }

    public void setNamePart1(String namePart1) {
        this.namePart1 = namePart1;
    }

    public String getNamePart1() {
        return namePart1;
    }

    public void setNamePart2(String namePart2) {
        this.namePart2 = namePart2;
    }

    public String getNamePart2() {
        return namePart2;
    }

    public void setNamePart3(String namePart3) {
        this.namePart3 = namePart3;
    }

    public String getNamePart3() {
        return namePart3;
    }
}
