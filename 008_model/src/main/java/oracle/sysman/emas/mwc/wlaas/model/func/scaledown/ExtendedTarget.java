package oracle.sysman.emas.mwc.wlaas.model.func.scaledown;

public class ExtendedTarget {
    private String host;
    private String name;
    private String type;

    public String getHost() {
        return host;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
