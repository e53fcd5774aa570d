/*
 * Merges classpath strings and expands shorthand entries into paths under the server home returned
 * by SystemProperties.getHome(). A "<type:name:path>" entry becomes a path in the home's deploy
 * directory, and a "~/" prefix is replaced by the home directory.
 */
package com.sybase.djc.util;

import com.sybase.djc.properties.SystemProperties;

import java.io.File;
import java.util.List;

public class ClassPathUtil
  {
    
    /**
     * Both strings are split on File.pathSeparator, the second list is appended to the first, and
     * the result is joined again with the same separator.
     */
    public static String addClassPath(String path1, String path2)
      {
        
        List lpath1 = ListUtil.getListWithSeparator(path1, File.pathSeparator);
        List lpath2 = ListUtil.getListWithSeparator(path2, File.pathSeparator);
        ListUtil.appendListToList(lpath1, lpath2);
        return ListUtil.formatListWithSeparator(lpath1,File.pathSeparator);
      }
    
    public static String modifyClassPath(String cp)
      {
        
        //Define whether the element type is an application, webapp or connector
        boolean application = false;
        boolean webapps = false;
        boolean connector = false;
        
        
        // Example: "<webapps:shop:WEB-INF/classes>" becomes
        // home/deploy/webapps/shop/WEB-INF/classes. A type other than applications, webapps or
        // connectors has no name segment, so "<lib:x.jar>" becomes home/deploy/lib/x.jar. The
        // input must contain ':', and its last character is dropped as the closing bracket.
        if (cp.startsWith("<"))
          {
            
            String modifiedCp = SystemProperties.getHome();
            modifiedCp = modifiedCp + File.separator + "deploy";
            
            //extract the elementType/elementName/path from the cp 
            int startIndex =1;
            int endIndex = cp.indexOf(":");
            String elementType = cp.substring(startIndex,endIndex);
            modifiedCp = modifiedCp + File.separator + elementType;
            
            if(elementType.equals("applications"))
              {
                application = true;
              }
            else if(elementType.equals("webapps"))
              {
                webapps = true;
              }
            else if(elementType.equals("connectors"))
              {
                connector = true;
              }
       
            if(application || webapps || connector)
              {
                startIndex = endIndex + 1;
                endIndex = cp.indexOf(":",startIndex);
                String appName = cp.substring(startIndex,endIndex);
                modifiedCp = modifiedCp + File.separator + appName;
              }
            
            startIndex = endIndex + 1;
            endIndex = cp.length() -1;
            String path = cp.substring(startIndex,endIndex);
            modifiedCp = modifiedCp + File.separator + path;
            return modifiedCp;
          }
         else if(cp.startsWith("~/")){
              // substring(1) keeps the slash, so "~/lib" becomes the home path followed by "/lib".
              cp = SystemProperties.getHome() + cp.substring(1,cp.length());
          }
        
       return cp;  
      }
        
  }
