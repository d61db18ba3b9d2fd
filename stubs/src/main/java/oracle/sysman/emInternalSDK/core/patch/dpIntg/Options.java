// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers the deployment options it is made with by name.
package oracle.sysman.emInternalSDK.core.patch.dpIntg;

public class Options {
    private final java.util.Map<java.lang.String, java.lang.String> options;
    public Options() { this(new java.util.HashMap<>()); }
    Options(java.util.Map<java.lang.String, java.lang.String> options) { this.options = options; }
    public java.lang.String get(java.lang.String name) { return options.get(name); }
}
