// Stand-in for the Facebook Android SDK (a sign-in service), used because the real SDK
// can't be used here. This file holds the states a stand-in Session can be in.
package com.facebook;

public enum SessionState {
    CREATED,
    CREATED_TOKEN_LOADED,
    OPENED,
    CLOSED;

    public boolean isOpened() {
        return this == OPENED;
    }

    public boolean isClosed() {
        return this == CLOSED;
    }
}
