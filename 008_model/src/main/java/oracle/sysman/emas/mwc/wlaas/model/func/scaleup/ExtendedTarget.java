package oracle.sysman.emas.mwc.wlaas.model.func.scaleup;

public class ExtendedTarget {
    private Object host;
    private String name;
    private String type;

    public Object getHost() {
        return host;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
