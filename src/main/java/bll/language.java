/*
 * A word list. loadWords fills words from the English word table, joined with the unknown-word
 * table and with the translation column named by the parent root's userlanguage.
 */
package bll;

import android.database.Cursor;

public class language extends dataitem
{
	public String name;

	public Integer count;
	public Integer fromWord = 1;
	public Integer manyWord;
	public String id;
	public word[] words;
	
	public language(dataitem _parent)
	{
		super (_parent);
	}
	
	public void loadWords()
	{
	  // The parent must be a root, or this cast throws; its userlanguage picks the translation
	  // column.
	  root parent = (root)this.parent;		

		Cursor c = conn.rawQuery("SELECT count(*) FROM wordEnglish", null);
		c.moveToFirst();
		int i = c.getInt(0);
		words = new word[i];
		c.close();
		// For an ordinary text word, the unknow column is 1 when a matching unknow row exists and
		// 0 otherwise: a missing row makes IFNULL yield 1, and not 1 is 0.
		c = conn.rawQuery("SELECT wordEnglish.*, translateEnglish." + parent.userlanguage + " as translate, not IFNULL(unknow.word,1) and 1 as unknow  FROM wordEnglish LEFT JOIN unknow ON wordEnglish.language = unknow.language AND wordEnglish.word = unknow.word LEFT JOIN translateEnglish ON wordEnglish.word = translateEnglish.en", null);
		c.moveToFirst();
		i = 0;
		while (c.isAfterLast() == false)
		{
			words[i] = new word(this);
			words[i].dataToObject(c);
			i++;
			c.moveToNext();
		}
		c.close();

	}

	
	public void dataToObject(Cursor c)
	{
		this.id = c.getString(c.getColumnIndex("id"));
		this.name =  c.getString(c.getColumnIndex("name"));
		// count is fixed at 500 here; root.load later replaces the work language's count with
		// auWords.
		count = 500;
		fromWord = 1;
		manyWord = count;
	}

}
