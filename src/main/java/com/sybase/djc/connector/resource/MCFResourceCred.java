/*
 * Holds a Subject and a ConnectionRequestInfo as the credentials for a managed connection; user
 * name and password always return null, and equality compares both held values.
 */
package com.sybase.djc.connector.resource;

import javax.resource.spi.ConnectionRequestInfo;
import javax.security.auth.Subject;

public class MCFResourceCred implements ResourceCred
{

    private Subject                 _subj = null;
    private ConnectionRequestInfo   _info = null;


    public MCFResourceCred (Subject subj, ConnectionRequestInfo info)
    {
        _info = info;
        _subj = subj;
    }

    public String getUserName ()
    {
        return(null);
    }

    public String getPasswd ()
    {
        return(null);
    }

    public Subject getSubject ()
    {
        return(_subj);
    }

    public ConnectionRequestInfo getConnReqInfo ()
    {
        return(_info);
    }

    public boolean equals (Object o)
    {
        if ( !(o instanceof ResourceCred) ) return(false);

        ResourceCred cred = (ResourceCred) o;
        if (cred instanceof MCFResourceCred)
        {
            // A credential missing either value equals nothing, not even itself, so it can never
            // match another credential.
            if ( (_subj == null) || (_info == null) ) return(false);
            return (_subj.equals(cred.getSubject()) && _info.equals(cred.getConnReqInfo()) );
        }
        else
        {
            return(false);
        }
    }

    /**
     * Hashes on the subject when present, else on the request info, else returns zero.
     */
    public int hashCode()
    {
        if (_subj != null)
        {
            return(_subj.hashCode());
        }
        if (_info != null)
        {
            return(_info.hashCode());
        }
        return(0);
    }
}
