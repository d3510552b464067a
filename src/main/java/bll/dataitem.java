/*
 * Base for database-backed objects: each item keeps its parent and, when one is given, reuses that
 * parent's SQLiteDatabase connection.
 */
package bll;

import android.database.sqlite.SQLiteDatabase;

public class dataitem
{
	public String TableName;
	public SQLiteDatabase conn;
	public boolean isChange = false;
	public dataitem parent;
	
  public dataitem(dataitem _parent)
	  {
		    parent = _parent;
  		  // The connection is taken only at construction, so the parent must already hold its
  		  // conn; root passes null and assigns conn itself afterwards.
  		  if (parent !=null) conn = parent.conn;
  		  
	  }
	
  public void load(){};
	
	public void update(){};
	
	public void dataToObject(){};
	
}
