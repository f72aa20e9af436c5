/*
 * Declares a generic contract extending b_2 whose a(...) takes a d listener, an Activity, server
 * parameters and a_2 targeting values, and whose d() returns a View.
 */
package com.google.a.a;

import android.app.Activity;
import android.view.View;

@Deprecated
public interface c<ADDITIONAL_PARAMETERS extends j, 
                           SERVER_PARAMETERS extends g> 
    extends b_2<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS> {
  
  public void a(d listener,
                Activity activity,
                SERVER_PARAMETERS serverParameters,
                a_2 targetingParams);

  public View d();
}
