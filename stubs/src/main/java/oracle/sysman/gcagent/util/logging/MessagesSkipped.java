// Stand-in for a class of the project's own package gcagent.util.logging (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.logging;

public class MessagesSkipped {
    public MessagesSkipped() {}
    public static java.lang.Object get() { return null; }
}
