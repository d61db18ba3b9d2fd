package oracle.sysman.gcagent.sshclient;

/**
 * A connection handed to {@link SSHProcessBuilder} for one execution: it names
 * the execution whose cached session a channel may come from, and is told
 * whether the channel opened came from a cached session.
 */
public interface SSHWrappedConnection
{
  String getExecutionID();

  void setUsesCachedSession(boolean usesCachedSession);
}
