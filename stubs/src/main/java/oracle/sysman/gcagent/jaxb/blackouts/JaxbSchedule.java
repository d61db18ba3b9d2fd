// Stand-in for a class of the project's own package gcagent.jaxb.blackouts (part 050) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.blackouts;

public class JaxbSchedule {
    public JaxbSchedule() {}
}
