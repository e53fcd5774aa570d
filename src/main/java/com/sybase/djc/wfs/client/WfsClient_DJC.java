package com.sybase.djc.wfs.client;

/**
 * Concrete WfsClient that builds each message text from the bundle, and also logs it at error
 * level for the error methods.
 */
public final class WfsClient_DJC extends WfsClient
{
    
    /**
     * One shared log for all instances, keyed by WfsClient.
     */
    static com.sybase.djc.log.Log $djc_log = 
        com.sybase.djc.log.LogManager.getInstance().getLog(WfsClient.class);
    
    /**
     * Access Denied. You do not have permission to execute the requested operation.
     */
    public String errorAccessDenied()
    {
        String $djc_result;
        
        String $message_1 = format_errorAccessDenied();
        
        if ($djc_log.error())
            $djc_log.error(this, "errorAccessDenied", $message_1);
        
        $djc_result = $message_1;
        
        return $djc_result;
    }
    
	/**
     * Access Denied. You do not have permission to execute the requested operation.
     */
    public String format_errorAccessDenied()
    {
        String $djc_result;
        
        Object[] $params_1 = new Object[]{};
        
        com.sybase.djc.log.LogMessageBundle $mb_2 =
            com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        
        String $fm_3 = 
            $mb_2.getLogMessage("com.sybase.djc.wfs.client.WfsClient.errorAccessDenied", $params_1);
        
        $djc_result = $fm_3;
        
        return $djc_result;
    }
    
    
    /**
     * Connect Failed. Please check if the server at URL ${url} is running.
     */
    public String errorConnectFailed(String url)
    {
        String $djc_result;
        
        String $message_1 = format_errorConnectFailed(url);
        
        if ($djc_log.error())
            $djc_log.error(this, "errorConnectFailed", $message_1);
        
        $djc_result = $message_1;
        
        return $djc_result;
    }
    
	/**
     * Connect Failed. Please check if the server at URL ${url} is running.
     */
    public String format_errorConnectFailed(String url)
    {
        String $djc_result;
        
        Object[] $params_1 = new Object[]{url};
        
        com.sybase.djc.log.LogMessageBundle $mb_2 =
            com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        
        String $fm_3 = 
            $mb_2.getLogMessage("com.sybase.djc.wfs.client.WfsClient.errorConnectFailed", $params_1);
        
        $djc_result = $fm_3;
        
        return $djc_result;
    }
    
    /**
     * The file '${fileName}' does not exist.
     */
    public String errorFileDoesNotExist(String fileName)
    {
        String $djc_result;
        
        String $message_1 = format_errorFileDoesNotExist(fileName);
        
        if ($djc_log.error())
            $djc_log.error(this, "errorFileDoesNotExist", $message_1);
        
        $djc_result = $message_1;
        
        return $djc_result;
    }
    
	/**
     * The file '${fileName}' does not exist.
     */
    public String format_errorFileDoesNotExist(String fileName)
    {
        String $djc_result;
        
        Object[] $params_1 = new Object[]{fileName};
        
        com.sybase.djc.log.LogMessageBundle $mb_2 =
            com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        
        String $fm_3 = 
            $mb_2.getLogMessage("com.sybase.djc.wfs.client.WfsClient.errorFileDoesNotExist", $params_1);
        
        $djc_result = $fm_3;
        
        return $djc_result;
    }
    
    
    /**
     * Login Failed. Please check if you used the correct username and password.
     */
    public String errorLoginFailed()
    {
        String $djc_result;
        
        String $message_1 = format_errorLoginFailed();
        
        if ($djc_log.error())
            $djc_log.error(this, "errorLoginFailed", $message_1);
        
        $djc_result = $message_1;
        
        return $djc_result;
    }
    
	/**
     * Login Failed. Please check if you used the correct username and password.
     */
    public String format_errorLoginFailed()
    {
        String $djc_result;
        
        Object[] $params_1 = new Object[]{};
        
        com.sybase.djc.log.LogMessageBundle $mb_2 =
            com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        
        String $fm_3 = 
            $mb_2.getLogMessage("com.sybase.djc.wfs.client.WfsClient.errorLoginFailed", $params_1);
        
        $djc_result = $fm_3;
        
        return $djc_result;
    }
    
    
    /**
     * Server Internal Error. Please check the log for server at URL ${url}.
     */
    public String errorServerInternal(String url)
    {
        String $djc_result;
        
        String $message_1 = format_errorServerInternal(url);
        
        if ($djc_log.error())
            $djc_log.error(this, "errorServerInternal", $message_1);
        
        $djc_result = $message_1;
        
        return $djc_result;
    }
    
	/**
     * Server Internal Error. Please check the log for server at URL ${url}.
     */
    public String format_errorServerInternal(String url)
    {
        String $djc_result;
        
        Object[] $params_1 = new Object[]{url};
        
        com.sybase.djc.log.LogMessageBundle $mb_2 =
            com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        
        String $fm_3 = 
            $mb_2.getLogMessage("com.sybase.djc.wfs.client.WfsClient.errorServerInternal", $params_1);
        
        $djc_result = $fm_3;
        
        return $djc_result;
    }
    
    
	/**
     * Login is required. Please login first using the following command:
     * 
     *     wlogin ${server}
     * 
     * Then re-issue your command.
     */
    public String formatLoginRequired(String server)
    {
        String $djc_result;
        
        com.sybase.djc.util.FormatBuffer $fb_1 
            = new com.sybase.djc.util.FormatBuffer();
        $fb_1.append("Login is required. Please login first using the following command:\n\n    wlogin "); 
        {
            // The server name is inserted where the ${server} placeholder appears.
            $fb_1.format(server);
        }
        
        $fb_1.append("\n\nThen re-issue your command."); 
        
        $djc_result = $fb_1.toString();
        
        return $djc_result;
    }
    
    /**
     * No servers in cluster.
     */
    public String noServersInCluster()
    {
        String $djc_result;
        
        $djc_result = "No servers in cluster.";
        
        return $djc_result;
    }
    
    
}
