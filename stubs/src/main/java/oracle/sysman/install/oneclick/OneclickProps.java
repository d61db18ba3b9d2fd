// Stand-in for a class of the project's own package install.oneclick (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class OneclickProps {
    public OneclickProps() {}
    public static java.lang.Object get(java.lang.String a0) { return null; }
    public static java.lang.String getProperty(java.lang.Object a0) { return null; }
}
