/*
 * Runnable that calls onAccountChanged on every listener in the given store's list, in list order.
 */
package com.zalnonex.login;

final class ListenerNotifier implements Runnable {
	final LoginStore store;
	
	ListenerNotifier(LoginStore store) {
		this.store= store;
	}
	
	@Override
    public final void run() {
		for(LoginListener listener: store.listeners) {
			listener.onAccountChanged();
		}
	}
}
