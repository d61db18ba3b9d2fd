// Stand-in for a class of the project's own package xa.common (part 304) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.xa.common;

public class StopWatch {
    public StopWatch() {}
    public int elapsedTimeMillis() { return 0; }
    public void start() {}
    public void stop() {}
}
