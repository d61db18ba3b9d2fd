// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.xa.common;

public class StopWatch {
    public StopWatch() {}
    public int elapsedTimeMillis() { return 0; }
    public void start() {}
    public void stop() {}
}
