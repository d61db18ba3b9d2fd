package oracle.sysman.gcagent.metadata.impl.datacollection;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Shares the strings of the agent's metadata (category properties, expression tokens, data
 * provider names, failure reasons): store gives back the one copy kept for an equal string.
 */
public class MetadataCache {
  private static final ConcurrentHashMap<String, String> strings = new ConcurrentHashMap<String, String>();

  public static String store(String s) {
    if (s == null) {
      return null;
    }
    String kept = strings.putIfAbsent(s, s);
    return kept == null ? s : kept;
  }
}
