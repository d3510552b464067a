/*
 * Runs a listen-and-spell word trainer. It opens a SQLite word database through root, copying it
 * from the app assets first if opening fails, and picks random words from the current list to play
 * from bundled audio assets. In normal mode, waitTimer starts whenever a clip starts playing. When
 * it finishes, newAutomaticWord fills bufferSound with the word and its letters, and the
 * MediaPlayer completion listener plays them one after another. In game mode the user types the
 * word, and okGame scores the answer minus the penalties charged by the hint buttons. Every
 * setContentView(R.layout.main) must be followed by setLayoutMain so the view fields, listeners
 * and timer match the new views.
 */
package com.syvefen.listenwords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import bll.EventListener;
import bll.root;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

public class MainActivity  extends Activity implements EventListener {
	private Menu menu;
	private MenuItem itemNormal;
	private MenuItem itemGame;
	private MenuItem itemReset;
	private MediaPlayer player;	
	/**
	 * Counts the game words requested so far. It is only ever incremented, and listenNewGame
	 * compares it with giftGameWords to make the advertising offer.
	 */
	private Integer countListen = 0;
	/**
	 * Running total of game points. overScore grows by 10 for each answered word, and the score
	 * button shows them as "score/overScore".
	 */
	private Integer score = 0;
	private Integer overScore = 0;
	/**
	 * Hint cost subtracted from the next game score. Each hint raises it to a floor only when it
	 * is lower: Spell1 to 1, Lengthw to 2, Alpha to 5, infoDialog to 6 and Spell to 7.
	 * listenNewGame resets it to 0.
	 */
	private Integer penalties = 0;
	/**
	 * Number of game words after which the advertising offer appears. It starts at 1000, and
	 * setCountryGift may lower it to 25 or 15.
	 */
	private int giftGameWords = 1000;
	
	/**
	 * Queue of clip names for automatic playback. Entries of one character are letters played as
	 * "<letter>.wav"; longer entries are words played through listenWord(String).
	 */
	private String[] bufferSound; 
	private Integer bufferSoundLength = 0;
	private Integer bufferSoundPos = 0;
	
	private LinearLayout layoutNormal;
	private LinearLayout layoutGame;
	private LinearLayout buttonLayout;
	private LinearLayout  mainLayout;
	private LinearLayout controlLayout;
	private Button buttonSee;
	private Button buttonTimmer;
	private Button buttonNew;
	private Button buttonWord;
	private Button buttonNewG;
	private Button buttonOk;
	private Button buttonScore;
	private Button cont;
	private ImageButton speaker1;
	private ImageButton speaker2;
	private ImageButton spellbutton;
	private ImageButton spell1;
	private ImageButton alpha;
	private ImageButton lenghtWord;
	private ImageButton info;
	private EditText gameValue;
	private TextView subtittle;
	private RadioGroup radioGroupLevel;
	private CheckBox unknowChkBx;
	
	/**
	 * Created once, on the first setLayoutMain call, so every start or cancel elsewhere relies on
	 * setLayoutMain having run first.
	 */
	private CountDownTimer waitTimer;
	public root tag;
	/**
	 * Shuffled letters of the current word plus one extra random letter, built by newWord and
	 * shown by Alpha as a hint.
	 */
	public String unsortWord;
	/**
	 * One ninth of the screen height, set by fixScreen and reused by showHelp to size the help
	 * rows.
	 */
	private Integer layoutHeight;
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         
         // Binds to the in-app billing service; mServiceConn receives the binder asynchronously.
         Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
         serviceIntent.setPackage("com.android.vending");
         bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
         
         setContentView(R.layout.main);
         // Wires the views and creates waitTimer before anything below can start the timer through
         // player().
         setLayoutMain();
         setCountryGift();
         
         // The database lives under the app's private data directory at db/listenwords.db.
         String myPath = "/data/data/" + this.getPackageName() + "/db";
         try {
        	 tag = new root(SQLiteDatabase.openOrCreateDatabase(myPath + "/listenwords.db", null),this);
         }
		 catch (Exception e) { 			
			 // Opening failed, so the bundled database is copied into place and opening is tried
			 // once more. A second failure is swallowed.
			 installDB(myPath);
			 try {
	        	 tag = new root(SQLiteDatabase.openOrCreateDatabase(myPath + "/listenwords.db", null),this);
		   	 }
			 catch (Exception e2) { };
		  	 }

         GlobalClass globalVariable = (GlobalClass) getApplicationContext();
         // Stores the same root instance on the application object, where other code can reach it.
         globalVariable.tag = tag;         
         // newWord needs both tag and the level radio group, so it must come after the layout and
         // the database are ready.
         newWord(); 
         player =new MediaPlayer();
         // Drains bufferSound one clip at a time. Each finished clip starts the next entry, and an
         // apostrophe entry is stepped over before its neighbour is played. Any exception clears
         // the buffer, which ends the sequence. For example, with the buffer ["cat","c","a","t"]
         // and bufferSoundPos 1, the next three completions play c.wav, a.wav and t.wav. The one
         // after that finds pos equal to length and clears the buffer.
         player.setOnCompletionListener(new OnCompletionListener(){        	 
				public void onCompletion(MediaPlayer mp){
					if (bufferSoundPos < bufferSoundLength)
						try {
								if (bufferSound[bufferSoundPos].length()==1)
									{
									if (bufferSound[bufferSoundPos].compareTo("'")==0) bufferSoundPos++;
									player(bufferSound[bufferSoundPos++] + ".wav");
									}
								else
									listenWord(bufferSound[bufferSoundPos++]);
								}		
							catch (Exception e) { clearSoundBuffer(); }
							
					else   clearSoundBuffer();
					}
		     
		         });
         
    }
    
    /**
     * Plays a word by trying the voice2 mp3, then the voice1 mp3, then a bare .wav. It stops at
     * the first one player() opens without throwing and stays silent if all three fail.
     */
    public void listenWord(String word) { 
    	try{
    		    player( "voice2/" + word + ".mp3");    		
       	   }
		catch (Exception e) {
			try{
				 player("voice1/" + word + ".mp3");         	   
	    	   }
			catch (Exception e2) {
				try{
					 player(word + ".wav");         	   
		    	   }
				catch (Exception e3) {}	
				}	
			}	
  }
    
    /**
     * Plays the current word from voice2, falling back to voice1. A non-null view means a button
     * press, which clears any pending automatic sequence so the manual play is not followed by
     * queued letters.
     */
    public void listenWord(View view) {
		  
		  String word = tag.currentList.words[tag.wordIndex].name;
		  if (view!=null) clearSoundBuffer();
	
		  try{
			   player("voice2/" + word + ".mp3");
			   }
			 catch (Exception e) {
				 try{
					 player("voice1/" + word + ".mp3");
					  }
					 catch (Exception e2) {}
		     }
   }
    
      /**
       * Forces the voice1 recording of the current word. Failures are only printed.
       */
      public void otherVoice(View view) {	  
		String word = tag.currentList.words[tag.wordIndex].name;
	
		  try{
			  player("voice1/" + word + ".mp3");
			   }
			 catch (Exception e1) {
				 e1.printStackTrace();
		     	   }
    }
      
    /**
     * Plays an asset under Language/English, with apostrophes mapped to underscores: "don't.mp3"
     * opens "don_t.mp3". It uses the asset's start offset and length inside the package file.
     * Errors are rethrown so listenWord can try its next source. If openFd throws, it does so
     * before the try, so there is no descriptor to close.
     */
    public void player(String Word) throws Exception {
	  		player.reset();
	  		AssetFileDescriptor afd;
	  		afd = getAssets().openFd("Language/English/" + Word.replace("'", "_"));
	  		long start = afd.getStartOffset();
			long end = afd.getLength();
			try {  
				player.setDataSource(afd.getFileDescriptor(), start, end); 	
				player.prepare(); player.start(); 
				// In normal mode the countdown is started at the moment playback starts, not when
				// it ends.
				if(tag.getMode() == root.PLAYMODE.NORMAL) waitTimer.start();}
			 catch (IllegalArgumentException e) { 
		        throw e;
		     }
		     catch (IllegalStateException e) {
		        throw e;
		     }
		     catch (IOException e) {
		        throw e;
		     } 
		     finally { afd.close(); }
	  }
		  
    /**
     * Plays a raw resource by id through an android.resource URI. An id of 0, which is what
     * getIdentifier returns for a missing name, skips playback, but the timer is still started in
     * normal mode.
     */
    public void player(Integer resId) {
	  player.reset();
	  try {if(resId!=0) {player.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + resId) ); player.prepare();player.start(); }  
	  	  } 
		  catch (IOException e) {}
	  if (tag.getMode() == root.PLAYMODE.NORMAL) waitTimer.start();
   }
    
    /**
     * Reveals the current word with underscores removed and swaps the "see" button for the "new
     * word" button.
     */
    public void seeWord (View view){
	   
	   String word = tag.currentList.words[tag.wordIndex].name;
	  
	   buttonWord.setText(word.replace("_", ""));
	   	         
	   buttonSee = (Button) findViewById(R.id.seeWord);
	   buttonSee.setVisibility(View.GONE);   
	   buttonNew = (Button) findViewById(R.id.newWord);
	   buttonNew.setVisibility(View.VISIBLE);
	   }
    
    /**
     * Picks and plays a new word, clears the shown text, and swaps the buttons back so the user
     * can reveal it again.
     */
    public void listenNewWord (View view){
	   
	   newWord();	  
	   listenWord(view);	   
	   buttonWord.setText("");
	   buttonSee = (Button) findViewById(R.id.seeWord);
	   buttonSee.setVisibility(View.VISIBLE);
	   Button buttonTmp = (Button) findViewById(R.id.newWord);
	   buttonTmp.setVisibility(View.GONE);   
	
	   }
    
    /**
     * Called by waitTimer.onFinish. It builds the playback queue as repeatLevel copies of the word
     * followed by spellLevel passes over its letters, both indexed by the word's level minus one.
     * For example, "dog" at level 2 with repeatLevel[1]=2 and spellLevel[1]=1 gives length
     * 3*1+2=5, producing ["dog","dog","d","o","g"].
     */
    public void newAutomaticWord () {
    	
	   newWord();    	
	   int repeat = tag.repeatLevel[tag.currentList.words[tag.wordIndex].level - 1];
	   bufferSoundLength = tag.currentList.words[tag.wordIndex].name.length()* tag.spellLevel[tag.currentList.words[tag.wordIndex].level - 1] + repeat;
	   bufferSound = new String[bufferSoundLength];
	   bufferSoundPos = 0;
	   
	   // bufferSoundPos doubles as the write index here, so the letter loop below continues right
	   // after the word copies.
	   for(bufferSoundPos=0;bufferSoundPos < repeat ;bufferSoundPos++) bufferSound[bufferSoundPos] = tag.currentList.words[tag.wordIndex].name;	   
	   
	   repeat = tag.spellLevel[tag.currentList.words[tag.wordIndex].level - 1];
	   char[] toChar = tag.currentList.words[tag.wordIndex].name.toCharArray();
	   for(int i = 0;i < repeat ; i++ )
		   for(int j = 0; j < toChar.length;j++ ) bufferSound[bufferSoundPos++] = ""  + toChar[j];		   
	   // Entry 0 is played directly below, so the completion listener must resume at index 1.
	   bufferSoundPos = 1;
	   try {listenWord(bufferSound[0]);} catch (Exception e) { e.printStackTrace(); }
	   
	   buttonWord.setText("");
	   buttonSee = (Button) findViewById(R.id.seeWord);
	   buttonSee.setVisibility(View.VISIBLE);
	   Button buttonTmp = (Button) findViewById(R.id.newWord);
	   buttonTmp.setVisibility(View.GONE);   
	
	   }
    
    /**
     * Starts a game round. Penalties reset to 0 and the word count grows by one.
     */
    public void listenNewGame(View view){
    	newWord();
 	   	listenWord(view);
 	   	penalties = 0 ;
 	   	countListen++;
 	   	
 	    // The equality test fires on exactly one word count. The offer is made only while there is
 	    // room for 20 more words under avWords. Setting waitAdClick arms the reward that the
 	    // AdListener in setLayoutMain grants when an ad is closed.
 	    if (countListen == giftGameWords && (tag.auWords + 20 <= tag.avWords )){
 	    	tag.waitAdClick = true;
 	        Builder builder1 = new AlertDialog.Builder(this);
 	        builder1.setMessage("Visit the advertising and get 20 extra words.")
 	                  .setCancelable(false)
 	                  .setPositiveButton("OK",new DialogInterface.OnClickListener() {
 	           	           	public void onClick(DialogInterface dialog, int id) {	           	        	   
 	                       }	                    
 	                   });
 	            AlertDialog alert1 = builder1.create();
 	            alert1.show();
 	    	
 	    }
 	   
 	   	buttonWord.setText("");
 	   	gameValue = (EditText) findViewById(R.id.wordGame);
 	   	gameValue.setText(""); 	   	 	 	   	 	   	 	 	   	  	   
 	   	buttonNewG.setVisibility(View.GONE);
 	   	buttonOk.setVisibility(View.VISIBLE);
 	   	cont.setVisibility(View.VISIBLE);
 	   	
    }
    
    /**
     * Shows the translation of the current word, or a request to choose a native language when
     * userlanguage is "en". It cancels the timer so normal mode does not advance while the dialog
     * is open.
     */
    public void infoDialog(View view) {
    	waitTimer.cancel();
    	// Raises the penalty to 6 unless the full spelling hint (7) was already used.
    	if (penalties < 7) penalties = 6; String message;
    	if (tag.userlanguage.compareTo("en") == 0 ) message = "Please select your native language in menu/setting/native language.";
    	else message = "Translate: " + tag.currentList.words[tag.wordIndex].translate;
    	
    	Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage(message)
                  .setCancelable(false)
                  .setPositiveButton("OK",new DialogInterface.OnClickListener() {
           	           	public void onClick(DialogInterface dialog, int id) {
           	        	   
                       }	                    
                   });
            AlertDialog alert1 = builder1.create();
            alert1.show();
    	
    }
    
    public void showSettings() {
    	Intent intent = new Intent(this, SettingsActivity.class);
    	startActivity(intent);
    }   
    
    /**
     * Stores the chosen menu item id on the application object, where ListsActivity can read it,
     * and then opens that screen.
     */
    public void showList(int idList) {
    	GlobalClass globalVariable = (GlobalClass) getApplicationContext();  
    	globalVariable.idList =idList;
    	Intent intent = new Intent(this, ListsActivity.class);
    	startActivity(intent);
    }

    /**
     * Stops the timer and audio before swapping in the about layout. The view fields then point at
     * discarded views until okAbout rebuilds them.
     */
    public void showAbout() {
    	waitTimer.cancel();
    	player.stop();
    	setContentView(R.layout.about); 
    	
	}
    
    /**
     * Replaces the content with the help layout and gives its seven rows the row height computed
     * by the last fixScreen.
     */
    public void showHelp() {
    	waitTimer.cancel();
    	player.stop();
    	setContentView(R.layout.help);
    	
    	LinearLayout linearL1 = (LinearLayout) findViewById(R.id.l1);
    	linearL1.getLayoutParams().height = layoutHeight;
    	
    	LinearLayout linearL2 = (LinearLayout) findViewById(R.id.l2);
    	linearL2.getLayoutParams().height = layoutHeight;
    	
    	LinearLayout linearL3 = (LinearLayout) findViewById(R.id.l3);
    	linearL3.getLayoutParams().height = layoutHeight;
    	
    	LinearLayout linearL4 = (LinearLayout) findViewById(R.id.l4);
    	linearL4.getLayoutParams().height = layoutHeight;
    	
    	LinearLayout linearL5 = (LinearLayout) findViewById(R.id.l5);
    	linearL5.getLayoutParams().height = layoutHeight;
    	
    	LinearLayout linearL6 = (LinearLayout) findViewById(R.id.l6);
    	linearL6.getLayoutParams().height = layoutHeight;
    	
    	LinearLayout linearL7 = (LinearLayout) findViewById(R.id.l7);
    	linearL7.getLayoutParams().height = layoutHeight;
    	 	
    	
	}
    
    /**
     * Returns from the about or help screens. It reinflates main, rebinds all fields and listeners
     * through setLayoutMain, and reapplies the current mode's visibility. waitTimer is kept
     * because it is already non-null.
     */
    public void okAbout(View view) {
    	
    	setContentView(R.layout.main); 
    	setLayoutMain();
    	if (tag.getMode() == root.PLAYMODE.NORMAL) onSetModeNormal();
        else  onSetModeGame();
	}

    /**
     * Full spelling hint, with the highest penalty of 7. Before each letter it waits until the
     * current clip stops, because player() resets the MediaPlayer and would cut the previous
     * letter off.
     */
    public void Spell(View view) {
	 	
	 	String word = tag.currentList.words[tag.wordIndex].name;
	 	
	 	char[] toChar = word.toCharArray();
	 	penalties = 7;
	
	 	for(int i=0;i < word.length() ; i++) {
	 		
	 		try {
	 			while(player.isPlaying());
	 			player(toChar[i] +".wav");}
	 		catch (Exception e) {}  	 		
            }
	 	}
    	    
    /**
     * First-letter hint, with a penalty floor of 1. It plays only the word's first letter.
     */
    public void Spell1(View view) {
	 	String word = tag.currentList.words[tag.wordIndex].name;
	 	char[] toChar = word.toCharArray();
	 	if (penalties < 2 ) penalties = 1;
	 	
	 	try {
	 			while(player.isPlaying());
	 			player(toChar[0] +".wav");}
	 	catch (Exception e) {}  
    }
  	    
    /**
     * Scrambled-letters hint, with a penalty floor of 5. It shows the unsortWord that newWord
     * built.
     */
    public void Alpha(View view) {
    	if (penalties < 6 ) penalties = 5;
    	Builder builder = new AlertDialog.Builder(this);
 	   	builder.setMessage(unsortWord)
 	             	  .setCancelable(false)
 	             	  .setPositiveButton("OK",new DialogInterface.OnClickListener() {
 	              	           	public void onClick(DialogInterface dialog, int id) {	              	        	   
 	                          }
 	              	          });
 	   	   AlertDialog alert1 = builder.create();
 	   	   alert1.show();
    }
    
    /**
     * Length hint, with a penalty floor of 2. It shows the number of characters in the stored
     * word.
     */
    public void Lengthw(View view) {
    	if (penalties < 3 ) penalties = 2;
    	Builder builder1 = new AlertDialog.Builder(this);
 	   	builder1.setMessage(tag.currentList.words[tag.wordIndex].name.length() + " letters.")
 	             	  .setCancelable(false)
 	             	  .setPositiveButton("OK",new DialogInterface.OnClickListener() {
 	              	           	public void onClick(DialogInterface dialog, int id) {	              	        	   
 	                          }
 	              	          });
 	   	   AlertDialog alert1 = builder1.create();
 	   	   alert1.show();
    }
        
    public void newWord() {
    	Random aleatorio = new Random();
    	// Picks an index in [fromWord-1, fromWord-1+manyWord), so fromWord is the 1-based start of
    	// a slice of manyWord words. For example, fromWord 11 and manyWord 10 give indices 10 to
    	// 19.
    	tag.wordIndex = aleatorio.nextInt(tag.currentList.manyWord) + tag.currentList.fromWord - 1;
        radioGroupLevel = (RadioGroup) findViewById(R.id.levelGroup);
        // Syncs the level radio button (child level-1) with the stored level. The group listener
        // writes only when the level differs, so this sync causes no update.
        radioGroupLevel.check(radioGroupLevel.getChildAt(tag.currentList.words[tag.wordIndex].level-1).getId());
        CheckBox unknowChkBx = (CheckBox) findViewById(R.id.unknow);
        // Setting the box from the stored flag causes no write, because the listener acts only
        // when it is checked and the flag is still false.
        unknowChkBx.setChecked(tag.currentList.words[tag.wordIndex].getUnknow());
	    
    	int alph = 0;
    	unsortWord = "";
    	// the word plus one random letter, shuffled as a hint
    	String myWord = tag.currentList.words[tag.wordIndex].name + (char) (97 + aleatorio.nextInt(26));
    	char[] toChar = myWord.toCharArray(); 
    	    	    	
    	// Draws random positions, marking each one used with '*' and retrying any position already
    	// taken, until every character has been appended. Characters are joined with " - ", so
    	// "cat" plus "x" might give "t - x - c - a".
    	while (alph < toChar.length ){
    		int i = aleatorio.nextInt(toChar.length );
    		if (toChar[i] != '*')
    		 				{
    		    			unsortWord  += toChar[i];
    		    			toChar[i] = '*';
    		    			alph++;
    		    			if (alph < toChar.length) unsortWord  += " - ";
    		    			}			    							    						   
    					}
    
    }
    
    /**
     * Zeros the game totals and the penalty, and resets the score button text.
     */
    public void resetScore() {
    	score	= 0;
    	overScore = 0;
    	penalties = 0;
    	Button scoreb = (Button) findViewById(R.id.scoreButton);
    	scoreb.setText("0/0");
    	}
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
	    
		case R.id.easyL: 
			// Each list item passes its own menu id as the list id that ListsActivity receives.
			showList(R.id.easyL);
			break;
			
		case R.id.normalL:
			showList(R.id.normalL);
			break;
			
		case R.id.difficultL: 
			showList(R.id.difficultL);
			break;
			
		case R.id.vdifL:
			showList(R.id.vdifL);
			break; 
			
		case R.id.unKnowL:
			showList(R.id.unKnowL);
			break;
			
		case R.id.contL:
			showList(R.id.contL);
			break;
			
		case R.id.proL:
			showList(R.id.proL);
			break;
		
		case R.id.mainmenu:
			
			 // Before the submenu opens, only the item that switches to the other mode is made
			 // visible.
			 itemNormal = menu.findItem(R.id.nmode);
             itemGame = menu.findItem(R.id.gmode);

			 if (tag.getMode() == root.PLAYMODE.GAME) {  
 			 itemGame.setVisible(false);
 			 itemNormal.setVisible(true);
			 } 
 			 else {
 			 itemGame.setVisible(true);
 			 itemNormal.setVisible(false);
 			 }			
		    
		    break;
		      		    
		case R.id.settings:	
			showSettings();
			break;
									
		case R.id.gmode:
			// Mode changes go through root. The EventListener callbacks below switch the visible
			// layout.
			tag.setMode(root.PLAYMODE.GAME);			
			break;
									
		case R.id.nmode: 
			tag.setMode(root.PLAYMODE.NORMAL);			
			break;
			
		case R.id.reset:
			resetScore(); 
			break;
			
		case R.id.help:
	    	showHelp();
	    	break;
	    	
		case R.id.about: 
	    	showAbout();
	    	break;
			
		
		default:
			return super.onOptionsItemSelected(item);
		      }
		        
		        
		return true;
    }
    
    public void contractionKey(View view) {	  	
		  
		  EditText et = (EditText)findViewById(R.id.wordGame);			 
		  et.append("'"); 		 	   	
 	   }
    
    /**
     * Scores the typed answer as root's compare result minus penalties, clamped at 0. For example,
     * a compare of 9 with penalty 5 gives 4, which plays "softdoh". The local score shadows the
     * field, so this.score is the running total. The correct word is then shown in front of the
     * typed text, the answer buttons give way to "new game", and the soft keyboard is hidden.
     */
    public void okGame(View view) {
       
       int score = tag.currentList.words[tag.wordIndex].compare(gameValue.getText().toString()) - penalties; 	   	   
       
       if (score < 0) score = 0;
       player(getSoundId(score));
       
	   	
	   this.score += score;
	   this.overScore += 10;
	   
	   String word = tag.currentList.words[tag.wordIndex].name;	    	
	   gameValue.setText(word.replace("_", "") + " -- " +gameValue.getText().toString());
	   	   
	   	   Button buttonTmp = (Button) findViewById(R.id.contraction);
	   	   buttonTmp.setVisibility(View.GONE);
	   	   buttonOk.setVisibility(View.GONE);
	   	   buttonNewG.setVisibility(View.VISIBLE);
	   	   
	   	   buttonScore.setText(this.score.toString() + "/" + overScore.toString());

	   	InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	   	mgr.hideSoftInputFromWindow(gameValue.getWindowToken(),0);

    }

	/**
	 * Maps a round score to a reaction sound: 8 to 10 plays "woohoo", 1 to 7 plays "softdoh", and
	 * anything else, including 0, plays "doh". It returns 0 when the raw resource is not found,
	 * and player(Integer) then plays nothing.
	 */
	public int getSoundId (int score){
		int resId = 0;

		switch (score) {
			case 8:
			case 9:
			case 10:
				resId = getResources().getIdentifier("raw/woohoo", null, this.getPackageName());
				break;
			case 7:
			case 6:
			case 5:
			case 4:
			case 3:
			case 2:
			case 1:
				resId = getResources().getIdentifier("raw/softdoh", null, this.getPackageName());
				break;
			default:
				resId = getResources().getIdentifier("raw/doh", null, this.getPackageName());


		}

		return resId;
	}

    /**
     * Recreates the db directory and copies the bundled listenwords.db asset into it. Errors are
     * only printed, so the caller's second open attempt shows whether the copy worked.
     */
    public void installDB (String myPath){    	
   	 try{ 
   		 File f = new File (myPath);
   		 if (f.exists())  f.delete();
   		 f.mkdirs();
   		 f.createNewFile();  	
   		String s = myPath + "/listenwords.db"; 	 	   		 
	   		AssetManager assetManager = getBaseContext().getAssets();
	   		InputStream in = assetManager.open("listenwords.db");
	   		CopyDB(in,new FileOutputStream(s));
   		 }
		 catch (FileNotFoundException e){ e.printStackTrace(); }  			 
		 catch (IOException e) {e.printStackTrace();  }		
   	 
   	 }
    
    /**
     * Copies the stream in 1024-byte chunks until read returns 0 or -1, then closes both streams.
     */
    public void CopyDB(InputStream inputStream, OutputStream outputStream) throws IOException {
    // ---copy 1K bytes at a time---
	    byte[] buffer = new byte[1024];
	    int length;
	    while ((length = inputStream.read(buffer)) > 0) {
	            	outputStream.write(buffer, 0, length);
                    }
	    inputStream.close();
	    outputStream.close();
    }
    
    /**
     * Same chunked copy as CopyDB, but between two files.
     */
    public void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        OutputStream out = new FileOutputStream(dst);
    // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
    }
    
    public void setLayoutMain() {
    	RadioGroup mRadioGroup = (RadioGroup) findViewById(R.id.levelGroup);
    	mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
    	    
			@Override
    	    public void onCheckedChanged(RadioGroup group, int checkedId) {
    	    	// Maps the four radio buttons to levels 1 to 4 and persists the new level through
    	    	// updateLevel only when it changed.
    	    	int level = 0;   	    	
    	    	switch (checkedId) {
    				case R.id.radio0:
    					level = 1;
    					break;
    				case R.id.radio1:
    					level = 2;
    					break;
    				case R.id.radio2:
    					level = 3;
    					break;
    				case R.id.radio3:
    					level = 4;
    					break;

    			}
    	    	if (tag.currentList.words[tag.wordIndex].level != level ){
    	    		tag.currentList.words[tag.wordIndex].level = level;
    	    		tag.currentList.words[tag.wordIndex].updateLevel();
    	    	}
    	    }
    	});	    	

    	unknowChkBx = (CheckBox) findViewById(R.id.unknow);
    	unknowChkBx.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
    		@Override
    	    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
    			// Only checking a word not yet unknown is written here; unchecking changes the box
    			// but leaves the stored flag as it is.
    			if (checked && !tag.currentList.words[tag.wordIndex].getUnknow()) {	    		
    		        tag.currentList.words[tag.wordIndex].setUnknow(checked);
    		        tag.currentList.words[tag.wordIndex].updateUnknow();
    		        Toast.makeText(MainActivity.this, "Word was add", Toast.LENGTH_SHORT).show();
    		    }
    		}});
    	layoutToObject();
    	fixScreen();
    	
    	// Look up the AdView as a resource and load a request.
		AdView adView = (AdView) this.findViewById(R.id.adView);    		    
    	    AdRequest adRequest = new AdRequest.Builder().build();
    	    adView.loadAd(adRequest);
    	    // When an ad is closed after the offer in listenNewGame, the user gets 20 more words
    	    // if that still fits under avWords. The count is mirrored into workLanguage and the
    	    // flag is cleared, so the reward is granted once per offer.
    	    adView.setAdListener(new AdListener(){
    	    	@Override
    	        public void onAdClosed() {
    	    		
    	    		if (tag.waitAdClick) {    	    		
    	    			if ((tag.auWords + 20) <= tag.avWords) tag.auWords = tag.auWords + 20;    	        	
    		        	tag.workLanguage.count = tag.auWords;
    		        	Toast.makeText(MainActivity.this, "Now you have " + tag.auWords + " words.", Toast.LENGTH_SHORT).show();
    		        	tag.waitAdClick = false;
    	        	}
    	        };
    	    	
    	    });

    	    // Created only on the first call, so rebuilding the layout keeps the same timer. It
    	    // runs for 6000 ms with 1000 ms ticks. Each tick looks up the current timer button and
    	    // shows whole seconds left, so 4999 ms shows "4 sc". When it finishes, the next word
    	    // and its spelling are queued.
    	    if (waitTimer == null)  
    	    	waitTimer = new CountDownTimer(6000, 1000) {
    	    	    public void onTick(long millisUntilFinished) {
	    	    		buttonScore = (Button) findViewById(R.id.timmerwait); 
    	    			buttonScore.setText(millisUntilFinished/1000 + " sc");    	    	     	        
    	    	    }
    	    	    
    	    	    public void onFinish() {
    	    	    	newAutomaticWord();
    	    	    }
    	    	 };           
        
    } 
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean result;
        // The hardware menu key opens the mode submenu directly through its item id.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            MenuItem item = menu.findItem(R.id.mainmenu);
            menu.performIdentifierAction(item.getItemId(), 0);
            result = true;          
        }
        else result = super.onKeyDown(keyCode, event);
	    return result;
    }
   
     
    /**
     * Empties the queue, so the completion listener finds pos not below length and stops chaining
     * clips.
     */
    public void clearSoundBuffer() {
    	bufferSound = null;
    	bufferSoundLength = 0;
    	bufferSoundPos = 0;
    }
    
        
    // for bll-methods
    
    @Override
    public void onSetModeGame() {
    	
    	// The menu is null until onCreateOptionsMenu has run, so the item toggles are skipped
    	// before then.
    	if (menu != null)
    	{
    		itemNormal = menu.findItem(R.id.nmode);
    		itemGame = menu.findItem(R.id.gmode);
    		itemReset = menu.findItem(R.id.reset);

    		itemNormal.setVisible(true);
    		itemGame.setVisible(false);
    		itemReset.setVisible(true);
    	}
    	
    	// Game mode clears the queue and cancels the countdown so no automatic words interrupt
    	// typing.
    	clearSoundBuffer();    	
    	layoutNormal = (LinearLayout) findViewById(R.id.layoutNormal);
    	layoutGame = (LinearLayout) findViewById(R.id.layoutGame);
    	layoutNormal.setVisibility(View.GONE);
    	layoutGame.setVisibility(View.VISIBLE);
    	buttonTimmer = (Button) findViewById(R.id.timmerwait);
    	buttonTimmer.setVisibility(View.GONE);
    	buttonScore = (Button) findViewById(R.id.scoreButton);
    	buttonScore.setVisibility(View.VISIBLE);
    	
    	waitTimer.cancel();
    	
    }
    
    @Override
    public void onSetModeNormal() {
    	
    	// The menu may not exist yet; mode items are toggled only when it does.
    	if (menu != null){
    		itemNormal = menu.findItem(R.id.nmode);
    		itemGame = menu.findItem(R.id.gmode);
    		itemReset = menu.findItem(R.id.reset);

    		itemNormal.setVisible(false);
    		itemGame.setVisible(true);
    		itemReset.setVisible(false);
    	}
    	
    	layoutNormal = (LinearLayout) findViewById(R.id.layoutNormal);
    	layoutGame = (LinearLayout) findViewById(R.id.layoutGame);
    	layoutNormal.setVisibility(View.VISIBLE);
    	layoutGame.setVisibility(View.GONE);
    	buttonTimmer = (Button) findViewById(R.id.timmerwait);
    	buttonTimmer.setVisibility(View.VISIBLE);
    	buttonScore = (Button) findViewById(R.id.scoreButton);
    	buttonScore.setVisibility(View.GONE);

        // Normal mode starts the countdown right away instead of waiting for a clip to play.
        waitTimer.start();
    }
    
    /**
     * Required by EventListener; this activity does nothing when the word changes.
     */
    @Override
    public void onWordChanged(){
    	
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
    	getMenuInflater().inflate(R.layout.menu_main, menu);
    	// Keeps the menu so later mode switches and the menu key can find its items.
    	this.menu = menu;
    	if (tag.getMode() == root.PLAYMODE.NORMAL)  { 
	        itemNormal = menu.findItem(R.id.nmode);
	        itemGame = menu.findItem(R.id.gmode);
	        
	        itemNormal.setVisible(false);
	        itemGame.setVisible(true);
	    }
	    else
	    {
	    	itemNormal = menu.findItem(R.id.nmode);
	        itemGame = menu.findItem(R.id.gmode);
	        
	        itemNormal.setVisible(true);
	        itemGame.setVisible(false);
	    }
        return true;
    }

    @Override
    public void onResume() {
    	super.onResume();
    	// Restarts the countdown only in normal mode, and only while the main layout is showing.
    	// The about and help layouts have no timmerwait view, so they never auto-advance.
    	if (tag.getMode() == root.PLAYMODE.NORMAL && findViewById(R.id.timmerwait) != null) waitTimer.start();
	}
    
    @Override
    public void onPause() {
    	// Stops the automatic sequence and the countdown before tag.update runs.
    	super.onPause();   	
    	clearSoundBuffer();
    	waitTimer.cancel(); 
    	tag.update(); 
    	}	
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	// Frees the MediaPlayer's native resources; player must not be used afterwards.
    	player.release();
    	}
    
    /**
     * Refetches every view field. Any setContentView(R.layout.main) leaves the old references
     * pointing at discarded views until this runs.
     */
    public void layoutToObject(){
    	mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
    	controlLayout = (LinearLayout) findViewById(R.id.controlLayout);    	
        speaker1 = (ImageButton) findViewById(R.id.speaker1);
        speaker2 = (ImageButton) findViewById(R.id.speaker2);
        spellbutton = (ImageButton) findViewById(R.id.spellbutton);
        buttonTimmer =(Button) findViewById(R.id.timmerwait);
        buttonScore =(Button) findViewById(R.id.scoreButton);
        layoutNormal = (LinearLayout) findViewById(R.id.layoutNormal);
    	buttonWord = (Button) findViewById(R.id.buttonWord);
    	buttonNew = (Button) findViewById(R.id.newWord);
    	buttonSee = (Button) findViewById(R.id.seeWord);
    	layoutGame = (LinearLayout) findViewById(R.id.layoutGame);
    	buttonNewG = (Button) findViewById(R.id.newGame);
    	buttonOk  = (Button) findViewById(R.id.okGame);
    	cont = (Button) findViewById(R.id.contraction);
    	gameValue = (EditText) findViewById(R.id.wordGame);
    	subtittle = (TextView) findViewById(R.id.titulo);
    	radioGroupLevel = (RadioGroup) findViewById(R.id.levelGroup);
    	unknowChkBx = (CheckBox) findViewById(R.id.unknow);
    	buttonLayout = (LinearLayout) findViewById(R.id.buttonLayout);
        spell1 = (ImageButton) findViewById(R.id.Spell1);
    	alpha = (ImageButton) findViewById(R.id.alphabet);
        lenghtWord = (ImageButton) findViewById(R.id.lengthword);
        info = (ImageButton) findViewById(R.id.information);
        
    }
    
    public void fixScreen(){
		// get device pixel size to fix screen sizes
		DisplayMetrics dm = new DisplayMetrics();
		int density24;
		
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// density24 is three times the screen dpi. Dividing the height in pixels by it gives the
		// text scale n1. For example, 1920 px at 480 dpi gives 1920/1440 ≈ 1.33, so 18 sp text
		// becomes about 24.
		density24 = dm.densityDpi*3;  
		
		Point size = new Point();
		getWindowManager().getDefaultDisplay().getSize(size);
		// In landscape (height/width below 1) the main column is limited to two thirds of the
		// width.
		if ((float)size.y/size.x  < 1 )
		{
			mainLayout.getLayoutParams().width = size.x * 2 / 3;
		}
		// Every control row and square icon button is one ninth of the screen height, for example
		// 213 px on a 1920 px screen.
		layoutHeight = size.y / 9;
		float n1 = (float)size.y / density24;
		controlLayout.getLayoutParams().height =  layoutHeight;
	     
	    speaker1.getLayoutParams().width = layoutHeight;
	    speaker2.getLayoutParams().width = layoutHeight;
	    spellbutton.getLayoutParams().width = layoutHeight;
	    
	    buttonTimmer.setTextSize(18*n1);
	    buttonScore.setTextSize(18*n1);
	    
	    layoutNormal.getLayoutParams().height = layoutHeight;
	    buttonWord.setTextSize(18*n1);
	    buttonNew.setTextSize(18*n1);
	    buttonSee.setTextSize(18*n1);
	    
	    layoutGame.getLayoutParams().height = layoutHeight;
	    buttonOk.setTextSize(18*n1);
	    cont.setTextSize(18*n1);
	    buttonNewG.setTextSize(18*n1);
	    gameValue.setTextSize(18*n1);
	    
	    subtittle.setTextSize(20*n1);
		
		RadioButton e1 =   (RadioButton)radioGroupLevel.getChildAt(0);
		e1.setTextSize(16*n1);
		RadioButton e2 =   (RadioButton)radioGroupLevel.getChildAt(1);
		e2.setTextSize(16*n1);
		RadioButton e3 =   (RadioButton)radioGroupLevel.getChildAt(2);
		e3.setTextSize(16*n1);
		RadioButton e4 =   (RadioButton)radioGroupLevel.getChildAt(3);
		e4.setTextSize(16*n1);
		unknowChkBx.setTextSize(16*n1);
		
		buttonLayout.getLayoutParams().height = layoutHeight;	    
		 
		int separation = (buttonLayout.getLayoutParams().width - layoutHeight*4)/3;
	    // Fixed 20 px left margin between the hint icons.
	    int ms = 20;
	    	spell1.getLayoutParams().width = layoutHeight;	    	
	    	
	    	alpha.getLayoutParams().width = layoutHeight;
	    	((LayoutParams) alpha.getLayoutParams()).setMargins(ms,0,0,0);
	    	lenghtWord.getLayoutParams().width = layoutHeight;
	    	((LayoutParams) lenghtWord.getLayoutParams()).setMargins(ms,0,0,0);
	    	info.getLayoutParams().width = layoutHeight;
	    	((LayoutParams) info.getLayoutParams()).setMargins(ms,0,0,0);

	}
    
    public void setCountryGift(){
    	TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE); 
    	// Uses the ISO country code of the SIM. An empty code matches none of the lists below, so
    	// the gift stays at 1000 words.
    	String countryCode = tm.getSimCountryIso(); 
    
       	// These codes move the advertising offer to the 25th game word.
       	if (   countryCode.compareTo("ae")==0 
        	|| countryCode.compareTo("at")==0 
        	|| countryCode.compareTo("au")==0
        	|| countryCode.compareTo("be")==0
        	|| countryCode.compareTo("bh")==0
        	|| countryCode.compareTo("de")==0  
        	|| countryCode.compareTo("dk")==0  
        	|| countryCode.compareTo("es")==0 
        	|| countryCode.compareTo("fi")==0 
        	|| countryCode.compareTo("fr")==0 
        	|| countryCode.compareTo("gb")==0
        	|| countryCode.compareTo("hk")==0 
        	|| countryCode.compareTo("ie")==0 
        	|| countryCode.compareTo("in")==0 
        	|| countryCode.compareTo("it")==0 
        	|| countryCode.compareTo("jp")==0  
        	|| countryCode.compareTo("kr")==0
        	|| countryCode.compareTo("nl")==0 
        	|| countryCode.compareTo("no")==0 
        	|| countryCode.compareTo("qa")==0  
        	|| countryCode.compareTo("sg")==0
        	|| countryCode.compareTo("tw")==0
        	|| countryCode.compareTo("us")==0 
        		) giftGameWords = 25;
       	// These codes move the advertising offer to the 15th game word.
       	if (    countryCode.compareTo("ca")==0
       		||	countryCode.compareTo("nz")==0
       		|| 	countryCode.compareTo("ch")==0
       		) giftGameWords = 15;	      	
    }
    
    
    //Billing
    
    IInAppBillingService mService;
    
    /**
     * Holds the billing interface while the service is connected and sets it to null when the
     * connection drops.
     */
    ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, 
           IBinder service) {
        	mService = IInAppBillingService.Stub.asInterface(service);
        }
      
    };

}
