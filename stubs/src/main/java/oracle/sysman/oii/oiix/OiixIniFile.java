// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiix;

public class OiixIniFile {
    public OiixIniFile() {}
    public OiixIniFile(java.lang.String a0) {}
    public java.lang.String getValue(java.lang.String a0, java.lang.String a1) { return null; }
    public void readFile() throws java.io.IOException {}
}
