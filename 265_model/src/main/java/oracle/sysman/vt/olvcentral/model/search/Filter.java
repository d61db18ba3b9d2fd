/*
 * Read-only view of one search condition: its property, its operator and its raw value.
 */
package oracle.sysman.vt.olvcentral.model.search;

import java.io.Serializable;

public interface Filter extends Serializable {

    SearchProperty getSearchProperty();

    SearchOperator getSelectedSearchOperator();

    Object getValue();

}
