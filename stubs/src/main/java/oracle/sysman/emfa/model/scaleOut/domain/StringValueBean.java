// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emfa.model.scaleOut.domain;

public class StringValueBean {
    public StringValueBean() {}
    public StringValueBean(java.lang.String value) {}
    public java.lang.String getValue() { return null; }
}
