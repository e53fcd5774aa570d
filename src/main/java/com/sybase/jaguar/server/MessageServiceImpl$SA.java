package com.sybase.jaguar.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

import SelneLin.MessageService;

/**
 * One shared instance serves every caller, so MessageServiceImpl keeps per-call data in locals and
 * only constants in fields.
 */
public class MessageServiceImpl$SA
  extends AttributeFactory
{
  /**
   * One message service object serves the admin-role and local callers, through the SelneLin
   * MessageService interface; its operations that jagtool does not call are not implemented.
   */
  public static final Attribute attributes[] =
  {
    AttributeFactory.SharedObject(),
    AttributeFactory.RemoteInterface().value(MessageService.class).id("IDL:SelneLin/MessageService:1.0"),
    AttributeFactory.PermitAccess().roles("admin-role,local"),
    AttributeFactory.AllowUnresolvedAbstractMethods(),
  };
}
