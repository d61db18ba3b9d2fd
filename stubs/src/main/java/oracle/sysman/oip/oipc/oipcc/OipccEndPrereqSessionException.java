// Stand-in for a class of the project's own package oip.oipc.oipcc (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipcc;

public class OipccEndPrereqSessionException extends java.lang.RuntimeException {
    public OipccEndPrereqSessionException() {}
}
