// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.swlib.pojo;

public interface SearchEventListener {
    default void execute(oracle.sysman.emSDK.swlib.component.ComponentSummary[] summaries, boolean a1, oracle.adf.view.rich.event.QueryEvent event) {}
}
