/*
 * One screen in the same chain of screens. Next finishes this screen and opens cv33, and Home
 * finishes it and opens FA29Activity. onCreate sets the layout, keeps the screen on while it is
 * shown, and calls loadViews to bind both buttons. Back does nothing.
 */
package com.FA29;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

public class cv32 extends Activity {
	
	public Button homeButton;
	public Button nextButton;
	

	private View.OnClickListener nextClickListener = new View.OnClickListener() {
  	 	@Override
  	 	public void onClick(View v) {
  	 	
  	 		// Finishing before starting cv33 keeps only one screen of the chain on the back stack.
  	 		cv32.this.finish();
  	 		
  	 		Intent intent = new Intent();
  	 		intent.setClass(cv32.this,cv33.class);
  	 		cv32.this.startActivity(intent);
  	         
  	 	}
	};
	
   private View.OnClickListener homeClickListener = new View.OnClickListener() {
	   	 @Override
	   	 public void onClick(View v) {
	   	 
	   		 cv32.this.finish();
	   		 
	   		 Intent intent = new Intent();
	   		 intent.setClass(cv32.this,FA29Activity.class);
	   		 cv32.this.startActivity(intent);
	            
	   	 }
	};
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 
        this.setContentView(R.layout.cv32);
        
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
  			WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        loadViews();
   }
    
   /**
    * Must run after setContentView, because findViewById looks the buttons up in that layout.
    */
   public void loadViews() {
    	
    	// Home and Next use the ids button5 and button51 in this layout.
    	this.homeButton               =   (Button)findViewById(R.id.button5);
		this.homeButton.setOnClickListener(homeClickListener);
    	this.nextButton               =   (Button)findViewById(R.id.button51);
    	this.nextButton.setOnClickListener(nextClickListener);
    }
   
   // Keys are not passed on to the default handling, so Back does nothing here
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
           
       return false;
   }    
}
