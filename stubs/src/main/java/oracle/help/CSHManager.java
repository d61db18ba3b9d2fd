// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.help;

public class CSHManager {
    public CSHManager() {}
    public CSHManager(oracle.help.Help a0) {}
    public void addBook(oracle.help.library.helpset.HelpSet hs, boolean a1) {}
    public void showTopic(java.lang.String a0) {}
}
