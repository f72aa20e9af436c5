/*
 * Persists the current account in the SharedPreferences file "login": the account id, a secure and
 * an insecure signature, an encoded AccountStatus and a store time. storeAccountState writes them
 * and then posts the shared notifier to the UI thread; getSignature and getAccountStatus read them
 * back. LoginSystem shares the listener list and clears these keys on sign-out.
 */
package com.zalnonex.login;

import android.content.Context;
import android.content.SharedPreferences;

import cmn.ByteEncoding;
import cmn.UiThread;

import com.appspot.swisscodemonkeys.login.proto.AccountSignature;
import com.appspot.swisscodemonkeys.login.proto.AccountSignatureBuilder;
import com.appspot.swisscodemonkeys.login.proto.AccountState;
import com.appspot.swisscodemonkeys.login.proto.AccountStatus;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.security.SecureRandom;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class LoginStore {
	private static final String TAG= LoginStore.class.getSimpleName();
	
	final SecureRandom random= new SecureRandom();
	final SharedPreferences prefs;
	final List<LoginListener> listeners= new ArrayList<LoginListener>();
	final Runnable notifier= new ListenerNotifier(this);
	
	public LoginStore(Context context) {
		this.prefs= context.getSharedPreferences("login", 0);
	}
	
	/**
	 * Returns null for an absent key; a stored string that ByteEncoding cannot decode becomes a
	 * RuntimeException.
	 */
	private byte[] readBytes(String key) {
		String str= prefs.getString(key, null);
		if(str== null) return null;
		else {
			try {
				return ByteEncoding.decode(str);
			}
			catch(ParseException e) {
				throw new RuntimeException(e);
			}
		}
	}
	
	/**
	 * LoginSystem.signOut walks SignatureType.values() through this mapping, so every constant
	 * needs a case here.
	 */
	static String signaturePrefKey(SignatureType type) {
		switch(type) {
		case INSECURE:
			return "insecure_sig";
		case SECURE:
			return "secure_sig";
		default:
			throw new IllegalStateException("Unknown signature type: "+ type);
		}
	} 

	public final AccountSignature getSignature(SignatureType type) {
		String signature= prefs.getString(signaturePrefKey(type), null);
		String accountId= getAccountId();
		// The id and signatures are written together, so exactly one being present means
		// inconsistent storage. When both are absent, a NullPointerException follows, so callers
		// need a stored account.
		if((signature== null)!= (accountId== null)) {
			throw new IllegalStateException("Signature without account or vice-versa");
		}
		AccountSignatureBuilder builder= AccountSignature.newBuilder();
		if(accountId== null) {
			throw new NullPointerException();
		}
		// Sets bits 1 and 2 of bitField0_ alongside accountId_ and signature_ before build().
		builder.bitField0_|= 1;
		builder.accountId_= accountId;
		if(signature== null) {
			throw new NullPointerException();
		}
		builder.bitField0_|= 2;
		builder.signature_= signature;
		return builder.build();
	}
	
	public final String getAccountId() {
		return prefs.getString("account_id", null);
	}
	
	public final void storeAccountState(AccountState accountState) {
		SharedPreferences.Editor edit= prefs.edit();
		// Proto string fields hold either a String or a ByteString that is decoded and cached here
		String accountId;
		if(accountState.hasAccountId()) {
			Object value= accountState.accountId_;
			if(value instanceof String) {
				accountId= (String) value;
			} else {
				ByteString bytes= (ByteString) value;
				accountId= bytes.toStringUtf8();
				if(bytes.isValidUtf8()) {
					accountState.accountId_= accountId;
				}
			}
		} else {
			accountId= null;
		}
		edit.putString("account_id", accountId);
		String secureKey= signaturePrefKey(SignatureType.SECURE);
		// The signatures are read without a presence check and converted like the id, caching the
		// String only for valid UTF-8.
		Object secureValue= accountState.secureSignature_;
		String secureSignature;
		if(secureValue instanceof String) {
			secureSignature= (String) secureValue;
		} else {
			ByteString bytes= (ByteString) secureValue;
			secureSignature= bytes.toStringUtf8();
			if(bytes.isValidUtf8()) {
				accountState.secureSignature_= secureSignature;
			}
		}
		edit.putString(secureKey, secureSignature);
		String insecureKey= signaturePrefKey(SignatureType.INSECURE);
		Object insecureValue= accountState.insecureSignature_;
		String insecureSignature;
		if(insecureValue instanceof String) {
			insecureSignature= (String) insecureValue;
		} else {
			ByteString bytes= (ByteString) insecureValue;
			insecureSignature= bytes.toStringUtf8();
			if(bytes.isValidUtf8()) {
				accountState.insecureSignature_= insecureSignature;
			}
		}
		edit.putString(insecureKey, insecureSignature);
		// Encoded with ByteEncoding so that readBytes can decode it in getAccountStatus.
		String accountStatusStr= ByteEncoding.encode(accountState.accountStatus_.toByteArray());
		// Committed at once through its own editor, before the values gathered in edit are
		// committed below.
		prefs.edit().putString("account_status", accountStatusStr).commit();
		
		edit.putLong("store_time", System.currentTimeMillis());
		edit.commit();
		UiThread.post(notifier);
	}

	/**
	 * Returns null when no status has been stored; bytes that do not parse become a
	 * RuntimeException.
	 */
	public final AccountStatus getAccountStatus() {
		byte bytes[]= readBytes("account_status");
		try {
			return bytes==null? null : AccountStatus.parseFrom(bytes);
		} catch(InvalidProtocolBufferException e) {
			throw new RuntimeException(e);
		}
	}
}
