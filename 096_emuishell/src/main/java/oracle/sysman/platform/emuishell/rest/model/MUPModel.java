/*
 * Wraps an id and a list of MUP entries; each registration file and the combined result both take
 * this shape.
 */
package oracle.sysman.platform.emuishell.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)  
public class MUPModel {
  public String id;
  public ArrayList<MUP> mups;

  public MUPModel() {}
  public MUPModel(String id, ArrayList<MUP> mups) {this.id = id; this.mups = mups;}
}
