// Stand-in for a class of the project's own package pa.siebel.targettype (part 094) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pa.siebel.targettype;

public interface UiModel {
}
