/*
 * Holds one vnet access entry: a name, the same name held as three separate parts, the vnet name
 * and a provider flag. The full name and its three parts are stored separately, and nothing keeps
 * them in step.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo;

public class VnetAccessBean {
    
    private String name;
    private String vnet;
    private String namePart1, namePart2, namePart3;
    /**
     * Defaults to false, so an entry is not a provider until setProvider(true) is called.
     */
    private boolean provider = false;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setVnet(String vnet) {
        this.vnet = vnet;
    }

    public String getVnet() {
        return vnet;
    }

    public void setProvider(boolean provider) {
        this.provider = provider;
    }

    public boolean isProvider() {
        return provider;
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
