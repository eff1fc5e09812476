/*
 * Activity base class that publishes static references to itself, its resources, context, assets
 * and app info for other classes, then forwards lifecycle events to redoManage, qudaoManage and
 * Game. onCreate fills those statics before calling the subclass's startApp, so startApp can
 * already load assets. Saved state is handed to redoManage on save and restore.
 */
package your.com91;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;

public abstract class MIDlet_C extends Activity
{
    public static Object object;
    public abstract void startApp();
	public static ApplicationInfo appInfo;
	
	static AssetManager assetmanager = null;
	public static Resources res;
	
	public static Context context;

    
    @Override
    public void onRestoreInstanceState(Bundle load) 
    {
        super.onRestoreInstanceState(load);

        if (load != null)
        {
            // The bundle is only kept here for later use; reading it is left to redoManage.
            redoManage.loadBundle = load;
        }
    }
    
    
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) 
    {
         super.onSaveInstanceState(savedInstanceState);
         redoManage.storeData(savedInstanceState);
    }

    /**
     * These are not set in this class.
     */
    public static int screenWidth;
    public static int screenHeight;
    
    
    public static MIDlet_C midlet;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        midlet = this;
        
        appInfo = getApplicationInfo();

        res = getResources();
        
        // Assigns the static field through the instance, so the latest created activity wins.
        this.context = this;
        
        assetmanager = getAssets();
     
        startApp();
        
        // Created after startApp, so startApp sees null on a first launch.
        object = new Object();
        
        if ( savedInstanceState != null )
       {
    	   // Restores saved data only after startApp has set up the game.
    	   redoManage.resetData(savedInstanceState);
       }

        qudaoManage.initQudaoSdk(this);
    }
	public void destroyApp(boolean unconditional)
	{
        finish();
	}

	public String getAppProperty(String key){
		// Always returns null for any key.
		return null;
	}

    public void notifyPaused() {
        
    }
    
    public void pauseApp() {
        
    }

	public void platformRequest(String URL)
	{
	     try
	     {
	          Uri uri = Uri.parse(URL);  
	          Intent intent = new Intent(); 
	          intent.setAction("android.intent.action.VIEW"); 
	          intent.setData(uri); 
	          this.startActivity(intent);
	     }
	     catch(Exception ex)
	     {
	    	 ex.printStackTrace();
	     }
	}
	
	public void resumeRequest() {
        
    }
	
	 @Override
     protected void onDestroy()
     {
          super.onDestroy();
          
         // Game.exit runs after the platform teardown, then finish is called again.
         Game.exit();
         finish();
     }
	 
	 @Override
     protected void onStop()
     {
         super.onStop();
         qudaoManage.qudaoOnStop();
     }

	 @Override
     protected void onResume()
     {
         super.onResume();
         qudaoManage.qudaoOnResume(this);
     }

	 @Override
     protected void onPause()
     {
    	 // pauseApp runs before super.onPause; it does nothing here unless a subclass overrides
    	 // it.
    	 pauseApp();
         super.onPause();
         qudaoManage.qudaoOnPause();
     }
}
