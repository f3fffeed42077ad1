/*
 * The last screen of the chain, with no Next step. Its only button, Home, finishes this screen and
 * opens superplay rather than FA29Activity. onCreate sets the layout, keeps the screen on while it
 * is shown, and binds that button. Back does nothing.
 */
package com.FA29;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

public class cv34 extends Activity {
	
	public Button homeButton;
	public Button nextButton;

	
   private View.OnClickListener homeClickListener = new View.OnClickListener() {
	   	 @Override
	   	 public void onClick(View v) {
	   	 
	   		 // Finishing first leaves no screen of the chain on the back stack after superplay
	   		 // opens.
	   		 cv34.this.finish();
	   		 
	   		 Intent intent = new Intent();
	   		 intent.setClass(cv34.this,superplay.class);
	   		 cv34.this.startActivity(intent);
	            
	   	 }
	};
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 
        this.setContentView(R.layout.cv34);
        
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
  			WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        loadViews();
   }
    
   /**
    * Binds only the home button; this layout's other views get no listener here.
    */
   public void loadViews() {
    	
    	this.homeButton               =   (Button)findViewById(R.id.button5);
		this.homeButton.setOnClickListener(homeClickListener);
    }
   
   // Keys are not passed on to the default handling, so Back does nothing here
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
           
       return false;
   }    
}
