/*
 * Lets a target report whether it can be realized.
 */
package oracle.sysman.si.extension.model;

public interface IRealizableTarget {

    public boolean isRealizable();
}
