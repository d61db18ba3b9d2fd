// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.siebel.management.performance;

public class CSVParser {
    public CSVParser() {}
    public java.lang.String[] parse(java.lang.String line) { return new java.lang.String[0]; }
}
