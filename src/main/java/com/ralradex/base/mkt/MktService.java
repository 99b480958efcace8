/*
 * Implemented both by the managers and by the classes they load, so the managers can forward every
 * call unchanged.
 */
package com.ralradex.base.mkt;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.Nullable;

import com.ralradex.base.mkt.adapter.AdapterRegistry;

public   interface MktService 
{
	 /**
	  * The managers pass the registry through unchanged, so implementations must accept null.
	  */
	 void init(Application application, String debug, String token, @Nullable AdapterRegistry registry) ;

	 void setFlag(String method, boolean isSuccess) ;

	 void onPause() ;

	 void onResume() ;

	 void bindActivity(Activity activity) ;

	 void register(String method, boolean isSuccess) ;

	 void trackEvent(String event, String eventTypeCn, String eventTypeEn, int scene, String param1, 
			 String param1Val, boolean param2, int param2Val) ;

	 /**
	  * Takes the same arguments as trackEvent, with an extra boolean flag after scene.
	  */
	 void trackExtendedEvent(String event, String eventTypeCn, String eventTypeEn, int scene, boolean flag, 
			 String param1, String param1Val, boolean param2, int param2Val) ;
}
