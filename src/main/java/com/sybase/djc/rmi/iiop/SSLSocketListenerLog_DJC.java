/*
 * Concrete formatter that builds the invalid-profile message in a FormatBuffer: the literal
 * prefix, then the profile as FormatBuffer formats it, then a closing period.
 */
package com.sybase.djc.rmi.iiop;

import com.sybase.djc.util.FormatBuffer;

public final class SSLSocketListenerLog_DJC
    extends SSLSocketListenerLog
{
    public String formatInvalidSecurityProfile(final String profile)
    {
        final String $djc_result;
        final FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Invalid security profile: ");
        $fb_1.format(profile);
        $fb_1.append(".");
        $djc_result = $fb_1.toString();
        return $djc_result;
    }
}
