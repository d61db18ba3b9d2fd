// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.model;

public class QueryDescriptor {
    public QueryDescriptor() {}
    public void changeMode(oracle.adf.view.rich.model.QueryDescriptor.QueryMode a0) {}
    public oracle.adf.view.rich.model.AttributeCriterion getCurrentCriterion() { return new oracle.adf.view.rich.model.AttributeCriterion(); }
    public java.lang.String getName() { return null; }
    public java.util.Map getUIHints() { return new java.util.HashMap<>(); }
    public static class QueryMode {
        public static final oracle.adf.view.rich.model.QueryDescriptor.QueryMode ADVANCED = new oracle.adf.view.rich.model.QueryDescriptor.QueryMode();
        public static final oracle.adf.view.rich.model.QueryDescriptor.QueryMode BASIC = new oracle.adf.view.rich.model.QueryDescriptor.QueryMode();
        public QueryMode() {}
    }
}
