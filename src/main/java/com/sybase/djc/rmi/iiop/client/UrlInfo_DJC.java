package com.sybase.djc.rmi.iiop.client;

/*
 * Concrete implementation of UrlInfo.
 */
public final class UrlInfo_DJC extends UrlInfo
{
}
