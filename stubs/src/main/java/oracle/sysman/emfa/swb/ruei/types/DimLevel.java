// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emfa.swb.ruei.types;

public class DimLevel {
    public DimLevel() {}
    public void setDisplayName(java.lang.String a0) {}
    public void setName(java.lang.String m_dimLevelName) {}
    public void setValue(java.lang.String m_dimLevelValue) {}
}
