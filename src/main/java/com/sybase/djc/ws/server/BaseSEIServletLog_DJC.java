/*
 * Concrete BaseSEIServletLog whose message method returns the fixed text as a constant.
 */
package com.sybase.djc.ws.server;

public final class BaseSEIServletLog_DJC extends BaseSEIServletLog
{
    /**
     * @inheritDoc
     */
    public String formatWebSerivceContainerUnavailable()
    {
        String $djc_result = "Error: WebService contain is unavailable.";
        return $djc_result;
    }
}
