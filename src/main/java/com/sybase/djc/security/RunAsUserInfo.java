package com.sybase.djc.security;

import com.sybase.djc.naming.NamingContext;

/*
** Structure for events on user contexts. Contains user and
** NamingContext.
*/
public class RunAsUserInfo {
    public User            _user          = null;
    public NamingContext   _namingContext = null;

    /**
     * Pairs a user with the naming context for events that run as that user.
     */
    public RunAsUserInfo(
                        User            user,
                        NamingContext   namingContext ) {
        _user = user;
        _namingContext = namingContext;
    }
}
