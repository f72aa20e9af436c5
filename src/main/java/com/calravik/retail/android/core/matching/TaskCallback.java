/*
 * Declares hooks for a result carrying an ActionCallback, for cancellation and for completion.
 */
package com.calravik.retail.android.core.matching;

import com.calravik.retail.android.util.ActionCallback;

public interface TaskCallback {

	void onResult(ActionCallback callback);

	void onCancel();

	void onComplete();
}
