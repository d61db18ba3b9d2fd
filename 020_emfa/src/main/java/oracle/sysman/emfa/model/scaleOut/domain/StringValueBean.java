package oracle.sysman.emfa.model.scaleOut.domain;

public class StringValueBean {
    private String value;

    public StringValueBean(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
