// Stand-in for a class of the project's own package emas.view.wsm (part 016) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.view.wsm;

public class TableQueryBean {
    public TableQueryBean() {}
    public oracle.adf.view.rich.model.QueryDescriptor getQueryDescriptor() { return new oracle.adf.view.rich.model.QueryDescriptor(); }
    public java.util.List processTableFilter(oracle.adf.view.rich.event.QueryEvent event, java.util.List collModel, java.util.Set<java.lang.String> exactSearchColumns) { return new java.util.ArrayList<>(); }
}
