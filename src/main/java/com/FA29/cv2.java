/*
 * Shows four level buttons, each labelled with a number kept in private SharedPreferences, and
 * offers a share-to-feed flow and a way back to FA29Activity. onCreate loads the ad, keeps the
 * screen on, records the active network once, then calls loadViews. loadViews reads every string,
 * binds the buttons and runs the four showLevel methods. Sharing runs from the share listener
 * through showPostDialog, authorizeFacebook and postToFeed. All of these use one Facebook object,
 * and onActivityResult passes login results back to it.
 */
package com.FA29;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

public class cv2 extends Activity {
	
	public Button level1Button;
	public Button level2Button;
	public Button level3Button;
	public Button level4Button;
	public Button shareButton;
	public Button homeButton;
	
	/**
	 * Read in pairs by the showLevel methods: level1/level12, level3/level4, level5/level6 and
	 * level7/level8. The first of each pair is the stored limit and the second is the number shown
	 * on the button; each one comes from a preferences file and key of its own name.
	 */
	public int level1;
	public int level12;
	public int level3;
	public int level4;
	public int level5;
	public int level6;
	public int level7;
	public int level8;
	
	public String level1Title;
	public String level2Title;
	public String level3Title;
	public String level4Title;
	public String levelCaption;
	
	public String dialogTitle;
	public String dialogMessage;
	public String noNetworkMessage;
	public String shareMessage;
	
	public String appMissingTitle;
	public String appMissingMessage;
	public String errorMessage;
	
	/**
	 * Set on every authorizeFacebook call to this activity's own preferences, which the login
	 * callback later writes the token into.
	 */
	private SharedPreferences mPrefs;
	/**
	 * Captured only in onCreate, so a share click sees the network as it was when the screen
	 * opened; null means no network was active.
	 */
	public NetworkInfo networkInfo;
	
	/**
	 * The single session object shared by both authorize calls, the feed request and
	 * onActivityResult.
	 */
	Facebook facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
	String FILENAME = "AndroidSSO_data";
	
	private View.OnClickListener shareClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
				// The null check comes first because getActiveNetworkInfo returns null when no
				// network is active.
				if (networkInfo !=null && networkInfo.isAvailable()) {
					showPostDialog();	
				}
				else {
					// The dialog is not cancelable, so only its OK button closes it; that button's
					// listener is empty and does nothing more.
					new AlertDialog.Builder(cv2.this).setCancelable(false).setMessage(""+noNetworkMessage)
					.setNeutralButton("ok", new DialogInterface.OnClickListener() {
	                    @Override
	                    public void onClick(DialogInterface dialoginterface, int i) {
	                    }
					}).show();
	           }
		}
	};
	
	 private View.OnClickListener homeClickListener = new View.OnClickListener() {
		 @Override
		 public void onClick(View v) {
			 // Finishing before starting FA29Activity drops this screen from the back stack, so
			 // Back from there does not return here.
			 cv2.this.finish();
			 Intent intent = new Intent();
             intent.setClass(cv2.this,FA29Activity.class);
             cv2.this.startActivity(intent);
			 }
	 };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 
		this.setContentView(R.layout.cv2);
		
		AdView adview = (AdView) this.findViewById(R.id.adView1);
        AdRequest re = new AdRequest();
        // Requests test ads for this AdView.
        re.setTesting(true);
        adview.loadAd(re);
        
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
        			WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ConnectivityManager conManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
	    networkInfo = conManager.getActiveNetworkInfo();
	    
	    loadViews();
    }
    
    /**
     * The strings must be loaded before the showLevel calls, which join a level title, the stored
     * number and levelCaption into button text. The level buttons get text only; they get no click
     * listener.
     */
    public void loadViews() {
    	
    	dialogTitle     	=    "" + getString(R.string.dx1);
    	errorMessage    	=    "" + getString(R.string.dx7);
    	dialogMessage   	=    "" + getString(R.string.dx213);
    	noNetworkMessage	=    "" + getString(R.string.dx223);
    	shareMessage      	=    "" + getString(R.string.dx4);
    	appMissingTitle      		=    "" + getString(R.string.dx5);
    	appMissingMessage        	=    "" + getString(R.string.dx6);
        
    	levelCaption		=	 "" + getString(R.string.cc2);
    	level1Title			=	 "" + getString(R.string.pplay1);
    	level2Title			=	 "" + getString(R.string.pplay2);
    	level3Title			=	 "" + getString(R.string.pplay3);
    	level4Title			=	 "" + getString(R.string.pplay4);
    	
    	this.level1Button = (Button)findViewById(R.id.button1);
    	this.level2Button = (Button)findViewById(R.id.button2);
    	this.level3Button = (Button)findViewById(R.id.button3);
    	this.level4Button = (Button)findViewById(R.id.button4);
    	
    	this.shareButton  = (Button)findViewById(R.id.button5);
    	this.shareButton.setOnClickListener(shareClickListener);
    	this.homeButton   = (Button)findViewById(R.id.button7);
    	this.homeButton.setOnClickListener(homeClickListener);
    	
    	showLevel1();
    	showLevel2();
    	showLevel3();
    	showLevel4();
    	
	}
    
    /**
     * Shows the smaller of level8 and level7 on the fourth button, with a stored level8 of zero
     * taken as unset. Example: level7 = 40 and level8 = 55 shows 40 and writes 40 back; level7 =
     * 40 and level8 = 30 shows 30 and writes nothing. When level7 is 0 the button keeps its layout
     * text.
     */
    public void showLevel4() {
    	
    	SharedPreferences getPrefs = getSharedPreferences("level7", MODE_PRIVATE);
    	level7 = getPrefs.getInt("level7", 0);
    	
    	getPrefs =  getSharedPreferences("level8", MODE_PRIVATE);
        level8 = getPrefs.getInt("level8", 0);  

        if (level7!=0) {
        	
        	// A level8 of 0 means nothing was saved, so it starts equal to level7 and the branch
        	// below saves it.
        	if (level8==0)
        		level8 = level7;
        	
        	// Clamps the shown value to level7 and stores it, so later reads start from the
        	// clamped number.
        	if (level8>=level7)  {
    	        
    	        level8 = level7; 
    	        SharedPreferences prefs = getSharedPreferences("level8", MODE_PRIVATE);
    	        prefs.edit().putInt("level8", level8).commit();  
    	        this.level4Button.setText(level4Title + "\n" + level8 + "\n" + levelCaption);
    			
        	}
        	else {
        		// A value already below level7 is shown as is, with no write.
        		this.level4Button.setText(level4Title + "\n" + level8 + "\n" + levelCaption);
        	}
        }
    }
    
    /**
     * Same scheme as showLevel4, with the level1/level12 pair on the first button.
     */
    public void showLevel1() {
    	
    	SharedPreferences getPrefs = getSharedPreferences("level1", MODE_PRIVATE);
    	level1 = getPrefs.getInt("level1", 0);
    	
    	getPrefs =  getSharedPreferences("level12", MODE_PRIVATE);
        level12 = getPrefs.getInt("level12", 0);  

        if (level1!=0) {
        	
        	if (level12==0)
        		level12 = level1;
        	
        	if (level12>=level1)  {
    	        
    	        level12 = level1; 
    	        SharedPreferences prefs = getSharedPreferences("level12", MODE_PRIVATE);
    	        prefs.edit().putInt("level12", level12).commit();  
    	        this.level1Button.setText(level1Title + "\n" + level12 + "\n" + levelCaption);
    			
        	}
        	else {
        		this.level1Button.setText(level1Title + "\n" + level12 + "\n" + levelCaption);
        	}
        }
    }
    
    /**
     * Same scheme, with the level3/level4 pair on the second button.
     */
    public void showLevel2() {
    	
    	SharedPreferences getPrefs = getSharedPreferences("level3", MODE_PRIVATE);
    	level3 = getPrefs.getInt("level3", 0);
    	
    	getPrefs =  getSharedPreferences("level4", MODE_PRIVATE);
        level4 = getPrefs.getInt("level4", 0);  

        if (level3!=0) {
        	
        	if (level4==0)
        		level4 = level3;
        	
        	if (level4>=level3)  {
    	        
        		level4 = level3; 
    	        SharedPreferences prefs = getSharedPreferences("level4", MODE_PRIVATE);
    	        prefs.edit().putInt("level4", level4).commit();  
    	        this.level2Button.setText(level2Title + "\n" + level4 + "\n" + levelCaption);
    			
        	}
        	else {
        		this.level2Button.setText(level2Title + "\n" + level4 + "\n" + levelCaption);
        	}
        }
    }
    
    /**
     * Same scheme, with the level5/level6 pair on the third button.
     */
    public void showLevel3() {
    	
    	SharedPreferences getPrefs = getSharedPreferences("level5", MODE_PRIVATE);
    	level5 = getPrefs.getInt("level5", 0);
    	
    	getPrefs =  getSharedPreferences("level6", MODE_PRIVATE);
        level6 = getPrefs.getInt("level6", 0);  

        if (level5!=0) {
        	
        	if (level6==0)
        		level6 = level5;
        	
        	if (level6>=level5)  {
    	        
        		level6 = level5; 
    	        SharedPreferences prefs = getSharedPreferences("level6", MODE_PRIVATE);
    	        prefs.edit().putInt("level6", level6).commit();  
    	        this.level3Button.setText(level3Title + "\n" + level6 + "\n" + levelCaption);
    			
        	}
        	else {
        		this.level3Button.setText(level3Title + "\n" + level6 + "\n" + levelCaption);
        	}
        }
    }
	
    /**
     * The dialog has only a POST button and cannot be cancelled, so it closes only through POST,
     * which starts authorizeFacebook.
     */
    public void showPostDialog() {
		
        new AlertDialog.Builder(cv2.this)  
        .setTitle(""+dialogTitle)  
        .setMessage(""+dialogMessage). setCancelable(false)
        .setPositiveButton("POST",new DialogInterface.OnClickListener(){  
        @Override
        public void onClick(DialogInterface dialog, int which){  
        	
        	authorizeFacebook();
          }
        })
        .show();
		
	}
   	
    /**
     * Restores any saved token and expiry into the session. If the session is still not valid, it
     * starts a login with no permissions and saves the new token when that login completes. It
     * calls postToFeed whatever the session check found.
     */
    public void authorizeFacebook() {
        	
        	 mPrefs = getPreferences(MODE_PRIVATE);
        	    
	        String access_token = mPrefs.getString("access_token", null);
	        long expires = mPrefs.getLong("access_expires", 0);
	        // A null token or zero expiry means nothing was saved, so the session keeps its own
	        // values.
	        if(access_token != null) {
	          facebook.setAccessToken(access_token);
	        }
	        if(expires != 0) {
	          facebook.setAccessExpires(expires);
	        }
	        if(!facebook.isSessionValid()) {
	          facebook.authorize(cv2.this, new String[] {},new Facebook.DialogListener() {
	              @Override
	              public void onComplete(Bundle values) {
	            	  
	            	  // Saving the token and expiry lets a later call restore the session and skip
	            	  // this login.
	            	  SharedPreferences.Editor editor = mPrefs.edit();
	                  editor.putString("access_token", facebook.getAccessToken());
	                  editor.putLong("access_expires", facebook.getAccessExpires());
	                  editor.commit();
	              }
	              @Override
	              public void onFacebookError(FacebookError error){
	              }
	              @Override
	              public void onError(DialogError e){
	              }
	              @Override
	              public void onCancel(){
	              }
	            });
	        }	  
	        postToFeed();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the SDK so that a login started by authorize can finish and reach
        // its DialogListener.
        facebook.authorizeCallback(requestCode, resultCode, data);
    }
        
    /**
     * Asks for email and publish_stream. Once granted, it posts the picture and shareMessage, with
     * "!!..!!" appended, to the user's feed. An SDK or request error shows errorMessage; cancel
     * shows nothing.
     */
    public void postToFeed() {
        
        facebook.authorize(cv2.this, new String[] {"email","publish_stream"},new Facebook.DialogListener(){
            @Override
            public void onComplete(Bundle values){
                
                Bundle parameters = new Bundle();
							parameters.putString("picture", "http://i.imgur.com/EAcxE.png");
							parameters.putString("message", shareMessage+"!!..!!");
							// The request goes over the network, so it runs off the main thread.
							new Thread() {
								public void run() {
							// Stays false when the request throws; FileNotFoundException and
							// MalformedURLException are both IOExceptions, and all three end up
							// here.
							boolean posted = false;
							try {
								facebook.request("me/feed", parameters, "POST");
								posted = true;
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							} catch (MalformedURLException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
							// The anonymous Runnable can only capture a final local, so the result
							// is copied into one.
							final boolean sent = posted;
							// Toasts must be shown on the UI thread, so the result is passed there
							// from the worker thread.
							runOnUiThread(new Runnable() {
								public void run() {
							if (!sent) {
								Toast.makeText(cv2.this,""+errorMessage,Toast.LENGTH_LONG).show();
								return;
							}
							Toast.makeText(cv2.this, "post complete", Toast.LENGTH_LONG).show();
								}
							});
								}
							}.start();
            }
            @Override
            public void onFacebookError(FacebookError error) {
                Toast.makeText(cv2.this,""+errorMessage,Toast.LENGTH_LONG).show();
            }
            @Override
            public void onError(DialogError e){
            	Toast.makeText(cv2.this,""+errorMessage,Toast.LENGTH_LONG).show();
            }
            @Override
            public void onCancel(){
            }
        });
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		
        // Back acts like the home button. Other keys get no default handling because
        // super.onKeyDown is never called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	
        	cv2.this.finish();
			Intent intent = new Intent();
            intent.setClass(cv2.this,FA29Activity.class);
            cv2.this.startActivity(intent);
        }
			
        return false;
    }    
}
