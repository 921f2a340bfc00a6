/*
 * Holds one name and value pair of text with an int id, each read and written through a plain
 * getter and setter; an unset name or value reads null.
 */
package com.dorrito.MODEL;

public class Model_HTML
{
 int htmlId;
    String htmlName;
    String htmlValue;

    public int getHTMLID()
    {
        return htmlId;
    }
    public String getHTMLName()
    {
       return  htmlName;
    }
    public String getHTMLValue()
    {
      return  htmlValue;
    }

    public void setHTMLID(int HTMLId)
    {
        this.htmlId=HTMLId;
    }
    public void setHTMLName(String HTMLName)
    {
        this.htmlName=HTMLName;
    }
   public void setHTMLValue(String HTMLValue)
   {
       this.htmlValue=HTMLValue;
   }
}
