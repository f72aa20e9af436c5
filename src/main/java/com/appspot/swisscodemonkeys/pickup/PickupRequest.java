package com.appspot.swisscodemonkeys.pickup;

import android.content.Context;

import scm.rpc.BaseRequest;
import scm.rpc.proto.Params;
import cmn.AppState;
import cmn.RequestConfig;

/**
 * A request that automatically sets the session key and device id from the
 * AppState.
 */
public final class PickupRequest extends BaseRequest {

	private final AppState config;
	
	/**
	 * Constructor.
	 * @param ctx The context, used to get the app config.
	 */
	public PickupRequest(final Context ctx, final RequestConfig requestConfig) {
		super(ctx, requestConfig);
		config = AppState.getInstance(ctx);
	}
	
	@Override
	protected Params createRequest(final com.google.protobuf.GeneratedMessageLite request, final String requestType) {
		final Params requestWrapper = super.createRequest(request, requestType);
		final String sessionKey = config.account.sessionKey;
		// The session key and the device id must both be set; a missing one aborts building the
		// request with a NullPointerException.
		if (sessionKey == null) {
			throw new NullPointerException();
		}
		// Each flag bit marks its field as present, so the bit is set together with the field.
		requestWrapper.bitField |= 0x10000;
		requestWrapper.sessionKey = sessionKey;
		final String deviceId = config.deviceId;
		if (deviceId == null) {
			throw new NullPointerException();
		}
		requestWrapper.bitField |= 0x4000;
		requestWrapper.deviceId = deviceId;
		return requestWrapper;
	}

}
