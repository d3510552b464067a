/*
 * A single vocabulary entry, filled from a cursor row. Its unknown flag records changes, so
 * updateUnknow writes to the unknow table only after a real change. updateLevel persists the
 * level. compare grades a typed answer against the name and also stores the grade in score.
 */
package bll;

import android.database.Cursor;

public class word extends dataitem
{
	public int                     level;
	public int                     frecuency;
	public String                  name;
	public String                  translate;
	private boolean                unknow;
	private boolean                isUnknowChange = false;
	public  int                    score;
	
	public word (dataitem _parent)
	{
		super(_parent);
		TableName = "wordEnglish";
	}
	
	public void setUnknow(boolean value)
	{
		// Setting the current value does not mark a change; toggling twice leaves the change flag
		// set, and updateUnknow then writes the current value.
		if (value != unknow) 
		{
			unknow = value;
			isUnknowChange = true;
		}
	}
	
	public boolean getUnknow()
	{
		return unknow;
	}

	public boolean isContraction()
	{
		// A contraction is any name containing an apostrophe; name must be non-null.
		return (name.contains("\'"));
	}


	// Returns 10 for a match, 5 when the input is one typo or swap away, otherwise 0
	public int compare (String wcomp)
	{
		int i;
		String nearW = "";
		String longW ;
		String shorW ;
		shorW = wcomp;
		longW = this.name;
	  int cutLength = 1;
		// Equal lengths start at 10 and allow one substitution or one adjacent swap. For example,
		// name from with input form: the mismatch at index 1 is a swap, so nearW becomes from and
		// the result is 5. A case difference also scores 5: for name cat with input Cat, the
		// mismatch at index 0 is rebuilt as cat.
		score = 10;
		if( longW.length() != shorW.length() ) 
	  	{
			// With unequal lengths the strings are swapped so that longW is the longer, and a
			// mismatch inserts longW's character instead of replacing one. For example, name cat
			// with input ct: the mismatch at index 1 gives c + a + t, which is cat, so the result
			// is 5.
			cutLength = 0;
			if( longW.length() < shorW.length()) 
			{ 
				String tmp;
				tmp = longW;
				longW = shorW;
				shorW = tmp;
			}
			score = 5;
	  	}
		i = 0;
		while( i < shorW.length() ) 
	  {
			if( shorW.charAt(i) != longW.charAt(i) )
			{
				score = 5;
				if( i < shorW.length() -1 ) 
				{
					if( cutLength == 1 && shorW.charAt(i) == longW.charAt(i+1) && shorW.charAt(i+1) == longW.charAt(i) )
					{
						nearW = nearW + longW.charAt(i)+longW.charAt(i+1)+ shorW.substring(i+2,shorW.length() );
						// Setting i past the end ends the loop after the first mismatch, and the
						// test at the end is skipped because i no longer equals shorW.length().
						i = shorW.length() +1;
					}
					else
					{
						nearW = nearW +  longW.charAt(i) + shorW.substring(i+cutLength,shorW.length()) ;
						i = longW.length() +1;
					}
				 }
				else
				{
					nearW = nearW +  longW.charAt(i) + shorW.substring(i+cutLength,shorW.length()) ;
					i = longW.length() +1;
				}
			}
			else
			{
				nearW = nearW +  shorW.charAt(i) ;
				i++;
			}
		}
		if (nearW.length() != longW.length() && i == shorW.length()) 
		{
			// Runs when the shorter string matched the whole way through: ca against cat appends
			// t, giving 5. A gap of two or more characters, such as c against cat, gives ca, which
			// does not match, so the result is 0.
			nearW = nearW +  longW.charAt(shorW.length()) ;
		}
		if( longW.compareToIgnoreCase(nearW) == 0 ) return score;
		else return 0;
	}
	

  @Override
  public void load()
	{
		
	}

	public void updateLevel()
	{
		// TableName is wordEnglish; the level is spliced in as an integer and the name is bound as
		// a parameter.
		conn.execSQL("UPDATE " + TableName + " SET level = " + level + " WHERE word = ?", new Object[] { name });
	}
	
	public void updateUnknow()
	{
		if (isUnknowChange)
		{
			if (unknow)
			conn.execSQL("INSERT INTO unknow (language,word) VALUES(\"en\",?)", new Object[] { name });
			else
			conn.execSQL("DELETE FROM unknow WHERE language = \"en\" and word = ?", new Object[] { name });
			// Cleared so that repeated calls do not insert or delete the same row again.
			isUnknowChange = false;
		}
	}
	
	/**
	 * The cursor must carry the word, level, unknow, translate and frecuency columns. unknow is
	 * assigned directly rather than through setUnknow, so loading does not mark a change.
	 */
	public void dataToObject(Cursor c)
	{
		name =  c.getString(c.getColumnIndex("word"));
		level = c.getInt(c.getColumnIndex("level"));
		unknow = (c.getInt(c.getColumnIndex("unknow"))!=0);
		translate = c.getString(c.getColumnIndex("translate"));
		frecuency = c.getInt(c.getColumnIndex("frecuency"));
	}
}
