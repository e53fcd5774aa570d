package com.sybase.djc.security;

/**
 * NOTE: THIS CLASS IS GENERATED AUTOMATICALLY. DO NOT EDIT.
 */
public final class SecurityProfile_DJC extends SecurityProfile
{
   
}
