/*
 * Declares a generic contract extending b_2 whose a(...) takes an f listener, an Activity, server
 * parameters and a_2 targeting values, plus a no-argument e().
 */
package com.google.a.a;

import android.app.Activity;

@Deprecated
public interface e<ADDITIONAL_PARAMETERS extends j, 
                           SERVER_PARAMETERS extends g> 
    extends b_2<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS> {

  public void a(f listener,
                Activity activity,
                SERVER_PARAMETERS serverParameters,
                a_2 targetingParams);

  public void e();
}
