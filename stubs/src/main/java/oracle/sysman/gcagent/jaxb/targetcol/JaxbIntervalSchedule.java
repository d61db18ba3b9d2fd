// Stand-in for a class of the project's own package gcagent.jaxb.targetcol (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.targetcol;

public class JaxbIntervalSchedule {
    public JaxbIntervalSchedule() {}
    public java.lang.String getINTERVAL() { return null; }
    public java.lang.String getTIMEUNIT() { return null; }
}
