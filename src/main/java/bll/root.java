/*
 * Holds the settings and the word lists, backed by a SQLite database. The constructor checks the
 * master table's dbversion row and then calls load. load reads the language table, the master
 * key/value settings and the work language's words. It then builds currentList by filtering those
 * words on enabled levels and the unknown/contraction options, or uses the professional list when
 * oprof is set. setMode notifies the EventListener only on a real change, newWord steps through
 * currentList using wordIndex, and update writes the settings back to master.
 */
package bll;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class root extends dataitem
{
  /**
   * Read from master; also spliced into queries as the name of a translateEnglish column, so it
   * must name an existing column.
   */
  public String                  userlanguage;
	public String                  workLgId;		
  public language                workLanguage;
  /**
   * Four slots stored under the master keys repeat1 to repeat4; spellLevel likewise uses spl1 to
   * spl4.
   */
  public int[]                   repeatLevel;
  public int[]                   spellLevel;
	/**
	 * In loadList, ounknow keeps only words marked unknown and ocontraction keeps only names
	 * containing an apostrophe; oprof makes the professional list current after any filtering.
	 */
	public boolean                 ounknow;
	public boolean                 ocontraction;
	public boolean                 oprof;
	/**
	 * Each flag admits words of that level in loadList; it stays true when master has no row for
	 * it.
	 */
	public boolean                 level1 = true;
	public boolean                 level2 = true;
	public boolean                 level3 = true;
	public boolean                 level4 = true;
  public boolean                 waitAdClick;
	public int                     auWords;
  public language                currentList;
  /**
   * Null until the first setMode, so the first call always fires an event, whichever mode it sets.
   */
  private PLAYMODE               _mode;
	public language[]              languages;
	public word                    currentWork;
	public language                professional;
	public EventListener           localEvent;
	/**
	 * Index of the next word newWord reads; several list loaders reset it to 1.
	 */
	public int                     wordIndex = 2000;
	public int                     avWords = 700;
	public static enum PLAYMODE 
	{
	   NORMAL, GAME
	}

	/**
	 * Must equal the value of master's dbversion row, or the constructor throws.
	 */
	public String                  DBReqVersion = "2.5";

	/**
	 * conn and TableName must be set before checkDB, because super(null) leaves conn unset and
	 * checkDB builds its query from TableName.
	 */
	public root (SQLiteDatabase _conn, EventListener _localEvent) throws Exception
	{
		super(null);
    repeatLevel = new int[4];
    spellLevel = new int[4];
		waitAdClick = false;
		conn = _conn;
		TableName = "master";
		localEvent = _localEvent;
	 if (!checkDB())
	 {
     throw new Exception();
	      
	 }
	  this.load();
	}

	public void setMode(PLAYMODE mode)
	{
		// Setting the mode already in force does nothing and fires no event.
		if (_mode != mode)
		{
		  	_mode = mode;
	 		// localEvent must be non-null here; load calls setMode while the constructor is still
	 		// running.
	 		if (mode == PLAYMODE.NORMAL)
  		 		localEvent.onSetModeNormal();
	    	else
  		 		localEvent.onSetModeGame();
			
		}
	}
	
	public void newWord()
	{
		// No bounds check: wordIndex must stay below currentList.words.length.
		currentWork = currentList.words[wordIndex];
		// Post-increment: after a loader resets wordIndex to 1, the first call returns words[1],
		// and words[0] is skipped.
		wordIndex++;
	}
	
	public PLAYMODE getMode ()
	{
		return _mode;
	}
	
	public String getModeName ()
	{
		// Any mode other than NORMAL, including a null _mode, is reported as "game".
		return(getMode() == PLAYMODE.NORMAL)?"normal":"game";

	}
	
	private PLAYMODE getMode (String mode)
	{
		// Only the exact string "normal" maps to NORMAL; every other value, "Normal" included,
		// maps to GAME.
		return(mode.equals("normal"))?PLAYMODE.NORMAL:PLAYMODE.GAME;

	}
	
	
	@Override
  public void load()
	{
		// Must be set before loadLanguages, which picks workLanguage by matching each row's id to
		// workLgId.
		this.workLgId = "en";
  	loadLanguages();
  	// Falls back to the first language row; an empty language table makes this index throw.
  	if (workLanguage == null) workLanguage = languages[0];
  	currentList = workLanguage;
  	// master is a key/value table: column 0 holds the key and column 1 the value. Unknown keys are
  	// ignored, and keys that are absent keep their field defaults.
  	Cursor c = conn.rawQuery("SELECT * FROM master", null);
  	c.moveToFirst();
  	while (c.isAfterLast() == false)
  	{
  		if ( c.getString(0).equals("userlanguage") ) userlanguage = c.getString(1);
  		if ( c.getString(0).equals("mode") ) setMode(getMode(c.getString(1)));
  		if ( c.getString(0).equals("repeat1")) repeatLevel[0] = c.getInt(1);
  		if ( c.getString(0).equals("repeat2")) repeatLevel[1] = c.getInt(1);
  		if ( c.getString(0).equals("repeat3")) repeatLevel[2] = c.getInt(1);
  		if ( c.getString(0).equals("repeat4")) repeatLevel[3] = c.getInt(1);

      if ( c.getString(0).equals("spl1")) spellLevel[0] = c.getInt(1);
      if ( c.getString(0).equals("spl2")) spellLevel[1] = c.getInt(1);
      if ( c.getString(0).equals("spl3")) spellLevel[2] = c.getInt(1);
      if ( c.getString(0).equals("spl4")) spellLevel[3] = c.getInt(1);
  		if ( c.getString(0).equals("unknow")) ounknow = (c.getInt(1)!=0);
  		if ( c.getString(0).equals("contraction")) ocontraction = (c.getInt(1)!=0);
  		if ( c.getString(0).equals("professional")) oprof = (c.getInt(1)!=0);
  		if ( c.getString(0).equals("level1")) level1 = (c.getInt(1)!=0);
  		if ( c.getString(0).equals("level2")) level2 = (c.getInt(1)!=0);
  		if ( c.getString(0).equals("level3")) level3 = (c.getInt(1)!=0);
  		if ( c.getString(0).equals("level4")) level4 = (c.getInt(1)!=0);
      if ( c.getString(0).equals("waitAdClick")) waitAdClick = (c.getInt(1)!=0);
  		if ( c.getString(0).equals("auWords"))auWords = c.getInt(1);
  		c.moveToNext();
  	}
  	c.close();
  	// Must come after the settings loop, because loadWords reads userlanguage to pick the
  	// translation column.
  	workLanguage.loadWords ();
  	// count bounds how many words loadList scans, so auWords must not exceed words.length.
  	workLanguage.count = auWords;
  	loadProfessional();
  	language predefined = loadList();
  	// A filtered list of 5 or fewer words is discarded; for example, 3 matches leave currentList
  	// as the full work language.
  	if (predefined.count > 5) currentList = predefined;
  	if (oprof) currentList = professional;
	}
	
	public void setUserLanguage(String lid)
	{
	  // Words are reloaded and the lists rebuilt only when the id differs; userlanguage must be
	  // non-null, since compareTo is called on it.
	  if (lid.compareTo(userlanguage) != 0 )
	  {
  	  userlanguage = lid;
    	workLanguage.loadWords ();
      language predefined = loadList();
      if (predefined.count > 5) currentList = predefined;
      if (oprof) currentList = professional;
	  }
	}
	

	public language loadList ()
	{
		// Two passes: the first counts the matches so the array can be sized exactly, the second
		// copies them. Only the first workLanguage.count words are examined.
		int i, j, k;
		language lisRet = new language(this);
		lisRet.count = 0;
		k = 0;
		for (j = 0 ; j < workLanguage.count; j++)
		{
		  // A word is kept when its level is enabled and it passes both option filters. For
		  // example, with level3, ocontraction on and ounknow off, the level-3 word don't is kept
		  // and cat is not.
		  if ((workLanguage.words[j].level == 1  && level1 ||
		       workLanguage.words[j].level == 2  && level2 ||
		       workLanguage.words[j].level == 3  && level3 ||
		       workLanguage.words[j].level == 4  && level4 )  &&
		       (workLanguage.words[j].getUnknow() || ! ounknow) &&
		       (workLanguage.words[j].isContraction() || ! ocontraction)
		    ) k++;
		}
		// With no matches, the list has count 0 and a null words array; load's count > 5 test then
		// rejects it.
		if (k == 0)
		  return lisRet;
		else
			lisRet.count = k;
		lisRet.words = new word[k];
		i = 0;
		for (j = 0 ; j < workLanguage.count; j++)
		{
      if ((workLanguage.words[j].level == 1  && level1 ||
               workLanguage.words[j].level == 2  && level2 ||
               workLanguage.words[j].level == 3  && level3 ||
               workLanguage.words[j].level == 4  && level4 )  &&
               (workLanguage.words[j].getUnknow() || ! ounknow) &&
               (workLanguage.words[j].isContraction() || ! ocontraction)
            )
			{
        lisRet.words[i] = workLanguage.words[j];
        i++;
			}
		}
		lisRet.count = i;
		// Unlike the other loaders, this one leaves wordIndex unchanged.
		lisRet.manyWord = i;
		return lisRet;
	}
	
	/**
	 * Scans the whole words array rather than the first count entries, resets wordIndex to 1, and
	 * leaves the result's count null.
	 */
	public language loadListLevel (int level)
	{
		int        i, j, k;
		language   lisRet = new language(this);
		k = 0;
		for (j = 0 ; j < workLanguage.words.length; j++)
		{
		  if (workLanguage.words[j].level == level ) k++;
		}
		lisRet.words = new word[k];
		i = 0;
		for (j = 0 ; j < workLanguage.words.length; j++)
		{
			if (workLanguage.words[j].level == level )
			{
        lisRet.words[i] = workLanguage.words[j];
        i++;
			}
		}
		this.wordIndex = 1;
		return lisRet;
	}


  public language loadListUnKnow ()
  {
    int        i, j, k;
    language   lisRet = new language(this);
    k = 0;
    // For a non-English user language, the list is rebuilt from the unknow table: each entry is a
    // new word whose only field set is a name of the form word -- translation, ordered by the
    // English word. This branch does not reset wordIndex.
    if (! userlanguage.equals("en"))
    {
      // Both queries use the same join, so the count sizes the array to the rows the second query
      // returns.
      Cursor c = conn.rawQuery("select  count(*) from unknow left outer join translateEnglish on unknow.word = translateEnglish.en", null);
      c.moveToFirst();
      lisRet.words = new word[c.getInt(0)];
      c.close();
      c = conn.rawQuery("select  word, translateEnglish." + userlanguage + " from unknow left outer join translateEnglish on unknow.word = translateEnglish.en order by en", null);
      c.moveToFirst();
      i = 0;
      while (c.isAfterLast() == false)
      {
        lisRet.words[i] = new word(this);
        lisRet.words[i].name = c.getString(0) + " -- " + c.getString(1);
        i++;
        c.moveToNext();
      }
      c.close();
      return lisRet;
    }
    
    // For English, the unknown words are chosen from the loaded work-language words by their
    // unknow flag.
    for (j = 0 ; j < workLanguage.words.length; j++)
    {
      if (workLanguage.words[j].getUnknow() ) k++;
    }
    lisRet.words = new word[k];
    i = 0;
    for (j = 0 ; j < workLanguage.words.length; j++)
    {
      if (workLanguage.words[j].getUnknow() )
      {
        lisRet.words[i] = workLanguage.words[j];
        i++;
      }
    }
    this.wordIndex = 1;
    return lisRet;
  }


  
  /**
   * Keeps the work-language words whose name contains an apostrophe, scanning the whole array,
   * then resets wordIndex to 1.
   */
  public language loadListCont ()
  {
    int        i, j, k;
    language   lisRet = new language(this);
    k = 0;
    for (j = 0 ; j < workLanguage.words.length; j++)
    {
      if (workLanguage.words[j].isContraction() ) k++;
    }
    lisRet.words = new word[k];
    i = 0;
    for (j = 0 ; j < workLanguage.words.length; j++)
    {
      if (workLanguage.words[j].isContraction() )
      {
        lisRet.words[i] = workLanguage.words[j];
        i++;
      }
    }
    this.wordIndex = 1;
    return lisRet;
  }
  
  /**
   * Returns the names in array order, one entry per element.
   */
  public ArrayList<String> toAList(word[] words)
	{	
	   ArrayList<String> listdata = new ArrayList<String>();  
       for (int j = 0 ; j < words.length; j++)	listdata.add(words[j].name) ;
       return listdata;
	}
	
	
  /**
   * Each row becomes a word with only its name and a fixed level of 2, so getUnknow is false and
   * translate is null. Both count and manyWord equal the row count, and wordIndex is reset to 1.
   */
  public void loadProfessional()
	{
	  int        i;
		professional = new language(this);
		Cursor c = conn.rawQuery("SELECT count(*) FROM professionalEnglish", null);
		c.moveToFirst();
		professional.count = c.getInt(0);
		professional.manyWord = professional.count;
		professional.words = new word[professional.count];
		c.close();
		c = conn.rawQuery("SELECT * FROM professionalEnglish", null);
		c.moveToFirst();
		i = 0;
		while (c.isAfterLast() == false)
		{
			professional.words[i] = new word(this);
			professional.words[i].name =  c.getString(c.getColumnIndex("word"));
			professional.words[i].level = 2;
			i++;
			c.moveToNext();
		}
		this.wordIndex = 1;
		c.close();
	}
	
	/**
	 * Each setting is an UPDATE of an existing master row by key; when the row is absent, nothing
	 * is written for that key. The values are stored as quoted text, which load reads back with
	 * getInt.
	 */
	@Override
	public void update()
	{
		// userlanguage is bound as a parameter rather than spliced into the SQL.
		conn.execSQL("UPDATE master SET value = ? WHERE id = \"userlanguage\"", new Object[] { userlanguage });
  	conn.execSQL("UPDATE master SET value = \"" + workLanguage + "\" WHERE id = \"workLanguage\"");
  	conn.execSQL("UPDATE master SET value = \"" + getModeName() + "\" WHERE id = \"mode\"");
		conn.execSQL("UPDATE master SET value = \"" + repeatLevel[0] + "\" WHERE id = \"repeat1\"");
		conn.execSQL("UPDATE master SET value = \"" + repeatLevel[1] + "\" WHERE id = \"repeat2\"");
		conn.execSQL("UPDATE master SET value = \"" + repeatLevel[2] + "\" WHERE id = \"repeat3\"");
		conn.execSQL("UPDATE master SET value = \"" + repeatLevel[3] + "\" WHERE id = \"repeat4\"");
		conn.execSQL("UPDATE master SET value = \"" + ((ounknow)?1:0) + "\" WHERE id = \"unknow\"");
		conn.execSQL("UPDATE master SET value = \"" + ((ocontraction)?1:0) + "\" WHERE id = \"contraction\"");
		conn.execSQL("UPDATE master SET value = \"" + ((oprof)?1:0) + "\" WHERE id = \"professional\"");
		conn.execSQL("UPDATE master SET value = \"" + spellLevel[0] + "\" WHERE id = \"spl1\"");
    conn.execSQL("UPDATE master SET value = \"" + spellLevel[1] + "\" WHERE id = \"spl2\"");
    conn.execSQL("UPDATE master SET value = \"" + spellLevel[2] + "\" WHERE id = \"spl3\"");
    conn.execSQL("UPDATE master SET value = \"" + spellLevel[3] + "\" WHERE id = \"spl4\"");
		conn.execSQL("UPDATE master SET value = \"" + ((level1)?1:0) + "\" WHERE id = \"level1\"");
		conn.execSQL("UPDATE master SET value = \"" + ((level2)?1:0) + "\" WHERE id = \"level2\"");
		conn.execSQL("UPDATE master SET value = \"" + ((level3)?1:0) + "\" WHERE id = \"level3\"");
		conn.execSQL("UPDATE master SET value = \"" + ((level4)?1:0) + "\" WHERE id = \"level4\"");
    conn.execSQL("UPDATE master SET value = \"" + ((waitAdClick)?1:0) + "\" WHERE id = \"waitAdClick\"");
  	conn.execSQL("UPDATE master SET value = \"" + auWords + "\" WHERE id = \"auWords\"");
	}

  
	/**
	 * Counts the rows first to size the array, then builds one language per row.
	 */
	public void loadLanguages()
	{
	  int          i;
		Cursor c = conn.rawQuery("SELECT count(*) FROM language", null);
		c.moveToFirst();
		i = c.getInt(0);
		languages = new language[i];
		c.close();
		c = conn.rawQuery("SELECT * FROM language", null);
		c.moveToFirst();
		i = 0;
		while (c.isAfterLast() == false)
		{
			languages[i] = new language(this);
			languages[i].dataToObject(c);
			// workLanguage changes only when an id matches, so with no match it keeps its previous
			// value, which is null on the first load.
			if (languages[i].id != null && languages[i].id.equals(this.workLgId)) workLanguage = languages[i];
			i++;
			c.moveToNext();
		}
		c.close();
	}


  public boolean checkDB()
	{
		// Reads column 1 of the dbversion row; if that row is missing, getString on the empty
		// cursor throws instead of returning false.
		Cursor c = conn.rawQuery("SELECT * FROM " + TableName + " WHERE id =\"dbversion\"", null);
		c.moveToFirst();
		if (! c.getString(1).equals(DBReqVersion))
		{
			c.close();
			return false;
		}
		c.close();
		return true;
	}
	
	@Override
	protected void finalize()
	{
	}
	
}
