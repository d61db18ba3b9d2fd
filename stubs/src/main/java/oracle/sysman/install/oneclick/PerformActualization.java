// Stand-in for a class of the project's own package install.oneclick (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class PerformActualization {
    public PerformActualization() {}
    public static int runActualization() { return 0; }
}
