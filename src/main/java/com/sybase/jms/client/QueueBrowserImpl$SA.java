/*
 * Pairs the formatBrowserClosed() format method with its fixed text, the message checkOpen reports
 * once the browser is closed.
 */
package com.sybase.jms.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class QueueBrowserImpl$SA extends AttributeFactory
{
  public static final Attribute[] attributes =

  {
    FormatMethod("formatBrowserClosed()").format("Browser is closed")
  };
}
