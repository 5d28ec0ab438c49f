package com.meizu.gamesdk.model.model;

/**
 * Success is 0; the error codes start at 100.
 */
public final class LoginResultCode
{
	public static final int LOGIN_SUCCESS = 0;
	public static final int LOGIN_ERROR_SERVICE_EXCEPTION = 100;
	public static final int LOGIN_ERROR_UNKNOWN = 101;
	public static final int LOGIN_ERROR_VERSION_LOW = 102;

	// keeps a code that the listener knows, any other is unknown
	public static int fixCode(int code)
	{
		switch (code)
		{
			case LOGIN_SUCCESS:
			case LOGIN_ERROR_SERVICE_EXCEPTION:
			case LOGIN_ERROR_UNKNOWN:
			case LOGIN_ERROR_VERSION_LOW:
				return code;
			// For example, 5 or -1 becomes 101.
			default:
				return LOGIN_ERROR_UNKNOWN;
		}
	}
}
