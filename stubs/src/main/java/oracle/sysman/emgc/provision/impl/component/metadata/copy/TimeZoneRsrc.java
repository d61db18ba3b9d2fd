// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.component.metadata.copy;

public class TimeZoneRsrc {
    public TimeZoneRsrc() {}
    public static java.lang.String[] getTimeZoneIdKeys() { return new java.lang.String[0]; }
}
