/*
 * Holds one cursor position: a sort column name, the value of that column at a row, and its sort
 * direction. RestUtil builds page tokens from lists of these, taken from the first or last row of
 * a result.
 */
package oracle.sysman.sdkImpl.paf.core.filters;

public class CursorField {
	
  private String name;
  private String value;
  /**
   * Ascending is the default, so a CursorField made with the no-arg constructor and never given
   * setAsc sorts ascending.
   */
  private boolean asc = true;

  public CursorField() {
   }
  
  public CursorField(String name , String value , boolean asc) {
	   this.name =name ;
	   this.value = value;
	   this.asc = asc;
  }
  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
  
  public void setAsc(boolean asc) {
    this.asc = asc;
  }

  public boolean isAsc() {
    return asc;
  }
  
  /**
   * Gives a new CursorField with the same name, value and direction, so later setter calls on
   * either object leave the other unchanged.
   */
  public CursorField copy() {
      
      return new CursorField(name , value,asc);
  
  }
  
  @Override
  public String toString() {
	    return "name " + name + "; value="+ value+ "; asc=" + asc;
	  }
	}
