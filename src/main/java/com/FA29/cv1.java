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
 * Level menu. A level button opens its level only once unlocked; a locked one offers unlock by
 * sharing a post or by having a companion app installed. Unlocks are stored per level and survive
 * restarts.
 */
public class cv1 extends Activity{
        public Button a0;
        public Button a1;
        public Button a2;
        public Button a3;
        public Button a4;
        public Button a5;
        /**
         * Which locked level the open unlock dialog belongs to: 1, 2 or 3, that is unkk[che - 1].
         * It picks test(), test2() or test3() and the wall message suffix. Any other value makes
         * those switches do nothing.
         */
        public int che;
        
        public String d2;
        public String dx1;
        public String dx3;
        public String dx4;
        public String dx5;
        public String dx6;
        public String dx7;
        
        private SharedPreferences mPrefs;
        public String mode1;
		public String mode2;
		public String mode3;
		public String mode4;
		public NetworkInfo networInfo;
        
		// unlock flags for levels 2, 3 and 4
		public int[] unkk = new int[3];

		
		Facebook facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
	    String FILENAME = "AndroidSSO_data";
        
        
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.cv1);
                AdView adview = (AdView) this.findViewById(R.id.adView1);
                AdRequest re = new AdRequest();
                re.setTesting(true);
                
                adview.loadAd(re);
                
                // keep the screen on
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                	    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				// Read once here. The unlock dialogs test this captured value, so a connection
				// change after the activity is created goes unseen until it is created again.
				networInfo = conManager.getActiveNetworkInfo();
                
                // read states
                SharedPreferences settings4 = getSharedPreferences("lev1", 0);
            	unkk[0] = settings4.getInt("lev1",0);
            	
                SharedPreferences settings41 = getSharedPreferences("lev2", 0);
            	unkk[1] = settings41.getInt("lev2",0);
                
                SharedPreferences settings42 = getSharedPreferences("lev3", 0);
            	unkk[2] = settings42.getInt("lev3",0);
                
                // Must run before the checks below, because a2, a3 and a4 are only assigned in
                // tt(). Calling setBackgroundDrawable before that would throw a
                // NullPointerException.
                tt();
                // The f519 background marks an unlocked level. It is set here from the stored
                // flags and again at the moment of unlocking.
                if(unkk[0] == 1){
                	a2.setBackgroundDrawable(getResources().getDrawable(R.drawable.f519));

                }
                if(unkk[1] == 1){
                	a3.setBackgroundDrawable(getResources().getDrawable(R.drawable.f519));
                }
                if(unkk[2] == 1){
                	a4.setBackgroundDrawable(getResources().getDrawable(R.drawable.f519));
                }
                // Text is loaded once here. The listeners and dialogs read these fields, not the
                // resources.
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
         
            public void tt(){
                    // Wires all six buttons. Which button opens which screen is fixed here, not in
                    // the layout.
                    a0 = (Button) findViewById(R.id.button6);
                    a0.setOnClickListener(menuClickListener);
                    
                    a1 = (Button) findViewById(R.id.button1);
                    a1.setOnClickListener(level1ClickListener);
                    
                    a2 = (Button) findViewById(R.id.button2);
                    a2.setOnClickListener(level2ClickListener);
                    
                    a3 = (Button) findViewById(R.id.button3);
                    a3.setOnClickListener(level3ClickListener);
                    
                    a4 = (Button) findViewById(R.id.button4);
                    a4.setOnClickListener(level4ClickListener);
                  
                    a5 = (Button) findViewById(R.id.button5);
                    a5.setOnClickListener(homeClickListener);
                    
            }
            
            /**
             * Back leaves for FA29Activity instead of the previous screen. Returning false for
             * every key, Back included, leaves default handling in place; this activity is already
             * finishing at that point.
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
            private View.OnClickListener menuClickListener = new View.OnClickListener(){
                @Override
                    public void onClick(View v){
                            // finish() before starting cv3 keeps this menu off the back stack.
                            cv1.this.finish();
                            Intent intent = new Intent();
                            intent.setClass(cv1.this,cv3.class);
                            startActivity(intent);
                    }
            };
            
            private View.OnClickListener level1ClickListener = new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                            
                                // Level 1 is never locked. It shows the mode1 text and starts play
                                // only after "ok", since the dialog can't be cancelled.
                                new AlertDialog.Builder(cv1.this)
        	                    .setCancelable(false)
        	                    .setMessage(mode1 + "")
        	                    .setNeutralButton("ok", new DialogInterface.OnClickListener() {

        								@Override
        								public void onClick(
        										DialogInterface dialoginterface,
        										int i) {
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
                    	// Level 2 is locked until unkk[0] is 1. Unlocking can come from test() or
                    	// from a successful post in ttg().
                    	if(unkk[0] == 0){
                    		ee();
                    		// Set after ee() returns. This still works because ee() only shows the
                    		// dialog, and its buttons read che later, on a click.
                    		che = 1;
                    	}else{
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
            private View.OnClickListener level3ClickListener = new View.OnClickListener(){
                @Override
                public void onClick(View v){
                	// Level 3 is locked until unkk[1] is 1.
                	if(unkk[1] == 0){
                		ee2();
                		che = 2;
                	}else{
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
            private View.OnClickListener level4ClickListener = new View.OnClickListener(){
                @Override
                public void onClick(View v){
                	// Level 4 is locked until unkk[2] is 1.
                	if(unkk[2] == 0){
                		ee3();
                		che = 3;
                	}else{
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
            private View.OnClickListener homeClickListener = new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                            cv1.this.finish();
                            Intent intent = new Intent();
                            intent.setClass(cv1.this,FA29Activity.class);
                            startActivity(intent);
                    }
            };

             public void ee(){
            		AlertDialog myDialog;
            		myDialog = new AlertDialog.Builder(cv1.this).create();
                    // show() has to come first. AlertDialog installs its own content when shown,
                    // so a content view set before show() would be replaced. findViewById also
                    // only finds the buttons once end1 is in place.
                    myDialog.show();

                    // load the dialog's content from a layout XML
                    myDialog.getWindow().setContentView(R.layout.end1);
                    // Share route. Without a network, only the d2 notice is shown and this dialog
                    // stays open, so the player can retry or pick the other route.
                    ImageView btn_ok = (ImageView)myDialog.findViewById(R.id.imageView2);
                  	btn_ok.setOnClickListener(new View.OnClickListener(){
                  		public void onClick(View v){
                  			if(networInfo!=null && networInfo.isAvailable()){
                  				tfb();
                  				myDialog.dismiss();	
                  			}else{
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
                  	// Companion-app route. This dialog is shared by all three levels, so che
                  	// decides which package is checked.
                  	ImageView btn_ok3 = (ImageView)myDialog.findViewById(R.id.imageView5);
                  	btn_ok3.setOnClickListener(new View.OnClickListener(){
                  		public void onClick(View v){
                  			if(networInfo!=null && networInfo.isAvailable()){ 				  			
	                  			switch(che){
	                 	   				case 1: 
	                 	   					test();
	                 	   					break;
	                 	   				case 2:
	                 	   					test2();
	                 	   					break;
	                 	   				case 3:
	                 	   					test3();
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
             public void ee2(){
         		AlertDialog myDialog;
         		myDialog = new AlertDialog.Builder(cv1.this).create();
                myDialog.show();
                // Same as ee() but with the end2 layout, used for level 3. Both layouts must
                // contain imageView2 and imageView5, or findViewById returns null and setting the
                // listener throws.
                myDialog.getWindow().setContentView(R.layout.end2);
              	
                ImageView btn_ok = (ImageView)myDialog.findViewById(R.id.imageView2);
              	btn_ok.setOnClickListener(new View.OnClickListener(){
             		public void onClick(View v){
             			if(networInfo!=null && networInfo.isAvailable()){
             				tfb();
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
              	ImageView btn_ok3 = (ImageView)myDialog.findViewById(R.id.imageView5);
              	btn_ok3.setOnClickListener(new View.OnClickListener(){
              		public void onClick(View v){
              			if(networInfo!=null && networInfo.isAvailable()){                    			
	              			switch(che){
		        	   				case 1: 
		        	   					test();
		        	   					break;
		        	   				case 2:
		        	   					test2();
		        	   					break;
		        	   				case 3:
		        	   					test3();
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
             public void ee3(){
         		AlertDialog myDialog;
         		myDialog = new AlertDialog.Builder(cv1.this).create();
                myDialog.show();
                // Same as ee() with the end3 layout, used for level 4.
                myDialog.getWindow().setContentView(R.layout.end3);
              	
                ImageView btn_ok = (ImageView)myDialog.findViewById(R.id.imageView2);
              	btn_ok.setOnClickListener(new View.OnClickListener(){
					public void onClick(View v){
             			if(networInfo!=null && networInfo.isAvailable()){  
             				tfb();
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
              	ImageView btn_ok3 = (ImageView)myDialog.findViewById(R.id.imageView5);
              	btn_ok3.setOnClickListener(new View.OnClickListener(){
              		public void onClick(View v){
              			if(networInfo!=null && networInfo.isAvailable()){                   			
	              			switch(che){
	        	   				case 1: 
	        	   					test();
	        	   					break;
	        	   				case 2:
	        	   					test2();
	        	   					break;
	        	   				case 3:
	        	   					test3();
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
            public void test() {
            	PackageInfo packageInfo = null;
            	try
            	{
            		// Throws NameNotFoundException when the package is not installed. packageInfo
            		// then stays null and that null is the "not installed" signal below.
            		packageInfo = getPackageManager().getPackageInfo("com.FA24", 0);
            	} catch (PackageManager.NameNotFoundException e1)
            	{
            	}
                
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
		                        startActivity(intent2);                                                         
		                        } catch (ActivityNotFoundException e) {
		                        	e.printStackTrace();
		                        }
								}
								      
				            })         
        	                 .show();	
				}else {

					// store values
					unkk[0] = 1;
					// Written with commit() so the unlock is on disk before the next onCreate
					// reads it back. The drawable change only mirrors it for the current screen.
					SharedPreferences settingse = getSharedPreferences("lev1", 0);
					settingse.edit().putInt("lev1",unkk[0]).commit();
					a2.setBackgroundDrawable(getResources().getDrawable(R.drawable.f519));

				}

            }

            public void test2() {  
            	PackageInfo packageInfo = null;
            	try
            	{
            		// Same check as test(), for level 3 and unkk[1].
            		packageInfo = getPackageManager().getPackageInfo("com.FA13", 0);
            	} catch (PackageManager.NameNotFoundException e1)
            	{
            	}
                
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
					unkk[1] = 1;
					SharedPreferences settingse1 = getSharedPreferences("lev2", 0);
					settingse1.edit().putInt("lev2",unkk[1]).commit();
					a3.setBackgroundDrawable(getResources().getDrawable(R.drawable.f519));

				}
            }

            public void test3() {  
            	PackageInfo packageInfo = null;
            	try
            	{
            		// Same check as test(), for level 4 and unkk[2].
            		packageInfo = getPackageManager().getPackageInfo("com.FA27", 0);
            	} catch (PackageManager.NameNotFoundException e1)
            	{
            	}
                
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
					unkk[2] = 1;
					SharedPreferences settingse2 = getSharedPreferences("lev3", 0);
					settingse2.edit().putInt("lev3",unkk[2]).commit();
					a4.setBackgroundDrawable(getResources().getDrawable(R.drawable.f519));

				}
            }
            
        	public void tfb() {
        		// Not cancelable and its only button is POST, so once shown it can only be left by
        		// posting.
        		new AlertDialog.Builder(cv1.this)
        	    .setTitle(dx1 + "")
        	    .setMessage(dx3 + "")
        	    .setCancelable(false)
        	    .setPositiveButton("POST",new DialogInterface.OnClickListener(){
        	                        @Override
        	                        public void onClick(DialogInterface dialog,int which){       
        	                        	ff();
        	                    }       
        	     }).show();
        	}
        	

    
        	public void ff() {
        	    // getPreferences is private to this activity. The saved token is therefore not
        	    // visible to other activities using the same Facebook object.
        	    mPrefs = getPreferences(MODE_PRIVATE);
        	    String access_token = mPrefs.getString("access_token", null);
        	    // 0 stands for "nothing saved". A stored expiry of 0 is treated the same way and
        	    // left unset.
        	    long expires = mPrefs.getLong("access_expires", 0);
        	    if (access_token != null) {
        	        facebook.setAccessToken(access_token);
        	    }
        	    if (expires != 0) {
        	        facebook.setAccessExpires(expires);
        	    }

        	    if (!facebook.isSessionValid()) {
        	        // Runs only when the restored token is missing or expired. The empty
        	        // permission list asks for basic access; onComplete saves the new token and
        	        // expiry for the next call.
        	        facebook.authorize(this, new String[] {},
        	                new Facebook.DialogListener() {
        	                    public void onCancel() {
        	                    	
        	                    }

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
        	    // Runs straight after, whether or not the branch above was taken, and requests its
        	    // own permissions.
        	    ttg();
        	}
        	
        	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        	    super.onActivityResult(requestCode, resultCode, data);
        	    // Hands the result of the authorize flow back to the Facebook object. Without
        	    // this, the listeners passed to authorize() would not be called when authorization
        	    // returns through an activity result.
        	    facebook.authorizeCallback(requestCode, resultCode, data);
        	}
        	
        	public void ttg() {
        		facebook.authorize(cv1.this, new String []{"email","publish_stream"},new Facebook.DialogListener(){

					@Override
					public void onCancel() {
						
						
					}

					@Override
					public void onComplete(Bundle values) {
						Bundle parameters = new Bundle();
		                String wallmsg = "";
		                
		                parameters.putString("picture", "http://i.imgur.com/EAcxE.png");
		                // Suffix by level, e.g. che == 2 gives dx4 + "..!!". For a che outside
		                // 1..3 no "message" parameter is added and only the picture is posted.
		                switch(che){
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
		                final boolean sent = posted;
		                runOnUiThread(new Runnable() {
		                	public void run() {
		                if (!sent) {
		                	Toast.makeText(cv1.this, ""+dx7, Toast.LENGTH_LONG).show();
		                	return;
		                }
		                Toast.makeText(cv1.this, "post complete",Toast.LENGTH_LONG).show();
		                // Same persistence as test(), test2() and test3(), chosen by che. Sharing
		                // and having the companion app unlock in the same way.
		                switch(che){
		                	case 1: unkk[0] = 1;
									SharedPreferences settingse = getSharedPreferences("lev1", 0);
									settingse.edit().putInt("lev1",unkk[0]).commit();
									a2.setBackgroundDrawable(getResources().getDrawable(R.drawable.f519));
										break;
		                	case 2: unkk[1] = 1;
									SharedPreferences settingse1 = getSharedPreferences("lev2", 0);
									settingse1.edit().putInt("lev2",unkk[1]).commit();
									a3.setBackgroundDrawable(getResources().getDrawable(R.drawable.f519));
										break;
		                	case 3: unkk[2] = 1;
									SharedPreferences settingse2 = getSharedPreferences("lev3", 0);
									settingse2.edit().putInt("lev3",unkk[2]).commit();
									a4.setBackgroundDrawable(getResources().getDrawable(R.drawable.f519));
										break;
		                }
		                	}
		                });
		                	}
		                }.start();
						
					}

					@Override
					public void onError(DialogError e) {
						
						// Both error callbacks show dx7 and leave the level locked and che
						// unchanged.
						Toast.makeText(cv1.this, ""+dx7, Toast.LENGTH_LONG).show();
						
					}

					@Override
					public void onFacebookError(FacebookError error) {
						
						Toast.makeText(cv1.this, ""+dx7, Toast.LENGTH_LONG).show();
						
					}
        			
        		});
                
        	}
            
}
