package oracle.sysman.emas.mwc.wlaas.model.func.cleanup;

public class ExtendedTarget {
    private String host;
    private Object name;
    private Object type;

    public String getHost() {
        return host;
    }

    public Object getName() {
        return name;
    }

    public Object getType() {
        return type;
    }
}
