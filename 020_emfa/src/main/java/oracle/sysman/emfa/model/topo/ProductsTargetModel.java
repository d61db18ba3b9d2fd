/*
 * Declares an empty package-private class with no members.
 */
package oracle.sysman.emfa.model.topo;

class ProductsTargetModel {
}
