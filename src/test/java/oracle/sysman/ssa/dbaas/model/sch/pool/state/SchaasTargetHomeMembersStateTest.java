package oracle.sysman.ssa.dbaas.model.sch.pool.state;

import static org.junit.Assert.assertFalse;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Locale;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetTreeImpl;
import org.junit.After;
import org.junit.Test;

/** The members tree of a schema pool home page, with its search. */
public class SchaasTargetHomeMembersStateTest {

    @After
    public void dropConnection() {
        EMExecutionContext.setConnection(null);
    }

    /** A repository that answers the members query with no rows. */
    private static Connection noMembers() {
        final ResultSet none = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
            (p, m, a) -> m.getName().equals("next") ? Boolean.FALSE : null);
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null
                : Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (ps, pm, pa) -> pm.getName().equals("executeQuery") ? none : null));
    }

    /** After the user undoes a search, rendering the tree again leaves it out of search mode. */
    @Test
    public void undoneSearchStaysUndoneOnRender() {
        EMExecutionContext.setConnection(noMembers());
        SchaasTargetHomeMembersState state = new SchaasTargetHomeMembersState(Locale.US);
        RowKeySet selected = new RowKeySetTreeImpl();
        RowKeySet disclosed = new RowKeySetTreeImpl();
        state.loadTargetMembersInfo("pool1", "schaas_pool");
        state.getTreeModelData(selected, disclosed);
        state.setSearchCriterium("db1");
        state.doSearch(selected, disclosed);

        state.undoSearch();
        state.getTreeModelData(selected, disclosed);

        assertFalse(state.isInSearchMode());
        assertFalse(state.isInSearchView());
    }

    /** The search view opened without a search closes again when toggled. */
    @Test
    public void searchViewClosesWithoutSearch() {
        SchaasTargetHomeMembersState state = new SchaasTargetHomeMembersState(Locale.US);
        state.toggleSearchView();
        state.toggleSearchView();
        assertFalse(state.isInSearchView());
    }
}
