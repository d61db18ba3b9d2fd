// Stand-in for a class of the project's own package xa.common (part 300) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.xa.common;

public class Constants {
    public static final java.lang.String IS_FEATURE_ENABLED = "IS_FEATURE_ENABLED";
    public static final java.lang.String IS_LICENSE_ENABLED = "IS_LICENSE_ENABLED";
    public Constants() {}
}
