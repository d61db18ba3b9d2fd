// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.view.messageArea;

public interface IMessageAreaLinkHandler {
    default boolean handleLink(java.lang.Object linkContext) { return false; }
}
