// Stand-in for a class of the project's own package install.oneclick (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class GetcshManager {
    public GetcshManager() {}
    public void addComponent(java.awt.Component contentPanel, java.lang.String a1) {}
    public void showHelpForComponent(java.awt.Component component) {}
    public void showTopic(java.lang.String a0) {}
}
