// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class Expiration {
    private java.lang.String timeUnit;
    private long m_value;
    public Expiration() {}
    public java.lang.String getTimeUnit() { return timeUnit; }
    public long getValue() { return m_value; }
    public void setTimeUnit(java.lang.String value) { this.timeUnit = value; }
    public void setValue(long value) { this.m_value = value; }
}
