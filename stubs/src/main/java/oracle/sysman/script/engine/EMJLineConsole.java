// Stand-in for a class of the project's own package script.engine (part 118) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.script.engine;

public class EMJLineConsole extends org.python.util.InteractiveConsole {
    public org.python.jline.console.ConsoleReader reader;
    public EMJLineConsole() {}
}
