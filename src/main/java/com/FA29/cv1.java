/*
 * A level-select screen that shows an ad, reads three unlock flags from separate preference files,
 * and sends each level button either to a game activity or to an unlock dialog. Level 1 is always
 * open, and levels 2 to 4 open only once their flag is 1. A click on a locked level opens one of
 * three nearly identical dialogs and sets pendingUnlock. That value later picks which companion
 * package checkLevelNApp() looks for, or which wall message postToFeed() posts and which flag it
 * sets. Both routes save the flag with commit() and restyle the button, so onCreate() restores the
 * state after a restart.
 */
package com.FA29;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

/**
 * An activity whose button and string fields are filled in onCreate(). The click listeners and
 * dialogs read them later, so those fields are only valid after onCreate() has run.
 */
public class cv1 extends Activity{
        public Button helpButton;
        public Button level1Button;
        public Button level2Button;
        public Button level3Button;
        public Button level4Button;
        public Button homeButton;
        /**
         * Which locked level the open unlock dialog belongs to: 1, 2 or 3, that is
         * unlocked[pendingUnlock - 1]. It picks checkLevel2App(), checkLevel3App() or
         * checkLevel4App() and the wall message suffix. Any other value makes those switches do
         * nothing.
         */
        public int pendingUnlock;
        
        /**
         * Message shown by every unlock dialog's share and app buttons when networkInfo is null or
         * not available.
         */
        public String d2;
        /**
         * dx1 and dx3 are the title and message of the post dialog. dx4 is the base of the wall
         * message. dx5 and dx6 are the title and message of the missing-app dialog. dx7 is the
         * failure toast. d2 is unused by these but loaded the same way.
         */
        public String dx1;
        public String dx3;
        public String dx4;
        public String dx5;
        public String dx6;
        public String dx7;
        
        /**
         * Assigned in authorizeFacebook() from getPreferences(), a file private to this activity
         * and separate from the lev1 to lev3 files. The login callback writes access_token and
         * access_expires into it.
         */
        private SharedPreferences mPrefs;
        /**
         * Messages shown in the confirmation dialog before starting play, play2, play3 and play4,
         * one for each level button.
         */
        public String mode1;
		public String mode2;
		public String mode3;
		public String mode4;
		/**
		 * Snapshot taken once in onCreate(). Every share and app button tests this stored value
		 * rather than asking ConnectivityManager again, so it reflects the network state when the
		 * screen was created.
		 */
		public NetworkInfo networkInfo;
        
		// unlock flags for levels 2, 3 and 4
		public int[] unlocked = new int[3];

		
		/**
		 * One session object shared by authorizeFacebook(), postToFeed() and onActivityResult().
		 * Tokens it receives are saved to mPrefs and restored into it.
		 */
		Facebook facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
	    String FILENAME = "AndroidSSO_data";
        
        
            /**
             * Order matters here. The layout must be set before findViewById, the flags must be
             * read before loadViews() and the button styling, and the strings must be loaded
             * before any click can show a dialog. Clicks only arrive after this method returns.
             */
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.cv1);
                AdView adview = (AdView) this.findViewById(R.id.adView1);
                AdRequest re = new AdRequest();
                // Marks the ad request as a test request before it is loaded into the adView1
                // view.
                re.setTesting(true);
                
                adview.loadAd(re);
                
                // keep the screen on
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                	    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // getActiveNetworkInfo() returns null when no network is active. The unlock
                // dialogs check for that null before calling isAvailable().
                ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				networkInfo = conManager.getActiveNetworkInfo();
                
                // read states
                SharedPreferences level2Prefs = getSharedPreferences("lev1", MODE_PRIVATE);
            	// Each flag has its own preferences file whose name equals its key, one level
            	// offset from the button. For example, level 3 reads file and key "lev2" into
            	// unlocked[1]. The default 0 means a fresh install starts with levels 2 to 4
            	// locked.
            	unlocked[0] = level2Prefs.getInt("lev1",0);
            	
                SharedPreferences level3Prefs = getSharedPreferences("lev2", MODE_PRIVATE);
            	unlocked[1] = level3Prefs.getInt("lev2",0);
                
                SharedPreferences level4Prefs = getSharedPreferences("lev3", MODE_PRIVATE);
            	unlocked[2] = level4Prefs.getInt("lev3",0);
                
                // Must run before the checks below, because level2Button, level3Button and
                // level4Button are only assigned in loadViews(). Calling setBackgroundDrawable
                // before that would throw a NullPointerException.
                loadViews();
                // Only the exact value 1 counts as unlocked and swaps in the f519 background. Any
                // other stored value leaves the layout's own background and keeps the level locked
                // in the listeners.
                if(unlocked[0] == 1){
                	level2Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.f519));

                }
                if(unlocked[1] == 1){
                	level3Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.f519));
                }
                if(unlocked[2] == 1){
                	level4Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.f519));
                }
                // Each string is fetched once and kept in a field, so the dialogs and toasts built
                // later in listeners and callbacks do not reload resources.
                dx1 = ""+getString(R.string.dx1);
                dx7  = ""+getString(R.string.dx7);
                dx3 =  ""+getString(R.string.dx3);
                dx4 =  ""+getString(R.string.dx4);
                dx5 =  ""+getString(R.string.dx5);
                dx6 =  ""+getString(R.string.dx6);
                d2 =  ""+getString(R.string.d2);
                mode1 = ""+getString(R.string.mode1);
                mode2 = ""+getString(R.string.mode2);
                mode3 = ""+getString(R.string.mode3);
                mode4 = ""+getString(R.string.mode4);
                
            }
         
            /**
             * Maps layout ids to roles: button1 to button4 are levels 1 to 4, button5 is home and
             * button6 is help. The listener fields are set by field initializers when the activity
             * is constructed, so they already exist when attached here.
             */
            public void loadViews(){
                    helpButton = (Button) findViewById(R.id.button6);
                    helpButton.setOnClickListener(helpClickListener);
                    
                    level1Button = (Button) findViewById(R.id.button1);
                    level1Button.setOnClickListener(level1ClickListener);
                    
                    level2Button = (Button) findViewById(R.id.button2);
                    level2Button.setOnClickListener(level2ClickListener);
                    
                    level3Button = (Button) findViewById(R.id.button3);
                    level3Button.setOnClickListener(level3ClickListener);
                    
                    level4Button = (Button) findViewById(R.id.button4);
                    level4Button.setOnClickListener(level4ClickListener);
                  
                    homeButton = (Button) findViewById(R.id.button5);
                    homeButton.setOnClickListener(homeClickListener);
                    
            }
            
            /**
             * Back closes this screen and opens FA29Activity. The method returns false for every
             * key, Back included, which reports the event as not handled.
             */
            public boolean onKeyDown(int keyCode, KeyEvent event)
        	{
				if (keyCode == KeyEvent.KEYCODE_BACK)
				{
					finish();
					Intent intent = new Intent();
					intent.setClass(cv1.this,FA29Activity.class);
					startActivity(intent);
				}
        		return false;
        	}
            
            // listeners
            private View.OnClickListener helpClickListener = new View.OnClickListener(){
                @Override
                    public void onClick(View v){
                            cv1.this.finish();
                            Intent intent = new Intent();
                            intent.setClass(cv1.this,cv3.class);
                            startActivity(intent);
                    }
            };
            
            /**
             * Level 1 has no lock check. It always shows mode1 and then starts play.
             */
            private View.OnClickListener level1ClickListener = new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                            
                                // setCancelable(false) means neither Back nor an outside tap
                                // closes the dialog, so "ok" is its only exit and it always leads
                                // into the game.
                                new AlertDialog.Builder(cv1.this)
        	                    .setCancelable(false)
        	                    .setMessage(mode1 + "")
        	                    .setNeutralButton("ok", new DialogInterface.OnClickListener() {

        								@Override
        								public void onClick(
        										DialogInterface dialoginterface,
        										int i) {
        							// Closing cv1 before starting play keeps the back stack from
        							// holding this menu underneath the game.
        							cv1.this.finish();
                                    Intent intent = new Intent();
                                    intent.setClass(cv1.this,play.class);
                                    startActivity(intent);    								}
        	                    })                       
        	                    
        							.show();
                            }
            };
            
            private View.OnClickListener level2ClickListener = new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                    	// Level 2 is locked until unlocked[0] is 1. Unlocking can come from checkLevel2App() or
                    	// from a successful post in postToFeed().
                    	if(unlocked[0] == 0){
                    		showLevel2Unlock();
                    		// Set after showLevel2Unlock() returns. This still works because
                    		// showLevel2Unlock() only shows the dialog, and its buttons read
                    		// pendingUnlock later, on a click.
                    		pendingUnlock = 1;
                    	}else{
                    		// Unlocked path: the same confirm-then-start pattern as level 1, with
                    		// mode2 and play2.
                    		new AlertDialog.Builder(cv1.this)
                    	    .setCancelable(false)
                    	    .setMessage(mode2 + "")
                    	    .setNeutralButton("ok", new DialogInterface.OnClickListener() {
        	
        						@Override
        						public void onClick(
        								DialogInterface dialoginterface,
        								int i) {
        					            cv1.this.finish();
        					            Intent intent = new Intent();
        					            intent.setClass(cv1.this,play2.class);
        					            startActivity(intent);
        						}
        	                })                       
                    	    
        					.show();

                            
                            
                    	}  
                    }
            };
            /**
             * Level 3 follows level 2's pattern. A locked click opens the end2 dialog with
             * pendingUnlock 2, and an unlocked click confirms mode3 and starts play3.
             */
            private View.OnClickListener level3ClickListener = new View.OnClickListener(){
                @Override
                public void onClick(View v){
                	// Level 3 is locked until unlocked[1] is 1.
                	if(unlocked[1] == 0){
                		showLevel3Unlock();
                		pendingUnlock = 2;
                	}else{
                		// Unlocked path: confirm with mode3, then finish and start play3.
                		new AlertDialog.Builder(cv1.this)
                	    .setCancelable(false)
                	    .setMessage(mode3 + "")
                	    .setNeutralButton("ok", new DialogInterface.OnClickListener() {
        	
        						@Override
        						public void onClick(
        								DialogInterface dialoginterface,
        								int i) {
                                 cv1.this.finish();
                                 Intent intent = new Intent();
                                 intent.setClass(cv1.this,play3.class);
                                 startActivity(intent);    	
        						}
        	                })                       
                	    
        					.show();

                            
                	}                    
            }
            };
            /**
             * Level 4 follows the same pattern. A locked click opens the end3 dialog with
             * pendingUnlock 3, and an unlocked click confirms mode4 and starts play4.
             */
            private View.OnClickListener level4ClickListener = new View.OnClickListener(){
                @Override
                public void onClick(View v){
                	// Level 4 is locked until unlocked[2] is 1.
                	if(unlocked[2] == 0){
                		showLevel4Unlock();
                		pendingUnlock = 3;
                	}else{
                		// Unlocked path: confirm with mode4, then finish and start play4.
                		new AlertDialog.Builder(cv1.this)
                	    .setCancelable(false)
                	    .setMessage(mode4 + "")
                	    .setNeutralButton("ok", new DialogInterface.OnClickListener() {
        	
        						@Override
        						public void onClick(
        								DialogInterface dialoginterface,
        								int i) {
		                            cv1.this.finish();
		                            Intent intent = new Intent();
		                            intent.setClass(cv1.this,play4.class);
		                            startActivity(intent);
        						}
        	                })                       
                	    
                	    .show();    
                	}
                }
            };
            /**
             * Home replaces this screen with FA29Activity, the same target as the Back key.
             */
            private View.OnClickListener homeClickListener = new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                            cv1.this.finish();
                            Intent intent = new Intent();
                            intent.setClass(cv1.this,FA29Activity.class);
                            startActivity(intent);
                    }
            };

             /**
              * Builds the level 2 unlock dialog. The dialog is shown first and its window content
              * is then replaced with the end1 layout. The two image views are looked up only after
              * that, since before setContentView they are not in the dialog and findViewById would
              * return null.
              */
             public void showLevel2Unlock(){
            		AlertDialog myDialog;
            		myDialog = new AlertDialog.Builder(cv1.this).create();
                    myDialog.show();

                    // load the dialog's content from a layout XML
                    myDialog.getWindow().setContentView(R.layout.end1);
                    // imageView2 is the share route. With a network it opens the post dialog and
                    // closes this one. Without a network it shows d2 on top and leaves this unlock
                    // dialog open.
                    ImageView shareButton = (ImageView)myDialog.findViewById(R.id.imageView2);
                  	shareButton.setOnClickListener(new View.OnClickListener(){
                  		public void onClick(View v){
                  			if(networkInfo!=null && networkInfo.isAvailable()){
                  				showPostDialog();
                  				myDialog.dismiss();	
                  			}else{
                  				// The no-network alert's "ok" handler is empty. It only closes the
                  				// alert, so the user is back at the unlock dialog.
                  				new AlertDialog.Builder(cv1.this)
             	                .setCancelable(false)
             	                .setMessage(d2+"")
             	                .setNeutralButton("ok", new DialogInterface.OnClickListener() {

             		            	@Override
             	                    public void onClick(DialogInterface dialoginterface, int i)
             		            	{
             	                    }    
             	                })                       
             	                .show(); 	        
                  			}
                    			
                    		
                    	}
                    });
                  	// Companion-app route. This dialog is shared by all three levels, so pendingUnlock
                  	// decides which package is checked.
                  	ImageView appButton = (ImageView)myDialog.findViewById(R.id.imageView5);
                  	// imageView5 is the companion-app route. Its outcome, an immediate unlock or a
                  	// market prompt, comes from the checkLevelNApp() method that pendingUnlock
                  	// selects.
                  	appButton.setOnClickListener(new View.OnClickListener(){
                  		public void onClick(View v){
                  			if(networkInfo!=null && networkInfo.isAvailable()){ 				  			
	                  			switch(pendingUnlock){
	                 	   				case 1: 
	                 	   					checkLevel2App();
	                 	   					break;
	                 	   				case 2:
	                 	   					checkLevel3App();
	                 	   					break;
	                 	   				case 3:
	                 	   					checkLevel4App();
	                 	   					break;
	                 	   			}
	                 				// The unlock dialog closes once the check has run, whether it
	                 				// unlocked the level, opened the market prompt, or matched no
	                 				// case.
	                 				myDialog.dismiss();	
                  			}else{
                  				new AlertDialog.Builder(cv1.this)
          	                    .setCancelable(false)
          	                    .setMessage(d2 + "")
          	                    .setNeutralButton("ok", new DialogInterface.OnClickListener() {

          		            	@Override
          	                    public void onClick(DialogInterface dialoginterface, int i)
          		            	{
          	                    }    
          	                })                       
          	                .show();    		          
                  			}
                    	}
                    });
            		 
             }
             /**
              * Level 3 unlock dialog, opened by level3ClickListener before pendingUnlock is set to
              * 2. Its buttons read pendingUnlock only when clicked.
              */
             public void showLevel3Unlock(){
         		AlertDialog myDialog;
         		myDialog = new AlertDialog.Builder(cv1.this).create();
                myDialog.show();
                // Same as showLevel2Unlock() but with the end2 layout, used for level 3. Both layouts must
                // contain imageView2 and imageView5, or findViewById returns null and setting the
                // listener throws.
                myDialog.getWindow().setContentView(R.layout.end2);
              	
                ImageView shareButton = (ImageView)myDialog.findViewById(R.id.imageView2);
              	shareButton.setOnClickListener(new View.OnClickListener(){
             		public void onClick(View v){
             			// Share route: needs the networkInfo snapshot to be non-null and
             			// available. Otherwise it shows d2 and keeps this dialog open.
             			if(networkInfo!=null && networkInfo.isAvailable()){
             				showPostDialog();
             				myDialog.dismiss();
             			}else{
             				new AlertDialog.Builder(cv1.this)
        	                .setCancelable(false)
        	                .setMessage(d2 + "")
        	                .setNeutralButton("ok", new DialogInterface.OnClickListener() {

        		             @Override
                             public void onClick(DialogInterface dialoginterface, int i)
        		            {
                             }    
        	                })                       
        	                .show();
             			}                		
             		}
             	});
              	// App route: the same pendingUnlock switch as in showLevel2Unlock(). With
              	// pendingUnlock 2 it calls checkLevel3App().
              	ImageView appButton = (ImageView)myDialog.findViewById(R.id.imageView5);
              	appButton.setOnClickListener(new View.OnClickListener(){
              		public void onClick(View v){
              			if(networkInfo!=null && networkInfo.isAvailable()){                    			
	              			switch(pendingUnlock){
		        	   				case 1: 
		        	   					checkLevel2App();
		        	   					break;
		        	   				case 2:
		        	   					checkLevel3App();
		        	   					break;
		        	   				case 3:
		        	   					checkLevel4App();
		        	   					break;
	        	   			}
            				myDialog.dismiss();
              			}else{
              				new AlertDialog.Builder(cv1.this)
      	                    .setCancelable(false)
      	                    .setMessage(d2 + "")
      	                    .setNeutralButton("ok", new DialogInterface.OnClickListener() {

      		            	@Override
      	                    public void onClick(DialogInterface dialoginterface, int i)
      		            	{
      	                    }    
      	                })                       
      	                .show();    		              
              			}
             		}
             	});
         		 
          }
             /**
              * Level 4 unlock dialog, opened by level4ClickListener before pendingUnlock is set to
              * 3. It uses the end3 layout and must contain imageView2 and imageView5.
              */
             public void showLevel4Unlock(){
         		AlertDialog myDialog;
         		myDialog = new AlertDialog.Builder(cv1.this).create();
                myDialog.show();
                // Same as showLevel2Unlock() with the end3 layout, used for level 4.
                myDialog.getWindow().setContentView(R.layout.end3);
              	
                ImageView shareButton = (ImageView)myDialog.findViewById(R.id.imageView2);
              	shareButton.setOnClickListener(new View.OnClickListener(){
					public void onClick(View v){
             			// Share route: opens the post dialog when connected. Otherwise it shows d2
             			// and keeps this dialog open.
             			if(networkInfo!=null && networkInfo.isAvailable()){  
             				showPostDialog();
             				myDialog.dismiss();
             			}else{
             				new AlertDialog.Builder(cv1.this)
        	                .setCancelable(false)
        	                .setMessage(d2 + "")
        	                .setNeutralButton("ok", new DialogInterface.OnClickListener() {

        		             @Override
                             public void onClick(DialogInterface dialoginterface, int i)
        		            {
                             }    
        	                })                       
        	                .show();
             			}                			

             		}
             	});
              	// App route: with pendingUnlock 3 the switch calls checkLevel4App(), which looks
              	// for its own package.
              	ImageView appButton = (ImageView)myDialog.findViewById(R.id.imageView5);
              	appButton.setOnClickListener(new View.OnClickListener(){
              		public void onClick(View v){
              			if(networkInfo!=null && networkInfo.isAvailable()){                   			
	              			switch(pendingUnlock){
	        	   				case 1: 
	        	   					checkLevel2App();
	        	   					break;
	        	   				case 2:
	        	   					checkLevel3App();
	        	   					break;
	        	   				case 3:
	        	   					checkLevel4App();
	        	   					break;
        	   			}
            				myDialog.dismiss();
              			}else{
              				new AlertDialog.Builder(cv1.this)
      	                    .setCancelable(false)
      	                    .setMessage(d2 + "")
      	                    .setNeutralButton("ok", new DialogInterface.OnClickListener() {

      		              @Override
                          public void onClick(DialogInterface dialoginterface, int i)
      		            	{
                            }    
      	                })                       
      	                .show();    		         
              			}
             		}
             	});
         		 
          }

            // unlocks level 2 if the companion app is installed, otherwise offers its market page
            public void checkLevel2App() {
            	// getPackageInfo() throws NameNotFoundException when the package is not installed.
            	// The empty catch leaves packageInfo null, and that null is the only signal used
            	// for "missing". The flags value 0 asks for no extra package details.
            	PackageInfo packageInfo = null;
            	try
            	{
            		packageInfo = getPackageManager().getPackageInfo("com.FA24", 0);
            	} catch (PackageManager.NameNotFoundException e1)
            	{
            	}
                
				// Missing package: the dialog offers the store page and changes no state, so the
				// level stays locked.
				if (packageInfo == null) {
					new AlertDialog.Builder(cv1.this)
					.setTitle(dx5+"")
        	        .setCancelable(false)
        	        .setMessage(dx6 + "")
        	       .setNeutralButton("ok", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(
									DialogInterface dialoginterface,
									int i) {

						   		// Opens the package's page through the market: URI scheme. Without
						   		// an app that handles that scheme, nothing opens.
						   		final Uri uri = Uri.parse("market://details?id=com.FA24");
		                        Intent intent2 = new Intent();
		                        intent2.setAction(Intent.ACTION_VIEW);
		                        intent2.setData(uri);
		                        try {
		                        // ActivityNotFoundException from a device with no handler for the
		                        // URI is caught and only logged, so the click does nothing
		                        // visible.
		                        startActivity(intent2);                                                         
		                        } catch (ActivityNotFoundException e) {
		                        	e.printStackTrace();
		                        }
								}
								      
				            })         
        	                 .show();	
				}else {

					// store values
					unlocked[0] = 1;
					// Unlock order: the in-memory flag is set, the preferences file is written
					// synchronously with commit(), and then the button gets the unlocked
					// background. That matches what onCreate() shows on the next launch.
					SharedPreferences level2Prefs = getSharedPreferences("lev1", MODE_PRIVATE);
					level2Prefs.edit().putInt("lev1",unlocked[0]).commit();
					level2Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.f519));

				}

            }

            /**
             * Level 3 counterpart of checkLevel2App(), reached when pendingUnlock is 2.
             */
            public void checkLevel3App() {  
            	PackageInfo packageInfo = null;
            	try
            	{
            		// Same check as checkLevel2App(), for level 3 and unlocked[1].
            		packageInfo = getPackageManager().getPackageInfo("com.FA13", 0);
            	} catch (PackageManager.NameNotFoundException e1)
            	{
            	}
                
				// Missing package: dx5 and dx6 prompt with the store page for com.FA13, and level
				// 3 stays locked.
				if (packageInfo == null) {
					new AlertDialog.Builder(cv1.this)
					.setTitle(dx5+"")
        	        .setCancelable(false)
        	        .setMessage(dx6 + "")
        	       .setNeutralButton("ok", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(
									DialogInterface dialoginterface,
									int i) {

						   		final Uri uri = Uri.parse("market://details?id=com.FA13");
		                        Intent intent2 = new Intent();
		                        intent2.setAction(Intent.ACTION_VIEW);
		                        intent2.setData(uri);
		                        try {
		                        startActivity(intent2);                                                         
		                        } catch (ActivityNotFoundException e) {
		                        	e.printStackTrace();
		                        }
								}
								      
				            })         
        	                 .show();	
				}else {
					// store values
					unlocked[1] = 1;
					// Trace: pendingUnlock 2 reaches here once com.FA13 is found. It stores 1 in
					// unlocked[1], writes key "lev2" in file "lev2", and restyles level3Button.
					SharedPreferences level3Prefs = getSharedPreferences("lev2", MODE_PRIVATE);
					level3Prefs.edit().putInt("lev2",unlocked[1]).commit();
					level3Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.f519));

				}
            }

            /**
             * Level 4 counterpart of checkLevel2App(), reached when pendingUnlock is 3.
             */
            public void checkLevel4App() {  
            	PackageInfo packageInfo = null;
            	try
            	{
            		// Same check as checkLevel2App(), for level 4 and unlocked[2].
            		packageInfo = getPackageManager().getPackageInfo("com.FA27", 0);
            	} catch (PackageManager.NameNotFoundException e1)
            	{
            	}
                
				// Missing package: prompt with the store page for com.FA27, and level 4 stays
				// locked.
				if (packageInfo == null) {
					new AlertDialog.Builder(cv1.this)
					.setTitle(dx5+"")
        	        .setCancelable(false)
        	        .setMessage(dx6 + "")
        	       .setNeutralButton("ok", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(
									DialogInterface dialoginterface,
									int i) {

						   		final Uri uri = Uri.parse("market://details?id=com.FA27");
		                        Intent intent2 = new Intent();
		                        intent2.setAction(Intent.ACTION_VIEW);
		                        intent2.setData(uri);
		                        try {
		                        startActivity(intent2);                                                         
		                        } catch (ActivityNotFoundException e) {
		                        	e.printStackTrace();
		                        }
								}
								      
				            })         
        	                 .show();	
				}else {// store values
					// Package found: unlocked[2] becomes 1, and file and key "lev3" persist it for
					// onCreate().
					unlocked[2] = 1;
					SharedPreferences level4Prefs = getSharedPreferences("lev3", MODE_PRIVATE);
					level4Prefs.edit().putInt("lev3",unlocked[2]).commit();
					level4Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.f519));

				}
            }
            
        	/**
        	 * A non-cancelable dialog with only a POST button, so closing it always means starting
        	 * authorizeFacebook().
        	 */
        	public void showPostDialog() {
        		new AlertDialog.Builder(cv1.this)
        	    .setTitle(dx1 + "")
        	    .setMessage(dx3 + "")
        	    .setCancelable(false)
        	    .setPositiveButton("POST",new DialogInterface.OnClickListener(){
        	                        @Override
        	                        public void onClick(DialogInterface dialog,int which){       
        	                        	authorizeFacebook();
        	                    }       
        	     }).show();
        	}
        	

    
        	/**
        	 * Restores any saved token and expiry into the session. A missing token (null) or
        	 * expiry (0) is skipped. If the session is still not valid, it starts a login with no
        	 * permissions and saves the new token in onComplete. postToFeed() is then called
        	 * straight away in every case, without waiting for that login's callback.
        	 */
        	public void authorizeFacebook() {
        	    mPrefs = getPreferences(MODE_PRIVATE);
        	    String access_token = mPrefs.getString("access_token", null);
        	    long expires = mPrefs.getLong("access_expires", 0);
        	    // The null and 0 defaults from getString() and getLong() mean nothing was saved,
        	    // so the session keeps its own values.
        	    if (access_token != null) {
        	        facebook.setAccessToken(access_token);
        	    }
        	    if (expires != 0) {
        	        facebook.setAccessExpires(expires);
        	    }

        	    if (!facebook.isSessionValid()) {
        	        facebook.authorize(this, new String[] {},
        	                new Facebook.DialogListener() {
        	                    public void onCancel() {
        	                    	
        	                    }

        	                    // Saves the fresh token and expiry into mPrefs, so the next
        	                    // authorizeFacebook() can restore them and may skip the login.
        	                    public void onComplete(Bundle values) {
        	                        SharedPreferences.Editor editor = mPrefs.edit();
        	                        editor.putString("access_token",
        	                                facebook.getAccessToken());
        	                        editor.putLong("access_expires",
        	                                facebook.getAccessExpires());
        	                        editor.commit();

        	                    }

    							@Override
    							public void onFacebookError(FacebookError error) {
    								
    							}

    							@Override
    							public void onError(DialogError e) {
    								
    							}
    							
    	                });
    	        
        	    }
        	    // Reached right after authorize() is started or skipped. This line does not depend
        	    // on the login above having completed.
        	    postToFeed();
        	}
        	
        	/**
        	 * Passes activity results to the SDK so that a login which returns through
        	 * onActivityResult can finish and run the DialogListener given to authorize().
        	 */
        	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        	    super.onActivityResult(requestCode, resultCode, data);
        	    facebook.authorizeCallback(requestCode, resultCode, data);
        	}
        	
        	/**
        	 * Starts its own authorize() with the email and publish_stream permissions. Only its
        	 * onComplete builds and sends the post. Cancel does nothing, and both error callbacks
        	 * show dx7.
        	 */
        	public void postToFeed() {
        		facebook.authorize(cv1.this, new String []{"email","publish_stream"},new Facebook.DialogListener(){

					@Override
					public void onCancel() {
						
						
					}

					@Override
					public void onComplete(Bundle values) {
						// The request parameters always carry a picture. Whether a message is
						// added depends on pendingUnlock below.
						Bundle parameters = new Bundle();
		                String wallmsg = "";
		                
		                parameters.putString("picture", "http://i.imgur.com/EAcxE.png");
		                // Suffix by level, e.g. pendingUnlock == 2 gives dx4 + "..!!". For a pendingUnlock outside
		                // 1..3 no "message" parameter is added and only the picture is posted.
		                switch(pendingUnlock){
		                	case 1: 
		                		 wallmsg = dx4 + "!!";
		                         parameters.putString("message", wallmsg);
		                         break;
		                	case 2: 
		                		 wallmsg = dx4 + "..!!";
		                         parameters.putString("message", wallmsg);
		                         break;
		                	case 3: 
		                		 wallmsg = dx4 + ".!.!";
		                         parameters.putString("message", wallmsg);
		                         break;
		                }

		                // The request goes over the network, so it runs off the main thread. If it
		                // fails, dx7 is shown and the level stays locked; else the toast and the unlock.
		                new Thread() {
		                	public void run() {
		                // posted becomes true only when request() returns without throwing one of
		                // the three caught exceptions. The returned response is not read.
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
		                // A local that a Java anonymous class reads must be final, and posted is
		                // reassigned above. This final copy is what the UI runnable reads.
		                final boolean sent = posted;
		                // The toasts and setBackgroundDrawable touch views, so this part goes back
		                // to the main thread instead of running on the worker thread.
		                runOnUiThread(new Runnable() {
		                	public void run() {
		                // On failure, dx7 is shown and the early return skips the unlock, so
		                // unlocked[] and the preferences files stay unchanged.
		                if (!sent) {
		                	Toast.makeText(cv1.this, ""+dx7, Toast.LENGTH_LONG).show();
		                	return;
		                }
		                Toast.makeText(cv1.this, "post complete",Toast.LENGTH_LONG).show();
		                // Same persistence as checkLevel2App(), checkLevel3App() and checkLevel4App(),
		                // chosen by pendingUnlock. Sharing and having the companion app unlock in the
		                // same way.
		                switch(pendingUnlock){
		                	// Example: pendingUnlock 1 stores 1 in unlocked[0] and in key "lev1",
		                	// then restyles level2Button, the same result as checkLevel2App()
		                	// finding its package.
		                	case 1: unlocked[0] = 1;
									SharedPreferences level2Prefs = getSharedPreferences("lev1", MODE_PRIVATE);
									level2Prefs.edit().putInt("lev1",unlocked[0]).commit();
									level2Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.f519));
										break;
		                	case 2: unlocked[1] = 1;
									SharedPreferences level3Prefs = getSharedPreferences("lev2", MODE_PRIVATE);
									level3Prefs.edit().putInt("lev2",unlocked[1]).commit();
									level3Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.f519));
										break;
		                	case 3: unlocked[2] = 1;
									SharedPreferences level4Prefs = getSharedPreferences("lev3", MODE_PRIVATE);
									level4Prefs.edit().putInt("lev3",unlocked[2]).commit();
									level4Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.f519));
										break;
		                }
		                	}
		                });
		                	}
		                }.start();
						
					}

					@Override
					public void onError(DialogError e) {
						
						// Both error callbacks show dx7 and leave the level locked and pendingUnlock
						// unchanged.
						Toast.makeText(cv1.this, ""+dx7, Toast.LENGTH_LONG).show();
						
					}

					@Override
					public void onFacebookError(FacebookError error) {
						
						// Same handling as onError(): only a dx7 toast, with no change to flags or
						// pendingUnlock.
						Toast.makeText(cv1.this, ""+dx7, Toast.LENGTH_LONG).show();
						
					}
        			
        		});
                
        	}
            
}
