// Stand-in for a class of the project's own package oip.oipc.oipcc (part 079) that is not in this source tree: it holds only the members this code uses; the prerequisite session context keeps the command-line arguments map it is given and setVariables makes each of its entries a session variable of that name.
package oracle.sysman.oip.oipc.oipcc;

public class OipccPrereqSessionContext extends oracle.sysman.oii.oiis.OiisVariableOwner {
    private java.util.Map<?, ?> commandLineArgs;
    public OipccPrereqSessionContext() {}
    public void initVariables() {}
    public void setCommandLineArgsMap(java.lang.Object a0) { commandLineArgs = (java.util.Map<?, ?>) a0; }
    public void setVariables() {
        if (commandLineArgs == null) return;
        for (java.util.Map.Entry<?, ?> arg : commandLineArgs.entrySet())
            variables.put(java.lang.String.valueOf(arg.getKey()), new oracle.sysman.oii.oiis.OiisVariable(arg.getValue()));
    }
}
