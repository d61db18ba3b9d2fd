// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.dao.click;

public interface IClickstreamDao {
    default void batchInsertClickStreamData(java.util.List<oracle.mos.fwk.model.click.ClickstreamData> entries) {}
    default void insertClickstreamData(oracle.mos.fwk.model.click.ClickstreamData data) {}
}
