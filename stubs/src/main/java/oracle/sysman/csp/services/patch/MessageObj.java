// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.csp.services.patch;

public class MessageObj {
    public MessageObj() {}
    public MessageObj(java.lang.String a0, java.lang.String a1, java.lang.String messageText, java.util.ArrayList<oracle.sysman.csp.services.patch.PatchObj> patchesObj) {}
}
