package oracle.sysman.ssa.taas.model.tdm.pojo;

public class Status {
    private Object value;

    public Object getValue() {
        return value;
    }
}
