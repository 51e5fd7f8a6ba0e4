// Stand-in for the Facebook Android SDK (a sign-in service), used because the real SDK
// can't be used here. This file is the unchecked exception the stand-in reports errors with.
package com.facebook;

public class FacebookException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public FacebookException(String message) {
        super(message);
    }
}
