// Stand-in for a class of the project's own package si.uifwk (part 172) that is not in this source tree: it holds only the members this code uses and does no real work; its constants hold the "networkPortStatus" icon table with the keys read (up, down, error, other) and no art, since no file shows the icons.
package oracle.sysman.si.uifwk;

public class IconsAndImages {
    private static final java.util.Map<java.lang.String, java.lang.String> NETWORK_PORT_STATUS = new java.util.HashMap<>();
    static { for (java.lang.String state : new java.lang.String[] {"up", "down", "error", "other"}) NETWORK_PORT_STATUS.put(state, null); }
    public IconsAndImages() {}
    public static oracle.sysman.si.uifwk.Constants getConstants() { return new oracle.sysman.si.uifwk.Constants() { public java.lang.Object get(java.lang.String a0) { return "networkPortStatus".equals(a0) ? NETWORK_PORT_STATUS : null; } }; }
}
