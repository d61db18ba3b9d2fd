// Stand-in for a class of the project's own package ssa.dbaas.template.initparam.handle (part 116) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.template.initparam.handle;

public class InitOraRaw {
    public InitOraRaw() {}
    public void parseTheInit(java.lang.String m_initFileContent, java.util.Map<java.lang.String, java.lang.String> m_originalInitParamMap) {}
}
