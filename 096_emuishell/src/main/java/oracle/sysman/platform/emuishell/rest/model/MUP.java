/*
 * Holds one MUP registration entry bound from JSON, ignoring any properties this class does not
 * declare.
 */
package oracle.sysman.platform.emuishell.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MUP {
  public String id;
  public String path;
  public String version;
  public String old_path;
}
