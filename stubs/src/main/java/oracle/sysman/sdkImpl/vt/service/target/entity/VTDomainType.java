// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vt.service.target.entity;

public enum VTDomainType {
    ;
    public java.lang.Object getDisplayName() { return null; }
    public java.lang.Object getValue() { return null; }
}
