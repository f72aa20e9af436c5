/*
 * Holds the process-wide login singleton. init checks a LoginConfig, takes the built system,
 * requires the secure RPC client to use https, and attaches a request signer to each client.
 * Sign-in state comes from the LoginStore's account id plus the configured LoginValidator applied
 * to the stored AccountStatus. startLogin opens a login screen when not signed in; storing an
 * account and signOut both notify the store's listeners on the UI thread.
 */
package com.zalnonex.login;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import cmn.ByteEncoding;
import cmn.UiThread;

import com.appspot.swisscodemonkeys.login.proto.AccountState;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.Map;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import scm.rpc.RpcClient;

/**
 * Entry point for all things login-related.
 * Call {@link #init} early and then use {@link #getInstance()}.
 */
public class LoginSystem {

    private static final String TAG= LoginSystem.class.getSimpleName();
    
    private static LoginSystem instance;
    
    public final LoginStore store;
    /** RPC connection that only gets used through https. */
    final RpcClient rpcClient;
    private final RpcClient insecureRpcClient;
    final Class<? extends Activity> loginActivityClass;
    final Class<? extends Activity> defaultActivityClass;
    final String loginScheme;
    final String clientName;
    /** Names of accounts. */
    public ArrayList<String> accountNames;
    private final Context context;
    final String loginUrl;
    private final LoginValidator validator;
    
    /**
     * Throws unless every required config field is set; loginActivityClass may be null only when
     * loginActivityRequired is false. An empty login scheme or login_welcome string is rejected
     * too.
     */
    protected LoginSystem(LoginConfig config) {
    	boolean initialized= config.context!=null
    			&& config.loginPath!=null
    			&& config.loginUrl!=null
    			&& config.scheme!=null
    			&& config.clientName!=null
    			&& (config.loginActivityClass!=null || !config.loginActivityRequired)
    			&& config.loginFilter!=null
    			&& config.secureRpcClient!=null
    			&& config.insecureRpcClient!=null
    			&& config.defaultActivityClass!=null;
    	if(!initialized) {
    		throw new RuntimeException("Config is missing some fields");
    	}
    	if(config.getLoginScheme().length()== 0) {
			throw new IllegalArgumentException("Please override the login_scheme string to"
					+" something unique to your app.");
		}
    	if(config.context.getString(com.appspot.swisscodemonkeys.login.R.string.login_welcome).length() == 0) {
    		throw new IllegalArgumentException("Please override the login_welcome for your app.");
    	}
    	SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(config.context);
    	// The application context is kept for startLogin, while the store is built from
    	// config.context directly.
    	context= config.context.getApplicationContext();
    	// Default-preference values browserBackendServer and loginPath, when present, replace the
    	// configured parts. These are joined with no separator, so server A and path B give AB.
    	loginUrl= preferences.getString("browserBackendServer", config.loginUrl)
				+ preferences.getString("loginPath", config.loginPath);
    	loginScheme= config.getLoginScheme();
		clientName= config.clientName;
		
    	store= new LoginStore(config.context);
    	loginActivityClass= config.loginActivityClass;
    	defaultActivityClass= config.defaultActivityClass;
		validator= config.loginFilter;
    	rpcClient= config.secureRpcClient;
    	insecureRpcClient= config.insecureRpcClient;
    }
    
    /** Gets the instance set by init. */
    public static synchronized LoginSystem getInstance() {
    	// Throws until init has succeeded.
    	if(instance== null) {
    		throw new IllegalStateException("login system not initialized");
    	}
    	return instance;
    }
    
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static String deriveKey(String login, String password) {
        try {
            SecretKeyFactory factory= SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            // Turn login and password into safe input values
            password= ByteEncoding.encodeForKey(password.getBytes("UTF8"));
            // The salt is the UTF-8 login plus a fixed suffix, so equal login and password always
            // yield the same key.
            byte[] salt= (login+ " on appbrain").getBytes("UTF8");
            // PBKDF2 with HMAC-SHA1, 1000 iterations and a 256-bit key; checked exceptions are
            // rethrown unchecked.
            KeySpec keyspec= new PBEKeySpec(password.toCharArray(), salt, 1000, 256);
            SecretKey key= factory.generateSecret(keyspec);
            return ByteEncoding.encodeForKey(key.getEncoded());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            throw new RuntimeException(e);
        }
    }
    
    /** Sets up the instance based on the config given. */
    public static void init(LoginConfig config) {
    	// Rejects any call once an instance has been set.
    	if(instance!= null) {
    		throw new IllegalStateException("login system already initialized");
    	}
    	LoginSystem system= config.build();
    	// Signers are attached only after the secure client is confirmed to use https; a refused
    	// config leaves no instance, so init can run again.
    	if(!system.rpcClient.endpoint.isHttps()) {
    		throw new IllegalStateException("Secure rpc client does not use https");
    	}
    	instance= system;
    	// The SECURE signer goes to the https client and the INSECURE signer to the other client.
    	instance.rpcClient.setSigner(new RequestSigner(config.context, SignatureType.SECURE));
    	instance.insecureRpcClient.setSigner(new RequestSigner(config.context, SignatureType.INSECURE));
    }

    final void storeAccountStatus(AccountState accountState) {
    	store.storeAccountState(accountState);
    }

    /**
     * Starts the login flow unless a valid account is already signed in.
     * The builder may be null, in which case the default login activity is used.
	 */
    public final void startLogin(LoginIntentBuilder intentBuilder) {
    	if(!isSignedIn()) {
			if(intentBuilder== null) {
				intentBuilder= new LoginIntentBuilder();
			}
			// Falls back to defaultActivityClass when the builder names no activity.
			Class<? extends Activity> cls= intentBuilder.activityClass!= null?
					intentBuilder.activityClass : defaultActivityClass;
			Intent intent= new Intent(context, cls);
			// NEW_TASK is needed because the intent starts from the application context. CLEAR_TOP
			// and SINGLE_TOP reuse an open login screen, and the screen stays out of recents.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP
					| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
					);
			if(accountNames!= null && !accountNames.isEmpty()) {
				intent.putStringArrayListExtra(BaseLoginActivity.EXTRA_ACCOUNT_NAMES, accountNames);
			}
			// Builder extras go in first, so entries named login_success_intent or welcomeResource
			// are overwritten by the dedicated fields.
			for(Map.Entry<String, String> e : intentBuilder.extras.entrySet()) {
				intent.putExtra(e.getKey(), e.getValue());
			}
			if(intentBuilder.loginSuccessIntent!= null) {
				intent.putExtra("login_success_intent", intentBuilder.loginSuccessIntent);
			}
			if(intentBuilder.welcomeResource!= null) {
				intent.putExtra("welcomeResource", intentBuilder.welcomeResource.intValue());
			}
			intent.putExtra("auto", (String) null);
			context.startActivity(intent);
		}
    }
    
    /** Adds a listener that gets notified when the stored account changes. */
    public final void addListener(LoginListener listener) {
    	// A listener added twice is kept and called twice per notification.
    	store.listeners.add(listener);
    }

    public final void removeListener(LoginListener listener) {
    	// Removes only the first entry that equals the listener.
    	store.listeners.remove(listener);
    }

	public final boolean hasAccount() {
		return store.getAccountId()!= null;
	}

    /** Returns true if a valid account is logged into the device. */
    public final boolean isSignedIn() {
    	// With no stored status, the validator receives null, which DefaultLoginValidator treats
    	// as invalid.
    	return hasAccount() && validator.isAccountValid(store.getAccountStatus());
    }
    
    public final void signOut() {
    	// Removes every key storeAccountState writes, plus login_sid, in one commit, then notifies
    	// listeners as a store does.
    	SharedPreferences.Editor editor= store.prefs.edit();
    	for(SignatureType type: SignatureType.values()) {
    		editor.remove(LoginStore.signaturePrefKey(type));
    	}
    	editor.remove("account_id");
    	editor.remove("account_status");
    	editor.remove("store_time");
    	editor.remove("login_sid");
    	editor.commit();
    	UiThread.post(store.notifier);
    }
}
