// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.event;

public interface QueryListener {
    default void processQuery(oracle.adf.view.rich.event.QueryEvent event) throws javax.faces.event.AbortProcessingException {}
}
