// Stand-in for a class of the project's own package vt.service.request.schema (part 291) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.service.request.schema;

public class KeymapType {
    public static final oracle.sysman.vt.service.request.schema.KeymapType EN_US = new oracle.sysman.vt.service.request.schema.KeymapType();
    public KeymapType() {}
    public static oracle.sysman.vt.service.request.schema.KeymapType fromValue(java.lang.String keymap) { return new oracle.sysman.vt.service.request.schema.KeymapType(); }
    public java.lang.String value() { return null; }
}
