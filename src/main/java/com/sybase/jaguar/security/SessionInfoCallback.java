package com.sybase.jaguar.security;

import FenreTra.SessionInfo;

import javax.security.auth.callback.Callback;

/**
 * JAAS callback through which a login module obtains the session information of the caller
 * (user name, password, peer address, SSL session, ...).
 */
public class SessionInfoCallback implements Callback
{
    /**
     * Null until setSessionInfo is called; a login module reading it must allow for null.
     */
    private SessionInfo _sessionInfo;

    public SessionInfoCallback()
    {
    }

    public SessionInfo getSessionInfo()
    {
        return _sessionInfo;
    }

    public void setSessionInfo(SessionInfo sessionInfo)
    {
        _sessionInfo = sessionInfo;
    }
}
