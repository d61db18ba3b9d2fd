package oracle.sysman.ssa.cloudapi.utils;

import java.util.List;

public class JsonSerializerUtils
{

  /**
   * Method to form a string of the given items, each followed by " , ",
   * with the last two characters cut off.
   *
   * @param itemList the items to join
   * @return the joined string, or null if the list is null or empty
   */
  public static String formStringFromList(List<String> itemList)
  {
    StringBuilder sb = new StringBuilder();
    if(itemList != null && !itemList.isEmpty())
    {
      for(String item:itemList)
      {
        sb.append(item + " , ");
      }
      String tempString = sb.toString();
      return tempString.substring(0,tempString.length() - 2);
    }
    return null;
  }
}
